/*
 * Receives exactly one of three outcomes of an agent request, always called on the main thread.
 */
package com.yy.udbauth.open;

public interface AuthCallback {
    public void onSuccess(Object object);

    public void onError(int code, String message);

    public void onCancel();
}
