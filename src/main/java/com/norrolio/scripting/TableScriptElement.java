package com.norrolio.scripting;

import LorlaTro.tools.StringUtils;

import com.norrolio.runtime.ScriptFunctionPointer;
import com.norrolio.runtime.ScriptFunctionPointerVector;

/**
 * Publishes the script functions of a binding as Lua functions in a global table, named by a
 * dotted path; the empty path stands for _G itself.
 */
public abstract class TableScriptElement {

	protected LuaAbstract mLua;

	private final String mTablePath;

	protected TableScriptElement(LuaAbstract lua, String tablePath) {
		mLua = lua;
		mTablePath = tablePath;
	}

	public void registerComponents() {
		ScriptFunctionPointerVector functions = getScriptFunctionsList();
		if (mTablePath.length() == 0) {
			for (int i = 0; i < functions.getSize(); i++) {
				ScriptFunctionPointer function = functions.get(i);
				mLua.pushFunction(function);
				mLua.setGlobal(function.getName());
			}
		} else {
			appendPath(mTablePath);
			String[] parts = StringUtils.split(mTablePath, '.');
			mLua.getGlobal(parts[0]);
			for (int i = 1; i < parts.length; i++) {
				mLua.getField(-1, parts[i]);
				mLua.remove(-2);
			}
			for (int i = 0; i < functions.getSize(); i++) {
				ScriptFunctionPointer function = functions.get(i);
				mLua.pushFunction(function);
				mLua.setField(-2, function.getName());
			}
			mLua.pop(1);
		}
	}

	protected abstract ScriptFunctionPointerVector getScriptFunctionsList();

	/**
	 * Makes sure the chain of tables for "a.b" exists (_G.a, then a.b), creating the missing ones.
	 * The stack is left unchanged.
	 */
	protected void appendPath(String dottedPath) {
		String[] parts = StringUtils.split(dottedPath, '.');
		mLua.getGlobal(parts[0]);
		if (mLua.isNil(-1)) {
			mLua.pop(1);
			mLua.newTable();
			mLua.setGlobal(parts[0]);
			mLua.getGlobal(parts[0]);
		}
		for (int i = 1; i < parts.length; i++) {
			mLua.getField(-1, parts[i]);
			if (mLua.isNil(-1)) {
				mLua.pop(1);
				mLua.newTable();
				mLua.setField(-2, parts[i]);
				mLua.getField(-1, parts[i]);
			}
			mLua.remove(-2);
		}
		mLua.pop(1);
	}
}
