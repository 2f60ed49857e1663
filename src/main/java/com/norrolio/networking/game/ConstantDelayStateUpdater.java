package com.norrolio.networking.game;

/**
 * Shows other players' objects a constant time behind the room's time.
 */
public class ConstantDelayStateUpdater implements StateUpdater {

	private volatile int mDelay;

	public void setDelay(int delay) {
		mDelay = delay;
	}
}
