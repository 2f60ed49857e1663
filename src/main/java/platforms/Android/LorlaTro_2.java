/*
 * Hosts the game engine as an Android activity and implements the platform interfaces the engine
 * calls for ads, Playscape services, external APIs, version checks and notifications. When a game
 * session starts (sGameStart), onCreate runs gameStartInit to record launch times, load
 * configuration and resources and set up analytics. It then calls create, which builds the GL
 * canvas and view tree through startEngine, and initAds, which registers each ad provider whose
 * IDs are configured. Lifecycle callbacks are forwarded to location, billing, social and ad SDKs,
 * while pause and resume use mIsPaused so the engine, accelerometer, banner and analytics change
 * state only on a real transition. The engine polls getPlayscapeInitStatus, which starts the SDK
 * init once per game start and runs post-init work when the future completes. Static fields such
 * as Instance, sGameStart and the first-launch values outlive one activity instance and are shared
 * across recreations.
 */
package platforms.Android;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.NotificationClickedEventHandler;
import LorlaTro.events.PlayscapeInitEventHandler;
import LorlaTro.events.PurchaseDoneEventHandler;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Variables;
import LorlaTro.tools.VersionHelper;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.adience.sdk.SdkAgent;
import com.chartboost.sdk.Chartboost;
import com.jirbo.adcolony.AdColony;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMLog;
import com.millennialmedia.android.MMSDK;
import com.norrolio.ads.AdLogic;
import com.norrolio.ads.AdManager;
import com.norrolio.ads.IncentivisedVideoAdProvider;
import com.norrolio.ads.VideoAdProvider;
import com.norrolio.location.Location;
import com.norrolio.location.LocationListener;
import com.norrolio.location.LocationServicesListener;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAPIs;
import com.norrolio.platform.PlatformAds;
import com.norrolio.platform.PlatformExternalSDKs;
import com.norrolio.platform.PlatformFactory;
import com.norrolio.platform.PlatformGame;
import com.norrolio.platform.PlatformGameVersion;
import com.norrolio.platform.PlatformPlayscape;
import com.norrolio.render.RenderFactory;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringIntMapEntry;
import com.norrolio.scripting.AndroidScriptIgnition;
import com.vungle.sdk.VunglePub;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.billing.GooglePlayBilling;
import norrolio.common.logger.AndroidRemoteLogger;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.notifications.GameNotification;
import norrolio.common.services.sync.SyncAdapterProvider;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.L;
import norrolio.gameconsole.activities.GamePageActivity;
import norrolio.gameconsole.views.impl.Catalog;

import org.mobilytics.C;

import platforms.Android.ads.AdColonyAdapter;
import platforms.Android.ads.AdMobBannerAdapter;
import platforms.Android.ads.AdMobInterstitialAdapter;
import platforms.Android.ads.ChartboostAdapter;
import platforms.Android.ads.MillennialMediaInterstitialAdapter;
import platforms.Android.ads.StartAppAdapter;
import platforms.Android.ads.VungleAdapter;
import platforms.Android.ads.base.AdsReporter;
import platforms.Android.apis.AndroidLocation;
import platforms.Android.thirdparty.offerwall.TapjoyOfferwallManager;

/**
 * The activity is the single object behind every platform interface listed here, and create
 * publishes it through the static Instance field.
 */
