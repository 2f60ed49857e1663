// Stand-in for the Mobilytics SDK entry point: the start it reports is written to the log.
package org.mobilytics;

import android.content.Context;
import android.util.Log;

public final class C {

	private C() {
	}

	public static void initialize(Context context, boolean debug) {
		Log.i("Mobilytics", "initialized for " + context.getPackageName() + (debug ? " (debug)" : ""));
	}
}
