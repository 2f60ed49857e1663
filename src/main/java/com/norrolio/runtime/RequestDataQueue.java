/*
 * Growable deque of received social request data; capacity sets starting room only.
 */
package com.norrolio.runtime;

import LorlaTro.events.SocialRequestReceivedEventHandler.RequestData;

public class RequestDataQueue extends ArrayDequeList<RequestData> {

	public RequestDataQueue(int capacity) {
		super(capacity);
	}
}
