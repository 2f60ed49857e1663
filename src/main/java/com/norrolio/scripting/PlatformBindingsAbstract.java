package com.norrolio.scripting;

/**
 * onPause and onResume come with every game pause and resume, also before init().
 */
public abstract class PlatformBindingsAbstract extends TableScriptElement {

	public static final String PLATFORM_BINDING_PATH = "____internal_platform_binding_____";

	public PlatformBindingsAbstract(LuaAbstract lua) {
		super(lua, PLATFORM_BINDING_PATH);
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
