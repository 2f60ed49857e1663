/*
 * Application subclass that sets up the game's services once per process and skips all of it when
 * running inside the SDK service process. onCreate runs the steps in a fixed order: preferences,
 * analytics, assets, game data, SDK settings read from string resources, SDK start, optional
 * promotions, then the social network. The settings must be built before the SDK start and the
 * promotions check, which both read them. The static fields filled here back the static helpers,
 * so those helpers only work after onCreate has run in the main process.
 */
package platforms.Android;

import LorlaTro.tools.Configuration;
import LorlaTro.tools.Variables;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;

import com.adience.sdk.SdkService;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;
import com.norrolio.sdk.facebook.SocialNetworkSyncAdapter;
import com.norrolio.sdk.googleplus.GameHelperUtils;

import java.io.IOException;
import java.io.InputStream;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.services.sync.SyncAdapterProvider;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

import platforms.Android.thirdparty.offerwall.TapjoyOfferwallManager;

public class GameApplication extends Application {
	/**
	 * Stays null in the service process and before onCreate, so lastGameLaunchTime throws
	 * NullPointerException there.
	 */
	public static FilePref sSharedPreferences = null;

	public Handler mHandler;

	private static AssetManager mAssets;
	public static final String LAST_LAUNCH_TIME_KEY = "platforms.Android.Pegland Deluxe.LAST_LAUNCH_TIME_KEY";
	public static int sVersionMajor;
	public static int sVersionMinor;
	public static int sVersionBuild;
    private TapjoyOfferwallManager mOfferwallManager;
	private PlayscapeSdk.Settings mSettings;

    public static final InputStream
			openInputStream(final String path) throws IOException {
		// Asset paths are relative to the assets root, so a leading slash is dropped:
		// "/data/a.png" opens "data/a.png".
		return mAssets.open(path.startsWith("/") ? path.substring(1) : path);
	}

	public static final long
			lastGameLaunchTime() {
		// Returns 0 when no launch time has been stored under the key.
		return sSharedPreferences.getLong(LAST_LAUNCH_TIME_KEY, 0);
	}

	
	@Override
	public void onCreate() {	
		// In the service process nothing below runs, so the static preferences and assets stay
		// null in that process.
		if (!SdkService.isServiceProcess(this)) {
			System.currentTimeMillis();
			sSharedPreferences = new FilePref(this, "momins.game");
			GameHelperUtils.initStrings(this);
            initAnalytics();
			mAssets = getAssets();
			initGameData();
			initSettings();
            initPlayscape();
			// Reads mSettings, so initSettings must have run first.
			if(mSettings.promotionsEnabled)
				AndroidPromotionsManager.init(this);
			initSocialNetwork();
		}
	}

	private void initSocialNetwork() {
		// The cast assumes the platform factory returns the Android manager; any other type throws
		// ClassCastException.
		AndroidSocialNetworkManager manager = (AndroidSocialNetworkManager)(Platform.getFactory().getSocialNetworkManager());
		manager.setContext(this);
		PlayscapeSdk.registerSyncAdapter(this,
				new SocialNetworkSyncAdapter(),
				SyncAdapterProvider.SyncAdapterCategory.Social);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		boolean enableDebug = false;
		PlayscapeSdk.setDebug(enableDebug);
		Ln.init(this);
		// With enableDebug fixed at false this branch never runs; changing the flag also turns on
		// SDK debug above.
		if (enableDebug) {
			L.enable(AndroidUtils.getShortenedPackageName(getPackageName()));
		}
	}
	
	private void initGameData() {
		// The returned array holds major, minor and build at indices 0, 1 and 2.
		int[] version = AndroidUtils.getMyVersion(this);
		sVersionMajor = version[0];
		sVersionMinor = version[1];
		sVersionBuild = version[2];
		((PlatformFactory)Platform.getFactory()).setContext(this);
		Variables.init();
		// Any exception while loading configuration is logged, and startup continues.
		try {
			Configuration.loadConfiguration();
		} catch (Exception e) {
			Ln.e(e, "Failed to load configuration");
		}
	}

    private void initPlayscape() {
		PlayscapeSdk.LifecycleListener applicationStartListener = PlayscapeSdk.getLifecycleListener();
		// Set a runnable to trigger in case the Playscape SDK crashes.
		PlayscapeSdk.setOnCrashAction(new Runnable() {
			@Override
			public void run() {
				// The check keeps the crash action from throwing when no game instance has been
				// created yet.
				if (LorlaTro_2.Instance != null)
					LorlaTro_2.Instance.exitGame();
			}
		});
		if (applicationStartListener != null) {
            // The offerwall is only created when the SDK provides a lifecycle listener, so
            // getOfferwallManager can return null.
            initOfferwall();
			applicationStartListener.onApplicationStart(this, mSettings);
        }
    }

    private void initOfferwall() {
        mOfferwallManager = new TapjoyOfferwallManager(this);
    }

