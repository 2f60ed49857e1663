package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Runs timer-driven actions. Each trigger first points the global Variables.firstSprite at the
 * timer's sprite and puts the previous value back at the end. Without that restore, whoever was
 * running when the timer fired would be left pointing at another sprite.
 */
public final class TimerEventHandler implements IUpdatable {
    
    /**
     * This is passed to the Actions calls that destroy sprite drawings and run animation
     * sequences.
     */
    private GameManager myManager;
    
    private final void triggerTimer97(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._delayed_start_tut_lvl_2__438(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer99(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._delayed_start_tut_lvl_4__438(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer98(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        final BasicSprite createdSprite = LevelInitData.Instance.createCanvasOnlySprite(413, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
        final BasicSprite savedFirstSprite = Variables.firstSprite;
        final BasicSprite savedFatherSprite = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite;
        LevelInitData.onNewSprite(createdSprite);
        // The two checks test different values, so at most one init runs. With any other value,
        // the new sprite is still attached but never initialised with these arguments.
        if (Variables.global_intVolatile[88] == 5760) {
            // The product is widened to long before multiplying, so two large ints cannot overflow
            // before the divisions. For example, 5760 * 2880 = 16,588,800; divided by 2880 that is
            // 5760; times 5760 it is 33,177,600; divided by 2880 it is 11520.
            CustomEventHandler.customEventArgs.put("total_sum",(int)(((long) Variables.global_intCloud[153] * Variables.global_intCloud[172]) / 2880L * 5760L / 2880L));
            CustomEventHandler.customEventArgs.put("max_time",2880000L);
            CustomEventHandler.customEventArgs.put("time_step",432000L);
            // These arguments must match the three customEventArgs entries put just above, because
            // the handler receives both.
            CustomEventHandler._init_in_get_ready_tutorial_lvl2__413(Variables.firstSprite, (int)(((long) Variables.global_intCloud[153] * Variables.global_intCloud[172]) / 2880L * 5760L / 2880L), 2880000L, 432000L);
        }
        if (Variables.global_intVolatile[88] == 11520) {
            CustomEventHandler.customEventArgs.put("total_sum",(int)(((long) Variables.global_intCloud[156] * Variables.global_intCloud[172]) / 2880L));
            CustomEventHandler.customEventArgs.put("max_time",2880000L);
            CustomEventHandler.customEventArgs.put("time_step",432000L);
            CustomEventHandler._init_in_get_ready_tutorial_lvl2__413(Variables.firstSprite, (int)(((long) Variables.global_intCloud[156] * Variables.global_intCloud[172]) / 2880L), 2880000L, 432000L);
        }
        // fatherSprite still points at the timer's sprite here, so the new sprite becomes one of
        // its children in slot 2.
        SpriteCollection childCollection = Variables.fatherSprite.InstProp[2];
        childCollection.addSprite(Variables.firstSprite);
        // Restore before creating the second sprite, so that its father is again the timer's
        // sprite and not the sprite just created above.
        Variables.firstSprite = savedFirstSprite;
        Variables.fatherSprite = savedFatherSprite;
        final BasicSprite createdSprite176 = LevelInitData.Instance.createAnimatableSprite(459, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[459], true);
        final BasicSprite savedFirstSprite177 = Variables.firstSprite;
        final BasicSprite savedFatherSprite178 = Variables.fatherSprite;
        // groupElementIndex is saved too, because it points at the new sprite while that sprite is
        // set up.
        final BasicSprite savedGroupElement79 = Variables.groupElementIndex;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite176;
        Variables.groupElementIndex = createdSprite176;
        LevelInitData.onNewSprite(createdSprite176);
        // This is the same collection as before, because fatherSprite is again the timer's sprite.
        childCollection = Variables.fatherSprite.InstProp[2];
        childCollection.addSprite(Variables.firstSprite);
        Actions.setPosition(Variables.firstSprite, 1008000, 432000);
        Variables.firstSprite = savedFirstSprite177;
        Variables.fatherSprite = savedFatherSprite178;
        Variables.groupElementIndex = savedGroupElement79;
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer100(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // The current sprite is the timer's sprite, so NumProp[3] acts as its step counter. Each
        // firing advances it by 2880.
        if (Variables.firstSprite.NumProp[3] == 5760) {
            final BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(458, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[458], true);
            final BasicSprite savedFirstSprite = Variables.firstSprite;
            final BasicSprite savedFatherSprite = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite;
            LevelInitData.onNewSprite(createdSprite);
            Actions.setPosition(Variables.firstSprite, 388800, 576000);
            Actions.setAngle(Variables.firstSprite, 518400);
            SpriteCollection collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            CustomEventHandler._start_to_move__458(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite;
            Variables.fatherSprite = savedFatherSprite;
            final BasicSprite createdSprite69 = LevelInitData.Instance.createAnimatableSprite(441, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[441], true);
            final BasicSprite savedFirstSprite70 = Variables.firstSprite;
            final BasicSprite savedFatherSprite71 = Variables.fatherSprite;
            final BasicSprite savedGroupElement72 = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite69;
            Variables.groupElementIndex = createdSprite69;
            LevelInitData.onNewSprite(createdSprite69);
            // Widened to long, then divided, so that x is half the canvas width. For example, a
            // width of 1,382,400 gives 691,200.
            Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L), 420480);
            collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite70;
            Variables.fatherSprite = savedFatherSprite71;
            Variables.groupElementIndex = savedGroupElement72;
            // firstSprite has been restored to the timer's sprite, so this writes to it and not to
            // the new children.
            Variables.firstSprite.NumProp[5] = 2880;
        }
        if (Variables.firstSprite.NumProp[3] == 8640) {
            final BasicSprite createdSprite73 = LevelInitData.Instance.createAnimatableSprite(458, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[458], true);
            final BasicSprite savedFirstSprite74 = Variables.firstSprite;
            final BasicSprite savedFatherSprite75 = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite73;
            LevelInitData.onNewSprite(createdSprite73);
            Actions.setAngle(Variables.firstSprite, 518400);
            Actions.setPosition(Variables.firstSprite, 388800, 576000);
            SpriteCollection collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            CustomEventHandler._start_to_move__458(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite74;
            Variables.fatherSprite = savedFatherSprite75;
            final BasicSprite createdSprite76 = LevelInitData.Instance.createAnimatableSprite(442, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[442], true);
            final BasicSprite savedFirstSprite77 = Variables.firstSprite;
            final BasicSprite savedFatherSprite78 = Variables.fatherSprite;
            final BasicSprite savedGroupElement = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite76;
            Variables.groupElementIndex = createdSprite76;
            LevelInitData.onNewSprite(createdSprite76);
            // This is the same half-width x as in the first branch, shifted right by 57600.
            Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L + 57600L), 420480);
            collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite77;
            Variables.fatherSprite = savedFatherSprite78;
            Variables.groupElementIndex = savedGroupElement;
        }
        // This increment comes after both checks, so a single call runs at most one branch.
        // Starting from 5760, one firing runs the first branch and leaves 8640; the next firing
        // runs the second branch and leaves 11520. After that, neither branch runs again.
        Variables.firstSprite.NumProp[3] += 2880;
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer101(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        final BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(445, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[445], true);
        final BasicSprite savedFirstSprite = Variables.firstSprite;
        BasicSprite savedFatherSprite = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite;
        LevelInitData.onNewSprite(createdSprite);
        SpriteCollection collection = Variables.fatherSprite.InstProp[2];
        collection.addSprite(Variables.firstSprite);
        BasicSprite currentVariableId = Variables.firstSprite;
        int oldValue = Variables.firstSprite.NumProp[0];
        int newValue = 5760;
        Variables.firstSprite.NumProp[0] = newValue;
        // The change event fires only when the value actually changes. Writing 5760 over an
        // existing 5760 stays silent.
        if(oldValue != newValue){
            BasicCanvas.Canvas.variableChangedEvent(15, currentVariableId);
        }
        Variables.firstSprite = savedFirstSprite;
        Variables.fatherSprite = savedFatherSprite;
        // This runs after firstSprite is restored, so the counter advances on the timer's sprite
        // and not on the new child.
        Variables.firstSprite.NumProp[3] += 2880;
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer102(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // The drawing of the timer's own sprite is destroyed, with true as the last argument.
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer103(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer104(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer105(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer106(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer107(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer108(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer109(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._on_timer__449(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer110(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // This clears NumProp[0] directly and raises no variable-change event, unlike the
        // assignment in triggerTimer101.
        Variables.firstSprite.NumProp[0] = 0;
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer111(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer112(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer113(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._close__459(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer114(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer115(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // The timer's sprite plays sequence 112 a single time.
        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 112, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer116(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // Only members that are visible to logic receive the event. Each one is set as
        // groupElementIndex before the call.
        BasicSpriteLinkIterator boxIterator = GameManager.groupsArray[497].linkIterator();
        while (boxIterator.hasNext()) {
            BasicSprite box = boxIterator.next();
            if (GameManager.isVisibleToLogic(box)) {
                Variables.groupElementIndex = box;
                // NumProp[7] is read from the timer's sprite, not from the box, so every box gets
                // the same id.
                CustomEventHandler.customEventArgs.put("box_ID_to_display", (int) (Variables.firstSprite.NumProp[7] + 2880L));
                CustomEventHandler._display_next_box__497(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[7] + 2880L));
            }
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer117(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[499].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler._drop_down__499(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer120(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // The loop below moves groupElementIndex to each child, so the caller's value is saved and
        // put back afterwards.
        BasicSprite savedGroupElement = Variables.groupElementIndex;
        SpriteCollection collection = Variables.firstSprite.InstProp[1];
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
        while (iterator.hasNext()) {
            Variables.groupElementIndex = iterator.next();
            // Children hidden from logic are skipped and keep their current visibility.
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setVisibility(Variables.groupElementIndex, false);
            }
        }
        Variables.groupElementIndex = savedGroupElement;
        // Both text slots, 0 and 1, get the same string resource.
        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[502]), false);
        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[502]), false);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer118(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // The guard keeps the hidden box id above zero. A value of 5760 hides box 2880; a value of
        // 2880 or less hides nothing.
        if (Variables.firstSprite.NumProp[7] > 2880) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    // The sum is computed in long and cast back, and the same value goes to
                    // customEventArgs and to the call.
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", (int) (Variables.firstSprite.NumProp[7] - 2880L));
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[7] - 2880L));
                }
            }
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer119(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[498].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler._fall_back_menu__498(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer121(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // Both checks can pass on the same call if NumProp[9] equals NumProp[10]. In that case,
        // box 8640 is hidden first and then box 14400.
        if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[9]) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", 8640L);
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, 8640L);
                }
            }
        }
        if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[10]) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", 14400L);
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, 14400L);
                }
            }
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer122(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // Vertical velocity stops on the sprite itself and then on each of its logic-visible
        // children in slot 2.
        Actions.setVelocityY(Variables.firstSprite, 0);
        // The loop reassigns groupElementIndex, so the caller's value is saved and restored after
        // it.
        BasicSprite savedGroupElement = Variables.groupElementIndex;
        SpriteCollection collection = Variables.firstSprite.InstProp[2];
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
        while (iterator.hasNext()) {
            Variables.groupElementIndex = iterator.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setVelocityY(Variables.groupElementIndex, 0);
            }
        }
        Variables.groupElementIndex = savedGroupElement;
        // Global 157 is copied into global 290 once the movement has stopped.
        Variables.global_intVolatile[290] = Variables.global_intVolatile[157];
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer123(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        // Scale acceleration is -(NumProp[2] * 8640 / 2880), which is minus three times
        // NumProp[2]; 2880 gives -8640. Both axes get the same value, and the multiplication is
        // done in long before the cast.
        Actions.setScaleAcceleration(Variables.firstSprite, (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L), (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L));
        // Scale speed on both axes is taken from NumProp[1].
        Actions.setScaleSpeed(Variables.firstSprite, (int)Variables.firstSprite.NumProp[1], (int)Variables.firstSprite.NumProp[1]);
        // The current red, green and blue tint values are kept; the remaining values passed are 0,
        // true and 2880000L.
        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 2880000L);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer124(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.setScaleAcceleration(Variables.firstSprite, (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L), (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L));
        Actions.setScaleSpeed(Variables.firstSprite, (int)Variables.firstSprite.NumProp[1], (int)Variables.firstSprite.NumProp[1]);
        // Unlike the trigger above, the tint changes only when the sprite's animation id is 4.
        // Scale is changed either way.
        if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 4) {
            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 2880000L);
        }
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer125(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[419].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                // Every logic-visible member of group 419 gets NumProp[8] set to 2880. Hidden
                // members keep their value.
                Variables.groupElementIndex.NumProp[8] = 2880;
            }
        }
        Variables.firstSprite = tempValue;
    }

}
