package com.norrolio.networking.game;

import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.NetworkSprite;

import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.RoomState;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.networking.photon.PhotonNetworkingProvider;
import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * The game's network: the updatable exists from the first ask, the client only once
 * initializeIfNecessary has loaded the provider's native library.
 */
public final class Networking {

	private static NetworkUpdatable sNetworkUpdatable;
	private static GameNetworkClient sNetworkManager;
	private static PhotonNetworkingProvider sProvider;
	private static PhotonConfiguration sConfiguration;

	private Networking() {
	}

	public static synchronized NetworkUpdatable getNetworkUpdatable() {
		if (sNetworkUpdatable == null) {
			sNetworkUpdatable = new NetworkUpdatable();
		}
		return sNetworkUpdatable;
	}

	/**
	 * Creates the client on the first call. Later calls pass on the id of the player signed in by
	 * then.
	 */
	public static synchronized void initializeIfNecessary() {
		if (sNetworkManager == null) {
			System.loadLibrary(PhotonNetworkingProvider.PHOTON_NATIVE_LIB);
			sConfiguration = new PhotonConfiguration();
			sProvider = new PhotonNetworkingProvider();
			sProvider.setConfiguration(sConfiguration);
			sNetworkManager = new GameNetworkClient(sProvider, getNetworkUpdatable());
		} else {
			sProvider.setPlayerId(sConfiguration.getPlayerId());
		}
	}

	/**
	 * Null until initializeIfNecessary.
	 */
	public static synchronized GameNetworkClient getNetworkManager() {
		return sNetworkManager;
	}

	/**
	 * The game starts with the players in the room: the host closes the room to anyone else.
	 */
	public static void startGame() {
		GameNetworkClient client = getNetworkManager();
		if (client != null && getNetworkUpdatable().amITheHost()) {
			client.setIsRoomOpen(false);
		}
	}

	/**
	 * Destroys the network objects of a player in the room, with their destroyed events: for the
	 * local player the objects it owns, for another player the shadows of its objects and its states
	 * still waiting behind the view delay. True when any was destroyed.
	 */
	public static boolean destroyPlayerObjects(int playerNumber) {
		GameNetworkClient client = getNetworkManager();
		RoomState room = (client != null) ? client.getCurrentlyJoinedRoomState() : null;
		if (room == null) {
			return false;
		}
		boolean mine = (playerNumber == room.getMyPlayerNumber());
		if (!mine) {
			getNetworkUpdatable().getStateUpdater().dropStates(playerNumber);
		}
		GameManager manager = GameManager.getInstance();
		boolean destroyed = false;
		BasicSpriteLinkIterator it = manager.myUpdateVector.linkIterator();
		while (it.hasNext()) {
			BasicSprite sprite = it.next();
			NetworkSprite network = sprite.myNetworkSprite;
			if (network != null && (network.isLocallyOwned() ? mine : network.getOwnerPlayerNumber() == playerNumber)) {
				Actions.destroySpriteDrawing(manager, sprite, true);
				destroyed = true;
			}
		}
		return destroyed;
	}
}
