/*
 * Formats timestamps with a pattern, and durations as hours, minutes and seconds.
 */
package com.duowan.ark.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {
    public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static String format(long timeMillis, String pattern) {
        // A new SimpleDateFormat is created per call because that class keeps mutable state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * 时长（毫秒）格式化为 HH:mm:ss
     */
    public static String formatDuration(long durationMillis) {
        return formatElapsedTime(durationMillis);
    }

    public static String formatElapsedTime(long elapsedMillis) {
        // Negative durations clamp to zero, and hours do not wrap: 90061000 ms gives 25:01:01.
        long seconds = Math.max(0, elapsedMillis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
