// Stand-in for the engine maker's SDK entry point: init, settings, the lifecycle listener and the SDK's services.
package norrolio.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import norrolio.common.billing.GooglePlayBilling;
import norrolio.common.logger.AndroidRemoteLogger;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.account.LocalAccountService;
import norrolio.common.services.catalog.CatalogService;
import norrolio.common.services.notifications.NotificationsManager;
import norrolio.common.services.sync.SyncAdapter;
import norrolio.common.services.sync.SyncAdapterProvider;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.Countdown;
import norrolio.common.utils.FilePref;
import norrolio.gameconsole.services.IGooglePlayService;

public final class PlayscapeSdk {

	private static final String TAG = "PlayscapeSdk";

	public enum PlayscapeInitResult {
		SUCCESS, INTERRUPTED, FAILURE, TIMEOUT
	}

	public interface PromotionsBannersCallback {
	}

	public interface LifecycleListener {
		void onApplicationStart(Application application, Settings settings);
		void onGameStart();
		void onMainActivityCreate(Activity activity, RelativeLayout container);
		void onGamePause();
		void onGameExit();
	}

	/**
	 * What the game configures the SDK with, handed over in onApplicationStart.
	 */
	public static class Settings {
		public long lastGameLaunchTime;
		public String catalogCategory;
		public boolean remoteLoggerEnabled;
		public String remoteLoggerUploadUrl;
		public int remoteLoggerDumpSizeThresholdBytes;
		public int remoteLoggerDumpTimeThresholdMs;
		public int remoteLoggerFileSizeLimitBytes;
		public int remoteLoggerLogEntrySizeLimitBytes;
		public String remoteLoggerCampaignId;
		public String remoteLoggerCompilerVersion;
		public String remoteLoggerPackageName;
		public boolean remotelyControlledVarsEnabled;
		public String gameId;
		public String remotelyControlledVarsDownloadUri;
		public String predefinedBadgesAssetsFile;
		public String billingPublicKey;
		public String gcmSenderId;
		public String pushwooshAppId;
		public Map<String, Integer> notificationVariablesMap;
		public AndroidUtils.OriginMode originMode;
		public int initialFailureDelayMin;
		public float failureRecedeFactor;
		public int maxFailureDelayMin;
		public int minRandomDelaySec;
		public int maxRandomDelaySec;
		public int minMinutesBetweenSyncs;
		public int periodicSyncMinutes;
		public int maxMinutesFromLastLaunch;
		public int initDelaySeconds;
		public boolean promotionsEnabled;
		public String promotionsSyncUrl;
		public PromotionsBannersCallback promotionsBannersCallback;
		public long promotionsMaxBannerSizeBytes;
		public String mobPartnerCampaignId;
		public String gameNotificationsDownloadUri;
		public String welcomeNotificationUrl;
		public String userDataUpdateUrl;
		public String userDataLoginUrl;
		public String syncCategoriesUrl;
		public String syncResolutionsUrl;
		public String syncCatalogUrl;
		public String syncMissionsUrl;
		public String defaultCurrencyExternalId;
		public String analyticsTrackId;
		public String analyticsReferrer;
		public boolean useAnalyticsUUID;
	}

	private static volatile Context sContext;
	private static volatile Settings sSettings;
	private static volatile boolean sDebug;
	private static volatile boolean sOnPauseSync;
	private static volatile Runnable sOnCrashAction;
	private static volatile IGooglePlayService sGooglePlayService;
	private static final List<SyncAdapter> sSyncAdapters = new ArrayList<SyncAdapter>();
	private static final ExecutorService sSyncExecutor = Executors.newSingleThreadExecutor();

	private static final LifecycleListener sLifecycleListener = new SdkLifecycle();
	private static final GooglePlayBilling sBilling = new GooglePlayBilling();
	private static IAccountService sAccountService;
	private static NotificationsManager sNotificationsManager;
	private static CatalogService sCatalogService;
	private static FilePref sAppPref;

	private PlayscapeSdk() {
	}

	/**
	 * Nothing here waits on a server, so init is complete when it returns.
	 */
	public static Future<PlayscapeInitResult> init(Application application, int timeoutMs,
			List<SyncAdapterProvider.SyncAdapterCategory> unblockAfterInit) {
		setContext(application);
		log("init, timeout " + timeoutMs + " ms, unblocking " + unblockAfterInit);
		return CompletableFuture.completedFuture(PlayscapeInitResult.SUCCESS);
	}

	/**
	 * The init future is done before init returns, so it never runs into its timeout.
	 */
	public static boolean isInitTimedOut() {
		return false;
	}

	public static Settings getSettings() {
		return sSettings;
	}

