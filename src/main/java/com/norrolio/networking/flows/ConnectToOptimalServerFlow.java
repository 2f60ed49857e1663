/*
 * Brings the client to a connection with the server of lowest latency. executeFlow first waits out
 * any pending disconnect or connect, and succeeds at once if already connected or in a room.
 * Otherwise it connects to the cached best server, measuring every configured server first when
 * forced or when none is cached. Measuring connects to each server through connectTo, reads the
 * latency and disconnects again. Every outcome is reported as an analytics page view, and a
 * timeout or failed connect returns false.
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
 * Connects to the available server with the shortest round trip. The servers are measured once,
 * by connecting to each in turn; later flows reuse that choice unless told to search again.
 */
public class ConnectToOptimalServerFlow extends NetworkFlow {

	/**
	 * Static, so one flow's result serves every later flow; a forced search that reaches no server
	 * resets it to null.
	 */
	private static String sOptimalServer;

	private boolean mForceServerSearch;

	public ConnectToOptimalServerFlow(boolean forceServerSearch,
									  GameNetworkClient networkClient,
									  FlowFinishedListener flowFinishedListener,
									  DeveloperEventListener developerEventListener) {
		super("ConnectToOptimalServer", networkClient, flowFinishedListener, developerEventListener,
				131073);
		mForceServerSearch = forceServerSearch;
	}

	@Override
	protected boolean executeFlow() {
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/ConnectToOptimalServer/Force:" + mForceServerSearch);

		try {
			// Disconnecting is waited out before connecting, so the state read below is a settled
			// one.
			waitForTransientStateToEnd(ConnectionState.DISCONNECTING, STATE_TIMEOUT_MS);
			waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);
		} catch (TimeoutException e) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/ConnectToOptimalServer/Failure/InitialState/Stuck");
			return false;
		}

		ConnectionState state = mClient.getConnectionState();
		if (state == ConnectionState.CONNECTED || state == ConnectionState.JOINED) {
			return true;
		}

		if (mForceServerSearch || sOptimalServer == null) {
			sOptimalServer = findOptimalServer();
			if (sOptimalServer == null) {
				Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/ConnectToOptimalServer/Failure/NoServerReached");
				return false;
			}
		}

		// Needed even right after a search, because the search disconnects from every server it
		// measured.
		if (!connectTo(sOptimalServer)) {
			Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/ConnectToOptimalServer/Failure/NotConnected");
			return false;
		}
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("Networking/ConnectToOptimalServer/Success/Server:" + sOptimalServer);
		return true;
	}

	/**
	 * @return the server with the shortest round trip, or null when none could be reached.
	 */
	private String findOptimalServer() {
		StringVector servers = PhotonConfiguration.PHOTON_AVAILABLE_SERVERS;
		String best = null;
		// Only a strictly lower latency replaces the best, so ties keep the earlier server, e.g.
		// 40, 30, 30 ms picks the second.
		int bestLatency = Integer.MAX_VALUE;
		for (int i = 0; i < servers.getSize(); i++) {
			String server = servers.get(i);
			// A server that cannot be reached is skipped without being measured.
			if (connectTo(server)) {
				int latency = mClient.getLatency();
				if (latency < bestLatency) {
					best = server;
					bestLatency = latency;
				}
				mClient.disconnect();
				try {
					waitForTransientStateToEnd(ConnectionState.DISCONNECTING, STATE_TIMEOUT_MS);
				} catch (TimeoutException e) {
					// A stuck disconnect aborts the whole search, dropping any best found so far.
					return null;
				}
			}
		}
		return best;
	}

	private boolean connectTo(String server) {
		mClient.connect(server);
		try {
			waitForTransientStateToEnd(ConnectionState.CONNECTING, STATE_TIMEOUT_MS);
		} catch (TimeoutException e) {
			return false;
		}
		// A connect that settles in any other state counts as a failure.
		return mClient.getConnectionState() == ConnectionState.CONNECTED;
	}
}
