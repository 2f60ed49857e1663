// Stand-in for the engine maker's SDK GameNotification: a local notification the game schedules.
package norrolio.common.services.notifications;

import java.util.ArrayList;
import java.util.List;

public class GameNotification {

	final String mTitle;
	final String mText;
	final ArrayList<String> mPackages;
	final ArrayList<String> mConditions;
	final ArrayList<String> mActions;
	final String mTicker;
	final String mIconName;
	final String mSubText;
	final String mId;
	final boolean mRemoveOnLaunch;
	final boolean mAutoCancel;

	/**
	 * The conditions must all hold for the packages when the notification is due ("installed");
	 * the actions say what a tap does ("launch_game").
	 */
	public GameNotification(String title, String text, List<String> packages, List<String> conditions,
			List<String> actions, String ticker, String iconName, String subText, String id,
			boolean removeOnLaunch, boolean autoCancel) {
		mTitle = title;
		mText = text;
		mPackages = new ArrayList<String>(packages);
		mConditions = new ArrayList<String>(conditions);
		mActions = new ArrayList<String>(actions);
		mTicker = ticker;
		mIconName = iconName;
		mSubText = subText;
		mId = id;
		mRemoveOnLaunch = removeOnLaunch;
		mAutoCancel = autoCancel;
	}
}
