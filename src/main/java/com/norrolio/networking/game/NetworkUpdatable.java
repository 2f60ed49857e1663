package com.norrolio.networking.game;

import LorlaTro.tools.IUpdatable;

import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.RoomState;

/**
 * The network's part of the game loop: each tick pumps the client, so the server's reports and
 * the room's events arrive on the game thread. Custom event messages go on to the developer event
 * listener.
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

	@Override
	public void update(long timeElapsed) {
		GameNetworkClient client = Networking.getNetworkManager();
		if (client != null) {
			client.update();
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
