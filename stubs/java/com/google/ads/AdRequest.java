// Stand-in for the AdMob SDK's ad request: which devices get test ads.
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {

	private final Set<String> mTestDevices = new HashSet<String>();

	public AdRequest addTestDevice(String deviceId) {
		if (deviceId != null)
			mTestDevices.add(deviceId);
		return this;
	}

	boolean isTest() {
		return !mTestDevices.isEmpty();
	}
}
