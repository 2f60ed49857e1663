// Stands in for the engine's GL descriptor tables: animations and font images, taken from the game's data tables.
package com.norrolio.render.gl;

import LorlaTro.tools.Variables;

import java.util.HashMap;

/**
 * Animations come from Variables.__arraydataInt2D[153], one row per animation id: 1 when the
 * animation loops, 0 when it plays once, then for each frame its image id and its time in ms.
 * Animations made at run time get ids from 31659 up.
 */
public class GLDescriptors {
	private static final int ANIMATIONS_TABLE = 153;
	private static final int FIRST_ON_THE_FLY_ANIMATION = 31659;

	private GLAnimationDescriptor[] myAnimations;
	private final HashMap<Integer, GLAnimationDescriptor> myOnTheFlyAnimations = new HashMap<Integer, GLAnimationDescriptor>();
	private int myNextOnTheFlyAnimation = FIRST_ON_THE_FLY_ANIMATION;

	/**
	 * Null for an id with no animation.
	 */
	public synchronized GLAnimationDescriptor getGLAnimationDescriptor(int animationId) {
		if (animationId >= FIRST_ON_THE_FLY_ANIMATION) {
			return myOnTheFlyAnimations.get(animationId);
		}
		if (myAnimations == null) {
			loadAnimations();
		}
		return (animationId >= 0 && animationId < myAnimations.length) ? myAnimations[animationId] : null;
	}

	private void loadAnimations() {
		final int[][] table = Variables.__arraydataInt2D[ANIMATIONS_TABLE];
		myAnimations = new GLAnimationDescriptor[table.length];
		for (int id = 0; id < table.length; id++) {
			final int[] row = table[id];
			if (row == null) {
				continue;
			}
			final GLSubSprite[] frames = new GLSubSprite[(row.length - 1) / 2];
			for (int f = 0; f < frames.length; f++) {
				frames[f] = new GLSubSprite((short) row[1 + 2 * f], row[2 + 2 * f], null);
			}
			myAnimations[id] = new GLAnimationDescriptor(row[0] != 0, frames);
		}
	}

	/**
	 * A new animation of one looping frame showing the texture.
	 */
	public synchronized int registerOnTheFlyAnimation(GLTexture texture) {
		final int id = myNextOnTheFlyAnimation++;
		myOnTheFlyAnimations.put(id, new GLAnimationDescriptor(true, new GLSubSprite[] { new GLSubSprite((short) -1, 0, texture) }));
		return id;
	}

	/**
	 * Each font is drawn from the image with its own id.
	 */
	public GLFontDescriptor getLogicalFontDescriptor(short fontId) {
		return new GLFontDescriptor(fontId);
	}
}
