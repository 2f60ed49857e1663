// Stand-in for the StartApp interstitial SDK: once initialized, a loaded ad is always ready; a shown one is hidden by the back key or by the user, at once.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd {

	private static final String TAG = "StartApp";
	private static volatile String sAppId;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private boolean mReady;
	private AdDisplayListener mShowing;

	public StartAppAd(Context context) {
	}

	public static void init(Context context, String developerId, String appId) {
		sAppId = appId;
		Log.i(TAG, "init " + developerId + "/" + appId);
	}

	public synchronized void loadAd() {
		mReady = sAppId != null;
	}

	public synchronized boolean isReady() {
		return mReady;
	}

	/**
	 * False when no ad was loaded.
	 */
	public synchronized boolean showAd(AdDisplayListener listener) {
		if (!mReady || mShowing != null)
			return false;
		mReady = false;
		mShowing = listener;
		Log.i(TAG, "ad shown");
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				hide();
			}
		});
		return true;
	}

	/**
	 * The back key hides a shown ad.
	 */
	public void onBackPressed() {
		hide();
	}

	/**
	 * Nothing runs in the background here, so pausing and resuming change nothing.
	 */
	public void onPause() {
	}

	public void onResume() {
	}

	private void hide() {
		AdDisplayListener listener;
		synchronized (this) {
			listener = mShowing;
			mShowing = null;
		}
		if (listener != null) {
			Log.i(TAG, "ad hidden");
			listener.adHidden(this);
		}
	}
}
