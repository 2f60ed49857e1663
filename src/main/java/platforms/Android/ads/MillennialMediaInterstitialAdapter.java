/*
 * Adapts an MMInterstitial handed in by the caller to the game's interstitial interface. fetch
 * caches an ad, isAdAvailable tells whether one is cached, and display shows it. The listener
 * installed in the constructor reports each overlay close and fetches again.
 */
package platforms.Android.ads;

import android.app.Activity;

import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.RequestListener;
import com.norrolio.ads.InterstitialAdProvider;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Interstitials through Millennial Media, shown in an activity of their own. The interstitial
 * comes with its ad id set.
 */
public class MillennialMediaInterstitialAdapter implements InterstitialAdProvider {

	private final MMInterstitial mInterstitial;

	public MillennialMediaInterstitialAdapter(Activity activity, MMInterstitial interstitial) {
		mInterstitial = interstitial;
		// This listener replaces any the interstitial already had. Each close goes to AdsReporter
		// before the next fetch starts.
		mInterstitial.setListener(new RequestListener() {
			@Override
			public void MMAdOverlayClosed(MMInterstitial ad) {
				AdsReporter.reportInterstitialClosed(getProviderName());
				cacheInterstitial();
			}
		});
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.MillennialMedia.toString();
	}

	@Override
	public boolean isOverlay() {
		return false;
	}

	@Override
	public void cacheInterstitial() {
		mInterstitial.fetch();
	}

	@Override
	public boolean hasCachedInterstitial() {
		return mInterstitial.isAdAvailable();
	}

	@Override
	public boolean showInterstitial(String placement) {
		// No availability check is made first, so the result is display's own answer.
		return mInterstitial.display();
	}
}
