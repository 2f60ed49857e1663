package com.norrolio.ads;

/**
 * An ad network that shows full-screen interstitials, either over the game's own view (an
 * overlay) or in an activity of its own. It reports each closed one through AdsReporter.
 */
public interface InterstitialAdProvider {

	public String getProviderName();

	public boolean isOverlay();

	public void cacheInterstitial();

	public boolean hasCachedInterstitial();

	/**
	 * False when the network could not show one.
	 */
	public boolean showInterstitial(String placement);
}
