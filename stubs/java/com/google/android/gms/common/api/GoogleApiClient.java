// Stand-in for Google Play services' GoogleApiClient: connects the device's local player
// (PlayServicesHost) to the services it was built with.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.PlayServicesHost;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.multiplayer.Invitations;

import java.util.ArrayList;
import java.util.List;

public final class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final List<Api> mApis = new ArrayList<Api>();
        private final List<ConnectionCallbacks> mConnectionCallbacks = new ArrayList<ConnectionCallbacks>();
        private final List<OnConnectionFailedListener> mFailedListeners = new ArrayList<OnConnectionFailedListener>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            mApis.add(api);
            return this;
        }

        public Builder addApi(Api api, Object options) {
            // The options are dropped here, while the library applies them to the service the
            // client is built with.
            return addApi(api);
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mConnectionCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            mFailedListeners.add(listener);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }

    private final List<Api> mApis;
    private final List<ConnectionCallbacks> mConnectionCallbacks;
    private final List<OnConnectionFailedListener> mFailedListeners;
    private volatile boolean mConnected = false;

    private GoogleApiClient(Builder builder) {
        mApis = new ArrayList<Api>(builder.mApis);
        mConnectionCallbacks = new ArrayList<ConnectionCallbacks>(builder.mConnectionCallbacks);
        mFailedListeners = new ArrayList<OnConnectionFailedListener>(builder.mFailedListeners);
    }

    /**
     * Connects the local player, answering on the calling thread. Without a local player it
     * fails. The connection hint carries a pending invitation's id, if there is one.
     */
    public void connect() {
        // Sign-in and every callback run before connect() returns, on the calling thread, while
        // the library's connect() returns at once and calls onConnected or onConnectionFailed
        // later, on the main thread.
        if (PlayServicesHost.getLocalPlayer() == null) {
            mConnected = false;
            for (OnConnectionFailedListener listener : mFailedListeners) {
                listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_FAILED));
            }
            return;
        }
        mConnected = true;
        Bundle hint = null;
        String invitationId = PlayServicesHost.getPendingInvitationId();
        if (invitationId != null) {
            hint = new Bundle();
            hint.putString(Invitations.EXTRA_INVITATION_ID, invitationId);
        }
        for (ConnectionCallbacks callbacks : mConnectionCallbacks) {
            callbacks.onConnected(hint);
        }
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    /**
     * True when connected and built with the given service.
     */
    public boolean isConnectedTo(Api api) {
        return mConnected && mApis.contains(api);
    }
}
