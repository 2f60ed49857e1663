// Stand-in for the engine maker's SDK account service: no account server, so no session, and the latest version is the one the host names (setLatestGameVersion), none by default; badges are kept on the device.
package norrolio.common.services.account;

import java.util.ArrayList;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.FilePref;
import norrolio.gameconsole.core.models.Mission;
import norrolio.gameconsole.services.IGooglePlayService;

public class LocalAccountService implements IAccountService {

	private static final String BADGES_PREF = "sdk.badges";

	private static volatile Version sLatestGameVersion;
	private static volatile boolean sUpdateMandatory;

	/**
	 * Host hook (start launcher, tests): the latest version of the game, null when none is known,
	 * and whether updating to it is mandatory.
	 */
	public static void setLatestGameVersion(Version version, boolean mandatory) {
		sLatestGameVersion = version;
		sUpdateMandatory = mandatory;
	}

	@Override
	public UserSession getCurrentUserSession() {
		return null;
	}

	@Override
	public Version getLatestGameVersion() {
		return sLatestGameVersion;
	}

	@Override
	public boolean isUpdateMandatory() {
		return sUpdateMandatory;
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
		// The SDK unlocks the badge's achievement on Play games too, once its player signed in.
		final IGooglePlayService googlePlay = PlayscapeSdk.getGooglePlayService();
		if (googlePlay != null && googlePlay.isLoggedIn()) {
			googlePlay.unlockBadge(badgeId);
		}
	}

	private FilePref badges() {
		return new FilePref(PlayscapeSdk.requireContext(), BADGES_PREF);
	}
}
