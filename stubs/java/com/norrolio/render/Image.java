// Stands in for the engine's image type: a bitmap the renderer can draw.
package com.norrolio.render;

import android.graphics.Bitmap;

public class Image {
	/**
	 * Null once the image is disposed.
	 */
	Bitmap myBitmap;

	protected Image(Bitmap bitmap) {
		myBitmap = bitmap;
	}

	public int getWidth() {
		return myBitmap != null ? myBitmap.getWidth() : 0;
	}

	public int getHeight() {
		return myBitmap != null ? myBitmap.getHeight() : 0;
	}

	protected Bitmap getBitmap() {
		return myBitmap;
	}

	protected void release() {
		myBitmap = null;
	}
}
