package com.norrolio.billing;

import java.util.HashMap;

/**
 * The last price reported for each product.
 */
public class PriceCache {

	private static final Price UNKNOWN_PRICE = new Price(0, null);

	private final HashMap<String, Price> mPrices = new HashMap<String, Price>();

	public synchronized void cachePrice(String productId, Price price) {
		mPrices.put(productId, price);
	}

	/**
	 * Never null: a product with no reported price gets a price whose report is empty.
	 */
	public synchronized Price getPrice(String productId) {
		Price price = mPrices.get(productId);
		return price != null ? price : UNKNOWN_PRICE;
	}
}
