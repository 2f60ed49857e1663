package com.norrolio.runtime;

import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

/**
 * Ad networks report from their own threads, so every call is synchronized.
 */
public class VideoAdEndedEventQueue extends ArrayDequeList<VideoAdEndedEvent> {

	public VideoAdEndedEventQueue(int capacity) {
		super(capacity);
	}

	@Override
	public synchronized void pushBack(VideoAdEndedEvent item) {
		super.pushBack(item);
	}

	@Override
	public synchronized VideoAdEndedEvent popFront() {
		return super.popFront();
	}

	@Override
	public synchronized int getSize() {
		return super.getSize();
	}
}
