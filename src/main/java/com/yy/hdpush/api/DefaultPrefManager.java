/*
 * Keeps the push token and its last report date as strings in one private SharedPreferences file.
 * Saves use apply, so the disk write happens in the background while a read right after already
 * sees the new value.
 */
package com.yy.hdpush.api;

import android.content.Context;
import android.content.SharedPreferences;

/** The push token and the date (yyyyMMdd) it was last reported, kept in the app's preferences. */
public class DefaultPrefManager {
    private static final String PREF = "hdpush_pref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        // Only getToken checks for a null context, and returns null for it.
        return context == null ? null : prefs(context).getString("token", null);
    }

    public static void saveToken(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    public static String getTokenReportDate(Context context) {
        return prefs(context).getString("token_report_date", null);
    }

    public static void saveTokenReportDate(Context context, String date) {
        prefs(context).edit().putString("token_report_date", date).apply();
    }
}
