package com.norrolio.location;

public interface LocationListener {

	/**
	 * @param location the device's location, or null when it could not be found.
	 */
	public void onLocationAvailable(Location location);
}
