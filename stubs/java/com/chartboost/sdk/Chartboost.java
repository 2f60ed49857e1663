// Stand-in for the Chartboost interstitial SDK: an interstitial is always ready to cache; a shown one stays over the game until the back key or the user closes it, at once.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

	private static final String TAG = "Chartboost";
	private static final Chartboost sInstance = new Chartboost();

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final Set<String> mCached = new HashSet<String>();
	private ChartboostDelegate mDelegate;
	private Activity mActivity;
	private String mShowing;

	private Chartboost() {
	}

	public static Chartboost sharedChartboost() {
		return sInstance;
	}

	public synchronized void onCreate(Activity activity, String appId, String appSignature, ChartboostDelegate delegate) {
		mActivity = activity;
		mDelegate = delegate;
		Log.i(TAG, "created for " + appId);
	}

	public synchronized void onStart(Activity activity) {
		mActivity = activity;
	}

	public void startSession() {
		Log.i(TAG, "session started");
	}

	public synchronized void onStop(Activity activity) {
		if (mActivity == activity)
			mActivity = null;
	}

	/**
	 * The activity is going away, and with it the interstitials shown over it.
	 */
	public synchronized void onDestroy(Activity activity) {
		mActivity = null;
		mDelegate = null;
		mShowing = null;
	}

	/**
	 * The back key closes a shown interstitial; true when it did.
	 */
	public boolean onBackPressed() {
		return close();
	}

	public synchronized void cacheInterstitial(String location) {
		mCached.add(location);
	}

	public synchronized boolean hasCachedInterstitial(String location) {
		return mCached.contains(location);
	}

	/**
	 * Shown over the started activity, if there is one; the user closes it as soon as the main
	 * thread gets to it.
	 */
	public synchronized void showInterstitial(String location) {
		if (mShowing != null || mActivity == null)
			return;
		mCached.remove(location);
		mShowing = location;
		Log.i(TAG, "interstitial shown at " + location);
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				close();
			}
		});
	}

	private boolean close() {
		final String location;
		final ChartboostDelegate delegate;
		synchronized (this) {
			location = mShowing;
			delegate = mDelegate;
			mShowing = null;
		}
		if (location == null)
			return false;
		Log.i(TAG, "interstitial closed at " + location);
		if (delegate != null)
			delegate.didCloseInterstitial(location);
		return true;
	}
}
