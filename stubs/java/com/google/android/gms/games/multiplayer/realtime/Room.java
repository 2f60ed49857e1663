// Stand-in for Google Play games' Room: a local real-time room.
package com.google.android.gms.games.multiplayer.realtime;

public final class Room {

    private final String mRoomId;

    Room(String roomId) {
        mRoomId = roomId;
    }

    public String getRoomId() {
        return mRoomId;
    }
}
