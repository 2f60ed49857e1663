package com.norrolio.platform;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A wallet per currency, its balance kept as a property of the platform storage. Balances and
 * amounts are fixed point, as the game reads them. A wallet never used holds nothing.
 */
public class AndroidCurrency implements PlatformCurrency {

	private static final String WALLET_PROPERTY_PREFIX = "Wallet_";

	@Override
	public synchronized void earnCoins(int aAmount, String aCurrencyId) {
		storeBalance(aCurrencyId, loadBalance(aCurrencyId) + aAmount);
	}

	/**
	 * The spending counts only once the new balance is stored.
	 */
	@Override
	public synchronized boolean spendCoins(int aAmount, String aCurrencyId) {
		int aBalance = loadBalance(aCurrencyId);
		if (aBalance < aAmount) {
			return false;
		}
		return storeBalance(aCurrencyId, aBalance - aAmount);
	}

	@Override
	public synchronized int queryCoinBalance(String aCurrencyId) {
		return loadBalance(aCurrencyId);
	}

	private int loadBalance(String aCurrencyId) {
		byte[] aData = Platform.getFactory().getStorage().getProperty(WALLET_PROPERTY_PREFIX + aCurrencyId);
		return aData == null ? 0 : ByteBuffer.wrap(aData).getInt();
	}

	private boolean storeBalance(String aCurrencyId, int aBalance) {
		try {
			Platform.getFactory().getStorage().setProperty(WALLET_PROPERTY_PREFIX + aCurrencyId, ByteBuffer.allocate(4).putInt(aBalance).array());
			return true;
		} catch (IOException aEx) {
			return false;
		}
	}
}
