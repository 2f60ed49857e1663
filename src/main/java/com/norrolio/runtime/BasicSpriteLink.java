package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * A sprite's place in one list. The sprite keeps it, so it can leave the list without a search.
 */
public class BasicSpriteLink extends Link<BasicSprite, BasicSpriteLink> {
	public BasicSpriteLink(BasicSprite object) {
		super(object);
	}
}
