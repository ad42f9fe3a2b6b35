package com.yy.pushsvc.util;

/** The clock that the timer worker of com.yy.pushsvc.timertask runs its tasks by. */
public class PushTimeCalculator {
    public static long getCurrentTimeMillis() {
        return TimeUtil.currentTimeMillis();
    }
}
