package com.norrolio.ads;

/**
 * An ad network that plays videos watched for a reward. It reports how each one ended through
 * AdsReporter.
 */
public interface IncentivisedVideoAdProvider {

	public String getProviderName();

	public boolean isIncentivisedVideoAdAvailable();

	public void showIncentivisedVideoAd(String placement);
}
