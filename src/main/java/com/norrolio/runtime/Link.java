package com.norrolio.runtime;

/**
 * A node of a LinkedListCore. Once unlinked its object is null, but next and prev stay as they
 * were, so a walk standing on it can go on.
 */
public class Link<T, L extends Link<T, L>> {
	public T object;
	public L next;
	public L prev;

	public Link(T object) {
		this.object = object;
	}
}
