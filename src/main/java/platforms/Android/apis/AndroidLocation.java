/*
 * Supplies the country as a Location. retrieveLocation reads it from TelephonyManager or the
 * default locale and hands it to the caller's listener. Save and load write and read the bare
 * country code as UTF-8 bytes under one storage property. onStart and onStop only tell the
 * services listener that it is connected or disconnected.
 */
package platforms.Android.apis;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.norrolio.location.Location;
import com.norrolio.location.LocationListener;
import com.norrolio.location.LocationServicesListener;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformLocation;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * The device's country: from the mobile network, else the SIM, else the device locale. The last
 * one found is kept in the platform storage.
 */
public class AndroidLocation implements PlatformLocation {

	private static final String LOCATION_PROPERTY = "LastKnownLocation";
	private static final Charset UTF_8 = Charset.forName("UTF-8");

	private final Context mContext;
	private final LocationServicesListener mListener;

	public AndroidLocation(Context context, LocationServicesListener listener) {
		// Holds the application context rather than the one passed in, so this object keeps no
		// activity alive.
		mContext = context.getApplicationContext();
		mListener = listener;
	}

	/**
	 * The country needs no connection, so the services count as connected at once.
	 */
	public void onStart() {
		mListener.onLocationConnected();
	}

	public void onStop() {
		mListener.onLocationDisconnected();
	}

	@Override
	public void retrieveLocation(LocationListener listener) {
		String country = null;
		TelephonyManager telephony = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		if (telephony != null) {
			country = telephony.getNetworkCountryIso();
			// Null and empty both count as missing, so the SIM is asked next. If telephony yields
			// nothing, the locale is used.
			if (country == null || country.length() == 0) {
				country = telephony.getSimCountryIso();
			}
		}
		if (country == null || country.length() == 0) {
			country = Locale.getDefault().getCountry();
		}
		// An empty locale country gives the listener null. Otherwise the code is upper-cased with
		// US rules, so "gb" becomes "GB" whatever the device language.
		listener.onLocationAvailable(country.length() == 0 ? null : new Location(country.toUpperCase(Locale.US)));
	}

	@Override
	public void saveLocationToPersistentStorage(Location location) {
		try {
			// Stored as UTF-8 bytes of the code alone, the same form
			// loadLocationFromPersistentStorage decodes.
			Platform.getFactory().getStorage().setProperty(LOCATION_PROPERTY, location.getmCountryCode().getBytes(UTF_8));
		} catch (IOException e) {
			// the previous location stays stored
		}
	}

	@Override
	public Location loadLocationFromPersistentStorage() {
		byte[] countryCode = Platform.getFactory().getStorage().getProperty(LOCATION_PROPERTY);
		// With nothing stored the result is null; otherwise the Location is rebuilt from the
		// country code alone.
		return countryCode == null ? null : new Location(new String(countryCode, UTF_8));
	}
}
