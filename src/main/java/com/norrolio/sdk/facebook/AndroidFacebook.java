/*
 * Implements the abstract social network's hooks for Facebook: login and logout work on the SDK's
 * active Session, and every other network call goes through graph, which runs one blocking Graph
 * request and gives back its JSON object or null. Calls that start work from the game thread
 * (score submit, share, app request send) take the open session first and then report through
 * analytics or the listener from a new thread, while getFriends, checkRequests and the request
 * lookups block their caller. The user id, score, submit flag and implementation version live in
 * one FilePref store named PREF, so mContext must be set before any of them is read or written.
 */
package com.norrolio.sdk.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJsonParseException;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.sdk.social.SocialAsyncResponseListener;
import com.norrolio.sdk.social.SocialDbAbstract;
import com.norrolio.sdk.social.SocialNetworkError;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

import org.json.JSONArray;
import org.json.JSONObject;

import platforms.base.PlatformJSONObject;

/**
 * Facebook through the Facebook SDK: login with a Session, friends, scores, posts and app
 * requests through Graph requests. Graph requests block, so the ones the game thread starts run
 * on their own threads.
 */
public class AndroidFacebook extends FacebookAbstract {

    private static final String TAG = "Facebook";
    /**
     * Name of the FilePref store that holds every persisted value; the keys that follow are
     * entries inside it.
     */
    private static final String PREF = "norrolio.common.social.FacebookSocialNetwork";
    private static final String USER_ID_PREF = "norrolio.common.social.FacebookSocialNetwork.UserId";
    private static final String PREF_IMPL_VERSION = "norrolio.common.social.FacebookSocialNetwork.Version";
    private static final String MY_SCORE_PREF = "my.score";
    private static final String PREF_SHOULD_SUBMIT_MY_SCORE = "should.submit.myscore";
    private static final String APP_ID_RESOURCE = "FacebookAppId";
    private static final String PUBLISH_PERMISSION = "publish_actions";
    /**
     * Requested at every login, so a user who grants all of them passes isAuthorizedToPublish,
     * which looks for PUBLISH_PERMISSION in the granted set.
     */
    private static final List<String> PERMISSIONS = Arrays.asList("public_profile", "user_friends", PUBLISH_PERMISSION);
    /**
     * Graph fields asked for on the user and on each friend; toUserData reads id, first_name,
     * last_name, installed, devices and picture from the answer.
     */
    private static final String USER_FIELDS = "id,first_name,last_name,installed,devices,picture";
    /**
     * Written by persistCurrentImplementationVersion and also used as the default when nothing is
     * stored, so an empty store reads back as version 1.
     */
    private static final int VERSION = 1;

    private Context mContext;
    private Activity mOwnerActivity;
    private String mAppId;
    /**
     * Set on the calling thread when an app request starts and cleared by the sending thread when
     * its Graph call ends; volatile so isSendingRequest on another thread sees the change.
     */
    private volatile boolean mSendingRequest = false;

    /**
     * Must come before any method that reads mContext: socialInit, fixUrlIfMarketUrl and all the
     * FilePref reads and writes.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Keeps the activity that openSession hands to the SDK, then runs the inherited init().
     */
    public void onCreate(Bundle savedInstanceState, Activity ownerActivity) {
        mOwnerActivity = ownerActivity;
        init();
    }

