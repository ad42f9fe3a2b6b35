/*
 * Static helpers that read and write single values in the app's default SharedPreferences, each
 * call fetching that shared instance from the given context.
 */
package tv.master.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 读写本地配置的工具类
 * Use SharedPreference to write key-value in xml file under data/data/packageName/shared_prefs
 */
public class PrefsUtil {
    public static String getString(Context context, String key, String defValue) {
        // Returns defValue only when the key is absent; a key stored under another type throws
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory map at once and writes to disk in the background, so reads
        // right after already see the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static boolean contains(Context context, String key) {
        // Tells an absent key apart from one stored with the default value.
        return PreferenceManager.getDefaultSharedPreferences(context).contains(key);
    }


    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }
}
