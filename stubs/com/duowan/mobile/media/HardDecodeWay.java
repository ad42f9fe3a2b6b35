// Stand-in for the video SDK's per-stream decoder staff (com.duowan.mobile.media.HardDecodeWay).
// The decoder is a device and is not rebuilt: it keeps the surface, layout and notifier the view
// hands it, and has no decoded picture to give as a screenshot.
package com.duowan.mobile.media;

import android.graphics.Bitmap;
import android.view.Surface;

import com.duowan.mobile.Constant;
import com.duowan.mobile.mediaproxy.PlayNotify;
import com.duowan.mobile.mediaproxy.YLightweightVideoView;
import com.duowan.mobile.mediaproxy.YSpVideoView;

public class HardDecodeWay {
    private PlayNotify mPlayNotify;
    private YLightweightVideoView mView;
    private Surface mSurface;
    private int mWidth;
    private int mHeight;
    private int mParentWidth;
    private int mParentHeight;
    private int mRotateAngle;
    private YSpVideoView.OrientationType mOrientationType;
    private Constant.ScaleMode mScaleMode;

    public void SetPlayNotify(PlayNotify playNotify) {
        mPlayNotify = playNotify;
    }

    public void OnSurfaceChanged(YLightweightVideoView view, Surface surface, int width, int height, int parentWidth,
                                 int parentHeight, int rotateAngle, YSpVideoView.OrientationType orientationType,
                                 Constant.ScaleMode scaleMode) {
        mView = view;
        mSurface = surface;
        mWidth = width;
        mHeight = height;
        mParentWidth = parentWidth;
        mParentHeight = parentHeight;
        mRotateAngle = rotateAngle;
        mOrientationType = orientationType;
        mScaleMode = scaleMode;
    }

    public void OnSurfaceRedraw() {
    }

    public void OnSurfaceDestroyed(Surface surface) {
        if (surface == mSurface) {
            mSurface = null;
        }
    }

    public Bitmap GetScreenShot() {
        return null;
    }
}
