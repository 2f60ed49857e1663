/*
 * Runs a one-shot back-button response. requestBackButton sets a flag, and the next update call
 * walks a fixed sequence of manager sprite groups, applies per-group conditions and dispatches to
 * CustomEventHandler routines, then clears the flag. Each group pass skips sprites that
 * isVisibleToLogic rejects. Before calling handlers, it stores the current sprite in the shared
 * Variables.firstSprite, and any nested sprite in Variables.groupElementIndex. Several passes read
 * and change global_intVolatile[190], so group order matters: a change made in one pass is seen by
 * the conditions of later passes in the same call. Slot 138 is zeroed before each batch of
 * is_exist calls and tested afterwards.
 */
package LorlaTro.events;

import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;

/**
 * Implements IUpdatable so it can be registered as an updatable. Its update does nothing unless a
 * back-button request is pending.
 */
public class BackButtonEventHandler implements IUpdatable  {
/**
 * Pending-request flag: set by requestBackButton and cleared at the end of a full update pass, so
 * the next pass consumes the request.
 */
private boolean mEventRequested;
	
	/**
	 * The elapsed time is not used; only mEventRequested gates the work. Groups are visited in
	 * this order: 120, 195, 252, 259, 282, 326, 343, 25, 436, 438, 462, 512, 537, 554, 557, 561,
	 * 569, 586.
	 */
	@Override
	public void update(long timeElapsed)
	{
		BasicSpriteLinkIterator iterator;
		
		GameManager myManager = GameManager.getInstance();
		// Returning early keeps calls without a request from iterating any group.
		if ( !mEventRequested )
			return;
		
		{
			// Group 120 acts only on sprites whose NumProp[66] is positive and equals slot 190,
			// with NumProp[63] and NumProp[61] both zero. The first matching branch below is the
			// only one taken.
			iterator = myManager.groupsArray[120].linkIterator();
			
			{
				BasicSprite group120Sprite;
				while( iterator.hasNext() )
				{
					group120Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group120Sprite, false) )
						continue;
					
					Variables.firstSprite = group120Sprite;
					if ( ( Variables.firstSprite.NumProp[66] > 0 && 
							Variables.firstSprite.NumProp[66] == Variables.global_intVolatile[190] && 
							Variables.firstSprite.NumProp[63] == 0 && 
							Variables.firstSprite.NumProp[61] == 0 ) )
					{
						// When NumProp[67] is 2880, every visible group-213 sprite is passed to
						// _cancel_add_balls__213. The continue then moves on to the next group-120
						// sprite.
						if ( ( Variables.firstSprite.NumProp[67] == 2880 ) )
						{
							BasicSpriteLinkIterator group213iterator = myManager.groupsArray[213].linkIterator();
							
							{
								BasicSprite _213group213Sprite;
								while( group213iterator.hasNext() )
								{
									_213group213Sprite = ( BasicSprite ) group213iterator.next();
									if ( !myManager.isVisibleToLogic(_213group213Sprite) )
										continue;
									
									Variables.groupElementIndex = _213group213Sprite;
									CustomEventHandler._cancel_add_balls__213(Variables.groupElementIndex);
								} // iteration ended
							} // iteration scope ended
							continue;
						}
						else
						if ( ( Variables.firstSprite.NumProp[68] == 2880 ) )
						{
							// Reached only when NumProp[67] is not 2880 but NumProp[68] is; every
							// visible group-213 sprite then gets _cancel_update_changed_ball__213.
							BasicSpriteLinkIterator group213iterator = myManager.groupsArray[213].linkIterator();
							
							{
								BasicSprite _213group213Sprite;
								while( group213iterator.hasNext() )
								{
									_213group213Sprite = ( BasicSprite ) group213iterator.next();
									if ( !myManager.isVisibleToLogic(_213group213Sprite) )
										continue;
									
									Variables.groupElementIndex = _213group213Sprite;
									CustomEventHandler._cancel_update_changed_ball__213(Variables.groupElementIndex);
								} // iteration ended
							} // iteration scope ended
							continue;
						}
						else
						if ( ( Variables.firstSprite.NumProp[62] == 0 ) )
						{
							// Neither NumProp[67] nor NumProp[68] is 2880, and NumProp[62] is
							// zero: the sprite destroys itself. fade_out is put into the shared
							// argument map as 0L, matching the 0L passed in the call.
							CustomEventHandler.customEventArgs.put( "fade_out", 0L );
							CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
							continue;
						}
						else
						{
							// Otherwise, with NumProp[62] nonzero, half_sec and dont_destroy are
							// both 0L, both in customEventArgs and as the call's two parameters.
							CustomEventHandler.customEventArgs.put( "half_sec", 0L );
							CustomEventHandler.customEventArgs.put( "dont_destroy", 0L );
							CustomEventHandler._FROM_ACTUAL_TO_BOTTOM__120(Variables.firstSprite, 0L, 0L);
						} // if end
					} // if end
				}
			} // scope
			// The group-195 test reads only global slots, not the sprite's own properties. Slot
			// 190 must be zero and slot 205 must be 2880.
			iterator = myManager.groupsArray[195].linkIterator();
			
