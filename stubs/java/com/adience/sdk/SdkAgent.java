// Stand-in for the Adience SDK agent: the app start it reports is written to the log.
package com.adience.sdk;

import android.app.Activity;
import android.util.Log;

public final class SdkAgent {

	private SdkAgent() {
	}

	public static void appStarted(Activity activity, String appKey) {
		Log.i("Adience", "app started: " + activity.getPackageName() + ", key " + appKey);
	}
}
