// Stand-in for the FLV media SDK's shared timer (com.dallevex.media.FlvTimer): one daemon timer
// thread for the SDK's delayed tasks.
package com.dallevex.media;

import java.util.Timer;
import java.util.TimerTask;

public class FlvTimer {
    private static final FlvTimer sInstance = new FlvTimer();
    private final Timer mTimer = new Timer("FlvTimer", true);

    public static FlvTimer instance() {
        return sInstance;
    }

    public void schedule(TimerTask task, long delayMs) {
        mTimer.schedule(task, delayMs);
    }
}
