package com.norrolio.networking;

import LorlaTro.tools.NetworkSprite;

import android.util.Log;

import com.norrolio.networking.game.CustomEventMessage;
import com.norrolio.networking.game.NetworkUpdatable;
import com.norrolio.runtime.StringIntMap;

import java.util.Arrays;

/**
 * The game's side of the network: it asks the provider and keeps the state the provider reports.
 * Requests come from the flows' threads, reports arrive on the thread that pumps update(), so
 * the state is volatile. A request sets the transient state it starts at once, so a flow that
 * waits for that state to end never sees the state from before its request.
 */
public class GameNetworkClient implements NetworkListener {

	private static final String TAG = "GameNetworkClient";

	/** Events go to the room's other players. */
	private static final int TARGET_OTHER_PLAYERS = 0;

	/** The first byte of an event's data: a custom event message or an object's state follows. */
	private static final byte CUSTOM_EVENT = 0;
	private static final byte OBJECT_STATE = 1;

	private final GameNetworkProvider mProvider;
	private final NetworkUpdatable mNetworkUpdatable;

	private volatile ConnectionState mConnectionState = ConnectionState.DISCONNECTED;
	private volatile String mServer;
	private FriendFinderListener mFriendFinderListener;

	public GameNetworkClient(GameNetworkProvider provider, NetworkUpdatable networkUpdatable) {
		mProvider = provider;
		mNetworkUpdatable = networkUpdatable;
		mProvider.setListener(this);
		mProvider.initialize();
	}

	public ConnectionState getConnectionState() {
		return mConnectionState;
	}

	/**
	 * The server connected to, or being connected to; null when disconnected.
	 */
	public String getServer() {
		return mServer;
	}

	public void connect(String server) {
		mServer = server;
		mConnectionState = ConnectionState.CONNECTING;
		mProvider.connect(server);
	}

	public void disconnect() {
		mConnectionState = ConnectionState.DISCONNECTING;
		mProvider.disconnect();
	}

	public void createRoom(RoomCreationParameters creationParameters) {
		mConnectionState = ConnectionState.JOINING;
		mProvider.createRoom(creationParameters);
	}

	public void joinRoom(String roomName) {
		mConnectionState = ConnectionState.JOINING;
		mProvider.joinRoom(roomName);
	}

	public void joinRandomRoom(StringIntMap roomProperties, int maxPlayers) {
		mConnectionState = ConnectionState.JOINING;
		mProvider.joinRandomRoom(roomProperties, maxPlayers);
	}

	public void leaveRoom() {
		mConnectionState = ConnectionState.LEAVING;
		mProvider.leaveRoom();
	}

	public void setIsRoomVisible(boolean isVisible) {
		mProvider.setIsRoomVisible(isVisible);
	}

	public void setIsRoomOpen(boolean isOpen) {
		mProvider.setIsRoomOpen(isOpen);
	}

	public void send(CustomEventMessage message) {
		send(CUSTOM_EVENT, message.toBytes(), true);
	}

	/**
	 * Sent unreliably: the state of a network object this player owns goes out every tick.
	 */
	public void send(NetworkSprite networkSprite) {
		send(OBJECT_STATE, networkSprite.getState(), false);
	}

	private void send(byte kind, byte[] content, boolean reliable) {
		byte[] data = new byte[content.length + 1];
		data[0] = kind;
		System.arraycopy(content, 0, data, 1, content.length);
		mProvider.send(TARGET_OTHER_PLAYERS, data, data.length, reliable, 0);
	}

	/**
	 * The listener hears once, when the provider answers.
	 */
	public synchronized void findFriends(String[] friendNames, FriendFinderListener listener) {
		mFriendFinderListener = listener;
		mProvider.findFriends(friendNames);
	}

	public int getLatency() {
		return mProvider.getLatency();
	}

	/**
	 * Null when no room is joined.
	 */
	public RoomState getCurrentlyJoinedRoomState() {
		if (mConnectionState != ConnectionState.JOINED) {
			return null;
		}
		return new RoomState(mProvider.getMyPlayerNumber(), mProvider.getAllPlayerNumbers());
	}

	/**
	 * Pumps the provider: its reports arrive during this call.
	 */
	public void update() {
		mProvider.update();
	}

	@Override
	public void stateChanged(ConnectionState state) {
		mConnectionState = state;
		if (state == ConnectionState.DISCONNECTED) {
			mServer = null;
		}
	}

	@Override
	public void onEvent(int playerNumber, int code, byte[] data) {
		byte[] content = Arrays.copyOfRange(data, 1, data.length);
		if (data[0] == OBJECT_STATE) {
			mNetworkUpdatable.onState(playerNumber, content);
			return;
		}
		CustomEventMessage message = CustomEventMessage.fromBytes(content);
		if (message != null) {
			mNetworkUpdatable.onMessage(message);
		} else {
			Log.w(TAG, "Dropped an event that is no custom event message");
		}
	}

	@Override
	public void onError(int errorCode) {
		Log.w(TAG, "Server error " + errorCode + " in state " + mConnectionState);
	}

	@Override
	public void onWarning(int warningCode) {
		Log.w(TAG, "Server warning " + warningCode);
	}

	@Override
	public void onFriendListReturned(FriendInfo[] friends) {
		FriendFinderListener listener;
		synchronized (this) {
			listener = mFriendFinderListener;
			mFriendFinderListener = null;
		}
		if (listener != null) {
			listener.friendListReturned(friends);
		}
	}

	@Override
	public void onPlayerJoinedRoom(int playerNumber, String playerId) {
		Log.i(TAG, "Player " + playerNumber + " (" + playerId + ") joined the room");
	}

	@Override
	public void onPlayerLeftRoom(int playerNumber) {
		Log.i(TAG, "Player " + playerNumber + " left the room");
	}
}
