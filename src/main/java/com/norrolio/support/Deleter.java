package com.norrolio.support;

/**
 * Frees the objects a container drops when it is cleared.
 */
public interface Deleter<T> {
	void delete(T obj);
}
