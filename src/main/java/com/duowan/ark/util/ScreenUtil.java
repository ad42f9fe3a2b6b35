/*
 * Converts dp to rounded pixels using DensityUtil.dip2px.
 */
package com.duowan.ark.util;

import android.content.Context;

/**
 * dp 与像素的换算，见 {@link DensityUtil}
 */
public class ScreenUtil {
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
