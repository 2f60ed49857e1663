package com.norrolio.ads;

import LorlaTro.events.VideoAdEndedEventHandler;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.norrolio.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.HttpUtils;
import norrolio.common.utils.L;

import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import platforms.Android.ads.base.AdsReporter;

/**
 * Picks the ad network for each banner, interstitial and video the game asks for: the first
 * registered one that the configuration leaves enabled and that has an ad ready.
 *
 * The configuration is a JSON object downloaded from the config URL, asked for the country of
 * AdLogic.lastLocation, keyed by provider name, each value holding that provider's ids by id type
 * and optionally "enabled": false, e.g. {"Vungle": {"AppId": "..."}, "AdMob": {"enabled": false}}.
 * Until one has been downloaded every provider is enabled and none has ids.
 */
public class AdManager {

	private static final int CONFIG_TIMEOUT_MS = 15000;
	private static final String ENABLED_KEY = "enabled";

	private final String mConfigUrl;
	private final List<VideoAdProvider> mVideoProviders = new CopyOnWriteArrayList<VideoAdProvider>();
	private final List<IncentivisedVideoAdProvider> mIncentivisedVideoProviders = new CopyOnWriteArrayList<IncentivisedVideoAdProvider>();
	private final List<InterstitialAdProvider> mInterstitialProviders = new CopyOnWriteArrayList<InterstitialAdProvider>();
	private final List<BannerAdProvider> mBannerProviders = new CopyOnWriteArrayList<BannerAdProvider>();
	/**
	 * Downloads run here one after the other; the caching that follows a reset is queued here behind them.
	 */
	private final ExecutorService mConfigExecutor = Executors.newSingleThreadExecutor();
	private volatile JSONObject mConfiguration = new JSONObject();

	/**
	 * A null or empty URL means there is no configuration to download.
	 */
	public AdManager(String adsConfigUrl) {
		mConfigUrl = adsConfigUrl;
	}

	public void registerAdProvider(VideoAdProvider provider) {
		mVideoProviders.add(provider);
	}

	public void registerAdProvider(IncentivisedVideoAdProvider provider) {
		mIncentivisedVideoProviders.add(provider);
	}

	public void registerAdProvider(InterstitialAdProvider provider) {
		mInterstitialProviders.add(provider);
	}

	public void registerAdProvider(BannerAdProvider provider) {
		mBannerProviders.add(provider);
	}

	/**
	 * Every enabled interstitial network loads one unless it has one, and every enabled banner
	 * network loads a banner.
	 */
	public void cacheAll() {
		for (InterstitialAdProvider provider : mInterstitialProviders) {
			if (isEnabled(provider.getProviderName()) && !provider.hasCachedInterstitial())
				provider.cacheInterstitial();
		}
		for (BannerAdProvider provider : mBannerProviders) {
			if (isEnabled(provider.getProviderName()))
				provider.loadBanner();
		}
	}

	/**
	 * Called on the UI thread. The placement may be null.
	 */
	public void showBanner(String placement) {
		for (BannerAdProvider provider : mBannerProviders) {
			if (isEnabled(provider.getProviderName())) {
				provider.showBanner(placement);
				return;
			}
		}
	}

	public void hideBanner() {
		for (BannerAdProvider provider : mBannerProviders)
			provider.hideBanner();
	}

	/**
	 * With no network ready, the game hears at once that the video failed.
	 */
	public void showVideoAd(String placement) {
		for (VideoAdProvider provider : mVideoProviders) {
			if (isEnabled(provider.getProviderName()) && provider.isVideoAdAvailable()) {
				provider.showVideoAd(placement);
				return;
			}
		}
		AdsReporter.reportVideoAdEnded(VideoAdEndedEventHandler.VideoAdEndedEvent.NON_INCENTIVISED,
				VideoAdEndedEventHandler.VideoAdEndedEvent.STATE_FAILED);
	}

