package com.norrolio.runtime;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * A growable array in push order. Its iterator reads the live size, so items pushed during a walk
 * are visited in the same walk.
 */
public class ArrayVector<T> implements GenericIterable<T> {

	private Object[] myItems;
	private int mySize;

	public ArrayVector() {
		this(8);
	}

	public ArrayVector(int capacity) {
		myItems = new Object[Math.max(capacity, 1)];
	}

	public void push(T item) {
		if (mySize == myItems.length) {
			myItems = Arrays.copyOf(myItems, mySize * 2);
		}
		myItems[mySize++] = item;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index < 0 || index >= mySize) {
			throw new IndexOutOfBoundsException("index " + index + ", size " + mySize);
		}
		return (T) myItems[index];
	}

	public int getSize() {
		return mySize;
	}

	/**
	 * Returns the index of the first item equal to the given one, or -1.
	 */
	public int indexOf(T item) {
		for (int i = 0; i < mySize; i++) {
			if (item == null ? myItems[i] == null : item.equals(myItems[i])) {
				return i;
			}
		}
		return -1;
	}

	public T removeAt(int index) {
		T item = get(index);
		System.arraycopy(myItems, index + 1, myItems, index, mySize - index - 1);
		myItems[--mySize] = null;
		return item;
	}

	/**
	 * Empties the vector; the items themselves are left alone.
	 */
	public void clear() {
		Arrays.fill(myItems, 0, mySize, null);
		mySize = 0;
	}

	@Override
	public GenericIterator<T> iterator() {
		return new GenericIterator<T>() {
			private int myIndex;

			@Override
			public boolean hasNext() {
				return myIndex < mySize;
			}

			@Override
			public T next() {
				if (myIndex >= mySize) {
					throw new NoSuchElementException();
				}
				return get(myIndex++);
			}
		};
	}
}
