// Stand-in for the engine maker's SDK AndroidUtils: resources, version, store origin and market URLs.
package norrolio.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.util.Locale;

import norrolio.common.PlayscapeSdk;

public final class AndroidUtils {

	private static final String PLAY_STORE_INSTALLER = "com.android.vending";
	private static final String AMAZON_INSTALLER = "com.amazon.venezia";
	private static final String MARKET_SCHEME = "market://";
	private static final String PLAY_STORE_WEB = "https://play.google.com/store/";

	/**
	 * The store the package was built for.
	 */
	public enum OriginMode {
		GooglePlay
	}

	public static class PackageOrigin {

		public enum Origin {
			GooglePlay, Amazon, Unknown
		}

		private final Origin mOrigin;

		PackageOrigin(Origin origin) {
			mOrigin = origin;
		}

		public Origin getOrigin() {
			return mOrigin;
		}
	}

	private AndroidUtils() {
	}

	/**
	 * Null when the app has no string resource of that name.
	 */
	public static String getResStringByName(Context context, String name) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}

	/**
	 * Major, minor and build from the version name; missing or unreadable parts are 0.
	 */
	public static int[] getMyVersion(Context context) {
		int[] version = new int[3];
		String name = null;
		try {
			name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (name != null) {
			String[] parts = name.split("\\.");
			for (int i = 0; i < parts.length && i < version.length; i++) {
				try {
					version[i] = Integer.parseInt(parts[i].replaceAll("[^0-9].*$", ""));
				} catch (NumberFormatException e) {
				}
			}
		}
		return version;
	}

	public static String getShortenedPackageName(String packageName) {
		return packageName.substring(packageName.lastIndexOf('.') + 1);
	}

	public static OriginMode getOriginMode() {
		PlayscapeSdk.Settings settings = PlayscapeSdk.getSettings();
		return (settings != null && settings.originMode != null) ? settings.originMode : OriginMode.GooglePlay;
	}

	public static String usFormat(String format, Object... args) {
		return String.format(Locale.US, format, args);
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static String convertMarketUrl(Context context, String url) {
		return convertMarketUrl(context, url, false);
	}

	/**
	 * A market:// link becomes the store's web page when toWeb is set; other URLs stay as they are.
	 */
	public static String convertMarketUrl(Context context, String url, boolean toWeb) {
		if (url == null || !toWeb || !url.startsWith(MARKET_SCHEME))
			return url;
		return PLAY_STORE_WEB + url.substring(MARKET_SCHEME.length()).replaceFirst("^details", "apps/details");
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
			return info != null;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Told by the installer the package came from.
	 */
	@SuppressWarnings("deprecation")
	public static PackageOrigin getPackageOrigin(Context context, String packageName) {
		String installer = null;
		try {
			installer = context.getPackageManager().getInstallerPackageName(packageName);
		} catch (IllegalArgumentException e) {
		}
		if (PLAY_STORE_INSTALLER.equals(installer))
			return new PackageOrigin(PackageOrigin.Origin.GooglePlay);
		if (AMAZON_INSTALLER.equals(installer))
			return new PackageOrigin(PackageOrigin.Origin.Amazon);
		return new PackageOrigin(PackageOrigin.Origin.Unknown);
	}

	public static String getMarketUrl(Context context, String packageName, String referrer, boolean web) {
		String query = "details?id=" + packageName + "&referrer=" + referrer;
		return web ? PLAY_STORE_WEB + "apps/" + query : MARKET_SCHEME + query;
	}
}
