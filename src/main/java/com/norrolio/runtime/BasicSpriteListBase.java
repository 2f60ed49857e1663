package com.norrolio.runtime;

/**
 * A list of sprites that can be walked by link iterator.
 */
public abstract class BasicSpriteListBase {
	public abstract BasicSpriteLinkIterator linkIterator();
}
