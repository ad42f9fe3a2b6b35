// Stand-in for the video SDK's log (com.duowan.mobile.utils.YLog): formats the message and writes
// it to the Android log, tagged with the caller's class.
package com.duowan.mobile.utils;

import android.util.Log;

public class YLog {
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
        Log.i(tag(caller), format(fmt, args));
    }

    public static void error(Object caller, String fmt, Object... args) {
        Log.e(tag(caller), format(fmt, args));
    }
}
