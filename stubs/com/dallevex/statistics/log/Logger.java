// Stand-in for the live-statistics SDK's own log (outside code, not served by any registry):
// writes to android.util.Log.
package com.dallevex.statistics.log;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
