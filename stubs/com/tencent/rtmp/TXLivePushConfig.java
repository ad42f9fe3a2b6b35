// Stand-in for the live-video SDK's push settings (com.tencent.rtmp.TXLivePushConfig).
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Only stores the push settings it is given; nothing in this stub applies them to a camera,
 * filter, watermark or stream, as the SDK does.
 */
public class TXLivePushConfig {
    int mPauseFlag;
    boolean mFrontCamera = true;
    int mAudioChannels = 1;
    Bitmap mWatermark;
    float mWatermarkX;
    float mWatermarkY;
    float mWatermarkWidth;
    int mBeautyLevel;
    int mWhiteningLevel;
    int mRuddyLevel;
    int mHomeOrientation;
    int mCustomModeType;
    int mVideoResolution;
    int mMinVideoBitrate;
    int mMaxVideoBitrate;
    int mVideoBitrate;

    public void setPauseFlag(int flag) {
        mPauseFlag = flag;
    }

    public void setFrontCamera(boolean front) {
        mFrontCamera = front;
    }

    public void setAudioChannels(int channels) {
        mAudioChannels = channels;
    }

    public void setWatermark(Bitmap watermark, float x, float y, float width) {
        mWatermark = watermark;
        mWatermarkX = x;
        mWatermarkY = y;
        mWatermarkWidth = width;
    }

    public void setBeautyFilter(int beautyLevel, int whiteningLevel, int ruddyLevel) {
        mBeautyLevel = beautyLevel;
        mWhiteningLevel = whiteningLevel;
        mRuddyLevel = ruddyLevel;
    }

    public void setHomeOrientation(int orientation) {
        mHomeOrientation = orientation;
    }

    public void setCustomModeType(int type) {
        mCustomModeType = type;
    }

    public void setVideoResolution(int resolution) {
        mVideoResolution = resolution;
    }

    public void setMinVideoBitrate(int kbps) {
        mMinVideoBitrate = kbps;
    }

    public void setMaxVideoBitrate(int kbps) {
        mMaxVideoBitrate = kbps;
    }

    public void setVideoBitrate(int kbps) {
        mVideoBitrate = kbps;
    }
}
