// Stand-in for the ijk media player (com.tencent.ijk.media.player.IjkMediaPlayer). Decoding and
// rendering are a device and are not rebuilt: the player checks that its source can be opened,
// reports prepared (or an error) on the main thread after prepareAsync, and keeps the surface,
// volume, looping and play state it is given. It has no decoded picture, so its video size is 0.
package com.tencent.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.tencent.ijk.media.player.misc.IMediaDataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    /** Error code reported when the source cannot be opened. */
    private static final int MEDIA_ERROR_IO = -1004;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private String mPath;
    private FileDescriptor mFd;
    private IMediaDataSource mDataSource;
    private Surface mSurface;
    private float mLeftVolume = 1;
    private float mRightVolume = 1;
    private boolean mLooping;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mReleased;

    public void setDataSource(String path) throws IOException {
        mPath = path;
    }

    public void setDataSource(FileDescriptor fd) throws IOException {
        mFd = fd;
    }

    public void setDataSource(IMediaDataSource dataSource) {
        mDataSource = dataSource;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void prepareAsync() {
        if (mReleased) {
            throw new IllegalStateException("released");
        }
        final boolean ok = canOpenSource();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (ok) {
                    mPrepared = true;
                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                    }
                } else if (mOnErrorListener != null) {
                    mOnErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_IO, 0);
                }
            }
        });
    }

    private boolean canOpenSource() {
        if (mDataSource != null) {
            try {
                return mDataSource.getSize() >= 0;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        if (mFd != null) {
            return mFd.valid();
        }
        if (mPath == null) {
            return false;
        }
        if (mPath.contains("://") && !mPath.startsWith("file://")) {
            return true;
        }
        return new File(mPath.startsWith("file://") ? mPath.substring(7) : mPath).exists();
    }

    public void start() {
        if (mPrepared && !mReleased) {
            mPlaying = true;
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
    }

    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mReleased = true;
        mPrepared = false;
        mPlaying = false;
        mSurface = null;
        if (mDataSource != null) {
            try {
                mDataSource.close();
            } catch (IOException ignored) {
                // the source is dropped either way
            }
            mDataSource = null;
        }
    }
}
