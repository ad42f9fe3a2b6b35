package tv.master.utils;

import android.os.SystemClock;

/**
 * Tells a tap that follows the previous accepted tap too closely, so that a burst of taps acts
 * once.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /**
     * @return true when less than 500 ms passed since the last tap that was let through; such a
     * tap does not move the reference time
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
