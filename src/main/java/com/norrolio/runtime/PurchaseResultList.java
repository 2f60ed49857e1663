/*
 * An ArrayDequeList of purchase results, sized by the given capacity at construction.
 */
package com.norrolio.runtime;

import LorlaTro.events.PurchaseDoneEventHandler.PurchaseResult;

public class PurchaseResultList extends ArrayDequeList<PurchaseResult> {

	public PurchaseResultList(int capacity) {
		super(capacity);
	}
}
