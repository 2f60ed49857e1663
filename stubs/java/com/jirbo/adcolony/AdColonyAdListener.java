// Stand-in for the AdColony SDK's ad listener: told on the main thread how a video attempt ended.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
	void onAdColonyAdAttemptFinished(AdColonyVideoAd ad);
}
