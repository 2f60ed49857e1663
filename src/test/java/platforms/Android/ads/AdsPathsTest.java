package platforms.Android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.events.InterstitialEndedEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler;
import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.norrolio.ads.AdManager;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.VideoAdProvider;
import com.vungle.sdk.VunglePub;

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
 * game's event handler, wired as LorlaTro_2.initAds wires it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsPathsTest {

	private final List<VideoAdEndedEvent> mVideoEvents = new ArrayList<VideoAdEndedEvent>();
	private final List<String> mClosedInterstitials = new ArrayList<String>();
	private VideoAdEndedEventHandler mSavedVideoHandler;
	private InterstitialEndedEventHandler mSavedInterstitialHandler;
	private Activity mActivity;
	private AdManager mAdManager;

	@Before
	public void setUp() {
		mSavedVideoHandler = BasicCanvas.mVideoAdEndedHandler;
		mSavedInterstitialHandler = BasicCanvas.mInterstitialEndedEventHandler;
		BasicCanvas.mVideoAdEndedHandler = new VideoAdEndedEventHandler() {
			@Override
			public void enqueueEvent(VideoAdEndedEvent event) {
				mVideoEvents.add(event);
				super.enqueueEvent(event);
			}
		};
		BasicCanvas.mInterstitialEndedEventHandler = new InterstitialEndedEventHandler() {
			@Override
			public void addToQueue(String providerName) {
				mClosedInterstitials.add(providerName);
				super.addToQueue(providerName);
			}
		};
		mActivity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdsReporter(mActivity);
		mAdManager = new AdManager(null);
	}

	@After
	public void tearDown() {
		BasicCanvas.mVideoAdEndedHandler = mSavedVideoHandler;
		BasicCanvas.mInterstitialEndedEventHandler = mSavedInterstitialHandler;
	}

	@Test
	public void finishedIncentivisedVideoIsCompleted() {
		VunglePub.init(mActivity, "vungle-app");
		mAdManager.registerAdProvider((IncentivisedVideoAdProvider) new VungleAdapter());

		mAdManager.showIncentivisedVideoAd("FreeCoins");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mVideoEvents.size());
		assertEquals(VideoAdEndedEvent.INCENTIVISED, mVideoEvents.get(0).getType());
		assertEquals(VideoAdEndedEvent.STATE_COMPLETED, mVideoEvents.get(0).getState());
	}

	@Test
	public void skippedVideoIsSkipped() {
		AdColony.configure(mActivity, "version:1.0,store:google,skippable", "adcolony-app", "video-zone", "incentivised-zone");
		mAdManager.registerAdProvider((VideoAdProvider) new AdColonyAdapter("video-zone", "incentivised-zone"));
		AdColony.setNextResult("skipped");

		mAdManager.showVideoAd(null);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mVideoEvents.size());
		assertEquals(VideoAdEndedEvent.NON_INCENTIVISED, mVideoEvents.get(0).getType());
		assertEquals(VideoAdEndedEvent.STATE_SKIPPED, mVideoEvents.get(0).getState());
	}

	@Test
	public void incentivisedVideoFailsWhenNoNetworkIsReady() {
		mAdManager.showIncentivisedVideoAd("FreeCoins");

		assertEquals(1, mVideoEvents.size());
		assertEquals(VideoAdEndedEvent.INCENTIVISED, mVideoEvents.get(0).getType());
		assertEquals(VideoAdEndedEvent.STATE_FAILED, mVideoEvents.get(0).getState());
	}

	@Test
	public void closedInterstitialEndsAndTheNextIsCached() {
		Chartboost chartboost = Chartboost.sharedChartboost();
		ChartboostAdapter.ChartboostListener listener = new ChartboostAdapter.ChartboostListener();
		chartboost.onCreate(mActivity, "chartboost-app", "chartboost-signature", listener);
		ChartboostAdapter adapter = new ChartboostAdapter(chartboost, listener);
		listener.setAdapter(adapter);
		mAdManager.registerAdProvider(adapter);
		mAdManager.cacheAll();
		assertTrue(mAdManager.hasCachedInterstitial(false, true));

		mAdManager.showInterstitial(false, true, "LevelEnd");
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mClosedInterstitials.size());
		assertEquals("Chartboost", mClosedInterstitials.get(0));
		assertTrue(mAdManager.hasCachedInterstitial(false, true));
	}

	@Test
	public void bannerShowsInTheAdContainer() {
		RelativeLayout adContainer = new RelativeLayout(mActivity);
		mActivity.setContentView(adContainer);
		mAdManager.registerAdProvider(new AdMobBannerAdapter(mActivity, adContainer, "banner-unit", "test-device"));
		mAdManager.cacheAll();

		mAdManager.showBanner(null);
		assertEquals(1, adContainer.getChildCount());
		assertEquals(View.VISIBLE, adContainer.getChildAt(0).getVisibility());

		mAdManager.hideBanner();
		assertEquals(View.GONE, adContainer.getChildAt(0).getVisibility());
	}
}
