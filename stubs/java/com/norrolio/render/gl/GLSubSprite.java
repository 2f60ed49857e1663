// Stands in for the engine's animation frame entry: the image a frame shows and for how long.
package com.norrolio.render.gl;

public final class GLSubSprite {
	/**
	 * The image id (img/<id>.png), or -1 when the frame shows Texture.
	 */
	public final short ImageId;
	/**
	 * Milliseconds the frame shows.
	 */
	public final int Duration;
	/**
	 * The texture of a frame made at run time, else null.
	 */
	public final GLTexture Texture;

	GLSubSprite(short imageId, int duration, GLTexture texture) {
		ImageId = imageId;
		Duration = duration;
		Texture = texture;
	}
}
