// Stand-in for the engine maker's SDK debug log helper L, over android.util.Log.
package norrolio.common.utils;

import android.util.Log;

public final class L {

	private static volatile String sTag = "L";
	private static volatile boolean sEnabled = false;

	private L() {
	}

	public static boolean isEnabled() {
		return sEnabled;
	}

	public static void enable(String tag) {
		sTag = tag;
		sEnabled = true;
	}

	public static void d(String format, Object... args) {
		Log.d(sTag, String.format(format, args));
	}

	public static void e(String message) {
		Log.e(sTag, message);
	}

	public static void e(Throwable t, String message) {
		Log.e(sTag, message, t);
	}
}
