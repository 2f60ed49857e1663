package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Sprites in insertion order. pushBack returns the link the sprite keeps for unlink.
 */
public class BasicSpriteList extends LinkedListCore<BasicSprite, BasicSpriteLink> {

	/**
	 * A linked list needs no room up front, so the capacity is not used.
	 */
	public BasicSpriteList(int capacity) {
	}

	@Override
	protected BasicSpriteLink newLink(BasicSprite object) {
		return new BasicSpriteLink(object);
	}

	public BasicSprite front() {
		BasicSpriteLink link = frontLink();
		return link == null ? null : link.object;
	}

	public GenericIterator<BasicSprite> iterator() {
		return new Cursor<BasicSprite, BasicSpriteLink>(this, true);
	}

	/**
	 * Walks a snapshot of the list as it is now.
	 */
	public BasicSpriteLinkIterator linkIterator() {
		BasicSprite[] items = new BasicSprite[getSize()];
		int count = 0;
		for (BasicSpriteLink link = frontLink(); link != null; link = link.next) {
			items[count++] = link.object;
		}
		return new BasicSpriteLinkIterator(items, count);
	}
}
