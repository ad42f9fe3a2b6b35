/*
 * Millisecond tick counts from the monotonic nanosecond clock, as int or long.
 */
package com.yy.hymedia.utils;

public class TimeUtil {
    public static int getTickCount()
    {
        return (int)(System.nanoTime()/1000000);
    }
    
    public static long getTickCountLong()
    {
        return System.nanoTime()/1000000;
    }
}
