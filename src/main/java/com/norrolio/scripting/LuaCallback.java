package com.norrolio.scripting;

import com.norrolio.runtime.LuaObject;

import java.util.ArrayList;

/**
 * A Lua function, named by its global name, that other threads ask to call. The calls are queued
 * and made on the game thread by invokeCallbacksNow; calls made while no function is registered,
 * or whose function is nil, are dropped.
 */
public class LuaCallback {

	private final LuaAbstract mLua;

	private String mCallback;
	private final ArrayList<LuaObject[]> mPendingCalls = new ArrayList<LuaObject[]>();

	public LuaCallback(LuaAbstract lua) {
		mLua = lua;
	}

	public synchronized void registerCallback(String globalFunctionName) {
		mCallback = globalFunctionName;
	}

	public synchronized String getRegisteredCallback() {
		return mCallback;
	}

	public synchronized void invokeOnNextOpportunity(LuaObject... args) {
		mPendingCalls.add(args);
	}

	public void invokeCallbacksNow() {
		LuaObject[][] calls;
		synchronized (this) {
			calls = mPendingCalls.toArray(new LuaObject[mPendingCalls.size()][]);
			mPendingCalls.clear();
		}

		for (LuaObject[] args : calls) {
			String callback = getRegisteredCallback();
			if (callback == null) {
				continue;
			}
			mLua.getGlobal(callback);
			if (mLua.isNil(-1)) {
				mLua.pop(1);
				continue;
			}
			for (LuaObject arg : args) {
				arg.push(mLua);
			}
			onInvoke();
			mLua.call(args.length, 0);
		}
	}

	public synchronized void reset() {
		mCallback = null;
		mPendingCalls.clear();
	}

	protected void onInvoke() {
	}
}
