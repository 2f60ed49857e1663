/*
 * Checks how a video ad's outcome reaches the game: each test drives a fresh AdManager and reads
 * the VideoAdEndedEvents that the game's shared handler receives. setUp swaps the static handler
 * on BasicCanvas for a recording subclass that still passes each event on. tearDown puts the saved
 * handler back, so later tests see the game's own.
 */
package platforms.Android.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

import android.app.Activity;
import android.os.Looper;

import com.jirbo.adcolony.AdColony;
import com.norrolio.ads.AdManager;
import com.norrolio.ads.VideoAdProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platforms.Android.ads.base.AdsReporter;

/**
 * Each ad network's answer, from the adapter's callback through AdManager and AdsReporter to the
 * game's event handler, wired as LorlaTro_2.initAds wires it, for what the game's own start does
 * not take (jobs.MonetisationJobsTest takes Vungle, Chartboost and the AdMob banner).
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPathsTest {

	/**
	 * Events the recording handler saw, in arrival order; JUnit makes a new instance per test, so
	 * each test starts with it empty.
	 */
	private final List<VideoAdEndedEvent> mVideoEvents = new ArrayList<VideoAdEndedEvent>();
	private VideoAdEndedEventHandler mSavedVideoHandler;
	private Activity mActivity;
	private AdManager mAdManager;

	@Before
	public void setUp() {
		// Saved first because the field is static and shared by the whole run; tearDown restores
		// it.
		mSavedVideoHandler = BasicCanvas.mVideoAdEndedHandler;
		BasicCanvas.mVideoAdEndedHandler = new VideoAdEndedEventHandler() {
			@Override
			public void enqueueEvent(VideoAdEndedEvent event) {
				mVideoEvents.add(event);
				// Passing the event on keeps the game's own handling, so the test only watches.
				super.enqueueEvent(event);
			}
		};
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdsReporter(mActivity);
		mAdManager = new AdManager(null);
	}

	@After
	public void tearDown() {
		BasicCanvas.mVideoAdEndedHandler = mSavedVideoHandler;
	}

	@Test
	public void skippedVideoIsSkipped() {
		AdColony.configure(mActivity, "version:1.0,store:google,skippable", "adcolony-app", "video-zone", "incentivised-zone");
		mAdManager.registerAdProvider((VideoAdProvider) new AdColonyAdapter("video-zone", "incentivised-zone"));
		AdColony.setNextResult("skipped");

		mAdManager.showVideoAd(null);
		// Idling the main looper delivers callbacks posted there before the events are counted.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mVideoEvents.size());
		assertEquals(VideoAdEndedEvent.NON_INCENTIVISED, mVideoEvents.get(0).getType());
		assertEquals(VideoAdEndedEvent.STATE_SKIPPED, mVideoEvents.get(0).getState());
	}

	@Test
	public void incentivisedVideoFailsWhenNoNetworkIsReady() {
		// Nothing is registered on this manager, so the request fails and its event arrives
		// without idling the looper.
		mAdManager.showIncentivisedVideoAd("FreeCoins");

		assertEquals(1, mVideoEvents.size());
		assertEquals(VideoAdEndedEvent.INCENTIVISED, mVideoEvents.get(0).getType());
		assertEquals(VideoAdEndedEvent.STATE_FAILED, mVideoEvents.get(0).getState());
	}
}
