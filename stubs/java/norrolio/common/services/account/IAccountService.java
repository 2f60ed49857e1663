// Stand-in for the engine maker's SDK account service interface: the user's session, game version, level and badges.
package norrolio.common.services.account;

import norrolio.gameconsole.core.models.Mission;

public interface IAccountService {

	interface UserSession {
		boolean isValid();
		String getToken();
	}

	class Version {
		public int major;
		public int minor;
		public int build;
	}

	/**
	 * Null when no user is signed in.
	 */
	UserSession getCurrentUserSession();

	/**
	 * Null when the latest version is not known.
	 */
	Version getLatestGameVersion();

	boolean isUpdateMandatory();

	int getPlayerLevel();

	int getPlayerXp();

	String getGoogleAchievementIdByBadgeId(String badgeId);

	Iterable<Mission> getMissionsByCurrentApp();

	String getBadgeIdByGoogleAchievementId(String achievementId);

	boolean isBadgeUnlocked(String badgeId);

	void unlockBadge(String badgeId);
}
