/*
 * Reads the lesson, room, presenter and free-limit arguments in onCreate, puts the shared live
 * player into its PlayerVideoView, and answers the PlayerLandWidget's events in onWidgetEvent.
 * Whether and where the live plays is decided in reload alone, which the living stream, a line
 * choice, a device choice, the widget's retry and the room's change and start calls all reach; it
 * picks a CDN line and either plays its FLV url locally or hands it to the hosting
 * DevicesActivity. Player callbacks set the widget's state and, under the free limit, run a
 * PlayTimer whose time-up stops playback for good and posts FreeWatchEvents.LiveEnded. The event
 * bus and the streams are joined in onStart and left at onStop, which also stops playback.
 */
package tv.master.live.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.EventBus;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tv.master.R;
import tv.master.biz.LoginHelper;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.global.UserHelper;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.live.dialog.BitrateDialogFragment;
import tv.master.live.dialog.GiftDialog;
import tv.master.live.dialog.LandscapeSettingDialog;
import tv.master.live.event.FreeWatchEvents;
import tv.master.live.event.LiveEvents;
import tv.master.live.event.LiveSettingEvents;
import tv.master.live.event.WidgetEventListener;
import tv.master.live.freewatch.HotWordsLandDialog;
import tv.master.live.module.LiveRoomModule;
import tv.master.live.module.LiveService;
import tv.master.live.view.PlayerLandWidget;
import tv.master.live.view.PlayerVideoView;
import tv.master.module.room.player.listener.WidgetEventCallback;
import tv.master.video.freewatch.FreeWatchHelper;
import tv.master.video.model.PlayTimer;
import tv.master.video.ui.DevicesDialogFragment;

/**
 * The video of the older live rooms: plays the room's live while the presenter is living, on the
 * shared live player or, while casting, on the device; its controls are a PlayerLandWidget. In
 * free-watch mode the watching time is limited; when it is used up the live stops and the room
 * is told.
 */
public class VideoFragment extends RxFragment implements WidgetEventListener, PlayerVideoView.PlayerListener {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_LESSON_ID = "EXTRA_LESSON_ID";
    private static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    private static final String EXTRA_PRESENTER_UID = "EXTRA_PRESENTER_UID";
    private static final String EXTRA_FREE_LIMIT = "EXTRA_FREE_LIMIT";

    /** What a room that hosts the video is told of. */
    public interface Callback {
    }

    /** A room that lays out its gifts around the video: full screen and the controls' showing. */
    public interface Listener extends Callback {
        void setFullScreen(boolean fullScreen);

        void refreshOverlayVisibility(boolean visible);
    }

    private int lessonId;
    private long roomId;
    private long presenterUid;
    private boolean freeLimit;

    private PlayerVideoView playerView;
    private PlayerLandWidget controller;
    private Listener listener;
    /**
     * The last line played or picked; reload passes its bitrate and display name to selectCdnLine
     * so a reload keeps the same choice.
     */
    private CdnLineInfo currentLine;
    /**
     * While this is set and the activity is a DevicesActivity, reload sends the stream to the
     * device instead of the local player.
     */
    private RendererDevice currentDevice;
    private PlayTimer freeWatchTimer;
    /**
     * Set when the free time runs out and never cleared, so every later reload only stops
     * playback.
     */
    private boolean freeWatchEnded = false;

