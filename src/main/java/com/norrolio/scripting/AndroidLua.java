/*
 * Opens a script asset and hands the stream to loadChunk, which compiles it and pushes the chunk;
 * when the asset cannot be opened or does not compile, the result is false and the stack is left
 * as it was.
 */
package com.norrolio.scripting;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.luaj.vm2.LuaError;

/**
 * Reads script files from the application's assets; until a context is set every script counts
 * as missing.
 */
public class AndroidLua extends LuaAbstract {

	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public boolean loadFromFile(String path, String chunkName, boolean reportMissing) {
		InputStream in = null;
		if (mContext != null) {
			try {
				in = mContext.getAssets().open(path);
			} catch (IOException e) {
			}
		}
		// An asset that fails to open also lands here, because the IOException above is swallowed.
		if (in == null) {
			if (reportMissing) {
				Log.e(ScriptIgnitionAbstract.TAG, "Script not found: " + path);
			}
			return false;
		}

		try {
			loadChunk(in, chunkName);
			return true;
		} catch (LuaError e) {
			// A compile error is logged with its exception and reported as false.
			Log.e(ScriptIgnitionAbstract.TAG, "Script failed to compile: " + path, e);
			return false;
		} finally {
			// The stream is closed whether or not compiling worked; a failure to close is ignored.
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}
}
