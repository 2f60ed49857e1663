// Stand-in for Google Play games' Player: a player known by id.
package com.google.android.gms.games;

public final class Player {

    private final String mPlayerId;

    public Player(String playerId) {
        mPlayerId = playerId;
    }

    public String getPlayerId() {
        return mPlayerId;
    }
}
