/*
 * Video surface that drives one IMasterMediaPlayer through a small state machine and reports
 * changes on the ArkUtils bus. A player is created at construction and bound to this view's
 * holder. When the surface is created, openVideo resets the player, sets the stored URL and
 * prepares asynchronously; when the surface is destroyed, the player is reset, released and
 * dropped. The player listeners then move mCurrentState from PREPARING to PREPARED (starting
 * playback), to PLAYING when rendering starts, and on to PLAYBACK_COMPLETED or ERROR, each step
 * posting a PlayerStateChanged event. setVideoURI, refresh and resume all lead into openVideo.
 */
package tv.master.module.room.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.duowan.ark.ArkUtils;

import java.io.IOException;

import tv.master.module.room.player.PlayerInterface;
import tv.master.player.ClassLoadException;
import tv.master.player.IMasterMediaPlayer;
import tv.master.player.MasterMediaPlayerProxy;

public class PlayerVideoView extends SurfaceView {

    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private IMasterMediaPlayer mPlayer;
    private SurfaceHolder mSurfaceHolder;
    private String mCurrPlayUrl = "";
    /**
     * Holds one of the STATE_ constants. It is written by openVideo, pause, stopPlayer and the
     * player listeners, and read by isPlaying and getCurrentState.
     */
    private int mCurrentState = STATE_IDLE;

    public PlayerVideoView(Context context) {
        super(context);
        initVideoView();
    }

