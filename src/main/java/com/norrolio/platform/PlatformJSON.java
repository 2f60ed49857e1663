package com.norrolio.platform;

import com.norrolio.runtime.StringStringMap;

import platforms.base.PlatformJSONObject;

public interface PlatformJSON {

	public PlatformJSONObject parseJson(String aJson) throws PlatformJsonParseException;

	/**
	 * Writes the map as one JSON object whose values are all strings.
	 */
	public String mapToJsonObjectString(StringStringMap aMap);
}
