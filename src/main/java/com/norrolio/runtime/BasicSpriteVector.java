/*
 * Growable sprite array; a requested capacity below one becomes one.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

public class BasicSpriteVector extends ArrayVector<BasicSprite> {

	public BasicSpriteVector(int capacity) {
		super(capacity);
	}
}
