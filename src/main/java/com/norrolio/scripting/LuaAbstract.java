package com.norrolio.scripting;

import com.norrolio.runtime.ScriptFunctionPointer;

import java.io.InputStream;
import java.util.ArrayList;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LoadState;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.compiler.LuaC;
import org.luaj.vm2.lib.Bit32Lib;
import org.luaj.vm2.lib.CoroutineLib;
import org.luaj.vm2.lib.PackageLib;
import org.luaj.vm2.lib.StringLib;
import org.luaj.vm2.lib.TableLib;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.jse.JseBaseLib;
import org.luaj.vm2.lib.jse.JseIoLib;
import org.luaj.vm2.lib.jse.JseMathLib;
import org.luaj.vm2.lib.jse.JseOsLib;

/**
 * A stack-style Lua state in the manner of the C API, run by luaj. Indices below zero count from
 * the top (-1 is the top), indices above zero from the bottom. Errors are thrown as Java
 * exceptions. Only the game thread may use it.
 */
public abstract class LuaAbstract {

	private static final int GC_COLLECT = 2;

	private Globals mGlobals;
	private final ArrayList<LuaValue> mStack = new ArrayList<LuaValue>();

	/**
	 * Creates a fresh state with the standard libraries; whatever the previous state held is gone.
	 */
	public void openLibs() {
		Globals globals = new Globals();
		globals.load(new JseBaseLib());
		globals.load(new PackageLib());
		globals.load(new Bit32Lib());
		globals.load(new TableLib());
		globals.load(new StringLib());
		globals.load(new CoroutineLib());
		globals.load(new JseMathLib());
		globals.load(new JseIoLib());
		globals.load(new JseOsLib());
		LoadState.install(globals);
		LuaC.install(globals);

		mStack.clear();
		mGlobals = globals;
	}

	public void close() {
		mStack.clear();
		mGlobals = null;
	}

	/**
	 * Only a full collection (what == 2) does anything; before openLibs or after close it does
	 * nothing.
	 */
	public void gc(int what, int data) {
		if (mGlobals != null && what == GC_COLLECT) {
			System.gc();
		}
	}

	/**
	 * Pushes the compiled chunk; a syntax error throws.
	 */
	public void load(String code, String chunkName) {
		push(mGlobals.load(code, toLuajChunkName(chunkName)));
	}

	/**
	 * Pushes the chunk of a script file and returns true; returns false with the stack untouched
	 * when the file cannot be found or compiled. A missing file is reported only when
	 * reportMissing is set.
	 */
	public abstract boolean loadFromFile(String path, String chunkName, boolean reportMissing);

	/**
	 * Compiles the text of a chunk and pushes it; a syntax error throws LuaError.
	 */
	protected void loadChunk(InputStream in, String chunkName) {
		push(mGlobals.load(in, toLuajChunkName(chunkName), "bt", mGlobals));
	}

	/**
	 * Calls the function below the nargs arguments, pops both and pushes exactly nresults values.
	 */
	public void call(int nargs, int nresults) {
		int functionIndex = mStack.size() - nargs - 1;
		LuaValue function = mStack.get(functionIndex);
		LuaValue[] args = new LuaValue[nargs];
		for (int i = 0; i < nargs; i++) {
			args[i] = mStack.get(functionIndex + 1 + i);
		}
		truncate(functionIndex);

		Varargs results = function.invoke(LuaValue.varargsOf(args));
		for (int i = 1; i <= nresults; i++) {
			push(results.arg(i));
		}
	}

	public void getGlobal(String name) {
		push(mGlobals.get(name));
	}

	public void setGlobal(String name) {
		mGlobals.set(name, popValue());
	}

	public boolean isNil(int index) {
		return valueAt(index).isnil();
	}

	public void pop(int n) {
		truncate(mStack.size() - n);
	}

	public void remove(int index) {
		mStack.remove(absoluteIndex(index));
	}

	public void newTable() {
		push(LuaValue.tableOf());
	}

	/**
	 * A null string is pushed as nil.
	 */
	public void pushString(String value) {
		push(value == null ? LuaValue.NIL : LuaValue.valueOf(value));
	}

	public void pushInteger(int value) {
		push(LuaValue.valueOf(value));
	}

