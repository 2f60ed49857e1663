/*
 * Fits OccurringTracker to collision pairs by forwarding its three hooks to two strategies given
 * at construction. The occurrence test goes to the CollisionOccurrenceStrategy. Copying a key for
 * the tracker to keep, and handing such a copy back, go to the CollisionPairMemoryStrategy.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

import com.norrolio.support.CollisionPairMemoryStrategy;

public class CollisionOccurringTracker extends OccurringTracker<CollisionPair> {

	private final CollisionOccurrenceStrategy myOccurrence;
	private final CollisionPairMemoryStrategy myMemory;

	/**
	 * Only keeps the two strategies; neither is called before the first query.
	 */
	public CollisionOccurringTracker(CollisionOccurrenceStrategy occurrence, CollisionPairMemoryStrategy memory) {
		myOccurrence = occurrence;
		myMemory = memory;
	}

	@Override
	protected boolean isOccurring(CollisionPair key) {
		return myOccurrence.isOccurring(key);
	}

	@Override
	protected CollisionPair duplicate(CollisionPair key) {
		return myMemory.duplicate(key);
	}

	@Override
	protected void release(CollisionPair key) {
		myMemory.release(key);
	}
}
