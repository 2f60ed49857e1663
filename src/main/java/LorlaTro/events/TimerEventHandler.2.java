package LorlaTro.events;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * Holds the private timer trigger handlers that run per-sprite timed actions:
 * each one swaps the sprite into the shared first-sprite slot, applies its
 * effects to grouped sprites, and restores the slot.
 */
public final class TimerEventHandler implements IUpdatable
{

	/**
	 * Passed to the actions that need the manager: animation, drawing removal and Z order.
	 */
	private GameManager myManager;

	/**
	 * Trigger - timer 16.
	 */
	private final void triggerTimer16(BasicSprite spriteId)
	{
		// Keep the shared first-sprite slot and put it back before returning, so a trigger run
		// from inside another leaves the outer sprite in place. Every trigger below follows this
		// pattern.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.setVelocityY(Variables.firstSprite, 0);
		// groupElementIndex is overwritten with each element in the loop, so it is saved here and
		// restored afterwards for the same reason as the first-sprite slot.
		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection ballCollection = Variables.firstSprite.InstProp[57];
		BasicSpriteLinkIterator iterator = ballCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite ballSprite = Variables.groupElementIndex;

				Actions.setVelocityY(ballSprite, 0);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		Variables.firstSprite.NumProp[61] = 0;
		if (Variables.firstSprite.NumProp[74] == Variables.global_intVolatile[156])
		{

			// Timer 17 is started only when NumProp[74] matches global 156; otherwise nothing
			// follows this timer.
			Actions.addTimedTask(17, Variables.firstSprite, 500, false);

		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 17.
	 */
	private final void triggerTimer17(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// Polls every 500. While NumProp[75] differs from global 157 it reschedules itself, and
		// stars are created only once they match. If they never match it keeps rescheduling.
		if (Variables.firstSprite.NumProp[75] == Variables.global_intVolatile[157])
		{

			BasicSpriteLinkIterator iterator = GameManager.groupsArray[213].linkIterator();
			while (iterator.hasNext())
			{
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite))
				{
					Variables.groupElementIndex = sprite;
					BasicSprite fl_ballSprite = Variables.groupElementIndex;

					CustomEventHandler._create_stars__213(fl_ballSprite);

				}
			}
		}
		else
		{

			Actions.addTimedTask(17, Variables.firstSprite, 500, false);

		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 18.
	 */
	private final void triggerTimer18(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// The args map mirrors the direct argument. Keep the two in step when changing either one.
		CustomEventHandler.customEventArgs.put("fade_out",	0L);
		CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 19.
	 */
	private final void triggerTimer19(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection hulkSlingshotCollection = Variables.firstSprite.InstProp[142];
		BasicSpriteLinkIterator iterator = hulkSlingshotCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite hulkSlingshotSprite = Variables.groupElementIndex;

				// The attached sprites copy this sprite's X velocity; adding 0 leaves it
				// unchanged.
				Actions.setVelocityX(hulkSlingshotSprite,
						Indicators.getSpriteVelocityX(Variables.firstSprite) + 0);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		// Restoring and saving again yields the same element, so each loop ends on the element the
		// method started with.
		tempGroupElement = Variables.groupElementIndex;
		iterator = Variables.firstSprite.InstProp[144].getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite slingsshotSprite = Variables.groupElementIndex;

				Actions.setVelocityX(slingsshotSprite,
						Indicators.getSpriteVelocityX(Variables.firstSprite) + 0);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		// 2880L * 1 is 2880, and only an exact match takes this branch.
		if (Variables.firstSprite.NumProp[159] == 2880L * 1)
		{
			Variables.firstSprite.NumProp[160] = (int)Variables.firstSprite.NumProp[149];
			tempGroupElement = Variables.groupElementIndex;
			iterator = Variables.firstSprite.InstProp[132].getSpriteIterator();
			while (iterator.hasNext())
			{
				Variables.groupElementIndex = iterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					BasicSprite flipperHulkSprite = Variables.groupElementIndex;

					Actions.setVisibility(flipperHulkSprite, true);
				}
			}

			Variables.groupElementIndex = tempGroupElement;
			tempGroupElement = Variables.groupElementIndex;
			iterator = Variables.firstSprite.InstProp[128].getSpriteIterator();
			while (iterator.hasNext())
			{
				Variables.groupElementIndex = iterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					BasicSprite flipperSprite = Variables.groupElementIndex;

					Actions.destroySpriteDrawing(myManager, flipperSprite, true);
				}
			}

			Variables.groupElementIndex = tempGroupElement;
			// The part type is 2880 * 3 = 8640, passed both in the map and as the argument.
			CustomEventHandler.customEventArgs.put("part_type",	2880L * 3);
			CustomEventHandler._create_part_in_position_with_speed__124(Variables.firstSprite,
					2880L * 3);

		}
		else
		{

			// The other branch clears NumProp[160] and only hides the calm sprites. Nothing is
			// created or destroyed there.
			Variables.firstSprite.NumProp[160] = 0;
			tempGroupElement = Variables.groupElementIndex;
			iterator = Variables.firstSprite.InstProp[140].getSpriteIterator();
			while (iterator.hasNext())
			{
				Variables.groupElementIndex = iterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					BasicSprite flipperHulkCalmSprite = Variables.groupElementIndex;

					Actions.setVisibility(flipperHulkCalmSprite, false);
				}
			}

			Variables.groupElementIndex = tempGroupElement;

		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 21.
	 */
	private final void triggerTimer21(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// Records the sprite's current X into NumProp[29] at the moment the timer fires.
		Variables.firstSprite.NumProp[29] = Indicators.getSpritePositionX(Variables.firstSprite);

		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 20.
	 */
	private final void triggerTimer20(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 23.
	 */
	private final void triggerTimer23(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// Blink loop: while NumProp[34] equals global 156 the animation alternates between 9 and
		// 43 every 50. Any other value stops it at the next tick, which timer 22 causes.
		if (Variables.firstSprite.NumProp[34] == Variables.global_intVolatile[156])
		{

			// Any sequence other than 9, including 43, switches to 9.
			if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 9)
			{

				Actions.setAnimationSequence(myManager, Variables.firstSprite, 43);

			}
			else
			{

				Actions.setAnimationSequence(myManager, Variables.firstSprite, 9);

			}
			Actions.addTimedTask(23, Variables.firstSprite, 50, false);

		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 22.
	 */
	private final void triggerTimer22(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator iterator = GameManager.groupsArray[32].linkIterator();
		while (iterator.hasNext())
		{
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite))
			{
				Variables.groupElementIndex = sprite;
				BasicSprite robbySprite = Variables.groupElementIndex;

				// Sequence 43 is set and at once replaced by 9, so these sprites always end on 9.
				Actions.setAnimationSequence(myManager, robbySprite, 43);
				Actions.setAnimationSequence(myManager, robbySprite, 9);
			}
		}
		// Writing global 157 stops the timer-23 blink loop for this sprite, unless global 157
		// equals global 156.
		Variables.firstSprite.NumProp[34] = Variables.global_intVolatile[157];
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 24.
	 */
	private final void triggerTimer24(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator iterator = GameManager.groupsArray[20].linkIterator();
		while (iterator.hasNext())
		{
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite))
			{
				Variables.groupElementIndex = sprite;
				BasicSprite backgroundSprite = Variables.groupElementIndex;

				// The id is one 2880 step above NumProp[35], e.g. 5760 gives 8640.
				CustomEventHandler.customEventArgs.put("id",	(int)(Variables.firstSprite.NumProp[35] + 2880L));

				CustomEventHandler._fade_in_and_call_next__20(backgroundSprite,
						(int)(Variables.firstSprite.NumProp[35] + 2880L));
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 26.
	 */
	private final void triggerTimer26(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator iterator = GameManager.groupsArray[20].linkIterator();
		while (iterator.hasNext())
		{
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite))
			{
				Variables.groupElementIndex = sprite;
				BasicSprite backgroundSprite = Variables.groupElementIndex;

				// The id is one 2880 step below NumProp[35], e.g. 5760 gives 2880 and 0 gives
				// -2880.
				CustomEventHandler.customEventArgs.put("id",	(int)(Variables.firstSprite.NumProp[35] - 2880L));

				CustomEventHandler._fade_out_and_call_previous__20(backgroundSprite, (int)(Variables.firstSprite.NumProp[35] - 2880L));
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 25.
	 */
	private final void triggerTimer25(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator iterator = GameManager.groupsArray[16].linkIterator();
		while (iterator.hasNext())
		{
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite))
			{
				Variables.groupElementIndex = sprite;
				BasicSprite friendsSprite = Variables.groupElementIndex;

				// Every visible sprite in group 16 gets the same value. The timer sprite's own
				// properties are not read.
				friendsSprite.NumProp[1] = Variables.global_intVolatile[157];
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 27.
	 */
	private final void triggerTimer27(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// global 81 changes only on an exact match and otherwise keeps its previous value.
		if (Variables.firstSprite.NumProp[7] == 2880L)
		{
			Variables.global_intVolatile[81] = 2880;
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 28.
	 */
	private final void triggerTimer28(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection ballCornerCollection = Variables.firstSprite.InstProp[38];
		BasicSpriteLinkIterator cornerIterator = ballCornerCollection.getSpriteIterator();
		while (cornerIterator.hasNext())
		{
			Variables.groupElementIndex = cornerIterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite ballCornerSprite = Variables.groupElementIndex;

				Actions.setVisibility(ballCornerSprite, false);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		// Ids restart from 0 on every run, whatever the previous run left in NumProp[25].
		Variables.firstSprite.NumProp[25] = 0;
		// The light count is read once, before the loop runs
		int lightCount = Defines.unPrecise(Variables.global_intVolatile[84]);
		// A count of zero or less starts no light, but timer 29 is still scheduled below.
		for (int i = 0; i < lightCount; i++)
		{

			BasicSpriteLinkIterator iterator = GameManager.groupsArray[118].linkIterator();
			while (iterator.hasNext())
			{
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite))
				{
					Variables.groupElementIndex = sprite;
					BasicSprite ballMachineCenterLightSprite = Variables.groupElementIndex;

					// With no first sprite in InstProp[53], y_pos falls back to 0 instead of
					// reading from null.
					CustomEventHandler.customEventArgs.put("y_pos",	
							(int)(Variables.firstSprite.InstProp[53].retrieveFirstSprite() == null ? 
									0L : Variables.firstSprite.InstProp[53].retrieveFirstSprite().NumProp[2]));
					CustomEventHandler.customEventArgs.put("duration",	172800L);
					CustomEventHandler.customEventArgs.put("id",	(int)Variables.firstSprite.NumProp[25]);
					// time_start is id * 15. Passes get ids 0, 2880, 5760 and start times 0,
					// 43200, 86400, so each light is started one step later than the previous one.
					CustomEventHandler.customEventArgs.put("time_start",	(int)(Variables.firstSprite.NumProp[25] * 43200L / 2880L));
					CustomEventHandler.customEventArgs.put("free_ball_triggered",	0L);

					// Within one pass every visible light in group 118 gets the same id and start
					// time.
					CustomEventHandler._light_me_by_timer__117(ballMachineCenterLightSprite, 
							(int)(Variables.firstSprite.InstProp[53].retrieveFirstSprite() == null ? 
									0L : Variables.firstSprite.InstProp[53].retrieveFirstSprite().NumProp[2]),
									172800L, (int)Variables.firstSprite.NumProp[25], (int)(Variables.firstSprite.NumProp[25] * 43200L / 2880L), 0L);
				}
			}

			// Advance the id by one 2880 step for the next pass.
			Variables.firstSprite.NumProp[25] = Variables.firstSprite.NumProp[25] + 2880;
		}

		// Timer 29 calls the finished handler 395 after all lights were started.
		Actions.addTimedTask(29, Variables.firstSprite, 395, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 29.
	 */
	private final void triggerTimer29(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler._wow_lights_finished__146(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 30.
	 */
	private final void triggerTimer30(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection backCollection = Variables.firstSprite.InstProp[38];
		BasicSpriteLinkIterator iterator = backCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite backSprite = Variables.groupElementIndex;

				// Timers 30, 31 and 32 form a chain: 30 moves the sprites left, 31 repositions
				// them 600 later, and 32 stops them 110 after that.
				Actions.setVelocity(backSprite, -288000, 0);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		Actions.addTimedTask(31, Variables.firstSprite, 600, false);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 31.
	 */
	private final void triggerTimer31(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection backCollection = Variables.firstSprite.InstProp[38];
		BasicSpriteLinkIterator iterator = backCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite backSprite = Variables.groupElementIndex;

				Actions.setPositionZ(myManager, backSprite,
						Variables.global_intVolatile[72], false);
				// Every element gets a position computed from the first sprite of InstProp[38],
				// not from its own values. A missing first sprite counts as 0, giving x 1177920
				// and y 141120.
				Actions.setPosition(backSprite,	(int)(1177920L
						- (Variables.firstSprite.InstProp[38].retrieveFirstSprite() == null ? 
								0L : Variables.firstSprite.InstProp[38].retrieveFirstSprite().NumProp[2])),
								(int)(141120L
										- (Variables.firstSprite.InstProp[38].retrieveFirstSprite() == null ? 
												0L : Variables.firstSprite.InstProp[38].retrieveFirstSprite().NumProp[3])));
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		Actions.addTimedTask(32, Variables.firstSprite, 110, false);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 32.
	 */
	private final void triggerTimer32(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection backCollection = Variables.firstSprite.InstProp[38];
		BasicSpriteLinkIterator backIterator = backCollection.getSpriteIterator();
		while (backIterator.hasNext())
		{
			Variables.groupElementIndex = backIterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite backSprite = Variables.groupElementIndex;

				Actions.setVelocity(backSprite, 0, 0);
				// For the same first sprite the end x is 1149120 + 2880 = 1152000, 25920 left of
				// timer 31's x, and y is 2880 lower than timer 31's.
				Actions.setPosition(backSprite,	(int)(1149120L
						- (Variables.firstSprite.InstProp[38].retrieveFirstSprite() == null ? 
								0L : Variables.firstSprite.InstProp[38].retrieveFirstSprite().NumProp[2]) 
								+ 2880L),
								(int)(141120L
										- (Variables.firstSprite.InstProp[38].retrieveFirstSprite() == null ? 
												0L : Variables.firstSprite.InstProp[38].retrieveFirstSprite().NumProp[3]) 
												+ 2880L));
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		// Clearing global 85 lets timer 33 unlight the center lights.
		Variables.global_intVolatile[85] = 0;
		Variables.firstSprite.NumProp[39] = Variables.global_intVolatile[156];
		// The flame-ball tutorial runs only when global 79 equals global 49 and persistent 0 is
		// zero.
		if (Variables.global_intVolatile[79] == Variables.global_intVolatile[49]
				&& Variables.global_intPersistent[0] == 0)
		{

			BasicSpriteLinkIterator iterator = GameManager.groupsArray[213].linkIterator();
			while (iterator.hasNext())
			{
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite))
				{
					Variables.groupElementIndex = sprite;
					BasicSprite flame_ballSprite = Variables.groupElementIndex;

					CustomEventHandler._tutorial_flame_ball__213(flame_ballSprite);

				}
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 0.
	 */
	private final void triggerTimer0(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler.customEventArgs.put("x",	0L);
		CustomEventHandler.customEventArgs.put("y",	0L);
		CustomEventHandler.customEventArgs.put("Vx",	0L);
		CustomEventHandler.customEventArgs.put("Vy",	0L);
		CustomEventHandler.customEventArgs.put("ball_type",	0L);
		CustomEventHandler.customEventArgs.put("double_case",	0L);

		// All six arguments are zero, mirrored in the args map.
		CustomEventHandler._init__46(Variables.firstSprite, 0L, 0L, 0L, 0L, 0L, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 33.
	 */
	private final void triggerTimer33(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// global 181 is cleared whether or not the lights are unlit.
		Variables.global_intVolatile[181] = 0;
		// If global 85 is nonzero when this fires, the center lights stay lit.
		if (Variables.global_intVolatile[85] == 0)
		{

			BasicSpriteLinkIterator iterator = GameManager.groupsArray[118].linkIterator();
			while (iterator.hasNext())
			{
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite))
				{
					Variables.groupElementIndex = sprite;
					BasicSprite ball_machine_center_lightSprite = Variables.groupElementIndex;

					CustomEventHandler._unlight_me__117(ball_machine_center_lightSprite);

				}
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 34.
	 */
	private final void triggerTimer34(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler._destroy_pegs__47(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 35.
	 */
	private final void triggerTimer35(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// global 175 is cleared before the pegs are destroyed.
		Variables.global_intVolatile[175] = 0;
		CustomEventHandler._destroy_pegs__47(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 36.
	 */
	private final void triggerTimer36(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 37.
	 */
	private final void triggerTimer37(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection senseiCollection = Variables.firstSprite.InstProp[1];
		BasicSpriteLinkIterator iterator = senseiCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite sensei1Sprite = Variables.groupElementIndex;

				// Timers 37 and 38 do the same thing: both set sequence 48 on the attached
				// collection.
				Actions.setAnimationSequence(myManager, sensei1Sprite, 48);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 38.
	 */
	private final void triggerTimer38(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		BasicSprite tempGroupElement = Variables.groupElementIndex;
		SpriteCollection senseiCollection = Variables.firstSprite.InstProp[1];
		BasicSpriteLinkIterator iterator = senseiCollection.getSpriteIterator();
		while (iterator.hasNext())
		{
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				BasicSprite sensei1Sprite = Variables.groupElementIndex;

				Actions.setAnimationSequence(myManager, sensei1Sprite, 48);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 39.
	 */
	private final void triggerTimer39(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler._explosion__49(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 40.
	 */
	private final void triggerTimer40(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		// Acceleration is zeroed so the upward speed stays constant until timer 41 fires 250
		// later.
		Actions.setVelocityY(Variables.firstSprite, -576000);
		Actions.setAccelerationY(Variables.firstSprite, 0);
		Actions.addTimedTask(41, Variables.firstSprite, 250, true);

		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 41.
	 */
	private final void triggerTimer41(BasicSprite spriteId)
	{
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.setVelocityY(Variables.firstSprite, 0);
		// Snapping Y to NumProp[1] makes the end position the same however far the sprite moved
		// since timer 40.
		Actions.setPositionY(Variables.firstSprite, (int)Variables.firstSprite.NumProp[1]);
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[146].linkIterator();
		while (iterator.hasNext())
		{
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite))
			{
				Variables.groupElementIndex = sprite;
				BasicSprite launchBallLightsSprite = Variables.groupElementIndex;

				CustomEventHandler._launch_ball_lights__146(launchBallLightsSprite);
			}
		}
		Variables.firstSprite = tempValue;
	}

}
