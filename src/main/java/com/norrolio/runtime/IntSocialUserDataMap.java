/*
 * Pins IntKeyMap to social user data, with int keys kept through a memory strategy.
 */
package com.norrolio.runtime;

import com.norrolio.sdk.social.SocialDbAbstract.SocialUserData;

import com.norrolio.support.IntMemoryStrategy;

public class IntSocialUserDataMap extends IntKeyMap<SocialUserData> {

	public IntSocialUserDataMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}
}
