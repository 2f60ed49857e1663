// Stands in for the engine's OpenGL graphics context: draws at once into a bitmap with android.graphics.
package com.norrolio.render;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

/**
 * Coordinates are internal pixels; colours 0xRRGGBB with the alpha set apart (0..255).
 */
public class Graphics {
	private final android.graphics.Canvas myCanvas;
	private final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint myImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Matrix myMatrix = new Matrix();
	private int myColor;
	private int myAlpha = 255;
	private int myTint = 0xFFFFFF;

	Graphics(Bitmap target) {
		myCanvas = new android.graphics.Canvas(target);
	}

	public void setClip(int x, int y, int w, int h) {
		myCanvas.restoreToCount(1);
		myCanvas.save();
		myCanvas.clipRect(x, y, x + w, y + h);
	}

	public void setColor(int rgb) {
		myColor = rgb & 0xFFFFFF;
	}

	public int getColor() {
		return myColor;
	}

	public void setAlpha(int alpha) {
		myAlpha = Math.max(0, Math.min(255, alpha));
	}

	/**
	 * Colour the images drawn next are multiplied by; 0xFFFFFF leaves them as they are.
	 */
	public void setTint(int rgb) {
		myTint = rgb & 0xFFFFFF;
	}

	private Paint colourPaint(Paint.Style style) {
		myPaint.setStyle(style);
		myPaint.setStrokeWidth(1);
		myPaint.setColor(myAlpha << 24 | myColor);
		return myPaint;
	}

	public void fillRect(int x, int y, int w, int h) {
		myCanvas.drawRect(x, y, x + w, y + h, colourPaint(Paint.Style.FILL));
	}

	public void drawRect(int x, int y, int w, int h) {
		myCanvas.drawRect(x, y, x + w, y + h, colourPaint(Paint.Style.STROKE));
	}

	/**
	 * x, y is the top-left corner of the text box; the text takes the current colour.
	 */
	public void drawString(String text, int x, int y, Font font) {
		final Paint paint = font.myPaint;
		paint.setColor(myAlpha << 24 | myColor);
		myCanvas.drawText(text, x, y - paint.getFontMetrics().ascent, paint);
	}

	/**
	 * Stretches the image over the box x, y, w, h (a negative size mirrors it) and turns it
	 * clockwise about the box centre by angle (degrees, 2880 = 1).
	 */
	public void drawImage(Image img, int x, int y, int w, int h, int angle) {
		final Bitmap bitmap = img.myBitmap;
		if (bitmap == null || w == 0 || h == 0) {
			return;
		}
		myMatrix.reset();
		myMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
		myMatrix.postScale((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		myMatrix.postRotate(angle / 2880f);
		myMatrix.postTranslate(x + w / 2f, y + h / 2f);

		myImagePaint.setAlpha(myAlpha);
		myImagePaint.setColorFilter(myTint == 0xFFFFFF ? null : new PorterDuffColorFilter(0xFF000000 | myTint, PorterDuff.Mode.MULTIPLY));
		myCanvas.drawBitmap(bitmap, myMatrix, myImagePaint);
	}

	/**
	 * Everything is drawn at once here, so nothing waits to be flushed.
	 */
	public void flushPendingGraphics() {
	}
}
