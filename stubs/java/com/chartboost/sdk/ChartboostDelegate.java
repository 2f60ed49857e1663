// Stand-in for the Chartboost SDK's delegate: told on the main thread when an interstitial closes.
package com.chartboost.sdk;

public interface ChartboostDelegate {
	void didCloseInterstitial(String location);
}
