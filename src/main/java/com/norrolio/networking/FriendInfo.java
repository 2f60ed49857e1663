package com.norrolio.networking;

/**
 * What the server knows of a friend, named by the friend's player id (the social id).
 */
public class FriendInfo {

	private final String mName;
	private final boolean mIsOnline;
	private final boolean mIsInRoom;

	public FriendInfo(String name, boolean isOnline, boolean isInRoom) {
		mName = name;
		mIsOnline = isOnline;
		mIsInRoom = isInRoom;
	}

	public String getName() {
		return mName;
	}

	public boolean isOnline() {
		return mIsOnline;
	}

	public boolean isInRoom() {
		return mIsInRoom;
	}
}
