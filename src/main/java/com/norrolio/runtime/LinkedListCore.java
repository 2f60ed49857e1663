package com.norrolio.runtime;

import java.util.NoSuchElementException;

/**
 * A doubly linked list whose links are handed out, so an element can be unlinked without a search.
 */
public abstract class LinkedListCore<T, L extends Link<T, L>> {

	private L myFront;
	private L myBack;
	private int mySize;

	protected abstract L newLink(T object);

	public L pushBack(T object) {
		L link = newLink(object);
		link.prev = myBack;
		if (myBack == null) {
			myFront = link;
		} else {
			myBack.next = link;
		}
		myBack = link;
		mySize++;
		return link;
	}

	/**
	 * A link that is null or already unlinked is ignored.
	 */
	public void unlink(L link) {
		if (link == null || link.object == null) {
			return;
		}
		if (link.prev == null) {
			myFront = link.next;
		} else {
			link.prev.next = link.next;
		}
		if (link.next == null) {
			myBack = link.prev;
		} else {
			link.next.prev = link.prev;
		}
		link.object = null;
		mySize--;
	}

	protected void insertBefore(L at, T object) {
		L link = newLink(object);
		link.next = at;
		link.prev = at.prev;
		if (at.prev == null) {
			myFront = link;
		} else {
			at.prev.next = link;
		}
		at.prev = link;
		mySize++;
	}

	public L frontLink() {
		return myFront;
	}

	public int getSize() {
		return mySize;
	}

	/**
	 * Unlinks every element; the elements themselves are left alone.
	 */
	public void clear() {
		for (L link = myFront; link != null; link = link.next) {
			link.object = null;
		}
		myFront = null;
		myBack = null;
		mySize = 0;
	}

	/**
	 * Walks the list front to back or back to front. remove() unlinks the element returned last
	 * and the walk goes on; links unlinked meanwhile are skipped.
	 */
	public static class Cursor<T, L extends Link<T, L>> implements GenericIterator<T> {

		private final LinkedListCore<T, L> myList;
		private final boolean myForward;
		private L myNext;
		private L myLast;

		protected Cursor(LinkedListCore<T, L> list, boolean forward) {
			myList = list;
			myForward = forward;
			myNext = forward ? list.myFront : list.myBack;
		}

		@Override
		public boolean hasNext() {
			while (myNext != null && myNext.object == null) {
				myNext = myForward ? myNext.next : myNext.prev;
			}
			return myNext != null;
		}

		@Override
		public T next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			myLast = myNext;
			myNext = myForward ? myNext.next : myNext.prev;
			return myLast.object;
		}

		@Override
		public void remove() {
			if (myLast == null) {
				throw new IllegalStateException();
			}
			myList.unlink(myLast);
			myLast = null;
		}

		protected L lastLink() {
			return myLast;
		}
	}
}
