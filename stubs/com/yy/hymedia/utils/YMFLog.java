// Stand-in for the media SDK's log (com.yy.hymedia.utils.YMFLog): formats the message and writes
// it to the Android log, tagged with the caller's class.
package com.yy.hymedia.utils;

import android.util.Log;

public class YMFLog {
    private static String tag(Object caller) {
        return caller == null ? "YMFLog" : caller.getClass().getSimpleName();
    }

    private static String format(String fmt, Object... args) {
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    public static void verbose(Object caller, String fmt, Object... args) {
        Log.v(tag(caller), format(fmt, args));
    }

    public static void debug(Object caller, String fmt, Object... args) {
        Log.d(tag(caller), format(fmt, args));
    }

    public static void info(Object caller, String fmt, Object... args) {
        Log.i(tag(caller), format(fmt, args));
    }

    public static void warn(Object caller, String fmt, Object... args) {
        Log.w(tag(caller), format(fmt, args));
    }

    public static void error(Object caller, String fmt, Object... args) {
        Log.e(tag(caller), format(fmt, args));
    }
}
