package com.norrolio.platform;

import com.norrolio.location.Location;
import com.norrolio.location.LocationListener;

public interface PlatformLocation {

	/**
	 * aListener gets the location, or null when none could be found.
	 */
	public void retrieveLocation(LocationListener aListener);

	public void saveLocationToPersistentStorage(Location aLocation);

	/**
	 * @return the last saved location, or null when none was saved.
	 */
	public Location loadLocationFromPersistentStorage();
}
