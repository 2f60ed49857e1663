/*
 * Binds OccurringTracker to int keys: whether an event occurs is asked of the occurrence strategy,
 * and stored keys are duplicated and released through the memory strategy.
 */
package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;

public class IntOccurringTracker extends OccurringTracker<Integer> {

	private final IntOccurrenceStrategy myOccurrence;
	private final IntMemoryStrategy myMemory;

	public IntOccurringTracker(IntOccurrenceStrategy occurrence, IntMemoryStrategy memory) {
		myOccurrence = occurrence;
		myMemory = memory;
	}

	/**
	 * Boxes the key and takes the generic path, which answers 0, 1, 2 or 4.
	 */
	public int getOccuringState(int key) {
		return getOccuringState(Integer.valueOf(key));
	}

	@Override
	protected boolean isOccurring(Integer key) {
		return myOccurrence.isOccurring(key);
	}

	@Override
	protected Integer duplicate(Integer key) {
		return myMemory.duplicate(key);
	}

	@Override
	protected void release(Integer key) {
		myMemory.release(key);
	}
}
