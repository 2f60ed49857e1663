package LorlaTro.events;

import java.util.HashMap;
import java.util.Map;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * The game's custom events. Each _<event>__<group> method runs one event on a member of the group
 * that declares it: it saves Variables.firstSprite, points it at the receiver, runs the event's
 * actions and puts the saved value back, like the timer triggers. Extra arguments are fixed point
 * (2880 is one) and arrive both as parameters and, from most callers, in customEventArgs; the
 * bodies read the parameters.
 */
public class CustomEventHandler {

	/**
	 * Mirror of the arguments of the last events, keyed by parameter name. Callers write it and
	 * nothing reads it back, so entries of earlier events remain until overwritten.
	 */
	public static final Map<String, Object> customEventArgs = new HashMap<String, Object>();

	private static BasicCanvas myCanvas;
	private static GameManager myManager;

	/**
	 * Only keeps the canvas and the manager for the static events; BasicCanvas builds it once and
	 * does not register it as an updatable.
	 */
	public CustomEventHandler(BasicCanvas canvas, GameManager manager) {
		myCanvas = canvas;
		myManager = manager;
	}

	/**
	 * Creates a sprite of the given type at the screen position and runs its creation logic with
	 * father as its father, the way the rules spawn sprites. firstSprite and fatherSprite are
	 * restored before returning.
	 */
	private static BasicSprite spawn(int type, boolean canvasOnly, BasicSprite father) {
		BasicSprite newSprite;
		if (canvasOnly) {
			newSprite = LevelInitData.Instance.createCanvasOnlySprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		} else {
			newSprite = LevelInitData.Instance.createAnimatableSprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		}
		BasicSprite savedFirstSprite = Variables.firstSprite;
		BasicSprite savedFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		Variables.firstSprite = savedFirstSprite;
		Variables.fatherSprite = savedFatherSprite;
		return newSprite;
	}

