package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * Runs the game's side of a finished version sync as a one-shot, like the back button:
 * onSyncFinished latches it from the sync's thread and the next update clears it. No rule of the
 * game reacts to a sync; the synced version is read from the platform when it is needed.
 */
public class SyncGameVersionEventHandler implements IUpdatable {

	private volatile boolean mSyncFinished;

	@Override
	public void update(long timeElapsed) {
		if (!mSyncFinished) {
			return;
		}
		mSyncFinished = false;
	}

	/**
	 * Only latches; repeated syncs before the next update collapse into one.
	 */
	public void onSyncFinished(boolean success) {
		mSyncFinished = true;
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
