/*
 * Pins IntKeyMap to filtered social user results, with int keys kept through a memory strategy.
 */
package com.norrolio.runtime;

import com.norrolio.sdk.social.SocialDbAbstract.SocialFilteredUsersResultAbstract;

import com.norrolio.support.IntMemoryStrategy;

public class IntSocialFilteredUsersResultMap extends IntKeyMap<SocialFilteredUsersResultAbstract> {

	public IntSocialFilteredUsersResultMap(IntMemoryStrategy keyStrategy) {
		super(keyStrategy);
	}
}
