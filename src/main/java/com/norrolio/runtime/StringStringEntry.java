/*
 * A copy of one StringStringMap entry; changing it leaves the map alone.
 */
package com.norrolio.runtime;

public class StringStringEntry {
	public String key;
	public String value;

	StringStringEntry(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
