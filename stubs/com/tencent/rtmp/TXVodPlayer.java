// Stand-in for the live-video SDK's on-demand player (com.tencent.rtmp.TXVodPlayer). The player is
// a device and a renderer and is not rebuilt: it keeps the URL, view, listener, play state and
// position it is given, and on the main thread reports play begin after startPlay and resume,
// and progress after a seek; a local file that is not there gets the play error instead.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXVodPlayer {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig mConfig = new TXVodPlayConfig();
    private TXCloudVideoView mView;
    private ITXVodPlayListener mListener;
    private String mUrl;
    private int mRenderMode;
    private int mRenderRotation;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;
    private int mPosition;

    public TXVodPlayer(Context context) {
        mContext = context;
    }

    public void setConfig(TXVodPlayConfig config) {
        mConfig = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        mView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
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
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        mHandler.removeCallbacksAndMessages(null);
        mUrl = url;
        mPaused = false;
        mPosition = 0;
        String path = url.startsWith("file://") ? url.substring(7) : url;
        mPlaying = path.contains("://") || new File(path).isFile();
        post(mPlaying ? TXLiveConstants.PLAY_EVT_PLAY_BEGIN : TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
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

    public void seek(int position) {
        if (!mPlaying) {
            return;
        }
        mPosition = position;
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
    }

    private void post(final int event) {
        final Bundle param = new Bundle();
        param.putInt("EVT_PLAY_PROGRESS", mPosition);
        param.putString("EVT_PLAY_URL", mUrl);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }
}
