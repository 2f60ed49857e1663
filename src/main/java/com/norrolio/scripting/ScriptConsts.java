/*
 * Holds the file extension that names Lua script files.
 */
package com.norrolio.scripting;

public class ScriptConsts {

	public static final String LUA_EXTENSION = ".lua";
}
