package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.NotificationClickedEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.google.ads.AdView;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformGameVersion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import norrolio.common.services.account.IAccountService;
import norrolio.common.services.account.LocalAccountService;
import norrolio.gameconsole.activities.GamePageActivity;
import norrolio.gameconsole.views.impl.Catalog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import platforms.Android.AndroidPromotionsManager;
import platforms.Android.GameApplication;

/**
 * Notifications, analytics, the version check, the SDK's services and links out of the game, as
 * the rules of the started game ask for them (J37 to J41).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformServicesJobsTest {
	private static final int UNIT = GameHarness.UNIT;

	private Application application;

	@Before
	public void enterAnEmptyRoom() {
		GameHarness.start();
		GameHarness.enterRoom(5);
		application = RuntimeEnvironment.getApplication();
		while (shadowOf(application).getNextStartedActivity() != null) {
		}
	}

	/**
	 * J37: a notification the rules set is an alarm; when it goes off it is shown, and its tap
	 * brings the game back with the notification queued for the game; a removed one has no alarm.
	 */
	@Test
	public void notificationAlarmShowsItAndItsTapReachesTheGame() {
		final ShadowAlarmManager alarms = shadowOf((AlarmManager) application.getSystemService(Context.ALARM_SERVICE));
		final long now = System.currentTimeMillis();
		Actions.setNotification("come_back", "Come back", "Your game waits", true, 3600000L, null);
		final ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertTrue(alarm.getTriggerAtMs() >= now + 3600000L);

		alarms.fireAlarm(alarm);
		shadowOf(Looper.getMainLooper()).idle();
		final Notification shown = shadowOf((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification("come_back", 1);
		final Intent tap = shadowOf(shown.contentIntent).getSavedIntent();

		final NotificationClickedEventHandler original = BasicCanvas.myNotificationClickedEventHandler;
		final List<String> clicked = new ArrayList<String>();
		BasicCanvas.myNotificationClickedEventHandler = new NotificationClickedEventHandler() {
			@Override
			public void addToQueue(Notification notification) {
				clicked.add(notification.getName());
				super.addToQueue(notification);
			}
		};
		try {
			GameHarness.controller().newIntent(tap);
		} finally {
			BasicCanvas.myNotificationClickedEventHandler = original;
		}
		assertEquals("come_back", clicked.get(0));

		Actions.setNotification("daily", "Come back", "Your game waits", false, 60000L, null);
		Actions.removeNotification("daily");
		assertNull(alarms.peekNextScheduledAlarm());
	}

	/**
	 * J38: entering a room reports its page view, numbered from the first game room.
	 */
	@Test
	public void roomEntryReportsItsPageView() {
		GameHarness.enterRoom(7);
		GameHarness.awaitPageView("/room/5");
	}

	/**
	 * J39: the version sync records a newer version the account service names, and whether the
	 * update is mandatory; once the account service names the installed version, it is the latest.
	 */
	@Test
	public void versionSyncRecordsWhetherTheGameIsTheLatest() {
		final PlatformGameVersion version = Platform.getFactory().getGameVersion();
		final IAccountService.Version newer = new IAccountService.Version();
		newer.major = GameApplication.sVersionMajor + 1;
		final IAccountService.Version installed = new IAccountService.Version();
		installed.major = GameApplication.sVersionMajor;
		installed.minor = GameApplication.sVersionMinor;
		installed.build = GameApplication.sVersionBuild;
		try {
			LocalAccountService.setLatestGameVersion(newer, true);
			Actions.syncGameVersion();
			GameHarness.tickUntil(() -> !version.getIsLatestVersion());
			assertTrue(version.getIsUpdateMandatory());

			LocalAccountService.setLatestGameVersion(installed, false);
			Actions.syncGameVersion();
			GameHarness.tickUntil(() -> version.getIsLatestVersion());
			assertFalse(version.getIsUpdateMandatory());
		} finally {
			LocalAccountService.setLatestGameVersion(null, false);
		}
	}

	/**
	 * J40: badges unlock through the SDK's account service, the best score of a leaderboard is
	 * kept, and with no signed-in user the level is unknown (-1).
	 */
	@Test
	public void badgesAndScoresGoThroughTheServices() {
		assertFalse(Actions.isBadgeUnlocked("first_win"));
		Actions.unlockBadge("first_win");
		assertTrue(Actions.isBadgeUnlocked("first_win"));
		assertFalse(Actions.isBadgeEnabled("first_win"));

		Actions.submitScore(12 * UNIT, 2 * UNIT);
		Actions.submitScore(7 * UNIT, 2 * UNIT);
		assertEquals(12 * UNIT, Actions.getHighscore(2 * UNIT));
		assertEquals(-UNIT, Actions.playscapeUserLevel());
	}

	/**
	 * J40: the overlay opens the SDK's game page over the game and takes the banner away until the
	 * page closes; more games opens the SDK's catalog.
	 */
	@Test
	public void overlayHidesTheBannerUntilItClosesAndMoreGamesOpensTheCatalog() {
		Actions.showBanner(18, null);
		shadowOf(Looper.getMainLooper()).idle();
		final AdView banner = GameHarness.banner();

		assertTrue(Actions.displayPlayscapeOverlay());
		final Intent page = shadowOf(application).getNextStartedActivity();
		assertEquals(GamePageActivity.class.getName(), page.getComponent().getClassName());
		final ActivityController<GamePageActivity> overlay = Robolectric.buildActivity(GamePageActivity.class, page).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Platform.getFactory().getOverlayManager().isDisplayingOverlay());
		assertEquals(View.GONE, banner.getVisibility());

		overlay.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(Platform.getFactory().getOverlayManager().isDisplayingOverlay());
		assertEquals(View.VISIBLE, banner.getVisibility());

		Actions.openMoreGames();
		final Intent catalog = shadowOf(application).getNextStartedActivity();
		assertEquals(Catalog.class.getName(), catalog.getComponent().getClassName());
		assertEquals("launchEvent_moreGames", catalog.getStringExtra("norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY"));
	}

	/**
	 * J41: a promotion sprite takes the banner of a campaign the SDK synced, and its touch opens
	 * the campaign's store link with the game as referrer; another game is launched once installed.
	 */
	@Test
	public void promotionOpensItsCampaignAndAnInstalledGameLaunches() throws Exception {
		final File promotions = new File(application.getFilesDir(), "promotions");
		promotions.mkdirs();
		final FileWriter campaigns = new FileWriter(new File(promotions, "campaigns.json"));
		campaigns.write("{\"campaigns\":[{\"id\":\"3\",\"url\":\"market://details?id=com.other.game\",\"banner\":\"3.png\"}]}");
		campaigns.close();
		final Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.MAGENTA);
		final FileOutputStream png = new FileOutputStream(new File(promotions, "3.png"));
		picture.compress(Bitmap.CompressFormat.PNG, 100, png);
		png.close();
		// As the next start reads what the SDK's promotions sync left.
		AndroidPromotionsManager.init(application);

		final BasicSprite promo = GameHarness.spawn(596, 400, 240);
		GameHarness.tick(0);
		Actions.setCrossPromotionSkin(promo);
		assertEquals(3, promo.UserAux);
		assertTrue(Indicators.getSpriteAnimationId(promo) >= 31659);
		GameHarness.tap(404, 244);
		final Intent store = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertTrue(store.getDataString().startsWith("market://details?id=com.other.game&referrer=utm_source%3D" + application.getPackageName()));

		Actions.launchGame("com.other.game", "com.other.game.amazon", "000");
		assertNull(shadowOf(application).getNextStartedActivity());
		final ComponentName main = new ComponentName("com.other.game", "com.other.game.Main");
		shadowOf(application.getPackageManager()).addActivityIfNotPresent(main);
		final IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(application.getPackageManager()).addIntentFilterForActivity(main, launcher);
		Actions.launchGame("com.other.game", "com.other.game.amazon", "000");
		assertEquals(main, shadowOf(application).getNextStartedActivity().getComponent());
		GameHarness.awaitPageView("launched_game/com.other.game");
	}
}
