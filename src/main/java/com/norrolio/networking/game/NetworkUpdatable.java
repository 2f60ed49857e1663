package com.norrolio.networking.game;

import LorlaTro.events.GameManager;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.NetworkSprite;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.RoomState;
import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * The network's part of the game loop: each tick pumps the client, so the server's reports and
 * the room's events arrive on the game thread, has the state updater apply the states of other
 * players' objects, and sends the state of each network object this player owns to the room.
 * Custom event messages go on to the developer event listener.
 */
public class NetworkUpdatable implements IUpdatable {

	private final StateUpdater mStateUpdater = new ConstantDelayStateUpdater();
	private volatile DeveloperEventListener mDeveloperEventListener;

	public void setDeveloperEventListener(DeveloperEventListener listener) {
		mDeveloperEventListener = listener;
	}

	public StateUpdater getStateUpdater() {
		return mStateUpdater;
	}

	/**
	 * The host is the player in the room with the lowest player number, so every player agrees on
	 * it; false when no room is joined.
	 */
	public boolean amITheHost() {
		GameNetworkClient client = Networking.getNetworkManager();
		RoomState room = (client != null) ? client.getCurrentlyJoinedRoomState() : null;
		if (room == null) {
			return false;
		}
		for (int playerNumber : room.getAllPlayerNumbers()) {
			if (playerNumber < room.getMyPlayerNumber()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Messages without a listener are dropped.
	 */
	public void onMessage(CustomEventMessage message) {
		DeveloperEventListener listener = mDeveloperEventListener;
		if (listener != null) {
			listener.queueDeveloperEvent(message.getEventId(), message.getData());
		}
	}

	public void onState(int playerNumber, byte[] state) {
		mStateUpdater.onStateReceived(playerNumber, state);
	}

	@Override
	public void update(long timeElapsed) {
		GameNetworkClient client = Networking.getNetworkManager();
		if (client != null) {
			client.update();
			mStateUpdater.update(timeElapsed);
			if (client.getConnectionState() == ConnectionState.JOINED) {
				sendStates(client);
			}
		}
	}

	/**
	 * Objects with no field enabled send nothing.
	 */
	private static void sendStates(GameNetworkClient client) {
		BasicSpriteLinkIterator it = GameManager.getInstance().myUpdateVector.linkIterator();
		while (it.hasNext()) {
			NetworkSprite network = it.next().myNetworkSprite;
			if (network != null && network.isLocallyOwned() && network.getEnabledFields() != 0) {
				client.send(network);
			}
		}
	}

	/**
	 * The network runs while the game is frozen, and setFrozen is ignored.
	 */
	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
