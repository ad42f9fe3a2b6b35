// Stand-in for the media SDK's EGL window surface (com.yy.hymedia.gles.WindowSurface): binds a
// Surface to the context; the renderer is not rebuilt, so a swap only counts frames.
package com.yy.hymedia.gles;

import android.view.Surface;

public class WindowSurface {
    private EglCore mEglCore;
    private Surface mSurface;
    private int mFrames;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        if (surface == null) {
            throw new IllegalArgumentException("surface is null");
        }
        mEglCore = eglCore;
        mSurface = surface;
    }

    public void makeCurrent() {
        if (mSurface == null) {
            throw new IllegalStateException("window surface released");
        }
        mEglCore.makeCurrent(this);
    }

    public boolean swapBuffers() {
        if (mSurface == null || !mEglCore.isCurrent(this)) {
            return false;
        }
        mFrames++;
        return true;
    }

    public void release() {
        if (mEglCore != null && mEglCore.isCurrent(this)) {
            mEglCore.makeNothingCurrent();
        }
        mSurface = null;
    }
}
