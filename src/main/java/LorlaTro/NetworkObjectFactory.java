package LorlaTro;

import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.NetworkSprite;

/**
 * Turns sprites into network objects for the multiplayer room.
 */
public final class NetworkObjectFactory {
	public static final NetworkObjectFactory Instance = new NetworkObjectFactory();

	private NetworkObjectFactory() {
	}

	/**
	 * Attaches a network object of the given type to the sprite with that UID, owned by this
	 * player. An unknown UID is ignored.
	 */
	public void registerNetworkObject(int spriteId, int networkObjectType) {
		final BasicSprite sprite = GameManager.getInstance().findSprite(spriteId);
		if (sprite != null) {
			sprite.myNetworkSprite = new NetworkSprite(sprite, networkObjectType, true);
		}
	}
}
