package com.norrolio.scripting;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.ScriptFunctionPointerVector;

/**
 * Android form of the global bindings, which gets its script function list from the Android script
 * ignition's ScriptUtils.
 */
public class AndroidGlobalBindings extends GlobalBindingsAbstract {

	public AndroidGlobalBindings(AndroidLua lua) {
		super(lua);
	}

	@Override
	protected ScriptFunctionPointerVector getScriptFunctionsList() {
		// The cast holds only when the platform factory's script ignition is an
		// AndroidScriptIgnition.
		AndroidScriptIgnition scriptIgnition = (AndroidScriptIgnition) Platform.getFactory().getScriptIgnition();
		return scriptIgnition.getScriptUtils().getScriptFunctionsList(this);
	}
}
