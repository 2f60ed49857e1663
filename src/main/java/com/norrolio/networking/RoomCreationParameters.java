/*
 * Settings that GameNetworkClient.createRoom passes to the provider: the room's name, player cap,
 * visibility and integer room properties. The fields are final, but the properties map is stored
 * as given, not copied.
 */
package com.norrolio.networking;

import com.norrolio.runtime.StringIntMap;

public class RoomCreationParameters {

	private final String mName;
	private final int mMaximumPlayers;
	private final boolean mIsVisible;
	/**
	 * Changes the caller makes to this map later still show through getProperties.
	 */
	private final StringIntMap mProperties;

	public RoomCreationParameters(String name, int maximumPlayers, boolean isVisible, StringIntMap properties) {
		mName = name;
		mMaximumPlayers = maximumPlayers;
		mIsVisible = isVisible;
		mProperties = properties;
	}

	public String getName() {
		return mName;
	}

	public int getMaximumPlayers() {
		return mMaximumPlayers;
	}

	public boolean isVisible() {
		return mIsVisible;
	}

	public StringIntMap getProperties() {
		return mProperties;
	}
}
