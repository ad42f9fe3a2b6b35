package tv.master.common.utils;

import java.util.Locale;

/**
 * Short forms of large counts: below 10,000 the number itself, from there on in units of 10,000
 * (万) with one decimal, e.g. 12,345 gives "1.2万".
 */
public class StringUtils {

    public static String getNumberFormat(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(Locale.US, "%.1f万", number / 10000f);
    }
}
