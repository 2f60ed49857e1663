/*
 * Turns "animation ended" notices into game reactions, one frame after they happen. enqueueEvent
 * takes a pooled event object, fills in the sprite and the animation that finished, and appends it
 * to a queue. update walks that queue in order and runs a fixed table of rules on each event, each
 * rule keyed by a group the sprite belongs to and an animation id. The rules change animations,
 * destroy or hide sprites, spawn new sprites, or call custom group handlers. While they run, the
 * current sprite is passed through the shared Variables fields, and each event is returned to the
 * pool once its rules are done.
 */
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

import com.norrolio.runtime.AnimationEndedEventPool;
import com.norrolio.runtime.AnimationEndedEventVector;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.IPoolable;

import platforms.base.ResourceManager;

public class AnimationEndedEventHandler implements IUpdatable
{
	/**
	 * The single shared handler; the private constructor leaves this the only instance, so every
	 * caller feeds one queue.
	 */
	public static final AnimationEndedEventHandler Instance = new AnimationEndedEventHandler();
	private AnimationEndedEventHandler() { }
	
	/**
	 * Static pool of reusable event objects: enqueueEvent takes from it and update gives them
	 * back, which avoids an allocation per notice.
	 */
	private static final AnimationEndedEventPool sPool = new AnimationEndedEventPool();
	
	/**
	 * Events waiting for the next update, in the order they were enqueued; update empties it.
	 */
	private final AnimationEndedEventVector mDispatchQueue = new AnimationEndedEventVector();
	
	/**
	 * Records that a sprite's animation finished; nothing reacts until the next update call drains
	 * the queue.
	 */
	public void enqueueEvent(BasicSprite Sprite, int Animation)
	{
		final GameManager manager = BasicCanvas.Canvas.Manager;
		// The pooled object may be one used before, so both fields are set here before it is
		// queued.
		AnimationEndedEvent e = sPool.get();
		e.Sprite = Sprite;
		e.Animation = Animation;
		mDispatchQueue.push(e);
	}
	
	/**
	 * Mutable holder for one notice; the sprite and animation id are public so the handler can
	 * fill and read them without accessors.
	 */
	public static final class AnimationEndedEvent implements IPoolable {
		public int Animation;
		public BasicSprite Sprite;
		
		public AnimationEndedEvent() { }
		
