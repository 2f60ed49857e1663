// Stand-in for Google Play games' Invitations: where invitations the host gives (PlayServicesHost)
// are delivered.
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Invitations {

    /**
     * Key of a connection hint's pending invitation id.
     */
    public static final String EXTRA_INVITATION_ID = "com.google.android.gms.games.INVITATION_ID";

    public void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
        PlayServicesHost.setInvitationListener(client, listener);
    }
}
