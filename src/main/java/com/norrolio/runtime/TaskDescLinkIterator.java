/*
 * Names the TaskDescList cursor type; only code in this package can construct one.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

public final class TaskDescLinkIterator extends LinkedListCore.Cursor<TaskDesc, TaskDescList.TaskDescLink> {
	TaskDescLinkIterator(TaskDescList list, boolean forward) {
		super(list, forward);
	}
}
