/*
 * Evaluates per-sprite game conditions on each update and runs reactions when a
 * ConditionOccurringTracker reports them. update advances the tracker, then calls condition_59
 * down to condition_1; each walks one sprite group, skips elements that isVisibleToLogic(element,
 * false) rejects, builds a (sprite, event id) key and asks the tracker for a state number, running
 * handle_N_started on 1 or, for ids 2 and 3, handle_N_occurring on 2. The tracker was handed this
 * object as both its strategies, so it can call back isOccurring, which routes the id to check_N,
 * and duplicate and release, which copy keys through a pool. Every check and handler points the
 * global Variables.firstSprite at its sprite and restores the prior value before returning.
 * Handlers rewrite sprite NumProp slots and Variables.global_intVolatile entries that other checks
 * read, so the call order inside update matters.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.ConditionEventKeyPool;
import com.norrolio.runtime.ConditionOccurrenceStrategy;
import com.norrolio.runtime.ConditionOccurringTracker;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.IPoolable;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * A single instance serves three roles at once: it is the per-update driver, the key-memory
 * strategy and the occurrence strategy that its own tracker calls back into.
 */
public final class ConditionsEventHandler implements IUpdatable, ConditionEventKeyMemoryStrategy, ConditionOccurrenceStrategy {

    /**
     * Identity of one condition on one sprite, used to look up and store tracker state; instances
     * are either the shared temporary key or pooled copies made by duplicate.
     */
    public static class ConditionEventKey implements IPoolable {
        public BasicSprite sprite;
        public int eventId;
        /**
         * Cached by set so hashCode does no work; it goes stale if sprite or eventId are assigned
         * directly instead of through set.
         */
        private int hash;

        /**
         * Returns this so a pooled or temporary key can be filled and used in one expression, as
         * getEventKey and duplicate both do.
         */
        public ConditionEventKey set(final BasicSprite sprite, final int eventId) {
            this.sprite = sprite;
            this.eventId = eventId;
            // The event id is shifted above bit 20 and OR-ed with the sprite's UID; for example
            // UID 5 with event 3 gives 3 << 20 = 3145728, OR 5 = 3145733. A UID with bits at or
            // above 20 can share hash bits with the id, but equality still compares both fields,
            // so that only affects bucket spread.
            hash = sprite.myUID | (this.eventId << 20);
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == null)
                return false;

            if (this == o)
                return true;

            // Delegates to the typed overload, which holds the actual comparison rule.
            final ConditionEventKey other = (ConditionEventKey)o;
            return equals(other);
        }

        /**
         * Two keys are equal when they are the same object, or when they reference the very same
         * sprite instance (compared by reference) and carry the same event id; the cached hash is
         * not compared.
         */
        public boolean equals(final ConditionEventKey other) {
            return (this == other) || (other != null && sprite == other.sprite && eventId == other.eventId);
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public void resetToNew() {
            sprite = null;
        }
    }

    /**
     * Returns the instance created when the class is initialized; there is no lazy creation and no
     * way to make a second one.
     */
    public static ConditionsEventHandler getInstance() {  // getter
        return ourInstance;
    }

    /**
     * Because this initializer runs during class initialization, the instance field initializers
     * below, including GameManager.getInstance and BasicCanvas.getInstance, also run at that
     * moment, so those singletons must be obtainable by then.
     */
    private static final ConditionsEventHandler ourInstance = new ConditionsEventHandler();

    /**
     * One mutable key reused for every lookup in the condition loops, which avoids allocating a
     * key per sprite per condition per update.
     */
    private final ConditionEventKey myTempKey = new ConditionEventKey();
    /**
     * Source of the keys that duplicate hands out and release takes back; it is built with 500 as
     * its constructor argument.
     */
    private final ConditionEventKeyPool myKeyPool = new ConditionEventKeyPool(500);
    /**
     * The tracker receives this object twice, once as its key-memory strategy (duplicate, release)
     * and once as its occurrence strategy (isOccurring).
     */
    private ConditionOccurringTracker myTracker = new ConditionOccurringTracker(this, this);
    /**
     * Passed to the Actions calls that change animation sequences or destroy sprite drawings.
     */
    private GameManager myManager = GameManager.getInstance();
    private BasicCanvas myCanvas = BasicCanvas.getInstance();

    /**
     * Returns the same myTempKey object on every call, overwritten with the new sprite and id, so
     * a key obtained here is only meaningful until the next call; anything kept longer must be
     * copied through duplicate.
     */
    private ConditionEventKey getEventKey(final BasicSprite sprite, final int eventId) {
        return myTempKey.set(sprite, eventId);
    }

    private ConditionsEventHandler() {
    }

    @Override
    public void update(final long timeElapsed) {
        // The tracker is advanced with the elapsed time before any condition is queried, so every
        // query in this pass sees the state produced by this update.
        myTracker.update(timeElapsed);
        // Descending order means higher-numbered handlers run first in the pass; for example
        // handle_24 sets global_intVolatile[36], which condition_48 and condition_45 read, but
        // those two ran earlier in the pass, so they query it only on the next update.
        condition_59();
        condition_58();
        condition_57();
        condition_56();
        condition_55();
        condition_54();
        condition_53();
        condition_52();
        condition_51();
        condition_50();
        condition_49();
        condition_48();
        condition_47();
        condition_46();
        condition_45();
        condition_44();
        condition_43();
        condition_42();
        condition_41();
        condition_40();
        condition_39();
        condition_38();
        condition_37();
        condition_36();
        condition_35();
        condition_34();
        condition_33();
        condition_32();
        condition_31();
        condition_30();
        condition_29();
        condition_28();
        condition_27();
        condition_26();
        condition_25();
        condition_24();
        condition_23();
        condition_22();
        condition_21();
        condition_20();
        condition_19();
        condition_18();
        condition_17();
        condition_16();
        condition_15();
        condition_14();
        condition_13();
        condition_12();
        condition_11();
        condition_10();
        condition_9();
        condition_8();
        condition_7();
        condition_6();
        condition_5();
        condition_4();
        condition_3();
        condition_2();
        condition_1();
    }

    @Override
    public boolean isFrozen() {
        return false;
    }

    @Override
    public void setFrozen(final boolean frozen) {

    }

    /**
     * Removes tracker state for every key that references this exact sprite object, compared by
     * reference, so state for other sprites, even with equal field values, is untouched.
     */
    public void onSpriteDestroy(final BasicSprite sprite) {
        // drop every tracked condition state that belongs to the destroyed sprite
        final GenericIterator<ConditionEventKey> iter = myTracker.eventKeys();
        while (iter.hasNext()) {
            ConditionEventKey eventKey = iter.next();
            if (eventKey.sprite == sprite) {
                myTracker.removeState(eventKey);
            }
        }
    }

