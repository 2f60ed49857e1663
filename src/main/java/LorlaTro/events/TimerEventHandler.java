package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescLinkIterator;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.runtime.TaskDescPool;
import com.norrolio.support.IPoolable;

public final class TimerEventHandler implements IUpdatable {

	
	
	/**
	 * Pooled timer record: a sprite, a trigger id and the time left before it fires. Instances are
	 * reused through TaskPool, so never keep one after it is recycled.
	 */
	public static final class TaskDesc implements IPoolable
	{
		public long			Time;
		public int			TaskId;
		public BasicSprite	Sprite;
		public boolean		GuarenteePrecision;
		
        @Override
        public void resetToNew(){
        	Sprite = null; //Remove strong references.
        }
	}
	
	/**
	 * Shared pool of task records, sized at 1000, used by every scheduler of timed tasks.
	 */
	public static final TaskDescPool TaskPool = new TaskDescPool(1000);
	
	private static TimerEventHandler myTimerTask = null;
	private TaskDescList taskStack = new TaskDescList(50);
	private TaskDescList myFrozenTasks = new TaskDescList(50);
	private GameManager myManager;
	private BasicCanvas myCanvas;
		
	/**
	 * Creates the handler only on the first call. Later calls return that same instance and ignore
	 * their arguments.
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

	@Override
	public void update(long timeElapsed) {
		{
			// Drop queued tasks that match a pending cancellation
			GenericIterator<TimerEventHandler.TaskDesc> iter = BasicCanvas.Canvas.myTimedTasksToAdd.iterator();
			while (iter.hasNext()) {
				TaskDesc taskToCancel = iter.next();
				TaskDescLinkIterator toTriggerIter = taskStack.linkIterator();
				while (toTriggerIter.hasNext()){
					TaskDesc toTrigger = toTriggerIter.next();
				
					// A queued entry cancels a pending task only when both the sprite and the task
					// id match; only the first match is removed, so a duplicate pending task with
					// the same pair survives this pass.
					if (toTrigger.Sprite == taskToCancel.Sprite && toTrigger.TaskId == taskToCancel.TaskId){
						toTriggerIter.remove();
						TaskPool.recycle(toTrigger);
						// doneIterating is called only when the loop leaves before the end of the
						// list, which is exactly the case the break creates.
						if (toTriggerIter.hasNext())
							taskStack.doneIterating(toTriggerIter);
						break;
					}
				}
			}
		}
		long handledTime = timeElapsed;
		// Drains every task nextTask hands out for this elapsed time before any remaining task is
		// aged.
		while(true) {
			TaskDesc task = nextTask(timeElapsed);
			if (task == null) 
				break;
			
			//If the task got deleted before this trigger, ignore it
			if (task.Sprite != null) { 
				// Trigger
				switch (task.TaskId) {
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
					// Only ids 0 to 141 are valid. Any other id aborts the whole update and leaves
					// the rest of this frame's due tasks undispatched.
					default: 
						throw new RuntimeException("Invalid timer exception - no such timer" + task.TaskId);
				}
			}
			
			// Every task handed out is returned to the pool, including skipped ones whose Sprite
			// was cleared. Keeping a reference after this point would alias a reused descriptor.
			TaskPool.recycle(task);
		} // while
		
		// Advance the remaining tasks of sprites whose logic may run
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			// Only tasks whose sprite may run logic lose time, so a frozen sprite's timers pause
			// instead of firing late. For example, a task at 1000 with 16 elapsed drops to 984.
			// Tasks dispatched above were already recycled and are not counted again.
			if (GameManager.getInstance().canRunLogic(task.Sprite))
				task.Time -= handledTime;
		}
	}

	/**
	 * The handler itself never freezes. Pausing happens per sprite in the aging loop of update
	 * instead.
	 */
	@Override
	public boolean isFrozen() {
		return false;
	}

	@Override
	public void setFrozen(boolean frozen) {
	}

