package com.norrolio.platform;

import android.content.Context;

import com.norrolio.analytics.AuxVariables;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norrolio.common.analytics.GoogleAnalytics;

import platforms.base.PlatformAnalytics;

/**
 * Hands every page view to the SDK's analytics. A single thread keeps the hits in call order and
 * off the caller's thread. The lifecycle reports are page views of their own.
 */
public class AndroidGoogleAnalytics implements PlatformAnalytics {

	private static final Executor sAnalyticsExecutor = Executors.newSingleThreadExecutor();

	/**
	 * The SDK's tracker keeps the application it was started with (GameApplication), so nothing
	 * here needs the context.
	 */
	public void setContext(Context aContext) {
	}

	@Override
	public void reportGameAnalyticsPageView(final String aPage) {
		sAnalyticsExecutor.execute(new Runnable() {
			@Override
			public void run() {
				GoogleAnalytics.reportGameAnalyticsPageView(aPage);
			}
		});
	}

	@Override
	public void onCreate(String aActivationSuffix) {
		reportGameAnalyticsPageView("/Activation/" + aActivationSuffix);
	}

	@Override
	public void onPause() {
		reportGameAnalyticsPageView("/Session/Pause");
	}

	/**
	 * Each return to the game starts a session, counted in the aux variables.
	 */
	@Override
	public void onResume() {
		AuxVariables.getInstance().onSessionStarted();
		reportGameAnalyticsPageView("/Session/Resume");
	}

	@Override
	public void onExitGame() {
		reportGameAnalyticsPageView("/Session/Exit");
	}
}
