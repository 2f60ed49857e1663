package com.norrolio.networking;

/**
 * What a provider reports while it is pumped with update().
 */
public interface NetworkListener {
	void stateChanged(ConnectionState state);

	void onEvent(int playerNumber, int code, byte[] data);

	void onError(int errorCode);

	void onWarning(int warningCode);

	void onFriendListReturned(FriendInfo[] friends);

	void onPlayerJoinedRoom(int playerNumber, String playerId);

	void onPlayerLeftRoom(int playerNumber);
}
