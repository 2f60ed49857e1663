// Stands in for the engine's OpenGL texture: here the decoded bitmap itself.
package com.norrolio.render.gl;

import android.graphics.Bitmap;

import com.norrolio.render.Image;

public class GLTexture extends Image {
	public GLTexture(Bitmap bitmap) {
		super(bitmap);
	}

	/**
	 * Readies the pixels for drawing.
	 */
	public void bind(boolean immediately) {
		if (getBitmap() != null) {
			getBitmap().prepareToDraw();
		}
	}

	/**
	 * Lets the pixels go; the texture draws nothing afterwards.
	 */
	public void dispose() {
		release();
	}
}
