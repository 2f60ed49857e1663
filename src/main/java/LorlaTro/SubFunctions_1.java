/*
 * Touch handlers and per-level lookup helpers for a sprite-based game, written as static methods
 * that read and write shared globals in Variables instead of taking or returning objects. The
 * touch handlers either act on the sprite the caller placed in Variables.firstSprite, or walk a
 * whole group from GameManager.groupsArray and make each visible member the current firstSprite in
 * turn. Many come in pairs: one stores a pressed flag in a NumProp slot or as an animation id, and
 * another later checks it and clears it. Group-wide actions go through CustomEventHandler with the
 * target placed in Variables.groupElementIndex, and loops over a sprite's InstProp links save and
 * restore that global. All numbers are fixed-point with 2880 as one, so tests against 60480 or
 * 144000 mean the whole values 21 and 50; the level helpers map such values to global_intCloud
 * slots, string-table pairs or level-specific handlers, and change nothing when no value matches.
 */
package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

// Numeric values use fixed-point precision where 2880 represents 1.
public class SubFunctions_1
{
	/**
	 * Handles a touch on the current Variables.firstSprite. Only finger id 1 (2880) is processed.
	 * The touch is converted to coordinates relative to the sprite and stored in localIndicators,
	 * then animation 42 is started with no further condition.
	 */
	public static final void __partialMethod50(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		// Each method in this class opens with the same canvas and manager lookup; the manager is
		// the first argument that Actions.setAnimationSequence and Actions.destroySpriteDrawing
		// need.
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			// Touch offset from the sprite's position, still in fixed point. For example, a world
			// X of 14400 with the sprite at 5760 gives 8640.
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			// Dividing by 2880 stores whole units, truncated toward zero by Java integer division,
			// so 8640 becomes 3 and -4000 becomes -1. Scripts that read ObjectTouchX/Y later see
			// these whole values, not fixed-point ones.
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// Animation id 42 is the same value that __partialMethod35 and __partialMethod33 test
			// for on group 537; here it is set without any NumProp gate.
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
		}
	}
	/**
	 * Handles finger 1 on a sprite whose NumProp[0] is 0. It switches the sprite to animation 2
	 * and destroys every visible member of group 551 through their handler. It then either opens
	 * extra buttons, when the social-network query for id 2 reports logged in, or marks group 40
	 * and starts a login request.
	 */
	public static final void __partialMethod49(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0] == 0) {
				// Animation 2 is set before the group work and before the login decision, so the
				// sprite changes its look on both outcomes.
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
				// Each visible group-551 member is placed in Variables.groupElementIndex and then
				// passed to its destroy handler; the global is left on the last member afterwards,
				// unlike the InstProp loops in this class, which restore it.
				for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[551].linkIterator(); iterator.hasNext();) {
					final BasicSprite sprite = iterator.next();
					if (GameManager.isVisibleToLogic(sprite)) {
						Variables.groupElementIndex = sprite;
						CustomEventHandler._destroy__551(Variables.groupElementIndex);
					}
				}
				// The query result is compared with 2880, that is 1 in fixed point; any other
				// result, including 0, falls through to the login branch.
				if (Indicators.isSocialNetworkLoggedIn(2) == 2880)
					CustomEventHandler._open_additional_buttons__546(Variables.firstSprite);
				else {
					// Before login is requested, every visible group-40 sprite gets NumProp[0] =
					// 8640, which is 3 in fixed point.
					for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[40].linkIterator(); iterator.hasNext();) {
						final BasicSprite sprite = iterator.next();
						if (GameManager.isVisibleToLogic(sprite)) {
							Variables.groupElementIndex = sprite;
							Variables.groupElementIndex.NumProp[0] = 8640;
						}
					}
					// The login request is issued only after group 40 has been marked, so the
					// marker is already in place when the request starts.
					Actions.socialNetworkLogin(2, false);
				}
			}
		}
	}
	/**
	 * Press-style handler. For finger 1 it updates ObjectTouchX/Y and sets animation 42, but only
	 * while NumProp[0] is 0; a sprite with any other NumProp[0] keeps its current animation.
	 */
	public static final void __partialMethod48(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0] == 0) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
			}
		}
	}
	/**
	 * Uses animation 2 where __partialMethod48 uses 42, under the same finger-1 and NumProp[0] ==
	 * 0 gate.
	 */
	public static final void __partialMethod47(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0] == 0) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
			}
		}
	}
	/**
	 * Same body as __partialMethod48: animation 42 for finger 1 when NumProp[0] is 0, otherwise
	 * only the touch offset is stored.
	 */
	public static final void __partialMethod46(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0] == 0) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
			}
		}
	}
	/**
	 * For finger 1, switches the current sprite to animation 16 and then runs the destroy-all
	 * handler on each visible sprite linked through its InstProp[1].
	 */
	public static final void __partialMethod45(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// The animation is set first and the linked sprites are handled afterwards; the
			// current sprite itself is not passed to the destroy handler.
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
			// Saves Variables.groupElementIndex because the loop overwrites it with each linked
			// sprite; restoring it afterwards keeps a caller's own group iteration intact.
			BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
			for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator(); iterator.hasNext();) {
				Variables.groupElementIndex = iterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					CustomEventHandler._destroy_all__586(Variables.groupElementIndex);
				}
			}
			Variables.groupElementIndex = ___PrevSprite___;
		}
	}
	/**
	 * For finger 1, stores the sprite-relative touch and starts animation 39 with no condition.
	 */
	public static final void __partialMethod44(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 39);
		}
	}
	/**
	 * Walks group 544 and, for finger 1, clears NumProp[2] on each visible sprite whose own
	 * NumProp[2] and whose first InstProp[1] link's NumProp[2] are both 1. Unlike
	 * __partialMethod42 it starts no move, so a press armed by __partialMethod41 can end here
	 * without moving.
	 */
	public static final void __partialMethod43(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[544].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				// Each visible member becomes Variables.firstSprite in turn, so after the loop
				// that global points at the last visible member, not at what the caller had set.
				// The same holds for every group-walking handler in this class.
				Variables.firstSprite = sprite;
				// A missing InstProp[1] target is read as 0, so the condition fails and the flag
				// is left alone. retrieveFirstSprite is called twice, once for the null test and
				// once for the read.
				if (__fingerId == 2880 && Variables.firstSprite.NumProp[2] == 2880
						&& (Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L
						: Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == 2880L) {
					// Only this sprite's NumProp[2] is cleared; the linked sprite's NumProp[2]
					// keeps its value.
					Variables.firstSprite.NumProp[2] = 0;
				}
			}
		}
	}
	/**
	 * For finger 1, fires the move only when a press has armed it: NumProp[2] on the sprite and on
	 * its first InstProp[1] link must both be 1. The flag is cleared before the linked sprites'
	 * move handlers run, so a second call for the same touch finds 0 and does nothing.
	 */
	public static final void __partialMethod42(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[2] == 2880 && (Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L
					: Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == 2880L) {
				Variables.firstSprite.NumProp[2] = 0;
				BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
				// The move handler runs once per visible linked sprite, with each one placed in
				// Variables.groupElementIndex while it runs.
				for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator(); iterator.hasNext();) {
					Variables.groupElementIndex = iterator.next();
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
						CustomEventHandler._moveToLevel__542(Variables.groupElementIndex);
					}
				}
				Variables.groupElementIndex = ___PrevSprite___;
			}
		}
	}
	/**
	 * Arms the flag used by __partialMethod42 and __partialMethod43. When the first InstProp[1]
	 * link has NumProp[2] equal to 1, the linked sprites get their pressed handler and this
	 * sprite's NumProp[2] becomes 1. With no link the test reads 0 and nothing is armed.
	 */
	public static final void __partialMethod41(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if ((Variables.firstSprite.InstProp[1].retrieveFirstSprite() == null ? 0L
					: Variables.firstSprite.InstProp[1].retrieveFirstSprite().NumProp[2]) == 2880L) {
				BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
				for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[1].getSpriteIterator(); iterator.hasNext();) {
					Variables.groupElementIndex = iterator.next();
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
						CustomEventHandler._levelPressed__542(Variables.groupElementIndex);
					}
				}
				Variables.groupElementIndex = ___PrevSprite___;
				// Set only after the linked handlers have run; __partialMethod42 later requires
				// this value together with the link's own NumProp[2] of 1.
				Variables.firstSprite.NumProp[2] = 2880;
			}
		}
	}
	/**
	 * Swipe detection over group 41. When finger 1 ends at least NumProp[19] away horizontally
	 * from the start X that __partialMethod39 stored in NumProp[18], the direction goes into
	 * NumProp[8]. If the counter NumProp[10] has room in that direction, the move starts and every
	 * group-520 sprite fades out and scales down.
	 */
	public static final void __partialMethod40(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[41].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				// The horizontal distance is computed in long before SuperMath.abs. For example,
				// start 28800, end 14400 and threshold 8640 give 14400 ≥ 8640, so the swipe
				// counts; a distance of exactly the threshold also counts.
				if (__fingerId == 2880 && SuperMath.abs((long) Variables.firstSprite.NumProp[18] - __worldTouchX)
						>= Variables.firstSprite.NumProp[19]) {
					// A start X at or to the right of the end X, meaning the finger moved left or
					// not at all, picks global_intVolatile[159]; otherwise [158] is chosen. In the
					// example above, 28800 ≥ 14400 selects [159].
					if (Variables.firstSprite.NumProp[18] >= __worldTouchX) {
						Variables.firstSprite.NumProp[8] = Variables.global_intVolatile[159];
					} else {
						Variables.firstSprite.NumProp[8] = Variables.global_intVolatile[158];
					}
					// The move is allowed only inside bounds. Direction [159] needs NumProp[10]
					// below NumProp[20], and direction [158] needs NumProp[10] above 1 (2880).
					// With NumProp[10] at 2880 a [158] swipe is ignored, and with NumProp[10] at
					// NumProp[20] a [159] swipe is ignored.
					if (Variables.firstSprite.NumProp[8] == Variables.global_intVolatile[159]
							&& Variables.firstSprite.NumProp[10] < Variables.firstSprite.NumProp[20]
							|| Variables.firstSprite.NumProp[8] == Variables.global_intVolatile[158]
							&& Variables.firstSprite.NumProp[10] > 2880) {
						// Only the sprite that detected the swipe gets the move start, unlike
						// __partialMethod37, which starts it on every visible group-41 sprite.
						CustomEventHandler._initMoveLevelObjects__41(Variables.firstSprite);
						// Fading and scaling are done in two full passes over group 520, so all
						// fade handlers run before any scale handler.
						for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[520].linkIterator(); iterator1.hasNext();) {
							final BasicSprite sprite1 = iterator1.next();
							if (GameManager.isVisibleToLogic(sprite1)) {
								Variables.groupElementIndex = sprite1;
								CustomEventHandler._fade_out__520(Variables.groupElementIndex);
							}
						}
						for (BasicSpriteLinkIterator iterator2 = GameManager.groupsArray[520].linkIterator(); iterator2.hasNext();) {
							final BasicSprite sprite2 = iterator2.next();
							if (GameManager.isVisibleToLogic(sprite2)) {
								Variables.groupElementIndex = sprite2;
								CustomEventHandler._scale_down__520(Variables.groupElementIndex);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * For finger 1, records the world X of the touch in NumProp[18] of every visible group-41
	 * sprite; __partialMethod40 measures swipe distance and direction from this value.
	 */
	public static final void __partialMethod39(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[41].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880) {
					Variables.firstSprite.NumProp[18] = __worldTouchX;
				}
			}
		}
	}
	/**
	 * For finger 1, sets animation 2 on each visible group-520 sprite in one of two states:
	 * NumProp[3] is 1 with NumProp[4] equal to global_intVolatile[158], or NumProp[6] is 1 with
	 * NumProp[4] equal to global_intVolatile[159].
	 */
	public static final void __partialMethod38(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[520].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880 && (Variables.firstSprite.NumProp[3] == 2880
						&& Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[158]
						|| Variables.firstSprite.NumProp[6] == 2880
						&& Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[159])) {
					// The animation is the only effect; no flag or direction is changed here.
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
				}
			}
		}
	}
	/**
	 * Handles finger 1 on the current sprite when it is enabled for its direction and its
	 * NumProp[2] equals global_intVolatile[157]. NumProp[5] of 1 sends group 41 in direction
	 * [159], any other value in [158]. Then, as in __partialMethod40, the group-41 sprites start
	 * their move and group 520 fades and scales down.
	 */
	public static final void __partialMethod37(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// The -2880 literal is -1 in fixed point: NumProp[3] pairs with NumProp[4] of 1, and
			// NumProp[6] pairs with NumProp[4] of -1.
			if ((Variables.firstSprite.NumProp[3] == 2880 && Variables.firstSprite.NumProp[4] == 2880
					|| Variables.firstSprite.NumProp[6] == 2880 && Variables.firstSprite.NumProp[4] == -2880)
					&& Variables.firstSprite.NumProp[2] == Variables.global_intVolatile[157]) {
				if (Variables.firstSprite.NumProp[5] == 2880) {
					// Both branches write the same NumProp[8] slot on every visible group-41
					// sprite and differ only in the direction value.
					for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[41].linkIterator(); iterator.hasNext();) {
						final BasicSprite sprite = iterator.next();
						if (GameManager.isVisibleToLogic(sprite)) {
							Variables.groupElementIndex = sprite;
							Variables.groupElementIndex.NumProp[8] = Variables.global_intVolatile[159];
						}
					}
				} else {
					for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[41].linkIterator(); iterator1.hasNext();) {
						final BasicSprite sprite1 = iterator1.next();
						if (GameManager.isVisibleToLogic(sprite1)) {
							Variables.groupElementIndex = sprite1;
							Variables.groupElementIndex.NumProp[8] = Variables.global_intVolatile[158];
						}
					}
				}
				// The direction is written to all of group 41 before any move starts, so each
				// sprite already holds NumProp[8] when _initMoveLevelObjects__41 runs on it.
				for (BasicSpriteLinkIterator iterator2 = GameManager.groupsArray[41].linkIterator(); iterator2.hasNext();) {
					final BasicSprite sprite2 = iterator2.next();
					if (GameManager.isVisibleToLogic(sprite2)) {
						Variables.groupElementIndex = sprite2;
						CustomEventHandler._initMoveLevelObjects__41(Variables.groupElementIndex);
					}
				}
				// As in __partialMethod40, all fade handlers on group 520 run in a full pass
				// before the scale-down pass.
				for (BasicSpriteLinkIterator iterator3 = GameManager.groupsArray[520].linkIterator(); iterator3.hasNext();) {
					final BasicSprite sprite3 = iterator3.next();
					if (GameManager.isVisibleToLogic(sprite3)) {
						Variables.groupElementIndex = sprite3;
						CustomEventHandler._fade_out__520(Variables.groupElementIndex);
					}
				}
				for (BasicSpriteLinkIterator iterator4 = GameManager.groupsArray[520].linkIterator(); iterator4.hasNext();) {
					final BasicSprite sprite4 = iterator4.next();
					if (GameManager.isVisibleToLogic(sprite4)) {
						Variables.groupElementIndex = sprite4;
						CustomEventHandler._scale_down__520(Variables.groupElementIndex);
					}
				}
			}
		}
	}
	/**
	 * Sets animation 42 for finger 1 under the same direction test as __partialMethod37, without
	 * that method's NumProp[2] check.
	 */
	public static final void __partialMethod36(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[3] == 2880 && Variables.firstSprite.NumProp[4] == 2880
					|| Variables.firstSprite.NumProp[6] == 2880 && Variables.firstSprite.NumProp[4] == -2880) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
			}
		}
	}
	/**
	 * For finger 1, runs the button logic only while the sprite shows animation 42, so the
	 * animation id works as the pressed marker that __partialMethod34 sets.
	 */
	public static final void __partialMethod35(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// The animation id is read instead of a NumProp flag, so anything else that sets
			// animation 42 on this sprite also enables the action.
			if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 42) {
				CustomEventHandler._execute_button_logic__537(Variables.firstSprite);
			}
		}
	}
	/**
	 * Sets animation 42 for finger 1 when NumProp[0] is 1 (2880), marking the sprite as pressed
	 * for __partialMethod35.
	 */
	public static final void __partialMethod34(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0] == 2880) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
			}
		}
	}
	/**
	 * Walks group 537 and, for finger 1, puts any visible sprite still on animation 42 back to
	 * animation 2. Sprites on any other animation are not touched, so this only undoes the marker
	 * that __partialMethod34 set.
	 */
	public static final void __partialMethod33(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[537].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 42) {
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
				}
			}
		}
	}
	/**
	 * Slider drag handler for finger 1. The knob's centre follows the touch X within the track
	 * limits NumProp[0] and NumProp[1]. The centre's place along the track becomes a 0 to 100
	 * volume: NumProp[2] of 1 sends it to persistent slot 5 and the sound volume, any other value
	 * to slot 4 and the music volume.
	 */
	public static final void __partialMethod32(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// Centre the slider knob on the touch, clamped to [NumProp[0], NumProp[1]]
			Actions.setPositionX(Variables.firstSprite,
					(int) (__worldTouchX - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
			// 2880L * width / 5760L is half the width (2880/5760 = 1/2), computed in long; adding
			// it to the left edge gives the knob centre. If the centre is left of NumProp[0], the
			// knob is moved so its centre sits exactly on NumProp[0].
			if (Indicators.getSpritePositionX(Variables.firstSprite)
					+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L
					< Variables.firstSprite.NumProp[0]) {
				Actions.setPositionX(Variables.firstSprite,
						(int) (Variables.firstSprite.NumProp[0]
						- 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
			}
			// The right-hand clamp runs after the left one and reads the updated position. With
			// NumProp[1] above NumProp[0], at most one of the two clamps changes anything.
			if (Indicators.getSpritePositionX(Variables.firstSprite)
					+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L
					> Variables.firstSprite.NumProp[1]) {
				Actions.setPositionX(Variables.firstSprite,
						(int) (Variables.firstSprite.NumProp[1]
						- 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L));
			}
			// Volume = 829440000 × (centre − NumProp[0]) / (NumProp[1] − NumProp[0]) / 2880, where
			// 829440000 = 2880 × 2880 × 100, giving a fixed-point percentage. For a track from 0
			// to 288000 with the centre at 144000: 829440000 × 144000 / 288000 / 2880 = 144000,
			// which is 50. NumProp[1] must exceed NumProp[0] for the division.
			if (Variables.firstSprite.NumProp[2] == 2880) {
				Variables.global_intPersistent[5] = (int) (829440000L
						* (Indicators.getSpritePositionX(Variables.firstSprite)
						+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L
						- Variables.firstSprite.NumProp[0])
						/ ((long) Variables.firstSprite.NumProp[1] - Variables.firstSprite.NumProp[0]) / 2880L);
				// setSoundsVolume receives whole units, so a stored 144000 is passed as 50 and a
				// knob at NumProp[1] passes 100.
				Configuration.setSoundsVolume(Variables.global_intPersistent[5] / 2880);
			} else {
				// Same formula for the other slider type, written to persistent slot 4; the centre
				// is clamped into the track, so the result stays between 0 and 288000.
				Variables.global_intPersistent[4] = (int) (829440000L
						* (Indicators.getSpritePositionX(Variables.firstSprite)
						+ 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L
						- Variables.firstSprite.NumProp[0])
						/ ((long) Variables.firstSprite.NumProp[1] - Variables.firstSprite.NumProp[0]) / 2880L);
				// setMusicVolume also receives whole units, for example 72000 becomes 25.
				Configuration.setMusicVolume(Variables.global_intPersistent[4] / 2880);
			}
		}
	}
	/**
	 * For finger 1, resets every visible group-16 button: idle handler, NumProp[2] set to
	 * global_intVolatile[157], then scale-up. It does not check whether a button was selected, so
	 * idle buttons also get the idle and scale-up handlers again.
	 */
	public static final void __partialMethod31(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[16].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880) {
					// Per sprite, the order is idle handler, state write, then scale-up, so
					// NumProp[2] already holds [157] when the scale-up handler runs.
					CustomEventHandler._switch_to_idle__16(Variables.firstSprite);
					Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[157];
					CustomEventHandler._scale_up__16(Variables.firstSprite);
				}
			}
		}
	}
	/**
	 * Finger-1 touch on a group-16 button. Only when NumProp[2] holds global_intVolatile[156], the
	 * value __partialMethod29 sets, is the button's action executed; then the button returns to
	 * idle with state [157].
	 */
	public static final void __partialMethod30(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[2] == Variables.global_intVolatile[156]) {
				// Execute runs first, so NumProp[2] still holds [156] during _execute__16; the
				// idle switch and the state write follow.
				CustomEventHandler._execute__16(Variables.firstSprite);
				CustomEventHandler._switch_to_idle__16(Variables.firstSprite);
				Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[157];
			}
		}
	}
	/**
	 * Finger-1 press on a group-16 button. From state [157] it switches to the selected look,
	 * stores [156] in NumProp[2] and scales down. A button already in another state is left as it
	 * is, so repeated presses do not stack scale-downs.
	 */
	public static final void __partialMethod29(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[2] == Variables.global_intVolatile[157]) {
				CustomEventHandler._switch_to_selected__16(Variables.firstSprite);
				// NumProp[2] holds [156] by the time the scale-down handler runs.
				Variables.firstSprite.NumProp[2] = Variables.global_intVolatile[156];
				CustomEventHandler._scale_down__16(Variables.firstSprite);
			}
		}
	}
	/**
	 * Checks each visible group-498 sprite for a finger-1 touch outside its bounding box while
	 * global_intVolatile[290] and the sprite's NumProp[0] both equal global_intVolatile[157]. The
	 * far box edges add SuperMath.abs of the stored size in long, so a negative width or height
	 * still gives an edge right of or below the origin. NumProp[2] then picks the panel.
	 */
	public static final void __partialMethod28(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[498].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				// Touch released outside the sprite's bounding box
				if (__fingerId == 2880 && (__worldTouchX < Indicators.getSpriteAABBX(Variables.firstSprite)
						|| __worldTouchX > (long) Indicators.getSpriteAABBX(Variables.firstSprite)
						+ SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width)
						|| __worldTouchY < Indicators.getSpriteAABBY(Variables.firstSprite)
						|| __worldTouchY > (long) Indicators.getSpriteAABBY(Variables.firstSprite)
						+ SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height))
						&& Variables.global_intVolatile[290] == Variables.global_intVolatile[157]
						&& Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]) {
					// NumProp[2] equal to NumProp[9] shows the add-balls display and NumProp[2]
					// equal to NumProp[10] the switch-balls display. The two tests are
					// independent: if both match both run, if neither matches nothing runs.
					if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[9]) {
						CustomEventHandler._show_add_balls_display__498(Variables.firstSprite);
					}
					if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[10]) {
						CustomEventHandler._show_switch_balls_display__498(Variables.firstSprite);
					}
				}
			}
		}
	}
	/**
	 * Purchase handler for finger 1 when NumProp[4] equals global_intVolatile[157]. It tries to
	 * spend NumProp[6] coins and branches on the result. On success it refreshes the balance,
	 * reports the unlock, and then either adds NumProp[5] balls or selects ball type NumProp[2]
	 * and forces a relaunch. On failure it marks group 498 and opens the store.
	 */
	public static final void __partialMethod27(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[157]) {
				// The balance is read with the same currency identifier string right after a
				// successful spend and kept in global_intCloud[127], which the analytics path and
				// the group-499 update below use.
				if (Actions.spendCoins((int) Variables.firstSprite.NumProp[6], "7a77324f-e858-4d41-ac36-982291230d05")) {
					Variables.global_intCloud[127] = Actions.queryCoinBalance("7a77324f-e858-4d41-ac36-982291230d05");
					for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[499].linkIterator(); iterator.hasNext();) {
						final BasicSprite sprite = iterator.next();
						if (GameManager.isVisibleToLogic(sprite)) {
							Variables.groupElementIndex = sprite;
							// Each argument-carrying event call in this class is preceded by
							// putting the same value into CustomEventHandler.customEventArgs under
							// the parameter's name, here "n", before it is also passed directly.
							CustomEventHandler.customEventArgs.put("n", Variables.global_intCloud[127]);
							CustomEventHandler._set__499(Variables.groupElementIndex, Variables.global_intCloud[127]);
						}
					}
					// The analytics path is built from fixed-point values through appendPrecised
					// in a fixed segment order. It is sent before global_intCloud[203] is
					// incremented, so the report carries the count from before this unlock.
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[293]).append("/Item").appendPrecised((int) Variables.firstSprite.NumProp[3]).append("/UnlockSuccessful/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised(Variables.global_intVolatile[87]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
					// Adds one (2880) to the unlock counter that the analytics paths in this class
					// report.
					Variables.global_intCloud[203] = Variables.global_intCloud[203] + 2880;
					// NumProp[2] of 0 adds NumProp[5] to global_intVolatile[87]; for example 8640
					// added to 14400 gives 23040, that is 3 added to 5. The group-204 counters and
					// the add-balls panel are then refreshed.
					if (Variables.firstSprite.NumProp[2] == 0) {
						Variables.global_intVolatile[87] = (int) Variables.firstSprite.NumProp[5] + Variables.global_intVolatile[87];
						for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[204].linkIterator(); iterator1.hasNext();) {
							final BasicSprite sprite1 = iterator1.next();
							if (GameManager.isVisibleToLogic(sprite1)) {
								Variables.groupElementIndex = sprite1;
								CustomEventHandler._display_n_balls__204(Variables.groupElementIndex);
							}
						}
						for (BasicSpriteLinkIterator iterator2 = GameManager.groupsArray[498].linkIterator(); iterator2.hasNext();) {
							final BasicSprite sprite2 = iterator2.next();
							if (GameManager.isVisibleToLogic(sprite2)) {
								Variables.groupElementIndex = sprite2;
								CustomEventHandler._show_add_balls_display__498(Variables.groupElementIndex);
							}
						}
					} else {
						// Any other NumProp[2] is copied into global_intVolatile[79], and group
						// 498 gets NumProp[1] = [156] before the relaunch.
						Variables.global_intVolatile[79] = (int) Variables.firstSprite.NumProp[2];
						for (BasicSpriteLinkIterator iterator3 = GameManager.groupsArray[498].linkIterator(); iterator3.hasNext();) {
							final BasicSprite sprite3 = iterator3.next();
							if (GameManager.isVisibleToLogic(sprite3)) {
								Variables.groupElementIndex = sprite3;
								Variables.groupElementIndex.NumProp[1] = Variables.global_intVolatile[156];
							}
						}
						// Group 146 is reinitialised with force_reinitialization = [156] before
						// the switch-balls panel is shown, so the panel handlers run after the
						// relaunch handlers.
						for (BasicSpriteLinkIterator iterator4 = GameManager.groupsArray[146].linkIterator(); iterator4.hasNext();) {
							final BasicSprite sprite4 = iterator4.next();
							if (GameManager.isVisibleToLogic(sprite4)) {
								Variables.groupElementIndex = sprite4;
								CustomEventHandler.customEventArgs.put("force_reinitialization", Variables.global_intVolatile[156]);
								CustomEventHandler._launch_init__146(Variables.groupElementIndex, Variables.global_intVolatile[156]);
							}
						}
						for (BasicSpriteLinkIterator iterator5 = GameManager.groupsArray[498].linkIterator(); iterator5.hasNext();) {
							final BasicSprite sprite5 = iterator5.next();
							if (GameManager.isVisibleToLogic(sprite5)) {
								Variables.groupElementIndex = sprite5;
								CustomEventHandler._show_switch_balls_display__498(Variables.groupElementIndex);
							}
						}
					}
				} else {
					// Spend failed: NumProp[0] of every visible group-498 sprite and
					// global_intVolatile[307] are set to [156] before the store opens.
					for (BasicSpriteLinkIterator iterator6 = GameManager.groupsArray[498].linkIterator(); iterator6.hasNext();) {
						final BasicSprite sprite6 = iterator6.next();
						if (GameManager.isVisibleToLogic(sprite6)) {
							Variables.groupElementIndex = sprite6;
							Variables.groupElementIndex.NumProp[0] = Variables.global_intVolatile[156];
						}
					}
					Variables.global_intVolatile[307] = Variables.global_intVolatile[156];
					for (BasicSpriteLinkIterator iterator7 = GameManager.groupsArray[213].linkIterator(); iterator7.hasNext();) {
						final BasicSprite sprite7 = iterator7.next();
						if (GameManager.isVisibleToLogic(sprite7)) {
							Variables.groupElementIndex = sprite7;
							// The store source is 2880000 + NumProp[3], which is 1000 plus the
							// item id in fixed point: item 8640 (3) gives 2888640 (1003). The sum
							// is computed in long and narrowed to int.
							CustomEventHandler.customEventArgs.put("src", (int) (2880000L + Variables.firstSprite.NumProp[3]));
							CustomEventHandler._create_kiosk__213(Variables.groupElementIndex, (int) (2880000L + Variables.firstSprite.NumProp[3]));
						}
					}
				}
			}
		}
	}
	/**
	 * For finger 1, resets NumProp[1] to global_intVolatile[157] on every visible group-496
	 * sprite, clearing any armed value stored there.
	 */
	public static final void __partialMethod26(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[496].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880) {
					Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[157];
				}
			}
		}
	}
	/**
	 * For finger 1, runs the group-496 action when NumProp[1] holds the armed value [156] and
	 * global_intVolatile[290] equals [157]. NumProp[1] is reset afterwards whether or not the
	 * action ran, so one press triggers at most one execution.
	 */
	public static final void __partialMethod25(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[156]
					&& Variables.global_intVolatile[290] == Variables.global_intVolatile[157]) {
				// Both conditions are needed; a press made while global_intVolatile[290] differs
				// from [157] is dropped by the reset below.
				CustomEventHandler._execute__496(Variables.firstSprite);
			}
			Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[157];
		}
	}
	/**
	 * Arms NumProp[1] with [156] for finger 1 unless the sprite is on animation 120, so a sprite
	 * showing that animation cannot be armed.
	 */
	public static final void __partialMethod24(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Indicators.getSpriteAnimationId(Variables.firstSprite) != 120) {
				Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[156];
			}
		}
	}
	/**
	 * Group-495 version of __partialMethod26: for finger 1, resets NumProp[1] to [157] on every
	 * visible member.
	 */
	public static final void __partialMethod23(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[495].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880) {
					Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[157];
				}
			}
		}
	}
	/**
	 * Group-495 version of __partialMethod25: executes only when armed and global_intVolatile[290]
	 * equals [157], then always resets NumProp[1].
	 */
	public static final void __partialMethod22(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[1] == Variables.global_intVolatile[156]
					&& Variables.global_intVolatile[290] == Variables.global_intVolatile[157]) {
				CustomEventHandler._execute__495(Variables.firstSprite);
			}
			Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[157];
		}
	}
	/**
	 * Arms NumProp[1] with [156] for finger 1 with no animation check, unlike __partialMethod24.
	 */
	public static final void __partialMethod21(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Variables.firstSprite.NumProp[1] = Variables.global_intVolatile[156];
		}
	}
	/**
	 * Sets NumProp[1] to 1 (2880) for finger 1; __partialMethod19 requires this value, together
	 * with NumProp[2] of 1, before it acts.
	 */
	public static final void __partialMethod20(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Variables.firstSprite.NumProp[1] = 2880;
		}
	}
	/**
	 * Store-button handler for finger 1, active only when NumProp[2] and NumProp[1] are both 1.
	 * NumProp[0] selects the action: [271] opens a catalog layout on a new sprite, [270] reports
	 * the press and shows an incentivised video ad. Any other value requests that coin pack from
	 * group 437, except pack [298] while global_intCloud[166] is 1.
	 */
	public static final void __partialMethod19(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[2] == 2880 && Variables.firstSprite.NumProp[1] == 2880) {
				// The tests run in order [271], [270], then the pack rule, so a value equal to
				// [271] never reaches the coin request.
				if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[271]) {
					// The new sprite is type 212, created at the screen position with that type's
					// default animation from ResourceManager.
					BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(212,
							Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false,
							ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
					// firstSprite and fatherSprite are switched so onNewSprite and the layout
					// handler see the new sprite as current and this button as its father. Both
					// are restored afterwards, so the caller's context is unchanged.
					BasicSprite ___PrevSprite___ = Variables.firstSprite;
					BasicSprite ___PrevFather___ = Variables.fatherSprite;
					Variables.fatherSprite = Variables.firstSprite;
					Variables.firstSprite = createdSprite;
					LevelInitData.onNewSprite(createdSprite);
					CustomEventHandler._game_catalog_layout__212(Variables.firstSprite);
					Variables.firstSprite = ___PrevSprite___;
					Variables.fatherSprite = ___PrevFather___;
				} else if (Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[270]) {
					// The two reports differ only in the button segment: 0 when the current room
					// number is 0, and 2880 (1) in any other room.
					if (Indicators.getCurrentRoomNumber(BasicCanvas.Canvas) == 0) {
						Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("TapjoyUsed/TapjoySegment").appendPrecised(Variables.global_intCloud[165]).append("/TapJoyButton").appendPrecised(0).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
					} else {
						Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("TapjoyUsed/TapjoySegment").appendPrecised(Variables.global_intCloud[165]).append("/TapJoyButton").appendPrecised(2880).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
					}
					// The ad request follows either report, with the same fixed placement string.
					Actions.displayIncentivisedVideoAd(MemorySupport.Strings.get().append("FreeCoins"));
				} else if (Variables.firstSprite.NumProp[0] != Variables.global_intVolatile[298]
						|| Variables.global_intCloud[166] != 2880) {
					// Reached when NumProp[0] matches neither [271] nor [270]. Pack [298] is
					// skipped only while global_intCloud[166] equals 1; any other pack value calls
					// _get_coins__437 on each visible group-437 sprite, with NumProp[0] narrowed
					// to int.
					for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[437].linkIterator(); iterator.hasNext();) {
						final BasicSprite sprite = iterator.next();
						if (GameManager.isVisibleToLogic(sprite)) {
							Variables.groupElementIndex = sprite;
							CustomEventHandler.customEventArgs.put("pack", (int) Variables.firstSprite.NumProp[0]);
							CustomEventHandler._get_coins__437(Variables.groupElementIndex, (int) Variables.firstSprite.NumProp[0]);
						}
					}
				}
			}
		}
	}
	/**
	 * Upgrade purchase for finger 1. It needs NumProp[7] of 1, ScaleX × 100 above 144000 (ScaleX
	 * above 1440), a stationary InstProp[6] target, NumProp[8] of 0 and animation 4. It then
	 * compares the price NumProp[3] with the balance in global_intCloud[127]: with enough coins it
	 * charges and upgrades, otherwise it opens the store with source NumProp[10].
	 */
	public static final void __partialMethod18(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// A missing InstProp[6] target counts as zero velocity, so that part of the check
			// passes when nothing is linked.
			if (Variables.firstSprite.NumProp[7] == 2880
					&& Variables.firstSprite.myPhysicalSprite.LogicalBox.ScaleX * 100 > 144000L
					&& (Variables.firstSprite.InstProp[6].retrieveFirstSprite() == null ? 0
					: Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[6].retrieveFirstSprite())) == 0
					&& Variables.firstSprite.NumProp[8] == 0
					&& Indicators.getSpriteAnimationId(Variables.firstSprite) == 4) {
				// The comparison is inclusive, so a price of 14400 with a balance of 14400 still
				// buys.
				if (Variables.firstSprite.NumProp[3] <= Variables.global_intCloud[127]) {
					// The charge, the group-425 update, the selection-box hiding and the
					// special-ball handler each run over their whole group, in this order, before
					// the analytics report.
					for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[108].linkIterator(); iterator.hasNext();) {
						final BasicSprite sprite = iterator.next();
						if (GameManager.isVisibleToLogic(sprite)) {
							Variables.groupElementIndex = sprite;
							CustomEventHandler.customEventArgs.put("coins", (int) Variables.firstSprite.NumProp[3]);
							CustomEventHandler._Charge__108(Variables.groupElementIndex, (int) Variables.firstSprite.NumProp[3]);
						}
					}
					for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[425].linkIterator(); iterator1.hasNext();) {
						final BasicSprite sprite1 = iterator1.next();
						if (GameManager.isVisibleToLogic(sprite1)) {
							Variables.groupElementIndex = sprite1;
							CustomEventHandler._upd__425(Variables.groupElementIndex);
						}
					}
					for (BasicSpriteLinkIterator iterator2 = GameManager.groupsArray[416].linkIterator(); iterator2.hasNext();) {
						final BasicSprite sprite2 = iterator2.next();
						if (GameManager.isVisibleToLogic(sprite2)) {
							Variables.groupElementIndex = sprite2;
							CustomEventHandler._hide_selection_boxes_if_tail_is_upgraded__416(Variables.groupElementIndex);
						}
					}
					for (BasicSpriteLinkIterator iterator3 = GameManager.groupsArray[438].linkIterator(); iterator3.hasNext();) {
						final BasicSprite sprite3 = iterator3.next();
						if (GameManager.isVisibleToLogic(sprite3)) {
							Variables.groupElementIndex = sprite3;
							CustomEventHandler._on_set_special_ball__438(Variables.groupElementIndex);
						}
					}
					// As in __partialMethod27, the report is sent before global_intCloud[203] is
					// incremented. The source segment and the balls-left segment are fixed at 0,
					// and the item segment is NumProp[10].
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src0/Item").appendPrecised((int) Variables.firstSprite.NumProp[10]).append("/UnlockSuccessful/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft0").append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
					Variables.global_intCloud[203] = Variables.global_intCloud[203] + 2880;
					// NumProp[4] of 0 gives each visible group-416 sprite its own random type,
					// because the value is drawn inside the loop; otherwise every member gets
					// NumProp[4].
					if (Variables.firstSprite.NumProp[4] == 0) {
						for (BasicSpriteLinkIterator iterator4 = GameManager.groupsArray[416].linkIterator(); iterator4.hasNext();) {
							final BasicSprite sprite4 = iterator4.next();
							if (GameManager.isVisibleToLogic(sprite4)) {
								Variables.groupElementIndex = sprite4;
								// The type is the sum of genRandomPrecision(0, 2880, 8640) and
								// getRandomSlotRounded(0), computed in long and narrowed to int.
								final int type = (int) ((long) Indicators.genRandomPrecision(0, 2880L, 8640L) + Indicators.getRandomSlotRounded(0));
								CustomEventHandler.customEventArgs.put("type", type);
								CustomEventHandler._upgrade_central_ball__416(Variables.groupElementIndex, type);
							}
						}
					} else {
						for (BasicSpriteLinkIterator iterator5 = GameManager.groupsArray[416].linkIterator(); iterator5.hasNext();) {
							final BasicSprite sprite5 = iterator5.next();
							if (GameManager.isVisibleToLogic(sprite5)) {
								Variables.groupElementIndex = sprite5;
								CustomEventHandler.customEventArgs.put("type", (int) Variables.firstSprite.NumProp[4]);
								CustomEventHandler._upgrade_central_ball__416(Variables.groupElementIndex, (int) Variables.firstSprite.NumProp[4]);
							}
						}
					}
					// Task 92 is scheduled on this sprite with 1 and task 93 with 700, and
					// NumProp[7] of every visible group-428 sprite is cleared between the two
					// calls.
					Actions.addTimedTask(92, Variables.firstSprite, 1, false);
					for (BasicSpriteLinkIterator iterator6 = GameManager.groupsArray[428].linkIterator(); iterator6.hasNext();) {
						final BasicSprite sprite6 = iterator6.next();
						if (GameManager.isVisibleToLogic(sprite6)) {
							Variables.groupElementIndex = sprite6;
							Variables.groupElementIndex.NumProp[7] = 0;
						}
					}
					Actions.addTimedTask(93, Variables.firstSprite, 700, false);
				} else {
					// Not enough coins: each visible group-213 sprite opens the store with
					// NumProp[10] as source, the same value reported as the item on success.
					for (BasicSpriteLinkIterator iterator7 = GameManager.groupsArray[213].linkIterator(); iterator7.hasNext();) {
						final BasicSprite sprite7 = iterator7.next();
						if (GameManager.isVisibleToLogic(sprite7)) {
							Variables.groupElementIndex = sprite7;
							CustomEventHandler.customEventArgs.put("src", (int) Variables.firstSprite.NumProp[10]);
							CustomEventHandler._create_kiosk__213(Variables.groupElementIndex, (int) Variables.firstSprite.NumProp[10]);
						}
					}
				}
			}
		}
	}
	/**
	 * For finger 1, when NumProp[1] is 0 and NumProp[0] equals global_intVolatile[157], sets
	 * global_intVolatile[304] to [157] and opens the store from each visible group-213 sprite with
	 * source global_intVolatile[263].
	 */
	public static final void __partialMethod17(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880) {
			int ___ObjectTouchX = __worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
			int ___ObjectTouchY = __worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[1] == 0 && Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157]) {
				Variables.global_intVolatile[304] = Variables.global_intVolatile[157];
				for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[213].linkIterator(); iterator.hasNext();) {
					final BasicSprite sprite = iterator.next();
					if (GameManager.isVisibleToLogic(sprite)) {
						Variables.groupElementIndex = sprite;
						CustomEventHandler.customEventArgs.put("src", Variables.global_intVolatile[263]);
						CustomEventHandler._create_kiosk__213(Variables.groupElementIndex, Variables.global_intVolatile[263]);
					}
				}
			}
		}
	}
	/**
	 * For finger 1, on every visible group-403 sprite it writes 43200000 (15000 in fixed point)
	 * into global_intVolatile[127], runs the level-win handler of group 42 and destroys this
	 * sprite's drawing. The value is in place before the win handlers run; __partialMethod11 later
	 * displays the same slot.
	 */
	public static final void __partialMethod16(int __screenTouchX, int __screenTouchY, int __worldTouchX, int __worldTouchY, int __fingerId)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[403].linkIterator(); iterator.hasNext();) {
			final BasicSprite sprite = iterator.next();
			if (GameManager.isVisibleToLogic(sprite, false)) {
				Variables.firstSprite = sprite;
				if (__fingerId == 2880) {
					Variables.global_intVolatile[127] = 43200000;
					for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[42].linkIterator(); iterator1.hasNext();) {
						final BasicSprite sprite1 = iterator1.next();
						if (GameManager.isVisibleToLogic(sprite1)) {
							Variables.groupElementIndex = sprite1;
							CustomEventHandler._level_win__42(Variables.groupElementIndex);
						}
					}
					// The drawing is destroyed only after the win handlers, so the sprite still
					// exists while they run.
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
				}
			}
		}
	}
	/**
	 * Sets the direction components NumProp[10] and NumProp[11] on every visible sprite linked
	 * through InstProp[8] of the current sprite, choosing them from the case code NumProp[39].
	 * Codes [21] and [19] give (1, −1) and code [20] gives (−1, 1), written as (NumProp[10],
	 * NumProp[11]). Other codes first report the line NumProp[55], then take sizes NumProp[19] and
	 * NumProp[16] from linked sprites or centre offsets and apply signs per case.
	 */
	public static final void __partialMethod15(final long ___ball_x_center, final long ___ball_y_center, final long ___my_x_center, final long ___my_y_center)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		// Every code except [21] and [19] takes this branch; those two go to the fixed result at
		// the end of the method.
		if (Variables.firstSprite.NumProp[39] != Variables.global_intVolatile[21]
				&& Variables.firstSprite.NumProp[39] != Variables.global_intVolatile[19]) {
			if (Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[20]) {
				BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
				// Same save and restore of Variables.groupElementIndex around the InstProp[8] walk
				// as in every branch below.
				for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
					Variables.groupElementIndex = iterator.next();
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
						Variables.groupElementIndex.NumProp[11] = 2880;
						Variables.groupElementIndex.NumProp[10] = -2880;
					}
				}
				Variables.groupElementIndex = ___PrevSprite___;
			} else {
				// The line NumProp[55] is handed to the line handler before any sizes are
				// computed.
				CustomEventHandler.customEventArgs.put("line", (int) Variables.firstSprite.NumProp[55]);
				CustomEventHandler._set_my_actual_line__45(Variables.firstSprite, (int) Variables.firstSprite.NumProp[55]);
				// Code [16] with NumProp[56] of 0 takes sizes from one of four linked sprites
				// chosen by the line, provided neither NumProp[73] nor the InstProp[75] target's
				// NumProp[7] is 1. If either is 1, the vertical-line exception handler runs
				// instead. A missing InstProp[75] target reads as 0.
				if (Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[16] && Variables.firstSprite.NumProp[56] == 0) {
					if (Variables.firstSprite.NumProp[73] != 2880 && (Variables.firstSprite.InstProp[75].retrieveFirstSprite() == null ? 0L
							: Variables.firstSprite.InstProp[75].retrieveFirstSprite().NumProp[7]) != 2880L) {
						// Line [11] reads InstProp[41], [12] reads InstProp[43], [14] reads
						// InstProp[45], [13] reads InstProp[47], copying NumProp[17] to
						// NumProp[19] and NumProp[20] to NumProp[16], or 0 if the link is empty.
						// Signs of (NumProp[10], NumProp[11]) are (−,−), (−,+), (+,+) and (+,−) in
						// that order. A line matching none of the four writes nothing.
						if (Variables.firstSprite.NumProp[55] == Variables.global_intVolatile[11]) {
							Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[41].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[41].retrieveFirstSprite().NumProp[17]);
							Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[41].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[41].retrieveFirstSprite().NumProp[20]);
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									// Negation is done in long as 0L − value and narrowed back to
									// int.
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[16]);
									Variables.groupElementIndex.NumProp[11] = (int) (0L - Variables.firstSprite.NumProp[19]);
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						} else if (Variables.firstSprite.NumProp[55] == Variables.global_intVolatile[12]) {
							Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[43].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[43].retrieveFirstSprite().NumProp[17]);
							Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[43].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[43].retrieveFirstSprite().NumProp[20]);
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[16]);
									Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[19];
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						} else if (Variables.firstSprite.NumProp[55] == Variables.global_intVolatile[14]) {
							Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[45].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[45].retrieveFirstSprite().NumProp[17]);
							Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[45].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[45].retrieveFirstSprite().NumProp[20]);
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) Variables.firstSprite.NumProp[16];
									Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[19];
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						} else if (Variables.firstSprite.NumProp[55] == Variables.global_intVolatile[13]) {
							Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[47].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[47].retrieveFirstSprite().NumProp[17]);
							Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[47].retrieveFirstSprite() == null ? 0L
									: Variables.firstSprite.InstProp[47].retrieveFirstSprite().NumProp[20]);
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) Variables.firstSprite.NumProp[16];
									Variables.groupElementIndex.NumProp[11] = (int) (0L - Variables.firstSprite.NumProp[19]);
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						}
					} else {
						// In this case no direction is written here; the exception handler takes
						// over.
						CustomEventHandler._handle_vertical_line_exeptions__45(Variables.firstSprite);
					}
				} else if (Variables.firstSprite.NumProp[56] == 0 && (Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[24]
						|| Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[22])) {
					// Codes [24] and [22] with NumProp[56] of 0: lines other than [0], [11] and
					// [12] read InstProp[62], and those three read InstProp[60]. Both use the
					// target's NumProp[6] for NumProp[19] and NumProp[8] for NumProp[16], with 0
					// for an empty link.
					if (Variables.firstSprite.NumProp[55] != Variables.global_intVolatile[0]
							&& Variables.firstSprite.NumProp[55] != Variables.global_intVolatile[11]
							&& Variables.firstSprite.NumProp[55] != Variables.global_intVolatile[12]) {
						Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[62].retrieveFirstSprite() == null ? 0L
								: Variables.firstSprite.InstProp[62].retrieveFirstSprite().NumProp[6]);
						Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[62].retrieveFirstSprite() == null ? 0L
								: Variables.firstSprite.InstProp[62].retrieveFirstSprite().NumProp[8]);
						BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
						for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
							Variables.groupElementIndex = iterator.next();
							if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
								// From InstProp[62] the result is NumProp[10] = −NumProp[16] and
								// NumProp[11] = +NumProp[19] for both codes.
								Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[19];
								Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[16]);
							}
						}
						Variables.groupElementIndex = ___PrevSprite___;
					} else {
						Variables.firstSprite.NumProp[19] = (int) (Variables.firstSprite.InstProp[60].retrieveFirstSprite() == null ? 0L
								: Variables.firstSprite.InstProp[60].retrieveFirstSprite().NumProp[6]);
						Variables.firstSprite.NumProp[16] = (int) (Variables.firstSprite.InstProp[60].retrieveFirstSprite() == null ? 0L
								: Variables.firstSprite.InstProp[60].retrieveFirstSprite().NumProp[8]);
						// From InstProp[60], code [24] gives (−NumProp[16], +NumProp[19]) and code
						// [22] gives (−NumProp[16], −NumProp[19]).
						if (Variables.firstSprite.NumProp[39] == Variables.global_intVolatile[24]) {
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[16]);
									Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[19];
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						} else {
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[11] = (int) (0L - Variables.firstSprite.NumProp[19]);
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[16]);
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						}
					}
				} else {
					// All remaining cases compute the sizes here. With NumProp[56] non-zero the
					// cos/sin handler runs, and the sign step below uses whatever NumProp[19] and
					// NumProp[16] hold after it.
					if (Variables.firstSprite.NumProp[56] != 0) {
						CustomEventHandler._get_cos_and_sin_between_coliding_corner__45(Variables.firstSprite);
					} else if (___my_x_center == 0) {
						// With my_x_center of 0, the sizes are |NumProp[18] − NumProp[21]| and
						// |NumProp[17] − NumProp[23]| divided by NumProp[20], scaled by 2880 to
						// stay in fixed point. For offsets 8640 and 11520 with NumProp[20] at
						// 14400 (a 3-4-5 triangle) they come out as 1728 and 2304, that is 0.6 and
						// 0.8.
						Variables.firstSprite.NumProp[19] = (int) (2880L
								* SuperMath.abs((long) Variables.firstSprite.NumProp[18] - Variables.firstSprite.NumProp[21])
								/ Variables.firstSprite.NumProp[20]);
						Variables.firstSprite.NumProp[16] = (int) (2880L
								* SuperMath.abs((long) Variables.firstSprite.NumProp[17] - Variables.firstSprite.NumProp[23])
								/ Variables.firstSprite.NumProp[20]);
					} else {
						// With a centre given, my_y_center takes the place of NumProp[18] and
						// my_x_center the place of NumProp[17] in the same ratio to NumProp[20].
						Variables.firstSprite.NumProp[19] = (int) (2880L
								* SuperMath.abs(___my_y_center - Variables.firstSprite.NumProp[21])
								/ Variables.firstSprite.NumProp[20]);
						Variables.firstSprite.NumProp[16] = (int) (2880L
								* SuperMath.abs(___my_x_center - Variables.firstSprite.NumProp[23])
								/ Variables.firstSprite.NumProp[20]);
					}
					// NumProp[18] greater than NumProp[21] makes NumProp[10] negative, and
					// NumProp[23] less than NumProp[17] makes NumProp[11] negative. Here
					// NumProp[10] takes the NumProp[19] size and NumProp[11] the NumProp[16] size,
					// the reverse of the linked-sprite cases above.
					if (Variables.firstSprite.NumProp[18] > Variables.firstSprite.NumProp[21]) {
						if (Variables.firstSprite.NumProp[23] < Variables.firstSprite.NumProp[17]) {
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[19]);
									Variables.groupElementIndex.NumProp[11] = (int) (0L - Variables.firstSprite.NumProp[16]);
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						} else {
							BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
							for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
								Variables.groupElementIndex = iterator.next();
								if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
									Variables.groupElementIndex.NumProp[10] = (int) (0L - Variables.firstSprite.NumProp[19]);
									Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[16];
								}
							}
							Variables.groupElementIndex = ___PrevSprite___;
						}
					} else if (Variables.firstSprite.NumProp[23] < Variables.firstSprite.NumProp[17]) {
						BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
						for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
							Variables.groupElementIndex = iterator.next();
							if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
								Variables.groupElementIndex.NumProp[10] = (int) Variables.firstSprite.NumProp[19];
								Variables.groupElementIndex.NumProp[11] = (int) (0L - Variables.firstSprite.NumProp[16]);
							}
						}
						Variables.groupElementIndex = ___PrevSprite___;
					} else {
						BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
						for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
							Variables.groupElementIndex = iterator.next();
							if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
								Variables.groupElementIndex.NumProp[10] = (int) Variables.firstSprite.NumProp[19];
								Variables.groupElementIndex.NumProp[11] = (int) Variables.firstSprite.NumProp[16];
							}
						}
						Variables.groupElementIndex = ___PrevSprite___;
					}
				}
			}
		} else {
			// Codes [21] and [19] set NumProp[10] = 1 and NumProp[11] = −1 on every visible linked
			// sprite, with no other state read.
			BasicSprite ___PrevSprite___ = Variables.groupElementIndex;
			for (BasicSpriteLinkIterator iterator = Variables.firstSprite.InstProp[8].getSpriteIterator(); iterator.hasNext();) {
				Variables.groupElementIndex = iterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Variables.groupElementIndex.NumProp[11] = -2880;
					Variables.groupElementIndex.NumProp[10] = 2880;
				}
			}
			Variables.groupElementIndex = ___PrevSprite___;
		}
	}
	/**
	 * Runs the voyage property handler matching global_intVolatile[88] when it is 44 to 50 (126720
	 * to 144000 in steps of 2880). The values are distinct, so at most one handler runs, and any
	 * other level leaves the sprite untouched.
	 */
	public static final void __partialMethod14()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.global_intVolatile[88] == 126720) {
			CustomEventHandler._properties_voyage_lv44__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 129600) {
			CustomEventHandler._properties_voyage_lv45__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 132480) {
			CustomEventHandler._properties_voyage_lv46__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 135360) {
			CustomEventHandler._properties_voyage_lv47__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 138240) {
			CustomEventHandler._properties_voyage_lv48__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 141120) {
			CustomEventHandler._properties_voyage_lv49__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 144000) {
			CustomEventHandler._properties_voyage_lv50__211(Variables.firstSprite);
		}
	}
	/**
	 * Sweep counterpart of __partialMethod14 for the same levels 44 to 50; at most one handler
	 * runs.
	 */
	public static final void __partialMethod13()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.global_intVolatile[88] == 126720) {
			CustomEventHandler._properties_sweep_lv44__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 129600) {
			CustomEventHandler._properties_sweep_lv45__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 132480) {
			CustomEventHandler._properties_sweep_lv46__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 135360) {
			CustomEventHandler._properties_sweep_lv47__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 138240) {
			CustomEventHandler._properties_sweep_lv48__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 141120) {
			CustomEventHandler._properties_sweep_lv49__211(Variables.firstSprite);
		}
		if (Variables.global_intVolatile[88] == 144000) {
			CustomEventHandler._properties_sweep_lv50__211(Variables.firstSprite);
		}
	}
	/**
	 * Sets text slots 0 and 1 of the current sprite to a pair of string-table entries for levels
	 * 29 to 50 in global_intVolatile[88]. The entries start at 88 and advance by two per level:
	 * slot 0 gets Strings[88 + 2 × (level − 29)] and slot 1 the next one. Level 35 (100800) gives
	 * 100 and 101; other levels change nothing.
	 */
	public static final void __partialMethod12()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.global_intVolatile[88] == 83520) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[88]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[89]), false);
		}
		if (Variables.global_intVolatile[88] == 86400) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[90]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[91]), false);
		}
		if (Variables.global_intVolatile[88] == 89280) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[92]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[93]), false);
		}
		if (Variables.global_intVolatile[88] == 92160) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[94]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[95]), false);
		}
		if (Variables.global_intVolatile[88] == 95040) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[96]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[97]), false);
		}
		if (Variables.global_intVolatile[88] == 97920) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[98]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[99]), false);
		}
		if (Variables.global_intVolatile[88] == 100800) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[100]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[101]), false);
		}
		if (Variables.global_intVolatile[88] == 103680) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[102]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[103]), false);
		}
		if (Variables.global_intVolatile[88] == 106560) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[104]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[105]), false);
		}
		if (Variables.global_intVolatile[88] == 109440) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[106]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[107]), false);
		}
		if (Variables.global_intVolatile[88] == 112320) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[108]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[109]), false);
		}
		if (Variables.global_intVolatile[88] == 115200) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[110]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[111]), false);
		}
		if (Variables.global_intVolatile[88] == 118080) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[112]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[113]), false);
		}
		if (Variables.global_intVolatile[88] == 120960) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[114]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[115]), false);
		}
		if (Variables.global_intVolatile[88] == 123840) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[116]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[117]), false);
		}
		if (Variables.global_intVolatile[88] == 126720) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[118]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[119]), false);
		}
		if (Variables.global_intVolatile[88] == 129600) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[120]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[121]), false);
		}
		if (Variables.global_intVolatile[88] == 132480) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[122]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[123]), false);
		}
		if (Variables.global_intVolatile[88] == 135360) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[124]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[125]), false);
		}
		if (Variables.global_intVolatile[88] == 138240) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[126]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[127]), false);
		}
		if (Variables.global_intVolatile[88] == 141120) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[128]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[129]), false);
		}
		if (Variables.global_intVolatile[88] == 144000) {
			Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[130]), false);
			Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[131]), false);
		}
	}
	/**
	 * Builds a row of child sprites under the current sprite: a number from
	 * global_intVolatile[127], a number from NumProp[14], a string label, an animated sprite
	 * aligned to the right, a second label, and a number from global_intCloud[129]. Positions are
	 * offsets from the parent's NumProp[25] and NumProp[26], and the vertical offset grows with
	 * NumProp[30].
	 */
	public static final void __partialMethod11()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		// Each child follows the same steps: create, save firstSprite and fatherSprite, make the
		// parent the father and the child current, register it, link it into the parent's lists,
		// place it, set its text, then restore both globals. Restoring after each child keeps
		// every child under the same parent.
		BasicSprite createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		BasicSprite ___PrevSprite___ = Variables.firstSprite;
		BasicSprite ___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		// Every child built in this method is linked into the parent's InstProp[11].
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		// Vertical offset = NumProp[26] + 48960 + NumProp[30] × 14400 / 2880 + 5760. The middle
		// term is NumProp[30] times 5, so NumProp[30] of 5760 (2) adds 28800 (10). This child sits
		// 5760 below the next two, which use the formula without that last term.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 702720L),
				(int) (Variables.fatherSprite.NumProp[26] + 48960L + Variables.fatherSprite.NumProp[30] * 14400L / 2880L + 5760L));
		// Both text slots receive the same number converted by Defines.unPrecise.
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[127])), true);
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[127])), true);
		// This child is also kept in InstProp[32]; the next one goes into InstProp[34] and
		// InstProp[36], and the label and the animated child go into InstProp[36].
		Variables.fatherSprite.InstProp[32].addSprite(Variables.firstSprite);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 1048320L),
				(int) (Variables.fatherSprite.NumProp[26] + 48960L + Variables.fatherSprite.NumProp[30] * 14400L / 2880L));
		// The second number shows the parent's own NumProp[14] rather than a global value.
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.fatherSprite.NumProp[14])), true);
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.fatherSprite.NumProp[14])), true);
		Variables.fatherSprite.InstProp[34].addSprite(Variables.firstSprite);
		Variables.fatherSprite.InstProp[36].addSprite(Variables.firstSprite);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 832320L),
				(int) (Variables.fatherSprite.NumProp[26] + 48960L + Variables.fatherSprite.NumProp[30] * 14400L / 2880L));
		// The label child shows no number; its two slots take string-table entries 202 and 203.
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[202]), false);
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[203]), false);
		Variables.fatherSprite.InstProp[36].addSprite(Variables.firstSprite);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		// The animated child is type 411 with that type's default animation.
		createdSprite = LevelInitData.Instance.createAnimatableSprite(411, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false,
				ResourceManager.mySpriteToDefaultAnimationMapping[411], true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		// x = NumProp[25] + 1440000 − child width − 43200, so the child's right edge ends 43200
		// short of the 1440000 offset whatever its width. The width read is the new child's,
		// because it is already firstSprite at this point.
		Actions.setPosition(Variables.firstSprite,
				(int) (Variables.fatherSprite.NumProp[25] + 1440000L - Indicators.getSpriteWidth(Variables.firstSprite) - 43200L),
				(int) (Variables.fatherSprite.NumProp[26] + 48960L + Variables.fatherSprite.NumProp[30] * 14400L / 2880L));
		Variables.fatherSprite.InstProp[36].addSprite(Variables.firstSprite);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		// Task 52 with 1000 is scheduled after the globals are restored, so it is attached to the
		// parent sprite, not to the animated child.
		Actions.addTimedTask(52, Variables.firstSprite, 1000, false);
		createdSprite = LevelInitData.Instance.createCanvasOnlySprite(235, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		// This label and the last number use 17280 / 2880 = 6 per unit of NumProp[30] instead of
		// 5; the label also starts from 40320 instead of 48960.
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 46080L),
				(int) (Variables.fatherSprite.NumProp[26] + 40320L + Variables.fatherSprite.NumProp[30] * 17280L / 2880L));
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[204]), false);
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[205]), false);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 1134720L),
				(int) (Variables.fatherSprite.NumProp[26] + 48960L + Variables.fatherSprite.NumProp[30] * 17280L / 2880L));
		// The last child shows global_intCloud[129] and, like the label before it, is linked only
		// into InstProp[11].
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[129])), true);
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[129])), true);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
	}
	/**
	 * Adds two text children to the current sprite with the same create, link and restore steps as
	 * __partialMethod11: a label from string-table entries 210 and 211, and to its left the
	 * ___shoots_left value converted by Defines.unPrecise. Both rows sit at NumProp[26] + 40320
	 * plus NumProp[30] × 4.
	 */
	public static final void __partialMethod10(final long ___shoots_left, final long ___flame_ball_points, final long ___total_score, final long ___far_shot_score, final long ___n_far_shot, final long ___pegs_hit, final long ___pegs_hit_score, final long ___bonus_mode_score)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		BasicSprite createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		BasicSprite ___PrevSprite___ = Variables.firstSprite;
		BasicSprite ___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 636480L),
				(int) (Variables.fatherSprite.NumProp[26] + 40320L + Variables.fatherSprite.NumProp[30] * 11520L / 2880L));
		// Slot 1 receives the lower entry 210 and slot 0 the higher entry 211.
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[210]), false);
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[211]), false);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
		createdSprite = LevelInitData.Instance.createCanvasOnlySprite(258, Indicators.getScreenPositionX(),
				Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		___PrevSprite___ = Variables.firstSprite;
		___PrevFather___ = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = createdSprite;
		LevelInitData.onNewSprite(createdSprite);
		Variables.fatherSprite.InstProp[11].addSprite(Variables.firstSprite);
		Actions.setPosition(Variables.firstSprite, (int) (Variables.fatherSprite.NumProp[25] + 596160L),
				(int) (Variables.fatherSprite.NumProp[26] + 40320L + Variables.fatherSprite.NumProp[30] * 11520L / 2880L));
		// Both slots get the same converted ___shoots_left, so a value of 14400 shows as the
		// number for 5.
		Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(Defines.unPrecise(___shoots_left)), true);
		Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(___shoots_left)), true);
		Variables.firstSprite = ___PrevSprite___;
		Variables.fatherSprite = ___PrevFather___;
	}
	/**
	 * Only id 34560 (12 in fixed point) has an effect: every visible sprite of groups 312 and 362
	 * gets entries 329/330 and 331/332 in its two text slots. Any other id returns with no change.
	 */
	public static final void __partialMethod9(final long ___id)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (___id == 34560) {
			for (BasicSpriteLinkIterator iterator = GameManager.groupsArray[312].linkIterator(); iterator.hasNext();) {
				final BasicSprite sprite = iterator.next();
				if (GameManager.isVisibleToLogic(sprite)) {
					Variables.groupElementIndex = sprite;
					Variables.groupElementIndex.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[329]), false);
					Variables.groupElementIndex.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[330]), false);
				}
			}
			for (BasicSpriteLinkIterator iterator1 = GameManager.groupsArray[362].linkIterator(); iterator1.hasNext();) {
				final BasicSprite sprite1 = iterator1.next();
				if (GameManager.isVisibleToLogic(sprite1)) {
					Variables.groupElementIndex = sprite1;
					Variables.groupElementIndex.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[331]), false);
					Variables.groupElementIndex.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[332]), false);
				}
			}
		}
	}
	/**
	 * Stores ___stars, narrowed to int, in the cloud slot for the current sprite's level in
	 * NumProp[0], for levels 21 to 50 (60480 to 144000). The slot is 60 + level, so level 21
	 * writes global_intCloud[81] and level 50 writes [110]. Levels outside the range are ignored.
	 */
	public static final void __partialMethod8(final long ___level, final long ___stars)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		// An else-if chain keyed on the sprite's NumProp[0], so at most one slot is written per
		// call; for example, level 30 (86400) writes global_intCloud[90].
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.global_intCloud[81] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.global_intCloud[82] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.global_intCloud[83] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.global_intCloud[84] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.global_intCloud[85] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.global_intCloud[86] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.global_intCloud[87] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.global_intCloud[88] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.global_intCloud[89] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.global_intCloud[90] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.global_intCloud[91] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.global_intCloud[92] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.global_intCloud[93] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.global_intCloud[94] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.global_intCloud[95] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.global_intCloud[96] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.global_intCloud[97] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.global_intCloud[98] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.global_intCloud[99] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.global_intCloud[100] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.global_intCloud[101] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.global_intCloud[102] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.global_intCloud[103] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.global_intCloud[104] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.global_intCloud[105] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.global_intCloud[106] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.global_intCloud[107] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.global_intCloud[108] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.global_intCloud[109] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.global_intCloud[110] = (int) ___stars;
		}
	}
	/**
	 * Same mapping into a second table: the slot is 9 + level, so level 21 writes
	 * global_intCloud[30] and level 50 writes [59]. __partialMethod5 and __partialMethod3 read
	 * these slots back.
	 */
	public static final void __partialMethod7(final long ___level, final long ___stars)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.global_intCloud[30] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.global_intCloud[31] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.global_intCloud[32] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.global_intCloud[33] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.global_intCloud[34] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.global_intCloud[35] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.global_intCloud[36] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.global_intCloud[37] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.global_intCloud[38] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.global_intCloud[39] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.global_intCloud[40] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.global_intCloud[41] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.global_intCloud[42] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.global_intCloud[43] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.global_intCloud[44] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.global_intCloud[45] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.global_intCloud[46] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.global_intCloud[47] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.global_intCloud[48] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.global_intCloud[49] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.global_intCloud[50] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.global_intCloud[51] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.global_intCloud[52] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.global_intCloud[53] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.global_intCloud[54] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.global_intCloud[55] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.global_intCloud[56] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.global_intCloud[57] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.global_intCloud[58] = (int) ___stars;
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.global_intCloud[59] = (int) ___stars;
		}
	}
	/**
	 * Reads back what __partialMethod8 stored: NumProp[1] gets global_intCloud[60 + level] for
	 * levels 21 to 50, so level 30 (86400) reads [90]. Outside the range NumProp[1] keeps its
	 * value.
	 */
	public static final void __partialMethod6(final long ___level)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[81];
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[82];
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[83];
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[84];
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[85];
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[86];
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[87];
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[88];
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[89];
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[90];
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[91];
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[92];
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[93];
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[94];
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[95];
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[96];
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[97];
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[98];
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[99];
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[100];
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[101];
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[102];
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[103];
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[104];
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[105];
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[106];
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[107];
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[108];
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[109];
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[110];
		}
	}
	/**
	 * Reads the table that __partialMethod7 writes into NumProp[1]: slot 9 + level, so level 30
	 * reads global_intCloud[39].
	 */
	public static final void __partialMethod5(final long ___level)
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[30];
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[31];
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[32];
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[33];
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[34];
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[35];
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[36];
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[37];
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[38];
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[39];
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[40];
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[41];
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[42];
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[43];
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[44];
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[45];
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[46];
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[47];
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[48];
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[49];
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[50];
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[51];
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[52];
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[53];
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[54];
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[55];
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[56];
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[57];
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[58];
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.firstSprite.NumProp[1] = Variables.global_intCloud[59];
		}
	}
	/**
	 * Same lookup as __partialMethod6 (slot 60 + level), but the value goes into NumProp[8].
	 */
	public static final void __partialMethod4()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[81];
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[82];
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[83];
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[84];
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[85];
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[86];
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[87];
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[88];
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[89];
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[90];
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[91];
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[92];
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[93];
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[94];
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[95];
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[96];
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[97];
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[98];
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[99];
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[100];
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[101];
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[102];
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[103];
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[104];
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[105];
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[106];
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[107];
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[108];
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[109];
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[110];
		}
	}
	/**
	 * Same lookup as __partialMethod5 (slot 9 + level), but the value goes into NumProp[8].
	 */
	public static final void __partialMethod3()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.firstSprite.NumProp[0] == 60480) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[30];
		} else if (Variables.firstSprite.NumProp[0] == 63360) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[31];
		} else if (Variables.firstSprite.NumProp[0] == 66240) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[32];
		} else if (Variables.firstSprite.NumProp[0] == 69120) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[33];
		} else if (Variables.firstSprite.NumProp[0] == 72000) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[34];
		} else if (Variables.firstSprite.NumProp[0] == 74880) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[35];
		} else if (Variables.firstSprite.NumProp[0] == 77760) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[36];
		} else if (Variables.firstSprite.NumProp[0] == 80640) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[37];
		} else if (Variables.firstSprite.NumProp[0] == 83520) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[38];
		} else if (Variables.firstSprite.NumProp[0] == 86400) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[39];
		} else if (Variables.firstSprite.NumProp[0] == 89280) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[40];
		} else if (Variables.firstSprite.NumProp[0] == 92160) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[41];
		} else if (Variables.firstSprite.NumProp[0] == 95040) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[42];
		} else if (Variables.firstSprite.NumProp[0] == 97920) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[43];
		} else if (Variables.firstSprite.NumProp[0] == 100800) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[44];
		} else if (Variables.firstSprite.NumProp[0] == 103680) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[45];
		} else if (Variables.firstSprite.NumProp[0] == 106560) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[46];
		} else if (Variables.firstSprite.NumProp[0] == 109440) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[47];
		} else if (Variables.firstSprite.NumProp[0] == 112320) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[48];
		} else if (Variables.firstSprite.NumProp[0] == 115200) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[49];
		} else if (Variables.firstSprite.NumProp[0] == 118080) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[50];
		} else if (Variables.firstSprite.NumProp[0] == 120960) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[51];
		} else if (Variables.firstSprite.NumProp[0] == 123840) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[52];
		} else if (Variables.firstSprite.NumProp[0] == 126720) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[53];
		} else if (Variables.firstSprite.NumProp[0] == 129600) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[54];
		} else if (Variables.firstSprite.NumProp[0] == 132480) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[55];
		} else if (Variables.firstSprite.NumProp[0] == 135360) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[56];
		} else if (Variables.firstSprite.NumProp[0] == 138240) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[57];
		} else if (Variables.firstSprite.NumProp[0] == 141120) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[58];
		} else if (Variables.firstSprite.NumProp[0] == 144000) {
			Variables.firstSprite.NumProp[8] = Variables.global_intCloud[59];
		}
	}
	/**
	 * Sets the three slots global_intVolatile[165] to [167] when global_intVolatile[164] is 22
	 * (63360); any other value is passed to __partialMethod1, which handles 23 to 40.
	 */
	public static final void __partialMethod2()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.global_intVolatile[164] == 63360) {
			// The divisions are constant expressions: 20736000/72 = 288000, 41472000/72 = 576000
			// and 62208000/72 = 864000, which are 100, 200 and 300 in fixed point.
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else {
			__partialMethod1();
		}
	}
	/**
	 * Every branch for global_intVolatile[164] from 23 (66240) to 40 (115200) writes the same 100,
	 * 200 and 300. Values outside 22 to 40 leave slots 165 to 167 unchanged, since neither method
	 * has a fallback branch.
	 */
	public static final void __partialMethod1()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;
		if (Variables.global_intVolatile[164] == 66240) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 69120) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 72000) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 74880) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 77760) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 80640) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 83520) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 86400) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 89280) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 92160) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 95040) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 97920) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 100800) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 103680) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 106560) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 109440) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 112320) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		} else if (Variables.global_intVolatile[164] == 115200) {
			Variables.global_intVolatile[165] = 20736000/72;
			Variables.global_intVolatile[166] = 41472000/72;
			Variables.global_intVolatile[167] = 62208000/72;
		}
	}
}
