package com.norrolio.runtime;

import java.util.Iterator;
import java.util.LinkedHashMap;

import com.norrolio.support.IntMemoryStrategy;

/**
 * An int-keyed map in insertion order. get and remove answer null for a missing key. Keys go in
 * through the memory strategy's duplicate and leave through its release.
 */
public class IntKeyMap<V> {

	private final LinkedHashMap<Integer, V> myMap = new LinkedHashMap<Integer, V>();
	private final IntMemoryStrategy myKeyStrategy;

	public IntKeyMap(IntMemoryStrategy keyStrategy) {
		myKeyStrategy = keyStrategy;
	}

	public V get(int key) {
		return myMap.get(key);
	}

	public void put(int key, V value) {
		if (myMap.containsKey(key)) {
			myMap.put(key, value);
		} else {
			myMap.put(myKeyStrategy.duplicate(key), value);
		}
	}

	public V remove(int key) {
		if (!myMap.containsKey(key)) {
			return null;
		}
		V value = myMap.remove(key);
		myKeyStrategy.release(key);
		return value;
	}

	public void clear() {
		for (Integer key : myMap.keySet()) {
			myKeyStrategy.release(key);
		}
		myMap.clear();
	}

	/**
	 * Walks the keys, read only.
	 */
	public IntIterator keys() {
		final Iterator<Integer> iter = myMap.keySet().iterator();
		return new IntIterator() {
			@Override
			public boolean hasNext() {
				return iter.hasNext();
			}

			@Override
			public int next() {
				return iter.next();
			}
		};
	}

	/**
	 * Walks the values, read only.
	 */
	public GenericIterator<V> values() {
		return ReadOnlyIterator.of(myMap.values().iterator());
	}
}
