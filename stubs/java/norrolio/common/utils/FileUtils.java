// Stand-in for the engine maker's SDK FileUtils: files under the app's storage.
package norrolio.common.utils;

import android.content.Context;

import java.io.File;

public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * A relative directory lies under the app's files (external ones when asked for); the
	 * directories are made when missing.
	 */
	public static File getFile(Context context, String dirPath, String fileName, boolean external) {
		File dir = new File(dirPath);
		if (!dir.isAbsolute()) {
			File base = external ? context.getExternalFilesDir(null) : null;
			dir = new File(base != null ? base : context.getFilesDir(), dirPath);
		}
		dir.mkdirs();
		return new File(dir, fileName);
	}
}
