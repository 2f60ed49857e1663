package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Timer callbacks. Each triggerTimerNN saves Variables.firstSprite, points it at the sprite that
 * owns the timer, and puts the old value back on normal return, because the handlers it calls read
 * that global rather than a parameter.
 */
public final class TimerEventHandler implements IUpdatable  {

    private GameManager myManager;

    private final void triggerTimer60(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // Clearing [205] stops triggerTimer57 from adding any more to [262], the value later
        // reported as PlayTime.
        Variables.global_intVolatile[205] = 0;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[498].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._force_destory_event__498(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[379].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._level_failed__379(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[224].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    // The args map gets the same value that is passed as a parameter. Keep the two
                    // in step when changing either.
                    CustomEventHandler.customEventArgs.put("level_failed",2880L);
                    CustomEventHandler._return_user_unused_balls__224(Variables.groupElementIndex, 2880L);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._dialog_level_failed__213(Variables.groupElementIndex);
                }
            }

        }

        // The path is assembled after the handlers above have run, so it reports the globals as
        // they leave them. Segment order defines the path, so reordering appends changes the
        // reported page.
        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level")
                .appendPrecised(Variables.global_intVolatile[88]).append("/Failed/Coins")
                .appendPrecised(Variables.global_intCloud[127]).append("/Bucks")
                .appendPrecised(Variables.global_intCloud[5]).append("/PlayTime")
                .appendPrecised(Variables.global_intVolatile[262]).append("/GameMode")
                .appendPrecised(Variables.global_intVolatile[116]).append("/ExtraBalls")
                .appendPrecised(Variables.global_intVolatile[196]).append("/Flame")
                .appendPrecised(Variables.global_intVolatile[194]).append("/Split")
                .appendPrecised(Variables.global_intVolatile[195]).append("/Shredder")
                .appendPrecised(Variables.global_intVolatile[193]).append("/Explosion")
                .appendPrecised(Variables.global_intVolatile[296]).append("/Fullscore")
                .appendPrecised(Variables.global_intVolatile[297]).append("/Price")
                .appendPrecised(Variables.global_intCloud[172]).append("/Sale")
                .appendPrecised(Variables.global_intCloud[185]).append("/IsConnected")
                .appendPrecised(Variables.global_intCloud[201]).append("/LevelReached")
                .appendPrecised(Variables.global_intCloud[62]).append("/IsPaying")
                .appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful")
                .appendPrecised(Variables.global_intCloud[203]).append("/Launches")
                .appendPrecised(Variables.global_intCloud[204]).append("/Sessions")
                .appendPrecised(Variables.global_intCloud[205]));

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[5].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;

                    // The member is excluded before freezeAll, so it keeps running. freezeAll runs
                    // once per visible member. If group 5 has no visible member, nothing is
                    // frozen.
                    myManager.excludeFromFreeze(Variables.groupElementIndex);
                    Actions.freezeAll(true);
                }
            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer61(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // [187] is set before the light and unlight handlers run, so they see the new value.
        Variables.global_intVolatile[187] = -2880;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[119].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("y_pos",0L);
                    CustomEventHandler._light_me__117(Variables.groupElementIndex, 0L);
                }
            }

        }

        // Group 118 is unlit only when [85] is 0. Group 119 is lit on every fire.
        if( Variables.global_intVolatile[85]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[118].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._unlight_me__117(Variables.groupElementIndex);
                    }
                }

            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer62(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Variables.global_intVolatile[190] = 0;
        // Same as in triggerTimer60: clearing [205] freezes [262] before it is reported below.
        Variables.global_intVolatile[205] = 0;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[541].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("level",Variables.global_intVolatile[88]);
                    CustomEventHandler._set_level_complete_and_check_if_was_skipped_level__541(Variables.groupElementIndex, Variables.global_intVolatile[88]);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[379].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._level_win__379(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[224].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("level_failed",0L);
                    CustomEventHandler._return_user_unused_balls__224(Variables.groupElementIndex, 0L);
                }
            }

        }

        // The bonus (14400L*1000 = 14,400,000 as "special") is added only when [186] <= 0 and mode
        // [116] is 0. It runs before the total score is calculated below.
        if( Variables.global_intVolatile[186]  <=  0   &&  Variables.global_intVolatile[116]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler.customEventArgs.put("x",0L);
                        CustomEventHandler.customEventArgs.put("y",0L);
                        CustomEventHandler.customEventArgs.put("hit",0L);
                        CustomEventHandler.customEventArgs.put("special",14400L*1000);
                        CustomEventHandler.customEventArgs.put("score",0L);
                        CustomEventHandler.customEventArgs.put("gold_ball",0L);
                        CustomEventHandler._add_score__160(Variables.groupElementIndex, 0L, 0L, 0L, 14400L*1000, 0L, 0L);
                    }
                }

            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._calculate_total_score__160(Variables.groupElementIndex);
                }
            }

        }

        // Only mode values 0 and 2880 update a game total. Any other value of [116] skips both.
        if( Variables.global_intVolatile[116]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._update_total_game_score_for_VOYAGE__160(Variables.groupElementIndex);
                    }
                }

            }

        }
        else if( Variables.global_intVolatile[116]  ==  2880 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._update_total_game_score_for_SWEEP__160(Variables.groupElementIndex);
                    }
                }

            }

        }

        // Computed in long so the scaled sum cannot overflow before the cap check
        if( 2880L*Variables.global_intCloud[129]/28800L+2880L*Variables.global_intVolatile[127]/28800L  <  214560000L ) {
            Variables.global_intCloud[129]  =  Variables.global_intVolatile[127]+Variables.global_intCloud[129];
        }

        else {
            // The cap sits about 1.9 million below Integer.MAX_VALUE, so the int add above cannot
            // wrap on non-negative inputs.
            Variables.global_intCloud[129]  =  2145600000;
        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._dialog_stars__213(Variables.groupElementIndex);
                }
            }

        }

        // Sent after the total score is calculated and [129] is updated, so it reports the values
        // after this level has been counted.
        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level")
                .appendPrecised(Variables.global_intVolatile[88]).append("/Completed/Coins")
                .appendPrecised(Variables.global_intCloud[127]).append("/Bucks")
                .appendPrecised(Variables.global_intCloud[5]).append("/PlayTime")
                .appendPrecised(Variables.global_intVolatile[262]).append("/GameMode")
                .appendPrecised(Variables.global_intVolatile[116]).append("/PegsHit")
                .appendPrecised(Variables.global_intVolatile[120]).append("/FarShots")
                .appendPrecised(Variables.global_intVolatile[121]).append("/FarShotsScore")
                .appendPrecised(Variables.global_intVolatile[122]).append("/BonusPoints")
                .appendPrecised(Variables.global_intVolatile[125]).append("/FlamePoints")
                .appendPrecised(Variables.global_intVolatile[123]).append("/ShotLeft")
                .appendPrecised(Variables.global_intVolatile[87]).append("/LevelScore")
                .appendPrecised(Variables.global_intVolatile[127]).append("/ExtraBalls")
                .appendPrecised(Variables.global_intVolatile[196]).append("/Flame")
                .appendPrecised(Variables.global_intVolatile[194]).append("/Split")
                .appendPrecised(Variables.global_intVolatile[195]).append("/Shredder")
                .appendPrecised(Variables.global_intVolatile[193]).append("/Explosion")
                .appendPrecised(Variables.global_intVolatile[296]).append("/Fullscore")
                .appendPrecised(Variables.global_intVolatile[297]).append("/Price")
                .appendPrecised(Variables.global_intCloud[172]).append("/Sale")
                .appendPrecised(Variables.global_intCloud[185]).append("/IsConnected")
                .appendPrecised(Variables.global_intCloud[201]).append("/LevelReached")
                .appendPrecised(Variables.global_intCloud[62]).append("/IsPaying")
                .appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful")
                .appendPrecised(Variables.global_intCloud[203]).append("/Launches")
                .appendPrecised(Variables.global_intCloud[204]).append("/Sessions")
                .appendPrecised(Variables.global_intCloud[205]));
        // Each flag is set to 2880 only on reaching that exact level value while it is still 0.
        // Nothing here clears it, so each one is set at most once.
        if( Variables.global_intVolatile[88]  ==  8640   &&  Variables.global_intCloud[162]  ==  0 ) {
            Variables.global_intCloud[162]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  20160   &&  Variables.global_intCloud[163]  ==  0 ) {
            Variables.global_intCloud[163]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  28800   &&  Variables.global_intCloud[164]  ==  0 ) {
            Variables.global_intCloud[164]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  43200   &&  Variables.global_intCloud[188]  ==  0 ) {
            Variables.global_intCloud[188]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  57600   &&  Variables.global_intCloud[189]  ==  0 ) {
            Variables.global_intCloud[189]  =  2880;
        }

        // The sweep dialog shows only on the run that first sets [132]. Later completions of the
        // same level find [132] non-zero and skip it.
        if( Variables.global_intVolatile[116]  ==  0   &&  Variables.global_intVolatile[88]  ==  28800   &&  Variables.global_intCloud[132]  ==  0 ) {
            Variables.global_intCloud[132]  =  2880;
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._dialog_sweep_unlocked_msg__213(Variables.groupElementIndex);
                    }
                }

            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer57(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // [262] grows only while [205] is 2880. triggerTimer60 and triggerTimer62 clear [205],
        // which stops this accumulation.
        if( Variables.global_intVolatile[205]  ==  2880 ) {
            Variables.global_intVolatile[262]  =  Variables.global_intVolatile[262]+2880;
        }
        // The task is scheduled with repeat set to false and re-added on every fire, so it keeps
        // recurring every 1000 while the trigger sprite owns it. It must run before firstSprite is
        // restored, because it passes the trigger sprite as the owner.
        Actions.addTimedTask(57, Variables.firstSprite, 1000, false);
        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer63(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // NumProp[23] is cleared before the stop handler is called, so the stop runs once per time
        // the flag is set to 2880.
        if( 	Variables.firstSprite.NumProp[23]  ==  2880 ) {
            Variables.firstSprite.NumProp[23]  =  0;
            CustomEventHandler._stop_items_transition__282(Variables.firstSprite);
        }
        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer64(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Variables.global_intVolatile[233] = 0;
        {
            // Drawings in groups 336, 338 and 339 are destroyed before any new 338 or 336 sprite
            // is created below, so sprites created on this fire survive it.
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[336].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[338].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[339].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        // Nothing but the purchase analytics happens when NumProp[35] equals [146]. Otherwise it
        // is compared with [143] and [144] separately, and both blocks can run on one fire.
        if( 	Variables.firstSprite.NumProp[35] != 	Variables.global_intVolatile[146] ) {
            if( 	Variables.firstSprite.NumProp[35] == 	Variables.global_intVolatile[143] ) {
                {
                    BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
                    while (collectionIterator_0.hasNext()) {
                        BasicSprite elem = collectionIterator_0.next();
                        if( GameManager.isVisibleToLogic(elem) ) {
                            Variables.groupElementIndex = elem;
                            CustomEventHandler.customEventArgs.put("id",(int)	Variables.firstSprite.NumProp[21]);
                            CustomEventHandler.customEventArgs.put("cat",(int)	Variables.firstSprite.NumProp[7]);
                            // quantity is the absolute value of NumProp[36], so the dialog shows a
                            // positive amount whichever branch below is taken.
                            CustomEventHandler.customEventArgs.put("quantity",(int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                            CustomEventHandler.customEventArgs.put("surprise_flame",0L);
                            CustomEventHandler.customEventArgs.put("surprise_shredder",0L);
                            CustomEventHandler.customEventArgs.put("surprise_multi",0L);
                            CustomEventHandler.customEventArgs.put("surprise_case",0L);
                            CustomEventHandler._dialog_congratulation__213(Variables.groupElementIndex, (int)	Variables.firstSprite.NumProp[21], (int)	Variables.firstSprite.NumProp[7], (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]), 0L, 0L, 0L, 0L);
                        }
                    }

                }

                // A positive NumProp[36] is added to cloud[5], and the sprites in InstProp[17] are
                // set to the new value. Zero or negative amounts take the else branch, which adds
                // the absolute value to cloud[127]. Zero therefore adds nothing but still runs the
                // deposit and the refresh.
                if( 	Variables.firstSprite.NumProp[36]  >  0 ) {
                    Variables.global_intCloud[5]  =  (int)	Variables.firstSprite.NumProp[36]+Variables.global_intCloud[5];

                    {
                        // The iteration writes Variables.groupElementIndex directly, so the
                        // caller's value is saved here and put back after the loop.
                        BasicSprite saveGEI = Variables.groupElementIndex;
                        SpriteCollection savedCollectionIndex = 	Variables.firstSprite.InstProp[17];
                        BasicSpriteLinkIterator collectionIterator_0 = savedCollectionIndex.getSpriteIterator();
                        while (collectionIterator_0.hasNext()) {
                            Variables.groupElementIndex = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
                                CustomEventHandler.customEventArgs.put("n",Variables.global_intCloud[5]);
                                CustomEventHandler._set__292(Variables.groupElementIndex, Variables.global_intCloud[5]);
                            }
                         
                        }

                        Variables.groupElementIndex = saveGEI;
                    }

                }

                else {
                    Variables.global_intCloud[127]  =  (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36])+Variables.global_intCloud[127];
                    {
                        BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[108].linkIterator();
                        while (collectionIterator_0.hasNext()) {
                            BasicSprite elem = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(elem) ) {
                                Variables.groupElementIndex = elem;
                                CustomEventHandler.customEventArgs.put("coins",(int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                                CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                            }
                        }

                    }

                    {
                        // Saved and restored for the same reason as the InstProp[17] loop above.
                        BasicSprite saveGEI = Variables.groupElementIndex;
                        SpriteCollection savedCollectionIndex = 	Variables.firstSprite.InstProp[15];
                        BasicSpriteLinkIterator collectionIterator_0 = savedCollectionIndex.getSpriteIterator();
                        while (collectionIterator_0.hasNext()) {
                            Variables.groupElementIndex = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
                                CustomEventHandler.customEventArgs.put("n",Variables.global_intCloud[127]);
                                CustomEventHandler._set__292(Variables.groupElementIndex, Variables.global_intCloud[127]);
                            }
                         
                        }

                        Variables.groupElementIndex = saveGEI;
                    }

                }

            }

            if( 	Variables.firstSprite.NumProp[35] == 	Variables.global_intVolatile[144] ) {
                // onNewSprite for this sprite runs while firstSprite is still the trigger sprite.
                // Only the second sprite gets the swap below.
                BasicSprite newSprite =LevelInitData.Instance. createCanvasOnlySprite(338, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                LevelInitData.onNewSprite(newSprite);

                newSprite =LevelInitData.Instance. createAnimatableSprite(336, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[336], true);
                // For the 336 sprite, fatherSprite becomes the trigger sprite and firstSprite the
                // new sprite during onNewSprite and the property copy. Both globals are restored
                // afterwards, so the code that follows acts on the trigger sprite again.
                BasicSprite saveSPS = Variables.firstSprite;
                BasicSprite saveSpriteToAdd = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = newSprite;
                LevelInitData.onNewSprite(newSprite);
                {
                    BasicSprite changedSprite = Variables.firstSprite;
                    // NumProp[4] is copied into NumProp[0]. Change event 30 fires only when the
                    // value actually changes, so listeners are not notified on a no-op copy.
                    int oldPropValue = Variables.firstSprite.NumProp[0];
                    int newPropValue = (int)	Variables.firstSprite.NumProp[4];
                    Variables.firstSprite.NumProp[0] = newPropValue;
                    if (oldPropValue != newPropValue)
                        BasicCanvas.Canvas.variableChangedEvent(30, changedSprite);
                }

                Variables.firstSprite = saveSPS;
                Variables.fatherSprite = saveSpriteToAdd;
            }

        }

        // Runs on every fire of this timer, whichever branch was taken above, including when
        // NumProp[35] equals [146].
        CustomEventHandler._purchase_analytics__282(Variables.firstSprite);
        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer65(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // The trigger sprite's own drawing is destroyed first, then every visible sprite in group
        // 338. firstSprite still refers to it until the restore below.
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[338].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        Variables.firstSprite = prevFirstSprite;
    }
}
