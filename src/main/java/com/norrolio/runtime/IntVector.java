package com.norrolio.runtime;

import java.util.Arrays;
import java.util.NoSuchElementException;

/**
 * ArrayVector's twin for ints: push order, duplicates kept, and an iterator that reads the live
 * size.
 */
public class IntVector {

	private int[] myItems = new int[8];
	private int mySize;

	public void push(int item) {
		if (mySize == myItems.length) {
			myItems = Arrays.copyOf(myItems, mySize * 2);
		}
		myItems[mySize++] = item;
	}

	public int getSize() {
		return mySize;
	}

	public void clear() {
		mySize = 0;
	}

	public IntIterator iterator() {
		return new IntIterator() {
			private int myIndex;

			@Override
			public boolean hasNext() {
				return myIndex < mySize;
			}

			@Override
			public int next() {
				if (myIndex >= mySize) {
					throw new NoSuchElementException();
				}
				return myItems[myIndex++];
			}
		};
	}
}
