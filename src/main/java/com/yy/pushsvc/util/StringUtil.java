package com.yy.pushsvc.util;

/** String helpers of the timertask package and of PushDBHelper. */
public class StringUtil {
    public static String exception2String(Throwable e) {
        return ExceptionUtil.getStackTrace(e);
    }

    public static boolean isEmpty(String s) {
        return ExceptionUtil.isEmpty(s);
    }
}
