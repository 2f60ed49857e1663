/*
 * Detects, on each update, which sprites have just moved wholly off the viewport past a given
 * edge, and runs a reaction for each group. Group 46 sprites get their ball-destroy event, and
 * group 493 and 509 sprites lose their drawing, with group 509 also adjusting NumProp[3] of group
 * 449 sprites. Group 542 and 544 sprites are moved horizontally to the opposite side.
 * getCurrentState turns a sprite's bounding box into a bit mask of edge conditions against the
 * viewport and the room. getStatesToExecute compares that mask with the one from the previous
 * cycle, so only bits that newly turned on fire. Each sprite keeps its masks in its
 * PositionContext, which onNewSprite must set up before update sees the sprite, and iteration
 * passes sprites through the shared Variables fields.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;

public final class PositionEventHandler implements IUpdatable {
	/**
	 * Created during class initialisation, so the GameManager.getInstance() and BasicCanvas.Canvas
	 * values the constructor stores are the ones current at that moment.
	 */
	public static PositionEventHandler Instance = new PositionEventHandler();
	
	private int mUpdateMark = 0;  //Used to determine if a cached PreviousState value is out of date and needs to be updated.
	
	//Field used to compute the current state in getCurrentState.
	private final int LeavingFromBottom = 0x8000;
	/**
	 * The sixteen bits form four nibbles: 0xF000 is set when a sprite extends past a viewport edge
	 * and 0x0F00 when it lies wholly beyond that edge. 0x00F0 and 0x000F are the same two tests
	 * against the room bounds, from 0 to the room's logical size.
	 */
	private final int LeavingFromLeft = 0x4000;
	private final int LeavingFromRight = 0x2000;
	private final int LeavingFromTop = 0x1000;
	
	private final int LeftFromBottom = 0x0800;
	private final int LeftFromLeft = 0x0400;
	private final int LeftFromRight = 0x0200;
	private final int LeftFromTop = 0x0100;
	
	private final int LeavingRoomFromBottom = 0x0080;
	private final int LeavingRoomFromLeft = 0x0040;
	private final int LeavingRoomFromRight = 0x0020;
	private final int LeavingRoomFromTop = 0x0010;
	
	private final int LeftRoomFromBottom = 0x0008;
	private final int LeftRoomFromLeft = 0x0004;
	private final int LeftRoomFromRight = 0x0002;
	private final int LeftRoomFromTop = 0x0001;
	
	private GameManager		myManager;
	private BasicCanvas 	myCanvas;


	private PositionEventHandler()
	{
		myManager = GameManager.getInstance();
		myCanvas = BasicCanvas.Canvas;
	}
	
	
	@Override
	public void update(long timeElapsed) {
		
		// Advancing the mark starts a new cycle. The first getStatesToExecute call for a sprite in
		// this update recomputes its state, and later calls for the same sprite from other group
		// loops reuse that result.
		mUpdateMark++;
		BasicSpriteLinkIterator loop;
		
		for (Variables.groupElements = GameManager.groupsArray[46],
			 loop = Variables.groupElements.linkIterator(); loop.hasNext();) {
			
			BasicSprite current = loop.next();
			if(current != null) {
				Variables.firstSprite = current;
			} else{
				continue;
			}
				
			if(Variables.firstSprite == null) {
				continue;
			}
			
			// Only edge bits that switched on this cycle are set, so each reaction fires once as
			// the sprite crosses out, not on every frame it stays outside.
			final int state = getStatesToExecute(Variables.firstSprite);
			
			
			if((state & LeftFromRight) != 0)
			{
				{
					CustomEventHandler.customEventArgs.put("mantain_skin", 0L);
					CustomEventHandler._destroy_ball_events__46(Variables.firstSprite, 0L);
					// Puts the iterated sprite back in the shared field after the call, so the
					// following bit checks act on it whatever value the handler left there.
					Variables.firstSprite = current;
				}
			}
			if((state & LeftFromLeft) != 0)
			{
				{
					CustomEventHandler.customEventArgs.put("mantain_skin", 0L);
					CustomEventHandler._destroy_ball_events__46(Variables.firstSprite, 0L);
					Variables.firstSprite = current;
				}
			}
			if((state & LeftFromBottom) != 0)
			{
				{
					CustomEventHandler.customEventArgs.put("mantain_skin", 0L);
					CustomEventHandler._destroy_ball_events__46(Variables.firstSprite, 0L);
					Variables.firstSprite = current;
				}
			}
		}
		
		
		for (Variables.groupElements = GameManager.groupsArray[493],
				 loop = Variables.groupElements.linkIterator(); loop.hasNext();) {
				
				BasicSprite current = loop.next();
				if(current != null) {
					Variables.firstSprite = current;
				} else{
					continue;
				}
					
				if(Variables.firstSprite == null) {
					continue;
				}
				
				final int state = getStatesToExecute(Variables.firstSprite);
				
				
				if((state & LeftFromTop) != 0)
				{
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
					Variables.firstSprite = current;
				}
				if((state & LeftFromRight) != 0)
				{
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
					Variables.firstSprite = current;
				}
				if((state & LeftFromLeft) != 0)
				{
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
					Variables.firstSprite = current;
				}
				if((state & LeftFromBottom) != 0)
				{
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
					Variables.firstSprite = current;
				}
			}
		
		for (Variables.groupElements = GameManager.groupsArray[509],
				 loop = Variables.groupElements.linkIterator(); loop.hasNext();) {
				
				BasicSprite current = loop.next();
				if(current != null) {
					Variables.firstSprite = current;
				} else{
					continue;
				}
					
				if(Variables.firstSprite == null) {
					continue;
				}
				
				final int state = getStatesToExecute(Variables.firstSprite);
				
				
				if((state & LeftFromRight) != 0)
				{
					// Sprites showing animation 11 keep their drawing. Otherwise the drawing is
					// destroyed and, when the sprite's NumProp[0] equals 2880, every visible group
					// 449 sprite has 2880 taken off its NumProp[3].
					if(!(Indicators.getSpriteAnimationId(Variables.firstSprite) ==  11))
					{
						Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
						if(Variables.firstSprite.NumProp[0] == 2880L)
						{
							for (BasicSpriteLinkIterator loop2 = GameManager.groupsArray[449].linkIterator(); loop2.hasNext();) {
								BasicSprite current2 = loop2.next();
								if(GameManager.isVisibleToLogic(current2))
								{
									Variables.groupElementIndex = current2;
									{
										BasicSprite changedSprite = Variables.groupElementIndex;
										int oldValue = Variables.groupElementIndex.NumProp[3];
										int newValue = Variables.groupElementIndex.NumProp[3] - 2880;
										Variables.groupElementIndex.NumProp[3] = newValue;
										// Variable-changed event 14 is raised only when the stored
										// value actually differs from the old one.
										if (oldValue != newValue) {
											BasicCanvas.Canvas.variableChangedEvent(14, changedSprite);
										}
									}
								}
							}
						}
					}
					Variables.firstSprite = current;
				}
				if((state & LeftFromLeft) != 0)
				{
					if(!(Indicators.getSpriteAnimationId(Variables.firstSprite) ==  11))
					{
						Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
						if(Variables.firstSprite.NumProp[0] == 2880L)
						{
							for (BasicSpriteLinkIterator loop2 = GameManager.groupsArray[449].linkIterator(); loop2.hasNext();) {
								BasicSprite current2 = loop2.next();
								if(GameManager.isVisibleToLogic(current2))
								{
									Variables.groupElementIndex = current2;
									{
										BasicSprite changedSprite = Variables.groupElementIndex;
										int oldValue = Variables.groupElementIndex.NumProp[3];
										int newValue = Variables.groupElementIndex.NumProp[3] - 2880;
										Variables.groupElementIndex.NumProp[3] = newValue;
										if (oldValue != newValue) {
											BasicCanvas.Canvas.variableChangedEvent(14, changedSprite);
										}
									}
								}
							}
						}
					}
					Variables.firstSprite = current;
				}
				if((state & LeftFromBottom) != 0)
				{
					if(!(Indicators.getSpriteAnimationId(Variables.firstSprite) ==  11))
					{
						Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true); // Destroy drawing of sprite. 
						if(Variables.firstSprite.NumProp[0] == 2880L)
						{
							for (BasicSpriteLinkIterator loop2 = GameManager.groupsArray[449].linkIterator(); loop2.hasNext();) {
								BasicSprite current2 = loop2.next();
								if(GameManager.isVisibleToLogic(current2))
								{
									Variables.groupElementIndex = current2;
									{
										BasicSprite changedSprite = Variables.groupElementIndex;
										int oldValue = Variables.groupElementIndex.NumProp[3];
										int newValue = Variables.groupElementIndex.NumProp[3] - 2880;
										Variables.groupElementIndex.NumProp[3] = newValue;
										if (oldValue != newValue) {
											BasicCanvas.Canvas.variableChangedEvent(14, changedSprite);
										}
									}
								}
							}
						}
					}
					Variables.firstSprite = current;
				}
			}
		

		for (Variables.groupElements = GameManager.groupsArray[542],
				 loop = Variables.groupElements.linkIterator(); loop.hasNext();) {
				
				BasicSprite current = loop.next();
				if(current != null) {
					Variables.firstSprite = current;
				} else{
					continue;
				}
					
				if(Variables.firstSprite == null) {
					continue;
				}
				
				final int state = getStatesToExecute(Variables.firstSprite);
				
				
				// When the sprite has just gone wholly past the right edge, its visible children
				// lose their drawings and its X is set to x - width - canvasWidth + 2880. For
				// example, x 1000, width 100 and canvas width 960 give 2820.
				if((state & LeftFromRight) != 0)
				{
					{
						// Variables.groupElementIndex serves as the loop variable over the
						// children held in InstProp[7], so its previous value is saved here and
						// restored afterwards.
						final BasicSprite savedGroupElementIndex = Variables.groupElementIndex;
						SpriteCollection childSprites = Variables.firstSprite.InstProp[7];
						BasicSpriteLinkIterator childIterator = childSprites.getSpriteIterator();
						for (; childIterator.hasNext(); ) {
							Variables.groupElementIndex = childIterator.next();
							if(GameManager.isVisibleToLogic(Variables.groupElementIndex)){
								Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true); // Destroy drawing of sprite. 
							}
						}
						Variables.groupElementIndex = savedGroupElementIndex;
					}
					// Wrap around to the left side of the screen
					Actions.setPositionX(Variables.firstSprite,
							(int) (0L - Indicators.getSpriteWidth(Variables.firstSprite)
							+ Indicators.getSpritePositionX(Variables.firstSprite)
							- Indicators.getCanvasWidth(BasicCanvas.Canvas) + 2880L));
					// NumProp[0] is lowered by global_intVolatile[161] times
					// global_intVolatile[162] divided by 2880, multiplied in long before the int
					// cast. For example, 5760 and 2880 give a drop of 5760; the left-edge branch
					// adds the same amount instead.
					Variables.firstSprite.NumProp[0] = (int) (0L
							- (long) Variables.global_intVolatile[161] * Variables.global_intVolatile[162] / 2880L)
							+ Variables.firstSprite.NumProp[0];
					// _checkState__542 runs after both the position and NumProp[0] have changed,
					// so it sees the wrapped values.
					CustomEventHandler._checkState__542(Variables.firstSprite);
					Variables.firstSprite = current;
				}
				// Mirror of the right-edge case: children lose their drawings, X becomes
				// canvasWidth + x + width - 2880, and NumProp[0] rises by the same product.
				if((state & LeftFromLeft) != 0)
				{
					{
						final BasicSprite savedGroupElementIndex = Variables.groupElementIndex;
						SpriteCollection childSprites = Variables.firstSprite.InstProp[7];
						BasicSpriteLinkIterator childIterator = childSprites.getSpriteIterator();
						for (; childIterator.hasNext(); ) {
							Variables.groupElementIndex = childIterator.next();
							if(GameManager.isVisibleToLogic(Variables.groupElementIndex)){
								Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true); // Destroy drawing of sprite. 
							}
						}
						Variables.groupElementIndex = savedGroupElementIndex;
					}
					// Wrap around to the right side of the screen
					Actions.setPositionX(Variables.firstSprite,
							(int) (Indicators.getCanvasWidth(BasicCanvas.Canvas)
							+ ((long) Indicators.getSpritePositionX(Variables.firstSprite)
							+ Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));
					Variables.firstSprite.NumProp[0] = (int) ((long) Variables.global_intVolatile[161]
							* Variables.global_intVolatile[162] / 2880L) + Variables.firstSprite.NumProp[0];
					CustomEventHandler._checkState__542(Variables.firstSprite);
					Variables.firstSprite = current;
				}
			}
		
		for (Variables.groupElements = GameManager.groupsArray[544],
				 loop = Variables.groupElements.linkIterator(); loop.hasNext();) {
				
				BasicSprite current = loop.next();
				if(current != null) {
					Variables.firstSprite = current;
				} else{
					continue;
				}
					
				if(Variables.firstSprite == null) {
					continue;
				}
				
				final int state = getStatesToExecute(Variables.firstSprite);
				
				
				// Same horizontal wrap as group 542, but with no child cleanup, no NumProp[0]
				// change and no state check.
				if((state & LeftFromRight) != 0)
				{
					// Wrap around to the left side of the screen
					Actions.setPositionX(Variables.firstSprite,
							(int) (0L - Indicators.getSpriteWidth(Variables.firstSprite)
							+ Indicators.getSpritePositionX(Variables.firstSprite)
							- Indicators.getCanvasWidth(BasicCanvas.Canvas) + 2880L));
					Variables.firstSprite = current;
				}
				if((state & LeftFromLeft) != 0)
				{
					// Wrap around to the right side of the screen
					Actions.setPositionX(Variables.firstSprite,
							(int) (Indicators.getCanvasWidth(BasicCanvas.Canvas)
							+ ((long) Indicators.getSpritePositionX(Variables.firstSprite)
							+ Indicators.getSpriteWidth(Variables.firstSprite)) - 2880L));
					Variables.firstSprite = current;
				}
			}
	}
	
	
	
	/**
	 * Must run for each sprite before update sees it, since getStatesToExecute reads
	 * PositionContext directly. An existing context is reset rather than replaced, and
	 * CurrentState is filled from the sprite's present position.
	 */
	public void onNewSprite(BasicSprite newSprite) {
		if (newSprite.PositionContext == null) {			
			newSprite.PositionContext = new PositionEventHandlerContext();
		}
		else {
			newSprite.PositionContext.reset();
		}
		
		newSprite.PositionContext.CurrentState = getCurrentState(newSprite);
	}
	
	private int getStatesToExecute(BasicSprite sprite)
	{
		int result = 0;
		// A context still carrying UpdateMark -1 from creation or reset gives 0 on its first call,
		// so a sprite that starts off screen fires nothing. That call still records its state for
		// the next cycle.
		final boolean isUpdated = sprite.PositionContext.UpdateMark >= 0;
		
		if (sprite.PositionContext.UpdateMark != mUpdateMark) {
			
			sprite.PositionContext.PreviousState = sprite.PositionContext.CurrentState;
			
			sprite.PositionContext.CurrentState = getCurrentState(sprite);
			
			sprite.PositionContext.UpdateMark = mUpdateMark;
		}
		
		// Returns bits present now but absent last cycle. For example, previous 0x2000 (past the
		// right edge) and current 0x2200 give 0x0200, which is LeftFromRight.
		return isUpdated ? sprite.PositionContext.CurrentState & ~sprite.PositionContext.PreviousState : result;
	}
	
	
	private int getCurrentState(BasicSprite sprite)
	{
		int state = 0;
		PhysicalSprite ps = sprite.myPhysicalSprite;
		
		// Uses the bounding AABB of the physical sprite's logical box. The swaps below order the
		// edges, so a box with negative extent still yields left <= right and top <= bottom.
		AlignedBox box = ps.LogicalBox.getBoundingAABB();
		
		int spriteLeft = box.Location.X,
			spriteTop = box.Location.Y,
			spriteRight = box.getRight(),
			spriteBottom = box.getBottom(),
			temp;
		
		if (spriteRight < spriteLeft) {
			temp = spriteLeft;
			spriteLeft = spriteRight;
			spriteRight = temp;
		}
		
		if (spriteBottom < spriteTop) {
			temp = spriteTop;
			spriteTop = spriteBottom;
			spriteBottom = temp;
		}
		
		int screenLeft = AbstractCanvas.WorldspaceViewport.Location.X,
		    screenTop = AbstractCanvas.WorldspaceViewport.Location.Y,
		    screenRight = AbstractCanvas.WorldspaceViewport.getRight(),
		    screenBottom = AbstractCanvas.WorldspaceViewport.getBottom(),
		    roomWidth = BasicCanvas.Canvas.myCurrentRoomLogicalWidth,
		    roomHeight = BasicCanvas.Canvas.myCurrentRoomLogicalHeight;
		

		// Left and top tests use strict less-than while right and bottom use greater-or-equal. A
		// sprite whose left edge equals screenRight therefore already counts as having left on the
		// right.
		if(spriteLeft < screenLeft) {
			state |= LeavingFromLeft;
			if(spriteRight < screenLeft) {
				state |= LeftFromLeft;
			}
		}
		
		if(spriteTop < screenTop) {
			state |= LeavingFromTop;
			if(spriteBottom < screenTop) {
				state |= LeftFromTop;
			}
		}
		
		if(spriteRight >= screenRight) {
			state |= LeavingFromRight;
			if(spriteLeft >= screenRight) {
				state |= LeftFromRight;
			}
		}
		
		if(spriteBottom >= screenBottom) {
			state |= LeavingFromBottom;
			if(spriteTop >= screenBottom) {
				state |= LeftFromBottom;
			}
		}
		
		
		// Room tests use 0 and the current room's logical width and height rather than the
		// viewport.
		if(spriteLeft < 0) {
			state |= LeavingRoomFromLeft;
			if(spriteRight < 0) {
				state |= LeftRoomFromLeft;
			}
		}
		
		if(spriteTop < 0) {
			state |= LeavingRoomFromTop;
			if(spriteBottom < 0) {
				state |= LeftRoomFromTop;
			}
		}
		
		if(spriteRight >= roomWidth) {
			state |= LeavingRoomFromRight;
			if(spriteLeft >= roomWidth) {
				state |= LeftRoomFromRight;
			}
		}
		
		if(spriteBottom >= roomHeight) {
			state |= LeavingRoomFromBottom;
			if(spriteTop >= roomHeight) {
				state |= LeftRoomFromBottom;
			}
		}
		
		return state;
	}
	
	/**
	 * Per-sprite cache of the masks used by getStatesToExecute; an UpdateMark of -1 marks a
	 * context not yet updated in any cycle.
	 */
	public final static class PositionEventHandlerContext
	{
		public int PreviousState = 0; //State computed in the previous update cycle
		public int CurrentState = 0; //State computed in the current update cycle
		public int UpdateMark = -1; //Determines when the start of a new update cycle occurs.
		
		public void reset()
		{
			PreviousState = 0;
			CurrentState = 0;
			UpdateMark = -1;
		}
	}
	
	/**
	 * Always reports not frozen; setFrozen has no effect, and getProfilingStatistics returns null.
	 */
	@Override
	public boolean isFrozen()
	{
		return false;
	}
	    
	    
	@Override
	public void setFrozen(boolean isFrozen)
	{
		//Not supported
	}
	    
	public String getProfilingStatistics()
	{
        return null;
	}
}
