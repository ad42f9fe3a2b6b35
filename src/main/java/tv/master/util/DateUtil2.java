/*
 * Formats and parses dates and timestamps, and turns millisecond or second durations into short
 * Chinese labels in minutes, hours, days, months or years, plus countdown and clock strings. Every
 * method is static and builds its own SimpleDateFormat or Formatter per call, so no formatter
 * state is shared between calls. Several relative-time methods use only the magnitude of a
 * duration, and several return an empty string for zero.
 */
package tv.master.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */

public class DateUtil2 {

    /**
     * Fixed 86,400,000 ms day that daysBetween uses to turn offset-adjusted timestamps into day
     * numbers.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * 根据指定的日期格式转换
     *
     * @param format 格式化规则
     * @return 时间
     */
    public static String formatNow(String format) {
        final Calendar calendar = Calendar.getInstance();
        // Without a Locale argument the pattern uses the device default locale, and like the
        // others here it formats in the default time zone.
        DateFormat mDateFormat = new SimpleDateFormat(format);
        return mDateFormat.format(calendar.getTime());
    }

    /**
     * 当前时间毫秒数
     */
    public static long currentMillis() {
        Calendar time = Calendar.getInstance();
        return time.getTimeInMillis();
    }

    /**
     * 将类似"20151021133820"格式的日期转换为Date
     *
     * @param strDate 时间字符串，类似"20151021133820"
     */
    public static Date parseCompactDate(String strDate) {
        // Fourteen-digit pattern, so "20151021133820" parses to 2015-10-21 13:38:20 in the default
        // time zone; malformed input yields null through parseDate.
        return parseDate("yyyyMMddHHmmss", strDate);
    }

    /**
     * 通过给定的格式转换
     *
     * @param pattern 格式
     * @param strDate 时间字符串
     * @return Date
     */
    public static final Date parseDate(String pattern, String strDate) {
        // Stays null when parsing fails, so callers must check for null; the exception is only
        // printed.
        Date date = null;
        final SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINESE);
        try {
            date = df.parse(strDate);
        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 通过给定的格式，格式化一个时间
     *
     * @param pattern    格式
     * @param dateMillis 时间
     * @return 时间字符串
     */
    public static final String formatDate(String pattern, long dateMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.CHINESE);
        return formatter.format(new Date(dateMillis));
    }

