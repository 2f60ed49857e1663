/*
 * Owns the Lua state and wires the binding objects into it. Bindings are supplied through setters,
 * which must all run before init. init opens the standard libraries, registers each non-null
 * binding and marks the state ready. Only then can execute and executeScript run code.
 * executePendingDeferredCallbacks, gc, onPause and onResume forward to the bindings.
 */
package com.norrolio.scripting;

public abstract class ScriptIgnitionAbstract {

	public static final String TAG = "Script";

	protected PlatformBindingsAbstract mPlatformBindings;
	protected GameEngineBindingsAbstract mGameEngineBindings;
	protected SocialEngineBindingsAbstract mSocialEngineBindings;
	protected GlobalBindingsAbstract mGlobals;
	protected NetworkingBindingsAbstract mNetworkingBindings;

	private AnalyticsBindingsAbstract mAnalyticsBindings;

	/**
	 * Set at the end of init. Once it is true the setters throw, and execute and executeScript
	 * throw until it is set.
	 */
	private boolean mInitialized = false;

	/**
	 * Reused by executeScriptAction and cleared with setLength(0) on each call.
	 */
	StringBuilder mPathBuilder = new StringBuilder();
	private LuaAbstract mLua;

	public ScriptIgnitionAbstract(LuaAbstract luaState) {
		mLua = luaState;
	}

	public void onPause() {
		// Requires setPlatformBindings to have been called first.
		mPlatformBindings.onPause();
	}

	public void onResume() {
		mPlatformBindings.onResume();
	}

	public void setSocialEngineBindings(SocialEngineBindingsAbstract socialEngineBindings) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setSocialEngineBindings() after init()");
		}

		mSocialEngineBindings = socialEngineBindings;
	}

	public void setAnalyticsBindings(AnalyticsBindingsAbstract bindings) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setAnalyticsBindings() after init()");
		}
		mAnalyticsBindings = bindings;
	}

	public void setGameEngingBindings(GameEngineBindingsAbstract gameEngineBindings) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setGameEngingBindings() after init()");
		}

		mGameEngineBindings = gameEngineBindings;
	}

	public void setGlobalBindings(GlobalBindingsAbstract gameGlobals) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setGlobalBindings() after init()");
		}

		mGlobals = gameGlobals;
	}

	public void setNetworkingBindings(NetworkingBindingsAbstract networkingBindings) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setNetworkingBindings() after init()");
		}

		mNetworkingBindings = networkingBindings;
	}

	public void setPlatformBindings(PlatformBindingsAbstract platformBindings) {
		if (mInitialized) {
			throw new IllegalStateException("Cannot setPlatformBindings() after init()");
		}

		mPlatformBindings = platformBindings;
	}

	public void init() {
		mLua.openLibs();

		if (null != mGameEngineBindings) {
			mGameEngineBindings.registerComponents();
		}

		// Social bindings receive the game engine bindings before registering. The game engine
		// bindings are registered first, just above.
		if (null != mSocialEngineBindings) {
			mSocialEngineBindings.setGameEngineBindings(mGameEngineBindings);
			mSocialEngineBindings.registerComponents();
		}

		if (null != mGlobals) {
			mGlobals.registerComponents();
		}

		if (null != mPlatformBindings) {
			mPlatformBindings.registerComponents();
		}

		if (null != mAnalyticsBindings) {
			mAnalyticsBindings.registerComponents();
		}

		if (null != mNetworkingBindings) {
			mNetworkingBindings.registerComponents();
		}

		mInitialized = true;
	}

	/**
	 * Creates an empty table under a freshly generated global name. If that name already holds a
	 * value, the value is kept. Either way the stack ends as it started and the name is returned.
	 */
	public String getNewTable() {
		final String name = generateUuid();
		mLua.getGlobal(name);
		if (mLua.isNil(-1)) {
			mLua.pop(1);
			mLua.newTable();
			mLua.setGlobal(name);
		} else {
			mLua.pop(1);
		}

		return name;
	}

	public void execute(String toCall, String chunkName) {
		if (!mInitialized) {
			throw new IllegalStateException("You must call init() first!");
		}

		mLua.load(toCall, chunkName);
		// The chunk runs with no arguments and no results are kept.
		mLua.call(0, 0);
	}

	public void close() {
		mLua.close();
	}

	public void executeScriptAction(final String scriptBaseFileName) {
		mPathBuilder.setLength(0);
		// Example: base name jump becomes scripts/actions_gen/jump plus LUA_EXTENSION and runs
		// with chunk name jump.
		mPathBuilder.append("scripts").append("/").append("actions_gen").append("/").append(scriptBaseFileName).append(ScriptConsts.LUA_EXTENSION);

		executeScript(mPathBuilder.toString(), scriptBaseFileName);
	}

	public void executeScript(final String fullPath, final String chunkName) {
		if (!mInitialized) {
			throw new IllegalStateException("You must call init() first!");
		}

		// A chunk name starting with '=' appears as written in Lua error messages. A load failure
		// becomes a RuntimeException naming the chunk.
		if (mLua.loadFromFile(fullPath, "=" + chunkName, true)) {
			mLua.call(0, 0);
		} else {
			throw new RuntimeException("Error loading script file: " + chunkName);
		}
	}

	public void executePendingDeferredCallbacks() {
		// Social bindings are required here; networking bindings are optional.
		mSocialEngineBindings.executePendingDeferredCallbacks();
		if (null != mNetworkingBindings) {
			mNetworkingBindings.executePendingDeferredCallbacks();
		}
	}

	public void gc() {
		// Bindings are reset first, then the Lua state's collector runs.
		mSocialEngineBindings.reset();
		mGameEngineBindings.reset();
		if (null != mNetworkingBindings) {
			mNetworkingBindings.reset();
		}
		mLua.gc(2, 0);
	}

	protected abstract String generateUuid();
}
