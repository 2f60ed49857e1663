// Stand-in for the Millennial Media SDK's interstitial: once the SDK is initialized and an ad id set, a fetch always brings an ad; a displayed one is closed by the user at once.
package com.millennialmedia.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MMInterstitial {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private String mApid;
	private RequestListener mListener;
	private boolean mAvailable;

	public MMInterstitial(Context context) {
	}

	public synchronized void setApid(String apid) {
		mApid = apid;
	}

	public synchronized void setListener(RequestListener listener) {
		mListener = listener;
	}

	public synchronized void fetch() {
		mAvailable = MMSDK.isInitialized() && mApid != null;
		MMLog.i("fetch " + mApid + (mAvailable ? ": ad available" : ": no ad"));
	}

	public synchronized boolean isAdAvailable() {
		return mAvailable;
	}

	/**
	 * False when no ad was fetched.
	 */
	public synchronized boolean display() {
		if (!mAvailable)
			return false;
		mAvailable = false;
		final RequestListener listener = mListener;
		MMLog.i("interstitial " + mApid + " displayed");
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				MMLog.i("interstitial " + mApid + " closed");
				if (listener != null)
					listener.MMAdOverlayClosed(MMInterstitial.this);
			}
		});
		return true;
	}
}
