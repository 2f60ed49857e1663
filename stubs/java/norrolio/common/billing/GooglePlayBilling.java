// Stand-in for the engine maker's SDK Google Play billing: no purchase is ever paid here, so nothing is owned; a product's price is what the host lists (setPrice).
package norrolio.common.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePlayBilling {

	private static final String TAG = "GooglePlayBilling";

	// Google Play billing response codes
	private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	private static final int BILLING_RESPONSE_RESULT_ERROR = 6;

	public interface PurchaseListener {
		void onPriceReceived(String productId, long priceAmountMicros, String currencyCode);
		void onPurchaseFinished(String productId, int responseCode);
	}

	private static final class PendingPurchase {
		final String mProductId;
		final PurchaseListener mListener;

		PendingPurchase(String productId, PurchaseListener listener) {
			mProductId = productId;
			mListener = listener;
		}
	}

	private static final class ListedPrice {
		final long mAmountMicros;
		final String mCurrencyCode;

		ListedPrice(long amountMicros, String currencyCode) {
			mAmountMicros = amountMicros;
			mCurrencyCode = currencyCode;
		}
	}

	private static final Map<String, ListedPrice> sPrices = new HashMap<String, ListedPrice>();

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final SparseArray<PendingPurchase> mPending = new SparseArray<PendingPurchase>();

	/**
	 * Host hook (start launcher, tests): the price the store lists for a product. A purchase of
	 * the product reports it before the purchase screen answers; a product with no listed price
	 * reports none.
	 */
	public static void setPrice(String productId, long priceAmountMicros, String currencyCode) {
		synchronized (sPrices) {
			sPrices.put(productId, new ListedPrice(priceAmountMicros, currencyCode));
		}
	}

	/**
	 * Purchases that were paid for but not consumed yet: none.
	 */
	public List<String> getUnconsumedItems() {
		return new ArrayList<String>();
	}

	/**
	 * There is no store to pay in, so the purchase screen closes at once without a purchase, and
	 * the answer comes through handleActivityResult.
	 */
	public void purchase(Activity activity, String productId, final int requestCode, PurchaseListener listener) {
		synchronized (mPending) {
			mPending.put(requestCode, new PendingPurchase(productId, listener));
		}
		Log.i(TAG, "purchase of " + productId + " started");
		ListedPrice price;
		synchronized (sPrices) {
			price = sPrices.get(productId);
		}
		if (price != null)
			listener.onPriceReceived(productId, price.mAmountMicros, price.mCurrencyCode);
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
			}
		});
	}

	/**
	 * A closed purchase screen is a cancel. Anything else would have to carry a purchase signed
	 * by the store, and nothing here can sign one, so it fails.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		PendingPurchase purchase;
		synchronized (mPending) {
			purchase = mPending.get(requestCode);
			mPending.remove(requestCode);
		}
		if (purchase == null)
			return;
		int response = resultCode == Activity.RESULT_CANCELED ? BILLING_RESPONSE_RESULT_USER_CANCELED : BILLING_RESPONSE_RESULT_ERROR;
		Log.i(TAG, "purchase of " + purchase.mProductId + " ended with response " + response);
		purchase.mListener.onPurchaseFinished(purchase.mProductId, response);
	}
}
