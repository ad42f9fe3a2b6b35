/*
 * Answers the push service's questions about the app and the device through PackageManager,
 * ActivityManager, WifiManager, Settings and TelephonyManager. Many methods are thin aliases.
 * getAppId and getAppCount return getAppKey. getAppRunningStatus and getRunningAppKey return
 * getAppRunningState, which is getProcessState for the app's own package. isAppOnTop, isAppAlive
 * and isAppRunning turn getProcessState into a boolean. getAppKey, getMac and getImei catch
 * exceptions and return a default instead.
 */
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * What the push service asks about the app and the device: the app key from the manifest
 * meta-data, process and service state, and device ids.
 * App running states: 0 not running, 1 in the foreground, 2 running in the background.
 */
public class AppUtil {
    public static final int APP_NOT_RUNNING = 0;
    public static final int APP_FOREGROUND = 1;
    public static final int APP_BACKGROUND = 2;

    /**
     * Reads the integer meta-data entry "appKey" from the app's own manifest. It returns 0 when
     * there is no meta-data or the lookup throws, and, through Bundle.getInt's default, when the
     * key is missing or is not an int.
     */
    public static int getAppKey(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                return appInfo.metaData.getInt("appKey");
            }
        } catch (Exception e) {
            Logger.getInstance().log("AppUtil.getAppKey error: " + e);
        }
        return 0;
    }

    public static int getAppId(Context context) {
        return getAppKey(context);
    }

    /** The app key that the status reports carry. */
    public static int getAppCount(Context context) {
        return getAppKey(context);
    }

    /**
     * Finds this process's name by matching its pid in the running-process list. It falls back to
     * the package name when the list is unavailable or has no entry for this pid.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> list = runningProcesses(context);
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /** 0, 1 or 2 as above, for the process named pkgName. */
    public static int getProcessState(Context context, String pkgName) {
        List<ActivityManager.RunningAppProcessInfo> list = runningProcesses(context);
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo info : list) {
                // The match needs the whole process name to equal pkgName, so a secondary process
                // named like "pkg:remote" does not count for "pkg".
                if (info.processName != null && info.processName.equals(pkgName)) {
                    // Lower importance values mean more important, so anything at or above
                    // foreground counts as 1; any other importance of a matched process, such as
                    // visible or service, counts as 2.
                    return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            ? APP_FOREGROUND : APP_BACKGROUND;
                }
            }
        }
        // Reached when the list is unavailable or no process has that name.
        return APP_NOT_RUNNING;
    }

    public static int getAppRunningState(Context context) {
        return getProcessState(context, context.getPackageName());
    }

    public static int getAppRunningStatus(Context context) {
        return getAppRunningState(context);
    }

    /**
     * Returns the running state of the app's own package (0, 1 or 2), the same value as
     * getAppRunningState.
     */
    public static int getRunningAppKey(Context context) {
        return getAppRunningState(context);
    }

    /**
     * True only for state 1; a process running in the background gives false.
     */
    public static boolean isAppOnTop(Context context, String pkgName) {
        return getProcessState(context, pkgName) == APP_FOREGROUND;
    }

    /**
     * True for state 1 or 2.
     */
    public static boolean isAppAlive(Context context, String pkgName) {
        return getProcessState(context, pkgName) != APP_NOT_RUNNING;
    }

    public static boolean isAppRunning(Context context, String pkgName) {
        return isAppAlive(context, pkgName);
    }

    /** Pid of the running service of this class, 0 when it does not run. */
    public static int getProcessPid(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        // Integer.MAX_VALUE asks for every running service. The first service whose class name
        // matches wins, whatever its package.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                if (info.service != null && info.service.getClassName().equals(serviceClassName)) {
                    return info.pid;
                }
            }
        }
        return 0;
    }

    /** Pid of the service of this class run by the app of pkgName, 0 when it does not run. */
    public static int getServicePid(Context context, String pkgName, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return 0;
        }
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // Unlike getProcessPid, both the package and the class must match, so the same
                // class name used by another app is not picked up.
                if (info.service != null && info.service.getPackageName().equals(pkgName)
                        && info.service.getClassName().equals(serviceClassName)) {
                    return info.pid;
                }
            }
        }
        return 0;
    }

    /**
     * Builds an explicit intent for pkgName and activityName and asks PackageManager to resolve
     * it; a non-null result means the activity exists. Exceptions from PackageManager are not
     * caught here.
     */
    public static boolean hasActivity(Context context, String pkgName, String activityName) {
        if (activityName == null) {
            return false;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkgName, activityName));
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    public static String getMac(Context context) {
        try {
            // Uses the application context to get the Wi-Fi service, and returns "" when there is
            // no WifiManager or no connection info, or when the call throws.
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getConnectionInfo() != null) {
                return wm.getConnectionInfo().getMacAddress();
            }
        } catch (Exception e) {
            Logger.getInstance().log("AppUtil.getMac error: " + e);
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        return getMac(context);
    }

    /** The device id that the app may read: the Android id. */
    public static String getImei(Context context) {
        try {
            // A null from Settings passes through unchanged; "" is returned only when the lookup
            // throws.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /** The SIM state, -1 when unknown. */
    public static int getSimType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? -1 : tm.getSimState();
    }

    /**
     * Shared by getProcessName and getProcessState; it returns null when ActivityManager is
     * unavailable, and both callers treat null like an empty list.
     */
    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? null : am.getRunningAppProcesses();
    }
}
