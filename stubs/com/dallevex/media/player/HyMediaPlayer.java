// Stand-in for the FLV media SDK's player (com.dallevex.media.player.HyMediaPlayer). Decoding and
// rendering are a device and are not rebuilt: the player keeps its source, display, listeners
// and play state.
package com.dallevex.media.player;

import android.app.Application;
import android.view.SurfaceHolder;

public class HyMediaPlayer {
    public interface OnInfoListener {
        void onInfo(HyMediaPlayer player, int what, int extra);
    }

    public interface OnErrorListener {
        boolean onError(HyMediaPlayer player, int what, int extra);
    }

    public interface OnCompletionListener {
        void onCompletion(HyMediaPlayer player);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(HyMediaPlayer player, int width, int height);
    }

    private static Application sApplication;
    private static String sLogPath;

    private OnInfoListener mOnInfoListener;
    private OnErrorListener mOnErrorListener;
    private OnCompletionListener mOnCompletionListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private SurfaceHolder mDisplay;
    private String mDataSource;
    private volatile boolean mPlaying;

    public static void init(Application application, String logPath) {
        sApplication = application;
        sLogPath = logPath;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    public void setDataSource(String path) {
        mDataSource = path;
    }

    public void start() {
        mPlaying = mDataSource != null;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
