/*
 * Wraps one AdMob InterstitialAd for the game's interstitial interface. cacheInterstitial loads an
 * ad, and showInterstitial shows it only once it is loaded. The listener set in the constructor
 * reports each dismissal and then loads the next ad.
 */
package platforms.Android.ads;

import android.app.Activity;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.norrolio.ads.InterstitialAdProvider;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Interstitials through AdMob, shown in an activity of their own. The test device, when given,
 * gets test ads.
 */
public class AdMobInterstitialAdapter implements InterstitialAdProvider {

	private final InterstitialAd mInterstitialAd;
	private final String mTestDeviceId;

	public AdMobInterstitialAdapter(Activity activity, String adUnitId, String testDeviceId) {
		mTestDeviceId = testDeviceId;
		mInterstitialAd = new InterstitialAd(activity, adUnitId);
		// The close is reported before the next ad is requested, so hasCachedInterstitial can turn
		// true again once that load finishes.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onDismissScreen(InterstitialAd ad) {
				AdsReporter.reportInterstitialClosed(getProviderName());
				cacheInterstitial();
			}
		});
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.AdMob.toString();
	}

	@Override
	public boolean isOverlay() {
		return false;
	}

	@Override
	public void cacheInterstitial() {
		mInterstitialAd.loadAd(new AdRequest().addTestDevice(mTestDeviceId));
	}

	@Override
	public boolean hasCachedInterstitial() {
		return mInterstitialAd.isReady();
	}

	@Override
	public boolean showInterstitial(String placement) {
		// While no ad has finished loading, nothing is shown and false is returned.
		if (!mInterstitialAd.isReady())
			return false;
		mInterstitialAd.show();
		return true;
	}
}
