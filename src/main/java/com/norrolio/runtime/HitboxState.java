package com.norrolio.runtime;

import java.util.HashMap;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

import com.norrolio.support.HitboxPairMemoryStrategy;

/**
 * A cache of hitbox pair results. The key handed in may be a reused scratch pair: a new entry
 * keeps a duplicate, released when the cache is cleared.
 */
public class HitboxState {

	private final HashMap<HitboxPair, HitboxStateEntry> myEntries;
	private final HitboxPairMemoryStrategy myKeyStrategy;

	/**
	 * Only keeps the strategy; it is not called before the first put.
	 */
	public HitboxState(int initialCapacity, int loadFactorPercent, HitboxPairMemoryStrategy keyStrategy) {
		myEntries = new HashMap<HitboxPair, HitboxStateEntry>(initialCapacity, loadFactorPercent / 100f);
		myKeyStrategy = keyStrategy;
	}

	/**
	 * Returns null when the pair is not cached.
	 */
	public HitboxStateEntry getEntryByKey(HitboxPair key) {
		return myEntries.get(key);
	}

	public void put(HitboxPair key, boolean value) {
		HitboxStateEntry entry = myEntries.get(key);
		if (entry == null) {
			entry = new HitboxStateEntry();
			myEntries.put(myKeyStrategy.duplicate(key), entry);
		}
		entry.value = value;
	}

	public void clear() {
		for (HitboxPair key : myEntries.keySet()) {
			myKeyStrategy.release(key);
		}
		myEntries.clear();
	}
}
