// Stands in for the engine's OpenGL render entry point.
package com.norrolio.render.gl;

import com.norrolio.render.Render;
import com.norrolio.render.RenderFactory;

public final class GLRender {
	private GLRender() {
	}

	public static RenderFactory getFactory() {
		return Render.getFactory();
	}
}
