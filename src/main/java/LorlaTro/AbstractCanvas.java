package LorlaTro;

import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.collision.AlignedBox;

import android.view.KeyEvent;

import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.render.Graphics;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Stack;

/**
 * The engine side of the game canvas: the game thread and its loop, the screen stack, the input
 * the drawing surface hands over, the score, and the readers for the binary data files.
 * Must not declare a member named Canvas: BasicCanvas uses that name for its singleton.
 */
public abstract class AbstractCanvas implements Runnable {
	/**
	 * The internal (drawing) resolution. The drawing surface sets it to its size before the game
	 * starts; the logical 800 x 480 world maps onto it.
	 */
	public static int InternalWidth = 800;
	public static int InternalHeight = 480;
	/**
	 * -1 until the activity reads the display density.
	 */
	public static int DPI = -1;
	/**
	 * Set while the platform SDK starts; the loop then runs at a few frames per second.
	 */
	public static volatile boolean SlowDownEngine = false;
	/**
	 * The part of the world on screen, in logical fixed point.
	 */
	public static AlignedBox WorldspaceViewport = new AlignedBox(0, 0, 2304000, 1382400);
	public static int myLives = 0;
	public static int myScore = 0;

	private static final long FRAME_TIME = 33;
	private static final long SLOW_FRAME_TIME = 250;
	private static final int INPUT_TOUCH = 0;
	private static final int INPUT_KEY = 1;

	private static volatile Runnable sGameStartedRunnable;

	/**
	 * Updated in push order once per tick.
	 */
	protected final Stack<IUpdatable> myUpdatables = new Stack<IUpdatable>();
	protected Graphics myBackBuffer;
	protected Canvas myCanvas;
	/**
	 * Milliseconds of play in the current room.
	 */
	public int myTotalTimeElapsed;
	public long myLastUpdateTime;
	public int myLogicalIterationsInLevel;
	protected volatile boolean myIsPaused;
	protected volatile boolean myIsGainVisibility;
	protected volatile boolean myExitedGame;
	protected volatile boolean myExitingGame;
	/**
	 * The game thread waits on this one while paused.
	 */
	protected final Object myPauseMonitor = new Object();
	/**
	 * Held by the game thread for each whole frame.
	 */
	protected final Object myExitMonitor = new Object();

	private final Stack<BasicScreen> myScreens = new Stack<BasicScreen>();
	/**
	 * Touches and keys from the UI thread, handed on at the start of the next tick.
	 */
	private final ArrayDeque<int[]> myInput = new ArrayDeque<int[]>();
	private Thread myGameThread;
	private boolean myHasMenusCommonComponents;

	protected AbstractCanvas(Canvas canvas) {
		myCanvas = canvas;
		Defines.InternalToLogicalWidthRatio = InternalWidth * 1000L / 800;
		Defines.InternalToLogicalHeightRatio = InternalHeight * 1000L / 480;
		myLastUpdateTime = System.currentTimeMillis();
	}

	protected abstract void afterLogicRun();

	public abstract void paintOnBuffer(Graphics g);

	protected abstract void initMenusCommonComponents();

	public abstract void setNextLevel(int newLevel);

	public abstract boolean isUserScreenVisible();

	public abstract boolean isIngameMenuVisible();

	public abstract void triggerBackCommand();

	public abstract void showInGameMenu();

	/**
	 * Binds a new drawing surface; the game state stays.
	 */
	public void setCanvas(Canvas canvas) {
		myCanvas = canvas;
	}

	/**
	 * Runs once, on the game thread, after the next frame is on screen.
	 */
	public static void setGameStartedRunnable(Runnable runnable) {
		sGameStartedRunnable = runnable;
	}

	/**
	 * Starts the game thread; later calls do nothing while it runs. After the game was exited, a
	 * new surface starts it over.
	 */
	public final synchronized void startGameThread() {
		if (myGameThread == null || (myExitedGame && !myGameThread.isAlive())) {
			myExitingGame = false;
			myExitedGame = false;
			myIsPaused = false;
			myGameThread = new Thread(this, "Game");
			myGameThread.start();
		}
	}

