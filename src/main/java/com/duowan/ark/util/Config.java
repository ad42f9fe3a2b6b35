/*
 * Process-wide settings store: one lazily created instance wraps the default Config2 store.
 * Getters pass the caller's default through, and every setter writes with a commit call.
 */
package com.duowan.ark.util;

import android.content.Context;

/**
 * 应用配置（SharedPreferences），写入立即提交，见 {@link Config2#getDefault(Context)}
 */
public class Config {
    private static Config sInstance;
    private final Config2 store;

    private Config(Config2 store) {
        this.store = store;
    }

    public static synchronized Config getInstance(Context context) {
        if (sInstance == null) {
            // Using the application context keeps the singleton from holding an Activity. The
            // first caller's context creates the store, and later contexts are ignored.
            sInstance = new Config(Config2.getDefault(context.getApplicationContext()));
        }
        return sInstance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return store.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        store.commitBoolean(key, value);
    }

    public int getInt(String key, int defValue) {
        return store.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        store.commitInt(key, value);
    }

    public String getString(String key, String defValue) {
        return store.getString(key, defValue);
    }

    public void setString(String key, String value) {
        store.commitString(key, value);
    }
}
