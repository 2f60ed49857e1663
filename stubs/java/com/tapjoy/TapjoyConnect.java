// Stand-in for the Tapjoy offer wall SDK (TapjoyConnect): the wall always opens; an offer is credited when the host says so (creditOffer), in the currency of the wall last opened.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TapjoyConnect {

	private static final String TAG = "Tapjoy";
	private static TapjoyConnect sInstance;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final String mPackageName;
	private TapjoyEarnedCurrencyListener mListener;
	private String mWallCurrencyId;
	private final List<Integer> mPendingCredits = new ArrayList<Integer>();
	private long mLastTransactionId;

	private TapjoyConnect(Context context) {
		mPackageName = context.getPackageName();
	}

	/**
	 * Host hook (start launcher, tests): the user completed an offer worth this amount. It is
	 * credited in the currency of the wall last opened; before any wall opened, it waits for
	 * the first one.
	 */
	public static void creditOffer(int amount) {
		TapjoyConnect connect;
		synchronized (TapjoyConnect.class) {
			connect = sInstance;
		}
		if (connect == null)
			throw new IllegalStateException("Tapjoy is not connected");
		connect.credit(amount);
	}

	public static synchronized void requestTapjoyConnect(Context context) {
		if (sInstance == null) {
			sInstance = new TapjoyConnect(context);
			Log.i(TAG, "connected " + context.getPackageName());
		}
	}

	/**
	 * Null until requestTapjoyConnect.
	 */
	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public synchronized void setEarnedCurrencyListener(TapjoyEarnedCurrencyListener listener) {
		mListener = listener;
	}

	public void appResume() {
		Log.i(TAG, "session resumed for " + mPackageName);
	}

	public void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
		List<Integer> pending;
		synchronized (this) {
			mWallCurrencyId = currencyId;
			pending = new ArrayList<Integer>(mPendingCredits);
			mPendingCredits.clear();
		}
		Log.i(TAG, "offer wall opened for currency " + currencyId);
		for (int amount : pending)
			credit(amount);
	}

	private void credit(final int amount) {
		final TapjoyEarnedCurrencyListener listener;
		final String currencyId;
		final long transactionId;
		synchronized (this) {
			if (mWallCurrencyId == null) {
				mPendingCredits.add(amount);
				return;
			}
			listener = mListener;
			currencyId = mWallCurrencyId;
			transactionId = ++mLastTransactionId;
		}
		Log.i(TAG, "offer " + transactionId + " credited " + amount + " " + currencyId);
		if (listener != null) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.earnedCurrency(transactionId, amount, currencyId);
				}
			});
		}
	}
}