	private final void triggerTimer1(BasicSprite spriteId) {
		// Each trigger swaps Variables.firstSprite to the task's sprite and restores it at the
		// end, so the code that was running when the timer fired sees its own value again.
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		{
			if (Variables.global_intVolatile[45] == 2880) {
				{
					BasicSpriteLinkIterator localIter_1 = GameManager.groupsArray[46].linkIterator();
					while (localIter_1.hasNext()) {
						BasicSprite localSprite__1 = localIter_1.next();
						if (GameManager.isVisibleToLogic(localSprite__1)) {
							// groupElementIndex is not restored in this trigger, so afterwards it
							// still holds the last matched member.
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
								
								// The exclusion must come before freezeAll, or this sprite would
								// be frozen along with the rest. freezeAll runs once per visible
								// member of the group.
								myManager.excludeFromFreeze(Variables.groupElementIndex);
								
								Actions.freezeAll(true);
							}
						}
					}
				}
			}
			
			// This runs whether or not the freeze branch above was taken.
			Variables.firstSprite.NumProp[94] = 2880;
			{
				if (Variables.firstSprite.NumProp[87] == 2880) {
					CustomEventHandler._COLLISION_TIMER_OCCURED__46(Variables.firstSprite);
				}
			}
		}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer2(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[79] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer3(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[106] = 0;
		Variables.firstSprite = firstSprite_temp;
	}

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
							// The same values go both into customEventArgs and into the direct
							// call, so the two must be kept in step. For example, NumProp[99] =
							// 50000 gives x = 35600. The subtraction is done in long and then
							// narrowed to int.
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
			// Reschedules itself, so this repeats every 1000 until the task is cancelled. It is
			// scheduled once per trigger, even when group 160 has no visible members.
			Actions.addTimedTask(4, Variables.firstSprite, 1000, false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer5(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// Animations 32 to 34 switch only on an exact NumProp[1] value. Animation 35 accepts any
		// value at or above 8640.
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
			if (Variables.firstSprite.NumProp[1] >= 8640) {
				Actions.setAnimationSequence(myManager, Variables.firstSprite, 37); 
			}
		}
			}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer6(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 30); 
		if (Variables.global_intVolatile[104] >= 2880) {
			// Together with triggerTimer7 this forms a ping-pong. The two animations alternate
			// every delay derived from NumProp[4] while global_intVolatile[104] stays at or above
			// 2880.
			Actions.addTimedTask(7, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[4]), false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer7(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setAnimationSequence(myManager, Variables.firstSprite, 38); 
		if (Variables.global_intVolatile[104] >= 2880) {
			Actions.addTimedTask(6, Variables.firstSprite, Defines.unPrecise(Variables.firstSprite.NumProp[4]), false); 
		} else {
			// When the condition fails, the chain stops on animation 30, the same one
			// triggerTimer6 sets.
			Actions.setAnimationSequence(myManager, Variables.firstSprite, 30); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer8(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer9(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Actions.setVisibility(Variables.firstSprite, true);
		Variables.firstSprite.NumProp[0] = 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer10(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		CustomEventHandler._unlight_me__117(Variables.firstSprite); 
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer11(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		if ((((Variables.firstSprite.NumProp[5] == 2880 && Variables.global_intVolatile[181] == 2880)) || (Variables.global_intVolatile[128] == 2880))
				&& Variables.global_intVolatile[187] == 0) {
			// Blinks by toggling visibility every 30 while the condition holds. When the chain
			// stops, the sprite keeps whichever visibility the last toggle left.
			Actions.setVisibility(Variables.firstSprite, !Variables.firstSprite.myPhysicalSprite.IsVisible);
			Actions.addTimedTask(11, Variables.firstSprite, 30, false); 
		}
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer12(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// Hands out consecutive values: the sprite takes the current counter, then the counter
		// advances by 2880. Three triggers starting from 0 give 0, 2880 and 5760.
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[84];
		Variables.global_intVolatile[84] += 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer13(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		Variables.firstSprite.NumProp[3] = Variables.global_intVolatile[172];
		Variables.global_intVolatile[172] += 2880;
		Variables.firstSprite = firstSprite_temp;
	}

	private final void triggerTimer14(BasicSprite spriteId) {
		BasicSprite firstSprite_temp;
		firstSprite_temp = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// groupElementIndex is saved because the loop below overwrites it with each member.
		BasicSprite temp_saved = Variables.groupElementIndex;
		{
		
		{
			// Members are destroyed first, while the collection is still reached through the
			// owner. Only members visible to logic are destroyed.
			SpriteCollection collection = Variables.firstSprite.InstProp[57];
			BasicSpriteLinkIterator localIter_ = collection.getSpriteIterator();
			while (localIter_.hasNext()) {
				Variables.groupElementIndex = localIter_.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex)) {
					Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
				}
			} 
		}
			// Restored before the owner is destroyed, so code run from that destruction sees the
			// caller's value.
			Variables.groupElementIndex = temp_saved;
			Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
		}
		
		Variables.firstSprite = firstSprite_temp;
	}


}
