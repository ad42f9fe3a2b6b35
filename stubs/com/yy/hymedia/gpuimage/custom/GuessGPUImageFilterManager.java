// Stand-in for the media SDK's picture overlay pass (com.yy.hymedia.gpuimage.custom.GuessGPUImageFilterManager):
// keeps the overlay bitmap and output size; the GL renderer is not rebuilt, so drawing hands the
// input texture on.
package com.yy.hymedia.gpuimage.custom;

import android.graphics.Bitmap;

public class GuessGPUImageFilterManager {
    private Bitmap mBitmap;
    private boolean mFrontCamera;
    private int mWidth;
    private int mHeight;

    public void Init(boolean frontCamera) {
        mFrontCamera = frontCamera;
    }

    public void onOutputSizeChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public int onDraw(int textureId) {
        return textureId;
    }

    public void Destroy() {
        mBitmap = null;
    }
}
