package com.norrolio.support;

/**
 * How a container copies a String key it keeps and gives the copy back when it drops it.
 */
public interface StringMemoryStrategy {
	String duplicate(String source);

	void release(String obj);
}
