package com.norrolio.ads;

/**
 * An ad network that plays videos the user may skip. It reports how each one ended through
 * AdsReporter.
 */
public interface VideoAdProvider {

	public String getProviderName();

	public boolean isVideoAdAvailable();

	public void showVideoAd(String placement);
}
