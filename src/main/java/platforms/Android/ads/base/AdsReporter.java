package platforms.Android.ads.base;

import LorlaTro.BasicCanvas;
import LorlaTro.events.VideoAdEndedEventHandler;

import android.app.Activity;

import norrolio.common.PlayscapeSdk;

/**
 * Tells the game what the ad networks answered. Every adapter reports here, whatever thread its
 * network calls back on; the reports reach the game's event handlers from the activity's UI
 * thread, one at a time and in the order they came.
 */
public class AdsReporter {

	private static volatile Activity sActivity = null;

	/**
	 * The activity whose UI thread hands the reports over. A newer activity replaces an older one.
	 */
	public AdsReporter(Activity activity) {
		sActivity = activity;
	}

	/**
	 * videoType is VideoAdEndedEvent.INCENTIVISED or NON_INCENTIVISED, state one of its STATE_
	 * values.
	 */
	public static void reportVideoAdEnded(final int videoType, final int state) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				BasicCanvas.mVideoAdEndedHandler.enqueueEvent(
						new VideoAdEndedEventHandler.VideoAdEndedEvent(videoType, state));
			}
		});
	}

	/**
	 * The interstitial the game asked for is gone, so none is displayed any more.
	 */
	public static void reportInterstitialClosed(final String providerName) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PlayscapeSdk.setInterstitialBeingDisplayed(false);
				BasicCanvas.mInterstitialEndedEventHandler.addToQueue(providerName);
			}
		});
	}

	/**
	 * Before any activity exists the report is handed over at once.
	 */
	private static void runOnUiThread(Runnable report) {
		final Activity activity = sActivity;
		if (activity != null) {
			activity.runOnUiThread(report);
		} else {
			report.run();
		}
	}
}
