/*
 * Leveled logger over android.util.Log. Every public overload funnels into log, which drops the
 * call when logging is disabled or the level is below LOG_LEVEL. It formats the message only when
 * arguments are given, appends a stack trace for a throwable, and copies INFO and higher to
 * LogToES for the on-disk log file. tagOf resolves the tag, and format never throws.
 */
package com.duowan.ark.util;

import android.util.Log;

import java.util.Locale;

/**
 * 日志工具：按级别输出到 android.util.Log
 * <p/>
 * tag 可以是字符串、类或任意对象（取其类名）；带参数时 message 作为格式串。
 */
public class L {
    public static final String DEFAULT_TAG = "ark";

    /**
     * 低于该级别的日志不输出
     */
    public static int LOG_LEVEL = Log.VERBOSE;

    private static boolean sLogEnable = true;

    public static boolean isLogEnable() {
        return sLogEnable;
    }

    public static void setLogEnable(boolean enable) {
        sLogEnable = enable;
    }

    public static void verbose(Object message) {
        log(Log.VERBOSE, DEFAULT_TAG, message, null);
    }

    public static void verbose(Object tag, String format, Object... args) {
        log(Log.VERBOSE, tag, format, null, args);
    }

    public static void debug(Object message) {
        log(Log.DEBUG, DEFAULT_TAG, message, null);
    }

    public static void debug(Object tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, null, args);
    }

    public static void debug(Object tag, Throwable t) {
        log(Log.DEBUG, tag, "", t);
    }

    public static void info(Object message) {
        log(Log.INFO, DEFAULT_TAG, message, null);
    }

    public static void info(Object tag, String format, Object... args) {
        log(Log.INFO, tag, format, null, args);
    }

    public static void info(Object tag, Throwable t) {
        log(Log.INFO, tag, "", t);
    }

    public static void warn(Object message) {
        log(Log.WARN, DEFAULT_TAG, message, null);
    }

    public static void warn(Object tag, String format, Object... args) {
        log(Log.WARN, tag, format, null, args);
    }

    public static void warn(Object tag, Throwable t) {
        log(Log.WARN, tag, "", t);
    }

    public static void error(Object message) {
        // A lone Throwable is logged with its stack trace, not just its toString.
        if (message instanceof Throwable) {
            log(Log.ERROR, DEFAULT_TAG, "", (Throwable) message);
        } else {
            log(Log.ERROR, DEFAULT_TAG, message, null);
        }
    }

    public static void error(Object tag, String format, Object... args) {
        log(Log.ERROR, tag, format, null, args);
    }

    public static void error(Object tag, Throwable t) {
        log(Log.ERROR, tag, "", t);
    }

    public static void error(Object tag, Throwable t, String format, Object... args) {
        log(Log.ERROR, tag, format, t, args);
    }

    protected static void log(int level, Object tag, Object message, Throwable t, Object... args) {
        // LOG_LEVEL uses the android.util.Log levels, VERBOSE 2 through ERROR 6, so setting
        // Log.WARN drops verbose, debug and info. The enable flag is checked first, so disabled
        // logging does no formatting work.
        if (!sLogEnable || level < LOG_LEVEL) {
            return;
        }
        // A null message becomes the text null.
        String msg = format(String.valueOf(message), args);
        if (t != null) {
            msg = msg + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level, tagOf(tag), msg);
        if (level >= Log.INFO) {
            LogToES.append(tagOf(tag) + ": " + msg);
        }
    }

    static String format(String format, Object... args) {
        // Without arguments the message is not treated as a format, so a literal % is printed as
        // is.
        if (args == null || args.length == 0) {
            return format;
        }
        // Example: the format %d with the argument x throws inside String.format, and the raw
        // format string is returned.
        try {
            return String.format(Locale.US, format, args);
        } catch (RuntimeException e) {
            // 格式与参数不符时原样输出，不让日志打断调用者
            return format;
        }
    }

    static String tagOf(Object tag) {
        // Example: passing this from an instance of class Foo yields the tag Foo.
        if (tag == null) {
            return DEFAULT_TAG;
        }
        if (tag instanceof String) {
            return (String) tag;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return tag.getClass().getSimpleName();
    }
}
