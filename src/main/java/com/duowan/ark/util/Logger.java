/*
 * Short aliases over L: e logs at error level, log logs at debug level, and logException logs a
 * throwable's stack trace at error level.
 */
package com.duowan.ark.util;

import android.util.Log;

/**
 * 日志工具，见 {@link L}
 */
public class Logger extends L {

    public static void e(Object message) {
        error(message);
    }

    public static void e(Object tag, String format, Object... args) {
        error(tag, format, args);
    }

    public static void log(Object tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void logException(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }
}
