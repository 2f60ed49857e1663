package LorlaTro.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import LorlaTro.BasicCanvas;
import LorlaTro.GameHarness;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Variables;

import android.view.KeyEvent;

import com.norrolio.billing.Price;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The handlers fed from outside the game loop hand what they received to the game on the next
 * tick.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventHandlersTest {

	private BasicCanvas canvas;

	@Before
	public void enterAnEmptyRoom() {
		canvas = GameHarness.start();
		GameHarness.enterRoom(5);
	}

	/**
	 * A key from the canvas is held in KeyMask from the next tick until it is released; clearing
	 * the presses releases it at once.
	 */
	@Test
	public void keysFromTheCanvasReachTheKeyMask() {
		canvas.pushKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, true);
		GameHarness.tick(0);
		assertEquals(KeyPressEventHandler.KEY_LEFT, Defines.KeyMask);

		canvas.pushKeyEvent(KeyEvent.KEYCODE_DPAD_LEFT, false);
		GameHarness.tick(0);
		assertEquals(0, Defines.KeyMask);

		canvas.pushKeyEvent(KeyEvent.KEYCODE_DPAD_UP, true);
		GameHarness.tick(0);
		canvas.clearKeyPresses();
		assertEquals(0, Defines.KeyMask);
	}

	/**
	 * A price from the store reaches the purchase handler's cache on the next tick, once.
	 */
	@Test
	public void receivedPricesAreCachedOnce() {
		final PurchaseDoneEventHandler original = BasicCanvas.myPurchaseDoneEventHandler;
		final List<Price> cached = new ArrayList<Price>();
		BasicCanvas.myPurchaseDoneEventHandler = new PurchaseDoneEventHandler() {
			@Override
			public void cachePrice(String productId, Price price) {
				assertEquals("20bucks", productId);
				cached.add(price);
			}
		};
		try {
			final Price price = new Price(990000, "USD");
			BasicCanvas.myPriceReceivedEventHandler.addToQueue("20bucks", price);
			GameHarness.tick(0);
			GameHarness.tick(0);
			assertEquals(1, cached.size());
			assertSame(price, cached.get(0));
		} finally {
			BasicCanvas.myPurchaseDoneEventHandler = original;
		}
	}

	/**
	 * A closed interstitial clears interstitial_displayed ([319]) on the next tick.
	 */
	@Test
	public void closedInterstitialIsNoLongerDisplayed() {
		Variables.global_intVolatile[319] = 2880;
		BasicCanvas.mInterstitialEndedEventHandler.addToQueue("provider");
		GameHarness.tick(0);
		assertEquals(0, Variables.global_intVolatile[319]);
	}
}
