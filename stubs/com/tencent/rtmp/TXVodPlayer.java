// Stand-in for the live-video SDK's on-demand player (com.tencent.rtmp.TXVodPlayer). Decoding and
// rendering are a device and are not rebuilt: it plays its URL through the SDK's ijk player, which
// reads the media's length, and on the main thread reports play begin after startPlay, resume and
// a seek, progress and length (in seconds) once a second as the clock goes, and the end; a source
// that cannot be opened (a local file that is not there) gets the play error instead. While it
// plays, its view shows a dark placeholder.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.ijk.media.player.IMediaPlayer;
import com.tencent.ijk.media.player.IjkMediaPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
            mHandler.postDelayed(this, 1000);
        }
    };
    private TXVodPlayConfig mConfig = new TXVodPlayConfig();
    private TXCloudVideoView mView;
    private ITXVodPlayListener mListener;
    private IjkMediaPlayer mPlayer;
    private String mUrl;
    private int mRenderMode;
    private int mRenderRotation;
    private boolean mHardwareDecode;
    private boolean mPlaying;
    private boolean mPaused;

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
        stopPlay(true);
        mUrl = url;
        mPlayer = new IjkMediaPlayer();
        try {
            mPlayer.setDataSource(url);
        } catch (java.io.IOException e) {
            // the player reports a source it cannot open when it prepares
        }
        mPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mPlaying = true;
                resume();
            }
        });
        mPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                pause();
                send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
                send(TXLiveConstants.PLAY_EVT_PLAY_END);
            }
        });
        mPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                stopPlay(true);
                send(TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
                return true;
            }
        });
        mPaused = true;
        mPlayer.prepareAsync();
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        mHandler.removeCallbacksAndMessages(null);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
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
        if (mPlaying) {
            mPaused = true;
            mPlayer.pause();
            mHandler.removeCallbacks(mProgress);
        }
    }

    /** Also plays again from the start after the end. */
    public void resume() {
        if (mPlaying && mPaused) {
            mPaused = false;
            mPlayer.start();
            if (mView != null) {
                mView.showVideo(true);
            }
            post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            mHandler.post(mProgress);
        }
    }

    /** position in seconds. */
    public void seek(int position) {
        if (!mPlaying) {
            return;
        }
        mPlayer.seekTo(position * 1000L);
        post(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    private void post(final int event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                send(event);
            }
        });
    }

    private void send(int event) {
        Bundle param = new Bundle();
        if (mPlayer != null) {
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (mPlayer.getCurrentPosition() / 1000));
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (mPlayer.getDuration() / 1000));
        }
        param.putString("EVT_PLAY_URL", mUrl);
        if (mListener != null) {
            mListener.onPlayEvent(this, event, param);
        }
    }
}
