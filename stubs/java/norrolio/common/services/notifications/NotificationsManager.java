// Stand-in for the engine maker's SDK notifications manager: local notifications scheduled with Android's AlarmManager.
package norrolio.common.services.notifications;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.FilePref;

public class NotificationsManager {

	private static final String PREF = "sdk.notifications";
	private static final String REMOVE_ON_LAUNCH_KEY = "removeOnLaunch";

	/**
	 * When the alarm goes off, NotificationAlarmReceiver shows the notification.
	 */
	public void scheduleNotificationAlarm(GameNotification notification, long delayMs) {
		Context context = PlayscapeSdk.requireContext();
		Intent intent = alarmIntent(context, notification.mId);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_TITLE, notification.mTitle);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_TEXT, notification.mText);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_TICKER, notification.mTicker);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_SUB_TEXT, notification.mSubText);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_ICON, notification.mIconName);
		intent.putStringArrayListExtra(NotificationAlarmReceiver.EXTRA_PACKAGES, notification.mPackages);
		intent.putStringArrayListExtra(NotificationAlarmReceiver.EXTRA_CONDITIONS, notification.mConditions);
		intent.putStringArrayListExtra(NotificationAlarmReceiver.EXTRA_ACTIONS, notification.mActions);
		intent.putExtra(NotificationAlarmReceiver.EXTRA_AUTO_CANCEL, notification.mAutoCancel);
		alarms(context).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMs,
				PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		synchronized (this) {
			Set<String> removeOnLaunch = removeOnLaunchIds(context);
			if (notification.mRemoveOnLaunch ? removeOnLaunch.add(notification.mId) : removeOnLaunch.remove(notification.mId))
				saveRemoveOnLaunchIds(context, removeOnLaunch);
		}
	}

	/**
	 * Cancels the alarm, and takes the notification down if it is already shown.
	 */
	public void cancelNotificationAlarm(String id) {
		Context context = PlayscapeSdk.requireContext();
		cancel(context, id);
		synchronized (this) {
			Set<String> removeOnLaunch = removeOnLaunchIds(context);
			if (removeOnLaunch.remove(id))
				saveRemoveOnLaunchIds(context, removeOnLaunch);
		}
	}

	/**
	 * The game was launched: notifications scheduled as "remove on launch" go, shown or not.
	 */
	public synchronized void clearRemoveOnLaunchNotifications() {
		Context context = PlayscapeSdk.requireContext();
		for (String id : removeOnLaunchIds(context))
			cancel(context, id);
		saveRemoveOnLaunchIds(context, new HashSet<String>());
	}

	private static void cancel(Context context, String id) {
		PendingIntent pending = PendingIntent.getBroadcast(context, 0, alarmIntent(context, id),
				PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
		if (pending != null) {
			alarms(context).cancel(pending);
			pending.cancel();
		}
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
				.cancel(id, NotificationAlarmReceiver.NOTIFICATION_ID);
	}

	/**
	 * One alarm per notification id: the id is the intent's data, so scheduling it again
	 * replaces the earlier alarm.
	 */
	private static Intent alarmIntent(Context context, String id) {
		Intent intent = new Intent(context, NotificationAlarmReceiver.class);
		intent.setData(Uri.fromParts("notification", id, null));
		intent.putExtra(NotificationAlarmReceiver.EXTRA_ID, id);
		return intent;
	}

	private static AlarmManager alarms(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static Set<String> removeOnLaunchIds(Context context) {
		return new HashSet<String>(new FilePref(context, PREF).getStringSet(REMOVE_ON_LAUNCH_KEY));
	}

	private static void saveRemoveOnLaunchIds(Context context, Set<String> ids) {
		try {
			new FilePref(context, PREF).edit().putStringSet(REMOVE_ON_LAUNCH_KEY, ids).commit();
		} catch (FilePref.InvalidSetEntryException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
