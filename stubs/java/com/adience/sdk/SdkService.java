// Stand-in for the Adience SDK service: tells whether this process is the SDK's own service process.
package com.adience.sdk;

import android.app.Application;
import android.content.Context;

public final class SdkService {

	/**
	 * The SDK's service runs in a process of its own, named after the package with this suffix.
	 */
	private static final String PROCESS_SUFFIX = ":adience";

	private SdkService() {
	}

	public static boolean isServiceProcess(Context context) {
		String process = Application.getProcessName();
		return process != null && process.equals(context.getPackageName() + PROCESS_SUFFIX);
	}
}
