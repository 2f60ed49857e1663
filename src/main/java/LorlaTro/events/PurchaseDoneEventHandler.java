/*
 * Turns purchase results into game events. Results are queued from any thread through addToQueue
 * and written to persistent storage as they arrive; on each game-loop update they are handed to
 * the sprites of group 339 that are visible to logic. Two PurchaseResultList buffers share
 * mQueueLock: producers push into mDelayedQueue, update drains mToDispatch, and the two are
 * swapped at the end of each update. A result leaves the queue, and its stored record is erased,
 * only once at least one sprite received it; otherwise it waits for a later update. The
 * constructor reloads the stored records, so results not yet delivered survive a restart.
 */
package LorlaTro.events;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Variables;

import com.norrolio.billing.Price;
import com.norrolio.billing.PriceCache;
import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.PurchaseResultList;
import com.norrolio.support.MemorySupport;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Implements IUpdatable so the game loop drives delivery through update. The constructor already
 * reads platform storage to restore earlier results, so the platform factory and its storage must
 * be reachable when an instance is created.
 */
public class PurchaseDoneEventHandler implements IUpdatable
{
    /**
     * Storage property that holds the whole queue as one byte array of consecutive records. Each
     * record is a 4-byte big-endian length, then that many ISO-8859-1 bytes of product ID, then a
     * 4-byte state. For example, a successful 20bucks result takes 4 + 7 + 4 = 15 bytes: the
     * length field holds 7 and the state field holds 1.
     */
    private static String PURCHASE_QUEUE_KEY = "persistentPurchaseQueue";

    /**
     * Pair of outcome and product ID that moves through both buffers and is the unit stored in,
     * and matched against, persistent storage. Matching uses both fields, so the same product with
     * two different states forms two distinct records.
     */
    public static class PurchaseResult
    {
        /**
         * Outcome codes. These int values are what the stored records contain, so renumbering them
         * would change the meaning of records already saved on a device.
         */
        public static final int STATE_FAILED = 0;
        public static final int STATE_SUCCESS = 1;
        public static final int STATE_CANCELED = 2;
        public static final int STATE_ALREADY_PURCHASED = 3;

        /**
         * Not checked against the STATE_ constants. A restored record passes in whatever int was
         * stored, and a value outside 0 to 3 matches no branch in update.
         */
        private int mState;
        private String mGameProductId; // Game product ID

        /**
         * The ID is stored first and then handed to MemorySupport.markInConstPool. Everywhere else
         * it is compared with equals, so only its characters matter for dispatch and for matching
         * stored records.
         */
        public PurchaseResult(int state,String gameProductId)
        {
            mState = state;
            mGameProductId = gameProductId;
            MemorySupport.markInConstPool(mGameProductId);
        }

        /**
         * Passes the product ID to MemorySupport.release.
         */
        private void destructor()
        {
            MemorySupport.release(mGameProductId);
        }

        public final int getState()
        {
            return mState;
        }

        /**
         * This is the string that update compares with each known product name and that
         * pushToPersistentQueue writes into the stored record.
         */
        public final String getProductId()
        {
            return mGameProductId;
        }
    }

    /**
     * Producer-side buffer. addToQueue, including the constructor's restore, pushes here under
     * mQueueLock. After each swap in update it holds the results that update could not deliver,
     * plus anything added since.
     */
    private PurchaseResultList mDelayedQueue;
    /**
     * Consumer-side buffer. update pops from it and pushes back into it without holding
     * mQueueLock. Apart from getDispatchQueueSize, the only other code that touches it is the swap
     * at the end of update.
     */
    private PurchaseResultList mToDispatch;
    /**
     * Guards the swap of the two buffers, every push into mDelayedQueue, and every
     * read-modify-write of the stored queue. Without it, an append by addToQueue could run between
     * a removal's read and rewrite of the property, and that rewrite would then drop the appended
     * record.
     */
    private final Object mQueueLock = new Object();
    /**
     * Filled through cachePrice. update reads it only for successful results, to append the price
     * report to the analytics page name.
     */
    private PriceCache mPriceCache;

    public PurchaseDoneEventHandler()
    {
        mDelayedQueue = new PurchaseResultList(1);
        mToDispatch = new PurchaseResultList(1);
        mPriceCache = new PriceCache();
        // Restoring runs after both buffers exist because it pushes into mDelayedQueue. Restored
        // results are therefore first tried on the second update: the first update's swap moves
        // them into mToDispatch.
        restoreQueueFromPersistentQueue();
    }

