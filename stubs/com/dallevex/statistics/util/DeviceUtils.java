// Stand-in for the live-statistics SDK's DeviceUtils (outside code, not served by any registry).
package com.dallevex.statistics.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.UUID;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Whether this process is in the foreground. */
    public static boolean isActive(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
