package com.norrolio.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.PlayServicesHost;
import com.norrolio.networking.flows.InvitationId;
import com.norrolio.networking.flows.JoinGameFromInvitationFlow;
import com.norrolio.networking.flows.StartRandomGameFlow;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.game.Networking;
import com.norrolio.networking.game.NetworkUpdatable;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.networking.photon.PhotonNetworkingProvider;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.scripting.AndroidScriptIgnition;
import com.norrolio.support.MemorySupport;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import platforms.Android.AndroidSocialNetworkManager;

/**
 * Multiplayer through the scripts' networking table, on the native library's local game server.
 * The game's client is the one Networking keeps; the other players are further clients over
 * their own providers, pumped by the test as the game loop pumps the game's. The native library
 * loads under one class loader per process, so this class shares the started game's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkingFlowsTest {

	private static final FlowFinishedListener NO_LISTENER = () -> { };

	private AndroidScriptIgnition mIgnition;
	private AndroidSocialNetworkManager mManager;
	private final List<GameNetworkClient> mOtherPlayers = new CopyOnWriteArrayList<GameNetworkClient>();

	@Before
	public void setUp() {
		PlayServicesHost.reset();
		mManager = (AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager();
		mIgnition = ((PlatformFactory) Platform.getFactory()).getScriptIgnition();
		mIgnition.init();
		mIgnition.execute("net = require('engine.networkingInternal')\n"
				+ "seen = {}\n"
				+ "function onNetEvent(id, data)\n"
				+ "  if data.Flow then seen[#seen + 1] = data.Flow .. ':' .. data.Success\n"
				+ "  else seen[#seen + 1] = id .. ':' .. tostring(data.score) end\n"
				+ "end\n"
				+ "net.registerEventCallback('onNetEvent')", "=setup");
	}

	@After
	public void tearDown() throws Exception {
		for (GameNetworkClient player : mOtherPlayers) {
			player.disconnect();
			player.update();
		}
		mIgnition.execute("net.disconnect()", "=teardown");
		pumpUntil(() -> Networking.getNetworkManager().getConnectionState() == ConnectionState.DISCONNECTED);
		if (mManager.isLoggedIn(3)) {
			mManager.logout();
			mManager.onStop();
		}
	}

	@Test
	public void gameWithFriendsIsJoinedFromTheInvitationAndEventsReachEveryPlayer() throws Exception {
		PlayServicesHost.addFriend("g-pal", "Pal", "Lee", null, 10);
		mManager.onCreate(null, Robolectric.buildActivity(Activity.class).setup().get());
		mManager.onStart();
		mManager.login(2, false);
		pumpUntil(() -> mManager.isLoggedIn(2) && mManager.friendIdBySocialId("g-pal") >= 0);
		int friendId = mManager.friendIdBySocialId("g-pal");

		mIgnition.execute("net.connect(false)\n"
				+ "net.startGameWithFriends(5, 'Play with me', {" + friendId + "}, 4, {'level'}, {3})", "=start");
		awaitSeen("ConnectToOptimalServer:true,StartGameWithFriends:true");
		assertEquals(ConnectionState.JOINED, Networking.getNetworkManager().getConnectionState());
		assertEquals("true", lua("net.amITheHost()"));

		// The invitation goes to the friend through the social network manager.
		pumpUntil(() -> !PlayServicesHost.getSentMessages().isEmpty());
		assertEquals("g-pal", PlayServicesHost.getSentMessageRecipients().get(0));
		ByteBuffer invitation = ByteBuffer.wrap(PlayServicesHost.getSentMessages().get(0));
		InvitationId invitationId = new InvitationId(invitation.getInt(), invitation.getInt(), invitation.getInt());
		assertEquals(5, invitation.getInt());

		List<String> friendEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient friend = newPlayer(eventsListener(friendEvents));
		new JoinGameFromInvitationFlow(friend, invitationId, NO_LISTENER, eventsListener(friendEvents)).start();
		awaitEvent(friendEvents, "131074:true");
		assertEquals(ConnectionState.JOINED, friend.getConnectionState());
		assertEquals("2", lua("net.getNumberOfPlayersInRoom()"));
		assertEquals("true", lua("net.amITheHost()"));

		mIgnition.execute("net.sendEventInternal(7, {'score'}, {'42'})", "=send");
		awaitSeen("ConnectToOptimalServer:true,StartGameWithFriends:true,7:42");
		awaitEvent(friendEvents, "7:42");
	}

	@Test
	public void randomGameIsJoinedUntilTheHostStartsIt() throws Exception {
		mIgnition.execute("net.connect(false)\n"
				+ "net.startRandomGame(2, {'mode'}, {1})", "=random");
		awaitSeen("ConnectToOptimalServer:true,StartRandomGame:true");
		assertEquals("1", lua("net.getNumberOfPlayersInRoom()"));

		List<String> secondEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient second = connectedPlayer(secondEvents);
		new StartRandomGameFlow(second, 2, mode(1), NO_LISTENER, eventsListener(secondEvents)).start();
		awaitEvent(secondEvents, "131075:true");
		assertEquals("2", lua("net.getNumberOfPlayersInRoom()"));

		// Once the game started, a third player gets a room of its own.
		second.leaveRoom();
		mIgnition.execute("net.startGame()", "=startGame");
		List<String> thirdEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient third = connectedPlayer(thirdEvents);
		new StartRandomGameFlow(third, 2, mode(1), NO_LISTENER, eventsListener(thirdEvents)).start();
		awaitEvent(thirdEvents, "131075:true");
		assertEquals("1", lua("net.getNumberOfPlayersInRoom()"));
		assertEquals(1, third.getCurrentlyJoinedRoomState().getAllPlayerNumbers().length);
	}

	private GameNetworkClient newPlayer(DeveloperEventListener listener) {
		PhotonNetworkingProvider provider = new PhotonNetworkingProvider();
		provider.setConfiguration(new PhotonConfiguration());
		NetworkUpdatable updatable = new NetworkUpdatable();
		updatable.setDeveloperEventListener(listener);
		GameNetworkClient player = new GameNetworkClient(provider, updatable);
		mOtherPlayers.add(player);
		return player;
	}

	private GameNetworkClient connectedPlayer(List<String> events) throws Exception {
		final GameNetworkClient player = newPlayer(eventsListener(events));
		player.connect(PhotonConfiguration.PHOTON_AVAILABLE_SERVERS.get(0));
		pumpUntil(() -> player.getConnectionState() == ConnectionState.CONNECTED);
		return player;
	}

	/**
	 * The other players' developer events (their flows' results and the room's events) as
	 * "id:success" or "id:score".
	 */
	private static DeveloperEventListener eventsListener(final List<String> events) {
		return (eventId, data) -> events.add(eventId + ":" + (data.get("Flow") != null ? data.get("Success") : data.get("score")));
	}

	private static StringIntMap mode(int mode) {
		StringIntMap properties = new StringIntMap(MemorySupport.StringMemory);
		properties.put("mode", mode);
		return properties;
	}

	private void awaitSeen(final String expected) throws Exception {
		pumpUntil(() -> expected.equals(lua("table.concat(seen, ',')")));
	}

	private void awaitEvent(final List<String> events, final String expected) throws Exception {
		pumpUntil(() -> events.contains(expected));
	}

	/**
	 * Ticks the game's network updatable and the deferred script callbacks, as the game loop
	 * does, and pumps the other players.
	 */
	private void pumpUntil(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out; scripts saw " + lua("table.concat(seen, ',')"));
			}
			Networking.getNetworkUpdatable().update(16);
			for (GameNetworkClient player : mOtherPlayers) {
				player.update();
			}
			mIgnition.executePendingDeferredCallbacks();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/**
	 * The value of a Lua expression, as a script raising it would show it.
	 */
	private String lua(String expression) {
		try {
			mIgnition.execute("error('<<' .. tostring(" + expression + ") .. '>>', true)", "=probe");
		} catch (RuntimeException e) {
			String message = e.getMessage();
			return message.substring(message.indexOf("<<") + 2, message.lastIndexOf(">>"));
		}
		fail("the probe raised nothing");
		return null;
	}
}
