package com.yy.pushsvc.util;

/** The push log as the timertask package calls it; the lines go to Logger. */
public class PushLog {
    private static final PushLog instance = new PushLog();

    public static PushLog inst() {
        return instance;
    }

    public void log(String msg) {
        Logger.getInstance().log(msg);
    }
}
