package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterable;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.TaskDescLinkIterator;
import com.norrolio.runtime.TaskDescList;
import com.norrolio.runtime.TaskDescPool;
import com.norrolio.support.IPoolable;

import platforms.base.ResourceManager;

public final class TimerEventHandler implements IUpdatable {
	public static final TaskDescPool TaskPool = new TaskDescPool(1000);
	private GameManager myManager;
	private TaskDescList taskStack = new TaskDescList(50);
	private TaskDescList myFrozenTasks = new TaskDescList(50);

	public static final class TaskDesc implements IPoolable {
		public BasicSprite Sprite;
		public boolean GuarenteePrecision;
		public int TaskId;
		public long Time;

		@Override
		public void resetToNew() {
			// Only Sprite is cleared, so whoever takes a descriptor from the pool must set TaskId,
			// Time and GuarenteePrecision.
			Sprite = null;
		}
	}	

	private final void triggerTimer141(BasicSprite spriteId) {
		BasicSprite tempValue = Variables.firstSprite;
		Variables.firstSprite = spriteId;
		// Reschedules itself while NumProp[0] is below NumProp[2]. The delay is
		// 2880*NumProp[3]/NumProp[2], so NumProp[3]=5760 and NumProp[2]=11520 give 1440 before
		// unPrecise.
		if (((long)Variables.firstSprite.NumProp[0] < Variables.firstSprite.NumProp[2])) {
			Actions.addTimedTask(141, Variables.firstSprite, Defines.unPrecise(((2880L * Variables.firstSprite.NumProp[3]) / Variables.firstSprite.NumProp[2])), false);
			// Each tick advances NumProp[0] by 2880. This increment is what eventually ends the
			// repetition.
			Variables.firstSprite.NumProp[0] = (Variables.firstSprite.NumProp[0] + 2880);
			CustomEventHandler.customEventArgs.put("step_i400", (int)(long) Variables.firstSprite.NumProp[0]);
			CustomEventHandler._Set_w__608(Variables.firstSprite, (int)(long) Variables.firstSprite.NumProp[0]);
			// 2880/5760 halves with integer division. A width of 101 and NumProp[1] of 40 give 50
			// - 20 = 30.
			Variables.firstSprite.myCanvasManager.setParam(0, 1, (int) (((2880L * Indicators.getSpriteWidth(Variables.firstSprite)) / 5760L) - ((2880L * Variables.firstSprite.NumProp[1]) / 5760L)), false);
			Variables.firstSprite.myCanvasManager.setParam(0, 2, 0, false);
			Variables.firstSprite.myCanvasManager.setParam(0, 3, (int)(long) Variables.firstSprite.NumProp[1], false);
			// Checked after the increment, so this runs on the tick that brings NumProp[0] to
			// NumProp[2] - 2880. That tick also schedules a follow-up.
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
// The context is saved so the actions below can treat the timer's sprite as father and the new
// sprite as first.
BasicSprite savedFatherSprite = Variables.fatherSprite; 
BasicSprite savedGroupElement = Variables.groupElementIndex;
				
Variables.fatherSprite = Variables.firstSprite;
Variables.firstSprite = newSprite;
Variables.groupElementIndex = newSprite;
LevelInitData.onNewSprite(newSprite);

// The new sprite sits 74880 left of the father and is vertically centred on it, then raised by
// 8640.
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

// Right-aligned to the father's right edge minus 57600, vertically centred on the father.
Actions.setPosition(Variables.firstSprite, (int)((long) Indicators.getSpritePositionX(Variables.fatherSprite) + Indicators.getSpriteWidth(Variables.fatherSprite) - Indicators.getSpriteWidth(Variables.firstSprite) - 57600L), (int)(Indicators.getSpritePositionY(Variables.fatherSprite) + ((2880L * Indicators.getSpriteHeight(Variables.fatherSprite)) / 5760L) - ((2880L * Indicators.getSpriteHeight(Variables.firstSprite)) / 5760L)));
Actions.setPositionZ(this.myManager, Variables.firstSprite, 20160, true);
Variables.firstSprite.NumProp[14] = (int)(long)Variables.fatherSprite.NumProp[14];
				
Variables.firstSprite = savedFirstSprite; 
Variables.fatherSprite = savedFatherSprite;
Variables.groupElementIndex = savedGroupElement;
}
				
			}
		}
		// Restores the caller's firstSprite, which was replaced at entry.
		Variables.firstSprite = tempValue;
	}
				
					
	// Replaces any task with the same id and sprite; the list is kept in descending
	// time order, so the earliest task sits at the back.
	public void addTask(final TaskDesc task) {
		for (TaskDescLinkIterator iter=taskStack.linkIterator(); iter.hasNext();) {
			TaskDesc taskIter = iter.next();
			// Removed entries go back to the pool, so only one task per id and sprite stays
			// pending.
			if (taskIter.TaskId==task.TaskId && taskIter.Sprite==task.Sprite) {
				iter.remove();
				TaskPool.recycle(taskIter);
			}
		}
		for (TaskDescLinkIterator iter=taskStack.linkIterator(); iter.hasNext();) {
			TaskDesc taskIter = iter.next();
			// With equal times the new task goes in front, so the older one stays nearer the back
			// and runs first.
			if (task.Time>=taskIter.Time) {
				taskStack.insertBefore(iter, task);
				// Called only when leaving the loop before reaching the end.
				if (iter.hasNext()) taskStack.doneIterating(iter);
				return;
			}
		}
		taskStack.pushBack(task);
	}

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

	public void removeSpriteTasks(final BasicSprite sprite) {
		removeSpriteTasks(sprite, taskStack);
		removeSpriteTasks(sprite, BasicCanvas.Canvas.myTimedTasksToAdd);
		removeSpriteTasks(sprite, myFrozenTasks);
	}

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

	public void pauseTimers() {
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			// Sprite is dereferenced, so every task here must have a non-null sprite.
			if (task.Sprite.isFrozen()) {
				myFrozenTasks.pushBack(task);
				iter.remove();
			}
		}
	}

	public void resumeTimers() {
		GenericIterator<TaskDesc> iter = myFrozenTasks.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			// addTask re-sorts by time and drops any task in taskStack with the same id and
			// sprite.
			addTask(task);
		}								
		myFrozenTasks.clear();
	}

	public void clearTasksStack() {
		GenericIterator<TaskDesc> iter = taskStack.iterator();
		while (iter.hasNext()) {
			TaskDesc task = iter.next();
			// Only taskStack is recycled; frozen and pending tasks are left alone.
			TaskPool.recycle(task);
		}
		taskStack.clear();
	}

	public long getNextGuarenteedTime() {
		long l = Long.MAX_VALUE;
		// With no task marked GuarenteePrecision, Long.MAX_VALUE is returned.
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

	private TaskDesc nextTask(long timeElapsed) {
		TaskDescLinkIterator iter = taskStack.reverseLinkIterator();
		while (iter.hasNext()) {
			TaskDesc desc = iter.next();
			// Scans from the back, the earliest entry. A due task whose sprite cannot run logic is
			// skipped, so a later task may run first. Returns null when nothing is due.
			if (desc.Time<=timeElapsed && GameManager.getInstance().canRunLogic(desc.Sprite)) {
				iter.remove();
				if (iter.hasNext()) taskStack.doneIterating(iter);
				return desc;
			}
		}
		return null;
	}
}
