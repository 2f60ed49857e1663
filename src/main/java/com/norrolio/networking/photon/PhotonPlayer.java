package com.norrolio.networking.photon;

/**
 * A player in a room, as the native client reports it.
 */
public class PhotonPlayer {

	private final String mId;

	public PhotonPlayer(String id) {
		mId = id;
	}

	public String getId() {
		return mId;
	}
}
