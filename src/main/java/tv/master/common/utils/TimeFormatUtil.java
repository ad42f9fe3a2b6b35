/*
 * Turns a count of seconds into a clock string and dp into whole pixels by the system display
 * density.
 */
package tv.master.common.utils;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Formats a count of seconds as a clock ("05:09", "1:02:03") and converts dp to pixels.
 */
public class TimeFormatUtil {

    public static String formatTime(int seconds) {
        return format(seconds);
    }

    /**
     * Negative input counts as zero, and hours show only when non-zero, so 65 gives "01:05", 3661
     * gives "1:01:01" and -5 gives "00:00".
     */
    public static String format(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
