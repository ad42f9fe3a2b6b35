package tv.master.util;

import android.content.res.Resources;

/**
 * Countdown and clock texts of the free-watch and live screens; the work is done by DateUtil2.
 */
public class TimeFormatUtil {

    public static String format(String pattern, long millis) {
        return DateUtil2.formatDate(pattern, millis);
    }

    /**
     * Seconds as a clock, e.g. 260 gives 04:20 and 3725 gives 1:02:05.
     */
    public static String format(long seconds) {
        return DateUtil2.formatClock(seconds);
    }

    public static String formatTime(long seconds) {
        return DateUtil2.formatClock(seconds);
    }

    public static String formatDuration(long seconds) {
        return DateUtil2.formatClock(seconds);
    }

    /**
     * dp to whole pixels at the screen's density.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
