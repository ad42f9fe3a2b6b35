/*
 * Provides null-safe emptiness checks for strings and statistics contents, and reads the app's
 * package name and version name from a Context.
 */
package com.yy.hdpush.inner.util;

import android.content.Context;

import com.yy.hdpush.inner.BaseStatisContent;

public class Util {
    public static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(BaseStatisContent content) {
        return content == null || content.isEmpty();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure to read the package info, such as a name that cannot be found, gives ""
            // instead of an exception.
            return "";
        }
    }
}
