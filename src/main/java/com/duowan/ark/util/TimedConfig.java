/*
 * Stores values in the default Config2 store together with an absolute expiry time, and returns
 * them only while that time has not passed. Each key K uses two entries: the value under
 * "config_timeout_"+K and the expiry in milliseconds under "expired_time_"+K. The string, float
 * and int methods share the same value entry. The single instance keeps the first context it was
 * given.
 */
package com.duowan.ark.util;

import android.content.Context;

public class TimedConfig {
    private static TimedConfig instance = null;
    private static final String timeoutPrefix = "config_timeout_";
    private static final String expiredTimePrefix = "expired_time_";

    public synchronized static TimedConfig getInstance(@org.jetbrains.annotations.NotNull Context context) {
        if(instance == null){
            instance = new TimedConfig(context);
        }
        return instance;
    }

    private TimedConfig(@org.jetbrains.annotations.NotNull Context context) {
        this.context = context;
    }

    private Context context;

    private String expiredKey(String key) {
        return expiredTimePrefix + key;
    }

    private String timeoutKey(String key) {
        return timeoutPrefix + key;
    }

    private boolean setExpiry(String key, long expire) {
        String expireKey = expiredKey(key);
        // Expiry is absolute wall-clock time: a value stored at 1000 ms with expire 500 gets 1500.
        long value = System.currentTimeMillis() + expire;
        boolean ret = Config2.getDefault(context).commitLong(expireKey, value);
        AppUtils.checkSuccess(ret);
        return ret;
    }

    public synchronized boolean putStringWithTimeout(String key, String value, long expire) {
        String timeoutKey = timeoutKey(key);
        boolean ret = Config2.getDefault(context).commitString(timeoutKey, value);
        AppUtils.checkSuccess(ret);
        // Uses OR, so the result is true when either the value commit or the expiry commit
        // succeeded.
        ret |= setExpiry(key, expire);
        return ret;
    }

    public synchronized boolean putFloatWithTimeout(String key, float value, long expire) {
        String timeoutKey = timeoutKey(key);
        boolean ret = Config2.getDefault(context).commitFloat(timeoutKey, value);
        AppUtils.checkSuccess(ret);
        ret |= setExpiry(key, expire);
        return ret;
    }

    public synchronized boolean putIntWithTimeout(String key, int value, long expire) {
        String timeoutKey = timeoutKey(key);
        boolean ret = Config2.getDefault(context).commitInt(timeoutKey, value);
        AppUtils.checkSuccess(ret);
        ret |= setExpiry(key, expire);
        return ret;
    }

    private boolean isExpired(String key) {
        String expireKey = expiredKey(key);
        long value = Config2.getDefault(context).getLong(expireKey, 0);
        // A key with no expiry entry reads 0 and counts as expired, so its value is never
        // returned. At the exact expiry millisecond the value is still returned; one millisecond
        // later the default is.
        return value < System.currentTimeMillis();
    }

    public synchronized String getString(String key, String defaultValue) {
        return isExpired(key) ?
                defaultValue : Config2.getDefault(context).getString(timeoutKey(key), defaultValue);
    }

    public synchronized float getFloat(String key, float defaultValue) {
        return isExpired(key) ?
                defaultValue : Config2.getDefault(context).getFloat(timeoutKey(key), defaultValue);
    }

    public synchronized int getInt(String key, int defaultValue) {
        return isExpired(key) ?
                defaultValue : Config2.getDefault(context).getInt(timeoutKey(key), defaultValue);
    }
}
