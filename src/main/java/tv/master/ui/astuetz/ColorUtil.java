/*
 * Interpolates linearly between two ARGB colors, channel by channel, for a fraction in [0, 1]. The
 * int overload formats both colors as #AARRGGBB strings, passes them to the string overload, and
 * parses the result back with Color.parseColor. getHexString pads each channel to two hex digits,
 * so the rebuilt string keeps the same nine-character form.
 */
package tv.master.ui.astuetz;

import android.graphics.Color;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.L;

public class ColorUtil {

    private static final String TAG = "ColorUtil";

    /**
     * 获取根据startColor到endColor的某处渐变颜色
     * @param startColor
     * @param endColor
     * @param fraction 介于[0, 1]
     */
    public static int  calculateColor(int startColor, int endColor, float fraction) {
        // Out-of-range fractions short-circuit to an end color. A NaN fraction fails both
        // comparisons and is interpolated, and each (int) cast of NaN gives 0.
        if (fraction < 0) {
            L.debug(TAG, "[calculateColor] factor=%f, return startColor", fraction);
            return startColor;
        }

        if (fraction > 1) {
            L.debug(TAG, "[calculateColor] factor=%f, return endColor", fraction);
            return endColor;
        }

        // 补齐为#AARRGGBB格式
        String strStartColor = String.format("#%08x", startColor);
        // %08x prints the int's two's-complement bits, so a negative color such as 0xFF000000
        // becomes "#ff000000", always eight digits. The string overload's fixed substring offsets
        // rely on this width.
        String strEndColor = String.format("#%08x", endColor);
        String colorString = strEndColor;

        // Starts as endColor so that a failure below still leaves a color to return.
        int color = endColor;
        try {
            colorString = calculateColor(strStartColor, strEndColor, fraction);
            color = Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            // NumberFormatException from Integer.parseInt is a subclass of
            // IllegalArgumentException, so it is caught here too. If crashIfDebug returns, the
            // method returns endColor.
            ArkUtils.crashIfDebug(e, "[calculateColor] startColor=%d, strStartColor=%s, endColor=%d, strEndColor=%s, colorString=%s, factor=%f", startColor, strStartColor, endColor, strEndColor, colorString, fraction);
        }
        return color;
    }

    /**
     * 获取根据startColor到endColor的某处渐变颜色
     *
     * @param startColorStr
     * @param endColorStr
     * @param fraction      介于[0, 1]
     * @return #FFE9E9E9
     */
    public static String calculateColor(String startColorStr, String endColorStr, float fraction) {
        if (fraction < 0) {
            return startColorStr;
        }

        if (fraction > 1) {
            return endColorStr;
        }

        // Requires the nine-character #AARRGGBB form. With "#RRGGBB" the channels shift and
        // substring(7) is empty, so parseInt throws NumberFormatException.
        int startAlpha = Integer.parseInt(startColorStr.substring(1, 3), 16);
        int startRed = Integer.parseInt(startColorStr.substring(3, 5), 16);
        int startGreen = Integer.parseInt(startColorStr.substring(5, 7), 16);
        int startBlue = Integer.parseInt(startColorStr.substring(7), 16);

        int endAlpha = Integer.parseInt(endColorStr.substring(1, 3), 16);
        int endRed = Integer.parseInt(endColorStr.substring(3, 5), 16);
        int endGreen = Integer.parseInt(endColorStr.substring(5, 7), 16);
        int endBlue = Integer.parseInt(endColorStr.substring(7), 16);

        // The cast truncates: alpha from 0x00 to 0xFF at 0.5 gives 127.5, then 127, written "7f".
        // Each result lies between its two channel values, so it stays within 0 to 255.
        int currentAlpha = (int) ((endAlpha - startAlpha) * fraction + startAlpha);
        int currentRed = (int) ((endRed - startRed) * fraction + startRed);
        int currentGreen = (int) ((endGreen - startGreen) * fraction + startGreen);
        int currentBlue = (int) ((endBlue - startBlue) * fraction + startBlue);

        return "#" + getHexString(currentAlpha) + getHexString(currentRed)
                + getHexString(currentGreen) + getHexString(currentBlue);

    }

    public static String getHexString(int value) {
        String hexString = Integer.toHexString(value);
        // Left-pads a single digit, so 10 becomes "a" and then "0a". The channel values passed in
        // never need more than two digits.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}
