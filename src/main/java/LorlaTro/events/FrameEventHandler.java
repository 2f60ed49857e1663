/*
 * Runs per-frame sprite logic for several object groups, either at frame start or at frame end
 * depending on the flag given to the constructor. update calls one dispatcher. The dispatcher
 * gates each group behind GameManager.canRunLogic, using the same number that later indexes
 * GameManager.groupsArray. Each handler walks its group and skips sprites not visible to logic. It
 * hands the current sprite to shared code through the static Variables.firstSprite,
 * Variables.groupElementIndex and Variables.fatherSprite. Where nested work replaces these values,
 * the earlier ones are saved and restored afterwards.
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
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

/**
 * The phase flag fixed at construction decides whether an instance runs the frame-start or the
 * frame-end handlers, so covering both phases takes one instance per flag value.
 */
public class FrameEventHandler implements IUpdatable {
	
	private BasicCanvas myCanvas;
	/**
	 * Used only to destroy beam drawings; the other handlers reach the manager through
	 * GameManager.getInstance().
	 */
	private GameManager myManager;
	
	/**
	 * True selects the frame-started handlers, false the frame-ended ones.
	 */
	private boolean myStarted;
	
	
	public FrameEventHandler(BasicCanvas pCanvas, GameManager pGameManager, boolean pStart) {
		myManager = pGameManager;
		myCanvas = pCanvas;
		myStarted = pStart;
	}

	/**
	 * Freezing is not supported: isFrozen reports false and setFrozen ignores its argument.
	 */
	public boolean isFrozen() { return false; }
	public void setFrozen(boolean val) {}
	
	@Override
	public void update(long elapsedTime) {
		if (myStarted) {
			dispatchFrameStarted();
		} else {
			dispatchFrameEnded();
		}
	}
	
	/**
	 * Gate numbers match the group indices read inside each handler, e.g. 576 gates the handler
	 * that walks groupsArray[576].
	 */
	private void dispatchFrameStarted() {
		if (GameManager.getInstance().canRunLogic(576)) {
			date_diff_and_timer_display_frameStarted();
		}
		if (GameManager.getInstance().canRunLogic(593)) {
			ball_875764fds76f47s_frameStarted();
		}
	}
	
	/**
	 * Each group runs only when canRunLogic allows its number, and the groups are applied in the
	 * order below within the frame end.
	 */
	private void dispatchFrameEnded() {
		if (GameManager.getInstance().canRunLogic(46)) {
			ball_frameEnded();
		}
		if (GameManager.getInstance().canRunLogic(146)) {
			cannon_shooter_frameEnded();
		}
		if (GameManager.getInstance().canRunLogic(493)) {
			infected_beam_frameEnded();
		}
		if (GameManager.getInstance().canRunLogic(542)) {
			LS_levelObject_frameEnded();
		}
		if (GameManager.getInstance().canRunLogic(13)) {
			playscape_logo_353453456_frameEnded();
		}
	}
	
