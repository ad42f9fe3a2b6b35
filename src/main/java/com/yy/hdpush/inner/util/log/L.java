package com.yy.hdpush.inner.util.log;

import android.util.Log;

import java.util.Locale;

/**
 * The push SDK's logger, to android.util.Log under the tag "hdpush". brief, info and warn write
 * only while the log is on (setLogOn); the ...On variants and error always write.
 */
public class L {
    private static final String TAG = "hdpush";
    private static volatile boolean logOn = false;

    public static void setLogOn(boolean on) {
        logOn = on;
    }

    public static void brief(String fmt, Object... args) {
        if (logOn) {
            Log.d(TAG, format(fmt, args));
        }
    }

    public static void info(Object tag, String fmt, Object... args) {
        if (logOn) {
            Log.i(TAG, name(tag) + format(fmt, args));
        }
    }

    public static void warn(Object tag, String fmt, Object... args) {
        if (logOn) {
            Log.w(TAG, name(tag) + format(fmt, args));
        }
    }

    public static void infoOn(Object tag, String fmt, Object... args) {
        Log.i(TAG, name(tag) + format(fmt, args));
    }

    public static void warnOn(Object tag, String fmt, Object... args) {
        Log.w(TAG, name(tag) + format(fmt, args));
    }

    public static void errorOn(Object tag, String fmt, Object... args) {
        Log.e(TAG, name(tag) + format(fmt, args));
    }

    public static void error(Object tag, String fmt, Object... args) {
        Log.e(TAG, name(tag) + format(fmt, args));
    }

    static String name(Object tag) {
        if (tag == null) {
            return "";
        }
        Class<?> c = tag instanceof Class ? (Class<?>) tag : tag.getClass();
        return c.getSimpleName() + " ";
    }

    /** The message with its arguments; the pattern as given when they do not fit it. */
    public static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        try {
            return String.format(Locale.US, fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }
}