	/**
	 * A new game, as the game thread starts it. The built-in menus' shared parts are made before
	 * the first room, once: the menus built from them survive a new start. No room asks for the
	 * first one, so the game starts with room 2, where a new game begins, through the loading
	 * room.
	 */
	final void startNewGame() {
		if (!myHasMenusCommonComponents) {
			initMenusCommonComponents();
			myHasMenusCommonComponents = true;
		}
		setNextLevel(2);
	}

	/**
	 * The game thread.
	 */
	@Override
	public final void run() {
		startNewGame();
		myLastUpdateTime = System.currentTimeMillis();

		while (!myExitingGame) {
			synchronized (myPauseMonitor) {
				while (myIsPaused) {
					try {
						myPauseMonitor.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}

			final long frameStart = System.currentTimeMillis();
			synchronized (myExitMonitor) {
				runFrame(frameStart - myLastUpdateTime);
			}

			final long frameTime = SlowDownEngine ? SLOW_FRAME_TIME : FRAME_TIME;
			final long rest = frameTime - (System.currentTimeMillis() - frameStart);
			try {
				Thread.sleep(Math.max(1, rest));
			} catch (InterruptedException e) {
				return;
			}
		}
		myExitedGame = true;
		Platform.getFactory().getGame().onGameThreadExited();
	}

	/**
	 * One tick: the input received since the last one, every updatable in order, the work after
	 * the logic, then the frame: the scene, the top screen over it, and the flush.
	 */
	final void runFrame(long timeElapsed) {
		myLastUpdateTime += timeElapsed;
		myTotalTimeElapsed += (int) timeElapsed;
		myLogicalIterationsInLevel++;

		dispatchInput();
		for (int i = 0; i < myUpdatables.size(); i++) {
			myUpdatables.get(i).update(timeElapsed);
		}
		afterLogicRun();

		// No back buffer until the first room is entered.
		if (myBackBuffer != null) {
			paintOnBuffer(myBackBuffer);
			final BasicScreen screen = getBasicScreen();
			if (screen != null) {
				screen.paint(myBackBuffer);
			}
			myCanvas.flushGraphics();

			final Runnable started = sGameStartedRunnable;
			if (started != null) {
				sGameStartedRunnable = null;
				started.run();
			}
		}
	}

	/**
	 * A touch from the drawing surface, in internal pixels; type 1 started, 2 moved, 4 ended.
	 */
	public void pushTouchEvent(int x, int y, int type, int finger) {
		synchronized (myInput) {
			myInput.add(new int[] { INPUT_TOUCH, x, y, type, finger });
		}
	}

	/**
	 * A key from the drawing surface, as an Android key code.
	 */
	public void pushKeyEvent(int keyCode, boolean pressed) {
		synchronized (myInput) {
			myInput.add(new int[] { INPUT_KEY, keyCode, pressed ? 1 : 0 });
		}
	}

	private int[] pollInput() {
		synchronized (myInput) {
			return myInput.poll();
		}
	}

	/**
	 * The top screen gets each touch first; what it does not take goes to the touch handler. Back
	 * goes to an open screen of the game's own, else to the game's back button rules; the menu
	 * key opens the in-game menu; other keys go to the key handler.
	 */
	private void dispatchInput() {
		int[] event;
		while ((event = pollInput()) != null) {
			if (event[0] == INPUT_TOUCH) {
				final BasicScreen screen = getBasicScreen();
				if ((screen == null || !screen.onTouch(event[1], event[2], event[3])) && TouchEventHandler.getInstance() != null) {
					TouchEventHandler.getInstance().pushTouchEvent(event[1], event[2], event[3], event[4]);
				}
			} else if (event[1] == KeyEvent.KEYCODE_BACK) {
				if (event[2] != 0) {
					if (isUserScreenVisible()) {
						triggerBackCommand();
					} else {
						BasicCanvas.myBackButtonEventHandler.requestBackButton();
					}
				}
			} else if (event[1] == KeyEvent.KEYCODE_MENU) {
				if (event[2] != 0 && !isUserScreenVisible() && !isIngameMenuVisible()) {
					showInGameMenu();
				}
			} else if (KeyPressEventHandler.getInstance() != null) {
				KeyPressEventHandler.getInstance().pushKeyEvent(event[1], event[2] != 0);
			}
		}
	}

	/**
	 * Drops the keys held or waiting, so they do not act after a pause.
	 */
	public void clearKeyPresses() {
		synchronized (myInput) {
			myInput.removeIf(e -> e[0] == INPUT_KEY);
		}
		if (KeyPressEventHandler.getInstance() != null) {
			KeyPressEventHandler.getInstance().clearKeyPresses();
		}
	}

	/**
	 * The time spent paused does not count as play.
	 */
	public void returnFromPause() {
		myLastUpdateTime = System.currentTimeMillis();
	}

	public void pushScreen(BasicScreen screen) {
		myScreens.push(screen);
	}

	public void popScreen() {
		if (!myScreens.isEmpty()) {
			myScreens.pop();
		}
	}

	public void clearScreens() {
		myScreens.clear();
	}

	/**
	 * The top screen, or null when none is open.
	 */
	public BasicScreen getBasicScreen() {
		return myScreens.isEmpty() ? null : myScreens.peek();
	}

	public static void setScore(int score) {
		myScore = score;
	}

	public int getUnprecisedScore() {
		return Defines.unPrecise(myScore);
	}

	/**
	 * Hands the push notification service the current notification variables.
	 */
	public void sendPushwooshCustomTags() {
		Platform.getFactory().getPlayscape().sendPushwooshCustomTags("game");
	}

	/*
	 * Readers for /data/levels.bin and /data/data.bin (big-endian, as ByteBuffer.wrap reads
	 * them). levels.bin is a short count and that many short arrays; data.bin holds six sections
	 * in the order Variables.loadArrays reads them, each a short count and that many entries.
	 * Every array starts with an int n:
	 *   n >= 0  n elements follow: shorts or ints, or for a nested table n arrays of the level below;
	 *   n == -1 the array is null;
	 *   n <= -2 the array is the one already read at index -n-2 of the array being filled (the
	 *           table for a top-level entry, the enclosing array for a nested one).
	 */
	public static short[] getNextShortArray(ByteBuffer in, short[][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final short[] result = new short[n];
		for (int i = 0; i < n; i++) {
			result[i] = in.getShort();
		}
		return result;
	}

	public static int[] getNextIntArray(ByteBuffer in, int[][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final int[] result = new int[n];
		for (int i = 0; i < n; i++) {
			result[i] = in.getInt();
		}
		return result;
	}

	public static int[][] getNextInt2DArray(ByteBuffer in, int[][][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final int[][] result = new int[n][];
		for (int i = 0; i < n; i++) {
			result[i] = getNextIntArray(in, result);
		}
		return result;
	}

	public static int[][][] getNextInt3DArray(ByteBuffer in, int[][][][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final int[][][] result = new int[n][][];
		for (int i = 0; i < n; i++) {
			result[i] = getNextInt2DArray(in, result);
		}
		return result;
	}

	public static short[][] getNextShort2DArray(ByteBuffer in, short[][][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final short[][] result = new short[n][];
		for (int i = 0; i < n; i++) {
			result[i] = getNextShortArray(in, result);
		}
		return result;
	}

	public static short[][][] getNextShort3DArray(ByteBuffer in, short[][][][] table) {
		final int n = in.getInt();
		if (n < 0) {
			return n == -1 ? null : table[-n - 2];
		}
		final short[][][] result = new short[n][][];
		for (int i = 0; i < n; i++) {
			result[i] = getNextShort2DArray(in, result);
		}
		return result;
	}
}