    public PlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView();
    }

    public PlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    public void initVideoView() {
        // SurfaceView skips drawing by default; clearing the flag lets draw run.
        setWillNotDraw(false);
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                // Opens the stored URL once a surface exists. If no URL is set yet, openVideo
                // returns early and setVideoURI opens it later.
                openVideo(); //直接打开video,在surface创建的时候
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                // The player is torn down with its surface. mCurrPlayUrl is kept, so the next
                // surfaceCreated reopens the same stream.
                stopPlayer();
            }
        });
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        // May leave mPlayer null if the proxy fails to load; openVideo tries to create it again.
        createPlayer();
    }

    private void createPlayer() {
        if(mPlayer == null) {
            // Bound to whatever holder the view has at this moment. A player recreated from
            // surfaceCreated gets the holder that callback just stored.
            mPlayer = createMasterMediaPlayer();
            if(mPlayer != null) {
                mPlayer.setDisplay(mSurfaceHolder);
                mPlayer.setMonitorFlag(1);
                mPlayer.setWakeMode(getContext(), PowerManager.SCREEN_BRIGHT_WAKE_LOCK);

                mPlayer.setOnErrorListener(onErrorListener);
                mPlayer.setOnInfoListener(onInfoListener);
                mPlayer.setOnCompletionListener(onCompletionListener);

                mPlayer.setOnPreparedListener(onPreparedListener);
            }
        }
    }

    /**
     * Resets and releases the player, then drops it so the next openVideo builds a fresh one. The
     * state returns to IDLE even when there was no player.
     */
    public void stopPlayer() {
        if(mPlayer != null) {
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
        mCurrentState = STATE_IDLE;
    }

    /**
     * Unlike stopPlayer, this calls nothing on the player. It only clears the URL and the
     * reference, so the next openVideo creates a new player and then waits for a URL.
     */
    public void releasePlayer() {
        mCurrPlayUrl = "";
        mPlayer = null;
    }

    public void openVideo() {
        // The guards run in order: network, surface, player, URL. createPlayer runs only once the
        // first two pass.
        if (!checkNetworkAvailable()) {
            return;
        }
        if (mSurfaceHolder == null) {
            return;
        }
        createPlayer();
        if(mPlayer == null) {
            return;
        }
        if(TextUtils.isEmpty(mCurrPlayUrl)) {
            return;
        }

        // Reset clears the previous source, so the same player can take a new URL or the same one
        // again from refresh.
        mPlayer.reset();
        mCurrentState = STATE_IDLE;
        try {
            mPlayer.setDataSource(mCurrPlayUrl);
            mPlayer.prepareAsync(); //非同步prepare，避免直播无网络或暂停下阻塞主线程；
            mCurrentState = STATE_PREPARING;
            ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Loading));
        } catch (IOException e) {
            // On failure the state stays IDLE from the reset and no Loading event is sent.
            e.printStackTrace();
        }
    }

    public void setVideoURI(String path) {
        //1.path == null 2.path所对应的视频正在播放时 3.复设置其他的视频地址
        if(TextUtils.isEmpty(path) || path.equals(this.mCurrPlayUrl)) {
            return;
        }
        mCurrPlayUrl = path;

        openVideo();

        requestLayout();
        invalidate();
    }

    public void refresh(String path) {
        if(TextUtils.isEmpty(path)) {
            return;
        }
        // Unlike setVideoURI, this reopens even when path equals the current URL.
        mCurrPlayUrl = path;
        openVideo();
        requestLayout();
        invalidate();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public String getPlayUrl() {
        return this.mCurrPlayUrl;
    }

    public void clearPlayUrl() {
        this.mCurrPlayUrl = "";
    }

    public boolean isPlaying() {
        // Preparing and prepared count as playing, so a stream that is still loading already
        // reports true. PAUSED reports false.
        return mCurrentState == STATE_PLAYING || mCurrentState == STATE_PREPARING || mCurrentState == STATE_PREPARED;
    }

    public void pause() {
        // Only a stream in PLAYING can pause; in PREPARING or PREPARED the call is ignored.
        if(mCurrentState == STATE_PLAYING && mPlayer != null) {
            mPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
    }

    public void resume() {
        // Reopens the stream from the stored URL instead of calling start on the paused player, so
        // playback restarts with a new reset and prepare.
        openVideo();
    }

    private IMasterMediaPlayer.OnPreparedListener onPreparedListener = new IMasterMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMasterMediaPlayer mp) {
            // Prepared is reported and playback starts here, but mCurrentState becomes PLAYING
            // only when onInfo reports rendering started.
            ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Prepared));
            mCurrentState = STATE_PREPARED;
            mPlayer.start();
        }
    };

    private IMasterMediaPlayer.OnCompletionListener onCompletionListener = new IMasterMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMasterMediaPlayer mp) {
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Stopped));
        }
    };

    private IMasterMediaPlayer.OnInfoListener onInfoListener = new IMasterMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMasterMediaPlayer mp, int what, int extra) {
            // 2: rendering started, 3: playback completed
            if (what == 2) {
                mCurrentState = STATE_PLAYING;
                ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Playing));
            }else if (what == 3) {
                mCurrentState = STATE_PLAYBACK_COMPLETED;
                ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Stopped));
            }
            // Returns false for every code, and codes other than 2 and 3 leave the state as it is.
            return false;
        }
    };

    private IMasterMediaPlayer.OnErrorListener onErrorListener = new IMasterMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMasterMediaPlayer mp, int what, int extra) {
            mCurrentState = STATE_ERROR;
            // The what code travels with the Error event; extra is not forwarded.
            ArkUtils.send(new PlayerInterface.PlayerStateChanged(PlayerInterface.PlayState.Error, what));
            return false;
        }
    };

    public boolean checkNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        // && binds tighter than ||, so this reads as connected, or available and
        // connected-or-connecting. No active network gives false.
        return ni != null ? ni.isConnected() || ni.isAvailable() && ni.isConnectedOrConnecting() : false;
    }

    /**
     * Returns null when the proxy throws ClassLoadException, and callers check for null before
     * use.
     */
    private IMasterMediaPlayer createMasterMediaPlayer() {
        IMasterMediaPlayer mediaPlayer = null;
        try {
            mediaPlayer = MasterMediaPlayerProxy.getIMasterMediaPlayer(getContext());
        } catch (ClassLoadException e) {
        }
        return mediaPlayer;
    }
}
