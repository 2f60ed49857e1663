package com.norrolio.runtime;

import java.util.ArrayList;
import java.util.IdentityHashMap;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.BasicSpriteMemoryStrategy;

/**
 * Sprite to int, sprites compared by identity. Keys go in through the memory strategy's duplicate
 * and leave through its release.
 */
public class BasicSpriteIntMap {

	private final IdentityHashMap<BasicSprite, Integer> myMap = new IdentityHashMap<BasicSprite, Integer>();
	private final BasicSpriteMemoryStrategy myKeyStrategy;

	public BasicSpriteIntMap(BasicSpriteMemoryStrategy keyStrategy) {
		myKeyStrategy = keyStrategy;
	}

	public void put(BasicSprite key, int value) {
		if (myMap.containsKey(key)) {
			myMap.put(key, value);
		} else {
			myMap.put(myKeyStrategy.duplicate(key), value);
		}
	}

	/**
	 * A sprite that is not in the map is ignored.
	 */
	public void remove(BasicSprite key) {
		if (myMap.containsKey(key)) {
			myMap.remove(key);
			myKeyStrategy.release(key);
		}
	}

	public void clear() {
		for (BasicSprite key : myMap.keySet()) {
			myKeyStrategy.release(key);
		}
		myMap.clear();
	}

	/**
	 * Walks the keys as they are now.
	 */
	public GenericIterator<BasicSprite> keys() {
		return ReadOnlyIterator.of(new ArrayList<BasicSprite>(myMap.keySet()).iterator());
	}
}
