/*
 * Sets up Bugly crash reporting and in-app upgrade checks for the application, and ties crash
 * reports to the user and the app version. init fills a CrashReport.UserStrategy with the package,
 * version, channel and device id, and adds a crash callback that attaches extra fields and saves
 * the crash text through CrashLog. It then starts either the full Bugly SDK with upgrade settings
 * or crash reporting alone. The version helpers are also used for the user id, which is why they
 * are public.
 */
package tv.master.debug;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tv.master.debug.crashlog.CrashLog;

public class BuglyHelper {
    /**
     * Passed to Bugly.init as the app id; it is package-visible and not final, so a value set here
     * must be in place before init runs.
     */
    static String buglyAppId = "";

    public static void init(final Application application, final long uid, String channel, final boolean isDebug,
                            List<Class<? extends Activity>> list) {
        CrashReport.setIsDevelopmentDevice(application, false);
        String packageName = application.getPackageName();
        String processName = readProcessName(android.os.Process.myPid());

        // 初始化 bugly
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        {
            // Reports are uploaded only from the main process, whose name equals the package name;
            // if the process name could not be read, uploading stays on.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setAppPackageName(application.getPackageName());
            strategy.setAppVersion(getAppVersionName(application));
            strategy.setAppChannel(channel);
            TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = null;
            try {
                // Reading the device id can throw SecurityException when the permission is
                // missing; in that case null is passed on as the device id.
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            strategy.setDeviceID(deviceId);
            // Bugly calls this when a crash is handled; the returned map is attached to the report
            // as key-value pairs.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public Map<String, String> onCrashHandleStart(int crashType, final String errorType, final String errorMessage, final String errorStack) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
                    map.put("app_version_code", getAppVersionCode(application) + "");
                    map.put("app_isdebug", isDebug + "");
                    map.put("uid", uid + "");
                    // The crash text is written to a file on a separate thread, so this callback
                    // returns its map without waiting on file I/O.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CrashLog.saveCrashLog(errorMessage + "" + errorStack);
                        }
                    });
                    thread.start();
                    return map;
                }

                @Override
                public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                    try {
                        // Fixed bytes that Bugly attaches to each report as extra data; the catch
                        // returns null so no extra data is sent if encoding fails.
                        return "Extra data.".getBytes("UTF-8");
                    } catch (Exception e) {
                        return null;
                    }
                }
            });
        }

        // Tags reports with the user and the current version code, for example uid 42 at version
        // code 105 gives "42_105".
        setUserId(uid, application);

        CrashReport.setIsDevelopmentDevice(application, false);
        if (processName.startsWith("")) {
            // Upgrade settings are applied before Bugly.init so they take effect when the SDK
            // starts: checks run automatically every 60 * 1000 ms (60 seconds), starting 5 * 1000
            // ms (5 seconds) after init.
            Beta.autoCheckUpgrade = true;
            Beta.upgradeCheckPeriod = 60 * 1000;
            Beta.initDelay = 5 * 1000;
            try {
                // Clearing first leaves only the activities passed in as places where the upgrade
                // dialog may show, with no entries left from an earlier call.
                Beta.canShowUpgradeActs.clear();
                Beta.canShowUpgradeActs.addAll(list);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Bugly.init(application, BuglyHelper.buglyAppId, isDebug, strategy);
        } else {
            // This branch starts crash reporting alone, without the upgrade module.
            CrashReport.initCrashReport(application, "", isDebug, strategy);
        }

    }

    public static void setUserId(long uid, Context context) {
        CrashReport.setUserId(uid + "_" + getAppVersionCode(context));
    }

    /**
     * Returns 0 when the package info cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "0" when the package is not found; a versionName missing from the package info comes
     * back as null.
     */
    public static String getAppVersionName(Application application) {
        PackageManager pm = application.getPackageManager();
        String version = "0";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
            version = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();

        }
        return version;
    }

    /**
     * /proc/<pid>/cmdline holds the process name padded with NUL bytes; trim removes them, since
     * it strips every character up to the space character. Any read error gives null.
     */
    private static String readProcessName(int pId) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(("/proc/" + pId) + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
