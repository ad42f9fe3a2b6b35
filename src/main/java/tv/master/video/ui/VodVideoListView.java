/*
 * Plays one video URL inside a list item with a TXVodPlayer and mirrors its lifecycle into an
 * integer state subject and an optional PlaybackListener. attachTextureView puts a new
 * TXCloudVideoView at index 0 and starts the player once. Pause, resume, seek and the position
 * getters act only after the first PLAY_EVT_PLAY_BEGIN event has set prepared. onPlayEvent turns
 * player events into state changes and listener calls, and ignores events from any player other
 * than the current one. releasePlayer, which also runs when the view leaves the window, stops the
 * player, drops the video view and returns the state to idle.
 */
package tv.master.video.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Video view of a list item: it plays its data source with the SDK's TXVodPlayer (as VodVideoView
 * does) into a video view that attachTextureView adds, and reports the playback to one
 * PlaybackListener and to the state subject that a MediaController reads. Times are in seconds.
 */
public class VodVideoListView extends FrameLayout implements MediaController.PlayerControl, ITXVodPlayListener {

    private String dataSource;
    private TXCloudVideoView textureView;
    private TXVodPlayer player;
    private boolean prepared;
    /**
     * Duration and progress are copied from the latest PLAY_EVT_PLAY_PROGRESS bundle and hold 0
     * until that event first arrives.
     */
    private long duration;
    private long progress;
    private PlaybackListener listener;
    /**
     * Starting at STATE_IDLE means every subscriber gets a value at once, and setState pushes only
     * real changes.
     */
    private final BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_IDLE);

    public VodVideoListView(Context context) {
        super(context);
    }

    public VodVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VodVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public String getVideoUrlDataSource() {
        return dataSource;
    }

    /**
     * Adds a fresh video view and starts playback of the data source into it.
     */
    public void attachTextureView() {
        // The previous video view is removed first, so repeated calls leave a single video view in
        // the layout.
        if (textureView != null) {
            removeView(textureView);
        }
        textureView = new TXCloudVideoView(getContext());
        // Index 0 keeps the video beneath any child views laid over it.
        addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // An existing player is moved to the new view, and startPlayer then returns early because
        // the player is not null, so playback goes on rather than restarting.
        if (player != null) {
            player.setPlayerView(textureView);
        }
        startPlayer();
    }

    /** True once the player exists (it may still be preparing). */
    public boolean isPlayerReady() {
        return player != null;
    }

    public void pausePlayback() {
        // The prepared check keeps pause from acting before playback has begun, and onPaused is
        // called only when a pause actually happened.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            setState(STATE_PAUSED);
            if (listener != null) {
                listener.onPaused();
            }
        }
    }

    public void resumePlayback() {
        if (player != null && prepared && !player.isPlaying()) {
            player.resume();
            setState(STATE_PLAYING);
            if (listener != null) {
                listener.onResumed();
            }
        }
    }

    /** Releases the player and removes the video view. */
    public void releasePlayer() {
        // This is read before the player is cleared, so onReleased fires only when a player was
        // actually released and not on a repeated call.
        boolean hadPlayer = player != null;
        if (player != null) {
            player.stopPlay(true);
            // Dropping the reference makes any late event from the stopped player fail the
            // identity check in onPlayEvent.
            player = null;
        }
        prepared = false;
        if (textureView != null) {
            removeView(textureView);
            textureView = null;
        }
        setState(STATE_IDLE);
        if (hadPlayer && listener != null) {
            listener.onReleased();
        }
    }

    private void startPlayer() {
        // Without a URL, or when a player already exists, nothing happens, which keeps one player
        // per view.
        if (player != null || dataSource == null) {
            return;
        }
        player = new TXVodPlayer(getContext());
        player.setPlayerView(textureView);
        player.setVodListener(this);
        // STARTING is published before startPlay so the controller shows it while the stream
        // loads; PLAYING follows with PLAY_EVT_PLAY_BEGIN.
        setState(STATE_STARTING);
        if (listener != null) {
            listener.onStarted();
        }
        player.startPlay(dataSource);
    }

    private void setState(int state) {
        Integer current = stateSubject.getValue();
        // The unboxed values are compared and equal states are not re-emitted, so two PLAYING sets
        // in a row emit only the first.
        if (current == null || current != state) {
            stateSubject.onNext(state);
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (txVodPlayer != player) {
            return;
        }
        // Only the first PLAY_BEGIN marks the player prepared and counts as the end of buffering;
        // later PLAY_BEGIN events fall through every branch and change nothing.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && !prepared) {
            prepared = true;
            setState(STATE_PLAYING);
            if (listener != null) {
                listener.onBufferingEnd();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // Bundle.getInt returns 0 for a missing key; both values are in seconds.
            duration = param.getInt(TXLiveConstants.EVT_PLAY_DURATION);
            progress = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            setState(STATE_COMPLETED);
            if (listener != null) {
                listener.onCompleted();
            }
        } else if (event < 0) {
            setState(STATE_ERROR);
            if (listener != null) {
                listener.onError(event, 0);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach stops playback when a list recycles or removes the item.
        releasePlayer();
    }

    @Override
    public void seekTo(long pos) {
        if (player != null && prepared) {
            // The position is narrowed to int seconds for seek, and the call is skipped before
            // preparation.
            player.seek((int) pos);
        }
    }

    @Override
    public BehaviorSubject<Integer> getStateSubject() {
        return stateSubject;
    }

    @Override
    public void togglePlay() {
        // With playback running it pauses; with a player that is not playing it resumes; with no
        // player but a URL it creates a video view and a player; with neither it does nothing.
        if (isPlaying()) {
            pausePlayback();
        } else if (player != null) {
            resumePlayback();
        } else if (dataSource != null) {
            attachTextureView();
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        Integer state = stateSubject.getValue();
        return state != null && state == STATE_PAUSED;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        // Before preparation the controller sees position 0 and duration -1.
        return player != null && prepared ? progress : 0;
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? duration : -1;
    }

    public interface PlaybackListener {
        void onStarted();

        void onBufferingEnd();

        void onPaused();

        void onReleased();

        void onError(int what, int extra);

        void onCompleted();

        void onResumed();
    }
}
