/*
 * Object pool of animation-ended events, handing ObjectPool AnimationEndedEvent::new to build
 * fresh ones.
 */
package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler.AnimationEndedEvent;

import com.norrolio.support.ObjectPool;

public class AnimationEndedEventPool extends ObjectPool<AnimationEndedEvent> {

	public AnimationEndedEventPool() {
		super(AnimationEndedEvent::new);
	}
}
