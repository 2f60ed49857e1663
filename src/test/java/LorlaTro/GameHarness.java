package LorlaTro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.events.GameManager;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.scripting.ScriptConsts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/**
 * The game as Android starts it, for the tests: Robolectric makes the application from the
 * manifest and the launcher activity, created, started and resumed. The activity is not laid out,
 * so its surface gets no size and starts no game thread: the test plays the game thread's part
 * and runs whole ticks itself. The game is one per process, so a later test finds it where the
 * earlier one left it and only binds the new activity's surface.
 */
public final class GameHarness {
	public static final int UNIT = 2880;

	private static ActivityController<LorlaTro_2> sController;

	private GameHarness() {
	}

	/**
	 * Starts the activity and the game on its surface, as the surface does once it has a size:
	 * BasicCanvas.init, then the game thread's start (the menus' shared parts, the first room),
	 * ticked until the first room is up.
	 */
	public static BasicCanvas start() {
		sController = Robolectric.buildActivity(LorlaTro_2.class).create().start().resume();
		final boolean first = BasicCanvas.Canvas == null;
		BasicCanvas.init(surface());
		if (first) {
			BasicCanvas.Canvas.startNewGame();
			tickUntilRoom(2);
		}
		return BasicCanvas.Canvas;
	}

	/**
	 * Launches the game afresh on a laid-out landscape 800 x 480 screen, as Android shows the
	 * launcher activity. A game already running is first left as the player leaves it; the harness,
	 * which plays its game thread, then runs the thread's body, which ends at once since the exit
	 * is asked. So this launch is a new game start with its loading dialog. Once its surface has a
	 * size, the program starts a new game thread, which runs through the loading room until room 2
	 * is up and its first frame has dismissed the dialog. The thread still runs when this returns:
	 * stopGameThread ends it.
	 */
	public static BasicCanvas launchOnScreen() {
		final BasicCanvas running = BasicCanvas.Canvas;
		if (running != null) {
			Actions.exitGame();
			running.run();
		}
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land-mdpi");
		sController = Robolectric.buildActivity(LorlaTro_2.class).setup();
		final Dialog loading = ShadowDialog.getLatestDialog();
		idleUntil(() -> !loading.isShowing() && BasicCanvas.Canvas.myCurrentLevel == 2);
		return BasicCanvas.Canvas;
	}

	/**
	 * Stops the game thread as a host stops a thread, with an interrupt, on which it returns from
	 * its wait between frames (an interrupt that comes during a frame may be lost, so it is sent
	 * until the thread ends). The game goes on where it was, and the harness plays the thread's
	 * part again.
	 */
	public static void stopGameThread() {
		final Thread thread = gameThread();
		idleUntil(() -> {
			thread.interrupt();
			return !thread.isAlive();
		});
	}

