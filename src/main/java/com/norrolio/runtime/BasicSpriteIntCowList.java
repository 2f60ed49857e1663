package com.norrolio.runtime;

import java.util.Arrays;

import LorlaTro.tools.BasicSprite;

/**
 * The sprites of one group, in insertion order. Each linkIterator() walks the list as it was when
 * the iterator was made: the array is shared with the iterators until the next removal, which
 * copies it first. Appending never disturbs them, since they stop at their own count.
 */
public class BasicSpriteIntCowList extends BasicSpriteListBase {

	private final short myGroup;
	private BasicSprite[] myItems;
	private int mySize;
	private boolean myShared;

	public BasicSpriteIntCowList(int initialCapacity, int groupIndex) {
		myItems = new BasicSprite[Math.max(initialCapacity, 1)];
		myGroup = (short) groupIndex;
	}

	/**
	 * Appends the sprite and records its link on the sprite under this group.
	 */
	public BasicSpriteLink pushBack(BasicSprite sprite) {
		if (mySize == myItems.length) {
			myItems = Arrays.copyOf(myItems, mySize * 2);
			myShared = false;
		}
		myItems[mySize++] = sprite;
		BasicSpriteLink link = new BasicSpriteLink(sprite);
		sprite.setGroupLink(myGroup, link);
		return link;
	}

	/**
	 * Removes the link's sprite and clears its link on the sprite. An unknown link is ignored.
	 */
	public void unlink(BasicSpriteLink link) {
		BasicSprite sprite = link.object;
		for (int i = mySize - 1; i >= 0; i--) {
			if (myItems[i] == sprite) {
				if (myShared) {
					myItems = myItems.clone();
					myShared = false;
				}
				System.arraycopy(myItems, i + 1, myItems, i, mySize - i - 1);
				myItems[--mySize] = null;
				sprite.setGroupLink(myGroup, null);
				return;
			}
		}
	}

	@Override
	public BasicSpriteLinkIterator linkIterator() {
		myShared = true;
		return new BasicSpriteLinkIterator(myItems, mySize);
	}

	public int getSize() {
		return mySize;
	}
}
