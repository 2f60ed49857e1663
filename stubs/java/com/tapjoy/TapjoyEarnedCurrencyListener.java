// Stand-in for the Tapjoy SDK's earned currency notifier: told on the main thread of each credited offer.
package com.tapjoy;

public interface TapjoyEarnedCurrencyListener {
	void earnedCurrency(long transactionId, int amount, String currencyId);
}
