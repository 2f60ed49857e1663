// Stand-in for the Millennial Media SDK entry point.
package com.millennialmedia.android;

import android.content.Context;

public final class MMSDK {

	private static volatile Context sContext;

	private MMSDK() {
	}

	public static void initialize(Context context) {
		sContext = context.getApplicationContext();
		MMLog.i("initialized for " + context.getPackageName());
	}

	static boolean isInitialized() {
		return sContext != null;
	}
}
