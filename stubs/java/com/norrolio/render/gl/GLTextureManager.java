// Stands in for the engine's OpenGL texture manager: it keeps the textures that are alive.
package com.norrolio.render.gl;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class GLTextureManager {
	private final Set<GLTexture> myTextures = Collections.newSetFromMap(new IdentityHashMap<GLTexture, Boolean>());

	public synchronized void registerTexture(GLTexture texture) {
		myTextures.add(texture);
	}

	synchronized void unregisterTexture(GLTexture texture) {
		myTextures.remove(texture);
	}
}
