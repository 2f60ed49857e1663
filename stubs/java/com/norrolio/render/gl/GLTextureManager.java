// Stands in for the engine's OpenGL texture manager: textures draw from their own bitmaps here, so there is nothing to upload or keep.
package com.norrolio.render.gl;

public class GLTextureManager {
	public void registerTexture(GLTexture texture) {
	}
}
