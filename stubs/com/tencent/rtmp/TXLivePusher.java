// Stand-in for the live-video SDK's pusher (com.tencent.rtmp.TXLivePusher). The camera, encoder and
// stream upload are a device and are not rebuilt: the pusher keeps its config, listeners, preview
// view, URL and state, takes custom frames while pushing, and on the main thread reports connect
// (1001) and push begin (1002) after startPusher.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int EVT_CONNECT_SUCC = 1001;
    private static final int EVT_PUSH_BEGIN = 1002;

    /** Hands each camera texture to the app before it is encoded. */
    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig mConfig = new TXLivePushConfig();
    private ITXLivePushListener mPushListener;
    private VideoCustomProcessListener mProcessListener;
    private TXCloudVideoView mPreviewView;
    private String mUrl;
    private boolean mPushing;
    private boolean mMute;
    private boolean mMirror;
    private float mMicVolume = 1;
    private int mVideoQuality;
    private boolean mAdjustBitrate;
    private boolean mAdjustResolution;
    private int mBeautyStyle;
    private int mBeautyLevel;
    private int mWhiteningLevel;
    private int mRuddyLevel;
    private Bitmap mFilter;
    private int mCustomFrames;

    public TXLivePusher(Context context) {
        mContext = context;
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public TXLivePushConfig getConfig() {
        return mConfig;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mPushListener = listener;
    }

    public void setVideoProcessListener(VideoCustomProcessListener listener) {
        mProcessListener = listener;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        mVideoQuality = quality;
        mAdjustBitrate = adjustBitrate;
        mAdjustResolution = adjustResolution;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        mBeautyStyle = style;
        mBeautyLevel = beautyLevel;
        mWhiteningLevel = whiteningLevel;
        mRuddyLevel = ruddyLevel;
        return true;
    }

    public void setFilter(Bitmap filter) {
        mFilter = filter;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean setMirror(boolean mirror) {
        mMirror = mirror;
        return true;
    }

    public boolean setMicVolume(float volume) {
        mMicVolume = volume;
        return true;
    }

    /**
     * The stub only keeps the view. It opens no camera and never calls onTextureCustomProcess or
     * onDetectFacePoints, whereas the SDK starts the camera and draws the preview into the view.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        mPreviewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (mPreviewView != null && mProcessListener != null) {
            mProcessListener.onTextureDestoryed();
        }
        mPreviewView = null;
    }

    public void switchCamera() {
        mConfig.setFrontCamera(!mConfig.mFrontCamera);
    }

    /** 0 when pushing starts, -1 for an empty URL. */
    public int startPusher(String url) {
        // The stub connects to nothing and sends no stream. It posts the connect and push-begin
        // events at once, whereas the SDK reports them after it reaches the server.
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mUrl = url;
        mPushing = true;
        post(EVT_CONNECT_SUCC);
        post(EVT_PUSH_BEGIN);
        return 0;
    }

    public void stopPusher() {
        mHandler.removeCallbacksAndMessages(null);
        mPushing = false;
    }

    public boolean isPushing() {
        return mPushing;
    }

    /** 0 when the frame is taken, -1 when not pushing or the frame is empty. */
    public int sendCustomVideoData(byte[] data, int format, int width, int height) {
        if (!mPushing || data == null || data.length == 0 || width <= 0 || height <= 0) {
            return -1;
        }
        // Frames are only counted here. The SDK would encode and send them.
        mCustomFrames++;
        return 0;
    }

    private void post(final int event) {
        final Bundle param = new Bundle();
        param.putString("EVT_PUSH_URL", mUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mPushListener != null) {
                    mPushListener.onPushEvent(event, param);
                }
            }
        });
    }
}
