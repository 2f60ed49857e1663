package LorlaTro.events;

import java.util.ArrayDeque;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.IUpdatable;

import com.norrolio.billing.Price;

/**
 * Takes the product prices the store reports, on any thread, and on the next update hands each to
 * the purchase handler's price cache, whose prices go into the success page views. addToQueue only
 * touches the delayed queue, under a lock shared with the queue swap.
 */
public class PriceReceivedEventHandler implements IUpdatable {

	private static class PriceEntry {
		final String productId;
		final Price price;

		PriceEntry(String productId, Price price) {
			this.productId = productId;
			this.price = price;
		}
	}

	private ArrayDeque<PriceEntry> mDelayedQueue = new ArrayDeque<PriceEntry>();
	private ArrayDeque<PriceEntry> mToDispatch = new ArrayDeque<PriceEntry>();
	private final Object mQueueLock = new Object();

	@Override
	public void update(long timeElapsed) {
		synchronized (mQueueLock) {
			final ArrayDeque<PriceEntry> temp = mDelayedQueue;
			mDelayedQueue = mToDispatch;
			mToDispatch = temp;
		}
		PriceEntry entry;
		while ((entry = mToDispatch.poll()) != null) {
			BasicCanvas.myPurchaseDoneEventHandler.cachePrice(entry.productId, entry.price);
		}
	}

	public void addToQueue(String productId, Price price) {
		synchronized (mQueueLock) {
			mDelayedQueue.add(new PriceEntry(productId, price));
		}
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}
}
