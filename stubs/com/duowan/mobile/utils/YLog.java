// Stand-in for the YY SDKs' log (outside code, not served by any registry): formats each message
// and hands it to the registered ILog, or to android.util.Log when none is registered.
package com.duowan.mobile.utils;

import android.util.Log;

import com.yyproto.report.ILog;

public final class YLog {
    private static volatile ILog logger;

    private YLog() {
    }

    public static void registerLogger(ILog log) {
        logger = log;
    }

    private static String tag(Object tag) {
        if (tag == null) {
            return "YLog";
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    public static void info(Object tag, String format, Object... args) {
        ILog l = logger;
        String msg = format(format, args);
        if (l != null) l.info(tag(tag), msg); else Log.i(tag(tag), msg);
    }

    public static void error(Object tag, String format, Object... args) {
        ILog l = logger;
        String msg = format(format, args);
        if (l != null) l.error(tag(tag), msg); else Log.e(tag(tag), msg);
    }
}
