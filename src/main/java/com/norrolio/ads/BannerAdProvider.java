package com.norrolio.ads;

/**
 * An ad network that shows banners in the activity's ad container. Called on the UI thread.
 */
public interface BannerAdProvider {

	public String getProviderName();

	public void loadBanner();

	public void showBanner(String placement);

	public void hideBanner();
}
