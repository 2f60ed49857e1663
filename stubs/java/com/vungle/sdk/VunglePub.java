// Stand-in for the Vungle video ad SDK (VunglePub): a video is always ready and ends as the host says (setNextResult), finished by default.
package com.vungle.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class VunglePub {

	private static final String TAG = "Vungle";
	private static final double VIDEO_LENGTH_SECONDS = 30;

	/**
	 * Called on the main thread once a video has played.
	 */
	public interface EventListener {
		void onVungleView(double watchedSeconds, double videoLengthSeconds);
	}

	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
	private static String sAppId;
	private static EventListener sListener;
	private static String sNextResult = "finished";

	private VunglePub() {
	}

	/**
	 * Host hook (start launcher, tests): how the next video ends, "finished", "skipped" or
	 * "failed" (it cannot play).
	 */
	public static synchronized void setNextResult(String result) {
		if (!result.equals("finished") && !result.equals("skipped") && !result.equals("failed"))
			throw new IllegalArgumentException(result);
		sNextResult = result;
	}

	public static synchronized void init(Context context, String appId) {
		sAppId = appId;
		Log.i(TAG, "init " + appId);
	}

	/**
	 * Nothing plays in the background here, so pausing and resuming change nothing.
	 */
	public static void onPause() {
	}

	public static void onResume() {
	}

	public static synchronized void setEventListener(EventListener listener) {
		sListener = listener;
	}

	public static synchronized boolean isVideoAvailable() {
		return sAppId != null;
	}

	public static boolean displayAdvert() {
		return play(false);
	}

	public static boolean displayIncentivizedAdvert(boolean showClose) {
		return play(true);
	}

	/**
	 * False when the video cannot play; otherwise the listener hears how much of it was watched.
	 */
	private static synchronized boolean play(boolean incentivized) {
		String result = sNextResult;
		sNextResult = "finished";
		if (sAppId == null || result.equals("failed")) {
			Log.i(TAG, (incentivized ? "incentivized " : "") + "video failed to play");
			return false;
		}
		final EventListener listener = sListener;
		final double watched = result.equals("finished") ? VIDEO_LENGTH_SECONDS : VIDEO_LENGTH_SECONDS / 3;
		Log.i(TAG, (incentivized ? "incentivized " : "") + "video " + result);
		if (listener != null) {
			sMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onVungleView(watched, VIDEO_LENGTH_SECONDS);
				}
			});
		}
		return true;
	}
}
