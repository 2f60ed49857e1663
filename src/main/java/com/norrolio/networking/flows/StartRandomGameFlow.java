/*
 * Puts an already connected client into a room with the given slots and properties. It waits out a
 * pending connect and fails unless the client is CONNECTED, because it never connects by itself.
 * It asks for a random matching room first and creates one only when that request leaves the
 * client CONNECTED again. The result is reported as an analytics page view and returned to start.
 */
package com.norrolio.networking.flows;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.FlowFinishedListener;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringIntMap;

/**
 * Joins a random open room with the given properties and number of slots; when there is none,
 * creates a visible one that others can join the same way.
 */
public class StartRandomGameFlow extends NetworkFlow {

	private int mSlots;
	private StringIntMap mProperties;

	public StartRandomGameFlow(GameNetworkClient networkClient,
							   int slots,
							   StringIntMap properties,
							   FlowFinishedListener flowFinishedListener,
							   DeveloperEventListener developerEventListener) {
		// The event id the flow's result is queued under.
		super("StartRandomGame", networkClient, flowFinishedListener, developerEventListener,
				131075);
		mSlots = slots;
		mProperties = properties;
	}

	@Override
	protected boolean executeFlow() {
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartRandomGame/Slots:" + mSlots);

		try {
			waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);
			// A client that is disconnected, or that ended its connect in any other state, fails
			// here.
			if (mClient.getConnectionState() != ConnectionState.CONNECTED) {
				Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartRandomGame/Failure/NotConnected");
				return false;
			}

			mClient.joinRandomRoom(mProperties, mSlots);
			waitForTransientStateToEnd(ConnectionState.JOINING, STATE_TIMEOUT_MS);

			// Falling back to CONNECTED after JOINING means no room matched, so a visible room
			// with a random name from two random ints is created instead.
			if (mClient.getConnectionState() == ConnectionState.CONNECTED) {
				// no room matched
				createRandomNamedRoom(mSlots, true, mProperties);
				waitForTransientStateToEnd(ConnectionState.JOINING, STATE_TIMEOUT_MS);
			}
		} catch (TimeoutException e) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartRandomGame/Failure/Timeout");
			return false;
		}

		// Both the join and the create end here, and only JOINED counts as success.
		if (mClient.getConnectionState() != ConnectionState.JOINED) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartRandomGame/Failure/RoomNotJoined");
			return false;
		}
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/StartRandomGame/Success/PlayerNumber:" + mClient.getCurrentlyJoinedRoomState().getMyPlayerNumber());
		return true;
	}
}
