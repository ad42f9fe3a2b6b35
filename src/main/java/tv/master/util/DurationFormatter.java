package tv.master.util;

/**
 * The number of a lesson in its series as Chinese numerals, e.g. 3 gives 三 and 21 gives 二十一;
 * from 100 on, digits.
 */
public class DurationFormatter {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String format(int index) {
        if (index < 0 || index >= 100) {
            return String.valueOf(index);
        }
        if (index < 10) {
            return DIGITS[index];
        }
        int tens = index / 10;
        int ones = index % 10;
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }

    public static String formatIndex(int index) {
        return format(index);
    }
}
