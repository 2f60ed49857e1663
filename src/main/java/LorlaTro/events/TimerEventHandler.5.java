package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * Handlers for numbered timed tasks. Each triggerTimerN runs when task N fires for a sprite.
 * Several queue the next task in a chain through Actions.addTimedTask.
 */
public final class TimerEventHandler implements IUpdatable {
	private GameManager myManager;

	private final void triggerTimer67(BasicSprite spriteId) {
		// Every handler saves Variables.firstSprite, points it at the firing sprite, and restores
		// it on exit. Called handlers read the global, and restoring it keeps the caller's current
		// sprite intact when timers fire from inside other logic.
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._arkadium_logo_end__26(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer68(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// Clearing [191] lets the 69–74 chain run; those steps do nothing while [191] is nonzero.
		Variables.global_intVolatile[191] = 0;
		// Toggles [200] between 0 and 2880. Any other value is left unchanged.
		if(Variables.global_intVolatile[200] == 0) {
			Variables.global_intVolatile[200] = 2880;
			// The banner appears only on the 0 to 2880 switch, and only while cloud value [166] is
			// 0.
			if(Variables.global_intCloud[166] == 0) {
				Actions.showBanner(18, MemorySupport.Strings.get().append("ModeSelection"));
			}
		}
		else if(Variables.global_intVolatile[200] == 2880) {
			Variables.global_intVolatile[200] = 0;
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer66(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The ball animation restarts only while [200] is 0 and the sprite's NumProp[3] is 0. This
		// is the end of the 69–74 chain, which queues task 66.
		if(Variables.global_intVolatile[200] == 0 && Variables.firstSprite.NumProp[3] == 0) {
			CustomEventHandler._init_ball_animation__26(Variables.firstSprite);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * First step of a chain: 69, 70, 71, 72, 73, 74 and then 66. Each step queues the next only
	 * inside its [191] == 0 branch, so a nonzero [191] at any step stops the chain there.
	 */
	private final void triggerTimer69(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			// Only the sprites held in this sprite's InstProp[2] collection get the new velocity.
			// Invisible ones are skipped.
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					// The Y component is negated before being passed to setVelocity, in every step
					// of the chain.
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(3168000L, 984960L), -(int)SuperMath.getVectorY(3168000L, 984960L));
				}
			}
			// The custom-grouping loop overwrote groupElementIndex, so its previous value is put
			// back here.
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[18].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			// Step 70 follows after 95, with the final argument true.
			Actions.addTimedTask(70, Variables.firstSprite, 95, true);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer70(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 861120L), -(int)SuperMath.getVectorY(2880000L, 861120L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[21].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			// Step 71 follows after 70.
			Actions.addTimedTask(71, Variables.firstSprite, 70, true);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer71(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 17280L), -(int)SuperMath.getVectorY(2880000L, 17280L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			// Step 72 follows after 106. This step runs no collision pass.
			Actions.addTimedTask(72, Variables.firstSprite, 106, true);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer72(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 115200L), -(int)SuperMath.getVectorY(2880000L, 115200L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[22].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			// Step 73 follows after 155.
			Actions.addTimedTask(73, Variables.firstSprite, 155, true);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer73(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 420480L), -(int)SuperMath.getVectorY(2880000L, 420480L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			// Step 74 follows after 65.
			Actions.addTimedTask(74, Variables.firstSprite, 65, true);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer74(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 149760L), -(int)SuperMath.getVectorY(2880000L, 149760L));
					// Only the last step adds a Y acceleration, on top of its velocity.
					Actions.setAccelerationY(Variables.groupElementIndex, 8640000);
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[21].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			// Here the chain hands over to task 66 after 2500, with false as the final argument,
			// unlike the chained steps.
			Actions.addTimedTask(66, Variables.firstSprite, 2500, false);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer75(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The sprite is created at the screen position and moved onto its creator below.
		BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(567, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[567], true);
		// the new sprite becomes the current sprite, its creator the father, until both are restored
		BasicSprite savedFirstSprite = Variables.firstSprite;
		BasicSprite savedFatherSprite = Variables.fatherSprite;
		// While the new sprite is set up, fatherSprite is the creator. onNewSprite and the
		// placement read both globals.
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		// 2880 * size / 5760 is half the size, in long arithmetic. With width 100 and height 60
		// the offset is (50, 30) from the father's position.
		Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L));
		// The new sprite takes the creator's Z so it sits on the creator's layer.
		Actions.setPositionZ(myManager, Variables.firstSprite, Indicators.getSpritePositionZ(Variables.fatherSprite), false);
		Variables.firstSprite = savedFirstSprite;
		Variables.fatherSprite = savedFatherSprite;
		// firstSprite is the creator again at this point. Task 76 therefore makes the creator, not
		// the new sprite, visible after 240.
		Actions.addTimedTask(76, Variables.firstSprite, 240, false);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer76(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer77(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.firstSprite.NumProp[1] == 0) {
			// With NumProp[1] at 0 the fade-out is 0. Otherwise it is NumProp[3]. The same value
			// goes both in customEventArgs and in the direct argument.
			CustomEventHandler.customEventArgs.put("fade_out", 0L);
			CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		}
		else {
			CustomEventHandler.customEventArgs.put("fade_out", (int)(long)Variables.firstSprite.NumProp[3]);
			CustomEventHandler._destroy_myself__120(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[3]);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer78(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The sprite's current red, green and blue are passed back unchanged, so only the
		// remaining tint settings change.
		Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 1440000L);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer79(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer80(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The dialog opens only when [205] is 2880, [307] and [309] both equal [157], [318] is 0,
		// and [207] and [104] are also 0.
		if(Variables.global_intVolatile[205] == 2880 && Variables.global_intVolatile[307] == Variables.global_intVolatile[157] && Variables.global_intVolatile[309] == Variables.global_intVolatile[157] && Variables.global_intVolatile[318] == 0) {
			if((Variables.global_intVolatile[207] == 0 && Variables.global_intVolatile[104] == 0)) {
				BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[213].linkIterator();
				while(groupIterator.hasNext())
				{
					BasicSprite groupSprite = groupIterator.next();
					if(GameManager.isVisibleToLogic(groupSprite)) {
						Variables.groupElementIndex = groupSprite;
						CustomEventHandler._dialog_in_main_menu__213(Variables.groupElementIndex);
					}
				}
			}
		}
		else {
			// Unfreezing happens only when the outer test fails. If only the inner test fails, the
			// freeze state is left as is.
			Actions.freezeAll(false);
		}
		// The music group handler is invoked only when sound 10 is not already playing, so it is
		// not restarted each time.
		if(!Actions.isSound(10, 1, true)) {
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[379].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._background_music__379(Variables.groupElementIndex);
				}
			}
		}
		// The sprite's drawing is destroyed last, after every check that reads it.
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer81(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The task re-queues itself with a random delay between 23040000 and 28800000 precise
		// units. Defines.unPrecise converts the delay for addTimedTask, so the animation repeats
		// for as long as the sprite lives.
		Actions.addTimedTask(81, Variables.firstSprite, Defines.unPrecise((long)Indicators.genRandomPrecision(0, 23040000L, 28800000L) + Indicators.getRandomSlotRounded(0)), false);
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 87, true);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer83(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// These two flags are only ever tested against 0. Any nonzero roll counts the same as
		// 2880.
		Variables.firstSprite.NumProp[0] = (int)((long)Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0));
		Variables.firstSprite.NumProp[1] = (int)((long)Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0));
		// The task re-queues itself with a random delay between 1440000 and 3456000 precise units.
		Actions.addTimedTask(83, Variables.firstSprite, Defines.unPrecise((long)Indicators.genRandomPrecision(0, 1440000L, 3456000L) + Indicators.getRandomSlotRounded(0)), false);
		// The spawn count is drawn from 8640 to 11520 precise units and converted with unPrecise.
		int loopCount30 = Defines.unPrecise((long)Indicators.genRandomPrecision(0, 8640L, 11520L) + Indicators.getRandomSlotRounded(0));
		for(int i = 0; i < loopCount30; i++) {
			// NumProp[1] picks the sprite kind: 527 when 0, 528 otherwise.
			if(Variables.firstSprite.NumProp[1] == 0) {
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(527, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[527], true);
				BasicSprite savedFirstSprite = Variables.firstSprite;
				BasicSprite savedFatherSprite = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				LevelInitData.onNewSprite(newSprite);
				// NumProp[0] picks the side. When it is 0, x falls in a band from 144000 to
				// 864000. Otherwise x is in the mirrored band at the canvas's right edge. y keeps
				// 144000 clear of the top and bottom.
				if(Variables.fatherSprite.NumProp[0] == 0) {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, 144000L, 864000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				else {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 864000L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				Variables.firstSprite = savedFirstSprite;
				Variables.fatherSprite = savedFatherSprite;
			}
			else {
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(528, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[528], true);
				BasicSprite savedFirstSprite = Variables.firstSprite;
				BasicSprite savedFatherSprite = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				LevelInitData.onNewSprite(newSprite);
				if(Variables.fatherSprite.NumProp[0] == 0) {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, 144000L, 864000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				else {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 864000L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				Variables.firstSprite = savedFirstSprite;
				Variables.fatherSprite = savedFatherSprite;
			}
			// Both flags flip after each spawn. Kind and side therefore alternate every iteration,
			// starting from the rolled values. For example, 0 and 0 give 527 on the left, then 528
			// on the right, then 527 on the left.
			if(Variables.firstSprite.NumProp[0] == 0) {
				Variables.firstSprite.NumProp[0] = 2880;
			}
			else {
				Variables.firstSprite.NumProp[0] = 0;
			}
			if(Variables.firstSprite.NumProp[1] == 0) {
				Variables.firstSprite.NumProp[1] = 2880;
			}
			else {
				Variables.firstSprite.NumProp[1] = 0;
			}
		}
		Variables.firstSprite = tempValue;
	}

}
