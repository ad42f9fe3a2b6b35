/*
 * Runs a live-room screen. It reads the room, presenter and lesson ids from the intent, starts the
 * room, chat and subscribe sessions, and plays a CDN line either in the local PlayerVideoView or,
 * while casting, through the device methods inherited from DevicesActivity. Room, network and
 * casting state arrive as Rx streams and are combined in onStart. Those subscriptions are bound to
 * STOP, so each start subscribes afresh without piling up; streams set up in onCreate live until
 * DESTROY. Player callbacks feed livingSubject, which drives the watch heartbeat and
 * keep-screen-on. Free-watch mode adds a countdown, purchase prompts and an end-of-trial layout.
 */
package tv.master.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.ArkConfig;
import com.duowan.ark.EventSender;
import com.duowan.ark.property.Property;
import com.duowan.ark.signal.SignalHandler;
import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.prefs.PrefsUtil;
import tv.master.biz.TvProperties;
import tv.master.global.UserHelper;
import tv.master.common.utils.TimeFormatUtil;
import tv.master.common.ToastUtils;
import tv.master.common.SubscribeManager;
import tv.master.course.event.LessonEvents.JoinLessonEvent;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.video.freewatch.FreeWatchHelper;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.global.subscribe.SubscribeEvents;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.live.chat.ChatModule;
import tv.master.live.chat.ChatEvents;
import tv.master.live.dialog.JoinLessonDialog;
import tv.master.live.dialog.PlayerSettingsDialog;
import tv.master.live.dialog.GiftDialog;
import tv.master.live.event.LiveEvents;
import tv.master.live.events.room.CloseLiveEvent;
import tv.master.live.freewatch.HotWordsPortDialog;
import tv.master.live.freewatch.BitrateDialog;
import tv.master.live.gift.GiftManager;
import tv.master.live.gift.big.BigGiftController;
import tv.master.live.gift.free.FreeGiftController;
import tv.master.live.gift.normal.GiftDisplayController;
import tv.master.live.helper.LessonStatusDispatcher;
import tv.master.live.helper.LiveController;
import tv.master.live.lesson.WatchHeartbeat;
import tv.master.live.module.LiveRoomModule;
import tv.master.live.module.LiveService;
import tv.master.live.module.LiveSubscriptionManager;
import tv.master.live.view.BottomController;
import tv.master.live.view.ChatDialogFragment;
import tv.master.live.view.MediaPlayerWidget;
import tv.master.live.view.PlayerProtWidget;
import tv.master.live.view.PlayerVideoView;
import tv.master.live.view.TopController;
import tv.master.user.share.LiveShareDialog;
import tv.master.util.DensityUtil;
import tv.master.utils.TxCloudStatusView;
import tv.master.network.ConnectivityType;
import tv.master.network.NetworkStateMonitor;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.MulticastingFragment;
import tv.master.video.model.PlayTimer;
import tv.master.video.model.WatchDurationTracker;
import tv.master.video.ui.DevicesDialogFragment;

