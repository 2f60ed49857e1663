package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.events.PurchaseDoneEventHandler.PurchaseResult;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.norrolio.ads.AdLogic;
import com.norrolio.platform.Platform;
import com.norrolio.support.MemorySupport;
import com.tapjoy.TapjoyConnect;
import com.vungle.sdk.VunglePub;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import norrolio.common.billing.GooglePlayBilling;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Purchases, coins, ads and offers as the rules of the started game ask for them (J23 to J29).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonetisationJobsTest {
	private static final int UNIT = GameHarness.UNIT;
	private static final String COINS = "7a77324f-e858-4d41-ac36-982291230d05";

	@Before
	public void enterAnEmptyRoom() {
		GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * J23: the store answers unpaid, so the shop (group 339) runs its cancel rule and the kept
	 * result is dropped; the price the store listed on the way reaches the success report, here of
	 * a paid result only a test can give.
	 */
	@Test
	public void purchaseEndsUnpaidAndThePriceReachesThePaidReport() {
		final BasicSprite shop = GameHarness.spawn(339, 400, 240);
		GameHarness.tick(0);
		GooglePlayBilling.setPrice("20bucks", 990000, "USD");

		Actions.purchase("20bucks");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(storedPurchases().contains("20bucks/" + PurchaseResult.STATE_CANCELED));
		GameHarness.tick(0);
		GameHarness.tick(0);
		assertEquals(Variables.global_intVolatile[145], shop.NumProp[35]);
		assertFalse(storedPurchases().contains("20bucks/"));
		GameHarness.awaitPageView("20bucks/BuyProductResult/Cancelled");

		BasicCanvas.myPurchaseDoneEventHandler.addToQueue(new PurchaseResult(PurchaseResult.STATE_SUCCESS, "20bucks"));
		GameHarness.tick(0);
		GameHarness.tick(0);
		assertEquals(Variables.global_intVolatile[143], shop.NumProp[35]);
		GameHarness.awaitPageView("20bucks/BuyProductResult/Success/Price0.99/CurrencyUSD");
	}

	/**
	 * J24: a touch on a shop tile (group 497) pays its price from the wallet and gives its balls;
	 * when the wallet is short nothing is paid and the kiosk opens.
	 */
	@Test
	public void shopTilePaysFromTheWalletOrOpensTheKiosk() {
		Actions.earnCoins(10 * UNIT, COINS);
		final int balance = Actions.queryCoinBalance(COINS);
		final BasicSprite tile = GameHarness.spawn(497, 400, 240);
		tile.NumProp[4] = Variables.global_intVolatile[157];
		tile.NumProp[6] = 4 * UNIT;
		tile.NumProp[2] = 0;
		tile.NumProp[5] = 3 * UNIT;
		GameHarness.tick(0);
		final int balls = Variables.global_intVolatile[87];

		GameHarness.tap(424, 264);
		assertEquals(balance - 4 * UNIT, Actions.queryCoinBalance(COINS));
		assertEquals(balance - 4 * UNIT, Variables.global_intCloud[127]);
		assertEquals(balls + 3 * UNIT, Variables.global_intVolatile[87]);

		tile.NumProp[6] = balance;
		Variables.global_intVolatile[307] = 0;
		GameHarness.tap(424, 264);
		assertEquals(balance - 4 * UNIT, Actions.queryCoinBalance(COINS));
		assertEquals(Variables.global_intVolatile[156], Variables.global_intVolatile[307]);
	}

	/**
	 * J25: a banner asked for at bottom centre shows in the activity's ad container; a room change
	 * hides it.
	 */
	@Test
	public void bannerShowsAtItsPlaceUntilTheRoomChanges() {
		Actions.showBanner(18, MemorySupport.Strings.get().append("ModeSelection"));
		shadowOf(Looper.getMainLooper()).idle();
		final AdView banner = GameHarness.banner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((RelativeLayout) banner.getParent()).getGravity());
		assertTrue(Platform.getFactory().getAds().isBannerShown());

		GameHarness.enterRoom(6);
		assertEquals(View.GONE, banner.getVisibility());
		assertFalse(Platform.getFactory().getAds().isBannerShown());
	}

	/**
	 * J26: an interstitial over the game is ready, shows and closes; the game hears of the close
	 * on the next tick (interstitial_displayed, [319], goes back to 0) and the next one is ready.
	 */
	@Test
	public void interstitialClosesIntoTheGameAndTheNextIsReady() {
		assertTrue(Actions.isInterstitialsLoaded(false, true));
		Variables.global_intVolatile[319] = 2880;

		Actions.displayInterstitial(false, true, MemorySupport.Strings.get().append("LevelEnd"));
		shadowOf(Looper.getMainLooper()).idle();
		GameHarness.tick(0);
		GameHarness.tick(0);
		assertEquals(0, Variables.global_intVolatile[319]);
		assertTrue(Actions.isInterstitialsLoaded(false, true));
	}

	/**
	 * J27: an incentivised video watched to its end deposits the reward ([209]) through the wallet
	 * (group 108) and updates the coin counter (group 425); a skipped one shows the skipped
	 * message (sprite 212).
	 */
	@Test
	public void watchedVideoPaysItsRewardAndASkippedOneSaysSo() {
		GameHarness.spawn(29, 100, 100);
		GameHarness.spawn(108, 150, 100);
		final BasicSprite counter = GameHarness.spawn(425, 200, 100);
		GameHarness.tick(0);
		final int balance = Actions.queryCoinBalance(COINS);

		Actions.displayIncentivisedVideoAd(MemorySupport.Strings.get().append("FreeCoins"));
		shadowOf(Looper.getMainLooper()).idle();
		GameHarness.tick(0);
		assertEquals(balance + Variables.global_intCloud[209], Actions.queryCoinBalance(COINS));
		assertEquals(balance + Variables.global_intCloud[209], Variables.global_intCloud[127]);
		assertEquals(Variables.global_intCloud[127], counter.NumProp[0]);

		final int skippedMessages = GameHarness.members(212);
		VunglePub.setNextResult("skipped");
		Actions.displayIncentivisedVideoAd(MemorySupport.Strings.get().append("FreeCoins"));
		shadowOf(Looper.getMainLooper()).idle();
		GameHarness.tick(0);
		assertEquals(skippedMessages + 1, GameHarness.members(212));
		assertEquals(balance + Variables.global_intCloud[209], Actions.queryCoinBalance(COINS));
	}

	/**
	 * J28: a video that cannot play opens the offer wall in the game's coins; an offer the wall
	 * credits lands in the wallet, and the game shows the amount and the new balance.
	 */
	@Test
	public void failedVideoOpensTheOfferWallWhoseOffersPayCoins() {
		final BasicSprite coins = GameHarness.spawn(29, 100, 100);
		final BasicSprite counter = GameHarness.spawn(425, 200, 100);
		GameHarness.tick(0);
		final int balance = Actions.queryCoinBalance(COINS);

		VunglePub.setNextResult("failed");
		Actions.displayIncentivisedVideoAd(MemorySupport.Strings.get().append("FreeCoins"));
		shadowOf(Looper.getMainLooper()).idle();
		GameHarness.tick(0);

		TapjoyConnect.creditOffer(25);
		shadowOf(Looper.getMainLooper()).idle();
		GameHarness.tick(0);
		GameHarness.tick(0);
		assertEquals(25 * UNIT, coins.NumProp[0]);
		assertEquals(balance + 25 * UNIT, Variables.global_intCloud[127]);
		assertEquals(Variables.global_intCloud[127], counter.NumProp[0]);
	}

	/**
	 * J29: the ads follow the device's country: once the location services connect, the country
	 * becomes the ads' location and is kept for the next start.
	 */
	@Test
	public void adsTakeTheCountryOnceTheLocationConnects() {
		final Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			GameHarness.controller().pause().stop().restart().start().resume();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			Locale.setDefault(locale);
		}
		assertEquals("DE", AdLogic.lastLocation.getmCountryCode());
		assertEquals("DE", Platform.getFactory().getLocationServices().loadLocationFromPersistentStorage().getmCountryCode());
	}

	/**
	 * The purchase results kept for the next start, as "id/state" one after the other.
	 */
	private static String storedPurchases() {
		final byte[] data = Platform.getFactory().getStorage().getProperty("persistentPurchaseQueue");
		final StringBuilder records = new StringBuilder();
		final ByteBuffer buffer = ByteBuffer.wrap(data == null ? new byte[0] : data);
		while (buffer.hasRemaining()) {
			final byte[] id = new byte[buffer.getInt()];
			buffer.get(id);
			records.append(new String(id, StandardCharsets.ISO_8859_1)).append('/').append(buffer.getInt()).append(' ');
		}
		return records.toString();
	}
}
