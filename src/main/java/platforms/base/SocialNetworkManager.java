/*
 * Coordinates one active social network, chosen between the mFb and mGplus objects, with a local
 * social database (mDb) and an updater (mUpdater) that refreshes friend data and images. Login,
 * sharing, scores and game requests all go through mActiveSocialNetwork. prepareToLogin switches
 * it, and the login listener's onComplete persists its type so the constructor restores it on the
 * next run. Filter queries hand out integer result ids. The cached results, a friend-id-to-user
 * map and a map of image paths still waiting for their user all share the mIdsToResults lock with
 * the image update callback. Background work such as data and image updates, request checks and
 * request handling goes through the subclass's executeAsync, and timestamps and the network type
 * are stored as 8-byte longs in platform storage.
 */
package platforms.base;

import LorlaTro.BasicCanvas;
import LorlaTro.events.SocialLoginDoneEventHandler;
import LorlaTro.events.SocialRequestReceivedEventHandler;
import LorlaTro.tools.SuperMath;

import com.norrolio.concurrent.Releasable;
import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformJSON;
import com.norrolio.platform.PlatformJsonParseException;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntSocialFilteredUsersResultMap;
import com.norrolio.runtime.IntSocialUserDataMap;
import com.norrolio.runtime.IntStringMap;
import com.norrolio.runtime.RequestDataQueue;
import com.norrolio.runtime.SocialUserDataVector;
import com.norrolio.runtime.StringStringMap;
import com.norrolio.sdk.facebook.FacebookAbstract;
import com.norrolio.sdk.social.SocialAbstract;
import com.norrolio.sdk.social.SocialAsyncResponseListener;
import com.norrolio.sdk.social.SocialDbAbstract;
import com.norrolio.sdk.social.SocialDbAbstract.Filter;
import com.norrolio.sdk.social.SocialDbAbstract.SocialFilteredUsersResultAbstract;
import com.norrolio.sdk.social.SocialDbAbstract.SocialUserData;
import com.norrolio.sdk.social.SocialNetworkError;
import com.norrolio.sdk.social.SocialUpdateResult;
import com.norrolio.sdk.social.SocialUpdaterAbstract;
import com.norrolio.support.MemorySupport;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Random;

/**
 * The main entry point for the social support module.
 * Controls interaction with facebook or gplus, provides
 * filter based access to a facebook friends data and
 * manages image updates.
 * Platform specific member functions are responsible to handle the
 * various events and call the base class functions with the appropriate
 * event handlers.
 */
public abstract class SocialNetworkManager
{
    public static final String TAG = "SocialNetworkManager";

    /**
     * getUsersByFilter starts its ids at 0, so it never hands this value out and looking it up
     * finds no result.
     */
    public static final int INVALID_RESULT_ID = -1;

    public static final int SOCIAL_USER_INDEX = 8 * 60 * 60 * 1000;

    // With this special index, it is possible to address the 'me' member of a query result.
    public static final int SOCIAL_USER_INDEX_UNPRECISED = 10000;

    /**
     * Asks whichever network is active now, so the id changes after a login switches networks.
     */
    public String getUserId() {
        return mActiveSocialNetwork.getSocialUserId();
    }

    /**
     * Always reads mFb, even when mGplus is the active network.
     */
    public String getAppId() {
        return mFb.getAppId();
    }

    private SocialDbAbstract mDb;
    private SocialUpdaterAbstract mUpdater;

    /**
     * Maps the friend id to the user data of every user in a live filter result. getUsersByFilter
     * fills it, releaseResult trims it, and the image callback reads it to attach new image paths;
     * guarded by mIdsToResults.
     */
    private IntSocialUserDataMap mFriendIdToUserDataMap = new IntSocialUserDataMap(MemorySupport.IntMemory);
    /**
     * Holds image paths that arrived for friends not yet in any cached result; the next
     * getUsersByFilter drains and clears it. Guarded by mIdsToResults.
     */
    private IntStringMap mFriendIdToImagePath = new IntStringMap(MemorySupport.IntMemory);
    /**
     * Holds live filter results by id; its monitor also guards the two maps above.
     */
    private IntSocialFilteredUsersResultMap mIdsToResults = new IntSocialFilteredUsersResultMap(MemorySupport.IntMemory);
    /**
     * Grows by one per query, so the first result id is 0.
     */
    private int mNextFilteredUsersResultId = 0;
    /**
     * Id of the most recent query, read by getLastResult, isSocialImageLoaded and
     * releaseLastResult.
     */
    private int mLastResultId = INVALID_RESULT_ID;

    /**
     * 1 selects mFb and any other value selects mGplus; see the constructor and login.
     */
    protected int mSocialNetworkType = 1;

    public int getSocialNetworkType() {
        return mSocialNetworkType;
    }

    /**
     * Both storage keys get mSocialNetworkType appended when used, so each network type keeps its
     * own timestamps.
     */
    private static final String SOCIAL_MANAGER_LAST_TIME_UPDATED_DATA_KEY = MemorySupport.markInConstPool("SOCIAL_MANAGER_LAST_TIME_UPDATED_DATA");
    private static final String SOCIAL_MANAGER_LAST_TIME_UPDATED_IMAGES_KEY = MemorySupport.markInConstPool("SOCIAL_MANAGER_LAST_TIME_UPDATED_IMAGES");
    /**
     * Minimum gap between data updates in updateDataIfNeeded: 300000 ms is five minutes.
     */
    private static final int DATA_UPDATE_THROTTLE_MS = 300000;