public class LorlaTro_2 extends Activity implements PlatformGame,
		PlatformGameVersion, PlatformAds, PlatformPlayscape, PlatformAPIs, PlatformExternalSDKs,
		LocationServicesListener {

	/**
	 * Slot indices passed to GoogleAnalytics.setCustomVar in initAnalyticsTracker: slot 1 gets the
	 * installation UUID and slot 3 gets the whole days since first launch.
	 */
	private static final int UNIQUE_ID_INDEX = 1;
	private static final int GAME_LAUNCHES_INDEX = 2;
	private static final int DAYS_SINCE_ACTIVATION_INDEX = 3;
	private static final String ADIENCE_APP_KEY = "YOUR_ADIENCE_APP_KEY"; 
	
	/**
	 * This key is read from the app-wide shared preferences and also from the separate
	 * "installation" preferences file in extractFirstLaunchTimestamp.
	 */
	private static final String FIRST_RUN_PREF_KEY = "installation.first_run";	
	
	/**
	 * Stored in the FilePref named "installation", not in GameApplication.sSharedPreferences.
	 */
	private static final String UUID_PREF_KEY = "installation.uuid";
	private static final String FIRST_RUN_TIMEZONE_OFFSET_PREF_KEY = "installation.first_run_timezone_offset";
	private static final String ADS_PROVIDER_KEY = "ads.provider";
	private static final String ADS_SHARED_PREF = "ads";
		
	/**
	 * These four keys hold the latest game version reported by the account service and whether
	 * updating is mandatory; they are written by setSyncedVersion, setIsUpdateMandatory and
	 * resyncVersionInfo, and read under sVersionSynchronizer.
	 */
	private static final String PREF_SYNCED_VERSION_MAJOR = "platforms.Android.Pegland Deluxe.SyncedVersionMajor";
	private static final String PREF_SYNCED_VERSION_MINOR = "platforms.Android.Pegland Deluxe.SyncedVersionMinor";
	private static final String PREF_SYNCED_VERSION_BUILD = "platforms.Android.Pegland Deluxe.SyncedVersionBuild";
	private static final String PREF_IS_UPDATE_MANDATORY = "platforms.Android.Pegland Deluxe.IsUpdateMandatory";

	private RelativeLayout mContainer;
	private RelativeLayout mAdContainer;
	private AndroidGLCanvas mCanvas;
	/**
	 * Guards the body of startEngine so the canvas and views are built once per activity instance,
	 * although startEngine runs from both create and onActivityResult.
	 */
	private boolean mEngineStarted = false;
	/**
	 * Set when the window loses focus; while it is set, onResume leaves the full resume to
	 * onWindowFocusChanged, which runs it once focus comes back.
	 */
	private boolean mReceivedHasFocusFalse = false;
	/**
	 * Starts true so the first resume() does its full work; pause() and resume() flip it, so each
	 * runs its body only on a real paused/running transition.
	 */
	private AtomicBoolean mIsPaused = new AtomicBoolean(true);
	private boolean mIsAmazon;
	/**
	 * Marks that mIsAmazon has been computed, so isAmazon queries the package origin at most once
	 * per instance.
	 */
	private boolean mIsAmazonInvoked;
	private AdManager mAdManager;
	/**
	 * Activity to start after Playscape init finishes; onNewIntent sets it, and otherwise
	 * getPlayscapeInitStatus derives it from the launch intent.
	 */
	private Intent mIntentToLaunchAfterInit = null;
	/**
	 * Launch extras as strings, rebuilt from scratch on each handleIntent call.
	 */
	private Map<String, String> mLaunchArgumentsAsStrings = new HashMap<String, String>();
	private AndroidRemoteLogger mRemoteLogger = AndroidRemoteLogger
			.getInstance();

	private ProgressDialog mProgress;

	/**
	 * Static so the first-launch facts computed in gameStartInit stay valid for later activity
	 * instances of the same process.
	 */
	private static boolean sIsFirstGameLaunch = false;
	private static long sFirstLaunchTimestamp = 0;	
	private static long sFirstLaunchTimezoneOffsetFromUTC = 0;
	
	private AdsReporter mAdsReporter = null;

	/**
	 * Reset only by gameStartInit, so getPlayscapeInitStatus starts the SDK init at most once per
	 * game start.
	 */
	private static boolean sRequestedPlayscapeInit = false;
	/**
	 * True until the first onCreate of a session runs gameStartInit; exitGame sets it back so the
	 * next onCreate starts a new session.
	 */
	private static boolean sGameStart = true;

	private ChartboostAdapter.ChartboostListener mChartboostListener;
	
	private AdMobBannerAdapter mAdMobBannerAdapter;
	private StartAppAdapter mStartAppAdapter;

	private MMInterstitial mMillennialMediaInterstitial;

	private int mLoadPlayscapeRequestCode;
	/**
	 * Lock shared by every read-modify-write of the synced-version preferences, so
	 * getIsLatestVersion never sees a half-written major/minor/build triple from
	 * resyncVersionInfo.
	 */
	private static Object sVersionSynchronizer = new Object();
	private IAccountService mAccountManager;

	/**
	 * Pending result of PlayscapeSdk.init; getPlayscapeInitStatus sets it when it starts init and
	 * clears it once the result has been consumed.
	 */
	private static Future<PlayscapeSdk.PlayscapeInitResult> sPlayscapeInitProgress = null;
	
	/**
	 * Records that a banner was requested, not that one loaded; resume() reshows the banner when
	 * this is true.
	 */
	private boolean mAdShown = false;
	/**
	 * Android Gravity bits built by adAlignToGravity from the engine's align flags and applied to
	 * mAdContainer when a banner is shown.
	 */
	private int mAdGravity = 0;
	
	private boolean mVungleEnabled;
	private boolean mAdMobAdsEnabled;
	private boolean mChartboostEnabled;
	private boolean mAdColonyEnabled;
	private boolean mStartAppEnabled;
	private Chartboost mChartboost;
	private TapjoyOfferwallManager mTapjoyOfferwallManager;
		
	
	/**
	 * A single worker keeps page-view reports off the calling thread and sends them in submission
	 * order.
	 */
	private static final Executor sAnalyticsExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Same single-thread ordering for the custom-tag sends made by sendPushwooshCustomTags.
	 */
	private static final Executor sTagsExecutor = Executors.newSingleThreadExecutor();
	

	public static final String TAG_SOCIAL = "Social";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		C.initialize(this, false);
		
		// The social manager is created before handleIntent because handleIntent forwards the
		// launch intent to it.
		initSocialManager(savedInstanceState);


		// Cleared before gameStartInit so that only extractFirstLaunchTimestamp can set it, and
		// only when no first-run timestamp was stored anywhere.
		sIsFirstGameLaunch = false;

		handleIntent(getIntent());

		// Only the first activity of a game session shows the loading dialog and runs the one-time
		// session setup.
		if (sGameStart) {
			mProgress = ProgressDialog.show(this, "Loading", "Please Wait...",
					false, false);
			AbstractCanvas.setGameStartedRunnable(new Runnable() {

				@Override
				public void run() {
					// The engine may call this runnable from any thread, so the dismissal is
					// posted to the UI thread; the null check stops a second dismissal after
					// onDestroy has already cleared mProgress.
					LorlaTro_2.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (mProgress != null) {
								mProgress.dismiss();
								mProgress = null;
							}
						}
					});
				}
			});
			gameStartInit(getApplication());
			sGameStart = false;
		}

		// create runs before initAds because startEngine builds mAdContainer, which the AdMob
		// banner adapter needs. onCreate runs on the UI thread, so the runOnUiThread inside
		// startEngine runs at once and the container already exists.
		create(savedInstanceState);
		initAds();
		
		//Adience integration
		SdkAgent.appStarted(this, ADIENCE_APP_KEY);	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On Back, StartApp is told first; if Chartboost is enabled and consumes the press, the
		// event stops here, otherwise it goes to the canvas, or to the default handling when no
		// canvas exists yet.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (mStartAppAdapter != null) {
					mStartAppAdapter.onBackPressed();
				}
				if (mChartboostEnabled && mChartboost.onBackPressed())
					return true;
		}
		return (mCanvas != null) ? mCanvas.onKeyDown(keyCode, event) : super
				.onKeyDown(keyCode, event);
	}

	/**
	 * Converts each non-null extra with toString and skips null values; a key that is already
	 * present is overwritten.
	 */
	private void retrieveLaunchArgs(Bundle extras) {
		if (extras != null) {
			Set<String> keys = extras.keySet();
			if (keys != null) {
				for (String key : keys) {
					Object value = extras.get(key);
					if (value != null) {
						mLaunchArgumentsAsStrings.put(key, value.toString());
					}
				}
			}
		}
	}
	
	@Override
	public void onStart()
	{

		super.onStart();
		
		((AndroidLocation)Platform.getFactory().getLocationServices()).onStart();
		
		// Chartboost is used only when initAds enabled it, because mChartboost is assigned in that
		// branch alone.
		if (mChartboostEnabled) {
			mChartboost.onStart(this);
			mChartboost.startSession();
		}
		
		((AndroidBilling) Platform.getFactory().getBilling()).onStart(this);
		((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		

		((AndroidLocation)Platform.getFactory().getLocationServices()).onStop();
		
		if (mChartboostEnabled)
			mChartboost.onStop(this);
		((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onStop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		 super.onSaveInstanceState(outState);
		 ((AndroidSocialNetworkManager)Platform.getFactory().getSocialNetworkManager()).onSaveInstanceState(outState);
	}
	
	/**
	 * Per-instance setup: offerwall, clearing notifications marked remove-on-launch, the ads
	 * reporter, the factory context and Instance all come before startEngine, which builds the
	 * canvas.
	 */
	private void create(Bundle savedInstanceState) {
		
		mTapjoyOfferwallManager = ((GameApplication)getApplication()).getOfferwallManager();
		mTapjoyOfferwallManager.onCreate();
		
		PlayscapeSdk.getNotificationsManager()
				.clearRemoveOnLaunchNotifications();

		mAdsReporter = new AdsReporter(this);
		((PlatformFactory) Platform.getFactory()).setContext(this);
		// Published before startEngine so that code reached from the engine, and exitGame, can
		// find the running activity.
		Instance = this;
		startEngine();

	}
	
	private void initSocialManager(Bundle savedInstanceState)
	{
		((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onCreate(savedInstanceState, this);

	}

	/**
	 * Runs once per game session. The first-launch timestamp must be extracted before
	 * initAnalyticsTracker, which uses it for the day count and reads sIsFirstGameLaunch to decide
	 * whether to report activation.
	 */
	private static void gameStartInit(Application context) {
		// Allows getPlayscapeInitStatus to start a fresh init for the new session.
		sRequestedPlayscapeInit = false;

		GameApplication.sSharedPreferences
				.edit()
				.putLong("platforms.Android.Pegland Deluxe.LAST_LAUNCH_TIME_KEY",
						System.currentTimeMillis()).commit();

		extractFirstLaunchTimestamp(context);
		extractFirstLaunchTimezoneOffsetFromUTC();

		((PlatformFactory) Platform.getFactory()).setContext(context);
		try {
			Configuration.loadConfiguration();
		} catch (Exception e) {
		}
		AndroidResourceManager resMan = (AndroidResourceManager) Platform
				.getFactory().getResourceManager();
		// The resource manager is initialized with the application context before the wake lock is
		// acquired through it.
		resMan.initialize(context);
		
		initAvailability();
		
		resMan.acquireWakeLock();

		initAnalyticsTracker(context);
		PlayscapeSdk.LifecycleListener listener = PlayscapeSdk.getLifecycleListener();
		if (listener != null) {
			listener.onGameStart();
		}
	}

	/**
	 * Uses -1 as the "absent" marker. The shared preferences are checked first, then the
	 * "installation" preferences file; only when both lack the key is this the first launch. The
	 * result is written back to the shared preferences, so later launches take the first lookup.
	 */
	private static void extractFirstLaunchTimestamp(Context context) {
		sFirstLaunchTimestamp = GameApplication.sSharedPreferences.getLong(
				FIRST_RUN_PREF_KEY, -1);
		if (sFirstLaunchTimestamp == -1) {
			long oldLaunch = context.getSharedPreferences("installation",
					Context.MODE_PRIVATE).getLong(FIRST_RUN_PREF_KEY, -1);
			// Example: neither store has the key, so the timestamp becomes now and
			// sIsFirstGameLaunch becomes true; if the "installation" file held a value, that value
			// is copied and the launch is not treated as the first.
			if (oldLaunch == -1) {
				long now = System.currentTimeMillis();
				sFirstLaunchTimestamp = now;
				sIsFirstGameLaunch = true;
			} else {
				sFirstLaunchTimestamp = oldLaunch;
			}
			GameApplication.sSharedPreferences
					.edit()
					.putLong(FIRST_RUN_PREF_KEY, sFirstLaunchTimestamp)
					.commit();
		}
	}

	/**
	 * Stores the zone's raw offset in milliseconds (TimeZone.getRawOffset leaves out daylight
	 * saving) on the first run only; later launches reuse the stored value even after a time zone
	 * change.
	 */
	private static void extractFirstLaunchTimezoneOffsetFromUTC() {
		sFirstLaunchTimezoneOffsetFromUTC = GameApplication.sSharedPreferences
				.getLong(FIRST_RUN_TIMEZONE_OFFSET_PREF_KEY, -1);
		if (sFirstLaunchTimezoneOffsetFromUTC == -1) {
			sFirstLaunchTimezoneOffsetFromUTC = TimeZone.getDefault()
					.getRawOffset();
			GameApplication.sSharedPreferences.edit().putLong(FIRST_RUN_TIMEZONE_OFFSET_PREF_KEY, sFirstLaunchTimezoneOffsetFromUTC).commit();
		}
	}

	@Override
	public long getFirstLaunchTimestamp() {
		return sFirstLaunchTimestamp;
	}
	
	@Override
	public long getFirstLaunchTimezoneOffsetFromUTC() {
		return sFirstLaunchTimezoneOffsetFromUTC;
	}

	/**
	 * Polled by the engine. The first call of a session starts the SDK init with a 6000 ms timeout
	 * and slows the engine; each call returns ONGOING until the future completes. When it
	 * completes, the result is mapped to a status code, post-init work runs, and any target
	 * activity is started.
	 */
	@Override
	public int getPlayscapeInitStatus() {
		if (!sRequestedPlayscapeInit) {
			// Block events until playscape init is complete.
			List<SyncAdapterProvider.SyncAdapterCategory> categoriesToUnblockAfterInit = Arrays
					.asList(new SyncAdapterProvider.SyncAdapterCategory[] {
							SyncAdapterProvider.SyncAdapterCategory.Notifications,
							SyncAdapterProvider.SyncAdapterCategory.Promotions });
			AbstractCanvas.SlowDownEngine = true;

			// Start Playscape init with a 6 second timeout.
			sPlayscapeInitProgress = PlayscapeSdk.init(getApplication(), 6000,
					categoriesToUnblockAfterInit);

			sRequestedPlayscapeInit = true;
		} else if (sPlayscapeInitProgress == null) {
			return PlayscapeInitEventHandler.INIT_PROGRESS_NO_INIT;
		}
		// Example: first call starts init and, with the future not done, returns ONGOING. A later
		// call finds it done with SUCCESS and returns SUCCESS. Any call after that has the flag
		// set and the future null, so it returns NO_INIT.
		if (!sPlayscapeInitProgress.isDone()) {
			return PlayscapeInitEventHandler.INIT_PROGRESS_ONGOING;
		}

		PlayscapeSdk.PlayscapeInitResult result = PlayscapeSdk.PlayscapeInitResult.TIMEOUT;
		// If the SDK reports that its own timeout fired, the future is not read and the result
		// stays TIMEOUT; an interrupted wait is reported as FAILED, the same as an execution
		// failure.
		if (!PlayscapeSdk.isInitTimedOut()) {
			try {
				result = sPlayscapeInitProgress.get();
			} catch (InterruptedException e) {
				result = PlayscapeSdk.PlayscapeInitResult.INTERRUPTED;
			} catch (ExecutionException e) {
				result = PlayscapeSdk.PlayscapeInitResult.FAILURE;
			}
		}

		// Clearing the future sends later calls down the INIT_PROGRESS_NO_INIT branch.
		// sRequestedPlayscapeInit is static and is reset only in gameStartInit, so only a new game
		// start requests init again.
		sPlayscapeInitProgress = null;

		postPlayscapeInitTasks();

		// onNewIntent may already have picked a target; otherwise one is derived from the intent
		// that launched the activity.
		if (mIntentToLaunchAfterInit == null) {
			mIntentToLaunchAfterInit = PlayscapeSdk.getCatalogService()
					.getTargetIntentFromLaunchIntent(getIntent());
		}
		if (mIntentToLaunchAfterInit != null) {
			startActivity(mIntentToLaunchAfterInit);
		}

		switch (result) {
		case SUCCESS:
			return PlayscapeInitEventHandler.INIT_PROGRESS_SUCCESS;
		case INTERRUPTED:
		case FAILURE:
			return PlayscapeInitEventHandler.INIT_PROGRESS_FAILED;
		case TIMEOUT:
			return PlayscapeInitEventHandler.INIT_PROGRESS_TIMEOUT;
		default:
			throw new RuntimeException("Unknown init result: " + result);
		}
	}

	/**
	 * Returns null when there is no session or the session is no longer valid, so callers must
	 * handle a missing token.
	 */
	@Override
	public String getUserSessionToken() {
		IAccountService.UserSession currentUserSession = PlayscapeSdk.getAccountService()
				.getCurrentUserSession();

		if (currentUserSession == null
				|| !currentUserSession.isValid()) {
			return null;
		}

		return currentUserSession.getToken();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// getIntent() still returns the original launch intent after onNewIntent, so the target is
		// taken from the new intent here rather than later in getPlayscapeInitStatus.
		mIntentToLaunchAfterInit = PlayscapeSdk.getCatalogService()
				.getTargetIntentFromLaunchIntent(intent);
		handleIntent(intent);
	}
	
	private void handleIntent(Intent intent)
	{
		// Arguments from an earlier intent are dropped before the new extras are read.
		mLaunchArgumentsAsStrings.clear();
		retrieveLaunchArgs(intent.getExtras());
		// A "notification" extra is queued to the engine as a notification-clicked event carrying
		// the extra's string value.
		if (mLaunchArgumentsAsStrings.containsKey("notification"))
		{
			BasicCanvas.myNotificationClickedEventHandler
							.addToQueue(new NotificationClickedEventHandler.Notification(mLaunchArgumentsAsStrings.get("notification")));
		}

		((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onHandleIntent(intent);
	}
	
	/**
	 * Runs once init completes. It lifts the engine slowdown set when init started, resyncs
	 * version info, loads cloud variables, and queues each unconsumed Google Play purchase as a
	 * PurchaseResult with status 1, so the engine handles those purchases again.
	 */
	private void postPlayscapeInitTasks() {
		AbstractCanvas.SlowDownEngine = false;
		
		mAccountManager = PlayscapeSdk.getAccountService();
		if (mAccountManager != null) {
			resyncVersionInfo(mAccountManager);
		}

		Variables.loadCloudVariables();

		GooglePlayBilling billing = PlayscapeSdk.getGooglePlayBilling();
		if (billing != null) {
			List<String> unconsumedItems = billing.getUnconsumedItems();
			if (unconsumedItems != null) {
				for (String currProductId : unconsumedItems) {
					PurchaseDoneEventHandler.PurchaseResult result = new PurchaseDoneEventHandler.PurchaseResult(1, currProductId);
					BasicCanvas.myPurchaseDoneEventHandler
							.addToQueue(result);
				}
			}
		}
		
		configurePhoton();
	}
	
	private void configurePhoton()
	{

	}


	/**
	 * Sets all three availability flags read by the engine to 2880, the same factor used by
	 * playscapeUserLevel and getNotificationVariablesMap.
	 */
	private static final void initAvailability()
	{
		Defines.isPlayscapeInstalled = 2880;
		Defines.isPlayscapeCompatible = 2880;
		Defines.hasWallet = 2880;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onActivityResult(requestCode, resultCode, data);
			
		// A matching request code calls startEngine again; its guard makes this a no-op if the
		// engine is already running.
		if (requestCode == mLoadPlayscapeRequestCode) {

			startEngine();

		}
		
		((AndroidBilling) Platform.getFactory().getBilling()).onActivityResult(requestCode, resultCode, data);		
	}

    /** 
     * @param page - This is the virtual path of the page.
     * For example, {@code "/game_name/main_screen"}.
     **/
	public static void reportAnalyticsPageView(final String page)
	{
		// Queued on the single analytics worker so the caller never waits on the network call, and
		// reports keep their order.
		sAnalyticsExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				GoogleAnalytics.reportGameAnalyticsPageView(page);			
			}
		});
	}
	
	/**
	 * Sets the analytics custom variables. The installation UUID is reused if stored, otherwise a
	 * random one is generated; either way it is written back. Activation is reported only on the
	 * first launch.
	 */
	private static void initAnalyticsTracker(Context context) {
		
		
		FilePref pref = new FilePref(context, "installation");

		// Whole days by integer division of elapsed milliseconds by 86400000; for example, 36
		// hours after the first launch gives 1.
		int daysSinceFirstLaunch = (int)((System.currentTimeMillis() - sFirstLaunchTimestamp) / (24L * 60 * 60 * 1000));

		String uuid = pref.getString(UUID_PREF_KEY, UUID.randomUUID().toString());
		pref.edit().putString(UUID_PREF_KEY, uuid).commit();
		GoogleAnalytics.setCustomVar(UNIQUE_ID_INDEX, "installationUuid", uuid);
		
		GoogleAnalytics.setCustomVar(DAYS_SINCE_ACTIVATION_INDEX, "daysSinceFirstLaunch",
				Integer.toString(daysSinceFirstLaunch));

		if (sIsFirstGameLaunch) {

			String referrer = GoogleAnalytics.getReferrer();
			String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
			
			String activationSuffix;
			// An all-organic referrer gives a suffix of only installer and package origin; any
			// other referrer gives "SD=1/<referrer>/installer=.../compiledPackageOrigin=...", with
			// SD=0 when no SD card is mounted.
			if ("utm_campaign=organic&utm_source=organic&utm_medium=organic&utm_term=organic&utm_content=organic"
					.equals(referrer) && referrer != null) {
				activationSuffix = AndroidUtils.usFormat("installer=%s/compiledPackageOrigin=%s", installer, 
						AndroidUtils.getOriginMode());
			}
			else {
				boolean sdcardMounted = AndroidUtils.hasSdCard();
				activationSuffix = AndroidUtils.usFormat("%s/%s/installer=%s/compiledPackageOrigin=%s",
						"SD=" + (sdcardMounted ? "1" : "0"), referrer,
						installer, AndroidUtils.getOriginMode());
			}

			Platform.getFactory().getAnalytics().onCreate(activationSuffix);
		}
	}

	/**
	 * Set in create, so it refers to the most recently created activity; exitGame posts its finish
	 * through this field.
	 */
	public static LorlaTro_2 Instance = null;

	/**
	 * Maps engine align bits to Gravity: 1 top, 2 bottom, 4 left, 8 right, 0x10 horizontal centre.
	 * For example, 0x12 gives BOTTOM | CENTER_HORIZONTAL, and 0 gives no gravity bits.
	 */
	private static final int adAlignToGravity(int adAlign) {
		int alignment = 0;
		if ((adAlign & 1) != 0)
			alignment |= Gravity.TOP;
		if ((adAlign & 2) != 0)
			alignment |= Gravity.BOTTOM;
		if ((adAlign & 4) != 0)
			alignment |= Gravity.LEFT;
		if ((adAlign & 8) != 0)
			alignment |= Gravity.RIGHT;
		if ((adAlign & 0x10) != 0)
			alignment |= Gravity.CENTER_HORIZONTAL;
		return alignment;
	}

	@Override
	public void hideBanner() {
		// Does nothing before initAds has created the ad manager; otherwise the flag and the hide
		// both change on the UI thread.
		if (mAdManager != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mAdShown = false;
					mAdManager.hideBanner();					
				}
			});
		}
	}

	@Override
	public boolean isBannerShown() {
		// Reflects the last show or hide request, not whether an ad actually loaded.
		return mAdShown;
	}
	
	@Override
	public void showBanner(final int align, final String placement) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Runs on the UI thread, so the nested runOnUiThread in reshowBanner runs right
				// away, and the new gravity is already set when it is applied.
				mAdGravity = adAlignToGravity(align);
				reshowBanner(placement);
			}
		});
	}
	
	/**
	 * Needs mAdContainer from startEngine and mAdManager from initAds; resume() uses
	 * mAdManager.showBanner directly instead, with a null placement.
	 */
	@Override
	public void reshowBanner(final String placement) {
		runOnUiThread(new Runnable() {
			public void run() {
				mAdShown = true;
				mAdContainer.setGravity(mAdGravity);
				mAdManager.showBanner(placement);
			}
		});
	}

	@Override
	public void showVideoAd(String placement) {
		// Relies on initAds having created mAdManager; unlike isInterstitialsLoaded, there is no
		// null check.
		mAdManager.showVideoAd(placement);
	}
	
	@Override
	public void showIncentivisedVideoAd(String placement) {
		mAdManager.showIncentivisedVideoAd(placement);
	}
		

	/**
	 * Computes AbstractCanvas.DPI once per process (it is static and -1 means not yet set), then
	 * builds the engine and view tree on the UI thread. For example, a density of 2.0 gives 2.0 ×
	 * 160 = 320.
	 */
	private void startEngine() {

		if (AbstractCanvas.DPI == -1) {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			AbstractCanvas.DPI = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
		}

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!mEngineStarted) {
					mEngineStarted = true;
					// The script runtime is initialized before the canvas is created and handed to
					// RenderFactory, and services start after rendering is set up.
					AndroidScriptIgnition scriptIgnition = ((PlatformFactory) Platform
							.getFactory()).getScriptIgnition();
					scriptIgnition.setContext(getApplicationContext());
					scriptIgnition.init();
					mCanvas = new AndroidGLCanvas(LorlaTro_2.this);
					RenderFactory.init(mCanvas);

					((AndroidServiceManager) Platform.getFactory()
							.getServiceManager()).initializeServices();

					mContainer = new RelativeLayout(LorlaTro_2.this);
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					params.bottomMargin = 0;
					params.topMargin = 0;
					params.leftMargin = 0;
					params.rightMargin = 0;
					mContainer.setLayoutParams(params);
					mContainer.setPadding(0, 0, 0, 0);
					mContainer.addView(mCanvas);					

					// Both layouts fill the parent; the ad container is added after the canvas, so
					// it is drawn above the game and banners overlay it.
					mAdContainer = new RelativeLayout(LorlaTro_2.this);
					params = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.FILL_PARENT,
							RelativeLayout.LayoutParams.FILL_PARENT);
					params.bottomMargin = 0;
					params.topMargin = 0;
					params.leftMargin = 0;
					params.rightMargin = 0;
					mAdContainer.setLayoutParams(params);
					mAdContainer.setPadding(0, 0, 0, 0);
					mContainer.addView(mAdContainer);	
					
					// The lifecycle listener receives the finished container; the canvas is
					// resumed only after that.
					PlayscapeSdk.getLifecycleListener().onMainActivityCreate(
							LorlaTro_2.this, mContainer);
				
					
					mCanvas.onResume();					
				}
			}
		});
	}

	public static final InputStream openInputStream(String path)
			throws IOException {
		return GameApplication.openInputStream(path);
	}

	@Override
	public void exitGame() {
		// Setting this first makes the next onCreate treat the launch as a new session and run
		// gameStartInit again.
		sGameStart = true;
		Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// On-pause sync is switched off before finish triggers onPause; resume() switches
				// it back on.
				PlayscapeSdk.enableOnPauseSync(false);
				final PlayscapeSdk.LifecycleListener listener = PlayscapeSdk
						.getLifecycleListener();
				if (listener != null) {
					listener.onGameExit();
				}
				finish();
			}
		});
	}

	@Override
	public void onGameThreadExited() {
	}

	@Override
	public void openUrl(String url) {

		try {
			// Market URLs are converted first, and the result is opened with ACTION_VIEW.
			String converted = AndroidUtils.convertMarketUrl(this, url);
			Intent launchNativeBrowser = new Intent(Intent.ACTION_VIEW,
					Uri.parse(converted));
			startActivity(launchNativeBrowser);
		} catch (Exception e) {
		}
	}

	@Override
	public void launchGame(String packageName) {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				packageName);
		// A null launch intent means the package has no launchable activity or is not installed,
		// so nothing happens.
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public boolean isInstalled(String packageName) {
		return AndroidUtils.isPackageInstalled(this, packageName);
	}

	@Override
	public void openOfferWall(String currencyId) {
		mTapjoyOfferwallManager.openOfferwall(currencyId);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only a focus gain that follows a loss calls resume(); this pairs with onResume, which
		// skips resume() while the flag is set.
		if (!hasFocus)
			mReceivedHasFocusFalse = true;
		else if (mReceivedHasFocusFalse) {
			mReceivedHasFocusFalse = false;
			resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Each ad SDK is paused only if initAds enabled it, because the adapters and SDK state
		// exist only in those branches.
		if (mVungleEnabled)
			VunglePub.onPause();
		if (mAdColonyEnabled)
			AdColony.pause();
		if (mAdMobAdsEnabled)
			mAdMobBannerAdapter.onPause();
		if (mStartAppEnabled)
			mStartAppAdapter.onPause();
			
		pause();
	}

	private void pause() {
		
		// The body runs only on a running-to-paused transition, so repeated onPause calls do
		// nothing after the first.
		if (!mIsPaused.get()) {		
			((AndroidSocialNetworkManager) Platform.getFactory().getSocialNetworkManager()).onPause();
						
			mIsPaused.set(true);
			mAdManager.hideBanner();
			Platform.getFactory().getAccelerometer().stop();
			if (mCanvas != null)
				mCanvas.onPause();
			
			if (BasicCanvas.getInstance() != null)
				BasicCanvas.getInstance().gameEnteringPause();
			final PlayscapeSdk.LifecycleListener listener = PlayscapeSdk
					.getLifecycleListener();
			if (listener != null) {
				listener.onGamePause();
			}
			// Notification variables are saved as a key set under "CUSTOM_TAGS_KEYS" plus one int
			// per key; an invalid set entry is logged and the batch is not committed.
			Map<String, Integer> notificationsMap = getNotificationVariablesMap();
			if (!notificationsMap.isEmpty()) {
				FilePref sharedPref = PlayscapeSdk.getAppPref();
				FilePref.Editor prefEdit = sharedPref.edit();
				try {
					prefEdit.putStringSet("CUSTOM_TAGS_KEYS", notificationsMap.keySet());
					for (Map.Entry<String, Integer> entry : notificationsMap.entrySet()) {
						prefEdit.putInt(entry.getKey(), entry.getValue());
					}
					prefEdit.commit();
				} catch (FilePref.InvalidSetEntryException e) {
					L.e("Exception trying to save PushWoosh custom tags");
				}
			}

			Platform.getFactory().getAnalytics().onPause();
		}
		
		
	}
	
	/**
	 * The social manager and offerwall resume on every call; everything else runs only on a
	 * paused-to-running transition.
	 */
	private void resume()
	{
		((AndroidSocialNetworkManager) Platform.getFactory()
				.getSocialNetworkManager()).onResume();
		
		mTapjoyOfferwallManager.onResume();
		
		if (mIsPaused.get()) {
			mIsPaused.set(false);
			initInterstitial();
			PlayscapeSdk.enableOnPauseSync(true);
			// A banner that was requested before the pause is shown again with a null placement.
			if (isBannerShown())
				mAdManager.showBanner(null);
			Platform.getFactory().getAccelerometer().start(this);
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			if (mCanvas != null)
				mCanvas.onResume();

			if (BasicCanvas.getInstance() != null)
				BasicCanvas.getInstance().gameReturningFromPause();

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Low-profile system UI needs API 11 (HONEYCOMB) or newer; older devices skip
					// it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						findViewById(android.R.id.content)
								.setSystemUiVisibility(
										View.SYSTEM_UI_FLAG_LOW_PROFILE);
					}
				}
			});

            Platform.getFactory().getAnalytics().onResume();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlayscapeSdk.setGameRunning(true);
		if (mVungleEnabled)
			VunglePub.onResume();
		if (mAdColonyEnabled)
			AdColony.resume(this);
		if (mStartAppEnabled)
			mStartAppAdapter.onResume();

		if (mAdManager != null) {
			// Ad configuration is refreshed on every resume once the manager exists.
			mAdManager.syncConfiguration();
		}

		if (mAdMobAdsEnabled)
			mAdMobBannerAdapter.onResume();

		// If focus was lost, for example behind a dialog, the full resume waits for focus to
		// return; only the social manager resumes now. resume() also resumes it, so it resumes on
		// both paths.
		if (!mReceivedHasFocusFalse)
			resume();
		else
			((AndroidSocialNetworkManager) Platform.getFactory()
					.getSocialNetworkManager()).onResume();
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
		if (mAdMobAdsEnabled)
			mAdMobBannerAdapter.onDestroy();
		if (mChartboostEnabled)
			mChartboost.onDestroy(this);
		((AndroidSocialNetworkManager) Platform.getFactory()
				.getSocialNetworkManager()).onDestroy();
		// The loading dialog is dismissed so it does not outlive the activity's window; clearing
		// the field stops the game-started callback from dismissing it again.
		if (mProgress != null)
			mProgress.dismiss();
		mProgress = null;
		((AndroidServiceManager) Platform.getFactory().getServiceManager())
				.destroyServices();

		// Deferred remote log entries are flushed last, after services are destroyed.
		mRemoteLogger.dumpDeferred();
	}

	@Override
	public void openGameMissions() {
		try {
			Intent catalogIntent = new Intent(this, GamePageActivity.class);
			// Both extras use the fully qualified key strings the game console activities read;
			// openPlayscapeCatalog sends the same package key.
			catalogIntent.putExtra(
					"norrolio.gameconsole.services.SocialServiceFactory.BUNDLED_PACKAGE_NAME_KEY",
					getPackageName());
			catalogIntent.putExtra(
					"norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY",
					"launchEvent_gameMissionPage");
			catalogIntent.setAction(Intent.ACTION_VIEW);
			startActivity(catalogIntent);
		} catch (ActivityNotFoundException e) {
		}
	}

	@Override
	public void openMoreGames() {
		openPlayscapeCatalog("launchEvent_moreGames");
	}

	/**
	 * Opens the catalog with the caller's launch event; openMoreGames passes
	 * "launchEvent_moreGames".
	 */
	public void openPlayscapeCatalog(String launchEvent) {
		try {
			Intent catalogIntent = new Intent(this, Catalog.class);
			catalogIntent.putExtra(
					"norrolio.gameconsole.services.SocialServiceFactory.BUNDLED_PACKAGE_NAME_KEY",
					getPackageName());
			catalogIntent.putExtra(
					"norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY",
					launchEvent);
			catalogIntent.setAction(Intent.ACTION_VIEW);
			startActivity(catalogIntent);
		} catch (ActivityNotFoundException e) {
		}
	}

	/**
	 * Blocks the calling thread until the UI thread has called displayOverlay and marked the UI as
	 * showing, then returns displayOverlay's result. While the overlay is open, a visible banner
	 * is hidden, and it is shown again when the overlay closes.
	 */
	@Override
	public boolean displayPlayscapeOverlay() {

		final boolean[] result = new boolean[1];
		final ReentrantLock lock = new ReentrantLock();
		final Condition waitForUiToShow = lock.newCondition();
		final AtomicBoolean isUiShowing = new AtomicBoolean(false);

		// Any badge-unlock animation must finish before the overlay is shown.
		Platform.getFactory().getOverlayManager().waitIfUnlockingBadge();

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					lock.lock();

					final boolean[] shouldShowAdAfterClose = new boolean[1];
					final int[] adAlignment = new int[1];

					Runnable onOverlayDisplayedInternal = new Runnable() {
						@Override
						public void run() {
							// Captured when the overlay appears, so the close callback knows
							// whether a banner has to come back.
							shouldShowAdAfterClose[0] = isBannerShown();
							adAlignment[0] = mAdGravity;
							if (isBannerShown())
								hideBanner();
						}
					};

					Runnable onOverlayClosedInternal = new Runnable() {
						@Override
						public void run() {
							if (shouldShowAdAfterClose[0])
								showBanner(adAlignment[0], null);
						}
					};

					result[0] = Platform
							.getFactory()
							.getOverlayManager()
							.displayOverlay(LorlaTro_2.this,
									onOverlayDisplayedInternal,
									onOverlayClosedInternal);
					isUiShowing.set(true);

				} finally {
					// Wake up the thread waiting for the UI to show.
					waitForUiToShow.signal();
					lock.unlock();
				}
			}
		});

		// Wait until the Ui is shown (or until an exception prevented it from
		// being shown).
		try {
			lock.lock();
			// The loop re-checks the flag after each wake-up, so a spurious wake-up cannot end the
			// wait early, and an interrupt only restarts the wait.
			while (isUiShowing.get() != true) {
				try {
					waitForUiToShow.await();
				} catch (InterruptedException e) {
				}
			}
		} finally {
			lock.unlock();
		}

		return result[0];
	}

	@Override
	public int playscapeUserLevel() {
		// The player level is scaled by 2880, for example level 3 gives 8640; any exception
		// returns -2880.
		int ret = -2880;
		try {
			ret = PlayscapeSdk.getAccountService().getPlayerLevel() * 2880;
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	public int playscapeUserXp() {
		int ret = -2880;
		try {
			ret = PlayscapeSdk.getAccountService().getPlayerXp() * 2880;
		} catch (Exception e) {
		}
		return ret;
	}

	@Override
	public void updateCloudVariables(StringIntMap cloudVariables) {
		CloudPersistService.persistCloudVars(this, cloudVariables);
	}

	@Override
	public StringIntMap loadCloudVariables() {
		return CloudPersistService.loadCloudVars(this);
	}

	@Override
	public void shareText(String subject, String message) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_TEXT, message);
		// A null chooser title lets the system use its default title.
		startActivity(Intent.createChooser(intent, null));
	}

	@Override
	public void initInterstitial() {
	}

	@Override
	public void displayInterstitial(boolean supportNonOverlays,
			boolean supportOverlays, String placement) {
		
		// The flag is set before the ad manager is asked, so it is on even if no interstitial ends
		// up showing.
		PlayscapeSdk.setInterstitialBeingDisplayed(true);
		mAdManager.showInterstitial(supportNonOverlays, supportOverlays, placement);
	}


	@Override
	public boolean isInterstitialsLoaded(boolean supportNonOverlays,
			boolean supportOverlays) {
		// Reports false until initAds has created the ad manager.
		return (mAdManager != null) ? mAdManager.hasCachedInterstitial(
				supportNonOverlays, supportOverlays) : false;
	}

	@Override
	public boolean getIsLatestVersion() {
		// Missing preferences default to the running version, so with nothing stored both sides
		// are equal. A non-negative compareVersions result of stored against running counts as
		// latest.
		synchronized (sVersionSynchronizer) {
			int major = GameApplication.sSharedPreferences.getInt(
					PREF_SYNCED_VERSION_MAJOR,
					GameApplication.sVersionMajor);
			int minor = GameApplication.sSharedPreferences.getInt(
					PREF_SYNCED_VERSION_MINOR,
					GameApplication.sVersionMinor);
			int build = GameApplication.sSharedPreferences.getInt(
					PREF_SYNCED_VERSION_BUILD,
					GameApplication.sVersionBuild);
			int cmpResult = VersionHelper.compareVersions(major, minor,
					build, GameApplication.sVersionMajor,
					GameApplication.sVersionMinor, GameApplication.sVersionBuild);
			return cmpResult >= 0;
		}

	}

	@Override
	public boolean getIsUpdateMandatory() {
		synchronized (sVersionSynchronizer) {
			return GameApplication.sSharedPreferences.getBoolean(
					PREF_IS_UPDATE_MANDATORY, false);
		}
	}

	/**
	 * Not synchronized itself; resyncVersionInfo calls it while holding sVersionSynchronizer.
	 */
	public static void setIsUpdateMandatory(boolean isMandatory) {
		GameApplication.sSharedPreferences.edit()
				.putBoolean(PREF_IS_UPDATE_MANDATORY, isMandatory)
				.commit();
	}

	public static void setSyncedVersion(int major, int minor, int build) {
		GameApplication.sSharedPreferences.edit()
				.putInt(PREF_SYNCED_VERSION_MAJOR, major)
				.putInt(PREF_SYNCED_VERSION_MINOR, minor)
				.putInt(PREF_SYNCED_VERSION_BUILD, build).commit();
	}

	/**
	 * Stores the cloud version when the account service has one; otherwise it reuses the stored
	 * version, which defaults to the running one. When the comparison with the running version is
	 * non-negative, the stored version becomes the running version and the mandatory flag is
	 * cleared; otherwise the flag is copied from the account service.
	 */
	public static void resyncVersionInfo(IAccountService accountService) {
		synchronized (sVersionSynchronizer) {
			int majorCloud;
			int minorCloud;
			int buildCloud;
			IAccountService.Version ver = accountService.getLatestGameVersion();
			if (ver != null) {
				majorCloud = ver.major;
				minorCloud = ver.minor;
				buildCloud = ver.build;
				setSyncedVersion(majorCloud, minorCloud, buildCloud);
			} else {
				majorCloud = GameApplication.sSharedPreferences.getInt(
						PREF_SYNCED_VERSION_MAJOR,
						GameApplication.sVersionMajor);
				minorCloud = GameApplication.sSharedPreferences.getInt(
						PREF_SYNCED_VERSION_MINOR,
						GameApplication.sVersionMinor);
				buildCloud = GameApplication.sSharedPreferences.getInt(
						PREF_SYNCED_VERSION_BUILD,
						GameApplication.sVersionBuild);
			}
			int cmpResult = VersionHelper.compareVersions(majorCloud,
					minorCloud, buildCloud,
					GameApplication.sVersionMajor,
					GameApplication.sVersionMinor, GameApplication.sVersionBuild);

			if (cmpResult >= 0) {
				setSyncedVersion(GameApplication.sVersionMajor, GameApplication.sVersionMinor,
						GameApplication.sVersionBuild);
				GameApplication.sSharedPreferences.edit()
						.putBoolean(PREF_IS_UPDATE_MANDATORY, false)
						.commit();
			} else {
				setIsUpdateMandatory(accountService.isUpdateMandatory());
			}

		}
	}

	@Override
	public boolean isAmazon() {
		if (!mIsAmazonInvoked) {
			// Computed lazily and cached; initAds calls this to choose the AdColony store option.
			AndroidUtils.PackageOrigin packageOrigin = AndroidUtils.getPackageOrigin(this,
					getPackageName());
			mIsAmazon = (packageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Amazon);
			mIsAmazonInvoked = true;
		}
		return (mIsAmazon);
	}

	// This is the Android build, so never iOS.
	@Override
	public boolean isIOS() {
		return false;
	}

	@Override
	public void setNotification(String id, String title, String text,
			boolean removeOnLaunch, long delay, String iconName) {
		// The notification targets this app's own package, with the condition "installed" and the
		// action "launch_game", and is scheduled after the given delay.
		List<String> packageList = new ArrayList<String>();
		packageList.add(getPackageName());
		List<String> conditionsList = new ArrayList<String>();
		conditionsList.add("installed");
		List<String> actionsList = new ArrayList<String>();
		actionsList.add("launch_game");
		GameNotification gameNotification = new GameNotification(title, text,
				packageList, conditionsList, actionsList, null, iconName, null,
				id, removeOnLaunch, true);
		PlayscapeSdk.getNotificationsManager().scheduleNotificationAlarm(
				gameNotification, delay);
	}

	@Override
	public void cancelNotification(String id) {
		PlayscapeSdk.getNotificationsManager().cancelNotificationAlarm(id);
	}

	/**
	 * Each global notification variable maps to its cloud value divided by 2880 with integer
	 * division, for example 8640 becomes 3 and 100 becomes 0. Hashtable rejects null keys, so
	 * every entry needs a key.
	 */
	public static Map<String, Integer> getNotificationVariablesMap() {
		Map<String, Integer> notificationsMap = new Hashtable<String, Integer>();
		GenericIterator<StringIntMapEntry> iter = Variables.notificationGlobalVariables
				.entries();
		while (iter.hasNext()) {
			StringIntMapEntry entry = iter.next();
			int realValue = Variables.getCloudVariable(entry.value) / 2880;
			notificationsMap.put(entry.key, realValue);
		}
		return notificationsMap;
	}

	public boolean getIsPaused() {
		return mIsPaused.get();
	}

	@Override
	public void sendPushwooshCustomTags(final String origin) {
		// Runs on the single tag worker, so sends leave the caller's thread and keep their order.
		sTagsExecutor.execute(new Runnable() {

			@Override
			public void run() {
				PlayscapeSdk.sendPushwooshCustomTags(origin);
			}
		});
	}

	@Override
	public void onLocationConnected() {
		LocationListener listener = new LocationListener() {

			@Override
			public void onLocationAvailable(Location location) {
				

				// A new location replaces the stored one only when none is stored or the country
				// code differs; it is then persisted and the ad manager reset. A location in the
				// same country changes nothing.
				if (location != null) {
					if ((AdLogic.lastLocation == null) || (!AdLogic.lastLocation.getmCountryCode().equals(location.getmCountryCode()))) {
						AdLogic.lastLocation = location;
						
						Platform.getFactory().getLocationServices().saveLocationToPersistentStorage(location);
						
						mAdManager.reset();
					}					
				}
				else{ // Couldn't retrieve location, trying to load the persisted one
										
					// When no live location is available, a persisted one, if any, is adopted and
					// the ad manager is reset.
					Location loadedLocation = Platform.getFactory().getLocationServices().loadLocationFromPersistentStorage();
					if (loadedLocation != null) {
						AdLogic.lastLocation = loadedLocation;
						mAdManager.reset();						
					}
				}
			}			
		};
		
		Platform.getFactory().getLocationServices().retrieveLocation(listener);
		
	}
	
	@Override
	public void onLocationDisconnected() {
	}

	@Override
	public void onLocationConnectionFailed() {
	}

	private static boolean strNotEmpty(String s)
	{
		return (null != s) && (!"".equals(s));
	}
	
	/**
	 * Checks the ad manager's configuration first, then a string resource named provider plus
	 * idType; for example, Vungle with "AppId" looks up the resource "VungleAppId".
	 */
	private String getAdProviderId(final KnownProviders provider, final String idType) {
		String id = mAdManager.getProviderId(provider.toString(), idType);
		if (null == id) {			
			id = AndroidUtils.getResStringByName(this, provider.toString() + idType);
		}
		return id;
	}
	
	/**
	 * The constant names are used, through toString, as configuration keys and resource-name
	 * prefixes, so renaming one changes which IDs are found.
	 */
	public enum KnownProviders {
		Vungle,
		MillennialMedia,
		Chartboost,
		AdMob,
		StartApp,
		AdColony
	}
	
	/**
	 * Each provider is registered, and its enabled flag set, only when all of its IDs are
	 * non-empty; those flags later gate the lifecycle forwarding in onPause, onResume, onStart,
	 * onStop and onDestroy.
	 */
	private void initAds() {
		// Build.VERSION.SDK is the API level as a string, parsed here for the AdMob check below.
		final int sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);		
		
		String adsConfigUrl = AndroidUtils.getResStringByName(this, "AdsConfigUrl");
		
		
		mAdManager = new AdManager(adsConfigUrl);		
			
		// Vungle
		String appId = getAdProviderId(KnownProviders.Vungle, "AppId");
		if (strNotEmpty(appId)) {
			VunglePub.init(this, appId);
			VungleAdapter vungleAdapter = new VungleAdapter();
			mAdManager.registerAdProvider((VideoAdProvider) vungleAdapter);
			mAdManager.registerAdProvider((IncentivisedVideoAdProvider) vungleAdapter);
			mVungleEnabled = true;
			if (L.isEnabled())
				L.d("%s - Vungle Video Ads Enabled with AppId: %s", "Ads_Management", appId);
		}
		else {
			mVungleEnabled = false;
			if (L.isEnabled())
				L.d("%s - Vungle Video Ads Disabled", "Ads_Management");			
		}

		// AdColony
		
		
		String AdColonyAppId = getAdProviderId(KnownProviders.AdColony, "AppId");
		String AdColonyVideoZoneId = getAdProviderId(KnownProviders.AdColony, "VideoZoneId");
		String AdColonyIncentivisedVideoZoneId = getAdProviderId(KnownProviders.AdColony, "IncentivisedVideoZoneId");
		// AdColony needs an app ID and both zone IDs; the store option is "amazon" or "google"
		// depending on isAmazon.
		if (strNotEmpty(AdColonyAppId) && strNotEmpty(AdColonyVideoZoneId) && strNotEmpty(AdColonyIncentivisedVideoZoneId)) {
			
			String store = "";
			
			if (isAmazon())
				store = "amazon"; 
			else 
				store = "google";
			
			
			String clientOptions = "version:1.0,store:"+store+",skippable";
			AdColony.configure(this, clientOptions, AdColonyAppId, AdColonyVideoZoneId, AdColonyIncentivisedVideoZoneId);
			AdColonyAdapter adColonyAdapter = new AdColonyAdapter(AdColonyVideoZoneId, AdColonyIncentivisedVideoZoneId);
			mAdManager.registerAdProvider((VideoAdProvider) adColonyAdapter);
			mAdManager.registerAdProvider((IncentivisedVideoAdProvider) adColonyAdapter);
			mAdColonyEnabled = true;
			if (L.isEnabled())
				L.d("%s - AdColony Video Ads Enabled, AppId = %s, VideoZoneId = %s IncentivisedVideoZoneId = %s", "Ads_Management", AdColonyAppId, AdColonyVideoZoneId, AdColonyIncentivisedVideoZoneId);
		}
		else if (L.isEnabled())
			L.d("%s - AdColony Videos Disabled", "Ads_Management");
	
		// StartApp
		String developerId = getAdProviderId(KnownProviders.StartApp, "DeveloperId");
		String applicationId = getAdProviderId(KnownProviders.StartApp, "AppId");
		if (strNotEmpty(developerId) && strNotEmpty(applicationId)) {
			mStartAppAdapter = new StartAppAdapter(this, developerId, applicationId);
			mAdManager.registerAdProvider(mStartAppAdapter);
			mStartAppEnabled = true;
			if (L.isEnabled())
				L.d("%s - StartApp Interstitials Enabled, DeveloperId = %s, AppId = %s", "Ads_Management", developerId,
						applicationId);
		}
		else if (L.isEnabled())
			L.d("%s - StartApp Interstitials Disabled", "Ads_Management");		
		
		// ChartBoost

		String chartBoostAppId = getAdProviderId(KnownProviders.Chartboost, "AppId");
		String chartBoostAppSignature = getAdProviderId(KnownProviders.Chartboost, "AppSignature");
		if (strNotEmpty(chartBoostAppId) && strNotEmpty(chartBoostAppSignature)) {
		
			mChartboost = Chartboost.sharedChartboost();
			mChartboostListener = new ChartboostAdapter.ChartboostListener();
			mChartboost.onCreate(this, chartBoostAppId, chartBoostAppSignature, mChartboostListener);
			ChartboostAdapter chartboostAdapter = new ChartboostAdapter(mChartboost, mChartboostListener);
			mChartboostListener.setAdapter(chartboostAdapter);
			mAdManager.registerAdProvider(chartboostAdapter);
			mChartboostEnabled = true;
			if (L.isEnabled()) {
				L.d("%s - Chartboost Interstitials Enabled, AppId = %s, AppSignature = %s", 
						"Ads_Management",
						chartBoostAppId,
						chartBoostAppSignature);				
			}
		}
		else if (L.isEnabled())
			L.d("%s - Chartboost Interstitials Disabled", "Ads_Management");		

		
		// AdMob
		
		if (sdkVersion > Build.VERSION_CODES.FROYO) {
			
			String bannersAdUnitId = getAdProviderId(KnownProviders.AdMob,"BannersAdUnitId");
			String interstitialAdUnitId = getAdProviderId(KnownProviders.AdMob, "InterstitialsAdUnitId");
			String testDeviceId = getAdProviderId(KnownProviders.AdMob, "TestDeviceId");
			
			if (strNotEmpty(interstitialAdUnitId)) {
				mAdManager.registerAdProvider(new AdMobInterstitialAdapter(this, interstitialAdUnitId, testDeviceId));
				if (L.isEnabled())
					L.d("%s - AdMob Interstitials Enabled, AdUnitId = %s, TestDeviceId = %s", "Ads_Management"
							, interstitialAdUnitId, testDeviceId);
			}
			else if (L.isEnabled())
				L.d("%s - AdMob Interstitials Disabled", "Ads_Management");
	
			
			if (strNotEmpty(bannersAdUnitId)) {
				// mAdContainer already exists because startEngine built it synchronously earlier
				// in onCreate.
				mAdMobBannerAdapter = new AdMobBannerAdapter(this, mAdContainer, bannersAdUnitId, testDeviceId);
				mAdManager.registerAdProvider(mAdMobBannerAdapter);
				mAdMobAdsEnabled = true;
				if (L.isEnabled())
					L.d("%s - AdMob Banners Enabled, AdUnitId = %s, TestDeviceId = %s", "Ads_Management", bannersAdUnitId, testDeviceId);
			}
			else if (L.isEnabled())
				L.d("%s - AdMob Banners Disabled", "Ads_Management");

			
		}
		
		// millennial media
		
		String millennialMediaAdAppId = getAdProviderId(KnownProviders.MillennialMedia, "AppId");
		if (strNotEmpty(millennialMediaAdAppId)) {
			
			MMSDK.initialize(this);
			MMLog.setLogLevel(Log.VERBOSE);
			
			mMillennialMediaInterstitial = new MMInterstitial(this);
			if (L.isEnabled())
				L.d("%s - MillennialMedia Enabled with AppId = %s", "Ads_Management", millennialMediaAdAppId);
			
			mMillennialMediaInterstitial.setApid(millennialMediaAdAppId);			
			
			mAdManager.registerAdProvider(new MillennialMediaInterstitialAdapter(this, mMillennialMediaInterstitial));			
		}
		else if (L.isEnabled())
			L.d("%s - MillennialMedia Disabled", "Ads_Management");
		
				
		// Caching starts only after every provider has been registered, so every registered
		// provider is included.
		mAdManager.cacheAll();		

	}

}
