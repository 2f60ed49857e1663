package com.norrolio.runtime;

import java.util.LinkedHashMap;

import com.norrolio.support.StringMemoryStrategy;

/**
 * String to String, in insertion order; values may be null. get answers null for a missing key.
 * Keys go in through the memory strategy's duplicate.
 */
public class StringStringMap {

	private final LinkedHashMap<String, String> myMap = new LinkedHashMap<String, String>();
	private final StringMemoryStrategy myKeyStrategy;

	public StringStringMap(StringMemoryStrategy keyStrategy) {
		myKeyStrategy = keyStrategy;
	}

	public void put(String key, String value) {
		if (myMap.containsKey(key)) {
			myMap.put(key, value);
		} else {
			myMap.put(myKeyStrategy.duplicate(key), value);
		}
	}

	public String get(String key) {
		return myMap.get(key);
	}

	public int size() {
		return myMap.size();
	}

	/**
	 * Walks the entries, read only; each entry is a copy.
	 */
	public GenericIterator<StringStringEntry> entries() {
		return ReadOnlyIterator.of(myMap.entrySet().iterator(), entry -> new StringStringEntry(entry.getKey(), entry.getValue()));
	}
}
