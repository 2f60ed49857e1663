package com.norrolio.scripting;

import android.content.Context;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.ScriptFunctionPointerVector;

public class AndroidPlatformBindings extends PlatformBindingsAbstract {

	/**
	 * The context may be null: the platform factory hands on whatever it holds when the script
	 * ignition is first built.
	 */
	public AndroidPlatformBindings(AndroidLua lua, Context context) {
		super(lua);
	}

	@Override
	protected ScriptFunctionPointerVector getScriptFunctionsList() {
		AndroidScriptIgnition scriptIgnition = (AndroidScriptIgnition) Platform.getFactory().getScriptIgnition();
		return scriptIgnition.getScriptUtils().getScriptFunctionsList(this);
	}
}
