// Stands in for the engine's animation descriptor: an animation's frames and whether it loops.
package com.norrolio.render.gl;

public class GLAnimationDescriptor {
	private final boolean myIsLooping;
	private final GLSubSprite[] myFrames;

	GLAnimationDescriptor(boolean looping, GLSubSprite[] frames) {
		myIsLooping = looping;
		myFrames = frames;
	}

	/**
	 * The frames in order.
	 */
	public GLSubSprite[] getNormalSubSprites() {
		return myFrames;
	}

	/**
	 * False for an animation that plays once and stops on its last frame.
	 */
	public boolean isLooping() {
		return myIsLooping;
	}
}
