// Stand-in for the video SDK's log (com.duowan.mobile.utils.YLog): formats the message and writes
// it to the Android log (or to the logger registered with registerLogger), tagged with the caller's class.
package com.duowan.mobile.utils;

import android.util.Log;

import com.yyproto.report.ILog;

public class YLog {
    private static volatile ILog sLogger;

    /** Hands the log to logger instead of the Android log. */
    public static void registerLogger(ILog logger) {
        sLogger = logger;
    }

    private static String tag(Object caller) {
        return caller == null ? "YLog" : caller.getClass().getSimpleName();
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return String.valueOf(fmt);
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    public static void info(Object caller, String fmt, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.info(tag(caller), format(fmt, args));
        } else {
            Log.i(tag(caller), format(fmt, args));
        }
    }

    public static void error(Object caller, String fmt, Object... args) {
        ILog logger = sLogger;
        if (logger != null) {
            logger.error(tag(caller), format(fmt, args));
        } else {
            Log.e(tag(caller), format(fmt, args));
        }
    }
}
