/*
 * Keeps one GoogleApiClient and a stored signed-in flag in step, and turns the client's connection
 * callbacks into success or failure calls on a single listener. setup builds the client from the
 * requested API bits and must run once before onStart, onStop, beginUserInitiatedSignIn or
 * signOut, which all use the client. The flag is written true in onConnected and false in signOut,
 * and onStart reads it to choose between connecting and reporting failure. The error code and
 * invitation id of the latest attempt are kept for the caller to read.
 */
package com.norrolio.sdk.googleplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.plus.Plus;

/**
 * Signs the player in to Google Play games and Google+ through one GoogleApiClient. A player who
 * signed in once is signed in again on every start until signing out; otherwise onStart reports
 * a failed sign-in without error, and only beginUserInitiatedSignIn connects. The listener hears
 * once per sign-in attempt.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Bit flags for clientsToUse; e.g. CLIENT_GAMES | CLIENT_PLUS = 3 makes setup add both APIs.
     */
    public static final int CLIENT_GAMES = 1;
    public static final int CLIENT_PLUS = 2;

    private static final String PREFS_NAME = "com.norrolio.sdk.googleplus.GameHelper";
    /**
     * Kept in SharedPreferences, so the flag outlives both this object and the process.
     */
    private static final String KEY_SIGNED_IN = "signed.in";

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /**
     * Why the last sign-in failed, as the services reported it.
     */
    public static class SignInFailureReason {
        private final int mServiceErrorCode;

        public SignInFailureReason(int serviceErrorCode) {
            mServiceErrorCode = serviceErrorCode;
        }

        @Override
        public String toString() {
            // e.g. error code 4 gives the failure text followed by " (error code 4)".
            return GameHelperUtils.getSignInFailedText() + " (error code " + mServiceErrorCode + ")";
        }
    }

    private Activity mActivity;
    /**
     * Preferences go through the application context, which stays the same when onStart swaps in a
     * new activity.
     */
    private final Context mAppContext;
    private final int mRequestedClients;
    /**
     * Stays null unless setPlusApiOptions ran; setup passes it unchanged to addApi for Plus.
     */
    private Plus.PlusOptions mPlusApiOptions;
    private GoogleApiClient mGoogleApiClient;
    private GameHelperListener mListener;
    private SignInFailureReason mSignInError;
    private String mInvitationId;

    /**
     * @param clientsToUse CLIENT_GAMES and CLIENT_PLUS or'ed together.
     */
    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
        mAppContext = activity.getApplicationContext();
        mRequestedClients = clientsToUse;
    }

    /**
     * Must be called before setup.
     */
    public void setPlusApiOptions(Plus.PlusOptions options) {
        mPlusApiOptions = options;
    }

    public void setup(GameHelperListener listener) {
        if (mGoogleApiClient != null) {
            // The client is built once; a second call throws instead of replacing it.
            throw new IllegalStateException("GameHelper: setup() called twice");
        }
        mListener = listener;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this);
        if ((mRequestedClients & CLIENT_GAMES) != 0) {
            builder.addApi(Games.API);
        }
        if ((mRequestedClients & CLIENT_PLUS) != 0) {
            builder.addApi(Plus.API, mPlusApiOptions);
        }
        mGoogleApiClient = builder.build();
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    /**
     * A stored sign-in reconnects, and the listener hears later from onConnected or
     * onConnectionFailed; otherwise it hears onSignInFailed at once with no error recorded.
     */
    public void onStart(Activity activity) {
        mActivity = activity;
        if (getPrefs().getBoolean(KEY_SIGNED_IN, false)) {
            mGoogleApiClient.connect();
        } else {
            notifyListener(false);
        }
    }

    /**
     * Disconnects without clearing the stored flag, so the next onStart signs in again.
     */
    public void onStop() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * GameHelper starts no activity of its own, so no result is meant for it.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public boolean isSignedIn() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        if (isSignedIn()) {
            notifyListener(true);
        } else {
            // The old failure is cleared first, so hasSignInError is false while this attempt
            // runs.
            mSignInError = null;
            mGoogleApiClient.connect();
        }
    }

    public void signOut() {
        // The flag is cleared before disconnecting, and the listener is not told about the
        // sign-out.
        getPrefs().edit().putBoolean(KEY_SIGNED_IN, false).commit();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public boolean hasSignInError() {
        return mSignInError != null;
    }

    public SignInFailureReason getSignInError() {
        return mSignInError;
    }

    /**
     * The invitation the game was started from, or null.
     */
    public String getInvitationId() {
        return mInvitationId;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mSignInError = null;
        // Only a hint carrying an invitation id keeps one; a later connection without it sets this
        // back to null.
        mInvitationId = (connectionHint != null) ? connectionHint.getString(Invitations.EXTRA_INVITATION_ID) : null;
        // Storing true here is what makes later onStart calls reconnect on their own.
        getPrefs().edit().putBoolean(KEY_SIGNED_IN, true).commit();
        notifyListener(true);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The failure is only recorded and reported; the stored flag keeps its value, so onStart
        // will still try to connect if it was true.
        mSignInError = new SignInFailureReason(result.getErrorCode());
        notifyListener(false);
    }

    private void notifyListener(boolean success) {
        // With no listener set, results are dropped.
        if (mListener != null) {
            if (success) {
                mListener.onSignInSucceeded();
            } else {
                mListener.onSignInFailed();
            }
        }
    }

    private SharedPreferences getPrefs() {
        return mAppContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
