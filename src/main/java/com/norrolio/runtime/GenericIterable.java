/*
 * Iterable whose iterator() is narrowed to return the runtime's GenericIterator.
 */
package com.norrolio.runtime;

public interface GenericIterable<T> extends Iterable<T> {
	@Override
	GenericIterator<T> iterator();
}
