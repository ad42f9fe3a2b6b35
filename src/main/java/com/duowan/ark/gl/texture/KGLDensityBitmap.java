/*
 * Wraps an Android Bitmap and reports its width and height in pixels, which
 * BitmapTexture.fromBitmap reads when it uploads the bitmap.
 */
package com.duowan.ark.gl.texture;

import android.graphics.Bitmap;

/**
 * 用作纹理的位图，尺寸为位图的像素数
 */
public class KGLDensityBitmap {
    private final Bitmap bitmap;

    public KGLDensityBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
