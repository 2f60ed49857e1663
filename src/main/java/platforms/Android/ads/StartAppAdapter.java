/*
 * Adapts StartApp interstitials to the game's interface. The constructor initializes StartApp and
 * creates one StartAppAd; loadAd caches an ad, and showAd displays it with a shared listener. That
 * listener reports each hidden ad and loads the next, and the lifecycle methods forward to the
 * StartAppAd.
 */
package platforms.Android.ads;

import android.app.Activity;

import com.norrolio.ads.InterstitialAdProvider;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Interstitials through StartApp, shown in an activity of their own. The activity passes on its
 * back key, pause and resume.
 */
public class StartAppAdapter implements InterstitialAdProvider {

	private final StartAppAd mStartAppAd;

	/**
	 * The same listener serves every show, so each hidden ad reports a close and starts loading
	 * the next one.
	 */
	private final AdDisplayListener mDisplayListener = new AdDisplayListener() {
		@Override
		public void adHidden(StartAppAd ad) {
			AdsReporter.reportInterstitialClosed(getProviderName());
			cacheInterstitial();
		}
	};

	public StartAppAdapter(Activity activity, String developerId, String appId) {
		// StartApp is initialized with the given ids before the ad object is created from the same
		// activity.
		StartAppAd.init(activity, developerId, appId);
		mStartAppAd = new StartAppAd(activity);
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.StartApp.toString();
	}

	@Override
	public boolean isOverlay() {
		return false;
	}

	@Override
	public void cacheInterstitial() {
		mStartAppAd.loadAd();
	}

	@Override
	public boolean hasCachedInterstitial() {
		return mStartAppAd.isReady();
	}

	@Override
	public boolean showInterstitial(String placement) {
		// No isReady check is made first, so the result is showAd's own answer.
		return mStartAppAd.showAd(mDisplayListener);
	}

	public void onBackPressed() {
		mStartAppAd.onBackPressed();
	}

	public void onPause() {
		mStartAppAd.onPause();
	}

	public void onResume() {
		mStartAppAd.onResume();
	}
}
