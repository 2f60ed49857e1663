package com.norrolio.networking.flows;

import android.util.Log;

import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.FlowFinishedListener;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.RoomCreationParameters;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.support.MemorySupport;

import java.util.Random;

/**
 * A series of network requests, each waiting for the one before. The flow runs on its own
 * thread, since its waits block; when it ends, the developer event listener hears its result
 * under the flow's event id, and then the flow finished listener.
 */
public abstract class NetworkFlow {

	public static class TimeoutException extends Exception {
		public TimeoutException(String message) {
			super(message);
		}
	}

	protected static final int STATE_TIMEOUT_MS = 5000;

	private static final String TAG = "NetworkFlow";
	private static final int POLL_INTERVAL_MS = 10;
	private static final Random sRandom = new Random();

	private final String mName;
	protected GameNetworkClient mClient;
	private final FlowFinishedListener mFlowFinishedListener;
	private final DeveloperEventListener mDeveloperEventListener;
	private final int mEventId;

	protected NetworkFlow(String name, GameNetworkClient client, FlowFinishedListener flowFinishedListener,
			DeveloperEventListener developerEventListener, int eventId) {
		mName = name;
		mClient = client;
		mFlowFinishedListener = flowFinishedListener;
		mDeveloperEventListener = developerEventListener;
		mEventId = eventId;
	}

	/**
	 * @return true when the flow reached its goal.
	 */
	protected abstract boolean executeFlow();

	/**
	 * The event the developer event listener hears holds "Flow", the flow's name, and "Success",
	 * "true" or "false".
	 */
	public void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				try {
					success = executeFlow();
				} catch (RuntimeException e) {
					Log.e(TAG, "Flow " + mName + " failed", e);
				}
				StringStringMap result = new StringStringMap(MemorySupport.StringMemory);
				result.put("Flow", mName);
				result.put("Success", String.valueOf(success));
				mDeveloperEventListener.queueDeveloperEvent(mEventId, result);
				mFlowFinishedListener.onFinishedFlow();
			}
		}, mName).start();
	}

	/**
	 * Waits while the client is in the given state, which a request of the flow has started.
	 */
	protected void waitForTransientStateToEnd(ConnectionState state, int timeoutMs) throws TimeoutException {
		long deadline = System.currentTimeMillis() + timeoutMs;
		while (mClient.getConnectionState() == state) {
			if (System.currentTimeMillis() >= deadline) {
				throw new TimeoutException(mName + ": still " + state + " after " + timeoutMs + " ms");
			}
			try {
				Thread.sleep(POLL_INTERVAL_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new TimeoutException(mName + ": interrupted while " + state);
			}
		}
	}

	/**
	 * Asks to create a room named by a new invitation id on the connected server; the client is
	 * JOINING when this returns.
	 */
	protected InvitationId createRandomNamedRoom(int maxPlayers, boolean visible, StringIntMap properties) {
		if (mClient.getConnectionState() != ConnectionState.CONNECTED) {
			throw new IllegalStateException("Cannot create a room while " + mClient.getConnectionState());
		}
		InvitationId invitationId = new InvitationId(sRandom.nextInt(Integer.MAX_VALUE), sRandom.nextInt(Integer.MAX_VALUE),
				PhotonConfiguration.PHOTON_AVAILABLE_SERVERS.indexOf(mClient.getServer()));
		mClient.createRoom(new RoomCreationParameters(invitationId.getRoomName(), maxPlayers, visible, properties));
		return invitationId;
	}
}