    @Override
    public boolean isOccurring(final ConditionEventKey eventKey) {
        boolean occurring = false;
        // Each case id matches the id the corresponding condition_N passes to getEventKey, so ids
        // 1 to 59 are the only valid ones.
        switch (eventKey.eventId) {
            case 1: occurring = check_1(eventKey.sprite); break;
            case 2: occurring = check_2(eventKey.sprite); break;
            case 3: occurring = check_3(eventKey.sprite); break;
            case 4: occurring = check_4(eventKey.sprite); break;
            case 5: occurring = check_5(eventKey.sprite); break;
            case 6: occurring = check_6(eventKey.sprite); break;
            case 7: occurring = check_7(eventKey.sprite); break;
            case 8: occurring = check_8(eventKey.sprite); break;
            case 9: occurring = check_9(eventKey.sprite); break;
            case 10: occurring = check_10(eventKey.sprite); break;
            case 11: occurring = check_11(eventKey.sprite); break;
            case 12: occurring = check_12(eventKey.sprite); break;
            case 13: occurring = check_13(eventKey.sprite); break;
            case 14: occurring = check_14(eventKey.sprite); break;
            case 15: occurring = check_15(eventKey.sprite); break;
            case 16: occurring = check_16(eventKey.sprite); break;
            case 17: occurring = check_17(eventKey.sprite); break;
            case 18: occurring = check_18(eventKey.sprite); break;
            case 19: occurring = check_19(eventKey.sprite); break;
            case 20: occurring = check_20(eventKey.sprite); break;
            case 21: occurring = check_21(eventKey.sprite); break;
            case 22: occurring = check_22(eventKey.sprite); break;
            case 23: occurring = check_23(eventKey.sprite); break;
            case 24: occurring = check_24(eventKey.sprite); break;
            case 25: occurring = check_25(eventKey.sprite); break;
            case 26: occurring = check_26(eventKey.sprite); break;
            case 27: occurring = check_27(eventKey.sprite); break;
            case 28: occurring = check_28(eventKey.sprite); break;
            case 29: occurring = check_29(eventKey.sprite); break;
            case 30: occurring = check_30(eventKey.sprite); break;
            case 31: occurring = check_31(eventKey.sprite); break;
            case 32: occurring = check_32(eventKey.sprite); break;
            case 33: occurring = check_33(eventKey.sprite); break;
            case 34: occurring = check_34(eventKey.sprite); break;
            case 35: occurring = check_35(eventKey.sprite); break;
            case 36: occurring = check_36(eventKey.sprite); break;
            case 37: occurring = check_37(eventKey.sprite); break;
            case 38: occurring = check_38(eventKey.sprite); break;
            case 39: occurring = check_39(eventKey.sprite); break;
            case 40: occurring = check_40(eventKey.sprite); break;
            case 41: occurring = check_41(eventKey.sprite); break;
            case 42: occurring = check_42(eventKey.sprite); break;
            case 43: occurring = check_43(eventKey.sprite); break;
            case 44: occurring = check_44(eventKey.sprite); break;
            case 45: occurring = check_45(eventKey.sprite); break;
            case 46: occurring = check_46(eventKey.sprite); break;
            case 47: occurring = check_47(eventKey.sprite); break;
            case 48: occurring = check_48(eventKey.sprite); break;
            case 49: occurring = check_49(eventKey.sprite); break;
            case 50: occurring = check_50(eventKey.sprite); break;
            case 51: occurring = check_51(eventKey.sprite); break;
            case 52: occurring = check_52(eventKey.sprite); break;
            case 53: occurring = check_53(eventKey.sprite); break;
            case 54: occurring = check_54(eventKey.sprite); break;
            case 55: occurring = check_55(eventKey.sprite); break;
            case 56: occurring = check_56(eventKey.sprite); break;
            case 57: occurring = check_57(eventKey.sprite); break;
            case 58: occurring = check_58(eventKey.sprite); break;
            case 59: occurring = check_59(eventKey.sprite); break;
            // An id outside 1 to 59 aborts with a RuntimeException instead of answering false, so
            // a key built with an unknown id cannot silently read as not occurring.
            default: throw new RuntimeException("unknown event id");
        }
        return occurring;
    }

    @Override
    public ConditionEventKey duplicate(final ConditionEventKey source) {
        return myKeyPool.get().set(source.sprite, source.eventId);
    }

    @Override
    public void release(final ConditionEventKey obj) {
        myKeyPool.recycle(obj);
    }