    /**
     * A resource that isn't a valid number makes Integer.parseInt, Long.parseLong or
     * Float.parseFloat throw, and the enum lookup below throws for an unknown name; neither is
     * caught, so onCreate aborts. Boolean fields read false for anything but "true", ignoring
     * case.
     */
    private void initSettings() {
		mSettings = new PlayscapeSdk.Settings();
		mSettings.lastGameLaunchTime = GameApplication.lastGameLaunchTime();
		mSettings.catalogCategory = AndroidUtils.getResStringByName(this, "CatalogMainCategoryName");
		//Logger
		mSettings.remoteLoggerEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "RemoteLoggerEnabled"));
		mSettings.remoteLoggerUploadUrl = AndroidUtils.getResStringByName(this, "RemoteLoggerUrl");
		mSettings.remoteLoggerDumpSizeThresholdBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpSizeThresholdBytes"));
		mSettings.remoteLoggerDumpTimeThresholdMs = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpTimeThresholdMs"));
		mSettings.remoteLoggerFileSizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerFileSizeLimitBytes"));
		mSettings.remoteLoggerLogEntrySizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerEntrySizeLimitBytes"));
		mSettings.remoteLoggerCampaignId = AndroidUtils.getResStringByName(this, "RemoteLoggerCampaignId");
		mSettings.remoteLoggerCompilerVersion = AndroidUtils.getResStringByName(this, "RemoteLoggerCompilerVersion");
		mSettings.remoteLoggerPackageName = AndroidUtils.getResStringByName(this, "RemoteLoggerPK");

		//Remote Configuration
		mSettings.remotelyControlledVarsEnabled = Boolean.valueOf(AndroidUtils.getResStringByName(this, "RemotelyControlledVarsEnabled"));
		mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
		mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");
		mSettings.predefinedBadgesAssetsFile = "predefined_badges.json";

		//Billing
		mSettings.billingPublicKey = AndroidUtils.getResStringByName(this, "BillingPublicKey");

		//Push notifications
		mSettings.gcmSenderId = AndroidUtils.getResStringByName(this, "SenderId");
		mSettings.pushwooshAppId = AndroidUtils.getResStringByName(this, "AppId");
		mSettings.notificationVariablesMap = LorlaTro_2.getNotificationVariablesMap();

		//Synchronization client
		mSettings.originMode = AndroidUtils.OriginMode.valueOf(AndroidUtils.getResStringByName(this, "PackageOriginMode"));
		mSettings.initialFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncInitialFailureDelayMin"));
		mSettings.failureRecedeFactor = Float.parseFloat(AndroidUtils.getResStringByName(this, "SyncFailureRecedeFactor"));
		mSettings.maxFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxFailureDelayMin"));
		mSettings.minRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinRandomDelaySec"));
		mSettings.maxRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxRandomDelaySec"));
		mSettings.minMinutesBetweenSyncs = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinMinutesBetweenSyncs"));
		mSettings.periodicSyncMinutes = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncPeriodicSyncMinutes"));
		mSettings.maxMinutesFromLastLaunch = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxMinutesFromLastLaunch"));
		// 100 * 60 = 6000 seconds, that is 100 minutes.
		mSettings.initDelaySeconds = 100 * 60;

		//Promotions
		mSettings.promotionsEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "PromotionsEnabled"));
		mSettings.promotionsSyncUrl = AndroidUtils.getResStringByName(this, "PromotionsUrl");
		// Relies on the factory context set in initGameData and on the factory returning the
		// Android promotions type.
		mSettings.promotionsBannersCallback = ((AndroidPromotionsManager)Platform.getFactory().getPromotions()).getSelectRequiredBaneersCallback();
		mSettings.promotionsMaxBannerSizeBytes = Long.parseLong(AndroidUtils.getResStringByName(this, "PromotionsMaxBannerSizeBytes"));
		mSettings.mobPartnerCampaignId = AndroidUtils.getResStringByName(this, "MobPartnerCampaignId");
		
		//Game Notifications
		mSettings.gameNotificationsDownloadUri = AndroidUtils.getResStringByName(this, "GameNotificationsDownloadUrl");
		// Fills the analytics fields of the same settings object before the remaining URLs are
		// read.
		configureAnalytics(mSettings);

		//Welcome Notifications
		mSettings.welcomeNotificationUrl = AndroidUtils.getResStringByName(this, "WelcomeNotificationsDownloadUrl");

		mSettings.userDataUpdateUrl = AndroidUtils.getResStringByName(this, "UserDataUpdateUrl");

		mSettings.userDataLoginUrl = AndroidUtils.getResStringByName(this, "UserDataLoginUrl");
		mSettings.syncCategoriesUrl = AndroidUtils.getResStringByName(this, "SyncCategoriesUrl");
		mSettings.syncResolutionsUrl = AndroidUtils.getResStringByName(this, "SyncResolutionsUrl");
		mSettings.syncCatalogUrl = AndroidUtils.getResStringByName(this, "SyncCatalogUrl");
		mSettings.syncMissionsUrl = AndroidUtils.getResStringByName(this, "SyncMissionsUrl");
		mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
		mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");
		mSettings.defaultCurrencyExternalId = "7a77324f-e858-4d41-ac36-982291230d05";
	}

	private void configureAnalytics(PlayscapeSdk.Settings settings) {
		// Reads the install referrer saved under "market.referrer" in the "installation"
		// preferences file.
		FilePref utmSettings = new FilePref(this, "installation");
		String referrer = utmSettings.getString("market.referrer", null);

		settings.analyticsTrackId = "UA-00000000-0";

		// Installs with no saved referrer are reported with every utm field set to organic.
		if (referrer == null) {
			// Default referrer for organic installations
			referrer = "utm_campaign=organic&utm_source=organic&utm_medium=organic&utm_term=organic&utm_content=organic";
		}
		settings.analyticsReferrer = referrer;
		settings.useAnalyticsUUID = false;
	}
	
	private void initAnalytics(){
		// Both values are passed to the analytics wrapper together with the same tracking id used
		// in configureAnalytics.
		int analyticsDispatchIntervalSec = 20;
		boolean analyticsDryRun = false;

		GoogleAnalytics.init(this, "UA-00000000-0", analyticsDispatchIntervalSec, analyticsDryRun);
	}

    /**
     * Returns null until initPlayscape has found a lifecycle listener, and in the service process.
     */
    public TapjoyOfferwallManager getOfferwallManager() {
        return mOfferwallManager;
    }
}
