/*
 * Converts millisecond durations by rounding up to whole seconds or minutes, or formats them as
 * minutes and zero-padded seconds.
 */
package tv.master.training;

import android.annotation.SuppressLint;

/**
 * 动作时间工具类
 *
 */
public class TrainingTimeUtils {

    public static int msToSecondsCeil(int millis) {
        return (int) Math.ceil(millis / 1000.0);
    }

    public static int msToMinutesCeil(long millis) {
        return (int) Math.ceil(millis / 60000.0);
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(long duration) {
        // Seconds are truncated, so 185900 ms gives 185 s and prints as 3'05''.
        long seconds = duration / 1000;
        return String.format("%d'%02d''", seconds / 60, seconds % 60);
    }
}
