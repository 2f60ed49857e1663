package LorlaTro.events;

import LorlaTro.tools.BasicSprite;

/**
 * Decides whether a sprite, or a whole group, may run its logic in the current tick.
 */
public interface GameLogicFilter {
	boolean canRunLogic(BasicSprite sp);

	boolean canRunLogic(int groupId);
}
