/*
 * Object pool of collision pairs, handing ObjectPool CollisionPair::new for fresh ones.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

import com.norrolio.support.ObjectPool;

public class CollisionPairPool extends ObjectPool<CollisionPair> {

	public CollisionPairPool() {
		super(CollisionPair::new);
	}
}
