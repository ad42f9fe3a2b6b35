// Stand-in for the media SDK's EGL context holder (com.yy.hymedia.gles.EglCore). The renderer is
// not rebuilt: it only tracks which surface is current.
package com.yy.hymedia.gles;

public class EglCore {
    private Object mCurrent;

    void makeCurrent(Object surface) {
        mCurrent = surface;
    }

    public void makeNothingCurrent() {
        mCurrent = null;
    }

    boolean isCurrent(Object surface) {
        return mCurrent == surface;
    }
}
