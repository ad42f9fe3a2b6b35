// Stand-in for the live-statistics SDK's HeartbeatTimer (outside code, not served by any
// registry): ticks a listener on a Handler, once or every interval ms.
package com.dallevex.statistics.util;

import android.os.Handler;

public class HeartbeatTimer {
    public interface TimerListener {
        void onTick(int tick);
    }

    private final Handler handler;
    private final long delay;
    private final long interval;
    private final boolean repeat;
    private TimerListener listener;
    private int tick;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            TimerListener l = listener;
            if (l != null) {
                l.onTick(++tick);
            }
            if (repeat) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public HeartbeatTimer(Handler handler, long delay, long interval, boolean repeat) {
        this.handler = handler;
        this.delay = delay;
        this.interval = interval;
        this.repeat = repeat;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /** Starts over: any pending tick is dropped, the first comes after delay plus extraDelay ms. */
    public void start(long extraDelay) {
        handler.removeCallbacks(task);
        tick = 0;
        handler.postDelayed(task, delay + extraDelay);
    }

    public void stop() {
        handler.removeCallbacks(task);
    }
}
