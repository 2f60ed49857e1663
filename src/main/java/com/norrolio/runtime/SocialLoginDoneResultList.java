/*
 * An ArrayDequeList of social login results, sized by the given capacity at construction.
 */
package com.norrolio.runtime;

import LorlaTro.events.SocialLoginDoneEventHandler.SocialLoginDoneResult;

public class SocialLoginDoneResultList extends ArrayDequeList<SocialLoginDoneResult> {

	public SocialLoginDoneResultList(int capacity) {
		super(capacity);
	}
}
