/*
 * Android side of PlatformConnectivity, which declares no methods; the constructor ignores its
 * context.
 */
package platforms.Android.apis;

import android.content.Context;

import platforms.base.PlatformConnectivity;

public class AndroidConnectivity implements PlatformConnectivity {

	public AndroidConnectivity(Context context) {
	}
}
