package com.norrolio.networking;

import com.norrolio.runtime.StringIntMap;

/**
 * A transport to a game server. Requests return at once; their outcome arrives through the
 * NetworkListener while update() is called.
 */
public interface GameNetworkProvider {
	void initialize();

	void dispose();

	void setListener(NetworkListener listener);

	void connect(String serverUrl);

	void disconnect();

	void createRoom(RoomCreationParameters creationParameters);

	void joinRoom(String roomName);

	void joinRandomRoom(StringIntMap roomProperties, int maxPlayers);

	void leaveRoom();

	void update();

	void send(int targetId, byte[] data, int dataSize, boolean reliable, int channel);

	void findFriends(String[] friendNames);

	int getLatency();

	int getJitter();

	int getPlayersInRoom();

	int getNetworkTime();

	void setIsRoomVisible(boolean isVisible);

	void setIsRoomOpen(boolean isOpen);

	void updateNetworkTime();

	int getMyPlayerNumber();

	int[] getAllPlayerNumbers();

	void setPlayerId(String playerId);

	long getRoomSessionId();
}