    /**
     * Each call tries every result present in mToDispatch once and keeps any that no visible
     * group-339 sprite received. Delivered results are erased from storage and released, and
     * finally the buffers swap. Trace: a result added before update 1 is swapped into mToDispatch
     * at the end of update 1 and tried on update 2. If it is kept, the swap at the end of update 2
     * moves it back to mDelayedQueue, so its next try is update 4 — a kept result is retried every
     * second update.
     */
    @Override
    public void update(long timeElapsed)
    {
        // Dispatch queued purchase results to the visible sprites of group 339
        GameManager.getInstance();
        // The size is read once, so the loop runs exactly as many times as there were results at
        // its start, however many are put back during it. The loop ends at that count even though
        // kept results keep the buffer from shrinking.
        int count = mToDispatch.getSize();
        for (int ndx = 0; ndx < count; ++ndx)
        {
            // Set by whichever block below reached at least one sprite. It alone decides whether
            // the result is removed from the buffer and from storage, or kept for a later pass.
            boolean dispatchedEvent = false;
            // Taken out of the buffer before the checks. Every path below either puts it back with
            // pushFront or erases its record and releases it.
            PurchaseResult purchaseResult = mToDispatch.popBack();

            // Each of the 36 blocks that follow matches one of nine product IDs together with one
            // state, so at most one block applies to a given result. An ID outside those nine
            // matches none, and that result stays queued and stored on every pass.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("20bucks"))
            {
                boolean hadEvent = false;
                {
                    // Every sprite in group 339 that GameManager.isVisibleToLogic accepts receives
                    // the event, not just the first one found. Variables.firstSprite is
                    // overwritten before each call and is left holding the last sprite handled.
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            // hadEvent turns true on the first visible sprite. If group 339 has no
                            // visible sprite, the result is left for a later update, so results
                            // that arrive while no such sprite exists wait until one appears.
                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    // Success page views carry the cached price's analytics report, appended
                    // directly after Success. Success is the only state that reads mPriceCache, so
                    // failed, cancelled and already-purchased results never consult the price
                    // cache.
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            // A failed 20bucks result fans out to the same visible sprites, but through
            // _failed__339, and its page name carries no price suffix.
            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("20bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            // The success, failed, already-purchased and cancelled outcomes go to
                            // the same set of sprites. Which outcome a sprite saw is told only by
                            // which of the four CustomEventHandler methods is called on it.
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Failed");
                }
            }

            // STATE_ALREADY_PURCHASED, value 3, routes to _already_purchased__339. Its page name
            // ends in Already_purchased, with the underscore kept as written.
            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("20bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Already_purchased");
                }
            }

            // STATE_CANCELED, value 2, routes to _cancelled__339. The page name ends in Cancelled,
            // spelled with a double l even though the constant uses one.
            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("20bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("20bucks/BuyProductResult/Cancelled");
                }
            }

