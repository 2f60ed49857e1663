/*
 * An ArrayVector of social user data, built empty or with a starting capacity.
 */
package com.norrolio.runtime;

import com.norrolio.sdk.social.SocialDbAbstract.SocialUserData;

public class SocialUserDataVector extends ArrayVector<SocialUserData> {

	public SocialUserDataVector() {
	}

	public SocialUserDataVector(int capacity) {
		super(capacity);
	}
}
