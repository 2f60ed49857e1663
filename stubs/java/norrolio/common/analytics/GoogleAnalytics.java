// Stand-in for the engine maker's SDK GoogleAnalytics tracker: each hit is written to the log instead of being sent.
package norrolio.common.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

import norrolio.common.PlayscapeSdk;

public final class GoogleAnalytics {

	private static final String TAG = "GoogleAnalytics";

	private static volatile String sTrackId;
	private static volatile boolean sDryRun;
	private static final Map<Integer, String> sCustomVars = new TreeMap<Integer, String>();

	private GoogleAnalytics() {
	}

	public static void init(Context context, String trackId, int dispatchIntervalSec, boolean dryRun) {
		sTrackId = trackId;
		sDryRun = dryRun;
		Log.i(TAG, "tracker " + trackId + ", dispatch every " + dispatchIntervalSec + " s" + (dryRun ? ", dry run" : ""));
	}

	public static void reportGameAnalyticsPageView(String page) {
		String customVars;
		synchronized (sCustomVars) {
			customVars = sCustomVars.toString();
		}
		Log.i(TAG, (sDryRun ? "(dry run) " : "") + sTrackId + " pageview " + page + " " + customVars);
	}

	public static void setCustomVar(int index, String name, String value) {
		synchronized (sCustomVars) {
			sCustomVars.put(index, name + "=" + value);
		}
	}

	/**
	 * The install referrer the game configured the SDK with; null before the SDK has its settings.
	 */
	public static String getReferrer() {
		PlayscapeSdk.Settings settings = PlayscapeSdk.getSettings();
		return settings != null ? settings.analyticsReferrer : null;
	}
}
