package com.yy.pushsvc.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local and server time. The server time is the local clock plus the offset that the last pong
 * from the push server gave (setServerTime); all times are in milliseconds unless the name says
 * seconds.
 */
public class TimeUtil {
    private static final TimeUtil instance = new TimeUtil();

    private volatile long serverOffset = 0;

    public static TimeUtil getInstance() {
        return instance;
    }

    public void setServerTime(long serverTimeMillis) {
        serverOffset = serverTimeMillis - System.currentTimeMillis();
    }

    public static long getServerTime() {
        return System.currentTimeMillis() + instance.serverOffset;
    }

    public static long getServerTimeMillis() {
        return getServerTime();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSec() {
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeSeconds() {
        return currentTimeSec();
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }

    public static String formatServerTime(long millis) {
        return formatTime(millis);
    }
}
