/*
 * Fits OccurringTracker to condition event keys by forwarding its three hooks to two strategies
 * given at construction. The occurrence test goes to the ConditionOccurrenceStrategy. Copying a
 * key for the tracker to keep, and handing such a copy back, go to the
 * ConditionEventKeyMemoryStrategy.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

import com.norrolio.support.ConditionEventKeyMemoryStrategy;

public class ConditionOccurringTracker extends OccurringTracker<ConditionEventKey> {

	private final ConditionOccurrenceStrategy myOccurrence;
	private final ConditionEventKeyMemoryStrategy myMemory;

	/**
	 * Only keeps the two strategies; neither is called before the first query.
	 */
	public ConditionOccurringTracker(ConditionOccurrenceStrategy occurrence, ConditionEventKeyMemoryStrategy memory) {
		myOccurrence = occurrence;
		myMemory = memory;
	}

	@Override
	protected boolean isOccurring(ConditionEventKey key) {
		return myOccurrence.isOccurring(key);
	}

	@Override
	protected ConditionEventKey duplicate(ConditionEventKey key) {
		return myMemory.duplicate(key);
	}

	@Override
	protected void release(ConditionEventKey key) {
		myMemory.release(key);
	}
}
