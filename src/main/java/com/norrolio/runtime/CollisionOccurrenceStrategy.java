/*
 * Decides, for one collision pair, whether that collision is occurring.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

public interface CollisionOccurrenceStrategy {
	boolean isOccurring(CollisionPair eventKey);
}