    /**
     * One callback serves every login. It also carries the task to run after a login started by
     * share and the request ids to handle after a login started by handleRequests.
     */
    private LoginBeforeShareListener mLoginBeforeShareListener = new LoginBeforeShareListener();
    /**
     * A single instance of each of these tasks is reused, so a new call overwrites the parameters
     * set by the previous one.
     */
    private DataUpdaterTask mDataUpdaterTask = new DataUpdaterTask();
    private OnShareSuccessTask mOnShareSuccessTask = new OnShareSuccessTask();
    private UpdateImagesTask mUpdateImagesTask = new UpdateImagesTask();
    private IImageUpdateListener mImageUpdaterListener = new ImageUpdateListener();
    private FacebookAbstract mFb;
    private SocialAbstract mGplus;
    protected SocialAbstract mActiveSocialNetwork;
    /**
     * A single handler is reused; handleRequests replaces its id list before each run.
     */
    private RequestsHandler mRequestsHandler = new RequestsHandler();

    /**
     * Holds the type of the last network that logged in, stored as an 8-byte long.
     */
    private static final String ACTIVE_SOCIAL_NETWORK_TYPE_KEY = "active.social.network";

    private PlatformAnalytics mAnalytics;

    public static interface IImageUpdateListener {
        public void onImageUpdated(int id, String socialId, String image);
    }


    /**
     * Runs one image download batch for a copied user list. initialize sets mIsBusy, the end of
     * run clears it, and updateImages starts no new batch while it is set.
     */
    private class UpdateImagesTask implements Runnable {
        private IImageUpdateListener mImageUpdateListener;
        private int mTimeoutSeconds;
        private SocialUserDataVector mUsers;
        /**
         * Volatile because run may execute on the executeAsync thread while isBusy is polled from
         * the caller's thread.
         */
        private volatile boolean mIsBusy;

        public void initialize(IImageUpdateListener imageUpdateListener, int timeoutSeconds, SocialUserDataVector users) {
            mImageUpdateListener = imageUpdateListener;
            mTimeoutSeconds = timeoutSeconds;
            mUsers = users;
            mIsBusy = true;
        }

        public boolean isBusy() {
            return mIsBusy;
        }

        public void run() {
            // Adapts the updater's listener type to the IImageUpdateListener held here; the
            // wrapper is released once updateImages returns.
            SocialUpdaterAbstract.ImageUpdateListener myImageUpdateListener = new SocialUpdaterAbstract.ImageUpdateListener() {
                @Override
                public void onImageUpdated(int id, String socialId, String image) {
                    mImageUpdateListener.onImageUpdated(id, socialId, image);
                }
            };
            SocialUpdaterAbstract.ImageUpdateResult result =
                    mUpdater.updateImages(myImageUpdateListener, mUsers, mTimeoutSeconds);
            // Only a successful batch moves the stored image timestamp for the current network
            // type; both outcomes report the number of images downloaded.
            if (result.isSuccess) {
                persistLastTimeUpdatedImages(System.currentTimeMillis());
                mActiveSocialNetwork.analyticsGetImages("Success", result.numImagesDownloaded);
            } else {
                mActiveSocialNetwork.analyticsGetImages("Failure", result.numImagesDownloaded);
            }
            MemorySupport.release(myImageUpdateListener);
            // Cleared last, so updateImages cannot start a new batch that overwrites mUsers before
            // this one finishes.
            mIsBusy = false;
        }
    }

    /**
     * Receives each downloaded image, possibly on the worker thread, and takes the mIdsToResults
     * lock so it cannot interleave with getUsersByFilter or releaseResult.
     */
    private class ImageUpdateListener implements IImageUpdateListener {

        public void onImageUpdated(int id, String socialId, String imagePath) {
            synchronized(mIdsToResults) {
                socialId = MemorySupport.markInConstPool(MemorySupport.copyStringOrNull(socialId));
                imagePath = MemorySupport.copyConst(imagePath);
                // If the friend is in a live result, the path goes straight onto its cached user
                // and the local copy is released. Otherwise the copy stays in mFriendIdToImagePath
                // until a later query picks it up.
                SocialUserData user = mFriendIdToUserDataMap.get(id);
                if (user != null) {
                    user.setImagePath(imagePath);
                    MemorySupport.release(imagePath);
                } else {
                    mFriendIdToImagePath.put(id, imagePath);
                }
                MemorySupport.release(socialId);
            }
        }
    }

    public SocialNetworkManager(FacebookAbstract fb, SocialDbAbstract db,
            SocialUpdaterAbstract fbUpdater, SocialAbstract gplus) {
        mFb = fb;
        mDb = db;
        mUpdater = fbUpdater;
        mGplus = gplus;

        // Restores the network of the last successful login; with nothing stored, the default 1
        // selects mFb.
        mSocialNetworkType = (int) getLongFromKey(ACTIVE_SOCIAL_NETWORK_TYPE_KEY,
                1L);
        if (mSocialNetworkType == 1) {
            mActiveSocialNetwork = mFb;
        } else {
            mActiveSocialNetwork = mGplus;
        }
        // The database and updater must point at the same network as mActiveSocialNetwork before
        // any query or update runs.
        mDb.setActiveSocialNetwork(mActiveSocialNetwork);
        mUpdater.setActiveSocialNetwork(mActiveSocialNetwork);

        // Called from the constructor, so an override runs before the subclass's own field
        // initializers have run.
        mAnalytics = initAnalytics();
    }

    protected PlatformAnalytics initAnalytics() {
        return Platform.getFactory().getAnalytics();
    }

    /**
     * Subclasses decide where async work runs; data and image updates, request checks and request
     * handling are all scheduled through this method.
     */
    protected abstract void executeAsync(Runnable task);

    protected abstract void debugAfterUpdateData();

