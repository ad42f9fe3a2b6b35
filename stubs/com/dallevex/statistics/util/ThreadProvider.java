// Stand-in for the live-statistics SDK's ThreadProvider (outside code, not served by any
// registry): one background thread with a Handler for the SDK's timed work.
package com.dallevex.statistics.util;

import android.os.Handler;
import android.os.HandlerThread;

public final class ThreadProvider {
    private static Handler handler;

    private ThreadProvider() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("live-statistics");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
