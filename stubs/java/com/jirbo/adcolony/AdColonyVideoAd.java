// Stand-in for the AdColony SDK's video ad of one zone: ready once its zone is configured; shown, skipped or not shown as AdColony.setNextResult says.
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColonyVideoAd {

	private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

	private final String mZoneId;
	private volatile String mResult;

	public AdColonyVideoAd(String zoneId) {
		mZoneId = zoneId;
	}

	public boolean isReady() {
		return AdColony.isZoneConfigured(mZoneId);
	}

	/**
	 * The listener hears once the attempt is over.
	 */
	public void show(final AdColonyAdListener listener) {
		String result = AdColony.takeNextResult();
		mResult = isReady() ? result : "failed";
		Log.i(AdColony.TAG, "zone " + mZoneId + ": video " + mResult);
		sMainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAdColonyAdAttemptFinished(AdColonyVideoAd.this);
			}
		});
	}

	public boolean shown() {
		return !"failed".equals(mResult);
	}

	public boolean skipped() {
		return "skipped".equals(mResult);
	}
}
