/*
 * A copy of one StringIntMap entry; changing it leaves the map alone.
 */
package com.norrolio.runtime;

public class StringIntMapEntry {
	public String key;
	public int value;

	StringIntMapEntry(String key, int value) {
		this.key = key;
		this.value = value;
	}
}
