/*
 * Shows a TXLivePlayer's video and tracks its playback in a small state machine of idle, starting,
 * playing, paused, end and error. Each move is reported to an optional PlayerListener. setPlayer
 * must run first, since it binds the player to this view and routes its callbacks here, and every
 * playback method uses that player. A start first stops any current play and, on success, enters
 * STARTING. Player events in onPlayEvent then move the state on: the first begin event gives
 * PLAYING, an end event END and a network disconnect ERROR. Pause and resume only switch between
 * PLAYING and PAUSED, and events and network status are also fed to statistics and the event bus.
 */
package tv.master.live.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import tv.master.common.ToastUtils;
import tv.master.live.module.LiveStatsReporter;
import tv.master.presenter.data.LiveActions;
import tv.master.utils.report.StatisticsEvent;

public class PlayerVideoView extends TXCloudVideoView implements ITXLivePlayListener {
    // 播放的信息状态
    // -1 error
    // 0 idle
    // 1 loading
    // 2 playing
    // 3 pause
    // 4 end
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSED = 3;
    private static final int STATE_END = 4;

    /**
     * Ten seconds between heartbeat reports while a playback started by startPlayback is running.
     */
    private static final int HEARTBEAT_INTERVAL_MS = 10000;

    private TXLivePlayer player;
    private PlayerListener listener;

    private int state = STATE_IDLE;
    /**
     * Bound to the looper of the thread that builds the view, so heartbeats run on that thread.
     */
    private Handler handler = new Handler();

    // heartbeat timer
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reports on every tick and then reposts itself, so it repeats every ten seconds until
            // stopPlayback removes it.
            LiveStatsReporter.getInstance().reportBadQuality();
            handler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };

    public PlayerVideoView(Context context) {
        super(context);
    }

    public PlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Must be called before any start, stop, pause or resume, since those methods use player
     * directly.
     */
    public void setPlayer(TXLivePlayer player) {
        this.player = player;

        this.player.setPlayerView(this);
        this.player.setPlayListener(this);
    }

    public void stopPlayback() {
        this.player.stopPlay(true);
        // onPlayStopped fires only on leaving a non-idle state, so repeated stops notify once.
        if (state != STATE_IDLE) {
            state = STATE_IDLE;
            if (listener != null) {
                listener.onPlayStopped();
            }
        }

        // Removed even when already idle, so every stop cancels any pending heartbeat.
        handler.removeCallbacks(heartbeatRunnable);
    }

    public boolean startPlayback(String realUrl) {
        // Stopping first cancels any earlier heartbeat, so a restart never leaves two running, and
        // it sends onPlayStopped for the previous play.
        this.stopPlayback();

        Logger.info("startPlayback Url:%s", realUrl);
        // startAccPlayback passes 5 as the second argument where this method passes 1.
        int ret = this.player.startPlay(realUrl, 1);
        // A return of 0 means the player accepted the URL; any other code is treated as a failure.
        if (ret == 0) {
            state = STATE_STARTING;

            // heartbeat
            handler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
        } else {
            state = STATE_IDLE;

            // On failure the code is shown in a toast and the listener gets onError, while the
            // state stays idle.
            ToastUtils.showMessageShort(String.format("播放器startPlay错误(code=%d)", ret));
            if (listener != null) {
                listener.onError();
            }
        }

        return state == STATE_STARTING;
    }

    /**
     * 使用加速流地址进行播放
     */
    public boolean startAccPlayback(String accUrl) {
        // Unlike startPlayback, this schedules no heartbeat, and a failed start shows no toast and
        // calls no listener method; only the return value reports it.
        this.stopPlayback();
        Logger.info("startPlayback accUrl:%s", accUrl);
        int ret = this.player.startPlay(accUrl, 5);
        if (ret == 0) {
            state = STATE_STARTING;
        } else {
            state = STATE_IDLE;
        }

        return state == STATE_STARTING;
    }

    public int getCurrentState() {
        return state;
    }

    public boolean isActive()
    {
        // Starting, idle and error count as inactive, so pause and resume do nothing until the
        // first begin event.
        return (state == STATE_END) || (state == STATE_PLAYING) || (state == STATE_PAUSED);
    }

    public boolean isPlayerPlaying(){
        return player.isPlaying();
    }

    public void pausePlayback() {
        // Only PLAYING can be paused; in any other state the call is ignored and no listener is
        // told.
        if (this.isActive() && state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
            if (listener != null) {
                listener.onPlayPaused();
            }
        }
    }

    public void resumePlayback() {
        // Only a PAUSED playback resumes; it moves back to PLAYING and calls onPlaying again.
        if (this.isActive() && state == STATE_PAUSED) {
            player.resume();
            state = STATE_PLAYING;
            if (listener != null) {
                listener.onPlaying();
            }
        }
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {

        Logger.debug("onPlayEvent event: %d\nparam: %s", event, param.toString());

        // only when debugging is enabled
        if (ArkModuleLocator.debuggable) {
            EventBus.send(new LiveActions.IndexedBundle(event, param));
        }

        // Every event is counted, including those the switch below does not handle.
        LiveStatsReporter.getInstance().countPlayerEvent(event);

        switch (event) {
            // onPlayBegin fires on every begin event. The STARTING to PLAYING move, with onPlaying
            // and the load-time report, happens only on the first begin after a start.
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN:
                if (listener != null) {
                    listener.onPlayBegin();
                }

                if (state == STATE_STARTING) {
                    state = STATE_PLAYING;
                    if (listener != null) {
                        listener.onPlaying();
                    }

                    LiveStatsReporter.getInstance().reportLoadTime();
                }
                break;

            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
                // The heartbeat is not cancelled here; it keeps reporting until the next stop or
                // start.
                state = STATE_ERROR;
                if (listener != null) {
                    listener.onError();
                }

                StatisticsEvent.LIVE_PLAY_ERR_NET_DISCONNECT.report();
                break;

            case TXLiveConstants.PLAY_EVT_PLAY_LOADING:
                if (listener != null) {
                    listener.onLoading();
                }
                break;

            case TXLiveConstants.PLAY_WARNING_RECONNECT:
                StatisticsEvent.LIVE_PLAY_WARNING_RECONNECT.report();
                break;

            case TXLiveConstants.PLAY_EVT_PLAY_END:
                // END still counts as active, but pause and resume ignore it because they need
                // PLAYING or PAUSED.
                state = STATE_END;
                if (listener != null) {
                    listener.onPlayEnd();
                }
                break;
            case TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME:
                Logger.info((Object) "PLAY_EVT_RCV_FIRST_I_FRAME");
                break;

            case TXLiveConstants.PLAY_WARNING_VIDEO_PLAY_LAG:
                StatisticsEvent.LIVE_PLAY_WARNING_VIDEO_PLAY_LAG.report();
                break;

            case TXLiveConstants.PLAY_WARNING_VIDEO_DISCONTINUITY:
                StatisticsEvent.LIVE_PLAY_WARNING_VIDEO_DISCONTINUITY.report();
                break;
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
        Logger.debug("onNetStatus %s", status.toString());

        // Network status goes to the event bus on every call, with no debug check as there is for
        // play events.
        EventBus.send(new LiveActions.BundleHolder(status));
    }

    /**
     * Receives state changes. onPlayBegin may arrive several times per play, while onPlaying comes
     * once per start and once per resume.
     */
    public interface PlayerListener {
        void onPlaying();
        void onPlayPaused();
        void onPlayStopped();
        void onPlayEnd();
        void onError();

        void onLoading();

        void onPlayBegin();
    }
}
