/*
 * Adapts HyMediaPlayer to IMasterMediaPlayer. The constructor creates the wrapped player and
 * bridges its info, error, completion and video-size events to the inherited listeners, passing
 * this adapter as the source. Only setDisplay, setDataSource(String), start, stop, pause, reset
 * and isPlaying reach the wrapped player; most other members return defaults. Playback commands
 * run under one static lock shared by every instance. A wake lock is held from prepareAsync or
 * start until stop or release, provided setWakeMode supplied a context first.
 */
package tv.master.player.hyPlayer;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.duowan.ark.util.L;
import com.dallevex.media.player.HyMediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Map;

import tv.master.player.AbstractMediaPlayer;
import tv.master.player.IMasterMediaPlayer;
import tv.master.player.MTMediaInfo;

public class MasterMediaPlayer extends AbstractMediaPlayer {
    private static final String TAG = "HuyaMasterMediaPlayer";

    HyMediaPlayer mHyPlayer = null;
    IMasterMediaPlayer.MediaCallback mediaCb = null;
    /**
     * Static, so start, stop, pause and reset on any instance serialize against each other.
     */
    private static Object mPlayerLock = 0;
    private Context mContext;
    /**
     * Wake-lock flag bits from setWakeMode; they are ORed with ON_AFTER_RELEASE when the lock is
     * built.
     */
    private int mWakeMode;
    private PowerManager.WakeLock mWakeLock = null;
    private SurfaceHolder mSurfaceHolder;

    public MasterMediaPlayer() {
        // The wrapped player must exist before init registers its bridges on it.
        mHyPlayer = new HyMediaPlayer();

        init();
    }

    private void init() {
        mHyPlayer.setOnInfoListener(new HyMediaPlayer.OnInfoListener() {
            @Override
            public void onInfo(HyMediaPlayer hyMediaPlayer, int what, int extra) {
                // Events that arrive before a listener is set are dropped.
                if (mOnInfoListener != null) {
                    mOnInfoListener.onInfo(MasterMediaPlayer.this, what, extra);
                }
            }
        });
        mHyPlayer.setOnErrorListener(new HyMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(HyMediaPlayer hyMediaPlayer, int what, int extra) {
                // With no error listener, this reports false to the wrapped player.
                return mOnErrorListener != null && mOnErrorListener.onError(MasterMediaPlayer.this, what, extra);
            }
        });
        mHyPlayer.setOnCompletionListener(new HyMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(HyMediaPlayer hyMediaPlayer) {
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(MasterMediaPlayer.this);
                }
            }
        });
        mHyPlayer.setOnVideoSizeChangedListener(new HyMediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(HyMediaPlayer hyMediaPlayer, int width, int height) {
                if (mOnVideoSizeChangedListener != null) {
                    // The wrapped callback carries no aspect values, so sarNum and sarDen are sent
                    // as 0.
                    mOnVideoSizeChangedListener.onVideoSizeChanged(MasterMediaPlayer.this, width, height, 0, 0);
                }
            }
        });
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        mSurfaceHolder = surfaceHolder;
        if (mHyPlayer != null) {
            mHyPlayer.setDisplay(surfaceHolder);
        }
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
    }

    @Override
    public void setDataSource(Context context, Uri uri,
                              Map<String, String> headers) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
    }

    @Override
    public void setDataSource(String path) throws IOException,
            IllegalArgumentException, SecurityException, IllegalStateException {
        if (mHyPlayer != null) {
            // This is the only data source overload that is forwarded; the URI and descriptor
            // overloads do nothing.
            mHyPlayer.setDataSource(path);
        }
    }

    @Override
    public void setDataSource(FileDescriptor fd) throws IOException,
            IllegalArgumentException, IllegalStateException {
    }

    @Override
    public String getDataSource() {
        return null;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // Does no preparing of its own: it takes the wake lock and calls onPrepared synchronously
        // on the caller's thread before returning.
        acquireWakeLock();

        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        // start, stop, pause and reset all lock the same object, so a start cannot interleave with
        // a stop from another thread or instance.
        synchronized (mPlayerLock) {
            L.debug("HyMediaPlayer", "MasterMediaPlayer.start()");

            acquireWakeLock();

            mHyPlayer.start();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        synchronized (mPlayerLock) {
            L.debug("HyMediaPlayer", "MasterMediaPlayer.stop()");

            releaseWakeLock();

            mHyPlayer.stop();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        synchronized (mPlayerLock) {
            L.debug("HyMediaPlayer", "MasterMediaPlayer.pause()");

            // Pause makes the same wrapped call as stop but, unlike stop, keeps the wake lock
            // held.
            mHyPlayer.stop();
        }
    }

    @Override
    public void setWakeMode(Context context, int mode) {
        // Only stored here; the lock itself is built lazily on the next acquire and is not rebuilt
        // while an existing lock object remains.
        mContext = context;
        mWakeMode = mode;
    }

    private void acquireWakeLock() {
        // Without a context from setWakeMode, no lock is ever created and acquiring is skipped.
        if (mWakeLock == null && mContext != null) {
            PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(mWakeMode | PowerManager.ON_AFTER_RELEASE, getClass().getCanonicalName());
            // acquired from both prepareAsync() and start(), released once
            mWakeLock.setReferenceCounted(false);
        }

        if (mWakeLock != null) {
            Log.d(TAG, "mWakeLock.acquire...");
            mWakeLock.acquire();

        }
    }

    private void releaseWakeLock() {
        // The isHeld guard makes a second release, for example stop followed by release, do
        // nothing.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            Log.d(TAG, "mWakeLock.release...");
            mWakeLock.release();
            // Cleared so the next acquire builds a fresh lock with the current wake mode.
            mWakeLock = null;
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        // Size, aspect, position, duration and session queries return 0 regardless of playback
        // state.
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mHyPlayer.isPlaying();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {

    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void release() {
        L.debug("HyMediaPlayer", "MasterMediaPlayer.release()");

        // Only the wake lock is released; the wrapped player is not stopped here.
        releaseWakeLock();
    }

    @Override
    public void reset() {
        if (mHyPlayer != null) {
            try {
                synchronized (mPlayerLock) {
                    L.debug("HyMediaPlayer", "MasterMediaPlayer.reset()");
                    mHyPlayer.stop();
                }
            } catch (NullPointerException exception) {
                // A NullPointerException from stop is logged with its message as the tag and is
                // not rethrown.
                Log.w(exception.getMessage(), exception);
            }
        }
    }

    @Override
    public void setLooping(boolean looping) {
    }

    @Override
    public boolean isLooping() {
        // Looping, volume, stream type and similar setters do nothing, so isLooping always reports
        // false.
        return false;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public MTMediaInfo getMediaInfo() {
        return null;
    }

    @Override
    public void setLogEnabled(boolean enable) {
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    @Override
    public void setCallback(MediaCallback callback) {
        mediaCb = callback;
    }

    @Override
    public void setMonitorFlag(int flag) {
    }
}// end of class MasterMediaPlayer
