package com.norrolio.networking.game;

import com.norrolio.runtime.StringStringMap;

/**
 * Hears the game's own events: custom event messages from the room and the flows' results.
 */
public interface DeveloperEventListener {
	void queueDeveloperEvent(int eventId, StringStringMap data);
}
