package start;

import static org.robolectric.Shadows.shadowOf;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.Variables;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.FacebookHost;
import com.google.android.gms.PlayServicesHost;
import com.jirbo.adcolony.AdColony;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMapEntry;
import com.tapjoy.TapjoyConnect;
import com.vungle.sdk.VunglePub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import norrolio.common.utils.Base64;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

import platforms.base.PlatformAccelerometer;

/**
 * The start: plays the host's part for the game. Android makes the application from the manifest
 * and starts its launcher activity on a landscape 800 x 480 screen; the window is laid out, so the
 * game's surface gets its size and the game starts its own thread. Then each line of the input
 * file (-Dstart.input) is one step: a touch, a key, a tilt, a wait, or an outside service
 * reporting back through its stand-in's hook. After each step the game runs on in real time while
 * the main looper does the UI thread's work, and the step's screen (NNN.png) and a line of what
 * happened (steps.txt) go to the output folder (-Dstart.output). Named so the test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartGame {
	private static final long SETTLE_MS = 200;
	private static final Set<String> FRAMEWORK_TAGS = new HashSet<String>(
			Arrays.asList("SystemFonts", "OverlayConfig", "PackageManager", "WindowOnBackDispatcher"));

	private ActivityController<? extends Activity> myController;
	private long myClock;
	private long myDownTime;
	private int myLogsSeen;
	private int[][] myLastVars;
	private final Map<String, Integer> myLastIndicators = new HashMap<String, Integer>();
	private String myPendingVideo;

	@Test
	public void play() throws Exception {
		final List<String> input = Files.readAllLines(new File(System.getProperty("start.input", "start/example.txt")).toPath(),
				StandardCharsets.UTF_8);
		final File out = new File(System.getProperty("start.output", "target/start"));
		out.mkdirs();
		try (PrintWriter steps = new PrintWriter(new File(out, "steps.txt"), "UTF-8")) {
			start();
			report(steps, out, 0, "start");
			int n = 0;
			for (String line : input) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				final long wait = step(line.split("\\s+"));
				run(Math.max(wait, SETTLE_MS));
				report(steps, out, ++n, line);
			}
		}
		myController.pause().stop().destroy();
	}

	/**
	 * The device has an accelerometer. Android starts the launcher activity as the launcher
	 * does, lays its window out and gives it focus; the game is up once its loading dialog is
	 * gone, which it dismisses after its first frame.
	 */
	@SuppressWarnings("unchecked")
	private void start() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		final Intent launch = launchIntent();
		final Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		myClock = System.currentTimeMillis();
		myController = Robolectric.buildActivity(launcher, launch).setup().windowFocusChanged(true);
		final long end = System.currentTimeMillis() + 20000;
		final Dialog loading = ShadowDialog.getLatestDialog();
		while (loading != null && loading.isShowing()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game did not show its first frame");
			}
			run(20);
		}
	}

	private static Intent launchIntent() {
		final Application app = RuntimeEnvironment.getApplication();
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/**
	 * Does one input line; returns how long the game then runs on before the screen is taken.
	 */
	private long step(String[] w) throws Exception {
		final Activity activity = myController.get();
		switch (w[0]) {
		case "tap":
			touch(MotionEvent.ACTION_DOWN, num(w[1]), num(w[2]));
			run(50);
			touch(MotionEvent.ACTION_UP, num(w[1]), num(w[2]));
			return 0;
		case "drag": {
			final int steps = 10;
			final long ms = w.length > 5 ? Long.parseLong(w[5]) : 300;
			touch(MotionEvent.ACTION_DOWN, num(w[1]), num(w[2]));
			for (int i = 1; i <= steps; i++) {
				run(ms / steps);
				touch(MotionEvent.ACTION_MOVE, num(w[1]) + (num(w[3]) - num(w[1])) * i / steps, num(w[2]) + (num(w[4]) - num(w[2])) * i / steps);
			}
			touch(MotionEvent.ACTION_UP, num(w[3]), num(w[4]));
			return 0;
		}
		case "key": {
			final int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
			if (code == KeyEvent.KEYCODE_UNKNOWN) {
				throw new IllegalArgumentException("unknown key: " + w[1]);
			}
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
			return 0;
		}
		case "tilt":
			shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
							.setValues(new float[] { Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]) }).setTimestamp(System.nanoTime()).build());
			return 0;
		case "wait":
			return Long.parseLong(w[1]);
		case "video":
			VunglePub.setNextResult(w[1]);
			AdColony.setNextResult(w[1]);
			myPendingVideo = w[1];
			return 0;
		case "interstitial":
			// The interstitial stand-ins close a shown interstitial at the main looper's next turn.
			if (!w[1].equals("closed")) {
				throw new IllegalArgumentException("interstitial " + w[1]);
			}
			return 0;
		case "offer":
			TapjoyConnect.creditOffer(Integer.parseInt(w[1]));
			return 0;
		case "friend":
			if (w[1].equals("google")) {
				PlayServicesHost.addFriend(w[2], w[3], w[4], null, Long.parseLong(w[5]));
			} else {
				FacebookHost.addFriend(w[2], w[3], w[4], null, true, false, true, Integer.parseInt(w[5]));
			}
			return 0;
		case "request":
			myController.newIntent(requestIntent(w));
			return 0;
		case "notification":
			myController.newIntent(launchIntent().putExtra("notification", w[1]));
			return 0;
		default:
			throw new IllegalArgumentException("unknown step: " + String.join(" ", w));
		}
	}

	/**
	 * A friend's request link, as each network opens the game with it: Facebook with the request's
	 * id in the link (the request itself waits on Facebook), Google+ with the request in the deep
	 * link extra, in the form the sending game writes it.
	 */
	private static Intent requestIntent(String[] w) throws Exception {
		final String data = String.join(" ", Arrays.copyOfRange(w, 4, w.length));
		if (w[1].equals("facebook")) {
			FacebookHost.addRequest(w[2], w[3], "", data);
			return new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/game?request_ids=" + w[2]));
		}
		final JSONObject request = new JSONObject().put("from", new JSONObject().put("id", w[3])).put("data", data);
		return launchIntent().putExtra("google.plus.deeplink_id", "https://example.com/game?data="
				+ Uri.encode(Base64.encodeBytes(request.toString().getBytes(), 2)) + "&request_ids=" + w[2]);
	}

	private void touch(int action, float x, float y) {
		final long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			myDownTime = now;
		}
		final MotionEvent event = MotionEvent.obtain(myDownTime, now, action, x, y, 0);
		event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
		myController.get().dispatchTouchEvent(event);
		event.recycle();
	}

	private static int num(String s) {
		return Integer.parseInt(s);
	}

	/**
	 * The game thread runs in real time while the main looper does, in step with it, what is due.
	 */
	private void run(long ms) throws InterruptedException {
		final long end = System.currentTimeMillis() + ms;
		do {
			final long now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - myClock));
			myClock = now;
			Thread.sleep(5);
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * The state is read on the game thread right after a frame, then the window is drawn.
	 */
	private void report(PrintWriter steps, File out, int n, String line) throws Exception {
		final AtomicReference<String> state = new AtomicReference<String>();
		AbstractCanvas.setGameStartedRunnable(() -> state.set(readState()));
		final long end = System.currentTimeMillis() + 2000;
		while (state.get() == null && System.currentTimeMillis() < end) {
			run(10);
		}
		AbstractCanvas.setGameStartedRunnable(null);
		final StringBuilder text = new StringBuilder(String.format("%03d %-28s | ", n, line));
		text.append(state.get() != null ? state.get() : "game thread paused");
		readEvents(text);
		screenshot(new File(out, String.format("%03d.png", n)));
		steps.println(text);
		steps.flush();
		System.out.println(text);
	}

	private String readState() {
		final StringBuilder s = new StringBuilder();
		final BasicCanvas canvas = BasicCanvas.Canvas;
		final BasicScreen screen = canvas.getBasicScreen();
		s.append("room ").append(canvas.myCurrentLevel);
		s.append(" | screen ").append(screen == null ? "-" : canvas.isIngameMenuVisible() ? "in-game menu" : screen.getClass().getSimpleName());
		final Map<Integer, Integer> types = new TreeMap<Integer, Integer>();
		for (int list = 0; list < 2; list++) {
			final GameManager manager = GameManager.getInstance();
			final GenericIterator<BasicSprite> i = (list == 0 ? manager.mySprites : manager.myOverlaySprites).backToFrontIterator();
			while (i.hasNext()) {
				final BasicSprite sprite = i.next();
				final PhysicalSprite ps = sprite.myPhysicalSprite;
				if (ps.IsVisible && ps.isVisibleOnScreen()) {
					types.merge((int) sprite.myGroups[0], 1, Integer::sum);
				}
			}
		}
		s.append(" | sprites");
		types.forEach((type, count) -> s.append(' ').append(type).append(count > 1 ? "x" + count : ""));
		if (types.isEmpty()) {
			s.append(" -");
		}
		s.append(" | changed");
		final int mark = s.length();
		final int[][] vars = { Variables.global_intVolatile.clone(), Variables.global_intPersistent.clone(), Variables.global_intCloud.clone() };
		final String[] names = { "volatile", "persistent", "cloud" };
		if (myLastVars != null) {
			for (int k = 0; k < 3; k++) {
				for (int j = 0; j < vars[k].length; j++) {
					if (vars[k][j] != myLastVars[k][j]) {
						s.append(' ').append(names[k]).append('[').append(j).append("] ").append(units(myLastVars[k][j])).append("->").append(units(vars[k][j]));
					}
				}
			}
		}
		myLastVars = vars;
		for (GenericIterator<StringIntMapEntry> i = Variables.localIndicators.entries(); i.hasNext();) {
			final StringIntMapEntry e = i.next();
			if (!Integer.valueOf(e.value).equals(myLastIndicators.put(e.key, e.value))) {
				s.append(' ').append(e.key).append(' ').append(units(e.value));
			}
		}
		if (s.length() == mark) {
			s.append(" -");
		}
		final PlatformAccelerometer tilt = Platform.getFactory().getAccelerometer();
		if (tilt.getTiltX() != 0 || tilt.getTiltY() != 0) {
			s.append(" | tilt ").append(units(tilt.getTiltX())).append(' ').append(units(tilt.getTiltY()));
		}
		s.append(" | purchases queued ").append(BasicCanvas.myPurchaseDoneEventHandler.getDelayQueueSize()
				+ BasicCanvas.myPurchaseDoneEventHandler.getDispatchQueueSize());
		return s.toString();
	}

	private static String units(int fixed) {
		return fixed % 2880 == 0 ? String.valueOf(fixed / 2880) : String.format(Locale.ROOT, "%.2f", fixed / 2880.0);
	}

	/**
	 * What the game and the stand-ins logged during the step: page views, ads, sign-in, services.
	 */
	private void readEvents(StringBuilder s) {
		final List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		s.append(" | events");
		for (int i = myLogsSeen; i < logs.size(); i++) {
			final ShadowLog.LogItem item = logs.get(i);
			if (item.type >= Log.INFO && !FRAMEWORK_TAGS.contains(item.tag)) {
				s.append(" [").append(item.tag).append(": ").append(item.msg.replace('\n', ' ')).append(']');
				if (myPendingVideo != null && (item.tag.equals("Vungle") || item.tag.equals("AdColony")) && item.msg.contains("video ")) {
					// One network played it; the other's next video ends as by default again.
					myPendingVideo = null;
					VunglePub.setNextResult("finished");
					AdColony.setNextResult("finished");
				}
			}
		}
		myLogsSeen = logs.size();
		if (myPendingVideo != null) {
			s.append(" | next video ").append(myPendingVideo);
		}
		final String invitation = PlayServicesHost.getPendingInvitationId();
		if (invitation != null) {
			s.append(" | invitation ").append(invitation);
		}
	}

	/**
	 * The activity's window drawn to a bitmap, as the screen shows it.
	 */
	private void screenshot(File file) throws Exception {
		final View decor = myController.get().getWindow().getDecorView();
		final Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (OutputStream stream = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		}
	}
}
