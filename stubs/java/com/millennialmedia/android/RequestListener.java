// Stand-in for the Millennial Media SDK's request listener: told on the main thread when an interstitial's overlay closes.
package com.millennialmedia.android;

public interface RequestListener {
	void MMAdOverlayClosed(MMInterstitial ad);
}
