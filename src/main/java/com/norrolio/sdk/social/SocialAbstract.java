package com.norrolio.sdk.social;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJsonParseException;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.support.MemorySupport;

import platforms.base.PlatformJSONObject;

/**
 * One social network (Facebook or Google+). The public members are what SocialNetworkManager
 * uses; the protected hooks are what each network implements. Login runs on its own thread,
 * because a network may block while it waits for its sign-in flow.
 */
public abstract class SocialAbstract {

    private static final String TAG = "SocialAbstract";

    protected boolean mIsLoggedIn = false;

    public void init() {
        socialInit();
        // A user id stored by another implementation version is not trusted, so the next login
        // stores it again.
        if (readCurrentImplementationVersionFromStorage() != getImplementationVersion()) {
            persistMySocialNetworkUserId(null);
        }
        persistCurrentImplementationVersion();
    }

    /**
     * Starts a login and returns at once. On success the user is marked as logged in and the
     * user's id is stored before the listener hears of it.
     */
    public void login(final SocialAsyncResponseListener listener, final boolean silent) {
        final SocialAsyncResponseListener loginListener = new SocialAsyncResponseListener() {
            @Override
            public void onComplete(String socialUserId, StringStringMap extraData) {
                mIsLoggedIn = true;
                persistMySocialNetworkUserId(socialUserId);
                listener.onComplete(socialUserId, extraData);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(SocialNetworkError error) {
                listener.onError(error);
            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (silent) {
                        socialSilentLogin(loginListener);
                    } else {
                        socialLogin(loginListener);
                    }
                } catch (Exception e) {
                    remoteLogError(e, TAG + " - login() failed on " + getName());
                    loginListener.onError(new SocialNetworkError(String.valueOf(e.getMessage())));
                }
            }
        }, getName() + "Login").start();
    }

    public void logout() {
        socialLogout();
        mIsLoggedIn = false;
    }

    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * The id stored by the last successful login, or null when none is known.
     */
    public String getSocialUserId() {
        return readMySocialNetworkUserIdFromStorage();
    }

    /**
     * The prefix of this network's analytics pages.
     */
    public String getName() {
        return getType() == 1 ? "Facebook" : "GooglePlus";
    }

    /**
     * The score is stored and marked as pending first, so it is sent again later if this
     * submission does not get through.
     */
    public void submitScore(int score) {
        persistMyScore(score);
        persistShouldSubmitMyScore(true);
        socialSubmitScore(score);
    }

    public void submitPendingScoreIfNeeded() {
        if (readShouldSubmitMyScore()) {
            socialSubmitScore(readMyScoreFromPersistentStorage());
        }
    }

    public void openHighscores() {
    }

    public void showAchievements() {
    }

    /**
     * Reads the sender's id from a request's "from" object. Null for a null request or one
     * without a sender.
     */
    public String getSenderSocialIdFromRequestData(PlatformJSONObject requestData) {
        if (requestData == null) {
            return null;
        }
        String from = requestData.getString("from");
        if (from == null) {
            return null;
        }
        PlatformJSONObject fromJson = null;
        try {
            fromJson = Platform.getFactory().getJson().parseJson(from);
            return fromJson.getString("id");
        } catch (PlatformJsonParseException e) {
            return null;
        } finally {
            MemorySupport.release(fromJson);
        }
    }

    public void analyticsSendRequestFailure(int requestId, String reason) {
        reportPageView("/SendRequest/Failure/RequestId:" + requestId + "/Reason:" + reason);
    }

    public void analyticsRequestReceived(String senderSocialId, String uniqueId, int requestId) {
        reportPageView("/RequestReceived/RequestId:" + requestId + "/From:" + senderSocialId
                + "/UniqueId:" + uniqueId);
    }

    public void analyticsReportRequestsReceived(int count) {
        reportPageView("/RequestsReceived/Count:" + count);
    }

    public void analyticsGetImages(String status, int numDownloaded) {
        reportPageView("/GetImages/" + status + "/Downloaded:" + numDownloaded);
    }

    protected void analyticsSendRequestSuccess(String socialId, int requestId, String uniqueId) {
        reportPageView("/SendRequest/Success/RequestId:" + requestId + "/To:" + socialId
                + "/UniqueId:" + uniqueId);
    }

    /**
     * Called by a network once a score got through, so the stored score is no longer pending.
     */
    protected void analyticsSubmitScoreSuccess(int score) {
        persistShouldSubmitMyScore(false);
        reportPageView("/SubmitScore/Success/Score:" + score);
    }

    protected void analyticsSubmitScoreFailure(String reason) {
        reportPageView("/SubmitScore/Failure/" + reason);
    }

    private void reportPageView(String page) {
        Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(getName() + page);
    }

    /**
     * 1 for Facebook, 2 for Google+.
     */
    public abstract int getType();

    /**
     * Blocks until the network answers. Returns the user's friends followed by the user (is_me),
     * or null when they cannot be read.
     */
    public abstract SocialUserDataVector getFriends();

    /**
     * Params keys: "picture", "message", "link", "name".
     */
    public abstract void share(StringStringMap params, SocialAsyncResponseListener listener, boolean doPopup);

    /**
     * @param socialIds comma separated recipients, or null for none chosen.
     */
    public abstract void sendRequest(int requestId, String message, String socialIds, StringStringMap data);

    /**
     * The pending requests as an object whose array "data" holds one object per request, or null.
     */
    public abstract PlatformJSONObject checkRequests();

    public abstract PlatformJSONObject getRequestDataById(String requestId);

    public abstract boolean deleteRequestById(String requestId);

    public abstract boolean isSendingRequest();

    protected abstract void socialInit();

    protected abstract void socialLogin(SocialAsyncResponseListener listener);

    protected abstract void socialSilentLogin(SocialAsyncResponseListener listener);

    protected abstract void socialLogout();

    protected abstract void socialSubmitScore(int score);

    protected abstract void persistCurrentImplementationVersion();

    protected abstract int readCurrentImplementationVersionFromStorage();

    protected abstract int getImplementationVersion();

    protected abstract String readMySocialNetworkUserIdFromStorage();

    protected abstract void persistMySocialNetworkUserId(String socialUserId);

    protected abstract boolean readShouldSubmitMyScore();

    protected abstract void persistShouldSubmitMyScore(boolean flag);

    protected abstract void persistMyScore(int myScore);

    protected abstract int readMyScoreFromPersistentStorage();

    protected abstract String fixUrlIfMarketUrl(String url);

    protected abstract void remoteLogError(Exception e, String text);
}
