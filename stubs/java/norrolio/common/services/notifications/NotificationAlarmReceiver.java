// Stand-in for the engine maker's SDK notification alarm receiver: shows a scheduled game notification when its alarm goes off.
package norrolio.common.services.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import norrolio.common.utils.AndroidUtils;

public class NotificationAlarmReceiver extends BroadcastReceiver {

	static final String EXTRA_ID = "norrolio.common.notification.id";
	static final String EXTRA_TITLE = "norrolio.common.notification.title";
	static final String EXTRA_TEXT = "norrolio.common.notification.text";
	static final String EXTRA_TICKER = "norrolio.common.notification.ticker";
	static final String EXTRA_SUB_TEXT = "norrolio.common.notification.subText";
	static final String EXTRA_ICON = "norrolio.common.notification.icon";
	static final String EXTRA_PACKAGES = "norrolio.common.notification.packages";
	static final String EXTRA_CONDITIONS = "norrolio.common.notification.conditions";
	static final String EXTRA_ACTIONS = "norrolio.common.notification.actions";
	static final String EXTRA_AUTO_CANCEL = "norrolio.common.notification.autoCancel";

	/**
	 * The game reads the notification's id from this launch extra.
	 */
	private static final String LAUNCH_EXTRA_NOTIFICATION = "notification";
	static final int NOTIFICATION_ID = 1;
	private static final String CHANNEL_ID = "game";

	@Override
	public void onReceive(Context context, Intent intent) {
		String id = intent.getStringExtra(EXTRA_ID);
		ArrayList<String> packages = intent.getStringArrayListExtra(EXTRA_PACKAGES);
		ArrayList<String> conditions = intent.getStringArrayListExtra(EXTRA_CONDITIONS);
		if (conditions != null && conditions.contains("installed") && packages != null) {
			for (String pkg : packages) {
				if (!AndroidUtils.isPackageInstalled(context, pkg))
					return;
			}
		}

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Game", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		builder.setContentTitle(intent.getStringExtra(EXTRA_TITLE))
				.setContentText(intent.getStringExtra(EXTRA_TEXT))
				.setTicker(intent.getStringExtra(EXTRA_TICKER))
				.setSubText(intent.getStringExtra(EXTRA_SUB_TEXT))
				.setSmallIcon(icon(context, intent.getStringExtra(EXTRA_ICON)))
				.setAutoCancel(intent.getBooleanExtra(EXTRA_AUTO_CANCEL, true));

		ArrayList<String> actions = intent.getStringArrayListExtra(EXTRA_ACTIONS);
		if (actions != null && actions.contains("launch_game") && packages != null && !packages.isEmpty()) {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(packages.get(0));
			if (launch != null) {
				launch.putExtra(LAUNCH_EXTRA_NOTIFICATION, id);
				builder.setContentIntent(PendingIntent.getActivity(context, id.hashCode(), launch,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			}
		}
		manager.notify(id, NOTIFICATION_ID, builder.build());
	}

	/**
	 * The drawable the game names, or the app's icon.
	 */
	private static int icon(Context context, String iconName) {
		int icon = iconName == null ? 0 : context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
		if (icon == 0)
			icon = context.getApplicationInfo().icon;
		return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
	}
}
