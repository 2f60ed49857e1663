/*
 * Pins IntKeyMap to String values, with keys kept through a memory strategy.
 */
package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;

public class IntStringMap extends IntKeyMap<String> {

	public IntStringMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}
}
