// Stand-in for the engine maker's SDK account service: no account server, so no session and no newer version; badges are kept on the device.
package norrolio.common.services.account;

import java.util.ArrayList;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.FilePref;
import norrolio.gameconsole.core.models.Mission;

public class LocalAccountService implements IAccountService {

	private static final String BADGES_PREF = "playscape.badges";

	@Override
	public UserSession getCurrentUserSession() {
		return null;
	}

	@Override
	public Version getLatestGameVersion() {
		return null;
	}

	@Override
	public boolean isUpdateMandatory() {
		return false;
	}

	/**
	 * Levels belong to a signed-in user, and there is none.
	 */
	@Override
	public int getPlayerLevel() {
		throw new IllegalStateException("No user session");
	}

	@Override
	public int getPlayerXp() {
		throw new IllegalStateException("No user session");
	}

	/**
	 * With no server badge list here, a badge and its achievement share one id.
	 */
	@Override
	public String getGoogleAchievementIdByBadgeId(String badgeId) {
		return badgeId;
	}

	@Override
	public Iterable<Mission> getMissionsByCurrentApp() {
		return new ArrayList<Mission>();
	}

	@Override
	public String getBadgeIdByGoogleAchievementId(String achievementId) {
		return achievementId;
	}

	@Override
	public boolean isBadgeUnlocked(String badgeId) {
		return badges().getBoolean(badgeId, false);
	}

	@Override
	public void unlockBadge(String badgeId) {
		badges().edit().putBoolean(badgeId, true).commit();
	}

	private FilePref badges() {
		return new FilePref(PlayscapeSdk.requireContext(), BADGES_PREF);
	}
}
