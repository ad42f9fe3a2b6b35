/*
 * Static helpers that format and parse dates with SimpleDateFormat and turn a number of seconds
 * into a localised elapsed-time string. Each call builds its own formatter, so no formatter state
 * is shared between threads.
 */
package tv.master.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tv.master.R;

/**
 * Class to handle date operations
 *
 */
public class DateUtil {

    public static String getDateTime() {
        String ret = null;
        Calendar now = Calendar.getInstance();
        // Uses the default locale and default time zone, and keeps only the day part.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        ret = format.format(now.getTime());
        return ret;
    }

    /**
     * Utility method to convert a string: yyyyMMddHHmmss value to a Date value
     *
     * @param strDate the string value to convert
     * @return Date a date object
     */
    public static Date convertYYYYMMDDHHMMSSToDate(final String strDate) {

        return convertStringToDate("yyyyMMddHHmmss", strDate);
    }

    /**
     * Convert String to Date by mask.
     */
    public static final Date convertStringToDate(String aMask, String strDate) {

        SimpleDateFormat df = null;
        Date date = null;
        df = new SimpleDateFormat(aMask, Locale.CHINESE);

        try {
            date = df.parse(strDate);
        } catch (ParseException pe) {
            // On a parse failure the stack trace is printed and null is returned.
            pe.printStackTrace();
        }

        return (date);
    }

    public static final String getDate(Date aDate) {
        SimpleDateFormat df = null;
        String returnValue = "";

        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        returnValue = df.format(aDate);

        return (returnValue);
    }


    /**
     * 获取直播间开始时间间隔
     * @param interval  时间间隔（以秒为单位）
     */
    public static String lastLiveinterval(Context ctx,int interval){
        String result = "";
        if(interval > 0) {
            // Integer division truncates at each step: 119 seconds gives 1 minute, and exactly
            // 3600 seconds stays in minutes as 60 because the test is strictly greater.
            int minInterval = interval /60 ;
            if(minInterval > 60){
                int hourInterval = minInterval/60;
                // Thresholds are strict: 90000 seconds is 1500 minutes, then 25 hours, so it
                // reports 1 day, while exactly 24 hours still reports in hours.
                if(hourInterval > 24){
                    int dayInterval = hourInterval/24;
                    if(dayInterval>30){
                        // Receives dayInterval, the same day count the day string gets.
                        result = ctx.getString(R.string.following_live_month, dayInterval +"");
                    }else{
                        result = ctx.getString(R.string.following_live_day, dayInterval+"");
                    }

                } else {
                    result = ctx.getString(R.string.following_live_hour, hourInterval + "");
                }
            } else {
                result = ctx.getString(R.string.following_live_min,  minInterval + "");
            }
        }
        return result;
    }
}
