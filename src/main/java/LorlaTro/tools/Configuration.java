package LorlaTro.tools;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.support.MemorySupport;

/**
 * The user's audio settings: music and sound volumes from 0 to 100. A volume is applied to its
 * resource manager category as soon as it is set, and kept in storage across starts.
 */
public class Configuration {

	static final String CONFIGURATION_RECORDSTORE_NAME = "ConfigurationRecord";

	private static final String MUSIC_VOLUME_KEY = "MusicVolume";
	private static final String SOUNDS_VOLUME_KEY = "SoundsVolume";

	/**
	 * Resource manager categories.
	 */
	private static final int CATEGORY_SOUNDS = 0;
	private static final int CATEGORY_MUSIC = 1;

	/**
	 * Matches the default of the volume sliders' persistent variables (144000, i.e. 50).
	 */
	private static final int DEFAULT_VOLUME = 50;

	private static int myMusicVolume = DEFAULT_VOLUME;
	private static int mySoundsVolume = DEFAULT_VOLUME;

	/**
	 * Reads the stored volumes, keeping the current ones when nothing is stored, and applies
	 * them. Running it again gives the same result.
	 */
	public static synchronized void loadConfiguration() throws Exception {
		byte[] record = Platform.getFactory().getStorage().getProperty(CONFIGURATION_RECORDSTORE_NAME);
		if (record != null) {
			StringIntMap table = Variables.deserializeSimpleTable(record);
			MemorySupport.release(record);
			if (table.containsKey(MUSIC_VOLUME_KEY))
				myMusicVolume = table.get(MUSIC_VOLUME_KEY);
			if (table.containsKey(SOUNDS_VOLUME_KEY))
				mySoundsVolume = table.get(SOUNDS_VOLUME_KEY);
			MemorySupport.release(table);
		}

		Platform.getFactory().getResourceManager().setCategoryVolume(CATEGORY_MUSIC, myMusicVolume);
		Platform.getFactory().getResourceManager().setCategoryVolume(CATEGORY_SOUNDS, mySoundsVolume);
	}

	public static synchronized void storeConfiguration() throws Exception {
		StringIntMap table = new StringIntMap(MemorySupport.StringMemory);
		table.put(MUSIC_VOLUME_KEY, myMusicVolume);
		table.put(SOUNDS_VOLUME_KEY, mySoundsVolume);
		byte[] record = Variables.serializeSimpleTable(table);
		MemorySupport.release(table);
		Platform.getFactory().getStorage().setProperty(CONFIGURATION_RECORDSTORE_NAME, record);
	}

	public static synchronized int getMusicVolume() {
		return myMusicVolume;
	}

	public static synchronized int getSoundsVolume() {
		return mySoundsVolume;
	}

	public static synchronized void setMusicVolume(int volume) {
		final boolean changed = volume != myMusicVolume;
		myMusicVolume = volume;
		Platform.getFactory().getResourceManager().setCategoryVolume(CATEGORY_MUSIC, volume);
		if (changed)
			storeQuietly();
	}

	public static synchronized void setSoundsVolume(int volume) {
		final boolean changed = volume != mySoundsVolume;
		mySoundsVolume = volume;
		Platform.getFactory().getResourceManager().setCategoryVolume(CATEGORY_SOUNDS, volume);
		if (changed)
			storeQuietly();
	}

	/**
	 * The in-game sliders set volumes without storing them, so a change is stored here. If saving
	 * fails, the new volume still applies for this session.
	 */
	private static void storeQuietly() {
		try {
			storeConfiguration();
		} catch (Exception e) {
		}
	}
}
