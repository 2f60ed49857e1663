/*
 * Decides, for one condition event key, whether that condition is occurring.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

public interface ConditionOccurrenceStrategy {
	boolean isOccurring(ConditionEventKey eventKey);
}
