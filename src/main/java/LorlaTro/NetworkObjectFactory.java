package LorlaTro;

import LorlaTro.events.GameManager;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.NetworkSprite;

import com.norrolio.runtime.BasicSpriteLinkIterator;

import java.nio.ByteBuffer;

import platforms.base.ResourceManager;

/**
 * Turns sprites into network objects for the multiplayer room, and makes the shadows of the
 * other players' objects.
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
			sprite.myNetworkSprite = new NetworkSprite(sprite, networkObjectType, -1, spriteId);
		}
	}

	/**
	 * Applies the state of another player's object (NetworkSprite.getState) to the object's
	 * shadow. The first state makes the shadow, a sprite of the object's network type, as the
	 * rules make sprites.
	 */
	public void applyState(int playerNumber, byte[] state) {
		final ByteBuffer in = ByteBuffer.wrap(state);
		final int objectId = in.getInt();
		final int networkObjectType = in.getInt();
		BasicSprite shadow = findShadow(playerNumber, objectId);
		if (shadow == null) {
			shadow = LevelInitData.Instance.createAnimatableSprite(networkObjectType, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
					Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[networkObjectType], true);
			shadow.myNetworkSprite = new NetworkSprite(shadow, networkObjectType, playerNumber, objectId);
			LevelInitData.onNewSprite(shadow);
		}
		shadow.myNetworkSprite.setState(in);
	}

	private static BasicSprite findShadow(int playerNumber, int objectId) {
		final BasicSpriteLinkIterator it = GameManager.getInstance().myUpdateVector.linkIterator();
		while (it.hasNext()) {
			final BasicSprite sprite = it.next();
			final NetworkSprite network = sprite.myNetworkSprite;
			if (network != null && !network.isLocallyOwned() && network.getOwnerPlayerNumber() == playerNumber
					&& network.getObjectId() == objectId) {
				return sprite;
			}
		}
		return null;
	}
}
