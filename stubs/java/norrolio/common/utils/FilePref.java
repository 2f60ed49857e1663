// Stand-in for the engine maker's SDK FilePref: named preferences kept in the app's SharedPreferences.
package norrolio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FilePref {

	/**
	 * Kept apart from the app's own SharedPreferences files of the same name.
	 */
	private static final String FILE_PREFIX = "filepref.";

	private final SharedPreferences mPrefs;

	public FilePref(Context context, String name) {
		mPrefs = context.getSharedPreferences(FILE_PREFIX + name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return mPrefs.getString(key, defValue);
	}

	public long getLong(String key, long defValue) {
		return mPrefs.getLong(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return mPrefs.getInt(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPrefs.getBoolean(key, defValue);
	}

	/**
	 * Empty when nothing is stored under the key.
	 */
	public Set<String> getStringSet(String key) {
		Set<String> set = mPrefs.getStringSet(key, null);
		return set != null ? new HashSet<String>(set) : Collections.<String>emptySet();
	}

	public Editor edit() {
		return new Editor(mPrefs.edit());
	}

	public static class Editor {
		private final SharedPreferences.Editor mEditor;

		private Editor(SharedPreferences.Editor editor) {
			mEditor = editor;
		}

		public Editor putString(String key, String value) {
			mEditor.putString(key, value);
			return this;
		}

		public Editor putLong(String key, long value) {
			mEditor.putLong(key, value);
			return this;
		}

		public Editor putInt(String key, int value) {
			mEditor.putInt(key, value);
			return this;
		}

		public Editor putBoolean(String key, boolean value) {
			mEditor.putBoolean(key, value);
			return this;
		}

		/**
		 * A null entry cannot be stored in a set.
		 */
		public Editor putStringSet(String key, Set<String> values) throws InvalidSetEntryException {
			for (String value : values) {
				if (value == null)
					throw new InvalidSetEntryException("null entry in set " + key);
			}
			mEditor.putStringSet(key, new HashSet<String>(values));
			return this;
		}

		public boolean commit() {
			return mEditor.commit();
		}
	}

	public static class InvalidSetEntryException extends Exception {
		public InvalidSetEntryException(String message) {
			super(message);
		}
	}
}
