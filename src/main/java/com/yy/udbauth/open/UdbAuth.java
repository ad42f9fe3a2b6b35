/*
 * Singleton entry point. init stores the app id and key, creates the AgentLauncher once and
 * records the context in UdbContext. login, checkAgentVersion and handleActivityResult all rely on
 * that state, so init must run first.
 */
package com.yy.udbauth.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yy.udbauth.UdbContext;

public class UdbAuth {
    private static UdbAuth instance = null;

    private String appId;
    private String appKey;
    private AgentLauncher launcher;

    private UdbAuth() {
        // NOP
    }

    public static UdbAuth getInstance() {
        if (instance == null) {
            synchronized (UdbAuth.class) {
                instance = new UdbAuth();
            }
        }
        return instance;
    }

    /**
     * Later calls keep the first launcher and its stored callbacks, but replace the id, key and
     * context.
     */
    public void init(Context context, String appId, String appKey) {
        if (launcher == null) {
            synchronized (UdbAuth.class) {
                launcher = new AgentLauncher(context);
            }
        }

        UdbContext.setContext(context);
        this.appId = appId;
        this.appKey = appKey;
    }

    public int checkAgentVersion() {
        return AgentHelper.checkAgentVersion(UdbContext.getContext());
    }

    public int login(Activity activity, AuthCallback callback) {
        return launcher.login(activity, callback, appId, appKey);
    }

    /**
     * Called by BridgeActivity; true means a stored callback will receive the result.
     */
    protected boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return launcher.dispatchResult(requestCode, resultCode, data);
    }
}
