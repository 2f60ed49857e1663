package com.norrolio.runtime;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norrolio.support.StringMemoryStrategy;

/**
 * String to int, in insertion order. get answers 0 for a missing key. Keys go in through the
 * memory strategy's duplicate and leave through its release.
 */
public class StringIntMap {

	private final LinkedHashMap<String, Integer> myMap = new LinkedHashMap<String, Integer>();
	private final StringMemoryStrategy myKeyStrategy;

	public StringIntMap(StringMemoryStrategy keyStrategy) {
		myKeyStrategy = keyStrategy;
	}

	/**
	 * Copies the other map's entries, in its order.
	 */
	public StringIntMap(StringIntMap other) {
		myKeyStrategy = other.myKeyStrategy;
		for (Map.Entry<String, Integer> entry : other.myMap.entrySet()) {
			myMap.put(myKeyStrategy.duplicate(entry.getKey()), entry.getValue());
		}
	}

	public void put(String key, int value) {
		if (myMap.containsKey(key)) {
			myMap.put(key, value);
		} else {
			myMap.put(myKeyStrategy.duplicate(key), value);
		}
	}

	public int get(String key) {
		Integer value = myMap.get(key);
		return value == null ? 0 : value;
	}

	public boolean containsKey(String key) {
		return myMap.containsKey(key);
	}

	public int size() {
		return myMap.size();
	}

	public void clear() {
		for (String key : myMap.keySet()) {
			myKeyStrategy.release(key);
		}
		myMap.clear();
	}

	/**
	 * Walks the keys, read only.
	 */
	public GenericIterator<String> keys() {
		return ReadOnlyIterator.of(myMap.keySet().iterator());
	}

	/**
	 * Walks the entries, read only; each entry is a copy.
	 */
	public GenericIterator<StringIntMapEntry> entries() {
		return ReadOnlyIterator.of(myMap.entrySet().iterator(), entry -> new StringIntMapEntry(entry.getKey(), entry.getValue()));
	}
}
