/*
 * Transforms an avatar bitmap into a centered circle using BitmapUtils.getCircle.
 */
package com.duowan.ark.util;

import android.graphics.Bitmap;

/**
 * 头像位图变换：裁成圆形，见 {@link BitmapUtils#getCircle(Bitmap)}
 */
public class ImageUtils {
    public static Bitmap transform(Bitmap source) {
        return BitmapUtils.getCircle(source);
    }
}