	public void pushBoolean(boolean value) {
		push(LuaValue.valueOf(value));
	}

	public void pushNil() {
		push(LuaValue.NIL);
	}

	/**
	 * Pushes a Lua function that calls the given Java function. The Lua arguments become its
	 * parameters (int, boolean, String, int[] or String[]; nil gives 0, false or null); it pushes
	 * its results and returns their count, and those values become the Lua results.
	 */
	public void pushFunction(ScriptFunctionPointer function) {
		push(new JavaFunction(function));
	}

	/**
	 * t[key] = top, where t is at index; pops the value.
	 */
	public void setField(int index, String key) {
		LuaValue table = valueAt(index);
		table.set(key, popValue());
	}

	public void getField(int index, String key) {
		push(valueAt(index).get(key));
	}

	/**
	 * t[key] = value, where t is at index and the key and value are the two top values; pops both.
	 */
	public void setTable(int index) {
		LuaValue table = valueAt(index);
		LuaValue value = popValue();
		LuaValue key = popValue();
		table.set(key, value);
	}

	/**
	 * Replaces the key on top with t[key], where t is at index.
	 */
	public void getTable(int index) {
		LuaValue table = valueAt(index);
		LuaValue key = popValue();
		push(table.get(key));
	}

	/**
	 * Like getTable, without metamethods.
	 */
	public void rawGet(int index) {
		LuaValue table = valueAt(index);
		LuaValue key = popValue();
		push(table.rawget(key));
	}

	private void push(LuaValue value) {
		mStack.add(value);
	}

	private LuaValue popValue() {
		return mStack.remove(mStack.size() - 1);
	}

	private LuaValue valueAt(int index) {
		return mStack.get(absoluteIndex(index));
	}

	private int absoluteIndex(int index) {
		return index < 0 ? mStack.size() + index : index - 1;
	}

	private void truncate(int size) {
		for (int i = mStack.size() - 1; i >= size; i--) {
			mStack.remove(i);
		}
	}

	/**
	 * luaj shows a chunk name as it is, so the leading "=" that asks Lua for that is dropped.
	 */
	private static String toLuajChunkName(String chunkName) {
		return chunkName.startsWith("=") ? chunkName.substring(1) : chunkName;
	}

	private static Object toJava(LuaValue value, Class<?> type) {
		if (type == int.class) {
			return Integer.valueOf(value.toint());
		} else if (type == boolean.class) {
			return Boolean.valueOf(value.toboolean());
		} else if (type == String.class) {
			return value.isnil() ? null : value.tojstring();
		} else if (type == int[].class) {
			if (!value.istable()) {
				return null;
			}
			int[] array = new int[value.length()];
			for (int i = 0; i < array.length; i++) {
				array[i] = value.get(i + 1).toint();
			}
			return array;
		} else if (type == String[].class) {
			if (!value.istable()) {
				return null;
			}
			String[] array = new String[value.length()];
			for (int i = 0; i < array.length; i++) {
				LuaValue element = value.get(i + 1);
				array[i] = element.isnil() ? null : element.tojstring();
			}
			return array;
		}
		throw new IllegalArgumentException("Unsupported script function parameter type: " + type);
	}

	/**
	 * The Java function works on the shared stack above the values already there; whatever it
	 * leaves is dropped when it returns or throws, so the frames of nested calls stay balanced.
	 */
	private final class JavaFunction extends VarArgFunction {

		private final ScriptFunctionPointer mFunction;

		JavaFunction(ScriptFunctionPointer function) {
			mFunction = function;
			name = function.getName();
		}

		@Override
		public Varargs invoke(Varargs args) {
			int base = mStack.size();
			try {
				Class<?>[] types = mFunction.getParameterTypes();
				Object[] javaArgs = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					javaArgs[i] = toJava(args.arg(i + 1), types[i]);
				}

				int count = mFunction.invoke(javaArgs);
				LuaValue[] results = new LuaValue[count];
				for (int i = 0; i < count; i++) {
					results[i] = mStack.get(mStack.size() - count + i);
				}
				return LuaValue.varargsOf(results);
			} finally {
				truncate(base);
			}
		}
	}
}
