package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.render.Graphics;

/**
 * Engine-wide flags and conversions between precision (2880 = 1), internal pixels and logical
 * units. The logical screen is 800 x 480 units, 2304000 x 1382400 in precision.
 */
public final class Defines {

	static final int LOGICAL_WIDTH = 2304000;
	static final int LOGICAL_HEIGHT = 1382400;

	public static int KeyMask = 0;
	public static int UpcomingKeyMask = 0;
	public static boolean KeysEnabled = true;

	public static Graphics TargetGraphics = null;

	public static boolean showHighScores = false;

	public static int isPlayscapeInstalled = 0;
	public static int isPlayscapeCompatible = 0;
	public static int hasWallet = 0;

	/**
	 * Internal pixels per logical unit, times 1000. A size in whole logical units times this ratio
	 * divided by the DPI gives thousandths of an inch. Set with the internal screen size.
	 */
	public static long InternalToLogicalWidthRatio = 1000;
	public static long InternalToLogicalHeightRatio = 1000;

	private Defines() {
	}

	/**
	 * Precision to whole units, truncating toward zero: 5760 gives 2.
	 */
	public static int unPrecise(long value) {
		return (int) (value / 2880);
	}

	/**
	 * The part of a precision value that unPrecise drops.
	 */
	public static long preciseFraction(long value) {
		return value % 2880;
	}

	/**
	 * An internal pixel column to a logical X in precision, undoing the drawing offset and scale.
	 */
	public static int internalToLogicalX(int x) {
		if (AbstractCanvas.InternalWidth <= 0 || BasicCanvas.ScreenDrawingScaleRatioX == 0)
			return 0;
		return (int) ((long) (x - BasicCanvas.ScreenDrawingOffsetX) * LOGICAL_WIDTH / AbstractCanvas.InternalWidth
				* 2880 / BasicCanvas.ScreenDrawingScaleRatioX);
	}

	public static int internalToLogicalY(int y) {
		if (AbstractCanvas.InternalHeight <= 0 || BasicCanvas.ScreenDrawingScaleRatioY == 0)
			return 0;
		return (int) ((long) (y - BasicCanvas.ScreenDrawingOffsetY) * LOGICAL_HEIGHT / AbstractCanvas.InternalHeight
				* 2880 / BasicCanvas.ScreenDrawingScaleRatioY);
	}

	/**
	 * Internal pixels to density-independent pixels (160 per inch).
	 */
	public static int toDip(int pixels) {
		if (AbstractCanvas.DPI <= 0)
			return pixels;
		return pixels * 160 / AbstractCanvas.DPI;
	}
}
