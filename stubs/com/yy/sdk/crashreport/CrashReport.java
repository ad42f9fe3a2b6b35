// Stand-in for the crash-report SDK used by the push service (outside code, not served by any
// registry): it keeps what it is given and reports no crash anywhere.
package com.yy.sdk.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    /** Told about a crash: message, whether it was native, stack. */
    public interface CrashCallback {
        void a(String errMsg, boolean isNativeError, String stackInfo);
    }

    private static Context context;
    private static String appName;
    private static String channel;
    private static String appVersion;
    private static CrashCallback callback;
    private static final Map<String, String> extInfo = new HashMap<>();

    private CrashReport() {
    }

    public static synchronized void init(Context context, String appName, String channel) {
        CrashReport.context = context;
        CrashReport.appName = appName;
        CrashReport.channel = channel;
    }

    public static synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    public static synchronized void setCrashCallback(CrashCallback crashCallback) {
        callback = crashCallback;
    }

    public static synchronized void setExtInfo(Map<String, String> info) {
        extInfo.clear();
        extInfo.putAll(info);
    }
}
