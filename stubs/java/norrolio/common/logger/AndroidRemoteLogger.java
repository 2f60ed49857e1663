// Stand-in for the engine maker's SDK remote logger: entries are kept and, when dumped, written to the log instead of being uploaded.
package norrolio.common.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AndroidRemoteLogger {

	private static final String TAG = "RemoteLogger";

	private static final AndroidRemoteLogger sInstance = new AndroidRemoteLogger();

	private final List<String> mDeferred = new ArrayList<String>();
	private boolean mEnabled;
	private String mUploadUrl;

	private AndroidRemoteLogger() {
	}

	public static AndroidRemoteLogger getInstance() {
		return sInstance;
	}

	public synchronized void configure(boolean enabled, String uploadUrl) {
		mEnabled = enabled;
		mUploadUrl = uploadUrl;
		if (!enabled)
			mDeferred.clear();
	}

	/**
	 * Kept until the next dump while the logger is enabled.
	 */
	public synchronized void add(String entry) {
		if (mEnabled)
			mDeferred.add(entry);
	}

	public synchronized void dumpDeferred() {
		for (String entry : mDeferred)
			Log.i(TAG, mUploadUrl + " <- " + entry);
		mDeferred.clear();
	}
}
