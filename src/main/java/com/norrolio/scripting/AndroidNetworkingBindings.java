package com.norrolio.scripting;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.ScriptFunctionPointerVector;

/**
 * Android form of the networking bindings, which gets its script function list from the Android
 * script ignition's ScriptUtils.
 */
public class AndroidNetworkingBindings extends NetworkingBindingsAbstract {

	public AndroidNetworkingBindings(AndroidLua lua) {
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
