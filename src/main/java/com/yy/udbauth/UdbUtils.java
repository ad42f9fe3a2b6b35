/*
 * Collects small lookups for the sign-in agent: an app's label and version name by package, the
 * device's Android ID and a maker, model and release string, whether an intent or activity
 * resolves, and a numeric comparison of dotted version names. The package and device-ID lookups
 * catch every exception and return an empty string, so a caller cannot tell an uninstalled package
 * from a failed query. compareVersion turns each part into a number through the private toInt.
 */
package com.yy.udbauth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/** What the sign-in agent calls need to know about this app, the device and other apps. */
public class UdbUtils {
    public static String getAppName(Context context, String pkgName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context, String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** Compares dotted version names part by part as numbers: negative, 0 or positive. */
    public static int compareVersion(String v1, String v2) {
        // A null version counts as having no parts, so compareVersion(null, "0.0") gives 0 while
        // compareVersion(null, "1") gives -1.
        String[] a = v1 == null ? new String[0] : v1.split("\\.");
        String[] b = v2 == null ? new String[0] : v2.split("\\.");
        // The shorter input is padded with 0: "2.0" against "2" gives 0, and "1.10" against "1.9"
        // compares 10 with 9 and gives 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public static boolean isActivityRegistered(Activity activity, Class<?> cls) {
        try {
            activity.getPackageManager().getActivityInfo(new ComponentName(activity, cls), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static int toInt(String s) {
        try {
            // Drops everything from the first non-digit, so "3beta" reads as 3; a part that starts
            // with a non-digit, such as "-1" or "rc", becomes empty, fails to parse and counts as
            // 0.
            return Integer.parseInt(s.replaceAll("\\D.*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
