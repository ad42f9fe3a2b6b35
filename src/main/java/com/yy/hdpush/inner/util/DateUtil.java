/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern, building a new US-locale formatter
 * on each call.
 */
package com.yy.hdpush.inner.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
    }
}
