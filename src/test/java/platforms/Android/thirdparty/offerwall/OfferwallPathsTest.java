package platforms.Android.thirdparty.offerwall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.events.OfferReceivedEventHandler;

import android.os.Looper;

import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfferwallPathsTest {

	private final List<OfferReceivedEventHandler.Offer> mOffers = new ArrayList<OfferReceivedEventHandler.Offer>();
	private OfferReceivedEventHandler mSavedOfferHandler;

	@Before
	public void setUp() {
		mSavedOfferHandler = BasicCanvas.myOfferReceivedEventHandler;
		BasicCanvas.myOfferReceivedEventHandler = new OfferReceivedEventHandler() {
			@Override
			public void addToQueue(Offer offer) {
				mOffers.add(offer);
				super.addToQueue(offer);
			}
		};
	}

	@After
	public void tearDown() {
		BasicCanvas.myOfferReceivedEventHandler = mSavedOfferHandler;
	}

	@Test
	public void creditedOfferReachesTheGameInTheWallsCurrency() {
		TapjoyOfferwallManager offerwall = new TapjoyOfferwallManager(RuntimeEnvironment.getApplication());
		offerwall.onCreate();

		offerwall.openOfferwall("coins-currency");
		TapjoyConnect.creditOffer(25);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, mOffers.size());
		assertEquals(25, mOffers.get(0).getEarnedAmount());
		assertEquals("coins-currency", mOffers.get(0).getCurrencyId());
	}
}
