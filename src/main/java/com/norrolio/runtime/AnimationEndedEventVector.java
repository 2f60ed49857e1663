/*
 * ArrayVector of animation-ended events, starting with ArrayVector's default room of eight.
 */
package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler.AnimationEndedEvent;

public class AnimationEndedEventVector extends ArrayVector<AnimationEndedEvent> {

	public AnimationEndedEventVector() {
	}
}
