/*
 * A video view that owns one TXVodPlayer for on-demand playback and keeps its own play state,
 * sending each change to a BehaviorSubject. play, stop, pause and resume drive the player and set
 * the state directly. onPlayEvent moves the state on from player events: a begin event takes
 * starting to playing, an end event takes it to completed, and any error takes it to error.
 * Progress events update the cached position and duration. A seek requested while starting is held
 * in seekPosition and applied on the begin event, and a pending seek target is reported as the
 * current position until a begin event moves it into progress.
 */
package tv.master.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.logging.core.Logger;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VodVideoView extends TXCloudVideoView implements ITXVodPlayListener, MediaController.PlayerControl {

    /**
     * Created once in the constructors and reused by every play call; stopPlay and startPlay
     * switch the stream.
     */
    private TXVodPlayer player;

    private String videoUrl;

    // play states: -1 error, 0 idle, 1 connecting, 3 playing, 4 paused, 5 complete
    private int state = STATE_IDLE;

    private PlaybackListener listener = null;

    private TXVodPlayConfig playConfig;

    /**
     * Stays 0 until the first progress event arrives.
     */
    private long duration = 0;
    private long progress;
    /**
     * The state starts as idle, so the setState(STATE_IDLE) in initPlayer emits nothing; a
     * subscriber sees no value until the first real state change, and after that it gets the
     * latest state on subscribe.
     */
    private io.reactivex.subjects.BehaviorSubject<Integer> stateSubject;

    /**
     * -1 means no seek is pending; any other value is a target still waiting for a begin event.
     */
    private long seekPosition = -1;

    public VodVideoView(Context context) {
        super(context);
        // playConfig and stateSubject must exist before initPlayer runs, because initPlayer uses
        // both.
        playConfig = new TXVodPlayConfig();
        stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        initPlayer();
    }

    public VodVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playConfig = new TXVodPlayConfig();
        stateSubject = io.reactivex.subjects.BehaviorSubject.create();
        initPlayer();
    }

    @Override
    public io.reactivex.subjects.BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    private void initPlayer() {
        player = new TXVodPlayer(getContext());
        player.setPlayerView(this);
        player.setRenderRotation(0);
        player.setRenderMode(1);
        player.setVodListener(this);
        player.setConfig(playConfig);
        setState(STATE_IDLE);
    }

    public void play(String url) {
        // Stopping first ends the previous stream and sends onPlayStopped if the view was not idle.
        stop();

        this.videoUrl = url;

        player.enableHardwareDecode(true);
        player.startPlay(url);
        // Resets progress and seekPosition so the previous video's position and pending seek are
        // not reported for the new one.
        progress = 0;
        seekPosition = -1;
        setState(STATE_STARTING);

        Logger.info("startPlayback %s", this.videoUrl);
    }

    public void stop() {
        player.stopPlay(true);
        // stopPlay always runs, but the state change and onPlayStopped happen only when leaving a
        // non-idle state, so repeated stops notify once.
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
            if (listener != null) {
                listener.onPlayStopped();
            }
        }
    }

    public void pause() {
        // Pausing works only from playing; from any other state the call does nothing and no
        // callback fires.
        if (isPlayable() && state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
            if (listener != null) {
                listener.onPlayPaused();
            }
        }
    }

    public void resume() {
        // The playable states other than playing are paused and completed, so this resumes from
        // either one; it fires no listener callback.
        if (isPlayable() && state != STATE_PLAYING) {
            player.resume();
            setState(STATE_PLAYING);
        }
    }

    /**
     * Emits only on a real change, so setting the same state again is silent.
     */
    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            stateSubject.onNext(state);
        }
    }

    public String getVideoUrlDataSource() {
        return videoUrl;
    }

    public int getPlayState() {
        return state;
    }

    @Override
    public void togglePlay() {
        // From idle or error with a known URL it restarts from the beginning; while starting it
        // does nothing.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            resume();
        } else if (state == STATE_PLAYING) {
            pause();
        } else if ((state == STATE_IDLE || state == STATE_ERROR) && !TextUtils.isEmpty(videoUrl)) {
            play(videoUrl);
        }
    }

    @Override
    public long getDuration() {
        // -1 means the duration is unknown: the state is idle or error, or playback is starting
        // and no duration has been reported yet.
        if (isPlayable()) {
            return duration;
        } else if (state == STATE_STARTING && duration > 0) {
            return duration;
        } else {
            return -1;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isPlayable()) {
            // A pending seek target is reported so a seek bar does not jump back: after
            // seekTo(60000) while progress is 10000, this returns 60000 until a begin event moves
            // it into progress.
            if (seekPosition != -1) {
                return seekPosition;
            }
            return progress;
        } else if (state == STATE_STARTING && progress > 0) {
            return progress;
        }
        return 0;
    }

    @Override
    public void seekTo(long value) {
        // Seeking from completed or paused resumes first, and the value is cast to int for the
        // player. While starting the target is only stored, for the begin event to apply; in idle
        // or error the call is ignored.
        if (isPlayable()) {

            if (state == STATE_COMPLETED || state == STATE_PAUSED) {
                resume();
            }
            seekPosition = value;
            player.seek((int) value);
        } else if (state == STATE_STARTING) {
            seekPosition = value;
        }
    }

    @Override
    public boolean isPlaying() {
        // Requires both this view's state and the player to report playback.
        return isPlayable() && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isPlayable() {
        return state != STATE_ERROR && state != STATE_IDLE
                && state != STATE_STARTING;
    }

    /**
     * The check is case-insensitive but looks only at the end of the URL: "A.M3U8" gives 3, while
     * "a.m3u8?x=1" falls back to the default 4.
     */
    private int detectStreamType(String url) {
        int type = 4;
        String urlLower = url.toLowerCase();
        if (urlLower.endsWith(".m3u8")) {
            type = 3;
        } else if (urlLower.endsWith(".mp4")) {
            type = 4;
        } else if (urlLower.endsWith(".flv")) {
            type = 2;
        }
        return type;
    }

    public void setPlayListener(PlaybackListener listener) {
        this.listener = listener;
    }

    // event codes of the Tencent player SDK; every error code is negative and is handled as -2301
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Positive event codes not listed below fall through with no effect.
        switch (event < 0 ? TXLiveConstants.PLAY_ERR_NET_DISCONNECT : event) {
            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (listener != null) {
                    listener.onFirstFrame();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (listener != null) {
                    listener.onPlayBegin();
                }
                // The pending seek is applied here but not cleared, so getCurrentPosition keeps
                // reporting it until a later begin event moves it into progress.
                if (state == STATE_STARTING) {
                    setState(STATE_PLAYING);
                    if (listener != null) {
                        listener.onPlaying();
                    }
                    if (seekPosition != -1) {
                        this.player.seek((int) seekPosition);
                    }
                } else if (state == STATE_PAUSED) {
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                    resume();
                } else if (state == STATE_PLAYING) {
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                } else if (state == STATE_COMPLETED) {
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                    resume();
                }
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS:
                // Both values are replaced on every progress tick.
                duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
                progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
                break;
            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // Completed still counts as playable, so seekTo and togglePlay can restart
                // playback from this state.
                setState(STATE_COMPLETED);
                if (listener != null) {
                    listener.onComplete();
                }
                break;
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // Error leaves the view not playable; togglePlay restarts it if a URL is known.
                setState(STATE_ERROR);
                if (listener != null) {
                    listener.onError();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    /**
     * onPlayPaused comes only from pause(), and onPlayStopped only from a stop() that leaves a
     * non-idle state; resuming fires no callback.
     */
    public interface PlaybackListener {
        void onFirstFrame();

        void onPlayBegin();

        void onPlaying();

        void onPlayPaused();

        void onPlayStopped();

        void onComplete();

        void onError();
    }
}
