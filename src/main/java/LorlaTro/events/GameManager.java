/*
 * Keeps one shared registry of game sprites and drives their per-frame lifecycle. append() links
 * each sprite into several lists at once: the update list, a z-ordered main or overlay draw
 * collection, the animation list and per-group lists. remove() unlinks it from all of them,
 * returns its parts to memory pools and recycles it. Removal can run directly or be deferred
 * through two queues. flushRemovalQueue() drains the first, and flushDestroyedEventQueue() runs
 * per-group destroy handlers through the shared Variables globals. Each update() dispatches a
 * pending pause event, applies a requested freeze or thaw, clears just-born flags, then updates
 * and animates sprites that are not frozen and pass the current logic filter. Camera tracking
 * derives the viewport from a relative sprite and then re-syncs every other sprite's position.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.TiledBackground;
import LorlaTro.tools.Variables;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.runtime.BasicSpriteIntCowList;
import com.norrolio.runtime.BasicSpriteIntMap;
import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.BasicSpriteVector;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntBasicSpriteMap;
import com.norrolio.support.BasicSpriteMemoryStrategy;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Serves as the frame updatable and as a GameLogicFilter; both canRunLogic overloads just delegate
 * to whatever filter is installed, and isFrozen/setFrozen do nothing for the manager itself.
 */
public final class GameManager implements IUpdatable, GameLogicFilter {
    /**
     * Called from remove() with the sprite's current animation id, only when that id is at least
     * 31659 and a listener has been set.
     */
    public interface OnTheFlyAnimationDisposedListener {
        void onOnTheFlyAnimationDisposed(int animation);
    }

    // Constants
    public static final int CONST_FLAG_CONTAINS_PROPERTIES = 1;
    /**
     * Bit flags combined per group in groupsFlags and tested with &, so one group can carry
     * several at once; for example, a value of 1 | 2 | 64 = 67 means properties, target membership
     * and position handling.
     */
    public static final int CONST_FLAG_TARGET = 2;
    public static final int CONST_FLAG_HAS_CREATE = 4;
    public static final int CONST_FLAG_HAS_DESTROY = 8;
    public static final int CONST_FLAG_HAS_COLLISION = 16;
    public static final int CONST_FLAG_HAS_CONDITION = 32;
    public static final int CONST_FLAG_HAS_POSITION = 64;
    public static final int CONST_FLAG_HAS_DISTANCE = 128;
    /**
     * FreezeState normally holds FREEZE_NONE; FREEZE_FREEZING and FREEZE_THAWING are requests that
     * handleFreezeTransition consumes at the next update (or at once via clearFreezeState) before
     * resetting the state to FREEZE_NONE.
     */
    public static final int FREEZE_NONE = 1;
    public static final int FREEZE_FREEZING = 2;
    public static final int FREEZE_THAWING = 4;

    /**
     * @brief A filter that blocks no logic
     */
    private static final GameLogicFilter defaultLogicFilter = new GameLogicFilter() {
        @Override
        public boolean canRunLogic(BasicSprite sp) {
            return true;
        }

        @Override
        public boolean canRunLogic(int groupId) {
            return true;
        }
    };

    /**
     * Slot indices into each sprite's GameManagerLinks array; each slot keeps the sprite's node in
     * one list so it can be unlinked without a search. Slot 0 is myUpdateVector, slot 3 is
     * myAnimVector, and slots 1 and 2 are handed to the main and overlay FixedPointZCollections.
     */
    public static final int SPRITE_UPDATE_LINK_INDEX = 0;

    public static final int SPRITE_ZORDER_LINK_INDEX = 1;

    public static final int SPRITE_OVERLAY_ZORDER_LINK_INDEX = 2;

    public static final int SPRITE_ANIMATION_LINK_INDEX = 3;

    public static final int SPRITE_NUM_LINKS = 5;

    /**
     * One list per group id (0 to 611), rebuilt by the constructor; append() adds a sprite only to
     * lists of its groups flagged CONST_FLAG_TARGET, and destroy handlers iterate these lists by
     * id.
     */
    public static BasicSpriteIntCowList[] groupsArray = new BasicSpriteIntCowList[612];

    private static final Deleters.DeleteDeleter<BasicSprite> SPRITE_DELETER = new Deleters.DeleteDeleter<BasicSprite>();
    /**
     * Flag word per group id, read from Variables.__arraydataInt[50]; a group id from a sprite's
     * myGroups indexes straight into it.
     */
    public static final int groupsFlags[] = Variables.__arraydataInt[50];
    /**
     * Incremented once for each axis whose viewport coordinate actually changes, so a change of
     * both X and Y adds 2.
     */
    public static int WorldStateNumber = 0;
    /**
     * Offset and size of the tracking window relative to the viewport origin; the tracked sprite
     * may move inside it without the viewport scrolling.
     */
    public static int TrackedInstancePositionX = 0;
    public static int TrackedInstancePositionY = 0;
    public static int TrackedInstancePositionWidth = 0;
    public static int TrackedInstancePositionHeight = 0;
    /**
     * Sprite the camera follows; null disables tracking. remove() clears it when that sprite is
     * removed.
     */
    public static BasicSprite myRelativeSprite = null;
    /**
     * When false, getUpdatedScreenPositionX/Y clamp the viewport inside the current room bounds.
     */
    public static boolean TrackInfinite = true;
    /**
     * Created lazily on the first getInstance() call.
     */
    private static GameManager _instance;
    /**
     * Never null, because setLogicFilter ignores null and restoreDefaultLogicFilter installs the
     * pass-all filter.
     */
    private GameLogicFilter mLogicFilter = defaultLogicFilter;
    public int FreezeState;
    public boolean DispatchPauseEvent;
    private OnTheFlyAnimationDisposedListener mOnTheFlyAnimationDisposedListener;
    /**
     * Counts freeze transitions since the last thaw; a thaw resets it straight to 0 instead of
     * decrementing.
     */
    private int mNestedFreezeCount;
    /**
     * True until the first excludeFromFreeze after a freezeAll; that first call fills
     * mInstancesToFreeze with all current sprites.
     */
    private boolean mFirstTimeExcludeInThisIteration;
    /**
     * Used as a set of sprites to freeze at the next freeze transition; only the keys matter and
     * every value put is 0.
     */
    private BasicSpriteIntMap mInstancesToFreeze;
    // whether you're iterating over sprites to remove + creating new sprites,
    // which should run logic
    public boolean myFlushingDestroyedEventQueue;
    /**
     * Main z-ordered draw collection; the overlay collection below is drawn after it, so overlay
     * sprites appear on top.
     */
    public FixedPointZCollection mySprites;
    public FixedPointZCollection myOverlaySprites;
    /**
     * Holds only sprites whose animation must be ticked; setAnimation, append, animateAll and
     * remove keep slot 3 of GameManagerLinks in step with membership here.
     */
    private BasicSpriteList myAnimVector;
    /**
     * UID lookup cache, filled lazily by findSprite, pruned by remove() and emptied by
     * removeAll().
     */
    private IntBasicSpriteMap mySpritesUidsToBasicSprite;
    /**
     * Master list of attached sprites; its order is the order in which update(), updateAll and
     * syncObjectsWithWorld visit them.
     */
    public BasicSpriteList myUpdateVector;
    /**
     * Deferred removals without events, and sprites waiting for destroy handlers; the
     * isOnRemovalList and isOnRemovalEventList flags keep each sprite in a queue at most once.
     */
    private BasicSpriteVector mySpritesToRemoveQueue;
    private BasicSpriteVector mySpritesToRemoveWithEvent;
    /**
     * Canvas total elapsed time captured at the first freeze, written back on thaw so time spent
     * frozen is not counted.
     */
    private int mFrozenTime;
    private int myWorldVelocityX = 0;
    private int myWorldVelocityY = 0;
    private TiledBackground myBackground = null;
    /**
     * Always this instance; passed to Actions.destroySpriteDrawing from the destroy handlers.
     */
    private GameManager myManager;

