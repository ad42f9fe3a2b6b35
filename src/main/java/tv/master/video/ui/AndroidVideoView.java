/*
 * Video view that drives a TXLivePlayer through a small state machine and publishes every state
 * change on a BehaviorSubject, so controllers such as MediaController see the latest state as soon
 * as they subscribe. play picks a player type from the URL extension and enters the starting
 * state. Player events then move it to playing, completed or error, and update duration and
 * progress. togglePlay, pause, resume and seekTo act only in the states they check. An optional
 * PlayerStateListener is told of start, pause, completion and error.
 */
package tv.master.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.ark.ArkModuleLocator;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class AndroidVideoView extends TXCloudVideoView implements ITXLivePlayListener, MediaController.PlayerControl {
    /**
     * Current state, one of the PlayerControl constants; it starts as idle.
     */
    private int state = 0;
    private TXLivePlayer player;
    /**
     * Position from the latest progress event, or from a seek the player has confirmed.
     */
    private long lastProgress;
    private PlayerStateListener stateListener = null;
    private TXLivePlayConfig playConfig = new TXLivePlayConfig();
    private long durationMs = 0;
    private String url;
    private io.reactivex.subjects.BehaviorSubject<Integer> stateSubject = io.reactivex.subjects.BehaviorSubject.create();

    /**
     * Position of a seek not yet confirmed by a play event, or -1 when none is pending; while set,
     * it overrides lastProgress in getCurrentPosition.
     */
    private long seekPosition = -1;

    public AndroidVideoView(Context context) {
        super(context);
        initPlayer();
    }


    public AndroidVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPlayer();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    private void initPlayer() {
        state = STATE_IDLE;
        player = new TXLivePlayer(getContext());
        player.setPlayerView(this);
        player.setRenderRotation(0);
        player.setRenderMode(1);
        player.setPlayListener(this);
        // Nearest-IP selection is off in debug builds and on otherwise.
        if (ArkModuleLocator.isDebug()) {
            playConfig.setEnableNearestIP(false);
        } else {
            playConfig.setEnableNearestIP(true);
        }
        player.setConfig(playConfig);
        stateSubject.onNext(state);
    }


    public void play(String url) {
        // Any current playback is stopped first, so only one stream runs at a time.
        if (state != STATE_IDLE)
            stop();
        this.url = url;
        int play_type = getPlayType(url);
        player.enableHardwareDecode(true);
        player.startPlay(url, play_type);
        // Progress resets for the new stream, but durationMs keeps its old value until the next
        // progress event.
        lastProgress = 0;
        state = STATE_STARTING;
        stateSubject.onNext(state);
    }


    public void stop() {
        player.stopPlay(true);
        state = STATE_IDLE;
        stateSubject.onNext(state);
    }

    public void resume() {
        if (state == STATE_PAUSED) {
            player.resume();
            state = STATE_PLAYING;
            stateSubject.onNext(state);
        }
    }


    @Override
    public void togglePlay() {
        //停止播放状态 播放
        if (state == STATE_PAUSED) {
            resume();
        } else if (state == STATE_PLAYING) {
            //播放状态 暂停
            pause();
        } else if (state == STATE_IDLE || state == STATE_ERROR) {
            //开始播放
            if (!TextUtils.isEmpty(url)) {
                play(url);
            }
        } else if (state == STATE_COMPLETED) {
            //完成播放 重新播放 --》 拖拽到开始
            seekTo(0);
            player.resume();
            state = STATE_PLAYING;
            stateSubject.onNext(state);
        }
    }


    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            stateSubject.onNext(state);
            if (stateListener != null) {
                stateListener.onPaused();
            }
        }

    }

    @Override
    public long getDuration() {
        // Returns -1 while idle, starting or after an error.
        if (isInPlaybackState()) {
            return durationMs;
        } else {
            return -1;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isInPlaybackState()) {
            // A pending seek is reported at once, so the seek bar does not jump back before the
            // player confirms it.
            if (seekPosition != -1) {
                return seekPosition;
            }
            return lastProgress;
        } else {
            return 0;
        }
    }

    @Override
    public void seekTo(long timeMs) {
        if (isInPlaybackState()) {
            seekPosition = timeMs;
            player.seek((int) timeMs);
            if (state == STATE_COMPLETED) {
                state = STATE_PAUSED;
                stateSubject.onNext(state);
            }
        } else if (state == STATE_STARTING) {
            seekPosition = timeMs;
            player.seek((int) timeMs);
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Buffer progress is not tracked, so a controller's secondary progress stays at 0.
        return 0;
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    private boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED and COMPLETED count as playback states.
        return state != STATE_ERROR && state != STATE_IDLE && state != STATE_STARTING;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Event 2004 makes the view visible. The first time after play, it also moves starting to
        // playing and calls onStarted.
        if (event == 2004) {
            setVisibility(View.VISIBLE);
            if (state == STATE_STARTING) {
                if (stateListener != null) {
                    stateListener.onStarted();
                }
                state = STATE_PLAYING;
                stateSubject.onNext(state);
            }
            // a pending seek position becomes the current progress
            if (seekPosition != -1) {
                lastProgress = seekPosition;
                seekPosition = -1;
            }
        } else if (event == 2005) {
            // Event 2005 supplies duration and progress as ints read from the bundle.
            durationMs = param.getInt("EVT_PLAY_DURATION");
            lastProgress = param.getInt("EVT_PLAY_PROGRESS");
        } else if (event == 2006) {
            // Event 2006 marks playback as complete, after which togglePlay restarts from zero.
            state = STATE_COMPLETED;
            stateSubject.onNext(state);
            if (stateListener != null) {
                stateListener.onCompleted();
            }
        } else if (event == -2301) {
            // After an error, togglePlay starts the stored url again.
            state = STATE_ERROR;
            stateSubject.onNext(state);
            if (stateListener != null) {
                stateListener.onError();
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    // player type chosen from the file extension of the url
    private int getPlayType(String url) {
        int playType = 4;
        // The extension check ignores case, so VIDEO.M3U8 gives 3 and .flv gives 2; any other
        // ending, .mp4 included, gives 4.
        if (url.toLowerCase().endsWith(".m3u8")) {
            playType = 3;
        } else if (url.toLowerCase().endsWith(".mp4")) {
            playType = 4;
        } else if (url.toLowerCase().endsWith(".flv")) {
            playType = 2;
        }
        return playType;
    }

    public void setStateListener(PlayerStateListener listener) {
        stateListener = listener;
    }

    public interface PlayerStateListener {
        void onStarted();

        void onPaused();

        void onCompleted();

        void onError();
    }
}