	public static Thread gameThread() {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().equals("Game")) {
				return thread;
			}
		}
		throw new AssertionError("no game thread");
	}

	/**
	 * Lets the other threads (the game thread, the stand-ins') run, the main looper doing what
	 * they post, until the condition holds; fails after 20 s.
	 */
	public static void idleUntil(BooleanSupplier condition) {
		final long end = System.currentTimeMillis() + 20000;
		do {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		} while (!condition.getAsBoolean());
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static ActivityController<LorlaTro_2> controller() {
		return sController;
	}

	/**
	 * The game's drawing surface, as LorlaTro_2 put it into its container.
	 */
	public static AndroidGLCanvas surface() {
		final ViewGroup container = (ViewGroup) ((ViewGroup) sController.get().findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < container.getChildCount(); i++) {
			final View child = container.getChildAt(i);
			if (child instanceof AndroidGLCanvas) {
				return (AndroidGLCanvas) child;
			}
		}
		throw new AssertionError("no game surface");
	}

	/**
	 * One tick of the game thread (input, every handler, the work after the logic, the frame),
	 * then what the game posted to the UI thread.
	 */
	public static void tick(long ms) {
		BasicCanvas.Canvas.runFrame(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asks for a room and ticks until it is up, through the loading room.
	 */
	public static void enterRoom(int room) {
		BasicCanvas.Canvas.setNextLevel(room);
		tickUntilRoom(room);
	}

	public static void tickUntilRoom(int room) {
		tick(0);
		for (int i = 0; i < 4 && BasicCanvas.Canvas.myCurrentLevel != room; i++) {
			tick(0);
		}
		assertEquals(room, BasicCanvas.Canvas.myCurrentLevel);
	}

	/**
	 * Ticks until the condition holds, for work that other threads hand back; fails after 10 s.
	 */
	public static void tickUntil(BooleanSupplier condition) {
		final long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			tick(16);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * A finger down and up at whole units from the top-left of the screen, as the surface hands
	 * touches to the game, each followed by a tick.
	 */
	public static void tap(int x, int y) {
		for (int type : new int[] { TouchEventHandler.TOUCH_EVENT_STARTED, TouchEventHandler.TOUCH_EVENT_ENDED }) {
			BasicCanvas.Canvas.pushTouchEvent(toInternalX(x), toInternalY(y), type, 0);
			tick(16);
		}
	}

	/**
	 * Waits for a page view the game reported; the analytics stand-in writes each hit to the log,
	 * from a thread of its own.
	 */
	public static void awaitPageView(String page) {
		idleUntil(() -> pageViewed(page));
	}

	/**
	 * The banner view the game's banner network put into the activity's ad container.
	 */
	public static AdView banner() {
		final AdView banner = findBanner(sController.get().findViewById(android.R.id.content));
		if (banner == null) {
			throw new AssertionError("no banner view");
		}
		return banner;
	}

	private static AdView findBanner(View view) {
		if (view instanceof AdView) {
			return (AdView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				final AdView banner = findBanner(((ViewGroup) view).getChildAt(i));
				if (banner != null) {
					return banner;
				}
			}
		}
		return null;
	}

	private static boolean pageViewed(String page) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			if (item.msg.contains(" pageview " + page + " ")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * As the rules make sprites: created at the screen position, announced, then placed (in whole
	 * units from the top-left of the screen).
	 */
	public static BasicSprite spawn(int type, int x, int y) {
		final BasicSprite sprite = LevelInitData.Instance.createAnimatableSprite(type, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		LevelInitData.onNewSprite(sprite);
		Actions.setPosition(sprite, Indicators.getScreenPositionX() + x * UNIT, Indicators.getScreenPositionY() + y * UNIT);
		return sprite;
	}

	public static boolean inGroup(int group, BasicSprite sprite) {
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext();) {
			if (i.next() == sprite) {
				return true;
			}
		}
		return false;
	}

	public static int members(int group) {
		int count = 0;
		for (BasicSpriteLinkIterator i = GameManager.groupsArray[group].linkIterator(); i.hasNext(); i.next()) {
			count++;
		}
		return count;
	}

	/**
	 * Adds Lua scripts to the application's assets, where the game looks for them: each name (a
	 * path under scripts/, without the extension) followed by its text.
	 */
	public static void addScripts(String... nameAndText) throws IOException {
		final File zip = File.createTempFile("scripts", ".zip");
		zip.deleteOnExit();
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			for (int i = 0; i < nameAndText.length; i += 2) {
				out.putNextEntry(new ZipEntry("assets/scripts/" + nameAndText[i] + ScriptConsts.LUA_EXTENSION));
				out.write(nameAndText[i + 1].getBytes(StandardCharsets.UTF_8));
				out.closeEntry();
			}
		}
		RuntimeEnvironment.getApplication().getAssets().addAssetPath(zip.getPath());
	}

	/**
	 * Whole logical units to internal pixels.
	 */
	public static int toInternalX(int units) {
		return units * AbstractCanvas.InternalWidth / 800;
	}

	public static int toInternalY(int units) {
		return units * AbstractCanvas.InternalHeight / 480;
	}
}
