// Stands in for the engine's bitmap fonts: text drawn with a typeface the device has, sized to the screen.
package com.norrolio.render;

import LorlaTro.AbstractCanvas;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	public static final int MENU_FONT_ID = 0;
	/**
	 * The highlighted form of the menu font.
	 */
	public static final int MENU_INVERSE_FONT_ID = 1;

	final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	Font(int id) {
		myPaint.setTextSize(Math.max(10, AbstractCanvas.InternalHeight / 20));
		myPaint.setTypeface(id == MENU_INVERSE_FONT_ID ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
	}

	public int getHeight() {
		final Paint.FontMetrics metrics = myPaint.getFontMetrics();
		return (int) Math.ceil(metrics.descent - metrics.ascent);
	}

	public int stringWidth(String text) {
		return (int) Math.ceil(myPaint.measureText(text));
	}
}
