// Stand-in for Google Play games' Achievements: the local player's achievements, kept in
// PlayServicesHost for the run.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.List;

public final class Achievements {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    public static final class LoadAchievementsResult {
        private final Status mStatus;
        private final AchievementBuffer mAchievements;

        LoadAchievementsResult(Status status, AchievementBuffer achievements) {
            mStatus = status;
            mAchievements = achievements;
        }

        public Status getStatus() {
            return mStatus;
        }

        public AchievementBuffer getAchievements() {
            return mAchievements;
        }
    }

    public Intent getAchievementsIntent(GoogleApiClient client) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    /**
     * Unlocks for the signed in player; without one nothing happens.
     */
    public void unlock(GoogleApiClient client, String id) {
        if (client.isConnectedTo(Games.API) && id != null) {
            PlayServicesHost.unlockAchievement(id);
        }
    }

    /**
     * The player's unlocked achievements.
     */
    public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
        List<Achievement> achievements = new ArrayList<Achievement>();
        if (!client.isConnectedTo(Games.API)) {
            return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult(
                    new Status(Status.SIGN_IN_REQUIRED), new AchievementBuffer(achievements)));
        }
        // Only unlocked achievements are listed and forceReload is ignored, while the library's
        // load returns every achievement of the game, locked and hidden ones too, each with its
        // own state.
        for (String id : PlayServicesHost.getUnlockedAchievements()) {
            achievements.add(new Achievement(id, Achievement.STATE_UNLOCKED));
        }
        return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult(
                new Status(Status.SUCCESS), new AchievementBuffer(achievements)));
    }
}
