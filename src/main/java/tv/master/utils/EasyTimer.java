package tv.master.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task again and again on the main thread at a fixed period until stopped.
 */
public class EasyTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    /**
     * Stops any earlier run, then runs task every periodMs milliseconds, the first time one period
     * from now.
     */
    public void resetAndStart(final long periodMs, final Runnable task) {
        stop();
        tick = new Runnable() {
            @Override
            public void run() {
                task.run();
                if (tick == this) {
                    handler.postDelayed(this, periodMs);
                }
            }
        };
        handler.postDelayed(tick, periodMs);
    }

    public void stop() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
