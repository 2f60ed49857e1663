/*
 * Object pool of hitbox pairs, handing ObjectPool HitboxPair::new for fresh ones.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

import com.norrolio.support.ObjectPool;

public class HitboxPairPool extends ObjectPool<HitboxPair> {

	public HitboxPairPool() {
		super(HitboxPair::new);
	}
}
