// Stands in for the engine's logical font descriptor: the image a font is drawn from.
package com.norrolio.render.gl;

public final class GLFontDescriptor {
	/**
	 * The font image, fonts/<id>.png.
	 */
	public final short ImageId;

	GLFontDescriptor(short imageId) {
		ImageId = imageId;
	}
}
