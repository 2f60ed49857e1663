/*
 * Runs delayed actions for sprites. Each TaskDesc comes from TaskPool and pairs a sprite with a
 * task id and a remaining time; taskStack keeps these ordered so the earliest one sits at the
 * back. update first removes scheduled tasks that match entries in the canvas's myTimedTasksToAdd
 * list. It then pulls due tasks through nextTask, sends each one by id to a triggerTimerN handler
 * and recycles it, and finally ages the rest by the elapsed time, holding back tasks whose sprite
 * may not run logic. The handlers work through the shared Variables slots, and many reschedule
 * themselves or a follow-up id through Actions.addTimedTask.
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
import com.norrolio.runtime.GenericIterable;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescLinkIterator;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.runtime.TaskDescPool;
import com.norrolio.support.IPoolable;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

/**
 * The single instance is created by the two-argument getInstance. It owns the scheduled list and
 * the two side lists, and dispatches fired tasks to its private handlers. Through IUpdatable it
 * always reports itself as not frozen.
 */
public final class TimerEventHandler implements IUpdatable {

	
	
	/**
	 * Pooled record of one scheduled trigger. resetToNew clears only Sprite, so Time, TaskId and
	 * GuarenteePrecision keep their last values until whoever schedules the task overwrites them.
	 */
	public static final class TaskDesc implements IPoolable
	{
		/**
		 * Remaining delay, in the same units as update's timeElapsed. update subtracts each
		 * frame's elapsed time from it, and nextTask treats the task as due once Time is at most
		 * that frame's elapsed time.
		 */
		public long			Time;
		/**
		 * Selects the handler in update's switch. Ids 0 to 141 map one to one to triggerTimer0
		 * through triggerTimer141, and any other id throws a RuntimeException.
		 */
		public int			TaskId;
		/**
		 * The sprite handed to the handler. Cancellation, addTask and removeSpriteTasks compare it
		 * by identity. A null value makes update skip the handler but still recycle the task.
		 */
		public BasicSprite	Sprite;
		/**
		 * Only tasks with this set are considered by getNextGuarenteedTime, which reports the Time
		 * of the earliest such task.
		 */
		public boolean		GuarenteePrecision;
		
        @Override
        public void resetToNew(){
        	Sprite = null;
        }
	}
	
	/**
	 * Shared pool constructed with 1000. Tasks removed by cancellation, by firing, by duplicate
	 * replacement in addTask, by removeSpriteTasks and by clearTasksStack are all handed back
	 * through recycle.
	 */
	public static final TaskDescPool TaskPool = new TaskDescPool(1000);
	
	/**
	 * Lazily created instance. It stays null until the two-argument getInstance runs, so the
	 * no-argument overload returns null before that.
	 */
	private static TimerEventHandler myTimerTask = null;
	/**
	 * Scheduled tasks in descending Time order. The earliest task is at the back, which is where
	 * the reverse scans in nextTask and getNextGuarenteedTime begin.
	 */
	private TaskDescList taskStack = new TaskDescList(50);
	/**
	 * Tasks parked by pauseTimers. They are out of taskStack while here, so update neither fires
	 * nor ages them until resumeTimers re-sorts them back in.
	 */
	private TaskDescList myFrozenTasks = new TaskDescList(50);
	/**
	 * Scratch list used only inside update. It holds tasks whose sprite cannot run logic during
	 * aging and is cleared before update returns.
	 */
	private TaskDescList myHeldTasks = new TaskDescList(50);
	/**
	 * Passed to the actions that need the manager: animation, drawing removal and Z order.
	 * This is passed to the Actions calls that destroy sprite drawings and run animation
	 * sequences.
	 */
	private GameManager myManager;
	private BasicCanvas myCanvas;
		
	/**
	 * Creates the instance on the first call only. Later calls return the same object and ignore
	 * both arguments, so the manager and canvas passed first are the ones used from then on.
	 */
	public static TimerEventHandler getInstance(GameManager manager, BasicCanvas canvas) {
		if (myTimerTask == null)
			myTimerTask = new TimerEventHandler(manager, canvas);
		return myTimerTask;
	}
	
	/**
	 * Returns null until the two-argument overload has run once.
	 */
	public static TimerEventHandler getInstance() {		
		return myTimerTask;
	}

	private TimerEventHandler(GameManager manager, BasicCanvas canvas) {		
		myManager = manager;
		myCanvas = canvas;
	}

