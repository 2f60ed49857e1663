/*
 * A single callback, invoked when a network flow has finished.
 */
package com.norrolio.networking;

public interface FlowFinishedListener {
	void onFinishedFlow();
}
