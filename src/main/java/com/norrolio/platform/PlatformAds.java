package com.norrolio.platform;

/**
 * Banners, interstitials and video ads. PlatformFactory returns LorlaTro_2.Instance for this.
 */
public interface PlatformAds {

	public void hideBanner();

	public boolean isBannerShown();

	/**
	 * aAlign is a set of bits: 1 top, 2 bottom, 4 left, 8 right, 0x10 centred horizontally.
	 */
	public void showBanner(int aAlign, String aPlacement);

	public void reshowBanner(String aPlacement);

	public void showVideoAd(String aPlacement);

	public void showIncentivisedVideoAd(String aPlacement);

	public void initInterstitial();

	public void displayInterstitial(boolean aSupportNonOverlays, boolean aSupportOverlays, String aPlacement);

	public boolean isInterstitialsLoaded(boolean aSupportNonOverlays, boolean aSupportOverlays);
}
