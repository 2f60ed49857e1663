/*
 * Opens a room for invited friends and sends them the invitation, one step after another. It waits
 * out a pending connect and checks that the client is connected. It checks that the network
 * manager's server is one of the configured Photon servers, creates a randomly named room and
 * waits for the join to finish. It then sends a social request carrying the room's two ids and the
 * server's list index. Each failed check reports its own analytics page view and makes executeFlow
 * return false, and success returns true.
 */
package com.norrolio.networking.flows;

import LorlaTro.tools.StringUtils;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.FlowFinishedListener;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.game.Networking;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringVector;

/**
 * Creates a room with the specified parameters and sends an invitation message and data to specified friends.
 */
public class StartGameWithFriendsFlow extends NetworkFlow {

	/**
	 * Request id, forwarded to sendRequest and included in the first analytics page view.
	 */
	private int mRequestId;
	private String mRequestMessage;
	/**
	 * The caller's array itself is stored, not a copy, so later changes by the caller show up in
	 * the request; the constructor guarantees it is non-null with at least one element.
	 */
	private int[] mFriendIds;
	private int mMaxPlayers;
	/**
	 * Passed unchanged to createRandomNamedRoom as the new room's properties.
	 */
	private StringIntMap mCustomProperties;

	public StartGameWithFriendsFlow(GameNetworkClient networkClient,
								   int requestId,
								   String message,
								   int[] friendIds,
								   int maxPlayers,
								   StringIntMap customProperties,
								   FlowFinishedListener flowFinishedListener,
								   DeveloperEventListener developerEventListener) {
		// Passes the flow name and a fixed code to NetworkFlow before validation, so the check
		// below runs after the base constructor.
		super("StartGameWithFriends", networkClient, flowFinishedListener, developerEventListener,
				131081);

		// Rejects the input before any field is set, so no flow without recipients can be built.
		if(friendIds == null || friendIds.length == 0)
			throw new IllegalArgumentException("friendIds can't be null and must have at least 1 element!");

		mRequestId = requestId;
		mRequestMessage = message;
		mFriendIds = friendIds;
		mMaxPlayers = maxPlayers;
		mCustomProperties = customProperties;
	}

	@Override
	protected boolean executeFlow()
	{
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/RequestId:" + mRequestId + "FriendIds:" + StringUtils.intArrayToString(mFriendIds));

		// DISCONNECTED also goes through the wait on CONNECTING; only a timeout fails here, and a
		// client still disconnected afterwards is caught by the CONNECTED check below.
		if(mClient.getConnectionState() == ConnectionState.DISCONNECTED || mClient.getConnectionState() == ConnectionState.CONNECTING) {
			try {
				waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);
			} catch (NetworkFlow.TimeoutException e) {
				Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/InitialState/StuckOnCONNECTING");
				return false;
			}
		}

		// Any state other than CONNECTED at this point, JOINED included, ends the flow.
		if(mClient.getConnectionState() != ConnectionState.CONNECTED) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/InitialState/NotConnected");
			return false;
		}

		String server = Networking.getNetworkManager().getServer();
		if(server == null)
		{
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/NoServerFound");
			return false;
		}

		StringVector servers = PhotonConfiguration.PHOTON_AVAILABLE_SERVERS;
		// The server's position, not its name, is sent with the request at the end; for example, a
		// server third in the list is sent as 2, and a server absent from the list gives -1 and
		// fails.
		int serverIndex = servers.indexOf(server);
		if(serverIndex == -1)
		{
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/ServerNotInList");
			return false;
		}

		InvitationId invitationId;
		try {
			// Any exception from room creation is turned into a false result, and nothing after it
			// runs.
			invitationId = createRandomNamedRoom(mMaxPlayers, false, mCustomProperties);
		} catch (Exception e) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/CreateRoomFailed");
			return false;
		}

		try {
			waitForTransientStateToEnd(ConnectionState.JOINING, STATE_TIMEOUT_MS);
		} catch(TimeoutException e) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/StuckOnJOINING");
			return false;
		}

		// After the JOINING wait, only JOINED counts as success; any other resulting state fails
		// the flow.
		if(mClient.getConnectionState() != ConnectionState.JOINED) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Failure/RoomNotJoined");
			return false;
		}

		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartGameWithFriends/Success/RoomCreated/RoomName:" + invitationId.getRoomName() + "/MaxPlayers:" + mMaxPlayers + "/PlayerNumber:" + Networking.getNetworkManager().getCurrentlyJoinedRoomState().getMyPlayerNumber() + "/IsHost:" + Networking.getNetworkUpdatable().amITheHost());

		// The invitation goes out only after the room is joined, so friends receive ids of a room
		// that already exists; true is returned once this call returns.
		Platform.getFactory().getSocialNetworkManager().sendRequest(mRequestId, mRequestMessage, mFriendIds, 0, invitationId.getId1(), invitationId.getId2(), serverIndex, 36865);

		return true;
	}
}
