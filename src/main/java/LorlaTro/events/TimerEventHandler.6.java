package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

import platforms.base.ResourceManager;

/**
 * Each triggerTimerN handles one firing of timed task N for a sprite. It swaps the instance into
 * Variables.firstSprite and puts the caller's value back at the end. There is no early return, so
 * any new exit path must restore it too.
 */
public final class TimerEventHandler implements IUpdatable  {
    // Game manager reference
    private GameManager myManager;
    private final void triggerTimer82(BasicSprite instance) {
        BasicSprite auxInstance;

        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        // NumProp[1] set here also picks the sprite type of the first spawn below.
        Variables.firstSprite.NumProp[0] = (int)(0L + Indicators.genRandomPrecision(0x0,0xB40L) + Indicators.getRandomSlotRounded(0x0));
        Variables.firstSprite.NumProp[1] = (int)(0L + Indicators.genRandomPrecision(0x0,0xB40L) + Indicators.getRandomSlotRounded(0x0));
        // Re-arms this same timer before spawning, with a delay drawn from the
        // NumProp[3]/NumProp[2] range as it stands now. The shrinking at the end of the method
        // only affects delays scheduled by later ticks.
        Actions.addTimedTask(82, Variables.firstSprite, Defines.unPrecise((0L + Indicators.genRandomPrecision(0,Variables.firstSprite.NumProp[3],Variables.firstSprite.NumProp[2]) + Indicators.getRandomSlotRounded(0x0))), false);
        // The number of sprites to spawn is drawn once, before the loop.
        int spawnCount = Defines.unPrecise(0L + Indicators.genRandomPrecision(0, 0x21C0L,0x2D00L) + Indicators.getRandomSlotRounded(0x0));
        for(int auxint1 = 0; auxint1 < spawnCount; auxint1 += 1)
        {
            // Zero spawns type 527, any other value 528. Example: NumProp[1] = 0 gives 527, 528,
            // 527...; a random nonzero start gives 528, 527, 528...
            if(Variables.firstSprite.NumProp[1] == 0x0)
            {
                BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(527,
                    Indicators.getScreenPositionX(),
                    Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE,
                    false,
                    ResourceManager.mySpriteToDefaultAnimationMapping[527],
                    true);

                BasicSprite previousSprite = Variables.firstSprite;
                // fatherSprite points at the spawner while onNewSprite runs, so creation logic
                // sees it as father. Both pointers are put back before the toggle below.
                BasicSprite previousFather = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = latestSprite;
                // onNewSprite runs at the screen position. Only afterwards is the sprite moved to
                // a random spot inset by 0x15180 from each canvas edge.
                LevelInitData.onNewSprite(Variables.firstSprite);

                //Place the new sprite at a random position.
                Actions.setPosition(Variables.firstSprite,
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasWidth(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)),
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasHeight(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)));

                //Restore object pointers.
                Variables.firstSprite = previousSprite;
                Variables.fatherSprite = previousFather;


            }
            else
            {
                // Same steps as the 527 branch; keep the two in step.
                BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(528,
                    Indicators.getScreenPositionX(),
                    Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE,
                    false,
                    ResourceManager.mySpriteToDefaultAnimationMapping[528],
                    true);

                BasicSprite previousSprite = Variables.firstSprite;
                BasicSprite previousFather = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = latestSprite;
                LevelInitData.onNewSprite(Variables.firstSprite);

                //Place the new sprite at a random position.
                Actions.setPosition(Variables.firstSprite,
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasWidth(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)),
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasHeight(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)));

                //Restore object pointers.
                Variables.firstSprite = previousSprite;
                Variables.fatherSprite = previousFather;


            }
            // Runs after firstSprite is restored, so it flips the spawner's NumProp[1], not the
            // new sprite's. Any nonzero value becomes 0, so after the first spawn the types
            // strictly alternate.
            if(Variables.firstSprite.NumProp[1] == 0x0) { Variables.firstSprite.NumProp[1] = 0xB40; } else { Variables.firstSprite.NumProp[1] = 0x0; }
        }
        // Each tick lowers a bound by 0x23280 while it is above its limit. Example: NumProp[2] =
        // 1,872,000 drops to 1,728,000 (0x1A5E00) and stays. A value of 1,800,000 drops once, to
        // 1,656,000.
        if(Variables.firstSprite.NumProp[2] > 0x1A5E00L){ Variables.firstSprite.NumProp[2] = -0x23280+ Variables.firstSprite.NumProp[2];}
        if(Variables.firstSprite.NumProp[3] > 0x8CA00L){ Variables.firstSprite.NumProp[3] = -0x23280+ Variables.firstSprite.NumProp[3];}
        Variables.firstSprite = auxInstance;
    }

    /**
     * Moves NumProp[6] per tick from NumProp[0] to NumProp[1], keeping their sum, and re-arms
     * while NumProp[0] stays positive. Example: NumProp[0] = 10, NumProp[1] = 0, NumProp[6] = 3
     * give 7/3, 4/6, 1/9, then -2/12 and stop. NumProp[0] is not clamped at zero. With NumProp[6]
     * = 0 and NumProp[0] > 0 it re-arms with no change.
     */
    private final void triggerTimer84(BasicSprite instance) {
        BasicSprite auxInstance;
        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        Variables.firstSprite.NumProp[0] = (int)(0 - Variables.firstSprite.NumProp[6]) + Variables.firstSprite.NumProp[0];
        Variables.firstSprite.NumProp[1] = (int)(long)Variables.firstSprite.NumProp[6] + Variables.firstSprite.NumProp[1];
        if((long)Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[9])
        {
            {
                iterator = GameManager.groupsArray[213].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        // customEventArgs mirrors the values passed as arguments; keep both in
                        // step when changing what is sent.
                        CustomEventHandler.customEventArgs.put("sum_1",(int)(long)Variables.firstSprite.NumProp[0]);
                        CustomEventHandler.customEventArgs.put("sum_2",(int)(long)Variables.firstSprite.NumProp[1]);
                        CustomEventHandler._upd_coins_counters_in_lvl_complete_dlg__213(Variables.groupElementIndex, (int)(long)Variables.firstSprite.NumProp[0], (int)(long)Variables.firstSprite.NumProp[1]);
                    }
                }
            }
        }
        // The finishing calls sit inside this check. On a last tick where NumProp[2] differs from
        // NumProp[10], the timer stops without a deposit or transition-end event.
        if((long)Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[10])
        {
            {
                iterator = GameManager.groupsArray[425].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        CustomEventHandler.customEventArgs.put("ds",(int)(long)Variables.firstSprite.NumProp[6]);
                        CustomEventHandler._inc_displayed_value__425(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[6]);
                    }
                }
            }
            // Order: deposit NumProp[7] coins into group 108, then refresh group 425, then
            // announce the end to group 438.
            if(Variables.firstSprite.NumProp[0] <= 0x0)
            {
                {
                    iterator = GameManager.groupsArray[108].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler.customEventArgs.put("coins",(int)(long)Variables.firstSprite.NumProp[7]);
                            CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[7]);
                        }
                    }
                }
                {
                    iterator = GameManager.groupsArray[425].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler._upd__425(Variables.groupElementIndex);
                        }
                    }
                }
                //calls the coin display transition ended event
                {
                    iterator = GameManager.groupsArray[438].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler._on_money_transition_end__438(Variables.groupElementIndex);
                        }
                    }
                }
            }
        }
        if(Variables.firstSprite.NumProp[0] > 0x0)
        {
            // NumProp[3] is read at every tick, so changing it mid-transfer changes the pace.
            Actions.addTimedTask(84, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * Direction logic runs only when NumProp[24] is 0. A NumProp[6] of 0xB40 on InstProp[21] or
     * InstProp[23] selects the side, and a missing first sprite counts as 0. InstProp[21] is
     * tested first, so when both are 0xB40 only its branch runs. The timer re-arms only when the
     * comparison lets the move go on; otherwise NumProp[27] is cleared and it stops. A nonzero
     * NumProp[24] checks the right edge instead and does not re-arm. Move buttons in group 416 are
     * refreshed on every path.
     */
    private final void triggerTimer86(BasicSprite instance) {
        BasicSprite auxInstance;
        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        if(Variables.firstSprite.NumProp[24] == 0x0)
        {
            if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0x0 && ((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0x0)
            {
                CustomEventHandler._stop_balls__416(Variables.firstSprite);
            }
            else if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0xB40L)
            {
                BasicSprite changedSprite = Variables.firstSprite;
                // NumProp[28] is set and its change event raised before _stop_netto__416 runs, so
                // that handler sees the new value.
                int oldValue = Variables.firstSprite.NumProp[28];
                int newValue = Variables.global_intVolatile[3];
                Variables.firstSprite.NumProp[28] = newValue;
                // Notify the canvas only when the value actually changed.
                if(oldValue != newValue)
                {
                    BasicCanvas.Canvas.variableChangedEvent(26, changedSprite);
                }
                CustomEventHandler._stop_netto__416(Variables.firstSprite);
                if(((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[6]) < ((Variables.firstSprite.InstProp[5].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[5].retrieveFirstSprite().NumProp[6]))
                {
                    {
                        iterator = GameManager.groupsArray[415].linkIterator();
                        while(iterator.hasNext())
                        {
                            element = iterator.next();

                            if(GameManager.isVisibleToLogic(element))
                            {
                                Variables.groupElementIndex = element;
                                CustomEventHandler.customEventArgs.put("left",0xB40L);
                                CustomEventHandler._move__415(Variables.groupElementIndex, 0xB40L);
                            }
                        }
                    }
                    Variables.firstSprite.NumProp[27] = Variables.global_intVolatile[3];
                    // 0x1EE628000 is 0xB40 * 0xB40 * 1000. Example with NumProp[11], [32] and [25]
                    // all 0xB40: the inner quotient is 2880*2880/2880 = 2880. Then
                    // 8,294,400,000*2880/2880/2880 = 2,880,000 goes into unPrecise. NumProp[32] *
                    // NumProp[25] must reach 0xB40. Otherwise the inner quotient is 0 and the long
                    // division throws ArithmeticException.
                    Actions.addTimedTask(86, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
                }
                else
                {
                    Variables.firstSprite.NumProp[27] = 0x0;
                }
            }
            else if(((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0xB40L)
            {
                BasicSprite changedSprite = Variables.firstSprite;
                int oldValue = Variables.firstSprite.NumProp[28];
                int newValue = Variables.global_intVolatile[1];
                Variables.firstSprite.NumProp[28] = newValue;
                // Notify the canvas only when the value actually changed.
                if(oldValue != newValue)
                {
                    BasicCanvas.Canvas.variableChangedEvent(26, changedSprite);
                }
                CustomEventHandler._stop_netto__416(Variables.firstSprite);
                // Mirror of the InstProp[21] branch: global_intVolatile[1], the opposite
                // comparison against InstProp[7], and left = 0.
                if(((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[6]) > ((Variables.firstSprite.InstProp[7].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[7].retrieveFirstSprite().NumProp[6]))
                {
                    {
                        iterator = GameManager.groupsArray[415].linkIterator();
                        while(iterator.hasNext())
                        {
                            element = iterator.next();

                            if(GameManager.isVisibleToLogic(element))
                            {
                                Variables.groupElementIndex = element;
                                CustomEventHandler.customEventArgs.put("left",0x0L);
                                CustomEventHandler._move__415(Variables.groupElementIndex, 0x0L);
                            }
                        }
                    }
                    Variables.firstSprite.NumProp[27] = Variables.global_intVolatile[1];
                    // Same delay formula as above; NumProp[32] * NumProp[25] below 0xB40 divides
                    // by zero.
                    Actions.addTimedTask(86, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
                }
                else
                {
                    Variables.firstSprite.NumProp[27] = 0x0;
                }
            }
        }
        else
        {
            {
                iterator = GameManager.groupsArray[415].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        CustomEventHandler.customEventArgs.put("id",(int)(long)Variables.firstSprite.NumProp[26]);
                        CustomEventHandler._check_right_edge_position__415(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[26]);
                    }
                }
            }
        }
        {
            iterator = GameManager.groupsArray[416].linkIterator();
            while(iterator.hasNext())
            {
                element = iterator.next();

                if(GameManager.isVisibleToLogic(element))
                {
                    Variables.groupElementIndex = element;
                    CustomEventHandler._upd_move_buttons__416(Variables.groupElementIndex);
                }
            }
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * Re-aligns every visible sprite in InstProp[17] first. If InstProp[21] and InstProp[23] both
     * report 0, or the first sprite of InstProp[17] has zero X velocity, it stops those sprites
     * and does not re-arm. No first sprite counts as zero. Otherwise it may reverse the movement
     * and always re-arms.
     */
    private final void triggerTimer87(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite headElement;
        BasicSpriteLinkIterator iterator;
        // groupElementIndex is saved and restored around each InstProp[17] loop, so the caller's
        // value survives.
        headElement = Variables.groupElementIndex;
        {
            SpriteCollection spriteCollection = Variables.firstSprite.InstProp[17];
            iterator = spriteCollection.getSpriteIterator();
            while(iterator.hasNext())
            {
                Variables.groupElementIndex = iterator.next();
                if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                {
                    CustomEventHandler._correct_pos__420(Variables.groupElementIndex);
                }
            }
        }
        Variables.groupElementIndex = headElement;
        if(((((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0x0) && (((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0x0)) || ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) == 0x0)
        {
            headElement = Variables.groupElementIndex;
            {
                iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                while(iterator.hasNext())
                {
                    Variables.groupElementIndex = iterator.next();
                    if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        CustomEventHandler._stop__420(Variables.groupElementIndex);
                    }
                }
            }
            Variables.groupElementIndex = headElement;
        }
        else
        {
            // The two checks need opposite velocity signs, so at most one sends a move in a tick.
            if(((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0xB40L && ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) < 0x0)
            {
                headElement = Variables.groupElementIndex;
                {
                    iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                    while(iterator.hasNext())
                    {
                        Variables.groupElementIndex = iterator.next();
                        if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                        {
                            CustomEventHandler.customEventArgs.put("left",0xB40L);
                            CustomEventHandler._move__420(Variables.groupElementIndex, 0xB40L);
                        }
                    }
                }
                Variables.groupElementIndex = headElement;
            }
            if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0xB40L && ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) > 0x0)
            {
                headElement = Variables.groupElementIndex;
                {
                    iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                    while(iterator.hasNext())
                    {
                        Variables.groupElementIndex = iterator.next();
                        if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                        {
                            CustomEventHandler.customEventArgs.put("left",0x0L);
                            CustomEventHandler._move__420(Variables.groupElementIndex, 0x0L);
                        }
                    }
                }
                Variables.groupElementIndex = headElement;
            }
            // Re-arm the timer.
            Actions.addTimedTask(87, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * With no first sprite in InstProp[17], both sides read 0 and match, so the enlarge still goes
     * to InstProp[5]. This handler does not re-arm itself.
     */
    private final void triggerTimer85(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite headElement;
        BasicSpriteLinkIterator iterator;
        if(((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpritePositionX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) == ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[17].retrieveFirstSprite().NumProp[3]))
        {
            headElement = Variables.groupElementIndex;
            {
                SpriteCollection spriteCollection = Variables.firstSprite.InstProp[5];
                iterator = spriteCollection.getSpriteIterator();
                while(iterator.hasNext())
                {
                    Variables.groupElementIndex = iterator.next();
                    if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        CustomEventHandler.customEventArgs.put("now",0xB40L);
                        CustomEventHandler._enlarge_me__415(Variables.groupElementIndex, 0xB40L);
                    }
                }
            }
            Variables.groupElementIndex = headElement;
        }
        Variables.firstSprite = auxInstance;
    }

    private final void triggerTimer88(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        {
            iterator = GameManager.groupsArray[511].linkIterator();
            while(iterator.hasNext())
            {
                element = iterator.next();

                if(GameManager.isVisibleToLogic(element))
                {
                    Variables.groupElementIndex = element;
                    // groupElementIndex keeps the last visible member of group 511 after this
                    // loop. The same holds for the group loops in timers 84 and 86.
                    Variables.groupElementIndex.NumProp[8] = 0xB40;
                }
            }
        }
        Variables.firstSprite = auxInstance;
    }

    private final void triggerTimer89(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        // Cleared before _correct_pos__420 so that handler sees 0 in NumProp[7].
        Variables.firstSprite.NumProp[7] = 0x0;
        CustomEventHandler._correct_pos__420(Variables.firstSprite);
        Variables.firstSprite = auxInstance;
    }

    /**
     * Spawns one sprite 567 under the instance. Timer 91 is scheduled on the instance, not the new
     * sprite, because firstSprite is restored first. The delay 0xC8 is passed as is, not through
     * unPrecise.
     */
    private final void triggerTimer90(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(567,
            Indicators.getScreenPositionX(),
            Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[567],
            true);

        BasicSprite previousSprite = Variables.firstSprite;
        BasicSprite previousFather = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = latestSprite;
        LevelInitData.onNewSprite(Variables.firstSprite);

        //Place the new sprite below its father sprite, one layer above it.
        Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 0xB40L * Indicators.getSpriteHeight(Variables.fatherSprite) / 0x1680L + 0x7080L));
        // The Y offset above is half the father's height, truncated, plus 0x7080: height 101 gives
        // fatherY + 50 + 0x7080. Z is the father's plus 0xB40.
        Actions.setPositionZ(myManager, Variables.firstSprite, (int)(Indicators.getSpritePositionZ(Variables.fatherSprite) + 0xB40L), false);



        //Restore object pointers.
        Variables.firstSprite = previousSprite;
        Variables.fatherSprite = previousFather;

        Actions.addTimedTask(91, Variables.firstSprite, 0xC8, false);
        Variables.firstSprite = auxInstance;
    }

    /**
     * NumProp[0] holds global_intVolatile[157] from the last run and is refreshed every run. If
     * that global is unchanged, NumProp[2] is saved into NumProp[1] and reduced. If it changed,
     * NumProp[2] is reset from NumProp[1].
     */
    private final void triggerTimer91(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157])
        {
            // Two matching runs in a row compound. The second saves the already reduced value, so
            // the else branch only restores one step.
            Variables.firstSprite.NumProp[1] = (int)(long)Variables.firstSprite.NumProp[2];
            BasicSprite changedSprite = Variables.firstSprite;
            int oldValue = Variables.firstSprite.NumProp[2];
            // 0xB40 * global_intCloud[178] / 0x46500 truncates. Example: [178] = 72000 gives
            // 2880*72000/288000 = 720, and NumProp[2] = 28800 becomes 28800 - 28800*720/2880 =
            // 21600. Values of [178] below 100 give 0 and leave NumProp[2] unchanged.
            int newValue = (int)(Variables.firstSprite.NumProp[2] - Variables.firstSprite.NumProp[2] * (0xB40L * Variables.global_intCloud[178] / 0x46500L) / 0xB40L);
            Variables.firstSprite.NumProp[2] = newValue;
            // Notify the canvas only when the value actually changed.
            if(oldValue != newValue)
            {
                BasicCanvas.Canvas.variableChangedEvent(23, changedSprite);
            }
        }
        else
        {
            BasicSprite changedSprite = Variables.firstSprite;
            int oldValue = Variables.firstSprite.NumProp[2];
            int newValue = (int)(long)Variables.firstSprite.NumProp[1];
            Variables.firstSprite.NumProp[2] = newValue;
            if(oldValue != newValue)
            {
                BasicCanvas.Canvas.variableChangedEvent(23, changedSprite);
            }
        }
        Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[157];
        Variables.firstSprite = auxInstance;
    }


}
