package platforms.Android;

import LorlaTro.BasicCanvas;
import LorlaTro.events.PurchaseDoneEventHandler;

import android.app.Activity;
import android.content.Intent;

import com.norrolio.billing.Price;
import com.norrolio.platform.PlatformBilling;

import norrolio.common.PlayscapeSdk;
import norrolio.common.billing.GooglePlayBilling;

/**
 * Purchases through the SDK's Google Play billing. The store answers each purchase with a Google
 * Play billing response code, which becomes a PurchaseResult queued to
 * BasicCanvas.myPurchaseDoneEventHandler; a price the store reports on the way goes to
 * BasicCanvas.myPriceReceivedEventHandler.
 */
public class AndroidBilling implements PlatformBilling {

	private static final int PURCHASE_REQUEST_CODE = 10001;

	// Google Play billing response codes
	private static final int BILLING_RESPONSE_RESULT_OK = 0;
	private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	private static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	private static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

	private Activity mActivity;

	private final GooglePlayBilling.PurchaseListener mPurchaseListener = new GooglePlayBilling.PurchaseListener() {
		@Override
		public void onPriceReceived(String productId, long priceAmountMicros, String currencyCode) {
			BasicCanvas.myPriceReceivedEventHandler.addToQueue(productId, new Price(priceAmountMicros, currencyCode));
		}

		@Override
		public void onPurchaseFinished(String productId, int responseCode) {
			BasicCanvas.myPurchaseDoneEventHandler.addToQueue(
					new PurchaseDoneEventHandler.PurchaseResult(toPurchaseState(responseCode), productId));
		}
	};

	/**
	 * The store's purchase screen is started from the activity given here.
	 */
	public void onStart(Activity activity) {
		mActivity = activity;
	}

	@Override
	public void purchase(final String productId) {
		final GooglePlayBilling billing = PlayscapeSdk.getGooglePlayBilling();
		if (billing == null) {
			// Without the store the purchase fails at once.
			mPurchaseListener.onPurchaseFinished(productId, BILLING_RESPONSE_RESULT_ERROR);
			return;
		}
		final Activity activity = mActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				billing.purchase(activity, productId, PURCHASE_REQUEST_CODE, mPurchaseListener);
			}
		});
	}

	/**
	 * The store's purchase screen answers here; the store turns it into its answer to the purchase.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == PURCHASE_REQUEST_CODE) {
			GooglePlayBilling billing = PlayscapeSdk.getGooglePlayBilling();
			if (billing != null) {
				billing.handleActivityResult(requestCode, resultCode, data);
			}
		}
	}

	private static int toPurchaseState(int responseCode) {
		switch (responseCode) {
		case BILLING_RESPONSE_RESULT_OK:
			return PurchaseDoneEventHandler.PurchaseResult.STATE_SUCCESS;
		case BILLING_RESPONSE_RESULT_USER_CANCELED:
			return PurchaseDoneEventHandler.PurchaseResult.STATE_CANCELED;
		case BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED:
			return PurchaseDoneEventHandler.PurchaseResult.STATE_ALREADY_PURCHASED;
		default:
			return PurchaseDoneEventHandler.PurchaseResult.STATE_FAILED;
		}
	}
}
