package LorlaTro;

import LorlaTro.tools.BasicSprite;

/**
 * Makes sprites of a type at a world position. The last flag attaches the new sprite to the game
 * manager at once.
 */
public interface SpriteFactory {
	BasicSprite createAnimatableSprite(int spriteTypeId, int x, int y, int z, boolean isStatic, int animation, boolean attach);

	BasicSprite createCanvasOnlySprite(int spriteTypeId, int x, int y, int z, boolean isStatic, boolean attach);
}