    /**
     * The remaining activity lifecycle hooks do nothing in this class.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public boolean isAuthorizedToPublish() {
        // getOpenSession gives null for a missing or not yet open session, which makes the answer
        // false.
        Session session = getOpenSession();
        return session != null && session.getPermissions().contains(PUBLISH_PERMISSION);
    }

    @Override
    protected void socialInit() {
        // getIdentifier returns 0 when the app package has no string resource with that name, so
        // mAppId stays null and getAppId reports no configured id.
        int resId = mContext.getResources().getIdentifier(APP_ID_RESOURCE, "string", mContext.getPackageName());
        mAppId = (resId != 0) ? mContext.getString(resId) : null;
    }

    @Override
    protected void socialLogin(SocialAsyncResponseListener listener) {
        // The only difference from socialSilentLogin is that the SDK may show its login UI here.
        openSession(listener, true);
    }

    @Override
    protected void socialSilentLogin(SocialAsyncResponseListener listener) {
        openSession(listener, false);
    }

    /**
     * An open session answers at once. Otherwise the listener hears from the session's callback,
     * after the user's id was read; a silent login without a stored login is an error.
     */
    private void openSession(final SocialAsyncResponseListener listener, boolean allowLoginUI) {
        Session session = getOpenSession();
        if (session != null) {
            answerLogin(session, listener);
            return;
        }
        // In the status callback, OPENED reads the user and answers, a state with an exception
        // becomes an error, and any other state without one is passed on as onCancel.
        session = Session.openActiveSession(mOwnerActivity, allowLoginUI, PERMISSIONS, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception exception) {
                if (state == SessionState.OPENED) {
                    answerLogin(session, listener);
                } else if (exception != null) {
                    listener.onError(new SocialNetworkError(exception.getMessage()));
                } else {
                    listener.onCancel();
                }
            }
        });
        if (session == null) {
            listener.onError(new SocialNetworkError("No stored Facebook login"));
        }
    }

    private void answerLogin(Session session, SocialAsyncResponseListener listener) {
        // Blocks the calling thread on a Graph request for the user; on success the listener gets
        // the user's id as the first value and null as the second.
        JSONObject me = graph(session, "me", fields(), HttpMethod.GET);
        if (me != null) {
            listener.onComplete(me.optString("id"), null);
        } else {
            listener.onError(new SocialNetworkError("Failed to read the Facebook user"));
        }
    }

    @Override
    protected void socialLogout() {
        // Takes the active session even when it is not open, so any stored token is cleared as
        // well.
        Session session = Session.getActiveSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
        }
    }

    @Override
    protected void socialSubmitScore(final int score) {
        // The session is taken on the calling thread before the worker starts; without an open one
        // the failure is reported as NotLoggedIn and nothing is sent.
        final Session session = getOpenSession();
        if (session == null) {
            analyticsSubmitScoreFailure("NotLoggedIn");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bundle params = new Bundle();
                // The Bundle carries the score as text, e.g. 1500 becomes "1500".
                params.putString("score", String.valueOf(score));
                // A null result, from an error response or from a body with no JSON object, is
                // counted as RequestFailed.
                if (graph(session, "me/scores", params, HttpMethod.POST) != null) {
                    analyticsSubmitScoreSuccess(score);
                } else {
                    analyticsSubmitScoreFailure("RequestFailed");
                }
            }
        }, TAG + "Score").start();
    }

    /**
     * The friends with their scores, then the user. Null when not logged in or when a request
     * fails.
     */
    @Override
    public SocialUserDataVector getFriends() {
        // All three Graph requests run one after another on the calling thread, so this blocks;
        // any one of them failing gives null.
        Session session = getOpenSession();
        if (session == null) {
            return null;
        }
        JSONObject me = graph(session, "me", fields(), HttpMethod.GET);
        JSONObject friends = graph(session, "me/friends", fields(), HttpMethod.GET);
        JSONObject scores = graph(session, "app/scores", null, HttpMethod.GET);
        if (me == null || friends == null || scores == null) {
            return null;
        }

        // Maps each user id in the app's score list to its score; e.g. a data entry
        // {user:{id:"7"}, score:120} gives "7" -> 120, an entry without a user object is skipped,
        // and a later entry for the same id overwrites an earlier one.
        Map<String, Integer> userIdToScore = new HashMap<String, Integer>();
        JSONArray scoresData = scores.optJSONArray("data");
        for (int i = 0; scoresData != null && i < scoresData.length(); i++) {
            JSONObject score = scoresData.optJSONObject(i);
            JSONObject holder = (score != null) ? score.optJSONObject("user") : null;
            if (holder != null) {
                userIdToScore.put(holder.optString("id"), score.optInt("score"));
            }
        }

        SocialUserDataVector users = new SocialUserDataVector();
        JSONArray friendsData = friends.optJSONArray("data");
        // The null check on friendsData in the loop condition turns a response without a data
        // array into an empty friend list; entries that are not objects are skipped.
        for (int i = 0; friendsData != null && i < friendsData.length(); i++) {
            JSONObject friend = friendsData.optJSONObject(i);
            if (friend != null) {
                users.push(toUserData(friend, false, userIdToScore));
            }
        }
        // The user goes last, after every friend, and is the only entry built with isMe set.
        users.push(toUserData(me, true, userIdToScore));
        return users;
    }

    /**
     * The user plays the game on this device, so the user counts as an app user on Android.
     */
    private SocialDbAbstract.SocialUserData toUserData(JSONObject user, boolean isMe, Map<String, Integer> userIdToScore) {
        // hasAndroid starts at isMe, so the user counts as an Android user even with no devices
        // listed, while a friend needs an Android entry in devices.
        String id = user.optString("id");
        boolean hasiOS = false;
        boolean hasAndroid = isMe;
        JSONArray devices = user.optJSONArray("devices");
        for (int i = 0; devices != null && i < devices.length(); i++) {
            JSONObject device = devices.optJSONObject(i);
            // A device that is not an object counts as an empty os string and sets neither flag;
            // each flag, once set, stays set for the remaining devices.
            String os = (device != null) ? device.optString("os") : "";
            hasiOS |= "iOS".equals(os);
            hasAndroid |= "Android".equals(os);
        }
        // A user absent from the score map gets score 0, e.g. a friend with no entry in
        // app/scores.
        Integer score = userIdToScore.get(id);
        String pictureUrl = user.has("picture") ? user.optString("picture") : null;
        // installed is forced true for the user; for a friend it is the Graph installed field,
        // false when missing.
        return new SocialDbAbstract.SocialUserData(-1, id, user.optString("first_name"), user.optString("last_name"),
                (score != null) ? score : 0, null, isMe, hasiOS, hasAndroid, isMe || user.optBoolean("installed"),
                pictureUrl, getType());
    }

    @Override
    public void share(StringStringMap params, final SocialAsyncResponseListener listener, boolean doPopup) {
        // Taken before the worker thread starts; the post itself and both listener calls happen on
        // that new thread, not the caller's.
        final Session session = getOpenSession();
        if (session == null) {
            listener.onError(new SocialNetworkError("Not logged in to Facebook"));
            return;
        }
        final Bundle postParams = new Bundle();
        postParams.putString("message", params.get("message"));
        postParams.putString("link", fixUrlIfMarketUrl(params.get("link")));
        postParams.putString("name", params.get("name"));
        postParams.putString("picture", params.get("picture"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (graph(session, "me/feed", postParams, HttpMethod.POST) != null) {
                    // On success the listener gets the stored social user id, not the id of the
                    // new post.
                    listener.onComplete(getSocialUserId(), null);
                } else {
                    listener.onError(new SocialNetworkError("Failed sharing through Facebook"));
                }
            }
        }, TAG + "Share").start();
    }

    @Override
    public void sendRequest(final int requestId, String requestMessage, final String socialIds, StringStringMap data) {
        final Session session = getOpenSession();
        if (session == null) {
            analyticsSendRequestFailure(requestId, "NotLoggedIn");
            return;
        }
        // Read on the calling thread so the success report on the worker can carry it.
        final String uniqueId = data.get("UniqueId");
        final Bundle params = new Bundle();
        // socialIds goes into the to field as given, and the same string is later passed to the
        // success report.
        params.putString("to", socialIds);
        params.putString("message", requestMessage);
        // The whole data map, UniqueId included, travels as one JSON string in the request's data
        // field.
        params.putString("data", Platform.getFactory().getJson().mapToJsonObjectString(data));
        // Set before the thread starts so isSendingRequest is already true when this method
        // returns.
        mSendingRequest = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (graph(session, "me/apprequests", params, HttpMethod.POST) != null) {
                    analyticsSendRequestSuccess(socialIds, requestId, uniqueId);
                } else {
                    analyticsSendRequestFailure(requestId, "RequestFailed");
                }
                // Cleared after either outcome, so a failed send does not leave the flag set.
                mSendingRequest = false;
            }
        }, TAG + "Request").start();
    }

    @Override
    public PlatformJSONObject checkRequests() {
        // Blocks the calling thread; null when not logged in, when the request fails or when the
        // answer does not parse.
        return toPlatformJson(graph(getOpenSession(), "me/apprequests", null, HttpMethod.GET));
    }

    @Override
    public PlatformJSONObject getRequestDataById(String requestId) {
        // requestId serves as the Graph path itself, so the request object is fetched by its id.
        return toPlatformJson(graph(getOpenSession(), requestId, null, HttpMethod.GET));
    }

    @Override
    public boolean deleteRequestById(String requestId) {
        // True only when the DELETE came back without an error message and with a JSON object.
        return graph(getOpenSession(), requestId, null, HttpMethod.DELETE) != null;
    }

    @Override
    public boolean isSendingRequest() {
        return mSendingRequest;
    }

    /**
     * Turns the SDK's org.json object into the platform's JSON type by printing it and parsing it
     * again; a parse failure becomes null just like a failed request.
     */
    private PlatformJSONObject toPlatformJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return Platform.getFactory().getJson().parseJson(json.toString());
        } catch (PlatformJsonParseException e) {
            return null;
        }
    }

    /**
     * An active session that is not opened counts as no session, so callers take their
     * not-logged-in path.
     */
    private static Session getOpenSession() {
        Session session = Session.getActiveSession();
        return (session != null && session.isOpened()) ? session : null;
    }

    /**
     * A new Bundle each call, so no two requests share one parameter set.
     */
    private static Bundle fields() {
        Bundle params = new Bundle();
        params.putString("fields", USER_FIELDS);
        return params;
    }

    /**
     * Runs a Graph request on the calling thread. Null without a session or when it fails.
     */
    private JSONObject graph(Session session, String path, Bundle params, HttpMethod method) {
        // Lets callers pass getOpenSession() straight in; no session means no request and a null
        // result.
        if (session == null) {
            return null;
        }
        // executeAndWait blocks until the response arrives, which is why the calls started from
        // the game thread wrap this in a new thread.
        Response response = new Request(session, path, params, method).executeAndWait();
        // An error message marks failure; it is logged with method and path, e.g. "Facebook - POST
        // me/scores failed: ...", and null is returned.
        if (response.getErrorMessage() != null) {
            L.e(TAG + " - " + method + " " + path + " failed: " + response.getErrorMessage());
            return null;
        }
        return response.getJSONObject();
    }

    @Override
    protected void persistCurrentImplementationVersion() {
        // Each write opens the PREF store again and commits right away, as do the other persist
        // methods below.
        new FilePref(mContext, PREF).edit().putInt(PREF_IMPL_VERSION, VERSION).commit();
    }

    @Override
    protected int readCurrentImplementationVersionFromStorage() {
        // Defaults to VERSION, so a store that was never written looks already up to date.
        return new FilePref(mContext, PREF).getInt(PREF_IMPL_VERSION, VERSION);
    }

    @Override
    protected int getImplementationVersion() {
        return VERSION;
    }

    @Override
    protected String readMySocialNetworkUserIdFromStorage() {
        return new FilePref(mContext, PREF).getString(USER_ID_PREF, null);
    }

    @Override
    protected void persistMySocialNetworkUserId(String socialUserId) {
        new FilePref(mContext, PREF).edit().putString(USER_ID_PREF, socialUserId).commit();
    }

    @Override
    protected boolean readShouldSubmitMyScore() {
        // Defaults to false, so nothing is resubmitted until a true flag was persisted.
        return new FilePref(mContext, PREF).getBoolean(PREF_SHOULD_SUBMIT_MY_SCORE, false);
    }

    @Override
    protected void persistShouldSubmitMyScore(boolean flag) {
        new FilePref(mContext, PREF).edit().putBoolean(PREF_SHOULD_SUBMIT_MY_SCORE, flag).commit();
    }

    @Override
    protected void persistMyScore(int myScore) {
        new FilePref(mContext, PREF).edit().putInt(MY_SCORE_PREF, myScore).commit();
    }

    @Override
    protected int readMyScoreFromPersistentStorage() {
        // Defaults to 0 when no score was stored.
        return new FilePref(mContext, PREF).getInt(MY_SCORE_PREF, 0);
    }

    @Override
    protected String fixUrlIfMarketUrl(String url) {
        // share posts the result of this as its link.
        return AndroidUtils.convertMarketUrl(mContext, url, true);
    }

    @Override
    protected void remoteLogError(Exception e, String text) {
        Ln.e(e, text);
    }
}