	/**
	 * One scheduler step in three phases: cancellation against the canvas's myTimedTasksToAdd
	 * list, firing of due tasks, then aging of the rest. Example: with tasks at Time 30 and 120
	 * and timeElapsed 50, the 30 task fires and is recycled, and the 120 task is left at 70 for
	 * the next call.
	 */
	@Override
	public void update(long timeElapsed) {
		{
			// Drop queued tasks that match a pending cancellation
			GenericIterator<TimerEventHandler.TaskDesc> iter = BasicCanvas.Canvas.myTimedTasksToAdd.iterator();
			// Each entry in the canvas list removes at most one scheduled task, because the inner
			// loop breaks after the first match.
			while (iter.hasNext()) {
				TaskDesc taskToCancel = iter.next();
				TaskDescLinkIterator toTriggerIter = taskStack.linkIterator();
				while (toTriggerIter.hasNext()){
					TaskDesc toTrigger = toTriggerIter.next();
				
					// Both tests are identity or equality on the same two fields that addTask uses
					// to detect duplicates. An entry cancels only a task for that exact sprite
					// object with the same id.
					if (toTrigger.Sprite == taskToCancel.Sprite && toTrigger.TaskId == taskToCancel.TaskId){
						toTriggerIter.remove();
						TaskPool.recycle(toTrigger);
						// When the walk is left before its end, the list is told through
						// doneIterating. addTask, nextTask and getNextGuarenteedTime take the same
						// step when they stop early.
						if (toTriggerIter.hasNext())
							taskStack.doneIterating(toTriggerIter);
						break;
					}
				}
			}
		}
		// Captured before any handler runs. The aging loop below subtracts this same amount from
		// every surviving task whose sprite may run logic.
		long handledTime = timeElapsed;
		// Each pass takes the earliest due task whose sprite may run logic. Due tasks therefore
		// fire in ascending Time order, and the loop ends when nextTask returns null.
		while(true) {
			// nextTask has already unlinked the task. A handler that reschedules the same id for
			// the same sprite therefore does not meet this instance in the list.
			TaskDesc task = nextTask(timeElapsed);
			if (task == null) 
				break;
			
			//If the task got deleted before this trigger, ignore it
			if (task.Sprite != null) { 
				// Trigger
				switch (task.TaskId) {
					// Every case passes task.Sprite to the handler with the same number. The
					// handlers are declared further down, partly out of numeric order.
					case 0:
						triggerTimer0(task.Sprite);		
						break;
					case 1:
						triggerTimer1(task.Sprite);
						break;
					case 2:
						triggerTimer2(task.Sprite);
						break;
					case 3:
						triggerTimer3(task.Sprite);
						break;
					case 4:
						triggerTimer4(task.Sprite);
						break;
					case 5:
						triggerTimer5(task.Sprite);
						break;
					case 6:
						triggerTimer6(task.Sprite);
						break;
					case 7:
						triggerTimer7(task.Sprite);
						break;
					case 8:
						triggerTimer8(task.Sprite);
						break;
					case 9:
						triggerTimer9(task.Sprite);
						break;
					case 10:
						triggerTimer10(task.Sprite);
						break;
					case 11:
						triggerTimer11(task.Sprite);
						break;
					case 12:
						triggerTimer12(task.Sprite);
						break;
					case 13:
						triggerTimer13(task.Sprite);
						break;
					case 14:
						triggerTimer14(task.Sprite);
						break;
					case 15:
						triggerTimer15(task.Sprite);
						break;
					case 16:
						triggerTimer16(task.Sprite);
						break;
					case 17:
						triggerTimer17(task.Sprite);
						break;
					case 18:
						triggerTimer18(task.Sprite);
						break;
					case 19:
						triggerTimer19(task.Sprite);
						break;
					case 20:
						triggerTimer20(task.Sprite);
						break;
					case 21:
						triggerTimer21(task.Sprite);
						break;
					case 22:
						triggerTimer22(task.Sprite);
						break;
					case 23:
						triggerTimer23(task.Sprite);
						break;
					case 24:
						triggerTimer24(task.Sprite);
						break;
					case 25:
						triggerTimer25(task.Sprite);
						break;
					case 26:
						triggerTimer26(task.Sprite);
						break;
					case 27:
						triggerTimer27(task.Sprite);
						break;
					case 28:
						triggerTimer28(task.Sprite);
						break;
					case 29:
						triggerTimer29(task.Sprite);
						break;
					case 30:
						triggerTimer30(task.Sprite);
						break;
					case 31:
						triggerTimer31(task.Sprite);
						break;
					case 32:
						triggerTimer32(task.Sprite);
						break;
					case 33:
						triggerTimer33(task.Sprite);
						break;
					case 34:
						triggerTimer34(task.Sprite);
						break;
					case 35:
						triggerTimer35(task.Sprite);
						break;
					case 36:
						triggerTimer36(task.Sprite);
						break;
					case 37:
						triggerTimer37(task.Sprite);
						break;
					case 38:
						triggerTimer38(task.Sprite);
						break;
					case 39:
						triggerTimer39(task.Sprite);
						break;
					case 40:
						triggerTimer40(task.Sprite);
						break;
					case 41:
						triggerTimer41(task.Sprite);
						break;
					case 42:
						triggerTimer42(task.Sprite);
						break;
					case 43:
						triggerTimer43(task.Sprite);
						break;
					case 44:
						triggerTimer44(task.Sprite);
						break;
					case 45:
						triggerTimer45(task.Sprite);
						break;
					case 46:
						triggerTimer46(task.Sprite);
						break;
					case 47:
						triggerTimer47(task.Sprite);
						break;
					case 48:
						triggerTimer48(task.Sprite);
						break;
					case 49:
						triggerTimer49(task.Sprite);
						break;
					case 50:
						triggerTimer50(task.Sprite);
						break;
					case 51:
						triggerTimer51(task.Sprite);
						break;
					case 52:
						triggerTimer52(task.Sprite);
						break;
					case 53:
						triggerTimer53(task.Sprite);
						break;
					case 54:
						triggerTimer54(task.Sprite);
						break;
					case 55:
						triggerTimer55(task.Sprite);
						break;
					case 56:
						triggerTimer56(task.Sprite);
						break;
					case 57:
						triggerTimer57(task.Sprite);
						break;
					case 58:
						triggerTimer58(task.Sprite);
						break;
					case 59:
						triggerTimer59(task.Sprite);
						break;
					case 60:
						triggerTimer60(task.Sprite);
						break;
					case 61:
						triggerTimer61(task.Sprite);
						break;
					case 62:
						triggerTimer62(task.Sprite);
						break;
					case 63:
						triggerTimer63(task.Sprite);
						break;
					case 64:
						triggerTimer64(task.Sprite);
						break;
					case 65:
						triggerTimer65(task.Sprite);
						break;
					case 66:
						triggerTimer66(task.Sprite);
						break;
					case 67:
						triggerTimer67(task.Sprite);
						break;
					case 68:
						triggerTimer68(task.Sprite);
						break;
					case 69:
						triggerTimer69(task.Sprite);
						break;
					case 70:
						triggerTimer70(task.Sprite);
						break;
					case 71:
						triggerTimer71(task.Sprite);
						break;
					case 72:
						triggerTimer72(task.Sprite);
						break;
					case 73:
						triggerTimer73(task.Sprite);
						break;
					case 74:
						triggerTimer74(task.Sprite);
						break;
					case 75:
						triggerTimer75(task.Sprite);
						break;
					case 76:
						triggerTimer76(task.Sprite);
						break;
					case 77:
						triggerTimer77(task.Sprite);
						break;
					case 78:
						triggerTimer78(task.Sprite);
						break;
					case 79:
						triggerTimer79(task.Sprite);
						break;
					case 80:
						triggerTimer80(task.Sprite);
						break;
					case 81:
						triggerTimer81(task.Sprite);
						break;
					case 82:
						triggerTimer82(task.Sprite);
						break;
					case 83:
						triggerTimer83(task.Sprite);
						break;
					case 84:
						triggerTimer84(task.Sprite);
						break;
					case 85:
						triggerTimer85(task.Sprite);
						break;
					case 86:
						triggerTimer86(task.Sprite);
						break;
					case 87:
						triggerTimer87(task.Sprite);
						break;
					case 88:
						triggerTimer88(task.Sprite);
						break;
					case 89:
						triggerTimer89(task.Sprite);
						break;
					case 90:
						triggerTimer90(task.Sprite);
						break;
					case 91:
						triggerTimer91(task.Sprite);
						break;
					case 92:
						triggerTimer92(task.Sprite);
						break;
					case 93:
						triggerTimer93(task.Sprite);
						break;
					case 94:
						triggerTimer94(task.Sprite);
						break;
					case 95:
						triggerTimer95(task.Sprite);
						break;
					case 96:
						triggerTimer96(task.Sprite);
						break;
					case 97:
						triggerTimer97(task.Sprite);
						break;
					case 98:
						triggerTimer98(task.Sprite);
						break;
					case 99:
						triggerTimer99(task.Sprite);
						break;
					case 100:
						triggerTimer100(task.Sprite);
						break;
					case 101:
						triggerTimer101(task.Sprite);
						break;
					case 102:
						triggerTimer102(task.Sprite);
						break;
					case 103:
						triggerTimer103(task.Sprite);
						break;
					case 104:
						triggerTimer104(task.Sprite);
						break;
					case 105:
						triggerTimer105(task.Sprite);
						break;
					case 106:
						triggerTimer106(task.Sprite);
						break;
					case 107:
						triggerTimer107(task.Sprite);
						break;
					case 108:
						triggerTimer108(task.Sprite);
						break;
					case 109:
						triggerTimer109(task.Sprite);
						break;
					case 110:
						triggerTimer110(task.Sprite);
						break;
					case 111:
						triggerTimer111(task.Sprite);
						break;
					case 112:
						triggerTimer112(task.Sprite);
						break;
					case 113:
						triggerTimer113(task.Sprite);
						break;
					case 114:
						triggerTimer114(task.Sprite);
						break;
					case 115:
						triggerTimer115(task.Sprite);
						break;
					case 116:
						triggerTimer116(task.Sprite);
						break;
					case 117:
						triggerTimer117(task.Sprite);
						break;
					case 118:
						triggerTimer118(task.Sprite);
						break;
					case 119:
						triggerTimer119(task.Sprite);
						break;
					case 120:
						triggerTimer120(task.Sprite);
						break;
					case 121:
						triggerTimer121(task.Sprite);
						break;
					case 122:
						triggerTimer122(task.Sprite);
						break;
					case 123:
						triggerTimer123(task.Sprite);
						break;
					case 124:
						triggerTimer124(task.Sprite);
						break;
					case 125:
						triggerTimer125(task.Sprite);
						break;
					case 126:
						triggerTimer126(task.Sprite);
						break;
					case 127:
						triggerTimer127(task.Sprite);
						break;
					case 128:
						triggerTimer128(task.Sprite);
						break;
					case 129:
						triggerTimer129(task.Sprite);
						break;
					case 130:
						triggerTimer130(task.Sprite);
						break;
					case 131:
						triggerTimer131(task.Sprite);
						break;
					case 132:
						triggerTimer132(task.Sprite);
						break;
					case 133:
						triggerTimer133(task.Sprite);
						break;
					case 134:
						triggerTimer134(task.Sprite);
						break;
					case 135:
						triggerTimer135(task.Sprite);
						break;
					case 136:
						triggerTimer136(task.Sprite);
						break;
					case 137:
						triggerTimer137(task.Sprite);
						break;
					case 138:
						triggerTimer138(task.Sprite);
						break;
					case 139:
						triggerTimer139(task.Sprite);
						break;
					case 140:
						triggerTimer140(task.Sprite);
						break;
					case 141:
						triggerTimer141(task.Sprite);
						break;
					default: 
						throw new RuntimeException("Invalid timer exception - no such timer" + task.TaskId);
				}
			}
			
			// Runs whether or not a handler ran, so a task whose Sprite was cleared still goes
			// back to the pool.
			TaskPool.recycle(task);
		} // while
		
		// Advance the remaining tasks of sprites whose logic may run
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			// A task whose sprite may run logic loses this frame's elapsed time. Any other task
			// moves to myHeldTasks with its Time unchanged, so its countdown pauses while its
			// sprite is blocked.
			if (GameManager.getInstance().canRunLogic(task.Sprite))
				task.Time -= handledTime;
			else {
				// The task is pushed to the held list before it is removed, so it is never outside
				// both lists.
				myHeldTasks.pushBack(task);
				iter.remove();
			}
		}
		// Tasks that kept their time are put back in order among the aged ones
		GenericIterator<TaskDesc> heldIter = myHeldTasks.iterator();
		while (heldIter.hasNext()) {
			// addTask places each held task by its unchanged Time among the aged tasks, using the
			// same ordering rule as any new task.
			addTask(heldIter.next());
		}
		// Cleared so the next update starts with an empty scratch list. The tasks themselves are
		// back in taskStack.
		myHeldTasks.clear();
	}

	/**
	 * Always false, and setFrozen below ignores its argument, so freezing through IUpdatable never
	 * affects this object. Task freezing goes through pauseTimers and resumeTimers instead.
	 */
	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}

	/**
	 * Acts only when global_intVolatile[45] is exactly 2880. In that case it calls _stop__46 on
	 * each visible member of group 46, and for each visible member of group 146 it registers a
	 * freeze exclusion and calls Actions.freezeAll(true). In every case it then sets NumProp[94]
	 * to 2880 and calls _COLLISION_TIMER_OCCURED__46 when NumProp[87] is 2880.
	 */
	private final void triggerTimer1(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			// Any value other than 2880 skips both group loops, but the NumProp[94] write below
			// still happens.
			if (Variables.global_intVolatile[45] == 2880) {
				{
					BasicSpriteLinkIterator localIter_1 = GameManager.groupsArray[46].linkIterator();
					while (localIter_1.hasNext()) {
						BasicSprite localSprite__1 = localIter_1.next();
						if (GameManager.isVisibleToLogic(localSprite__1)) {
							Variables.groupElementIndex = localSprite__1;
							CustomEventHandler._stop__46(Variables.groupElementIndex); 
						}
					}
					
					{ 
						BasicSpriteLinkIterator localIter = GameManager.groupsArray[146].linkIterator();
						while (localIter.hasNext()){
							BasicSprite localSprite_ = localIter.next();
							if (GameManager.isVisibleToLogic(localSprite_)) {
								Variables.groupElementIndex = localSprite_;
								
								// The exclusion is registered with the manager before freezeAll
								// runs for that member. freezeAll is called once per visible group
								// 146 member, not once overall.
								myManager.excludeFromFreeze(Variables.groupElementIndex);
								
								Actions.freezeAll(true);
							}
						}
					}
				}
			}
			
			Variables.firstSprite.NumProp[94] = 2880;
			{
				// Tested after NumProp[94] has been set, so the called handler runs with
				// NumProp[94] already at 2880.
				if (Variables.firstSprite.NumProp[87] == 2880) {
					CustomEventHandler._COLLISION_TIMER_OCCURED__46(Variables.firstSprite);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Sets the fired sprite's NumProp[79] to 2880 and does nothing else.
	 */
	private final void triggerTimer2(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[79] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Clears NumProp[106] on the fired sprite.
	 */
	private final void triggerTimer3(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[106] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Repeating score tick. For each visible member of group 160 it fills customEventArgs and
	 * calls _add_score__160 with the same values as direct arguments, then reschedules itself for
	 * this sprite.
	 */
	private final void triggerTimer4(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			{
				BasicSpriteLinkIterator localIter_1 = GameManager.groupsArray[160].linkIterator();
				while (localIter_1.hasNext()) {
					BasicSprite localSprite__1 = localIter_1.next();
					if (GameManager.isVisibleToLogic(localSprite__1)) {
						Variables.groupElementIndex = localSprite__1;
						{
							// The map entries duplicate the direct arguments, one key per
							// parameter. x is NumProp[99] minus 14400: for NumProp[99] = 100000 it
							// is 85600. y is the fired sprite's current Y position.
							CustomEventHandler.customEventArgs.put("x", (int) (Variables.firstSprite.NumProp[99] - 14400L));
							CustomEventHandler.customEventArgs.put("y", Indicators.getSpritePositionY(Variables.firstSprite));
							CustomEventHandler.customEventArgs.put("hit", 0L);
							CustomEventHandler.customEventArgs.put("special", Variables.global_intVolatile[49]);
							CustomEventHandler.customEventArgs.put("score", 14400L);
							CustomEventHandler.customEventArgs.put("gold_ball", 0L);
							CustomEventHandler._add_score__160(Variables.groupElementIndex,
							(int) (Variables.firstSprite.NumProp[99] - 14400L),
							Indicators.getSpritePositionY(Variables.firstSprite), 0L, Variables.global_intVolatile[49], 14400L, 0L); 
						}
					}
				}
			}
			// Unconditional, so id 4 repeats with a delay of 1000 until something removes the
			// task, for example removeSpriteTasks, or until update holds it because its sprite
			// cannot run logic.
			Actions.addTimedTask(4, Variables.firstSprite, 1000, false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Switches the animation according to the current animation id and NumProp[1]. Animation 32
	 * with NumProp[1] of 2880 goes to 11, 33 with 5760 goes to 36, 34 with 8640 goes to 37, and 35
	 * with any value of at least 8640 goes to 37. Every other combination leaves the animation
	 * unchanged.
	 */
	private final void triggerTimer5(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 32) {
			if (Variables.firstSprite.NumProp[1] == 2880) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 11); 
			}
		} else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 33) {
			if (Variables.firstSprite.NumProp[1] == 5760) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 36); 
			}
		} else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 34) {
			if (Variables.firstSprite.NumProp[1] == 8640) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 37); 
			}
		} else if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 35) {
		{
			// This is the only range test in the chain. Animation 35 with NumProp[1] = 11520
			// switches to 37, while animation 34 with 11520 does not, because that branch needs
			// exactly 8640.
			if (Variables.firstSprite.NumProp[1] >= 8640) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 37); 
			}
		}
			}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * One half of a loop with triggerTimer7. It sets animation 30 and, while
	 * global_intVolatile[104] is at least 2880, schedules id 7 after
	 * Defines.unPrecise(NumProp[4]).
	 */
	private final void triggerTimer6(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 30); 
		if (Variables.global_intVolatile[104] >= 2880) {
			Actions.addTimedTask(7, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[4]), false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * The other half of the loop. It sets animation 38, then either schedules id 6 again or, once
	 * global_intVolatile[104] has dropped below 2880, returns to animation 30 and schedules
	 * nothing. Either half can end the cycle with the sprite on animation 30.
	 */
	private final void triggerTimer7(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 38); 
		if (Variables.global_intVolatile[104] >= 2880) {
			Actions.addTimedTask(6, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[4]), false); 
		} else {
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 30); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Removes the fired sprite's drawing through the manager.
	 */
	private final void triggerTimer8(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Makes the fired sprite visible and sets its NumProp[0] to 2880.
	 */
	private final void triggerTimer9(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Delegates to _unlight_me__117 for the fired sprite.
	 */
	private final void triggerTimer10(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._unlight_me__117(Variables.firstSprite); 
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Blink loop. While the condition holds it flips the sprite's visibility and reschedules
	 * itself after 30. The first firing where the condition fails leaves the visibility as it is
	 * and schedules nothing, so the sprite can stop either visible or hidden.
	 */
	private final void triggerTimer11(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// The condition: either NumProp[5] and global_intVolatile[181] are both 2880, or
		// global_intVolatile[128] is 2880, and in both cases global_intVolatile[187] must be 0.
		// triggerTimer33 clears [181] and triggerTimer61 sets [187] to -2880.
		if ((((Variables.firstSprite.NumProp[5] == 2880 && Variables.global_intVolatile[181] == 2880)) || (Variables.global_intVolatile[128] == 2880))
				&& Variables.global_intVolatile[187] == 0) {
			Actions.setVisibility(Variables.firstSprite, !Variables.firstSprite.myPhysicalSprite.IsVisible);
			Actions.addTimedTask(11, Variables.firstSprite, 30, false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Hands the running counter in global_intVolatile[84] to this sprite's NumProp[3], then
	 * advances the counter by 2880. Starting from 0, successive firings give 0, 2880, 5760 and so
	 * on. triggerTimer28 reads this counter.
	 */
	private final void triggerTimer12(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[84];
		Variables.global_intVolatile[84] += 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Same scheme as triggerTimer12, using the counter in global_intVolatile[172].
	 */
	private final void triggerTimer13(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[172];
		Variables.global_intVolatile[172] += 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	/**
	 * Destroys the drawings of the visible sprites in the fired sprite's InstProp[57] collection,
	 * then the fired sprite's own drawing.
	 */
	private final void triggerTimer14(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		BasicSprite temp_saved = Variables.groupElementIndex;
		{
		
		{
			SpriteCollection collection = Variables.firstSprite.InstProp[57];
			BasicSpriteLinkIterator localIter_ = collection.getSpriteIterator();
			while (localIter_.hasNext()) {
				Variables.groupElementIndex = localIter_.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
				}
			} 
		}
			Variables.groupElementIndex = temp_saved;
			// The owner is destroyed only after its InstProp[57] collection has been walked.
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		}
		
		Variables.firstSprite = firstSprite_temp;
	}

	/*
	 * Holds the private timer trigger handlers that run per-sprite timed actions:
	 * each one swaps the sprite into the shared first-sprite slot, applies its
	 * effects to grouped sprites, and restores the slot.
	 */
	/**
	 * Trigger - timer 16.
	 */
	private final void triggerTimer16(BasicSprite spriteId)
	{
		// Stops vertical motion on the fired sprite and on the visible sprites of its InstProp[57]
		// collection, and clears NumProp[61]. When NumProp[74] equals global_intVolatile[156] it
		// starts the id 17 poll with a 500 delay.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.setVelocityY(Variables.firstSprite, 0);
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

			Actions.addTimedTask(17, Variables.firstSprite, 500, false);

		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 17.
	 */
	private final void triggerTimer17(BasicSprite spriteId)
	{
		// Polls every 500 until NumProp[75] equals global_intVolatile[157]. On that firing it
		// calls _create_stars__213 for each visible member of group 213 and schedules nothing
		// more, which ends the poll.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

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
		// Calls _destroy_myself__120 for the fired sprite with fade_out 0, given both in
		// customEventArgs and as the argument. triggerTimer47 has the same body.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler.customEventArgs.put("fade_out",	0L);
		CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 19.
	 */
	private final void triggerTimer19(BasicSprite spriteId)
	{
		// Copies the fired sprite's horizontal velocity to the visible sprites of InstProp[142]
		// and InstProp[144], then branches on NumProp[159].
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

				Actions.setVelocityX(hulkSlingshotSprite,
						Indicators.getSpriteVelocityX(Variables.firstSprite) + 0);
			}
		}

		Variables.groupElementIndex = tempGroupElement;
		// Saving right after restoring keeps the same value. Each collection walk in this handler
		// is bracketed by its own save and restore of groupElementIndex.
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
		// When NumProp[159] is exactly 2880: NumProp[160] takes NumProp[149], InstProp[132]
		// members are shown, InstProp[128] members are destroyed, and
		// _create_part_in_position_with_speed__124 runs with part type 8640 (2880 * 3). Any other
		// value clears NumProp[160] and hides the InstProp[140] members.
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
			CustomEventHandler.customEventArgs.put("part_type",	2880L * 3);
			CustomEventHandler._create_part_in_position_with_speed__124(Variables.firstSprite,
					2880L * 3);

		}
		else
		{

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
		// Stores the fired sprite's current X position in NumProp[29].
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Variables.firstSprite.NumProp[29] = Indicators.getSpritePositionX(Variables.firstSprite);

		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 20.
	 */
	private final void triggerTimer20(BasicSprite spriteId)
	{
		// Sets animation sequence 2 on the fired sprite.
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
		// While NumProp[34] equals global_intVolatile[156], it alternates the animation between 9
		// and 43 and refires every 50. triggerTimer22 writes global_intVolatile[157] into
		// NumProp[34] of the sprite it fires for. When that is the same sprite and the two globals
		// differ, this loop stops.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		if (Variables.firstSprite.NumProp[34] == Variables.global_intVolatile[156])
		{

			// Any animation other than 9 switches to 9, so a first pass from an unrelated
			// animation lands on 9 before alternating.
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
		// Requests animation 43 and then 9 on each visible member of group 32, so 9 is the last
		// sequence requested. It then stores global_intVolatile[157] in the fired sprite's
		// NumProp[34].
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

				Actions.setAnimationSequence(myManager, robbySprite, 43);
				Actions.setAnimationSequence(myManager, robbySprite, 9);
			}
		}
		Variables.firstSprite.NumProp[34] = Variables.global_intVolatile[157];
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 24.
	 */
	private final void triggerTimer24(BasicSprite spriteId)
	{
		// For each visible member of group 20, calls _fade_in_and_call_next__20 with id
		// NumProp[35] + 2880. NumProp[35] = 5760 gives 8640.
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
		// Mirror of triggerTimer24. The id passed to _fade_out_and_call_previous__20 is
		// NumProp[35] - 2880, so 5760 gives 2880.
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
		// Writes global_intVolatile[157] into NumProp[1] of every visible member of group 16. The
		// fired sprite itself is not changed.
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
		// Sets global_intVolatile[81] to 2880 when the fired sprite's NumProp[7] is 2880, and
		// otherwise does nothing. The flag is never cleared here.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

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
		// Hides the visible InstProp[38] members, resets NumProp[25], lights the group 118 members
		// once per counted light, and finally schedules id 29 after 395.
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
		Variables.firstSprite.NumProp[25] = 0;
		// The light count is read once, before the loop runs
		int lightCount = Defines.unPrecise(Variables.global_intVolatile[84]);
		// Each pass calls _light_me_by_timer__117 on every visible group 118 member with id
		// NumProp[25] and time_start NumProp[25] * 15 (43200 / 2880), then adds 2880 to
		// NumProp[25]. The third pass, for example, uses id 5760 and time_start 86400.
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

					// y_pos is NumProp[2] of the first sprite in InstProp[53], or 0 when that
					// collection is empty. The lookup is repeated for the direct argument and
					// gives the same value.
					CustomEventHandler.customEventArgs.put("y_pos",	
							(int)(Variables.firstSprite.InstProp[53].retrieveFirstSprite() == null ? 
									0L : Variables.firstSprite.InstProp[53].retrieveFirstSprite().NumProp[2]));
					CustomEventHandler.customEventArgs.put("duration",	172800L);
					CustomEventHandler.customEventArgs.put("id",	(int)Variables.firstSprite.NumProp[25]);
					CustomEventHandler.customEventArgs.put("time_start",	(int)(Variables.firstSprite.NumProp[25] * 43200L / 2880L));
					CustomEventHandler.customEventArgs.put("free_ball_triggered",	0L);

					CustomEventHandler._light_me_by_timer__117(ballMachineCenterLightSprite, 
							(int)(Variables.firstSprite.InstProp[53].retrieveFirstSprite() == null ? 
									0L : Variables.firstSprite.InstProp[53].retrieveFirstSprite().NumProp[2]),
									172800L, (int)Variables.firstSprite.NumProp[25], (int)(Variables.firstSprite.NumProp[25] * 43200L / 2880L), 0L);
				}
			}

			Variables.firstSprite.NumProp[25] = Variables.firstSprite.NumProp[25] + 2880;
		}

		Actions.addTimedTask(29, Variables.firstSprite, 395, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 29.
	 */
	private final void triggerTimer29(BasicSprite spriteId)
	{
		// Calls _wow_lights_finished__146 for the fired sprite. This id is scheduled by
		// triggerTimer28 at the end of its lighting run.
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
		// First step of the sequence 30, 31, 32. It sets velocity (-288000, 0) on the visible
		// InstProp[38] members and schedules id 31 after 600.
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
		// Second step. It moves the InstProp[38] members to Z global_intVolatile[72] and to a
		// fixed point offset by the collection's first sprite, then schedules id 32 after 110.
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
				// The offsets come from NumProp[2] and NumProp[3] of the first sprite of
				// InstProp[38], not from the member being moved, and count as 0 when the
				// collection is empty. With NumProp[2] = 28800, X becomes 1177920 - 28800 =
				// 1149120.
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
		// Last step. It stops the InstProp[38] members and places them at (1149120 - NumProp[2] +
		// 2880, 141120 - NumProp[3] + 2880), using the first sprite's values. With both offsets at
		// 0 that is (1152000, 144000).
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
		// Clears global_intVolatile[85] and copies global_intVolatile[156] into NumProp[39].
		// triggerTimer33 and triggerTimer61 unlight group 118 only while global_intVolatile[85] is
		// 0.
		Variables.global_intVolatile[85] = 0;
		Variables.firstSprite.NumProp[39] = Variables.global_intVolatile[156];
		// _tutorial_flame_ball__213 runs only when global_intVolatile[79] equals
		// global_intVolatile[49] and global_intPersistent[0] is 0.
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
		// Calls _init__46 for the fired sprite with all six arguments at 0, mirrored in
		// customEventArgs under matching names.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		CustomEventHandler.customEventArgs.put("x",	0L);
		CustomEventHandler.customEventArgs.put("y",	0L);
		CustomEventHandler.customEventArgs.put("Vx",	0L);
		CustomEventHandler.customEventArgs.put("Vy",	0L);
		CustomEventHandler.customEventArgs.put("ball_type",	0L);
		CustomEventHandler.customEventArgs.put("double_case",	0L);

		CustomEventHandler._init__46(Variables.firstSprite, 0L, 0L, 0L, 0L, 0L, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 33.
	 */
	private final void triggerTimer33(BasicSprite spriteId)
	{
		// Clears global_intVolatile[181], which makes the first alternative of triggerTimer11's
		// blink condition false. It unlights the group 118 members only while
		// global_intVolatile[85] is 0.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Variables.global_intVolatile[181] = 0;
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
		// Calls _destroy_pegs__47 for the fired sprite.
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
		// Clears global_intVolatile[175] before calling _destroy_pegs__47, so that handler already
		// sees the cleared value.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Variables.global_intVolatile[175] = 0;
		CustomEventHandler._destroy_pegs__47(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Trigger - timer 36.
	 */
	private final void triggerTimer36(BasicSprite spriteId)
	{
		// Removes the fired sprite's drawing.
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
		// Sets animation 48 on the visible members of the fired sprite's InstProp[1] collection,
		// saving and restoring groupElementIndex around the walk. triggerTimer38 has the same
		// body.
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
	 * Trigger - timer 38.
	 */
	private final void triggerTimer38(BasicSprite spriteId)
	{
		// Same body as triggerTimer37: animation 48 on the visible InstProp[1] members.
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
		// Calls _explosion__49 for the fired sprite.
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
		// Gives the sprite vertical velocity -576000 with no vertical acceleration and schedules
		// id 41 after 250.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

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
		// Ends the move started by triggerTimer40. It stops vertical motion, snaps Y back to
		// NumProp[1] and calls _launch_ball_lights__146 on the visible group 146 members. Because
		// of the snap, the final position does not depend on the distance covered during the 250.
		BasicSprite tempValue = Variables.firstSprite;

		Variables.firstSprite = spriteId;

		Actions.setVelocityY(Variables.firstSprite, 0);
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

	/*
	 * Handler for timer events
	 */
	/* Timer Event Handlers */
	private final void triggerTimer42(BasicSprite spriteId){
		// First of three steps: vertical velocity 432000 now, id 43 after 20, then id 44 after 1
		// more.
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, 432000);
		Actions.addTimedTask(43, Variables.firstSprite, 20, false);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Middle step: reverses to vertical velocity -288000 and schedules id 44 after 1.
	 */
	private final void triggerTimer43(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, -288000);
		Actions.addTimedTask(44, Variables.firstSprite, 1, false);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Final step: stops vertical motion and places the sprite at (NumProp[0], NumProp[1]). The end
	 * point is therefore fixed no matter how far the two velocity phases moved it.
	 */
	private final void triggerTimer44(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityY(Variables.firstSprite, 0);
		Actions.setPosition(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[0], (int)(long)Variables.firstSprite.NumProp[1]);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _ball_type_message__203 for the fired sprite with delay 0.
	 */
	private final void triggerTimer45(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("delay", 0L);
		CustomEventHandler._ball_type_message__203(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Sets X velocity to -(NumProp[5] * NumProp[0] / 2880). The product is taken in long, so two
	 * large ints do not overflow before the division. NumProp[5] = 5760 and NumProp[0] = 1440 give
	 * -2880.
	 */
	private final void triggerTimer46(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityX(Variables.firstSprite, (int)(long)((0L - (long)Variables.firstSprite.NumProp[5] * Variables.firstSprite.NumProp[0]/2880L) + 0));
		// Exactly -2880 in NumProp[2] makes the sprite visible. Any other value sets animation 8
		// instead.
		if (Variables.firstSprite.NumProp[2] == -2880){
			Actions.setVisibility(Variables.firstSprite, true);
		} else {
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 8);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _destroy_myself__120 with fade_out 0, the same as triggerTimer18.
	 */
	private final void triggerTimer47(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("fade_out", 0L);
		CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Passes NumProp[4] to NumProp[7] as x, y, alpha and fade_in_duration to
	 * _replace_with_black_box_layout__212, with delay 0. Each value is also placed in
	 * customEventArgs under its parameter name.
	 */
	private final void triggerTimer49(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("x", (int)(long)Variables.firstSprite.NumProp[4]);
		CustomEventHandler.customEventArgs.put("y", (int)(long)Variables.firstSprite.NumProp[5]);
		CustomEventHandler.customEventArgs.put("alpha", (int)(long)Variables.firstSprite.NumProp[6]);
		CustomEventHandler.customEventArgs.put("fade_in_duration", (int)(long)Variables.firstSprite.NumProp[7]);
		CustomEventHandler.customEventArgs.put("delay", 0L);
		CustomEventHandler._replace_with_black_box_layout__212(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[4], (int)(long)Variables.firstSprite.NumProp[5], (int)(long)Variables.firstSprite.NumProp[6], (int)(long)Variables.firstSprite.NumProp[7], 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _on_v__212 for the fired sprite.
	 */
	private final void triggerTimer48(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._on_v__212(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Destroys the drawings of every visible member of group 322. The fired sprite is not used.
	 */
	private final void triggerTimer50(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			BasicSprite tempGroupElement;
			BasicSpriteLinkIterator it;
			it = GameManager.groupsArray[322].linkIterator();
			while (it.hasNext()) {
				tempGroupElement = (BasicSprite)it.next();
				if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
					Variables.groupElementIndex = tempGroupElement;
					Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
				}
			}
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _dialog_level_complete__213 for the fired sprite with delay 0.
	 */
	private final void triggerTimer51(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler.customEventArgs.put("delay", 0L);
		CustomEventHandler._dialog_level_complete__213(Variables.firstSprite, 0L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Creates a canvas-only sprite of type 413 at the screen position and initialises it with
	 * _init_in_lvl_complete_dlg__413.
	 */
	private final void triggerTimer52(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		BasicSprite selectionId_1;
		selectionId_1 = LevelInitData.Instance.createCanvasOnlySprite(413, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		if (true) {
			BasicSprite tempVal_1 = Variables.firstSprite;
			BasicSprite tempVal_2 = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = (BasicSprite) selectionId_1;
			LevelInitData.onNewSprite((BasicSprite) selectionId_1);
			CustomEventHandler.customEventArgs.put("total_sum", (int)(long)Variables.fatherSprite.NumProp[14]);
			CustomEventHandler.customEventArgs.put("max_time", 5760000L);
			CustomEventHandler.customEventArgs.put("time_step", 432000L);
			CustomEventHandler._init_in_lvl_complete_dlg__413(Variables.firstSprite, (int)(long)Variables.fatherSprite.NumProp[14], 5760000L, 432000L);
			Variables.firstSprite = tempVal_1;
			Variables.fatherSprite = tempVal_2;
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Zeroes the X velocity of the visible members of InstProp[32], restoring groupElementIndex
	 * afterwards.
	 */
	private final void triggerTimer53(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			BasicSprite temp;
			temp = Variables.groupElementIndex;
			SpriteCollection tempGroup = Variables.firstSprite.InstProp[32];
			{
				BasicSprite tempGroupElement;
				BasicSpriteLinkIterator it;
				it = tempGroup.getSpriteIterator();
				while (it.hasNext()) {
					tempGroupElement = (BasicSprite)it.next();
					Variables.groupElementIndex = tempGroupElement;
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)){  //	if (IsVisible)
						Actions.setVelocityX(Variables.groupElementIndex, 0);
					}
				}
			}
			Variables.groupElementIndex = temp;
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Stops the fired sprite horizontally, does the same for the visible members of InstProp[6],
	 * and clears global_intVolatile[110].
	 */
	private final void triggerTimer54(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVelocityX(Variables.firstSprite, 0);
		{
			BasicSprite temp;
			temp = Variables.groupElementIndex;
			SpriteCollection tempGroup = Variables.firstSprite.InstProp[6];
			{
				BasicSprite tempGroupElement;
				BasicSpriteLinkIterator it;
				it = tempGroup.getSpriteIterator();
				while (it.hasNext()) {
					tempGroupElement = (BasicSprite)it.next();
					Variables.groupElementIndex = tempGroupElement;
					if (GameManager.isVisibleToLogic(Variables.groupElementIndex)){  //	if (IsVisible)
						Actions.setVelocityX(Variables.groupElementIndex, 0);
					}
				}
			}
			Variables.groupElementIndex = temp;
		}
		Variables.global_intVolatile[110] = 0;
		Variables.firstSprite = tempValue;
	}

	/**
	 * Spawner with a random period. It re-rolls NumProp[0] and NumProp[1] through
	 * genRandomPrecision and schedules itself with a delay drawn from NumProp[3] and NumProp[2].
	 * It then spawns a random number of sprites of types 527 and 528 and lowers the delay bounds.
	 */
	private final void triggerTimer55(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[0] = (int)(((long)Indicators.genRandomPrecision(0, 2880L)) + (Indicators.getRandomSlotRounded(0)));
		Variables.firstSprite.NumProp[1] = (int)(((long)Indicators.genRandomPrecision(0, 2880L)) + (Indicators.getRandomSlotRounded(0)));
		// The next delay is drawn here, before the bound reduction at the end, so a reduction only
		// affects the firing after the next one.
		Actions.addTimedTask(55, Variables.firstSprite, Defines.unPrecise((((long)Indicators.genRandomPrecision(0, Variables.firstSprite.NumProp[3], Variables.firstSprite.NumProp[2])) + (Indicators.getRandomSlotRounded(0)))), false);
		int temp , i;
		i = 0;
		// The spawn count comes from genRandomPrecision(0, 2880, 8640) through Defines.unPrecise
		// and is fixed once, before the loop starts.
		temp = Defines.unPrecise((((long)Indicators.genRandomPrecision(0, 2880L, 8640L)) + (Indicators.getRandomSlotRounded(0))));
		while(i < temp){
			{
				if (Variables.firstSprite.NumProp[1] == 0){
					BasicSprite selectionId_2;
					selectionId_2 = LevelInitData.Instance.createAnimatableSprite(527, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[527], true);
					if (true) {
						BasicSprite tempVal_1 = Variables.firstSprite;
						BasicSprite tempVal_2 = Variables.fatherSprite;
						// The spawner is fatherSprite and the new sprite is firstSprite while it
						// is positioned. The bounds passed are 86400 and the canvas width or
						// height minus 86400.
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = (BasicSprite) selectionId_2;
						LevelInitData.onNewSprite((BasicSprite) selectionId_2);
						Actions.setPosition(Variables.firstSprite, (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))), (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))));
						Variables.firstSprite = tempVal_1;
						Variables.fatherSprite = tempVal_2;
					}
				} else {
					BasicSprite selectionId_2;
					selectionId_2 = LevelInitData.Instance.createAnimatableSprite(528, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[528], true);
					if (true) {
						BasicSprite tempVal_1 = Variables.firstSprite;
						BasicSprite tempVal_2 = Variables.fatherSprite;
						Variables.fatherSprite = Variables.firstSprite;
						Variables.firstSprite = (BasicSprite) selectionId_2;
						LevelInitData.onNewSprite((BasicSprite) selectionId_2);
						Actions.setPosition(Variables.firstSprite, (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))), (int)(((long)Indicators.genRandomPrecision(0, 86400L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 86400L)) + (Indicators.getRandomSlotRounded(0))));
						Variables.firstSprite = tempVal_1;
						Variables.fatherSprite = tempVal_2;
					}
				}
				if (Variables.firstSprite.NumProp[1] == 0){
					Variables.firstSprite.NumProp[1] = 2880;
				} else {
					Variables.firstSprite.NumProp[1] = 0;
				}
			}
			i = i + 1;
		}
		// While NumProp[2] is above 2304000 it drops by 144000 per firing, and NumProp[3] likewise
		// above 864000. Example: 2400000 becomes 2256000 and then stays, because it is no longer
		// above the threshold.
		if (Variables.firstSprite.NumProp[2] > 2304000){
			Variables.firstSprite.NumProp[2] = -144000 + Variables.firstSprite.NumProp[2];
		}
		if (Variables.firstSprite.NumProp[3] > 864000){
			Variables.firstSprite.NumProp[3] = -144000 + Variables.firstSprite.NumProp[3];
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Sets the fired sprite's NumProp[80] to 2880.
	 */
	private final void triggerTimer56(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[80] = 2880;
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _NEW_GAME__42 for the fired sprite.
	 */
	private final void triggerTimer58(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._NEW_GAME__42(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * End-of-shot decision. Depending on global flags it ends the level as won or failed on every
	 * visible group 42 member, or lets play continue through _can_shoot__42 on the fired sprite.
	 */
	private final void triggerTimer59(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if (Variables.global_intVolatile[225] == 0){
			if (Variables.global_intVolatile[173] == 0){
				// With global_intVolatile[173] at 0: [69] at 0 means a win; otherwise [87] at or
				// below 0 means a failure, and a positive [87] continues play.
				if (Variables.global_intVolatile[69] == 0){
					{
						BasicSprite tempGroupElement;
						BasicSpriteLinkIterator it;
						it = GameManager.groupsArray[42].linkIterator();
						while (it.hasNext()) {
							tempGroupElement = (BasicSprite)it.next();
							if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
								Variables.groupElementIndex = tempGroupElement;
								CustomEventHandler._level_win__42(Variables.groupElementIndex);
							}
						}
					}
				} else {
					if (Variables.global_intVolatile[87] <= 0){
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_failed__42(Variables.groupElementIndex);
								}
							}
						}
					} else {
						// Before play continues, _tutorial_last_ball__213 runs when
						// global_intVolatile[88] is above 2880, global_intCloud[190] is 0 and
						// global_intVolatile[87] is exactly 2880.
						if ((Variables.global_intVolatile[88] > 2880 && Variables.global_intCloud[190] == 0) && Variables.global_intVolatile[87] == 2880){
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[213].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._tutorial_last_ball__213(Variables.groupElementIndex);
									}
								}
							}
						}
						CustomEventHandler._can_shoot__42(Variables.firstSprite);
					}
				}
			} else {
				// With [173] non-zero, the level ends once [186] is at most 0, or else once [87]
				// is at most 0. The outcome compares [185] with [174]: at least equal wins and
				// below fails. For example, 8640 against 8640 wins and 5760 against 8640 fails.
				if (Variables.global_intVolatile[186] <= 0){
					if (Variables.global_intVolatile[185] >= Variables.global_intVolatile[174]){
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_win__42(Variables.groupElementIndex);
								}
							}
						}
					} else {
						{
							BasicSprite tempGroupElement;
							BasicSpriteLinkIterator it;
							it = GameManager.groupsArray[42].linkIterator();
							while (it.hasNext()) {
								tempGroupElement = (BasicSprite)it.next();
								if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
									Variables.groupElementIndex = tempGroupElement;
									CustomEventHandler._level_failed__42(Variables.groupElementIndex);
								}
							}
						}
					}
				} else {
					if (Variables.global_intVolatile[87] <= 0){
						if (Variables.global_intVolatile[185] >= Variables.global_intVolatile[174]){
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[42].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._level_win__42(Variables.groupElementIndex);
									}
								}
							}
						} else {
							{
								BasicSprite tempGroupElement;
								BasicSpriteLinkIterator it;
								it = GameManager.groupsArray[42].linkIterator();
								while (it.hasNext()) {
									tempGroupElement = (BasicSprite)it.next();
									if (GameManager.isVisibleToLogic(tempGroupElement)){  //	if (IsVisible)
										Variables.groupElementIndex = tempGroupElement;
										CustomEventHandler._level_failed__42(Variables.groupElementIndex);
									}
								}
							}
						}
					} else {
						CustomEventHandler._can_shoot__42(Variables.firstSprite);
					}
				}
			}
		} else {
			CustomEventHandler._can_shoot__42(Variables.firstSprite);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Shows up to two type 212 layouts centred on the canvas: _touch_to_aim_tut_layout__212 when
	 * global_intVolatile[88] is 2880, and _bonus_lvl_layout__212 whenever global_intVolatile[88]
	 * is a multiple of 14400.
	 */
	private final void triggerTimer15(BasicSprite spriteId){
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if (Variables.global_intVolatile[88] == 2880){
			BasicSprite selectionId_3;
			selectionId_3 = LevelInitData.Instance.createAnimatableSprite(212, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
			if (true) {
				BasicSprite tempVal_1 = Variables.firstSprite;
				BasicSprite tempVal_2 = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = (BasicSprite) selectionId_3;
				LevelInitData.onNewSprite((BasicSprite) selectionId_3);
				// Centring is half the canvas size minus half the new sprite's size. With canvas
				// width 2880000 and sprite width 288000, X is 1440000 - 144000 = 1296000.
				Actions.setPosition(Variables.firstSprite, 
					(int)((2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteWidth(Variables.firstSprite)/5760L)), 
					(int)((2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteHeight(Variables.firstSprite)/5760L))
				);
				CustomEventHandler._touch_to_aim_tut_layout__212(Variables.firstSprite);
				Variables.firstSprite = tempVal_1;
				Variables.fatherSprite = tempVal_2;
			}
		}
		// Tested independently of the first check. A value of 0 is also a multiple of 14400, so
		// the bonus layout is created then too.
		if (Variables.global_intVolatile[88] % 14400 == 0){
			BasicSprite selectionId_3;
			selectionId_3 = LevelInitData.Instance.createAnimatableSprite(212, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[212], true);
			if (true) {
				BasicSprite tempVal_1 = Variables.firstSprite;
				BasicSprite tempVal_2 = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = (BasicSprite) selectionId_3;
				LevelInitData.onNewSprite((BasicSprite) selectionId_3);
				Actions.setPosition(Variables.firstSprite, 
					(int)((2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteWidth(Variables.firstSprite)/5760L)), 
					(int)((2880L * Indicators.getCanvasHeight(BasicCanvas.Canvas)/5760L) - (2880L * Indicators.getSpriteHeight(Variables.firstSprite)/5760L))
				);
				CustomEventHandler._bonus_lvl_layout__212(Variables.firstSprite);
				Variables.firstSprite = tempVal_1;
				Variables.fatherSprite = tempVal_2;
			}
		}
		Variables.firstSprite = tempValue;
	}

    private final void triggerTimer60(BasicSprite triggerSprite)
    {
        // Level-failed sequence. It clears global_intVolatile[205], notifies groups 498, 379, 224
        // (with level_failed 2880) and 213, reports a page view, then freezes the game while
        // excluding each visible group 5 member.
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        // Cleared first, which stops later triggerTimer57 firings from adding to
        // global_intVolatile[262]; the report below reads that value as PlayTime.
        Variables.global_intVolatile[205] = 0;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[498].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._force_destory_event__498(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[379].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._level_failed__379(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[224].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("level_failed",2880L);
                    CustomEventHandler._return_user_unused_balls__224(Variables.groupElementIndex, 2880L);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._dialog_level_failed__213(Variables.groupElementIndex);
                }
            }

        }

        // The path is built in the fixed order shown, each literal label followed by the value
        // appended through appendPrecised.
        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level")
                .appendPrecised(Variables.global_intVolatile[88]).append("/Failed/Coins")
                .appendPrecised(Variables.global_intCloud[127]).append("/Bucks")
                .appendPrecised(Variables.global_intCloud[5]).append("/PlayTime")
                .appendPrecised(Variables.global_intVolatile[262]).append("/GameMode")
                .appendPrecised(Variables.global_intVolatile[116]).append("/ExtraBalls")
                .appendPrecised(Variables.global_intVolatile[196]).append("/Flame")
                .appendPrecised(Variables.global_intVolatile[194]).append("/Split")
                .appendPrecised(Variables.global_intVolatile[195]).append("/Shredder")
                .appendPrecised(Variables.global_intVolatile[193]).append("/Explosion")
                .appendPrecised(Variables.global_intVolatile[296]).append("/Fullscore")
                .appendPrecised(Variables.global_intVolatile[297]).append("/Price")
                .appendPrecised(Variables.global_intCloud[172]).append("/Sale")
                .appendPrecised(Variables.global_intCloud[185]).append("/IsConnected")
                .appendPrecised(Variables.global_intCloud[201]).append("/LevelReached")
                .appendPrecised(Variables.global_intCloud[62]).append("/IsPaying")
                .appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful")
                .appendPrecised(Variables.global_intCloud[203]).append("/Launches")
                .appendPrecised(Variables.global_intCloud[204]).append("/Sessions")
                .appendPrecised(Variables.global_intCloud[205]));

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[5].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;

                    // As in triggerTimer1, the exclusion is registered before freezeAll(true),
                    // once for each visible group 5 member.
                    myManager.excludeFromFreeze(Variables.groupElementIndex);
                    Actions.freezeAll(true);
                }
            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer61(BasicSprite triggerSprite)
    {
        // Sets global_intVolatile[187] to -2880, which makes triggerTimer11's blink condition
        // false. It lights group 119 with y_pos 0, and unlights group 118 only while
        // global_intVolatile[85] is 0.
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Variables.global_intVolatile[187] = -2880;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[119].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("y_pos",0L);
                    CustomEventHandler._light_me__117(Variables.groupElementIndex, 0L);
                }
            }

        }

        if( Variables.global_intVolatile[85]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[118].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._unlight_me__117(Variables.groupElementIndex);
                    }
                }

            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    private final void triggerTimer62(BasicSprite triggerSprite)
    {
        // Level-complete sequence. It clears global_intVolatile[190] and [205], records the level,
        // reports the win to group 379, returns unused balls, scores, adds the level score to
        // global_intCloud[129], shows the stars dialog, reports a page view and sets one-shot
        // milestone flags.
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Variables.global_intVolatile[190] = 0;
        Variables.global_intVolatile[205] = 0;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[541].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("level",Variables.global_intVolatile[88]);
                    CustomEventHandler._set_level_complete_and_check_if_was_skipped_level__541(Variables.groupElementIndex, Variables.global_intVolatile[88]);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[379].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._level_win__379(Variables.groupElementIndex);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[224].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler.customEventArgs.put("level_failed",0L);
                    CustomEventHandler._return_user_unused_balls__224(Variables.groupElementIndex, 0L);
                }
            }

        }

        // The bonus _add_score__160 call, with special 14400 * 1000 = 14400000, runs only when
        // global_intVolatile[186] is at most 0 and global_intVolatile[116] is 0.
        if( Variables.global_intVolatile[186]  <=  0   &&  Variables.global_intVolatile[116]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler.customEventArgs.put("x",0L);
                        CustomEventHandler.customEventArgs.put("y",0L);
                        CustomEventHandler.customEventArgs.put("hit",0L);
                        CustomEventHandler.customEventArgs.put("special",14400L*1000);
                        CustomEventHandler.customEventArgs.put("score",0L);
                        CustomEventHandler.customEventArgs.put("gold_ball",0L);
                        CustomEventHandler._add_score__160(Variables.groupElementIndex, 0L, 0L, 0L, 14400L*1000, 0L, 0L);
                    }
                }

            }

        }

        {
            // The total is calculated after the optional bonus, so the bonus is included. The
            // value of global_intVolatile[116] then picks the VOYAGE update for 0, the SWEEP
            // update for 2880, and neither for any other value.
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._calculate_total_score__160(Variables.groupElementIndex);
                }
            }

        }

        if( Variables.global_intVolatile[116]  ==  0 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._update_total_game_score_for_VOYAGE__160(Variables.groupElementIndex);
                    }
                }

            }

        }
        else if( Variables.global_intVolatile[116]  ==  2880 ) {
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[160].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._update_total_game_score_for_SWEEP__160(Variables.groupElementIndex);
                    }
                }

            }

        }

        // Computed in long so the scaled sum cannot overflow before the cap check
        if( 2880L*Variables.global_intCloud[129]/28800L+2880L*Variables.global_intVolatile[127]/28800L  <  214560000L ) {
            // Below the cap the level score global_intVolatile[127] is added to the stored total.
            // Otherwise the total becomes 2145600000. Both terms are scaled by 2880/28800 before
            // the comparison; for example, 2000000000 and 200000000 give 220000000, which is not
            // below 214560000, so the cap is written.
            Variables.global_intCloud[129]  =  Variables.global_intVolatile[127]+Variables.global_intCloud[129];
        }

        else {
            Variables.global_intCloud[129]  =  2145600000;
        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    CustomEventHandler._dialog_stars__213(Variables.groupElementIndex);
                }
            }

        }

        Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level")
                .appendPrecised(Variables.global_intVolatile[88]).append("/Completed/Coins")
                .appendPrecised(Variables.global_intCloud[127]).append("/Bucks")
                .appendPrecised(Variables.global_intCloud[5]).append("/PlayTime")
                .appendPrecised(Variables.global_intVolatile[262]).append("/GameMode")
                .appendPrecised(Variables.global_intVolatile[116]).append("/PegsHit")
                .appendPrecised(Variables.global_intVolatile[120]).append("/FarShots")
                .appendPrecised(Variables.global_intVolatile[121]).append("/FarShotsScore")
                .appendPrecised(Variables.global_intVolatile[122]).append("/BonusPoints")
                .appendPrecised(Variables.global_intVolatile[125]).append("/FlamePoints")
                .appendPrecised(Variables.global_intVolatile[123]).append("/ShotLeft")
                .appendPrecised(Variables.global_intVolatile[87]).append("/LevelScore")
                .appendPrecised(Variables.global_intVolatile[127]).append("/ExtraBalls")
                .appendPrecised(Variables.global_intVolatile[196]).append("/Flame")
                .appendPrecised(Variables.global_intVolatile[194]).append("/Split")
                .appendPrecised(Variables.global_intVolatile[195]).append("/Shredder")
                .appendPrecised(Variables.global_intVolatile[193]).append("/Explosion")
                .appendPrecised(Variables.global_intVolatile[296]).append("/Fullscore")
                .appendPrecised(Variables.global_intVolatile[297]).append("/Price")
                .appendPrecised(Variables.global_intCloud[172]).append("/Sale")
                .appendPrecised(Variables.global_intCloud[185]).append("/IsConnected")
                .appendPrecised(Variables.global_intCloud[201]).append("/LevelReached")
                .appendPrecised(Variables.global_intCloud[62]).append("/IsPaying")
                .appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful")
                .appendPrecised(Variables.global_intCloud[203]).append("/Launches")
                .appendPrecised(Variables.global_intCloud[204]).append("/Sessions")
                .appendPrecised(Variables.global_intCloud[205]));
        // The flags global_intCloud[162], [163], [164], [188] and [189] are set to 2880 the first
        // time global_intVolatile[88] equals 8640, 20160, 28800, 43200 or 57600 respectively. The
        // == 0 test makes each one fire only once.
        if( Variables.global_intVolatile[88]  ==  8640   &&  Variables.global_intCloud[162]  ==  0 ) {
            Variables.global_intCloud[162]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  20160   &&  Variables.global_intCloud[163]  ==  0 ) {
            Variables.global_intCloud[163]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  28800   &&  Variables.global_intCloud[164]  ==  0 ) {
            Variables.global_intCloud[164]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  43200   &&  Variables.global_intCloud[188]  ==  0 ) {
            Variables.global_intCloud[188]  =  2880;
        }

        if( Variables.global_intVolatile[88]  ==  57600   &&  Variables.global_intCloud[189]  ==  0 ) {
            Variables.global_intCloud[189]  =  2880;
        }

        // Only with global_intVolatile[116] at 0 and [88] at 28800 is global_intCloud[132] set,
        // once, together with _dialog_sweep_unlocked_msg__213.
        if( Variables.global_intVolatile[116]  ==  0   &&  Variables.global_intVolatile[88]  ==  28800   &&  Variables.global_intCloud[132]  ==  0 ) {
            Variables.global_intCloud[132]  =  2880;
            {
                BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
                while (collectionIterator_0.hasNext()) {
                    BasicSprite elem = collectionIterator_0.next();
                    if( GameManager.isVisibleToLogic(elem) ) {
                        Variables.groupElementIndex = elem;
                        CustomEventHandler._dialog_sweep_unlocked_msg__213(Variables.groupElementIndex);
                    }
                }

            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

    /**
     * Ticks every 1000. It adds 2880 to global_intVolatile[262] while global_intVolatile[205] is
     * 2880 and reschedules itself unconditionally, so the tick keeps running after triggerTimer60
     * or triggerTimer62 clears the flag.
     */
    private final void triggerTimer57(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        if( Variables.global_intVolatile[205]  ==  2880 ) {
            Variables.global_intVolatile[262]  =  Variables.global_intVolatile[262]+2880;
        }
        Actions.addTimedTask(57, Variables.firstSprite, 1000, false);
        Variables.firstSprite = prevFirstSprite;
    }

    /**
     * One-shot. When NumProp[23] is 2880 it is cleared and _stop_items_transition__282 runs; a
     * repeat firing finds 0 and does nothing.
     */
    private final void triggerTimer63(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        if( 	Variables.firstSprite.NumProp[23]  ==  2880 ) {
            Variables.firstSprite.NumProp[23]  =  0;
            CustomEventHandler._stop_items_transition__282(Variables.firstSprite);
        }
        Variables.firstSprite = prevFirstSprite;
    }

    /**
     * Purchase result. It clears global_intVolatile[233], destroys the visible members of groups
     * 336, 338 and 339, acts on NumProp[35], and always finishes with _purchase_analytics__282.
     */
    private final void triggerTimer64(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Variables.global_intVolatile[233] = 0;
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[336].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[338].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[339].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        // Nothing more happens when NumProp[35] equals global_intVolatile[146]. Matches with [143]
        // and [144] are tested by two separate ifs, so both can run if those globals are equal.
        if( 	Variables.firstSprite.NumProp[35] != 	Variables.global_intVolatile[146] ) {
            if( 	Variables.firstSprite.NumProp[35] == 	Variables.global_intVolatile[143] ) {
                {
                    BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[213].linkIterator();
                    while (collectionIterator_0.hasNext()) {
                        BasicSprite elem = collectionIterator_0.next();
                        if( GameManager.isVisibleToLogic(elem) ) {
                            Variables.groupElementIndex = elem;
                            CustomEventHandler.customEventArgs.put("id",(int)	Variables.firstSprite.NumProp[21]);
                            CustomEventHandler.customEventArgs.put("cat",(int)	Variables.firstSprite.NumProp[7]);
                            CustomEventHandler.customEventArgs.put("quantity",(int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                            CustomEventHandler.customEventArgs.put("surprise_flame",0L);
                            CustomEventHandler.customEventArgs.put("surprise_shredder",0L);
                            CustomEventHandler.customEventArgs.put("surprise_multi",0L);
                            CustomEventHandler.customEventArgs.put("surprise_case",0L);
                            CustomEventHandler._dialog_congratulation__213(Variables.groupElementIndex, (int)	Variables.firstSprite.NumProp[21], (int)	Variables.firstSprite.NumProp[7], (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]), 0L, 0L, 0L, 0L);
                        }
                    }

                }

                // A positive NumProp[36] is added to global_intCloud[5], and the total goes to the
                // InstProp[17] members. Zero or negative adds the absolute value to
                // global_intCloud[127], deposits it through group 108, and sends the total to
                // InstProp[15]. Example: -14400 adds 14400.
                if( 	Variables.firstSprite.NumProp[36]  >  0 ) {
                    Variables.global_intCloud[5]  =  (int)	Variables.firstSprite.NumProp[36]+Variables.global_intCloud[5];

                    {
                        BasicSprite saveGEI = Variables.groupElementIndex;
                        SpriteCollection savedCollectionIndex = 	Variables.firstSprite.InstProp[17];
                        BasicSpriteLinkIterator collectionIterator_0 = savedCollectionIndex.getSpriteIterator();
                        while (collectionIterator_0.hasNext()) {
                            Variables.groupElementIndex = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
                                CustomEventHandler.customEventArgs.put("n",Variables.global_intCloud[5]);
                                CustomEventHandler._set__292(Variables.groupElementIndex, Variables.global_intCloud[5]);
                            }
                         
                        }

                        Variables.groupElementIndex = saveGEI;
                    }

                }

                else {
                    Variables.global_intCloud[127]  =  (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36])+Variables.global_intCloud[127];
                    {
                        BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[108].linkIterator();
                        while (collectionIterator_0.hasNext()) {
                            BasicSprite elem = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(elem) ) {
                                Variables.groupElementIndex = elem;
                                CustomEventHandler.customEventArgs.put("coins",(int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                                CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int)	SuperMath.abs((long)	Variables.firstSprite.NumProp[36]));
                            }
                        }

                    }

                    {
                        BasicSprite saveGEI = Variables.groupElementIndex;
                        SpriteCollection savedCollectionIndex = 	Variables.firstSprite.InstProp[15];
                        BasicSpriteLinkIterator collectionIterator_0 = savedCollectionIndex.getSpriteIterator();
                        while (collectionIterator_0.hasNext()) {
                            Variables.groupElementIndex = collectionIterator_0.next();
                            if( GameManager.isVisibleToLogic(Variables.groupElementIndex) ) {
                                CustomEventHandler.customEventArgs.put("n",Variables.global_intCloud[127]);
                                CustomEventHandler._set__292(Variables.groupElementIndex, Variables.global_intCloud[127]);
                            }
                         
                        }

                        Variables.groupElementIndex = saveGEI;
                    }

                }

            }

            if( 	Variables.firstSprite.NumProp[35] == 	Variables.global_intVolatile[144] ) {
                // Creates a canvas-only sprite 338 and an animatable sprite 336. For the 336
                // sprite, with the firer as fatherSprite, NumProp[0] is set from its own
                // NumProp[4], and change event 30 is raised only when the value differs.
                BasicSprite newSprite =LevelInitData.Instance. createCanvasOnlySprite(338, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
                LevelInitData.onNewSprite(newSprite);

                newSprite =LevelInitData.Instance. createAnimatableSprite(336, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[336], true);
                BasicSprite saveSPS = Variables.firstSprite;
                BasicSprite saveSpriteToAdd = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = newSprite;
                LevelInitData.onNewSprite(newSprite);
                {
                    BasicSprite changedSprite = Variables.firstSprite;
                    int oldPropValue = Variables.firstSprite.NumProp[0];
                    int newPropValue = (int)	Variables.firstSprite.NumProp[4];
                    Variables.firstSprite.NumProp[0] = newPropValue;
                    if (oldPropValue != newPropValue)
                        BasicCanvas.Canvas.variableChangedEvent(30, changedSprite);
                }

                Variables.firstSprite = saveSPS;
                Variables.fatherSprite = saveSpriteToAdd;
            }

        }

        CustomEventHandler._purchase_analytics__282(Variables.firstSprite);
        Variables.firstSprite = prevFirstSprite;
    }

    /**
     * Destroys its own drawing and the drawings of the visible group 338 members.
     */
    private final void triggerTimer65(BasicSprite triggerSprite)
    {
        BasicSprite prevFirstSprite = Variables.firstSprite;
        Variables.firstSprite = triggerSprite;

        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        {
            BasicSpriteLinkIterator collectionIterator_0 = GameManager.groupsArray[338].linkIterator();
            while (collectionIterator_0.hasNext()) {
                BasicSprite elem = collectionIterator_0.next();
                if( GameManager.isVisibleToLogic(elem) ) {
                    Variables.groupElementIndex = elem;
                    Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
                }
            }

        }

        Variables.firstSprite = prevFirstSprite;
    }

	/**
	 * Passes the fired sprite to a group 26 handler in CustomEventHandler and does nothing else.
	 */
	private final void triggerTimer67(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._arkadium_logo_end__26(Variables.firstSprite);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Clears global_intVolatile[191], which the 69 to 74 chain requires to be 0. It toggles
	 * global_intVolatile[200] between 0 and 2880; on the step from 0 it shows banner 18 with the
	 * text ModeSelection when global_intCloud[166] is 0. Any other value of [200] is left
	 * unchanged.
	 */
	private final void triggerTimer68(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.global_intVolatile[191] = 0;
		if(Variables.global_intVolatile[200] == 0) {
			Variables.global_intVolatile[200] = 2880;
			if(Variables.global_intCloud[166] == 0) {
				Actions.showBanner(18, MemorySupport.Strings.get().append("ModeSelection"));
			}
		}
		else if(Variables.global_intVolatile[200] == 2880) {
			Variables.global_intVolatile[200] = 0;
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Calls _init_ball_animation__26 only when global_intVolatile[200] and the sprite's NumProp[3]
	 * are both 0. triggerTimer74 schedules this id 2500 after the chain ends.
	 */
	private final void triggerTimer66(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[200] == 0 && Variables.firstSprite.NumProp[3] == 0) {
			CustomEventHandler._init_ball_animation__26(Variables.firstSprite);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Start of the chain 69, 70, 71, 72, 73, 74, 66. Each step acts only while
	 * global_intVolatile[191] is 0, and a non-zero value stops the chain because nothing further
	 * is scheduled. This step uses vector (3168000, 984960), collisions on group 18, and id 70
	 * after 95.
	 */
	private final void triggerTimer69(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					// The velocity comes from SuperMath.getVectorX and getVectorY with the same
					// two constants, and the Y component is negated.
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(3168000L, 984960L), -(int)SuperMath.getVectorY(3168000L, 984960L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[18].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			Actions.addTimedTask(70, Variables.firstSprite, 95, true);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Same shape: vector (2880000, 861120), collisions on group 21, next step 71 after 70.
	 */
	private final void triggerTimer70(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 861120L), -(int)SuperMath.getVectorY(2880000L, 861120L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[21].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			Actions.addTimedTask(71, Variables.firstSprite, 70, true);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Same shape: vector (2880000, 17280), no collision group, next step 72 after 106.
	 */
	private final void triggerTimer71(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 17280L), -(int)SuperMath.getVectorY(2880000L, 17280L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			Actions.addTimedTask(72, Variables.firstSprite, 106, true);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Same shape: vector (2880000, 115200), collisions on group 22, next step 73 after 155.
	 */
	private final void triggerTimer72(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 115200L), -(int)SuperMath.getVectorY(2880000L, 115200L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[22].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			Actions.addTimedTask(73, Variables.firstSprite, 155, true);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Same shape: vector (2880000, 420480), no collision group, next step 74 after 65.
	 */
	private final void triggerTimer73(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 420480L), -(int)SuperMath.getVectorY(2880000L, 420480L));
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			Actions.addTimedTask(74, Variables.firstSprite, 65, true);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Last step: vector (2880000, 149760), plus Y acceleration 8640000 on the members, collisions
	 * on group 21, then id 66 after 2500.
	 */
	private final void triggerTimer74(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[191] == 0) {
			BasicSprite tempSavedIterator = Variables.groupElementIndex;
			SpriteCollection firstSpriteCustomGrouping = Variables.firstSprite.InstProp[2];
			BasicSpriteLinkIterator firstSpriteCustomGroupingIterator = firstSpriteCustomGrouping.getSpriteIterator();
			while(firstSpriteCustomGroupingIterator.hasNext())
			{
				Variables.groupElementIndex = firstSpriteCustomGroupingIterator.next();
				if(GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.setVelocity(Variables.groupElementIndex, (int)SuperMath.getVectorX(2880000L, 149760L), -(int)SuperMath.getVectorY(2880000L, 149760L));
					Actions.setAccelerationY(Variables.groupElementIndex, 8640000);
				}
			}
			Variables.groupElementIndex = tempSavedIterator;
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[21].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._simulate_collision__19(Variables.groupElementIndex);
				}
			}
			Actions.addTimedTask(66, Variables.firstSprite, 2500, false);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Spawns a type 567 sprite at the fired sprite's centre point (position plus half its width
	 * and height) and at its Z. It then schedules id 76 for the fired sprite after 240.
	 */
	private final void triggerTimer75(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(567, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[567], true);
		// the new sprite becomes the current sprite, its creator the father, until both are restored
		BasicSprite savedFirstSprite = Variables.firstSprite;
		BasicSprite savedFatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) + 2880L * Indicators.getSpriteWidth(Variables.fatherSprite) / 5760L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 2880L * Indicators.getSpriteHeight(Variables.fatherSprite) / 5760L));
		Actions.setPositionZ(myManager, Variables.firstSprite, Indicators.getSpritePositionZ(Variables.fatherSprite), false);
		Variables.firstSprite = savedFirstSprite;
		Variables.fatherSprite = savedFatherSprite;
		// By now firstSprite has been restored to the fired sprite, so id 76 targets the fired
		// sprite and not the new one.
		Actions.addTimedTask(76, Variables.firstSprite, 240, false);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Makes the fired sprite visible.
	 */
	private final void triggerTimer76(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Destroys itself through _destroy_myself__120: fade_out is 0 when NumProp[1] is 0, and
	 * NumProp[3] otherwise.
	 */
	private final void triggerTimer77(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.firstSprite.NumProp[1] == 0) {
			CustomEventHandler.customEventArgs.put("fade_out", 0L);
			CustomEventHandler._destroy_myself__120(Variables.firstSprite, 0L);
		}
		else {
			CustomEventHandler.customEventArgs.put("fade_out", (int)(long)Variables.firstSprite.NumProp[3]);
			CustomEventHandler._destroy_myself__120(Variables.firstSprite, (int)(long)Variables.firstSprite.NumProp[3]);
		}
		Variables.firstSprite = tempValue;
	}

	/**
	 * Re-applies the sprite's current tint colour, passing 0 and 1440000 as the other values.
	 * triggerTimer123 does the same with 2880000.
	 */
	private final void triggerTimer78(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 1440000L);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Removes the fired sprite's drawing.
	 */
	private final void triggerTimer79(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * When global_intVolatile[205] is 2880, [307] and [309] equal [157], and [318] is 0, it opens
	 * _dialog_in_main_menu__213 if [207] and [104] are both 0; otherwise it calls
	 * freezeAll(false). If Actions.isSound(10, 1, true) returns false, group 379 gets
	 * _background_music__379. The sprite then destroys itself.
	 */
	private final void triggerTimer80(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if(Variables.global_intVolatile[205] == 2880 && Variables.global_intVolatile[307] == Variables.global_intVolatile[157] && Variables.global_intVolatile[309] == Variables.global_intVolatile[157] && Variables.global_intVolatile[318] == 0) {
			if((Variables.global_intVolatile[207] == 0 && Variables.global_intVolatile[104] == 0)) {
				BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[213].linkIterator();
				while(groupIterator.hasNext())
				{
					BasicSprite groupSprite = groupIterator.next();
					if(GameManager.isVisibleToLogic(groupSprite)) {
						Variables.groupElementIndex = groupSprite;
						CustomEventHandler._dialog_in_main_menu__213(Variables.groupElementIndex);
					}
				}
			}
		}
		else {
			Actions.freezeAll(false);
		}
		if(!Actions.isSound(10, 1, true)) {
			BasicSpriteLinkIterator groupIterator = GameManager.groupsArray[379].linkIterator();
			while(groupIterator.hasNext())
			{
				BasicSprite groupSprite = groupIterator.next();
				if(GameManager.isVisibleToLogic(groupSprite)) {
					Variables.groupElementIndex = groupSprite;
					CustomEventHandler._background_music__379(Variables.groupElementIndex);
				}
			}
		}
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Reschedules itself with a delay from genRandomPrecision(0, 23040000, 28800000) through
	 * Defines.unPrecise, then runs animation 87 once. The delay is drawn before the animation
	 * call.
	 */
	private final void triggerTimer81(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.addTimedTask(81, Variables.firstSprite, Defines.unPrecise((long)Indicators.genRandomPrecision(0, 23040000L, 28800000L) + Indicators.getRandomSlotRounded(0)), false);
		Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 87, true);
		Variables.firstSprite = tempValue;
	}

	/**
	 * Follows triggerTimer55 with fixed delay bounds 1440000 and 3456000 and a spawn count from
	 * 8640 and 11520. It also adds a side choice taken from NumProp[0].
	 */
	private final void triggerTimer83(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[0] = (int)((long)Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0));
		Variables.firstSprite.NumProp[1] = (int)((long)Indicators.genRandomPrecision(0, 2880L) + Indicators.getRandomSlotRounded(0));
		Actions.addTimedTask(83, Variables.firstSprite, Defines.unPrecise((long)Indicators.genRandomPrecision(0, 1440000L, 3456000L) + Indicators.getRandomSlotRounded(0)), false);
		int loopCount30 = Defines.unPrecise((long)Indicators.genRandomPrecision(0, 8640L, 11520L) + Indicators.getRandomSlotRounded(0));
		for(int i = 0; i < loopCount30; i++) {
			if(Variables.firstSprite.NumProp[1] == 0) {
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(527, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[527], true);
				BasicSprite savedFirstSprite = Variables.firstSprite;
				BasicSprite savedFatherSprite = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				LevelInitData.onNewSprite(newSprite);
				// fatherSprite is the spawner at this point, so this tests the spawner's
				// NumProp[0]. A value of 0 passes X bounds 144000 and 864000; any other value
				// passes canvas width minus 864000 and canvas width minus 144000.
				if(Variables.fatherSprite.NumProp[0] == 0) {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, 144000L, 864000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				else {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 864000L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				Variables.firstSprite = savedFirstSprite;
				Variables.fatherSprite = savedFatherSprite;
			}
			else {
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(528, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[528], true);
				BasicSprite savedFirstSprite = Variables.firstSprite;
				BasicSprite savedFatherSprite = Variables.fatherSprite;
				Variables.fatherSprite = Variables.firstSprite;
				Variables.firstSprite = newSprite;
				LevelInitData.onNewSprite(newSprite);
				if(Variables.fatherSprite.NumProp[0] == 0) {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, 144000L, 864000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				else {
					Actions.setPosition(Variables.firstSprite, (int)((long)Indicators.genRandomPrecision(0, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 864000L, Indicators.getCanvasWidth(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)), (int)((long)Indicators.genRandomPrecision(0, 144000L, Indicators.getCanvasHeight(BasicCanvas.Canvas) - 144000L) + Indicators.getRandomSlotRounded(0)));
				}
				Variables.firstSprite = savedFirstSprite;
				Variables.fatherSprite = savedFatherSprite;
			}
			// Both NumProp[0] and NumProp[1] toggle between 0 and 2880 after each spawn, so side
			// and type alternate together.
			if(Variables.firstSprite.NumProp[0] == 0) {
				Variables.firstSprite.NumProp[0] = 2880;
			}
			else {
				Variables.firstSprite.NumProp[0] = 0;
			}
			if(Variables.firstSprite.NumProp[1] == 0) {
				Variables.firstSprite.NumProp[1] = 2880;
			}
			else {
				Variables.firstSprite.NumProp[1] = 0;
			}
		}
		Variables.firstSprite = tempValue;
	}

    /**
     * Follows triggerTimer55's steps with hex constants: 0xB40 is 2880, 0x21C0 and 0x2D00 are 8640
     * and 11520, and 0x15180 is 86400. The delay bounds drop by 0x23280 (144000) while above
     * 0x1A5E00 (1728000) and 0x8CA00 (576000).
     */
    private final void triggerTimer82(BasicSprite instance) {
        BasicSprite auxInstance;

        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        Variables.firstSprite.NumProp[0] = (int)(0L + Indicators.genRandomPrecision(0x0,0xB40L) + Indicators.getRandomSlotRounded(0x0));
        Variables.firstSprite.NumProp[1] = (int)(0L + Indicators.genRandomPrecision(0x0,0xB40L) + Indicators.getRandomSlotRounded(0x0));
        Actions.addTimedTask(82, Variables.firstSprite, Defines.unPrecise((0L + Indicators.genRandomPrecision(0,Variables.firstSprite.NumProp[3],Variables.firstSprite.NumProp[2]) + Indicators.getRandomSlotRounded(0x0))), false);
        // The number of sprites to spawn is drawn once, before the loop.
        int spawnCount = Defines.unPrecise(0L + Indicators.genRandomPrecision(0, 0x21C0L,0x2D00L) + Indicators.getRandomSlotRounded(0x0));
        for(int auxint1 = 0; auxint1 < spawnCount; auxint1 += 1)
        {
            if(Variables.firstSprite.NumProp[1] == 0x0)
            {
                BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(527,
                    Indicators.getScreenPositionX(),
                    Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE,
                    false,
                    ResourceManager.mySpriteToDefaultAnimationMapping[527],
                    true);

                BasicSprite previousSprite = Variables.firstSprite;
                BasicSprite previousFather = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = latestSprite;
                LevelInitData.onNewSprite(Variables.firstSprite);

                //Place the new sprite at a random position.
                Actions.setPosition(Variables.firstSprite,
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasWidth(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)),
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasHeight(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)));

                //Restore object pointers.
                Variables.firstSprite = previousSprite;
                Variables.fatherSprite = previousFather;


            }
            else
            {
                BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(528,
                    Indicators.getScreenPositionX(),
                    Indicators.getScreenPositionY(),
                    Integer.MAX_VALUE,
                    false,
                    ResourceManager.mySpriteToDefaultAnimationMapping[528],
                    true);

                BasicSprite previousSprite = Variables.firstSprite;
                BasicSprite previousFather = Variables.fatherSprite;
                Variables.fatherSprite = Variables.firstSprite;
                Variables.firstSprite = latestSprite;
                LevelInitData.onNewSprite(Variables.firstSprite);

                //Place the new sprite at a random position.
                Actions.setPosition(Variables.firstSprite,
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasWidth(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)),
                    (int)(0L + Indicators.genRandomPrecision(0x0,0x15180L,Indicators.getCanvasHeight(BasicCanvas.Canvas)- 0x15180L) + Indicators.getRandomSlotRounded(0x0)));

                //Restore object pointers.
                Variables.firstSprite = previousSprite;
                Variables.fatherSprite = previousFather;


            }
            // Toggles the type selector between 0 and 2880 after each spawn, exactly as in
            // triggerTimer55.
            if(Variables.firstSprite.NumProp[1] == 0x0) { Variables.firstSprite.NumProp[1] = 0xB40; } else { Variables.firstSprite.NumProp[1] = 0x0; }
        }
        if(Variables.firstSprite.NumProp[2] > 0x1A5E00L){ Variables.firstSprite.NumProp[2] = -0x23280+ Variables.firstSprite.NumProp[2];}
        if(Variables.firstSprite.NumProp[3] > 0x8CA00L){ Variables.firstSprite.NumProp[3] = -0x23280+ Variables.firstSprite.NumProp[3];}
        Variables.firstSprite = auxInstance;
    }

    /**
     * Transfer step. Each firing moves NumProp[6] from NumProp[0] to NumProp[1], and the handler
     * repeats every Defines.unPrecise(NumProp[3]) while NumProp[0] stays positive. Example: 8640,
     * 0 and step 2880 become 5760 and 2880.
     */
    private final void triggerTimer84(BasicSprite instance) {
        BasicSprite auxInstance;
        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        Variables.firstSprite.NumProp[0] = (int)(0 - Variables.firstSprite.NumProp[6]) + Variables.firstSprite.NumProp[0];
        Variables.firstSprite.NumProp[1] = (int)(long)Variables.firstSprite.NumProp[6] + Variables.firstSprite.NumProp[1];
        // When NumProp[2] equals NumProp[9], both running totals go to the group 213 dialog. When
        // it equals NumProp[10], group 425 receives the step and, once NumProp[0] is at or below
        // 0, the group 108 deposit, the group 425 update and the group 438 call follow.
        if((long)Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[9])
        {
            {
                iterator = GameManager.groupsArray[213].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        CustomEventHandler.customEventArgs.put("sum_1",(int)(long)Variables.firstSprite.NumProp[0]);
                        CustomEventHandler.customEventArgs.put("sum_2",(int)(long)Variables.firstSprite.NumProp[1]);
                        CustomEventHandler._upd_coins_counters_in_lvl_complete_dlg__213(Variables.groupElementIndex, (int)(long)Variables.firstSprite.NumProp[0], (int)(long)Variables.firstSprite.NumProp[1]);
                    }
                }
            }
        }
        if((long)Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[10])
        {
            {
                iterator = GameManager.groupsArray[425].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        CustomEventHandler.customEventArgs.put("ds",(int)(long)Variables.firstSprite.NumProp[6]);
                        CustomEventHandler._inc_displayed_value__425(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[6]);
                    }
                }
            }
            if(Variables.firstSprite.NumProp[0] <= 0x0)
            {
                {
                    iterator = GameManager.groupsArray[108].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler.customEventArgs.put("coins",(int)(long)Variables.firstSprite.NumProp[7]);
                            CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[7]);
                        }
                    }
                }
                {
                    iterator = GameManager.groupsArray[425].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler._upd__425(Variables.groupElementIndex);
                        }
                    }
                }
                //calls the coin display transition ended event
                {
                    iterator = GameManager.groupsArray[438].linkIterator();
                    while(iterator.hasNext())
                    {
                        element = iterator.next();

                        if(GameManager.isVisibleToLogic(element))
                        {
                            Variables.groupElementIndex = element;
                            CustomEventHandler._on_money_transition_end__438(Variables.groupElementIndex);
                        }
                    }
                }
            }
        }
        // Tested after the subtraction, so the step that takes NumProp[0] to 0 or below is the
        // last one. That step may leave it negative.
        if(Variables.firstSprite.NumProp[0] > 0x0)
        {
            Actions.addTimedTask(84, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * With NumProp[24] at 0, it reads NumProp[6] of the first sprites of InstProp[21] and
     * InstProp[23], using 0 when a collection is empty. Both 0 stops the balls. Otherwise 2880 in
     * the first, or failing that in the second, selects a branch. A non-zero NumProp[24] checks
     * the right edge instead. Group 416 buttons are updated in every case.
     */
    private final void triggerTimer86(BasicSprite instance) {
        BasicSprite auxInstance;
        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        if(Variables.firstSprite.NumProp[24] == 0x0)
        {
            if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0x0 && ((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0x0)
            {
                CustomEventHandler._stop_balls__416(Variables.firstSprite);
            }
            else if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0xB40L)
            {
                BasicSprite changedSprite = Variables.firstSprite;
                int oldValue = Variables.firstSprite.NumProp[28];
                int newValue = Variables.global_intVolatile[3];
                Variables.firstSprite.NumProp[28] = newValue;
                // Notify the canvas only when the value actually changed.
                if(oldValue != newValue)
                {
                    BasicCanvas.Canvas.variableChangedEvent(26, changedSprite);
                }
                CustomEventHandler._stop_netto__416(Variables.firstSprite);
                // Moves group 415 with left = 2880 and re-arms only while InstProp[3]'s value is
                // below InstProp[5]'s, storing global_intVolatile[3] in NumProp[27]. Otherwise
                // NumProp[27] is cleared and no new task is scheduled.
                if(((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[6]) < ((Variables.firstSprite.InstProp[5].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[5].retrieveFirstSprite().NumProp[6]))
                {
                    {
                        iterator = GameManager.groupsArray[415].linkIterator();
                        while(iterator.hasNext())
                        {
                            element = iterator.next();

                            if(GameManager.isVisibleToLogic(element))
                            {
                                Variables.groupElementIndex = element;
                                CustomEventHandler.customEventArgs.put("left",0xB40L);
                                CustomEventHandler._move__415(Variables.groupElementIndex, 0xB40L);
                            }
                        }
                    }
                    Variables.firstSprite.NumProp[27] = Variables.global_intVolatile[3];
                    // The delay is unPrecise(0x1EE628000 * NumProp[11] / (NumProp[32] *
                    // NumProp[25] / 2880) / 2880), in long; 0x1EE628000 is 8294400000. With all
                    // three properties at 2880 it is unPrecise(2880000). If NumProp[32] *
                    // NumProp[25] is below 2880, the divisor truncates to 0 and the division
                    // throws.
                    Actions.addTimedTask(86, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
                }
                else
                {
                    Variables.firstSprite.NumProp[27] = 0x0;
                }
            }
            else if(((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0xB40L)
            {
                BasicSprite changedSprite = Variables.firstSprite;
                int oldValue = Variables.firstSprite.NumProp[28];
                int newValue = Variables.global_intVolatile[1];
                Variables.firstSprite.NumProp[28] = newValue;
                // Notify the canvas only when the value actually changed.
                if(oldValue != newValue)
                {
                    BasicCanvas.Canvas.variableChangedEvent(26, changedSprite);
                }
                CustomEventHandler._stop_netto__416(Variables.firstSprite);
                // Mirror case for InstProp[23]: it moves with left = 0 while InstProp[3]'s value
                // exceeds InstProp[7]'s, and stores global_intVolatile[1] in NumProp[27].
                if(((Variables.firstSprite.InstProp[3].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[3].retrieveFirstSprite().NumProp[6]) > ((Variables.firstSprite.InstProp[7].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[7].retrieveFirstSprite().NumProp[6]))
                {
                    {
                        iterator = GameManager.groupsArray[415].linkIterator();
                        while(iterator.hasNext())
                        {
                            element = iterator.next();

                            if(GameManager.isVisibleToLogic(element))
                            {
                                Variables.groupElementIndex = element;
                                CustomEventHandler.customEventArgs.put("left",0x0L);
                                CustomEventHandler._move__415(Variables.groupElementIndex, 0x0L);
                            }
                        }
                    }
                    Variables.firstSprite.NumProp[27] = Variables.global_intVolatile[1];
                    Actions.addTimedTask(86, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
                }
                else
                {
                    Variables.firstSprite.NumProp[27] = 0x0;
                }
            }
        }
        else
        {
            {
                iterator = GameManager.groupsArray[415].linkIterator();
                while(iterator.hasNext())
                {
                    element = iterator.next();

                    if(GameManager.isVisibleToLogic(element))
                    {
                        Variables.groupElementIndex = element;
                        CustomEventHandler.customEventArgs.put("id",(int)(long)Variables.firstSprite.NumProp[26]);
                        CustomEventHandler._check_right_edge_position__415(Variables.groupElementIndex, (int) (long) Variables.firstSprite.NumProp[26]);
                    }
                }
            }
        }
        {
            iterator = GameManager.groupsArray[416].linkIterator();
            while(iterator.hasNext())
            {
                element = iterator.next();

                if(GameManager.isVisibleToLogic(element))
                {
                    Variables.groupElementIndex = element;
                    CustomEventHandler._upd_move_buttons__416(Variables.groupElementIndex);
                }
            }
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * Corrects the positions of the InstProp[17] members. It stops them when both NumProp[6]
     * values of InstProp[21] and InstProp[23] are 0, or when the first InstProp[17] sprite has X
     * velocity 0; otherwise it may send a move and re-arms with triggerTimer86's delay formula.
     */
    private final void triggerTimer87(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite headElement;
        BasicSpriteLinkIterator iterator;
        headElement = Variables.groupElementIndex;
        {
            SpriteCollection spriteCollection = Variables.firstSprite.InstProp[17];
            iterator = spriteCollection.getSpriteIterator();
            while(iterator.hasNext())
            {
                Variables.groupElementIndex = iterator.next();
                if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                {
                    CustomEventHandler._correct_pos__420(Variables.groupElementIndex);
                }
            }
        }
        Variables.groupElementIndex = headElement;
        if(((((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0x0) && (((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0x0)) || ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) == 0x0)
        {
            headElement = Variables.groupElementIndex;
            {
                iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                while(iterator.hasNext())
                {
                    Variables.groupElementIndex = iterator.next();
                    if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        CustomEventHandler._stop__420(Variables.groupElementIndex);
                    }
                }
            }
            Variables.groupElementIndex = headElement;
        }
        else
        {
            // InstProp[23] at 2880 with negative X velocity sends left = 2880. InstProp[21] at
            // 2880 with positive X velocity sends left = 0. Both checks run, and the timer re-arms
            // even when neither matches.
            if(((Variables.firstSprite.InstProp[23].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[23].retrieveFirstSprite().NumProp[6]) == 0xB40L && ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) < 0x0)
            {
                headElement = Variables.groupElementIndex;
                {
                    iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                    while(iterator.hasNext())
                    {
                        Variables.groupElementIndex = iterator.next();
                        if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                        {
                            CustomEventHandler.customEventArgs.put("left",0xB40L);
                            CustomEventHandler._move__420(Variables.groupElementIndex, 0xB40L);
                        }
                    }
                }
                Variables.groupElementIndex = headElement;
            }
            if(((Variables.firstSprite.InstProp[21].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[21].retrieveFirstSprite().NumProp[6])  == 0xB40L && ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpriteVelocityX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) > 0x0)
            {
                headElement = Variables.groupElementIndex;
                {
                    iterator = Variables.firstSprite.InstProp[17].getSpriteIterator();
                    while(iterator.hasNext())
                    {
                        Variables.groupElementIndex = iterator.next();
                        if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                        {
                            CustomEventHandler.customEventArgs.put("left",0x0L);
                            CustomEventHandler._move__420(Variables.groupElementIndex, 0x0L);
                        }
                    }
                }
                Variables.groupElementIndex = headElement;
            }
            // Re-arm the timer.
            Actions.addTimedTask(87, Variables.firstSprite, Defines.unPrecise(0x1EE628000L * Variables.firstSprite.NumProp[11] / ((long)Variables.firstSprite.NumProp[32] * Variables.firstSprite.NumProp[25] / 0xB40L) / 0xB40L), true);
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * When the X position of InstProp[17]'s first sprite equals that sprite's NumProp[3], it calls
     * _enlarge_me__415 with now = 2880 on the visible InstProp[5] members. An empty collection
     * makes both sides 0, so the test also passes then.
     */
    private final void triggerTimer85(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite headElement;
        BasicSpriteLinkIterator iterator;
        if(((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Indicators.getSpritePositionX(Variables.firstSprite.InstProp[17].retrieveFirstSprite())) == ((Variables.firstSprite.InstProp[17].retrieveFirstSprite() == null) ? 0 : Variables.firstSprite.InstProp[17].retrieveFirstSprite().NumProp[3]))
        {
            headElement = Variables.groupElementIndex;
            {
                SpriteCollection spriteCollection = Variables.firstSprite.InstProp[5];
                iterator = spriteCollection.getSpriteIterator();
                while(iterator.hasNext())
                {
                    Variables.groupElementIndex = iterator.next();
                    if(GameManager.isVisibleToLogic(Variables.groupElementIndex))
                    {
                        CustomEventHandler.customEventArgs.put("now",0xB40L);
                        CustomEventHandler._enlarge_me__415(Variables.groupElementIndex, 0xB40L);
                    }
                }
            }
            Variables.groupElementIndex = headElement;
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * Sets NumProp[8] to 2880 (0xB40) on each visible member of group 511.
     */
    private final void triggerTimer88(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSpriteLinkIterator iterator;
        BasicSprite element;
        {
            iterator = GameManager.groupsArray[511].linkIterator();
            while(iterator.hasNext())
            {
                element = iterator.next();

                if(GameManager.isVisibleToLogic(element))
                {
                    Variables.groupElementIndex = element;
                    Variables.groupElementIndex.NumProp[8] = 0xB40;
                }
            }
        }
        Variables.firstSprite = auxInstance;
    }

    /**
     * Clears NumProp[7] before calling _correct_pos__420, so that handler runs with the cleared
     * value.
     */
    private final void triggerTimer89(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        Variables.firstSprite.NumProp[7] = 0x0;
        CustomEventHandler._correct_pos__420(Variables.firstSprite);
        Variables.firstSprite = auxInstance;
    }

    /**
     * Spawns a type 567 sprite at the father's X, at Y equal to father Y plus half the father's
     * height plus 28800 (0x7080), and at Z equal to father Z plus 2880. For example, father Y
     * 100000 and height 57600 give 157600. It then schedules id 91 after 200 (0xC8).
     */
    private final void triggerTimer90(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        BasicSprite latestSprite = LevelInitData.Instance.createAnimatableSprite(567,
            Indicators.getScreenPositionX(),
            Indicators.getScreenPositionY(),
            Integer.MAX_VALUE,
            false,
            ResourceManager.mySpriteToDefaultAnimationMapping[567],
            true);

        BasicSprite previousSprite = Variables.firstSprite;
        BasicSprite previousFather = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = latestSprite;
        LevelInitData.onNewSprite(Variables.firstSprite);

        //Place the new sprite below its father sprite, one layer above it.
        Actions.setPosition(Variables.firstSprite, Indicators.getSpritePositionX(Variables.fatherSprite), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + 0xB40L * Indicators.getSpriteHeight(Variables.fatherSprite) / 0x1680L + 0x7080L));
        Actions.setPositionZ(myManager, Variables.firstSprite, (int)(Indicators.getSpritePositionZ(Variables.fatherSprite) + 0xB40L), false);



        //Restore object pointers.
        Variables.firstSprite = previousSprite;
        Variables.fatherSprite = previousFather;

        Actions.addTimedTask(91, Variables.firstSprite, 0xC8, false);
        Variables.firstSprite = auxInstance;
    }

    private final void triggerTimer91(BasicSprite instance) {
        BasicSprite auxInstance;
        auxInstance = Variables.firstSprite;
        Variables.firstSprite = instance;

        // When NumProp[0] equals global_intVolatile[157], NumProp[2] is saved in NumProp[1] and
        // reduced by NumProp[2] * (2880 * global_intCloud[178] / 288000) / 2880; 0x46500 is
        // 288000. Otherwise NumProp[2] is restored from NumProp[1]. Change event 23 fires only on
        // a real change.
        if((long)Variables.firstSprite.NumProp[0] == Variables.global_intVolatile[157])
        {
            Variables.firstSprite.NumProp[1] = (int)(long)Variables.firstSprite.NumProp[2];
            BasicSprite changedSprite = Variables.firstSprite;
            int oldValue = Variables.firstSprite.NumProp[2];
            // Example: NumProp[2] = 288000 and global_intCloud[178] = 28800 give a factor of 288,
            // a cut of 28800, and a new value of 259200.
            int newValue = (int)(Variables.firstSprite.NumProp[2] - Variables.firstSprite.NumProp[2] * (0xB40L * Variables.global_intCloud[178] / 0x46500L) / 0xB40L);
            Variables.firstSprite.NumProp[2] = newValue;
            // Notify the canvas only when the value actually changed.
            if(oldValue != newValue)
            {
                BasicCanvas.Canvas.variableChangedEvent(23, changedSprite);
            }
        }
        else
        {
            BasicSprite changedSprite = Variables.firstSprite;
            int oldValue = Variables.firstSprite.NumProp[2];
            int newValue = (int)(long)Variables.firstSprite.NumProp[1];
            Variables.firstSprite.NumProp[2] = newValue;
            if(oldValue != newValue)
            {
                BasicCanvas.Canvas.variableChangedEvent(23, changedSprite);
            }
        }
        // Set after either branch, so a following firing with global_intVolatile[157] unchanged
        // takes the reducing branch again.
        Variables.firstSprite.NumProp[0] = Variables.global_intVolatile[157];
        Variables.firstSprite = auxInstance;
    }

	/**
	 * Calls _on_transformation__416 on each visible member of group 416.
	 */
	private final void triggerTimer92(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator group416Iterator = GameManager.groupsArray[416].linkIterator();
		while (group416Iterator.hasNext()) {
		BasicSprite group416Sprite = group416Iterator.next();
			if(GameManager.isVisibleToLogic(group416Sprite)) {
				Variables.groupElementIndex = group416Sprite;
		
				CustomEventHandler._on_transformation__416(Variables.groupElementIndex);
			}
			
		}

		Variables.firstSprite = tempValue;
	}

	/**
	 * Sets NumProp[7] to 2880 on each visible member of group 428.
	 */
	private final void triggerTimer93(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		BasicSpriteLinkIterator group428Iterator = GameManager.groupsArray[428].linkIterator();
		while (group428Iterator.hasNext()) {
		BasicSprite group428Sprite = group428Iterator.next();
			if(GameManager.isVisibleToLogic(group428Sprite)) {
				Variables.groupElementIndex = group428Sprite;
		
				Variables.groupElementIndex.NumProp[7] = 2880;
			}
			
		}

		Variables.firstSprite = tempValue;
	}

	/**
	 * Same spawn as triggerTimer90, with decimal constants: the type 567 sprite goes below the
	 * father, at father Z plus 2880. It then schedules id 95 after 200.
	 */
	private final void triggerTimer94(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(567, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[567], true);
		BasicSprite savedFirstSprite = Variables.firstSprite;
		BasicSprite savedFatherSprite = Variables.fatherSprite;
		// the creating sprite becomes the father of the new one while it is set up
		Variables.fatherSprite = Variables.firstSprite;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);

		Actions.setPosition(Variables.firstSprite, ((Indicators.getSpritePositionX(Variables.fatherSprite))), ((int)(((Indicators.getSpritePositionY(Variables.fatherSprite))) + ((2880L * Indicators.getSpriteHeight(Variables.fatherSprite)) / 5760L) + 28800L)));

		Actions.setPositionZ(myManager, Variables.firstSprite, (int)((Indicators.getSpritePositionZ(Variables.fatherSprite)) + (2880L)), false);

		Variables.firstSprite = savedFirstSprite;
		Variables.fatherSprite = savedFatherSprite;

		Actions.addTimedTask(95, Variables.firstSprite, 200, false);

		Variables.firstSprite = tempValue;
	}

	private final void triggerTimer95(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		if (Variables.firstSprite.NumProp[11] == Variables.global_intVolatile[157]) {
			// remember the current value before reducing it
			Variables.firstSprite.NumProp[12] = (int)(Variables.firstSprite.NumProp[3]);

			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[3];
			// The cut is NumProp[3] * (2880 * global_intCloud[178] / 288000) / 2880. Example:
			// NumProp[3] = 576000 and global_intCloud[178] = 28800 give a factor of 288, so the
			// value becomes 518400. Change event 21 fires only on a real change.
			int newValue = (int)(Variables.firstSprite.NumProp[3] - ((Variables.firstSprite.NumProp[3] * ((2880L * Variables.global_intCloud[178]) / 288000L)) / 2880L));
			Variables.firstSprite.NumProp[3] = newValue;
			if (oldValue != newValue) {
				BasicCanvas.Canvas.variableChangedEvent(21, changedSprite);
			}
		}

		else {
			// restore the remembered value
			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[3];
			int restoredValue = (int)Variables.firstSprite.NumProp[12];
			Variables.firstSprite.NumProp[3] = restoredValue;
			if (oldValue != restoredValue) {
				BasicCanvas.Canvas.variableChangedEvent(21, changedSprite);
			}
		}

		// Cleared after either branch. The next firing therefore restores from NumProp[12], unless
		// something sets NumProp[11] again or global_intVolatile[157] is itself 0.
		Variables.firstSprite.NumProp[11] = 0;

		Variables.firstSprite = tempValue;
	}

	/**
	 * Store result. It clears global_intVolatile[233], sets NumProp[80] on group 436 and
	 * NumProp[2] on group 431 to 2880, and destroys groups 336, 338 and 339. It then branches on
	 * NumProp[4] against global_intVolatile[143], [144] and [145] to deposit and report a page
	 * view.
	 */
	private final void triggerTimer96(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;

		Variables.global_intVolatile[233] = 0;

		BasicSpriteLinkIterator group436Iterator = GameManager.groupsArray[436].linkIterator();
		while (group436Iterator.hasNext()) {
		BasicSprite group436Sprite = group436Iterator.next();
			if(GameManager.isVisibleToLogic(group436Sprite)) {
				Variables.groupElementIndex = group436Sprite;
		
				Variables.groupElementIndex.NumProp[80] = 2880;
			}
			
		}

		BasicSpriteLinkIterator group431Iterator = GameManager.groupsArray[431].linkIterator();
		while (group431Iterator.hasNext()) {
		BasicSprite group431Sprite = group431Iterator.next();
			if(GameManager.isVisibleToLogic(group431Sprite)) {
				Variables.groupElementIndex = group431Sprite;
		
				Variables.groupElementIndex.NumProp[2] = 2880;
			}
			
		}

		BasicSpriteLinkIterator group336Iterator = GameManager.groupsArray[336].linkIterator();
		while (group336Iterator.hasNext()) {
		BasicSprite group336Sprite = group336Iterator.next();
			if(GameManager.isVisibleToLogic(group336Sprite)) {
				Variables.groupElementIndex = group336Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		BasicSpriteLinkIterator group338Iterator = GameManager.groupsArray[338].linkIterator();
		while (group338Iterator.hasNext()) {
		BasicSprite group338Sprite = group338Iterator.next();
			if(GameManager.isVisibleToLogic(group338Sprite)) {
				Variables.groupElementIndex = group338Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		BasicSpriteLinkIterator group339Iterator = GameManager.groupsArray[339].linkIterator();
		while (group339Iterator.hasNext()) {
		BasicSprite group339Sprite = group339Iterator.next();
			if(GameManager.isVisibleToLogic(group339Sprite)) {
				Variables.groupElementIndex = group339Sprite;
		
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
			}
			
		}

		// For [143] it deposits NumProp[5] through group 108. NumProp[6] at 2880 takes the
		// RemoveAds path, clearing NumProp[6]; any other value refreshes group 425 and reports the
		// coins pack.
		if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[143]) {
			BasicSpriteLinkIterator group108Iterator = GameManager.groupsArray[108].linkIterator();
			while (group108Iterator.hasNext()) {
			BasicSprite group108Sprite = group108Iterator.next();
				if(GameManager.isVisibleToLogic(group108Sprite)) {
					Variables.groupElementIndex = group108Sprite;
			
					CustomEventHandler.customEventArgs.put("coins", (int)(Variables.firstSprite.NumProp[5]));
					CustomEventHandler._Deposit__108(Variables.groupElementIndex, (int)(Variables.firstSprite.NumProp[5]));
				}
				
			}

			if (Variables.firstSprite.NumProp[6] == 2880L) {
				BasicSpriteLinkIterator group431RemoveAdsIterator = GameManager.groupsArray[431].linkIterator();
				while (group431RemoveAdsIterator.hasNext()) {
				BasicSprite group431RemoveAdsSprite = group431RemoveAdsIterator.next();
					if(GameManager.isVisibleToLogic(group431RemoveAdsSprite)) {
						Variables.groupElementIndex = group431RemoveAdsSprite;
				
						CustomEventHandler._upd_remove_ads__431(Variables.groupElementIndex);
					}
					
				}

				Variables.firstSprite.NumProp[6] = 0;

				// global_intCloud[202] is raised by 2880 before the report and again after it, so
				// the report carries the value after the first raise.
				Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;

				// The room number only changes the source segment: room 0 writes Src101 literally,
				// and any other room appends global_intVolatile[303].
				if (Indicators.getCurrentRoomNumber(BasicCanvas.Canvas) == 0L) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src101/GetMoreBucks/Purchase1/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase1/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}
			}

			else {
				BasicSpriteLinkIterator group425Iterator = GameManager.groupsArray[425].linkIterator();
				while (group425Iterator.hasNext()) {
				BasicSprite group425Sprite = group425Iterator.next();
					if(GameManager.isVisibleToLogic(group425Sprite)) {
						Variables.groupElementIndex = group425Sprite;
				
						CustomEventHandler._upd__425(Variables.groupElementIndex);
					}
					
				}

				// When global_intVolatile[304] equals [156], the NotEnoughCoins form is used,
				// which also carries the item NumProp[2].
				if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase1/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase1/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));

					Variables.global_intCloud[202] = Variables.global_intCloud[202] + 2880;
				}
			}
		}

		else if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[144]) {
			// For [144] it creates the same 338 and 336 pair as triggerTimer64's [144] branch,
			// then reports a form chosen by [304] and by whether NumProp[0] is 2897280.
			BasicSprite canvasSprite = LevelInitData.Instance.createCanvasOnlySprite(338, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
			LevelInitData.onNewSprite(canvasSprite);

			canvasSprite = LevelInitData.Instance.createAnimatableSprite(336, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[336], true);
			BasicSprite savedFirstSprite = Variables.firstSprite;
			BasicSprite savedFatherSprite = Variables.fatherSprite;
			Variables.fatherSprite = Variables.firstSprite;
			Variables.firstSprite = canvasSprite;
			LevelInitData.onNewSprite(canvasSprite);

			BasicSprite changedSprite = Variables.firstSprite;
			int oldValue = Variables.firstSprite.NumProp[0];
			int newValue = (int)(Variables.firstSprite.NumProp[4]);
			Variables.firstSprite.NumProp[0] = newValue;
			if (oldValue != newValue) {
				BasicCanvas.Canvas.variableChangedEvent(30, changedSprite);
			}

			Variables.firstSprite = savedFirstSprite;
			Variables.fatherSprite = savedFatherSprite;

			if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
				Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase2/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
			}

			else {
				if (Variables.firstSprite.NumProp[0] != 2897280L) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase2/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase2/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}
			}
		}

		else if (Variables.firstSprite.NumProp[4] == Variables.global_intVolatile[145]) {
			// For [145] it only reports. NumProp[0] equal to 2897280 gives the RemoveAds path with
			// 8640 appended as the purchase index.
			if (Variables.firstSprite.NumProp[0] != 2897280L) {
				if (Variables.global_intVolatile[304] == Variables.global_intVolatile[156]) {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/NotEnoughCoins/Item").appendPrecised((int)((Variables.firstSprite.NumProp[2]))).append("/GetMoreCoins/Purchase3/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}

				else {
					Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase3/CoinsPack").appendPrecised((int)((Variables.firstSprite.NumProp[0]))).append("/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/Sale").appendPrecised(Variables.global_intCloud[185]).append("/LevelNum").appendPrecised(Variables.global_intVolatile[88]).append("/Ballsleft").appendPrecised((int)((Variables.firstSprite.NumProp[3]))).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
				}
			}

			else {
				Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price").appendPrecised(Variables.global_intCloud[172]).append("/Store/Src").appendPrecised(Variables.global_intVolatile[303]).append("/GetMoreBucks/Purchase").appendPrecised(8640).append("/RemoveAds/Coins").appendPrecised(Variables.global_intCloud[127]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]).append("/IsConnected").appendPrecised(Variables.global_intCloud[201]).append("/LevelReached").appendPrecised(Variables.global_intCloud[62]).append("/IsPaying").appendPrecised(Variables.global_intCloud[202]).append("/UnlockSuccessful").appendPrecised(Variables.global_intCloud[203]).append("/Launches").appendPrecised(Variables.global_intCloud[204]).append("/Sessions").appendPrecised(Variables.global_intCloud[205]));
			}
		}

		Variables.firstSprite = tempValue;
	}

    /**
     * Calls _delayed_start_tut_lvl_2__438 for the fired sprite.
     */
    private final void triggerTimer97(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._delayed_start_tut_lvl_2__438(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    /**
     * Calls _delayed_start_tut_lvl_4__438 for the fired sprite.
     */
    private final void triggerTimer99(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._delayed_start_tut_lvl_4__438(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    /**
     * Creates a canvas-only type 413 sprite and a type 459 sprite and adds both to the firer's
     * InstProp[2] collection. The first is initialised only when global_intVolatile[88] is 5760 or
     * 11520.
     */
    private final void triggerTimer98(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        final BasicSprite createdSprite = LevelInitData.Instance.createCanvasOnlySprite(413, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
        final BasicSprite savedFirstSprite = Variables.firstSprite;
        final BasicSprite savedFatherSprite = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite;
        LevelInitData.onNewSprite(createdSprite);
        if (Variables.global_intVolatile[88] == 5760) {
            // For 5760, total_sum is global_intCloud[153] * global_intCloud[172] / 2880 * 2; for
            // example, 2880 and 14400 give 28800. For 11520 it is global_intCloud[156] *
            // global_intCloud[172] / 2880, with no doubling.
            CustomEventHandler.customEventArgs.put("total_sum",(int)(((long) Variables.global_intCloud[153] * Variables.global_intCloud[172]) / 2880L * 5760L / 2880L));
            CustomEventHandler.customEventArgs.put("max_time",2880000L);
            CustomEventHandler.customEventArgs.put("time_step",432000L);
            CustomEventHandler._init_in_get_ready_tutorial_lvl2__413(Variables.firstSprite, (int)(((long) Variables.global_intCloud[153] * Variables.global_intCloud[172]) / 2880L * 5760L / 2880L), 2880000L, 432000L);
        }
        if (Variables.global_intVolatile[88] == 11520) {
            CustomEventHandler.customEventArgs.put("total_sum",(int)(((long) Variables.global_intCloud[156] * Variables.global_intCloud[172]) / 2880L));
            CustomEventHandler.customEventArgs.put("max_time",2880000L);
            CustomEventHandler.customEventArgs.put("time_step",432000L);
            CustomEventHandler._init_in_get_ready_tutorial_lvl2__413(Variables.firstSprite, (int)(((long) Variables.global_intCloud[156] * Variables.global_intCloud[172]) / 2880L), 2880000L, 432000L);
        }
        // fatherSprite still points to the firer here, so the new sprite joins the firer's
        // InstProp[2] and not its own.
        SpriteCollection childCollection = Variables.fatherSprite.InstProp[2];
        childCollection.addSprite(Variables.firstSprite);
        Variables.firstSprite = savedFirstSprite;
        Variables.fatherSprite = savedFatherSprite;
        final BasicSprite createdSprite176 = LevelInitData.Instance.createAnimatableSprite(459, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[459], true);
        final BasicSprite savedFirstSprite177 = Variables.firstSprite;
        final BasicSprite savedFatherSprite178 = Variables.fatherSprite;
        final BasicSprite savedGroupElement79 = Variables.groupElementIndex;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite176;
        Variables.groupElementIndex = createdSprite176;
        LevelInitData.onNewSprite(createdSprite176);
        childCollection = Variables.fatherSprite.InstProp[2];
        childCollection.addSprite(Variables.firstSprite);
        Actions.setPosition(Variables.firstSprite, 1008000, 432000);
        Variables.firstSprite = savedFirstSprite177;
        Variables.fatherSprite = savedFatherSprite178;
        Variables.groupElementIndex = savedGroupElement79;
        Variables.firstSprite = tempValue;
    }

    /**
     * Step counter in NumProp[3], advanced by 2880 at the end of every firing. At 5760 it spawns a
     * moving 458 and a 441 and sets NumProp[5]; at 8640 it spawns a 458 and a 442. Only one branch
     * runs per firing, because the counter moves after both tests.
     */
    private final void triggerTimer100(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        if (Variables.firstSprite.NumProp[3] == 5760) {
            final BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(458, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[458], true);
            final BasicSprite savedFirstSprite = Variables.firstSprite;
            final BasicSprite savedFatherSprite = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite;
            LevelInitData.onNewSprite(createdSprite);
            Actions.setPosition(Variables.firstSprite, 388800, 576000);
            Actions.setAngle(Variables.firstSprite, 518400);
            SpriteCollection collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            CustomEventHandler._start_to_move__458(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite;
            Variables.fatherSprite = savedFatherSprite;
            final BasicSprite createdSprite69 = LevelInitData.Instance.createAnimatableSprite(441, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[441], true);
            final BasicSprite savedFirstSprite70 = Variables.firstSprite;
            final BasicSprite savedFatherSprite71 = Variables.fatherSprite;
            final BasicSprite savedGroupElement72 = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite69;
            Variables.groupElementIndex = createdSprite69;
            LevelInitData.onNewSprite(createdSprite69);
            // X is half the canvas width and Y is fixed at 420480. The 442 sprite in the 8640
            // branch sits 57600 further right.
            Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L), 420480);
            collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite70;
            Variables.fatherSprite = savedFatherSprite71;
            Variables.groupElementIndex = savedGroupElement72;
            Variables.firstSprite.NumProp[5] = 2880;
        }
        if (Variables.firstSprite.NumProp[3] == 8640) {
            final BasicSprite createdSprite73 = LevelInitData.Instance.createAnimatableSprite(458, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[458], true);
            final BasicSprite savedFirstSprite74 = Variables.firstSprite;
            final BasicSprite savedFatherSprite75 = Variables.fatherSprite;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite73;
            LevelInitData.onNewSprite(createdSprite73);
            Actions.setAngle(Variables.firstSprite, 518400);
            Actions.setPosition(Variables.firstSprite, 388800, 576000);
            SpriteCollection collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            CustomEventHandler._start_to_move__458(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite74;
            Variables.fatherSprite = savedFatherSprite75;
            final BasicSprite createdSprite76 = LevelInitData.Instance.createAnimatableSprite(442, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[442], true);
            final BasicSprite savedFirstSprite77 = Variables.firstSprite;
            final BasicSprite savedFatherSprite78 = Variables.fatherSprite;
            final BasicSprite savedGroupElement = Variables.groupElementIndex;
            Variables.fatherSprite = Variables.firstSprite;
            Variables.firstSprite = createdSprite76;
            Variables.groupElementIndex = createdSprite76;
            LevelInitData.onNewSprite(createdSprite76);
            Actions.setPosition(Variables.firstSprite, (int)(2880L * Indicators.getCanvasWidth(BasicCanvas.Canvas) / 5760L + 57600L), 420480);
            collection = Variables.fatherSprite.InstProp[2];
            collection.addSprite(Variables.firstSprite);
            Variables.firstSprite = savedFirstSprite77;
            Variables.fatherSprite = savedFatherSprite78;
            Variables.groupElementIndex = savedGroupElement;
        }
        Variables.firstSprite.NumProp[3] += 2880;
        Variables.firstSprite = tempValue;
    }

    /**
     * Spawns a type 445 sprite into the firer's InstProp[2] and sets its NumProp[0] to 5760,
     * raising change event 15 when that changes it. It then advances the firer's NumProp[3] by
     * 2880, as triggerTimer100 does.
     */
    private final void triggerTimer101(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        final BasicSprite createdSprite = LevelInitData.Instance.createAnimatableSprite(445, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[445], true);
        final BasicSprite savedFirstSprite = Variables.firstSprite;
        BasicSprite savedFatherSprite = Variables.fatherSprite;
        Variables.fatherSprite = Variables.firstSprite;
        Variables.firstSprite = createdSprite;
        LevelInitData.onNewSprite(createdSprite);
        SpriteCollection collection = Variables.fatherSprite.InstProp[2];
        collection.addSprite(Variables.firstSprite);
        BasicSprite currentVariableId = Variables.firstSprite;
        int oldValue = Variables.firstSprite.NumProp[0];
        int newValue = 5760;
        Variables.firstSprite.NumProp[0] = newValue;
        if(oldValue != newValue){
            BasicCanvas.Canvas.variableChangedEvent(15, currentVariableId);
        }
        Variables.firstSprite = savedFirstSprite;
        Variables.fatherSprite = savedFatherSprite;
        Variables.firstSprite.NumProp[3] += 2880;
        Variables.firstSprite = tempValue;
    }

    /**
     * Removes the fired sprite's drawing. Ids 103 to 108, 111, 112 and 114 have the same body.
     */
    private final void triggerTimer102(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Removes the fired sprite's drawing.
     */
    private final void triggerTimer103(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Removes the fired sprite's drawing.
     */
    private final void triggerTimer104(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer105(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer106(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer107(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer108(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Calls _on_timer__449 for the fired sprite.
     */
    private final void triggerTimer109(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._on_timer__449(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    /**
     * Clears the fired sprite's NumProp[0].
     */
    private final void triggerTimer110(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Variables.firstSprite.NumProp[0] = 0;
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer111(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer112(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Calls _close__459 for the fired sprite.
     */
    private final void triggerTimer113(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        CustomEventHandler._close__459(Variables.firstSprite);
        Variables.firstSprite = tempValue;
    }

    private final void triggerTimer114(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Runs animation 112 once on the fired sprite, with true as the last argument.
     */
    private final void triggerTimer115(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 112, true);
        Variables.firstSprite = tempValue;
    }

    /**
     * Asks group 497 to display box NumProp[7] + 2880; for example, 5760 gives 8640.
     */
    private final void triggerTimer116(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator boxIterator = GameManager.groupsArray[497].linkIterator();
        while (boxIterator.hasNext()) {
            BasicSprite box = boxIterator.next();
            if (GameManager.isVisibleToLogic(box)) {
                Variables.groupElementIndex = box;
                CustomEventHandler.customEventArgs.put("box_ID_to_display", (int) (Variables.firstSprite.NumProp[7] + 2880L));
                CustomEventHandler._display_next_box__497(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[7] + 2880L));
            }
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Calls _drop_down__499 on each visible member of group 499.
     */
    private final void triggerTimer117(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[499].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler._drop_down__499(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Hides the visible InstProp[1] members, then sets text slots 0 and 1 of the sprite's canvas
     * manager to resource string 502.
     */
    private final void triggerTimer120(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSprite savedGroupElement = Variables.groupElementIndex;
        SpriteCollection collection = Variables.firstSprite.InstProp[1];
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
        while (iterator.hasNext()) {
            Variables.groupElementIndex = iterator.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setVisibility(Variables.groupElementIndex, false);
            }
        }
        Variables.groupElementIndex = savedGroupElement;
        Variables.firstSprite.myCanvasManager.setText(0, MemorySupport.Strings.get().append(ResourceManager.Strings[502]), false);
        Variables.firstSprite.myCanvasManager.setText(1, MemorySupport.Strings.get().append(ResourceManager.Strings[502]), false);
        Variables.firstSprite = tempValue;
    }

    /**
     * Hides box NumProp[7] - 2880 in group 497, but only when NumProp[7] exceeds 2880, so the id
     * passed is always positive.
     */
    private final void triggerTimer118(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        if (Variables.firstSprite.NumProp[7] > 2880) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", (int) (Variables.firstSprite.NumProp[7] - 2880L));
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, (int) (Variables.firstSprite.NumProp[7] - 2880L));
                }
            }
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Calls _fall_back_menu__498 on each visible member of group 498.
     */
    private final void triggerTimer119(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[498].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                CustomEventHandler._fall_back_menu__498(Variables.groupElementIndex);
            }
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Hides box 8640 when NumProp[2] equals NumProp[9], and box 14400 when it equals NumProp[10].
     * The tests are independent, so both boxes are hidden when both match.
     */
    private final void triggerTimer121(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[9]) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", 8640L);
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, 8640L);
                }
            }
        }
        if (Variables.firstSprite.NumProp[2] == Variables.firstSprite.NumProp[10]) {
            BasicSpriteLinkIterator iterator = GameManager.groupsArray[497].linkIterator();
            while (iterator.hasNext()) {
                BasicSprite box = iterator.next();
                if (GameManager.isVisibleToLogic(box)) {
                    Variables.groupElementIndex = box;
                    CustomEventHandler.customEventArgs.put("box_ID_to_hide", 14400L);
                    CustomEventHandler._hide_previous_box__497(Variables.groupElementIndex, 14400L);
                }
            }
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Stops the sprite and its visible InstProp[2] members vertically, then copies
     * global_intVolatile[157] into global_intVolatile[290].
     */
    private final void triggerTimer122(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.setVelocityY(Variables.firstSprite, 0);
        BasicSprite savedGroupElement = Variables.groupElementIndex;
        SpriteCollection collection = Variables.firstSprite.InstProp[2];
        BasicSpriteLinkIterator iterator = collection.getSpriteIterator();
        while (iterator.hasNext()) {
            Variables.groupElementIndex = iterator.next();
            if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
                Actions.setVelocityY(Variables.groupElementIndex, 0);
            }
        }
        Variables.groupElementIndex = savedGroupElement;
        Variables.global_intVolatile[290] = Variables.global_intVolatile[157];
        Variables.firstSprite = tempValue;
    }

    /**
     * Sets scale acceleration to -NumProp[2] * 3 (8640 / 2880) on both axes and scale speed to
     * NumProp[1], then re-applies the tint with 0 and 2880000. For example, NumProp[2] = 960 gives
     * -2880.
     */
    private final void triggerTimer123(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.setScaleAcceleration(Variables.firstSprite, (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L), (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L));
        Actions.setScaleSpeed(Variables.firstSprite, (int)Variables.firstSprite.NumProp[1], (int)Variables.firstSprite.NumProp[1]);
        Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 2880000L);
        Variables.firstSprite = tempValue;
    }

    /**
     * Same as triggerTimer123, except the tint is applied only while the animation id is 4.
     */
    private final void triggerTimer124(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        Actions.setScaleAcceleration(Variables.firstSprite, (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L), (int)(0L - Variables.firstSprite.NumProp[2] * 8640L / 2880L));
        Actions.setScaleSpeed(Variables.firstSprite, (int)Variables.firstSprite.NumProp[1], (int)Variables.firstSprite.NumProp[1]);
        if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 4) {
            Actions.setTint(Variables.firstSprite, Variables.firstSprite.TintRed, Variables.firstSprite.TintGreen, Variables.firstSprite.TintBlue, 0, true, 2880000L);
        }
        Variables.firstSprite = tempValue;
    }

    /**
     * Sets NumProp[8] to 2880 on each visible member of group 419.
     */
    private final void triggerTimer125(final BasicSprite spriteId) {
        
        BasicSprite tempValue = Variables.firstSprite;
        Variables.firstSprite = spriteId;
        BasicSpriteLinkIterator iterator = GameManager.groupsArray[419].linkIterator();
        while (iterator.hasNext()) {
            BasicSprite element = iterator.next();
            if (GameManager.isVisibleToLogic(element)) {
                Variables.groupElementIndex = element;
                Variables.groupElementIndex.NumProp[8] = 2880;
            }
        }
        Variables.firstSprite = tempValue;
    }

  /**
   * Three-stage sequence keyed on NumProp[1]. At 0 it tints groups 24, 31, 33 and 34, moves to
   * 2880 and refires after 180. At 2880 it tints group 16, moves to 5760 and refires after 160. At
   * 5760 it tints groups 21, 23, 39 and 546 and destroys itself and group 338. Any other value
   * does nothing.
   */
  private final void triggerTimer126(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    if (((Variables.firstSprite.NumProp[1] == 0L))) {
      {
        BasicSpriteLinkIterator bsli3 = GameManager.groupsArray[24].linkIterator();
        while (bsli3.hasNext()) {
          BasicSprite e1 = bsli3.next();
          if (GameManager.isVisibleToLogic(e1)) {
            {
              Variables.groupElementIndex = e1;
              // Each tint keeps the member's current colour and passes 734400 and 576000. Every
              // group in all three stages uses the same pair.
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli4 = GameManager.groupsArray[31].linkIterator();
        while (bsli4.hasNext()) {
          BasicSprite e2 = bsli4.next();
          if (GameManager.isVisibleToLogic(e2)) {
            {
              Variables.groupElementIndex = e2;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli5 = GameManager.groupsArray[33].linkIterator();
        while (bsli5.hasNext()) {
          BasicSprite e3 = bsli5.next();
          if (GameManager.isVisibleToLogic(e3)) {
            {
              Variables.groupElementIndex = e3;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli6 = GameManager.groupsArray[34].linkIterator();
        while (bsli6.hasNext()) {
          BasicSprite e4 = bsli6.next();
          if (GameManager.isVisibleToLogic(e4)) {
            {
              Variables.groupElementIndex = e4;
              Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

            }
          }
        }
      }
      Variables.firstSprite.NumProp[1] = Variables.firstSprite.NumProp[1] + 2880 ;
      Actions.addTimedTask(126, Variables.firstSprite, 180, false);
    }
    else {
      if (((Variables.firstSprite.NumProp[1] == 2880L))) {
        {
          BasicSpriteLinkIterator bsli29 = GameManager.groupsArray[16].linkIterator();
          while (bsli29.hasNext()) {
            BasicSprite e7 = bsli29.next();
            if (GameManager.isVisibleToLogic(e7)) {
              {
                Variables.groupElementIndex = e7;
                Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

              }
            }
          }
        }
        Variables.firstSprite.NumProp[1] = Variables.firstSprite.NumProp[1] + 2880 ;
        Actions.addTimedTask(126, Variables.firstSprite, 160, false);
      }
      else {
        if (((Variables.firstSprite.NumProp[1] == 5760L))) {
          {
            BasicSpriteLinkIterator bsli53 = GameManager.groupsArray[21].linkIterator();
            while (bsli53.hasNext()) {
              BasicSprite e10 = bsli53.next();
              if (GameManager.isVisibleToLogic(e10)) {
                {
                  Variables.groupElementIndex = e10;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli54 = GameManager.groupsArray[23].linkIterator();
            while (bsli54.hasNext()) {
              BasicSprite e11 = bsli54.next();
              if (GameManager.isVisibleToLogic(e11)) {
                {
                  Variables.groupElementIndex = e11;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli55 = GameManager.groupsArray[39].linkIterator();
            while (bsli55.hasNext()) {
              BasicSprite e12 = bsli55.next();
              if (GameManager.isVisibleToLogic(e12)) {
                {
                  Variables.groupElementIndex = e12;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli56 = GameManager.groupsArray[546].linkIterator();
            while (bsli56.hasNext()) {
              BasicSprite e13 = bsli56.next();
              if (GameManager.isVisibleToLogic(e13)) {
                {
                  Variables.groupElementIndex = e13;
                  Actions.setTint(Variables.groupElementIndex, Variables.groupElementIndex.TintRed, Variables.groupElementIndex.TintGreen, Variables.groupElementIndex.TintBlue, 734400, true, 576000L);

                }
              }
            }
          }
          Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
          {
            BasicSpriteLinkIterator bsli57 = GameManager.groupsArray[338].linkIterator();
            while (bsli57.hasNext()) {
              BasicSprite e14 = bsli57.next();
              if (GameManager.isVisibleToLogic(e14)) {
                {
                  Variables.groupElementIndex = e14;
                  Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

                }
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Stops group 539 and resets NumProp[6] and NumProp[3] of the visible group 520 members to
   * -2880, raising events 5 and 6 on change. It clears its own NumProp[11] and NumProp[13], then
   * sets the group 520 pair by comparing NumProp[10] with 2880 and with NumProp[20].
   */
  private final void triggerTimer127(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli58 = GameManager.groupsArray[539].linkIterator();
      while (bsli58.hasNext()) {
        BasicSprite e15 = bsli58.next();
        if (GameManager.isVisibleToLogic(e15)) {
          {
            Variables.groupElementIndex = e15;
            CustomEventHandler._stop__539(Variables.groupElementIndex );
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli59 = GameManager.groupsArray[520].linkIterator();
      while (bsli59.hasNext()) {
        BasicSprite e16 = bsli59.next();
        if (GameManager.isVisibleToLogic(e16)) {
          {
            Variables.groupElementIndex = e16;
            {
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[6];
              Variables.groupElementIndex.NumProp[6] = -2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
              }
            }
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli60 = GameManager.groupsArray[520].linkIterator();
      while (bsli60.hasNext()) {
        BasicSprite e17 = bsli60.next();
        if (GameManager.isVisibleToLogic(e17)) {
          {
            Variables.groupElementIndex = e17;
            {
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[3];
              Variables.groupElementIndex.NumProp[3] = -2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
              }
            }
          }
        }
      }
    }
    Variables.firstSprite.NumProp[11] = 0;
    Variables.firstSprite.NumProp[13] = 0;
    // Strictly between 2880 and NumProp[20] gives 2880 and 2880. Exactly 2880 gives 0 and 2880.
    // Equal to NumProp[20] gives 2880 and 0. Any other value keeps the -2880 pair. When
    // NumProp[20] is itself 2880, the exactly-2880 branch wins.
    if ((((Variables.firstSprite.NumProp[10] > 2880L) && ((long)Variables.firstSprite.NumProp[10] < Variables.firstSprite.NumProp[20])))) {
      {
        BasicSpriteLinkIterator bsli61 = GameManager.groupsArray[520].linkIterator();
        while (bsli61.hasNext()) {
          BasicSprite e18 = bsli61.next();
          if (GameManager.isVisibleToLogic(e18)) {
            {
              Variables.groupElementIndex = e18;
              {
                BasicSprite currSprite = Variables.groupElementIndex;
                int oldValue = Variables.groupElementIndex.NumProp[6];
                Variables.groupElementIndex.NumProp[6] = 2880 ;
                if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                  BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                }
              }
            }
          }
        }
      }
      {
        BasicSpriteLinkIterator bsli62 = GameManager.groupsArray[520].linkIterator();
        while (bsli62.hasNext()) {
          BasicSprite e19 = bsli62.next();
          if (GameManager.isVisibleToLogic(e19)) {
            {
              Variables.groupElementIndex = e19;
              {
                BasicSprite currSprite = Variables.groupElementIndex;
                int oldValue = Variables.groupElementIndex.NumProp[3];
                Variables.groupElementIndex.NumProp[3] = 2880 ;
                if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                  BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                }
              }
            }
          }
        }
      }
    }
    else {
      if (((Variables.firstSprite.NumProp[10] == 2880L))) {
        {
          BasicSpriteLinkIterator bsli63 = GameManager.groupsArray[520].linkIterator();
          while (bsli63.hasNext()) {
            BasicSprite e20 = bsli63.next();
            if (GameManager.isVisibleToLogic(e20)) {
              {
                Variables.groupElementIndex = e20;
                {
                  BasicSprite currSprite = Variables.groupElementIndex;
                  int oldValue = Variables.groupElementIndex.NumProp[6];
                  Variables.groupElementIndex.NumProp[6] = 0 ;
                  if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                    BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                  }
                }
              }
            }
          }
        }
        {
          BasicSpriteLinkIterator bsli64 = GameManager.groupsArray[520].linkIterator();
          while (bsli64.hasNext()) {
            BasicSprite e21 = bsli64.next();
            if (GameManager.isVisibleToLogic(e21)) {
              {
                Variables.groupElementIndex = e21;
                {
                  BasicSprite currSprite = Variables.groupElementIndex;
                  int oldValue = Variables.groupElementIndex.NumProp[3];
                  Variables.groupElementIndex.NumProp[3] = 2880 ;
                  if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                    BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                  }
                }
              }
            }
          }
        }
      }
      else {
        if ((((long)Variables.firstSprite.NumProp[10] == Variables.firstSprite.NumProp[20]))) {
          {
            BasicSpriteLinkIterator bsli65 = GameManager.groupsArray[520].linkIterator();
            while (bsli65.hasNext()) {
              BasicSprite e22 = bsli65.next();
              if (GameManager.isVisibleToLogic(e22)) {
                {
                  Variables.groupElementIndex = e22;
                  {
                    BasicSprite currSprite = Variables.groupElementIndex;
                    int oldValue = Variables.groupElementIndex.NumProp[6];
                    Variables.groupElementIndex.NumProp[6] = 2880 ;
                    if (oldValue != Variables.groupElementIndex.NumProp[6]) {
                      BasicCanvas.Canvas.variableChangedEvent(5, currSprite);
                    }
                  }
                }
              }
            }
          }
          {
            BasicSpriteLinkIterator bsli66 = GameManager.groupsArray[520].linkIterator();
            while (bsli66.hasNext()) {
              BasicSprite e23 = bsli66.next();
              if (GameManager.isVisibleToLogic(e23)) {
                {
                  Variables.groupElementIndex = e23;
                  {
                    BasicSprite currSprite = Variables.groupElementIndex;
                    int oldValue = Variables.groupElementIndex.NumProp[3];
                    Variables.groupElementIndex.NumProp[3] = 0 ;
                    if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                      BasicCanvas.Canvas.variableChangedEvent(6, currSprite);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Sets the fired sprite's NumProp[0] to 2880.
   */
  private final void triggerTimer128(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Variables.firstSprite.NumProp[0] = 2880 ;
    Variables.firstSprite = tempsV;
  }

  /**
   * Destroys its own drawing and the drawings of the visible group 552 members.
   */
  private final void triggerTimer129(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
    {
      BasicSpriteLinkIterator bsli96 = GameManager.groupsArray[552].linkIterator();
      while (bsli96.hasNext()) {
        BasicSprite e33 = bsli96.next();
        if (GameManager.isVisibleToLogic(e33)) {
          {
            Variables.groupElementIndex = e33;
            Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Calls _init__36 for the fired sprite.
   */
  private final void triggerTimer130(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._init__36(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  /**
   * Runs animation 9 once on the fired sprite, with false as the last argument.
   */
  private final void triggerTimer131(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.setAnimationSequenceRunOnce(myManager, Variables.firstSprite, 9, false);
    Variables.firstSprite = tempsV;
  }

  /**
   * Negates the physical sprite's X and Y scale speeds and reschedules itself after
   * unPrecise(NumProp[3]), so the scale speed flips sign every period for as long as the task
   * keeps firing.
   */
  private final void triggerTimer132(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Actions.setScaleSpeed(Variables.firstSprite, (int) (0L - Variables.firstSprite.myPhysicalSprite.XScaleSpeed) + 0, (int) (0L - Variables.firstSprite.myPhysicalSprite.YScaleSpeed) + 0);
    Actions.addTimedTask(132, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[3]), false);
    Variables.firstSprite = tempsV;
  }

  /**
   * Adds 28800 to NumProp[3]. Adding 28800 always changes an int, so change event 2 fires on every
   * firing.
   */
  private final void triggerTimer133(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSprite currSprite = Variables.firstSprite;
      int oldValue = Variables.firstSprite.NumProp[3];
      Variables.firstSprite.NumProp[3] = Variables.firstSprite.NumProp[3] + 28800 ;
      if (oldValue != Variables.firstSprite.NumProp[3]) {
        BasicCanvas.Canvas.variableChangedEvent(2, currSprite);
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Adds 2880 to NumProp[3] of every visible group 8 member, raising change event 2 for each one.
   */
  private final void triggerTimer135(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli117 = GameManager.groupsArray[8].linkIterator();
      while (bsli117.hasNext()) {
        BasicSprite e40 = bsli117.next();
        if (GameManager.isVisibleToLogic(e40)) {
          {
            Variables.groupElementIndex = e40;
            {
              BasicSprite currSprite = Variables.groupElementIndex;
              int oldValue = Variables.groupElementIndex.NumProp[3];
              Variables.groupElementIndex.NumProp[3] = Variables.groupElementIndex.NumProp[3] + 2880 ;
              if (oldValue != Variables.groupElementIndex.NumProp[3]) {
                BasicCanvas.Canvas.variableChangedEvent(2, currSprite);
              }
            }
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Calls _on_done__10 for the fired sprite.
   */
  private final void triggerTimer134(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._on_done__10(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  /**
   * Calls _create_ball__14 on every firing. While NumProp[1] is 2880 it refires after
   * unPrecise(NumProp[0] * NumProp[5] / 2880). When NumProp[3] equals NumProp[4] it clears
   * NumProp[1] and schedules id 137 after unPrecise(NumProp[0] * 8 + NumProp[2]).
   */
  private final void triggerTimer136(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    CustomEventHandler._create_ball__14(Variables.firstSprite );
    if (((Variables.firstSprite.NumProp[1] == 2880L))) {
      {
        Actions.addTimedTask(136, Variables.firstSprite, Defines.unPrecise(((long)Variables.firstSprite.NumProp[0] * Variables.firstSprite.NumProp[5]) / 2880L), false);
        if ((((long)Variables.firstSprite.NumProp[3] == Variables.firstSprite.NumProp[4]))) {
          {
            Variables.firstSprite.NumProp[1] = 0 ;
            Actions.addTimedTask(137, Variables.firstSprite, Defines.unPrecise((((long)Variables.firstSprite.NumProp[0] * 23040) / 2880L)+Variables.firstSprite.NumProp[2]), false);
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Destroys the visible group 593 members, then calls _start__14 for the fired sprite.
   */
  private final void triggerTimer137(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli124 = GameManager.groupsArray[593].linkIterator();
      while (bsli124.hasNext()) {
        BasicSprite e45 = bsli124.next();
        if (GameManager.isVisibleToLogic(e45)) {
          {
            Variables.groupElementIndex = e45;
            Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);

          }
        }
      }
    }
    CustomEventHandler._start__14(Variables.firstSprite );
    Variables.firstSprite = tempsV;
  }

  /**
   * Progress ticker. It adds 14400 to global_intVolatile[320], reports it through
   * _progressUpdate__1, and repeats every 70 while the value is at most 288000. From 0, the 20th
   * firing reaches 288000 and still repeats; the 21st reaches 302400 and stops.
   */
  private final void triggerTimer139(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    Variables.global_intVolatile[320] = Variables.global_intVolatile[320] + 14400 ;
    CustomEventHandler.customEventArgs.put("progress_563f", Variables.global_intVolatile[320]);
    CustomEventHandler.customEventArgs.put("roomToLoad_563f", 0L);
    CustomEventHandler._progressUpdate__1(Variables.firstSprite, Variables.global_intVolatile[320], 0L );
    if (((Variables.global_intVolatile[320] <= 288000L))) {
      {
        Actions.addTimedTask(139, Variables.firstSprite, 70, false);
      }
    }
    Variables.firstSprite = tempsV;
  }

  /**
   * Requests level Defines.unPrecise(5760) through the canvas's setNextLevel, with both flags
   * false.
   */
  private final void triggerTimer138(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(5760L), false, false);
    Variables.firstSprite = tempsV;
  }

  /**
   * Calls _FadeOut__610 on the visible group 610 members, then _FadeOut__607 on the visible group
   * 607 members.
   */
  private final void triggerTimer140(BasicSprite spriteId) {
    BasicSprite tempsV;
    tempsV = Variables.firstSprite;
    Variables.firstSprite = spriteId;
    {
      BasicSpriteLinkIterator bsli136 = GameManager.groupsArray[610].linkIterator();
      while (bsli136.hasNext()) {
        BasicSprite e49 = bsli136.next();
        if (GameManager.isVisibleToLogic(e49)) {
          {
            Variables.groupElementIndex = e49;
            CustomEventHandler._FadeOut__610(Variables.groupElementIndex );
          }
        }
      }
    }
    {
      BasicSpriteLinkIterator bsli137 = GameManager.groupsArray[607].linkIterator();
      while (bsli137.hasNext()) {
        BasicSprite e50 = bsli137.next();
        if (GameManager.isVisibleToLogic(e50)) {
          {
            Variables.groupElementIndex = e50;
            CustomEventHandler._FadeOut__607(Variables.groupElementIndex );
          }
        }
      }
    }
    Variables.firstSprite = tempsV;
  }

	/**
	 * Fill step. While NumProp[0] is below NumProp[2] it refires after unPrecise(2880 * NumProp[3]
	 * / NumProp[2]) and advances NumProp[0] by 2880. Example with NumProp[2] = 14400 from 0: the
	 * fourth firing reaches 11520 and spawns, the fifth reaches 14400, and the sixth stops.
	 */
	private final void triggerTimer141(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if (((long)Variables.firstSprite.NumProp[0] < Variables.firstSprite.NumProp[2])) {
			Actions.addTimedTask(141, Variables.firstSprite, Defines.unPrecise(((2880L * Variables.firstSprite.NumProp[3]) / Variables.firstSprite.NumProp[2])), false);
			Variables.firstSprite.NumProp[0] = (Variables.firstSprite.NumProp[0] + 2880);
			CustomEventHandler.customEventArgs.put("step_i400", (int)(long) Variables.firstSprite.NumProp[0]);
			CustomEventHandler._Set_w__608(Variables.firstSprite, (int)(long) Variables.firstSprite.NumProp[0]);
			// Parameter 1 of canvas element 0 is half the sprite width minus half NumProp[1].
			// Width 576000 and NumProp[1] = 288000 give 144000.
			Variables.firstSprite.myCanvasManager.setParam(0, 1, (int) (((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L) - ((2880L * Variables.firstSprite.NumProp[1]) / 5760L)), false);
			Variables.firstSprite.myCanvasManager.setParam(0, 2, 0, false);
			Variables.firstSprite.myCanvasManager.setParam(0, 3, (int)(long) Variables.firstSprite.NumProp[1], false);
			if ((Variables.firstSprite.NumProp[0] == (Variables.firstSprite.NumProp[2] - 2880L))) {
				for(BasicSpriteLinkIterator spriteIterator = GameManager.groupsArray[605].linkIterator(); spriteIterator.hasNext();) {
					BasicSprite groupSprite = spriteIterator.next();
					if (GameManager.isVisibleToLogic(groupSprite)) {
						Variables.groupElementIndex = groupSprite;
						CustomEventHandler.customEventArgs.put("id_andJustALongName", (int)(long) Variables.firstSprite.NumProp[14]);
						CustomEventHandler._ShowText__605(Variables.groupElementIndex, (int)(long) Variables.firstSprite.NumProp[14]);
					}
				}
				BasicSprite newSprite = LevelInitData.Instance.createAnimatableSprite(609, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[609], true);
				
{
// Save the sprite context, run the actions on the new sprite, then restore it
BasicSprite savedFirstSprite = Variables.firstSprite; 
BasicSprite savedFatherSprite = Variables.fatherSprite; 
BasicSprite savedGroupElement = Variables.groupElementIndex;
				
Variables.fatherSprite = Variables.firstSprite;
Variables.firstSprite = newSprite;
Variables.groupElementIndex = newSprite;
LevelInitData.onNewSprite(newSprite);

// The 609 sprite sits 74880 left of the father's X, vertically centred on it and 8640 higher, at Z
// 11520. It copies the father's NumProp[14], which the group 605 text call also used.
Actions.setPosition(Variables.firstSprite, (int)(Indicators.getSpritePositionX(Variables.fatherSprite) - 74880L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + ((2880L * Indicators.getSpriteHeight(Variables.fatherSprite)) / 5760L) - ((2880L * Indicators.getSpriteHeight(Variables.firstSprite)) / 5760L) - 8640L));
Actions.setPositionZ(this.myManager, Variables.firstSprite, 11520, true);
Variables.firstSprite.NumProp[14] = (int)(long)Variables.fatherSprite.NumProp[14];
				
Variables.firstSprite = savedFirstSprite; 
Variables.fatherSprite = savedFatherSprite;
Variables.groupElementIndex = savedGroupElement;
}
				
				newSprite = LevelInitData.Instance.createAnimatableSprite(607, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[607], true);
				
{
// Save the sprite context, run the actions on the new sprite, then restore it
BasicSprite savedFirstSprite = Variables.firstSprite; 
BasicSprite savedFatherSprite = Variables.fatherSprite; 
BasicSprite savedGroupElement = Variables.groupElementIndex;
				
Variables.fatherSprite = Variables.firstSprite;
Variables.firstSprite = newSprite;
Variables.groupElementIndex = newSprite;
LevelInitData.onNewSprite(newSprite);

// The 607 sprite is right-aligned 57600 inside the father's right edge, vertically centred, at Z
// 20160, and also copies the father's NumProp[14].
Actions.setPosition(Variables.firstSprite, (int)((long) Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite) - Indicators.getSpriteWidth(Variables.firstSprite) - 57600L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + ((2880L * Indicators.getSpriteHeight(Variables.fatherSprite)) / 5760L) - ((2880L * Indicators.getSpriteHeight(Variables.firstSprite)) / 5760L)));
Actions.setPositionZ(this.myManager, Variables.firstSprite, 20160, true);
Variables.firstSprite.NumProp[14] = (int)(long)Variables.fatherSprite.NumProp[14];
				
Variables.firstSprite = savedFirstSprite; 
Variables.fatherSprite = savedFatherSprite;
Variables.groupElementIndex = savedGroupElement;
}
				
			}
		}
		Variables.firstSprite = tempValue;
	}
				
					
	// Replaces any task with the same id and sprite; the list is kept in descending
	// time order, so the earliest task sits at the back.
	public void addTask(final TaskDesc task) {
		// The first pass removes and recycles every task with the same id and sprite, so
		// scheduling again replaces the earlier timer instead of running two.
		for (TaskDescLinkIterator iter=taskStack.linkIterator(); iter.hasNext();) {
			TaskDesc taskIter = iter.next();
			if (taskIter.TaskId==task.TaskId && taskIter.Sprite==task.Sprite) {
				iter.remove();
				TaskPool.recycle(taskIter);
			}
		}
		// The second pass walks from the front, where Time is largest, and inserts before the
		// first task whose Time is not greater. Example: 300, 100, 20 plus a new 100 gives 300,
		// new 100, old 100, 20, so the old one is nearer the back and fires first.
		for (TaskDescLinkIterator iter=taskStack.linkIterator(); iter.hasNext();) {
			TaskDesc taskIter = iter.next();
			if (task.Time>=taskIter.Time) {
				taskStack.insertBefore(iter, task);
				if (iter.hasNext()) taskStack.doneIterating(iter);
				return;
			}
		}
		// Reached when the list is empty or every Time is greater, which makes the new task the
		// earliest.
		taskStack.pushBack(task);
	}

	/**
	 * Builds a new list of this sprite's tasks from taskStack only. Frozen tasks and entries still
	 * in the canvas's pending list are not included.
	 */
	public TaskDescList getSpriteTasks(final BasicSprite sprite) {
		TaskDescList result = new TaskDescList(10);
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			if (task.Sprite == sprite) {
				result.pushBack(task);
			}
		}
		return result;
	}

	/**
	 * Purges the sprite from the schedule, the canvas's myTimedTasksToAdd list and the frozen
	 * list. myHeldTasks is not searched; update empties it before returning.
	 */
	public void removeSpriteTasks(final BasicSprite sprite) {
		removeSpriteTasks(sprite, taskStack);
		removeSpriteTasks(sprite, BasicCanvas.Canvas.myTimedTasksToAdd);
		removeSpriteTasks(sprite, myFrozenTasks);
	}

	/**
	 * Works on any GenericIterable of TaskDesc, removing matches through the iterator and
	 * recycling each one.
	 */
	private static void removeSpriteTasks(final BasicSprite sprite, final GenericIterable<TaskDesc> tasks) {
		GenericIterator<TaskDesc> iter = tasks.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			if (task.Sprite == sprite) {
				iter.remove();
				TaskPool.recycle(task);
			}
		}
	}

	/**
	 * Moves tasks whose sprite reports isFrozen into myFrozenTasks. Out of taskStack, they are
	 * neither fired nor aged until resumeTimers. isFrozen is called on each Sprite directly, so
	 * every scheduled task needs one here.
	 */
	public void pauseTimers() {
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			if (task.Sprite.isFrozen()) {
				myFrozenTasks.pushBack(task);
				iter.remove();
			}
		}
	}

	/**
	 * Re-sorts each frozen task into the schedule with its Time unchanged. addTask replaces any
	 * task for the same id and sprite that was scheduled meanwhile with the frozen one. The frozen
	 * list is then emptied.
	 */
	public void resumeTimers() {
		GenericIterator<TaskDesc> iter = myFrozenTasks.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			addTask(task);
		}								
		myFrozenTasks.clear();
	}

	/**
	 * Recycles every scheduled task, then empties the list. Frozen tasks and the canvas's pending
	 * list are left untouched.
	 */
	public void clearTasksStack() {
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			TaskPool.recycle(task);
		}
		taskStack.clear();
	}

	/**
	 * Scans from the earliest task and returns the Time of the first one flagged
	 * GuarenteePrecision, or Long.MAX_VALUE when the list is empty or nothing is flagged. Example:
	 * back to front, 10 unflagged then 40 flagged returns 40.
	 */
	public long getNextGuarenteedTime() {
		long l = Long.MAX_VALUE;
		if (taskStack.getSize()!=0) {
			TaskDescLinkIterator iter = taskStack.reverseLinkIterator();
			while (iter.hasNext()) {
				TaskDesc item = iter.next();
				if (item.GuarenteePrecision) {
					if (iter.hasNext()) taskStack.doneIterating(iter);
					l = item.Time;
					break;
				}
			}
		}
		return l;
	}

	/**
	 * Scans from the earliest task. A due task whose sprite cannot run logic is skipped, so a
	 * later due task for another sprite can be returned first, and the skipped one is left for
	 * update to hold.
	 */
	private TaskDesc nextTask(long timeElapsed) {
		TaskDescLinkIterator iter = taskStack.reverseLinkIterator();
		while (iter.hasNext()) {
			TaskDesc desc = iter.next();
			// Due means Time at most timeElapsed. With timeElapsed 16, tasks at 0 and 16 are due
			// and a task at 17 is not.
			if (desc.Time<=timeElapsed && GameManager.getInstance().canRunLogic(desc.Sprite)) {
				// Unlinked here, so the caller holds the only reference through the schedule and
				// must recycle it, as update does.
				iter.remove();
				if (iter.hasNext()) taskStack.doneIterating(iter);
				return desc;
			}
		}
		return null;
	}
}