    /**
     * Private, so instances come only from getInstance(); it also replaces every list in the
     * static groupsArray.
     */
    private GameManager() {
        // Not using explicit init
        FreezeState = FREEZE_NONE;
        DispatchPauseEvent = false;
        mNestedFreezeCount = 0;
        mFirstTimeExcludeInThisIteration = true;
        // This memory strategy neither copies nor releases, so the map holds the very sprite
        // references it is given and freeing or clearing it never releases a sprite.
        mInstancesToFreeze = new BasicSpriteIntMap(new BasicSpriteMemoryStrategy() {

            @Override
            public void release(final BasicSprite obj) {

            }

            @Override
            public BasicSprite duplicate(final BasicSprite source) {

                return source;
            }
        });
        myFlushingDestroyedEventQueue = false;
        mySprites = new FixedPointZCollection(SPRITE_ZORDER_LINK_INDEX);

        myOverlaySprites = new FixedPointZCollection(SPRITE_OVERLAY_ZORDER_LINK_INDEX);

        myAnimVector = new BasicSpriteList(100);
        mySpritesUidsToBasicSprite = new IntBasicSpriteMap(MemorySupport.IntMemory);
        myUpdateVector = new BasicSpriteList(100);
        mySpritesToRemoveQueue = new BasicSpriteVector(128);
        mySpritesToRemoveWithEvent = new BasicSpriteVector(128);

        myManager = this;
        // Each list gets its group id i, and any lists the static array held before are discarded.
        for (int i = 0; i < groupsArray.length; i++) {
            groupsArray[i] = new BasicSpriteIntCowList(10, i);
        }
        // The lists were just created empty, so this call mainly leaves the background null and
        // every structure cleared.
        removeAll();
    }

    /**
     * Lazy creation with no locking; the first caller constructs the instance and later callers
     * get the same object.
     */
    public static GameManager getInstance() {
        if (_instance == null) {
            _instance = new GameManager();
        }
        return _instance;
    }

    /**
     * @brief Sets a logical filter to apply active sprites
     */
    public void setLogicFilter(GameLogicFilter filter) {
        // A null argument is ignored and keeps whichever filter is active; use
        // restoreDefaultLogicFilter to drop a custom filter.
        if (filter != null) {
            mLogicFilter = filter;
        }
    }

    public void restoreDefaultLogicFilter() {
        mLogicFilter = defaultLogicFilter;
    }

    /**
     * Clips to the full internal canvas size before drawing, so nothing outside it is drawn.
     */
    public void renderScene(Graphics g, int backColor) {
        g.setClip(0, 0, AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight);
        renderSceneFully(g, backColor);
    }

    public void renderSceneFully(Graphics g, int backColor) {
        // The solid fill is drawn only when there is no tiled background or it has empty tiles;
        // with a background and no empty tiles, the tiled layer alone paints the backdrop.
        if (myBackground == null || myBackground.hasEmptyTiles()) {
            g.setColor(backColor);
            g.fillRect(0, 0, AbstractCanvas.InternalWidth, AbstractCanvas.InternalHeight);
        }
        if (myBackground != null) {
            myBackground.getTiledLayer().paint(g);
        }

        // Painting order sets the layering: background, then main sprites, then overlay sprites,
        // then the pending graphics are flushed.
        renderSpriteQueue(g, mySprites);

        renderSpriteQueue(g, myOverlaySprites);

        g.flushPendingGraphics();
    }

    /**
     * @brief From back to front
     */
    private static final void renderSpriteQueue(final Graphics g, final FixedPointZCollection spriteQueue) {
        // Back to front, so sprites nearer the front paint over those behind them.
        final GenericIterator<BasicSprite> iter = spriteQueue.backToFrontIterator();
        while (iter.hasNext()) {
            final BasicSprite sp = iter.next();

            // Assumes a non-null myPhysicalSprite; append() adds a sprite to a draw collection
            // only when it has one.
            sp.myPhysicalSprite.paint(g);
        }
    }

    /**
     * Moves a sprite between the main and overlay collections, or re-positions it within its
     * current one through change(). It relies on myPhysicalSprite.myIsOverlay describing the
     * current collection, and updates that flag last so it matches the new one.
     */
    public void replaceSpriteInSortedList(BasicSprite sprite, boolean overlay) {
        if (sprite.myPhysicalSprite.myIsOverlay) {
            if (overlay) // Just replace the overlaySprite
            {
                myOverlaySprites.change(sprite);
            } else // Remove from overlay list and push to main list
            {
                myOverlaySprites.remove(sprite);
                mySprites.add(sprite);
            }
        } else {
            if (overlay) // remove from the main list and push to the overlay
            {
                mySprites.remove(sprite);
                myOverlaySprites.add(sprite);
            } else {
                mySprites.change(sprite);
            }
        }

        // Written after the move so the flag describes the collection the sprite now sits in.
        sprite.myPhysicalSprite.myIsOverlay = overlay;
    }

    private final void addSpriteToSortedList(final FixedPointZCollection list, final BasicSprite sprite) {
        list.add(sprite);
    }

