package com.norrolio.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import LorlaTro.GameHarness;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.NetworkSprite;

import com.norrolio.networking.flows.StartRandomGameFlow;
import com.norrolio.networking.game.DeveloperEventListener;
import com.norrolio.networking.game.Networking;
import com.norrolio.networking.game.NetworkUpdatable;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.networking.photon.PhotonNetworkingProvider;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.scripting.AndroidScriptIgnition;
import com.norrolio.support.MemorySupport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Multiplayer through the scripts' networking table, on the native library's local game server,
 * in the started game. The game's client is the one Networking keeps, pumped by the game's tick;
 * the other players are further clients over their own providers, pumped by the test after each
 * tick. The native library loads under one class loader per process, so this class shares the
 * started game's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetworkingFlowsTest {

	private static final FlowFinishedListener NO_LISTENER = () -> { };

	/**
	 * A sprite type no rule acts on.
	 */
	private static final int OBJECT_TYPE = 323;

	private AndroidScriptIgnition mIgnition;
	private final List<GameNetworkClient> mOtherPlayers = new CopyOnWriteArrayList<GameNetworkClient>();

	@Before
	public void setUp() {
		GameHarness.start();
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
	}

	/**
	 * An object a script registers with its state sync on shows with the other player as a shadow
	 * of its network type, which follows its moves the view delay behind, until
	 * destroyPlayerObjects of that player, which also drops its states still behind the delay. The
	 * other player sends each event it gets back to the room as its own, so the game is also on the
	 * other side: it gets its object's states, and a script's event, back from the other player.
	 */
	@Test
	public void syncedObjectIsShadowedWithTheOtherPlayerUntilItsObjectsAreDestroyed() throws Exception {
		mIgnition.execute("net.connect(false)\n"
				+ "net.startRandomGame(2, {'mode'}, {2})", "=random");
		awaitSeen("ConnectToOptimalServer:true,StartRandomGame:true");
		List<String> otherEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient other = connectedRelay();
		new StartRandomGameFlow(other, 2, mode(2), NO_LISTENER, eventsListener(otherEvents)).start();
		awaitEvent(otherEvents, "131075:true");
		int otherNumber = other.getCurrentlyJoinedRoomState().getMyPlayerNumber();
		mIgnition.execute("net.sendEventInternal(7, {'score'}, {'42'})", "=send");
		awaitSeen("ConnectToOptimalServer:true,StartRandomGame:true,7:42");

		final BasicSprite object = GameHarness.spawn(OBJECT_TYPE, 100, 100);
		int objectId = object.myUID;
		mIgnition.execute("net.registerNetworkObject(" + objectId + ", " + OBJECT_TYPE + ")\n"
				+ "net.enableStateSync(" + objectId + ", " + (NetworkSprite.FIELD_POSITION | NetworkSprite.FIELD_ANIMATION
				| NetworkSprite.FIELD_VISIBILITY) + ")", "=register");
		pumpUntil(() -> !shadows().isEmpty());
		final BasicSprite shadow = shadows().get(0);
		int shadowId = shadow.myUID;
		assertEquals(1, shadows().size());
		assertEquals(otherNumber, shadow.myNetworkSprite.getOwnerPlayerNumber());
		assertEquals(OBJECT_TYPE, shadow.myGroups[0]);
		assertEquals("true", lua("net.isShadow(" + shadowId + ")"));
		assertEquals("false", lua("net.isShadow(" + objectId + ")"));
		assertEquals(x(object), x(shadow));

		Actions.move(object, 50 * GameHarness.UNIT, 0);
		Actions.setVisibility(object, false);
		pumpUntil(() -> x(shadow) == x(object) && !shadow.myPhysicalSprite.IsVisible);

		mIgnition.execute("net.setNetworkViewDelay(500)", "=delay");
		Actions.move(object, 50 * GameHarness.UNIT, 0);
		for (int i = 0; i < 10; i++) {
			pump();
		}
		assertNotEquals(x(object), x(shadow));
		pumpUntil(() -> x(shadow) == x(object));

		// The states the other player sent before it left still wait behind the delay.
		other.leaveRoom();
		for (int i = 0; i < 5; i++) {
			pump();
		}
		assertEquals("false", lua("net.destroyPlayerObjects(" + (otherNumber + 1) + ")"));
		assertEquals("true", lua("net.destroyPlayerObjects(" + otherNumber + ")"));
		for (int i = 0; i < 40; i++) {
			pump();
		}
		assertNull(GameManager.getInstance().findSprite(shadowId));
		assertTrue(shadows().isEmpty());
		assertNotNull(GameManager.getInstance().findSprite(objectId));
		int myNumber = Networking.getNetworkManager().getCurrentlyJoinedRoomState().getMyPlayerNumber();
		assertEquals("true", lua("net.destroyPlayerObjects(" + myNumber + ")"));
		pump();
		assertNull(GameManager.getInstance().findSprite(objectId));
		assertTrue(shadows().isEmpty());
	}

	@Test
	public void randomGameIsJoinedUntilTheHostStartsIt() throws Exception {
		mIgnition.execute("net.connect(false)\n"
				+ "net.startRandomGame(2, {'mode'}, {1})", "=random");
		awaitSeen("ConnectToOptimalServer:true,StartRandomGame:true");
		assertEquals("1", lua("net.getNumberOfPlayersInRoom()"));

		List<String> secondEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient second = connectedPlayer();
		new StartRandomGameFlow(second, 2, mode(1), NO_LISTENER, eventsListener(secondEvents)).start();
		awaitEvent(secondEvents, "131075:true");
		assertEquals("2", lua("net.getNumberOfPlayersInRoom()"));

		// Once the game started, a third player gets a room of its own.
		second.leaveRoom();
		mIgnition.execute("net.startGame()", "=startGame");
		List<String> thirdEvents = new CopyOnWriteArrayList<String>();
		GameNetworkClient third = connectedPlayer();
		new StartRandomGameFlow(third, 2, mode(1), NO_LISTENER, eventsListener(thirdEvents)).start();
		awaitEvent(thirdEvents, "131075:true");
		assertEquals("1", lua("net.getNumberOfPlayersInRoom()"));
		assertEquals(1, third.getCurrentlyJoinedRoomState().getAllPlayerNumbers().length);
	}

	private GameNetworkClient connectedPlayer() throws Exception {
		return connect(new GameNetworkClient(newProvider(), new NetworkUpdatable()));
	}

	/**
	 * A player that sends each event it gets back to the room as its own.
	 */
	private GameNetworkClient connectedRelay() throws Exception {
		final PhotonNetworkingProvider provider = newProvider();
		return connect(new GameNetworkClient(provider, new NetworkUpdatable()) {
			@Override
			public void onEvent(int playerNumber, int code, byte[] data) {
				provider.send(0, data, data.length, false, 0);
			}
		});
	}

	private static PhotonNetworkingProvider newProvider() {
		PhotonNetworkingProvider provider = new PhotonNetworkingProvider();
		provider.setConfiguration(new PhotonConfiguration());
		return provider;
	}

	private GameNetworkClient connect(final GameNetworkClient player) throws Exception {
		mOtherPlayers.add(player);
		player.connect(PhotonConfiguration.PHOTON_AVAILABLE_SERVERS.get(0));
		pumpUntil(() -> player.getConnectionState() == ConnectionState.CONNECTED);
		return player;
	}

	/**
	 * The shadows of other players' objects in the game.
	 */
	private static List<BasicSprite> shadows() {
		List<BasicSprite> shadows = new ArrayList<BasicSprite>();
		for (BasicSpriteLinkIterator it = GameManager.getInstance().myUpdateVector.linkIterator(); it.hasNext();) {
			BasicSprite sprite = it.next();
			if (sprite.myNetworkSprite != null && !sprite.myNetworkSprite.isLocallyOwned()) {
				shadows.add(sprite);
			}
		}
		return shadows;
	}

	private static int x(BasicSprite sprite) {
		return sprite.myPhysicalSprite.getLogicalX();
	}

	/**
	 * The results of another player's flows, as "id:success".
	 */
	private static DeveloperEventListener eventsListener(final List<String> events) {
		return (eventId, data) -> events.add(eventId + ":" + data.get("Success"));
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

	private void pumpUntil(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > deadline) {
				fail("timed out; scripts saw " + lua("table.concat(seen, ',')"));
			}
			pump();
		}
	}

	/**
	 * A game tick, which pumps the game's client and runs the deferred script callbacks, then the
	 * other players.
	 */
	private void pump() throws InterruptedException {
		GameHarness.tick(16);
		for (GameNetworkClient player : mOtherPlayers) {
			player.update();
		}
		Thread.sleep(10);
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
