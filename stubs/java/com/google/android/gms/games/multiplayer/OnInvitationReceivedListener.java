// Stand-in for Google Play games' OnInvitationReceivedListener: hears of invitations to rooms.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
