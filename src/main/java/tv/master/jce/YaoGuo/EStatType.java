/*
 * Statistics period codes: week 1, month 2, year 3, and 4 for all time.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EStatType implements Serializable {
    public static final int _STAT_TYPE_ALL = 4;
    public static final int _STAT_TYPE_MONTH = 2;
    public static final int _STAT_TYPE_WEEK = 1;
    public static final int _STAT_TYPE_YEAR = 3;
}
