package com.norrolio.networking.flows;

/**
 * Names a room to join: the ids travel in an invitation request and come back to the invitee,
 * whose room name is then the host's.
 */
public class InvitationId {

	private final int mId1;
	private final int mId2;
	private final int mServerId;

	public InvitationId(int gameId, int hostUserId, int serverId) {
		mId1 = gameId;
		mId2 = hostUserId;
		mServerId = serverId;
	}

	public int getId1() {
		return mId1;
	}

	public int getId2() {
		return mId2;
	}

	/**
	 * The index of the room's server in PhotonConfiguration.PHOTON_AVAILABLE_SERVERS.
	 */
	public int getServerId() {
		return mServerId;
	}

	public String getRoomName() {
		return "room-" + mId1 + "-" + mId2;
	}
}
