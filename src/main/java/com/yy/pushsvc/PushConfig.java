/*
 * Process-wide settings holder for a "maxbroad" long, persisted in the app's default
 * SharedPreferences, and two tokens kept only in memory. setContext must be called before any
 * maxbroad method, since each one reads preferences through the stored context.
 */
package com.yy.pushsvc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

public class PushConfig {
    private static PushConfig instance = null;

    private Context context = null;

    private static final String PREF_NAME = "pushconfig";
    private static final String KEY_MAX_BROAD = "maxbroad";

    // not persistent
    private byte[] token = null;
    private byte[] extraToken = null;

    public static PushConfig getInstance() {
        if (instance == null) {
            instance = new PushConfig();
        }
        return instance;
    }

    public static SharedPreferences getPrefs(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when no value has been stored yet.
     */
    public long getMaxBroad() {
        SharedPreferences prefs = getPrefs(context);
        return prefs.getLong(KEY_MAX_BROAD, 0);
    }

    /**
     * Only raises the stored value: with 5 stored, setMaxBroad(3) changes nothing and
     * setMaxBroad(8) stores 8. resetMaxBroad is the only way back down, and commit writes
     * synchronously.
     */
    public void setMaxBroad(final long value) {
        if (value > getMaxBroad()) {
            SharedPreferences prefs = getPrefs(context);
            Editor editor = prefs.edit();
            editor.putLong(KEY_MAX_BROAD, value);
            editor.commit();
        }
    }

    public void resetMaxBroad() {
        SharedPreferences prefs = getPrefs(context);
        Editor editor = prefs.edit();
        editor.putLong(KEY_MAX_BROAD, 0);
        editor.commit();
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public byte[] getToken() {
        return token;
    }

    public void setExtraToken(byte[] extraToken) {
        this.extraToken = extraToken;
    }

    public byte[] getExtraToken() {
        return extraToken;
    }
}
