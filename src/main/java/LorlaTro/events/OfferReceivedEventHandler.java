/*
 * Buffers currency-earned offers and applies them to game logic on each update. update drains one
 * queue without taking the lock, then swaps the two queue references under the lock, so offers
 * queued before one update are handled on the next. An offer counts as handled only when its
 * currency id matches the fixed id below and at least one logic-visible sprite exists in group 29.
 * Otherwise it is put back, and the double swap retries it two updates later.
 */
package LorlaTro.events;

import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.OfferQueue;
import com.norrolio.support.MemorySupport;

/**
 * This dispatches received currency offers to game logic once per update, using two queues.
 * addToQueue only touches the delayed queue, under a lock shared with the queue swap.
 */
public class OfferReceivedEventHandler implements IUpdatable {
	
	/**
	 * Fields are set only by the constructor and read through the getters.
	 */
	public static class Offer {
		
		private long mTransactionId;
		private int mAmount;
		private String mCurrencyId;
		
		public Offer(long pTransactionId, int pAmount, String pCurrencyId) {
			mTransactionId = pTransactionId;
			mAmount = pAmount;
			mCurrencyId = pCurrencyId;
		}
		
		public int getEarnedAmount() {
			return mAmount;
		}
		
		public String getCurrencyId() {
			return mCurrencyId;
		}
		
		public long getTransactionId() {
			return mTransactionId;
		}
		
	}
	
	/**
	 * Each update exchanges these two references, so either OfferQueue object may act in either
	 * role.
	 */
	OfferQueue mDelayedQueue = new OfferQueue(1);
	OfferQueue mResultsToDispatch = new OfferQueue(1);
	private final Object mQueueLock = new Object();
	
	public static final String OFFER_COINS_AMOUNT_LOCAL_INDICATOR = "OfferCoinsAmount";

	public boolean isFrozen() { return false; }
	public void setFrozen(boolean val) {}
	
	@Override
	public void update(long elapsedTime) {
		GameManager.getInstance();
		boolean handledEventData = false;
		
		// Size is read before the loop, so offers pushed back during it are not popped again in
		// the same update.
		int size = mResultsToDispatch.getSize();
		for (int i = 0; i < size; i++) {
			
			handledEventData = false;
			
			Offer currentResult = mResultsToDispatch.popFront();
			
			// The earned amount is exposed under OfferCoinsAmount while this offer's logic runs;
			// the whole map is cleared after the loop.
			Variables.localIndicators.put(OfferReceivedEventHandler.OFFER_COINS_AMOUNT_LOCAL_INDICATOR, currentResult.getEarnedAmount());
			
			// Dispatch currency earned events here
			
			if (currentResult.getCurrencyId().equals("7a77324f-e858-4d41-ac36-982291230d05")) {
					boolean actionPerformed = false;
					// Every visible sprite in group 29 gets the update, and the flag records
					// whether any existed.
					BasicSpriteLinkIterator iterator = GameManager.groupsArray[29].linkIterator();
					while (iterator.hasNext()) {
						BasicSprite tmpSpr = iterator.next();
						if (GameManager.isVisibleToLogic(tmpSpr, false)) {
							Variables.firstSprite = tmpSpr;
							actionPerformed = true;
							// Refreshes the stored balance before it is reported below.
							Variables.global_intCloud[127] = Actions.queryCoinBalance("7a77324f-e858-4d41-ac36-982291230d05");
							// NumProp[0] holds the amount times 2880, e.g. 5 coins gives 14400,
							// and that value is what the report string includes.
							Variables.firstSprite.NumProp[0] = 2880 * currentResult.getEarnedAmount();
							Actions.reportAnalyticsPageView((MemorySupport.Strings.get()).append(
								("/custom/")).append("TapjoyAwarded/TapjoySegment").appendPrecised(Variables.global_intCloud[165]).append("/BucksAwarded0/CoinsAwarded").appendPrecised(((int)Variables.firstSprite.NumProp[0])).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
							// After reporting, each visible sprite in group 425 runs its _upd__425
							// logic.
							BasicSpriteLinkIterator innerIterator = (GameManager.groupsArray[425]).linkIterator();
							while (innerIterator.hasNext()) {
								BasicSprite innerSpr = innerIterator.next();
								if (GameManager.isVisibleToLogic(innerSpr)) {
									Variables.groupElementIndex = innerSpr;
									CustomEventHandler._upd__425(Variables.groupElementIndex);
								}
							}
						}
					}
					if (actionPerformed) {
						handledEventData = true;
					}
			}
		
			
			// Unhandled offers go to the back of the queue being drained, which the swap below
			// turns into the delayed queue.
			if (handledEventData == false) { mResultsToDispatch.pushBack(currentResult); }
		}
		
		Variables.localIndicators.clear();
		
		// Swapping under the same lock as addToQueue keeps a producer from appending to a queue
		// while its role changes.
		synchronized(mQueueLock) {
			OfferQueue temp = mDelayedQueue;
			mDelayedQueue = mResultsToDispatch;
			mResultsToDispatch = temp;
		}
	}
	
	public void addToQueue(Offer pCurrency) {
		synchronized(mQueueLock) {
			mDelayedQueue.pushBack(pCurrency);
		}
	}

}
