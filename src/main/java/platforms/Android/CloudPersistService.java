package platforms.Android;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringIntMapEntry;
import com.norrolio.support.MemorySupport;

import java.util.Map;

/**
 * Keeps the cloud variables, "name@version" to fixed-point value, in the app's private
 * preferences. A persisted value replaces the one stored under the same key; keys not persisted
 * again stay as they were.
 */
public class CloudPersistService {

	private static final String CLOUD_VARIABLES_PREFS = "cloud_variables";

	/**
	 * The values are taken before this returns, so the caller may release the map at once.
	 */
	public static void persistCloudVars(Context context, StringIntMap cloudVariables) {
		SharedPreferences.Editor editor = context.getSharedPreferences(CLOUD_VARIABLES_PREFS, Context.MODE_PRIVATE).edit();
		GenericIterator<StringIntMapEntry> entries = cloudVariables.entries();
		while (entries.hasNext()) {
			StringIntMapEntry entry = entries.next();
			editor.putInt(entry.key, entry.value);
		}
		editor.apply();
	}

	/**
	 * @return every stored value, an empty map when nothing is stored.
	 */
	public static StringIntMap loadCloudVars(Context context) {
		StringIntMap cloudVariables = new StringIntMap(MemorySupport.StringMemory);
		Map<String, ?> stored = context.getSharedPreferences(CLOUD_VARIABLES_PREFS, Context.MODE_PRIVATE).getAll();
		for (Map.Entry<String, ?> entry : stored.entrySet()) {
			if (entry.getValue() instanceof Integer) {
				cloudVariables.put(entry.getKey(), (Integer) entry.getValue());
			}
		}
		return cloudVariables;
	}
}
