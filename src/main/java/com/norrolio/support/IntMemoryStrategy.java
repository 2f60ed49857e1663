package com.norrolio.support;

/**
 * How a container copies an int key it keeps and gives the copy back when it drops it.
 */
public interface IntMemoryStrategy {
	int duplicate(int source);

	void release(int obj);
}
