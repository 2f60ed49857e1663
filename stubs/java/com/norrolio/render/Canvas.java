// Stands in for the engine's render canvas interface: the drawing surface the game flushes its frames to.
package com.norrolio.render;

public interface Canvas {
	/**
	 * Blanks the screen, for frames that do not cover all of it.
	 */
	void clearScreen();

	/**
	 * Shows what was drawn into the back buffer.
	 */
	void flushGraphics();
}
