package LorlaTro.events;

import java.util.ArrayDeque;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;

import android.view.KeyEvent;

/**
 * Turns the key presses the canvas hands over into the key masks of Defines. Presses queue up as
 * they come and each update folds them into UpcomingKeyMask, which then becomes KeyMask for that
 * frame. No rule of the game reacts to keys, so nothing is dispatched to sprites.
 */
public class KeyPressEventHandler implements IUpdatable {

	/**
	 * Mask bits of the keys the game knows: the directions and fire.
	 */
	public static final int KEY_UP = 1;
	public static final int KEY_DOWN = 2;
	public static final int KEY_LEFT = 4;
	public static final int KEY_RIGHT = 8;
	public static final int KEY_FIRE = 16;

	private static KeyPressEventHandler myInstance;

	// Each entry is { mask bit, 1 pressed or 0 released }.
	private final ArrayDeque<int[]> mKeyEvents = new ArrayDeque<int[]>();

	public KeyPressEventHandler(BasicCanvas canvas, GameManager manager) {
		// getInstance returns the most recently constructed handler.
		myInstance = this;
	}

	public static KeyPressEventHandler getInstance() {
		return myInstance;
	}

	/**
	 * Queues a key by its Android key code; keys the game does not know are ignored.
	 */
	public void pushKeyEvent(int androidKeyCode, boolean pressed) {
		final int bit = maskOf(androidKeyCode);
		if (bit == 0) {
			return;
		}
		synchronized (mKeyEvents) {
			mKeyEvents.add(new int[] { bit, pressed ? 1 : 0 });
		}
	}

	private static int maskOf(int androidKeyCode) {
		switch (androidKeyCode) {
		case KeyEvent.KEYCODE_DPAD_UP:
			return KEY_UP;
		case KeyEvent.KEYCODE_DPAD_DOWN:
			return KEY_DOWN;
		case KeyEvent.KEYCODE_DPAD_LEFT:
			return KEY_LEFT;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			return KEY_RIGHT;
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return KEY_FIRE;
		default:
			return 0;
		}
	}

	@Override
	public void update(long timeElapsed) {
		int[] event;
		while ((event = poll()) != null) {
			if (event[1] != 0) {
				Defines.UpcomingKeyMask |= event[0];
			} else {
				Defines.UpcomingKeyMask &= ~event[0];
			}
		}
		// With keys disabled the presses are still taken from the queue but none is held.
		Defines.KeyMask = Defines.KeysEnabled ? Defines.UpcomingKeyMask : 0;
	}

	private int[] poll() {
		synchronized (mKeyEvents) {
			return mKeyEvents.poll();
		}
	}

	/**
	 * Drops the queued presses and releases every key.
	 */
	public void clearKeyPresses() {
		synchronized (mKeyEvents) {
			mKeyEvents.clear();
		}
		Defines.UpcomingKeyMask = 0;
		Defines.KeyMask = 0;
	}

	/**
	 * On a room change nothing pressed in the old room is held.
	 */
	public void clearState() {
		clearKeyPresses();
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
