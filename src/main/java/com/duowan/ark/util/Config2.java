/*
 * Caches one SharedPreferences-backed store per name and gives typed reads and writes on it.
 * Static lookups go through a shared name-to-instance map guarded by the class lock, so a given
 * name always yields the same object for the life of the process. Each write builds a one-entry
 * editor and passes it to commitEditor for a synchronous commit or to applyEditor for an
 * asynchronous apply. Both catch any throwable, log it and report failure as false.
 */
package com.duowan.ark.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class Config2 {
    /**
     * Keyed by the caller's name before the constructor adds the ".configuration" suffix; entries
     * are never removed.
     */
    private static Map<String, Config2> instances = new HashMap<>();
    /**
     * Computed once from the first context given to getDefault and reused afterwards, so the
     * default store name is fixed for the process.
     */
    private static String defaultName = null;
    private SharedPreferences prefs;

    public static synchronized Config2 getDefault(Context context) {
        if (null == defaultName) {
            // The constructor appends ".configuration" again, so for a process named "app" the
            // file becomes "app.configuration.configuration".
            defaultName = AppUtils.getProcessName(context) + ".configuration";
        }
        return getOrCreate(context, defaultName);
    }

    /**
     * Not synchronized itself; it relies on both public callers holding the class lock, so
     * check-then-put cannot create two instances for one name. The context from the first call for
     * a name is the one kept.
     */
    private static Config2 getOrCreate(Context context, String name) {
        Config2 instance = null;
        if (instances.containsKey(name)) {
            instance = instances.get(name);
        }
        if (instance == null) {
            instance = new Config2(context, name);
            instances.put(name, instance);
        }
        return instance;
    }

    public static synchronized Config2 getInstance(Context context, String name) {
        // A null name maps to the empty name, whose file is ".configuration".
        if (null == name) {
            name = "";
        }
        return getOrCreate(context, name);
    }

    private Config2(Context context, String name) {
        prefs = context.getSharedPreferences(name + ".configuration", Context.MODE_PRIVATE);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        if (null != listener)
            prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Blocks until the write reaches storage and returns that result, or false if commit threw.
     */
    public synchronized boolean commitString(String key, String value) {
        return commitEditor(prefs.edit().putString(key, value));
    }

    /**
     * Returns true as soon as the write is queued, so a later failure to write to disk does not
     * show up here.
     */
    public synchronized boolean applyString(String key, String value) {
        return applyEditor(prefs.edit().putString(key, value));
    }

    public synchronized boolean commitInt(String key, int value) {
        return commitEditor(prefs.edit().putInt(key, value));
    }

    public synchronized boolean applyInt(String key, int value) {
        return applyEditor(prefs.edit().putInt(key, value));
    }

    public synchronized boolean commitLong(String key, long value) {
        return commitEditor(prefs.edit().putLong(key, value));
    }

    public synchronized boolean applyLong(String key, long value) {
        return applyEditor(prefs.edit().putLong(key, value));
    }

    public synchronized boolean commitBoolean(String key, boolean value) {
        return commitEditor(prefs.edit().putBoolean(key, value));
    }

    public synchronized boolean applyBoolean(String key, boolean value) {
        return applyEditor(prefs.edit().putBoolean(key, value));
    }

    public synchronized boolean commitFloat(String key, float value) {
        return commitEditor(prefs.edit().putFloat(key, value));
    }

    public synchronized boolean applyFloat(String key, float value) {
        return applyEditor(prefs.edit().putFloat(key, value));
    }

    public synchronized boolean commitStringSet(String key, Set<String> values) {
        return commitEditor(prefs.edit().putStringSet(key, values));
    }

    public synchronized boolean applyStringSet(String key, Set<String> values) {
        return applyEditor(prefs.edit().putStringSet(key, values));
    }

    public synchronized String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public synchronized int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public synchronized long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public synchronized boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public synchronized float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public synchronized Set<String> getStringSet(String key, Set<String> defValue) {
        return prefs.getStringSet(key, defValue);
    }

    /**
     * The commit result is discarded, so callers cannot tell whether the clear was written.
     */
    public synchronized void clearSync() {
        commitEditor(prefs.edit().clear());
    }

    /**
     * Unlike the other writers, this apply is not wrapped in a try block, so an exception from
     * apply reaches the caller.
     */
    public synchronized void clear() {
        prefs.edit().clear().apply();
    }

    private boolean commitEditor(@org.jetbrains.annotations.NotNull SharedPreferences.Editor editor) {
        boolean ret = false;
        try {
            ret = editor.commit();
        } catch (Throwable e) {
            Logger.error("Config", e);
        }
        return ret;
    }

    private boolean applyEditor(@org.jetbrains.annotations.NotNull SharedPreferences.Editor editor) {
        // Starts true because apply gives no result of its own; only a thrown exception turns it
        // false.
        boolean ret = true;
        try {
            editor.apply();
        } catch (Throwable e) {
            Logger.error("Config", e);
            ret = false;
        }
        return ret;
    }
}
