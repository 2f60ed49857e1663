/*
 * Runs on the flow's own thread and gets the client onto the invitation's server before joining
 * the host's room. It reports the attempt, checks the server index, then lets any pending connect
 * settle. It then disconnects from another server or leaves a room on the same one, connects if
 * disconnected, and joins the room by name. Each exit reports a failure or success page view, and
 * the boolean it returns is what start passes to the listeners.
 */
package com.norrolio.networking.flows;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.FlowFinishedListener;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringVector;

/**
 * Joins the room an invitation names, on the invitation's server: a connection to another server
 * is closed first, and a room already joined is left.
 */
public class JoinGameFromInvitationFlow extends NetworkFlow {

	private InvitationId mInvitationId;

	public JoinGameFromInvitationFlow(GameNetworkClient networkClient,
									  InvitationId invitationId,
									  FlowFinishedListener flowFinishedListener,
									  DeveloperEventListener developerEventListener) {
		// The last argument is the event id the developer event listener hears this flow's result
		// under.
		super("JoinGameFromInvitation", networkClient, flowFinishedListener, developerEventListener,
				131074);
		mInvitationId = invitationId;
	}

	@Override
	protected boolean executeFlow() {
		String roomName = mInvitationId.getRoomName();
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/RoomName:" + roomName + "/ServerId:" + mInvitationId.getServerId());

		StringVector servers = PhotonConfiguration.PHOTON_AVAILABLE_SERVERS;
		// A server index outside the list fails here, before any request reaches the client.
		if (mInvitationId.getServerId() < 0 || mInvitationId.getServerId() >= servers.getSize()) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/Failure/UnknownServer");
			return false;
		}
		String server = servers.get(mInvitationId.getServerId());

		try {
			// The state must settle first: a client still CONNECTING matches neither branch below,
			// so it would skip the connect and fail with NotConnected.
			waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);

			ConnectionState state = mClient.getConnectionState();
			// A different server needs a full disconnect, which also drops any room. On the same
			// server only a JOINED client leaves its room, keeping the connection, and a CONNECTED
			// one is left as it is.
			if ((state == ConnectionState.CONNECTED || state == ConnectionState.JOINED) && !server.equals(mClient.getServer())) {
				mClient.disconnect();
				waitForTransientStateToEnd(ConnectionState.DISCONNECTING, STATE_TIMEOUT_MS);
			} else if (state == ConnectionState.JOINED) {
				mClient.leaveRoom();
				waitForTransientStateToEnd(ConnectionState.LEAVING, STATE_TIMEOUT_MS);
			}

			// Reached after the disconnect above or when the client was never connected.
			if (mClient.getConnectionState() == ConnectionState.DISCONNECTED) {
				mClient.connect(server);
				waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);
			}
			if (mClient.getConnectionState() != ConnectionState.CONNECTED) {
				Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/Failure/NotConnected");
				return false;
			}

			// Every wait gives up after STATE_TIMEOUT_MS and throws, and each throw lands in the
			// Timeout branch.
			mClient.joinRoom(roomName);
			waitForTransientStateToEnd(ConnectionState.JOINING, STATE_TIMEOUT_MS);
		} catch (TimeoutException e) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/Failure/Timeout");
			return false;
		}

		if (mClient.getConnectionState() != ConnectionState.JOINED) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/Failure/RoomNotJoined");
			return false;
		}
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/JoinGameFromInvitation/Success/RoomName:" + roomName);
		return true;
	}
}