    /**
     * Lets only one network log in at a time. Type 1 proceeds only if mGplus is absent or logged
     * out; any other type proceeds only if mFb is logged out and mGplus exists. When the guard
     * fails nothing is called, so the login listener receives no callback.
     */
    public void login(int socialNetworkType, boolean silent) {
        if (socialNetworkType == 1) {
            // only when not already logged in to g+
            if (mGplus == null || !mGplus.isLoggedIn()) {
                // Switching first makes the listener's analytics and the persisted type refer to
                // the network being logged in.
                prepareToLogin(mFb, socialNetworkType, silent);
                mFb.login(mLoginBeforeShareListener, silent);
            } 
        } else {
            if (!mFb.isLoggedIn() && mGplus != null) {
                prepareToLogin(mGplus, socialNetworkType, silent);
                mGplus.login(mLoginBeforeShareListener, silent);
            }
        }
    }

    /**
     * Prepares the SocialNetworkManager for another login for the given
     * activeSocialNetwork.
     */
    private void prepareToLogin(SocialAbstract activeSocialNetwork, int socialNetworkType,
            boolean silent) {
        mSocialNetworkType = socialNetworkType;
        mActiveSocialNetwork = activeSocialNetwork;
        mLoginBeforeShareListener.setSilent(silent);
        // Keeps the database and updater on the same network as the rest of the manager.
        mDb.setActiveSocialNetwork(activeSocialNetwork);
        mUpdater.setActiveSocialNetwork(activeSocialNetwork);
    }

    /**
     * Logs out only the active network and leaves the stored network type unchanged.
     */
    public void logout() {
        if (mActiveSocialNetwork.isLoggedIn()) {
            mActiveSocialNetwork.logout();
        }
    }

    public static interface UpdateResultReceiver {
        void onResult(SocialUpdateResult result);
    }

    /**
     * In sync mode the update runs on the caller's thread, so the receiver has been called before
     * this returns; updateDataIfNeeded relies on that.
     */
    public void updateData(boolean async, UpdateResultReceiver resultReceiver) {
        // The shared task keeps only one receiver, so a second call made before an async run
        // starts replaces the first receiver.
        mDataUpdaterTask.setResultReceiver(resultReceiver);
        if (async) {
            executeAsync(mDataUpdaterTask);
        } else {
            mDataUpdaterTask.run();
        }
    }

    private class DataUpdaterTask implements Runnable {
        private UpdateResultReceiver mResultRecevier;

        public void setResultReceiver(UpdateResultReceiver resultRecevier) {
            mResultRecevier = resultRecevier;
        }

        /**
         * The result is released right after the receiver returns, so a receiver that keeps it
         * must copy it, as updateDataIfNeeded does.
         */
        public void run() {
            SocialUpdateResult result = mUpdater.updateData();
            if (mResultRecevier != null) {
                mResultRecevier.onResult(result);
            }
            MemorySupport.release(result);
        }
    }

    /**
     * The parameters are stored even if nothing is posted. With auto-login on and the active
     * network logged out, the post waits for the login listener's onComplete. With auto-login off
     * and the network logged out, nothing is sent.
     */
    public void share(int socialNetworkType, String urlText, String url, String imageUrl,
            String postText, boolean useDialog, boolean isAutomaticallyLogin) {
        mOnShareSuccessTask.setParams(urlText, url, imageUrl, postText, useDialog);
        if (isAutomaticallyLogin && !mActiveSocialNetwork.isLoggedIn()) {
            // The login is non-silent so the user sees the prompt. The listener runs
            // mOnShareSuccessTask once on success and drops it on error or cancel.
            mLoginBeforeShareListener.setOnSuccess(mOnShareSuccessTask);
            mLoginBeforeShareListener.setSilent(false);
            login(socialNetworkType, false);
        } else if (mActiveSocialNetwork.isLoggedIn()){
            mOnShareSuccessTask.run();
        }
    }

    /**
     * Bit 1 tests mFb and bit 2 tests mGplus. For example, mask 3 is true if either is logged in,
     * and mask 2 is false when mGplus is null.
     */
    public boolean isLoggedIn(int socialNetworkMask) {
        return ((socialNetworkMask & 1) != 0 && mFb.isLoggedIn())
                || ((socialNetworkMask & 2) != 0 && mGplus != null && mGplus.isLoggedIn());
    }

    public boolean isAuthorizedToPublish() {
        // Only mFb has a publish permission check; any other active network counts as authorized.
        return mActiveSocialNetwork == mFb ? mFb.isAuthorizedToPublish() : true;
    }

    public void submitScore(int score) {
        mActiveSocialNetwork.submitScore(score);
    }

    public void openHighscores() {
        mActiveSocialNetwork.openHighscores();
    }

    private class OnShareSuccessTask implements Runnable {
        private String mUrlText;
        private String mUrl;
        private String mImageUrl;
        private String mPostText;
        private boolean mUseDialog;

        /**
         * Synchronized with run, so a post never reads a mix of old and new parameters.
         */
        public synchronized void setParams(String urlText, String url, String imageUrl,
                String postText, boolean useDialog) {
            this.mUrlText = urlText;
            this.mUrl = url;
            this.mImageUrl = imageUrl;
            this.mPostText = postText;
            this.mUseDialog = useDialog;
        }

        @Override
        public synchronized void run() {
            // The keys picture, message, link and name carry the image url, post text, url and url
            // text.
            StringStringMap params = new StringStringMap(MemorySupport.StringMemory);
            params.put("picture", mImageUrl);
            params.put("message", mPostText);
            params.put("link", mUrl);
            params.put("name", mUrlText);
            // One ShareListener is created lazily and reused; setParams refreshes its dialog flag
            // and analytics before each share.
            if(mShareListener == null) {
                mShareListener = new ShareListener();
            }
            mShareListener.setParams(mUseDialog, mAnalytics);
            mActiveSocialNetwork.share(params, mShareListener, mUseDialog);
        }
    }

    private ShareListener mShareListener;
    private class ShareListener implements SocialAsyncResponseListener {
        private boolean mUseDialog;
        private PlatformAnalytics mAnalytics;

        public void setParams(boolean useDialog, PlatformAnalytics analytics) {
            this.mUseDialog = useDialog;
            this.mAnalytics = analytics;
        }

