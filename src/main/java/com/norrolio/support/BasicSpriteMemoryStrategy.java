package com.norrolio.support;

import LorlaTro.tools.BasicSprite;

/**
 * How a container copies a BasicSprite key it keeps and gives the copy back when it drops it.
 */
public interface BasicSpriteMemoryStrategy {
	BasicSprite duplicate(BasicSprite source);

	void release(BasicSprite obj);
}
