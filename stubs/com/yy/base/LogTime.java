// Stand-in for com.yy.base.LogTime of the push SDK's base library (outside code, not served by
// any registry): a log line's time stamp, compared field by field.
package com.yy.base;

public class LogTime implements Comparable<LogTime> {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;

    @Override
    public int compareTo(LogTime o) {
        int[] a = {year, month, day, hour, minute, second};
        int[] b = {o.year, o.month, o.day, o.hour, o.minute, o.second};
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
