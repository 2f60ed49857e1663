// Stand-in for the engine maker's SDK Ln: errors go to the log and to the remote logger.
package norrolio.common.utils;

import android.content.Context;
import android.util.Log;

import norrolio.common.logger.AndroidRemoteLogger;

public final class Ln {

	private static volatile String sTag = "Ln";

	private Ln() {
	}

	public static void init(Context context) {
		sTag = AndroidUtils.getShortenedPackageName(context.getPackageName());
	}

	public static void e(Throwable t, String format, Object... args) {
		String message = args.length == 0 ? format : String.format(format, args);
		Log.e(sTag, message, t);
		AndroidRemoteLogger.getInstance().add(message + ": " + t);
	}
}
