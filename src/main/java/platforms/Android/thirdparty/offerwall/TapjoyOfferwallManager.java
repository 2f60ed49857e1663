package platforms.Android.thirdparty.offerwall;

import LorlaTro.BasicCanvas;
import LorlaTro.events.OfferReceivedEventHandler;

import android.content.Context;

import com.norrolio.platform.Platform;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyEarnedCurrencyListener;

/**
 * The Tapjoy offer wall. Each offer the wall credits goes into the wallet of its currency, in
 * whole coins, and then reaches the game as an OfferReceivedEventHandler.Offer, whose rules read
 * the new balance.
 */
public class TapjoyOfferwallManager {

	private final Context mContext;
	private TapjoyConnect mTapjoy = null;

	/**
	 * Nothing connects before onCreate.
	 */
	public TapjoyOfferwallManager(Context context) {
		mContext = context.getApplicationContext();
	}

	/**
	 * Connects to Tapjoy once; later calls keep that connection.
	 */
	public void onCreate() {
		if (mTapjoy != null)
			return;
		TapjoyConnect.requestTapjoyConnect(mContext);
		mTapjoy = TapjoyConnect.getTapjoyConnectInstance();
		mTapjoy.setEarnedCurrencyListener(new TapjoyEarnedCurrencyListener() {
			@Override
			public void earnedCurrency(long transactionId, int amount, String currencyId) {
				Platform.getFactory().getCurrency().earnCoins(2880 * amount, currencyId);
				BasicCanvas.myOfferReceivedEventHandler.addToQueue(
						new OfferReceivedEventHandler.Offer(transactionId, amount, currencyId));
			}
		});
	}

	public void onResume() {
		if (mTapjoy != null)
			mTapjoy.appResume();
	}

	/**
	 * The wall pays out in the currency with this id.
	 */
	public void openOfferwall(String currencyId) {
		mTapjoy.showOffersWithCurrencyID(currencyId, false);
	}
}
