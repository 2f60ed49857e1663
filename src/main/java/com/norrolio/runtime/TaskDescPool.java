/*
 * An object pool of timer task descriptors that builds new ones with the no-argument constructor.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

import com.norrolio.support.ObjectPool;

public class TaskDescPool extends ObjectPool<TaskDesc> {

	public TaskDescPool(int capacity) {
		super(TaskDesc::new, capacity);
	}
}
