// Stand-in for the Facebook SDK's Session: the local user's login, as FacebookHost says.
package com.facebook;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session sActiveSession;

    private volatile SessionState mState;
    private final List<String> mPermissions;

    private Session(SessionState state, List<String> permissions) {
        mState = state;
        mPermissions = Collections.unmodifiableList(new ArrayList<String>(permissions));
    }

    public static synchronized Session getActiveSession() {
        return sActiveSession;
    }

    /**
     * Opens a session for the local user. Without the login UI it opens only when the user
     * logged in before and did not log out since, and returns null otherwise. The callback is
     * called once, on another thread; there is no login UI to cancel, so a login with the UI
     * always opens.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions,
            final StatusCallback callback) {
        if (!allowLoginUI && !FacebookHost.isAuthorized()) {
            return null;
        }
        final Session session = new Session(SessionState.OPENED, permissions);
        synchronized (Session.class) {
            sActiveSession = session;
        }
        FacebookHost.setAuthorized(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.call(session, session.mState, null);
            }
        }, "FacebookSession").start();
        return session;
    }

    public boolean isOpened() {
        return mState == SessionState.OPENED;
    }

    public List<String> getPermissions() {
        return mPermissions;
    }

    public void closeAndClearTokenInformation() {
        mState = SessionState.CLOSED;
        FacebookHost.setAuthorized(false);
    }
}
