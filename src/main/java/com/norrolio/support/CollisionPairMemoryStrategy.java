package com.norrolio.support;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

/**
 * How a container copies a CollisionPair key it keeps and gives the copy back when it drops it.
 */
public interface CollisionPairMemoryStrategy {
	CollisionPair duplicate(CollisionPair source);

	void release(CollisionPair obj);
}