        @Override
        public void onComplete(String socialUserId, StringStringMap extraData) {
            // The page name is the network name plus /Share/Dialog or /Share/Auto; for example, a
            // dialog share on a network named X reports X/Share/Dialog.
            mAnalytics.reportGameAnalyticsPageView(mActiveSocialNetwork.getName() + "/Share/" +
                    (mUseDialog ? "Dialog" : "Auto"));
        }

        @Override
        public void onCancel() {
            // A cancel is always reported under the Dialog path, whatever mUseDialog holds.
            mAnalytics.reportGameAnalyticsPageView(
                    mActiveSocialNetwork.getName() +"/Share/Dialog/Canceled");
        }

        @Override
        public void onError(SocialNetworkError error) {
            // nothing to do here
        }
    }


    /**
     * Checks if a game request arrived at the social network.
     * Extracts request details from the social network's Json, builds the request data field and sends an analytics message.
     */
    public abstract static class CheckRequestsTaskAbstract implements Runnable, Releasable {

        private static final String CLASS_NAME = "CheckRequestsTaskAbstract";
        /**
         * Once set, no callback runs, because it is checked under mStateLock right before each
         * callback.
         */
        private boolean mCanceled = false;
        /**
         * Guards the three flags. Callbacks run while holding it, so cancel waits for a running
         * callback to finish.
         */
        private final Object mStateLock = new Object();
        private boolean mIsBusy;
        /**
         * Becomes true only when run has finished, which is what canRelease reports.
         */
        private boolean mCanFree;
        private SocialNetworkManager mSocialNetworkManager;

        public CheckRequestsTaskAbstract(SocialNetworkManager socialNetworkManager) {
            mSocialNetworkManager = socialNetworkManager;
        }

        public String toString() {
            return CLASS_NAME;
        }

        public void run() {
            synchronized(mStateLock) {
                mIsBusy = true;
            }

            // Expects an object with a data array of requests; a null result counts as no
            // requests.
            PlatformJSONObject resultJson = mSocialNetworkManager.mActiveSocialNetwork.checkRequests();
            if (resultJson != null) {
                PlatformJSONArray dataJson = resultJson.getArray("data");
                if (dataJson != null) {
                    // An empty array is reported through onNoRequests rather than as an empty
                    // queue.
                    if (0 == dataJson.getLength()) {
                        synchronized(mStateLock) {
                            if (!mCanceled) {
                                onNoRequests();
                            }
                        }
                    }
                    else {
                        int len = dataJson.getLength();
                        RequestDataQueue requestsQueue = new RequestDataQueue(len);
                        int countValidRequests = 0;
                        for (int i = 0; i < len; i++) {
                            PlatformJSONObject requestJson = dataJson.getObject(i);
                            // Requests from unknown senders, from the user themself, or with a
                            // malformed data payload parse to null and are skipped without being
                            // deleted.
                            SocialRequestReceivedEventHandler.RequestData requestData = mSocialNetworkManager.parseRequestData(requestJson);
                            if (requestData != null) {
                                // Valid requests are deleted on the network so they are not
                                // delivered again; a valid request without an id is still queued
                                // but is not deleted.
                                String socialRequestId = MemorySupport.markInConstPool(requestJson.getString("id"));
                                if (socialRequestId != null) {
                                    mSocialNetworkManager.getActiveSocialNetwork().analyticsRequestReceived(
                                            mSocialNetworkManager.mActiveSocialNetwork.getSenderSocialIdFromRequestData(requestJson),
                                            requestData.uniqueId, requestData.requestId);
                                    mSocialNetworkManager.deleteRequest(socialRequestId);
                                    MemorySupport.release(socialRequestId);
                                }
                                requestsQueue.pushBack(requestData);
                                // Counts queued requests; for example, three entries with one from
                                // an unknown sender report 2.
                                ++countValidRequests;
                            }
                            if (requestJson != null) {
                                MemorySupport.release(requestJson);
                            }
                        }
                        mSocialNetworkManager.getActiveSocialNetwork().analyticsReportRequestsReceived(countValidRequests);

                        // The callback runs under mStateLock, so a cancel cannot slip between the
                        // check and the call.
                        synchronized(mStateLock) {
                            if (!mCanceled) {
                                onRequests(requestsQueue);
                            }
                        }

                    }
                    MemorySupport.release(dataJson);
                }
                MemorySupport.release(resultJson);
            }
            else {
                synchronized(mStateLock) {
                    if (!mCanceled) {
                        onNoRequests();
                    }
                }
            }

            // Set only at the end of run, so canRelease stays false while the task is still
            // working, even after a cancel.
            synchronized(mStateLock) {
                mIsBusy = false;
                mCanFree = true;
            }
        }

        /**
         * Clears mIsBusy at once, so isBusy can be false while run is still working; canRelease is
         * what shows that run has finished.
         */
        public void cancel() {
            synchronized(this.mStateLock) {
                mCanceled = true;
                mIsBusy = false;
            }
        }

        public boolean isBusy() {
            synchronized(mStateLock) {
                return mIsBusy;
            }
        }

        public boolean isCanceled() {
            synchronized(mStateLock) {
                return mCanceled;
            }
        }

        public boolean canRelease() {
            synchronized(mStateLock) {
                return mCanFree;
            }
        }

        protected abstract void onNoRequests();
        protected abstract void onRequests(RequestDataQueue requests);
    }


