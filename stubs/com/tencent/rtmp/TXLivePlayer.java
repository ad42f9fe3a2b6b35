// Stand-in for the live-video SDK's live player (com.tencent.rtmp.TXLivePlayer). The player is a
// device and a renderer and is not rebuilt: it keeps the URL, view, listener and play state it is
// given, and on the main thread reports play begin after startPlay, and progress after a seek.
// While it plays, its view shows a dark placeholder.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig mConfig = new TXLivePlayConfig();
    private TXCloudVideoView mView;
    private ITXLivePlayListener mListener;
    private String mUrl;
    private int mPlayType;
    private int mRenderMode;
    private int mRenderRotation;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;
    private int mPosition;

    public TXLivePlayer(Context context) {
        mContext = context;
    }

    public void setConfig(TXLivePlayConfig config) {
        mConfig = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        mListener = listener;
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        mHardwareDecode = enable;
        return true;
    }

    /** 0 when playing starts, -1 for an empty URL. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        mUrl = url;
        mPlayType = playType;
        mPlaying = true;
        mPaused = false;
        mPosition = 0;
        if (mView != null) {
            mView.showVideo(true);
        }
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        if (mView != null) {
            mView.showVideo(false);
        }
        mPlaying = false;
        mPaused = false;
        return 0;
    }

    public boolean isPlaying() {
        return mPlaying && !mPaused;
    }

    public void pause() {
        mPaused = true;
    }

    public void resume() {
        if (mPlaying && mPaused) {
            mPaused = false;
            post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    public int seek(int position) {
        if (!mPlaying) {
            return -1;
        }
        mPosition = position;
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        return 0;
    }

    private void post(final int event) {
        final Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS", mPosition);
        param.putString("EVT_PLAY_URL", mUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(event, param);
                }
            }
        });
    }
}
