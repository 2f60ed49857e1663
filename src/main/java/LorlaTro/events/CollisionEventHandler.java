/*
 * Runs the collision events of one level each frame. For a fixed list of sprite group pairs it
 * tests every visible sprite of one group against every visible sprite of the other, and fires
 * custom events, instantiations and variable changes when a pair starts touching. Each test builds
 * a key in the shared temporary CollisionPair through getTempPair, and the
 * CollisionOccurringTracker turns that key into an occurrence state, with isOccurring choosing a
 * pixel test or a box test. Box results are cached per hitbox id pair in a HitboxState, which
 * update empties at the end of every pass. Handlers publish the sprites under test through the
 * global Variables fields so custom events can read them, and they save and restore those globals
 * around nested work.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.CanvasManager;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.CollisionOccurrenceStrategy;
import com.norrolio.runtime.CollisionOccurringTracker;
import com.norrolio.runtime.CollisionPairPool;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.HitboxPairPool;
import com.norrolio.runtime.HitboxState;
import com.norrolio.runtime.HitboxStateEntry;
import com.norrolio.support.CollisionPairMemoryStrategy;
import com.norrolio.support.HitboxPairMemoryStrategy;
import com.norrolio.support.IPoolable;

/**
 * Singleton that the tracker and the hitbox cache hold as their strategy object: it answers
 * occurrence tests through isOccurring and hands out pooled copies of both key types through
 * duplicate and release.
 */
public final class CollisionEventHandler implements IUpdatable, CollisionOccurrenceStrategy, HitboxPairMemoryStrategy, CollisionPairMemoryStrategy {
	/**
	 * Static scratch slots shared by all handlers for saved globals, iterators and collections;
	 * each handler step writes them before it reads them.
	 */
	private static int oldValue;
	private static int newValue;
	private static BasicSpriteLinkIterator spriteIterator;
	private static SpriteCollection collection;
	private static BasicSprite newSprite;
	private static BasicSprite savedSprite;
	private static BasicSprite savedFirstSprite;
	private static SpriteCollection secondCollection;
	
	/**
	 * The only instance, created eagerly and returned by getInstance.
	 */
	private static final CollisionEventHandler sInstance = new CollisionEventHandler();
	/* box for temporary use inside this class, GC optimization */
	private final OrientedBox myTempBox1 = new OrientedBox();
	/**
	 * Second reusable box, so that both sprites' boxes exist at the same time for collidesWith
	 * without allocating per test.
	 */
	private final OrientedBox myTempBox2 = new OrientedBox();
	/* used for fast collision pair search */
	private final HitboxPair checkPair = new HitboxPair();
	/**
	 * Reused by every getTempPair call, so the pair it returns is valid only until the next call.
	 */
	private final CollisionPair myTempPair = new CollisionPair();

	// Hitbox states to avoid repeating same calculations everytime
	private HitboxState myHitboxesState = new HitboxState(100, 75, this);

	//states of collision of a pair of sprites
	private final CollisionOccurringTracker myTracker = new CollisionOccurringTracker(this, this);

	/**
	 * Pools that back duplicate and release for the two key types.
	 */
	private final CollisionPairPool myCollisionPairPool = new CollisionPairPool();
	private final HitboxPairPool myHitboxPairPool = new HitboxPairPool();

	private GameManager myManager = GameManager.getInstance();
	private BasicCanvas myCanvas = BasicCanvas.Canvas;

	/**
	 * Per-frame entry point: advances the tracker, runs each group pair's handler when it applies,
	 * then drops the box cache.
	 */
	@Override
	public void update(long timeElapsed) {
		// The tracker is advanced before any handler asks it for a state in this frame.
		myTracker.update(timeElapsed);
		GameManager Manager = GameManager.getInstance();

		// A handler runs only when its outer group may run logic and both groups have members. The
		// handlers run in this fixed order, so custom events fired by an earlier handler can
		// change the groups that a later one sees in the same frame.
		if(Manager.canRunLogic(46) && GameManager.groupsArray[131].getSize() > 0 && GameManager.groupsArray[46].getSize() > 0) {
			handleCollision_46_131_boundingbox_boundingbox();
		}
		if(Manager.canRunLogic(65) && GameManager.groupsArray[114].getSize() > 0 && GameManager.groupsArray[65].getSize() > 0) {
			handleCollision_65_114_anyhitbox_anyhitbox();
		}
		if(Manager.canRunLogic(111) && GameManager.groupsArray[45].getSize() > 0 && GameManager.groupsArray[111].getSize() > 0) {
			handleCollision_111_45_boundingbox_boundingbox();
		}
		if(Manager.canRunLogic(191) && GameManager.groupsArray[45].getSize() > 0 && GameManager.groupsArray[191].getSize() > 0) {
			handleCollision_191_45_boundingbox_boundingbox();
		}
		if(Manager.canRunLogic(54) && GameManager.groupsArray[114].getSize() > 0 && GameManager.groupsArray[54].getSize() > 0) {
			handleCollision_54_114_boundingbox_hitboxitem_3();
		}
		if(Manager.canRunLogic(420) && GameManager.groupsArray[415].getSize() > 0 && GameManager.groupsArray[420].getSize() > 0) {
			handleCollision_420_415_hitboxitem_1_hitboxitem_2();
		}
		if(Manager.canRunLogic(493) && GameManager.groupsArray[56].getSize() > 0 && GameManager.groupsArray[493].getSize() > 0) {
			handleCollision_493_56_boundingbox_boundingbox();
		}
		// Emptying the cache after all handlers keeps cached box results shared only within one
		// pass, because box positions may change before the next pass.
		clearHitboxesCache();
	}

