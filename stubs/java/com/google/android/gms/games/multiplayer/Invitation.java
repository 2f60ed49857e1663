// Stand-in for Google Play games' Invitation: an invitation from another player to a room.
package com.google.android.gms.games.multiplayer;

public final class Invitation {

    private final String mInvitationId;
    private final String mInviterId;
    private final byte[] mMessage;

    public Invitation(String invitationId, String inviterId, byte[] message) {
        mInvitationId = invitationId;
        mInviterId = inviterId;
        mMessage = message;
    }

    public String getInvitationId() {
        return mInvitationId;
    }

    /**
     * The player who invited.
     */
    public String getInviterId() {
        return mInviterId;
    }

    /**
     * What the inviter sends once the local player is in the room; may be null.
     */
    public byte[] getMessage() {
        return mMessage;
    }
}
