package com.norrolio.sdk.social;

/**
 * Describes a failed social network operation. It is handed to listeners, never thrown.
 */
public class SocialNetworkError {

    private final String mMessage;

    public SocialNetworkError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
