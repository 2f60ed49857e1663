package com.norrolio.runtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Follows events over frames and tells, per key, how the event stands this frame. A tracked key
 * is checked at most once per frame; asking again in the same frame gives the same answer.
 * Keys handed in may be reused scratch objects: an entry keeps a duplicate, released when the
 * entry goes.
 */
public abstract class OccurringTracker<K> {

	private static final int NOT_OCCURRING = 0;
	private static final int STARTED = 1;
	private static final int OCCURRING = 2;
	/**
	 * Reported for the one frame in which an event that occurred stops; the entry then goes at the
	 * next update. The collision handlers read a 4 as no longer colliding.
	 */
	private static final int ENDED = 4;

	private static final class Entry<K> {
		final K key;
		int frame;
		int state;

		Entry(K key) {
			this.key = key;
		}
	}

	private final LinkedHashMap<K, Entry<K>> myStates = new LinkedHashMap<K, Entry<K>>();
	private int myFrame;

	protected abstract boolean isOccurring(K key);

	protected abstract K duplicate(K key);

	protected abstract void release(K key);

	/**
	 * Starts a new frame and drops the events that ended in the last one.
	 */
	public void update(long timeElapsed) {
		myFrame++;
		Iterator<Entry<K>> iter = myStates.values().iterator();
		while (iter.hasNext()) {
			Entry<K> entry = iter.next();
			if (entry.state == ENDED) {
				iter.remove();
				release(entry.key);
			}
		}
	}

	public int getOccuringState(K key) {
		Entry<K> entry = myStates.get(key);
		if (entry != null && entry.frame == myFrame) {
			return entry.state;
		}
		boolean occurring = isOccurring(key);
		if (entry == null) {
			if (!occurring) {
				return NOT_OCCURRING;
			}
			entry = new Entry<K>(duplicate(key));
			myStates.put(entry.key, entry);
			entry.state = STARTED;
		} else {
			entry.state = occurring ? OCCURRING : ENDED;
		}
		entry.frame = myFrame;
		return entry.state;
	}

	/**
	 * The stored keys as they are now, so removeState may be called on each during the walk.
	 */
	public GenericIterator<K> eventKeys() {
		return ReadOnlyIterator.of(new ArrayList<K>(myStates.keySet()).iterator());
	}

	public void removeState(K key) {
		Entry<K> entry = myStates.remove(key);
		if (entry != null) {
			release(entry.key);
		}
	}

	public void clearStates() {
		for (Entry<K> entry : myStates.values()) {
			release(entry.key);
		}
		myStates.clear();
	}
}
