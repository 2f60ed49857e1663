package LorlaTro.events;

import java.util.ArrayDeque;

import LorlaTro.tools.IUpdatable;

/**
 * Takes the local notifications the player opened the game from. addToQueue runs on the UI thread
 * and only touches the delayed queue, under a lock shared with the swap; each update swaps the
 * queues and handles what had arrived. No rule of the game reacts to a clicked notification, so
 * each one is dropped once handled.
 */
public class NotificationClickedEventHandler implements IUpdatable {

	/**
	 * One clicked notification, by the name it was scheduled with.
	 */
	public static class Notification {

		private final String mName;

		public Notification(String notificationName) {
			mName = notificationName;
		}

		public String getName() {
			return mName;
		}
	}

	private ArrayDeque<Notification> mDelayedQueue = new ArrayDeque<Notification>();
	private ArrayDeque<Notification> mToDispatch = new ArrayDeque<Notification>();
	private final Object mQueueLock = new Object();

	@Override
	public void update(long timeElapsed) {
		synchronized (mQueueLock) {
			final ArrayDeque<Notification> temp = mDelayedQueue;
			mDelayedQueue = mToDispatch;
			mToDispatch = temp;
		}
		mToDispatch.clear();
	}

	public void addToQueue(Notification notification) {
		synchronized (mQueueLock) {
			mDelayedQueue.add(notification);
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