    /**
     * Sends a game request whose numeric arguments travel as strings in a map; parseRequestData
     * reads the same keys back on the receiving side.
     */
    public void sendRequest(int requestId, String message, int []friendIds, int quantity, int arg1, int arg2, int arg3, int auxData) {
        if (!mActiveSocialNetwork.isLoggedIn()) {
            mActiveSocialNetwork.analyticsSendRequestFailure(requestId, "NotLoggedIn");
            return;
        }

        StringStringMap requestData = new StringStringMap(MemorySupport.StringMemory);

        // UniqueId is the decimal string of an absolute value of a random long; the receiving side
        // passes it to analyticsRequestReceived.
        Random rand = new Random();
        String uniqueId = "" + SuperMath.abs(rand.nextLong());

        requestData.put("RequestId", String.valueOf(requestId));
        requestData.put("Quantity", String.valueOf(quantity));
        requestData.put("Arg1", String.valueOf(arg1));
        requestData.put("Arg2", String.valueOf(arg2));
        requestData.put("Arg3", String.valueOf(arg3));
        requestData.put("UniqueId", uniqueId);
        requestData.put("AuxData", String.valueOf(auxData));

        String socialId = null;
        if (friendIds.length >= 0) {
            // Friend ids are resolved to social ids through the database; ids with no matching
            // user are left out.
            Filter filter = new Filter();
            filter.friendIds(friendIds);
            SocialFilteredUsersResultAbstract result = mDb.getUsersByFilter(filter);
            if (result != null) {
                try {
                    result.acquireLock();
                    SocialUserDataVector users = result.getUsers();
                    if (users.getSize() > 0) {
                        // Joins the social ids with commas; for example, users with social ids a
                        // and b give a,b. With no matches, socialId stays null.
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < users.getSize(); ++i) {
                            if (i > 0) {
                                sb.append(",");
                            }
                            sb.append(MemorySupport.markInConstPool(users.get(i).getSocialId()));
                        }
                        socialId = sb.toString();
                        MemorySupport.release(sb);
                    }
                } finally {
                    // The result lock is released even if reading the users throws.
                    result.releaseLock();
                }
                MemorySupport.release(result);
            }
            MemorySupport.release(filter);
        }

        mActiveSocialNetwork.sendRequest(requestId, message, socialId, requestData);

