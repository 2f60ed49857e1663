package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.GameManager;
import LorlaTro.events.SocialRequestReceivedEventHandler;
import LorlaTro.events.SocialRequestReceivedEventHandler.RequestData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.FacebookHost;
import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.norrolio.networking.ConnectionState;
import com.norrolio.networking.GameNetworkClient;
import com.norrolio.networking.game.NetworkUpdatable;
import com.norrolio.networking.game.Networking;
import com.norrolio.networking.photon.PhotonConfiguration;
import com.norrolio.networking.photon.PhotonNetworkingProvider;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.RequestDataQueue;
import com.norrolio.sdk.social.SocialDbAbstract.Filter;
import com.norrolio.sdk.social.SocialDbAbstract.SocialFilteredUsersResultAbstract;
import com.norrolio.support.MutableString;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import platforms.base.SocialNetworkManager;

/**
 * The social, multiplayer and script jobs from the started game: sign-in from the rules and the
 * Play games buttons, the friends database read by scripts, requests opened from a link or checked
 * and sent by scripts, achievements, leaderboard, sharing, games with friends and invitations.
 * Scripts are test assets run by Actions.executeScriptAction; their callbacks come on the game
 * tick. This class loads the game server's native library (through Networking), as
 * NetworkingFlowsTest does in the same sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialJobsTest {
	private static final String REQUEST_DATA = "{\"RequestId\":\"7\",\"Quantity\":\"2\",\"Arg1\":\"11\",\"Arg2\":\"12\",\"Arg3\":\"13\",\"UniqueId\":\"99\"}";

	/**
	 * The action scripts the rules run, and a module they load.
	 */
	private static final String[] SCRIPTS = {
		"actions_gen/friends", "local social = require('engine.social')\n"
				+ "function onFriends(t)\n"
				+ "  local top = social.getFriends(0, 0, 1)[1]\n"
				+ "  social.submitHighscore(t.FB_Count * 1000 + top.SCORE)\n"
				+ "end\n"
				+ "social.loadFriends('onFriends', 0, 0, false, false, 0, 10, 0, 0, -1, true)",
		"actions_gen/pictures", "local picture = require('engine.social').getFriendsImages(0, 0, 1)[1]\n"
				+ "if picture == nil or picture.AnimationId < 0 then error('no picture animation', true) end",
		"actions_gen/answer", "local social = require('engine.social')\n"
				+ "function onRequests(t)\n"
				+ "  for _, r in ipairs(t.requests) do\n"
				+ "    social.sendRequest({ r.FriendId }, r.RequestId, 'Thanks', r.Quantity, r.Arg1, r.Arg2, r.Arg3)\n"
				+ "  end\n"
				+ "end\n"
				+ "function onNoRequests() end\n"
				+ "social.checkRequests('onRequests', 'onNoRequests')",
		"actions_gen/multiplayer", "local social = require('engine.social')\n"
				+ "local net = require('engine.networkingInternal')\n"
				+ "function onFriends() net.connect(false) end\n"
				+ "function onNet(id, data)\n"
				+ "  if data.Flow == 'ConnectToOptimalServer' and data.Success == 'true' then net.loadOnlineFriends('onOnline') end\n"
				+ "end\n"
				+ "function onOnline()\n"
				+ "  local invited = {}\n"
				+ "  for _, f in ipairs(social.getFriends(0, 0, 10)) do\n"
				+ "    if f.ONLINE_STATUS == 2 and f.IS_ME == 0 then invited[#invited + 1] = f.FRIEND_ID end\n"
				+ "  end\n"
				+ "  net.startGameWithFriends(5, 'Play with me', invited, 4, { 'level' }, { 3 })\n"
				+ "end\n"
				+ "net.registerEventCallback('onNet')\n"
				+ "social.loadFriends('onFriends', 0, 0, false, false, 0, 10, 0, 0, -1, true)",
		"actions_gen/tables", "local tables = require('game.tables')\n"
				+ "for _, name in ipairs(tables) do\n"
				+ "  if type(_G[name]) ~= 'table' then error('no table ' .. name, true) end\n"
				+ "end\n"
				+ "if require('engine.networkingInternal') ~= ____internal_networking_engine_____ then error('no networking', true) end",
		"game/tables", "return { '____internal_game_engine_____', '____internal_social_engine_____',"
				+ " '____internal_analytics_____', '____internal_platform_binding_____', '____internal_networking_engine_____' }" };

	private static HttpServer sPictures;

	private SocialNetworkManager mSocial;

	@Before
	public void startTheGameSignedOut() throws IOException {
		GameHarness.start();
		GameHarness.enterRoom(5);
		mSocial = Platform.getFactory().getSocialNetworkManager();
		signOut();
		PlayServicesHost.reset();
		FacebookHost.reset();
		GameHarness.addScripts(SCRIPTS);
	}

	@After
	public void signOut() {
		if (mSocial.isLoggedIn(3)) {
			mSocial.logout();
		}
	}

	/**
	 * J30: a login asked for by the rules signs in to Google Play games; on the next tick the login
	 * panel (group 40) marks the player as connected, clears group 39 and shows the advice sprite,
	 * and the network is stored for the next start.
	 */
	@Test
	public void loginFromTheRulesWelcomesThePlayerOnTheNextTick() {
		loginPanel();
		final BasicSprite oldAdvice = GameHarness.spawn(39, 100, 100);
		Actions.socialNetworkLogin(2, false);
		GameHarness.tickUntil(() -> Variables.global_intCloud[201] == 5760);

		assertFalse(GameHarness.inGroup(39, oldAdvice));
		assertEquals(1, GameHarness.members(546));
		assertEquals(2, ByteBuffer.wrap(Platform.getFactory().getStorage().getProperty("active.social.network")).getLong());
	}

	/**
	 * J33: the achievements button signs in first, and the login shows the achievements; the
	 * sign-in unlocks the badge of an achievement unlocked on the Google side, and a badge the
	 * rules unlock then unlocks its achievement. Signed in, the leaderboard button opens the
	 * leaderboard.
	 */
	@Test
	public void playGamesButtonsShowAchievementsAndLeaderboard() {
		PlayServicesHost.unlockAchievement("badge_gold");
		loginPanel();
		GameHarness.tick(1000);
		press(555, 300, 200);
		GameHarness.tickUntil(() -> Variables.global_intCloud[201] == 5760);

		final IntentForResult achievements = activity().getNextStartedActivityForResult();
		assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, achievements.intent.getAction());
		assertEquals(1, achievements.requestCode);
		assertTrue(Actions.isBadgeUnlocked("badge_gold"));
		Actions.unlockBadge("badge_first_win");
		assertTrue(PlayServicesHost.getUnlockedAchievements().contains("badge_first_win"));

		GameHarness.tick(1000);
		press(556, 500, 200);
		final IntentForResult leaderboard = activity().getNextStartedActivityForResult();
		assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARD, leaderboard.intent.getAction());
		assertEquals(4331, leaderboard.requestCode);
	}

	/**
	 * J31: a script loads the friends after sign-in; the friends land in social_users, the
	 * callback comes on the game tick with the count and submits a score the script computes from
	 * the friends it reads, and the pictures are downloaded for the rules' image check and shown to
	 * scripts as animations.
	 */
	@Test
	public void scriptLoadsFriendsIntoTheDatabaseAndSubmitsAScore() {
		PlayServicesHost.setLocalPlayer("local-player", "Local", "Player", picture());
		PlayServicesHost.addFriend("g-ann", "Ann", "Lee", picture(), 700);
		PlayServicesHost.addFriend("g-bob", "Bob", "Ray", picture(), 300);
		signIn(2);

		Actions.executeScriptAction("friends");
		GameHarness.tickUntil(() -> PlayServicesHost.getSubmittedScore("local-leaderboard") != null);
		assertEquals(Long.valueOf(3700), PlayServicesHost.getSubmittedScore("local-leaderboard"));
		assertEquals(3, socialUsers(2));
		GameHarness.tickUntil(() -> Actions.isSocialImageLoaded(0));
		Actions.executeScriptAction("pictures");
	}

	/**
	 * The friends filter the scripts and rules read through: app users only, by score, with the
	 * player's own row; and the player's row alone, relative to the player.
	 */
	@Test
	public void friendsFilterKeepsAppUsersByScoreAndFindsThePlayer() {
		FacebookHost.addFriend("f-app", "Ann", "Lee", null, true, false, true, 300);
		FacebookHost.addFriend("f-other", "Bob", "Ray", null, false, true, false, 0);
		FacebookHost.addFriend("f-best", "Cid", "Moe", null, true, true, false, 900);
		signIn(1);

		final SocialFilteredUsersResultAbstract appUsers = usersByFilter(new Filter().usersType(Filter.USERS_TYPE_APP_USERS), 3);
		assertEquals("f-best", appUsers.getUsers().get(0).getSocialId());
		assertEquals("f-app", appUsers.getUsers().get(1).getSocialId());
		assertTrue(appUsers.getUsers().get(2).getIsMe());

		final SocialFilteredUsersResultAbstract me = usersByFilter(new Filter().relativeToMe().count(1).startIndex(0), 1);
		assertTrue(me.getUsers().get(0).getIsMe());
	}

	/**
	 * J32: the game opened from a Facebook request link signs in, loads the friends and hands the
	 * friend's request to the request handler; the request is deleted from the network.
	 */
	@Test
	public void requestLinkSignsInAndReachesTheRequestHandler() {
		FacebookHost.addFriend("f-ann", "Ann", "Lee", null, true, false, true, 300);
		FacebookHost.addRequest("req-1", "f-ann", "Join me", REQUEST_DATA);

		GameHarness.controller().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/game?request_ids=req-1")));
		GameHarness.tickUntil(() -> queuedRequest(11) != null);

		final RequestData request = queuedRequest(11);
		assertEquals(7, request.requestId);
		assertEquals(2, request.quantity);
		assertEquals(13, request.arg3);
		assertEquals(mSocial.friendIdBySocialId("f-ann"), request.friendId);
		GameHarness.tickUntil(() -> mSocial.getActiveSocialNetwork().checkRequests().getString("data").equals("[]"));
	}

	/**
	 * J32: a script checks the requests; its callback, on the game tick, answers each request with
	 * one sent back to its sender.
	 */
	@Test
	public void scriptChecksRequestsAndAnswersThem() {
		FacebookHost.addFriend("f-ann", "Ann", "Lee", null, true, false, true, 300);
		FacebookHost.addRequest("req-1", "f-ann", "Join me", REQUEST_DATA);
		signIn(1);
		GameHarness.tickUntil(() -> mSocial.friendIdBySocialId("f-ann") >= 0);

		Actions.executeScriptAction("answer");
		GameHarness.tickUntil(() -> !FacebookHost.getSentRequests().isEmpty());
		final Bundle answer = FacebookHost.getSentRequests().get(0);
		assertEquals("f-ann", answer.getString("to"));
		assertTrue(answer.getString("data"), answer.getString("data").contains("\"Arg1\":\"11\""));
	}

	/**
	 * J34: the rules share a text through Android's chooser, and share a link on Facebook, signing
	 * in first.
	 */
	@Test
	public void rulesShareTextAndPostOnFacebook() {
		Actions.shareText("Score", new MutableString().append("I scored 12"));
		final Intent chooser = activity().getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("I scored 12", send.getStringExtra(Intent.EXTRA_TEXT));

		Actions.socialNetworkShare(1, new MutableString().append("Game"), new MutableString().append("https://example.com/game"),
				new MutableString().append("https://example.com/p.png"), new MutableString().append("Beat me"), false, true);
		GameHarness.tickUntil(() -> !FacebookHost.getPosts().isEmpty());
		assertEquals("Beat me", FacebookHost.getPosts().get(0).getString("message"));
		assertTrue(mSocial.isLoggedIn(1));
	}

	/**
	 * J35: a script, signed in to Play games, connects to the game server, asks which friends are
	 * online and starts a game with them: the room is joined and the invitation goes to the
	 * friend over Play games. The friend is online, its game connected to the server. Each step
	 * runs in a callback on the game tick.
	 */
	@Test
	public void scriptStartsAGameWithTheOnlineFriends() {
		PlayServicesHost.setLocalPlayer("local-player", "Local", "Player", picture());
		PlayServicesHost.addFriend("g-pal", "Pal", "Lee", picture(), 10);
		signIn(2);
		Networking.initializeIfNecessary();
		final PhotonNetworkingProvider palsProvider = new PhotonNetworkingProvider();
		palsProvider.setConfiguration(new PhotonConfiguration());
		final GameNetworkClient pal = new GameNetworkClient(palsProvider, new NetworkUpdatable());
		palsProvider.setPlayerId("g-pal");
		pal.connect(PhotonConfiguration.PHOTON_AVAILABLE_SERVERS.get(0));

		Actions.executeScriptAction("multiplayer");
		GameHarness.tickUntil(() -> !PlayServicesHost.getSentMessageRecipients().isEmpty());
		assertEquals("g-pal", PlayServicesHost.getSentMessageRecipients().get(0));
		assertEquals(ConnectionState.JOINED, Networking.getNetworkManager().getConnectionState());

		pal.disconnect();
		Networking.getNetworkManager().disconnect();
		GameHarness.tickUntil(() -> Networking.getNetworkManager().getConnectionState() == ConnectionState.DISCONNECTED);
	}

	/**
	 * J35: a friend's game invitation over Play games is joined; its message, naming the friend's
	 * room on the game server, reaches the request handler as a request from the friend.
	 */
	@Test
	public void friendsInvitationReachesTheRequestHandler() {
		PlayServicesHost.addFriend("g-pal", "Pal", "Lee", null, 10);
		signIn(2);
		GameHarness.tickUntil(() -> mSocial.friendIdBySocialId("g-pal") >= 0);

		final byte[] sender = "g-pal".getBytes(StandardCharsets.UTF_8);
		PlayServicesHost.receiveInvitation("g-pal", ByteBuffer.allocate(20 + sender.length)
				.putInt(21).putInt(22).putInt(0).putInt(5).putInt(sender.length).put(sender).array());
		GameHarness.tickUntil(() -> queuedRequest(21) != null);
		assertEquals(22, queuedRequest(21).arg2);
		assertEquals(5, queuedRequest(21).requestId);
		assertEquals(mSocial.friendIdBySocialId("g-pal"), queuedRequest(21).friendId);
	}

	/**
	 * J36: an action script run by the rules finds the tables the game registered when it started
	 * its engine, and loads modules from the assets.
	 */
	@Test
	public void actionScriptFindsTheTablesRegisteredAtStart() {
		Actions.executeScriptAction("tables");
	}

	private static ShadowActivity activity() {
		return shadowOf(GameHarness.controller().get());
	}

	/**
	 * The filter's result once the friends update has brought the given number of rows.
	 */
	private SocialFilteredUsersResultAbstract usersByFilter(Filter filter, int count) {
		final SocialFilteredUsersResultAbstract[] result = new SocialFilteredUsersResultAbstract[1];
		GameHarness.tickUntil(() -> {
			mSocial.releaseLastResult();
			mSocial.getUsersByFilter(filter);
			result[0] = mSocial.getLastResult();
			return result[0].getUsers().getSize() == count;
		});
		return result[0];
	}

	private void signIn(int network) {
		Actions.socialNetworkLogin(network, false);
		GameHarness.tickUntil(() -> mSocial.isLoggedIn(network));
	}

	/**
	 * A visible login panel (group 40), after two ticks (the handler sees a result on the tick
	 * after it came) in which a panel takes the login results that earlier tests left waiting,
	 * leaving the player unconnected.
	 */
	private static void loginPanel() {
		Variables.global_intCloud[201] = 5760;
		final BasicSprite stale = GameHarness.spawn(40, 0, 0);
		GameHarness.tick(0);
		GameHarness.tick(0);
		Actions.destroySpriteDrawing(GameManager.getInstance(), stale, true);
		Variables.global_intCloud[201] = 0;
		GameHarness.spawn(40, 40, 40);
	}

	/**
	 * A tap on a new sprite of the type, at units from the top-left of the screen.
	 */
	private static void press(int type, int x, int y) {
		GameHarness.spawn(type, x, y);
		GameHarness.tap(x + 4, y + 4);
	}

	private static long socialUsers(int network) {
		final Application app = RuntimeEnvironment.getApplication();
		final SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("social.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.queryNumEntries(db, "social_users", "social_network_type = ?", new String[] { String.valueOf(network) });
		} finally {
			db.close();
		}
	}

	/**
	 * The request the request handler holds with the first argument, or null; the handler keeps
	 * each request, moving it between its two queues every tick.
	 */
	private static RequestData queuedRequest(int arg1) {
		try {
			for (String name : new String[] { "mDelayedQueue", "mResultsToDispatch" }) {
				final Field field = SocialRequestReceivedEventHandler.class.getDeclaredField(name);
				field.setAccessible(true);
				final RequestDataQueue queue = (RequestDataQueue) field.get(BasicCanvas.mySocialRequestReceivedEventHandler);
				synchronized (queue) {
					for (GenericIterator<RequestData> i = queue.iterator(); i.hasNext();) {
						final RequestData request = i.next();
						if (request.arg1 == arg1) {
							return request;
						}
					}
				}
			}
			return null;
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * A picture's address on a server on this machine, started on first use.
	 */
	private static String picture() {
		if (sPictures == null) {
			try {
				sPictures = pictureServer();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		return "http://localhost:" + sPictures.getAddress().getPort() + "/p.png";
	}

	@AfterClass
	public static void stopPictures() {
		if (sPictures != null) {
			sPictures.stop(0);
			sPictures = null;
		}
	}

	private static HttpServer pictureServer() throws IOException {
		final Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		final ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			try (OutputStream out = exchange.getResponseBody()) {
				png.writeTo(out);
			}
		});
		server.start();
		return server;
	}
}
