/*
 * Opens the SDK's game page as its own activity and follows it through application-wide lifecycle
 * callbacks. displayOverlay registers a one-off watcher, sets the flag and starts the page. The
 * watcher reports the page's first resume as displayed. When the page is destroyed, the watcher
 * unregisters itself, clears the flag and reports the overlay closed. The flag is volatile so that
 * isDisplayingOverlay, read from another thread, sees the latest write.
 */
package platforms.Android;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.norrolio.platform.Platform;

import norrolio.gameconsole.activities.GamePageActivity;

import platforms.base.PlayscapeOverlayManager;

/**
 * The overlay is the SDK's game page, opened over the game. It counts as displayed from the call
 * until the page is destroyed, so the pause the game gets when the page covers it is known to
 * come from the overlay.
 */
public class AndroidPlayscapeOverlayManager implements PlayscapeOverlayManager {

	private volatile boolean mDisplayingOverlay = false;

	@Override
	public boolean displayOverlay(final Activity activity, final Runnable onDisplayed, final Runnable onClosed) {
		// Only one overlay at a time: while the flag is set, a second call starts nothing and
		// returns false.
		if (mDisplayingOverlay) {
			return false;
		}
		final Application application = activity.getApplication();
		Application.ActivityLifecycleCallbacks overlayWatcher = new Application.ActivityLifecycleCallbacks() {
			// The page can resume more than once while it is open; this flag keeps onDisplayed to
			// the first resume.
			private boolean mShown = false;

			@Override
			public void onActivityResumed(Activity resumed) {
				if (resumed instanceof GamePageActivity && !mShown) {
					mShown = true;
					onDisplayed.run();
				}
			}

			@Override
			public void onActivityDestroyed(Activity destroyed) {
				if (destroyed instanceof GamePageActivity) {
					// Each watcher serves a single page, so it removes itself here; the next
					// displayOverlay registers a new one.
					application.unregisterActivityLifecycleCallbacks(this);
					mDisplayingOverlay = false;
					onClosed.run();
				}
			}

			@Override
			public void onActivityCreated(Activity created, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity started) {
			}

			@Override
			public void onActivityPaused(Activity paused) {
			}

			@Override
			public void onActivityStopped(Activity stopped) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity saved, Bundle outState) {
			}
		};

		Intent overlayIntent = new Intent(activity, GamePageActivity.class);
		overlayIntent.putExtra(
				"norrolio.gameconsole.services.SocialServiceFactory.BUNDLED_PACKAGE_NAME_KEY",
				activity.getPackageName());
		overlayIntent.setAction(Intent.ACTION_VIEW);

		// The watcher is registered and the flag set before the page is started, so none of the
		// page's lifecycle events can come before them.
		application.registerActivityLifecycleCallbacks(overlayWatcher);
		mDisplayingOverlay = true;
		try {
			activity.startActivity(overlayIntent);
		} catch (ActivityNotFoundException e) {
			// If no activity handles the intent, the watcher and the flag are undone so a later
			// call can try again.
			application.unregisterActivityLifecycleCallbacks(overlayWatcher);
			mDisplayingOverlay = false;
			return false;
		}
		return true;
	}

	@Override
	public boolean isDisplayingOverlay() {
		return mDisplayingOverlay;
	}

	/**
	 * The factory's service manager must be an AndroidServiceManager here, otherwise the cast
	 * throws ClassCastException.
	 */
	@Override
	public void waitIfUnlockingBadge() {
		((AndroidServiceManager) Platform.getFactory().getServiceManager()).waitForBadgeUnlocks();
	}
}