public class MobileLiveActivity extends DevicesActivity implements
        BitrateDialog.LineSelectListener, LiveSubscriptionManager.SubscribeListener,
        BottomController.Listener, PlayerProtWidget.WidgetControlListener
        , PlayerVideoView.PlayerListener, TopController.WidgetControl {
    // 房间ID
    public static final String EXTRA_ROOM_ID = "room_id";
    // 主播ID
    public static final String EXTRA_PRESENTER_UID = "presenter_uid";
    // 课程ID
    public static final String EXTRA_LESSON_ID = "lesson_id";
    // 是否免费观众模式
    public static final String EXTRA_FREE_LIMIT = "EXTRA_FREE_LIMIT";

    private PlayerProtWidget playerWidget;  // 播放页
    private MediaPlayerWidget mediaPlayerWidget; // 播放状态页
    private PlayerVideoView playerVideoView;    // 播放页

    private BottomController bottomController;
    private ProgressBar loadingProgress;
    private TextView freeWatchText; // 免费观看剩余时间界面
    /**
     * Inflated from its stub only in free-watch mode, so it stays null otherwise and every use is
     * null-checked.
     */
    private View freeWatchJoinLayout;
    /**
     * Inflated only inside the branch that found the join-layout stub, so it is null whenever
     * freeWatchJoinLayout is null.
     */
    private View freeWatchPayLayout;

    private boolean freeWatchMode;   // 是否免费观看模式
    private PlayTimer freeWatchTimer;   // 免费观看 - 计时器
    /**
     * Set when onPlaying first resumes the timer, so later onPlaying calls within the same start
     * do not resume it again.
     */
    private boolean freeWatchStarted;
    /**
     * onProgress shows the remaining time in freeWatchText. onTimeUp leaves every live session and
     * shows the join layout, which exists only in free-watch mode.
     */
    private PlayTimer.PlayTimerListener freeWatchCallback = new PlayTimer.PlayTimerListener() {
        @Override
        public void onProgress(int playingSeconds) {
            // Assuming, for example, a limit of 300 seconds, 45 played seconds give 255, which
            // formatTime turns into the text shown; the value is not clamped, so it can go below
            // zero if progress runs past the limit.
            int remainTime = FreeWatchHelper.LIMIT_SECONDS - playingSeconds;
            if (null != freeWatchText) {
                // The visibility is only touched when it differs, so repeated progress ticks do
                // not reset the view state each time.
                if (View.VISIBLE != freeWatchText.getVisibility()) freeWatchText.setVisibility(View.VISIBLE);
                String time = TimeFormatUtil.formatTime(remainTime);
                freeWatchText.setText(getString(R.string.video_detail_living_free_time_text, time));
            }
        }

        @Override
        public void onTimeUp() {
            // Ending the sessions here stops room, chat and subscription traffic while the page
            // stays open to show the join layout.
            endLiveSessions();
            dismissBuyDialog();

            if (null != freeWatchJoinLayout) {
                freeWatchJoinLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    private LiveController roomStateHelper;
    /**
     * Counts watch time: it is started by onPlaying, paused by every pause, stop, end or error
     * callback, and stopped in onDestroy.
     */
    private WatchDurationTracker lessonController = new WatchDurationTracker();
    private WatchHeartbeat liveDataRequester = new WatchHeartbeat(); // 直播数据请求
    // 是否正在播放
    private BehaviorSubject<Boolean> livingSubject = BehaviorSubject.createDefault(false);

    /**
     * Holds null until switchLine stores a line. chooseLine reads it back, so a reload asks for
     * the same bitrate and display name as before.
     */
    public Property<CdnLineInfo> selectedLine = new Property<CdnLineInfo>(null, "userSelectLine") {
    }; // 用户选择的线路

    /**
     * Only one purchase dialog is kept; showFreeWatchBuyDialog dismisses the previous one before
     * replacing this reference.
     */
    private JoinLessonDialog buyDialog;

    private long presenterUid; // 主播uid
    private long roomId; // 房间号
    private int lessonId; // 课程ID

    private GiftDisplayController normalGiftController;
    private LinearLayout normalGiftLayout;
    private FreeGiftController freeGiftController;
    private FrameLayout freeGiftLayout;
    private BigGiftController bigGiftController;
    private FrameLayout bigGiftLayout;

    public int getLessonId() {
        return lessonId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Load timing is reset before super.onCreate, so the measured load includes the base
        // activity's own setup.
        LiveService.getInstance().getTracker().resetLoadTiming();
        StatisticsEvent.LESSON_WATCHLIVE_CLICK.report();
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_mobilelive);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the ids and false for free-watch mode; no check
        // rejects a zero id.
        roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
        presenterUid = intent.getLongExtra(EXTRA_PRESENTER_UID, 0);
        lessonId = intent.getIntExtra(EXTRA_LESSON_ID, 0);
        freeWatchMode = intent.getBooleanExtra(EXTRA_FREE_LIMIT, false);

        LiveService.getInstance().setPresenterUid(presenterUid);
        playerWidget = (PlayerProtWidget) findViewById(R.id.activity_main);
        playerWidget.setWidgetControl(this);
        mediaPlayerWidget = (MediaPlayerWidget) findViewById(R.id.media);
        playerVideoView = (PlayerVideoView) findViewById(R.id.videoview);
        // The live player is attached before the listener, so its callbacks reach this activity
        // through the PlayerListener methods further down.
        playerVideoView.setPlayer(LiveService.getInstance().getPlayer().getLivePlayer(this));
        playerVideoView.setPlayerListener(this);
        bottomController = (BottomController) findViewById(R.id.bottom_controller);
        freeWatchText = (TextView) findViewById(R.id.free_watch_text);
        freeWatchText.setOnClickListener(view -> {
            // Source 2 marks a purchase dialog opened from the countdown text;
            // showFreeWatchBuyDialog uses it to choose which statistics event to report on join.
            showFreeWatchBuyDialog(2);
            StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK.report();
        });

        if (freeWatchMode) {
            ViewStub freeWatchJoinStub = (ViewStub) findViewById(R.id.free_watch_join_lesson_layout_stub);
            if (null != freeWatchJoinStub) {
                freeWatchJoinLayout = freeWatchJoinStub.inflate();
                freeWatchJoinLayout.findViewById(R.id.btn_live_free_watch_close).setOnClickListener(view -> {
                    finish();
                    StatisticsEvent.LIVE_FREE_WATCH_FINISH_CLOSE.report();
                });
                // Both purchase entries finish this page before sending JoinLessonEvent, leaving
                // the join flow to whichever receiver handles that event.
                freeWatchJoinLayout.findViewById(R.id.btn_live_free_watch_join).setOnClickListener(view -> {
                    finish();
                    EventSender.send(new JoinLessonEvent(lessonId));
                    StatisticsEvent.LIVE_FREE_WATCH_FINISH_BUY.report();
                });

                ViewStub freeWatchPayStub = (ViewStub) findViewById(R.id.free_watch_pay_lesson_float_layout_stub);
                if (null != freeWatchPayStub) {
                    freeWatchPayLayout = freeWatchPayStub.inflate();
                    freeWatchPayLayout.setVisibility(View.VISIBLE);
                    TextView buyEntry = (TextView) freeWatchPayLayout.findViewById(R.id.btn_pay_lesson);
                    // setFlags replaces every paint flag with the underline flag alone, which is
                    // why anti-aliasing is switched on again on the next line.
                    buyEntry.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                    buyEntry.getPaint().setAntiAlias(true);//抗锯齿
                    buyEntry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            EventSender.send(new JoinLessonEvent(lessonId));
                            StatisticsEvent.LIVE_FREE_WATCH_BUY.report();
                        }
                    });
                }
            }
        }


        loadingProgress = (ProgressBar) findViewById(R.id.progress_loading);

        lessonController.setLessonIds(lessonId, 1);

        if (ArkConfig.debug) {
            // In debug builds, a long press toggles the cloud player status view.
            playerWidget.setOnLongClickListener(view -> {
                ((TxCloudStatusView) findViewById(R.id.tx_cloud_status_view)).toggle();
                return true;
            });
        }

        roomStateHelper = new LiveController(this);
        roomStateHelper.setOnHideControlsListener(null);

        bottomController.setCurrentLine(selectedLine.get());

        // Registration is keyed by lessonId and undone with the same key in onDestroy;
        // onSubscribeResult still compares all three ids before acting.
        LiveSubscriptionManager.getInstance().addListener(lessonId, this);

        startLiveSessions();

        // Heartbeat control: the player's playing flag and the observeActive() flag, named casting
        // here, are combined and debounced by one second, so quick toggles collapse into the last
        // pair. The heartbeat stops only when both are false, for example (playing=false,
        // casting=false); (false, true) keeps it running while a renderer plays. doOnTerminate
        // sits after the DESTROY binding, so ending the stream at destroy also stops the
        // heartbeat.
        Observable.combineLatest(livingSubject, observeActive(), (playing, casting) -> Pair.create(playing, casting))
                .debounce(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnTerminate(() -> liveDataRequester.stopHeartbeat())
                .subscribe(pair -> {
                    if (!pair.second && !pair.first)
                        liveDataRequester.stopHeartbeat();
                    else
                        liveDataRequester.startHeartbeat(lessonId, roomId, presenterUid);

                });

        // When the room stops being live, any connected renderer is disconnected; this stays
        // active until DESTROY, so it also applies while the page is stopped.
        LiveRoomModule.getInstance().livingSubject()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(living -> {
                    if (!living)
                        disconnectDevice();
                });


        normalGiftLayout = (LinearLayout) findViewById(R.id.layout_normal_gift);
        freeGiftLayout = (FrameLayout) findViewById(R.id.layout_free_gift);
        bigGiftLayout = (FrameLayout) findViewById(R.id.layout_big_gift);

        initNormalGifts();
        initFreeGifts();
        initBigGifts();

        // The shared flag is reset to false on every creation, so a hidden state left by an
        // earlier screen does not carry over; the banner flag below is not reset.
        TvProperties.GIFTS_HIDDEN.set(false);
        TvProperties.GIFTS_HIDDEN.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(hidden -> setGiftsVisible(!hidden));
        TvProperties.GIFT_BANNER_HIDDEN.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(hidden -> playerWidget.setGiftBannerViewVisibility(!hidden));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The timer is rebuilt each time the screen starts. onStop cancels it and clears
        // freeWatchStarted, so the next onPlaying starts it again.
        if (freeWatchMode) {
            freeWatchTimer = new PlayTimer(freeWatchCallback);
            freeWatchTimer.start(lessonId, UserHelper.getUserId(),
                    presenterUid, roomId, 103);
            freeWatchStarted = false;
        }

        // Each subscription in this method is bound to STOP, and onStart subscribes again after
        // every restart, so there is only ever one active set.
        LiveRoomModule.getInstance().attendeeCountSubject()
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(integer -> playerWidget.setUserCount(integer));


        // Every change to either the lesson status or the room living flag re-runs
        // handleLessonStatus with the latest pair.
        Observable.combineLatest(LiveRoomModule.getInstance().lessonStatusSubject(), LiveRoomModule.getInstance().livingSubject(), (status, living) -> Pair
                .create(status, living)).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(pair -> handleLessonStatus(pair.first, pair.second));

        // The subject carries a wrapper around the lesson info, so empty values are filtered out
        // before being unwrapped; only present info updates the title and count.
        LiveRoomModule.getInstance().lessonInfoSubject().filter(info -> info.get() != null).map(info -> info.get()).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(lessonInfo -> {
                    playerWidget.setTitleText(lessonInfo.sLessonName);
                    playerWidget.setUserCount(lessonInfo.iAttendee);
                });

        LiveRoomModule.getInstance().presenterInfoSubject().filter(info -> info.get() != null).map(info -> info.get()).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(presenterInfo -> {
                    // The header is only set once the presenter has base info with a nonzero lPid.
                    if(null != presenterInfo.tPresenterBaseInfo && 0 != presenterInfo.tPresenterBaseInfo.lPid) {
                        playerWidget.setTopTitle(presenterInfo.tPresenterBaseInfo.getSAvatar(), presenterInfo.getBSubscribeFlag());
                    }
                });

        Observable.combineLatest(LiveRoomModule.getInstance().livingSubject(), observeActive(), NetworkStateMonitor.getInstance().getNetworkTypeSubject(),
                Triplet::with)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(triplet -> {
                    final boolean living = triplet.getValue0();
                    final boolean casting = triplet.getValue1();
                    final ConnectivityType.Type type = triplet.getValue2();

                    // The mobile-network prompt is closed as soon as it no longer applies: when
                    // the room is not live, when a renderer is in use, or when the network is
                    // WIFI.
                    if (!living || casting || type == ConnectivityType.Type.WIFI)
                        dismissNoWifiDialog();
                });

        // Drives local playback from the network type. distinctUntilChanged stops a repeated type
        // from retriggering, but a change in casting or living still re-runs the block. For
        // example, with casting=false and living=true, WIFI reloads the line only if the player is
        // idle, while MOBILE stops playback and asks the user. A room that is not live stops
        // playback, and nothing is done while casting.
        Observable.combineLatest(observeActive(), LiveRoomModule.getInstance().livingSubject(), NetworkStateMonitor.getInstance().getNetworkTypeSubject().distinctUntilChanged(),
                Triplet::with)
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(triplet -> {
                    boolean casting = triplet.getValue0();
                    boolean living = triplet.getValue1();
                    ConnectivityType.Type current = triplet.getValue2();
                    if (!casting) {
                        if (living) {
                            if (current == ConnectivityType.Type.WIFI) {
                                if (!playerVideoView.isPlayerPlaying()) {
                                    reloadCurrentLine();
                                }
                            } else if (current == ConnectivityType.Type.MOBILE) {
                                LiveService.getInstance().onMobileNetwork();
                                stopPlayback();
                                showNoWifiDialog();
                            }
                        } else {
                            stopPlayback();
                        }
                    }
                });

        Observable.combineLatest(observeActive(), LiveRoomModule.getInstance().livingSubject(), (casting, living) -> Pair.create(casting, living))
                .observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(pair -> {
                    // The cast button is enabled only when not casting, the room is live and the
                    // page is not in free-watch mode; the first time that holds, the cast tip is
                    // shown once and remembered in preferences.
                    bottomController.setMulticastEnable(!pair.first && pair.second && !freeWatchMode);
                    if (!pair.first && pair.second && !freeWatchMode) {
                        if (!PrefsUtil.getBoolean(this, "dlna_tips", false)) {
                            PrefsUtil.putBoolean(this, "dlna_tips", true);
                            showMulticastTips();
                        }
                    }
                });

        // Keeps the video view's screen-on flag following actual playback, in addition to the
        // window flag set in onCreate.
        livingSubject.compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(living -> playerVideoView.setKeepScreenOn(living));

        LiveRoomModule.getInstance().livingSubject()
                .compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(living -> {
            if (living)
                bottomController.setCurrentLine(selectedLine.get());
            else {
                bottomController.setCurrentLine(null);
                // When the room stops being live, the shown line is cleared and any open device
                // list is dismissed.
                hideDeviceList();
            }
        });

        observeActive().observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(casting -> {
            // Player settings are disabled while casting; the cast overlay fragment is added or
            // removed to match the casting flag.
            bottomController.setSettingEnable(!casting);
            if (casting) {
                showDlnaFragment(getCurrentDevice());
            } else {
                removeDlnaFragment();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Local playback is stopped on every stop; the next onStart's network subscription reloads
        // the line if the room is live on WIFI and the player is idle.
        stopPlayback();
        dismissBuyDialog();

        if (freeWatchMode) {
            if (null != freeWatchTimer) {
                // The timer is released and cleared here because onStart always builds a new one;
                // freeWatchStarted is reset so the new timer gets resumed.
                freeWatchTimer.release();
                freeWatchTimer = null;
            }
            freeWatchStarted = false;
        }
    }

    private void stopPlayback() {
        playerVideoView.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != lessonController)
            lessonController.stop();

        // Teardown order: controller and watch tracker first, then the four live sessions, then
        // the subscription listener, then each gift controller, whose field is nulled so the null
        // checks here and in setGiftsVisible see it as gone.
        roomStateHelper.release();
        endLiveSessions();
        LiveSubscriptionManager.getInstance().removeListener(lessonId, this);

        if (null != normalGiftController) {
            normalGiftController.destroy();
            normalGiftController = null;
        }

        if (null != freeGiftController) {
            freeGiftController.release();
            freeGiftController = null;
        }

        if (null != bigGiftController) {
            bigGiftController.release();
            bigGiftController = null;
        }
    }

    public void setGiftsVisible(boolean visible) {
        if (null != normalGiftLayout)
            normalGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (null != bigGiftLayout)
            bigGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        if (null != freeGiftLayout)
            freeGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void endLiveSessions() {
        // Mirrors startLiveSessions module by module; it runs from onDestroy and from the
        // free-watch time-up callback.
        LiveSubscriptionManager.getInstance().unsubscribeLive(presenterUid, roomId, lessonId);
        LiveRoomModule.getInstance().endLive(presenterUid, roomId, lessonId);
        ChatModule.getInstance().endLive(roomId, presenterUid);
        SubscribeModule.getInstance().endLive(roomId);
    }

    @Override
    public void onPlayStateChanged(boolean beginToPlay) {
        if (beginToPlay) {
            // showFreeWatchOverlay and hideFreeWatchOverlay do nothing outside free-watch mode
            // because the pay layout is never inflated there.
            showFreeWatchOverlay();

            if (freeWatchMode && null != freeWatchText) {
                freeWatchText.setVisibility(View.VISIBLE);
            }
        } else {
            hideFreeWatchOverlay();

            if (null != freeWatchText) {
                // The countdown text is hidden whenever playback stops, but only re-shown on play
                // in free-watch mode.
                freeWatchText.setVisibility(View.GONE);
            }
        }
    }

    public void onCloseClick() {
        finish();
    }

    private void showPlayError(int errorResId) {
        // Controls stay disabled until the error view is tapped while a network is available; a
        // tap with no network leaves the error in place.
        bottomController.setControlsEnabled(false);
        mediaPlayerWidget.showError(errorResId, view -> {
            if (NetworkUtil.isAvailable(MobileLiveActivity.this)) {
                bottomController.setControlsEnabled(true);
                // Retry restarts all four sessions rather than only the player, so room state
                // flows again through the subscriptions set up in onStart.
                startLiveSessions();
            }
        });
    }

    @SignalHandler(executor = 1)
    public void onPlayError(LiveRoomModule.LiveRoomEvents.LiveInfoErrorEvent event) {
        stopPlayback();
        showPlayError(R.string.live_error);
    }

    private void startLiveSessions() {
        // The subscription manager gets the ids first; onSubscribeResult later reports the outcome
        // for this same id triple.
        LiveSubscriptionManager.getInstance().setLive(presenterUid, roomId, lessonId);
        LiveRoomModule.getInstance().startLive(presenterUid, roomId, lessonId, freeWatchMode);
        ChatModule.getInstance().startLive(roomId, lessonId, presenterUid);
        SubscribeModule.getInstance().startLive(roomId, presenterUid);
    }

    // 订阅或取消订阅主播
    @Override
    public void onSubscribeClick() {
        // Chooses the action from the subscribe module's current state, so the same button both
        // follows and unfollows.
        if (SubscribeModule.getInstance().isSubscribed())
            unfollowPresenter(roomId, presenterUid);
        else
            followPresenter(roomId, presenterUid);
    }

    @Override
    public void onMulticastClick() {
        showDeviceList();
    }

    @Override
    public void onExtraClick() {
        // Shown with state loss allowed, so a click that arrives after the state is saved does not
        // throw.
        new HotWordsPortDialog().showAllowingStateLoss(getSupportFragmentManager(), "danmu_list_fragment");
    }

    @Override
    public void onMoreClick() {
        new PlayerSettingsDialog(this).show();
    }

    @Override
    public void onShareClick() {
        LessonInfo info = LiveRoomModule.getInstance().getLessonInfo();
        // Sharing needs lesson info from the room module; until that has loaded, a tap does
        // nothing.
        if (info != null) {
            new LiveShareDialog(MobileLiveActivity.this, info.lPid, info.iLessonId, 0, info.sLessonName,
                    info.sLessonPicUrl, info.sNick, info.lLiveTime, false, info.sIntroduction).show();
            StatisticsEvent.LIVE_SHARE.report();
        }
    }

    @Override
    public void onChatClick() {
        if (freeWatchMode) {
            // Source 1 marks a purchase dialog opened from the chat button; in free-watch mode
            // chat itself is never opened.
            showFreeWatchBuyDialog(1);
            StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK.report();
        } else {
            // The widget is told about each stage of the chat dialog: opening now, then shown,
            // emoji panel shown and dismissed through the listener below.
            playerWidget.onChatOpening();
            ChatDialogFragment chatDialogFragment = new ChatDialogFragment();
            chatDialogFragment.setChatDialogListener(new ChatDialogFragment.OnChatDialogListener() {
                @Override
                public void onDialogShow() {
                    playerWidget.onChatShown();
                }

                @Override
                public void onEmojiPanelShow() {
                    playerWidget.onChatHidden();
                }

                @Override
                public void onDialogDismiss() {
                    playerWidget.onChatClosed();
                }
            });
            chatDialogFragment.show(getFragmentManager(), "chat_dialog");
        }
    }

    @Override
    public void onLineClick() {
        // The dialog gets every CDN line and the current selection; the chosen line comes back
        // through onLineSelected.
        BitrateDialog.newInstance(UserHelper.getCdnLines(), selectedLine.get()).show(getSupportFragmentManager(), "line_dialog");
    }

    @Override
    public void onLineSelected(CdnLineInfo line) {
        switchLine(line);
    }

    @Override
    public void onGiftClick() {
        // 赠送礼物
        GiftDialog.newInstance(lessonId, roomId,
                presenterUid, true).show(getSupportFragmentManager(), "present_gift_portrait_fragment");
    }

    /** The mobile live room has neither link-mic nor questions. */
    @Override
    public void onLinkMicClick() {
    }

    @Override
    public void onQuestionClick() {
    }

    @SignalHandler(executor = 1)
    public void onNotice(ChatEvents.MessageNoticeEvent event) {
        if (null != event) {
            // Events are delivered by the signal framework; executor 1 is passed as given, and a
            // null event is ignored.
            playerWidget.showNotice(event.getNotice(), presenterUid);
        }
    }

    @SignalHandler(executor = 1)
    public void onGiftBanner(ChatEvents.GiftBroadcastEvent event) {
        // The second argument is true only when the broadcast's room id matches this page's room.
        playerWidget.showGiftBanner(event.getPacket(), event.getPacket().lRoomId == roomId);
    }

    private void handleLessonStatus(int status, boolean livingStatus) {
        // Statuses 6, 2, 100 and 3 close the page through finishWithMessage(true, ...), whatever
        // the living flag says.
        if (status == 6 ||
                status == 2 ||
                status == 100 ||
                status == 3) {
            finishWithMessage(true, R.string.liveroom_live_end);
            return;
        }

        // Otherwise the living flag decides: live hides the status view; not live stops local
        // playback and shows a status text for statuses 0, 4, 5 and 1, while any other status
        // leaves the text unchanged.
        if (livingStatus) {
            mediaPlayerWidget.hideStatus();
        } else {
            playerVideoView.stopPlayback();
            if (status == 0) {
                mediaPlayerWidget.showStatus(R.string.video_detail_joined_top);
            } else if (status == 4) {
                mediaPlayerWidget.showStatus(R.string.live_status_preparing);
            } else if (status == 5) {
                mediaPlayerWidget.showStatus(R.string.live_status_pause);
                // In free-watch mode a paused lesson ends the page with a toast instead of waiting
                // on the pause screen.
                if (freeWatchMode) {
                    //直播暂停时，退出需要弹出提示
                    ToastUtils.showResource(R.string.liveroom_live_end);
                    finish();
                }
            } else if (status == 1) {
                // Status 1 paired with a room that is not live is logged and shown as paused.
                com.logging.core.Logger.info((Object) "livingStatus is false, but lessonStatus is living");
                mediaPlayerWidget.showStatus(R.string.live_status_pause);
            }
        }
    }

    private void showStatusTip(boolean notStart) {
        if (notStart) {
            mediaPlayerWidget.showStatus(R.string.live_status_preparing);
        } else {
            mediaPlayerWidget.showStatus(R.string.liveroom_anchor_resting_tip);
        }
    }

    private void dispatchLessonStatus(int status) {
        LessonStatusDispatcher.dispatch(status,
                new LessonStatusDispatcher.LivingCallback() {
                    @Override
                    public void onStatus() {
                    }
                },
                new LessonStatusDispatcher.EndCallback() {
                    @Override
                    public void onStatus() {
                        finishWithMessage(true, R.string.liveroom_live_end);
                    }
                },
                new LessonStatusDispatcher.WillBeginCallback() {
                    @Override
                    public void onStatus() {
                    }
                },
                new LessonStatusDispatcher.PreparingCallback() {
                    @Override
                    public void onStatus() {
                        mediaPlayerWidget.showStatus(R.string.live_status_preparing);
                    }
                },
                new LessonStatusDispatcher.PauseCallback() {
                    @Override
                    public void onStatus() {
                        finishWithMessage(false, R.string.live_status_pause);
                    }
                },
                new LessonStatusDispatcher.ForceStopCallback() {
                    @Override
                    public void onStatus() {
                        finishWithMessage(true, R.string.liveroom_live_end);
                    }
                });
    }

    private void finishWithMessage(boolean destroyCurrentPage, int reason) {
        stopPlayback();
        mediaPlayerWidget.showStatus(reason);
        // With destroyCurrentPage false, only free-watch mode leaves the page; a normal viewer
        // stays on the status screen.
        if (!destroyCurrentPage) {
            if (freeWatchMode) {
                ToastUtils.showResource(R.string.liveroom_live_end);
                finish();
            }
            return;
        }
        // CloseLiveEvent is sent before finishing so other listeners can react to the room
        // closing.
        EventSender.send(new CloseLiveEvent());
        finish();
    }


    @SignalHandler(executor = 1)
    public void onSubscribeChanged(SubscribeEvents.SubscribeClickEvent event) {
        onSubscribeClick();
    }

    @SignalHandler(executor = 1)
    public void onReport(LiveEvents.ReportEvent info) {
        // Reporting needs a logged-in user; otherwise the login screen opens instead.
        if (UserHelper.isLoggedIn()) {
            ActivityNavigator.showReportDialog(getSupportFragmentManager(), roomId, lessonId, 0);
            StatisticsEvent.LIVE_REPORT.report();
        } else
            ActivityNavigator.openLogin(this);
    }

    private void reloadCurrentLine() {
        switchLine(chooseLine());
    }

    private void switchLine(CdnLineInfo line) {
        // A null line is ignored, which leaves the current selection and playback untouched.
        if (line != null) {
            selectedLine.set(line);
            bottomController.setCurrentLine(line);
            // Any state other than STATE_DISCONNECTED sends the stream URL to the renderer; only a
            // disconnected state plays locally and shows the loading spinner.
            if (getState() != STATE_DISCONNECTED) {
                showDlnaPlayer(line.getSFlvUrl());
            } else {
                loadingProgress.setVisibility(View.VISIBLE);
                playerVideoView.startPlayback(line.getSFlvUrl());
            }

            String nameString = line.getSDisplayName();
            // The display name is matched against fixed quality labels to pick a statistics event;
            // any other name reports nothing.
            if (TextUtils.equals(nameString, "RAW") || TextUtils.equals(nameString, "原画")) {
                StatisticsEvent.LIVE_USER_SUPERQUALITY.report();
            } else if (TextUtils.equals(nameString, "高清")) {
                StatisticsEvent.LIVE_USER_HIGHQUALITY.report();
            } else if (TextUtils.equals(nameString, "流畅")) {
                StatisticsEvent.LIVE_USER_LOWQUALITY.report();
            }
        }
    }

    private CdnLineInfo chooseLine() {
        CdnLineInfo line = selectedLine.get();
        // With no earlier selection, bitrate 0 and an empty name are passed; otherwise the
        // previous line's bitrate and display name are passed, so reloads follow the user's last
        // choice.
        return line == null ?
                UserHelper.selectCdnLine(UserHelper.getCdnLines(), 0, "")
                : UserHelper.selectCdnLine(UserHelper.getCdnLines(), line.getIBitRate(), line.getSDisplayName());
    }

    /**
     * Built on demand and reused; showNoWifiDialog only creates a new one when none is showing, so
     * repeated MOBILE events do not stack dialogs.
     */
    private MessageDialog noWifiDialog;

    private void dismissNoWifiDialog() {
        if (null != noWifiDialog && noWifiDialog.isShowing())
            noWifiDialog.dismiss();
    }

    private void showNoWifiDialog() {
        if (null == noWifiDialog || !noWifiDialog.isShowing()) {
            MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(MobileLiveActivity.this);
            // The dialog cannot be cancelled or closed by touching outside, so the user must pick
            // quit or keep watching.
            builder.setMessage(getString(R.string.liveroom_no_wifi_tips)).setCancelable(false).setCanceledOnTouchOutside(false)
                    .setNegativeText(getString(R.string.liveroom_no_wifi_tips_quit)).setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noWifiDialog.dismiss();
                    finish();
                }
            }).setPositiveText(getString(R.string.liveroom_no_wifi_tips_keep)).setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    noWifiDialog.dismiss();
                    // The keep option records that mobile data is allowed before reloading the
                    // line.
                    LiveService.getInstance().onMobileNetworkAllowed();
                    reloadCurrentLine();
                }
            });
            noWifiDialog = builder.create();
            noWifiDialog.show();
        }
    }

    private void showFreeWatchBuyDialog(int source) {
        if (null != buyDialog && buyDialog.isShowing())
            buyDialog.dismiss();

        // A new dialog is built on every call, with the source value captured by the join listener
        // below.
        buyDialog = new JoinLessonDialog(getContext());
        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setListener(new JoinLessonDialog.JoinListener() {
            @Override
            public void onJoin() {
                buyDialog.dismiss();
                finish();
                EventSender.send(new JoinLessonEvent(lessonId));

                // Source 2 comes from the countdown text and source 1 from the chat button; any
                // other value reports nothing.
                if (source == 2) {
                    StatisticsEvent.LIVE_FREE_WATCH_TRY_CLICK_BUY.report();
                } else if (source == 1) {
                    StatisticsEvent.LIVE_FREE_WATCH_CHAT_CLICK_BUY.report();
                }
            }

            @Override
            public void onCancel() {
                buyDialog.dismiss();
            }
        });
        buyDialog.show();
    }

    public void dismissBuyDialog() {
        if (null != buyDialog && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
    }

    @Override
    public void onPlaying() {
        loadingProgress.setVisibility(View.INVISIBLE);
        // Emitting true here feeds both the heartbeat stream in onCreate and the keep-screen-on
        // subscription in onStart.
        livingSubject.onNext(true);
        mediaPlayerWidget.hideStatus();

        if (freeWatchMode && !freeWatchStarted) {
            freeWatchStarted = true;
            // freeWatchTimer is built in every onStart while in free-watch mode, so it is set by
            // the time playback reports onPlaying.
            freeWatchTimer.resume();
        }
        lessonController.start();
    }

    @Override
    public void onPlayPaused() {
        lessonController.pause();
        loadingProgress.setVisibility(View.INVISIBLE);
        livingSubject.onNext(false);
    }

    @Override
    public void onPlayStopped() {
        loadingProgress.setVisibility(View.INVISIBLE);
        livingSubject.onNext(false);
        lessonController.pause();
    }

    @Override
    public void onPlayEnd() {
        loadingProgress.setVisibility(View.INVISIBLE);
        livingSubject.onNext(false);
        lessonController.pause();
    }

    @Override
    public void onError() {
        // Unlike pause, stop and end, an error also stops playback and shows the retry view. It
        // does not emit false on livingSubject, which keeps its previous value.
        loadingProgress.setVisibility(View.INVISIBLE);
        stopPlayback();
        showPlayError(R.string.live_error);
        lessonController.pause();
    }

    @Override
    public void onLoading() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayBegin() {
        loadingProgress.setVisibility(View.INVISIBLE);
    }

    @SignalHandler(executor = 1)
    public void onChatSendResult(ChatEvents.SendResultEvent event) {
        // A null event shows the first error toast; a response reason from 1 to 6 picks a toast,
        // with 3 and 5 sharing one, and any other reason or a null response shows nothing.
        if (event == null) {
            ToastUtils.showResource(R.string.send_message_exception_toast_1);
        } else if (event.getResponse() != null) {
            if (event.getResponse().reason == 1) {
                ToastUtils.showResource(R.string.send_message_exception_toast_1);
            } else if (event.getResponse().reason == 2) {
                ToastUtils.showResource(R.string.send_message_exception_toast_2);
            } else if (event.getResponse().reason == 3) {
                ToastUtils.showResource(R.string.send_message_exception_toast_3);
            } else if (event.getResponse().reason == 4) {
                ToastUtils.showResource(R.string.send_message_exception_toast_4);
            } else if (event.getResponse().reason == 5) {
                ToastUtils.showResource(R.string.send_message_exception_toast_3);
            } else if (event.getResponse().reason == 6) {
                ToastUtils.showResource(R.string.send_message_exception_toast_6);
            }
        }
    }

    @Override
    public void onSubscribeResult(long presenterUid, long liveId, int lessonId, boolean success) {
        // The listener may be called for other id triples, so only a result for this page's
        // presenter, room and lesson is handled, and only a failure shows a toast.
        if (this.presenterUid == presenterUid && roomId == liveId && this.lessonId == lessonId) {
            if (!success) ToastUtils.showMessage("加入频道失败");
        }
    }

    public void followPresenter(final long roomId, final long presenterUid) {
        // Following needs a login and otherwise opens the login screen. The result is ignored and
        // errors are only printed; the request is bound to DESTROY.
        if (UserHelper.isLoggedIn())

            SubscribeManager.subscribe(roomId, presenterUid).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(result -> {

                    }, Throwable::printStackTrace);
        else ActivityNavigator.openLogin(this);
    }

    public void unfollowPresenter(long roomId, long presenterUid) {
        // Unfollowing does not check login, and its result is likewise ignored.
        SubscribeManager.unsubscribe(roomId, presenterUid).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    private void initNormalGifts() {
        normalGiftController = new GiftDisplayController(normalGiftLayout, roomId);
        // The controller is given 2 slots in the normal gift layout.
        normalGiftController.initSlots(2);
    }

    private void initFreeGifts() {
        freeGiftController = new FreeGiftController(freeGiftLayout, roomId);
        freeGiftController.setCallback(new FreeGiftController.GainCallback() {
            @Override
            public void onGainSucceeded(GainFreeGiftRsp rsp) {
                // Only a response with retCode 0 counts. A gift already known to the manager gets
                // its balance updated; an unknown gift id forces a full reload of the gift list.
                if (null != rsp && 0 == rsp.retCode) {
                    GiftManager giftManager = GiftManager.getInstance();

                    if (null != giftManager.getGiftItemById((int) rsp.giftId)) {
                        giftManager.updateGiftBalance((int) rsp.giftId, rsp.giftCount);
                    } else {
                        giftManager.forceUpdateGiftList();
                    }
                }
            }

            @Override
            public void onGainFailed() {

            }
        });
    }

    private void initBigGifts() {
        bigGiftController = new BigGiftController(bigGiftLayout, roomId);
        // At most 3 big-gift displays are allowed to run at once.
        bigGiftController.setMaxConcurrent(3);
    }

    private void showFreeWatchOverlay() {
        if (null != freeWatchPayLayout) {
            // The fade animation starts before the visibility change; on hide, that lets the
            // fade-out play even though the view is set to GONE at once.
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.free_watch_fade_in);
            freeWatchPayLayout.startAnimation(anim);
            freeWatchPayLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideFreeWatchOverlay() {
        if (null != freeWatchPayLayout) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.free_watch_fade_out);
            freeWatchPayLayout.startAnimation(anim);
            freeWatchPayLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDevicesChanged() {
        super.onDevicesChanged();
        // A device change refreshes the open device list, found by its tag, unless the activity is
        // finishing.
        if (!this.isFinishing()) {
            DevicesDialogFragment videoDeviceListDialog = (DevicesDialogFragment) getSupportFragmentManager().findFragmentByTag("device_list_dialog");
            if (null != videoDeviceListDialog) videoDeviceListDialog.refresh();
        }
    }

    protected void showDeviceList() {
        StatisticsEvent.LIVE_TV_CLICK.report();
        DevicesDialogFragment videoDeviceListDialog = new DevicesDialogFragment();
        // The same tag is used by hideDeviceList and onDevicesChanged to find this dialog.
        videoDeviceListDialog.show(getSupportFragmentManager(), "device_list_dialog");
    }

    protected void hideDeviceList() {
        DevicesDialogFragment videoDeviceListDialog = (DevicesDialogFragment) getSupportFragmentManager().findFragmentByTag("device_list_dialog");
        if (null != videoDeviceListDialog) videoDeviceListDialog.dismissAllowingStateLoss();
    }

    protected void showDlnaPlayer(String uri) {
        playUrl(uri);
    }

    private void showDlnaFragment(RendererDevice device) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MulticastingFragment dlnaReceiverFragment = (MulticastingFragment) fragmentManager.findFragmentByTag("dlna_fragment");
        // The overlay is only added when none exists under its tag, so repeated casting events
        // neither duplicate it nor repeat the statistics report.
        if (dlnaReceiverFragment == null) {
            // Device details are read step by step with defaults, so a device or detail block that
            // is missing still produces an overlay and a report.
            String modelName = "";
            String model = "unknown";
            String manufacturer = "unknown";
            if (device != null) {
                if (device.getDevice() != null) {
                    if (device.getDevice().getDetails() != null) {
                        modelName = device.getDevice().getDetails().getFriendlyName();
                        if (device.getDevice().getDetails().getModelDetails() != null) {
                            model = device.getDevice().getDetails().getModelDetails().getModelDescription();
                        }
                        if (device.getDevice().getDetails().getManufacturerDetails() != null) {
                            manufacturer = device.getDevice().getDetails().getManufacturerDetails().getManufacturer();
                        }
                    }
                }
            }
            dlnaReceiverFragment = MulticastingFragment.newInstance(modelName);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.dlna_container, dlnaReceiverFragment, "dlna_fragment");
            fragmentTransaction.commitAllowingStateLoss();
            // Local playback stops first; reloadCurrentLine then goes through switchLine, which
            // sends the URL to the renderer whenever getState() is not STATE_DISCONNECTED.
            stopPlayback();
            reloadCurrentLine();
            StatisticsEvent.DLNA_CLICK.report("model", model, "manufacturer", manufacturer);
        }
    }

    private void removeDlnaFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment dlnaReceiverFragment = fragmentManager.findFragmentByTag("dlna_fragment");
        if (dlnaReceiverFragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(dlnaReceiverFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    PopupWindow multicastTipsWindow;

    private void showMulticastTips() {
        // The popup waits for the next global layout of the decor view, so it is anchored to a
        // laid-out window; the listener removes itself so it fires only once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                showMulticastTipsWindow();
            }
        });
    }

    private void showMulticastTipsWindow() {
        // The layout callback can arrive while the activity is closing, in which case no popup is
        // shown.
        if (isFinishing())
            return;
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.multicast_tips_bottom);
        // The tip image is 177 by 40 dp, with a transparent background, and it does not take
        // focus.
        multicastTipsWindow = new PopupWindow(imageView, TimeFormatUtil.dpToPx(177), TimeFormatUtil.dpToPx(40), false);
        multicastTipsWindow.setBackgroundDrawable(new ColorDrawable(0));
        multicastTipsWindow.setFocusable(false);
        multicastTipsWindow.setOutsideTouchable(true);
        int y = 0;
        if (DensityUtil.hasNavigationBar(this)) {
            y = DensityUtil.getNavigationBarHeight(this);
        }
        // Placed from the bottom-right corner, 140 dp from the right and 55 dp up, plus the
        // navigation bar height when the device has one.
        multicastTipsWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, TimeFormatUtil.dpToPx(140), y + TimeFormatUtil.dpToPx(55));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch closes the cast tip and is still passed on, so the tap that dismisses it also
        // reaches the screen underneath.
        if (multicastTipsWindow != null) {
            multicastTipsWindow.dismiss();
            multicastTipsWindow = null;
        }
        return super.dispatchTouchEvent(ev);
    }

}
