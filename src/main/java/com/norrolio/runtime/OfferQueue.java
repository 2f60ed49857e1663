/*
 * An ArrayDequeList of received offers, sized by the given capacity.
 */
package com.norrolio.runtime;

import LorlaTro.events.OfferReceivedEventHandler.Offer;

public class OfferQueue extends ArrayDequeList<Offer> {

	public OfferQueue(int capacity) {
		super(capacity);
	}
}