    public static VideoFragment newInstance(int lessonId, long roomId, long presenterUid, boolean freeLimit) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_LESSON_ID, lessonId);
        args.putLong(EXTRA_ROOM_ID, roomId);
        args.putLong(EXTRA_PRESENTER_UID, presenterUid);
        args.putBoolean(EXTRA_FREE_LIMIT, freeLimit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the activity is not a Listener, listener stays null and the full-screen and overlay
        // calls are skipped.
        if (context instanceof Listener) {
            listener = (Listener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments read as 0 and false, so a fragment made without newInstance has no
        // free limit.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        lessonId = args.getInt(EXTRA_LESSON_ID);
        roomId = args.getLong(EXTRA_ROOM_ID);
        presenterUid = args.getLong(EXTRA_PRESENTER_UID);
        freeLimit = args.getBoolean(EXTRA_FREE_LIMIT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_room_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerView = (PlayerVideoView) view.findViewById(R.id.player_video_view);
        // The player comes from LiveService's PlayerManager, which creates it once and hands the
        // same one to every later room.
        playerView.setPlayer(LiveService.getInstance().getPlayer().getLivePlayer(getContext()));
        playerView.setPlayerListener(this);
        controller = (PlayerLandWidget) view.findViewById(R.id.player_land_widget);
        controller.setWidgetEventListener(this);
        controller.resetTopAndBottom();
        // A tap anywhere on the fragment's root view shows or hides the controls.
        view.setOnClickListener(v -> controller.toggleControls());
        if (freeLimit) {
            controller.resetBottomBar();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.register(this);
        // Every emission reloads whatever its value, since reload asks isLiving itself;
        // bindUntilEvent(STOP) ends these subscriptions at onStop, so each onStart subscribes
        // anew.
        LiveRoomModule.getInstance().livingSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(living -> reload());
        LiveRoomModule.getInstance().attendeeCountSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(count -> controller.setUserCount(count));
        SubscribeModule.getInstance().subscribeStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.STOP))
                .subscribe(subscribed -> controller.setSubscribeState(subscribed));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops and the free timer stops ticking while the fragment is stopped, so no
        // free time is counted in the background.
        EventBus.unregister(this);
        playerView.stopPlayback();
        if (freeWatchTimer != null) {
            freeWatchTimer.stopTicking();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is released only here; onStop merely stops its ticking, so a restart resumes
        // the same timer.
        if (freeWatchTimer != null) {
            freeWatchTimer.release();
            freeWatchTimer = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The widget is told whether the player is active so it can lay out for the new
        // orientation.
        controller.onOrientationChanged(newConfig.orientation, playerView.isActive());
        controller.resetTopAndBottom();
    }

    public PlayerLandWidget getPlayerController() {
        return controller;
    }

    public void onLiveChanged() {
        reload();
    }

    public void onLiveStarted() {
        reload();
    }

    /** The room connected to a device: the live goes on there. */
    public void setCurrentDevice(RendererDevice device) {
        currentDevice = device;
        reload();
    }

    /**
     * Plays the chosen line (or the first one) while the presenter is living and the free time is
     * not used up; otherwise stops and shows why.
     */
    private void reload() {
        // Streams and events can arrive before the view exists or after the fragment is removed;
        // then nothing happens.
        if (!isAdded() || controller == null) {
            return;
        }
        if (freeWatchEnded) {
            playerView.stopPlayback();
            return;
        }
        // When not living, the line shown on the widget is cleared and the resting tip replaces
        // the video.
        if (!LiveRoomModule.getInstance().isLiving()) {
            playerView.stopPlayback();
            controller.setCurrentCDNLine(null);
            controller.showRestingState(R.string.liveroom_anchor_resting_tip);
            return;
        }
        // Before any line is chosen, bitrate 0 and an empty name are passed; afterwards the
        // current line's bitrate and display name are.
        CdnLineInfo line = currentLine == null
                ? UserHelper.selectCdnLine(UserHelper.getCdnLines(), 0, "")
                : UserHelper.selectCdnLine(UserHelper.getCdnLines(), currentLine.getIBitRate(), currentLine.getSDisplayName());
        // A null line shows the retry state and leaves currentLine as it was.
        if (line == null) {
            controller.showRetryState(R.string.live_error);
            return;
        }
        currentLine = line;
        controller.setCurrentCDNLine(line);
        FragmentActivity activity = getActivity();
        if (currentDevice != null && activity instanceof DevicesActivity) {
            // The local player stops first so the stream does not also play on the phone.
            playerView.stopPlayback();
            ((DevicesActivity) activity).playUrl(line.getSFlvUrl());
        } else {
            controller.showLoadingState();
            playerView.startPlayback(line.getSFlvUrl());
        }
    }

    /**
     * Called from the event bus when a line is picked; the line is remembered and reload asks
     * selectCdnLine for it.
     */
    @Subscribe(executorId = 1)
    public void onLineSelected(LiveSettingEvents.CdnLineEvent event) {
        currentLine = event.line;
        reload();
    }

    /**
     * Action ids: 1 back, 2 barrage, 3 play or pause, 4 refresh, 6 settings, 7 lines, 8 full
     * screen, 9 retry, 10 join lesson, 11 devices, 12 hot words, 13 gifts; 5 and unknown ids do
     * nothing.
     */
    @Override
    public void onWidgetEvent(int id, Object data, WidgetEventCallback callback) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        switch (id) {
            case 1:
                EventBus.post(new LiveEvents.BackEvent());
                break;
            case 2:
                callback.onCallback(controller.toggleBarrage());
                break;
            case 3:
                // The callback receives true when the player is now playing and false when it is
                // now paused.
                if (playerView.isPaused()) {
                    playerView.resumePlayback();
                } else {
                    playerView.pausePlayback();
                }
                callback.onCallback(!playerView.isPaused());
                break;
            case 4:
                EventBus.post(new LiveEvents.RefreshEvent());
                break;
            case 6:
                // The dialog tags here match LiveController's list, so its dismissDialogs can
                // close these dialogs.
                LandscapeSettingDialog.newInstance(currentDevice != null).show(activity.getSupportFragmentManager(), "setting_dialog");
                break;
            case 7:
                BitrateDialogFragment.newInstance(UserHelper.getCdnLines(), currentLine).show(activity.getSupportFragmentManager(), "line_dialog");
                break;
            case 8:
                if (listener != null) {
                    // Passes true while in portrait and false while in landscape, so the same
                    // button enters and leaves full screen.
                    listener.setFullScreen(getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
                }
                break;
            case 9:
                reload();
                break;
            case 10:
                EventBus.post(new FreeWatchEvents.JoinLessonRequest());
                break;
            case 11:
                // The device list opens only when the host is a DevicesActivity, the same host
                // reload needs for casting.
                if (activity instanceof DevicesActivity) {
                    new DevicesDialogFragment().show(activity.getSupportFragmentManager(), "device_list_dialog");
                }
                break;
            case 12:
                new HotWordsLandDialog().show(activity.getSupportFragmentManager(), "hot_words_dialog");
                break;
            case 13:
                GiftDialog.newInstance(lessonId, roomId, presenterUid, true).show(activity.getSupportFragmentManager(), "present_gift_dialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void onControlsVisibilityChanged(boolean visible) {
        if (listener != null) {
            listener.refreshOverlayVisibility(visible);
        }
    }

    @Override
    public void onControlsHidden() {
    }

    @Override
    public void onPlaying() {
        controller.showPlayingState(getResources().getConfiguration().orientation);
        controller.setPlayButtonState(true);
        // Each onPlaying resumes the free timer, creating it on the first one.
        if (freeLimit) {
            startFreeWatch();
        }
    }

    @Override
    public void onPlayPaused() {
        controller.setPlayButtonState(false);
        // Pausing stops the timer's ticking, so free time counts only while the live plays.
        if (freeWatchTimer != null) {
            freeWatchTimer.stopTicking();
        }
    }

    @Override
    public void onPlayStopped() {
        controller.setPlayButtonState(false);
        // A stop stops the ticking too, as a pause does.
        if (freeWatchTimer != null) {
            freeWatchTimer.stopTicking();
        }
    }

    @Override
    public void onPlayEnd() {
        controller.setPlayButtonState(false);
        controller.showRestingState(R.string.liveroom_anchor_resting_tip);
    }

    @Override
    public void onError() {
        controller.showRetryState(R.string.live_error);
    }

    @Override
    public void onLoading() {
        controller.showLoadingState();
    }

    @Override
    public void onPlayBegin() {
    }

    /**
     * The free time counts while the live plays; it is kept per user and lesson, so leaving and
     * coming back does not start it again.
     */
    private void startFreeWatch() {
        // The timer is made once per fragment; later plays only resume it.
        if (freeWatchTimer == null) {
            freeWatchTimer = new PlayTimer(new PlayTimer.PlayTimerListener() {
                @Override
                public void onTimeUp() {
                    // The flag is set before playback stops, so any reload that follows keeps the
                    // live stopped.
                    freeWatchEnded = true;
                    playerView.stopPlayback();
                    EventBus.post(new FreeWatchEvents.LiveEnded());
                }

                @Override
                public void onProgress(int playingSeconds) {
                    // The top bar is given LIMIT_SECONDS minus playingSeconds, the seconds left,
                    // which falls as playing time grows.
                    controller.setTopBarMode(FreeWatchHelper.LIMIT_SECONDS - playingSeconds);
                }
            });
            // The timer starts with the lesson, the logged-in user's id, the presenter and the
            // room.
            freeWatchTimer.start(lessonId, LoginHelper.buildUserId().getLUid(), presenterUid, roomId, 103);
        }
        // Also runs right after the timer is created, so counting begins on the first play.
        freeWatchTimer.resume();
    }
}
