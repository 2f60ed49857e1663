// Stand-in for Google Play games' LeaderboardScore: one player's score on a leaderboard.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public final class LeaderboardScore {

    private final Player mScoreHolder;
    private final long mRawScore;

    public LeaderboardScore(Player scoreHolder, long rawScore) {
        mScoreHolder = scoreHolder;
        mRawScore = rawScore;
    }

    public Player getScoreHolder() {
        return mScoreHolder;
    }

    public long getRawScore() {
        return mRawScore;
    }
}
