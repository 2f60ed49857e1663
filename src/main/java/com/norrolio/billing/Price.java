package com.norrolio.billing;

import java.math.BigDecimal;

/**
 * A product's price as the store reports it.
 */
public class Price {

	private final long mAmountMicros;
	private final String mCurrencyCode;

	/**
	 * @param amountMicros the amount in millionths of the currency unit, e.g. 990000 for 0.99.
	 * @param currencyCode the ISO 4217 code, or null for a price the store never reported.
	 */
	public Price(long amountMicros, String currencyCode) {
		mAmountMicros = amountMicros;
		mCurrencyCode = currencyCode;
	}

	/**
	 * The page view suffix telling the price, e.g. "/Price0.99/CurrencyUSD"; empty for a price the
	 * store never reported.
	 */
	public String getAnalyticsReport() {
		if (mCurrencyCode == null) {
			return "";
		}
		return "/Price" + BigDecimal.valueOf(mAmountMicros, 6).stripTrailingZeros().toPlainString() + "/Currency" + mCurrencyCode;
	}
}
