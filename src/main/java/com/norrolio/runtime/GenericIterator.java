package com.norrolio.runtime;

import java.util.Iterator;

/**
 * The iterator every runtime container hands out. remove() is supported only where the
 * container says so.
 */
public interface GenericIterator<T> extends Iterator<T> {
}
