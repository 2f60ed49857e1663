package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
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
 * The player's input as the device delivers it: touches on the screen, the keys, and tilts from the
 * accelerometer, each reaching the game's rules on the next tick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InputJobsTest {

	/**
	 * A finger on the laid-out screen goes through the surface to the touched sprite's rules: a
	 * touch on a group 280 sprite armed by NumProp[172] switches it to animation 42, a touch
	 * elsewhere does not. A touch inside a mirrored group 577 tile switches it on (animation 22).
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
		final int idle = Indicators.getSpriteAnimationId(button);

		touch(MotionEvent.ACTION_DOWN, 40, 40);
		touch(MotionEvent.ACTION_UP, 40, 40);
		assertEquals(idle, Indicators.getSpriteAnimationId(button));
		touch(MotionEvent.ACTION_DOWN, 424, 264);
		assertEquals(42, Indicators.getSpriteAnimationId(button));
		touch(MotionEvent.ACTION_UP, 424, 264);

		final BasicSprite tile = GameHarness.spawn(577, 100, 300);
		Actions.setScale(tile, -288000, 288000);
		touch(MotionEvent.ACTION_DOWN, 110, 310);
		assertEquals(22, Indicators.getSpriteAnimationId(tile));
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
	 * Other keys pressed on the device reach the key handler, which holds them in KeyMask from the
	 * next tick; a pause releases them.
	 */
	@Test
	public void otherKeysAreHeldInTheKeyMaskUntilAPause() {
		GameHarness.start();
		GameHarness.enterRoom(5);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		GameHarness.tick(0);
		assertEquals(KeyPressEventHandler.KEY_LEFT, Defines.KeyMask);

		GameHarness.controller().pause();
		assertEquals(0, Defines.KeyMask);
		GameHarness.controller().resume();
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
	 * A finger at whole units on the screen, as the device reports it to the activity, then a
	 * tick.
	 */
	private static void touch(int action, int x, int y) {
		final long now = SystemClock.uptimeMillis();
		GameHarness.controller().get().dispatchTouchEvent(MotionEvent.obtain(now, now, action, GameHarness.toInternalX(x), GameHarness.toInternalY(y), 0));
		GameHarness.tick(0);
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
