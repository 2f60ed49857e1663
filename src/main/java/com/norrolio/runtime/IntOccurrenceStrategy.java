/*
 * Tells IntOccurringTracker whether the event under an int key occurs now.
 */
package com.norrolio.runtime;

public interface IntOccurrenceStrategy {
	boolean isOccurring(int eventKey);
}
