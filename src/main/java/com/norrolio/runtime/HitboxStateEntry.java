/*
 * Holds a single public boolean flag that callers read and set directly.
 */
package com.norrolio.runtime;

public class HitboxStateEntry {
	public boolean value;
}
