package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

/**
 * Told by the platform when a version sync ends. No rule of the game reacts to a sync; the synced
 * version is read from the platform when it is needed.
 */
public class SyncGameVersionEventHandler implements IUpdatable {

	@Override
	public void update(long timeElapsed) {
	}

	public void onSyncFinished(boolean success) {
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
