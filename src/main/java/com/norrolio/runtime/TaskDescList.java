package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

/**
 * Timer tasks in a doubly linked list. Its link iterators walk either way and can remove the task
 * they returned last, or have a task inserted in front of it.
 */
public class TaskDescList extends LinkedListCore<TaskDesc, TaskDescList.TaskDescLink> implements GenericIterable<TaskDesc> {

	static final class TaskDescLink extends Link<TaskDesc, TaskDescLink> {
		TaskDescLink(TaskDesc object) {
			super(object);
		}
	}

	/**
	 * A linked list needs no room up front, so the capacity is not used.
	 */
	public TaskDescList(int capacity) {
	}

	@Override
	protected TaskDescLink newLink(TaskDesc object) {
		return new TaskDescLink(object);
	}

	@Override
	public GenericIterator<TaskDesc> iterator() {
		return new TaskDescLinkIterator(this, true);
	}

	public TaskDescLinkIterator linkIterator() {
		return new TaskDescLinkIterator(this, true);
	}

	public TaskDescLinkIterator reverseLinkIterator() {
		return new TaskDescLinkIterator(this, false);
	}

	/**
	 * Inserts the task in front of the one the iterator returned last.
	 */
	public void insertBefore(TaskDescLinkIterator iter, TaskDesc task) {
		insertBefore(iter.lastLink(), task);
	}

	/**
	 * Ends a walk that leaves before the end. Iterators hold nothing that needs letting go.
	 */
	public void doneIterating(TaskDescLinkIterator iter) {
	}
}