	/**
	 * Opens a message box (type 212) in the middle of the screen, created by the given sprite, as
	 * the timer rules do before running one of its layouts. The box is held by a dialog (type
	 * 554, in its InstProp[1]), so the back key confirms it and the store waits for it.
	 */
	private static BasicSprite openMessageBox(BasicSprite father) {
		BasicSprite dialog = spawn(554, false, father);
		BasicSprite box = spawn(212, false, dialog);
		dialog.InstProp[1].addSprite(box);
		// 2880 * size / 5760 is half the size, so the box is centred on the canvas.
		Actions.setPosition(box,
				(int) (2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteWidth(box) / 5760L),
				(int) (2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas) / 5760L - 2880L * Indicators.getSpriteHeight(box) / 5760L));
		return box;
	}

	/**
	 * Destroys, with their destroy events, the logic-visible members of a sprite collection.
	 * groupElementIndex is saved and restored around the walk.
	 */
	private static void destroyMembers(SpriteCollection collection) {
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
	}

	/**
	 * Number of logic-visible members of a group, in fixed point.
	 */
	private static int countVisible(int group) {
		int count = 0;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[group].linkIterator();
		while (iterator.hasNext()) {
			if (GameManager.isVisibleToLogic(iterator.next())) {
				count += 2880;
			}
		}
		return count;
	}

	/**
	 * Shows a whole number in both text slots of a sprite's canvas.
	 */
	private static void showNumber(BasicSprite sprite, long valueP) {
		if (sprite.myCanvasManager != null) {
			sprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(valueP)), true);
			sprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(valueP)), true);
		}
	}

	/**
	 * Sets a sprite variable and raises its change event when the value changed, as the rules do
	 * for watched properties.
	 */
	private static void setWatched(BasicSprite sprite, int index, int value, int event) {
		final int oldValue = sprite.NumProp[index];
		sprite.NumProp[index] = value;
		if (oldValue != value) {
			BasicCanvas.Canvas.variableChangedEvent(event, sprite);
		}
	}

	// ---- group 1: loading bar

	/**
	 * Shows the loading progress (0..288000 is 0..100 %) as the bar's width. Called from
	 * performProgressBarStep without the map entries, so only the parameters are used.
	 */
	public static void _progressUpdate__1(BasicSprite target, long progress_563f, long roomToLoad_563f) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		long progress = Math.max(0L, Math.min(288000L, progress_563f));
		Actions.setScale(Variables.firstSprite, (int) progress, 288000);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 2: pause watcher

	/**
	 * The room's pause event: while the watched group (NumProp[0]) has members, which NumProp[1]
	 * tracks, the in-game dialog is opened through timer 80.
	 */
	public static void _on_pause__2(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[1] == 2880) {
			Actions.addTimedTask(80, Variables.firstSprite, 1, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 10: start-up waiter

	/**
	 * Start-up is done (success, failure or timeout): the main menu room follows through timer
	 * 138.
	 */
	public static void _on_done__10(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.addTimedTask(138, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 12: bar

	/**
	 * Fills the bar: the fill sprites in InstProp[3] get the X scale of the percentage (288000 is
	 * 100 %), which NumProp[4] keeps as the target.
	 */
	public static void _set_fill__12(BasicSprite target, long percent) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[4] = (int) percent;
		scaleFills(Variables.firstSprite.InstProp[3], percent);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Gives the logic-visible fill sprites of a bar the X scale of the percentage (288000 is
	 * 100 %), at once. groupElementIndex is saved and restored around the walk.
	 */
	private static void scaleFills(SpriteCollection fills, long percent) {
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = fills.getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.setScaleSpeed(Variables.groupElementIndex, 0, 0);
				Actions.setScale(Variables.groupElementIndex, (int) percent, 288000);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
	}

	// ---- group 14: ball shower

	/**
	 * Creates one easing ball (type 593) at this sprite, counted in NumProp[3]. The ball eases out
	 * over NumProp[0] from its start to the right edge of the canvas.
	 */
	public static void _create_ball__14(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite ball = spawn(593, false, Variables.firstSprite);
		Actions.setPosition(ball, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
		ball.NumProp[0] = 2880;
		ball.NumProp[1] = 0;
		ball.NumProp[2] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
		ball.NumProp[3] = Variables.firstSprite.NumProp[0];
		ball.NumProp[4] = Indicators.getCanvasWidth(BasicCanvas.Canvas) - Indicators.getSpritePositionX(Variables.firstSprite);
		ball.NumProp[5] = Indicators.getSpritePositionX(Variables.firstSprite);
		Variables.firstSprite.NumProp[3] = Variables.firstSprite.NumProp[3] + 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Starts the shower again: the count is reset and timer 136 creates the balls.
	 */
	public static void _start__14(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[3] = 0;
		Variables.firstSprite.NumProp[1] = 2880;
		Actions.addTimedTask(136, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 16: selectable items (state in NumProp[2], scale flag in NumProp[3])

	/**
	 * Runs the item's action: a pressed item (animation 42) returns to its normal look once it has
	 * acted.
	 */
	public static void _execute__16(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[156];
		Actions.addTimedTask(25, Variables.firstSprite, 500, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Shrinks the item towards 90 %; condition 14 stops it there.
	 */
	public static void _scale_down__16(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, -2880, -2880);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Grows the item back towards 100 %; condition 15 stops it there.
	 */
	public static void _scale_up__16(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, 2880, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _switch_to_idle__16(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _switch_to_selected__16(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 19: buttons (scale flag in NumProp[25])

	/**
	 * The button is activated: it gives the pressed feedback and goes back to its size, and the
	 * mode selection of the main menu (timer 68) follows.
	 */
	public static void _Act__19(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		_scale_up__19(Variables.firstSprite);
		Variables.global_intVolatile[191] = 2880;
		Actions.addTimedTask(68, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Pressed feedback: shrinks towards 90 %, where condition 52 stops it.
	 */
	public static void _scale_down__19(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[25] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, -2880, -2880);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Released feedback: grows back towards 100 %, where condition 53 stops it.
	 */
	public static void _scale_up__19(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[25] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, 2880, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The intro ball hits the button: a short press and release.
	 */
	public static void _simulate_collision__19(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setScale(Variables.firstSprite, 259200, 259200);
		_scale_up__19(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 20: pages (index in NumProp[35], fade state in NumProp[42] and NumProp[43])

	/**
	 * The page with the given index grows in; once condition 51 has settled it, condition 49 runs
	 * the event again and the page asks timer 24 for the next one.
	 */
	public static void _fade_in_and_call_next__20(BasicSprite target, long id) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[35] == id) {
			if (Variables.firstSprite.NumProp[42] == Variables.global_intVolatile[157] && Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX * 100 >= 288000L) {
				Actions.addTimedTask(24, Variables.firstSprite, 1000, false);
			} else {
				Variables.firstSprite.NumProp[42] = Variables.global_intVolatile[156];
				Variables.firstSprite.NumProp[43] = 2880;
				Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
				Actions.setScaleAcceleration(Variables.firstSprite, 5760, 5760);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The page with the given index shrinks out; once condition 50 has settled it, condition 49
	 * runs the event again and the page asks timer 26 for the previous one.
	 */
	public static void _fade_out_and_call_previous__20(BasicSprite target, long id) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[35] == id) {
			if (Variables.firstSprite.NumProp[42] == Variables.global_intVolatile[157] && Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX <= 0) {
				Actions.addTimedTask(26, Variables.firstSprite, 1000, false);
			} else {
				Variables.firstSprite.NumProp[42] = Variables.global_intVolatile[156];
				Variables.firstSprite.NumProp[43] = -2880;
				Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
				Actions.setScaleSpeed(Variables.firstSprite, -5760, -5760);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 26: splash and intro

	/**
	 * The maker's logo has finished, or was skipped: it is recorded as shown and the intro ball
	 * animation starts.
	 */
	public static void _arkadium_logo_end__26(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intPersistent[7] = 2880;
		Variables.global_intVolatile[191] = 0;
		_init_ball_animation__26(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Puts the intro balls (InstProp[2]) at rest and starts the 69..74 chain.
	 */
	public static void _init_ball_animation__26(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[2].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.setVelocity(Variables.groupElementIndex, 0, 0);
				Actions.setAcceleration(Variables.groupElementIndex, 0, 0);
				Actions.setPosition(Variables.groupElementIndex, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Actions.addTimedTask(69, Variables.firstSprite, 1, true);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 36

	/**
	 * Plays the sprite's run-once animation (9) and waits for the next random start (condition 6
	 * path through timer 130).
	 */
	public static void _init__36(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 9, false);
		Actions.addTimedTask(130, Variables.firstSprite,
				Defines.unPrecise((long) Indicators.genRandomPrecision(0, 2880000L, 14400000L) + Indicators.getRandomSlotRounded(0)), false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 41: level map (direction in NumProp[8], page in NumProp[10] of NumProp[20])

	/**
	 * Scrolls the level objects one page in the direction of NumProp[8]: every level object
	 * (group 542) moves by one canvas width and the page number follows.
	 */
	public static void _initMoveLevelObjects__41(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		// [159] moves the objects left, to the next page; [158] moves them right.
		final long step = Variables.firstSprite.NumProp[8] == Variables.global_intVolatile[159]
				? -(long) Indicators.getCanvasWidth(BasicCanvas.Canvas) : (long) Indicators.getCanvasWidth(BasicCanvas.Canvas);
		Variables.firstSprite.NumProp[10] = (int) (Variables.firstSprite.NumProp[10] - step / Indicators.getCanvasWidth(BasicCanvas.Canvas) * 2880L);
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[542].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				Actions.setPositionX(Variables.groupElementIndex, (int) (Indicators.getSpritePositionX(Variables.groupElementIndex) + step));
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 42: game controller

	/**
	 * A peg of group 47 was destroyed: the number of group-47 pegs still standing is counted again
	 * into [69], which timer 59 tests after the shot.
	 */
	public static void _LEVEL_END_TESTS__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		int remaining = 0;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[47].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			// Dying pegs are still visible while the destroy events run, so they are left out here.
			if (GameManager.isVisibleToLogic(sprite) && !sprite.IsDying && !sprite.isOnRemovalList) {
				remaining += 2880;
			}
		}
		Variables.global_intVolatile[69] = remaining;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Starts a level: the level counters are cleared, the pegs counted, the play time (timer 57)
	 * started and the cannon armed.
	 */
	public static void _NEW_GAME__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[205] = 2880;
		Variables.global_intVolatile[127] = 0;
		Variables.global_intVolatile[185] = 0;
		Variables.global_intVolatile[262] = 0;
		Variables.global_intVolatile[120] = 0;
		Variables.global_intVolatile[121] = 0;
		Variables.global_intVolatile[122] = 0;
		Variables.global_intVolatile[123] = 0;
		Variables.global_intVolatile[125] = 0;
		Variables.global_intVolatile[245] = 0;
		Variables.global_intVolatile[126] = Variables.global_intVolatile[87];
		Variables.global_intVolatile[186] = countVisible(45);
		Variables.global_intVolatile[177] = Variables.global_intVolatile[186];
		_LEVEL_END_TESTS__42(Variables.firstSprite);
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[211].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				if (Variables.global_intVolatile[116] == 0) {
					_properties_voyage__211(Variables.groupElementIndex);
				} else {
					_properties_sweep__211(Variables.groupElementIndex);
				}
			}
		}
		Actions.addTimedTask(57, Variables.firstSprite, 1000, false);
		_can_shoot__42(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Re-arms the shooter for the next ball.
	 */
	public static void _can_shoot__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[36] = 2880;
		Variables.global_intVolatile[86] = 0;
		Variables.global_intVolatile[68] = 0;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[146].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("force_reinitialization", 0L);
				_launch_init__146(Variables.groupElementIndex, 0L);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level-failed sequence (timer 60) runs now.
	 */
	public static void _display_lvl_failed_dialog__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.addTimedTask(60, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level is lost: no more shots, and the level-failed sequence (timer 60) follows.
	 */
	public static void _level_failed__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[36] = 0;
		Actions.addTimedTask(60, Variables.firstSprite, 1000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level is won: no more shots, the end lights (timer 61) and then the level-complete
	 * sequence (timer 62).
	 */
	public static void _level_win__42(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[36] = 0;
		Actions.addTimedTask(61, Variables.firstSprite, 1, false);
		Actions.addTimedTask(62, Variables.firstSprite, 1500, false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 45: pegs (line in NumProp[55], obstacle type in NumProp[39], balls that hit it in
	// InstProp[8]; ball centre in NumProp[17]/[18], own centre in NumProp[23]/[21], distance in
	// NumProp[20])

	/**
	 * Debug hook of the 54-114 collision: counts the hit for the debug counters.
	 */
	public static void _debug_collision__45(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[246] = Variables.global_intVolatile[246] + 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Destroys the peg, counts it and scores it ([176] points through group 160). An explosive peg
	 * (group 49) explodes unless not_explode is 2880. forced destroys pegs that were not hit by a
	 * ball too.
	 */
	public static void _destruct_real__45(BasicSprite target, long forced, long not_explode) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		// A peg already on its way out is not destroyed or counted twice.
		if (!Variables.firstSprite.isOnRemovalList
				&& (forced == 2880L || Variables.firstSprite.InstProp[8].retrieveFirstSprite() != null)) {
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
			Variables.global_intVolatile[245] = Variables.global_intVolatile[245] + 2880;
			Variables.global_intVolatile[201] = 2880;
			Variables.global_intCloud[111] = Variables.global_intCloud[111] + 2880;
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[160].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_add_score__160(Variables.groupElementIndex, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite),
							2880L, 0L, Variables.global_intVolatile[176], 0L);
				}
			}
			if (not_explode != 2880L && Variables.firstSprite.isInGroup((short) 49)) {
				_explosion__49(Variables.firstSprite);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Corner bounce: NumProp[19] and NumProp[16] become the ratios (2880 is one) of the vertical
	 * and horizontal distances between the ball centre and the peg's nearest corner to their
	 * distance.
	 */
	public static void _get_cos_and_sin_between_coliding_corner__45(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long left = Indicators.getSpriteAABBX(Variables.firstSprite);
		final long top = Indicators.getSpriteAABBY(Variables.firstSprite);
		final long cornerX = Variables.firstSprite.NumProp[17] < Variables.firstSprite.NumProp[23]
				? left : left + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width);
		final long cornerY = Variables.firstSprite.NumProp[18] < Variables.firstSprite.NumProp[21]
				? top : top + SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height);
		final long dx = Variables.firstSprite.NumProp[17] - cornerX;
		final long dy = Variables.firstSprite.NumProp[18] - cornerY;
		final long distance = SuperMath.lsqrt(dx * dx + dy * dy);
		if (distance > 0) {
			Variables.firstSprite.NumProp[19] = (int) (2880L * SuperMath.abs(dy) / distance);
			Variables.firstSprite.NumProp[16] = (int) (2880L * SuperMath.abs(dx) / distance);
		} else {
			Variables.firstSprite.NumProp[19] = 2880;
			Variables.firstSprite.NumProp[16] = 0;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A vertical edge was hit: the balls in InstProp[8] bounce back sideways, away from the peg's
	 * centre.
	 */
	public static void _handle_vertical_line_exeptions__45(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Variables.groupElementIndex.NumProp[10] = 2880;
				Variables.groupElementIndex.NumProp[11] = -2880;
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Chooses the edge line the ball hit from the side of the peg's centre the ball centre lies
	 * on, into NumProp[55]. A line the peg already knows (other than [0]) is kept.
	 */
	public static void _set_my_actual_line__45(BasicSprite target, long line) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (line == 0 || line == Variables.global_intVolatile[0]) {
			final boolean up = Variables.firstSprite.NumProp[18] < Variables.firstSprite.NumProp[21];
			final boolean left = Variables.firstSprite.NumProp[17] < Variables.firstSprite.NumProp[23];
			if (up) {
				Variables.firstSprite.NumProp[55] = left ? Variables.global_intVolatile[11] : Variables.global_intVolatile[12];
			} else {
				Variables.firstSprite.NumProp[55] = left ? Variables.global_intVolatile[13] : Variables.global_intVolatile[14];
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The shredder ball passed through the peg: the peg type's shredder-collision rules (change
	 * event 9) run.
	 */
	public static void _shredder_collision_event__45(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (!Variables.firstSprite.isOnRemovalList) {
			BasicCanvas.Canvas.variableChangedEvent(9, Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Collision response of a peg, the head of SubFunctions_1.__partialMethod15: the centres and
	 * their distance are kept in the peg, the walls get their fixed pairs there, and the tail sets
	 * the bounce factors of the balls in InstProp[8]. A zero my_x_center makes the tail use the
	 * kept positions.
	 */
	public static void _collision_response__45(BasicSprite target, long ball_x_center, long ball_y_center, long my_x_center, long my_y_center) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[17] = (int) ball_x_center;
		Variables.firstSprite.NumProp[18] = (int) ball_y_center;
		Variables.firstSprite.NumProp[23] = (int) (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L);
		Variables.firstSprite.NumProp[21] = (int) (Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L);
		final long dx = ball_x_center - Variables.firstSprite.NumProp[23];
		final long dy = ball_y_center - Variables.firstSprite.NumProp[21];
		Variables.firstSprite.NumProp[20] = (int) Math.max(1L, SuperMath.lsqrt(dx * dx + dy * dy));
		SubFunctions_1.__partialMethod15(ball_x_center, ball_y_center, my_x_center, my_y_center);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 46: balls (bounce factors NumProp[10] for Y and NumProp[11] for X, collision
	// state NumProp[28], pegs to collide with in InstProp[22], skin in InstProp[1])

	/**
	 * The ball hit the bucket shield (group 131): it bounces back up.
	 */
	public static void _COLLISION_EVENTS_BUCKET_SHIELD__46(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVelocityY(Variables.firstSprite, -SuperMath.abs(Indicators.getSpriteVelocityY(Variables.firstSprite)));
		Variables.global_intVolatile[228] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Handles the ball's pending collisions: every peg in InstProp[22] takes the ball into its
	 * InstProp[8], answers with its collision response and runs its hit rules (change event 10);
	 * the ball then leaves with its velocity scaled by the bounce factors, and timer 1 ends the
	 * collision.
	 */
	public static void _COLLISION_EVENTS__46(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final BasicSprite ball = Variables.firstSprite;
		final int ballX = (int) (Indicators.getSpritePositionX(ball) + 2880L * Indicators.getSpriteWidth(ball) / 5760L);
		final int ballY = (int) (Indicators.getSpritePositionY(ball) + 2880L * Indicators.getSpriteHeight(ball) / 5760L);
		ball.NumProp[10] = 2880;
		ball.NumProp[11] = 2880;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = ball.InstProp[22].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				BasicSprite peg = Variables.groupElementIndex;
				peg.InstProp[8].clear();
				peg.InstProp[8].addSprite(ball);
				_collision_response__45(peg, ballX, ballY, 0L, 0L);
				BasicCanvas.Canvas.variableChangedEvent(10, peg);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		ball.InstProp[22].clear();
		Actions.setVelocity(ball,
				(int) ((long) Indicators.getSpriteVelocityX(ball) * ball.NumProp[11] / 2880L),
				(int) ((long) Indicators.getSpriteVelocityY(ball) * ball.NumProp[10] / 2880L));
		ball.NumProp[87] = 2880;
		Actions.addTimedTask(1, ball, 100, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The collision has ended: the ball may collide again.
	 */
	public static void _COLLISION_TIMER_OCCURED__46(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[87] = 0;
		Variables.firstSprite.NumProp[28] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball left the field: it is destroyed, with its skin unless mantain_skin is 2880, the pegs
	 * of group 47 it hit go, and the controller checks the end of the shot (timer 59).
	 */
	public static void _destroy_ball_events__46(BasicSprite target, long mantain_skin) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (!Variables.firstSprite.isOnRemovalList) {
			if (mantain_skin != 2880L) {
				destroyMembers(Variables.firstSprite.InstProp[1]);
			}
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
			Variables.global_intVolatile[86] = 0;
			// The ball is only queued for removal, so the pegs it hit still hold it in InstProp[8].
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[47].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_destroy_pegs__47(Variables.groupElementIndex);
				}
			}
			iterator = GameManager.groupsArray[42].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					Actions.addTimedTask(59, Variables.groupElementIndex, 800, false);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Sets the ball off: position (when given), velocity, gravity ([34]) and its ball type in
	 * NumProp[63]. double_case marks the second ball of a double ball.
	 */
	public static void _init__46(BasicSprite target, long x, long y, long Vx, long Vy, long ball_type, long double_case) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (x != 0 || y != 0) {
			Actions.setPosition(Variables.firstSprite, (int) x, (int) y);
		}
		Actions.setVelocity(Variables.firstSprite, (int) Vx, (int) Vy);
		Actions.setAcceleration(Variables.firstSprite, 0, Variables.global_intVolatile[34]);
		Variables.firstSprite.NumProp[63] = double_case == 2880L ? Variables.global_intVolatile[50] : (int) ball_type;
		Variables.firstSprite.NumProp[28] = 2880;
		Variables.firstSprite.NumProp[87] = 0;
		_set_my_skin_pos__46(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The skin sprites (InstProp[1]) are centred on the ball.
	 */
	public static void _set_my_skin_pos__46(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.setPosition(Variables.groupElementIndex,
						(int) (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - 2880L * Indicators.getSpriteWidth(Variables.groupElementIndex) / 5760L),
						(int) (Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L - 2880L * Indicators.getSpriteHeight(Variables.groupElementIndex) / 5760L));
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _stop__46(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVelocity(Variables.firstSprite, 0, 0);
		Actions.setAcceleration(Variables.firstSprite, 0, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The invisible aiming ball flies the launch from x, y with Vx, Vy under gravity, so the dots
	 * show its path.
	 */
	public static void _trajectory_simulation__46(BasicSprite target, long x, long y, long Vx, long Vy) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPosition(Variables.firstSprite, (int) x, (int) y);
		Actions.setVelocity(Variables.firstSprite, (int) Vx, (int) Vy);
		Actions.setAcceleration(Variables.firstSprite, 0, Variables.global_intVolatile[34]);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 47: pegs destroyed at the end of a shot

	/**
	 * Destroys this peg if a ball hit it during the shot.
	 */
	public static void _destroy_pegs__47(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.InstProp[8].retrieveFirstSprite() != null) {
			customEventArgs.put("forced", 0L);
			customEventArgs.put("not_explode", 0L);
			_destruct_real__45(Variables.firstSprite, 0L, 0L);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 49: explosive pegs

	/**
	 * Explodes: every other peg within [292] of this peg's centre is destroyed, then this one.
	 */
	public static void _explosion__49(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[175] = 2880;
		final long cx = Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L;
		final long cy = Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L;
		final long range = Variables.global_intVolatile[292];
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[45].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (sprite != Variables.firstSprite && GameManager.isVisibleToLogic(sprite)) {
				final long dx = Indicators.getSpritePositionX(sprite) + 2880L * Indicators.getSpriteWidth(sprite) / 5760L - cx;
				final long dy = Indicators.getSpritePositionY(sprite) + 2880L * Indicators.getSpriteHeight(sprite) / 5760L - cy;
				if (SuperMath.lsqrt(dx * dx + dy * dy) <= range) {
					Variables.groupElementIndex = sprite;
					_destruct_real__45(Variables.groupElementIndex, 2880L, 0L);
				}
			}
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 56 and 95..106: special pegs (their child in InstProp[1] keeps its hit count in
	// NumProp[1], change event 12, and its shredder flag in NumProp[0], change event 13)

	/**
	 * An infection beam reached this peg: the peg is hit as if by a ball.
	 */
	public static void _infected_collision_trigger__56(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (!Variables.firstSprite.isOnRemovalList) {
			BasicCanvas.Canvas.variableChangedEvent(10, Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The infected peg sends a beam (type 493) out in each diagonal direction, counted in [288],
	 * and is destroyed.
	 */
	public static void _infected_act__95(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		for (int i = 0; i < 4; i++) {
			BasicSprite beam = spawn(493, false, Variables.firstSprite);
			Actions.setPosition(beam,
					(int) (Indicators.getSpritePositionX(Variables.firstSprite) + 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L - 2880L * Indicators.getSpriteWidth(beam) / 5760L),
					(int) (Indicators.getSpritePositionY(Variables.firstSprite) + 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L - 2880L * Indicators.getSpriteHeight(beam) / 5760L));
			// Diagonals at 45, 135, 225 and 315 degrees; the Y component is negated as in the
			// intro chain.
			final long angle = 129600L + 259200L * i;
			Actions.setVelocity(beam, (int) SuperMath.getVectorX(864000L, angle), -(int) SuperMath.getVectorY(864000L, angle));
			Actions.setTint(beam, beam.TintRed, beam.TintGreen, beam.TintBlue, 0, true, 2880000L);
			Variables.global_intVolatile[288] = Variables.global_intVolatile[288] + 2880;
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Freezes the bucket (group 124) where it is and destroys the peg.
	 */
	public static void _bucket_freeze_act__97(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[287] = 2880;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[124].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				Actions.setVelocityX(Variables.groupElementIndex, 0);
			}
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Counts a hit on the child of a multi-hit peg and returns the new count.
	 */
	private static int hitChild(BasicSprite peg) {
		int hits = 0;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = peg.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				setWatched(Variables.groupElementIndex, 1, Variables.groupElementIndex.NumProp[1] + 2880, 12);
				hits = Math.max(hits, Variables.groupElementIndex.NumProp[1]);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		return hits;
	}

	/**
	 * Final hit on the treasure peg: its coins ([286]) go to the wallet and it is destroyed.
	 */
	public static void _last_hit__98(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[108].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("coins", Variables.global_intVolatile[286]);
				_Deposit__108(Variables.groupElementIndex, Variables.global_intVolatile[286]);
			}
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A hit on the treasure peg cracks its chest (three steps); the third is the last hit.
	 */
	public static void _treasure_act__98(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (hitChild(Variables.firstSprite) >= 8640) {
			_last_hit__98(Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A hit on the armored peg breaks one of its two plates; the next hit is the last.
	 */
	public static void _armored_act__99(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (hitChild(Variables.firstSprite) >= 5760) {
			_last_hit__99(Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _last_hit__99(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball that hit the fire peg (InstProp[8]) becomes a flame ball.
	 */
	public static void _fire_act__100(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Variables.groupElementIndex.NumProp[63] = Variables.global_intVolatile[49];
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The coin peg pays one coin, times [208] when that is set, and is destroyed.
	 */
	public static void _coin_act__101(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int coins = Variables.global_intVolatile[208] > 0 ? Variables.global_intVolatile[208] : 2880;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[108].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("coins", coins);
				_Deposit__108(Variables.groupElementIndex, coins);
			}
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball that hit the double peg splits: a second ball leaves with the mirrored X speed.
	 */
	public static void _double_act__102(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite ball = Variables.firstSprite.InstProp[8].retrieveFirstSprite();
		if (ball != null && GameManager.isVisibleToLogic(ball)) {
			BasicSprite second = spawn(46, false, ball);
			customEventArgs.put("x", Indicators.getSpritePositionX(ball));
			customEventArgs.put("y", Indicators.getSpritePositionY(ball));
			customEventArgs.put("Vx", -Indicators.getSpriteVelocityX(ball));
			customEventArgs.put("Vy", Indicators.getSpriteVelocityY(ball));
			customEventArgs.put("ball_type", ball.NumProp[63]);
			customEventArgs.put("double_case", 2880L);
			_init__46(second, Indicators.getSpritePositionX(ball), Indicators.getSpritePositionY(ball),
					-Indicators.getSpriteVelocityX(ball), Indicators.getSpriteVelocityY(ball), ball.NumProp[63], 2880L);
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball that hit the shredder peg becomes a shredder ball, and the peg's blade plays its
	 * destruction (change event 13) before the peg goes.
	 */
	public static void _shredder_act__105(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Variables.groupElementIndex.NumProp[63] = Variables.global_intVolatile[51];
			}
		}
		iterator = Variables.firstSprite.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				setWatched(Variables.groupElementIndex, 0, 2880, 13);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The destroyer peg takes every peg the hitting ball is still colliding with (its InstProp[22])
	 * down with it.
	 */
	public static void _destroyer_act__106(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite ball = Variables.firstSprite.InstProp[8].retrieveFirstSprite();
		if (ball != null) {
			BasicSprite savedGroupElement = Variables.groupElementIndex;
			BasicSpriteLinkIterator iterator = ball.InstProp[22].getSpriteIterator();
			while (iterator.hasNext()) {
				Variables.groupElementIndex = iterator.next();
				if (Variables.groupElementIndex != Variables.firstSprite && GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					_destruct_real__45(Variables.groupElementIndex, 2880L, 0L);
				}
			}
			Variables.groupElementIndex = savedGroupElement;
		}
		_destruct_real__45(Variables.firstSprite, 2880L, 2880L);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 108: wallet (coins are the currency product below, balance kept in cloud[127])

	private static final String COINS_PRODUCT = "7a77324f-e858-4d41-ac36-982291230d05";

	/**
	 * Pays coins from the wallet, when the balance allows, and refreshes cloud[127].
	 */
	public static void _Charge__108(BasicSprite target, long coins) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.spendCoins((int) coins, COINS_PRODUCT);
		Variables.global_intCloud[127] = Actions.queryCoinBalance(COINS_PRODUCT);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Puts coins into the wallet and refreshes cloud[127].
	 */
	public static void _Deposit__108(BasicSprite target, long coins) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.earnCoins((int) coins, COINS_PRODUCT);
		Variables.global_intCloud[127] = Actions.queryCoinBalance(COINS_PRODUCT);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 117: ball machine lights

	/**
	 * Lights up, moved to y_pos when one is given.
	 */
	public static void _light_me__117(BasicSprite target, long y_pos) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (y_pos != 0) {
			Actions.setPositionY(Variables.firstSprite, (int) y_pos);
		}
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Lights up at y_pos after time_start and goes out duration later (timers 9 and 10); a
	 * triggered free ball keeps the free-ball score running ([181]).
	 */
	public static void _light_me_by_timer__117(BasicSprite target, long y_pos, long duration, long id, long time_start, long free_ball_triggered) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (y_pos != 0) {
			Actions.setPositionY(Variables.firstSprite, (int) y_pos);
		}
		Variables.firstSprite.NumProp[3] = (int) id;
		Actions.addTimedTask(9, Variables.firstSprite, Defines.unPrecise(time_start), false);
		Actions.addTimedTask(10, Variables.firstSprite, Defines.unPrecise(time_start + duration), false);
		if (free_ball_triggered == 2880L) {
			Variables.global_intVolatile[181] = 2880;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _unlight_me__117(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVisibility(Variables.firstSprite, false);
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 120: popups

	/**
	 * Slides the popup from where it is to below the bottom of the screen, in half a second when
	 * half_sec is 2880 and a second otherwise; it is destroyed on arrival (timer 18) unless
	 * dont_destroy is 2880.
	 */
	public static void _FROM_ACTUAL_TO_BOTTOM__120(BasicSprite target, long half_sec, long dont_destroy) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long durationMs = half_sec == 2880L ? 500L : 1000L;
		final long distance = Indicators.getCanvasHeight(BasicCanvas.Canvas) - (long) Indicators.getSpritePositionY(Variables.firstSprite);
		Actions.setVelocityY(Variables.firstSprite, (int) (distance * 1000L / durationMs));
		if (dont_destroy != 2880L) {
			Actions.addTimedTask(18, Variables.firstSprite, (int) durationMs, false);
		} else {
			Actions.addTimedTask(122, Variables.firstSprite, (int) durationMs, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Closes the popup: at once, or fading out over fade_out and then destroyed by timer 18.
	 */
	public static void _destroy_myself__120(BasicSprite target, long fade_out) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (fade_out <= 0) {
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		} else {
			Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, fade_out);
			Actions.addTimedTask(18, Variables.firstSprite, Defines.unPrecise(fade_out), false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _invert_visibility__120(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVisibility(Variables.firstSprite, !Variables.firstSprite.myPhysicalSprite.IsVisible);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 121: menu buttons (selected NumProp[76], trigger NumProp[77], done NumProp[79])

	/**
	 * The button acts once: reached other than by its own touch (the back key), it first raises
	 * its trigger (change event 4) as a touch would; then it shows its normal look and takes no
	 * further presses.
	 */
	public static void _act__121(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Indicators.getSpriteAnimationId(Variables.firstSprite) != 39) {
			setWatched(Variables.firstSprite, 77, Variables.firstSprite.NumProp[77] + 2880, 4);
		}
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
		Variables.firstSprite.NumProp[79] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball-menu button: the side menu (group 498) shows its switch-balls display.
	 */
	public static void _act_ball_menu__121(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[498].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				_show_switch_balls_display__498(Variables.groupElementIndex);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 124: bucket (expanded flag NumProp[159], children follow through timer 19)

	public static void _contract__124(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[159] = 0;
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		Actions.addTimedTask(19, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Spawns a part (the one-shot effect sprite 567, gone when its animation 9 ends) at the
	 * bucket's position, moving with its speed; part_type is kept in the part's NumProp[0].
	 */
	public static void _create_part_in_position_with_speed__124(BasicSprite target, long part_type) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite part = spawn(567, false, Variables.firstSprite);
		Actions.setPosition(part, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
		Actions.setVelocity(part, Indicators.getSpriteVelocityX(Variables.firstSprite), Indicators.getSpriteVelocityY(Variables.firstSprite));
		part.NumProp[0] = (int) part_type;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The bucket grows (the safeguard): 150 % wide, and its children follow through timer 19.
	 */
	public static void _expand__124(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[159] = 2880;
		Actions.setScale(Variables.firstSprite, 432000, 288000);
		Actions.addTimedTask(19, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Moves the bucket sideways with the given speed; a frozen bucket stays put.
	 */
	public static void _move__124(BasicSprite target, long speed) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[287] == 0) {
			Actions.setVelocityX(Variables.firstSprite, (int) speed);
			Actions.addTimedTask(19, Variables.firstSprite, 1, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 146: cannon (launch point NumProp[2]/[3], launch speed NumProp[15]/[14], angle
	// NumProp[6], aiming NumProp[7], valid touch NumProp[10]; balls in flight in InstProp[1],
	// aiming balls in InstProp[9])

	/**
	 * A touch aims only below the launch point.
	 */
	public static void _check_if_touch_is_valid__146(BasicSprite target, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[10] = ty > Variables.firstSprite.NumProp[3] ? 2880 : 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The aim counts as stable ([81]) once the finger has rested for half a second: every move
	 * restarts timer 27.
	 */
	public static void _check_touch_stability__146(BasicSprite target, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[81] = 0;
		Actions.addTimedTask(27, Variables.firstSprite, 500, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Places the trajectory dots (group 191, index in NumProp[0]) along the launch path: dot k sits
	 * where the ball is after k tenths of a second.
	 */
	public static void _correct_trajectory_dots__146(BasicSprite target, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[191].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				// t in fixed-point seconds: dot 1 is at 0.1 s.
				final long t = (long) Variables.groupElementIndex.NumProp[0] / 10L;
				Actions.setPosition(Variables.groupElementIndex,
						(int) (Variables.firstSprite.NumProp[2] + (long) Variables.firstSprite.NumProp[15] * t / 2880L),
						(int) (Variables.firstSprite.NumProp[3] + (long) Variables.firstSprite.NumProp[14] * t / 2880L
								+ (long) Variables.global_intVolatile[34] * t / 2880L * t / 5760L));
				Actions.setVisibility(Variables.groupElementIndex, true);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Creates the trajectory dots (type 191, numbered from 1) and places them.
	 */
	public static void _create_trajectory_dots__146(BasicSprite target, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[80] = 0;
		for (int i = 0; i < 10; i++) {
			Variables.global_intVolatile[80] = Variables.global_intVolatile[80] + 2880;
			BasicSprite dot = spawn(191, false, Variables.firstSprite);
			dot.NumProp[0] = Variables.global_intVolatile[80];
			Actions.setPositionZ(myManager, dot, Variables.global_intVolatile[77], false);
		}
		_correct_trajectory_dots__146(Variables.firstSprite, tx, ty);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The light show of a launch (timer 28, which ends in timer 29).
	 */
	public static void _launch_ball_lights__146(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.addTimedTask(28, Variables.firstSprite, 1, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Prepares the launcher for the next ball, when none is being prepared or when forced: the aim
	 * is reset and the chosen ball type ([79], or a regular ball) becomes the next one ([289]).
	 */
	public static void _launch_init__146(BasicSprite target, long force_reinitialization) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[85] == 0 || force_reinitialization == Variables.global_intVolatile[156]) {
			Variables.firstSprite.NumProp[7] = 0;
			Variables.global_intVolatile[35] = 0;
			Variables.global_intVolatile[289] = Variables.global_intVolatile[79] != 0 ? Variables.global_intVolatile[79] : Variables.global_intVolatile[83];
			Variables.global_intVolatile[85] = 0;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _rotate_cannon__146(BasicSprite target, long angle, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAngle(Variables.firstSprite, (int) angle);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Puts the coefficients of the flight curve y = a·s² + b·s + c, s = x / [43], into NumProp[0],
	 * NumProp[1] and NumProp[8] of the aiming balls (or, for a bouncing ball, of the balls in
	 * flight, from where they are now), the curve the ball frame rule follows.
	 */
	public static void _set_abc__146(BasicSprite target, long bouncing_ball) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final double factor = Variables.global_intVolatile[43];
		final double gravity = Variables.global_intVolatile[34];
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = (bouncing_ball == 2880L ? Variables.firstSprite.InstProp[1] : Variables.firstSprite.InstProp[9]).getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				final BasicSprite ball = Variables.groupElementIndex;
				final double x0 = bouncing_ball == 2880L ? Indicators.getSpritePositionX(ball) : Variables.firstSprite.NumProp[2];
				final double y0 = bouncing_ball == 2880L ? Indicators.getSpritePositionY(ball) : Variables.firstSprite.NumProp[3];
				final double vx = bouncing_ball == 2880L ? Indicators.getSpriteVelocityX(ball) : Variables.firstSprite.NumProp[15];
				final double vy = bouncing_ball == 2880L ? Indicators.getSpriteVelocityY(ball) : Variables.firstSprite.NumProp[14];
				if (vx != 0) {
					final double a = gravity / (2.0 * vx * vx);
					ball.NumProp[0] = (int) (a * factor * factor);
					ball.NumProp[1] = (int) ((vy / vx - 2.0 * a * x0) * factor);
					ball.NumProp[8] = (int) (y0 - vy / vx * x0 + a * x0 * x0);
				}
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The launch speed points from the launch point at the touch, with the ball speed [33] as its
	 * length.
	 */
	public static void _set_speed_properties__146(BasicSprite target, long tx, long ty) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long dx = tx - Variables.firstSprite.NumProp[2];
		final long dy = ty - Variables.firstSprite.NumProp[3];
		final long length = SuperMath.lsqrt(dx * dx + dy * dy);
		if (length > 0) {
			Variables.firstSprite.NumProp[15] = (int) (Variables.global_intVolatile[33] * dx / length);
			Variables.firstSprite.NumProp[14] = (int) (Variables.global_intVolatile[33] * dy / length);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Fires a ball (type 46) from the launch point with the launch speed, when a shot is allowed
	 * and balls are left. NumProp[7] stays set after a shot, so the caller clears the aim.
	 */
	public static void _shoot__146(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[36] == 2880 && Variables.global_intVolatile[87] > 0) {
			BasicSprite ball = spawn(46, false, Variables.firstSprite);
			Variables.firstSprite.InstProp[1].addSprite(ball);
			customEventArgs.put("x", Variables.firstSprite.NumProp[2]);
			customEventArgs.put("y", Variables.firstSprite.NumProp[3]);
			customEventArgs.put("Vx", Variables.firstSprite.NumProp[15]);
			customEventArgs.put("Vy", Variables.firstSprite.NumProp[14]);
			customEventArgs.put("ball_type", Variables.global_intVolatile[289]);
			customEventArgs.put("double_case", 0L);
			_init__46(ball, Variables.firstSprite.NumProp[2], Variables.firstSprite.NumProp[3],
					Variables.firstSprite.NumProp[15], Variables.firstSprite.NumProp[14], Variables.global_intVolatile[289], 0L);
			Variables.global_intVolatile[87] = Variables.global_intVolatile[87] - 2880;
			Variables.global_intVolatile[36] = 0;
			Variables.global_intVolatile[86] = 2880;
			Variables.global_intVolatile[235] = Variables.global_intVolatile[289];
			Variables.global_intVolatile[79] = 0;
			_launch_ball_lights__146(Variables.firstSprite);
		} else {
			Variables.firstSprite.NumProp[7] = 0;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * After a ball is gone, the last ball left gets a warning hint (type 453) next to the cannon.
	 */
	public static void _show_warning_if_needed__146(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[87] == 2880 && countVisible(453) == 0) {
			BasicSprite warning = spawn(453, false, Variables.firstSprite);
			Actions.setPosition(warning, Variables.firstSprite.NumProp[2], Variables.firstSprite.NumProp[3]);
			Actions.setPositionZ(myManager, warning, Variables.global_intVolatile[89], false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The launch lights are done: the machine lights (group 118) go out unless the free-ball
	 * score is running.
	 */
	public static void _wow_lights_finished__146(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[181] == 0) {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[118].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_unlight_me__117(Variables.groupElementIndex);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 160: score

	/**
	 * Adds score points to the level: a hit counts as a peg hit, a special score goes to its own
	 * counter (flame [123], free ball [125]), a gold ball doubles it, and a popup (label 258) shows
	 * the points at x, y when a place is given.
	 */
	public static void _add_score__160(BasicSprite target, long x, long y, long hit, long special, long score, long gold_ball) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		long points = gold_ball == 2880L ? score * 2 : score;
		if (Variables.global_intVolatile[180] > 0) {
			points = points * Variables.global_intVolatile[180] / 2880L;
		}
		if (hit == 2880L) {
			Variables.global_intVolatile[120] = Variables.global_intVolatile[120] + 2880;
			Variables.global_intVolatile[53] = (int) (Variables.global_intVolatile[53] + points);
		}
		if (special != 0 && special == Variables.global_intVolatile[49]) {
			Variables.global_intVolatile[123] = (int) (Variables.global_intVolatile[123] + points);
		} else if (special != 0) {
			Variables.global_intVolatile[125] = (int) (Variables.global_intVolatile[125] + points);
		}
		Variables.global_intVolatile[185] = (int) (Variables.global_intVolatile[185] + points);
		Variables.global_intVolatile[127] = (int) (Variables.global_intVolatile[127] + points);
		if (x != 0 || y != 0) {
			BasicSprite popup = spawn(258, true, Variables.firstSprite);
			Actions.setPosition(popup, (int) x, (int) y);
			Actions.setPositionZ(myManager, popup, Variables.global_intVolatile[95], false);
			showNumber(popup, points);
			Actions.setVelocityY(popup, -86400);
			Actions.addTimedTask(36, popup, 1000, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level total: the peg points plus the far-shot, flame and bonus points.
	 */
	public static void _calculate_total_score__160(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[127] = Variables.global_intVolatile[53] + Variables.global_intVolatile[122]
				+ Variables.global_intVolatile[123] + Variables.global_intVolatile[125];
		if (Variables.global_intVolatile[127] < Variables.global_intVolatile[185]) {
			Variables.global_intVolatile[127] = Variables.global_intVolatile[185];
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Keeps the level's results as the last SWEEP game (cloud 142..149).
	 */
	public static void _update_total_game_score_for_SWEEP__160(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[142] = Variables.global_intVolatile[87];
		Variables.global_intCloud[143] = Variables.global_intVolatile[127];
		Variables.global_intCloud[144] = Variables.global_intVolatile[123];
		Variables.global_intCloud[145] = Variables.global_intVolatile[122];
		Variables.global_intCloud[146] = Variables.global_intVolatile[121];
		Variables.global_intCloud[147] = Variables.global_intVolatile[120];
		Variables.global_intCloud[148] = Variables.global_intVolatile[53];
		Variables.global_intCloud[149] = Variables.global_intVolatile[125];
		Variables.global_intCloud[152] = Variables.global_intCloud[152] + 2880;
		Variables.global_intCloud[117] = Variables.global_intCloud[117] + 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Keeps the level's results as the last VOYAGE game (cloud 135..141 and 150).
	 */
	public static void _update_total_game_score_for_VOYAGE__160(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[135] = Variables.global_intVolatile[87];
		Variables.global_intCloud[136] = Variables.global_intVolatile[127];
		Variables.global_intCloud[137] = Variables.global_intVolatile[123];
		Variables.global_intCloud[138] = Variables.global_intVolatile[122];
		Variables.global_intCloud[139] = Variables.global_intVolatile[121];
		Variables.global_intCloud[140] = Variables.global_intVolatile[120];
		Variables.global_intCloud[141] = Variables.global_intVolatile[53];
		Variables.global_intCloud[150] = Variables.global_intVolatile[125];
		Variables.global_intCloud[151] = Variables.global_intCloud[151] + 2880;
		Variables.global_intCloud[115] = Variables.global_intCloud[115] + 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 184 .. 204

	/**
	 * Plays the switch animation once; its end (46) returns to the normal look.
	 */
	public static void _start_switch_ball_animation__184(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 46, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A trajectory dot touched a peg: the dots beyond it are hidden.
	 */
	public static void _inv_me__191(BasicSprite target, long id) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[0] > id) {
			Actions.setVisibility(Variables.firstSprite, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Falls down under gravity.
	 */
	public static void _go_down__192(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAccelerationY(Variables.firstSprite, Variables.global_intVolatile[34] != 0 ? Variables.global_intVolatile[34] : 2880000);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The pause button: the in-game dialog opens on the dialog manager (group 213).
	 */
	public static void _act__195(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[207] == 0) {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[213].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_dialog_in_main_menu__213(Variables.groupElementIndex);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Shows the message of the next ball's type ([289], kept in NumProp[0]) after the delay (timer
	 * 45); it fades out over two seconds.
	 */
	public static void _ball_type_message__203(BasicSprite target, long delay) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (delay > 0) {
			Actions.addTimedTask(45, Variables.firstSprite, Defines.unPrecise(delay), false);
		} else {
			Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[289];
			Actions.setVisibility(Variables.firstSprite, true);
			Actions.setTintColor(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400);
			Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 5760000L);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The ball counter shows the balls left ([87]).
	 */
	public static void _display_n_balls__204(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		showNumber(Variables.firstSprite, Variables.global_intVolatile[87]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The counter takes the balls left into its NumProp[0] once the added ball has arrived, and
	 * shows it.
	 */
	public static void _update_val_from_property__204(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[87];
		showNumber(Variables.firstSprite, Variables.firstSprite.NumProp[0]);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 211: level data ([88] is the level, [116] the mode: 0 VOYAGE, 2880 SWEEP)

	/**
	 * The properties every level has from its number and mode: the mode, and the level kept in the
	 * level sprite's NumProp[0].
	 */
	private static void levelProperties(int level, int mode) {
		Variables.global_intVolatile[116] = mode;
		Variables.firstSprite.NumProp[0] = level;
	}

	/**
	 * Sets the properties of the current VOYAGE level; levels 44 to 50 go through
	 * SubFunctions_1.__partialMethod14.
	 */
	public static void _properties_voyage__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[88] < 126720) {
			levelProperties(Variables.global_intVolatile[88], 0);
		} else {
			SubFunctions_1.__partialMethod14();
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Sets the properties of the current SWEEP level; levels 44 to 50 go through
	 * SubFunctions_1.__partialMethod13.
	 */
	public static void _properties_sweep__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[88] < 126720) {
			levelProperties(Variables.global_intVolatile[88], 2880);
		} else {
			SubFunctions_1.__partialMethod13();
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv44__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(126720, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv45__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(129600, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv46__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(132480, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv47__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(135360, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv48__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(138240, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv49__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(141120, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_sweep_lv50__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(144000, 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv44__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(126720, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv45__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(129600, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv46__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(132480, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv47__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(135360, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv48__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(138240, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv49__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(141120, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _properties_voyage_lv50__211(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		levelProperties(144000, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 212: message boxes

	/**
	 * The level's name in the box's two text slots: levels 1 to 28 here, 29 to 50 through
	 * SubFunctions_1.__partialMethod12, which keeps the same two strings per level.
	 */
	public static void _level_name_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int level = Defines.unPrecise(Variables.global_intVolatile[88]);
		if (level >= 1 && level <= 28 && Variables.firstSprite.myCanvasManager != null) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[30 + 2 * level]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[31 + 2 * level]), false);
		} else if (Variables.firstSprite.myCanvasManager != null) {
			SubFunctions_1.__partialMethod12();
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The bonus level is announced with the level's name; the box closes itself (timer 48) and
	 * holds the in-game dialog back meanwhile ([309]).
	 */
	public static void _bonus_lvl_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[309] = Variables.global_intVolatile[156];
		_level_name_layout__212(Variables.firstSprite);
		Actions.setPositionZ(myManager, Variables.firstSprite, Variables.global_intVolatile[93], false);
		Actions.addTimedTask(48, Variables.firstSprite, 3000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The games catalogue box, shown until it is confirmed.
	 */
	public static void _game_catalog_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPositionZ(myManager, Variables.firstSprite, Variables.global_intVolatile[93], false);
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("EarnCoins/GameCatalog"));
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The box is confirmed (V): it closes with the dialog holding it, and whatever it held back is
	 * released: the game is unfrozen if it paused it, the bonus message and tutorial flags are
	 * cleared.
	 */
	public static void _on_v__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (!Variables.firstSprite.isOnRemovalList) {
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[554].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite dialog = iterator.next();
				if (dialog.InstProp[1].retrieveFirstSprite() == Variables.firstSprite) {
					Actions.destroySpriteDrawing(myManager, dialog, true);
				}
			}
			if (Variables.global_intVolatile[207] == 2880) {
				Actions.freezeAll(false);
				Variables.global_intVolatile[207] = 0;
			}
			Variables.global_intVolatile[309] = Variables.global_intVolatile[157];
			Variables.global_intCloud[120] = 0;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The box becomes a black box at x, y that fades in to alpha over fade_in_duration; with a
	 * delay the arguments wait in NumProp[4..7] for timer 49.
	 */
	public static void _replace_with_black_box_layout__212(BasicSprite target, long x, long y, long alpha, long fade_in_duration, long delay) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (delay > 0) {
			Variables.firstSprite.NumProp[4] = (int) x;
			Variables.firstSprite.NumProp[5] = (int) y;
			Variables.firstSprite.NumProp[6] = (int) alpha;
			Variables.firstSprite.NumProp[7] = (int) fade_in_duration;
			Actions.addTimedTask(49, Variables.firstSprite, Defines.unPrecise(delay), false);
		} else {
			Actions.setPosition(Variables.firstSprite, (int) x, (int) y);
			Actions.setTintColor(Variables.firstSprite, 0, 0, 0, 0);
			Actions.setTint(Variables.firstSprite, 0, 0, 0, (int) alpha, true, fade_in_duration);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The first level's aiming hint; it closes itself after three seconds (timer 48).
	 */
	public static void _touch_to_aim_tut_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPositionZ(myManager, Variables.firstSprite, Variables.global_intVolatile[93], false);
		Actions.addTimedTask(48, Variables.firstSprite, 3000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The incentivised video was skipped, so no coins: a note that closes itself (timer 48).
	 */
	public static void _video_skipped_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPositionZ(myManager, Variables.firstSprite, Variables.global_intVolatile[93], false);
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("IncentivizedVideo/Skipped"));
		Actions.addTimedTask(48, Variables.firstSprite, 3000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level-complete table of the box (origin NumProp[25]/[26], row NumProp[30], level total
	 * NumProp[14]): the labels of SubFunctions_1.__partialMethod11 and the score breakdown.
	 */
	public static void _level_complete_layout__212(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[25] = Indicators.getSpritePositionX(Variables.firstSprite);
		Variables.firstSprite.NumProp[26] = Indicators.getSpritePositionY(Variables.firstSprite);
		Variables.firstSprite.NumProp[30] = 0;
		Variables.firstSprite.NumProp[14] = Variables.global_intVolatile[127];
		SubFunctions_1.__partialMethod11();
		Variables.firstSprite.NumProp[30] = 5760;
		_score_breakdown__212(Variables.firstSprite, Variables.global_intVolatile[87], Variables.global_intVolatile[123],
				Variables.global_intVolatile[127], Variables.global_intVolatile[122], Variables.global_intVolatile[121],
				Variables.global_intVolatile[120], Variables.global_intVolatile[53], Variables.global_intVolatile[125]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The score breakdown row of the level-complete table; SubFunctions_1.__partialMethod10 adds
	 * its labels, the shots left among them.
	 */
	public static void _score_breakdown__212(BasicSprite target, long shoots_left, long flame_ball_points, long total_score, long far_shot_score, long n_far_shot, long pegs_hit, long pegs_hit_score, long bonus_mode_score) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		SubFunctions_1.__partialMethod10(shoots_left, flame_ball_points, total_score, far_shot_score, n_far_shot, pegs_hit, pegs_hit_score, bonus_mode_score);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 213: dialog manager

	/**
	 * Shows the number in the box's text slots.
	 */
	private static BasicSprite openNumberBox(BasicSprite father, long valueP) {
		BasicSprite box = openMessageBox(father);
		Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
		showNumber(box, valueP);
		return box;
	}

	/**
	 * Opens a tutorial hint box that closes itself after three seconds (timer 48).
	 */
	private static void openHintBox(BasicSprite father) {
		BasicSprite box = openMessageBox(father);
		Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
		Actions.addTimedTask(48, box, 3000, false);
	}

	/**
	 * Stars earned by the level score [127] against the thresholds [165..167], in fixed point.
	 */
	private static int levelStars() {
		int stars = 0;
		for (int i = 165; i <= 167; i++) {
			if (Variables.global_intVolatile[i] > 0 && Variables.global_intVolatile[127] >= Variables.global_intVolatile[i]) {
				stars += 2880;
			}
		}
		return stars;
	}

	/**
	 * Back key on the add-balls dialog: it closes.
	 */
	public static void _cancel_add_balls__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[438].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				_close__438(Variables.groupElementIndex);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Back key on the change-ball dialog (type 250): it closes and the ball stays as it was.
	 */
	public static void _cancel_update_changed_ball__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[250].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Opens the store (type 282), remembering where it was opened from (src) for the analytics.
	 */
	public static void _create_kiosk__213(BasicSprite target, long src) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[229] == 0) {
			Variables.global_intVolatile[229] = 2880;
			Variables.global_intVolatile[212] = (int) src;
			Variables.global_intVolatile[303] = (int) src;
			Variables.global_intVolatile[190] = Variables.global_intVolatile[190] + 2880;
			BasicSprite store = spawn(282, false, Variables.firstSprite);
			store.NumProp[6] = Variables.global_intVolatile[190];
			Actions.setPositionZ(myManager, store, Variables.global_intVolatile[129], false);
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Store/Open/Src").appendPrecised((int) src));
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The stars of the level ([171]) from its score.
	 */
	public static void _create_stars__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[171] = levelStars();
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Opens the change-ball dialog (type 250) for the given ball; only one at a time ([221]).
	 */
	public static void _dialog_change_ball__213(BasicSprite target, long ball_id, long ball_type) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[221] == 0) {
			Variables.global_intVolatile[221] = 2880;
			BasicSprite dialog = spawn(250, false, Variables.firstSprite);
			dialog.NumProp[0] = (int) ball_id;
			dialog.NumProp[1] = (int) ball_type;
			Actions.setPositionZ(myManager, dialog, Variables.global_intVolatile[93], false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The purchase congratulation: a box with the quantity bought; the surprise flags add their
	 * specials to the player's stock. Item 12 also gets its texts through
	 * SubFunctions_1.__partialMethod9.
	 */
	public static void _dialog_congratulation__213(BasicSprite target, long id, long cat, long quantity, long surprise_flame, long surprise_shredder, long surprise_multi, long surprise_case) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openNumberBox(Variables.firstSprite, quantity);
		Variables.global_intCloud[1] = (int) (Variables.global_intCloud[1] + surprise_flame);
		Variables.global_intCloud[2] = (int) (Variables.global_intCloud[2] + surprise_shredder);
		Variables.global_intCloud[3] = (int) (Variables.global_intCloud[3] + surprise_multi);
		Variables.global_intVolatile[147] = (int) surprise_case;
		SubFunctions_1.__partialMethod9(id);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The in-game dialog: the game pauses ([207]) behind a message box, which alone keeps running
	 * until it is confirmed.
	 */
	public static void _dialog_in_main_menu__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[207] == 0) {
			BasicSprite box = openMessageBox(Variables.firstSprite);
			Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
			Variables.global_intVolatile[207] = 2880;
			// The box and the dialog holding it keep running, so the back key can close them.
			myManager.excludeFromFreeze(box);
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[554].linkIterator();
			while (iterator.hasNext()) {
				myManager.excludeFromFreeze(iterator.next());
			}
			Actions.freezeAll(true);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level-complete dialog, after the delay (timer 51): a box with the level's table.
	 */
	public static void _dialog_level_complete__213(BasicSprite target, long delay) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (delay > 0) {
			Actions.addTimedTask(51, Variables.firstSprite, Defines.unPrecise(delay), false);
		} else {
			BasicSprite box = openMessageBox(Variables.firstSprite);
			Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
			_level_complete_layout__212(box);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level-failed dialog: a box with the level's score.
	 */
	public static void _dialog_level_failed__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openNumberBox(Variables.firstSprite, Variables.global_intVolatile[127]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The stars dialog: the level's stars are worked out and shown.
	 */
	public static void _dialog_stars__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		_create_stars__213(Variables.firstSprite);
		openNumberBox(Variables.firstSprite, Variables.global_intVolatile[171]);
		if (Variables.global_intVolatile[171] == 8640) {
			Variables.global_intCloud[118] = Variables.global_intCloud[118] + 2880;
		}
		Variables.global_intCloud[113] = Variables.global_intCloud[113] + Variables.global_intVolatile[171];
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * SWEEP has been unlocked: a note that closes itself.
	 */
	public static void _dialog_sweep_unlocked_msg__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openHintBox(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The chosen special ball is not owned: a note that closes itself.
	 */
	public static void _dialog_you_dont_have_this_ball_2__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openHintBox(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The first safeguard hint, shown once (cloud[122]) as a box centred above x, y.
	 */
	public static void _tutorial_first_safeguard__213(BasicSprite target, long x, long y) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[122] = 2880;
		BasicSprite box = openMessageBox(Variables.firstSprite);
		Actions.setPosition(box, (int) (x - 2880L * Indicators.getSpriteWidth(box) / 5760L), (int) (y - Indicators.getSpriteHeight(box)));
		Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
		Actions.addTimedTask(48, box, 3000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The flame ball hint, shown once (persistent[0]).
	 */
	public static void _tutorial_flame_ball__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intPersistent[0] == 0) {
			Variables.global_intPersistent[0] = 2880;
			openHintBox(Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The last-ball hint, shown once (cloud[190]).
	 */
	public static void _tutorial_last_ball__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intCloud[190] == 0) {
			Variables.global_intCloud[190] = 2880;
			openHintBox(Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The switch-ball hint, shown once (cloud[191]).
	 */
	public static void _tutorial_switch_ball__213(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intCloud[191] == 0) {
			Variables.global_intCloud[191] = 2880;
			openHintBox(Variables.firstSprite);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The two coin counters of the level-complete dialog (group 292) show the sums being
	 * transferred.
	 */
	public static void _upd_coins_counters_in_lvl_complete_dlg__213(BasicSprite target, long sum_1, long sum_2) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		int i = 0;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[292].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("n", i == 0 ? sum_1 : sum_2);
				_set__292(Variables.groupElementIndex, i == 0 ? sum_1 : sum_2);
				i++;
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The add-balls dialog (group 438) shows how many extra balls were picked.
	 */
	public static void _update_n_ball_texts__213(BasicSprite target, long n_extra_balls) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[196] = (int) n_extra_balls;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[438].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				showNumber(Variables.groupElementIndex, n_extra_balls);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The chosen ball type becomes the selected one ([226]) and the ball type controllers (group
	 * 184) play their switch animation.
	 */
	public static void _update_selected_ball_animation__213(BasicSprite target, long ball_type) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[226] = (int) ball_type;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[184].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				_start_switch_ball_animation__184(Variables.groupElementIndex);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 224 .. 292

	/**
	 * The special balls bought for the level and not used (LV_USER_* [193..195]) go back to the
	 * player's stock (cloud 1..3); the extra balls [196] only when the level failed.
	 */
	public static void _return_user_unused_balls__224(BasicSprite target, long level_failed) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[2] = Variables.global_intCloud[2] + Variables.global_intVolatile[193];
		Variables.global_intCloud[1] = Variables.global_intCloud[1] + Variables.global_intVolatile[194];
		Variables.global_intCloud[3] = Variables.global_intCloud[3] + Variables.global_intVolatile[195];
		Variables.global_intVolatile[193] = 0;
		Variables.global_intVolatile[194] = 0;
		Variables.global_intVolatile[195] = 0;
		if (level_failed == 2880L) {
			Variables.global_intCloud[4] = Variables.global_intCloud[4] + Variables.global_intVolatile[196];
			Variables.global_intVolatile[196] = 0;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A popup that held a back-key turn ([190]) goes: its turn is given back once.
	 */
	public static void _decrase_back_button_turn__259(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[0] > 0 && Variables.firstSprite.NumProp[1] == 0) {
			Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
			Variables.firstSprite.NumProp[1] = 2880;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A store category tab (its category in NumProp[0]) was pressed: it becomes the store's
	 * category ([209]) and every tab shows whether it is the one.
	 */
	public static void _Act__280(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[209] = Variables.firstSprite.NumProp[0];
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[280].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("cat", Variables.global_intVolatile[209]);
				_set_category_selected__280(Variables.groupElementIndex, Variables.global_intVolatile[209]);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _set_category_selected__280(BasicSprite target, long cat) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, Variables.firstSprite.NumProp[0] == cat ? 42 : 2);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Reports a store event with the player's state, as the store's other page views do.
	 */
	private static void reportStore(String event) {
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append(event)
				.append("/Store/Src").appendPrecised(Variables.global_intVolatile[212])
				.append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5])
				.append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88])
				.append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62])
				.append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203])
				.append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
	}

	public static void _cancel_bucks_analytics__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		reportStore("NoMoreBucks/Cancel");
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _cancel_coins_analytics__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		reportStore("NoMoreCoins/Cancel");
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The store closes (its destroy rules give back the back-key turn and clear [229]).
	 */
	public static void _close__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _no_action_analytics__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		reportStore("NoAction");
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _purchase_analytics__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		reportStore("Purchase/Result" + Defines.unPrecise(Variables.firstSprite.NumProp[35]));
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The store's items (group 428) stop scrolling.
	 */
	public static void _stop_items_transition__282(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[428].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				Actions.setVelocityX(Variables.groupElementIndex, 0);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The counter shows n.
	 */
	public static void _set__292(BasicSprite target, long n) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) n;
		showNumber(Variables.firstSprite, n);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 339: purchase listener (result in NumProp[35], settled by timer 64)

	public static void _already_purchased__339(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[35] = Variables.global_intVolatile[146];
		Actions.addTimedTask(64, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _cancelled__339(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[35] = Variables.global_intVolatile[145];
		Actions.addTimedTask(64, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _failed__339(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[35] = Variables.global_intVolatile[144];
		Actions.addTimedTask(64, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The purchase went through: timer 64 grants the product; the paying player is counted.
	 */
	public static void _success__339(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[35] = Variables.global_intVolatile[143];
		Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
		Actions.addTimedTask(64, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 358 .. 379

	public static void _increase_mega_score_hits__358(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[112] = Variables.global_intCloud[112] + 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The tutorial goes on with the given step (cloud[120]) in a hint box.
	 */
	public static void _show_next_tutorial__371(BasicSprite target, long turn) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intCloud[120] = (int) turn;
		BasicSprite box = openMessageBox(Variables.firstSprite);
		Actions.setPositionZ(myManager, box, Variables.global_intVolatile[93], false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The background music (sound 10 of the music category) loops.
	 */
	public static void _background_music__379(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (!Actions.isSound(10, 1, true)) {
			Actions.playSoundAction(10, 0, 1, true);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level ended badly: the background music stops.
	 */
	public static void _level_failed__379(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.stopSound(10, 0, 1);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level was won: the background music stops.
	 */
	public static void _level_win__379(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.stopSound(10, 0, 1);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 413: count display (target NumProp[0], duration NumProp[1], step NumProp[2])

	public static void _init_in_get_ready_tutorial_lvl2__413(BasicSprite target, long total_sum, long max_time, long time_step) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) total_sum;
		Variables.firstSprite.NumProp[1] = (int) max_time;
		Variables.firstSprite.NumProp[2] = (int) time_step;
		showNumber(Variables.firstSprite, total_sum);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _init_in_lvl_complete_dlg__413(BasicSprite target, long total_sum, long max_time, long time_step) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) total_sum;
		Variables.firstSprite.NumProp[1] = (int) max_time;
		Variables.firstSprite.NumProp[2] = (int) time_step;
		if (Variables.fatherSprite != null) {
			Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
		}
		showNumber(Variables.firstSprite, total_sum);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 415 .. 421: ball selector (item id NumProp[6], type NumProp[11]; the selector keeps
	// the count in NumProp[8], direction NumProp[28], speed factor NumProp[25], current id
	// NumProp[36]; slots of [105] from [106], limits [236]/[237])

	/**
	 * The item with the given id that passed the right limit is hidden, counted in [108].
	 */
	public static void _check_right_edge_position__415(BasicSprite target, long id) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[6] == id && Indicators.getSpritePositionX(Variables.firstSprite) > Variables.global_intVolatile[236]
				&& Variables.firstSprite.myPhysicalSprite.IsVisible) {
			Actions.setVisibility(Variables.firstSprite, false);
			Variables.global_intVolatile[108] = Variables.global_intVolatile[108] + 2880;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The item grows to 120 %: at once when now is 2880, otherwise gradually.
	 */
	public static void _enlarge_me__415(BasicSprite target, long now) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (now == 2880L) {
			Actions.setScaleSpeed(Variables.firstSprite, 0, 0);
			Actions.setScale(Variables.firstSprite, 345600, 345600);
		} else {
			Actions.setScaleSpeed(Variables.firstSprite, 2880, 2880);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The item moves one slot in a quarter second, left when left is 2880.
	 */
	public static void _move__415(BasicSprite target, long left) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int speed = Variables.global_intVolatile[105] * 4;
		Actions.setVelocityX(Variables.firstSprite, left == 2880L ? -speed : speed);
		Actions.setScale(Variables.firstSprite, 288000, 288000);
		Variables.global_intVolatile[110] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The item under the selector frame becomes the selected ball ([112] id, [226] type).
	 */
	public static void _set_as_the_choosen_one__415(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[112] = Variables.firstSprite.NumProp[6];
		Variables.global_intVolatile[226] = Variables.firstSprite.NumProp[11];
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Follows the selector's new direction: [3] moves left, [1] right, anything else stops.
	 */
	public static void _upd_on_change_direction__415(BasicSprite target, long dir) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (dir == Variables.global_intVolatile[3]) {
			_move__415(Variables.firstSprite, 2880L);
		} else if (dir == Variables.global_intVolatile[1]) {
			_move__415(Variables.firstSprite, 0L);
		} else {
			Actions.setVelocityX(Variables.firstSprite, 0);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Buys one more ball for the level at the price: paid from the wallet when it holds enough,
	 * otherwise the store opens.
	 */
	public static void _add_new_ball__416(BasicSprite target, long price) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (price <= Variables.global_intCloud[127]) {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[108].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					customEventArgs.put("coins", price);
					_Charge__108(Variables.groupElementIndex, price);
				}
			}
			Variables.global_intVolatile[87] = Variables.global_intVolatile[87] + 2880;
			Variables.global_intVolatile[196] = Variables.global_intVolatile[196] + 2880;
			setWatched(Variables.firstSprite, 8, Variables.firstSprite.NumProp[8] + 2880, 27);
			iterator = GameManager.groupsArray[204].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_display_n_balls__204(Variables.groupElementIndex);
				}
			}
		} else {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[213].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					customEventArgs.put("src", Variables.global_intVolatile[293]);
					_create_kiosk__213(Variables.groupElementIndex, Variables.global_intVolatile[293]);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Once the tail is upgraded (the current item's type is not the regular ball), the selection
	 * boxes (group 428) are hidden.
	 */
	public static void _hide_selection_boxes_if_tail_is_upgraded__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[226] != Variables.global_intVolatile[83]) {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[428].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					_hide__428(Variables.groupElementIndex);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Scrolls left: the direction becomes [3] (change event 26).
	 */
	public static void _on_left__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		setWatched(Variables.firstSprite, 28, Variables.global_intVolatile[3], 26);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Scrolls right: the direction becomes [1] (change event 26).
	 */
	public static void _on_right__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		setWatched(Variables.firstSprite, 28, Variables.global_intVolatile[1], 26);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The selected item shows its transformation by growing at once.
	 */
	public static void _on_transformation__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[415].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite) && sprite.NumProp[6] == Variables.firstSprite.NumProp[36]) {
				Variables.groupElementIndex = sprite;
				customEventArgs.put("now", 2880L);
				_enlarge_me__415(Variables.groupElementIndex, 2880L);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The sale starts ([295]); with set_original_value the items' prices (NumProp[2] of group 422)
	 * are first kept as their original ones in NumProp[3].
	 */
	public static void _start_sale_explosion_sequence__416(BasicSprite target, long set_original_value) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[295] = 2880;
		if (set_original_value == 2880L) {
			BasicSpriteLinkIterator iterator = GameManager.groupsArray[422].linkIterator();
			while (iterator.hasNext()) {
				BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					Variables.groupElementIndex.NumProp[3] = Variables.groupElementIndex.NumProp[2];
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * All items stop moving.
	 */
	public static void _stop_balls__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[415].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				Actions.setVelocityX(Variables.groupElementIndex, 0);
			}
		}
		Variables.global_intVolatile[110] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The selector itself stops.
	 */
	public static void _stop_netto__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVelocityX(Variables.firstSprite, 0);
		Variables.global_intVolatile[110] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The arrow buttons (group 520) are enabled only where there is an item to scroll to: left
	 * (NumProp[6], event 5) after the first, right (NumProp[3], event 6) before the last.
	 */
	public static void _upd_move_buttons__416(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int left = Variables.firstSprite.NumProp[36] > 0 ? 2880 : 0;
		final int right = Variables.firstSprite.NumProp[36] < Variables.firstSprite.NumProp[8] - 2880 ? 2880 : 0;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[520].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				setWatched(Variables.groupElementIndex, 6, left, 5);
				setWatched(Variables.groupElementIndex, 3, right, 6);
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The centre item (the current id) becomes the given ball type (change event 28).
	 */
	public static void _upgrade_central_ball__416(BasicSprite target, long type) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[415].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite) && sprite.NumProp[6] == Variables.firstSprite.NumProp[36]) {
				Variables.groupElementIndex = sprite;
				setWatched(Variables.groupElementIndex, 11, (int) type, 28);
			}
		}
		Variables.global_intVolatile[79] = (int) type;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The frame snaps onto the nearest slot.
	 */
	public static void _correct_pos__420(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long slot = Variables.global_intVolatile[105];
		if (slot > 0) {
			final long offset = (long) Indicators.getSpritePositionX(Variables.firstSprite) - Variables.global_intVolatile[106];
			Actions.setPositionX(Variables.firstSprite, (int) (Variables.global_intVolatile[106] + (offset + slot / 2) / slot * slot));
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The frame moves one slot in a quarter second, left when left is 2880; NumProp[7] marks it
	 * moving until timer 89 snaps it.
	 */
	public static void _move__420(BasicSprite target, long left) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int speed = Variables.global_intVolatile[105] * 4;
		Variables.firstSprite.NumProp[7] = 2880;
		Actions.setVelocityX(Variables.firstSprite, left == 2880L ? -speed : speed);
		Actions.addTimedTask(89, Variables.firstSprite, 250, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _stop__420(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVelocityX(Variables.firstSprite, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The page indicator shows "current / n" (the index counted from one).
	 */
	public static void _set__421(BasicSprite target, long n, long current_index) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.myCanvasManager != null) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(current_index) + 1).append("/").append(Defines.unPrecise(n)), true);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 425 .. 437: counters and store items

	/**
	 * The coin counter counts its shown value (NumProp[0]) on by ds.
	 */
	public static void _inc_displayed_value__425(BasicSprite target, long ds) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) (Variables.firstSprite.NumProp[0] + ds);
		showNumber(Variables.firstSprite, Variables.firstSprite.NumProp[0]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The coin counter shows the wallet's balance (cloud[127]).
	 */
	public static void _upd__425(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = Variables.global_intCloud[127];
		showNumber(Variables.firstSprite, Variables.firstSprite.NumProp[0]);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _hide__428(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVisibility(Variables.firstSprite, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _show__428(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The remove-ads button is shown only while ads are on (cloud[166]).
	 */
	public static void _upd_remove_ads__431(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVisibility(Variables.firstSprite, Variables.global_intCloud[166] != 2880);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The store product of a coin pack, bucks item or the remove-ads item, or null.
	 */
	private static String productOfPack(long pack) {
		if (pack == Variables.global_intVolatile[131]) return "120coins";
		if (pack == Variables.global_intVolatile[130]) return "250coins";
		if (pack == Variables.global_intVolatile[132]) return "550coins";
		if (pack == Variables.global_intVolatile[133]) return "1200coins";
		if (pack == Variables.global_intVolatile[298]) return "remove_ads";
		if (pack == Variables.global_intVolatile[139]) return "20bucks";
		if (pack == Variables.global_intVolatile[140]) return "120bucks";
		if (pack == Variables.global_intVolatile[141]) return "350bucks";
		if (pack == Variables.global_intVolatile[142]) return "800bucks";
		return null;
	}

	/**
	 * Buys the pack through the store; the result comes back through the purchase events.
	 */
	public static void _get_coins__437(BasicSprite target, long pack) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final String product = productOfPack(pack);
		if (product != null && Variables.global_intVolatile[233] == 0) {
			Variables.global_intVolatile[233] = 2880;
			Actions.purchase(product);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 438: add-balls dialog of the tutorials (offered NumProp[4], level 2 NumProp[5],
	// balls added in level 2 NumProp[6] and level 4 NumProp[7])

	public static void _close__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		destroyMembers(Variables.firstSprite.InstProp[2]);
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level 2 tutorial starts: the offer is made with its price display (timer 98).
	 */
	public static void _delayed_start_tut_lvl_2__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[4] = 2880;
		Variables.firstSprite.NumProp[5] = 2880;
		Actions.addTimedTask(98, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level 4 tutorial starts: the offer is made with its price display (timer 98).
	 */
	public static void _delayed_start_tut_lvl_4__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[4] = 2880;
		Actions.addTimedTask(98, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A ball was added through the offer: it counts for the current tutorial level.
	 */
	public static void _on_add_ball_press__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[88] == 5760) {
			Variables.firstSprite.NumProp[6] = Variables.firstSprite.NumProp[6] + 2880;
		} else {
			Variables.firstSprite.NumProp[7] = Variables.firstSprite.NumProp[7] + 2880;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The coins have been moved: the tutorial of this level is done (cloud[154] or [155]).
	 */
	public static void _on_money_transition_end__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.global_intVolatile[88] == 5760) {
			Variables.global_intCloud[154] = 2880;
		} else if (Variables.global_intVolatile[88] == 11520) {
			Variables.global_intCloud[155] = 2880;
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A special ball was bought: the offer is over.
	 */
	public static void _on_set_special_ball__438(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[4] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 448 .. 460

	public static void _inc_displayed_value__448(BasicSprite target, long ds) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) (Variables.firstSprite.NumProp[0] + ds);
		showNumber(Variables.firstSprite, Variables.firstSprite.NumProp[0]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The shower drops one more item (type 509, counted by its NumProp[0]) from a random place at
	 * the top while fewer than rain_cnt (NumProp[3]) are falling, and ticks again (timer 109).
	 */
	public static void _on_timer__449(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[3] > 0) {
			if (countVisible(509) < Variables.firstSprite.NumProp[3]) {
				BasicSprite drop = spawn(509, false, Variables.firstSprite);
				drop.NumProp[0] = 2880;
				Actions.setPosition(drop, (int) ((long) Indicators.genRandomPrecision(0, 0L, Indicators.getCanvasWidth(BasicCanvas.Canvas)) + Indicators.getRandomSlotRounded(0)), -Indicators.getSpriteHeight(drop));
				Actions.setVelocity(drop, 144000, 576000);
			}
			Actions.addTimedTask(109, Variables.firstSprite, 150, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The hint before shooting closes.
	 */
	public static void _close__453(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A tilt of the device: the sprite shakes once (run-once animation 9).
	 */
	public static void _on_tilt__455(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 9, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Sets off along its facing (the angle it was given), at the ball speed [33].
	 */
	public static void _start_to_move__458(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long angle = Variables.firstSprite.myPhysicalSprite.LogicalBox.Angle;
		Actions.setVelocity(Variables.firstSprite, (int) SuperMath.getVectorX(Variables.global_intVolatile[33], angle), -(int) SuperMath.getVectorY(Variables.global_intVolatile[33], angle));
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _close__459(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Existence probe: the caller cleared [138] and tests it after the scan.
	 */
	public static void _is_exist__460(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[138] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 495 .. 499: in-game side menu (armed NumProp[1], choice NumProp[2])

	/**
	 * Closes the side menu (group 498).
	 */
	private static void fallBackSideMenu() {
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[498].linkIterator();
		while (iterator.hasNext()) {
			BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite)) {
				Variables.groupElementIndex = sprite;
				_fall_back_menu__498(Variables.groupElementIndex);
			}
		}
	}

	/**
	 * The menu entry's choice becomes the next ball type ([79]) and the side menu closes.
	 */
	public static void _execute__495(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[79] = Variables.firstSprite.NumProp[2];
		fallBackSideMenu();
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _menu_closed__495(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[157];
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Same as the entries of group 495, for the boxes of group 496.
	 */
	public static void _execute__496(BasicSprite target) {
		_execute__495(target);
	}

	public static void _menu_closed__496(BasicSprite target) {
		_menu_closed__495(target);
	}

	/**
	 * The box with the given number (NumProp[7]) appears; the next one follows through timer 116.
	 */
	public static void _display_next_box__497(BasicSprite target, long box_ID_to_display) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[7] == box_ID_to_display) {
			Actions.setVisibility(Variables.firstSprite, true);
			Actions.addTimedTask(116, Variables.firstSprite, 80, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _hide_previous_box__497(BasicSprite target, long box_ID_to_hide) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[7] == box_ID_to_hide) {
			Actions.setVisibility(Variables.firstSprite, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The side menu folds away: it shrinks (NumProp[5]) until condition 24 closes it.
	 */
	public static void _fall_back_menu__498(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[5] = Variables.global_intVolatile[156];
		Variables.global_intVolatile[290] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, -5760, -5760);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The side menu goes at once, with its boxes.
	 */
	public static void _force_destory_event__498(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[8] = 2880;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.global_intVolatile[290] = Variables.global_intVolatile[157];
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Opens the side menu on the given display: it grows (NumProp[3]) towards its size
	 * (NumProp[4]), where conditions 23 and 22 settle it and show the first box.
	 */
	private static void openSideMenu(int display) {
		Variables.firstSprite.NumProp[2] = display;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[156];
		Variables.firstSprite.NumProp[5] = 0;
		if (Variables.firstSprite.NumProp[4] == 0) {
			Variables.firstSprite.NumProp[4] = 288000;
		}
		Variables.global_intVolatile[290] = Variables.global_intVolatile[156];
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, 5760, 5760);
	}

	public static void _show_add_balls_display__498(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openSideMenu(Variables.firstSprite.NumProp[9]);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _show_switch_balls_display__498(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		openSideMenu(Variables.firstSprite.NumProp[10]);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The balance panel drops in to the top of the screen.
	 */
	public static void _drop_down__499(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPositionY(Variables.firstSprite, Indicators.getScreenPositionY());
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _set__499(BasicSprite target, long n) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) n;
		showNumber(Variables.firstSprite, n);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- group 520: arrow buttons (mode NumProp[1]: 5760 grow to full, -2880 shrink to nothing;
	// conditions 7 to 9 settle them)

	public static void _fade_in__520(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, 720000L);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _fade_out__520(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 720000L);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _scale_down__520(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[1] = -2880;
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, -11520, -11520);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _scale_up__520(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[1] = 5760;
		Variables.firstSprite.NumProp[2] = 2880;
		Actions.setScaleAcceleration(Variables.firstSprite, 0, 0);
		Actions.setScaleSpeed(Variables.firstSprite, 11520, 11520);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 536 .. 542: level map

	public static void _update_pos__536(BasicSprite target, long x, long y) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setPosition(Variables.firstSprite, (int) x, (int) y);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The back button of a menu screen: it returns to its normal look and the main menu room (2)
	 * follows.
	 */
	public static void _execute_button_logic__537(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
		BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _stop__539(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setVelocity(Variables.firstSprite, 0, 0);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level is complete: the reached level of its mode (cloud[62] VOYAGE, cloud[131] SWEEP)
	 * moves past it, a level that had been skipped is no longer counted as skipped ([169]), and its
	 * stars are kept.
	 */
	public static void _set_level_complete_and_check_if_was_skipped_level__541(BasicSprite target, long level) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int reachedSlot = Variables.global_intVolatile[116] == 0 ? 62 : 131;
		Variables.global_intVolatile[171] = levelStars();
		Variables.firstSprite.NumProp[0] = (int) level;
		// A level below the one reached that has no stars yet was skipped.
		Variables.firstSprite.NumProp[1] = 0;
		_get_stars__542(Variables.firstSprite, level);
		if (level < Variables.global_intCloud[reachedSlot] && Variables.firstSprite.NumProp[1] == 0 && Variables.global_intVolatile[169] > 0) {
			Variables.global_intVolatile[169] = Variables.global_intVolatile[169] - 2880;
		}
		if (level + 2880 > Variables.global_intCloud[reachedSlot]) {
			Variables.global_intCloud[reachedSlot] = (int) (level + 2880);
		}
		if (Variables.global_intVolatile[171] > Variables.firstSprite.NumProp[1]) {
			_set_stars__541(Variables.firstSprite, level, Variables.global_intVolatile[171]);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Keeps the stars of a level (the level in NumProp[0]) in its mode's cloud slot: VOYAGE in
	 * cloud[9 + L], SWEEP in cloud[60 + L] (levels 1 and 2 of SWEEP at 60 and 61). Levels 21 to 50
	 * go through SubFunctions_1.__partialMethod7 and __partialMethod8.
	 */
	public static void _set_stars__541(BasicSprite target, long level, long stars) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int l = Defines.unPrecise(Variables.firstSprite.NumProp[0]);
		if (l >= 1 && l <= 20) {
			if (Variables.global_intVolatile[116] == 0) {
				Variables.global_intCloud[9 + l] = (int) stars;
			} else {
				Variables.global_intCloud[l <= 2 ? 59 + l : 60 + l] = (int) stars;
			}
		} else if (Variables.global_intVolatile[116] == 0) {
			SubFunctions_1.__partialMethod7(level, stars);
		} else {
			SubFunctions_1.__partialMethod8(level, stars);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Reads the stars of the level in NumProp[0] into NumProp[1], from the slots _set_stars__541
	 * writes; levels 21 to 50 through SubFunctions_1.__partialMethod5 and __partialMethod6.
	 */
	public static void _get_stars__542(BasicSprite target, long level) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int l = Defines.unPrecise(Variables.firstSprite.NumProp[0]);
		if (l >= 1 && l <= 20) {
			Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[116] == 0
					? Variables.global_intCloud[9 + l] : Variables.global_intCloud[l <= 2 ? 59 + l : 60 + l];
		} else if (Variables.global_intVolatile[116] == 0) {
			SubFunctions_1.__partialMethod5(level);
		} else {
			SubFunctions_1.__partialMethod6(level);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The same read into NumProp[8], the stars the level-select reply ([168]) carries; levels 21 to
	 * 50 through SubFunctions_1.__partialMethod3 and __partialMethod4.
	 */
	public static void _get_level_stars_reply__542(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final int l = Defines.unPrecise(Variables.firstSprite.NumProp[0]);
		if (l >= 1 && l <= 20) {
			Variables.firstSprite.NumProp[8] = Variables.global_intVolatile[116] == 0
					? Variables.global_intCloud[9 + l] : Variables.global_intCloud[l <= 2 ? 59 + l : 60 + l];
		} else if (Variables.global_intVolatile[116] == 0) {
			SubFunctions_1.__partialMethod3();
		} else {
			SubFunctions_1.__partialMethod4();
		}
		Variables.global_intVolatile[168] = Variables.firstSprite.NumProp[8];
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The star thresholds ([165..167]) of the selected level ([164]); levels 22 to 40 through
	 * SubFunctions_1.__partialMethod2, other levels keep the thresholds they have.
	 */
	public static void _set_stars_thresholds__542(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		SubFunctions_1.__partialMethod2();
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A level object came back on screen: its stars are read, and its button (InstProp[1]) can be
	 * pressed (NumProp[2]) only when the level has been reached.
	 */
	public static void _checkState__542(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		_get_stars__542(Variables.firstSprite, Variables.firstSprite.NumProp[0]);
		final int reached = Variables.global_intVolatile[116] == 0 ? Variables.global_intCloud[62] : Variables.global_intCloud[131];
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Variables.groupElementIndex.NumProp[2] = Variables.firstSprite.NumProp[0] <= Math.max(reached, 2880) ? 2880 : 0;
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The level was pressed: it becomes the selected level ([164]) with its star thresholds and
	 * stars.
	 */
	public static void _levelPressed__542(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[164] = Variables.firstSprite.NumProp[0];
		_set_stars_thresholds__542(Variables.firstSprite);
		_get_level_stars_reply__542(Variables.firstSprite);
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Plays the level: it becomes the current level ([88]) and the game room (3) follows.
	 */
	public static void _moveToLevel__542(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[88] = Variables.firstSprite.NumProp[0];
		BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(8640L), false, false);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 546 .. 586: social panel and dialogs

	public static void _close_additional_buttons__546(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.setVisibility(Variables.groupElementIndex, false);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite.NumProp[0] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * After a login, a hint (type 453) points at the panel.
	 */
	public static void _create_advice__546(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite advice = spawn(453, false, Variables.firstSprite);
		Actions.setPosition(advice, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite) - Indicators.getSpriteHeight(advice));
		Actions.addTimedTask(36, advice, 3000, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _open_additional_buttons__546(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		BasicSprite savedGroupElement = Variables.groupElementIndex;
		BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator();
		while (iterator.hasNext()) {
			Variables.groupElementIndex = iterator.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
				Actions.setVisibility(Variables.groupElementIndex, true);
			}
		}
		Variables.groupElementIndex = savedGroupElement;
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _destroy__551(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _is_exist__554(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[138] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _destroy__557(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Acts as if touched: the pressed look, then the sprite is done and goes.
	 */
	public static void _trigger_touch__557(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
		_destroy__557(Variables.firstSprite);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Destroys the sprite and everything it holds in InstProp[1].
	 */
	public static void _destroy_all__561(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		destroyMembers(Variables.firstSprite.InstProp[1]);
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * A new sprite joins its creator's InstProp[1] and fades in.
	 */
	public static void _init__561(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.fatherSprite != null) {
			Variables.fatherSprite.InstProp[1].addSprite(Variables.firstSprite);
		}
		Actions.setTintColor(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0);
		Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 734400, true, 720000L);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _is_exist__570(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.global_intVolatile[138] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The sale countdown text: the time left of the sale (cloud 179..181 as hours, minutes and
	 * seconds when the room started) as h:mm:ss; at zero the countdown is finished (cloud[182]) and
	 * stops (NumProp[3]).
	 */
	public static void _update_count_down__576(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		final long total = (Variables.global_intCloud[179] * 3600L + Variables.global_intCloud[180] * 60L + Variables.global_intCloud[181]) / 2880L;
		long left = total - Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) / 2880000L;
		if (left <= 0) {
			left = 0;
			Variables.global_intCloud[182] = 2880;
			Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[156];
		}
		final long minutes = left / 60 % 60;
		final long seconds = left % 60;
		if (Variables.firstSprite.myCanvasManager != null) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append((int) (left / 3600)).append(minutes < 10 ? ":0" : ":")
					.append((int) minutes).append(seconds < 10 ? ":0" : ":").append((int) seconds), true);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _destroy_all__586(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		destroyMembers(Variables.firstSprite.InstProp[1]);
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	// ---- groups 590 .. 610

	public static void _green__590(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setTint(Variables.firstSprite, 0, 734400, 0, 734400, false, 0L);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _red__590(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setTint(Variables.firstSprite, 734400, 0, 0, 734400, false, 0L);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Ease-in motion along X: x = x0 + dist·(t/T)²; at T the sprite stays at the end and stops
	 * easing (NumProp[1]).
	 */
	public static void _ease_in__593(BasicSprite target, long t, long x0, long T, long dist) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (T <= 0 || t >= T) {
			Actions.setPositionX(Variables.firstSprite, (int) (x0 + dist));
			Variables.firstSprite.NumProp[1] = 0;
		} else {
			Actions.setPositionX(Variables.firstSprite, (int) (x0 + dist * t / T * t / T));
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Ease-out motion along X: x = x0 + dist·(1 - (1 - t/T)²); at T the sprite stays at the end
	 * and stops easing (NumProp[0]).
	 */
	public static void _ease_out__593(BasicSprite target, long t, long x0, long T, long dist) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (T <= 0 || t >= T) {
			Actions.setPositionX(Variables.firstSprite, (int) (x0 + dist));
			Variables.firstSprite.NumProp[0] = 0;
		} else {
			Actions.setPositionX(Variables.firstSprite, (int) (x0 + dist * t / T * (2 * T - t) / T));
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Fills the bar: the fill sprites in InstProp[4] get the X scale of the percentage, which
	 * NumProp[0] keeps as the target.
	 */
	public static void _set_fill__597(BasicSprite target, long percent_75744) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = (int) percent_75744;
		scaleFills(Variables.firstSprite.InstProp[4], percent_75744);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The label of the given badge goes.
	 */
	public static void _kill__604(BasicSprite target, long id_andJustALongName) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[14] == id_andJustALongName) {
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The badge's text: the badge number is shown.
	 */
	public static void _ShowText__605(BasicSprite target, long id_andJustALongName) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[14] = (int) id_andJustALongName;
		showNumber(Variables.firstSprite, id_andJustALongName);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The badge is shown centred on x, y.
	 */
	public static void _Show__605(BasicSprite target, long id_andJustALongName, long x_someXValue, long y_someXValue) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[14] = (int) id_andJustALongName;
		Actions.setPosition(Variables.firstSprite,
				(int) (x_someXValue - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L),
				(int) (y_someXValue - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The badge with the given id starts its entry: the badge sprite (type 609) plays its opening
	 * (11), which brings the frame and the text.
	 */
	public static void _Start__605(BasicSprite target, long id_andJustALongName) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[14] = (int) id_andJustALongName;
		BasicSprite badge = spawn(609, false, Variables.firstSprite);
		badge.NumProp[14] = (int) id_andJustALongName;
		Actions.setPosition(badge, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
		Actions.setAnimationSequenceRunOnce(myManager, badge, 11, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Plays the fade out (36), whose end destroys it.
	 */
	public static void _FadeOut__607(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 36, false);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The bar of the given badge fades out and goes (timer 8).
	 */
	public static void _FadeOut__608(BasicSprite target, long id_andJustALongName) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[14] == id_andJustALongName) {
			Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 1440000L);
			Actions.addTimedTask(8, Variables.firstSprite, 500, false);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The bar's width follows the step out of NumProp[2].
	 */
	public static void _Set_w__608(BasicSprite target, long step_i400) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		if (Variables.firstSprite.NumProp[2] > 0) {
			Actions.setScale(Variables.firstSprite, (int) (288000L * step_i400 / Variables.firstSprite.NumProp[2]), 288000);
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The bar starts growing from nothing (timer 141).
	 */
	public static void _Start__608(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Variables.firstSprite.NumProp[0] = 0;
		Actions.setVisibility(Variables.firstSprite, true);
		Actions.addTimedTask(141, Variables.firstSprite, 1, false);
		Variables.firstSprite = firstSprite_temp;
	}

	public static void _FadeOut__610(BasicSprite target) {
		BasicSprite firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = target;
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 36, false);
		Variables.firstSprite = firstSprite_temp;
	}
}
