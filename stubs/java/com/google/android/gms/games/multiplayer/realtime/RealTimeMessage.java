// Stand-in for Google Play games' RealTimeMessage: a message from a room participant.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {

    private final byte[] mMessageData;

    RealTimeMessage(byte[] messageData) {
        mMessageData = messageData.clone();
    }

    public byte[] getMessageData() {
        return mMessageData;
    }
}
