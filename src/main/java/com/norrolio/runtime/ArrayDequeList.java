package com.norrolio.runtime;

import java.util.ArrayDeque;

/**
 * A growable double-ended queue; the capacity given is only its starting room.
 */
public class ArrayDequeList<T> implements GenericIterable<T> {

	private final ArrayDeque<T> myItems;

	public ArrayDequeList(int capacity) {
		myItems = new ArrayDeque<T>(capacity);
	}

	public void pushBack(T item) {
		myItems.addLast(item);
	}

	public void pushFront(T item) {
		myItems.addFirst(item);
	}

	/**
	 * Returns null when the queue is empty.
	 */
	public T popFront() {
		return myItems.pollFirst();
	}

	public T popBack() {
		return myItems.pollLast();
	}

	public int getSize() {
		return myItems.size();
	}

	/**
	 * Walks front to back, read only.
	 */
	@Override
	public GenericIterator<T> iterator() {
		return ReadOnlyIterator.of(myItems.iterator());
	}
}
