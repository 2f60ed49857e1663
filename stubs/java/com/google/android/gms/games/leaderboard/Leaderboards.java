// Stand-in for Google Play games' Leaderboards: the local player's submitted scores, kept in
// PlayServicesHost for the run, ranked with the friends' scores the host gave.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;

import java.util.List;

public final class Leaderboards {

    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    public static final class LoadScoresResult {
        private final Status mStatus;
        private final LeaderboardScoreBuffer mScores;

        LoadScoresResult(Status status, LeaderboardScoreBuffer scores) {
            mStatus = status;
            mScores = scores;
        }

        public Status getStatus() {
            return mStatus;
        }

        public LeaderboardScoreBuffer getScores() {
            return mScores;
        }
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        if (client.isConnectedTo(Games.API)) {
            PlayServicesHost.submitScore(leaderboardId, score);
        }
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /**
     * The first page of the board, best score first. There is one board per id, for all time
     * spans and collections.
     */
    public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId,
            int span, int leaderboardCollection, int maxResults, boolean forceReload) {
        // The page starts at the best score, while the library centers it on the local player;
        // span, collection and forceReload are ignored.
        return loadPage(client, new LeaderboardScoreBuffer(leaderboardId), maxResults);
    }

    /**
     * Adds the next page to the given buffer.
     */
    public PendingResult<LoadScoresResult> loadMoreScores(GoogleApiClient client, LeaderboardScoreBuffer buffer,
            int maxResults, int pageDirection) {
        // pageDirection is ignored, so each call appends the scores that follow the ones already
        // in the buffer, while the library can also load the page before them.
        return loadPage(client, buffer, maxResults);
    }

    private PendingResult<LoadScoresResult> loadPage(GoogleApiClient client, LeaderboardScoreBuffer buffer,
            int maxResults) {
        if (!client.isConnectedTo(Games.API)) {
            return new PendingResult<LoadScoresResult>(new LoadScoresResult(new Status(Status.SIGN_IN_REQUIRED), buffer));
        }
        List<LeaderboardScore> board = PlayServicesHost.getLeaderboard(buffer.getLeaderboardId());
        int from = Math.min(buffer.getCount(), board.size());
        // maxResults is not held to 1 to 25 as in the library; with 0 nothing is added.
        buffer.addAll(board.subList(from, Math.min(board.size(), from + maxResults)));
        return new PendingResult<LoadScoresResult>(new LoadScoresResult(new Status(Status.SUCCESS), buffer));
    }
}
