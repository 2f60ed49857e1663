/*
 * StringIntMap and StringStringMap use the converting factory to turn each map entry into a new
 * entry object as it is reached, while the plain factory passes elements through unchanged by way
 * of the identity function.
 */
package com.norrolio.runtime;

import java.util.Iterator;
import java.util.function.Function;

/**
 * Hands a java.util iterator on as a GenericIterator without remove(), optionally converting
 * each element.
 */
final class ReadOnlyIterator<S, T> implements GenericIterator<T> {

	private final Iterator<S> myIter;
	private final Function<S, T> myConvert;

	private ReadOnlyIterator(Iterator<S> iter, Function<S, T> convert) {
		myIter = iter;
		myConvert = convert;
	}

	static <T> GenericIterator<T> of(Iterator<T> iter) {
		return new ReadOnlyIterator<T, T>(iter, Function.identity());
	}

	static <S, T> GenericIterator<T> of(Iterator<S> iter, Function<S, T> convert) {
		return new ReadOnlyIterator<S, T>(iter, convert);
	}

	@Override
	public boolean hasNext() {
		return myIter.hasNext();
	}

	@Override
	public T next() {
		// Conversion runs once per next call, so a converter that builds objects gives a new one
		// at every step.
		return myConvert.apply(myIter.next());
	}
}
