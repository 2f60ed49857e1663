// Stand-in for Google Play games' LeaderboardScoreBuffer: the scores loaded so far; loading more
// pages grows the same buffer.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The library's buffer also offers get(int); here scores are reached only by iterating.
 */
public final class LeaderboardScoreBuffer implements Iterable<LeaderboardScore> {

    private final String mLeaderboardId;
    private final List<LeaderboardScore> mScores = new ArrayList<LeaderboardScore>();

    LeaderboardScoreBuffer(String leaderboardId) {
        mLeaderboardId = leaderboardId;
    }

    String getLeaderboardId() {
        return mLeaderboardId;
    }

    synchronized void addAll(List<LeaderboardScore> scores) {
        mScores.addAll(scores);
    }

    public synchronized int getCount() {
        return mScores.size();
    }

    @Override
    public synchronized Iterator<LeaderboardScore> iterator() {
        return new ArrayList<LeaderboardScore>(mScores).iterator();
    }

    public synchronized void close() {
        mScores.clear();
    }
}
