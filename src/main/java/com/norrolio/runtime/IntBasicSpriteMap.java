/*
 * Pins IntKeyMap to BasicSprite values; keys go through the given memory strategy.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.IntMemoryStrategy;

public class IntBasicSpriteMap extends IntKeyMap<BasicSprite> {

	public IntBasicSpriteMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}
}
