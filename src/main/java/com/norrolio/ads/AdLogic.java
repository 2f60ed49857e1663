package com.norrolio.ads;

import com.norrolio.location.Location;

/**
 * Where the ads are shown. The ad configuration is asked for the country of the last known
 * location.
 */
public class AdLogic {

	/**
	 * Null until a location is known.
	 */
	public static Location lastLocation = null;
}
