// Stands in for the engine's render entry point.
package com.norrolio.render;

public final class Render {
	private Render() {
	}

	public static RenderFactory getFactory() {
		return RenderFactory.getInstance();
	}
}
