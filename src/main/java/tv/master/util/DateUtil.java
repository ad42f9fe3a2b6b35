package tv.master.util;

/**
 * Date texts of lessons, ratings and discoveries; times are epoch milliseconds. The work is done
 * by DateUtil2.
 */
public class DateUtil {

    public static String format(long millis, String pattern) {
        return DateUtil2.formatDate(pattern, millis);
    }

    public static String formatDate(long millis, String pattern) {
        return DateUtil2.formatDate(pattern, millis);
    }

    public static String formatTime(long millis, String pattern) {
        return DateUtil2.formatDate(pattern, millis);
    }

    /**
     * For example 2026-03-07.
     */
    public static String formatDate(long millis) {
        return DateUtil2.formatDate("yyyy-MM-dd", millis);
    }

    /**
     * For example 2026-03-07 09:05.
     */
    public static String formatTime(long millis) {
        return DateUtil2.formatDate("yyyy-MM-dd HH:mm", millis);
    }

    public static boolean isToday(long millis) {
        return DateUtil2.isSameDay(millis);
    }

    public static boolean isThisYear(long millis) {
        return DateUtil2.isSameYear(millis);
    }

    /**
     * Time since startMillis in its largest unit, e.g. 2小时.
     */
    public static String formatElapsed(long startMillis) {
        return DateUtil2.formatElapsed(System.currentTimeMillis() - startMillis);
    }

    /**
     * Time until startMillis, e.g. 5分钟后.
     */
    public static String formatRemaining(long startMillis) {
        return DateUtil2.formatTimeLater(startMillis - System.currentTimeMillis());
    }

    /**
     * Time since millis in its largest unit, e.g. 3天; empty while no more than withinDays
     * calendar days have passed.
     */
    public static String formatTimeAgo(long millis, int withinDays) {
        long now = System.currentTimeMillis();
        if (DateUtil2.daysBetween(millis, now) <= withinDays) {
            return "";
        }
        return DateUtil2.formatElapsed(now - millis);
    }
}