    /**
     * 返回中文日期时间串 如（2010年10月13日 12:34）
     */
    public static final String formatChineseDateTime(long dateMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINESE);
        Date date = new Date(dateMillis);
        return formatter.format(date);
    }

    /**
     * 判断传入的时间戳与当前时间是否在同一天
     *
     * @param timeStamp 时间戳
     * @return 是否在同一天
     */
    public static final boolean isSameDay(long timeStamp) {
        // Zero is treated as no timestamp and never counts as today.
        if (timeStamp == 0) {
            return false;
        }
        Date date = new Date(timeStamp);
        Date now = new Date();
        SimpleDateFormat sdf;
        // Compares calendar dates as strings in the default time zone, so 23:59 and 00:01 of the
        // next day differ though only two minutes apart.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(now).equals(sdf.format(date));
    }

    /**
     * 判断传入时间是否在同一年
     *
     * @param timeStamp 时间戳
     * @return 是否在同一年
     */
    public static final boolean isSameYear(long timeStamp) {
        if (timeStamp == 0) {
            return false;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        // The year is taken in the default time zone for both the given instant and now.
        return cal.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 返回 yyyy-MM-dd HH:mm:ss形式的时间字符串
     */
    public static final String formatDateTime(Date date) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return formatter.format(date);
    }

    /**
     * 返回最大时间单位的持续时间
     */
    public static String formatDurationShort(long durationMillis) {
        if (durationMillis == 0) {
            return "";
        }

        // The sign is dropped, so past and future durations format alike; anything under 60 s is
        // reported in seconds.
        long duration = Math.abs(durationMillis) / 1000;    // 秒
        if (duration < 60) {
            return duration + "秒";
        }
        duration /= 60; // 分钟
        // Each threshold is strict, so exactly 3600 s still reads 60分钟; e.g. 90,000,000 ms gives
        // 1500 minutes, then 25 hours, then 1天.
        if (duration > 60) { // 分钟
            duration /= 60; // 小时
            if (duration > 24) { // 小时
                duration /= 24; // 天
                // Months are counted as 31 days and years as twelve such months, all with
                // truncating division.
                if (duration > 31) { // 天
                    duration /= 31; // 月
                    if (duration > 12) {
                        duration /= 12;
                        return duration + "年";
                    } else {
                        return duration + "月";
                    }
                } else {
                    return duration + "天";
                }
            } else {
                return duration + "小时";
            }
        }
        return duration + "分钟";
    }

    /**
     * 格式化时间
     *
     * @param timeMillis 时间毫秒数
     * @return 相对时间
     */
    public static String formatRelativeTime(long timeMillis) {

        if (timeMillis != 0) {
            // Positive values are treated as past and get 前, negative ones as future and get 后;
            // the magnitude text comes from formatElapsed.
            if (timeMillis > 0) {
                return formatElapsed(timeMillis) + "前";
            } else {
                return formatElapsed(timeMillis) + "后";
            }
        }

        return "";
    }

    /**
     * 获取时间差 例如  x分钟 x小时 x天
     *
     * @param timeMillis 时间毫秒数
     * @return elapse
     */
    public static String formatElapsed(long timeMillis) {
        // seconds
        int second = 1000;
        // Anything up to 60 s, zero included, falls to the final else and reports 1分钟.
        long duration = Math.abs(timeMillis) / second;
        // 1分钟
        if (duration > 60) {
            // 60分钟
            duration /= 60;
            if (duration > 60) {
                // 24小时
                duration /= 60;
                if (duration > 24) {
                    // 天
                    duration /= 24;
                    // Years are checked before months, using 365-day years and 30-day months; e.g.
                    // 100 days gives 3个月.
                    if (duration > 365) {
                        duration = duration / 365;
                        return duration + "年";
                    }
                    // 大于1个月
                    if (duration > 30) {
                        duration = duration / 30;
                        return duration + "个月";
                    }
                    // 显示天数
                    return duration + "天";
                } else {
                    // 24小时
                    return duration + "小时";
                }
            } else {
                // 60分钟
                return duration + "分钟";
            }
        } else {
            // 1分钟
            return "1分钟";
        }
    }

    /**
     * 格式化相对时间 显示多少分钟后或多少小时后(没有毫秒数)；显示多少天后
     */
    public static String formatTimeLater(long timeMillis) {
        if (timeMillis == 0) {
            return "";
        }

        long second = 1000;
        // The sign is ignored, so a past duration also reads as later.
        long duration = Math.abs(timeMillis) / second;  // 秒

        if (duration < 60) {
            return "1分钟后";
        }

        duration /= 60; // 分钟
        // 60分钟
        if (duration > 60) {
            duration /= 60; // 小时
            if (duration > 24) {
                // 大于24小时,显示天数
                duration /= 24; // 天
                return duration + "天后";
            } else {
                return duration + "小时后";
            }
        } else {
            return duration + "分钟后";
        }
    }

    /**
     * 返回单位为月的持续时间
     */
    public static String chineseMonthName(int month) {
        // Values outside 1 to 12 fall back to one month.
        switch (month) {
            case 1:
                return "一个月";
            case 2:
                return "两个月";
            case 3:
                return "三个月";
            case 4:
                return "四个月";
            case 5:
                return "五个月";
            case 6:
                return "六个月";
            case 7:
                return "七个月";
            case 8:
                return "八个月";
            case 9:
                return "九个月";
            case 10:
                return "十个月";
            case 11:
                return "十一个月";
            case 12:
                return "十二个月";
            default:
                return "一个月";
        }
    }

    /**
     * 将秒数格式化为"x分钟前"、"x小时前"、"x天前"，超过30天显示"一个月前"
     */
    public static String formatSecondsAgo(Context context, int seconds) {
        if (seconds <= 0) {
            return "";
        } else if (seconds / 60 <= 60) {
            return String.format("%d分钟前", seconds / 60);
        } else if ((seconds / 60) / 60 <= 24) {
            return String.format("%d小时前", (seconds / 60) / 60);
        } else {
            // Beyond 30 whole days a fixed 一个月前 replaces the count.
            if ((seconds / 60) / 60 / 24 > 30) {
                return "一个月前";
            } else {
                return String.format("%d天前", (seconds / 60) / 60 / 24);
            }

        }
    }

    /**
     * 计算指定的两个时间差是几天，忽略小时毫秒数等其他因素
     *
     * @param olderTime 较早的时间
     * @param newerTime 较晚的时间
     * @return 天数
     */
    public static int daysBetween(long olderTime, long newerTime) {
        int distance;
        TimeZone timeZone = TimeZone.getDefault();
        // 两个时间点都使用较早时间的时区偏移
        int offset1 = timeZone.getOffset(olderTime);

        // Adding the local offset before dividing makes each day number start at local midnight;
        // e.g. at UTC+8, 23:00 and 01:00 the next morning give a distance of 1 though only two
        // hours apart.
        long day1 = (olderTime + offset1) / ONE_DAY_MILLIS; // 第一个时间点的天数
        long day2 = (newerTime + offset1) / ONE_DAY_MILLIS; // 第二个时间点的天数

        distance = (int) (day2 - day1);
        return distance;
    }

    /**
     * 格式化显示剩余时间,比如display为01:25或1:01:25
     */
    public static String formatCountdown(long timeMillis) {
        if (timeMillis <= 0) {
            return "";
        } else {
            long time = timeMillis / 1000;//转换成秒
            long seconds = time % 60;
            long minutes = (time / 60) % 60;
            // Hours are not wrapped at 24, so 90,000,000 ms gives 25:00:00, while 85,000 ms gives
            // 01:25.
            long hours = (time / 3600);

            Formatter formatter = new Formatter();
            if (hours > 0) {
                return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return formatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }
    }

    /**
     * 类似：04:20
     */
    public static String formatClock(long seconds) {
        // Provide hours if we have 1 hour.
        boolean showHours = seconds >= 3600;
        long lastUnitVal = seconds % 60;
        long middleUnitVal = seconds / 60 % 60;
        // The -1 marker makes the check below pick the minutes-and-seconds form under one hour,
        // e.g. 264 s gives 04:24 and 3725 s gives 1:02:05.
        long firstUnitVal = showHours ? seconds / 3600 : -1;

        Formatter formatter = new Formatter();
        if (firstUnitVal > 0) {
            return formatter.format("%d:%02d:%02d", firstUnitVal, middleUnitVal, lastUnitVal).toString();
        } else {
            return formatter.format("%02d:%02d", middleUnitVal, lastUnitVal).toString();
        }
    }
}
