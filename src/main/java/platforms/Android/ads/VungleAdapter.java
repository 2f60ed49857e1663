package platforms.Android.ads;

import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.VideoAdProvider;
import com.vungle.sdk.VunglePub;

import platforms.Android.LorlaTro_2;
import platforms.Android.ads.base.AdsReporter;

/**
 * Both video kinds through Vungle, which must have been initialized. Vungle plays one video at a
 * time and tells how much of it was watched; a video watched to its end is completed, any other
 * skipped.
 */
public class VungleAdapter implements VideoAdProvider, IncentivisedVideoAdProvider {

	/**
	 * The kind of the video playing now, as VideoAdEndedEvent has it.
	 */
	private volatile int mPlayingType = VideoAdEndedEvent.NON_INCENTIVISED;

	public VungleAdapter() {
		VunglePub.setEventListener(new VunglePub.EventListener() {
			@Override
			public void onVungleView(double watchedSeconds, double videoLengthSeconds) {
				AdsReporter.reportVideoAdEnded(mPlayingType, (watchedSeconds >= videoLengthSeconds)
						? VideoAdEndedEvent.STATE_COMPLETED : VideoAdEndedEvent.STATE_SKIPPED);
			}
		});
	}

	@Override
	public String getProviderName() {
		return LorlaTro_2.KnownProviders.Vungle.toString();
	}

	@Override
	public boolean isVideoAdAvailable() {
		return VunglePub.isVideoAvailable();
	}

	@Override
	public boolean isIncentivisedVideoAdAvailable() {
		return VunglePub.isVideoAvailable();
	}

	@Override
	public void showVideoAd(String placement) {
		mPlayingType = VideoAdEndedEvent.NON_INCENTIVISED;
		if (!VunglePub.displayAdvert())
			AdsReporter.reportVideoAdEnded(VideoAdEndedEvent.NON_INCENTIVISED, VideoAdEndedEvent.STATE_FAILED);
	}

	/**
	 * The close button stays hidden, so the reward is earned by watching.
	 */
	@Override
	public void showIncentivisedVideoAd(String placement) {
		mPlayingType = VideoAdEndedEvent.INCENTIVISED;
		if (!VunglePub.displayIncentivizedAdvert(false))
			AdsReporter.reportVideoAdEnded(VideoAdEndedEvent.INCENTIVISED, VideoAdEndedEvent.STATE_FAILED);
	}
}
