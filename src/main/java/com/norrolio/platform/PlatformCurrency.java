package com.norrolio.platform;

/**
 * The virtual coin wallet. Amounts are fixed point, as the game keeps them (2880 is one coin).
 */
public interface PlatformCurrency {

	public void earnCoins(int aAmount, String aCurrencyId);

	/**
	 * @return false, spending nothing, when the balance is short of aAmount.
	 */
	public boolean spendCoins(int aAmount, String aCurrencyId);

	public int queryCoinBalance(String aCurrencyId);
}