	private void ball_frameEnded() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[46].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				BasicSpriteLinkIterator innerIterator = (GameManager.groupsArray[69]).linkIterator();
				while (innerIterator.hasNext()) {
					BasicSprite innerSpr = innerIterator.next();
					if (GameManager.isVisibleToLogic(innerSpr)) {
						Variables.groupElementIndex = innerSpr;
						// Each visible sprite in group 69 shows the time since the value stored in
						// global_intVolatile[255], converted with Defines.unPrecise.
						Variables.groupElementIndex.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise((long) Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.global_intVolatile[255])), true);
					}
				}
				// Stored after the text update so the display shows the gap since the previous
				// store; with several visible balls in one pass, later balls measure from the
				// earlier ball's store.
				Variables.global_intVolatile[255] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				// Movement logic runs only when NumProp[32] is 2880 and NumProp[39] is 0;
				// otherwise the ball at most refreshes its timestamp in NumProp[34].
				if (Variables.firstSprite.NumProp[32] == 2880L && Variables.firstSprite.NumProp[39] == 0L) {
					// NumProp[28] acts as a state value: 5760 runs the curve step with spawns and
					// then switches to 2880, 2880 runs the timed jump check below, and 0 is moved
					// to 2880 so the next frame takes that path.
					if ((Variables.firstSprite.NumProp[28] == 5760L)) {
						// Y follows a curve in X: with u = 2880*x / global_intVolatile[43], y =
						// NumProp[0]*precisedPower(u, unPrecise(5760))/2880 + NumProp[1]*u/2880 +
						// NumProp[8], computed in long before the int cast.
						Actions.setPositionY(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[0] * (SuperMath.precisedPower((2880L * (Indicators.getSpritePositionX(Variables.firstSprite))) / Variables.global_intVolatile[43], LorlaTro.tools.Defines.unPrecise(5760L))) / 2880L + Variables.firstSprite.NumProp[1] * ((2880L * Indicators.getSpritePositionX(Variables.firstSprite)) / Variables.global_intVolatile[43]) / 2880L + Variables.firstSprite.NumProp[8]));
						CustomEventHandler._set_my_skin_pos__46(Variables.firstSprite);
						// Spawns are tiered on global_intVolatile[4]: at 2880 or more sprite type
						// 123 appears, at 5760 or more type 152 as well, and at exactly 8640 type
						// 153 too.
						if (Variables.global_intVolatile[4] >= 2880L) {
							// The new sprite becomes firstSprite with the ball as its father while it is set up
							BasicSprite newSprite = LevelInitData.Instance.createCanvasOnlySprite(123, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
							BasicSprite savedFirstSprite = Variables.firstSprite;
							BasicSprite savedFatherSprite = Variables.fatherSprite;
							Variables.fatherSprite = Variables.firstSprite;
							Variables.firstSprite = newSprite;
							LevelInitData.onNewSprite(newSprite);
							// Centres the new sprite on the ball, since 2880*w/5760 is half the
							// width; a ball at x 100 with width 40 gives 100 + 20 = 120, and
							// likewise for y.
							Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + (2880L * (Indicators.getSpriteWidth(Variables.fatherSprite))) / 5760L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + (2880L * (Indicators.getSpriteHeight(Variables.fatherSprite))) / 5760L));
							Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[47]);
							// Restoring matters because the collision call and the NumProp[28]
							// write below act on Variables.firstSprite, which must be the ball
							// again.
							Variables.firstSprite = savedFirstSprite;
							Variables.fatherSprite = savedFatherSprite;
						}
						CustomEventHandler._COLLISION_EVENTS__46(Variables.firstSprite);
						// Leaving state 5760 here makes the curve-and-spawn step run once; later
						// frames take the 2880 path.
						Variables.firstSprite.NumProp[28] = 2880;
						if (Variables.global_intVolatile[4] >= 5760L) {
							// Unlike type 123, these spawns sit at the ball's top-left corner and
							// are not passed to LevelInitData.onNewSprite.
							BasicSprite newSprite = LevelInitData.Instance.createCanvasOnlySprite(152, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
							BasicSprite savedFirstSprite = Variables.firstSprite;
							BasicSprite savedFatherSprite = Variables.fatherSprite;
							Variables.fatherSprite = Variables.firstSprite;
							Variables.firstSprite = newSprite;
							Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
							Variables.firstSprite = savedFirstSprite;
							Variables.fatherSprite = savedFatherSprite;
						}
						if (Variables.global_intVolatile[4] == 8640L) {
							BasicSprite newSprite = LevelInitData.Instance.createCanvasOnlySprite(153, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
							BasicSprite savedFirstSprite = Variables.firstSprite;
							BasicSprite savedFatherSprite = Variables.fatherSprite;
							Variables.fatherSprite = Variables.firstSprite;
							Variables.firstSprite = newSprite;
							Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), Indicators.getSpritePositionY(Variables.fatherSprite));
							Variables.firstSprite = savedFirstSprite;
							Variables.fatherSprite = savedFatherSprite;
						}
					} else {
						Variables.global_intCloud[0] = 0;
						if ((Variables.firstSprite.NumProp[28] == 2880L)) {
							// The jump fires only when NumProp[93] exceeds 57600, the time left
							// until NumProp[92] is strictly between 0 and 100800, InstProp[22]
							// holds at least one valid sprite, and NumProp[94] is 0; NumProp[92] =
							// now + 50000 passes the time test, while now + 100800 does not.
							if (Variables.firstSprite.NumProp[93] > 57600L && ((long)Variables.firstSprite.NumProp[92] - Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)) > 0L && ((long)Variables.firstSprite.NumProp[92] - Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)) < 100800L && Variables.firstSprite.InstProp[22].countValidSprites() * 2880 > 0L && (Variables.firstSprite.NumProp[94] == 0L)) {
								Variables.firstSprite.NumProp[34] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
								// Both coordinates are offset by the same global_intVolatile[10].
								Actions.setPosition(Variables.firstSprite, (int)((long)Variables.firstSprite.NumProp[29] - Variables.global_intVolatile[10]), (int)((long)Variables.firstSprite.NumProp[30] - Variables.global_intVolatile[10]));
								CustomEventHandler._set_my_skin_pos__46(Variables.firstSprite);
								CustomEventHandler._COLLISION_TIMER_OCCURED__46(Variables.firstSprite);
								CustomEventHandler._COLLISION_EVENTS__46(Variables.firstSprite);
								Variables.firstSprite.NumProp[28] = 2880;
								BasicSprite newSprite = LevelInitData.Instance.createCanvasOnlySprite(123, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
								BasicSprite savedFirstSprite = Variables.firstSprite;
								BasicSprite savedFatherSprite = Variables.fatherSprite;
								Variables.fatherSprite = Variables.firstSprite;
								Variables.firstSprite = newSprite;
								LevelInitData.onNewSprite(newSprite);
								Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + (2880L * (Indicators.getSpriteWidth(Variables.fatherSprite))) / 5760L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + (2880L * (Indicators.getSpriteHeight(Variables.fatherSprite))) / 5760L));
								// Same centred spawn as on the curve path, but coloured from
								// __arraydataInt[48] instead of [47].
								Variables.firstSprite.myCanvasManager.setColor(0, 6, Variables.__arraydataInt[48]);
								Variables.firstSprite = savedFirstSprite;
								Variables.fatherSprite = savedFatherSprite;
							} else {
								Variables.firstSprite.NumProp[34] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
								// Without the jump the ball keeps following the same curve as in
								// state 5760.
								Actions.setPositionY(Variables.firstSprite, (int)(Variables.firstSprite.NumProp[0] * (SuperMath.precisedPower((2880L * (Indicators.getSpritePositionX(Variables.firstSprite))) / Variables.global_intVolatile[43], LorlaTro.tools.Defines.unPrecise(5760L))) / 2880L + Variables.firstSprite.NumProp[1] * ((2880L * Indicators.getSpritePositionX(Variables.firstSprite)) / Variables.global_intVolatile[43]) / 2880L + Variables.firstSprite.NumProp[8]));
								CustomEventHandler._set_my_skin_pos__46(Variables.firstSprite);
							}
						} else if ((Variables.firstSprite.NumProp[28] == 0L)) {
							Variables.firstSprite.NumProp[28] = 2880;
						}
					}
				} else if ((Variables.firstSprite.NumProp[57] == 0L)) {
					// When the movement conditions fail and NumProp[57] is 0, only the timestamp
					// in NumProp[34] is refreshed.
					Variables.firstSprite.NumProp[34] = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				}
				// Cleared for every visible ball at each frame end, so the NumProp[94] == 0 test
				// only sees a non-zero value set since the previous frame end.
				Variables.firstSprite.NumProp[94] = 0;
			}
		}
		
	}
	
	private void cannon_shooter_frameEnded() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[146].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				// count*2880 > 0 holds for one or more valid sprites and > 2880 only for two or
				// more; with exactly one, the collection is just cleared.
				if (Variables.firstSprite.InstProp[18].countValidSprites() * 2880 > 0L) {
					if (Variables.firstSprite.InstProp[18].countValidSprites() * 2880 > 2880L) {
						// Saved because the loop below overwrites groupElementIndex for each
						// member.
						BasicSprite savedGroupElement = Variables.groupElementIndex;
						SpriteCollection collection = Variables.firstSprite.InstProp[18];
						BasicSpriteLinkIterator collectionIterator = collection.getSpriteIterator();
						while (collectionIterator.hasNext()) {
							Variables.groupElementIndex = collectionIterator.next();
							if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
								SpriteCollection targetCollection = Variables.groupElementIndex.InstProp[1];
								// Registers this cannon in each visible member's InstProp[1]
								// collection.
								targetCollection.addSprite(Variables.firstSprite);
							}
						}
						Variables.groupElementIndex = savedGroupElement;
						Variables.firstSprite.NumProp[16] = 2880000;
					}
					SpriteCollection collection = Variables.firstSprite.InstProp[18];
					// Clearing runs whenever the collection was non-empty, so members gathered
					// before this frame end are processed once.
					collection.clear();
				}
			}
		}
		
	}
	
	private void infected_beam_frameEnded() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[493].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				// A beam whose TintAlpha has reached 0 is removed through the manager passed to
				// the constructor.
				if (Variables.firstSprite.TintAlpha == 0L) {
					Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
				}
			}
		}
		
	}
	
	private void LS_levelObject_frameEnded() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[542].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				BasicSprite savedGroupElement = Variables.groupElementIndex;
				SpriteCollection collection = Variables.firstSprite.InstProp[5];
				BasicSpriteLinkIterator collectionIterator = collection.getSpriteIterator();
				while (collectionIterator.hasNext()) {
					Variables.groupElementIndex = collectionIterator.next();
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
						// The object's position goes both into the shared customEventArgs map and
						// as direct arguments to _update_pos__536, so each visible member of
						// InstProp[5] receives the current x and y.
						CustomEventHandler.customEventArgs.put("x", Indicators.getSpritePositionX(Variables.firstSprite));
						CustomEventHandler.customEventArgs.put("y", Indicators.getSpritePositionY(Variables.firstSprite));
						CustomEventHandler._update_pos__536(Variables.groupElementIndex, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
					}
				}
				Variables.groupElementIndex = savedGroupElement;
			}
		}
		
	}
	
	private void playscape_logo_353453456_frameEnded() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[13].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				BasicSpriteLinkIterator innerIterator = (GameManager.groupsArray[592]).linkIterator();
				while (innerIterator.hasNext()) {
					BasicSprite innerSpr = innerIterator.next();
					if (GameManager.isVisibleToLogic(innerSpr)) {
						Variables.groupElementIndex = innerSpr;
						// Every visible sprite in group 592 is moved to this sprite's position;
						// with several visible sprites in group 13, the last one processed decides
						// the final position.
						Actions.setPosition(Variables.groupElementIndex, Indicators.getSpritePositionX(Variables.firstSprite), Indicators.getSpritePositionY(Variables.firstSprite));
					}
				}
			}
		}
		
	}
	
	private void date_diff_and_timer_display_frameStarted() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[576].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				// The countdown update runs only when NumProp[3] equals global_intVolatile[157].
				if (((long)Variables.firstSprite.NumProp[3]) == Variables.global_intVolatile[157]) {
					CustomEventHandler._update_count_down__576(Variables.firstSprite);
				}
			}
		}
		
	}
	
	private void ball_875764fds76f47s_frameStarted() {
		BasicSprite tmpSpr;
		
		BasicSpriteLinkIterator iterator = GameManager.groupsArray[593].linkIterator();
		while (iterator.hasNext()) {
			tmpSpr = iterator.next();
			if (GameManager.isVisibleToLogic(tmpSpr, false)) {
				Variables.firstSprite = tmpSpr;
				// NumProp[0] == 2880 selects ease-out and takes precedence, NumProp[1] == 2880
				// selects ease-in, and a sprite matching neither is left alone.
				if ((Variables.firstSprite.NumProp[0] == 2880L)) {
					// t is the time since the start stamp in NumProp[2], x0 comes from NumProp[5],
					// T from NumProp[3] and dist from NumProp[4]; each is cast to int, and the
					// same values go into customEventArgs and into the call.
					CustomEventHandler.customEventArgs.put("t",
					(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]));
					CustomEventHandler.customEventArgs.put("x0", (int)Variables.firstSprite.NumProp[5]);
					CustomEventHandler.customEventArgs.put("T", (int)Variables.firstSprite.NumProp[3]);
					CustomEventHandler.customEventArgs.put("dist", (int)Variables.firstSprite.NumProp[4]);
					CustomEventHandler._ease_out__593(Variables.firstSprite,
								(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]),
								(int)Variables.firstSprite.NumProp[5],
								(int)Variables.firstSprite.NumProp[3],
					(int)Variables.firstSprite.NumProp[4]);
				} else if ((Variables.firstSprite.NumProp[1] == 2880L)) {
					CustomEventHandler.customEventArgs.put("t",
					(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]));
					CustomEventHandler.customEventArgs.put("x0", (int)Variables.firstSprite.NumProp[5]);
					CustomEventHandler.customEventArgs.put("T", (int)Variables.firstSprite.NumProp[3]);
					CustomEventHandler.customEventArgs.put("dist", (int)Variables.firstSprite.NumProp[4]);
					CustomEventHandler._ease_in__593(Variables.firstSprite,
								(int)((long)Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) - Variables.firstSprite.NumProp[2]),
								(int)Variables.firstSprite.NumProp[5],
								(int)Variables.firstSprite.NumProp[3],
					(int)Variables.firstSprite.NumProp[4]);
				}
			}
		}
		
	}
	
	/**
	 * No profiling is collected; callers get null.
	 */
	public String getProfilingStatistics(){
		return null;
	}

}
