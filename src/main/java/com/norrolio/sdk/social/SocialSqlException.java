package com.norrolio.sdk.social;

/**
 * A failure of the social database, wrapping the platform's own exception.
 */
public class SocialSqlException extends Exception {

    private static final long serialVersionUID = 1L;

    public SocialSqlException(String message, Throwable cause) {
        super(message, cause);
    }
}
