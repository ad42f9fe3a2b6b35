/*
 * Keeps one process-wide channel name and the Android Application in static fields. init stores
 * the application, then fills channel from the Walle reader or a string resource and logs the
 * result. getMetaData and getStringResource both read through that stored application, so the
 * state init sets is shared by every later call.
 */
package tv.master.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class ChannelUtils {
    public static final String logTag = ChannelUtils.class.getName();
    public static Application application;
    /**
     * Fallback value that stays in place when both the Walle lookup and the resource are null or
     * empty.
     */
    public static String channel = "official";

    /**
     * Must run before the other methods, which read the static application. A non-empty value from
     * WalleChannelReader.getChannel wins; otherwise a non-empty string resource is used; otherwise channel stays
     * "official".
     */
    public static void init(Application application, int nameResId) {
        ChannelUtils.application = application;
        String umengChannel = com.meituan.android.walle.WalleChannelReader.getChannel(application);
        if (null == umengChannel || umengChannel.equals("")) {
            String strName = getStringResource(nameResId);
            if (null != strName && !strName.equals("")) {
                channel = strName;
            }
        } else {
            channel = umengChannel;
        }

        Log.i(logTag, "channel: " + channel);
    }

    /**
     * Returns null when the package lookup fails (after printing the trace), when there is no
     * meta-data bundle, or when the key is absent or maps to a non-string value.
     */
    public static String getMetaData(String key) {
        String str = null;
        try {
            PackageManager pm = application.getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null && appInfo.metaData != null) {
                    Object value = appInfo.metaData.getString(key);
                    if (value != null) {
                        str = value.toString();
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return str;
    }

    public static String getStringResource(int nameResId) {
        return application.getString(nameResId);
    }
}
