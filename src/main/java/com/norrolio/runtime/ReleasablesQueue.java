/*
 * A growable deque of Releasable items; popping when empty returns null.
 */
package com.norrolio.runtime;

import com.norrolio.concurrent.Releasable;

public class ReleasablesQueue extends ArrayDequeList<Releasable> {

	public ReleasablesQueue(int capacity) {
		super(capacity);
	}
}
