package platforms.Android.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrolio.location.Location;
import com.norrolio.location.LocationServicesListener;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformLocationTest {

	private boolean mConnected = false;

	private final LocationServicesListener mListener = new LocationServicesListener() {
		@Override
		public void onLocationConnected() {
			mConnected = true;
		}

		@Override
		public void onLocationDisconnected() {
			mConnected = false;
		}

		@Override
		public void onLocationConnectionFailed() {
		}
	};

	@Test
	public void locationIsSavedAndLoadedAfterConnecting() {
		Application application = RuntimeEnvironment.getApplication();
		((PlatformFactory) Platform.getFactory()).setContext(application);
		AndroidLocation location = new AndroidLocation(application, mListener);
		location.onStart();
		assertTrue(mConnected);
		assertNull(location.loadLocationFromPersistentStorage());

		location.saveLocationToPersistentStorage(new Location("DE"));
		assertEquals("DE", new AndroidLocation(application, mListener).loadLocationFromPersistentStorage().getmCountryCode());
	}
}