    /**
     * True when the sprite's X lies more than 8640 outside the span from global_intVolatile[25] to
     * global_intVolatile[26], with the right edge taken as X plus global_intVolatile[9]. Example:
     * with [25]=0, [26]=100000, [9]=5760, X=-9000 is true since -9000 < -8640, and X=103000 is
     * true since 108760 > 108640.
     */
    private boolean check_59(final BasicSprite sprite) {
        boolean result = false;
        // Saving and restoring the global keeps the sprite the caller had in Variables.firstSprite
        // intact once the test is done; every check_N and handle_N below repeats this save, assign
        // and restore.
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // The long cast on the second test makes X plus [9] add in long arithmetic, so that sum
        // cannot wrap around as an int would.
        result = (Indicators.getSpritePositionX(Variables.firstSprite) < Variables.global_intVolatile[25] - 8640L)
                || ((long)Indicators.getSpritePositionX(Variables.firstSprite) + Variables.global_intVolatile[9]
                        > Variables.global_intVolatile[26] + 8640L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite's X is within half of NumProp[151] of the right bound
     * global_intVolatile[26] or of the left bound global_intVolatile[25]. Example:
     * NumProp[151]=5761 gives 5761 * 2880 / 5760 = 2880 after truncation, so X >= [26] - 2880 or X
     * <= [25] + 2880.
     */
    private boolean check_58(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Indicators.getSpritePositionX(Variables.firstSprite)
                        >= Variables.global_intVolatile[26] - Variables.firstSprite.NumProp[151] * 2880L / 5760L)
                || (Indicators.getSpritePositionX(Variables.firstSprite)
                        <= Variables.global_intVolatile[25] + Variables.firstSprite.NumProp[151] * 2880L / 5760L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Matches a leftward-moving sprite that has reached NumProp[31] while NumProp[30] equals
     * global_intVolatile[156] and NumProp[32] is -2880; handle_57 moves NumProp[32] to -5760,
     * which makes this false and lets check_56 take over.
     */
    private boolean check_57(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Indicators.getSpritePositionX(Variables.firstSprite) <= Variables.firstSprite.NumProp[31])
                && (Indicators.getSpriteVelocityX(Variables.firstSprite) < 0L)
                && ((long)Variables.firstSprite.NumProp[30] == Variables.global_intVolatile[156])
                && (Variables.firstSprite.NumProp[32] == -2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Second stage after check_57: true once X is back at or past NumProp[31] with NumProp[32] at
     * -5760, with no velocity test; handle_56 then clears NumProp[30], so this and check_54, 55,
     * 57 stay false unless global_intVolatile[156] is itself zero.
     */
    private boolean check_56(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Indicators.getSpritePositionX(Variables.firstSprite) >= Variables.firstSprite.NumProp[31])
                && ((long)Variables.firstSprite.NumProp[30] == Variables.global_intVolatile[156])
                && (Variables.firstSprite.NumProp[32] == -5760L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Mirror of check_57 for rightward motion: X at or past NumProp[31], positive velocity,
     * NumProp[30] equal to global_intVolatile[156] and NumProp[32] at 2880; handle_55 moves
     * NumProp[32] to 5760 for check_54.
     */
    private boolean check_55(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Indicators.getSpritePositionX(Variables.firstSprite) >= Variables.firstSprite.NumProp[31])
                && (Indicators.getSpriteVelocityX(Variables.firstSprite) > 0L)
                && ((long)Variables.firstSprite.NumProp[30] == Variables.global_intVolatile[156])
                && (Variables.firstSprite.NumProp[32] == 2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Mirror of check_56: true when X has come back to or below NumProp[31] with NumProp[32] at
     * 5760 and NumProp[30] still equal to global_intVolatile[156].
     */
    private boolean check_54(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Indicators.getSpritePositionX(Variables.firstSprite) <= Variables.firstSprite.NumProp[31])
                && ((long)Variables.firstSprite.NumProp[30] == Variables.global_intVolatile[156])
                && (Variables.firstSprite.NumProp[32] == 5760L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 reaches 288000 while growing and NumProp[25] equals
     * global_intVolatile[156], or unconditionally once it reaches 432000. Example: ScaleX 2900
     * gives 290000, which matches only with positive XScaleSpeed and the NumProp[25] match; ScaleX
     * 4400 gives 440000 and matches regardless.
     */
    private boolean check_53(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L
                        && Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L
                        && (long)Variables.firstSprite.NumProp[25] == Variables.global_intVolatile[156])
                || ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 432000L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 is at most 259200, the scale is shrinking and NumProp[25] equals
     * global_intVolatile[156]; unlike check_53 there is no unconditional branch.
     */
    private boolean check_52(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 259200L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)Variables.firstSprite.NumProp[25] == Variables.global_intVolatile[156]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Like check_53 but keyed on positive XScaleAcceleration rather than speed and with no NumProp
     * test; the 432000 branch still matches on size alone.
     */
    private boolean check_51(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L
                        && Variables.firstSprite.myPhysicalSprite.XScaleAcceleration > 0L)
                || ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 432000L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the scale has reached zero or below while still shrinking, or has fallen to
     * -144000 or below whatever the speed.
     */
    private boolean check_50(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 0L
                        && Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                || ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= -144000L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when NumProp[43] is non-zero and NumProp[42] equals global_intVolatile[157]; handle_51
     * and handle_50 set NumProp[42] to that global, so they arm this check for sprites of the same
     * group.
     */
    private boolean check_49(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.NumProp[43] != 0L)
                && ((long)Variables.firstSprite.NumProp[42] == Variables.global_intVolatile[157]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Requires both the sprite's NumProp[39] and global_intVolatile[36] to equal
     * global_intVolatile[156]; handle_48 sets NumProp[39] to global_intVolatile[157], so after
     * firing it only matches again once NumProp[39] changes back or the two globals are equal.
     */
    private boolean check_48(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[156])
                && (Variables.global_intVolatile[36] == Variables.global_intVolatile[156]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite is within 28800 horizontally of NumProp[1]; the long cast keeps the
     * subtraction from wrapping before SuperMath.abs. Example: X=100000, NumProp[1]=80000 gives
     * 20000 < 28800, true.
     */
    private boolean check_47(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = SuperMath.abs((long)Indicators.getSpritePositionX(Variables.firstSprite)
                - Variables.firstSprite.NumProp[1]) < 28800L;
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same distance test against NumProp[3], additionally requiring NumProp[4] to be 2880, which
     * handle_47 sets on the same sprite.
     */
    private boolean check_46(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = SuperMath.abs((long)Indicators.getSpritePositionX(Variables.firstSprite)
                        - Variables.firstSprite.NumProp[3]) < 28800L
                && (Variables.firstSprite.NumProp[4] == 2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Requires NumProp[40] and global_intVolatile[36] to equal global_intVolatile[156] and
     * global_intVolatile[79] to be zero; handle_45 moves NumProp[40] to global_intVolatile[157] so
     * it does not keep matching.
     */
    private boolean check_45(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Variables.firstSprite.NumProp[40] == Variables.global_intVolatile[156])
                && (Variables.global_intVolatile[79] == 0L)
                && (Variables.global_intVolatile[36] == Variables.global_intVolatile[156]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * With global_intVolatile[240] at zero and [104] at 2880, true when X is strictly right of
     * global_intVolatile[107]; check_43 covers left of [106] and check_42 the inclusive span
     * between, so for [106] <= [107] at most one of the three holds for a given X.
     */
    private boolean check_44(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[104] == 2880L)
                && (Variables.global_intVolatile[240] == 0L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) > Variables.global_intVolatile[107]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Left-side partner of check_44: same two global gates, true when X is strictly below
     * global_intVolatile[106].
     */
    private boolean check_43(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Variables.global_intVolatile[104] == 2880L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) < Variables.global_intVolatile[106]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Middle case of the three: X inside [106] to [107] inclusive under the same gates, so a
     * sprite returning from either side matches here.
     */
    private boolean check_42(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Variables.global_intVolatile[104] == 2880L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) >= Variables.global_intVolatile[106])
                && (Indicators.getSpritePositionX(Variables.firstSprite) <= Variables.global_intVolatile[107]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X is at or right of global_intVolatile[236] under the usual [240] and [104] gates
     * and neither NumProp[1] nor NumProp[9] is set; handle_41 sets NumProp[1], which check_40 then
     * watches.
     */
    private boolean check_41(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Variables.global_intVolatile[104] == 2880L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) >= Variables.global_intVolatile[236])
                && (Variables.firstSprite.NumProp[1] == 0L)
                && (Variables.firstSprite.NumProp[9] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Undo side of check_41: X back below global_intVolatile[236] with NumProp[1] at 2880 and
     * NumProp[9] zero. It does not test global_intVolatile[104], so it can match even when
     * check_41 could not.
     */
    private boolean check_40(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) < Variables.global_intVolatile[236])
                && (Variables.firstSprite.NumProp[1] == 2880L)
                && (Variables.firstSprite.NumProp[9] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X is at or left of global_intVolatile[237] with both NumProp[1] and NumProp[9]
     * zero under the usual gates; NumProp[1] and NumProp[9] act as mutually exclusive flags
     * because each setter check requires the other to be zero.
     */
    private boolean check_39(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Variables.global_intVolatile[104] == 2880L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) <= Variables.global_intVolatile[237])
                && (Variables.firstSprite.NumProp[1] == 0L)
                && (Variables.firstSprite.NumProp[9] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Undo side of check_39: X strictly right of global_intVolatile[237] while NumProp[9] is 2880
     * and NumProp[1] is zero.
     */
    private boolean check_38(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.global_intVolatile[240] == 0L)
                && (Variables.global_intVolatile[104] == 2880L)
                && (Indicators.getSpritePositionX(Variables.firstSprite) > Variables.global_intVolatile[237])
                && (Variables.firstSprite.NumProp[1] == 0L)
                && (Variables.firstSprite.NumProp[9] == 2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when NumProp[5] is 2880 and the sprite's tint alpha is exactly zero.
     */
    private boolean check_37(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.NumProp[5] == 2880L)
                && (Variables.firstSprite.TintAlpha == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Compares the sprite's Y with the Y of the first sprite referenced by InstProp[3]; with no
     * such sprite the reference is 0, so the test becomes Y >= 0.
     */
    private boolean check_36(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = Indicators.getSpritePositionY(Variables.firstSprite)
                >= ((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0
                        : Indicators.getSpritePositionY(Variables.firstSprite.InstProp[3].retrieveFirstSprite()));
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite has no horizontal velocity at all; any non-zero value, however small,
     * fails.
     */
    private boolean check_35(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = Indicators.getSpriteVelocityX(Variables.firstSprite) == 0L;
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the scale is growing and X scale times 100 has reached 374400, the upper limit
     * that handle_34 snaps back from.
     */
    private boolean check_34(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L)
                && ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 374400L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when shrinking and X scale times 100 has reached or passed the floor stored in
     * NumProp[7], which handle_33 then sets the scale to.
     */
    private boolean check_33(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= Variables.firstSprite.NumProp[7]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when shrinking and X scale times 100 has reached 14400 or below.
     */
    private boolean check_32(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 14400L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when growing and X scale times 100 has reached 288000.
     */
    private boolean check_31(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L)
                && ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same test as check_32 in the other order, applied to a different group by condition_30.
     */
    private boolean check_30(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 14400L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same test as check_31, applied to a different group by condition_29.
     */
    private boolean check_29(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Like check_29 but strictly above 288000, so a scale of exactly 288000 does not match;
     * handle_28 sets the speed negative, which makes this false afterwards.
     */
    private boolean check_28(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) > 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * A change detector: true while global_intVolatile[79] differs from the copy in NumProp[2];
     * handle_27 copies the global in, so it fires once per change of that global.
     */
    private boolean check_27(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (long)Variables.global_intVolatile[79] != Variables.firstSprite.NumProp[2];
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 exceeds NumProp[4] while accelerating and NumProp[5] is 2880;
     * handle_26 then applies a braking acceleration.
     */
    private boolean check_26(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) > Variables.firstSprite.NumProp[4])
                && (Variables.firstSprite.myPhysicalSprite.XScaleAcceleration > 0L)
                && (Variables.firstSprite.NumProp[5] == 2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 is at or below NumProp[4] while shrinking, with NumProp[5] at
     * 2880 and NumProp[3] zero; handle_25 then fixes the scale at NumProp[4] and clears
     * NumProp[5], so it does not repeat.
     */
    private boolean check_25(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= Variables.firstSprite.NumProp[4])
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && (Variables.firstSprite.NumProp[5] == 2880L)
                && (Variables.firstSprite.NumProp[3] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the scale has gone negative, NumProp[5] is -2880 and NumProp[3] is zero; this
     * leads into handle_24, which tears down the box and its menu items.
     */
    private boolean check_24(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) < 0L)
                && (Variables.firstSprite.NumProp[5] == -2880L)
                && (Variables.firstSprite.NumProp[3] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 is strictly below NumProp[4] while shrinking and NumProp[3]
     * equals NumProp[9].
     */
    private boolean check_23(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) < Variables.firstSprite.NumProp[4])
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)Variables.firstSprite.NumProp[3] == Variables.firstSprite.NumProp[9]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when X scale times 100 is at or above NumProp[4] with positive acceleration and
     * NumProp[3] equal to NumProp[9]; this is the growing counterpart of check_23.
     */
    private boolean check_22(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)(Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= Variables.firstSprite.NumProp[4])
                && (Variables.firstSprite.myPhysicalSprite.XScaleAcceleration > 0L)
                && ((long)Variables.firstSprite.NumProp[3] == Variables.firstSprite.NumProp[9]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when growing and X scale times 100 has reached 288000 while NumProp[0] equals
     * global_intVolatile[157]; handle_20 resets NumProp[0] to [156], which ends this match unless
     * the two globals are equal.
     */
    private boolean check_21(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L)
                && ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when shrinking and X scale times 100 is at or below 288000 with NumProp[0] equal to
     * global_intVolatile[157].
     */
    private boolean check_20(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True once the X scale has reached zero or below while still shrinking.
     */
    private boolean check_19(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 0L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same test as check_21, applied to a different group by condition_18.
     */
    private boolean check_18(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L)
                && ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same test as check_20, applied to a different group by condition_17.
     */
    private boolean check_17(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 288000L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same test as check_19, applied to a different group by condition_16.
     */
    private boolean check_16(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 0L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same shape as check_53 but gated on NumProp[3] instead of NumProp[25]; the 432000 branch
     * still matches on size alone.
     */
    private boolean check_15(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 288000L
                        && Variables.firstSprite.myPhysicalSprite.XScaleSpeed > 0L
                        && (long)Variables.firstSprite.NumProp[3] == Variables.global_intVolatile[156])
                || ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) >= 432000L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same shape as check_52 but gated on NumProp[3].
     */
    private boolean check_14(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX*100) <= 259200L)
                && (Variables.firstSprite.myPhysicalSprite.XScaleSpeed < 0L)
                && ((long)Variables.firstSprite.NumProp[3] == Variables.global_intVolatile[156]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite's Y is at or above half its height and NumProp[0] is zero. Example:
     * height 57600 gives 2880 * 57600 / 5760 = 28800, so Y must be at least 28800; handle_13 adds
     * 2880 to NumProp[0], so it does not refire.
     */
    private boolean check_13(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Indicators.getSpritePositionY(Variables.firstSprite)
                        >= 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L)
                && (Variables.firstSprite.NumProp[0] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite's bounding box bottom, AABB Y plus height, is at or below zero while it
     * is still moving with negative Y velocity; the long cast keeps that sum from wrapping.
     */
    private boolean check_12(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((long)Indicators.getSpriteAABBY(Variables.firstSprite) + Indicators.getSpriteHeight(Variables.firstSprite) <= 0L)
                && (Indicators.getSpriteVelocityY(Variables.firstSprite) < 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when moving with negative Y velocity and Y has reached or passed the limit in
     * NumProp[141].
     */
    private boolean check_11(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Indicators.getSpriteVelocityY(Variables.firstSprite) < 0L)
                && ((long)Indicators.getSpritePositionY(Variables.firstSprite) <= Variables.firstSprite.NumProp[141]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the tint alpha is zero or below and NumProp[0] equals global_intVolatile[156].
     */
    private boolean check_10(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.TintAlpha <= 0L)
                && ((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[156]);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the Y scale has reached zero or below with NumProp[1] at -2880; this uses ScaleY,
     * unlike most scale checks here, which use ScaleX.
     */
    private boolean check_9(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY*100) <= 0L)
                && (Variables.firstSprite.NumProp[1] == -2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when Y scale times 100 exceeds 288000 while NumProp[1] is 5760.
     */
    private boolean check_8(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY*100) > 288000L)
                && (Variables.firstSprite.NumProp[1] == 5760L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when Y scale times 100 is at most 288000 while NumProp[1] is 2880; check_8 and this one
     * are told apart by NumProp[1], not by the scale alone.
     */
    private boolean check_7(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleY*100) <= 288000L)
                && (Variables.firstSprite.NumProp[1] == 2880L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when the sprite's Y is below -57600.
     */
    private boolean check_6(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = Indicators.getSpritePositionY(Variables.firstSprite) < -57600L;
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Looks at the first sprite referenced by InstProp[3]: true when that sprite is growing and
     * its X scale times 100 has reached this sprite's NumProp[4]. With no referenced sprite the
     * speed reads as 0, 0 > 0 fails, and the second part is skipped.
     */
    private boolean check_5(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0
                        : Variables.firstSprite.InstProp[3].retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) > 0L
                && (long)((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0
                        : Variables.firstSprite.InstProp[3].retrieveFirstSprite().myPhysicalSprite.LogicalBox.ScaleX*100)
                        >= Variables.firstSprite.NumProp[4];
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Same as check_5 but through InstProp[4] and against NumProp[0].
     */
    private boolean check_4(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = ((Variables.firstSprite.InstProp[4].retrieveFirstSprite() == null) ? 0
                        : Variables.firstSprite.InstProp[4].retrieveFirstSprite().myPhysicalSprite.XScaleSpeed) > 0L
                && (long)((Variables.firstSprite.InstProp[4].retrieveFirstSprite() == null) ? 0
                        : Variables.firstSprite.InstProp[4].retrieveFirstSprite().myPhysicalSprite.LogicalBox.ScaleX*100)
                        >= Variables.firstSprite.NumProp[0];
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Uses NumProp[0] as an index into GameManager.groupsArray, so it must hold a valid group
     * index; multiplying the size by 2880 keeps zero as zero, so this is true exactly when that
     * group is empty.
     */
    private boolean check_3(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (GameManager.groupsArray[Variables.firstSprite.NumProp[0]].getSize() * 2880) == 0;
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Complement of check_3 on the same group index: true when the indexed group has at least one
     * member.
     */
    private boolean check_2(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (GameManager.groupsArray[Variables.firstSprite.NumProp[0]].getSize() * 2880) > 0;
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * True when NumProp[13] is 2880 and NumProp[6] is zero.
     */
    private boolean check_1(final BasicSprite sprite) {
        boolean result = false;
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        result = (Variables.firstSprite.NumProp[13] == 2880L)
                && (Variables.firstSprite.NumProp[6] == 0L);
        Variables.firstSprite = backupFirstSprite;
        return result;
    }

    /**
     * Reverses horizontal motion by setting velocity X to its negation, so 2880 becomes -2880,
     * then raises _COLLISION_EVENTS__46 for the sprite; the + 0 leaves the value unchanged.
     */
    private void handle_59_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setVelocityX(Variables.firstSprite, (int)(0L - Indicators.getSpriteVelocityX(Variables.firstSprite)) + 0);
        CustomEventHandler._COLLISION_EVENTS__46(Variables.firstSprite);
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_58_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // The speed passed is minus velocity X times global_intVolatile[27] divided by 2880.
        // Example: velocity 2880 with [27]=1440 gives -1440. The same value goes into
        // customEventArgs under "speed" and as the direct argument to _move__124.
        CustomEventHandler.customEventArgs.put("speed",
                (int)(0L - (long)Indicators.getSpriteVelocityX(Variables.firstSprite) * Variables.global_intVolatile[27] / 2880L));
        CustomEventHandler._move__124(Variables.firstSprite,
                (int)(0L - (long)Indicators.getSpriteVelocityX(Variables.firstSprite) * Variables.global_intVolatile[27] / 2880L));
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_57_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // Velocity X becomes a quarter of its current value (2880 / 11520), with integer
        // truncation; for example 11520 becomes 2880.
        Actions.setVelocityX(Variables.firstSprite,
                (int)(Indicators.getSpriteVelocityX(Variables.firstSprite) * 2880L / 11520L) + 0);
        // Acceleration becomes minus six times (17280 / 2880) the velocity as read at this point,
        // which is after the velocity was just set above; with a read of 2880 the acceleration
        // becomes -17280.
        Actions.setAccelerationX(Variables.firstSprite,
                (int)(0L - Indicators.getSpriteVelocityX(Variables.firstSprite) * 17280L / 2880L) + 0);
        // Moving NumProp[32] to -5760 stops check_57 matching and arms check_56 for the same
        // sprite.
        Variables.firstSprite.NumProp[32] = -5760;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Brings the sprite to rest exactly at NumProp[31] with no velocity or acceleration, then
     * clears NumProp[30] so the check_54 to check_57 sequence stops matching.
     */
    private void handle_56_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setVelocityX(Variables.firstSprite, 0);
        Actions.setAccelerationX(Variables.firstSprite, 0);
        Actions.setPositionX(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[31]);
        Variables.firstSprite.NumProp[30] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same slowdown as handle_57 for rightward motion; NumProp[32] moves to 5760, which check_54
     * waits for.
     */
    private void handle_55_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setVelocityX(Variables.firstSprite,
                (int)(Indicators.getSpriteVelocityX(Variables.firstSprite) * 2880L / 11520L) + 0);
        Actions.setAccelerationX(Variables.firstSprite,
                (int)(0L - Indicators.getSpriteVelocityX(Variables.firstSprite) * 17280L / 2880L) + 0);
        Variables.firstSprite.NumProp[32] = 5760;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_56: stop, snap X to NumProp[31] and clear NumProp[30].
     */
    private void handle_54_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setVelocityX(Variables.firstSprite, 0);
        Actions.setAccelerationX(Variables.firstSprite, 0);
        Actions.setPositionX(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[31]);
        Variables.firstSprite.NumProp[30] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Clears NumProp[25], sets the scale to 288000, the same figure check_53 compares X scale
     * times 100 against, and zeroes scale speed and acceleration so the size holds.
     */
    private void handle_53_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[25] = 0;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_53 but snaps to 259200, the figure check_52 compares against.
     */
    private void handle_52_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[25] = 0;
        Actions.setScale(Variables.firstSprite, 259200, 259200);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Snaps the scale to 288000 and halts it, then records global_intVolatile[157] in NumProp[42],
     * which arms check_49 for this sprite.
     */
    private void handle_51_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite.NumProp[42] = Variables.global_intVolatile[157];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Collapses the scale to zero and halts it, then arms check_49 the same way handle_51 does.
     */
    private void handle_50_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScale(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite.NumProp[42] = Variables.global_intVolatile[157];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Acts only on NumProp[43] of -2880 or 2880, clearing it and starting a fade that moves to the
     * previous or next item identified by NumProp[35]; any other non-zero value is left as it is
     * and nothing is started.
     */
    private void handle_49_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        if (Variables.firstSprite.NumProp[43] == -2880L) {
            Variables.firstSprite.NumProp[43] = 0;
            CustomEventHandler.customEventArgs.put("id", (int)(long)Variables.firstSprite.NumProp[35]);
            CustomEventHandler._fade_out_and_call_previous__20(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[35]);
        } else if (Variables.firstSprite.NumProp[43] == 2880L) {
            Variables.firstSprite.NumProp[43] = 0;
            CustomEventHandler.customEventArgs.put("id", (int)(long)Variables.firstSprite.NumProp[35]);
            CustomEventHandler._fade_in_and_call_next__20(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[35]);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Sends _ball_type_message__203 with delay 0 to each logic-visible member of group 203, then
     * stores global_intVolatile[157] in NumProp[39] so check_48 no longer matches this sprite.
     */
    private void handle_48_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // The loop iterates group 203 as a whole, not the sprite's own references, so every
        // visible member gets the message whichever sprite triggered the handler.
        final BasicSpriteLinkIterator forEach_ball_type_iter = GameManager.groupsArray[203].linkIterator();
        while (forEach_ball_type_iter.hasNext()) {
            final BasicSprite element = forEach_ball_type_iter.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler.customEventArgs.put("delay", 0L);
                CustomEventHandler._ball_type_message__203(Variables.groupElementIndex, 0L);
            }
        }
        Variables.firstSprite.NumProp[39] = Variables.global_intVolatile[157];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * When NumProp[2] is -2880 the sprite is hidden, otherwise animation sequence 52 is played; in
     * both cases the sprite is pinned to X = NumProp[1] with no velocity.
     */
    private void handle_47_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        if (Variables.firstSprite.NumProp[2] == -2880L) {
            Actions.setVisibility(Variables.firstSprite, false);
        } else {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 52);
        }
        Actions.setPositionX(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[1]);
        Actions.setVelocityX(Variables.firstSprite, 0);
        // Schedules timed task 46 for this sprite with 500 as its delay argument and false as its
        // last flag.
        Actions.addTimedTask(46, Variables.firstSprite, 500, false);
        // Setting NumProp[4] to 2880 satisfies the second half of check_46, so that check can
        // follow once the sprite is near NumProp[3].
        Variables.firstSprite.NumProp[4] = 2880;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Schedules task 46 again with 300, restores visibility or plays animation 8 by the same
     * NumProp[2] test as handle_47, then destroys the sprite's drawing.
     */
    private void handle_46_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.addTimedTask(46, Variables.firstSprite, 300, false);
        if (Variables.firstSprite.NumProp[2] == -2880L) {
            Actions.setVisibility(Variables.firstSprite, true);
        } else {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 8);
        }
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Calls _tutorial_switch_ball__213 for the sprite, then moves NumProp[40] to
     * global_intVolatile[157] so check_45 stops matching it.
     */
    private void handle_45_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        CustomEventHandler._tutorial_switch_ball__213(Variables.firstSprite);
        Variables.firstSprite.NumProp[40] = Variables.global_intVolatile[157];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Adds 2880 to the counter global_intVolatile[108] and tags the sprite with
     * global_intVolatile[1] in NumProp[7], which handle_42 later reads to undo the right counter.
     */
    private void handle_44_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.global_intVolatile[108] = Variables.global_intVolatile[108] + 2880;
        Variables.firstSprite.NumProp[7] = Variables.global_intVolatile[1];
        final BasicSprite changedSprite = Variables.firstSprite;
        final int oldValue = Variables.firstSprite.NumProp[8];
        final int newValue = 0;
        Variables.firstSprite.NumProp[8] = newValue;
        // The change event with id 36 is raised only if NumProp[8] really changed, so setting it
        // to 0 on a sprite already at 0 raises nothing.
        if (oldValue != newValue) {
            BasicCanvas.Canvas.variableChangedEvent(36, changedSprite);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Left-side counterpart of handle_44: adds 2880 to global_intVolatile[109] and tags NumProp[7]
     * with global_intVolatile[3].
     */
    private void handle_43_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.global_intVolatile[109] = Variables.global_intVolatile[109] + 2880;
        Variables.firstSprite.NumProp[7] = Variables.global_intVolatile[3];
        final BasicSprite changedSprite = Variables.firstSprite;
        final int oldValue = Variables.firstSprite.NumProp[8];
        final int newValue = 0;
        Variables.firstSprite.NumProp[8] = newValue;
        if (oldValue != newValue) {
            BasicCanvas.Canvas.variableChangedEvent(36, changedSprite);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_42_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // Undoes whichever counter the tag recorded, so a sprite that went out right and came back
        // brings [108] from 2880 back to 0. If global_intVolatile[1] equals [3], the first branch
        // wins, and an untagged sprite changes neither counter.
        if ((long)Variables.firstSprite.NumProp[7] == Variables.global_intVolatile[1]) {
            Variables.global_intVolatile[108] = Variables.global_intVolatile[108] - 2880;
        } else if ((long)Variables.firstSprite.NumProp[7] == Variables.global_intVolatile[3]) {
            Variables.global_intVolatile[109] = Variables.global_intVolatile[109] - 2880;
        }
        Variables.firstSprite.NumProp[7] = 0;
        final BasicSprite changedSprite = Variables.firstSprite;
        final int oldValue = Variables.firstSprite.NumProp[8];
        // NumProp[8] becomes 2880 here while handle_44 and handle_43 set it to 0, and each change
        // raises event 36.
        final int newValue = 2880;
        Variables.firstSprite.NumProp[8] = newValue;
        if (oldValue != newValue) {
            BasicCanvas.Canvas.variableChangedEvent(36, changedSprite);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Raises flag NumProp[1] and mirrors it into global_intVolatile[238]; check_40 clears both
     * when the sprite goes back below [236].
     */
    private void handle_41_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[1] = 2880;
        Variables.global_intVolatile[238] = 2880;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Clears the flag set by handle_41 and its global mirror.
     */
    private void handle_40_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[1] = 0;
        Variables.global_intVolatile[238] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Raises flag NumProp[9] and mirrors it into global_intVolatile[239]; check_38 clears both
     * when the sprite moves right of [237].
     */
    private void handle_39_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[9] = 2880;
        Variables.global_intVolatile[239] = 2880;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Clears the flag set by handle_39 and its global mirror.
     */
    private void handle_38_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.global_intVolatile[239] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Calls _destroy_myself__120 with fade_out 0, placing the same value in customEventArgs first
     * as the other custom-event calls here do.
     */
    private void handle_37_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        CustomEventHandler.customEventArgs.put("fade_out", 0L);
        CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Destroys the drawing of every logic-visible sprite referenced by InstProp[3], the same
     * reference check_36 reads its Y from.
     */
    private void handle_36_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // Variables.groupElementIndex is saved and put back after the loop because the loop reuses
        // it as its cursor.
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach_hints_iter = Variables.firstSprite.InstProp[3].getSpriteIterator();
        while (forEach_hints_iter.hasNext()) {
            Variables.groupElementIndex = forEach_hints_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Only when NumProp[12] is 2880 does it write the sprite's X position, formatted by
     * appendPrecised, into text slot 1 of its canvas manager.
     */
    private void handle_35_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        if (Variables.firstSprite.NumProp[12] == 2880L) {
            Variables.firstSprite.myCanvasManager.setText(1,
                    MemorySupport.Strings.get().appendPrecised(Indicators.getSpritePositionX(Variables.firstSprite)), true);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Stops scale growth and snaps the scale to 288000 after check_34 saw it pass 374400.
     */
    private void handle_34_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_33_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        // The arithmetic returns NumProp[7] unchanged: x * 288000 / 2880 gives x * 100 exactly,
        // and * 2880 / 288000 divides that by 100 again, so 1440 stays 1440. The int cast of the
        // result narrows it back.
        Actions.setScale(Variables.firstSprite,
                (int)((int)(long)Variables.firstSprite.NumProp[7] * 288000L / 2880L * 2880L / 288000L),
                (int)((int)(long)Variables.firstSprite.NumProp[7] * 288000L / 2880L * 2880L / 288000L));
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Halts the sprite and every logic-visible sprite in InstProp[2], collapses them all to scale
     * zero and clears NumProp[9].
     */
    private void handle_32_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        // All speeds are stopped in this first pass before any scale is set in the second, so no
        // referenced sprite keeps changing size after being set.
        final BasicSpriteLinkIterator forEach_hints_iter = Variables.firstSprite.InstProp[2].getSpriteIterator();
        while (forEach_hints_iter.hasNext()) {
            Variables.groupElementIndex = forEach_hints_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, 0);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Actions.setScale(Variables.firstSprite, 0, 0);
        final BasicSprite forEach2_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach2_hints_iter = Variables.firstSprite.InstProp[2].getSpriteIterator();
        while (forEach2_hints_iter.hasNext()) {
            Variables.groupElementIndex = forEach2_hints_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScale(Variables.groupElementIndex, 0, 0);
            }
        }
        Variables.groupElementIndex = forEach2_item_var_saved;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same two-pass structure as handle_32 but the sprite and its InstProp[2] sprites settle at
     * 288000.
     */
    private void handle_31_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach_hints_iter = Variables.firstSprite.InstProp[2].getSpriteIterator();
        while (forEach_hints_iter.hasNext()) {
            Variables.groupElementIndex = forEach_hints_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, 0);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        final BasicSprite forEach2_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach2_hints_iter = Variables.firstSprite.InstProp[2].getSpriteIterator();
        while (forEach2_hints_iter.hasNext()) {
            Variables.groupElementIndex = forEach2_hints_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScale(Variables.groupElementIndex, 288000, 288000);
            }
        }
        Variables.groupElementIndex = forEach2_item_var_saved;
        Variables.firstSprite.NumProp[9] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Destroys the sprite's own drawing once check_30 sees it has shrunk to 14400 or below.
     */
    private void handle_30_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Settles the scale at 288000 and stops it after check_29.
     */
    private void handle_29_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Resets to 288000 and then starts shrinking at -28800 per unit, so check_28, which needs
     * positive speed, stops matching right away; timed task 113 is scheduled with 1000.
     */
    private void handle_28_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Actions.setScaleSpeed(Variables.firstSprite, -28800, -28800);
        Actions.addTimedTask(113, Variables.firstSprite, 1000, false);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Plays animation 120 when global_intVolatile[79] is non-zero and 16 otherwise, then copies
     * that global into NumProp[2], so check_27 stays false until the global changes.
     */
    private void handle_27_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        if (Variables.global_intVolatile[79] != 0L) {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 120);
        } else {
            Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
        }
        Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[79];
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_26_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // The braking acceleration is minus speed times NumProp[13] divided by 2880. Example:
        // speed 5760 with NumProp[13]=2880 gives -5760, applied to both axes.
        Actions.setScaleAcceleration(Variables.firstSprite,
                (int)(0L - (long)Variables.firstSprite.myPhysicalSprite.XScaleSpeed * Variables.firstSprite.NumProp[13] / 2880L) + 0,
                (int)(0L - (long)Variables.firstSprite.myPhysicalSprite.XScaleSpeed * Variables.firstSprite.NumProp[13] / 2880L) + 0);
        // Clearing NumProp[3] here satisfies the NumProp[3] == 0 condition of check_25 and
        // check_24.
        Variables.firstSprite.NumProp[3] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Stops all scale motion, fixes the scale at NumProp[4] using the same value-preserving
     * arithmetic as handle_33, and asks each visible member of group 497 to display box 2880.
     */
    private void handle_25_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScale(Variables.firstSprite,
                (int)((int)(long)Variables.firstSprite.NumProp[4] * 288000L / 2880L * 2880L / 288000L),
                (int)((int)(long)Variables.firstSprite.NumProp[4] * 288000L / 2880L * 2880L / 288000L));
        Variables.firstSprite.NumProp[3] = 0;
        final BasicSpriteLinkIterator forEach_Box_menu_items_iter = GameManager.groupsArray[497].linkIterator();
        while (forEach_Box_menu_items_iter.hasNext()) {
            final BasicSprite forEach_Box_menu_items_item = forEach_Box_menu_items_iter.next();
            if (GameManager.isVisibleToLogic(forEach_Box_menu_items_item)) {
                Variables.groupElementIndex = forEach_Box_menu_items_item;
                CustomEventHandler.customEventArgs.put("box_ID_to_display", 2880L);
                CustomEventHandler._display_next_box__497(Variables.groupElementIndex, 2880L);
            }
        }
        // Clearing NumProp[5] makes check_25 and check_26, which both require 2880, stop matching
        // this sprite.
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Full teardown after the box has collapsed: flags cleared, scale zeroed, box menu items and
     * the sprite's own drawing destroyed, several globals updated and both menu groups told the
     * menu closed.
     */
    private void handle_24_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite.NumProp[2] = 0;
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScale(Variables.firstSprite, 0, 0);
        // The switch ball animation on group 184 starts only when NumProp[1] equals
        // global_intVolatile[156].
        if ((long)Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[156]) {
            final BasicSpriteLinkIterator forEach_Ball_type_controllers_iter = GameManager.groupsArray[184].linkIterator();
            while (forEach_Ball_type_controllers_iter.hasNext()) {
                final BasicSprite forEach_Ball_type_controllers_item = forEach_Ball_type_controllers_iter.next();
                if (GameManager.isVisibleToLogic(forEach_Ball_type_controllers_item)) {
                    Variables.groupElementIndex = forEach_Ball_type_controllers_item;
                    CustomEventHandler._start_switch_ball_animation__184(Variables.groupElementIndex);
                }
            }
        }
        Variables.global_intVolatile[290] = Variables.global_intVolatile[157];
        final BasicSpriteLinkIterator forEach_Box_menu_items_2_iter = GameManager.groupsArray[497].linkIterator();
        while (forEach_Box_menu_items_2_iter.hasNext()) {
            final BasicSprite forEach_Box_menu_items_2_item = forEach_Box_menu_items_2_iter.next();
            if (GameManager.isVisibleToLogic(forEach_Box_menu_items_2_item)) {
                Variables.groupElementIndex = forEach_Box_menu_items_2_item;
                Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
            }
        }
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.global_intVolatile[294] = Variables.global_intVolatile[157];
        // global_intVolatile[36] becomes equal to [156], which check_48 and check_45 require;
        // since those ran earlier in this pass, they see it from the next update on.
        Variables.global_intVolatile[36] = Variables.global_intVolatile[156];
        Variables.firstSprite.NumProp[3] = 0;
        final BasicSpriteLinkIterator forEach_Levels_controllers_iter = GameManager.groupsArray[495].linkIterator();
        while (forEach_Levels_controllers_iter.hasNext()) {
            final BasicSprite forEach_Levels_controllers_item = forEach_Levels_controllers_iter.next();
            if (GameManager.isVisibleToLogic(forEach_Levels_controllers_item)) {
                Variables.groupElementIndex = forEach_Levels_controllers_item;
                CustomEventHandler._menu_closed__495(Variables.groupElementIndex);
            }
        }
        final BasicSpriteLinkIterator forEach_Box_menu_of_levels_iter = GameManager.groupsArray[496].linkIterator();
        while (forEach_Box_menu_of_levels_iter.hasNext()) {
            final BasicSprite forEach_Box_menu_of_levels_item = forEach_Box_menu_of_levels_iter.next();
            if (GameManager.isVisibleToLogic(forEach_Box_menu_of_levels_item)) {
                Variables.groupElementIndex = forEach_Box_menu_of_levels_item;
                CustomEventHandler._menu_closed__496(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Applies the same braking acceleration as handle_26 without touching NumProp[3].
     */
    private void handle_23_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite,
                (int)(0L - (long)Variables.firstSprite.myPhysicalSprite.XScaleSpeed * Variables.firstSprite.NumProp[13] / 2880L) + 0,
                (int)(0L - (long)Variables.firstSprite.myPhysicalSprite.XScaleSpeed * Variables.firstSprite.NumProp[13] / 2880L) + 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same body as handle_25: stop, fix the scale at NumProp[4], display box 2880 on group 497 and
     * clear NumProp[5].
     */
    private void handle_22_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScale(Variables.firstSprite,
                (int)((int)(long)Variables.firstSprite.NumProp[4] * 288000L / 2880L * 2880L / 288000L),
                (int)((int)(long)Variables.firstSprite.NumProp[4] * 288000L / 2880L * 2880L / 288000L));
        Variables.firstSprite.NumProp[3] = 0;
        final BasicSpriteLinkIterator forEach_Box_menu_items_iter = GameManager.groupsArray[497].linkIterator();
        while (forEach_Box_menu_items_iter.hasNext()) {
            final BasicSprite forEach_Box_menu_items_item = forEach_Box_menu_items_iter.next();
            if (GameManager.isVisibleToLogic(forEach_Box_menu_items_item)) {
                Variables.groupElementIndex = forEach_Box_menu_items_item;
                CustomEventHandler.customEventArgs.put("box_ID_to_display", 2880L);
                CustomEventHandler._display_next_box__497(Variables.groupElementIndex, 2880L);
            }
        }
        Variables.firstSprite.NumProp[5] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Braking acceleration is minus eight times (23040 / 2880) the X scale speed; the long literal
     * makes the product long. Example: speed 2880 gives -23040.
     */
    private void handle_21_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite,
                (int)(0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed * 23040L / 2880L) + 0,
                (int)(0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed * 23040L / 2880L) + 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Stops, fixes the scale at 288000, schedules task 123 with 500 and moves NumProp[0] to
     * global_intVolatile[156], which ends the NumProp[0] == [157] condition of check_20 and
     * check_21.
     */
    private void handle_20_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.addTimedTask(123, Variables.firstSprite, 500, false);
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[156];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Destroys the sprite's drawing once its scale has collapsed to zero or below.
     */
    private void handle_19_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same braking as handle_21; additionally, when the current animation id is 51, tints toward
     * alpha 0 keeping the RGB, with 1440000 as the fade argument.
     */
    private void handle_18_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite,
                (int)(0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed * 23040L / 2880L) + 0,
                (int)(0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed * 23040L / 2880L) + 0);
        if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 51) {
            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen,
                    Variables.firstSprite.TintBlue, 0, true, 1440000L);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_20 but schedules task 124.
     */
    private void handle_17_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.addTimedTask(124, Variables.firstSprite, 500, false);
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[156];
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Destroys the sprite's drawing, as handle_19 does for the other group.
     */
    private void handle_16_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Clears NumProp[3], fixes the scale at 288000 and stops all scale motion.
     */
    private void handle_15_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[3] = 0;
        Actions.setScale(Variables.firstSprite, 288000, 288000);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_15 but fixes the scale at 259200, the figure check_14 stops at.
     */
    private void handle_14_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[3] = 0;
        Actions.setScale(Variables.firstSprite, 259200, 259200);
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Lands the sprite: stops vertical motion for it and every visible group 576 member, rests it
     * at half its height, places those members relative to it, starts the explosion sequence on
     * group 416 and updates NumProp[0] and NumProp[1].
     */
    private void handle_13_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setVelocityY(Variables.firstSprite, 0);
        final BasicSpriteLinkIterator forEach_ball_iter = GameManager.groupsArray[576].linkIterator();
        while (forEach_ball_iter.hasNext()) {
            final BasicSprite forEach_ball_item = forEach_ball_iter.next();
            if (GameManager.isVisibleToLogic(forEach_ball_item)) {
                Variables.groupElementIndex = forEach_ball_item;
                Actions.setVelocityY(Variables.groupElementIndex, 0);
                Actions.setAccelerationY(Variables.groupElementIndex, 0);
            }
        }
        Actions.setAccelerationY(Variables.firstSprite, 0);
        // The resting Y uses the same half-height formula as check_13, so a height of 57600 puts Y
        // at 28800.
        Actions.setPositionY(Variables.firstSprite, (int)(2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
        final BasicSpriteLinkIterator forEach_ball_callback = GameManager.groupsArray[576].linkIterator();
        while (forEach_ball_callback.hasNext()) {
            final BasicSprite element = forEach_ball_callback.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                // Each member goes to X plus 60480 and Y minus 43200, since -218880 + 175680 =
                // -43200; this runs after the landing Y was set, so positions are relative to the
                // landed spot.
                Actions.setPosition(Variables.groupElementIndex,
                        (int)(Indicators.getSpritePositionX(Variables.firstSprite) + 60480L),
                        (int)(Indicators.getSpritePositionY(Variables.firstSprite) + -218880L + 175680L));
            }
        }
        final BasicSpriteLinkIterator forEach_hints_callback = GameManager.groupsArray[416].linkIterator();
        while (forEach_hints_callback.hasNext()) {
            final BasicSprite element = forEach_hints_callback.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler.customEventArgs.put("set_original_value", 0L);
                CustomEventHandler._start_sale_explosion_sequence__416(Variables.groupElementIndex, 0L);
            }
        }
        // Adding 2880 makes NumProp[0] non-zero, so check_13, which needs zero, stops matching.
        Variables.firstSprite.NumProp[0] = Variables.firstSprite.NumProp[0] + 2880;
        Variables.firstSprite.NumProp[1] = 2880;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Destroys the sprite's drawing and that of every logic-visible member of group 576.
     */
    private void handle_12_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        final BasicSpriteLinkIterator forEach_ball_iter = GameManager.groupsArray[576].linkIterator();
        while (forEach_ball_iter.hasNext()) {
            final BasicSprite forEach_ball_item = forEach_ball_iter.next();
            if (GameManager.isVisibleToLogic(forEach_ball_item)) {
                Variables.groupElementIndex = forEach_ball_item;
                Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
            }
        }
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_11_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // Nothing happens while the sprite plays animation 11; otherwise it bumps the displayed
        // value on group 448 by 2880, creates a type-450 sprite, moves that sprite to the point in
        // global_intVolatile[260] and [261], and destroys itself.
        if (Indicators.getSpriteAnimationId(Variables.firstSprite) != 11) {
            final BasicSpriteLinkIterator forEach_displayed_value_iter = GameManager.groupsArray[448].linkIterator();
            while (forEach_displayed_value_iter.hasNext()) {
                final BasicSprite forEach_displayed_value_item = forEach_displayed_value_iter.next();
                if (GameManager.isVisibleToLogic(forEach_displayed_value_item)) {
                    Variables.groupElementIndex = forEach_displayed_value_item;
                    CustomEventHandler.customEventArgs.put("ds", 2880L);
                    CustomEventHandler._inc_displayed_value__448(Variables.groupElementIndex, 2880L);
                }
            }
            final BasicSprite cloneSprite = LevelInitData.Instance.createAnimatableSprite(450,
                    Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false,
                    ResourceManager.mySpriteToDefaultAnimationMapping[450], true);
            final BasicSprite backupCloneBasicSprite = Variables.firstSprite;
            final BasicSprite saved_fatherSprite = Variables.fatherSprite;
            // the new sprite runs its creation logic with the current sprite as its father
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = cloneSprite;
            LevelInitData.onNewSprite(cloneSprite);
            Actions.setPosition(Variables.firstSprite, Variables.global_intVolatile[260], Variables.global_intVolatile[261]);
            Variables.firstSprite = backupCloneBasicSprite;
            Variables.fatherSprite = saved_fatherSprite;
            Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        }
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Schedules timed task 126 with 300 once the sprite's tint alpha has dropped to zero.
     */
    private void handle_10_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.addTimedTask(126, Variables.firstSprite, 300, false);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Halts and zeroes the scale and clears NumProp[1] and NumProp[2], so check_9, which needs
     * NumProp[1] at -2880, stops matching.
     */
    private void handle_9_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        Actions.setScale(Variables.firstSprite, 0, 0);
        Variables.firstSprite.NumProp[1] = 0;
        Variables.firstSprite.NumProp[2] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_8_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        // The X scale is set to -288000 rather than 288000 when NumProp[4] equals
        // global_intVolatile[159], giving a mirrored result with the same magnitude.
        if ((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[159]) {
            Actions.setScale(Variables.firstSprite, -288000, 288000);
        } else {
            Actions.setScale(Variables.firstSprite, 288000, 288000);
        }
        Variables.firstSprite.NumProp[1] = 0;
        Variables.firstSprite.NumProp[2] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_8 but leaves NumProp[2] untouched.
     */
    private void handle_7_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
        Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
        if ((long)Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[159]) {
            Actions.setScale(Variables.firstSprite, -288000, 288000);
        } else {
            Actions.setScale(Variables.firstSprite, 288000, 288000);
        }
        Variables.firstSprite.NumProp[1] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    private void handle_6_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        // The delay argument combines Indicators.genRandomPrecision over 0 to 14400000 with
        // getRandomSlotRounded(0), then Defines.unPrecise converts it, so each trigger schedules
        // task 130 after a different delay.
        Actions.addTimedTask(130, Variables.firstSprite,
                Defines.unPrecise((long)Indicators.genRandomPrecision(0, 14400000L) + Indicators.getRandomSlotRounded(0)),
                false);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Stops X scaling on the sprite and on each logic-visible sprite in InstProp[3] while keeping
     * each one's Y scale speed, then calls _set_fill__12 with 288000.
     */
    private void handle_5_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach_SDep_iter = Variables.firstSprite.InstProp[3].getSpriteIterator();
        while (forEach_SDep_iter.hasNext()) {
            Variables.groupElementIndex = forEach_SDep_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, Variables.groupElementIndex.myPhysicalSprite.YScaleSpeed);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
        CustomEventHandler.customEventArgs.put("percent", 288000L);
        CustomEventHandler._set_fill__12(Variables.firstSprite, 288000L);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Same as handle_5 but through InstProp[4], calling _set_fill__597 with 0.
     */
    private void handle_4_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach_SDep_iter = Variables.firstSprite.InstProp[4].getSpriteIterator();
        while (forEach_SDep_iter.hasNext()) {
            Variables.groupElementIndex = forEach_SDep_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setScaleSpeed(Variables.groupElementIndex, 0, Variables.groupElementIndex.myPhysicalSprite.YScaleSpeed);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Actions.setScaleSpeed(Variables.firstSprite, 0, Variables.firstSprite.myPhysicalSprite.YScaleSpeed);
        CustomEventHandler.customEventArgs.put("percent_75744", 0L);
        CustomEventHandler._set_fill__597(Variables.firstSprite, 0L);
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Runs on every query that returns state 2 rather than once on a change, clearing NumProp[1]
     * for as long as the indexed group is empty.
     */
    private void handle_3_occurring(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[1] = 0;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Counterpart of handle_3_occurring: sets NumProp[1] to 2880 on each state-2 query while the
     * indexed group has members.
     */
    private void handle_2_occurring(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        Variables.firstSprite.NumProp[1] = 2880;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Calls _Start__608 on each logic-visible sprite referenced by InstProp[8].
     */
    private void handle_1_started(BasicSprite sprite) {
        final BasicSprite backupFirstSprite = Variables.firstSprite;
        Variables.firstSprite = sprite;
        final BasicSprite forEach_item_var_saved = Variables.groupElementIndex;
        final BasicSpriteLinkIterator forEach_usingsounds_iter = Variables.firstSprite.InstProp[8].getSpriteIterator();
        while (forEach_usingsounds_iter.hasNext()) {
            Variables.groupElementIndex = forEach_usingsounds_iter.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                CustomEventHandler._Start__608(Variables.groupElementIndex);
            }
        }
        Variables.groupElementIndex = forEach_item_var_saved;
        Variables.firstSprite = backupFirstSprite;
    }

    /**
     * Walks group 46 and runs handle_59_started for each logic-visible member whose event 59 state
     * is 1; every condition_N below follows this same loop shape.
     */
    private void condition_59() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[46].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            // Elements this filter rejects get no state request for this update at all.
            if (GameManager.isVisibleToLogic(element, false)) {
                // The element is placed in the global before the key is built and stays there
                // through the handler; the caller's value comes back only after the whole group is
                // done.
                Variables.firstSprite = element;
                // The key is the shared myTempKey, valid only until the next getEventKey call.
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 59);
                // Only 1 triggers the handler here; every other value returned falls to the empty
                // default.
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_59_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        // Restores the sprite that was in the global before the loop, even when the group was
        // empty.
        Variables.firstSprite = fs_backup;
    }

    /**
     * Same loop over group 124 for event 58.
     */
    private void condition_58() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[124].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 58);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_58_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 17, event 57; group 17 is walked four times in a row for events 57, 56, 55 and 54,
     * which share NumProp[30], [31] and [32].
     */
    private void condition_57() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[17].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 57);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_57_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 17, event 56; it is queried after handle_57 may have moved NumProp[32] to -5760 in the
     * same pass.
     */
    private void condition_56() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[17].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 56);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_56_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 17, event 55.
     */
    private void condition_55() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[17].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 55);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_55_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 17, event 54; it is queried after handle_55 may have moved NumProp[32] to 5760 in the
     * same pass.
     */
    private void condition_54() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[17].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 54);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_54_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 19, event 53, sharing NumProp[25] with event 52.
     */
    private void condition_53() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[19].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 53);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_53_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 19, event 52.
     */
    private void condition_52() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[19].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 52);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_52_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 20, event 51; handle_51 arms event 49 on the same group.
     */
    private void condition_51() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[20].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 51);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_51_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 20, event 50.
     */
    private void condition_50() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[20].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 50);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_50_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 20, event 49, queried after events 51 and 50 in the same pass.
     */
    private void condition_49() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[20].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 49);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_49_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 146, event 48.
     */
    private void condition_48() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[146].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 48);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_48_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 208, event 47; its handler sets NumProp[4], which event 46 on the same group requires.
     */
    private void condition_47() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[208].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 47);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_47_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 208, event 46.
     */
    private void condition_46() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[208].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 46);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_46_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 213, event 45.
     */
    private void condition_45() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[213].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 45);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_45_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 44; group 224 is walked seven times, for events 44 down to 38.
     */
    private void condition_44() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 44);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_44_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 43.
     */
    private void condition_43() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 43);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_43_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 42; queried after 44 and 43, so a counter raised by them earlier can be
     * undone by handle_42 on a later update.
     */
    private void condition_42() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 42);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_42_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 41.
     */
    private void condition_41() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 41);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_41_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 40.
     */
    private void condition_40() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 40);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_40_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 39.
     */
    private void condition_39() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 39);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_39_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 224, event 38.
     */
    private void condition_38() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[224].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 38);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_38_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 414, event 37.
     */
    private void condition_37() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[414].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 37);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_37_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 414, event 36.
     */
    private void condition_36() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[414].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 36);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_36_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 415, event 35.
     */
    private void condition_35() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[415].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 35);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_35_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 415, event 34.
     */
    private void condition_34() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[415].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 34);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_34_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 415, event 33.
     */
    private void condition_33() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[415].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 33);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_33_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 428, event 32.
     */
    private void condition_32() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[428].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 32);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_32_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 428, event 31.
     */
    private void condition_31() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[428].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 31);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_31_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 453, event 30.
     */
    private void condition_30() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[453].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 30);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_30_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 453, event 29.
     */
    private void condition_29() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[453].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 29);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_29_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 459, event 28.
     */
    private void condition_28() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[459].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 28);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_28_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 496, event 27.
     */
    private void condition_27() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[496].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 27);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_27_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 498, event 26; group 498 is walked for events 26 down to 22, which share NumProp[3],
     * [4] and [5].
     */
    private void condition_26() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[498].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 26);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_26_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 498, event 25.
     */
    private void condition_25() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[498].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 25);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_25_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 498, event 24.
     */
    private void condition_24() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[498].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 24);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_24_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 498, event 23.
     */
    private void condition_23() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[498].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 23);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_23_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 498, event 22.
     */
    private void condition_22() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[498].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 22);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_22_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 501, event 21.
     */
    private void condition_21() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[501].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 21);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_21_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 501, event 20.
     */
    private void condition_20() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[501].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 20);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_20_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 501, event 19.
     */
    private void condition_19() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[501].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 19);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_19_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 502, event 18.
     */
    private void condition_18() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[502].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 18);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_18_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 502, event 17.
     */
    private void condition_17() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[502].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 17);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_17_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 502, event 16.
     */
    private void condition_16() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[502].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 16);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_16_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 16, event 15.
     */
    private void condition_15() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[16].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 15);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_15_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 16, event 14.
     */
    private void condition_14() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[16].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 14);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_14_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 505, event 13.
     */
    private void condition_13() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[505].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 13);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_13_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 505, event 12.
     */
    private void condition_12() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[505].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 12);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_12_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 509, event 11.
     */
    private void condition_11() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[509].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 11);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_11_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 512, event 10.
     */
    private void condition_10() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[512].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 10);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_10_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 520, event 9; group 520 is walked for events 9, 8 and 7, which share NumProp[1].
     */
    private void condition_9() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[520].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 9);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_9_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 520, event 8.
     */
    private void condition_8() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[520].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 8);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_8_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 520, event 7.
     */
    private void condition_7() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[520].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 7);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_7_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 36, event 6.
     */
    private void condition_6() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[36].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 6);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_6_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 12, event 5.
     */
    private void condition_5() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[12].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 5);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_5_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 597, event 4.
     */
    private void condition_4() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[597].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 4);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_4_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 2, event 3; unlike the loops above, this one acts on state 2.
     */
    private void condition_3() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[2].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 3);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    // State 2 routes to handle_3_occurring; state 1 and all others do nothing.
                    case 2:
                        handle_3_occurring(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 2, event 2, also acting on state 2, so events 2 and 3 keep NumProp[1] in step with
     * whether the indexed group is empty.
     */
    private void condition_2() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[2].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 2);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 2:
                        handle_2_occurring(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

    /**
     * Group 605, event 1, the last loop of each pass.
     */
    private void condition_1() {
        final BasicSprite fs_backup = Variables.firstSprite;
        BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[605].linkIterator();
        while (groupIterator.hasNext()) {
            final BasicSprite element = groupIterator.next();
            if (GameManager.isVisibleToLogic(element, false)) {
                Variables.firstSprite = element;
                final ConditionEventKey eventKey = getEventKey(Variables.firstSprite, 1);
                int occuringState = myTracker.getOccuringState(eventKey);
                switch (occuringState) {
                    case 1:
                        handle_1_started(Variables.firstSprite);
                        break;
                    default: break;
                }
            }
        }
        Variables.firstSprite = fs_backup;
    }

}
