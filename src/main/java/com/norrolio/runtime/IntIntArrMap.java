/*
 * Pins IntKeyMap to int array values, with keys kept through a memory strategy.
 */
package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;

public class IntIntArrMap extends IntKeyMap<int[]> {

	public IntIntArrMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}
}
