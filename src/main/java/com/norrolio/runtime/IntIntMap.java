package com.norrolio.runtime;

import java.util.HashMap;

/**
 * int to int; get answers -1 for a missing key.
 */
public class IntIntMap {

	private final HashMap<Integer, Integer> myMap = new HashMap<Integer, Integer>();

	public void put(int key, int value) {
		myMap.put(key, value);
	}

	public int get(int key) {
		Integer value = myMap.get(key);
		return value == null ? -1 : value;
	}

	public void clear() {
		myMap.clear();
	}
}
