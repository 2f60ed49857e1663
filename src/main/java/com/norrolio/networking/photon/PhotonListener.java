package com.norrolio.networking.photon;

import com.norrolio.networking.FriendInfo;

/**
 * What the native client reports; it calls these only from within its run call.
 */
public interface PhotonListener {
	void stateUpdate(int updateState);

	void eventUpdate(int playerNumber, int eventToSend, byte[] data);

	void debugReturn(String debugString);

	void errorReturn(int errorCode);

	void warningReturn(int warningCode);

	void onFriendListReturned(FriendInfo[] friendList);

	void joinRoomEventAction(int playerNumber, PhotonPlayer player);

	void leaveRoomEventAction(int playerNumber);
}
