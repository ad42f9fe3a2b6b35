/*
 * Reads connectivity through NetworkUtil and writes it into shared options. refreshNetworkState
 * stores an availability flag in both Defaults and NetworkConstants, and refreshNetworkType stores
 * a type string. getNetworkType checks the connection first and then Wi-Fi, so a disconnected
 * device reports "none"; any other connection returns getMobileType's string.
 */
package com.duowan.ark.module;

import android.content.Context;

import com.duowan.ark.NetworkConstants;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.def.Defaults;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.NetworkUtil;

/**
 * 网络状态模块
 */
public class NetworkModule extends ModuleNode {

    /**
     * Refreshes state before type; both read BaseApp.app, so it must be set first.
     */
    public static void refreshAll() {
        refreshNetworkState();
        refreshNetworkType();
    }

    public static void refreshNetworkState() {
        boolean networkAvailable = NetworkUtil.isConnected(BaseApp.app);
        Logger.debug("NetworkModule", "networkAvailable: %b", networkAvailable);
        Defaults.defaultEnabled.set(networkAvailable);
        NetworkConstants.networkAvailableOption.set(networkAvailable);
    }

    public static void refreshNetworkType() {
        String networkType = getNetworkType(BaseApp.app);
        Logger.debug("NetworkModule", "networkType: %s", networkType);
        NetworkConstants.networkTypeOption.set(networkType);
    }


    public static String getNetworkType(Context context) {
        if (!NetworkUtil.isConnected(context)) return "none";
        if (NetworkUtil.isWifi(context)) return "wifi";
        return NetworkUtil.getMobileType(context);
    }
}
