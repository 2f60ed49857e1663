/*
 * Android form of the analytics bindings, which gets its script function list from the Android
 * script ignition's ScriptUtils, looked up for this binding.
 */
package com.norrolio.scripting;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.ScriptFunctionPointerVector;

public class AndroidAnalyticsBindings extends AnalyticsBindingsAbstract {

	public AndroidAnalyticsBindings(AndroidLua lua) {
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
