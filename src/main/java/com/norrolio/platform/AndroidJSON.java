package com.norrolio.platform;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringStringEntry;
import com.norrolio.runtime.StringStringMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platforms.base.PlatformJSONArray;
import platforms.base.PlatformJSONObject;

/**
 * JSON over org.json.
 */
public class AndroidJSON implements PlatformJSON {

	@Override
	public PlatformJSONObject parseJson(String aJson) throws PlatformJsonParseException {
		// Callers pass on text they read from a request, which may be missing.
		if (aJson == null) {
			throw new PlatformJsonParseException("No JSON text", null);
		}
		try {
			return new AndroidJSONObject(new JSONObject(aJson));
		} catch (JSONException aEx) {
			throw new PlatformJsonParseException("Invalid JSON object", aEx);
		}
	}

	@Override
	public String mapToJsonObjectString(StringStringMap aMap) {
		JSONObject aObject = new JSONObject();
		GenericIterator<StringStringEntry> aEntries = aMap.entries();
		while (aEntries.hasNext()) {
			StringStringEntry aEntry = aEntries.next();
			try {
				// A null value leaves the key out, so readers get null for it as for any missing
				// key.
				aObject.put(aEntry.key, aEntry.value);
			} catch (JSONException aEx) {
				// only thrown for a null key, which the map does not hold
			}
		}
		return aObject.toString();
	}

	private static final class AndroidJSONObject implements PlatformJSONObject {

		private final JSONObject myObject;

		AndroidJSONObject(JSONObject aObject) {
			myObject = aObject;
		}

		@Override
		public PlatformJSONArray getArray(String aKey) {
			JSONArray aArray = myObject.optJSONArray(aKey);
			return aArray == null ? null : new AndroidJSONArray(aArray);
		}

		@Override
		public String getString(String aKey) {
			Object aValue = myObject.opt(aKey);
			if (aValue == null || aValue == JSONObject.NULL) {
				return null;
			}
			return aValue.toString();
		}
	}

	private static final class AndroidJSONArray implements PlatformJSONArray {

		private final JSONArray myArray;

		AndroidJSONArray(JSONArray aArray) {
			myArray = aArray;
		}

		@Override
		public int getLength() {
			return myArray.length();
		}

		@Override
		public PlatformJSONObject getObject(int aIndex) {
			JSONObject aObject = myArray.optJSONObject(aIndex);
			return aObject == null ? null : new AndroidJSONObject(aObject);
		}
	}
}
