package com.norrolio.support;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

/**
 * How a container copies a HitboxPair key it keeps and gives the copy back when it drops it.
 */
public interface HitboxPairMemoryStrategy {
	HitboxPair duplicate(HitboxPair source);

	void release(HitboxPair obj);
}
