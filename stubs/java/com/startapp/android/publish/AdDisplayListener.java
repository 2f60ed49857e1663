// Stand-in for the StartApp SDK's display listener: told on the main thread when a shown ad is hidden again.
package com.startapp.android.publish;

public interface AdDisplayListener {
	void adHidden(StartAppAd ad);
}
