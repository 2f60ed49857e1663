/*
 * Adapts AdColony to the game's two video-ad interfaces, one zone per kind. Each availability
 * check and each show builds a fresh AdColonyVideoAd for that zone. Every show hands AdColony an
 * AttemptListener that carries the video's kind. When the attempt finishes, that listener maps it
 * to a failed, skipped or completed state and passes it, with the kind, to AdsReporter.
 */
package platforms.Android.ads;

import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.VideoAdProvider;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Both video kinds through AdColony, each from its own zone; AdColony must have been configured
 * with both zones.
 */
public class AdColonyAdapter implements VideoAdProvider, IncentivisedVideoAdProvider {

	private final String mVideoZoneId;
	private final String mIncentivisedVideoZoneId;

	public AdColonyAdapter(String videoZoneId, String incentivisedVideoZoneId) {
		mVideoZoneId = videoZoneId;
		mIncentivisedVideoZoneId = incentivisedVideoZoneId;
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.AdColony.toString();
	}

	@Override
	public boolean isVideoAdAvailable() {
		return new AdColonyVideoAd(mVideoZoneId).isReady();
	}

	@Override
	public boolean isIncentivisedVideoAdAvailable() {
		return new AdColonyVideoAd(mIncentivisedVideoZoneId).isReady();
	}

	@Override
	public void showVideoAd(String placement) {
		new AdColonyVideoAd(mVideoZoneId).show(new AttemptListener(VideoAdEndedEvent.NON_INCENTIVISED));
	}

	@Override
	public void showIncentivisedVideoAd(String placement) {
		new AdColonyVideoAd(mIncentivisedVideoZoneId).show(new AttemptListener(VideoAdEndedEvent.INCENTIVISED));
	}

	/**
	 * Turns how one attempt ended into the game's event for the video's kind.
	 */
	private static class AttemptListener implements AdColonyAdListener {
		/**
		 * NON_INCENTIVISED or INCENTIVISED, fixed when the show is called, so the ended event
		 * names the kind that was requested.
		 */
		private final int mVideoType;

		AttemptListener(int videoType) {
			mVideoType = videoType;
		}

		@Override
		public void onAdColonyAdAttemptFinished(AdColonyVideoAd ad) {
			int state;
			// A video that was never shown is failed before skipped() is checked. A shown video is
			// skipped, or else completed, so shown and not skipped gives STATE_COMPLETED.
			if (!ad.shown())
				state = VideoAdEndedEvent.STATE_FAILED;
			else if (ad.skipped())
				state = VideoAdEndedEvent.STATE_SKIPPED;
			else
				state = VideoAdEndedEvent.STATE_COMPLETED;
			AdsReporter.reportVideoAdEnded(mVideoType, state);
		}
	}
}
