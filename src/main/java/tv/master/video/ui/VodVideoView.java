package tv.master.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.logging.core.Logger;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A view that owns a TXVodPlayer rendering into itself. It tracks playback in `state` and
 * publishes each state change on the state subject.
 */
public class VodVideoView extends TXCloudVideoView implements ITXVodPlayListener, MediaController.PlayerControl {

    private TXVodPlayer player;

    private String videoUrl;

    // play states: -1 error, 0 idle, 1 connecting, 3 playing, 4 paused, 5 complete
    private int state = 0;

    private PlaybackListener listener = null;

    private TXVodPlayConfig playConfig;

    private long duration = 0;
    private long progress;
    private io.reactivex.subjects.BehaviorSubject<Integer> stateSubject;

    /**
     * -1 means no pending seek. Any other value is reported as the position until a later 2004
     * event copies it into progress.
     */
    private long seekPosition = -1;

    public VodVideoView(Context context) {
        super(context);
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
        // The state is already 0 here, so this emits nothing; setState publishes only real
        // changes.
        setState(0);
    }

    public void play(String url) {
        // Stopping first ends the previous stream and sends onStop3 if the view was not idle.
        stop();

        this.videoUrl = url;

        player.enableHardwareDecode(true);
        player.startPlay(url);
        // Resetting progress keeps the old stream's position from being reported while the new one
        // connects.
        progress = 0;
        seekPosition = -1;
        setState(1);

        Logger.info("startPlayback %s", this.videoUrl);
    }

    public void stop() {
        player.stopPlay(true);
        // stopPlay always runs, but the state change and onStop3 happen only when leaving a
        // non-idle state, so repeated stops notify once.
        if (state != 0) {
            setState(0);
            if (listener != null) {
                listener.onStop3();
            }
        }
    }

    public void pause() {
        if (isPlayable() && state == 3) {
            player.pause();
            setState(4);
            if (listener != null) {
                listener.onPause2();
            }
        }
    }

    public void resume() {
        // Any playable state other than 3, that is paused (4) or complete (5), can resume.
        if (isPlayable() && state != 3) {
            player.resume();
            setState(3);
        }
    }

    private void setState(int newState) {
        // Equal states are filtered, so subscribers see one value per transition.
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
        if (state == 4 || state == 5) {
            resume();
        } else if (state == 3) {
            pause();
        } else if ((state == 0 || state == -1) && !TextUtils.isEmpty(videoUrl)) {
            play(videoUrl);
        }
    }

    @Override
    public long getDuration() {
        if (isPlayable()) {
            return duration;
        } else if (state == 1 && duration > 0) {
            return duration;
        } else {
            return -1;
        }
    }

    @Override
    public long getCurrentPosition() {
        if (isPlayable()) {
            // The pending seek target is reported instead of progress, so callers see the
            // requested position rather than the pre-seek one.
            if (seekPosition != -1) {
                return seekPosition;
            }
            return progress;
        } else if (state == 1 && progress > 0) {
            return progress;
        }
        return 0;
    }

    @Override
    public void seekTo(long value) {
        if (isPlayable()) {

            // Seeking while paused or complete first restarts playback.
            if (state == 5 || state == 4) {
                resume();
            }
            seekPosition = value;
            player.seek((int) value);
        } else if (state == 1) {
            seekPosition = value;
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlayable() && player.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean isPaused() {
        return state == 4;
    }

    public boolean isPlayable() {
        // Playable means state 3, 4 or 5.
        return state != -1 && state != 0
                && state != 1;
    }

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
        switch (event < 0 ? -2301 : event) {
            case 2007:
                if (listener != null) {
                    listener.onFirstFrame();
                }
                break;
            case 2004:
                if (listener != null) {
                    listener.onPlayBegin();
                }
                // The first 2004 after play() moves connecting to playing and issues any seek
                // stored while connecting. seekPosition stays set until a later 2004.
                if (state == 1) {
                    setState(3);
                    if (listener != null) {
                        listener.onResume2();
                    }
                    if (seekPosition != -1) {
                        this.player.seek((int) seekPosition);
                    }
                } else if (state == 4) {
                    // In the other states a pending seek becomes the progress and is cleared.
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                    resume();
                } else if (state == 3) {
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                } else if (state == 5) {
                    if (seekPosition != -1) {
                        progress = seekPosition;
                        seekPosition = -1;
                    }
                    resume();
                }
                break;
            case 2005:
                // Each 2005 event overwrites both values with the ints from the bundle.
                duration = param.getInt("EVT_PLAY_DURATION");
                progress = param.getInt("EVT_PLAY_PROGRESS");
                break;
            case 2006:
                setState(5);
                if (listener != null) {
                    listener.onComplete();
                }
                break;
            case -2301:
                // After an error, togglePlay restarts the stored URL.
                setState(-1);
                if (listener != null) {
                    listener.onError();
                }
                break;
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    public interface PlaybackListener {
        void onFirstFrame();

        void onPlayBegin();

        void onResume2();

        void onPause2();

        void onStop3();

        void onComplete();

        void onError();
    }
}
