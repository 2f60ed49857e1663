// Stand-in for the engine maker's game console Mission: a mission of the game and the badge it gives.
package norrolio.gameconsole.core.models;

public class Mission {
	private final String mBadgeId;
	private final boolean mCompleted;

	public Mission(String badgeId, boolean completed) {
		mBadgeId = badgeId;
		mCompleted = completed;
	}

	public boolean isCompleted() {
		return mCompleted;
	}

	public String getBadgeId() {
		return mBadgeId;
	}
}