	/**
	 * This handler can never be frozen.
	 */
	@Override
	public boolean isFrozen() {
		return false;
	}

	/**
	 * Freezing requests are ignored, matching isFrozen.
	 */
	@Override
	public void setFrozen(boolean frozen) {
		// nothing
	}

	//Collision Event: anyhitbox anyhitbox
	public void handleCollision_65_114_anyhitbox_anyhitbox()
	{
		// Every handler follows the same pattern: an outer loop over one group's link iterator, an
		// inner loop over the other's, and sprites rejected by isVisibleToLogic skipped on either
		// side. Handlers read the manager from BasicCanvas.Canvas on each call.
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[65].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			// The outer sprite is published in Variables.firstSprite once per outer sprite, so
			// custom events and property reads below can use it.
			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[114].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				// A sprite that belongs to both groups is never tested against itself. While
				// destroyed sprites are being flushed, a pair whose sprites are both dying is
				// skipped.
				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				// Both sides pass resolution 2 with index -2. Neither is 1, so getTempPair keeps
				// the indices as given.
				CollisionPair pair = getTempPair(Variables.firstSprite, 2, -2, Variables.secondSprite, 2, -2, true);
				// The tracker returns the pair's state. The next line remaps any nonzero state
				// while destroyed sprites are being flushed.
				int occuresState = myTracker.getOccuringState(pair);
				// while flushing destroyed sprites: 0 = doesn't collide, 4 = collides while flushing
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// 1 = begins to collide
				if(occuresState == 1 && ((long)Variables.secondSprite.NumProp[63] != Variables.global_intVolatile[51]))
				{
					// Run Custom Event "destruct_real"
					CustomEventHandler.customEventArgs.put("forced", (long)(2880L));
					CustomEventHandler.customEventArgs.put("not_explode", (long)(0L));
					// Each argument is stored by name in the shared customEventArgs map and also
					// passed directly.
					CustomEventHandler._destruct_real__45(Variables.firstSprite, (long)2880L, (long)0L);

					// Instantiate Instance
					if((((long)Variables.global_intVolatile[204] == 2880L)))
					{
						// A new sprite is created only when global 204 holds 2880.
						// createCanvasOnlySprite is called with 514 and the current screen
						// position, and the sprite is then moved onto the collided sprite.
						newSprite = LevelInitData.Instance.createCanvasOnlySprite( 514, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true );
						// For onNewSprite and the position expression, the collided sprite becomes
						// fatherSprite and the new sprite becomes firstSprite; the previous values
						// are kept in the static save slots.
						savedFirstSprite = Variables.firstSprite;
						savedSprite = Variables.fatherSprite;
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = newSprite;
						LevelInitData.onNewSprite(newSprite);
						// 2880/5760 takes half of each size with long division, so the new
						// sprite's centre lands on the father's centre. Example: father x 100 and
						// width 41, new width 10 gives 100 + 20 - 5 = 115.
						Actions.setPosition(Variables.firstSprite,(int)((Indicators.getSpritePositionX(Variables.fatherSprite)+2880L*Indicators.getSpriteWidth(Variables.fatherSprite)/5760L)-2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L),(int)((Indicators.getSpritePositionY(Variables.fatherSprite)+2880L*Indicators.getSpriteHeight(Variables.fatherSprite)/5760L)-2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L) );
						// Restoring both globals keeps firstSprite correct for the remaining inner
						// iterations and for code that runs after this handler.
						Variables.firstSprite = savedFirstSprite; Variables.fatherSprite = savedSprite;
					}
				}
			}
		}
	}

	//Collision Event: boundingbox boundingbox
	public void handleCollision_46_131_boundingbox_boundingbox()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[46].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[131].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				// Both sides pass resolution 0 with index -3, which getTempPair leaves unmapped.
				CollisionPair pair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite, 0, -3, true);
				int occuresState = myTracker.getOccuringState(pair);
				// During a flush, a nonzero state becomes 0 when both sprites are alive or the
				// state was already 4, and becomes 4 otherwise. Example: state 1 with the first
				// sprite dying becomes 4, so the first-contact block below is skipped; state 1
				// with both sprites alive becomes 0.
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// Only state 1, the start of a contact, fires the shield event; continued contact
				// does nothing here.
				if(occuresState == 1)
				{
					// Run Custom Event "_shield_collision_"
					CustomEventHandler._COLLISION_EVENTS_BUCKET_SHIELD__46(Variables.firstSprite);
				}
			}
		}
	}

	//Collision Event: boundingbox boundingbox
	public void handleCollision_111_45_boundingbox_boundingbox()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[111].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[45].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				CollisionPair pair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite, 0, -3, true);
				int occuresState = myTracker.getOccuringState(pair);
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// Fires on first contact only when the second sprite's property 39 equals global
				// 16 or global 17.
				if(occuresState == 1 && (((long)Variables.secondSprite.NumProp[39] == Variables.global_intVolatile[16]) || ((long)Variables.secondSprite.NumProp[39] == Variables.global_intVolatile[17])))
				{
					// Start the BASIC action "Start Moving Borrowed Sprites"
					{
						if((((long)Variables.secondSprite.NumProp[89] == Variables.global_intVolatile[284])))
						{
							// The second sprite's collection 8 is emptied first, so after the loop
							// it holds only what this pass copies from the first sprite's
							// collection 1.
							collection = Variables.secondSprite.InstProp[8]; collection.clear();
							// groupElementIndex serves as the loop variable, so its previous value
							// is saved here and put back after the loop.
							savedSprite = Variables.groupElementIndex; collection = Variables.firstSprite.InstProp[1]; spriteIterator = collection.getSpriteIterator();
							while(spriteIterator.hasNext())
							{
								Variables.groupElementIndex = spriteIterator.next();
								if(!GameManager.isVisibleToLogic(Variables.groupElementIndex))
									continue;
								// Only members that pass the visibility check are added.
								secondCollection = Variables.secondSprite.InstProp[8]; secondCollection.addSprite(Variables.groupElementIndex);
							}
							// Restores the groupElementIndex value from before the copy loop.
							Variables.groupElementIndex = savedSprite;
						}
					}
					// End the BASIC action "Start Moving Borrowed Sprites"

					// Run Custom Event "_shredder_collision_event_"
					CustomEventHandler._shredder_collision_event__45(Variables.secondSprite);
				}
			}
		}
	}

	//Collision Event: boundingbox boundingbox
	public void handleCollision_191_45_boundingbox_boundingbox()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[191].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[45].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				CollisionPair pair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite, 0, -3, true);
				int occuresState = myTracker.getOccuringState(pair);
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// Fires on first contact only when the second sprite's property 36 differs from
				// the first sprite's property 8.
				if(occuresState == 1 && ((long)Variables.secondSprite.NumProp[36] != Variables.firstSprite.NumProp[8]))
				{
					// Start the BASIC action "Loop All Instances"
					{
						// Walks every visible member of group 191, the same group as the outer
						// loop, so the collided sprite can receive inv_me too. groupElementIndex
						// is left on the last member visited.
						BasicSpriteLinkIterator it3 = GameManager.groupsArray[191].linkIterator();
						while(it3.hasNext())
						{
							BasicSprite sprite = it3.next();
							if(!GameManager.isVisibleToLogic(sprite))
								continue;
							Variables.groupElementIndex = sprite;

							// Run Custom Event "inv_me"
							CustomEventHandler.customEventArgs.put("id", (Integer)(int)(long)(Variables.firstSprite.NumProp[0]));
							// The id comes from the first sprite's property 0. It is put in the
							// map as an Integer and also passed as an int.
							CustomEventHandler._inv_me__191(Variables.groupElementIndex, (int)(long)(Variables.firstSprite.NumProp[0]));
						}
					}
					// End the BASIC action "Loop All Instances"
				}
			}
		}
	}

	//Collision Event: boundingbox hitboxitem_3
	public void handleCollision_54_114_boundingbox_hitboxitem_3()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[54].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[114].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				// The second side uses resolution 1, so hitbox 3 of that sprite is mapped to its
				// canvas hitbox index; the first side stays unmapped at -3.
				CollisionPair pair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite, 1, 3, true);
				int occuresState = myTracker.getOccuringState(pair);
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// Fires on first contact when the second sprite's property 63 differs from global
				// 51 and its property 79 equals 2880.
				if(occuresState == 1 && ((long)Variables.secondSprite.NumProp[63] != Variables.global_intVolatile[51]) && (((long)Variables.secondSprite.NumProp[79] == 2880L)))
				{
					// newSprite only holds groupElementIndex across the debug loop here; it is
					// overwritten if the instantiation below runs.
					newSprite = Variables.groupElementIndex;

					collection = Variables.firstSprite.InstProp[1]; spriteIterator = collection.getSpriteIterator();
					while(spriteIterator.hasNext())
					{
						Variables.groupElementIndex = spriteIterator.next();
						if(!GameManager.isVisibleToLogic(Variables.groupElementIndex))
							continue;
						// Run Custom Event "_debug_collision_"
						CustomEventHandler._debug_collision__45(Variables.groupElementIndex);
					}
					// Restores the groupElementIndex value from before the debug loop.
					Variables.groupElementIndex = newSprite;

					// Instantiate Instance
					if((((long)Variables.global_intVolatile[204] == 2880L)))
					{
						newSprite = LevelInitData.Instance.createCanvasOnlySprite( 514, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true );
						// The two save slots are used the other way round from the first handler,
						// and the restore line below matches this, so the globals come back
						// unchanged.
						savedSprite = Variables.firstSprite;
						savedFirstSprite = Variables.fatherSprite;
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = newSprite;
						LevelInitData.onNewSprite(newSprite);
						Actions.setPosition(Variables.firstSprite,(int)((Indicators.getSpritePositionX(Variables.fatherSprite)+2880L*Indicators.getSpriteWidth(Variables.fatherSprite)/5760L)-2880L*Indicators.getSpriteWidth(Variables.firstSprite)/5760L),(int)((Indicators.getSpritePositionY(Variables.fatherSprite)+2880L*Indicators.getSpriteHeight(Variables.fatherSprite)/5760L)-2880L*Indicators.getSpriteHeight(Variables.firstSprite)/5760L) );
						Variables.firstSprite = savedSprite; Variables.fatherSprite = savedFirstSprite;
					}
				}
			}
		}
	}

	//Collision Event: hitboxitem_1 hitboxitem_2
	public void handleCollision_420_415_hitboxitem_1_hitboxitem_2()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[420].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[415].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				// Both sides use resolution 1, so hitbox 1 of the first sprite and hitbox 2 of the
				// second are each mapped to canvas hitbox indices.
				CollisionPair pair = getTempPair(Variables.firstSprite, 1, 1, Variables.secondSprite, 1, 2, true);
				int occuresState = myTracker.getOccuringState(pair);
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				if(occuresState == 1)
				{
					// Run Custom Event "set_as_the_choosen_one"
					CustomEventHandler._set_as_the_choosen_one__415(Variables.secondSprite);

					// Set For
					{
						// Every visible member of group 416 gets its property 36 set from the
						// second sprite's property 6.
						BasicSpriteLinkIterator it3 = GameManager.groupsArray[416].linkIterator();
						while(it3.hasNext())
						{
							BasicSprite sprite = it3.next();
							if(!GameManager.isVisibleToLogic(sprite))
								continue;
							Variables.groupElementIndex = sprite;
							BasicSprite spriteIndex = Variables.groupElementIndex;

							// Set Sprite Variable
							oldValue = (int)(long)(Variables.groupElementIndex.NumProp[36]);
							newValue = (int)(long)(Variables.secondSprite.NumProp[6]);
							Variables.groupElementIndex.NumProp[36] = newValue;
							// variableChangedEvent with 24 fires only when the value really
							// changes, so writing the same value raises no event. spriteIndex is
							// the same sprite as groupElementIndex.
							if(oldValue != newValue)
								BasicCanvas.Canvas.variableChangedEvent(24, spriteIndex);
						}
					}

					// If
					if((((long)Variables.firstSprite.NumProp[7] == 0L)))
					{
						// Reached only when the first sprite's property 7 is 0. The second
						// sprite's property 11 then chooses whether show or hide runs on each
						// visible member of group 428.
						if((((long)Variables.secondSprite.NumProp[11] == 0L)))
						{
							// Set For
							{
								// Runs show when property 11 is 0.
								BasicSpriteLinkIterator it3 = GameManager.groupsArray[428].linkIterator();
								while(it3.hasNext())
								{
									BasicSprite sprite = it3.next();
									if(!GameManager.isVisibleToLogic(sprite))
										continue;
									Variables.groupElementIndex = sprite;

									// Run Custom Event "show"
									CustomEventHandler._show__428(Variables.groupElementIndex);
								}
							}
						}
						else
						{
							// Set For
							{
								// Runs hide when property 11 is nonzero.
								BasicSpriteLinkIterator it3 = GameManager.groupsArray[428].linkIterator();
								while(it3.hasNext())
								{
									BasicSprite sprite = it3.next();
									if(!GameManager.isVisibleToLogic(sprite))
										continue;
									Variables.groupElementIndex = sprite;

									// Run Custom Event "hide"
									CustomEventHandler._hide__428(Variables.groupElementIndex);
								}
							}
						}
					}

					// If
					if(((((long)Variables.secondSprite.NumProp[6] == Variables.firstSprite.NumProp[0])) && (((long)Variables.global_intVolatile[269] == 2880L))))
					{

						// Set Variable
						Variables.global_intVolatile[269] = (int)(0L);

						// Run Custom Event "enlarge_me"
						CustomEventHandler.customEventArgs.put("now", (long)(0L));
						// Global 269 was zeroed just before this call, so a later pair in the same
						// pass skips this block unless something sets 269 back to 2880. As
						// elsewhere, now is stored in the map and also passed directly.
						CustomEventHandler._enlarge_me__415(Variables.secondSprite, (long)0L);
					}
				}
			}
		}
	}

	//Collision Event: boundingbox boundingbox
	public void handleCollision_493_56_boundingbox_boundingbox()
	{
		BasicCanvas myCanvas = BasicCanvas.Canvas;
		GameManager myManager = myCanvas.Manager;

		BasicSpriteLinkIterator it1 = GameManager.groupsArray[493].linkIterator();

		while(it1.hasNext())
		{
			BasicSprite firstSprite = it1.next();
			if(!GameManager.isVisibleToLogic(firstSprite, false))
			{
				continue;
			}

			Variables.firstSprite = firstSprite;

			BasicSpriteLinkIterator it2 = GameManager.groupsArray[56].linkIterator();

			while(it2.hasNext())
			{
				BasicSprite secondSprite = it2.next();
				if(!GameManager.isVisibleToLogic(secondSprite, false))
				{
					continue;
				}
				Variables.secondSprite = secondSprite;

				if( ( Variables.secondSprite == Variables.firstSprite) || myManager.myFlushingDestroyedEventQueue && Variables.secondSprite.IsDying && Variables.firstSprite.IsDying ) continue;
				CollisionPair pair = getTempPair(Variables.firstSprite, 0, -3, Variables.secondSprite, 0, -3, true);
				int occuresState = myTracker.getOccuringState(pair);
				if(myManager.myFlushingDestroyedEventQueue && occuresState != 0) { occuresState = ( !Variables.firstSprite.IsDying && !Variables.secondSprite.IsDying ) || occuresState == 4 ? 0 : 4; }
				// The first member of the second sprite's collection 1 is read, and an empty
				// collection reads as 0 for both of its properties. The event fires on first
				// contact when the first sprite's property 0 differs from that member's property
				// 36, the first sprite's property 1 is 0, and that member's property 39 equals
				// global 17 or 16. Setting property 1 to 2880 afterwards stops the same first
				// sprite from matching later second sprites.
				if(occuresState == 1 && (((long)Variables.firstSprite.NumProp[0] != (Variables.secondSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : (long)Variables.secondSprite.InstProp[1].retrieveFirstSprite().NumProp[36]))) && (((Variables.firstSprite.NumProp[1] == 0L)) && ((((Variables.secondSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : (long)Variables.secondSprite.InstProp[1].retrieveFirstSprite().NumProp[39]) == Variables.global_intVolatile[17]) || ((Variables.secondSprite.InstProp[1].retrieveFirstSprite() == null ? 0L : (long)Variables.secondSprite.InstProp[1].retrieveFirstSprite().NumProp[39]) == Variables.global_intVolatile[16])))))
				{

					// Run Custom Event "_infected_collision_trigger_"
					CustomEventHandler._infected_collision_trigger__56(Variables.secondSprite);

					// Set Sprite Instance Variable
					Variables.firstSprite.NumProp[1] = 2880;

					// Destroy Instance
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
				}
			}
		}
	}

	/**
	 * Drops every tracked collision state whose pair has sp on either side, so no state for a
	 * removed sprite stays in the tracker.
	 */
	public void removeSprite(final BasicSprite sp) {
		// remove collision states involving this sprite
		GenericIterator<CollisionPair> it = myTracker.eventKeys();
		while(it.hasNext()) {
			CollisionPair key = it.next();
			// Pairs are ordered by UID, so sp may be in either slot and both slots are checked.
			if(sp == key.first || sp == key.second) {
				myTracker.removeState(key);
			}
		}
	}

	/**
	 * Tests one box of each sprite. An invisible sprite on either side gives false without
	 * touching the cache. With caching on, results are looked up and stored under the two runtime
	 * hitbox ids only, ordered by HitboxPair.set, so the same two ids asked in either order during
	 * one pass share one box test.
	 */
	private boolean checkHitboxCollisionPair(final PhysicalSprite someSprite, int someRuntimeHitboxId, int someRuntimeHitboxIndex, final PhysicalSprite otherSprite, int otherRuntimeHitboxId, int otherRuntimeHitboxIndex, boolean withCache) {
		final boolean doesCollide;
		if(someSprite.IsVisible && otherSprite.IsVisible) {
			if(withCache) {
				// try to find cache entry
				checkPair.set(someRuntimeHitboxId, otherRuntimeHitboxId);
				final HitboxStateEntry entry = myHitboxesState.getEntryByKey(checkPair);
				if(entry != null) {
					// when cache entry is not null, its value to return
					return entry.value;
				}
			}

			// The boxes are written into the two reusable temporaries, so each call overwrites the
			// previous call's boxes.
			final OrientedBox someBox = someSprite.getHitbox(myTempBox1, someRuntimeHitboxId, someRuntimeHitboxIndex);
			final OrientedBox otherBox = otherSprite.getHitbox(myTempBox2, otherRuntimeHitboxId, otherRuntimeHitboxIndex);
			doesCollide = someBox.collidesWith(otherBox);
			if(withCache) {
				// only add cache entry when it doesn't exist
				myHitboxesState.put(checkPair, doesCollide);
			}
		} else {
			// Invisible sprites are reported as not colliding and are not cached.
			doesCollide = false;
		}
		return doesCollide;
	}

	/**
	 * The pixel test is delegated wholly to PhysicalSprite and is never cached.
	 */
	private boolean checkPixelCollision(PhysicalSprite first, PhysicalSprite second) {
		return first.pixelLevelCollidesWith(second);
	}

	/**
	 * Pairs each box yielded for the first sprite with boxes of the other sprite and returns true
	 * when any pair overlaps. Each pair is still tested after a hit, so every result reaches the
	 * cache.
	 */
	private boolean checkHitboxCollision(final PhysicalSprite someSprite, int someRuntimeHitbox, int someRuntimeBoxIndex, final PhysicalSprite otherSprite, int otherRuntimeHitbox, int otherRuntimeBoxIndex, boolean withCache) {
		boolean collides = false;
		final PhysicalSprite.HitboxIndexIterator firstIter = someSprite.getHitboxIterator(someRuntimeHitbox, someRuntimeBoxIndex);
		while(firstIter.hasNext()) {
			final int someIterRuntimeBoxIndex = firstIter.next();
			final int someIterRuntimeBoxId = someSprite.getHitboxId(someRuntimeHitbox, someIterRuntimeBoxIndex);
			// A new iterator over the other sprite's boxes is made for each box of the first
			// sprite, because one pass consumes an iterator.
			final PhysicalSprite.HitboxIndexIterator secondIter = otherSprite.getHitboxIterator(otherRuntimeHitbox, otherRuntimeBoxIndex);
			while(secondIter.hasNext()) {
				final int otherIterRuntimeBoxIndex = secondIter.next();
				final int otherIterRuntimeBoxId = otherSprite.getHitboxId(otherRuntimeHitbox, otherIterRuntimeBoxIndex);
				final boolean boxesCollides = checkHitboxCollisionPair(someSprite, someIterRuntimeBoxId, someIterRuntimeBoxIndex, otherSprite, otherIterRuntimeBoxId, otherIterRuntimeBoxIndex, withCache);
				collides = collides || boxesCollides;
				if(!withCache) {
					break;
				}
			}
		}
		return collides;
	}

	/**
	 * Builds the lookup key in the shared myTempPair, so each call overwrites the pair returned by
	 * the previous one. For resolution 1 the given value is a hitbox id, resolved for the sprite
	 * and mapped to its canvas hitbox index; any other resolution passes the value through, such
	 * as -3 for resolution 0.
	 */
	private CollisionPair getTempPair(BasicSprite first, int firstResolution, int firstHitboxIndex/*hitbox id in case hitbox based resolution, condition index otherwise*/, BasicSprite second, int secondResolution, int secondHitboxIndex/*hitbox id in case hitbox based resolution, condition index otherwise*/, boolean withCache) {
		final int firstCanvasHitboxIndex;
		if(firstResolution == 1) {
			firstCanvasHitboxIndex = CanvasManager.sHitboxToCanvasIndex.get(CanvasManager.getConcreteHitboxId(first, firstHitboxIndex));
		} else {
			firstCanvasHitboxIndex = firstHitboxIndex;
		}
		final int secondCanvasHitboxIndex;
		if(secondResolution == 1) {
			secondCanvasHitboxIndex = CanvasManager.sHitboxToCanvasIndex.get(CanvasManager.getConcreteHitboxId(second, secondHitboxIndex));
		} else {
			secondCanvasHitboxIndex = secondHitboxIndex;
		}
		// set orders the two sprites by UID, so argument order does not change the resulting key.
		return myTempPair.set(first, firstResolution, firstCanvasHitboxIndex, second, secondResolution, secondCanvasHitboxIndex, withCache);
	}

	/**
	 * Returns the eagerly created singleton.
	 */
	public static CollisionEventHandler getInstance() {
		return sInstance;
	}

	/**
	 * Forgets all tracked collision states and cached box results, for example when a level
	 * restarts.
	 */
	public void clearState() {
		myTracker.clearStates();
		clearHitboxesCache();
	}

	private void clearHitboxesCache() {
		myHitboxesState.clear();
	}

	/**
	 * Occurrence test for a pair key. Resolution 3 on either side selects the pixel test;
	 * otherwise boxes are tested with the key's cache flag. The result is also stored on the key
	 * and marked valid, and set clears that mark when the key is refilled.
	 */
	@Override
	public boolean isOccurring(final CollisionPair eventKey) {
		final boolean result;
		// resolution 3 means pixel-level collision
		if(eventKey.firstResolution == 3 || eventKey.secondResolution == 3) {
			result = checkPixelCollision(eventKey.first.myPhysicalSprite, eventKey.second.myPhysicalSprite);
		} else {
			result = checkHitboxCollision(eventKey.first.myPhysicalSprite, eventKey.firstResolution, eventKey.firstHitboxIndex, eventKey.second.myPhysicalSprite, eventKey.secondResolution, eventKey.secondHitboxIndex, eventKey.withCache);
		}
		eventKey.doesCollide = result;
		eventKey.doesCollideValid = true;
		return result;
	}

	/**
	 * Copies the key fields into a pooled pair so the copy can outlive the shared temporary pair.
	 * The hash is copied too, so the copy does not recompute it.
	 */
	@Override
	public CollisionPair duplicate(final CollisionPair source) {
		CollisionPair result = myCollisionPairPool.get();
		result.first = source.first;
		result.firstResolution = source.firstResolution;
		result.firstHitboxIndex = source.firstHitboxIndex;
		result.firstHitboxId = source.firstHitboxId;
		result.second = source.second;
		result.secondResolution = source.secondResolution;
		result.secondHitboxId = source.secondHitboxId;
		result.secondHitboxIndex = source.secondHitboxIndex;
		result.withCache = source.withCache;
		result.hash = source.hash;
		return result;
	}

	/**
	 * Hands the pair back to its pool for reuse by duplicate.
	 */
	@Override
	public void release(final CollisionPair obj) {
		myCollisionPairPool.recycle(obj);
	}

	/**
	 * Pooled copy of a hitbox key, for the same reason as the CollisionPair copy.
	 */
	@Override
	public HitboxPair duplicate(final HitboxPair source) {
		final HitboxPair result = myHitboxPairPool.get();
		result.higherHitbox = source.higherHitbox;
		result.lowerHitbox = source.lowerHitbox;
		return result;
	}

	/**
	 * Hands the hitbox key back to its pool.
	 */
	@Override
	public void release(HitboxPair obj) {
		myHitboxPairPool.recycle(obj);
	}

	/**
	 * Order-independent key for two runtime hitbox ids. Example: set(7, 3) and set(3, 7) both give
	 * lower 3, higher 7 and hash 7 ^ 3 = 4.
	 */
	public static final class HitboxPair implements IPoolable {
		public int higherHitbox;
		public int lowerHitbox;

		/**
		 * Storing the minimum and maximum makes the key the same in both argument orders.
		 */
		public HitboxPair set(int someHitbox, int otherHitbox) {
			lowerHitbox = Math.min(someHitbox, otherHitbox);
			higherHitbox = Math.max(someHitbox, otherHitbox);
			return this;
		}

		@Override
		public void resetToNew() {
		}

		@Override
		public boolean equals(Object obj) {
			final boolean result;
			if(obj == null) {
				result = false;
			} else if(this == obj) {
				result = true;
			} else {
				final HitboxPair otherHitboxPair = (HitboxPair)obj;
				result = equals(otherHitboxPair);
			}
			return result;
		}

		public boolean equals(HitboxPair other) {
			// Two keys are equal when both ordered ids match.
			return this == other || other != null && higherHitbox == other.higherHitbox && lowerHitbox == other.lowerHitbox;
		}

		@Override
		public int hashCode() {
			// XOR is symmetric, and the ids are already ordered by set.
			return higherHitbox ^ lowerHitbox;
		}
	}

	/**
	 * Key for one tracked contact between two sprites at given resolutions and hitboxes, stored in
	 * the tracker and reused through pools.
	 */
	public static final class CollisionPair implements IPoolable {
		/**
		 * Marker stored as the hitbox id when the resolution is not 1.
		 */
		private static final int NO_HITBOX_ID = -1;
		public boolean doesCollide;
		/**
		 * Tells whether doesCollide holds a result for the current contents; set clears it and
		 * isOccurring sets it.
		 */
		public boolean doesCollideValid;
		public BasicSprite first;
		public int firstHitboxId; /* hitboxId per sprite in case of hitbox resolution, NO_HITBOX_ID otherwise */
		public int firstHitboxIndex;
		public int firstResolution;
		public BasicSprite second;
		public int secondHitboxId; /* hitboxId per sprite in case of hitbox resolution, NO_HITBOX_ID otherwise */
		public int secondHitboxIndex;
		public int secondResolution;
		public boolean withCache;
		public int hash = 0; /* calculates on first hashCode request */

		/**
		 * Clears the sprite references.
		 */
		@Override
		public void resetToNew() {
			first = null;
			second = null;
		}

		public CollisionPair set(BasicSprite first, int firstResolution, int firstHitboxIndex, BasicSprite second, int secondResolution, int secondHitboxIndex, boolean withCache) {
			// The cached hash depends on fields set below, so it is cleared here.
			this.hash = 0; /* reset hashCode since first and second are reassigned */
			this.withCache = withCache;
			this.doesCollideValid = false;
			// Sprites are ordered by myUID so the same two sprites give one key in either order,
			// and each resolution and index moves with its own sprite when they are swapped.
			if(first.myUID < second.myUID) {
				this.first = first;
				this.firstResolution = firstResolution;
				this.firstHitboxIndex = firstHitboxIndex;
				this.second = second;
				this.secondResolution = secondResolution;
				this.secondHitboxIndex = secondHitboxIndex;
				// Only resolution 1 resolves a per-sprite hitbox id through the physical sprite;
				// other resolutions store NO_HITBOX_ID.
				if(firstResolution == 1) {
					this.firstHitboxId = first.myPhysicalSprite.getHitboxId(firstResolution, firstHitboxIndex);
				} else {
					this.firstHitboxId = NO_HITBOX_ID;
				}
				if(secondResolution == 1) {
					this.secondHitboxId = second.myPhysicalSprite.getHitboxId(secondResolution, secondHitboxIndex);
				} else {
					this.secondHitboxId = NO_HITBOX_ID;
				}
			} else {
				this.first = second;
				this.firstResolution = secondResolution;
				this.firstHitboxIndex = secondHitboxIndex;
				this.second = first;
				this.secondResolution = firstResolution;
				this.secondHitboxIndex = firstHitboxIndex;
				if(secondResolution == 1) {
					this.firstHitboxId = second.myPhysicalSprite.getHitboxId(secondResolution, secondHitboxIndex);
				} else {
					this.firstHitboxId = NO_HITBOX_ID;
				}
				if(firstResolution == 1) {
					this.secondHitboxId = first.myPhysicalSprite.getHitboxId(firstResolution, firstHitboxIndex);
				} else {
					this.secondHitboxId = NO_HITBOX_ID;
				}
			}
			return this;
		}

		@Override
		public int hashCode() {
			// 0 marks the hash as not yet computed, so a hash that works out to 0 is recomputed on
			// each call. Example: UIDs 3 and 5, ids -1 and -1, resolutions 0 and 0 give 0x00050003
			// ^ 0xFFFFFFFE ^ 0xFFFE0000 = 0x0004FFFD = 327677.
			if(hash == 0) {
				/* calculates the hashcode only once */
				hash = first.myUID;
				// Second-sprite values are shifted by Short.SIZE (16 bits) so they mostly fill the
				// upper half, while first-sprite values stay in the lower half.
				hash = hash ^ (second.myUID << Short.SIZE);
				hash = hash ^ (firstHitboxId << 1);
				hash = hash ^ (secondHitboxId << (Short.SIZE + 1));
				hash = hash ^ (firstResolution << 2);
				hash = hash ^ (secondResolution << (Short.SIZE + 2));
			}
			return hash;
		}

		/**
		 * Checks null and identity first, then compares through the typed overload.
		 */
		@Override
		public boolean equals(Object obj) {
			final boolean result;
			if(obj == null) {
				result = false;
			} else if(this == obj) {
				result = true;
			} else {
				final CollisionPair other = (CollisionPair)obj;
				result = equals(other);
			}
			return result;
		}

		public boolean equals(CollisionPair other) {
			// Equality compares both sprites, resolutions and hitbox ids, plus withCache; hitbox
			// indices are not compared. Fields left out of the hash only narrow equality, so equal
			// pairs still hash alike.
			return (this == other) || other != null && this.first == other.first && this.firstResolution == other.firstResolution && this.firstHitboxId == other.firstHitboxId && this.second == other.second && this.secondResolution == other.secondResolution && this.secondHitboxId == other.secondHitboxId && this.withCache == other.withCache;
		}
	}	
}
