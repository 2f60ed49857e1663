package com.norrolio.networking.photon;

import com.norrolio.networking.GameNetworkConfiguration;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringVector;

import norrolio.common.utils.AndroidUtils;

import platforms.Android.GameApplication;
import platforms.Android.LorlaTro_2;

public class PhotonConfiguration implements GameNetworkConfiguration {

	/**
	 * The game servers, best found by ConnectToOptimalServerFlow. An invitation names its server
	 * by the index in this list. The one server is the string resource PhotonServerAddress, read
	 * through the game's activity.
	 */
	public static final StringVector PHOTON_AVAILABLE_SERVERS = new StringVector();

	static {
		PHOTON_AVAILABLE_SERVERS.push(AndroidUtils.getResStringByName(LorlaTro_2.Instance, "PhotonServerAddress"));
	}

	private static final String APP_ID = "local-game";

	/** Milliseconds without a pump after which the server drops the client. */
	private static final int DISCONNECT_TIMEOUT = 10000;

	public String getAppId() {
		return APP_ID;
	}

	/**
	 * Only players of the same version meet in rooms.
	 */
	public String getVersion() {
		return GameApplication.sVersionMajor + "." + GameApplication.sVersionMinor + "." + GameApplication.sVersionBuild;
	}

	/**
	 * The signed-in player's social id, or null before any sign-in.
	 */
	public String getPlayerId() {
		return Platform.getFactory().getSocialNetworkManager().getUserId();
	}

	/**
	 * The server asks for no authentication.
	 */
	public String getAuthParameters() {
		return null;
	}

	public int getDisconnectTimeout() {
		return DISCONNECT_TIMEOUT;
	}
}