        MemorySupport.release(requestData);
        if (socialId != null) {
            MemorySupport.release(socialId);
        }
    }

    /**
     * Serves every login started by login, share or handleRequests. mOnSuccess and mRequests are
     * one-shot: each is cleared after use or on failure.
     */
    private class LoginBeforeShareListener implements SocialAsyncResponseListener
    {
        private Runnable mOnSuccess;
        private boolean mSilent;
        private String mRequests[] = null;


        public LoginBeforeShareListener() {
        }

        public void setSilent(boolean silent) {
            mSilent = silent;
        }

        public void setOnSuccess(Runnable onSuccess) {
            synchronized(this) {
                mOnSuccess = onSuccess;
            }
        }

        public void setHandleRequestUponLogin(String requests[]) {
            synchronized(this) {
                mRequests = requests;
            }
        }

        public void onComplete(String socialUserId, StringStringMap extraArgs) {
            synchronized (this) {
                // Runs the deferred share once and clears it under the same lock that setOnSuccess
                // uses.
                if (mOnSuccess != null) {
                    mOnSuccess.run();
                    mOnSuccess = null;
                }
            }
            mAnalytics.reportGameAnalyticsPageView(mActiveSocialNetwork.getName() +
                    "/Login/success/silent=" + mSilent + "/User:" + 
                    mActiveSocialNetwork.getSocialUserId());
            // Taken and cleared so that a later login does not handle the same ids again.
            final String []requests = mRequests;
            mRequests = null;
           if (requests != null) {
                // With pending ids, requests are handled only after the async data update
                // finishes, so fresh friend data is in the database when sender ids are looked up;
                // the login-done event follows.
                updateData(true, new UpdateResultReceiver() {
                    @Override
                    public void onResult(SocialUpdateResult result) {
                        handleRequests(requests,mSocialNetworkType);
                        BasicCanvas.mySocialLoginDoneEventHandler.addToQueue(new SocialLoginDoneEventHandler.SocialLoginDoneResult(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_SUCCESS));
                    }
                });
            } else {
                // Without pending ids, the login-done event is queued at once, before the data
                // update ends.
                updateData(true, null);
                BasicCanvas.mySocialLoginDoneEventHandler.addToQueue(new SocialLoginDoneEventHandler.SocialLoginDoneResult(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_SUCCESS));
            }

            // Persists the network that just logged in so the constructor picks it on the next
            // run.
            setLongForKey(ACTIVE_SOCIAL_NETWORK_TYPE_KEY, mActiveSocialNetwork.getType());
        }

        public void onError(SocialNetworkError error) {
            mAnalytics.reportGameAnalyticsPageView(
                    mActiveSocialNetwork.getName() + "/Login/failed/silent=" + mSilent);
            // Pending requests are dropped on failure.
            BasicCanvas.mySocialLoginDoneEventHandler.addToQueue(new SocialLoginDoneEventHandler.SocialLoginDoneResult(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_FAILED));
            // Clears both one-shot items, so a later successful login neither shares nor handles
            // these ids.
            mRequests = null;
            setOnSuccess(null);
        }

        public void onCancel() {
            mAnalytics.reportGameAnalyticsPageView(
                    mActiveSocialNetwork.getName() + "/Login/canceled/silent=" + mSilent);
            BasicCanvas.mySocialLoginDoneEventHandler.addToQueue(new SocialLoginDoneEventHandler.SocialLoginDoneResult(SocialLoginDoneEventHandler.SocialLoginDoneResult.STATE_CANCELED));
            mRequests = null;
            setOnSuccess(null);
        }
    }

    /**
     * Handles a list of request ids. run and the setter share this object's monitor, so a new list
     * cannot be set while a run is in progress.
     */
    private class RequestsHandler implements Runnable
    {
        private String []mRequestIdList;

        private synchronized void setRequestsIdList(String []requestIdList)
        {
            mRequestIdList = requestIdList;
        }

        public synchronized void run()
        {
            int numRequestsHandled = 0;
            for (String item : mRequestIdList) {
                String requestId = MemorySupport.markInConstPool(item);
                // A request is handled only if its data parses and its sender maps to a friend and
                // back to a social id; any other request is neither queued nor deleted.
                SocialRequestReceivedEventHandler.RequestData requestData = getRequestData(requestId);
                if (requestData != null) {
                    String socialId = socialIdByFriendId(requestData.friendId);
                    if (socialId != null) {
                        // Queues the request for the game, reports it, deletes it on the network
                        // and releases the looked-up id.
                        BasicCanvas.mySocialRequestReceivedEventHandler.addToQueue(requestData);
                        mActiveSocialNetwork.analyticsRequestReceived(socialId, requestData.uniqueId, requestData.requestId);
                        deleteRequest(requestId);
                        MemorySupport.release(socialId);
                        ++numRequestsHandled;
                    }
                }
            }
            // No report is sent when nothing was handled.
            if (numRequestsHandled > 0) {
                mActiveSocialNetwork.analyticsReportRequestsReceived(numRequestsHandled);
            }
        }
    }

    /**
     * socialNetwork serves both as the mask for isLoggedIn and as the type for login; the values 1
     * and 2 select the same network in both.
     */
    public void handleRequests(final String []requestIdList, final int socialNetwork)
    {
        if (isLoggedIn(socialNetwork))
        {
            handleRequests(requestIdList);
        }
        else
        {
            // When logged out, the ids are parked on the login listener and a non-silent login
            // starts on the async worker. onComplete calls this method again once the data update
            // is done.
            executeAsync(new Runnable()
            {
                @Override
                public void run() {
                    mLoginBeforeShareListener.setHandleRequestUponLogin(requestIdList);
                    login(socialNetwork,false);
                }
            });
        }
    }

    /**
     * Runs the shared RequestsHandler asynchronously with these ids.
     */
    public void handleRequests(String []requestIdList)
    {
        mRequestsHandler.setRequestsIdList(requestIdList);
        executeAsync(mRequestsHandler);
    }

    /**
     * Returns a copy of the first matching user's social id, or null; callers release it. The
     * finally block unlocks and releases the query result, even on the early return.
     */
    public String socialIdByFriendId(int friendId) {
        Filter filter = new Filter();
        filter.friendId(friendId);
        SocialFilteredUsersResultAbstract usersQueryResult = mDb.getUsersByFilter(filter);
        if (usersQueryResult != null) {
            try {
                usersQueryResult.acquireLock();
                if (usersQueryResult.getUsers().getSize() > 0) {
                    SocialUserData friend = usersQueryResult.getUsers().get(0);
                    return MemorySupport.markInConstPool(
                            MemorySupport.copyStringOrNull(friend.getSocialId()));
                }
            } finally {
                usersQueryResult.releaseLock();
                MemorySupport.release(usersQueryResult);
            }
        }
        return null;
    }

    /**
     * Returns null when the active network has no data for the id or when parseRequestData rejects
     * it.
     */
    protected SocialRequestReceivedEventHandler.RequestData getRequestData(String requestId) {
        PlatformJSONObject requestDataJson = mActiveSocialNetwork.getRequestDataById(requestId);
        if (requestDataJson != null) {
            return parseRequestData(requestDataJson);
        } else {
            return null;
        }
    }

    /**
     * Extract request data from the social networks Json
     *
     * @param requestDataJson
     * @return RequestData representation of the Json.
     */
    private SocialRequestReceivedEventHandler.RequestData parseRequestData(PlatformJSONObject requestDataJson) {
        PlatformJSON jsonUtils = Platform.getFactory().getJson();

        SocialRequestReceivedEventHandler.RequestData requestData = null;
        PlatformJSONObject data = null;
        // The sender's social id is owned here and released in the finally block.
        String socialId = mActiveSocialNetwork.getSenderSocialIdFromRequestData(requestDataJson);
        int friendId = -1;
        if (socialId != null) {
            friendId = friendIdBySocialId(socialId);
        }

        // Do some validations to ignore illegal requests.
        if (friendId < 0 || socialId.equals(mActiveSocialNetwork.getSocialUserId())) {
            // Rejects unknown senders, where friendId stays -1, and requests the user sent to
            // themself. socialId is non-null whenever friendId is not negative.
            return null;
        }

        // The request's data field is itself a JSON string holding the map built by sendRequest.
        final String dataString = requestDataJson.getString("data");
        boolean isValid = false;
        try {
            requestData = new SocialRequestReceivedEventHandler.RequestData();
                data = jsonUtils.parseJson(dataString);
                requestData.friendId = friendId;
                // Each value is a decimal string; for example, Quantity 3 and RequestId 12 give
                // quantity 3 and requestId 12. A non-numeric value throws NumberFormatException
                // and marks the request invalid.
                requestData.quantity = Integer.valueOf(data.getString("Quantity"));
                requestData.requestId= Integer.valueOf(data.getString("RequestId"));
                requestData.arg1 = Integer.valueOf(data.getString("Arg1"));
                requestData.arg2 = Integer.valueOf(data.getString("Arg2"));
                requestData.arg3 = Integer.valueOf(data.getString("Arg3"));
                requestData.uniqueId = MemorySupport.markInConstPool(data.getString("UniqueId"));
                isValid = true;

        } catch(PlatformJsonParseException jpe) {
            // invalid request; the partial result is released below
        } catch(NumberFormatException pe) {
            // invalid request; the partial result is released below
        } finally {
            // Cleanup runs on every outcome: the parsed object, any half-filled request data and
            // the sender id are released, and only a fully parsed request is returned.
            if (data != null) {
                MemorySupport.release(data);
            }
            if (!isValid && requestData != null) {
                MemorySupport.release(requestData);
                requestData = null;
            }
            if (socialId != null) {
                MemorySupport.release(socialId);
            }
        }

        return requestData;
    }

    /**
     * Returns the first matching user's friend id, or -1 when nothing matches or the query yields
     * null. The query result is unlocked and released in every case.
     */
    public int friendIdBySocialId(String socialId) {
        Filter filter = new Filter();
        filter.socialId(socialId);
        SocialFilteredUsersResultAbstract usersQueryResult = mDb.getUsersByFilter(filter);
        if (usersQueryResult != null) {
            try {
                usersQueryResult.acquireLock();
                if (usersQueryResult.getUsers().getSize() > 0) {
                    SocialUserData friend = usersQueryResult.getUsers().get(0);
                    return friend.getFriendId();
                }
            } finally {
                usersQueryResult.releaseLock();
                MemorySupport.release(usersQueryResult);
            }
        }
        return -1;
    }

    /**
     * Deletes game requests using the active social network
     * @param requestId delete game request by id
     */
    protected void deleteRequest(String requestId) {
        // Tries up to five times back to back and stops at the first success; a request still
        // undeleted after five failures is left as it is.
        final int numTries = 5;
        for (int i = 0; i < numTries; i++) {
            if (mActiveSocialNetwork.deleteRequestById(requestId)) {
                break;
            }
        }
    }

    /**
    Ask if by chance there are any pending scores yet to
    be submitted to the social network server. If yes - submit the pending
    score.
    */ 
    protected void submitPendingScoreIfNeeded() {
        mActiveSocialNetwork.submitPendingScoreIfNeeded();
    }


    /**
    Executes a filter query against the social database and
    stores the result.

    @return The result-id to use to query the filter result.
    */
    public int getUsersByFilter(Filter filter) {
        // The whole query runs under the maps' lock, so image callbacks cannot land between
        // caching users and clearing the pending paths.
        synchronized(mIdsToResults) {
            SocialFilteredUsersResultAbstract result = mDb.getUsersByFilter(filter);
            try {
                result.acquireLock();
                // The result stays owned by mIdsToResults until releaseResult frees it.
                mIdsToResults.put(mNextFilteredUsersResultId, result);

                SocialUserDataVector users = result.getUsers();
                GenericIterator<SocialUserData> iter = users.iterator();
                while (iter.hasNext()) {
                    SocialUserData userData = iter.next();
                    // Applies any path waiting in mFriendIdToImagePath, then indexes the user by
                    // friend id so later image callbacks update it directly.
                    String imagePath = mFriendIdToImagePath.get(userData.getFriendId());
                    if (imagePath != null) {
                        userData.setImagePath(imagePath);
                    }
                    mFriendIdToUserDataMap.put(userData.getFriendId(), userData);
                }

                // cleanup temporary map, releasing any dynamic keys or values
                MemorySupport.releaseStringsIfNotInConstPool(mFriendIdToImagePath);
                // The pending map is cleared even for friends not in this result, so their stored
                // paths are dropped.
                mFriendIdToImagePath.clear();

                // For example, the first query returns 0 and the second returns 1; each also
                // becomes the last result.
                int id = mNextFilteredUsersResultId;
                mNextFilteredUsersResultId++;
                mLastResultId = id;
                return id;
            } finally {
                result.releaseLock();
            }
        }
    }

    /**
     * Fetch same result by ID.
     *
     * @param id result ID.
     * @return SocialFilteredUsersResultAbstract or null, if no such result exists.
     */
    public SocialFilteredUsersResultAbstract getResultById(int id) {
        synchronized(mIdsToResults) {
            return mIdsToResults.get(id);
        }
    }

    /**
     * Mark result as not used.
     *
     * @param id result ID.
     * @return true, if the result was found, false otherwise.
     */
    public boolean releaseResult(int id) {
        boolean released = false;

        synchronized(mIdsToResults) {
            // Removing first makes a second release of the same id return false.
            SocialFilteredUsersResultAbstract result = mIdsToResults.remove(id);

            if (result != null) {
                try {
                    result.acquireLock();
                    SocialUserDataVector users = result.getUsers();
                    GenericIterator<SocialUserData> iter = users.iterator();
                    while (iter.hasNext()) {
                        SocialUserData user = iter.next();

                        // remove current entry from full cache
                        mFriendIdToUserDataMap.remove(user.getFriendId());
                    }

                    released = true;
                } finally {
                    result.releaseLock();
                    // The result is freed here, so callers must not use it after releasing it.
                    MemorySupport.release(result);
                }
            }

        }

        return released;
    }

    /**
     * Returns true, if the given image of the given (social) user id is already loaded. If not,
     * an image update is started for it.
     *
     * @param userIndex user index on the last result.
     * @return true, if the image is loaded, false otherwise.
     */
    public boolean isSocialImageLoaded(int userIndex) {
        // Index SOCIAL_USER_INDEX_UNPRECISED selects the querying user; any other index outside 0
        // to size-1 yields false without starting an update.
        SocialFilteredUsersResultAbstract result = getLastResult();
        if (result != null) {
            try {
                result.acquireLock();
                boolean returnValue = false;
                SocialUserData user = null;
                if (userIndex == SOCIAL_USER_INDEX_UNPRECISED) {
                    user = result.getMe();
                } else {
                    SocialUserDataVector users = result.getUsers();
                    if (userIndex >= 0 && userIndex < users.getSize()) {
                        user = users.get(userIndex);
                    }
                }

                if (user != null) {
                    // A null or empty path counts as not loaded.
                    if (user.getImagePath() != null && !"".equals(user.getImagePath())) {
                        returnValue = true;
                    } else {
                        // Starts an async download for a clone of just this user with timeout 0.
                        // If an image batch is already running, nothing starts and a later call
                        // tries again.
                        SocialUserDataVector users = new SocialUserDataVector();
                        users.push(user.clone());
                        updateImages(true, users, 0);
                    }
                }
                return returnValue;
            } finally {
                result.releaseLock();
            }
        }
        return false;
    }

    /**
     * Mark last returned as not used.
     */
    public void releaseLastResult() {
        // Resets to INVALID_RESULT_ID so getLastResult returns null until the next query.
        releaseResult(mLastResultId);
        mLastResultId = INVALID_RESULT_ID;
    }

    public SocialFilteredUsersResultAbstract getLastResult() {
        return getResultById(mLastResultId);
    }

    /**
     * Synchronized on the manager so two callers cannot both see the task idle and initialize it;
     * a call made while a batch is busy is ignored.
     */
    public synchronized void updateImages(boolean async, SocialUserDataVector users, int timeoutSeconds) {
        if (!mUpdateImagesTask.isBusy()) {
            // We must copy the array, since may be modified
            int numResultUsers = users.getSize();
            SocialUserDataVector resultUsersCopy = new SocialUserDataVector(numResultUsers);
            for (int i = 0; i < numResultUsers; ++i) {
                SocialUserData user = users.get(i);
                // Each user is cloned, so the caller's vector and users can change while the batch
                // runs.
                resultUsersCopy.push(user.clone());
            }
            mUpdateImagesTask.initialize(mImageUpdaterListener, timeoutSeconds, resultUsersCopy);
            if (async) {
                executeAsync(mUpdateImagesTask);
            } else {
                mUpdateImagesTask.run();
            }
        }
    }

    /**
     * Returns a copy of the update result, or null when the update was skipped.
     */
    public SocialUpdateResult updateDataIfNeeded(boolean force) {
        final SocialUpdateResult[] updateResult = new SocialUpdateResult[1];
        /*
           Make sure you submit any pending score before asking
           the latest high-scores from the server.
        */
        submitPendingScoreIfNeeded();
        // For example, with the last update stored at 1,000,000 ms and now at 1,200,000 ms, the
        // gap of 200,000 is under 300,000, so nothing runs unless force is set. With no stored
        // time, the default 0 makes the gap large enough.
        if (System.currentTimeMillis() - readLastTimeUpdatedData() > DATA_UPDATE_THROTTLE_MS
                || force) {
            UpdateResultReceiver updateResultReceiver = new UpdateResultReceiver() {

                @Override
                public void onResult(SocialUpdateResult result) {
                    updateResult[0] = new SocialUpdateResult(result);
                }
            };
            // Runs synchronously so updateResult[0] is set before the return below; the timestamp
            // is stored whatever the outcome.
            updateData(false, updateResultReceiver);
            persistLastTimeUpdatedData(System.currentTimeMillis());
        }

        return updateResult[0];
    }

    /**
     * Decodes the first 8 stored bytes as a big-endian long, ByteBuffer's default order; a value
     * shorter than 8 bytes throws BufferUnderflowException.
     */
    private long getLongFromKey(String key, long defaultValue) {
        long result = defaultValue;
        if (Platform.getFactory().getStorage().propertyExists(key)) {
            byte[] valueBytes = Platform.getFactory().getStorage().getProperty(key);
            ByteBuffer byteBuffer = ByteBuffer.wrap(valueBytes);
            result = byteBuffer.getLong();
            MemorySupport.release(valueBytes);
            MemorySupport.release(byteBuffer);
        }
        return result;
    }

    private void setLongForKey(String key, long valueToSet) {
        // Writes the value as 8 big-endian bytes, the format getLongFromKey reads.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.putLong(valueToSet);
        ((Buffer) byteBuffer).position(0);
        // The position was reset to 0 above so get copies from the start; at position 8 it would
        // throw BufferUnderflowException.
        byte[] valueBytes = new byte[8];
        byteBuffer.get(valueBytes);
        MemorySupport.release(byteBuffer);
        try {
            // A storage IOException is swallowed, so the stored value may simply stay as it was.
            Platform.getFactory().getStorage().setProperty(key, valueBytes);
        } catch (IOException e) {
            // the value is simply not persisted
        }
        MemorySupport.release(valueBytes);
    }

    private long readLastTimeUpdatedImages() {
        // Yields 0 when nothing has been stored for this network type.
        return getLongFromKey(SOCIAL_MANAGER_LAST_TIME_UPDATED_IMAGES_KEY + mSocialNetworkType, 0);
    }

    private long readLastTimeUpdatedData() {
        return getLongFromKey(SOCIAL_MANAGER_LAST_TIME_UPDATED_DATA_KEY + mSocialNetworkType, 0);
    }

    private void persistLastTimeUpdatedData(long currentTimeMillis) {
        setLongForKey(SOCIAL_MANAGER_LAST_TIME_UPDATED_DATA_KEY + mSocialNetworkType,
                currentTimeMillis);
    }

    private void persistLastTimeUpdatedImages(long currentTimeMillis) {
        setLongForKey(SOCIAL_MANAGER_LAST_TIME_UPDATED_IMAGES_KEY + mSocialNetworkType,
                currentTimeMillis);
    }

    public SocialUpdaterAbstract getUpdater() {
        return mUpdater;
    }

    public SocialDbAbstract getDb() {
        return mDb;
    }

    /**
     * Kick off execution of a task to check for game requests
     */
    public void checkRequests(CheckRequestsTaskAbstract checkRequestsTask) {
        // Runs the caller's task through executeAsync; the task's cancel and canRelease coordinate
        // how it ends.
        executeAsync(checkRequestsTask);
    }

    public String getName() {
        return mActiveSocialNetwork.getName();
    }

    public SocialAbstract getActiveSocialNetwork() {
        return mActiveSocialNetwork;
    }

    public void showAchievements() {
        // Only network type 2 shows achievements; for other types the call does nothing.
        if (this.getSocialNetworkType() == 2) {
            this.getActiveSocialNetwork().showAchievements();
        }
    }
}
