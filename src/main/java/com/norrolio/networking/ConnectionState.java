package com.norrolio.networking;

/**
 * Connection states of the network client. The id given to Lua is the provider's state code.
 */
public enum ConnectionState {
	DISCONNECTED(0),
	CONNECTING(1),
	CONNECTED(2),
	JOINING(3),
	JOINED(4),
	LEAVING(5),
	DISCONNECTING(7);

	private final int mStateId;

	private ConnectionState(int stateId) {
		mStateId = stateId;
	}

	public int getStateId() {
		return mStateId;
	}
}
