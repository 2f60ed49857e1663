// Stand-in for Google Play services' PendingResult: a call's result, handed to its callback on
// another thread, as the services do.
package com.google.android.gms.common.api;

public final class PendingResult<R> {

    private final R mResult;

    public PendingResult(R result) {
        mResult = result;
    }

    public void setResultCallback(final ResultCallback<R> callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(mResult);
            }
        }, "PlayServicesResult");
        thread.setDaemon(true);
        thread.start();
    }
}
