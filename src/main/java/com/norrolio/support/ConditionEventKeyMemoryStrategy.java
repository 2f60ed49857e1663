package com.norrolio.support;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

/**
 * How a container copies a ConditionEventKey key it keeps and gives the copy back when it drops it.
 */
public interface ConditionEventKeyMemoryStrategy {
	ConditionEventKey duplicate(ConditionEventKey source);

	void release(ConditionEventKey obj);
}
