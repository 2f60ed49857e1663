// Stand-in for the AdMob SDK's interstitial: a load always brings an ad; a shown one is dismissed by the user at once.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "AdMob";

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final String mAdUnitId;
	private AdListener mListener;
	private boolean mReady;

	public InterstitialAd(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public synchronized void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public synchronized void loadAd(AdRequest request) {
		mReady = true;
		Log.i(TAG, "interstitial " + mAdUnitId + " loaded" + (request.isTest() ? " (test ad)" : ""));
	}

	public synchronized boolean isReady() {
		return mReady;
	}

	/**
	 * Shows nothing unless an ad is loaded.
	 */
	public synchronized void show() {
		if (!mReady)
			return;
		mReady = false;
		final AdListener listener = mListener;
		Log.i(TAG, "interstitial " + mAdUnitId + " shown");
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "interstitial " + mAdUnitId + " dismissed");
				if (listener != null)
					listener.onDismissScreen(InterstitialAd.this);
			}
		});
	}
}
