/*
 * An int-keyed map of image descriptors that can pass each stored descriptor to a deleter before
 * it empties itself.
 */
package com.norrolio.runtime;

import com.norrolio.platform.ImageDescriptor;
import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;

public class IntImageDescriptorMap extends IntKeyMap<ImageDescriptor> {

	public IntImageDescriptorMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}

	/**
	 * Hands every descriptor to the deleter, then empties the map.
	 */
	public void clear(Deleter<ImageDescriptor> deleter) {
		GenericIterator<ImageDescriptor> iter = values();
		while (iter.hasNext()) {
			deleter.delete(iter.next());
		}
		// The inherited clear passes every key to the key strategy's release, so keys go only
		// after all values have been handed to the deleter.
		clear();
	}
}
