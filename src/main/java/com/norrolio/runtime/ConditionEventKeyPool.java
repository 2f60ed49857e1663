/*
 * Object pool of condition event keys, handing ObjectPool ConditionEventKey::new and the caller's
 * capacity.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

import com.norrolio.support.ObjectPool;

public class ConditionEventKeyPool extends ObjectPool<ConditionEventKey> {

	public ConditionEventKeyPool(int capacity) {
		super(ConditionEventKey::new, capacity);
	}
}
