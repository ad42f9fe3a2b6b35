/*
 * Checks for a connected active network by delegating to NetworkUtil.
 */
package com.duowan.ark.util;

import android.content.Context;

/**
 * 网络状态，见 {@link NetworkUtil}
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
