// Stand-in for the AdColony video ad SDK (AdColony): its configured zones always have a video ready, which ends as the host says (setNextResult), finished by default.
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class AdColony {

	static final String TAG = "AdColony";

	private static final Set<String> sZones = new HashSet<String>();
	private static String sNextResult = "finished";

	private AdColony() {
	}

	/**
	 * Host hook (start launcher, tests): how the next video ends, "finished", "skipped" or
	 * "failed" (it is not shown).
	 */
	public static synchronized void setNextResult(String result) {
		if (!result.equals("finished") && !result.equals("skipped") && !result.equals("failed"))
			throw new IllegalArgumentException(result);
		sNextResult = result;
	}

	public static synchronized void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
		sZones.addAll(Arrays.asList(zoneIds));
		Log.i(TAG, "configured " + appId + " (" + clientOptions + ") zones " + Arrays.toString(zoneIds));
	}

	/**
	 * Nothing plays in the background here, so pausing and resuming change nothing.
	 */
	public static void pause() {
	}

	public static void resume(Activity activity) {
	}

	static synchronized boolean isZoneConfigured(String zoneId) {
		return sZones.contains(zoneId);
	}

	static synchronized String takeNextResult() {
		String result = sNextResult;
		sNextResult = "finished";
		return result;
	}
}
