/*
 * Reads the app's versionName from the package manager and returns an empty string instead of null
 * or an exception.
 */
package com.duowan.ark.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class VersionUtil {

    /**
     * versionName，查不到时返回空串
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be unset, hence the null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 本地版本名，同 {@link #getVersionName(Context)}
     */
    public static String getLocalName(Context context) {
        return getVersionName(context);
    }
}
