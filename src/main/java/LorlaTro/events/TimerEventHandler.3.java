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
 * Handler for timer events
 */
public final class TimerEventHandler implements IUpdatable {
	private GameManager myManager;
	/* Timer Event Handlers */
	private final void triggerTimer42(BasicSprite spriteId){
		// Each handler points the global firstSprite at the timer's sprite so that actions and
		// custom events act on it, then puts the previous value back. The restore must stay as the
		// last step.
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, 432000);
		// Starts a three-step chain. 42 pushes the sprite down, 43 reverses it 20 later, and 44
		// stops it 1 after that.
		Actions.addTimedTask(43, Variables.firstSprite, 20, false);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer43(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, -288000);
		Actions.addTimedTask(44, Variables.firstSprite, 1, false);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer44(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, 0);
		// Snaps back to the position stored in NumProp[0] and NumProp[1], so any offset left by
		// the two pushes is discarded.
		Actions.setPosition(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[0], (int)(long)Variables.firstSprite.NumProp[1]);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer45(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// customEventArgs is a shared static map, so entries from earlier events remain until they
		// are overwritten.
		CustomEventHandler.customEventArgs.put("delay", 0L);
		CustomEventHandler._ball_type_message__203(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer46(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The product is computed in long so NumProp[5]*NumProp[0] cannot overflow int before the
		// division by 2880. For example, 5760 and 8640 give -17280. The division and the final int
		// cast both truncate.
		Actions.setVelocityX(Variables.firstSprite, (int)(long)((0L - (long)Variables.firstSprite.NumProp[5] * Variables.firstSprite.NumProp[0]/2880L) + 0));
		// A value of exactly -2880 shows the sprite. Any other value only switches to animation 8
		// and leaves visibility as it is.
		if (Variables.firstSprite.NumProp[2] == -2880){
			Actions.setVisibility(Variables.firstSprite, true);
		} else {
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 8);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer47(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("fade_out", 0L);
		CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer49(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("x", (int)(long)Variables.firstSprite.NumProp[4]);
		CustomEventHandler.customEventArgs.put("y", (int)(long)Variables.firstSprite.NumProp[5]);
		CustomEventHandler.customEventArgs.put("alpha", (int)(long)Variables.firstSprite.NumProp[6]);
		CustomEventHandler.customEventArgs.put("fade_in_duration", (int)(long)Variables.firstSprite.NumProp[7]);
		CustomEventHandler.customEventArgs.put("delay", 0L);
		// The same values go into the shared map and are passed as parameters, so keep the two in
		// step. The four are boxed as Integer while delay is a Long, and readers of the map must
		// cast to match.
		CustomEventHandler._replace_with_black_box_layout__212(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[4], (int)(long)Variables.firstSprite.NumProp[5], (int)(long)Variables.firstSprite.NumProp[6], (int)(long)Variables.firstSprite.NumProp[7], 0L);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer48(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._on_v__212(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer50(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			BasicSprite tempGroupElement;
			BasicSpriteLinkIterator it;
			it = GameManager.groupsArray[322].linkIterator();
			while (it.hasNext()) {
				tempGroupElement = (BasicSprite)it.next();
				if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
					Variables.groupElementIndex = tempGroupElement;
					// Only members visible to logic lose their drawing. Hidden members of group
					// 322 are left as they are.
					Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
				}
			}
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer51(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("delay", 0L);
		CustomEventHandler._dialog_level_complete__213(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer52(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		BasicSprite selectionId_1;
		selectionId_1 = LevelInitData.Instance.createCanvasOnlySprite(413, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		if (true) {
			BasicSprite tempVal_1 = Variables.firstSprite;
			BasicSprite tempVal_2 = Variables.fatherSprite;
			// The spawning sprite becomes fatherSprite for onNewSprite and the init call, and
			// total_sum is read from its NumProp[14]. Both globals are restored afterwards, in
			// reverse of how they were set.
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = (BasicSprite) selectionId_1;
			LevelInitData.onNewSprite((BasicSprite) selectionId_1);
			CustomEventHandler.customEventArgs.put("total_sum", (int)(long)Variables.fatherSprite.NumProp[14]);
			CustomEventHandler.customEventArgs.put("max_time", 5760000L);
			CustomEventHandler.customEventArgs.put("time_step", 432000L);
			CustomEventHandler._init_in_lvl_complete_dlg__413(Variables.firstSprite, (int)(long)Variables.fatherSprite.NumProp[14], 5760000L, 432000L);
			Variables.firstSprite = tempVal_1;
			Variables.fatherSprite = tempVal_2;
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer53(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			BasicSprite temp;
			// groupElementIndex is global and other group loops overwrite it, so it is saved here
			// and put back after the loop.
			temp = Variables.groupElementIndex;
			SpriteCollection tempGroup = Variables.firstSprite.InstProp[32];
			{
				BasicSprite tempGroupElement;
				BasicSpriteLinkIterator it;
				it = tempGroup.getSpriteIterator();
				while (it.hasNext()) {
					tempGroupElement = (BasicSprite)it.next();
					Variables.groupElementIndex = tempGroupElement;
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)){  //	if (IsVisible)
						// Members not visible to logic keep their speed.
						Actions.setVelocityX(Variables.groupElementIndex, 0);
					}
				}
			}
			Variables.groupElementIndex = temp;
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer54(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityX(Variables.firstSprite, 0);
		{
			BasicSprite temp;
			temp = Variables.groupElementIndex;
			SpriteCollection tempGroup = Variables.firstSprite.InstProp[6];
			{
				BasicSprite tempGroupElement;
				BasicSpriteLinkIterator it;
				it = tempGroup.getSpriteIterator();
				while (it.hasNext()) {
					tempGroupElement = (BasicSprite)it.next();
					Variables.groupElementIndex = tempGroupElement;
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)){  //	if (IsVisible)
						Actions.setVelocityX(Variables.groupElementIndex, 0);
					}
				}
			}
			Variables.groupElementIndex = temp;
		}
		// Cleared only after the sprite and its group have been stopped.
		Variables.global_intVolatile[110] = 0;
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer55(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The random NumProp[1] decides whether sprite 527 or 528 spawns first. The loop then
		// toggles it between 0 and 2880, so the two kinds alternate.
		Variables.firstSprite.NumProp[0] = (int)(((long)Indicators.genRandomPrecision(0, 2880L)) + (Indicators.getRandomSlotRounded(0)));
		Variables.firstSprite.NumProp[1] = (int)(((long)Indicators.genRandomPrecision(0, 2880L)) + (Indicators.getRandomSlotRounded(0)));
		// Reschedules this same timer, so it repeats. The delay is drawn between NumProp[3] and
		// NumProp[2] before they are lowered below, so a reduction only takes effect on the next
		// cycle.
		Actions.addTimedTask(55, Variables.firstSprite, Defines.unPrecise((((long)Indicators.genRandomPrecision(0, Variables.firstSprite.NumProp[3], Variables.firstSprite.NumProp[2])) + (Indicators.getRandomSlotRounded(0)))), false);
		int temp , i;
		i = 0;
		// Spawn count for this cycle, from a draw between 2880 and 8640 passed through
		// Defines.unPrecise.
		temp = Defines.unPrecise((((long)Indicators.genRandomPrecision(0, 2880L, 8640L)) + (Indicators.getRandomSlotRounded(0))));
		while(i < temp){
			{
				if (Variables.firstSprite.NumProp[1] == 0){
					BasicSprite selectionId_2;
					selectionId_2 = LevelInitData.Instance.createAnimatableSprite(527, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[527], true);
					if (true) {
						BasicSprite tempVal_1 = Variables.firstSprite;
						BasicSprite tempVal_2 = Variables.fatherSprite;
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = (BasicSprite) selectionId_2;
						LevelInitData.onNewSprite((BasicSprite) selectionId_2);
						// Both axes keep the spawn at least 86400 in from each canvas edge.
						Actions.setPosition(Variables.firstSprite, (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))), (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))));
						Variables.firstSprite = tempVal_1;
						Variables.fatherSprite = tempVal_2;
					}
				} else {
					BasicSprite selectionId_2;
					selectionId_2 = LevelInitData.Instance.createAnimatableSprite(528, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[528], true);
					if (true) {
						BasicSprite tempVal_1 = Variables.firstSprite;
						BasicSprite tempVal_2 = Variables.fatherSprite;
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = (BasicSprite) selectionId_2;
						LevelInitData.onNewSprite((BasicSprite) selectionId_2);
						Actions.setPosition(Variables.firstSprite, (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))), (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))));
						Variables.firstSprite = tempVal_1;
						Variables.fatherSprite = tempVal_2;
					}
				}
				if (Variables.firstSprite.NumProp[1] == 0){
					Variables.firstSprite.NumProp[1] = 2880;
				} else {
					Variables.firstSprite.NumProp[1] = 0;
				}
			}
			i = i + 1;
		}
		// Shortens both delay bounds by 144000 per cycle until they reach their floors. The test
		// is strict: 2448000 drops to 2304000 and then stays, while 2350000 drops once to 2206000,
		// below the floor.
		if (Variables.firstSprite.NumProp[2] > 2304000){
			Variables.firstSprite.NumProp[2] = -144000 + Variables.firstSprite.NumProp[2];
		}
		if (Variables.firstSprite.NumProp[3] > 864000){
			Variables.firstSprite.NumProp[3] = -144000 + Variables.firstSprite.NumProp[3];
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer56(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[80] = 2880;
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer58(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._NEW_GAME__42(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer59(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// A nonzero [225] skips every end check and only lets the shooter fire again. Win and fail
		// go to every visible member of group 42, while can_shoot goes only to the sprite that
		// owns the timer.
		if (Variables.global_intVolatile[225] == 0){
			if (Variables.global_intVolatile[173] == 0){
				if (Variables.global_intVolatile[69] == 0){
					{
						BasicSprite tempGroupElement;
						BasicSpriteLinkIterator it;
						it = GameManager.groupsArray[42].linkIterator();
						while (it.hasNext()) {
							tempGroupElement = (BasicSprite)it.next();
							if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
								Variables.groupElementIndex = tempGroupElement;
								CustomEventHandler._level_win__42(Variables.groupElementIndex);
							}
						}
					}
				} else {
					if (Variables.global_intVolatile[87] <= 0){
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_failed__42(Variables.groupElementIndex);
								}
							}
						}
					} else {
						// The tutorial hint is sent before can_shoot, and only when [87] is
						// exactly 2880.
						if ((Variables.global_intVolatile[88] > 2880 && Variables.global_intCloud[190] == 0) && Variables.global_intVolatile[87] == 2880){
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[213].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._tutorial_last_ball__213(Variables.groupElementIndex);
									}
								}
							}
						}
						CustomEventHandler._can_shoot__42(Variables.firstSprite);
					}
				}
			} else {
				// In this branch the level ends when [186] or [87] is at or below 0. In either
				// case a win requires [185] to be at least [174].
				if (Variables.global_intVolatile[186] <= 0){
					if (Variables.global_intVolatile[185] >= Variables.global_intVolatile[174]){
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_win__42(Variables.groupElementIndex);
								}
							}
						}
					} else {
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_failed__42(Variables.groupElementIndex);
								}
							}
						}
					}
				} else {
					if (Variables.global_intVolatile[87] <= 0){
						if (Variables.global_intVolatile[185] >= Variables.global_intVolatile[174]){
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[42].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._level_win__42(Variables.groupElementIndex);
									}
								}
							}
						} else {
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[42].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._level_failed__42(Variables.groupElementIndex);
									}
								}
							}
						}
					} else {
						CustomEventHandler._can_shoot__42(Variables.firstSprite);
					}
				}
			}
		} else {
			CustomEventHandler._can_shoot__42(Variables.firstSprite);
		}
		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer15(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if (Variables.global_intVolatile[88] == 2880){
			BasicSprite selectionId_3;
			selectionId_3 = LevelInitData.Instance.createAnimatableSprite(212, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
			if (true) {
				BasicSprite tempVal_1 = Variables.firstSprite;
				BasicSprite tempVal_2 = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = (BasicSprite) selectionId_3;
				LevelInitData.onNewSprite((BasicSprite) selectionId_3);
				// 2880*w/5760 is w/2, so this centres the new sprite. For a canvas 480 wide and a
				// sprite 100 wide, x = 240 - 50 = 190. The sprite size is read after onNewSprite,
				// so this must stay after that call.
				Actions.setPosition(Variables.firstSprite, 
					(int)((2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteWidth(Variables.firstSprite)/5760L)), 
					(int)((2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteHeight(Variables.firstSprite)/5760L))
				);
				CustomEventHandler._touch_to_aim_tut_layout__212(Variables.firstSprite);
				Variables.firstSprite = tempVal_1;
				Variables.fatherSprite = tempVal_2;
			}
		}
		// This check is independent of the one above. Because Java's % gives 0 for any multiple, 0
		// and negative multiples of 14400 also pass, so the bonus layout appears when the value is
		// 0. The value 2880 never satisfies both checks.
		if (Variables.global_intVolatile[88] % 14400 == 0){
			BasicSprite selectionId_3;
			selectionId_3 = LevelInitData.Instance.createAnimatableSprite(212, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
			if (true) {
				BasicSprite tempVal_1 = Variables.firstSprite;
				BasicSprite tempVal_2 = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = (BasicSprite) selectionId_3;
				LevelInitData.onNewSprite((BasicSprite) selectionId_3);
				Actions.setPosition(Variables.firstSprite, 
					(int)((2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteWidth(Variables.firstSprite)/5760L)), 
					(int)((2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteHeight(Variables.firstSprite)/5760L))
				);
				CustomEventHandler._bonus_lvl_layout__212(Variables.firstSprite);
				Variables.firstSprite = tempVal_1;
				Variables.fatherSprite = tempVal_2;
			}
		}
		Variables.firstSprite = tempValue;
	}
}
