package platforms.Android.ads;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.norrolio.ads.InterstitialAdProvider;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Interstitials through Chartboost, shown over the game's view. Chartboost tells its delegate, the
 * ChartboostListener it was created with, when one closes.
 */
public class ChartboostAdapter implements InterstitialAdProvider {

	private static final String LOCATION = "Default";

	/**
	 * The delegate given to Chartboost. Closes reach the adapter set here; before that they are
	 * dropped.
	 */
	public static class ChartboostListener implements ChartboostDelegate {
		private volatile ChartboostAdapter mAdapter;

		public void setAdapter(ChartboostAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public void didCloseInterstitial(String location) {
			final ChartboostAdapter adapter = mAdapter;
			if (adapter != null)
				adapter.onInterstitialClosed();
		}
	}

	private final Chartboost mChartboost;

	public ChartboostAdapter(Chartboost chartboost, ChartboostListener listener) {
		mChartboost = chartboost;
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.Chartboost.toString();
	}

	@Override
	public boolean isOverlay() {
		return true;
	}

	@Override
	public void cacheInterstitial() {
		mChartboost.cacheInterstitial(LOCATION);
	}

	@Override
	public boolean hasCachedInterstitial() {
		return mChartboost.hasCachedInterstitial(LOCATION);
	}

	@Override
	public boolean showInterstitial(String placement) {
		if (!mChartboost.hasCachedInterstitial(LOCATION))
			return false;
		mChartboost.showInterstitial(LOCATION);
		return true;
	}

	/**
	 * The next interstitial is cached at once, so one is ready when the game asks again.
	 */
	private void onInterstitialClosed() {
		AdsReporter.reportInterstitialClosed(getProviderName());
		cacheInterstitial();
	}
}
