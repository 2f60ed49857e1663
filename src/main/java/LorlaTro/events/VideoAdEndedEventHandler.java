package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.VideoAdEndedEventQueue;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Unlike the other handlers, this uses one queue with no lock or swap: enqueueEvent and update
 * push to and pop from the same list.
 */
public class VideoAdEndedEventHandler implements IUpdatable {
    private VideoAdEndedEventQueue mVideoAdEventsQueue = new VideoAdEndedEventQueue(1);
    //add event to queue
    public void enqueueEvent(VideoAdEndedEvent event) {
        mVideoAdEventsQueue.pushBack(event);
    }
    //loop through queue
    @Override
    public void update(long timeElapsed) {
        GameManager.getInstance();
        // Size is read once, so events pushed back or enqueued during this pass are handled next
        // update at the earliest.
        for (int i = 0, size = mVideoAdEventsQueue.getSize(); i < size; i++) {

            boolean handledEvent = false;
            final VideoAdEndedEvent result = mVideoAdEventsQueue.popFront();
            // Only INCENTIVISED events are acted on. Since an event has a single state, at most
            // one of the three branches runs.
            if(result.getState() == VideoAdEndedEvent.STATE_COMPLETED && result.getType() == VideoAdEndedEvent.INCENTIVISED) {
                boolean actionPerformed = false;
                // The body runs once per visible group 29 sprite, so several visible sprites mean
                // several balance queries, reports and deposits for one event.
                for (BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[29].linkIterator(); spriteIterator.hasNext();) {
                    BasicSprite sprite = spriteIterator.next();
                    if (GameManager.isVisibleToLogic(sprite, false)) {
                        Variables.firstSprite = sprite;
                        actionPerformed = true;
                        // _OnComplete_
                        // _queryCoinBalance
                        Variables.global_intCloud[127] = Actions.queryCoinBalance("7a77324f-e858-4d41-ac36-982291230d05");
                        // _reportAnalyticsPageView
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get()
                                                                .append("/custom/").append("IncentivizedVideo/Coins").appendPrecised(Variables.global_intCloud[127])
                                                                .append("/Bucks").appendPrecised(Variables.global_intCloud[5])
                                                                .append("/Sale").appendPrecised(Variables.global_intCloud[185])
                                                                .append("/IsConnected").appendPrecised(Variables.global_intCloud[201])
                                                                .append("/LevelReached").appendPrecised(Variables.global_intCloud[62])
                                                                .append("/IsPaying").appendPrecised(Variables.global_intCloud[202])
                                                                .append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203])
                                                                .append("/Launches").appendPrecised(Variables.global_intCloud[204])
                                                                .append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
                        for (BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[108].linkIterator(); groupIterator.hasNext();) {
                            BasicSprite groupSprite = groupIterator.next();
                            if (GameManager.isVisibleToLogic(groupSprite)) {
                                Variables.groupElementIndex = groupSprite;
                                // _Deposit_
                                CustomEventHandler.customEventArgs.put("coins", Variables.global_intCloud[209]);
                                CustomEventHandler._Deposit__108(Variables.groupElementIndex, Variables.global_intCloud[209]);
                            }
                        }
                        // Runs after the deposit loop, so group 425 updates see the deposited
                        // state.
                        for (BasicSpriteLinkIterator updateIterator = GameManager.groupsArray[425].linkIterator(); updateIterator.hasNext();) {
                            BasicSprite updateSprite = updateIterator.next();
                            if (GameManager.isVisibleToLogic(updateSprite)) {
                                Variables.groupElementIndex = updateSprite;
                                // _upd_
                                CustomEventHandler._upd__425(Variables.groupElementIndex);
                            }
                        }
                    }
                }
                if (actionPerformed) {
                    handledEvent = true;
                }
            }
            if(result.getState() == VideoAdEndedEvent.STATE_SKIPPED && result.getType() == VideoAdEndedEvent.INCENTIVISED) {
                boolean actionPerformed = false;
                for (BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[29].linkIterator(); spriteIterator.hasNext();) {
                    BasicSprite sprite = spriteIterator.next();
                    if (GameManager.isVisibleToLogic(sprite, false)) {
                        Variables.firstSprite = sprite;
                        actionPerformed = true;
                        // _OnSkipped_
                        BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(212, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(),
                        Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
                        
                        // Global sprite data
                        final BasicSprite savedFirstSprite = Variables.firstSprite;
                        final BasicSprite savedFatherSprite = Variables.fatherSprite;
                        // The new sprite is firstSprite and the group 29 sprite is father while it
                        // initialises; both are restored afterwards.
                        Variables.fatherSprite = Variables.firstSprite;
                        Variables.firstSprite = newSprite;
                        
                        LevelInitData.onNewSprite(newSprite);
                        // set position screen
                        Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L), (int)(2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
                        CustomEventHandler._video_skipped_layout__212(Variables.firstSprite);
                        Variables.firstSprite = savedFirstSprite;
                        Variables.fatherSprite = savedFatherSprite;
                    }
                }
                if (actionPerformed) {
                    handledEvent = true;
                }
            }
            if(result.getState() == VideoAdEndedEvent.STATE_FAILED && result.getType() == VideoAdEndedEvent.INCENTIVISED) {
                boolean actionPerformed = false;
                for (BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[29].linkIterator(); spriteIterator.hasNext();) {
                    BasicSprite sprite = spriteIterator.next();
                    if (GameManager.isVisibleToLogic(sprite, false)) {
                        Variables.firstSprite = sprite;
                        actionPerformed = true;
                        // _OnFailed_
                        // _queryCoinBalance
                        Variables.global_intCloud[127] = Actions.queryCoinBalance("7a77324f-e858-4d41-ac36-982291230d05");
                        // _reportAnalyticsPageView
                        Actions.reportAnalyticsPageView(MemorySupport.Strings.get()
                                                                .append("/custom/").append("TapjoyUsed/TapjoySegment").appendPrecised(Variables.global_intCloud[165])
                                                                .append("/TapJoyButton").appendPrecised(0)
                                                                .append("/Coins").appendPrecised(Variables.global_intCloud[127])
                                                                .append("/Bucks").appendPrecised(Variables.global_intCloud[5])
                                                                .append("/Sale").appendPrecised(Variables.global_intCloud[185])
                                                                .append("/IsConnected").appendPrecised(Variables.global_intCloud[201])
                                                                .append("/LevelReached").appendPrecised(Variables.global_intCloud[62])
                                                                .append("/IsPaying").appendPrecised(Variables.global_intCloud[202])
                                                                .append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203])
                                                                .append("/Launches").appendPrecised(Variables.global_intCloud[204])
                                                                .append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
                        // Uses the same identifier string as the balance query above.
                        Actions.openOfferWall("7a77324f-e858-4d41-ac36-982291230d05");
                    }
                }
                if (actionPerformed) {
                    handledEvent = true;
                }
            }
            // An event with no visible group 29 sprite stays queued for a later update. A handled
            // one is released and must not be touched after this.
            if (!handledEvent) {
                mVideoAdEventsQueue.pushBack(result);
            }
            else
            {
                MemorySupport.release(result);
            }
        }
    }
    //return if event queue is frozen
    @Override
    public boolean isFrozen() {
        return false;
    }

    @Override
    public void setFrozen(boolean frozen) {
    }

    /**
     * INCENTIVISED and STATE_COMPLETED are both 0, so type and state values overlap. Compare
     * getType only against type constants and getState only against state constants.
     */
    public static class VideoAdEndedEvent
    {
        public static final int NON_INCENTIVISED = 1;
        public static final int INCENTIVISED = 0;
        public static final int STATE_COMPLETED = 0;
        public static final int STATE_SKIPPED = 1;
        public static final int STATE_FAILED = 2;
        
        /**
         * Argument order is type first, then state. Swapping them still compiles because both are
         * int.
         */
        public VideoAdEndedEvent(final int videoType, final int state) {
            mvideoType = videoType;
            mState = state;
        }
        
        public int getType() { return mvideoType; }
        public int getState() { return mState; }
        
        private int mvideoType;
        private int mState;
    }
}
