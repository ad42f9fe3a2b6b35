/*
 * Reports network state from ConnectivityManager's active network: whether it is connected,
 * whether it is Wi-Fi, and a label for the mobile generation. Every query starts from activeInfo,
 * which yields null when the service or an active network is missing. Each alias method forwards
 * to one of three checks.
 */
package com.duowan.ark.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态，取自 ConnectivityManager
 */
public class NetworkUtil {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isWifiActive(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifi(Context context) {
        return isWifiActive(context);
    }

    public static boolean isWifiConnected(Context context) {
        return isWifiActive(context);
    }

    /**
     * 当前为 2G 或 3G 移动网络
     */
    public static boolean is2GOr3GActive(Context context) {
        String type = getMobileType(context);
        return "2G".equals(type) || "3G".equals(type);
    }

    /**
     * 移动网络代次：2G、3G、4G，非移动网络返回 "unknown"
     */
    public static String getMobileType(Context context) {
        NetworkInfo info = activeInfo(context);
        // Connection state is not checked here, so a disconnected mobile network still gets a
        // generation label.
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "unknown";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";
            // Every subtype not listed, including unknown ones, is reported as 3G, so
            // is2GOr3GActive is true for those too.
            default:
                return "3G";
        }
    }

    /**
     * 网络类型：wifi、2G/3G/4G 或 none
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        // The connected check comes first, so a network that is not connected reports none even if
        // it is Wi-Fi.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Other connected types, such as Ethernet, come back as unknown from getMobileType.
        return getMobileType(context);
    }
}
