package com.norrolio.networking.game;

import LorlaTro.NetworkObjectFactory;

import java.util.ArrayDeque;

/**
 * Shows other players' objects a constant time behind: a state is applied to its shadow once
 * the delay has passed, in the game's ticks, since it arrived.
 */
public class ConstantDelayStateUpdater implements StateUpdater {

	private static class ReceivedState {
		final long mTime;
		final int mPlayerNumber;
		final byte[] mState;

		ReceivedState(long time, int playerNumber, byte[] state) {
			mTime = time;
			mPlayerNumber = playerNumber;
			mState = state;
		}
	}

	private final ArrayDeque<ReceivedState> mReceivedStates = new ArrayDeque<ReceivedState>();
	private volatile int mDelay;
	private long mTime;

	public void setDelay(int delay) {
		mDelay = delay;
	}

	@Override
	public void onStateReceived(int playerNumber, byte[] state) {
		mReceivedStates.add(new ReceivedState(mTime, playerNumber, state));
	}

	@Override
	public void update(long timeElapsed) {
		mTime += timeElapsed;
		while (!mReceivedStates.isEmpty() && mReceivedStates.peek().mTime + mDelay <= mTime) {
			ReceivedState received = mReceivedStates.poll();
			NetworkObjectFactory.Instance.applyState(received.mPlayerNumber, received.mState);
		}
	}

	@Override
	public void dropStates(int playerNumber) {
		mReceivedStates.removeIf(received -> received.mPlayerNumber == playerNumber);
	}
}
