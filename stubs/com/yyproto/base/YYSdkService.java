// Stand-in for the YY protocol SDK's service helper (outside code, not served by any registry).
package com.yyproto.base;

import android.app.ActivityManager;
import android.content.Context;

public final class YYSdkService {
    private YYSdkService() {
    }

    /** Whether this process is in the foreground. */
    public static boolean isForeGround(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
