/*
 * Callbacks telling whether the location service connected, disconnected or failed.
 */
package com.norrolio.location;

public interface LocationServicesListener {

	public void onLocationConnected();

	public void onLocationDisconnected();

	public void onLocationConnectionFailed();
}
