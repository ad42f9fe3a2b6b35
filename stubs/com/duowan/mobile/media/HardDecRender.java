// Stand-in for the video SDK's hardware decoder (com.duowan.mobile.media.HardDecRender). The
// decoder is a device and is not rebuilt: it takes the configuration and frames for its Surface,
// and reports each frame pushed after configuration as decoded by returning its timestamp.
package com.duowan.mobile.media;

import android.view.Surface;

public class HardDecRender {
    private Surface mSurface;
    private int mWidth;
    private int mHeight;
    private boolean mNeedConfig = true;

    public HardDecRender(Surface surface, int width, int height) {
        reset(surface, width, height);
    }

    public void reset(Surface surface, int width, int height) {
        mSurface = surface;
        mWidth = width;
        mHeight = height;
        mNeedConfig = true;
    }

    public boolean IsNeedConfig() {
        return mNeedConfig;
    }

    public void ConfigDone() {
        mNeedConfig = false;
    }

    public long PushFrame(Surface surface, byte[] data, long pts, boolean isSpsPps) {
        if (isSpsPps || mNeedConfig || surface == null || surface != mSurface) {
            return 0;
        }
        return pts;
    }

    public void release() {
        mSurface = null;
        mNeedConfig = true;
    }
}