            // The same four checks repeat for 120bucks. Handler calls are identical for every
            // product, so the product ID only changes the reported page name; a cancelled 120bucks
            // result, for instance, reports 120bucks/BuyProductResult/Cancelled.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("120bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    // The page name is the literal 120bucks/BuyProductResult/Success followed
                    // immediately by the report text. No separator is added here, so any separator
                    // must come from getAnalyticsReport itself.
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("120bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("120bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("120bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120bucks/BuyProductResult/Cancelled");
                }
            }

            // The four 350bucks checks. A result whose state is outside 0 to 3, which can only
            // come from a stored record, fails all four here as it does for every product, and is
            // never removed.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("350bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("350bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("350bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("350bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("350bucks/BuyProductResult/Cancelled");
                }
            }

            // After one block has delivered a result, the later checks still run. They only
            // compare strings and ints, and none of them can match the same result again, so no
            // second handler call or page view follows.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("800bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("800bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("800bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("800bucks"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("800bucks/BuyProductResult/Cancelled");
                }
            }

            // Each block builds a fresh iterator over group 339. A handler run for an earlier
            // result in this pass can change which sprites are visible, and so whether a later
            // result finds a receiver.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("120coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("120coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("120coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("120coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("120coins/BuyProductResult/Cancelled");
                }
            }

            // Matching uses String.equals, so it is exact and case-sensitive. An ID such as
            // 250Coins, or one with trailing spaces, is not recognised and stays queued.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("250coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("250coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("250coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("250coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("250coins/BuyProductResult/Cancelled");
                }
            }

            // Receivers are found anew for every result. Two queued 550coins successes in one pass
            // therefore each trigger _success__339 on every visible sprite, and each reports its
            // own page view.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("550coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("550coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("550coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Already_purchased");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("550coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("550coins/BuyProductResult/Cancelled");
                }
            }

            // The 1200coins blocks give the same handler calls and the same page layout as the
            // other currency packs.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("1200coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("1200coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Failed");
                }
            }

            // For 1200coins the cancelled check comes before the already-purchased one. The order
            // has no effect, because a result carries a single state.
            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("1200coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Cancelled");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("1200coins"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("1200coins/BuyProductResult/Already_purchased");
                }
            }

            // remove_ads goes through the same group-339 handlers as the currency packs. Nothing
            // in this method treats it differently apart from its page name.
            if (purchaseResult.getState() == PurchaseResult.STATE_SUCCESS && purchaseResult.getProductId().equals("remove_ads"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._success__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    // Although remove_ads is not a currency pack, its success report also looks up
                    // a price in mPriceCache, exactly as the packs do.
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("remove_ads/BuyProductResult/Success" + mPriceCache.getPrice(purchaseResult.getProductId()).getAnalyticsReport());
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_FAILED && purchaseResult.getProductId().equals("remove_ads"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._failed__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("remove_ads/BuyProductResult/Failed");
                }
            }

            if (purchaseResult.getState() == PurchaseResult.STATE_ALREADY_PURCHASED && purchaseResult.getProductId().equals("remove_ads"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._already_purchased__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("remove_ads/BuyProductResult/Already_purchased");
                }
            }

            // After this last check, dispatchedEvent tells whether any of the 36 blocks delivered
            // the result.
            if (purchaseResult.getState() == PurchaseResult.STATE_CANCELED && purchaseResult.getProductId().equals("remove_ads"))
            {
                boolean hadEvent = false;
                {
                    BasicSpriteLinkIterator iterator = GameManager.groupsArray[339].linkIterator();
                    while (iterator.hasNext ())
                    {
                        BasicSprite sprite = iterator.next();
                        if (GameManager.isVisibleToLogic(sprite, false))
                        {
                            Variables.firstSprite = sprite;

                            hadEvent = true;
                            CustomEventHandler._cancelled__339(Variables.firstSprite);

                        }
                    }
                }
                if (hadEvent)
                {
                    dispatchedEvent = true;
                    Platform.getFactory().getAnalytics().reportGameAnalyticsPageView("remove_ads/BuyProductResult/Cancelled");
                }
            }


            // Nothing is written to storage on this path, so the stored record of a kept result
            // remains and is reloaded by the constructor after a restart.
            if (!dispatchedEvent)
            {
                // Return unprocessed event back in queue
                mToDispatch.pushFront(purchaseResult);
            }
            else
            {
                // The removal reads the property, filters it and writes it back. Holding the lock
                // keeps addToQueue from appending in between, which would otherwise be
                // overwritten.
                synchronized(mQueueLock)
                {
                    removeFromPersistentQueue(purchaseResult);
                }
                // Released only after its record has been erased, because the removal reads the
                // result's ID and state.
                MemorySupport.release(purchaseResult);
            }
        }

        // Producers only ever push into mDelayedQueue, and update only walks mToDispatch, so the
        // two sides never work on the same buffer at once. Swapping under the lock makes the
        // handover atomic with respect to addToQueue: a concurrent push lands wholly before or
        // wholly after the exchange.
        synchronized(mQueueLock)
        {
            // Exchange named buffers
            PurchaseResultList temp = mDelayedQueue;
            mDelayedQueue = mToDispatch;
            mToDispatch = temp;
        }
    }

    // Stores the price reported for a product
    public void cachePrice(String productId,Price price)
    {
        // update looks the price up only when it builds a success page name, so the report
        // reflects whatever price is cached for that ID at delivery time.
        mPriceCache.cachePrice(productId,price);
    }

    // Queues a purchase result and stores it persistently
    public void addToQueue(PurchaseResult purchaseResult)
    {
        addToQueue(purchaseResult, true);
    }

    /**
     * Pushes into mDelayedQueue, so the result is first tried on the update after the next swap.
     * The restore path passes false because those records are already stored; passing true there
     * would duplicate every stored record on each start.
     */
    public void addToQueue(PurchaseResult purchaseResult, boolean storePersistently)
    {
        synchronized(mQueueLock)
        {
            // Pushing and appending happen in one locked section, so update cannot swap or erase a
            // record between the buffer gaining the result and storage gaining it.
            mDelayedQueue.pushFront(purchaseResult);
            if (storePersistently)
            {
                pushToPersistentQueue(purchaseResult);
            }
        }
    }

    /**
     * Reads the size without taking mQueueLock, so the value can be stale while another thread is
     * adding or update is swapping.
     */
    public int getDelayQueueSize()
    {
        return mDelayedQueue.getSize();
    }

    /**
     * Also read without the lock. During update this buffer's contents change as results are
     * popped and some are put back.
     */
    public int getDispatchQueueSize()
    {
        return mToDispatch.getSize();
    }

    /**
     * Appends one record by rebuilding the whole property: the old bytes are copied first, then
     * the new record, then everything is written back. Callers hold mQueueLock, because two
     * appends interleaved here would each write back a copy missing the other's record.
     */
    private void pushToPersistentQueue(PurchaseResult purchaseResult)
    {
        ByteBuffer ser = null;

        if (Platform.getFactory().getStorage().propertyExists(PURCHASE_QUEUE_KEY))
        {
            byte[] queueData = Platform.getFactory().getStorage().getProperty(PURCHASE_QUEUE_KEY);
            // If the property exists but yields null, the append gives up. The result then lives
            // only in memory and is not reloaded after a restart.
            if (queueData == null)
            {
                return;
            }
            // The new record takes 4 + ID length + 4 bytes; String.length() equals the byte count
            // because ISO-8859-1 encodes each char as one byte. Example: appending remove_ads to a
            // stored 15-byte queue allocates 15 + 4 + 10 + 4 = 33 bytes.
            ser = ByteBuffer.allocate(queueData.length + 4 + purchaseResult.getProductId().length() + 4);
            ser.put(queueData);
            // queueData is released once its bytes sit in ser.
            MemorySupport.release(queueData);
        }
        else
        {
            // With no stored queue yet, the buffer holds only the new record.
            ser = ByteBuffer.allocate(4 + purchaseResult.getProductId().length() + 4);
        }
        // The length field comes first so a reader knows how many ID bytes to take. The order
        // length, ID, state must match the parsing in removeFromPersistentQueue and
        // restoreQueueFromPersistentQueue.
        ser.putInt(purchaseResult.getProductId().length());
        byte[] productStringBytes = null;
        try
        {
            productStringBytes = purchaseResult.getProductId().getBytes("ISO8859_1");
        } catch (IOException e)
        {
            // If encoding fails the method returns before writing, so the stored queue is left
            // unchanged.
            return;
        }
        ser.put(productStringBytes);
        MemorySupport.release(productStringBytes);
        ser.putInt(purchaseResult.getState());

        // position() after the puts equals the number of bytes written. Rewinding to 0 lets get
        // copy exactly those bytes into an array of that size. The cast calls the position method
        // declared on Buffer itself, which keeps the call linking on runtimes where ByteBuffer has
        // no override of its own.
        int bufferSize = ser.position();
        ((Buffer) ser).position(0);
        byte[] newQueueData = new byte[bufferSize];
        ser.get(newQueueData);
        MemorySupport.release(ser);
        try
        {
            // A failed write is ignored: the result is still queued in memory and is delivered,
            // but it is not reloaded after a restart.
            Platform.getFactory().getStorage().setProperty(PURCHASE_QUEUE_KEY, newQueueData);
        } catch (IOException e)
        {
            // swallow exception
        }
        MemorySupport.release(newQueueData);
    }

    /**
     * Rewrites the stored queue with every record except the first one whose ID and state both
     * equal the given result's. Duplicates survive one removal: with two stored 20bucks success
     * records, one delivery removes one and leaves the other. If nothing matches, the same records
     * are written back.
     */
    private void removeFromPersistentQueue(PurchaseResult purchaseResult)
    {
        if (Platform.getFactory().getStorage().propertyExists(PURCHASE_QUEUE_KEY))
        {
            byte[] queueData = Platform.getFactory().getStorage().getProperty(PURCHASE_QUEUE_KEY);
            // Sized to the old data, since it receives at most the records that were already
            // stored.
            ByteBuffer newQueue = ByteBuffer.allocate(queueData.length);

            ByteBuffer oldQueue = ByteBuffer.wrap(queueData);
            String productId;
            int productState;
            boolean removedFirstResult = false;

            // Each pass reads one record: a 4-byte length, that many ID bytes, then a 4-byte
            // state. The loop ends when the buffer is exhausted, so it relies on the stored data
            // consisting of whole records.
            while (oldQueue.hasRemaining())
            {
                int currentProductIdLength = oldQueue.getInt();
                byte[] productIdData = new byte[currentProductIdLength];
                oldQueue.get(productIdData);
                productId = new String(productIdData);
                MemorySupport.release(productIdData);
                productState = oldQueue.getInt();
                // Reads the nested class's fields directly. Both the ID text and the state must
                // match, so delivering a success never removes a stored failed record for the same
                // product.
                boolean isSamePurchase = productId.equals(purchaseResult.mGameProductId) && productState == purchaseResult.mState;
                // removedFirstResult makes only the first match be dropped. Every later record,
                // matching or not, is copied through.
                if (removedFirstResult || !isSamePurchase)
                {
                    newQueue.putInt(productId.length());
                    byte[] productIdBytes = null;
                    try
                    {
                        productIdBytes = productId.getBytes("ISO8859_1");
                    } catch (IOException e)
                    {
                        // should not happen, ISO8859_1 is always supported
                        MemorySupport.release(newQueue);
                        MemorySupport.release(oldQueue);
                        MemorySupport.release(queueData);
                        return;
                    }
                    newQueue.put(productIdBytes);
                    newQueue.putInt(productState);
                    MemorySupport.release(productId);
                    MemorySupport.release(productIdBytes);
                }
                else
                {
                    removedFirstResult = true;
                }
            }
            // Bytes written so far give the new property size. For a 33-byte queue holding 20bucks
            // then remove_ads, removing 20bucks leaves 4 + 10 + 4 = 18 bytes.
            int newBufferSize = newQueue.position();
            ((Buffer) newQueue).position(0);
            byte[] newQueueData = new byte[newBufferSize];
            newQueue.get(newQueueData);
            try
            {
                // If this write fails, the stored record stays in place and is reloaded by the
                // next restore, even though its result has already been delivered.
                Platform.getFactory().getStorage().setProperty(PURCHASE_QUEUE_KEY, newQueueData);
            } catch (IOException e)
            {
                // swallow exception
            }
            MemorySupport.release(newQueue);
            MemorySupport.release(oldQueue);
            MemorySupport.release(queueData);
            MemorySupport.release(newQueueData);
        }
    }


    /**
     * Decodes every stored record into a new PurchaseResult and queues it without storing it
     * again, so the property keeps exactly one record per queued result. It is called only from
     * the constructor, before the instance is returned to any other code.
     */
    private void restoreQueueFromPersistentQueue()
    {
        if (Platform.getFactory().getStorage().propertyExists(PURCHASE_QUEUE_KEY))
        {
            byte[] queueData = Platform.getFactory().getStorage().getProperty(PURCHASE_QUEUE_KEY);
            ByteBuffer ser = ByteBuffer.wrap(queueData);
            String productId;
            int productState;
            while (ser.hasRemaining())
            {
                int currentProductIdLength = ser.getInt();
                byte[] productIdData = new byte[currentProductIdLength];
                ser.get(productIdData);
                productId = new String(productIdData);
                productState = ser.getInt();
                MemorySupport.release(productIdData);
                // Records are queued in the order they were stored. Appends always go to the end
                // of the property, so that is the order in which the results were first added.
                addToQueue(new PurchaseResult(productState, productId), false);
            }
            MemorySupport.release(queueData);
            MemorySupport.release(ser);
        }
    }

    /**
     * Always false, and setFrozen ignores its argument, so this handler cannot be frozen through
     * this interface.
     */
    @Override
    public boolean isFrozen()
    {
        return false;
    }

    @Override
    public void setFrozen(boolean frozen)
    {
        // not used
    }
}
