/*
 * Turns raw pointer input into per-finger touch events and runs the game's touch rules on them.
 * Each of eight TouchEventManager objects queues events from pushTouchEvent in a small ring buffer
 * under a lock, merging repeats and splitting long jumps. update pops one event per frame, clamps
 * it to logical coordinates and decides whether a start, move or end is handled. A handled event
 * first reaches the front-most touchable sprite under the cursor via handleLocalEvents and
 * dispatchLocalEvent, then the group-wide rules of dispatchGlobalEvent. Handlers share static
 * Variables fields, and clearState builds the cursor sprite and circle radius that checkCollision
 * needs.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.SubFunctions_2;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.Circle;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.MemorySupport;

public class TouchEventHandler implements IUpdatable
{
	/**
	 * Bits for the per-sprite collision cache kept in myCheckedFlags and
	 * myCheckedCollisionResults: COLLISION_BOX marks the bounding-box test and COLLISION_PIXEL the
	 * pixel-level one.
	 */
	private static final int COLLISION_BOX = 1;
	private static final int COLLISION_CIRCLE = 2;
	private static final int COLLISION_PIXEL = 4;

	private BasicCanvas myCanvas;
	private GameManager myManager;

	/**
	 * Keys under which the dispatch methods publish touch data in Variables.localIndicators:
	 * screen coordinates through Defines.unPrecise, the finger number counted from 1, and the
	 * object-local offset divided by 2880.
	 */
	public static final String OBJECT_TOUCH_X_LOCAL_INDICATOR = "ObjectTouchX";
	public static final String OBJECT_TOUCH_Y_LOCAL_INDICATOR = "ObjectTouchY";
	public static final String TOUCH_X_LOCAL_INDICATOR = "TouchX";
	public static final String TOUCH_Y_LOCAL_INDICATOR = "TouchY";
	public static final String FINGER_ID_LOCAL_INDICATOR = "FingerId";

	/**
	 * Each row describes one candidate touch-cursor sprite and is read through the TOUCH_TESTER_*
	 * column indices below; initPointerChecker picks a single row by how close its physical size
	 * comes to twice TOUCH_TESTER_RADIUS.
	 */
	private static final int[][] mTouchTesterDescriptors = Variables.__arraydataInt2D[151];

	private static final int TOUCH_TESTER_SPRITE_ID = 1;
	private static final int TOUCH_TESTER_ANIMATION_ID = 2;
	private static final int TOUCH_TESTER_LOGICAL_WIDTH = 3;
	private static final int TOUCH_TESTER_LOGICAL_HEIGHT = 4;
	private static final int TOUCH_TESTER_TARGET_SCREEN_WIDTH = 5;
	private static final int TOUCH_TESTER_TARGET_SCREEN_HEIGHT = 6;
	private static final int TOUCH_TESTER_DPI = 0;

	/**
	 * Half of the target cursor size in the physical units initPointerChecker computes (logical
	 * size times the internal-to-logical ratio divided by DPI); rows are scored by how far their
	 * width or height lies from 690.
	 */
	private static final int TOUCH_TESTER_RADIUS = 345;

	private PhysicalSprite myCursorSprite;
	/**
	 * Circle used for bounding-box touch tests; its radius is the larger cursor half size set by
	 * initPointerChecker, and its center is reassigned before every box test.
	 */
	private Circle myCursorCircle = new Circle(0, 0, 0);

	/**
	 * Touch flags indexed by a sprite's first group minus 9: the low 16 bits are the TOUCH_EVENT_*
	 * mask the group reacts to, the high 16 bits select pixel-level accuracy per event bit.
	 */
	private static int[] SPRITE_TOUCH_FLAGS = Variables.__arraydataInt[46];

	/**
	 * Event types are single bits so they can be combined in flag masks, and pushTouchEvent also
	 * relies on STARTED < MOVED < ENDED numerically. DRAGGED and DROPPED are never queued; they
	 * are produced only by handleLocalEvents for the sprite being dragged.
	 */
	public static final int TOUCH_EVENT_STARTED = 0x01;
	public static final int TOUCH_EVENT_MOVED = 0x02;
	public static final int TOUCH_EVENT_ENDED = 0x04;
	public static final int TOUCH_EVENT_DRAGGED = 0x08;
	public static final int TOUCH_EVENT_DROPPED = 0x10;

	public static final int ALL_TOUCH_EVENTS = 0xffff;

	/**
	 * Half the chosen cursor's logical width and height; checkCollision subtracts them from the
	 * world touch point so the cursor sprite is centered on the finger.
	 */
	private int myHalfTouchWidth;
	private int myHalfTouchHeight;

	PhysicalSprite myPhysicalSpriteToTest;
	BasicSprite mySpriteToDrop;
	int mySpriteToDropUid;

	/**
	 * Two events per sequence and two sequences give 4 queued events; the ring buffer gets one
	 * spare slot, 5 in all.
	 */
	private final int MAX_TOUCH_EVENTS_PER_SEQUENCE = 2;
	private final int MAX_TOUCH_EVENTS = MAX_TOUCH_EVENTS_PER_SEQUENCE * 2;

	/**
	 * Mutable, preallocated event record; the ring buffer reuses these objects, so a reference to
	 * one keeps its values only until the write index wraps back to its slot.
	 */
	static class TouchEvent
	{
		public int X;
		public int Y;
		public int Type;

		public void set(int x, int y, int type)
		{
			X = x;
			Y = y;
			Type = type;
		}
	}

	/**
	 * Queue and dispatch state for one finger. pushTouchEvent fills a ring buffer under
	 * mSyncObject; update pops at most one event per call and turns it into a handled STARTED,
	 * MOVED or ENDED, which goes first to handleLocalEvents and then to dispatchGlobalEvent.
	 */
	class TouchEventManager
	{
		/**
		 * Lock for the buffer indices, counters and flags shared by pushTouchEvent, the freeze and
		 * unfreeze calls and update.
		 */
		private final Object mSyncObject = new Object();
		/**
		 * Most recently popped event; it stays set between frames, so a MOVED last event keeps
		 * producing MOVED on every update until a newer event replaces it.
		 */
		private TouchEvent mLastHandledEvent;
		/**
		 * Set once suppression starts; while true, pushTouchEvent drops all input, and update
		 * clears it only after the queue has no pending events.
		 */
		private boolean mPauseFlushMode;
		private TouchEvent mPreviousTouchEvent;
		/**
		 * Raised by flushOnFreeze so the next update ends the current sequence even when the
		 * screen does not suppress keys.
		 */
		private boolean mStartFlushing = false;

		private TouchEvent mBackupLastHandledEvent = null;
		private TouchEvent mBackupPreviousTouchEvent = null;
		private boolean mBackupProcessedStart = false;

		/**
		 * Cache for checkCollision, valid for one sprite only: myCheckedFlags records which tests
		 * ran, myCheckedCollisionResults which of them hit. setSpriteForCollisionTest resets both.
		 */
		private int myCheckedFlags = 0;
		private int myCheckedCollisionResults = 0;
		/**
		 * These shadow the same-named outer fields, so all code in this class reads and writes the
		 * per-finger copies; isSpriteDragged reads mySpriteToDropUid of every manager.
		 */
		PhysicalSprite myPhysicalSpriteToTest;
		BasicSprite mySpriteToDrop;
		int mySpriteToDropUid;

		/**
		 * True after a sequence's STARTED was handled; MOVED and ENDED are only dispatched while
		 * it is true, and handling an ENDED resets it.
		 */
		private boolean mProcessedStart = false;
		private boolean mTextBubbleProcessedStart = false;

		/**
		 * Touch point in world space, the clamped screen position plus the viewport location,
		 * recomputed on every update.
		 */
		private int myWorldTouchX;
		private int myWorldTouchY;

		/**
		 * Both indices start at -1 so the first increment modulo the buffer length lands on slot
		 * 0. mPendingTouchEvents counts unread events; mPendingSequences counts STARTED events
		 * pushed minus ENDED events popped.
		 */
		private int mCurrentTouchEventWriteIndex = -1;
		private int mCurrentTouchEventReadIndex = -1;
		private int mPendingTouchEvents = 0;
		private int mPendingSequences = 0;
		private long mLastTouchTime = 0;
		private TouchEvent[] mTouchEventBuffer = new TouchEvent[MAX_TOUCH_EVENTS + 1];
		/**
		 * Position of the current sequence's STARTED; merging into a queued start moves it too.
		 */
		private TouchEvent mCurrentSequenceStartEvent = new TouchEvent();
		private int mFingerId;

		/**
		 * Every buffer slot gets its own TouchEvent up front, so pushing an event never allocates.
		 */
		public TouchEventManager(int fingerId)
		{
			mFingerId = fingerId;

			for (int i = 0; i < mTouchEventBuffer.length; i++)
			{
				mTouchEventBuffer[i] = new TouchEvent();
			}
		}

		/**
		 * Returns this finger to its initial state: no handled or queued events, no drag target
		 * and no collision sprite. Holding the lock keeps pushTouchEvent from writing into the
		 * buffer while the indices are reset.
		 */
		public void clearState()
		{
			synchronized (mSyncObject)
			{
				mProcessedStart = false;

				mLastHandledEvent = null;
				mPreviousTouchEvent = null;

				mCurrentTouchEventWriteIndex = -1;
				mCurrentTouchEventReadIndex = -1;
				mPendingSequences = 0;
				mPendingTouchEvents = 0;

				mPreviousTouchEvent = null;
				setDraggedObject(null);
				setSpriteForCollisionTest(null);
			}
		}

		/**
		 * Snapshots the handled event, the newest queued event and the start flag for
		 * flushOnFreeze to restore. It must run first, because flushOnFreeze clears the event
		 * backups after use and a flush without a snapshot restores nulls.
		 */
		public final void prepareToFlushOnUnfreeze()
		{
			synchronized (mSyncObject)
			{
				mBackupLastHandledEvent = mLastHandledEvent;
				mBackupPreviousTouchEvent = mPreviousTouchEvent;
				mBackupProcessedStart = mProcessedStart;
			}
		}

		/**
		 * Restores the snapshot and raises mStartFlushing, so the next update pushes an ENDED at
		 * the restored last handled position and enters pause flush mode. Only the event backups
		 * are cleared here; mBackupProcessedStart keeps its value.
		 */
		public final void flushOnFreeze()
		{
			synchronized (mSyncObject)
			{
				mStartFlushing = true;
				mLastHandledEvent = mBackupLastHandledEvent;
				mPreviousTouchEvent = mBackupPreviousTouchEvent;
				mProcessedStart = mBackupProcessedStart;

				mBackupLastHandledEvent = null;
				mBackupPreviousTouchEvent = null;
			}
		}

		/**
		 * Clamped logical position of the last handled event. myLastTouchX/Y take these values at
		 * the end of each dispatching update and are also overwritten with the raw coordinates
		 * whenever a new event is pushed.
		 */
		private int myTouchX;
		private int myTouchY;
		private int myLastTouchX;
		private int myLastTouchY;
		/**
		 * Three repeat timers and their sampled positions as x,y pairs: timer 0 (threshold 16)
		 * samples the position that case 122 compares against, timer 1 (threshold 50) gates the
		 * global move rule, and timer 2 (threshold 30) gates the group 535 drag rule.
		 */
		private long[] mEventTime = new long[3];
		private int[] mEventPosition = new int[6];

		/**
		 * Per-frame step. Inside the lock it handles suppression, pops one event and decides which
		 * type to dispatch; the local and global handlers then run outside the lock; back under
		 * the lock it resamples the repeat positions and keeps the last position.
		 */
		public final void update(final long timeElapsed)
		{
			int touchEventToProcess = 0;

			synchronized (mSyncObject)
			{
				// While the screen suppresses keys, or after flushOnFreeze, queued input is not
				// processed and the first such frame closes the open sequence with an ENDED at the
				// last handled position. The push comes before mPauseFlushMode is set because
				// pushTouchEvent ignores input once that flag is true.
				if ((myCanvas.getBasicScreen() != null && myCanvas.getBasicScreen().isSuppressKeys()) || mStartFlushing)
				{
					if ((!mPauseFlushMode) || mStartFlushing)
					{
						if (mLastHandledEvent != null)
						{
							pushTouchEvent(mLastHandledEvent.X, mLastHandledEvent.Y, TOUCH_EVENT_ENDED);
						}
					}

					mStartFlushing = false;
					mPauseFlushMode = true;
					return;
				}

				// Pause mode lasts while events are still pending, so new pushes stay blocked
				// until the backlog from before suppression has been popped.
				if (mPauseFlushMode && mPendingTouchEvents == 0)
				{
					mPauseFlushMode = false;
				}

				updateTouchState();

				if (mLastHandledEvent == null)
				{
					return;
				}

				// A STARTED is handled only once even if mLastHandledEvent stays STARTED for
				// several frames; resetting the timers makes the start position the reference for
				// all three repeat checks.
				if (mLastHandledEvent.Type == TOUCH_EVENT_STARTED)
				{
					if (!mProcessedStart)
					{
						touchEventToProcess = TOUCH_EVENT_STARTED;
						mProcessedStart = true;
						resetRepeatingEvents();
					}
				}
				else if (mLastHandledEvent.Type == TOUCH_EVENT_MOVED)
				{
					// The timers advance on every MOVED frame, even before a start was handled,
					// but the move itself is only dispatched inside a started sequence.
					updateRepeatingEvents(timeElapsed);

					if (mProcessedStart)
					{
						touchEventToProcess = TOUCH_EVENT_MOVED;
					}
				}

				// An ENDED is dispatched only if its start was; mProcessedStart is cleared either
				// way, so the next STARTED is handled fresh.
				if (mLastHandledEvent.Type == TOUCH_EVENT_ENDED)
				{
					if (mProcessedStart)
					{
						touchEventToProcess = TOUCH_EVENT_ENDED;
					}

					mProcessedStart = false;
				}

				if (touchEventToProcess == 0) {
					return;
				}
			}

			// Local handlers run first, so rules on the touched sprite see its state before the
			// global ENDED rules for groups 19, 121, 133 and 280 switch its animation. Both run
			// outside mSyncObject, so pushTouchEvent is not blocked while game logic executes.
			handleLocalEvents(touchEventToProcess);
			dispatchGlobalEvent(touchEventToProcess);

			synchronized (mSyncObject)
			{
				// Each timer that reached its threshold keeps only the remainder and resamples the
				// position, after the handlers compared against the old sample. Example: timer 1
				// at 57 lets the global move rule fire this frame, then drops to 7 and stores the
				// current position.
				if (touchEventToProcess == TOUCH_EVENT_MOVED)
				{
					if (mEventTime[0] >= 16)
					{
						mEventTime[0] %= 16;
						mEventPosition[0] = myTouchX;
						mEventPosition[1] = myTouchY;
					}

					if (mEventTime[1] >= 50)
					{
						mEventTime[1] %= 50;
						mEventPosition[2] = myTouchX;
						mEventPosition[3] = myTouchY;
					}

					if (mEventTime[2] >= 30)
					{
						mEventTime[2] %= 30;
						mEventPosition[4] = myTouchX;
						mEventPosition[5] = myTouchY;
					}
				}

				myLastTouchX = myTouchX;
				myLastTouchY = myTouchY;
			}
		}

		/**
		 * Zeros all three timers and sets every sample to the current position, so no repeat rule
		 * fires until the finger has moved away from where it started.
		 */
		private void resetRepeatingEvents()
		{
			for (int i = 0; i < mEventTime.length; i++)
			{
				mEventTime[i] = 0;
				mEventPosition[i * 2] = myTouchX;
				mEventPosition[i * 2 + 1] = myTouchY;
			}
		}

		private void updateRepeatingEvents(final long timeElapsed)
		{
			for (int i = 0; i < mEventTime.length; i++)
			{
				mEventTime[i] += timeElapsed;
			}
		}

		/**
		 * Only a popped event changes the screen position; the world position is recomputed even
		 * without one, so it follows viewport scrolling while the finger rests.
		 */
		private void updateTouchState()
		{
			final TouchEvent event = popPendingEvent();
			if (event != null)
			{
				// Converts internal to logical coordinates and clamps them into [0, 2304000] and
				// [0, 1382400]; a negative result becomes 0.
				myTouchX = Math.min(2304000, Math.max(Defines.internalToLogicalX(event.X), 0));
				myTouchY = Math.min(1382400, Math.max(Defines.internalToLogicalY(event.Y), 0));
				mLastHandledEvent = event;
			}
			myWorldTouchX = myTouchX + AbstractCanvas.WorldspaceViewport.Location.X;
			myWorldTouchY = myTouchY + AbstractCanvas.WorldspaceViewport.Location.Y;
		}

		/**
		 * Applies rules keyed on sprite groups rather than on the touched sprite. Each block walks
		 * one group's logic-visible sprites, making each in turn Variables.firstSprite, and most
		 * act only for the first finger: fingerId is (index + 1) * 2880, so finger 0 gives 2880
		 * and finger 1 gives 5760.
		 */
		private void dispatchGlobalEvent(int touchEvent)
		{
			int screenTouchX = myTouchX;
			int screenTouchY = myTouchY;
			int worldTouchX = myWorldTouchX;
			int worldTouchY = myWorldTouchY;
			int fingerId = (mFingerId + 1) * 2880;

			Variables.localIndicators.put(TOUCH_X_LOCAL_INDICATOR, Defines.unPrecise(myTouchX));
			Variables.localIndicators.put(TOUCH_Y_LOCAL_INDICATOR, Defines.unPrecise(myTouchY));
			Variables.localIndicators.put(FINGER_ID_LOCAL_INDICATOR, mFingerId + 1);

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// On ENDED, group 121 sprites showing animation 39 switch to sequence 4 and take
				// NumProp[76] from global_intVolatile[157]; variableChangedEvent(35) fires only
				// when that value actually changed.
				BasicSpriteLinkIterator iter121 = GameManager.groupsArray[121].linkIterator();
				while (iter121.hasNext())
				{
					BasicSprite s121 = iter121.next();
					if (GameManager.isVisibleToLogic(s121, false))
					{
						Variables.firstSprite = s121;
						if (fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 39)
						{
							Actions.setAnimationSequence(myManager, Variables.firstSprite, 4);
							BasicSprite currentVariableId = Variables.firstSprite;
							int oldValue = Variables.firstSprite.NumProp[76];
							int newValue = Variables.global_intVolatile[157];
							Variables.firstSprite.NumProp[76] = newValue;
							if (oldValue != newValue)
								BasicCanvas.Canvas.variableChangedEvent(35, currentVariableId);
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// On ENDED, group 19 sprites in animation 42 go to sequence 2 unless NumProp[6]
				// equals NumProp[26], and scale up under the same condition that made
				// dispatchLocalEvent case 19 scale them down at the start.
				BasicSpriteLinkIterator iter19 = GameManager.groupsArray[19].linkIterator();
				while (iter19.hasNext())
				{
					BasicSprite s19 = iter19.next();
					if (GameManager.isVisibleToLogic(s19, false))
					{
						Variables.firstSprite = s19;
						if (fingerId == 2880)
						{
							if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 42
									&& Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[26])
							{
								Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
							}
							if (Variables.firstSprite.NumProp[25] == Variables.global_intVolatile[157]
									&& (Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[26]
									|| Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[27]))
							{
								CustomEventHandler._scale_up__19(Variables.firstSprite);
							}
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// On ENDED, group 133 sprites in animation 39 go to sequence 4 and have NumProp[6]
				// zeroed, undoing the 2880 set when touched in dispatchLocalEvent.
				BasicSpriteLinkIterator iter133 = GameManager.groupsArray[133].linkIterator();
				while (iter133.hasNext())
				{
					BasicSprite s133 = iter133.next();
					if (GameManager.isVisibleToLogic(s133, false))
					{
						Variables.firstSprite = s133;
						if (fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 39)
						{
							Actions.setAnimationSequence(myManager, Variables.firstSprite, 4);
							Variables.firstSprite.NumProp[6] = 0;
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_STARTED)
			{
				// On a first-finger STARTED, and only while global_intVolatile[294] equals
				// global_intVolatile[157], each group 146 sprite validates the touch and
				// recomputes its angle NumProp[6]; when all listed conditions hold it also marks
				// NumProp[7], sets speed, rotates and may start a trajectory preview.
				BasicSpriteLinkIterator iter146 = GameManager.groupsArray[146].linkIterator();
				while (iter146.hasNext())
				{
					BasicSprite s146 = iter146.next();
					if (GameManager.isVisibleToLogic(s146, false))
					{
						Variables.firstSprite = s146;
						if (fingerId == 2880 && Variables.global_intVolatile[294] == Variables.global_intVolatile[157])
						{
							CustomEventHandler.customEventArgs.put("tx", worldTouchX);
							CustomEventHandler.customEventArgs.put("ty", worldTouchY);
							// customEventArgs receives the same values that are passed as
							// arguments before each CustomEventHandler call; when changing a call,
							// keep both in step.
							CustomEventHandler._check_if_touch_is_valid__146(Variables.firstSprite, worldTouchX, worldTouchY);

							// Angle from the arccos of the clamped velocity ratio
							if (2880L * Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33] > 2880L)
							{
								Variables.firstSprite.NumProp[6] = 2880;
							}
							else if (2880L * Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33] < -2880L)
							{
								Variables.firstSprite.NumProp[6] = -2880;
							}
							else
							{
								Variables.firstSprite.NumProp[6] = (int) SuperMath.unPreciseTrigo(SuperMath.getArccosTimesThousand(2880L
										* Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33]) * 2880L);
							}

							// countValidSprites() * 2880 == 0 holds when InstProp[1] has no valid
							// sprites. Setting NumProp[7] to 2880 here is what the MOVED and ENDED
							// rules below require before they act.
							if (Variables.firstSprite.NumProp[10] == 2880 && Variables.global_intVolatile[36] == 2880
									&& Variables.firstSprite.InstProp[1].countValidSprites() * 2880 == 0
									&& Variables.global_intVolatile[68] == 0 && Variables.global_intVolatile[85] == 0
									&& Variables.global_intVolatile[104] == 0 && Variables.global_intCloud[120] == 0)
							{
								Variables.firstSprite.NumProp[7] = 2880;

								CustomEventHandler.customEventArgs.put("tx", worldTouchX);
								CustomEventHandler.customEventArgs.put("ty", worldTouchY);
								CustomEventHandler._set_speed_properties__146(Variables.firstSprite, worldTouchX, worldTouchY);

								// A touch left of the sprite's NumProp[2] rotates by 518400 minus
								// the angle; for NumProp[6] = 100000 that is 418400. In both
								// branches ty is passed as 0.
								if (worldTouchX < Variables.firstSprite.NumProp[2])
								{
									CustomEventHandler.customEventArgs.put("angle", (int) (518400L - Variables.firstSprite.NumProp[6]));
									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", 0L);
									CustomEventHandler._rotate_cannon__146(Variables.firstSprite, (int) (518400L - Variables.firstSprite.NumProp[6]), worldTouchX, 0L);
								}
								else
								{
									CustomEventHandler.customEventArgs.put("angle", Variables.firstSprite.NumProp[6]);
									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", 0L);
									CustomEventHandler._rotate_cannon__146(Variables.firstSprite, Variables.firstSprite.NumProp[6], worldTouchX, 0L);
								}

								// When global_intVolatile[48] is 2880 or global_intVolatile[67] is
								// positive, a hidden sprite of type 114 is created, added to the
								// cannon's InstProp[9] collection and run through a trajectory
								// simulation from the cannon's position and speed.
								if (Variables.global_intVolatile[48] == 2880 || Variables.global_intVolatile[67] > 0)
								{
									Variables.global_intVolatile[35] = 2880;

									BasicSprite newSprite = LevelInitData.Instance.createCanvasOnlySprite(114, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);

									BasicSprite oldSprite = Variables.firstSprite;
									BasicSprite oldFatherSprite = Variables.fatherSprite;
									// firstSprite and fatherSprite are swapped so onNewSprite and
									// the simulation see the new sprite as current and the cannon
									// as its father; both must be restored before _set_abc__146
									// and _create_trajectory_dots__146, which act on the cannon
									// again.
									Variables.fatherSprite = Variables.firstSprite;

									Variables.firstSprite = newSprite;

									LevelInitData.onNewSprite(newSprite);

									Actions.setVisibility(Variables.firstSprite, false);
									Variables.firstSprite.NumProp[57] = 2880;

									SpriteCollection collection = Variables.fatherSprite.InstProp[9];
									collection.addSprite(Variables.firstSprite);

									CustomEventHandler.customEventArgs.put("x", Variables.fatherSprite.NumProp[2]);
									CustomEventHandler.customEventArgs.put("y", Variables.fatherSprite.NumProp[3]);
									CustomEventHandler.customEventArgs.put("Vx", Variables.fatherSprite.NumProp[15]);
									CustomEventHandler.customEventArgs.put("Vy", Variables.fatherSprite.NumProp[14]);
									CustomEventHandler._trajectory_simulation__46(Variables.firstSprite, Variables.fatherSprite.NumProp[2], Variables.fatherSprite.NumProp[3], Variables.fatherSprite.NumProp[15], Variables.fatherSprite.NumProp[14]);

									Variables.firstSprite = oldSprite;
									Variables.fatherSprite = oldFatherSprite;

									CustomEventHandler.customEventArgs.put("bouncing_ball", 0L);
									CustomEventHandler._set_abc__146(Variables.firstSprite, 0L);

									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", worldTouchY);
									CustomEventHandler._create_trajectory_dots__146(Variables.firstSprite, worldTouchX, worldTouchY);
								}
							}
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_MOVED)
			{
				// On MOVED the rule runs at most once per 50 of accumulated time, and only if the
				// finger moved since the last sample in positions 2 and 3, which update resamples
				// after this dispatch.
				if (mEventTime[1] >= 50 && (mEventPosition[2] != screenTouchX || mEventPosition[3] != screenTouchY))
				{
					BasicSpriteLinkIterator iter146 = GameManager.groupsArray[146].linkIterator();
					while (iter146.hasNext())
					{
						BasicSprite s146 = iter146.next();
						if (GameManager.isVisibleToLogic(s146, false))
						{
							Variables.firstSprite = s146;
							if (fingerId == 2880 && Variables.global_intVolatile[294] == Variables.global_intVolatile[157])
							{
								CustomEventHandler.customEventArgs.put("tx", worldTouchX);
								CustomEventHandler.customEventArgs.put("ty", worldTouchY);
								CustomEventHandler._check_if_touch_is_valid__146(Variables.firstSprite, worldTouchX, worldTouchY);

								// Angle from the arccos of the clamped velocity ratio
								if (2880L * Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33] > 2880L)
								{
									Variables.firstSprite.NumProp[6] = 2880;
								}
								else if (2880L * Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33] < -2880L)
								{
									Variables.firstSprite.NumProp[6] = -2880;
								}
								else
								{
									Variables.firstSprite.NumProp[6] = (int) SuperMath.unPreciseTrigo(SuperMath.getArccosTimesThousand(2880L
											* Variables.firstSprite.NumProp[15] / Variables.global_intVolatile[33]) * 2880L);
								}

								// Continues only while NumProp[7] is 2880, set by a start that
								// passed the checks above. Unlike the start rule, the rotation
								// here takes 518400 minus NumProp[6] without checking the touch
								// side, and ty carries the real world Y.
								if (Variables.firstSprite.NumProp[10] == 2880 && Variables.firstSprite.NumProp[7] == 2880
										&& Variables.global_intVolatile[36] == 2880)
								{
									Variables.global_intVolatile[35] = 2880;

									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", worldTouchY);
									CustomEventHandler._set_speed_properties__146(Variables.firstSprite, worldTouchX, worldTouchY);

									CustomEventHandler.customEventArgs.put("angle", (int) (518400L - Variables.firstSprite.NumProp[6]));
									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", worldTouchY);
									CustomEventHandler._rotate_cannon__146(Variables.firstSprite, (int) (518400L - Variables.firstSprite.NumProp[6]), worldTouchX, worldTouchY);

									// Instead of creating sprites, re-runs the trajectory
									// simulation for each visible sprite already in InstProp[9];
									// groupElementIndex is shared global state, so it is saved and
									// restored around the loop.
									if (Variables.global_intVolatile[48] == 2880 || Variables.global_intVolatile[67] > 0)
									{
										BasicSprite oldBasicSprite = Variables.groupElementIndex;
										SpriteCollection collection = Variables.firstSprite.InstProp[9];
										BasicSpriteLinkIterator spriteIterator = collection.getSpriteIterator();
										while (spriteIterator.hasNext())
										{
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
											{
												CustomEventHandler.customEventArgs.put("x", Variables.firstSprite.NumProp[2]);
												CustomEventHandler.customEventArgs.put("y", Variables.firstSprite.NumProp[3]);
												CustomEventHandler.customEventArgs.put("Vx", Variables.firstSprite.NumProp[15]);
												CustomEventHandler.customEventArgs.put("Vy", Variables.firstSprite.NumProp[14]);
												CustomEventHandler._trajectory_simulation__46(Variables.groupElementIndex, Variables.firstSprite.NumProp[2], Variables.firstSprite.NumProp[3], Variables.firstSprite.NumProp[15], Variables.firstSprite.NumProp[14]);
											}
										}
										Variables.groupElementIndex = oldBasicSprite;

										CustomEventHandler.customEventArgs.put("bouncing_ball", 0L);
										CustomEventHandler._set_abc__146(Variables.firstSprite, 0L);

										Variables.firstSprite.NumProp[7] = 2880;

										CustomEventHandler.customEventArgs.put("tx", worldTouchX);
										CustomEventHandler.customEventArgs.put("ty", worldTouchY);
										CustomEventHandler._correct_trajectory_dots__146(Variables.firstSprite, worldTouchX, worldTouchY);

										CustomEventHandler.customEventArgs.put("tx", worldTouchX);
										CustomEventHandler.customEventArgs.put("ty", worldTouchY);
										CustomEventHandler._check_touch_stability__146(Variables.firstSprite, worldTouchX, worldTouchY);
									}
								}
							}
						}
					}
				}
			}

			// On ENDED the same group 146 gate applies; with global_intVolatile[45] at 2880
			// everything is unfrozen before the release is validated.
			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				BasicSpriteLinkIterator iter146 = GameManager.groupsArray[146].linkIterator();
				while (iter146.hasNext())
				{
					BasicSprite s146 = iter146.next();
					if (GameManager.isVisibleToLogic(s146, false))
					{
						Variables.firstSprite = s146;
						if (fingerId == 2880 && Variables.global_intVolatile[294] == Variables.global_intVolatile[157])
						{
							if (Variables.global_intVolatile[45] == 2880)
							{
								Actions.freezeAll(false);
							}

							CustomEventHandler.customEventArgs.put("tx", worldTouchX);
							CustomEventHandler.customEventArgs.put("ty", worldTouchY);
							CustomEventHandler._check_if_touch_is_valid__146(Variables.firstSprite, worldTouchX, worldTouchY);

							// The release acts only for a sequence whose start set NumProp[7]; the
							// preview drawings of groups 123, 125 and 152 are destroyed before
							// anything is shot.
							if (Variables.global_intVolatile[36] == 2880
									&& Variables.firstSprite.InstProp[1].countValidSprites() * 2880 == 0
									&& Variables.firstSprite.NumProp[7] == 2880)
							{
								BasicSpriteLinkIterator iter123 = GameManager.groupsArray[123].linkIterator();
								while (iter123.hasNext())
								{
									BasicSprite s123 = iter123.next();
									if (GameManager.isVisibleToLogic(s123))
									{
										Variables.groupElementIndex = s123;
										Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
									}
								}

								BasicSpriteLinkIterator iter125 = GameManager.groupsArray[125].linkIterator();
								while (iter125.hasNext())
								{
									BasicSprite s125 = iter125.next();
									if (GameManager.isVisibleToLogic(s125))
									{
										Variables.groupElementIndex = s125;
										Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
									}
								}

								BasicSpriteLinkIterator iter152 = GameManager.groupsArray[152].linkIterator();
								while (iter152.hasNext())
								{
									BasicSprite s152 = iter152.next();
									if (GameManager.isVisibleToLogic(s152))
									{
										Variables.groupElementIndex = s152;
										Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
									}
								}

								// When NumProp[10] is 2880, one 2880 is taken from a positive
								// global_intVolatile[67] (8640 becomes 5760), speed is set from
								// the release point, every visible group 453 sprite is closed, and
								// only then does _shoot__146 run.
								if (Variables.firstSprite.NumProp[10] == 2880)
								{
									Variables.global_intVolatile[35] = 2880;
									if (Variables.global_intVolatile[67] > 0)
									{
										Variables.global_intVolatile[67] = Variables.global_intVolatile[67] - 2880;
									}

									CustomEventHandler.customEventArgs.put("tx", worldTouchX);
									CustomEventHandler.customEventArgs.put("ty", worldTouchY);
									CustomEventHandler._set_speed_properties__146(Variables.firstSprite, worldTouchX, worldTouchY);

									BasicSpriteLinkIterator iter453 = GameManager.groupsArray[453].linkIterator();
									while (iter453.hasNext())
									{
										BasicSprite s453 = iter453.next();
										if (GameManager.isVisibleToLogic(s453))
										{
											Variables.groupElementIndex = s453;
											CustomEventHandler._close__453(Variables.groupElementIndex);
										}
									}

									CustomEventHandler._shoot__146(Variables.firstSprite);
								}

								// Clearing NumProp[7] keeps later moves and ends from acting on
								// the finished aim; then the drawings of groups 159 and 191 and of
								// the sprites in InstProp[9] and InstProp[50] are destroyed.
								if (Variables.firstSprite.NumProp[7] == 2880)
								{
									Variables.firstSprite.NumProp[7] = 0;

									BasicSpriteLinkIterator iter159 = GameManager.groupsArray[159].linkIterator();
									while (iter159.hasNext())
									{
										BasicSprite s159 = iter159.next();
										if (GameManager.isVisibleToLogic(s159))
										{
											Variables.groupElementIndex = s159;
											Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
										}
									}

									BasicSpriteLinkIterator iter191 = GameManager.groupsArray[191].linkIterator();
									while (iter191.hasNext())
									{
										BasicSprite s191 = iter191.next();
										if (GameManager.isVisibleToLogic(s191))
										{
											Variables.groupElementIndex = s191;
											Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
										}
									}

									{
										BasicSprite oldBasicSprite = Variables.groupElementIndex;
										SpriteCollection collection = Variables.firstSprite.InstProp[9];
										BasicSpriteLinkIterator spriteIterator = collection.getSpriteIterator();
										while (spriteIterator.hasNext())
										{
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
											{
												Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
											}
										}
										Variables.groupElementIndex = oldBasicSprite;
									}

									{
										BasicSprite oldBasicSprite = Variables.groupElementIndex;
										BasicSpriteLinkIterator spriteIterator = Variables.firstSprite.InstProp[50].getSpriteIterator();
										while (spriteIterator.hasNext())
										{
											Variables.groupElementIndex = spriteIterator.next();
											if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
											{
												Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
											}
										}
										Variables.groupElementIndex = oldBasicSprite;
									}
								}
							}
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// On ENDED, a group 280 sprite in animation 42 returns to sequence 2 and then
				// every visible group 280 sprite receives the category from
				// global_intVolatile[209]; the inner iterator walks the same group as the outer
				// one.
				BasicSpriteLinkIterator iter280 = GameManager.groupsArray[280].linkIterator();
				while (iter280.hasNext())
				{
					BasicSprite s280 = iter280.next();
					if (GameManager.isVisibleToLogic(s280, false))
					{
						Variables.firstSprite = s280;
						if (fingerId == 2880 && Indicators.getSpriteAnimationId(Variables.firstSprite) == 42)
						{
							Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
							BasicSpriteLinkIterator innerIter280 = GameManager.groupsArray[280].linkIterator();
							while (innerIter280.hasNext())
							{
								BasicSprite innerS280 = innerIter280.next();
								if (GameManager.isVisibleToLogic(innerS280))
								{
									Variables.groupElementIndex = innerS280;
									CustomEventHandler.customEventArgs.put("cat", Variables.global_intVolatile[209]);
									CustomEventHandler._set_category_selected__280(Variables.groupElementIndex, Variables.global_intVolatile[209]);
								}
							}
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// Further rules are delegated to SubFunctions_1 and SubFunctions_2 with the same
				// screen, world and finger values, in this fixed order interleaved with the inline
				// rules.
				SubFunctions_1.__partialMethod16(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// On a first-finger ENDED, every logic-visible group 431 sprite has NumProp[1]
				// reset to 0.
				BasicSpriteLinkIterator iter431 = GameManager.groupsArray[431].linkIterator();
				while (iter431.hasNext())
				{
					BasicSprite s431 = iter431.next();
					if (GameManager.isVisibleToLogic(s431, false))
					{
						Variables.firstSprite = s431;
						if (fingerId == 2880)
						{
							Variables.firstSprite.NumProp[1] = 0;
						}
					}
				}
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod23(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod26(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_STARTED)
			{
				SubFunctions_1.__partialMethod28(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod31(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod33(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod38(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_STARTED)
			{
				SubFunctions_1.__partialMethod39(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod40(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_1.__partialMethod43(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_2.__partialMethod52(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_2.__partialMethod55(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_2.__partialMethod57(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_2.__partialMethod59(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_STARTED)
			{
				SubFunctions_2.__partialMethod64(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				SubFunctions_2.__partialMethod68(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
			}

			if (touchEvent == TOUCH_EVENT_ENDED)
			{
				// The only effect of this loop is that Variables.firstSprite ends as the last
				// logic-visible group 586 sprite.
				BasicSpriteLinkIterator iter586 = GameManager.groupsArray[586].linkIterator();
				while (iter586.hasNext())
				{
					BasicSprite s586 = iter586.next();
					if (GameManager.isVisibleToLogic(s586, false))
					{
						Variables.firstSprite = s586;
					}
				}
			}

			// Indicator values exist only for the span of one dispatch, so a later dispatch never
			// sees stale touch values.
			Variables.localIndicators.clear();
		}

		/**
		 * Runs the rules for the touched sprite bs, which becomes Variables.firstSprite. Groups
		 * are visited from the last entry of myGroups to the first and every matching case runs,
		 * so a sprite in several groups gets several reactions. A frozen sprite is skipped before
		 * any indicator is set.
		 */
		private void dispatchLocalEvent(final BasicSprite bs, int touchEvent)
		{
			if (bs.isFrozen())
			{
				return;
			}

			int screenTouchX = myTouchX;
			int screenTouchY = myTouchY;
			int worldTouchX = myWorldTouchX;
			int worldTouchY = myWorldTouchY;
			int fingerId = (mFingerId + 1) * 2880;

			Variables.localIndicators.put(TOUCH_X_LOCAL_INDICATOR, Defines.unPrecise(myTouchX));
			Variables.localIndicators.put(TOUCH_Y_LOCAL_INDICATOR, Defines.unPrecise(myTouchY));
			Variables.localIndicators.put(FINGER_ID_LOCAL_INDICATOR, mFingerId + 1);

			boolean isAllowSpriteTouch = true;

			if (isAllowSpriteTouch)
			{
				Variables.firstSprite = bs;

				for (int groupIndex = bs.myGroups.length - 1; groupIndex >= 0; groupIndex--)
				{
					short group = bs.myGroups[groupIndex];
					switch (group) {
					case 9:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod71(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 16:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod29(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod30(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 19:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							// The object-local offset is world touch minus sprite position,
							// divided by 2880 with truncation toward zero; worldTouchX 300000 with
							// sprite X 144000 gives 54.
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// A start arms the sprite only when NumProp[9] is 2880 and it has no
							// horizontal velocity. The release below needs animation 42, no
							// horizontal velocity and TintAlpha of at least 734400, and it runs
							// before dispatchGlobalEvent resets the animation.
							if (Variables.firstSprite.NumProp[9] == 2880
									&& Indicators.getSpriteVelocityX(Variables.firstSprite) == 0)
							{
								if (Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[26])
								{
									Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
								}
								if (Variables.firstSprite.NumProp[25] == Variables.global_intVolatile[157]
										&& (Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[26]
										|| Variables.firstSprite.NumProp[6] != Variables.firstSprite.NumProp[27]))
								{
									CustomEventHandler._scale_down__19(Variables.firstSprite);
								}
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 42
									&& Indicators.getSpriteVelocityX(Variables.firstSprite) == 0
									&& Variables.firstSprite.TintAlpha >= 734400)
							{
								CustomEventHandler._Act__19(Variables.firstSprite);
							}
						}
						break;
					case 23:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod65(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_2.__partialMethod66(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 38:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod63(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 39:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod46(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod47(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 121:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// Arms animation 39 only when NumProp[80] is 2880 and NumProp[79] is
							// 0, storing global_intVolatile[156] in NumProp[76]; the release
							// handler checks for animation 39 before dispatchGlobalEvent switches
							// it to sequence 4.
							if (Variables.firstSprite.NumProp[80] == 2880 && Variables.firstSprite.NumProp[79] == 0)
							{
								Actions.setAnimationSequence(myManager, Variables.firstSprite, 39);
								BasicSprite currentVariableId = Variables.firstSprite;
								int oldValue = Variables.firstSprite.NumProp[76];
								int newValue = Variables.global_intVolatile[156];
								Variables.firstSprite.NumProp[76] = newValue;
								if (oldValue != newValue)
									BasicCanvas.Canvas.variableChangedEvent(35, currentVariableId);
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 39)
							{
								BasicSprite currentVariableId = Variables.firstSprite;
								int oldValue = Variables.firstSprite.NumProp[77];
								// Adding 2880 always changes an int, so variableChangedEvent(4)
								// fires on every counted release; NumProp[76] is then reset to
								// global_intVolatile[157], and _act__121 runs only while
								// NumProp[79] is 0.
								int newValue = Variables.firstSprite.NumProp[77] + 2880;
								Variables.firstSprite.NumProp[77] = newValue;
								if (oldValue != newValue)
									BasicCanvas.Canvas.variableChangedEvent(4, currentVariableId);

								currentVariableId = Variables.firstSprite;
								oldValue = Variables.firstSprite.NumProp[76];
								newValue = Variables.global_intVolatile[157];
								Variables.firstSprite.NumProp[76] = newValue;
								if (oldValue != newValue)
									BasicCanvas.Canvas.variableChangedEvent(35, currentVariableId);

								if (Variables.firstSprite.NumProp[79] == 0)
								{
									CustomEventHandler._act__121(Variables.firstSprite);
								}
							}
						}
						break;
					case 122:
						// Case 122 reacts only to DRAGGED, which handleLocalEvents sends on MOVED
						// to the sprite grabbed at start, and only when the touch differs from the
						// position sampled by timer 0.
						if (touchEvent == TOUCH_EVENT_DRAGGED
								&& (mEventPosition[0] != screenTouchX || mEventPosition[1] != screenTouchY)
								&& fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// While global_intVolatile[124] is 2880 the sprite follows the finger:
							// 2880L * width / 5760L is half the width, so a width of 57600 shifts
							// by 28800, and the long arithmetic keeps the product from overflowing
							// int.
							if (Variables.global_intVolatile[124] == 2880)
							{
								// Center the sprite on the touch point
								Actions.setPosition(Variables.firstSprite,
										(int) (worldTouchX - 2880L * Indicators.getSpriteWidth(Variables.firstSprite) / 5760L),
										(int) (worldTouchY - 2880L * Indicators.getSpriteHeight(Variables.firstSprite) / 5760L));
							}
						}
						break;
					case 124:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Variables.global_intVolatile[184] == 2880)
							{
								// Toggles on NumProp[159]: 0 expands, any other value contracts.
								if (Variables.firstSprite.NumProp[159] == 0)
								{
									CustomEventHandler._expand__124(Variables.firstSprite);
								}
								else
								{
									CustomEventHandler._contract__124(Variables.firstSprite);
								}
							}
						}
						break;
					case 133:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// When NumProp[8] is 2880 the start bumps NumProp[5] by 2880
							// (variableChangedEvent 8) and sets NumProp[6]; the release adds 2880
							// to NumProp[7] with event 22 only while animation 39 is still
							// showing.
							if (Variables.firstSprite.NumProp[8] == 2880)
							{
								Actions.setAnimationSequence(myManager, Variables.firstSprite, 39);
								BasicSprite currentVariableId = Variables.firstSprite;
								int oldValue = Variables.firstSprite.NumProp[5];
								int newValue = Variables.firstSprite.NumProp[5] + 2880;
								Variables.firstSprite.NumProp[5] = newValue;
								if (oldValue != newValue)
									BasicCanvas.Canvas.variableChangedEvent(8, currentVariableId);
								Variables.firstSprite.NumProp[6] = 2880;
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 39)
							{
								BasicSprite currentVariableId = Variables.firstSprite;
								int oldValue = Variables.firstSprite.NumProp[7];
								int newValue = Variables.firstSprite.NumProp[7] + 2880;
								Variables.firstSprite.NumProp[7] = newValue;
								if (oldValue != newValue)
									BasicCanvas.Canvas.variableChangedEvent(22, currentVariableId);
							}
						}
						break;
					case 195:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// Any first-finger start on a group 195 sprite runs _act__195 with no
							// further condition.
							CustomEventHandler._act__195(Variables.firstSprite);
						}
						break;
					case 241:
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// The touched ball's NumProp[0] is sent to every logic-visible group
							// 213 sprite.
							BasicSpriteLinkIterator iter213 = GameManager.groupsArray[213].linkIterator();
							while (iter213.hasNext())
							{
								BasicSprite s213 = iter213.next();
								if (GameManager.isVisibleToLogic(s213))
								{
									Variables.groupElementIndex = s213;
									CustomEventHandler.customEventArgs.put("ball_type", Variables.firstSprite.NumProp[0]);
									CustomEventHandler._update_selected_ball_animation__213(Variables.groupElementIndex, Variables.firstSprite.NumProp[0]);
								}
							}
						}
						break;
					case 246:
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// Only while global_intVolatile[221] is 0 does a release open the
							// change-ball dialog on group 213 sprites, passing the touched
							// sprite's NumProp[2] and NumProp[1].
							if (Variables.global_intVolatile[221] == 0)
							{
								BasicSpriteLinkIterator iter213 = GameManager.groupsArray[213].linkIterator();
								while (iter213.hasNext())
								{
									BasicSprite s213 = iter213.next();
									if (GameManager.isVisibleToLogic(s213))
									{
										Variables.groupElementIndex = s213;
										CustomEventHandler.customEventArgs.put("ball_id", Variables.firstSprite.NumProp[2]);
										CustomEventHandler.customEventArgs.put("ball_type", Variables.firstSprite.NumProp[1]);
										CustomEventHandler._dialog_change_ball__213(Variables.groupElementIndex,
												Variables.firstSprite.NumProp[2], Variables.firstSprite.NumProp[1]);
									}
								}
							}
						}
						break;
					case 248:
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// A NumProp[1] not above global_intVolatile[113] updates the ball
							// texts; a larger one opens the other dialog on group 213 sprites
							// instead.
							if (Variables.firstSprite.NumProp[1] <= Variables.global_intVolatile[113])
							{
								BasicSpriteLinkIterator iter213 = GameManager.groupsArray[213].linkIterator();
								while (iter213.hasNext())
								{
									BasicSprite s213 = iter213.next();
									if (GameManager.isVisibleToLogic(s213))
									{
										Variables.groupElementIndex = s213;
										CustomEventHandler.customEventArgs.put("n_extra_balls", Variables.firstSprite.NumProp[1]);
										CustomEventHandler._update_n_ball_texts__213(Variables.groupElementIndex, Variables.firstSprite.NumProp[1]);
									}
								}
							}
							else
							{
								BasicSpriteLinkIterator iter213 = GameManager.groupsArray[213].linkIterator();
								while (iter213.hasNext())
								{
									BasicSprite s213 = iter213.next();
									if (GameManager.isVisibleToLogic(s213))
									{
										Variables.groupElementIndex = s213;
										CustomEventHandler._dialog_you_dont_have_this_ball_2__213(Variables.groupElementIndex);
									}
								}
							}
						}
						break;
					case 270:
						// Cases 270 and 338 only publish the object-local offset and run no
						// action.
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
						}
						break;
					case 280:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Variables.firstSprite.NumProp[172] == 2880)
							{
								Actions.setAnimationSequence(myManager, Variables.firstSprite, 42);
							}
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 42)
							{
								CustomEventHandler._Act__280(Variables.firstSprite);
							}
						}
						break;
					case 326:
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);

							// A release here moves groups 511 and 419 by (0, -2880000), inverts
							// the visibility of group 414, destroys this sprite's drawing, and
							// pushes group 262 sprites 144002880 lower in Z, in that order.
							BasicSpriteLinkIterator iter511 = GameManager.groupsArray[511].linkIterator();
							while (iter511.hasNext())
							{
								BasicSprite s511 = iter511.next();
								if (GameManager.isVisibleToLogic(s511))
								{
									Variables.groupElementIndex = s511;
									Actions.move(Variables.groupElementIndex, 0, -2880000);
								}
							}

							BasicSpriteLinkIterator iter419 = GameManager.groupsArray[419].linkIterator();
							while (iter419.hasNext())
							{
								BasicSprite s419 = iter419.next();
								if (GameManager.isVisibleToLogic(s419))
								{
									Variables.groupElementIndex = s419;
									Actions.move(Variables.groupElementIndex, 0, -2880000);
								}
							}

							BasicSpriteLinkIterator iter414 = GameManager.groupsArray[414].linkIterator();
							while (iter414.hasNext())
							{
								BasicSprite s414 = iter414.next();
								if (GameManager.isVisibleToLogic(s414))
								{
									Variables.groupElementIndex = s414;
									CustomEventHandler._invert_visibility__120(Variables.groupElementIndex);
								}
							}

							Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

							BasicSpriteLinkIterator iter262 = GameManager.groupsArray[262].linkIterator();
							while (iter262.hasNext())
							{
								BasicSprite s262 = iter262.next();
								if (GameManager.isVisibleToLogic(s262))
								{
									Variables.groupElementIndex = s262;
									Actions.setPositionZ(myManager, Variables.groupElementIndex,
											Indicators.getSpritePositionZ(Variables.groupElementIndex) - 144002880, false);
								}
							}
						}
						break;
					case 338:
						if (touchEvent == TOUCH_EVENT_STARTED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
						}
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
						}
						break;
					case 371:
						if (touchEvent == TOUCH_EVENT_ENDED && fingerId == 2880)
						{
							int localTouchObjX = worldTouchX - Indicators.getSpritePositionX(Variables.firstSprite);
							int localTouchObjY = worldTouchY - Indicators.getSpritePositionY(Variables.firstSprite);
							Variables.localIndicators.put(OBJECT_TOUCH_X_LOCAL_INDICATOR, localTouchObjX / 2880);
							Variables.localIndicators.put(OBJECT_TOUCH_Y_LOCAL_INDICATOR, localTouchObjY / 2880);
							// fade_out 0 goes both into customEventArgs and in as the argument.
							CustomEventHandler.customEventArgs.put("fade_out", 0L);
							CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
						}
						break;
					case 426:
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							// The SubFunctions calls do not receive bs; while they run,
							// Variables.firstSprite holds it.
							SubFunctions_1.__partialMethod17(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 428:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod18(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 431:
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod19(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod20(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 495:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod21(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod22(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 496:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod24(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod25(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 497:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod27(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 520:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod36(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod37(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 535:
						// Group 535 uses the third timer: DRAGGED is forwarded only after at least
						// 30 of accumulated time and when the finger left the position sampled by
						// timer 2.
						if (touchEvent == TOUCH_EVENT_DRAGGED && mEventTime[2] >= 30
								&& (mEventPosition[4] != screenTouchX || mEventPosition[5] != screenTouchY))
						{
							SubFunctions_1.__partialMethod32(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 537:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod34(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod35(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 544:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod41(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod42(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 545:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod44(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod45(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 546:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod48(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_1.__partialMethod49(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 547:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_1.__partialMethod50(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_2.__partialMethod51(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 549:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod53(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 550:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod54(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 555:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod56(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 556:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod58(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 557:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod60(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 560:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod61(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_2.__partialMethod62(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 579:
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_2.__partialMethod67(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 585:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod69(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						if (touchEvent == TOUCH_EVENT_ENDED)
						{
							SubFunctions_2.__partialMethod70(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					case 596:
						if (touchEvent == TOUCH_EVENT_STARTED)
						{
							SubFunctions_2.__partialMethod72(screenTouchX, screenTouchY, worldTouchX, worldTouchY, fingerId);
						}
						break;
					default:
						break;
					}
				}
			}
			// Cleared so this sprite's ObjectTouch values do not reach dispatchGlobalEvent, which
			// update calls next.
			Variables.localIndicators.clear();
		}

		/**
		 * <p>
		 *   Finds the front-most touchable sprite under the finger and dispatches the local event to it.
		 * </p>
		 * @param touchType : The finger state being processed.
		 */
		private void handleLocalEvents(final int touchType)
		{
			// STARTED tests both start and drag subscriptions; MOVED does no hit test and only
			// forwards DRAGGED to the grabbed sprite; ENDED first sends DROPPED to the grabbed
			// sprite and then tests end subscriptions.
			FixedPointZCollection sprites = myManager.mySprites;

			int flagsToTest = 0;
			if (touchType == TOUCH_EVENT_STARTED)
			{
				{
					flagsToTest = TOUCH_EVENT_STARTED;
					flagsToTest |= TOUCH_EVENT_DRAGGED;
				}
			}
			else if (touchType == TOUCH_EVENT_MOVED)
			{
				if (mySpriteToDrop != null)
				{
					// The stored UID must still match and the sprite must not be dying; otherwise
					// the drag target is forgotten, so no event reaches a sprite object whose UID
					// changed or that is being removed.
					if (mySpriteToDropUid == mySpriteToDrop.myUID && (!mySpriteToDrop.IsDying))
					{
						dispatchLocalEvent(mySpriteToDrop, TOUCH_EVENT_DRAGGED);
					}
					else
					{
						mySpriteToDrop = null;
					}
				}
			}
			else if (touchType == TOUCH_EVENT_ENDED)
			{
				dispatchDroppedEvent();
				flagsToTest = TOUCH_EVENT_ENDED;
			}

			if (flagsToTest != 0)
			{
				// Walks sprites front to back and stops at the first one that is hit and has any
				// touch flags; that sprite consumes the touch even if it does not subscribe to
				// this event, so sprites behind it never see it. Invisible, dying, off-screen or
				// flagless sprites are passed over.
				GenericIterator<BasicSprite> iter = sprites.frontToBackIterator();
				while (iter.hasNext()) {
					BasicSprite bs = iter.next();
					PhysicalSprite ps = bs.myPhysicalSprite;
					if (ps != null && (!bs.IsDying) && ps.IsVisible && ps.isVisibleOnScreen())
					{
						int spriteTouchFlags = getTouchFlags(bs);
						// The high half selects accuracy and the low half events. Example:
						// 0x00010009 gives accuracy 1 and events STARTED|DRAGGED, so the start
						// test is pixel-level while the drag test, masked with DRAGGED (8), uses
						// the bounding box.
						int accuracyFlags = (spriteTouchFlags & 0xFFFF0000) >> 16;
						spriteTouchFlags &= 0x0000FFFF;

						if (spriteTouchFlags != 0){
							int spriteFlagToTest = spriteTouchFlags & flagsToTest;

							// We need to set it even if we aren't going to test it
							setSpriteForCollisionTest(ps);
							boolean isTouchHandled = false;

							if (touchType == TOUCH_EVENT_STARTED) {
								if (checkCollision(accuracyFlags & TOUCH_EVENT_STARTED)) {
									if ((spriteFlagToTest & TOUCH_EVENT_STARTED) != 0) {
										dispatchLocalEvent(bs, TOUCH_EVENT_STARTED);
										flagsToTest &= ~TOUCH_EVENT_STARTED;
									}
									isTouchHandled = true;
								}

								// A sprite already dragged by any finger is not grabbed again;
								// clearing the DRAGGED bit means only one sprite per start becomes
								// the drag target.
								if (checkCollision(accuracyFlags & TOUCH_EVENT_DRAGGED) && !TouchEventHandler.this.isSpriteDragged(bs)) {
									if ((spriteFlagToTest & TOUCH_EVENT_DRAGGED) != 0) {
										flagsToTest &= ~TOUCH_EVENT_DRAGGED;
										setDraggedObject(bs);
									}
									isTouchHandled = true;
								}
							} else if (touchType == TOUCH_EVENT_MOVED) {
							} else if (touchType == TOUCH_EVENT_ENDED) {
								if (checkCollision(accuracyFlags & TOUCH_EVENT_ENDED)) {
									if ((spriteFlagToTest & TOUCH_EVENT_ENDED) != 0) {
										dispatchLocalEvent(bs, TOUCH_EVENT_ENDED);
										flagsToTest &= ~TOUCH_EVENT_ENDED;
									}
									isTouchHandled = true;
								}
							}

							if (isTouchHandled)
							{
								// Ends the front-to-back walk on mySprites before breaking out of
								// it early.
								sprites.doneIterating();
								break;
							}
						}
					}
				}
			}
			// Drops the collision target and its cached results so the next call starts clean.
			setSpriteForCollisionTest(null);
		}

		private int getTouchFlags(BasicSprite bs)
		{
			// The sprite's first group decides its flags: group 9 maps to index 0, and a group
			// below 9 or past the table yields 0, which makes the sprite untouchable.
			final int index = bs.myGroups[0] - 9;
			if (index >= SPRITE_TOUCH_FLAGS.length || index < 0)
			{
				return 0;
			}

			return SPRITE_TOUCH_FLAGS[index];
		}

		/**
		 * Passing null clears the sprite reference but leaves mySpriteToDropUid as it was.
		 */
		private void setDraggedObject(final BasicSprite bs)
		{
			mySpriteToDrop = bs;
			if (bs != null)
			{
				mySpriteToDropUid = bs.myUID;
			}
		}

		/**
		 * DROPPED reaches only a grabbed sprite whose UID still matches and that is not dying;
		 * afterwards the reference is cleared and the UID set to -1, so isSpriteDragged no longer
		 * reports it.
		 */
		private void dispatchDroppedEvent()
		{
			if (mySpriteToDrop != null)
			{
				if (mySpriteToDrop.myUID == mySpriteToDropUid && (!mySpriteToDrop.IsDying)) {
					dispatchLocalEvent(mySpriteToDrop, TOUCH_EVENT_DROPPED);
					mySpriteToDrop = null;
					mySpriteToDropUid = -1;
				}
			}
		}

		/**
		 * <p>
		 *   Tests the touch cursor against the sprite set for collision testing,
		 *   by bounding box or at pixel level depending on the accuracy.
		 * </p>
		 * @return True if there is collision.
		 */
		private boolean checkCollision(int accuracy)
		{
			// Accuracy 0 tests the bounding box against the cursor circle; any nonzero value uses
			// a pixel test with the cursor sprite. Box results are cached for the current sprite,
			// so the start and drag checks on one sprite cost a single box test.
			boolean isCollidingWithBoundingBox = true;
			boolean isAccuracyPixelLevel = accuracy != 0;
			if (!isAccuracyPixelLevel) {
				if ((myCheckedFlags & COLLISION_BOX) != 0)
				{
					isCollidingWithBoundingBox = (myCheckedCollisionResults & COLLISION_BOX) != 0;
				}
				else
				{
					// Static sprites are compared in screen coordinates and others in world
					// coordinates, so the circle center is the touch point without or with the
					// viewport offset.
					if (myPhysicalSpriteToTest.IsStatic)
					{
						myCursorCircle.Center.assign(myTouchX, myTouchY);
					}
					else
					{
						myCursorCircle.Center.assign(myTouchX + AbstractCanvas.WorldspaceViewport.Location.X,
								myTouchY + AbstractCanvas.WorldspaceViewport.Location.Y);
					}

					isCollidingWithBoundingBox = myPhysicalSpriteToTest.
						LogicalBox.collidesWith(myCursorCircle);
					myCheckedFlags |= COLLISION_BOX;
					if (isCollidingWithBoundingBox)
					{
						myCheckedCollisionResults |= COLLISION_BOX;
					}
				}
			} else {
				if ((myCheckedFlags & COLLISION_PIXEL) != 0)
				{
					isCollidingWithBoundingBox = (myCheckedCollisionResults & COLLISION_PIXEL) != 0;
				}
				else
				{
					myCheckedCollisionResults |= COLLISION_PIXEL;
					// Places the cursor sprite's top-left at the world touch point minus half its
					// size, which centers it on the finger.
					myCursorSprite.setPositionPrecise(
							myWorldTouchX - myHalfTouchWidth,
							myWorldTouchY - myHalfTouchHeight);
					isCollidingWithBoundingBox = myPhysicalSpriteToTest.
							pixelLevelCollidesWith(myCursorSprite);

					if (isCollidingWithBoundingBox)
					{
						myCheckedCollisionResults |= COLLISION_PIXEL;
					}
				}
			}

			return isCollidingWithBoundingBox;
		}

		/**
		 * Called before checkCollision for each new sprite; resetting the cache keeps the previous
		 * sprite's results from being reused.
		 */
		private void setSpriteForCollisionTest(final PhysicalSprite ps)
		{
			myPhysicalSpriteToTest = ps;
			myCheckedCollisionResults = 0;
			myCheckedFlags = 0;
		}

		/**
		 * Queues one raw event under mSyncObject, merging or splitting it against the newest
		 * queued event. Input is admitted only outside pause flush mode and while at most one
		 * sequence is pending or the newest queued event is not an end.
		 */
		public void pushTouchEvent(int x, int y, int touchType)
		{
			synchronized (mSyncObject) {
				final long currTime = System.currentTimeMillis();
				final long timeDiff = currTime - mLastTouchTime;
				mLastTouchTime = currTime;

				if ((mPendingSequences <= 1 || mPreviousTouchEvent == null ||
						mPreviousTouchEvent.Type != TOUCH_EVENT_ENDED) &&
						!mPauseFlushMode){
					if (touchType == TOUCH_EVENT_STARTED) {
						if (mPreviousTouchEvent == null) {
							// First event ever
							internalPushNewEvent(x, y, touchType);
						} else if (mPreviousTouchEvent.Type == TOUCH_EVENT_ENDED) {
							// Previous sequence ended, start a new one
							internalPushNewEvent(x, y, touchType);
						} else if (mPreviousTouchEvent.Type == TOUCH_EVENT_STARTED) {
							// Two starts in a row are merged into a move
							internalPushMergableEvent(x, y, TOUCH_EVENT_MOVED, false);
						}
					} else if (mPreviousTouchEvent != null) {
						if (touchType == TOUCH_EVENT_MOVED) {
							if (mPreviousTouchEvent.Type <= TOUCH_EVENT_MOVED) {
								// Splits a fast jump into an end and a new start when the squared
								// distance exceeds 57600 dip², for example dx 200 and dy 150 give
								// 62500; it needs two free slots and applies only when a single
								// finger manager exists.
								int remainingEvents = MAX_TOUCH_EVENTS - mPendingTouchEvents;
								// Check we won't overflow the buffer and if the distance is above threshold.
								if (mTouchEventManagers.length == 1 && remainingEvents >= 2 && getDistanceFromEventInDip(x, y, mPreviousTouchEvent) > 57600/*240^2*/) {
									internalPushMergableEvent(mPreviousTouchEvent.X, mPreviousTouchEvent.Y, TOUCH_EVENT_ENDED, true);
									// Start a new sequence at the new position
									internalPushNewEvent(x, y, TOUCH_EVENT_STARTED);
								} else if (mPreviousTouchEvent.Type == TOUCH_EVENT_MOVED) {
									// Merge consecutive moves
									internalPushMergableEvent(x, y, touchType, false);
								} else {
									internalPushNewEvent(x, y, TOUCH_EVENT_MOVED);
								}
							} else if (mPreviousTouchEvent.Type == TOUCH_EVENT_ENDED) {
								if (mPreviousTouchEvent.Type == TOUCH_EVENT_MOVED) {
									internalPushMergableEvent(x, y, touchType, false);
								} else {
									internalPushNewEvent(x, y, TOUCH_EVENT_MOVED);
								}
							}
						} else if (touchType == TOUCH_EVENT_ENDED) {
							// The comparison relies on STARTED < MOVED < ENDED; a start or move
							// before this end lets a new end be queued, a previous end does not.
							if (mPreviousTouchEvent.Type < TOUCH_EVENT_ENDED) {
								internalPushNewEvent(x, y, TOUCH_EVENT_ENDED);
							}
						}
					}
				}
			}
		}

		/**
		 * Squared distance in dip, each axis converted separately; the caller compares it with a
		 * squared threshold, so no square root is needed.
		 */
		private int getDistanceFromEventInDip(int x, int y, final TouchEvent event)
		{
			final int xd = Defines.toDip(SuperMath.abs(event.X - x));
			final int yd = Defines.toDip(SuperMath.abs(event.Y - y));

			return xd * xd + yd * yd;
		}

		/**
		 * Claims the next ring slot and reuses its TouchEvent object. A STARTED also records the
		 * sequence start position and counts a new pending sequence; myLastTouchX/Y receive the
		 * raw coordinates.
		 */
		private void internalPushNewEvent(int x, int y, int touchType)
		{
			myLastTouchX = x;
			myLastTouchY = y;
			mCurrentTouchEventWriteIndex = (mCurrentTouchEventWriteIndex + 1) % mTouchEventBuffer.length;
			mPreviousTouchEvent = mTouchEventBuffer[mCurrentTouchEventWriteIndex];
			mPreviousTouchEvent.set(x, y, touchType);
			if (touchType == TOUCH_EVENT_STARTED) {
				mCurrentSequenceStartEvent.X = x;
				mCurrentSequenceStartEvent.Y = y;
			}

			mPendingTouchEvents++;
			if (touchType == TOUCH_EVENT_STARTED) {
				mPendingSequences++;
			}
		}

		/**
		 * Overwrites the newest queued event in place. With events pending, that event is still
		 * unread because reads go in order, so merging never alters an event update already
		 * handled. With forceTypeOverride false the type is kept, so a STARTED merged with a move
		 * stays a STARTED at the new position.
		 */
		private void internalPushMergableEvent(int x, int y, int touchType, boolean forceTypeOverride)
		{
			if (mPendingTouchEvents > 0) {
				mPreviousTouchEvent.X = x;
				mPreviousTouchEvent.Y = y;
				if (forceTypeOverride) {
					mPreviousTouchEvent.Type = touchType;
				}

				if (mPreviousTouchEvent.Type == TOUCH_EVENT_STARTED)
				{
					mCurrentSequenceStartEvent.X = mPreviousTouchEvent.X;
					mCurrentSequenceStartEvent.Y = mPreviousTouchEvent.Y;
				}
			}
			else
			{
				// Nothing pending to merge into, push a new event instead
				internalPushNewEvent(x, y, touchType);
			}
		}

		/**
		 * Returns the slot's own object, not a copy. Popping an ENDED lowers the pending sequence
		 * count, which can let pushTouchEvent accept a new sequence again.
		 */
		private TouchEvent popPendingEvent(){
			synchronized (mSyncObject) {
				if (mPendingTouchEvents == 0) {
					return null;
				} else {
					mCurrentTouchEventReadIndex = (mCurrentTouchEventReadIndex + 1) % mTouchEventBuffer.length;

					final TouchEvent event = mTouchEventBuffer[mCurrentTouchEventReadIndex];
					--mPendingTouchEvents;
					if (event.Type == TOUCH_EVENT_ENDED) {
						mPendingSequences--;
					}

					return mTouchEventBuffer[mCurrentTouchEventReadIndex];
				}
			}
		}
	}

	/**
	 * Registers this instance for getInstance and creates one manager per finger index 0 to 7;
	 * mTouchEventManagers is already allocated here because field initializers run before the
	 * constructor body whatever their textual position.
	 */
	public TouchEventHandler(BasicCanvas canvas, GameManager manager)
	{
		myManager = manager;
		myCanvas = canvas;
		myInstance = this;

		for (int i = 0; i < mTouchEventManagers.length; i++) {
			mTouchEventManagers[i] = new TouchEventManager(i);
		}
	}

	private TouchEventManager[] mTouchEventManagers = new TouchEventManager[8];

	/**
	 * Picks the touch cursor for the current DPI and rebuilds myCursorSprite and the circle
	 * radius. Each row is scored by the smaller distance of its physical width or height from 690;
	 * the lowest score wins, the earliest row on ties. Example: rows of 600x650 and 700x800 score
	 * 40 and 10, so the second wins. Needs a nonzero AbstractCanvas.DPI and at least one row.
	 */
	private void initPointerChecker()
	{
		//Initialize sprite according to screen resolution.
		int[] touchDesc = mTouchTesterDescriptors[0];
		int score = Integer.MAX_VALUE;
		int currentScore = score;
		final int dpi = AbstractCanvas.DPI;

		for (int i = 0; i < mTouchTesterDescriptors.length; i++)
		{
			final int spritePhysWidth = Defines.unPrecise(mTouchTesterDescriptors[i][TOUCH_TESTER_LOGICAL_WIDTH]) * (int) Defines.InternalToLogicalWidthRatio / dpi;
			final int spritePhysHeight = Defines.unPrecise(mTouchTesterDescriptors[i][TOUCH_TESTER_LOGICAL_HEIGHT]) * (int) Defines.InternalToLogicalHeightRatio / dpi;

			final int horScore = SuperMath.abs((TOUCH_TESTER_RADIUS * 2) - spritePhysWidth);
			final int verScore = SuperMath.abs((TOUCH_TESTER_RADIUS * 2) - spritePhysHeight);
			score = Math.min(horScore, verScore);
			if (score < currentScore)
			{
				touchDesc = mTouchTesterDescriptors[i];
				currentScore = score;
			}
		}

		// The previous cursor's movable and physical sprites go back to MemorySupport before new
		// ones are taken, so repeated clearState calls do not pile up cursor sprites.
		if (myCursorSprite != null)
		{
			if (myCursorSprite.myMovableSprite != null)
			{
				MemorySupport.Game.MovableSprites.recycle(myCursorSprite.myMovableSprite);
			}
			MemorySupport.Game.PhysicalSprites.recycle(myCursorSprite);
			myCursorSprite = null;
		}

		final MovableSprite movableSprite = MemorySupport.Game.MovableSprites.get();
		movableSprite.initMovableSprite(touchDesc[TOUCH_TESTER_SPRITE_ID],
				touchDesc[TOUCH_TESTER_ANIMATION_ID], null);

		myCursorSprite = MemorySupport.Game.PhysicalSprites.get();
		myCursorSprite.initPhysicalSprite(movableSprite, touchDesc[TOUCH_TESTER_LOGICAL_WIDTH],
				touchDesc[TOUCH_TESTER_LOGICAL_HEIGHT],
				0, 0, null, false);
		myHalfTouchWidth = touchDesc[TOUCH_TESTER_LOGICAL_WIDTH] / 2;
		myHalfTouchHeight = touchDesc[TOUCH_TESTER_LOGICAL_HEIGHT] / 2;
		// Using the larger half size makes the circle reach the cursor's wider side.
		myCursorCircle.Radius = Math.max(myHalfTouchWidth, myHalfTouchHeight);
	}

	/**
	 * Set by the constructor, so getInstance returns the most recently constructed handler, or
	 * null before any.
	 */
	private static TouchEventHandler myInstance;

	public static TouchEventHandler getInstance(){
		return myInstance;
	}

	/**
	 * Always returns null.
	 */
	public final String getProfilingStatistics()
	{
		return null;
	}

	/**
	 * <p>
	 *   Re-creates the touch cursor and clears the state of every finger.
	 * </p>
	 */
	public void clearState()
	{
		// initPointerChecker runs first so the cursor sprite and radius exist before the
		// per-finger state is reset.
		initPointerChecker();

		for (int i = 0; i < mTouchEventManagers.length; i++)
		{
			mTouchEventManagers[i].clearState();
		}
	}

	/**
	 * Forwards to every finger; it must precede flushOnFreeze for the snapshot to be restored.
	 */
	public final void prepareToFlushOnUnfreeze()
	{
		for (int i = 0; i < mTouchEventManagers.length; i++)
		{
			mTouchEventManagers[i].prepareToFlushOnUnfreeze();
		}
	}

	/**
	 * Restores each finger's snapshot and makes its next update close the open sequence.
	 */
	public final void flushOnFreeze()
	{
		for (int i = 0; i < mTouchEventManagers.length; i++)
		{
			mTouchEventManagers[i].flushOnFreeze();
		}
	}

	@Override
	public final void update(final long timeElapsed) {

		// Fingers are updated in index order, so finger 0's handlers run before finger 1's within
		// a frame.
		for (int i = 0; i < mTouchEventManagers.length; i++)
		{
			mTouchEventManagers[i].update(timeElapsed);
		}
	}

	/**
	 * Reports unfrozen regardless of setFrozen, which has no effect.
	 */
	@Override
	public boolean isFrozen()
	{
		return false;
	}

	@Override
	public void setFrozen(boolean frozen){
	}

	/**
	 * Same group-based lookup as the per-finger getTouchFlags: first group minus 9, 0 when out of
	 * range.
	 */
	private static final int getTouchFlags(BasicSprite bs)
	{
		int index = bs.myGroups[0] - 9;
		return index < SPRITE_TOUCH_FLAGS.length && index >= 0 ? SPRITE_TOUCH_FLAGS[index] : 0;
	}

	/**
	 * Finger indices of 8 or more are ignored; a negative index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void pushTouchEvent(int x, int y, int touchType, int fingerIndex)
	{
		if (fingerIndex < mTouchEventManagers.length)
		{
			mTouchEventManagers[fingerIndex].pushTouchEvent(x, y, touchType);
		}
	}

	/**
	 * A sprite counts as dragged when any finger manager's stored drop UID equals its UID.
	 */
	private boolean isSpriteDragged(final BasicSprite bs)
	{
		for (int i = 0; i < mTouchEventManagers.length; i++)
		{
			if (mTouchEventManagers[i].mySpriteToDropUid == bs.myUID)
			{
				return true;
			}
		}
		return false;
	}
}
