// Stand-in for the engine maker's game console interface to the game's Google Play games service.
package norrolio.gameconsole.services;

public interface IGooglePlayService {
	boolean isLoggedIn();
	void unlockBadge(String badgeId);
	void showAchievements();
}
