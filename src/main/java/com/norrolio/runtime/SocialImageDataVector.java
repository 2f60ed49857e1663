/*
 * An ArrayVector of social image data, built empty with the default constructor.
 */
package com.norrolio.runtime;

import com.norrolio.sdk.social.SocialDbAbstract.SocialImageData;

public class SocialImageDataVector extends ArrayVector<SocialImageData> {

	public SocialImageDataVector() {
	}
}
