// Stand-in for the AdMob SDK's ad listener: told on the main thread when a shown interstitial is dismissed.
package com.google.ads;

public interface AdListener {
	void onDismissScreen(InterstitialAd ad);
}
