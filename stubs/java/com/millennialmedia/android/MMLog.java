// Stand-in for the Millennial Media SDK's log: lines at or above the set level go to android.util.Log.
package com.millennialmedia.android;

import android.util.Log;

public final class MMLog {

	private static final String TAG = "MillennialMedia";
	private static volatile int sLevel = Log.INFO;

	private MMLog() {
	}

	public static void setLogLevel(int level) {
		sLevel = level;
	}

	static void i(String message) {
		if (sLevel <= Log.INFO)
			Log.i(TAG, message);
	}
}
