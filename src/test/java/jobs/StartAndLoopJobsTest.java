package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.norrolio.platform.Platform;
import com.norrolio.render.gl.AndroidGLCanvas;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.account.LocalAccountService;
import norrolio.common.utils.AndroidUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import platforms.Android.GameApplication;
import platforms.Android.LorlaTro_2;

/**
 * The game's start, its loop, the activity's lifecycle, the SDK's start and the exit, each from
 * the program as Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndLoopJobsTest {
	/**
	 * Before any activity, the application has loaded the game's data and handed the SDK the
	 * settings it read from the manifest and the string resources; the offer wall is ready.
	 */
	@Test
	public void applicationStartLoadsTheDataAndConfiguresTheSdk() {
		final GameApplication app = (GameApplication) RuntimeEnvironment.getApplication();
		assertTrue(Variables.myArraysLoaded);
		assertEquals(1, GameApplication.sVersionMajor);
		final PlayscapeSdk.Settings settings = PlayscapeSdk.getSettings();
		assertEquals(AndroidUtils.getResStringByName(app, "RemoteVariablesGameId"), settings.gameId);
		assertEquals(AndroidUtils.OriginMode.GooglePlay, settings.originMode);
		assertNotNull(settings.promotionsBannersCallback);
		assertNotNull(app.getOfferwallManager());
	}

	/**
	 * The laid-out surface starts the game thread, which goes through the loading room to room 2;
	 * its first frame dismisses the loading dialog. The surface shows each frame: the room's back
	 * colour and, over it, the sprites.
	 */
	@Test
	public void launchRunsTheGameThreadToTheFirstFrame() {
		final BasicCanvas canvas = GameHarness.launchOnScreen();
		GameHarness.stopGameThread();

		assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		GameHarness.spawn(163, 400, 240);
		GameHarness.tick(0);
		final AndroidGLCanvas surface = GameHarness.surface();
		final Bitmap shown = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
		surface.draw(new Canvas(shown));
		assertEquals(0xFF000000 | canvas.myCurrentBackColor, shown.getPixel(10, 10));
		assertNotEquals(0xFF000000 | canvas.myCurrentBackColor, shown.getPixel(surface.getWidth() * 424 / 800, surface.getHeight() * 264 / 480));
	}

	/**
	 * A pause parks the game thread and stops the accelerometer, and the notification tags are
	 * stored for the SDK; a resume while the window has no focus waits for the focus, then the
	 * thread runs on and the accelerometer is read again.
	 */
	@Test
	public void pauseParksTheGameUntilTheResumeWithFocus() {
		final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		final ShadowSensorManager sensors = shadowOf(sensorManager);
		sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final SensorEventListener accelerometer = (SensorEventListener) Platform.getFactory().getAccelerometer();
		final BasicCanvas canvas = GameHarness.launchOnScreen();
		try {
			assertTrue(sensors.hasListener(accelerometer));

			GameHarness.controller().pause();
			assertFalse(sensors.hasListener(accelerometer));
			assertEquals(LorlaTro_2.getNotificationVariablesMap().keySet(), PlayscapeSdk.getAppPref().getStringSet("CUSTOM_TAGS_KEYS"));
			GameHarness.controller().windowFocusChanged(false).resume();
			assertFalse(sensors.hasListener(accelerometer));
			// A frame under way when the pause came may still end; then the thread waits.
			GameHarness.idleUntil(() -> GameHarness.gameThread().getState() == Thread.State.WAITING);
			assertEquals(0, framesIn(canvas, 300));

			GameHarness.controller().windowFocusChanged(true);
			assertTrue(sensors.hasListener(accelerometer));
			final int parked = canvas.myLogicalIterationsInLevel;
			GameHarness.idleUntil(() -> canvas.myLogicalIterationsInLevel > parked);
		} finally {
			GameHarness.stopGameThread();
		}
	}

	/**
	 * After an exit the next launch is a new game start: the launcher activity starts the SDK
	 * again, and its success syncs the game version and lets the engine run at full speed. The new
	 * game thread goes through the loading room to room 2, without the sprites of the room the
	 * player left.
	 */
	@Test
	public void relaunchStartsTheSdkAndShowsItsSuccess() {
		GameHarness.start();
		GameHarness.enterRoom(5);
		final BasicSprite left = GameHarness.spawn(10, 100, 100);
		final IAccountService.Version newer = new IAccountService.Version();
		newer.major = GameApplication.sVersionMajor + 1;
		LocalAccountService.setLatestGameVersion(newer, false);
		try {
			final BasicCanvas canvas = GameHarness.launchOnScreen();
			GameHarness.idleUntil(() -> !Platform.getFactory().getGameVersion().getIsLatestVersion());
			GameHarness.stopGameThread();
			assertFalse(AbstractCanvas.SlowDownEngine);
			assertEquals(2, canvas.myCurrentLevel);
			assertFalse(GameHarness.inGroup(10, left));
		} finally {
			LocalAccountService.setLatestGameVersion(null, false);
		}
	}

	/**
	 * The game thread's frames in the given time.
	 */
	private static int framesIn(BasicCanvas canvas, long ms) {
		final int start = canvas.myLogicalIterationsInLevel;
		final long end = System.currentTimeMillis() + ms;
		GameHarness.idleUntil(() -> System.currentTimeMillis() > end);
		return canvas.myLogicalIterationsInLevel - start;
	}
}
