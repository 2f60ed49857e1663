/*
 * Provides the script-level global functions error, print and require on a table registered with
 * an empty path. require caches each module in a global whose name is the module name with
 * REQUIRE_PREFIX added, and builds nested tables for dotted names. loadModule runs the module
 * file, or falls back to an existing global when the file cannot be loaded.
 */
package com.norrolio.scripting;

import LorlaTro.tools.StringUtils;

import com.norrolio.support.annotation.ScriptFunction;

public abstract class GlobalBindingsAbstract extends TableScriptElement {

	public static final String TAG = "ScriptGlobalBindings";

	public static final String REQUIRE_PREFIX = "____global_";

	private static final String TAG_PRINT = "TraceScript";

	public GlobalBindingsAbstract(LuaAbstract luaState) {
		super(luaState, "");
	}

	@ScriptFunction(name = "error")
	public int errorImpl(String errorMessage, boolean withStackTrace) {
		boolean isDebugging = false;
		if (withStackTrace || isDebugging) {
			throw new LuaRuntimeError(errorMessage);
		} else {
			return 0;
		}
	}

	@ScriptFunction(name = "print")
	public int print(String message) {
		return 0;
	}

	/**
	 * Looks the name up with rawGet on _G, so an __index metamethod on _G cannot report a missing
	 * global as present. It pops _G and the probe, then pushes the value or nil, so the net effect
	 * is always one new stack slot.
	 */
	private boolean rawGetGlobal(String name) {
		mLua.getGlobal("_G");
		mLua.pushString(name);
		mLua.rawGet(-2);
		boolean ans = !mLua.isNil(-1);
		mLua.pop(2);

		if (ans) {
			mLua.getGlobal(name);
		} else {
			mLua.pushNil();
		}

		return ans;
	}

	/**
	 * Example: require("a.b") uses "____global_a.b" with parts "____global_a" and "b". The module
	 * is cached at field b of global ____global_a, and a second call finds it there without
	 * loading the file again.
	 */
	@ScriptFunction(name = "require")
	public int require(String name) {
		String prefixedName = REQUIRE_PREFIX + name;

		String[] parts = StringUtils.split(prefixedName, '.');

		boolean ans;
		int length;
		// Walks the cached path one field per step and stops at the first nil. length counts every
		// value pushed, so pop(length) clears them all.
		if (rawGetGlobal(parts[0])) {
			length = 1;
			ans = false;
			while (!ans && length < parts.length) {
				mLua.getField(-1, parts[length]);
				ans = mLua.isNil(-1);
				length++;
			}
		} else {
			ans = true;
			length = 1;
		}

		// On a miss, an undotted name is stored directly as a global. A dotted name is stored as
		// the last key inside its parent table, which pushNestedTableIntoStack places on the
		// stack.
		if (ans) {
			mLua.pop(length);
			int dotIndex = prefixedName.indexOf('.');
			if (dotIndex < 0) {
				loadModule(name);
				mLua.setGlobal(prefixedName);
				mLua.getGlobal(prefixedName);
			} else {
				String parentPath = prefixedName.substring(0, prefixedName.lastIndexOf('.'));
				appendPath(parentPath);
				String key = prefixedName.substring(prefixedName.lastIndexOf('.') + 1);
				pushNestedTableIntoStack(prefixedName);
				mLua.pushString(key);
				loadModule(name);
				mLua.setTable(-3);
				mLua.getField(-1, key);
				mLua.remove(-2);
			}
		} else {
			// On a hit, all tables down to the module are removed, leaving only the module as the
			// single result.
			for (int i = 0; i < parts.length - 1; i++) {
				mLua.remove(-2); // remove all intermediate tables
			}
		}

		return 1;
	}

	/**
	 * Leaves only the parent table of the last path segment on the stack, removing each
	 * intermediate table as it descends.
	 */
	private void pushNestedTableIntoStack(String name) {
		String[] parts = StringUtils.split(name, '.');
		mLua.getGlobal(parts[0]);
		for (int i = 1; i < parts.length - 1; i++) { // intentionally skipping the last one
			mLua.pushString(parts[i]);
			mLua.getTable(-2);
			mLua.remove(-2);
		}
	}

	/**
	 * Example: "engine.manager" loads scripts/engine/manager plus LUA_EXTENSION. If loading fails,
	 * it maps to the internal game engine global instead. Both branches push exactly one value.
	 */
	private void loadModule(String name) {
		String rawPath = name.replace('.', '/');
		final String module_path = rawPath + ScriptConsts.LUA_EXTENSION;
		if (mLua.loadFromFile("scripts/" + module_path, "=" + name, false)) {
			mLua.call(0, 1);
		} else {
			// fall back to the internal engine tables, then to a plain global
			if ("engine.manager".equals(name)) {
				rawGetGlobal("____internal_game_engine_____");
			} else if ("engine.social".equals(name)) {
				rawGetGlobal("____internal_social_engine_____");
			} else if ("engine.analytics".equals(name)) {
				rawGetGlobal("____internal_analytics_____");
			} else if ("engine.networkingInternal".equals(name)) {
				rawGetGlobal("____internal_networking_engine_____");
			} else if ("platform".equals(name)) {
				rawGetGlobal("____internal_platform_binding_____");
			} else {
				rawGetGlobal(name);
			}
		}
	}
}
