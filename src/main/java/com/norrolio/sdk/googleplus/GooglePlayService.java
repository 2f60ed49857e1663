/*
 * Implements the game console's Google Play service interface by forwarding login checks, badge
 * unlocks and the achievements screen to the AndroidGooglePlus instance stored by the constructor.
 */
package com.norrolio.sdk.googleplus;

import norrolio.gameconsole.services.IGooglePlayService;

/**
 * Google Play service backed by an {@link AndroidGooglePlus} instance.
 */
public class GooglePlayService implements IGooglePlayService {
	private AndroidGooglePlus mGooglePlus;

	public GooglePlayService(AndroidGooglePlus activeSocialNetwork) {
		super();
		mGooglePlus = activeSocialNetwork;
	}

	@Override
	public boolean isLoggedIn() {
		return mGooglePlus.isLoggedIn();
	}

	@Override
	public void unlockBadge(String badgeId) {
		mGooglePlus.unlockAchievementByBadgeId(badgeId);
	}

	@Override
	public void showAchievements() {
		mGooglePlus.showAchievements();
	}

}
