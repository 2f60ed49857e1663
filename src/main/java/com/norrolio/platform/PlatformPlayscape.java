package com.norrolio.platform;

import com.norrolio.runtime.StringIntMap;

/**
 * The maker's SDK services: init, account, missions, catalog, overlay, notifications and cloud
 * variables. PlatformFactory returns LorlaTro_2.Instance for this.
 */
public interface PlatformPlayscape {

	/**
	 * 0 no init, 1 ongoing, 2 success, 3 failed, 4 timeout.
	 */
	public int getPlayscapeInitStatus();

	public String getUserSessionToken();

	public void openGameMissions();

	public void openMoreGames();

	public boolean displayPlayscapeOverlay();

	public int playscapeUserLevel();

	public int playscapeUserXp();

	/**
	 * Keys are "name@version" (persistent ones "name$uuid@version"), values fixed point.
	 */
	public void updateCloudVariables(StringIntMap aCloudVariables);

	/**
	 * The counterpart of updateCloudVariables: the stored values under the same keys, an empty
	 * map when nothing is stored.
	 */
	public StringIntMap loadCloudVariables();

	public void setNotification(String aId, String aTitle, String aText, boolean aRemoveOnLaunch, long aDelay, String aIconName);

	public void cancelNotification(String aId);

	public void sendPushwooshCustomTags(String aOrigin);
}
