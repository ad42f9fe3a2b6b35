/*
 * Defines the player contract that callers use: they set a display or surface and a data source,
 * call prepareAsync, then drive playback with start, pause, stop and seekTo, and finish with reset
 * or release. Events flow back through the nested listener interfaces. Each listener has its own
 * setter and receives the player that raised the event. The coarser MediaCallback is a separate
 * channel. Implementations are created by reflection in MasterMediaPlayerProxy, so callers depend
 * only on this type.
 */
package tv.master.player;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

public interface IMasterMediaPlayer {

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setDataSource(Context context, Uri uri)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    /**
     * TargetApi only tells lint that the header variant relies on API 14; it does not check the
     * device version at runtime.
     */
    @TargetApi(14)
    void setDataSource(Context context, Uri uri, Map<String, String> headers)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(String path)
            throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    void setDataSource(FileDescriptor fd)
            throws IOException, IllegalArgumentException, IllegalStateException;

    String getDataSource();

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void stop() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void setScreenOnWhilePlaying(boolean screenOn);

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();

    boolean isPlaying();

    /**
     * The seek target is in milliseconds and is taken as a long.
     */
    void seekTo(long msec) throws IllegalStateException;

    long getCurrentPosition();

    long getDuration();

    MTMediaInfo getMediaInfo();

    @Deprecated
    void setLogEnabled(boolean enable);

    @Deprecated
    boolean isPlayable();

    void release();

    void reset();

    void setAudioStreamType(int streamtype);

    void setLooping(boolean looping);

    boolean isLooping();

    void setOnPreparedListener(IMasterMediaPlayer.OnPreparedListener listener);

    void setOnCompletionListener(IMasterMediaPlayer.OnCompletionListener listener);

    void setOnBufferingUpdateListener(IMasterMediaPlayer.OnBufferingUpdateListener listener);

    void setOnSeekCompleteListener(IMasterMediaPlayer.OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(IMasterMediaPlayer.OnVideoSizeChangedListener listener);

    void setOnErrorListener(IMasterMediaPlayer.OnErrorListener listener);

    void setOnInfoListener(IMasterMediaPlayer.OnInfoListener listener);

    void setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    @Deprecated
    void setWakeMode(Context context, int mode);

    @Deprecated
    void setKeepInBackground(boolean keepInBackground);

    void setCallback(MediaCallback callback);

    void setMonitorFlag(int flag);

    /**
     * A coarse playback-state callback installed through setCallback, separate from the per-event
     * listeners below.
     */
    interface MediaCallback {
        void onError(int err);

        void onStopped();

        void onLiveEnd();

        void onPlaying();
    }

    interface OnInfoListener {
        boolean onInfo(IMasterMediaPlayer mp, int what, int extra);
    }

    /**
     * The boolean result is passed back to the underlying player; MasterMediaPlayer reports false
     * when no error listener is set.
     */
    interface OnErrorListener {
        boolean onError(IMasterMediaPlayer mp, int what, int extra);
    }

    /**
     * sarNum and sarDen travel with the size so one event carries all four values;
     * MasterMediaPlayer always sends 0 for both.
     */
    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMasterMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMasterMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMasterMediaPlayer mp, int percent);
    }

    interface OnCompletionListener {
        void onCompletion(IMasterMediaPlayer mp);
    }

    interface OnPreparedListener {
        void onPrepared(IMasterMediaPlayer mp);
    }
}
