// Stand-in for the Facebook SDK's Request: a Graph request, answered from FacebookHost's data.
package com.facebook;

import android.os.Bundle;

public class Request {

    private final Session mSession;
    private final String mGraphPath;
    private final Bundle mParameters;
    private final HttpMethod mHttpMethod;

    public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod) {
        mSession = session;
        mGraphPath = graphPath;
        mParameters = (parameters != null) ? parameters : new Bundle();
        mHttpMethod = httpMethod;
    }

    /**
     * Runs the request on the calling thread.
     */
    public Response executeAndWait() {
        if (mSession == null || !mSession.isOpened()) {
            return new Response(null, "No open session");
        }
        return FacebookHost.serve(mGraphPath, mParameters, mHttpMethod);
    }
}