			{
				BasicSprite group195Sprite;
				while( iterator.hasNext() )
				{
					group195Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group195Sprite, false) )
						continue;
					
					Variables.firstSprite = group195Sprite;
					if ( ( Variables.global_intVolatile[190] == 0 && 
							Variables.global_intVolatile[104] == 0 && 
							Variables.global_intVolatile[207] == 0 && 
							Variables.global_intVolatile[205] == 2880 && 
							Variables.global_intVolatile[307] == Variables.global_intVolatile[157] ) )
					{
						CustomEventHandler._act__195(Variables.firstSprite);
					} // if end
				}
			} // scope
			// A group-252 sprite matches when its NumProp[0] is nonzero and equal to slot 190, and
			// its NumProp[1] is still zero.
			iterator = myManager.groupsArray[252].linkIterator();
			
			{
				BasicSprite group252Sprite;
				while( iterator.hasNext() )
				{
					group252Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group252Sprite, false) )
						continue;
					
					Variables.firstSprite = group252Sprite;
					if ( ( Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[190] && 
							Variables.firstSprite.NumProp[0] != 0 && 
							Variables.firstSprite.NumProp[1] == 0 ) )
					{
						// Slot 138 is zeroed so the check after the group-460 loop reflects only
						// what the _is_exist__460 calls leave there.
						Variables.global_intVolatile[138] = 0;
						BasicSpriteLinkIterator group460iterator = myManager.groupsArray[460].linkIterator();
						
						{
							BasicSprite _460group460Sprite;
							while( group460iterator.hasNext() )
							{
								_460group460Sprite = ( BasicSprite ) group460iterator.next();
								if ( !myManager.isVisibleToLogic(_460group460Sprite) )
									continue;
								
								Variables.groupElementIndex = _460group460Sprite;
								CustomEventHandler._is_exist__460(Variables.groupElementIndex);
							} // iteration ended
						} // iteration scope ended
						if ( ( Variables.global_intVolatile[138] == 0 ) )
						{
							// Setting NumProp[1] to 2880 makes this sprite fail the NumProp[1]
							// test on later requests. Slot 190 drops by 2880, for example from
							// 5760 to 2880, so a group-259 sprite whose NumProp[0] is 2880 can
							// then match in this same pass.
							Variables.firstSprite.NumProp[1] = 2880;
							Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
							CustomEventHandler._act__121(Variables.firstSprite);
						} // if end
					} // if end
				}
			} // scope
			// Group 259 uses the same match and decrement as group 252, without the group-460
			// check. It also requires NumProp[78] to be zero and NumProp[80] to equal slot 156.
			iterator = myManager.groupsArray[259].linkIterator();
			
			{
				BasicSprite group259Sprite;
				while( iterator.hasNext() )
				{
					group259Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group259Sprite, false) )
						continue;
					
					Variables.firstSprite = group259Sprite;
					if ( ( Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[190] && 
							Variables.firstSprite.NumProp[0] != 0 && 
							Variables.firstSprite.NumProp[1] == 0 && 
							Variables.firstSprite.NumProp[78] == 0 && 
							Variables.firstSprite.NumProp[80] == Variables.global_intVolatile[156] ) )
					{
						Variables.firstSprite.NumProp[1] = 2880;
						Variables.global_intVolatile[190] = Variables.global_intVolatile[190] - 2880;
						CustomEventHandler._act__121(Variables.firstSprite);
					} // if end
				}
			} // scope
			iterator = myManager.groupsArray[282].linkIterator();
			
			{
				BasicSprite group282Sprite;
				while( iterator.hasNext() )
				{
					group282Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group282Sprite, false) )
						continue;
					
					Variables.firstSprite = group282Sprite;
					// Slot 138 is reset for each group-282 sprite, so each sprite's group-554 scan
					// starts from zero.
					Variables.global_intVolatile[138] = 0;
					BasicSpriteLinkIterator group554iterator = myManager.groupsArray[554].linkIterator();
					
					{
						BasicSprite _282group554Sprite;
						while( group554iterator.hasNext() )
						{
							_282group554Sprite = ( BasicSprite ) group554iterator.next();
							if ( !myManager.isVisibleToLogic(_282group554Sprite) )
								continue;
							
							Variables.groupElementIndex = _282group554Sprite;
							CustomEventHandler._is_exist__554(Variables.groupElementIndex);
						} // iteration ended
					} // iteration scope ended
					// _close__282 runs only when NumProp[6] equals slot 190, slot 233 is zero, and
					// the scan left slot 138 at zero.
					if ( ( Variables.firstSprite.NumProp[6] == Variables.global_intVolatile[190] && 
							Variables.global_intVolatile[233] == 0 && 
							Variables.global_intVolatile[138] == 0 ) )
					{
						CustomEventHandler._close__282(Variables.firstSprite);
					} // if end
				}
			} // scope
			// When slot 190 exceeds 288000, 288000 is subtracted once, for example 290000 becomes
			// 2000. A second visible group-326 sprite is then tested against the reduced value.
			iterator = myManager.groupsArray[326].linkIterator();
			
			{
				BasicSprite group326Sprite;
				while( iterator.hasNext() )
				{
					group326Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group326Sprite, false) )
						continue;
					
					Variables.firstSprite = group326Sprite;
					if ( ( Variables.global_intVolatile[190] > 288000 ) )
					{
						Variables.global_intVolatile[190] = -288000 + Variables.global_intVolatile[190];
						// Every visible group-414 sprite is passed to _invert_visibility__120.
						BasicSpriteLinkIterator group414iterator = myManager.groupsArray[414].linkIterator();
						
						{
							BasicSprite _326group414Sprite;
							while( group414iterator.hasNext() )
							{
								_326group414Sprite = ( BasicSprite ) group414iterator.next();
								if ( !myManager.isVisibleToLogic(_326group414Sprite) )
									continue;
								
								Variables.groupElementIndex = _326group414Sprite;
								CustomEventHandler._invert_visibility__120(Variables.groupElementIndex);
							} // iteration ended
						} // iteration scope ended
						// The group-326 sprite's drawing is destroyed before the group-262 sprites
						// are shifted.
						Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
						BasicSpriteLinkIterator group262iterator = myManager.groupsArray[262].linkIterator();
						
						{
							BasicSprite _326group262Sprite;
							while( group262iterator.hasNext() )
							{
								_326group262Sprite = ( BasicSprite ) group262iterator.next();
								if ( !myManager.isVisibleToLogic(_326group262Sprite) )
									continue;
								
								Variables.groupElementIndex = _326group262Sprite;
								// Each visible group-262 sprite's Z is lowered by 144002880 from
								// its current value, so a Z of 144005760 becomes 2880.
								Actions.setPositionZ(myManager, Variables.groupElementIndex, Indicators.getSpritePositionZ(Variables.groupElementIndex) - 144002880, false);
							} // iteration ended
						} // iteration scope ended
					} // if end
				}
			} // scope
			// Groups 343 and 25 both call _Act__19 when the sprite's NumProp[19] equals slot 190.
			// Group 343 also needs slot 200 at 2880 and zero X velocity.
			iterator = myManager.groupsArray[343].linkIterator();
			
			{
				BasicSprite group343Sprite;
				while( iterator.hasNext() )
				{
					group343Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group343Sprite, false) )
						continue;
					
					Variables.firstSprite = group343Sprite;
					if ( ( Variables.global_intVolatile[200] == 2880 && 
							Variables.global_intVolatile[190] == Variables.firstSprite.NumProp[19] && 
							Indicators.getSpriteVelocityX(Variables.firstSprite) == 0 ) )
					{
						CustomEventHandler._Act__19(Variables.firstSprite);
					} // if end
				}
			} // scope
			iterator = myManager.groupsArray[25].linkIterator();
			
			{
				BasicSprite group25Sprite;
				while( iterator.hasNext() )
				{
					group25Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group25Sprite, false) )
						continue;
					
					Variables.firstSprite = group25Sprite;
					// Group 25 needs slot 200 at zero, NumProp[0] equal to slot 157, and slot 317
					// zero.
					if ( ( Variables.global_intVolatile[200] == 0 && 
							Variables.global_intVolatile[190] == Variables.firstSprite.NumProp[19] && 
							Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157] && 
							Variables.global_intVolatile[317] == 0 ) )
					{
						CustomEventHandler._Act__19(Variables.firstSprite);
					} // if end
				}
			} // scope
			iterator = myManager.groupsArray[436].linkIterator();
			
			{
				BasicSprite group436Sprite;
				while( iterator.hasNext() )
				{
					group436Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group436Sprite, false) )
						continue;
					
					Variables.firstSprite = group436Sprite;
					// NumProp[0] of every visible group-436 sprite is overwritten with slot 156
					// before the NumProp[80] test, whether or not the menu action follows.
					Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[156];
					if ( ( Variables.firstSprite.NumProp[80] == 2880 ) )
					{
						// Same zero-then-scan pattern, here with group 570: _act_ball_menu__121
						// runs only if slot 138 is still zero afterwards.
						Variables.global_intVolatile[138] = 0;
						BasicSpriteLinkIterator group570iterator = myManager.groupsArray[570].linkIterator();
						
						{
							BasicSprite _436group570Sprite;
							while( group570iterator.hasNext() )
							{
								_436group570Sprite = ( BasicSprite ) group570iterator.next();
								if ( !myManager.isVisibleToLogic(_436group570Sprite) )
									continue;
								
								Variables.groupElementIndex = _436group570Sprite;
								CustomEventHandler._is_exist__570(Variables.groupElementIndex);
							} // iteration ended
						} // iteration scope ended
						if ( ( Variables.global_intVolatile[138] == 0 ) )
						{
							CustomEventHandler._act_ball_menu__121(Variables.firstSprite);
						} // if end
					} // if end
				}
			} // scope
			iterator = myManager.groupsArray[438].linkIterator();
			
			{
				BasicSprite group438Sprite;
				while( iterator.hasNext() )
				{
					group438Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group438Sprite, false) )
						continue;
					
					Variables.firstSprite = group438Sprite;
					// First case: slot 88 at 5760, cloud slot 154 zero, and NumProp[5] at 2880.
					// Charging also needs NumProp[4] at 2880 and NumProp[6] below 5760, but
					// _close__438 runs whenever this outer test holds.
					if ( ( Variables.global_intVolatile[88] == 5760 && 
							Variables.global_intCloud[154] == 0 && 
							Variables.firstSprite.NumProp[5] == 2880 ) )
					{
						if ( ( Variables.firstSprite.NumProp[4] == 2880 && 
								Variables.firstSprite.NumProp[6] < 5760 ) )
						{
							BasicSpriteLinkIterator group108iterator = myManager.groupsArray[108].linkIterator();
							
							{
								BasicSprite _438group108Sprite;
								while( group108iterator.hasNext() )
								{
									_438group108Sprite = ( BasicSprite ) group108iterator.next();
									if ( !myManager.isVisibleToLogic(_438group108Sprite) )
										continue;
									
									Variables.groupElementIndex = _438group108Sprite;
									// Coins are computed in long arithmetic, dividing with
									// truncation left to right, then cast to int. With cloud 153
									// at 1000, cloud 172 at 2880 and NumProp[6] at 2880:
									// 1000*2880/2880 is 1000, times 2880 is 2880000, and dividing
									// by 2880 gives 1000. The same value goes into customEventArgs
									// and to _Charge__108 for each visible group-108 sprite.
									CustomEventHandler.customEventArgs.put( "coins", (int) ((long) Variables.global_intCloud[153] * Variables.global_intCloud[172] / 2880 *(5760 - Variables.firstSprite.NumProp[6]) / 2880) );
									CustomEventHandler._Charge__108(Variables.groupElementIndex, (int) ((long) Variables.global_intCloud[153] * Variables.global_intCloud[172] / 2880 *(5760 - Variables.firstSprite.NumProp[6]) / 2880));
								} // iteration ended
							} // iteration scope ended
							// After charging, each visible group-425 sprite is refreshed through
							// _upd__425.
							BasicSpriteLinkIterator group425iterator = myManager.groupsArray[425].linkIterator();
							
							{
								BasicSprite _438group425Sprite;
								while( group425iterator.hasNext() )
								{
									_438group425Sprite = ( BasicSprite ) group425iterator.next();
									if ( !myManager.isVisibleToLogic(_438group425Sprite) )
										continue;
									
									Variables.groupElementIndex = _438group425Sprite;
									CustomEventHandler._upd__425(Variables.groupElementIndex);
								} // iteration ended
							} // iteration scope ended
						} // if end
						CustomEventHandler._close__438(Variables.firstSprite);
					} // if end
					// A separate if, not an else, so it is tested after the first case's handlers
					// have run. It needs slot 88 at 11520 and cloud slot 155 zero, and it does not
					// require NumProp[5].
					if ( ( Variables.global_intVolatile[88] == 11520 && 
							Variables.global_intCloud[155] == 0 ) )
					{
						if ( ( Variables.firstSprite.NumProp[4] == 2880 && 
								Variables.firstSprite.NumProp[7] < 5760 ) )
						{
							BasicSpriteLinkIterator group108iterator = myManager.groupsArray[108].linkIterator();
							
							{
								BasicSprite _438group108Sprite;
								while( group108iterator.hasNext() )
								{
									_438group108Sprite = ( BasicSprite ) group108iterator.next();
									if ( !myManager.isVisibleToLogic(_438group108Sprite) )
										continue;
									
									Variables.groupElementIndex = _438group108Sprite;
									// Same formula as the first case, using cloud slot 156 and
									// NumProp[7]. With NumProp[7] at 0 the factor is 5760/2880, so
									// the result is twice cloud156*cloud172/2880.
									CustomEventHandler.customEventArgs.put( "coins", (int) ((long) Variables.global_intCloud[156] * Variables.global_intCloud[172] / 2880 *(5760 - Variables.firstSprite.NumProp[7]) / 2880) );
									CustomEventHandler._Charge__108(Variables.groupElementIndex, (int) ((long) Variables.global_intCloud[156] * Variables.global_intCloud[172] / 2880 *(5760 - Variables.firstSprite.NumProp[7]) / 2880));
								} // iteration ended
							} // iteration scope ended
							BasicSpriteLinkIterator group425iterator = myManager.groupsArray[425].linkIterator();
							
							{
								BasicSprite _438group425Sprite;
								while( group425iterator.hasNext() )
								{
									_438group425Sprite = ( BasicSprite ) group425iterator.next();
									if ( !myManager.isVisibleToLogic(_438group425Sprite) )
										continue;
									
									Variables.groupElementIndex = _438group425Sprite;
									CustomEventHandler._upd__425(Variables.groupElementIndex);
								} // iteration ended
							} // iteration scope ended
						} // if end
						CustomEventHandler._close__438(Variables.firstSprite);
					} // if end
				}
			} // scope
			iterator = myManager.groupsArray[462].linkIterator();
			
			{
				BasicSprite group462Sprite;
				while( iterator.hasNext() )
				{
					group462Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group462Sprite, false) )
						continue;
					
					Variables.firstSprite = group462Sprite;
					// Every visible group-462 sprite gets _act__121 with no condition.
					CustomEventHandler._act__121(Variables.firstSprite);
				}
			} // scope
			iterator = myManager.groupsArray[512].linkIterator();
			
			{
				BasicSprite group512Sprite;
				while( iterator.hasNext() )
				{
					group512Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group512Sprite, false) )
						continue;
					
					Variables.firstSprite = group512Sprite;
					// For each visible group-512 sprite, every visible group-26 sprite is passed
					// to its handler. With two group-512 sprites, that handler runs twice for each
					// group-26 sprite.
					BasicSpriteLinkIterator group26iterator = myManager.groupsArray[26].linkIterator();
					
					{
						BasicSprite _512group26Sprite;
						while( group26iterator.hasNext() )
						{
							_512group26Sprite = ( BasicSprite ) group26iterator.next();
							if ( !myManager.isVisibleToLogic(_512group26Sprite) )
								continue;
							
							Variables.groupElementIndex = _512group26Sprite;
							CustomEventHandler._arkadium_logo_end__26(Variables.groupElementIndex);
						} // iteration ended
					} // iteration scope ended
				}
			} // scope
			iterator = myManager.groupsArray[537].linkIterator();
			
			{
				BasicSprite group537Sprite;
				while( iterator.hasNext() )
				{
					group537Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group537Sprite, false) )
						continue;
					
					Variables.firstSprite = group537Sprite;
					// Groups 537, 557, 561 and 586 call their handler for every visible sprite,
					// with no condition.
					CustomEventHandler._execute_button_logic__537(Variables.firstSprite);
				}
			} // scope
			iterator = myManager.groupsArray[554].linkIterator();
			
			{
				BasicSprite group554Sprite;
				while( iterator.hasNext() )
				{
					group554Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group554Sprite, false) )
						continue;
					
					Variables.firstSprite = group554Sprite;
					// The inner loop assigns groupElementIndex before its visibility check. The
					// previous value is saved here and restored afterwards, so the shared slot
					// ends as it was before this sprite.
					BasicSprite backup_groupElementIndex=Variables.groupElementIndex;
					// Iterates the sprite collection held in this sprite's InstProp[1], not a
					// manager group; each visible member gets _on_v__212.
					SpriteCollection group = Variables.firstSprite.InstProp[1];
					BasicSpriteLinkIterator iterator1 = group.getSpriteIterator();
					
					{
						BasicSprite _instgroup_instSprite;
						while( iterator1.hasNext() )
						{
							_instgroup_instSprite = ( BasicSprite ) iterator1.next();
							Variables.groupElementIndex = _instgroup_instSprite;
							if ( !myManager.isVisibleToLogic(_instgroup_instSprite) )
								continue;
							
							CustomEventHandler._on_v__212(Variables.groupElementIndex);
						} // iteration ended
					} // iteration scope ended
					Variables.groupElementIndex=backup_groupElementIndex;
				}
			} // scope
			iterator = myManager.groupsArray[557].linkIterator();
			
			{
				BasicSprite group557Sprite;
				while( iterator.hasNext() )
				{
					group557Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group557Sprite, false) )
						continue;
					
					Variables.firstSprite = group557Sprite;
					CustomEventHandler._destroy__557(Variables.firstSprite);
				}
			} // scope
			iterator = myManager.groupsArray[561].linkIterator();
			
			{
				BasicSprite group561Sprite;
				while( iterator.hasNext() )
				{
					group561Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group561Sprite, false) )
						continue;
					
					Variables.firstSprite = group561Sprite;
					CustomEventHandler._destroy_all__561(Variables.firstSprite);
				}
			} // scope
			iterator = myManager.groupsArray[569].linkIterator();
			
			{
				BasicSprite group569Sprite;
				while( iterator.hasNext() )
				{
					group569Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group569Sprite, false) )
						continue;
					
					Variables.firstSprite = group569Sprite;
					BasicSprite backup_groupElementIndex=Variables.groupElementIndex;
					// Same save-and-restore pattern over InstProp[85]; each visible member
					// destroys itself with fade_out at 0L.
					SpriteCollection group = Variables.firstSprite.InstProp[85];
					BasicSpriteLinkIterator iterator1 = group.getSpriteIterator();
					
					{
						BasicSprite _instgroup_instSprite;
						while( iterator1.hasNext() )
						{
							_instgroup_instSprite = ( BasicSprite ) iterator1.next();
							Variables.groupElementIndex = _instgroup_instSprite;
							if ( !myManager.isVisibleToLogic(_instgroup_instSprite) )
								continue;
							
							CustomEventHandler.customEventArgs.put( "fade_out", 0L );
							CustomEventHandler._destroy_myself__120(Variables.groupElementIndex, 0L);
						} // iteration ended
					} // iteration scope ended
					Variables.groupElementIndex=backup_groupElementIndex;
				}
			} // scope
			iterator = myManager.groupsArray[586].linkIterator();
			
			{
				BasicSprite group586Sprite;
				while( iterator.hasNext() )
				{
					group586Sprite = ( BasicSprite ) iterator.next();
					if ( !myManager.isVisibleToLogic(group586Sprite, false) )
						continue;
					
					Variables.firstSprite = group586Sprite;
					CustomEventHandler._destroy_all__586(Variables.firstSprite);
				}
			} // scope
			// Clearing the flag after every group has run consumes the request. Later update calls
			// return early until requestBackButton is called again.
			mEventRequested = false;
		
		}
	}
	
	/**
	 * Always reports not frozen.
	 */
	@Override
	public boolean isFrozen()
	{
		return false;
	}
	
	/**
	 * Ignores its argument, so freezing never pauses this handler.
	 */
	@Override
	public void setFrozen(boolean frozen)
	{
	}
	
	/**
	 * Only sets the flag; the group work happens on the next update call, not here.
	 */
	public void requestBackButton()
	{
		mEventRequested = true;
	}
}
