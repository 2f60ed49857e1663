/*
 * Walks a sequence of ints; call hasNext before each next.
 */
package com.norrolio.runtime;

public interface IntIterator {
	boolean hasNext();

	int next();
}
