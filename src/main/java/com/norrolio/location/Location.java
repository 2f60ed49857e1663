package com.norrolio.location;

/**
 * Where the device is, as far as the game cares: its country.
 */
public class Location {

	private final String mCountryCode;

	public Location(String countryCode) {
		mCountryCode = countryCode;
	}

	/**
	 * The ISO 3166 country code, upper case, e.g. "DE".
	 */
	public String getmCountryCode() {
		return mCountryCode;
	}
}
