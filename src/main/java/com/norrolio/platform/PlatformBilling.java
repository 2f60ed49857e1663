package com.norrolio.platform;

/**
 * In-app purchases. The result of each purchase reaches BasicCanvas.myPurchaseDoneEventHandler.
 */
public interface PlatformBilling {

	public void purchase(String aProductId);
}
