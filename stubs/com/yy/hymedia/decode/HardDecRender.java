// Stand-in for the media SDK's hardware decoder rendering to a Surface
// (com.yy.hymedia.decode.HardDecRender). The decoder is a device and is not rebuilt: it takes the
// configuration and frames, and reports each frame as decoded by returning its timestamp.
package com.yy.hymedia.decode;

import android.view.Surface;

public class HardDecRender {
    protected Surface mSurface;
    protected int mWidth;
    protected int mHeight;
    private boolean mConfigured;

    public HardDecRender(Surface surface, int width, int height) {
        mSurface = surface;
        mWidth = width;
        mHeight = height;
    }

    /** Returns the frame's pts once configured (0 for config data or before configuration). */
    public long PushFrame(byte[] data, long pts, boolean isConfig) {
        if (isConfig || !mConfigured || mSurface == null) {
            return 0;
        }
        return pts;
    }

    public void ConfigDone() {
        mConfigured = true;
    }

    public void release() {
        mSurface = null;
        mConfigured = false;
    }
}
