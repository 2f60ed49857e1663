package com.norrolio.scripting;

/**
 * Forgets its function once it has been called; it has to be registered again for the next call.
 */
public class OneTimeLuaCallback extends LuaCallback {

	public OneTimeLuaCallback(LuaAbstract lua) {
		super(lua);
	}

	@Override
	protected void onInvoke() {
		registerCallback(null);
	}
}
