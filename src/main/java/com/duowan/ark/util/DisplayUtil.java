/*
 * Converts dp and sp to rounded pixels by delegating to DensityUtil's dip2px and sp2px.
 */
package com.duowan.ark.util;

import android.content.Context;

/**
 * dp、sp 与像素的换算，见 {@link DensityUtil}
 */
public class DisplayUtil {
    public static int dpToPx(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        return DensityUtil.sp2px(context, sp);
    }
}
