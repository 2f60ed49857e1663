package com.norrolio.sdk.social;

/**
 * Outcome of a friends data update: whether it succeeded and how many rows it inserted or changed.
 */
public class SocialUpdateResult {

    public boolean isSuccess;

    public int itemsUpdated;

    public SocialUpdateResult(boolean success, int updated) {
        isSuccess = success;
        itemsUpdated = updated;
    }

    public SocialUpdateResult(SocialUpdateResult other) {
        this(other.isSuccess, other.itemsUpdated);
    }
}
