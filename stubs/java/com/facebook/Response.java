// Stand-in for the Facebook SDK's Response: the answer to a Graph request, served by FacebookHost.
package com.facebook;

import org.json.JSONObject;

public class Response {

    private final JSONObject mJsonObject;
    private final String mErrorMessage;

    Response(JSONObject jsonObject, String errorMessage) {
        mJsonObject = jsonObject;
        mErrorMessage = errorMessage;
    }

    /**
     * The answer, or null when the request failed.
     */
    public JSONObject getJSONObject() {
        return mJsonObject;
    }

    /**
     * Why the request failed, or null when it succeeded.
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