		@Override
		public void resetToNew() {
			Sprite = null;
			Animation = -1;
		}
	}
	
	
	@Override
	public void update(long timeElapsed) {
		final BasicCanvas myCanvas = BasicCanvas.Canvas;
		final GameManager myManager = myCanvas.Manager;
		
		for (GenericIterator<AnimationEndedEvent> iter = mDispatchQueue.iterator(); iter.hasNext();) {
			AnimationEndedEvent e = iter.next();
			// Makes the event's sprite the current sprite in the shared Variables, because the
			// actions and custom handlers below read and write it there rather than taking it as
			// an argument.
			Variables.groupElementIndex = e.Sprite;
			Variables.firstSprite = Variables.groupElementIndex;
			// Rule conditions test these locals, which stay fixed for the event even when a rule
			// body reassigns Variables.groupElementIndex in its group loops. The actions
			// themselves target Variables.firstSprite.
			int Animation = e.Animation;
			BasicSprite Sprite = e.Sprite;
			boolean testCondition;
			
			// Each line is one rule: if the sprite is in the given group and the finished
			// animation matches, the action after it runs. setAnimationSequence starts the next
			// animation, and destroySpriteDrawing removes the sprite.
			if((Sprite.isInGroup((short)141) && Animation == (40))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,44);}
			if((Sprite.isInGroup((short)141) && Animation == (41))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,2);}
			if((Sprite.isInGroup((short)142) && Animation == (40))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,44);}
			if((Sprite.isInGroup((short)142) && Animation == (41))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,2);}
			if((Sprite.isInGroup((short)163) && Animation == (31))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)166) && Animation == (7))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)184) && Animation == (46))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,2);}
			if((Sprite.isInGroup((short)185) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)188) && Animation == (31))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			// Hides the sprite, then runs the go-down handler for every member of group 192 that
			// isVisibleToLogic accepts. Variables.groupElementIndex is pointed at each member in
			// turn and is left on the last one.
			if((Sprite.isInGroup((short)194) && Animation == (50))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setVisibility(Variables.firstSprite,false);
				for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[192].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;CustomEventHandler._go_down__192(Variables.groupElementIndex);}}}
			if((Sprite.isInGroup((short)202) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)206) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)207) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)209) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)220) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)277) && Animation == (7))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)385) && Animation == (4))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)397) && Animation == (87))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,4);}
			// Pick one of three follow-up animations at random
			if((Sprite.isInGroup((short)415) && Animation == (88))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Variables.firstSprite.NumProp[0] = (int)((long)Indicators.genRandomPrecision(0, 2880L, 8640L)+Indicators.getRandomSlotRounded(0))
					;if((Variables.firstSprite.NumProp[0] == 2880L)){ Actions.setAnimationSequence(myManager,Variables.firstSprite,93);}
							// NumProp[0] keeps the drawn value. The three comparisons are separate
							// ifs, so a value equal to none of 2880, 5760 or 8640 leaves the
							// animation unchanged.
							if((Variables.firstSprite.NumProp[0] == 5760L)){ Actions.setAnimationSequence(myManager,Variables.firstSprite,6);}
							if((Variables.firstSprite.NumProp[0] == 8640L)){ Actions.setAnimationSequence(myManager,Variables.firstSprite,94);}
							}
			if((Sprite.isInGroup((short)415) && Animation == (89))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,95);}
			if((Sprite.isInGroup((short)415) && Animation == (90))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,57);}
			if((Sprite.isInGroup((short)415) && Animation == (91))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,53);}
			if((Sprite.isInGroup((short)415) && Animation == (92))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,96);}
			if((Sprite.isInGroup((short)450) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)454) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			// Schedules timed task 115 on the sprite, with a delay drawn between the two bounds
			// and passed through Defines.unPrecise; no animation change happens here.
			if((Sprite.isInGroup((short)464) && Animation == (112))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.addTimedTask(115,Variables.firstSprite,Defines.unPrecise((long)Indicators.genRandomPrecision(0, 2880000L, 5760000L)+Indicators.getRandomSlotRounded(0)), false);}
			// Destroys the sprite, then spawns a sprite of type 163 and places it relative to the
			// destroyed one, whose position is still read below.
			if((Sprite.isInGroup((short)482) && Animation == (113))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(163,Indicators.getScreenPositionX(),Indicators.getScreenPositionY(),Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[163], true);
				// Temporarily make the new sprite the current one, with the old one as its father
				BasicSprite currentFirstSprite = Variables.firstSprite;
				BasicSprite currentFatherSprite = Variables.fatherSprite;
				// Swaps the globals so that onNewSprite and the actions see the new sprite as
				// current and the old one as its father. The saved copies are restored afterwards,
				// so later rules for this event still act on the original sprite.
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				LevelInitData.onNewSprite(newSprite);
				// The new sprite plays animation 31 once. When that ends, the group 163 rule above
				// destroys it, provided the sprite is in that group.
				Actions.setAnimationSequenceRunOnce(myManager,Variables.firstSprite,31, true);
				// Centres the new sprite on the father's position point. 2880L*w/5760L is w/2,
				// multiplied in long before the division. For example, father x 100 and new width
				// 40 give 100 - 115200/5760 = 80.
				Actions.setPosition(Variables.firstSprite,(int)(Indicators.getSpritePositionX(Variables.fatherSprite) - 2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L),(int)(Indicators.getSpritePositionY(Variables.fatherSprite) - 2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L));
				// Restores the saved globals, so the following rules and the next event do not see
				// the spawned sprite as current.
				Variables.firstSprite = currentFirstSprite;
				Variables.fatherSprite = currentFatherSprite;
				}
			if((Sprite.isInGroup((short)484) && Animation == (114))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,117);}
			if((Sprite.isInGroup((short)484) && Animation == (115))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,118);}
			if((Sprite.isInGroup((short)484) && Animation == (116))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,119);}
			if((Sprite.isInGroup((short)485) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)486) && Animation == (114))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,117);}
			if((Sprite.isInGroup((short)486) && Animation == (115))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,118);}
			if((Sprite.isInGroup((short)488) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)490) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)491) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)500) && Animation == (45))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			// Plays animation 11 once and refreshes every logic-visible group 204 member from its
			// property. When animation 11 ends, the next rule destroys this sprite.
			if((Sprite.isInGroup((short)503) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequenceRunOnce(myManager,Variables.firstSprite,11, true);
				for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[204].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;CustomEventHandler._update_val_from_property__204(Variables.groupElementIndex);}}}
			if((Sprite.isInGroup((short)503) && Animation == (11))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)527) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)528) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			if((Sprite.isInGroup((short)567) && Animation == (9))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);}
			// For groups 607 and 610, the end of animation 11 only hides the sprite, while the end
			// of animation 36 destroys it.
			if((Sprite.isInGroup((short)607) && Animation == (11))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setVisibility(Variables.firstSprite,false);}
			if((Sprite.isInGroup((short)607) && Animation == (36))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);
				for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[608].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;CustomEventHandler.customEventArgs.put("id_andJustALongName",(int)(long)(Variables.firstSprite.NumProp[14]));
					CustomEventHandler._FadeOut__608(Variables.groupElementIndex,(int)(long)(Variables.firstSprite.NumProp[14]));}}}
			// Switches to sequence 142, then spawns a type 610 sprite linked to this one as a
			// child.
			if((Sprite.isInGroup((short)609) && Animation == (11))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setAnimationSequence(myManager,Variables.firstSprite,142);
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(610,Indicators.getScreenPositionX(),Indicators.getScreenPositionY(),Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[610], true);
				// Temporarily make the new sprite the current one, with the old one as its father
				BasicSprite currentFirstSprite = Variables.firstSprite;
				BasicSprite currentFatherSprite = Variables.fatherSprite;
				// Unlike the spawn for group 482, this also saves groupElementIndex, because it is
				// pointed at the new sprite for onNewSprite.
				BasicSprite currentGroupElementIndex = Variables.groupElementIndex;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				Variables.groupElementIndex = newSprite;
				LevelInitData.onNewSprite(newSprite);
				// Aligns the centre of the new sprite with the centre of the father, then adds
				// 2880 on each axis. For example, father x 100 and width 60 with a new width of 20
				// give 100 + 30 - 10 + 2880 = 3000.
				Actions.setPosition(Variables.firstSprite,(int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L*Indicators.getSpriteWidth(Variables.fatherSprite)/5760L - 2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L + 2880L),(int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L*Indicators.getSpriteHeight(Variables.fatherSprite)/5760L - 2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L + 2880L));
				// Places the child 2880 above the father's z.
				Actions.setPositionZ(myManager,Variables.firstSprite,(int)(Indicators.getSpritePositionZ(Variables.fatherSprite) + 2880L),true);
				// Registers the child in the father's InstProp[1] collection and copies the
				// father's id from NumProp[14], so both carry the same id.
				SpriteCollection myCollection = Variables.fatherSprite.InstProp[1];
				myCollection.addSprite(Variables.firstSprite);
				Variables.firstSprite.NumProp[14] = (int)(long)(Variables.fatherSprite.NumProp[14]);
				// Restoring before the loop makes Variables.firstSprite the original sprite again,
				// so the Show arguments below use its id and its position rather than the child's.
				Variables.firstSprite = currentFirstSprite;
				Variables.fatherSprite = currentFatherSprite;
				Variables.groupElementIndex = currentGroupElementIndex;
				for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[605].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;CustomEventHandler.customEventArgs.put("id_andJustALongName",(int)(long)(Variables.firstSprite.NumProp[14]));
					// x and y are the sprite's centre plus 2880. The same expressions are worked
					// out again for the direct arguments of _Show__605, so the map and the
					// parameters agree.
					CustomEventHandler.customEventArgs.put("x_someXValue",(int)(Indicators.getSpritePositionX(Variables.firstSprite) + 2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L + 2880L));
					CustomEventHandler.customEventArgs.put("y_someXValue",(int)(Indicators.getSpritePositionY(Variables.firstSprite) + 2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L + 2880L));
					CustomEventHandler._Show__605(Variables.groupElementIndex,(int)(long)(Variables.firstSprite.NumProp[14]),(int)(Indicators.getSpritePositionX(Variables.firstSprite) + 2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L + 2880L),(int)(Indicators.getSpritePositionY(Variables.firstSprite) + 2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L + 2880L));}}}
			if((Sprite.isInGroup((short)610) && Animation == (11))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.setVisibility(Variables.firstSprite,false);}
			if((Sprite.isInGroup((short)610) && Animation == (36))){ testCondition = true; } else { testCondition = false; }if(testCondition){ Actions.destroySpriteDrawing(myManager,Variables.firstSprite, true);
				// When a group 610 sprite finishes animation 36, every logic-visible member of
				// group 605 is hidden after the sprite is destroyed.
				for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[605].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;Actions.setVisibility(Variables.groupElementIndex,false);}}}
			// Calls the kill handler on every logic-visible member of group 604, passing the
			// ending sprite's NumProp[14] as the id.
			if((Sprite.isInGroup((short)611) && Animation == (11))){ testCondition = true; } else { testCondition = false; }if(testCondition){ for(BasicSpriteLinkIterator myIter = GameManager.groupsArray[604].linkIterator(); myIter.hasNext();){final BasicSprite myElementIter = myIter.next();if(GameManager.isVisibleToLogic(myElementIter))
				{ Variables.groupElementIndex = myElementIter;CustomEventHandler.customEventArgs.put("id_andJustALongName",(int)(long)(Variables.firstSprite.NumProp[14]));
					CustomEventHandler._kill__604(Variables.groupElementIndex,(int)(long)(Variables.firstSprite.NumProp[14]));}}}
			
			// Returned to the pool only after every rule has read its fields; resetToNew clears
			// them before the object is reused.
			sPool.recycle(e);
		}
		// The queue is emptied once, after the loop, so the next update starts with only the
		// events enqueued since then.
		mDispatchQueue.clear();
	}

	/**
	 * Returns null, so this handler supplies no profiling text.
	 */
	public String getProfilingStatistics() {
		return null;
	}

	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean mode) {
		
	}

}
