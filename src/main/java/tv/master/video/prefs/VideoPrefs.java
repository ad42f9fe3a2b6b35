/*
 * Reads and writes video settings in SharedPreferences: the long and flag helpers all use the file
 * named by defaultPrefsName, and getPrefs opens any name in MODE_PRIVATE. Writes use apply(), so
 * they take effect in memory at once and reach disk asynchronously.
 */
package tv.master.video.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 视频相关的 SharedPreferences 工具类
 */

public class VideoPrefs {

    private static final String defaultPrefsName = "";

    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void saveLong(Context context,String key,long value){
        getPrefs(context,defaultPrefsName).edit().putLong(key,value).apply();
    }

    public static long getLong(Context context,String key){
        // Returns 0 when the key has never been saved.
        return getPrefs(context,defaultPrefsName).getLong(key,0);
    }

    public static void setFlag(Context context){
        // The flag is stored under the key defaultPrefsName inside that same file; getFlag returns
        // false until setFlag has run.
        getPrefs(context,defaultPrefsName).edit().putBoolean(defaultPrefsName,true).apply();
    }

    public static boolean getFlag(Context context){
        return getPrefs(context,defaultPrefsName).getBoolean(defaultPrefsName,false);
    }

}
