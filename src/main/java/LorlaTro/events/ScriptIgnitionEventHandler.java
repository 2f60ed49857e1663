package LorlaTro.events;

import LorlaTro.tools.IUpdatable;

import com.norrolio.platform.Platform;
import com.norrolio.scripting.ScriptIgnitionAbstract;

/**
 * Runs the scripts' deferred callbacks on the game thread, once per update. The ignition is
 * fetched on the first update, because this handler is built in BasicCanvas' static initializer,
 * before the platform has started the scripts; it may be null, so each use is guarded.
 */
public class ScriptIgnitionEventHandler implements IUpdatable {

	private ScriptIgnitionAbstract myScriptIgnition;

	@Override
	public void update(long timeElapsed) {
		if (myScriptIgnition == null) {
			myScriptIgnition = Platform.getFactory().getScriptIgnition();
		}
		if (myScriptIgnition != null) {
			myScriptIgnition.executePendingDeferredCallbacks();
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
