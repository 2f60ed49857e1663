package com.norrolio.networking.game;

/**
 * Keeps the constant time by which other players' objects are shown behind the room's time.
 */
public class ConstantDelayStateUpdater implements StateUpdater {

	private volatile int mDelay;

	public void setDelay(int delay) {
		mDelay = delay;
	}
}
