/*
 * Sets up Bugly crash reporting for the app. init builds a CrashReport.UserStrategy from the
 * package name, version name, channel and device ID, and sets the user ID through updateUserid. It
 * calls CrashReport.initCrashReport last, so the strategy is complete before reporting starts.
 * Uploads are turned on only in the process whose /proc name equals the package name, or when that
 * name cannot be read. The version helpers fall back to 0 or "0" when the package lookup fails.
 */
package tv.master.debug;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class DebugApplication  {
    static String bugly_id = "YOUR_BUGLY_APP_ID";
    /**
     * @param application The Application Context
     */
    public static  void init(Application application,long userid,String channel,boolean debug) {
        String packageName = application.getPackageName();
        String processName = DebugApplication.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // Secondary processes are named like package:suffix, so they do not upload. A null name
        // from an unreadable /proc entry still uploads.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        strategy.setAppPackageName(application.getPackageName());
        strategy.setAppVersion(getVersionName(application));
        strategy.setAppChannel(channel);
        TelephonyManager telemamanger = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        String imei_t = null;
        try {
            // Reading the device ID needs the phone-state permission. Without it, the
            // SecurityException is caught and a null device ID is passed to the strategy.
            imei_t = telemamanger.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        strategy.setDeviceID(imei_t);
        updateUserid(userid,application);
        CrashReport.initCrashReport(application, bugly_id, debug, strategy);
    }

    public static  void updateUserid(long userid,Context context){
        // The user ID is the user ID joined to the version code, so user 42 on version 7 becomes
        // "42_7". It becomes "42_0" if the version lookup failed.
        CrashReport.setUserId(userid+"_"+getVersionCode(context));
    }


    public static int getVersionCode(Context application){
        int i = 0;
        try {
            PackageManager pm = application.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(application.getPackageName(),0);
            i = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }

    public static  String getVersionName(Application application) {
        PackageManager packageManager = application.getPackageManager();
        String versionName = "0";
        try {
            versionName = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the process name padded with NUL characters, which trim
            // removes. Any failure returns null, and finally closes the reader on every path.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

}
