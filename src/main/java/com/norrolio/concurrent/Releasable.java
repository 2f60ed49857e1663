package com.norrolio.concurrent;

/**
 * A task that may still be running after it was cancelled; it can be dropped once canRelease is
 * true.
 */
public interface Releasable {
	boolean canRelease();
}
