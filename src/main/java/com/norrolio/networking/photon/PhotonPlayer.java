package com.norrolio.networking.photon;

import com.google.android.gms.PlayServicesHost;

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

	/**
	 * Asked by the native library's local server, which has no players of its own but the
	 * game's: a friend counts as online when the sign-in stand-in lists them.
	 */
	public static boolean isSignedInFriend(String playerId) {
		return PlayServicesHost.isFriend(playerId);
	}
}