	public static synchronized CatalogService getCatalogService() {
		if (sCatalogService == null)
			sCatalogService = new CatalogService();
		return sCatalogService;
	}

	public static synchronized IAccountService getAccountService() {
		if (sAccountService == null)
			sAccountService = new LocalAccountService();
		return sAccountService;
	}

	public static GooglePlayBilling getGooglePlayBilling() {
		return sBilling;
	}

	public static LifecycleListener getLifecycleListener() {
		return sLifecycleListener;
	}

	public static synchronized NotificationsManager getNotificationsManager() {
		if (sNotificationsManager == null)
			sNotificationsManager = new NotificationsManager();
		return sNotificationsManager;
	}

	public static synchronized FilePref getAppPref() {
		if (sAppPref == null)
			sAppPref = new FilePref(requireContext(), "sdk.app");
		return sAppPref;
	}

	/**
	 * The application context the SDK was given by the game (application start, init or a sync
	 * adapter registration).
	 */
	public static Context requireContext() {
		Context context = sContext;
		if (context == null)
			throw new IllegalStateException("The SDK has not been given a context yet");
		return context;
	}

	public static void enableOnPauseSync(boolean enable) {
		sOnPauseSync = enable;
	}

	/**
	 * The SDK shows nothing of its own over the game here, so it has nothing to hold back while
	 * the game runs or an interstitial is displayed.
	 */
	public static void setGameRunning(boolean running) {
	}

	public static void setInterstitialBeingDisplayed(boolean displayed) {
	}

	/**
	 * There is no push service here; the tags it would get are written to the log.
	 */
	public static void sendPushwooshCustomTags(String origin) {
		FilePref pref = getAppPref();
		Set<String> keys = pref.getStringSet("CUSTOM_TAGS_KEYS");
		StringBuilder tags = new StringBuilder();
		for (String key : keys) {
			if (tags.length() > 0)
				tags.append(", ");
			tags.append(key).append('=').append(pref.getInt(key, 0));
		}
		Log.i(TAG, "push tags (" + origin + "): " + tags);
	}

	public static void registerSyncAdapter(Context context, SyncAdapter adapter,
			SyncAdapterProvider.SyncAdapterCategory category) {
		setContext(context);
		synchronized (sSyncAdapters) {
			sSyncAdapters.add(adapter);
		}
		log("sync adapter " + adapter.getAdapterName() + " registered for " + category);
	}

	public static void setDebug(boolean debug) {
		sDebug = debug;
	}

	public static void setOnCrashAction(Runnable action) {
		sOnCrashAction = action;
	}

	public static void setGooglePlayService(IGooglePlayService service) {
		sGooglePlayService = service;
	}

	/**
	 * The game's Play games service, set once its player signed in; null before.
	 */
	public static IGooglePlayService getGooglePlayService() {
		return sGooglePlayService;
	}

	private static void setContext(Context context) {
		if (context != null)
			sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	private static void log(String message) {
		if (sDebug)
			Log.d(TAG, message);
	}

	/**
	 * Runs every registered sync adapter on the SDK's own thread. A failure there is a crash of
	 * the SDK, which runs the game's crash action.
	 */
	private static void syncAll() {
		final List<SyncAdapter> adapters;
		synchronized (sSyncAdapters) {
			adapters = new ArrayList<SyncAdapter>(sSyncAdapters);
		}
		sSyncExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					for (SyncAdapter adapter : adapters) {
						boolean success = adapter.sync(new Countdown());
						log("sync " + adapter.getAdapterName() + (success ? " succeeded" : " failed"));
					}
				} catch (RuntimeException e) {
					Log.e(TAG, "sync crashed", e);
					Runnable crashAction = sOnCrashAction;
					if (crashAction != null)
						crashAction.run();
				}
			}
		});
	}

	private static class SdkLifecycle implements LifecycleListener {

		@Override
		public void onApplicationStart(Application application, Settings settings) {
			setContext(application);
			sSettings = settings;
			AndroidRemoteLogger.getInstance().configure(settings.remoteLoggerEnabled, settings.remoteLoggerUploadUrl);
			log("application start, game " + settings.gameId);
		}

		@Override
		public void onGameStart() {
			log("game start");
		}

		@Override
		public void onMainActivityCreate(Activity activity, RelativeLayout container) {
			setContext(activity);
			// The SDK lays out the game's main activity: the game's container becomes its content.
			activity.setContentView(container);
			log("main activity created");
		}

		/**
		 * Pausing is when the SDK syncs, unless the game turned that off.
		 */
		@Override
		public void onGamePause() {
			log("game pause");
			if (sOnPauseSync)
				syncAll();
		}

		@Override
		public void onGameExit() {
			log("game exit");
			AndroidRemoteLogger.getInstance().dumpDeferred();
		}
	}
}
