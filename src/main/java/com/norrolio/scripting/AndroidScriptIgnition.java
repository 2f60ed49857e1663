/*
 * Android script ignition: it shares its AndroidLua with the base class, passes a context on to it
 * for reading assets, and keeps the ScriptUtils that the Android bindings ask for their function
 * lists.
 */
package com.norrolio.scripting;

import android.content.Context;

import java.util.UUID;

public class AndroidScriptIgnition extends ScriptIgnitionAbstract {

	private final AndroidLua mAndroidLua;
	private final ScriptUtils mScriptUtils = new ScriptUtils();

	public AndroidScriptIgnition(AndroidLua lua) {
		super(lua);
		mAndroidLua = lua;
	}

	/**
	 * Scripts are read from this context's assets.
	 */
	public void setContext(Context context) {
		mAndroidLua.setContext(context);
	}

	public ScriptUtils getScriptUtils() {
		return mScriptUtils;
	}

	@Override
	protected String generateUuid() {
		// A new random UUID string on each call.
		return UUID.randomUUID().toString();
	}
}
