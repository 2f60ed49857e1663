/*
 * Touch-handler bodies that react to one touch on game sprites. Each takes screen and world touch
 * coordinates plus a finger id, and most of them act only when the finger id equals 2880. Handlers
 * without a group loop read the current sprite from Variables.firstSprite, so the caller must set
 * it first. Handlers that loop over a GameManager group assign Variables.firstSprite themselves
 * and leave it on the last logic-visible member. Results leave through shared state
 * (Variables.localIndicators, sprite NumProp slots, Variables.global_intCloud) and through calls
 * into Actions and CustomEventHandler: animation changes, URL opening, analytics page views,
 * social-network requests and custom events.
 */
package LorlaTro;

import LorlaTro.events.CustomEventHandler;
import LorlaTro.events.GameManager;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

public class SubFunctions_2
{
	/**
	 * On a 2880 touch, opens the touched sprite's promotion URL with cross-promotion referrer data
	 * for the loading screen. It then stores a value derived from the time since first launch in
	 * NumProp[0] and reports an analytics page view that ends with that value.
	 */
	static final public void __partialMethod72(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			// The offset from the sprite position is divided with integer division, which
			// truncates toward zero. A world X of 8640 over a sprite at 2880 stores 5760/2880 = 2,
			// while an offset of -100 stores 0. The same two keys are overwritten by every handler
			// in this class that handles a touch on firstSprite.
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			// The source, medium, content and campaign pairs are percent-encoded ("%3D" for '=',
			// "%26" for '&'), so all of them travel inside the single referrer query parameter
			// instead of becoming separate parameters of the promotion URL. The content value
			// marks this as the loading-screen variant; __partialMethod71 sends the splash-screen
			// one.
			Actions.openUrlAction(MemorySupport.Strings.get().append(
				Indicators.getPromotionUrl(Variables.firstSprite)
			).append(
				"&referrer=utm_source%3D"
			).append(
				Indicators.getGameId()
			).append(
				"%26utm_medium%3DGameCrossPromotion%26utm_content%3DLoadingScreen%26utm_campaign%3D"
			).append(
				Indicators.getPromotionId(Variables.firstSprite)
			));
			// Each constant divides exactly by 2880, so this is hours*3600 + minutes*60 + seconds.
			// For 2 hours, 3 minutes and 4 seconds that is 7200 + 180 + 4 = 7384. The long
			// arithmetic keeps the products from overflowing before the cast back to int. This
			// must be written before the page view below, which reads NumProp[0].
			Variables.firstSprite.NumProp[0] = (int)(Indicators.getHoursElapsedFromFirstLaunch()*10368000L/2880L+Indicators.getMinutePartFromFirstLaunch()*172800L/2880L+Indicators.getSecondPartFromFirstLaunch());
			// The reported path is "/custom/LoadingScreenPromotion/Selected/<promotion
			// id>/<NumProp[0]>", with the last part appended through appendPrecised.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append(
				"/custom/"
			).append(
				"LoadingScreenPromotion/Selected/"
			).append(
				Indicators.getPromotionId(Variables.firstSprite)
			).append(
				"/"
			).appendPrecised(
				(int)(long)Variables.firstSprite.NumProp[0]
			));
		}
	}
	/**
	 * Splash-screen counterpart of __partialMethod72. It opens the same kind of promotion URL with
	 * a different content value and reports a page view, but writes no NumProp slot.
	 */
	static final public void __partialMethod71(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.openUrlAction(MemorySupport.Strings.get().append(
				Indicators.getPromotionUrl(Variables.firstSprite)
			).append(
				"&referrer=utm_source%3D"
			).append(
				Indicators.getGameId()
			).append(
				"%26utm_medium%3DGameCrossPromotion%26utm_content%3DSplashScreen%26utm_campaign%3D"
			).append(
				Indicators.getPromotionId(Variables.firstSprite)
			));
			// Unlike the loading-screen handler, this path ends at the promotion id, with no
			// trailing value.
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append(
				"/custom/"
			).append(
				"SpalshScreenPromotion/Selected/"
			).append(
				Indicators.getPromotionId(Variables.firstSprite)
			));
		}
	}
	/**
	 * On a 2880 touch, switches firstSprite to animation sequence 16. It then raises
	 * _destroy_all__586 on each logic-visible sprite held in firstSprite's InstProp[1] collection.
	 */
	static final public void __partialMethod70(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
			// Variables.groupElementIndex is global, and the loop overwrites it so each event
			// handler can read the current instance. Saving it here and restoring it after the
			// loop gives an enclosing caller back its own value instead of the last instance
			// visited. An empty collection leaves it unchanged.
			final BasicSprite savedGroupElement = Variables.groupElementIndex;
			final SpriteCollection instances = Variables.firstSprite.InstProp[1];
			for (final BasicSpriteLinkIterator instanceIterator = instances.getSpriteIterator();instanceIterator.hasNext();)
			{
				Variables.groupElementIndex = instanceIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy_all__586(Variables.groupElementIndex);
				}
			}
			Variables.groupElementIndex = savedGroupElement;
		}
	}
	/**
	 * On a 2880 touch, records the touch offset and switches firstSprite to animation sequence 39,
	 * with no further condition.
	 */
	static final public void __partialMethod69(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 39);
		}
	}
	/**
	 * Scans group 581 and treats each logic-visible member as firstSprite. Every member whose
	 * enlarged bounding box contains a 2880 touch has NumProp[0] flipped, so overlapping members
	 * all flip on one touch. Afterwards firstSprite stays on the last visible member.
	 */
	static final public void __partialMethod68(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[581].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				// Touch inside the sprite's bounding box, enlarged by the margin in NumProp[5]
				if (__fingerId == 2880 && (__worldTouchX > (long)Indicators.getSpriteAABBX(Variables.firstSprite)-Variables.firstSprite.NumProp[5] && __worldTouchX < (long)Indicators.getSpriteAABBX(Variables.firstSprite)+SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width)+Variables.firstSprite.NumProp[5] && __worldTouchY > (long)Indicators.getSpriteAABBY(Variables.firstSprite)-Variables.firstSprite.NumProp[5] && __worldTouchY < (long)Indicators.getSpriteAABBY(Variables.firstSprite)+SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height)+Variables.firstSprite.NumProp[5]))
				{
					// Only an exact 0 turns into 2880; any other value, not just 2880, goes back
					// to 0. The bounds above use strict comparisons and long arithmetic. With AABB
					// X 1000, width 500 and margin 100, a touch X must lie in 900 < x < 1600, so a
					// touch at exactly 900 or 1600 misses.
					if (Variables.firstSprite.NumProp[0]==0L)
					{
						final BasicSprite changedSprite = Variables.firstSprite;
						final int oldValue = Variables.firstSprite.NumProp[0];
						final int newValue = 2880;
						Variables.firstSprite.NumProp[0] = newValue;
						// Given the branch test, old and new values always differ here, so
						// variableChangedEvent(3, ...) fires on every flip, after the new value is
						// stored.
						if (oldValue != newValue)
						{
							BasicCanvas.Canvas.variableChangedEvent(3, changedSprite);
						}
					}
					else
					{
						final BasicSprite changedSprite = Variables.firstSprite;
						final int oldValue = Variables.firstSprite.NumProp[0];
						final int newValue = 0;
						Variables.firstSprite.NumProp[0] = newValue;
						if (oldValue != newValue)
						{
							BasicCanvas.Canvas.variableChangedEvent(3, changedSprite);
						}
					}
				}
			}
		}
	}
	/**
	 * On a 2880 touch, only stores the touch offset relative to firstSprite into the local
	 * indicators.
	 */
	static final public void __partialMethod67(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
		}
	}
	/**
	 * On a 2880 touch, and only while firstSprite's NumProp[0] is 0, this sets animation 16 on the
	 * touched sprite. It then creates a type-561 sprite, places it relative to the canvas and the
	 * touched sprite, and runs its init event.
	 */
	static final public void __partialMethod66(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0]==0L)
			{
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
				final BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(561, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[561], true);
				final BasicSprite savedFirstSprite = Variables.firstSprite;
				final BasicSprite savedFatherSprite = Variables.fatherSprite;
				// The touched sprite becomes the father of the newly created one while it is initialised
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = createdSprite;
				// Division by 1 leaves the value as it is. The new sprite is drawn at the father's
				// Z plus 5760, so a father at Z 2880 puts it at 8640.
				Actions.setPositionZ(myManager, Variables.firstSprite, (int)(Indicators.getSpritePositionZ(Variables.fatherSprite)/1L+5760L/1L), false);
				// The sprite was created at the screen position and is moved here. X is half the
				// canvas width minus 37440, and Y is half the height plus 66240. Multiplying
				// before dividing, in long, keeps the half exact down to truncation. A width of
				// 115200 gives 57600 - 37440 = 20160, and a width of 101 gives 290880/5760 = 50.
				Actions.setPosition(Variables.firstSprite, (int)(2880L*Indicators.getCanvasWidth(BasicCanvas.Canvas)/5760L-37440L), (int)(2880L*Indicators.getCanvasHeight(BasicCanvas.Canvas)/5760L+66240L));
				// The init handler runs while firstSprite is the new sprite and fatherSprite is
				// the touched one. The restores below must come after it, or the handler would see
				// the caller's sprites instead.
				CustomEventHandler._init__561(Variables.firstSprite);
				Variables.firstSprite = savedFirstSprite;
				Variables.fatherSprite = savedFatherSprite;
			}
		}
	}
	/**
	 * On a 2880 touch, switches firstSprite to animation sequence 39, but only when its NumProp[0]
	 * is 0; any other value leaves the animation alone.
	 */
	static final public void __partialMethod65(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if (Variables.firstSprite.NumProp[0]==0L)
			{
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 39);
			}
		}
	}
	/**
	 * Scans group 577 for logic-visible members hit by a 2880 touch inside their exact bounding
	 * box, using strict bounds and no margin. Each hit flips NumProp[2], writes a matching pair
	 * into global_intCloud[193] and [194], and changes the animation. It then sets NumProp[0] to
	 * 2880 on every visible instance in InstProp[1].
	 */
	static final public void __partialMethod64(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[577].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				if (__fingerId == 2880 && __worldTouchX > Indicators.getSpriteAABBX(Variables.firstSprite) && __worldTouchX < (long)Indicators.getSpriteAABBX(Variables.firstSprite)+SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Width) && __worldTouchY > Indicators.getSpriteAABBY(Variables.firstSprite) && __worldTouchY < (long)Indicators.getSpriteAABBY(Variables.firstSprite)+SuperMath.abs(Variables.firstSprite.myPhysicalSprite.getAABB().Size.Height))
				{
					// Only an exact 2880 takes this branch, which writes (2880, 604800), sets
					// NumProp[2] to 0 and plays animation 138. Any other NumProp[2], including 0,
					// takes the else branch, which writes (5760, 345600), sets NumProp[2] to 2880
					// and plays animation 22.
					if (Variables.firstSprite.NumProp[2]==2880L)
					{
						Variables.global_intCloud[193] = 2880;
						Variables.global_intCloud[194] = 604800;
						Variables.firstSprite.NumProp[2] = 0;
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 138);
					}
					else
					{
						Variables.global_intCloud[193] = 5760;
						Variables.firstSprite.NumProp[2] = 2880;
						Variables.global_intCloud[194] = 345600;
						Actions.setAnimationSequence(myManager, Variables.firstSprite, 22);
					}
					// Saved and restored around the instance loop so a caller's
					// Variables.groupElementIndex survives the loop.
					final BasicSprite savedGroupElement = Variables.groupElementIndex;
					final SpriteCollection instances = Variables.firstSprite.InstProp[1];
					for (final BasicSpriteLinkIterator instanceIterator = instances.getSpriteIterator();instanceIterator.hasNext();)
					{
						Variables.groupElementIndex = instanceIterator.next();
						if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
						{
							Variables.groupElementIndex.NumProp[0] = 2880;
						}
					}
					Variables.groupElementIndex = savedGroupElement;
				}
			}
		}
	}
	/**
	 * On a 2880 touch, calls setTint on firstSprite and then on each logic-visible member of group
	 * 17. Each call passes the sprite's own red, green and blue back unchanged, with 0 for the
	 * next component. Finally it raises _dialog_level_complete__213 on each visible member of
	 * group 213. Variables.groupElementIndex is not restored here and ends on the last visible
	 * member handled.
	 */
	static final public void __partialMethod63(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, false, 0L);
			for (final BasicSpriteLinkIterator tintIterator = GameManager.groupsArray[17].linkIterator();tintIterator.hasNext();)
			{
				final BasicSprite tintSprite = tintIterator.next();
				if (GameManager.isVisibleToLogic(tintSprite))
				{
					Variables.groupElementIndex = tintSprite;
					Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 0, false, 0L);
				}
			}
			for (final BasicSpriteLinkIterator dialogIterator = GameManager.groupsArray[213].linkIterator();dialogIterator.hasNext();)
			{
				final BasicSprite dialogSprite = dialogIterator.next();
				if (GameManager.isVisibleToLogic(dialogSprite))
				{
					Variables.groupElementIndex = dialogSprite;
					// The "delay" entry is put into the shared argument map before each call, so
					// the handler finds 0 both there and in its own parameter.
					CustomEventHandler.customEventArgs.put("delay", (long)0);
					CustomEventHandler._dialog_level_complete__213(Variables.groupElementIndex, (long)0);
				}
			}
		}
	}
	/**
	 * Same flow as __partialMethod70: animation 16 on firstSprite, then _destroy_all__561 on each
	 * visible instance in InstProp[1], with Variables.groupElementIndex saved and restored around
	 * the loop.
	 */
	static final public void __partialMethod62(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
			final BasicSprite savedGroupElement = Variables.groupElementIndex;
			final SpriteCollection instances = Variables.firstSprite.InstProp[1];
			for (final BasicSpriteLinkIterator instanceIterator = instances.getSpriteIterator();instanceIterator.hasNext();)
			{
				Variables.groupElementIndex = instanceIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy_all__561(Variables.groupElementIndex);
				}
			}
			Variables.groupElementIndex = savedGroupElement;
		}
	}
	/**
	 * On a 2880 touch, records the touch offset and switches firstSprite to animation sequence 16,
	 * with no further condition.
	 */
	static final public void __partialMethod61(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 16);
		}
	}
	/**
	 * On a 2880 touch, records the touch offset and raises _trigger_touch__557 directly on
	 * firstSprite.
	 */
	static final public void __partialMethod60(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			CustomEventHandler._trigger_touch__557(Variables.firstSprite);
		}
	}
	/**
	 * For each logic-visible member of group 556, a 2880 touch closes the additional buttons of
	 * group 546, but only once more than 720000 has passed since the time stored in that member's
	 * NumProp[0]. With NumProp[0] = 1000000, a total of 1720001 gives 720001 and closes them,
	 * while exactly 1720000 does not. Each qualifying member repeats the whole inner loop.
	 */
	static final public void __partialMethod59(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[556].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				if (__fingerId == 2880 && (Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)/1L-Variables.firstSprite.NumProp[0])>720000L)
				{
					for (final BasicSpriteLinkIterator buttonIterator = GameManager.groupsArray[546].linkIterator();buttonIterator.hasNext();)
					{
						final BasicSprite buttonSprite = buttonIterator.next();
						if (GameManager.isVisibleToLogic(buttonSprite))
						{
							Variables.groupElementIndex = buttonSprite;
							CustomEventHandler._close_additional_buttons__546(Variables.groupElementIndex);
						}
					}
				}
			}
		}
	}
	/**
	 * On a 2880 touch, acts only when more than 720000 has passed since firstSprite's NumProp[0].
	 * When network 2 reports 2880, it opens the highscores directly. Otherwise it marks each
	 * visible member of group 40 before asking for a login.
	 */
	static final public void __partialMethod58(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if ((Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)/1L-Variables.firstSprite.NumProp[0])>720000L)
			{
				if (Indicators.isSocialNetworkLoggedIn(2)==2880L)
				{
					Actions.openHighscores();
				}
				else
				{
					for (final BasicSpriteLinkIterator loginIterator = GameManager.groupsArray[40].linkIterator();loginIterator.hasNext();)
					{
						final BasicSprite loginSprite = loginIterator.next();
						if (GameManager.isVisibleToLogic(loginSprite))
						{
							Variables.groupElementIndex = loginSprite;
							// This writes 2880, while __partialMethod56 writes 5760 in the same
							// place, so group 40's NumProp[0] shows which of the two handlers
							// requested the login. The marks are written before socialNetworkLogin
							// is called.
							Variables.groupElementIndex.NumProp[0] = 2880;
						}
					}
					Actions.socialNetworkLogin(2, false);
				}
			}
		}
	}
	/**
	 * Same flow as __partialMethod59, but it scans group 555. A qualifying 2880 touch raises
	 * _close_additional_buttons__546 on each visible member of group 546.
	 */
	static final public void __partialMethod57(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[555].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				if (__fingerId == 2880 && (Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)/1L-Variables.firstSprite.NumProp[0])>720000L)
				{
					for (final BasicSpriteLinkIterator buttonIterator = GameManager.groupsArray[546].linkIterator();buttonIterator.hasNext();)
					{
						final BasicSprite buttonSprite = buttonIterator.next();
						if (GameManager.isVisibleToLogic(buttonSprite))
						{
							Variables.groupElementIndex = buttonSprite;
							CustomEventHandler._close_additional_buttons__546(Variables.groupElementIndex);
						}
					}
				}
			}
		}
	}
	/**
	 * Achievements counterpart of __partialMethod58, with a threshold of 1440000, twice as long.
	 * Logged in to network 2, it shows the achievements. Otherwise it marks group 40 with 5760 and
	 * requests the login.
	 */
	static final public void __partialMethod56(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			if ((Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)/1L-Variables.firstSprite.NumProp[0])>1440000L)
			{
				if (Indicators.isSocialNetworkLoggedIn(2)==2880L)
				{
					Actions.showAchievements();
				}
				else
				{
					for (final BasicSpriteLinkIterator loginIterator = GameManager.groupsArray[40].linkIterator();loginIterator.hasNext();)
					{
						final BasicSprite loginSprite = loginIterator.next();
						if (GameManager.isVisibleToLogic(loginSprite))
						{
							Variables.groupElementIndex = loginSprite;
							Variables.groupElementIndex.NumProp[0] = 5760;
						}
					}
					Actions.socialNetworkLogin(2, false);
				}
			}
		}
	}
	/**
	 * Raises _destroy__551 on every logic-visible member of group 551, setting firstSprite to each
	 * in turn. There is no finger-id or position test, so any touch that reaches this method
	 * triggers it.
	 */
	static final public void __partialMethod55(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[551].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				CustomEventHandler._destroy__551(Variables.firstSprite);
			}
		}
	}
	/**
	 * On a 2880 touch, raises _trigger_touch__557 on each logic-visible member of group 557, not
	 * just on firstSprite. __partialMethod53 has the same body.
	 */
	static final public void __partialMethod54(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			for (final BasicSpriteLinkIterator triggerIterator = GameManager.groupsArray[557].linkIterator();triggerIterator.hasNext();)
			{
				final BasicSprite triggerSprite = triggerIterator.next();
				if (GameManager.isVisibleToLogic(triggerSprite))
				{
					Variables.groupElementIndex = triggerSprite;
					CustomEventHandler._trigger_touch__557(Variables.groupElementIndex);
				}
			}
		}
	}
	/**
	 * Same body as __partialMethod54: a 2880 touch raises _trigger_touch__557 on every visible
	 * member of group 557.
	 */
	static final public void __partialMethod53(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			for (final BasicSpriteLinkIterator triggerIterator = GameManager.groupsArray[557].linkIterator();triggerIterator.hasNext();)
			{
				final BasicSprite triggerSprite = triggerIterator.next();
				if (GameManager.isVisibleToLogic(triggerSprite))
				{
					Variables.groupElementIndex = triggerSprite;
					CustomEventHandler._trigger_touch__557(Variables.groupElementIndex);
				}
			}
		}
	}
	/**
	 * For each logic-visible member of group 547, a 2880 touch sets animation sequence 2 anywhere
	 * on screen, with no position test. Afterwards firstSprite stays on the last visible member.
	 */
	static final public void __partialMethod52(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		for (final BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[547].linkIterator();spriteIterator.hasNext();)
		{
			final BasicSprite sprite = spriteIterator.next();
			if (GameManager.isVisibleToLogic(sprite, false))
			{
				Variables.firstSprite = sprite;
				if (__fingerId == 2880)
				{
					Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
				}
			}
		}
	}
	/**
	 * On a 2880 touch, raises _destroy__557 on each logic-visible instance in firstSprite's
	 * InstProp[1]. Variables.groupElementIndex is saved before the loop and restored after it, as
	 * in __partialMethod70.
	 */
	static final public void __partialMethod51(final int __screenTouchX,final int __screenTouchY,final int __worldTouchX,final int __worldTouchY,final int __fingerId)
	{
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager manager = myCanvas.Manager;
		if (__fingerId == 2880)
		{
			final int ___ObjectTouchX;
			final int ___ObjectTouchY;
			___ObjectTouchX = (__worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite));
			___ObjectTouchY = (__worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite));
			Variables.localIndicators.put("ObjectTouchX", ___ObjectTouchX / 2880);
			Variables.localIndicators.put("ObjectTouchY", ___ObjectTouchY / 2880);
			final BasicSprite savedGroupElement = Variables.groupElementIndex;
			final SpriteCollection instances = Variables.firstSprite.InstProp[1];
			for (final BasicSpriteLinkIterator instanceIterator = instances.getSpriteIterator();instanceIterator.hasNext();)
			{
				Variables.groupElementIndex = instanceIterator.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
				{
					CustomEventHandler._destroy__557(Variables.groupElementIndex);
				}
			}
			Variables.groupElementIndex = savedGroupElement;
		}
	}
};
