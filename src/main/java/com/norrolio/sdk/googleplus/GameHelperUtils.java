package com.norrolio.sdk.googleplus;

import android.content.Context;

/**
 * Texts GameHelper shows for a failed sign-in, taken from the app's string resources when it
 * has them.
 */
public final class GameHelperUtils {

    private static final String SIGN_IN_FAILED_RESOURCE = "gamehelper_sign_in_failed";

    private static String sSignInFailedText = "Sign-in failed";

    private GameHelperUtils() {
    }

    public static void initStrings(Context context) {
        int resId = context.getResources().getIdentifier(SIGN_IN_FAILED_RESOURCE, "string", context.getPackageName());
        if (resId != 0) {
            sSignInFailedText = context.getString(resId);
        }
    }

    static String getSignInFailedText() {
        return sSignInFailedText;
    }
}
