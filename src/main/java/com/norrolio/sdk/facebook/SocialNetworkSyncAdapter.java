/*
 * Runs the social part of a background sync when a Facebook session is open. It gets the
 * platform's social manager, submits any pending score, refreshes friend data and then images, and
 * reports success from the data update alone. With no open session it does nothing and reports
 * success.
 */
package com.norrolio.sdk.facebook;

import com.facebook.Session;
import com.norrolio.platform.Platform;
import com.norrolio.sdk.social.SocialUpdateResult;
import com.norrolio.sdk.social.SocialUpdaterAbstract;

import norrolio.common.services.sync.SyncAdapter;
import norrolio.common.utils.Countdown;
import norrolio.common.utils.L;

import platforms.base.SocialNetworkManager;

public class SocialNetworkSyncAdapter implements SyncAdapter {
    
    private static final String TAG = "SocialNetworkSyncAdapter";

    private static final String ADAPTER_NAME = "social";

    @Override
    public boolean sync(Countdown countdown) {
        // No open session leaves nothing to sync, and the final return of true treats that as
        // success rather than failure.
        if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
            SocialNetworkManager socialNetworkManager = Platform.getFactory().getSocialNetworkManager();
            SocialUpdaterAbstract updater = socialNetworkManager.getUpdater();
            socialNetworkManager.getDb();
            boolean dataUpdateSuccess = true;
            
            // The pending score is submitted before updateData runs, so the data update is fetched
            // after the submission.
            updater.submitPendingScoreIfNeeded();

            SocialUpdateResult dataUpdateResult = updater.updateData();
            // The arguments null, null and 0 are passed as they stand. The image outcome is only
            // logged and never changes the value this method returns.
            SocialUpdaterAbstract.ImageUpdateResult imagesUpdateResult = updater.updateImages(null, null, 0);
            if (L.isEnabled()) {
                L.d("%s - sync() dataUpdateSuccess=%b imagesUpdateSuccess=%b", TAG, dataUpdateResult.isSuccess, imagesUpdateResult.isSuccess);
            }
            dataUpdateSuccess = dataUpdateResult.isSuccess;
            
            return dataUpdateSuccess;
        }
        return true;
    }

    @Override
    public boolean isForActiveUsersOnly() {
        return true;
    }

    @Override
    public String getAdapterName() {
        return ADAPTER_NAME;
    }

}