    /**
     * Changes the sequence and keeps myAnimVector membership in step: a sprite belongs there while
     * its animation is longer than one frame or runs once. For example, switching a one-frame loop
     * to a run-once sequence gives before false and after true, so the sprite is pushed onto the
     * list.
     */
    public void setAnimation(BasicSprite sprite, int sequence, boolean runOnce, boolean interruptable) {
        boolean animatableBefore, animatableAfter;

        // A non-interruptible movable sprite ignores the call entirely, and its sequence and list
        // membership stay as they were.
        if (sprite.myPhysicalSprite.myMovableSprite.IsInterruptible()) {
            animatableBefore = sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1 || sprite.myPhysicalSprite.myMovableSprite.isRunningOnce();

            if (runOnce) {
                sprite.myPhysicalSprite.myMovableSprite.setAnimationRunOnce(sequence, interruptable);
                animatableAfter = true; // once animations are always animatable
            } else {
                sprite.myPhysicalSprite.myMovableSprite.setAnimation(sequence);
                animatableAfter = sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1;
            }

            // Dropping from animatable to static unlinks the sprite now; animateAll would
            // otherwise keep ticking it until animate() returned false.
            if (animatableBefore && !animatableAfter) {
                final BasicSpriteLink link = sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX];

                sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;
                if (link != null) {
                    myAnimVector.unlink(link);
                }
            } else if (animatableAfter && sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] == null) {
                sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = myAnimVector.pushBack(sprite);
            }
        }
    }

    /**
     * Uses ignoreJustBorn = true, so sprites appended since the last update() count as visible.
     */
    public static boolean isVisibleToLogic(BasicSprite sp) {
        return isVisibleToLogic(sp, true);
    }

    public static boolean isVisibleToLogic(BasicSprite sp, boolean ignoreJustBorn) {
        // A sprite passes only if it is non-null, attached and not frozen. Dying sprites pass only
        // while flushDestroyedEventQueue is running, so destroy handlers still reach them, and
        // just-born sprites are rejected only when ignoreJustBorn is false.
        return sp != null && sp.IsAttached && (!sp.IsDying || getInstance().myFlushingDestroyedEventQueue) && (ignoreJustBorn ? true : !sp.isJustBorn) && !sp.isFrozen();
    }

    /**
     * Registers the sprite in every list and returns the same object. It needs a non-null myGroups
     * array, because the loop below reads its length without a check.
     */
    public BasicSprite append(BasicSprite sprite) {
        sprite.GameManagerLinks[GameManager.SPRITE_UPDATE_LINK_INDEX] = myUpdateVector.pushBack(sprite);
        sprite.IsAttached = true;
        if (sprite.myPhysicalSprite != null) {
            addSpriteToSortedList(mySprites, sprite);

            if (sprite.myPhysicalSprite.myMovableSprite != null) {
                if (sprite.myPhysicalSprite.myMovableSprite.getAnimationLength() > 1) {
                    sprite.GameManagerLinks[GameManager.SPRITE_ANIMATION_LINK_INDEX] = myAnimVector.pushBack(sprite);
                }
            }
        }

        boolean positionRegistered = false;
        // Walks groups from last to first; the position handler is notified once even when several
        // of the sprite's groups carry CONST_FLAG_HAS_POSITION.
        for (int i = sprite.myGroups.length - 1; i >= 0; i--) {
            short group = sprite.myGroups[i];
            if ((groupsFlags[group] & CONST_FLAG_TARGET) != 0) {
                // Only target groups store a node; remove() later finds that node through
                // sprite.getGroupLink(group).
                groupsArray[group].pushBack(sprite);
            }

            if ((groupsFlags[group] & CONST_FLAG_CONTAINS_PROPERTIES) != 0) {
                LevelInitData.initializeSpriteVariables(group, sprite);
            }

            // positionRegistered stops a second onNewSprite call for the same sprite.
            if (!positionRegistered && (groupsFlags[group] & CONST_FLAG_HAS_POSITION) != 0) {
                PositionEventHandler.Instance.onNewSprite(sprite);
                positionRegistered = true;
            }
        }
        // Stays true until the next update() clears it, so isVisibleToLogic(sp, false) skips the
        // sprite for the rest of this frame.
        sprite.isJustBorn = true;
        return sprite;
    }

    /**
     * Freezing affects only sprites in mInstancesToFreeze, and that set is filled only through
     * excludeFromFreeze. If excludeFromFreeze was not called since the last freezeAll, the set is
     * empty and only the background is frozen. Unfreezing thaws every sprite in myUpdateVector.
     */
    public void freezeAll(boolean freeze) {
        if (myBackground != null) {
            myBackground.setFrozen(freeze);
        }
        GenericIterator<BasicSprite> iter;
        if (freeze) {
            iter = mInstancesToFreeze.keys();
        }
        else {
            iter = myUpdateVector.iterator();
        }
        while (iter.hasNext()) {
            BasicSprite sp = iter.next();
            if (sp != null) {
                sp.setFrozen(freeze);
            }
        }
        // Clearing the set and re-arming the flag makes the next excludeFromFreeze refill the set
        // from the sprites alive at that time.
        mInstancesToFreeze.clear();
        mFirstTimeExcludeInThisIteration = true;
    }

    /**
     * Disposes the background and removes every sprite through remove(), so each gets the full
     * unlink and recycling work. The destroyed-event queue is not touched here.
     */
    public void removeAll() {
        if (myBackground != null) {
            myBackground.dispose();
            MemorySupport.release(myBackground);
            myBackground = null;
        }
        mySpritesUidsToBasicSprite.clear();
        // remove() unlinks the front node, so the size drops by one each pass until the list is
        // empty.
        while (myUpdateVector.getSize() > 0) // Destroy all sprites
        {
            remove(myUpdateVector.front());
        }
        myAnimVector.clear();

        mySpritesToRemoveQueue.clear(); // Just empty it because all the sprites there are already deleted
    }

    /**
     * The isOnRemovalList flag makes repeated requests for the same sprite add it only once.
     */
    public void addToRemoveQueue(BasicSprite sprite) {
        if (!sprite.isOnRemovalList) {
            sprite.isOnRemovalList = true;
            mySpritesToRemoveQueue.push(sprite);
        }
    }

    /**
     * The isOnRemovalEventList flag keeps the sprite from being queued twice for destroy handlers.
     */
    public void addToDestroyedEventQueue(BasicSprite sprite) {
        if (!sprite.isOnRemovalEventList) {
            sprite.isOnRemovalEventList = true;
            mySpritesToRemoveWithEvent.push(sprite);
        }
    }

    /**
     * remove() never touches mySpritesToRemoveQueue, so the iteration stays valid while sprites
     * are removed.
     */
    public void flushRemovalQueue() {
        GenericIterator<BasicSprite> iter = mySpritesToRemoveQueue.iterator();
        while (iter.hasNext()) {
            BasicSprite sp = iter.next();
            remove(sp);
        }
        // All sprites in removal queue have been removed
        mySpritesToRemoveQueue.clear();
    }

    /**
     * Runs destroy handlers only; it removes no sprite. It saves Variables.firstSprite, marks
     * every queued sprite dying, then runs the handlers of each sprite's destroy-flagged groups,
     * restores firstSprite and empties the queue.
     */
    public void flushDestroyedEventQueue() {
        // While this is true, isVisibleToLogic accepts dying sprites, so handlers can still reach
        // the queued sprites and each other.
        myFlushingDestroyedEventQueue = true;
        //set event for lazy remove
        GenericIterator<BasicSprite> iter = mySpritesToRemoveWithEvent.iterator();
        // Marking all queued sprites first means that, during any single handler, every other
        // queued sprite is already dying too.
        while (iter.hasNext()) {
            iter.next().IsDying = true;
        }
        //fire destroy event
        BasicSprite tempFirstSpriteVariable = Variables.firstSprite;
        // Second pass: each queued sprite in turn becomes Variables.firstSprite while its groups'
        // handlers run.
        iter = mySpritesToRemoveWithEvent.iterator();
        while (iter.hasNext()) {
            BasicSprite sp = iter.next();
            sp.IsDying = true;
            int j;
            for (j = sp.myGroups.length - 1; j >= 0; j--) {
                Variables.firstSprite = sp;
                short group = sp.myGroups[j];
            }

            // firstSprite is reassigned for every group, because a handler may change it before
            // the next group of the same sprite runs.
            for (j = sp.myGroups.length - 1; j >= 0; j--) {
                Variables.firstSprite = sp;
                short group = sp.myGroups[j];
                // Groups without CONST_FLAG_HAS_DESTROY are skipped even when a case for their id
                // exists below.
                if ((groupsFlags[group] & CONST_FLAG_HAS_DESTROY) != 0) {
                    // Each case is the destroy handler for one group id. Most either destroy the
                    // drawings of the visible sprites in one of firstSprite's InstProp
                    // collections, or visit the visible members of another group's list with
                    // Variables.groupElementIndex set to each in turn.
                    switch (group) {
                        case 259: {
                            CustomEventHandler._decrase_back_button_turn__259(Variables.firstSprite);
                            break;
                        }
                        case 46: {
                            // Calls the handler for each visible member of group 146 and leaves
                            // Variables.groupElementIndex on the last visible one, since it is not
                            // saved or restored here.
                            BasicSpriteLinkIterator iterGroup146 = groupsArray[146].linkIterator();
                            for (BasicSprite spriteGroup146 = null; iterGroup146.hasNext();) {
                                spriteGroup146 = iterGroup146.next();
                                if (isVisibleToLogic(spriteGroup146)) {
                                    Variables.groupElementIndex = spriteGroup146;
                                    CustomEventHandler._show_warning_if_needed__146(Variables.groupElementIndex);
                                }
                            }
                            break;
                        }
                        case 1: {
                            BasicSpriteLinkIterator iterGroup3 = groupsArray[3].linkIterator();
                            for (BasicSprite spriteGroup3 = null; iterGroup3.hasNext();) {
                                spriteGroup3 = iterGroup3.next();
                                if (isVisibleToLogic(spriteGroup3)) {
                                    Variables.groupElementIndex = spriteGroup3;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            break;
                        }
                        case 103: {
                            // groupElementIndex is saved before the collection loop and restored
                            // after it, so whoever set it before this handler sees its value
                            // again.
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter = collection.getSpriteIterator();
                            while (collectionIter.hasNext()) {
                                Variables.groupElementIndex = collectionIter.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 49: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            // Extra step after the collection loop: when the dying sprite's
                            // NumProp[2] is 0, global_intVolatile[175] is set to -2880.
                            if (Variables.firstSprite.NumProp[2] == 0L) {
                                Variables.global_intVolatile[175] = -2880;
                            }
                            break;
                        }
                        case 12: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        // Clears the InstProp[17] collection's drawings, then destroys the
                        // drawings of every visible sprite in groups 540, 539 and 520, in that
                        // order.
                        case 41: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[17];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            BasicSpriteLinkIterator iterGroup540 = groupsArray[540].linkIterator();
                            for (BasicSprite spriteGroup540 = null; iterGroup540.hasNext();) {
                                spriteGroup540 = iterGroup540.next();
                                if (isVisibleToLogic(spriteGroup540)) {
                                    Variables.groupElementIndex = spriteGroup540;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            BasicSpriteLinkIterator iterGroup539 = groupsArray[539].linkIterator();
                            for (BasicSprite spriteGroup539 = null; iterGroup539.hasNext();) {
                                spriteGroup539 = iterGroup539.next();
                                if (isVisibleToLogic(spriteGroup539)) {
                                    Variables.groupElementIndex = spriteGroup539;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            BasicSpriteLinkIterator iterGroup520 = groupsArray[520].linkIterator();
                            for (BasicSprite spriteGroup520 = null; iterGroup520.hasNext();) {
                                spriteGroup520 = iterGroup520.next();
                                if (isVisibleToLogic(spriteGroup520)) {
                                    Variables.groupElementIndex = spriteGroup520;
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            break;
                        }
                        case 336: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[2];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 414: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            // Each visible member of group 25 gets its NumProp[0] set to the
                            // current global_intVolatile[157].
                            BasicSpriteLinkIterator iterGroup25 = groupsArray[25].linkIterator();
                            for (BasicSprite spriteGroup25 = null; iterGroup25.hasNext();) {
                                spriteGroup25 = iterGroup25.next();
                                if (isVisibleToLogic(spriteGroup25)) {
                                    Variables.groupElementIndex = spriteGroup25;
                                    Variables.groupElementIndex.NumProp[0] = Variables.global_intVolatile[157];
                                }
                            }
                            break;
                        }
                        // Zeroes NumProp[0] of the visible group 23 members before clearing the
                        // InstProp[11] collection; global_intVolatile[318] is reset only when
                        // NumProp[12] equals 2880.
                        case 212: {
                            BasicSpriteLinkIterator iterGroup23 = groupsArray[23].linkIterator();
                            for (BasicSprite spriteGroup23 = null; iterGroup23.hasNext();) {
                                spriteGroup23 = iterGroup23.next();
                                if (isVisibleToLogic(spriteGroup23)) {
                                    Variables.groupElementIndex = spriteGroup23;
                                    Variables.groupElementIndex.NumProp[0] = 0;
                                }
                            }
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_1 = Variables.firstSprite.InstProp[11];
                            BasicSpriteLinkIterator collectionIter_1 = collection_1.getSpriteIterator();
                            while (collectionIter_1.hasNext()) {
                                Variables.groupElementIndex = collectionIter_1.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            if (Variables.firstSprite.NumProp[12] == 2880L) {
                                Variables.global_intVolatile[318] = 0;
                            }
                            break;
                        }
                        case 120: {
                            // When NumProp[70] is positive, a matching global_intCloud[120] is
                            // reset to 0; otherwise every visible group 371 sprite gets
                            // _show_next_tutorial__371. For example, NumProp[70] = 5760 with the
                            // cloud value 2880 passes (int)(5760 + 2880) = 8640, which is also
                            // stored under "turn".
                            if (Variables.firstSprite.NumProp[70] > 0L) {
                                if (Variables.global_intCloud[120] == Variables.firstSprite.NumProp[70]) {
                                    Variables.global_intCloud[120] = 0;
                                }
                                else {
                                    BasicSpriteLinkIterator iterGroup371 = groupsArray[371].linkIterator();
                                    for (BasicSprite spriteGroup371 = null; iterGroup371.hasNext();) {
                                        spriteGroup371 = iterGroup371.next();
                                        if (isVisibleToLogic(spriteGroup371)) {
                                            Variables.groupElementIndex = spriteGroup371;
                                            // The same value is stored in customEventArgs before
                                            // the direct call; the long sum is cast to int, so any
                                            // value outside int range is truncated.
                                            CustomEventHandler.customEventArgs.put("turn", (int) (Variables.firstSprite.NumProp[70]+2880));
                                            CustomEventHandler._show_next_tutorial__371(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[70]+2880));
                                        }
                                    }
                                }
                            }
                            if (Variables.firstSprite.NumProp[71] == 2880L) {
                                Variables.global_intVolatile[104] = 0;
                            }
                            // Actions.freezeAll(false) runs only when NumProp[69] equals 2880, and
                            // global_intVolatile[207] is cleared with it.
                            if (Variables.firstSprite.NumProp[69] == 2880L) {
                                Actions.freezeAll(false);
                                Variables.global_intVolatile[207] = 0;
                            }
                            // global_intVolatile[190] drops by 2880 only when NumProp[66] is
                            // positive and equal to it; for example, both at 5760 leave 2880.
                            if ((Variables.firstSprite.NumProp[66] > 0L) && (Variables.firstSprite.NumProp[66] == Variables.global_intVolatile[190])) {
                                Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
                            }
                            // Timed tasks are scheduled on group 42 sprites only when
                            // global_intVolatile[88] and this sprite's NumProp[71] both equal
                            // 2880.
                            if ((Variables.global_intVolatile[88] == 2880L) && (Variables.firstSprite.NumProp[71] == 2880L)) {
                                BasicSpriteLinkIterator iterGroup42 = groupsArray[42].linkIterator();
                                for (BasicSprite spriteGroup42 = null; iterGroup42.hasNext();) {
                                    spriteGroup42 = iterGroup42.next();
                                    if (isVisibleToLogic(spriteGroup42)) {
                                        Variables.groupElementIndex = spriteGroup42;
                                        Actions.addTimedTask(15, Variables.groupElementIndex, 1, false);
                                    }
                                }
                            }
                            break;
                        }
                        case 47: {
                            BasicSpriteLinkIterator iterGroup42 = groupsArray[42].linkIterator();
                            for (BasicSprite spriteGroup42 = null; iterGroup42.hasNext();) {
                                spriteGroup42 = iterGroup42.next();
                                if (isVisibleToLogic(spriteGroup42)) {
                                    Variables.groupElementIndex = spriteGroup42;
                                    CustomEventHandler._LEVEL_END_TESTS__42(Variables.groupElementIndex);
                                }
                            }
                            break;
                        }
                        case 460: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 130: {
                            // Copies NumProp[0] into global_intVolatile[305], narrowing the long
                            // to int.
                            Variables.global_intVolatile[305] = (int) Variables.firstSprite.NumProp[0];
                            break;
                        }
                        case 45: {
                            if (Variables.firstSprite.NumProp[123] == 0L) {
                                Variables.global_intVolatile[186] = Variables.global_intVolatile[186] - 2880;
                            }
                            break;
                        }
                        case 252: {
                            // The decrement of global_intVolatile[190] requires NumProp[0] > 0 and
                            // NumProp[1] == 0; setting NumProp[1] to 2880 afterwards makes any
                            // later pass over this same code skip it.
                            if ((Variables.firstSprite.NumProp[0] > 0L) && (Variables.firstSprite.NumProp[1] == 0L)) {
                                Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
                                Variables.firstSprite.NumProp[1] = 2880;
                            }
                            // Groups 495 and 496 both receive global_intVolatile[156] in their
                            // visible members' NumProp[0].
                            BasicSpriteLinkIterator iterGroup495 = groupsArray[495].linkIterator();
                            for (BasicSprite spriteGroup495 = null; iterGroup495.hasNext();) {
                                spriteGroup495 = iterGroup495.next();
                                if (isVisibleToLogic(spriteGroup495)) {
                                    Variables.groupElementIndex = spriteGroup495;
                                    Variables.groupElementIndex.NumProp[0] = Variables.global_intVolatile[156];
                                }
                            }
                            BasicSpriteLinkIterator iterGroup496 = groupsArray[496].linkIterator();
                            for (BasicSprite spriteGroup496 = null; iterGroup496.hasNext();) {
                                spriteGroup496 = iterGroup496.next();
                                if (isVisibleToLogic(spriteGroup496)) {
                                    Variables.groupElementIndex = spriteGroup496;
                                    Variables.groupElementIndex.NumProp[0] = Variables.global_intVolatile[156];
                                }
                            }
                            break;
                        }
                        case 542: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[5];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 426: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[3];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 416: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[15];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            BasicSpriteLinkIterator iterGroup204 = groupsArray[204].linkIterator();
                            for (BasicSprite spriteGroup204 = null; iterGroup204.hasNext();) {
                                spriteGroup204 = iterGroup204.next();
                                if (isVisibleToLogic(spriteGroup204)) {
                                    Variables.groupElementIndex = spriteGroup204;
                                    CustomEventHandler._display_n_balls__204(Variables.groupElementIndex);
                                }
                            }
                            // Runs after the group 204 loop, so those handlers see
                            // global_intVolatile[303] as it was before this copy.
                            Variables.global_intVolatile[303] = Variables.global_intVolatile[293];
                            break;
                        }
                        case 605: {
                            // If the dying sprite itself is listed in group 605, it passes
                            // isVisibleToLogic here because the flush flag is set, so it receives
                            // _Start__605 too; the argument is NumProp[5] + 2880, cast to int.
                            BasicSpriteLinkIterator iterGroup605 = groupsArray[605].linkIterator();
                            for (BasicSprite spriteGroup605 = null; iterGroup605.hasNext();) {
                                spriteGroup605 = iterGroup605.next();
                                if (isVisibleToLogic(spriteGroup605)) {
                                    Variables.groupElementIndex = spriteGroup605;
                                    CustomEventHandler.customEventArgs.put("id_andJustALongName", (int) (Variables.firstSprite.NumProp[5]+2880));
                                    CustomEventHandler._Start__605(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[5]+2880));
                                }
                            }
                            break;
                        }
                        case 597: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[2];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 493: {
                            Variables.global_intVolatile[288] = Variables.global_intVolatile[288] - 2880;
                            break;
                        }
                        case 581: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[4];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 425: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 428: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[2];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 422: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[4];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 512: {
                            // Adds -576000 to global_intVolatile[190]; for example, 576000 becomes
                            // 0.
                            Variables.global_intVolatile[190] = (-576000) + Variables.global_intVolatile[190];
                            break;
                        }
                        case 498: {
                            // The InstProp[7] collection is cleared only when NumProp[8] equals
                            // 2880; otherwise this handler does nothing.
                            if (Variables.firstSprite.NumProp[8] == 2880L) {
                                BasicSprite tempElementVariable = Variables.groupElementIndex;
                                SpriteCollection collection_2 = Variables.firstSprite.InstProp[7];
                                BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                                while (collectionIter_2.hasNext()) {
                                    Variables.groupElementIndex = collectionIter_2.next();
                                    if (isVisibleToLogic(Variables.groupElementIndex)) {
                                        Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                    }
                                }
                                Variables.groupElementIndex = tempElementVariable;
                            }
                            break;
                        }
                        case 186: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 497: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 279: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[152];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 534: {
                            BasicSprite tempElementVariable = Variables.groupElementIndex;
                            SpriteCollection collection_2 = Variables.firstSprite.InstProp[1];
                            BasicSpriteLinkIterator collectionIter_2 = collection_2.getSpriteIterator();
                            while (collectionIter_2.hasNext()) {
                                Variables.groupElementIndex = collectionIter_2.next();
                                if (isVisibleToLogic(Variables.groupElementIndex)) {
                                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                                }
                            }
                            Variables.groupElementIndex = tempElementVariable;
                            break;
                        }
                        case 250: {
                            Variables.global_intVolatile[221] = 0;
                            break;
                        }
                        case 371: {
                            if (Variables.firstSprite.NumProp[0] == 2880L) {
                                // When NumProp[0] equals 2880, creates sprite type 453 at the
                                // position from Indicators, with the default animation from
                                // ResourceManager's mapping, and passes it to
                                // LevelInitData.onNewSprite.
                                BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(453, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[453], true);

                                LevelInitData.onNewSprite(newSprite);
                            }
                            break;
                        }
                        case 437: {
                            // Builds a path from "/custom/" followed by label and value pairs
                            // taken from global_intCloud, global_intVolatile and the dying
                            // sprite's NumProp values, and reports it as a page view.
                            // global_intVolatile[304] is then set from global_intVolatile[156].
                            Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised((int)Variables.firstSprite.NumProp[2]).append("/CloseAtOnce/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)Variables.firstSprite.NumProp[3]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

                            Variables.global_intVolatile[304] = Variables.global_intVolatile[156];
                            break;
                        }
                        case 282: {
                            // global_intVolatile[101] drops by global_intVolatile[129], computed
                            // in long and cast back to int; for example, 5760 and 2880 give 2880.
                            // global_intVolatile[190] then drops by 2880, and by 2880 again if
                            // [212] equals [213] or [216].
                            Variables.global_intVolatile[101] = (int)((0L - Variables.global_intVolatile[129])) + Variables.global_intVolatile[101];
                            Variables.global_intVolatile[229] = 0;
                            Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
                            if ((Variables.global_intVolatile[212] == Variables.global_intVolatile[213]) || (Variables.global_intVolatile[212] == Variables.global_intVolatile[216])) {
                                Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
                            }
                            // Each analytics handler fires only if its global flag equals 2880;
                            // banner 17 is shown only when [223] is 2880 and global_intCloud[166]
                            // matches global_intVolatile[157].
                            if (Variables.global_intVolatile[210] == 2880L) {
                                CustomEventHandler._cancel_bucks_analytics__282(Variables.firstSprite);
                            }
                            if (Variables.global_intVolatile[211] == 2880L) {
                                CustomEventHandler._cancel_coins_analytics__282(Variables.firstSprite);
                            }
                            if (Variables.global_intVolatile[218] == 2880L) {
                                CustomEventHandler._no_action_analytics__282(Variables.firstSprite);
                            }
                            if ((Variables.global_intVolatile[223] == 2880L) && (Variables.global_intCloud[166] == Variables.global_intVolatile[157])) {
                                Actions.showBanner(17, null);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
        // Restores firstSprite as it was before the flush, empties the queue and ends the window
        // in which dying sprites pass isVisibleToLogic.
        Variables.firstSprite = tempFirstSpriteVariable;
        //clean up
        mySpritesToRemoveWithEvent.clear();
        myFlushingDestroyedEventQueue = false;

    }

    /**
     * Drops queued sprites without running handlers; their isOnRemovalEventList flags are not
     * reset here, so addToDestroyedEventQueue keeps ignoring those sprites.
     */
    public void clearDestroyedEventQueue() {
        mySpritesToRemoveWithEvent.clear();
    }

    /**
     * A null listener turns off the disposal callback that remove() makes.
     */
    public void setOnTheFlyAnimationDisposedListener(OnTheFlyAnimationDisposedListener listener) {
        mOnTheFlyAnimationDisposedListener = listener;
    }

    // Rule:
    // Must handle the following lists: mySprites, myRemovalList, myAnimVector, myUpdateVector
    public void remove(BasicSprite sprite) {
        // A null sprite throws IllegalArgumentException. The steps below unlink the sprite from
        // every structure and recycle its pooled parts; the sprite object itself is recycled last,
        // after nothing here refers to it any longer.
        if (sprite == null) {
            throw new IllegalArgumentException("element does not exist in sprite vector");
        }
        // Evicts the UID cache entry so findSprite cannot return the recycled object.
        mySpritesUidsToBasicSprite.remove(sprite.myUID);

        BasicSpriteLink link = sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX];

        sprite.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;
        // The animation slot is always cleared, but the node is unlinked only when both a physical
        // and a movable sprite exist.
        if (sprite.myPhysicalSprite != null && sprite.myPhysicalSprite.myMovableSprite != null && link != null) {
            myAnimVector.unlink(link);
        }

        if (sprite.myPhysicalSprite != null) {
            if (sprite.myPhysicalSprite.myMovableSprite != null && mOnTheFlyAnimationDisposedListener != null) {
                // The current animation is read before dispose() and recycling below, which give
                // up the movable sprite.
                int currentAnimation = sprite.myPhysicalSprite.myMovableSprite.getCurrentAnimation();

                if (currentAnimation >= 31659) {
                    // This is an on the fly created animation, so we have to remove it from the loaded animations.
                    mOnTheFlyAnimationDisposedListener.onOnTheFlyAnimationDisposed(currentAnimation);
                }
            }
            sprite.myPhysicalSprite.dispose();
        }

        // The movable sprite goes back to its pool before the physical sprite that owns it.
        if (sprite.myPhysicalSprite != null) {
            if (sprite.myPhysicalSprite.myMovableSprite != null) {
                MemorySupport.Game.MovableSprites.recycle(sprite.myPhysicalSprite.myMovableSprite);
            }
            MemorySupport.Game.PhysicalSprites.recycle(sprite.myPhysicalSprite);
        }

        if (sprite.myCanvasManager != null) {
            MemorySupport.Game.CanvasManagers.recycle(sprite.myCanvasManager);
        }

        // Removal is requested from both collections because myIsOverlay is not consulted here.
        mySprites.remove(sprite);
        myOverlaySprites.remove(sprite);

        // Stops camera tracking; setRelativeSprite(null, false) also sets TrackInfinite to false.
        if (myRelativeSprite == sprite) {
            setRelativeSprite(null, false);
        }

        // Unlinks the update node through the stored link, so no search of myUpdateVector is
        // needed.
        link = sprite.GameManagerLinks[SPRITE_UPDATE_LINK_INDEX];
        sprite.GameManagerLinks[SPRITE_UPDATE_LINK_INDEX] = null;
        myUpdateVector.unlink(link);

        sprite.IsAttached = false;

        // Cancels the sprite's timer tasks before its group data is disposed below.
        TimerEventHandler.getInstance().removeSpriteTasks(sprite);

        short[] groups = sprite.myGroups;

        if (groups != null) {
            boolean collisionRegistered = false;
            // Walks groups from last to first, as append() does. Collision removal runs at most
            // once, while the conditions handler is told for each conditions-flagged group.
            for (int i = groups.length - 1; i >= 0; i--) {
                short group = groups[i];
                if ((groupsFlags[group] & CONST_FLAG_TARGET) != 0) {
                    link = sprite.getGroupLink(group);
                    // A target group with no stored link throws a RuntimeException whose message
                    // names the sprite's first group.
                    if (link == null) {
                        throw new RuntimeException("Diamond inheritance detected in group: " + sprite.myGroups[0]);
                    }
                    groupsArray[group].unlink(link);
                }
                if ((groupsFlags[group] & CONST_FLAG_CONTAINS_PROPERTIES) != 0) {
                    LevelInitData.disposeOfSpriteVariables(group, sprite);
                }
                if (!collisionRegistered && (groupsFlags[group] & CONST_FLAG_HAS_COLLISION) != 0) {
                    CollisionEventHandler.getInstance().removeSprite(sprite);
                    collisionRegistered = true;
                }
                if ((groupsFlags[group] & CONST_FLAG_HAS_CONDITION) != 0) {
                    ConditionsEventHandler.getInstance().onSpriteDestroy(sprite);
                }
            }
        }

        // Also removed from the freeze set, so a later freezeAll(true) never reaches a recycled
        // object.
        sprite.removeFromSpriteCollections();
        mInstancesToFreeze.remove(sprite);

        MemorySupport.Game.BasicSprites.recycle(sprite);
    }

    /**
     * Ticks each animating sprite; animate() returning false means the animation has stopped, so
     * the sprite leaves the list and its slot is cleared, letting setAnimation add it again later.
     */
    public void animateAll(long timeElapsed) {
        GenericIterator<BasicSprite> iter = myAnimVector.iterator();

        while (iter.hasNext()) {
            final BasicSprite sp = iter.next();

            // Short-circuit order matters: frozen or filtered sprites skip animate() and stay in
            // the list until they can run again.
            if (!sp.isFrozen() && canRunLogic(sp) && !sp.myPhysicalSprite.myMovableSprite.animate(timeElapsed)) {
                // Remove this animating sprite from the list, since it's no longer moving

                sp.GameManagerLinks[SPRITE_ANIMATION_LINK_INDEX] = null;
                iter.remove();
            }
        }
    }

    /**
     * Dead-zone scrolling: the viewport moves only when the tracked sprite leaves the window. For
     * example, viewport X 1000, window offset 200 and width 400 give a window of 1200 to 1600; a
     * sprite whose left edge is at 1100 yields 1100 - 200 = 900.
     */
    public static int getUpdatedScreenPositionX() {
        final int newWorldPositionX;
        if (myRelativeSprite == null) {
            newWorldPositionX = AbstractCanvas.WorldspaceViewport.Location.X;
        } else {
            final BasicCanvas canvas = BasicCanvas.Canvas;
            final PhysicalSprite ps = myRelativeSprite.myPhysicalSprite;

            final int spriteLeft = ps.getLogicalX();
            final int spriteRight = ps.getLogicalX() + ps.getLogicalWidth();
            final int trackLeft = AbstractCanvas.WorldspaceViewport.Location.X + TrackedInstancePositionX;
            final int trackRight = AbstractCanvas.WorldspaceViewport.Location.X + TrackedInstancePositionX + TrackedInstancePositionWidth;
            int worldPosX = AbstractCanvas.WorldspaceViewport.Location.X;

            // A sprite past the left edge aligns the window's left edge with it; a sprite past the
            // right edge aligns the window's right edge instead, as with a right edge at 1700
            // giving 1700 - 200 - 400 = 1100.
            if (spriteLeft < trackLeft) {
                worldPosX = spriteLeft - TrackedInstancePositionX;
            } else if (spriteRight > trackRight) {
                worldPosX = spriteRight - TrackedInstancePositionX - TrackedInstancePositionWidth;
            }

            // Clamping applies only when tracking is not infinite and the room is at least 2304000
            // wide; the result is kept in 0..roomWidth-2304000. For example, room 3000000 and
            // position 800000 clamp to 696000.
            if (!TrackInfinite && canvas.myCurrentRoomLogicalWidth >= 2304000) {
                if (worldPosX + 2304000 > canvas.myCurrentRoomLogicalWidth) {
                    worldPosX = canvas.myCurrentRoomLogicalWidth - 2304000;
                }
                if (worldPosX < 0) {
                    worldPosX = 0;
                }
            }

            newWorldPositionX = worldPosX;
        }

        return newWorldPositionX;
    }

    /**
     * Same dead-zone rule as getUpdatedScreenPositionX applied to the vertical axis, using the
     * tracking window's Y offset and height.
     */
    public static int getUpdatedScreenPositionY() {
        final int newWorldPositionY;
        if (myRelativeSprite == null) {
            newWorldPositionY = AbstractCanvas.WorldspaceViewport.Location.Y;
        } else {
            final BasicCanvas canvas = BasicCanvas.Canvas;
            final PhysicalSprite ps = myRelativeSprite.myPhysicalSprite;

            final int spriteTop = ps.getLogicalY();
            final int spriteBottom = ps.getLogicalY() + ps.getLogicalHeight();
            final int trackTop = AbstractCanvas.WorldspaceViewport.Location.Y + TrackedInstancePositionY;
            final int trackBottom = AbstractCanvas.WorldspaceViewport.Location.Y + TrackedInstancePositionY + TrackedInstancePositionHeight;
            int worldPosY = AbstractCanvas.WorldspaceViewport.Location.Y;

            if (spriteTop < trackTop) {
                worldPosY = spriteTop - TrackedInstancePositionY;
            } else if (spriteBottom > trackBottom) {
                worldPosY = spriteBottom - TrackedInstancePositionY - TrackedInstancePositionHeight;
            }

            // Vertical clamp: with a room at least 1382400 high, the position stays in
            // 0..roomHeight-1382400, and a negative result becomes 0.
            if (!TrackInfinite && canvas.myCurrentRoomLogicalHeight >= 1382400) {
                if (worldPosY + 1382400 > canvas.myCurrentRoomLogicalHeight) {
                    worldPosY = canvas.myCurrentRoomLogicalHeight - 1382400;
                }
                if (worldPosY < 0) {
                    worldPosY = 0;
                }
            }

            newWorldPositionY = worldPosY;
        }

        return newWorldPositionY;
    }

    /**
     * Make the world track a possibly-moving sprite
     */
    private int myLastUpdatedRelativeSpriteX;
    /**
     * Last logical position of the tracked sprite; setRelativeSprite sets both to
     * Integer.MAX_VALUE so the first updateWorldPosition after it always recomputes.
     */
    private int myLastUpdatedRelativeSpriteY;

    /**
     * Recomputes the viewport only when the tracked sprite has moved since the last call. Without
     * a tracked sprite, it only zeroes the world velocities.
     */
    public void updateWorldPosition() {
        if (myRelativeSprite != null) {
            if (myLastUpdatedRelativeSpriteX != myRelativeSprite.myPhysicalSprite.getLogicalX() || myLastUpdatedRelativeSpriteY != myRelativeSprite.myPhysicalSprite.getLogicalY()) {
                myLastUpdatedRelativeSpriteX = myRelativeSprite.myPhysicalSprite.getLogicalX();
                myLastUpdatedRelativeSpriteY = myRelativeSprite.myPhysicalSprite.getLogicalY();

                final int newWorldPositionX = getUpdatedScreenPositionX();
                final int newWorldPositionY = getUpdatedScreenPositionY();

                if (AbstractCanvas.WorldspaceViewport.Location.X != newWorldPositionX || AbstractCanvas.WorldspaceViewport.Location.Y != newWorldPositionY) {
                    // setWorldPosition syncs every sprite except the tracked one, so that one is
                    // handled separately below.
                    setWorldPosition(newWorldPositionX, newWorldPositionY);
                }

                // Runs even when the viewport did not change, because syncObjectsWithWorld leaves
                // out the tracked sprite.
                myRelativeSprite.myPhysicalSprite.movePrecise(0, 0);
            }
        } else { // Infinite canvas speed is now 0,0
            setWorldVelocityX(0);
            setWorldVelocityY(0);
        }
    }

    /**
     * Updates the background unless it is frozen, then every update-list sprite that is non-null,
     * not frozen and allowed by the logic filter, in list order.
     */
    public void updateAll(long timeElapsed) {
        // Execute the updates for the background

        if (myBackground != null && !myBackground.isFrozen()) {
            myBackground.update(timeElapsed);
        }

        // Execute the updates for all the sprites in here
        BasicSpriteLink current = myUpdateVector.frontLink();
        while (current != null) {
            final BasicSprite sp = current.object;

            // Filtered sprites are skipped here but remain in the list and are visited again next
            // frame.
            if (sp != null && !sp.isFrozen() && canRunLogic(sp)) {
                sp.update(timeElapsed);
            }

            current = current.next;
        }
    }

    /**
     * Calls movePrecise(0, 0) on the background and on each non-tracked sprite after the viewport
     * changes.
     */
    private void syncObjectsWithWorld() {
        if (myBackground != null) {
            myBackground.movePrecise(0, 0);
        }

        BasicSpriteLink current = myUpdateVector.frontLink();
        while (current != null) {
            final BasicSprite sp = current.object;

            // Only the tracked sprite is left out here. Sprites without a physical sprite are
            // skipped.
            if (sp != null && sp != myRelativeSprite) {
                // Sprites without a physical sprite have nothing to move.
                if (sp.myPhysicalSprite != null) {
                    sp.myPhysicalSprite.movePrecise(0, 0);
                }
            }

            current = current.next;
        }
    }

    /**
     * setWorldPositionX returns false on every path, so the Y setter always runs. Both use resync
     * = false, and one sync runs at the end even if neither coordinate changed.
     */
    public void setWorldPosition(int x, int y) {
        if (!setWorldPositionX(x, false)) {
            if (setWorldPositionY(y, false)) {
                // nothing
            }
        }

        syncObjectsWithWorld();
    }

    /**
     * Public single-axis setters resync all sprites immediately, but only when the coordinate
     * actually changes.
     */
    public void setWorldPositionX(int x) {
        setWorldPositionX(x, true);
    }

    public void setWorldPositionY(int y) {
        setWorldPositionY(y, true);
    }


    /**
     * Changes the viewport only when the value differs and bumps WorldStateNumber; the return
     * value is false in every case.
     */
    private boolean setWorldPositionX(int x, boolean resync) {
        if (AbstractCanvas.WorldspaceViewport.Location.X != x) {

            AbstractCanvas.WorldspaceViewport.Location.X = x;
            WorldStateNumber++;

            if (resync) {
                syncObjectsWithWorld();
            }
        }

        // setWorldPosition depends on this false result to go on and set Y.
        return false;
    }

    private boolean setWorldPositionY(int y, boolean resync) {
        if (AbstractCanvas.WorldspaceViewport.Location.Y != y) {

            AbstractCanvas.WorldspaceViewport.Location.Y = y;
            WorldStateNumber++;

            if (resync) {
                syncObjectsWithWorld();
            }
        }

        return false;
    }

    // Adds _everything_ (including the current instance) to the freeze set, but excludes the provided instance
    public final void excludeFromFreeze(BasicSprite sprite) {
        // The first call after a freezeAll puts all current sprites into the freeze set; each call
        // then removes its sprite. For example, calling it for A and then B before a freeze
        // freezes everything but A and B.
        if (mFirstTimeExcludeInThisIteration) {
            populateInstancesToFreezeWithAllInstances();
            mFirstTimeExcludeInThisIteration = false;
        }

        mInstancesToFreeze.remove(sprite);
    }

    /**
     * Per-frame order: pause dispatch, freeze transition, clearing of just-born flags, then
     * updateAll and animateAll.
     */
    @Override
    public void update(long timeElapsed) {
        // A displayed overlay cancels any pending pause dispatch for this frame.
        if (Platform.getFactory().getOverlayManager().isDisplayingOverlay()) {
            DispatchPauseEvent = false;
        }
        // The pause handler runs once per request on visible group 2 sprites. ignoreJustBorn is
        // false, so sprites appended since the last update miss it, and the previous firstSprite
        // is restored afterwards.
        if (DispatchPauseEvent) {
            DispatchPauseEvent = false;
            final BasicSprite previousFirstSprite = Variables.firstSprite;
            final BasicSpriteLinkIterator pauseIter = groupsArray[2].linkIterator();
            while (pauseIter.hasNext()) {
                final BasicSprite pauseSprite = pauseIter.next();
                if (isVisibleToLogic(pauseSprite, false)) {
                    Variables.firstSprite = pauseSprite;
                    CustomEventHandler._on_pause__2(Variables.firstSprite);
                }
            }

            Variables.firstSprite = previousFirstSprite;
        }

        // Applied before updates so a freeze requested last frame already stops sprites this
        // frame.
        handleFreezeTransition();

        // Clears just-born before updating, so sprites appended last frame count in strict checks
        // from now on; sprites appended during updateAll stay just-born until the next update().
        BasicSpriteLink current = myUpdateVector.frontLink();
        while (current != null) {
            final BasicSprite sp = current.object;
            if (sp.isJustBorn) {
                sp.isJustBorn = false;
            }
            current = current.next;
        }

        // Updates run before animations, so a setAnimation made during an update takes effect in
        // the same frame's animateAll.
        updateAll(timeElapsed);
        animateAll(timeElapsed);
    }

    @Override
    public boolean isFrozen() {
        // Not applicable in this case.
        return false;
    }

    @Override
    public void setFrozen(boolean frozen) {
        // Not applicable in this case.
    }

    /**
     * True after any freeze transition until a thaw resets the count.
     */
    public boolean isCurrentlyFrozen() {
        return mNestedFreezeCount > 0;
    }

    /**
     * Freezing records the time and prepares the touch flush only on the first of nested freezes,
     * then counts the freeze, flushes touches and pauses timers. Thawing undoes everything in one
     * step, whatever the count.
     */
    private void handleFreezeTransition() {
        if (FreezeState == FREEZE_FREEZING) {
            freezeAll(true);
            if (mNestedFreezeCount == 0) {
                mFrozenTime = BasicCanvas.Canvas.myTotalTimeElapsed;
                TouchEventHandler.getInstance().prepareToFlushOnUnfreeze();
            }
            // Incremented on each freeze request, so two freezes give 2, yet a single thaw returns
            // it to 0.
            mNestedFreezeCount++;
            TouchEventHandler.getInstance().flushOnFreeze();
            TimerEventHandler.getInstance().pauseTimers();
            FreezeState = FREEZE_NONE;
        } else if (FreezeState == FREEZE_THAWING) {
            // Thaws every sprite in the update list, including any that were excluded from the
            // freeze.
            freezeAll(false);
            TimerEventHandler.getInstance().resumeTimers();
            // Winds the canvas clock back. For example, a freeze at 10000 and a thaw at 15000 set
            // the total back to 10000; after clearFrozenTime with no freeze since, it becomes 0.
            BasicCanvas.Canvas.myTotalTimeElapsed = mFrozenTime;
            mNestedFreezeCount = 0;
            FreezeState = FREEZE_NONE;
        }
    }

    /**
     * Makes a later thaw with no freeze in between set the canvas total time to 0.
     */
    public void clearFrozenTime() {
        mFrozenTime = 0;
    }

    /**
     * This method performs unfrozen operation immediately instead of at next update.
     */
    public void clearFreezeState() {
        // Forces a thaw request on the singleton and applies it now instead of at the next update.
        if (getInstance().FreezeState != FREEZE_THAWING) {
            getInstance().FreezeState = FREEZE_THAWING;
        }
        handleFreezeTransition();
    }

    /**
     * This sets the TiledBackground which the game will use.
     */
    public void setBackground(TiledBackground tiledBackground) {
        // The old background is disposed before replacement, and MemorySupport.release is given
        // the old reference even when it is null.
        if (myBackground != null) {
            myBackground.dispose();
        }
        MemorySupport.release(myBackground);
        myBackground = tiledBackground;
    }

    public TiledBackground getBackground() {
        return myBackground;
    }

    /**
     * Only stored here; updateWorldPosition zeroes both velocities whenever no sprite is tracked.
     */
    public void setWorldVelocityX(int velocity) {
        myWorldVelocityX = velocity;
    }

    public void setWorldVelocityY(int velocity) {
        myWorldVelocityY = velocity;
    }

    /**
     * Returns whatever was last set, or 0 after updateWorldPosition ran with no tracked sprite.
     */
    public int getWorldVelocityX() {
        return myWorldVelocityX;
    }

    public int getWorldVelocityY() {
        return myWorldVelocityY;
    }

    /**
     * Passing null stops tracking; updateWorldPosition then only zeroes the velocities.
     */
    public void setRelativeSprite(BasicSprite sprite, boolean trackInfinite) {
        myRelativeSprite = sprite;
        TrackInfinite = trackInfinite;

        // Integer.MAX_VALUE cannot match a real tracked position check here, forcing a recompute
        // on the next updateWorldPosition.
        myLastUpdatedRelativeSpriteX = Integer.MAX_VALUE;
        myLastUpdatedRelativeSpriteY = Integer.MAX_VALUE;
    }

    private void populateInstancesToFreezeWithAllInstances() {
        BasicSpriteLink current = myUpdateVector.frontLink();
        while (current != null) {
            // Every attached sprite is added, including the one about to be excluded; the value 0
            // is ignored.
            mInstancesToFreeze.put(current.object, 0);
            current = current.next;
        }
    }

    /**
     * Looks in the UID cache first, then scans the update list and caches a hit. A miss returns
     * null and caches nothing, so each miss repeats the full scan.
     */
    public BasicSprite findSprite(int spriteId) {
        BasicSprite foundSprite = mySpritesUidsToBasicSprite.get(spriteId);

        if (foundSprite == null) {
            final BasicSpriteLinkIterator iter = myUpdateVector.linkIterator();

            while (iter.hasNext()) {
                final BasicSprite sprite = iter.next();
                if (sprite.myUID == spriteId) {
                    mySpritesUidsToBasicSprite.put(spriteId, sprite);
                    foundSprite = sprite;
                    break;
                }
            }
        }

        return foundSprite;
    }

    /**
     * Both overloads defer to the installed filter; the default one returns true for every sprite
     * and group.
     */
    @Override
    public boolean canRunLogic(BasicSprite sp) {
        return mLogicFilter.canRunLogic(sp);
    }

    @Override
    public boolean canRunLogic(int groupId) {
        return mLogicFilter.canRunLogic(groupId);
    }
}
