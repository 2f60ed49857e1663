package com.norrolio.runtime;

import com.norrolio.scripting.LuaAbstract;

import java.util.ArrayList;

/**
 * A value kept for a later Lua call: an integer, or a table of strings. A map is copied when the
 * object is made, since its owner may release it before the call.
 */
public class LuaObject {

	private final int mInt;
	private final String[] mKeys;
	private final String[] mValues;

	private LuaObject(int value, String[] keys, String[] values) {
		mInt = value;
		mKeys = keys;
		mValues = values;
	}

	public static LuaObject fromInt(int value) {
		return new LuaObject(value, null, null);
	}

	/**
	 * A null map gives an empty table.
	 */
	public static LuaObject fromMap(StringStringMap map) {
		ArrayList<String> keys = new ArrayList<String>();
		ArrayList<String> values = new ArrayList<String>();
		if (map != null) {
			GenericIterator<StringStringEntry> iter = map.entries();
			while (iter.hasNext()) {
				StringStringEntry entry = iter.next();
				keys.add(entry.key);
				values.add(entry.value);
			}
		}
		return new LuaObject(0, keys.toArray(new String[keys.size()]), values.toArray(new String[values.size()]));
	}

	public void push(LuaAbstract lua) {
		if (mKeys == null) {
			lua.pushInteger(mInt);
		} else {
			lua.newTable();
			for (int i = 0; i < mKeys.length; i++) {
				lua.pushString(mValues[i]);
				lua.setField(-2, mKeys[i]);
			}
		}
	}
}
