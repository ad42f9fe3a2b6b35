// Stand-in for the media SDK's GL thread (com.yy.hymedia.glyy.GlManager): a looper thread that
// runs posted GL work in order. The EGL context it would own on a device is the EglCore stand-in.
package com.yy.hymedia.glyy;

import android.os.Handler;
import android.os.HandlerThread;

import com.yy.hymedia.gles.EglCore;

public class GlManager {
    private final HandlerThread mThread;
    private final Handler mHandler;
    private EglCore mEglCore = new EglCore();

    public GlManager() {
        mThread = new HandlerThread("GlManager");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
    }

    public long getThreadId() {
        return mThread.getId();
    }

    public boolean checkSameThread() {
        return Thread.currentThread().getId() == mThread.getId();
    }

    public Handler getHandler() {
        return mHandler;
    }

    public boolean post(Runnable runnable) {
        return mHandler.post(runnable);
    }

    public EglCore getEglCore() {
        return mEglCore;
    }

    /** Makes the shared context current again with no window surface bound. */
    public void resetContext() {
        mEglCore.makeNothingCurrent();
    }

    /** Lets queued work finish, then ends the thread. */
    public void quit() {
        mThread.quitSafely();
    }
}
