package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The player's input as the device delivers it: touches on the screen, the back and menu keys to
 * the activity, and tilts from the accelerometer, each reaching the game's rules on the next tick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputJobsTest {

	/**
	 * A finger on the laid-out screen goes through the surface to the touched sprite's rules: a
	 * tap on a group 280 sprite armed by NumProp[172] switches it to animation 42.
	 */
	@Test
	public void touchOnTheScreenReachesTheTouchedSprite() {
		// Only a laid-out surface has the size touches are mapped with; there the program starts
		// its game thread, whose part the test then plays.
		GameHarness.launchOnScreen();
		GameHarness.stopGameThread();
		GameHarness.enterRoom(5);
		final BasicSprite button = GameHarness.spawn(280, 400, 240);
		button.NumProp[172] = 2880;

		final long now = SystemClock.uptimeMillis();
		final MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, GameHarness.toInternalX(424), GameHarness.toInternalY(264), 0);
		GameHarness.controller().get().dispatchTouchEvent(down);
		GameHarness.tick(0);
		assertEquals(42, Indicators.getSpriteAnimationId(button));
	}

	/**
	 * Back in the game goes to the back button rules: the open group 282 dialog closes.
	 */
	@Test
	public void backKeyInTheGameClosesTheOpenDialog() {
		GameHarness.start();
		GameHarness.enterRoom(5);
		final BasicSprite dialog = GameHarness.spawn(282, 400, 240);
		Variables.global_intVolatile[190] = dialog.NumProp[6];
		Variables.global_intVolatile[233] = 0;
		GameHarness.tick(0);
		assertTrue(GameHarness.inGroup(282, dialog));

		press(KeyEvent.KEYCODE_BACK);
		GameHarness.tick(0);
		assertFalse(GameHarness.inGroup(282, dialog));
	}

	/**
	 * The menu key opens the in-game menu over the room.
	 */
	@Test
	public void menuKeyOpensTheInGameMenu() {
		final BasicCanvas canvas = GameHarness.start();
		GameHarness.enterRoom(5);
		assertFalse(canvas.isIngameMenuVisible());

		press(KeyEvent.KEYCODE_MENU);
		GameHarness.tick(16);
		assertTrue(canvas.isIngameMenuVisible());
	}

	/**
	 * Tilting the device reaches the tilt rule as the tilt begins: the group 455 sprite plays its
	 * animation 9.
	 */
	@Test
	public void tiltStartsTheTiltRule() {
		final SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		GameHarness.start();
		GameHarness.enterRoom(5);
		final BasicSprite tilted = GameHarness.spawn(455, 400, 240);
		GameHarness.tick(16);
		assertNotEquals(9, Indicators.getSpriteAnimationId(tilted));

		// The right side down by about 24 degrees.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { -4f, 0f, 9f }).setTimestamp(System.nanoTime()).build());
		GameHarness.tick(16);
		assertEquals(9, Indicators.getSpriteAnimationId(tilted));
	}

	/**
	 * A key pressed and released on the device, as the activity receives it.
	 */
	private static void press(int keyCode) {
		final Activity activity = GameHarness.controller().get();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
}