	public void showIncentivisedVideoAd(String placement) {
		for (IncentivisedVideoAdProvider provider : mIncentivisedVideoProviders) {
			if (isEnabled(provider.getProviderName()) && provider.isIncentivisedVideoAdAvailable()) {
				provider.showIncentivisedVideoAd(placement);
				return;
			}
		}
		AdsReporter.reportVideoAdEnded(VideoAdEndedEventHandler.VideoAdEndedEvent.INCENTIVISED,
				VideoAdEndedEventHandler.VideoAdEndedEvent.STATE_FAILED);
	}

	/**
	 * The flags say which kinds the game accepts: interstitials in an activity of their own
	 * (non-overlays) and interstitials drawn over the game (overlays). When none can be shown,
	 * no interstitial is being displayed.
	 */
	public void showInterstitial(boolean supportNonOverlays, boolean supportOverlays, String placement) {
		InterstitialAdProvider provider = findCachedInterstitial(supportNonOverlays, supportOverlays);
		if (provider == null || !provider.showInterstitial(placement))
			PlayscapeSdk.setInterstitialBeingDisplayed(false);
	}

	public boolean hasCachedInterstitial(boolean supportNonOverlays, boolean supportOverlays) {
		return findCachedInterstitial(supportNonOverlays, supportOverlays) != null;
	}

	/**
	 * The location's country changed: the configuration for it is downloaded, then every
	 * network caches again.
	 */
	public void reset() {
		syncConfiguration();
		mConfigExecutor.execute(new Runnable() {
			@Override
			public void run() {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						cacheAll();
					}
				});
			}
		});
	}

	/**
	 * Downloads the configuration in the background. When that fails, the one in use stays.
	 */
	public void syncConfiguration() {
		if (mConfigUrl == null || mConfigUrl.length() == 0)
			return;
		final String url = configUrlForLocation();
		mConfigExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					mConfiguration = new JSONObject(EntityUtils.toString(HttpUtils.downloadEntity(url, null,
							HttpUtils.HttpRequestType.GET, null, null, null, null, CONFIG_TIMEOUT_MS).getResult(), "UTF-8"));
					if (L.isEnabled())
						L.d("%s - Configuration synced from %s", "Ads_Management", url);
				} catch (IllegalStateException | IOException e) {
					// IllegalStateException: the download brought no answer to read
					if (L.isEnabled())
						L.d("%s - Configuration sync from %s failed: %s", "Ads_Management", url, e);
				} catch (JSONException e) {
					if (L.isEnabled())
						L.d("%s - Configuration from %s unreadable: %s", "Ads_Management", url, e);
				}
			}
		});
	}

	/**
	 * Null when the configuration names no such id for the provider.
	 */
	public String getProviderId(String provider, String idType) {
		JSONObject providerConfig = mConfiguration.optJSONObject(provider);
		if (providerConfig == null || providerConfig.isNull(idType))
			return null;
		return providerConfig.optString(idType);
	}

	private boolean isEnabled(String provider) {
		JSONObject providerConfig = mConfiguration.optJSONObject(provider);
		return providerConfig == null || providerConfig.optBoolean(ENABLED_KEY, true);
	}

	private InterstitialAdProvider findCachedInterstitial(boolean supportNonOverlays, boolean supportOverlays) {
		for (InterstitialAdProvider provider : mInterstitialProviders) {
			boolean kindAccepted = provider.isOverlay() ? supportOverlays : supportNonOverlays;
			if (kindAccepted && isEnabled(provider.getProviderName()) && provider.hasCachedInterstitial())
				return provider;
		}
		return null;
	}

	private String configUrlForLocation() {
		Location location = AdLogic.lastLocation;
		if (location == null || location.getmCountryCode() == null)
			return mConfigUrl;
		return mConfigUrl + (mConfigUrl.indexOf('?') < 0 ? '?' : '&') + "country=" + Uri.encode(location.getmCountryCode());
	}
}
