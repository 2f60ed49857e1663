package com.norrolio.runtime;

import java.util.NoSuchElementException;

import LorlaTro.tools.BasicSprite;

/**
 * Walks items[0..count). The array is a snapshot its owner no longer changes, so sprites added or
 * removed during the walk do not disturb it.
 */
public class BasicSpriteLinkIterator {

	private final BasicSprite[] myItems;
	private final int myCount;
	private int myIndex;

	public BasicSpriteLinkIterator(BasicSprite[] items, int count) {
		myItems = items;
		myCount = count;
	}

	public boolean hasNext() {
		return myIndex < myCount;
	}

	public BasicSprite next() {
		if (myIndex >= myCount) {
			throw new NoSuchElementException();
		}
		return myItems[myIndex++];
	}
}
