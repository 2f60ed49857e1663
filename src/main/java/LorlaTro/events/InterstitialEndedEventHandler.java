package LorlaTro.events;

import java.util.ArrayDeque;

import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

/**
 * Takes the interstitials the ad networks report closed, by provider. addToQueue only touches the
 * delayed queue, under a lock shared with the swap; each update swaps the queues and handles what
 * had arrived. No rule of the game reacts to it beyond the interstitial_displayed variable ([319]),
 * which is cleared for each, so every report is dropped once handled.
 */
public class InterstitialEndedEventHandler implements IUpdatable {

	private ArrayDeque<String> mDelayedQueue = new ArrayDeque<String>();
	private ArrayDeque<String> mToDispatch = new ArrayDeque<String>();
	private final Object mQueueLock = new Object();

	@Override
	public void update(long timeElapsed) {
		synchronized (mQueueLock) {
			final ArrayDeque<String> temp = mDelayedQueue;
			mDelayedQueue = mToDispatch;
			mToDispatch = temp;
		}
		while (mToDispatch.poll() != null) {
			Variables.global_intVolatile[319] = 0;
		}
	}

	public void addToQueue(String providerName) {
		synchronized (mQueueLock) {
			mDelayedQueue.add(providerName);
		}
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
