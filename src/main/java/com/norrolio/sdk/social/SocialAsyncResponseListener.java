package com.norrolio.sdk.social;

import com.norrolio.runtime.StringStringMap;

/**
 * Answer of an asynchronous social network operation (login, share). Exactly one of the three
 * methods is called per operation.
 */
public interface SocialAsyncResponseListener {

    /**
     * @param socialUserId the user's id on the social network.
     * @param extraData operation specific data, may be null.
     */
    public void onComplete(String socialUserId, StringStringMap extraData);

    public void onCancel();

    public void onError(SocialNetworkError error);
}
