/*
 * Plays a recorded lesson either on the local VodVideoView or, while a DLNA session is active, on
 * a renderer device. onCreate reads the launch extras or the saved state, builds the views and a
 * PlayPresenter, and asks it for presenter info and a play URL. The presenter answers through
 * showLines, showPresenterInfo and the follow callbacks, and the chosen LineModel is then played
 * locally or through playLine. Streams set up in onStart combine the DLNA active flag with the
 * line list published on lineSubject, which enables casting and starts or stops a DlnaPlayer that
 * adapts renderer state for the MediaController. For free-limited lessons, a TickTimer and the
 * controller's progress and seek streams end or interrupt playback and offer a join dialog, while
 * savedPosition carries the playback position between callbacks and into preferences.
 */
package tv.master.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.ark.EventBus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.master.R;
import tv.master.common.AppUtils;
import tv.master.course.data.CoursePageModels;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.global.subscribe.SubscribeDialog;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.live.dialog.JoinLessonDialog;
import tv.master.live.module.LessonRecommendManager;
import tv.master.prefs.PrefsUtil;
import tv.master.user.share.LiveShareDialog;
import tv.master.user.share2.ShareAware;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.model.LineModel;
import tv.master.video.model.TickTimer;
import tv.master.video.model.WatchDurationTracker;
import tv.master.video.play.PlayContract;
import tv.master.video.play.PlayPresenter;
import tv.master.video.prefs.VideoPrefs;
import tv.master.video.ui.BitrateDialogFragment;
import tv.master.video.ui.DevicesDialogFragment;
import tv.master.video.ui.MediaController;
import tv.master.video.ui.MediaTopController;
import tv.master.video.ui.MediaWidget;
import tv.master.video.ui.VodVideoView;

/**
 * Serves as the PlayPresenter's view and as listener for the media widget, the VodVideoView and
 * the line picker, so most public methods here are callbacks driven by those objects rather than
 * steps a subclass calls in order.
 */
public abstract class VideoActivity extends DevicesActivity implements LessonRecommendManager.RecommendExcluded, ShareAware, PlayContract.PlayerView<ActivityEvent>, MediaWidget.WidgetListener, VodVideoView.PlaybackListener, BitrateDialogFragment.LineSelectListener {

    /**
     * Bundle keys read by readArguments, from either the launch intent's extras or saved instance
     * state; TIME_KEY and the id keys are read as longs, and LESSON_FREE_LIMIT_KEY as a boolean
     * that defaults to false.
     */
    public static final String NICK_KEY = "nick";
    public static final String LESSON_INTRO_KEY = "lesson_intro";
    public static final String LESSON_FREE_LIMIT_KEY = "lesson_free_limit";
    public static final String TITLE_KEY = "title";
    public static final String TIME_KEY = "time";
    public static final String PID_KEY = "pid";
    public static final String ROOM_ID_KEY = "room_id";
    public static final String LESSON_ID_KEY = "lesson_id";
    public static final String SERIES_ID_KEY = "series_id";
    public static final String PIC_URL_KEY = "pic_url";
    protected MediaWidget mediaWidget;

    protected VodVideoView videoView;

    protected MediaTopController topController;

    protected MediaController mediaController;

    protected ProgressBar loadingBar;

    /**
     * Created in initViews with this activity as its view, so nothing may call it before initViews
     * has run; onCreate depends on that order.
     */
    protected PlayPresenter playbackPresenter;

    /**
     * The ids stay 0 when their key is absent. lessonId is cast to int for the heartbeat, the
     * stats tracker and the purchase event, so a value above Integer.MAX_VALUE is truncated by the
     * narrowing cast.
     */
    protected long pid;

    protected long roomId;

    protected long lessonId;

    protected long seriesId;

    /**
     * Stays null until showLines picks the highest-priority entry or onLineSelected sets one; once
     * it is set, later showLines calls keep it instead of picking again.
     */
    protected LineModel currentLine;

    private String title;

    private long time;

    private String picUrl;

    private String nick;


    private String lessonIntro;

    /**
     * showLines clears and refills this same instance and pushes it into lineSubject, so every
     * emission carries this one object and not a new list.
     */
    private final ArrayList<LineModel> lines = new ArrayList<LineModel>();

    private String presenterNick;

    private String presenterAvatar;

    /**
     * Mirrors the follow state reported by showPresenterInfo, onFollowed and onUnfollowed, and
     * drives the widget's subscribe button.
     */
    private boolean subscribed = false;

    /**
     * Set to false once showSubscribeDialog runs; onPlaying reads it together with
     * subscribeTipsShown.
     */
    private boolean subscribeDialogAllowed = true;

    private boolean subscribeTipsShown = false;

    /**
     * At most one no-wifi dialog is kept: findBindAddress dismisses a showing one before it builds
     * a new one, and getHostPort only dismisses.
     */
    private MessageDialog wifiDialog;

    private SubscribeDialog subscribeDialog;


    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity; progressTicker runs on it.
     */
    private Handler handler = new Handler();

    /**
     * setLessonIds is called in initViews, start in onPlaying, pause on pause, stop, completion
     * and error, and stop in onDestroy.
     */
    private WatchDurationTracker playbackStats = new WatchDurationTracker();

    /**
     * Sends a heartbeat as soon as it is posted and then reschedules itself every 60,000 ms.
     * onPlaying removes any pending run before it posts, so repeated onPlaying calls keep a single
     * chain, and onStop and onDestroy cancel it.
     */
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            playbackPresenter.sendHeartbeat((int) lessonId, roomId, pid);
            handler.postDelayed(this, 60_000);
        }
    };

    /**
     * Set to true only by the "keep watching" button of the no-wifi dialog, just before playback
     * resumes through onShareClick.
     */
    protected boolean playWithoutWifi = false;

    /**
     * Used by showRetryState. It asks again for both the play URL and the presenter info, then
     * puts the widget back into the preparing state.
     */
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getPlayer();
            playbackPresenter.loadPresenterInfo(pid);
            mediaWidget.showPreparingState();
        }
    };

    /**
     * The order matters: setContentView must come before initViews because initViews looks up
     * views, and initViews creates playbackPresenter, which loadPresenterInfo then needs.
     * resetPlayback finally shows loading and requests the play URL.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsEvent.LESSON_PLAYBACK_CLICK.report();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video);
        initViews(savedInstanceState, this);
        playbackPresenter.loadPresenterInfo(pid);
        resetPlayback();
    }

    /**
     * In landscape on API 16 and up, showing the controls keeps only the layout flags so the
     * system bars can return, while hiding them also hides the status and navigation bars, and on
     * API 19 and up adds immersive mode. The free-watch price overlay follows the controls in
     * every orientation.
     */
    @Override
    public void onControlsShownChanged(boolean shown) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (shown) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        flags |= View.SYSTEM_UI_FLAG_IMMERSIVE;
                    }
                    getWindow().getDecorView().setSystemUiVisibility(flags);
                }
            }
        }
        if (shown) {
            showFreeWatchOverlay();
        } else {
            hideFreeWatchOverlay();
        }
    }

    /**
     * Used on first start and by the retry buttons of showLines and onError; it shows loading and
     * requests a fresh play URL.
     */
    private void resetPlayback() {
        mediaWidget.showLoadingState();
        getPlayer();
    }

    /**
     * The final argument is 1 for a free-limited lesson and 0 otherwise.
     */
    protected void getPlayer() {
        playbackPresenter.requestPlayUrl(pid, roomId, lessonId, freeLimit ? 1 : 0);
    }

    /**
     * Each subscription here ends at STOP and is created again on the next start, so the DLNA
     * state is read afresh after every return to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A DLNA state of exactly 0 enables seek gestures and any other value disables them.
        observeDlnaState().observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer == 0) {
                    mediaWidget.setSeekGestureEnable(true);
                } else {
                    mediaWidget.setSeekGestureEnable(false);
                }
            }
        });
        // lineSubject is seeded with an empty list, so combineLatest emits as soon as
        // observeActive does, even before any lines have arrived.
        Observable.combineLatest(observeActive(), lineSubject, new BiFunction<Boolean, List<LineModel>, Pair<Boolean, List<LineModel>>>() {
            @Override
            public Pair<Boolean, List<LineModel>> apply(Boolean active, List<LineModel> lineList) throws Exception {
                return new Pair<Boolean, List<LineModel>>(active, lineList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(new Consumer<Pair<Boolean, List<LineModel>>>() {
            @Override
            public void accept(Pair<Boolean, List<LineModel>> pair) throws Exception {
                // Casting is offered only when no DLNA session is active, at least one line is
                // known and the lesson is not free-limited. For example, two lines with an
                // inactive session and no free limit enable it, while an empty list disables it.
                mediaWidget.setMulticastingEnable(!pair.first && !pair.second.isEmpty() && !freeLimit);
                // The "dlna_tips" flag is written before the tip is scheduled, so the casting tip
                // appears at most once for a given preference store, even if the activity stops
                // before layout.
                if (!pair.first && !pair.second.isEmpty() && !freeLimit && !PrefsUtil.getBoolean(VideoActivity.this, "dlna_tips", false)) {
                    PrefsUtil.putBoolean(VideoActivity.this, "dlna_tips", true);
                    waitForLayoutAndShowTips();
                    mediaWidget.showControls(false);
                }
            }
        });
        // Any emission of true starts DLNA and false stops it; startDlna ignores repeats once its
        // fragment exists, and stopDlna tolerates having no player.
        observeActive().observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.STOP)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean active) throws Exception {
                if (active) {
                    startDlna(getCurrentDevice());
                } else {
                    stopDlna();
                }
            }
        });
    }

    /**
     * Controls are shown on every resume. In landscape the layout flags let content extend behind
     * the system bars from the start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mediaWidget.showControls(true);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Heartbeats stop here, not on pause. savedPosition is read after the local pause so that it
     * matches the frame that was left on screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(progressTicker);
        playbackPresenter.resume();
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        savedPosition = videoView.getCurrentPosition();
        dismissBuyDialog();
    }

    /**
     * Cleanup runs after super.onDestroy. The position is stored under the lesson id formatted
     * with "%d", the same key initViews reads.
     */
    @SuppressLint("DefaultLocale")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Free-limited playback never writes a stored position, so viewing a trial leaves any
        // earlier saved position unchanged.
        if (!freeLimit) {
            VideoPrefs.saveLong(this, String.format("%d", lessonId), savedPosition);
        }
        videoView.stop();
        handler.removeCallbacks(progressTicker);
        playbackPresenter.destroy();
        stopFreeWatch();
        if (playbackStats != null) {
            playbackStats.stop();
        }
    }

    /**
     * Must run after setContentView. Arguments come from the intent on a fresh start and from
     * savedInstanceState on recreation, so recreation depends on that bundle holding the same
     * keys.
     */
    protected void initViews(Bundle savedInstanceState, MediaWidget.WidgetListener widgetListener) {
        Intent intent = getIntent();
        if (savedInstanceState == null) {
            readArguments(intent.getExtras());
        } else {
            readArguments(savedInstanceState);
        }

        mediaWidget = (MediaWidget) findViewById(R.id.activity_main);
        mediaWidget.setWidgetListener(widgetListener);

        mediaWidget.setTopInfo(title, time);

        videoView = (VodVideoView) findViewById(R.id.videoview);

        mediaController = (MediaController) findViewById(R.id.media_controller);
        topController = (MediaTopController) findViewById(R.id.media_top_controller);
        mediaController.setMediaPlayer(videoView);
        videoView.setPlayListener(this);
        // The free-watch views exist only for free-limited lessons. A ViewStub removes itself once
        // inflated, so findViewById returns null on a second pass, and the null checks cover that
        // case.
        if (freeLimit) {
            ViewStub stub = (ViewStub) findViewById(R.id.free_watch_join_lesson_layout_stub);
            if (stub != null) {
                // Both buttons finish the activity. Join also posts an IndexInfo carrying the
                // lesson id as an int through EventBus, so another screen can open the lesson.
                freeWatchJoinView = stub.inflate();
                ((TextView) freeWatchJoinView.findViewById(R.id.btn_live_free_watch_desc))
                        .setText(R.string.video_detail_living_free_join_text_2);
                freeWatchJoinView.findViewById(R.id.btn_live_free_watch_close)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                StatisticsEvent.PLAYBACK_FREE_WATCH_FINISH_CLOSE.report();
                            }
                        });
                freeWatchJoinView.findViewById(R.id.btn_live_free_watch_join)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                EventBus.post(new CoursePageModels.IndexInfo((int) lessonId));
                                StatisticsEvent.PLAYBACK_FREE_WATCH_FINISH_BUY.report();
                            }
                        });
            }

            stub = (ViewStub) findViewById(R.id.free_watch_pay_lesson_float_layout_stub);
            if (stub != null) {
                freeWatchPayView = stub.inflate();
                // In landscape with a navigation bar, the right margin is set to the bar's height
                // so the overlay sits beside the bar; a 126 px bar gives rightMargin 126.
                if (!AppUtils.isPortrait(VideoActivity.this) && DensityUtil.hasNavigationBar(this)) {
                    int realHeight = DensityUtil.getNavigationBarHeight(this);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) freeWatchPayView.getLayoutParams();
                    layoutParams.rightMargin = realHeight;
                    freeWatchPayView.setLayoutParams(layoutParams);
                }
                TextView price = (TextView) freeWatchPayView.findViewById(R.id.btn_pay_lesson);
                // Paint.setFlags replaces every paint flag, so anti-aliasing has to be enabled
                // again on the next line.
                price.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                price.getPaint().setAntiAlias(true);
                price.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        EventBus.post(new CoursePageModels.IndexInfo((int) lessonId));
                        StatisticsEvent.PLAYBACK_FREE_WATCH_BUY.report();
                    }
                });
            }
        }

        loadingBar = (ProgressBar) findViewById(R.id.progress_loading);
        // The controller is told to handle seeks past the limit only for free-limited lessons;
        // observeSeek reacts to the resulting seek values.
        mediaController.setShouldHandleSeekOver(freeLimit);

        playbackPresenter = new PlayPresenter(this);

        mediaWidget.showPreparingState();
        // Uses the same "%d" key that onDestroy writes. A lesson with no stored entry starts from
        // whatever getLong returns.
        savedPosition = VideoPrefs.getLong(this, String.format("%d", lessonId));
        playbackStats.setLessonIds((int) lessonId, 2);
    }

    /**
     * Ignores every PlayerActions message; this activity reacts only to the presenter's named
     * callbacks.
     */
    @Override
    public void render(PlayContract.PlayerActions message) {

    }

    /** The state of the DLNA session (DevicesActivity STATE_*), current value first. */
    protected Observable<Integer> observeDlnaState() {
        return getStateSubject();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onFollowed() {
        subscribed = true;
        mediaWidget.setSubscribeState(true);
    }

    @Override
    public void onUnfollowed() {
        subscribed = false;
        mediaWidget.setSubscribeState(false);
    }

    /**
     * A null response changes nothing. A response without base info updates the follow state but
     * keeps the earlier nick and avatar, which showSubscribeDialog displays.
     */
    @Override
    public void showPresenterInfo(GetPresenterInfoRsp info) {
        if (info != null) {
            subscribed = info.bSubscribeFlag;
            mediaWidget.setSubscribeState(subscribed);
            if (info.tPresenterBaseInfo != null) {
                presenterNick = info.tPresenterBaseInfo.sNick;
                presenterAvatar = info.tPresenterBaseInfo.sAvatar;
            }
        }
    }

    /**
     * Records the choice and shows preparing. With a DLNA connection playLine plays the new line;
     * otherwise the local view plays it, preferring HLS over MP4.
     */
    @Override
    public void onLineSelected(LineModel line) {
        currentLine = line;
        mediaWidget.showPreparingState();
        mediaWidget.showControls(false);
        mediaWidget.setCurrentLine(line);
        if (isConnected()) {
            playLine(line);
        } else {
            // The position is read before play(), which starts a new source, and is restored
            // afterwards, so switching lines keeps the viewer's place.
            long position = videoView.getCurrentPosition();
            if (!TextUtils.isEmpty(line.lineHls)) {
                videoView.play(line.lineHls);
            } else {
                videoView.play(line.lineMp4);
            }
            videoView.seekTo(position);
        }
    }

    /**
     * A null bundle leaves every field at its default: ids 0, strings null and freeLimit false.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            title = args.getString(TITLE_KEY);
            time = args.getLong(TIME_KEY);
            pid = args.getLong(PID_KEY);
            roomId = args.getLong(ROOM_ID_KEY);
            lessonId = args.getLong(LESSON_ID_KEY);
            seriesId = args.getLong(SERIES_ID_KEY, 0);
            picUrl = args.getString(PIC_URL_KEY);
            nick = args.getString(NICK_KEY);
            lessonIntro = args.getString(LESSON_INTRO_KEY);
            freeLimit = args.getBoolean(LESSON_FREE_LIMIT_KEY, false);
        }
    }

    /**
     * Does nothing after a free watch has ended or while no line is chosen. Locally, a paused
     * video resumes, an idle one replays the current line from savedPosition, and a playing one is
     * left alone; with a DLNA connection the line goes to playLine.
     */
    protected void onShareClick() {
        if ((!freeLimit || !freeWatchFinished) && currentLine != null){
            if (!isConnected()) {
                if (videoView.isPaused()) {
                    videoView.resume();
                } else if (!videoView.isPlaying()) {
                    mediaWidget.showSeekTips();
                    mediaWidget.showPreparingState();
                    if (!TextUtils.isEmpty(currentLine.lineHls)) {
                        videoView.play(currentLine.lineHls);
                    } else {
                        videoView.play(currentLine.lineMp4);
                    }
                    videoView.seekTo(savedPosition);
                }
            } else {
                playLine(currentLine);
            }
        }

    }

    /**
     * Returns the stream that showLines feeds; a subscriber immediately receives the latest list,
     * or the seeded empty one.
     */
    protected BehaviorSubject<ArrayList<LineModel>> pollPosition() {
        return lineSubject;
    }

    /**
     * Returns the live list that showLines refills, not a copy.
     */
    protected ArrayList<LineModel> cancelPositionPoll() {
        return lines;
    }

    /**
     * An empty result shows the retry state and still emits the empty list, which turns off
     * casting in the onStart subscription.
     */
    @Override
    public void showLines(ArrayList<LineModel> list) {
        lines.clear();
        lines.addAll(list);
        if (lines.isEmpty()) {
            lineSubject.onNext(lines);
            mediaWidget.showRetryState(R.string.vod_error_tips, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetPlayback();
                }
            });
        } else {
            // Collections.max keeps the earlier element on ties, so priorities [2, 5, 5] select
            // the first line with 5; this runs only while no line has been chosen yet.
            if (currentLine == null) {
                // Pick the line with the highest priority
                currentLine = Collections.max(list, new Comparator<LineModel>() {
                    @Override
                    public int compare(LineModel p1, LineModel p2) {
                        return p1.priority - p2.priority;
                    }
                });
                mediaWidget.setCurrentLine(currentLine);
            }
            lineSubject.onNext(lines);
        }
    }

    /**
     * Modal, and not dismissible by the back key or an outside touch. The positive button closes
     * the activity, and the negative button sets playWithoutWifi and resumes playback through
     * onShareClick.
     */
    protected void findBindAddress() {
        if (wifiDialog != null && wifiDialog.isShowing()) {
            wifiDialog.dismiss();
        }
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setMessage(getString(R.string.liveroom_no_wifi_tips1)).setLayout(R.layout.dialog_layout_new).setTitle("提示").setPositiveText(getString(R.string.liveroom_no_wifi_tips_quit1)).setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wifiDialog.dismiss();
                finish();
            }
        }).setCanceledOnTouchOutside(false).setCancelable(false).setNegativeText(getString(R.string.liveroom_no_wifi_tips_keep1)).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playWithoutWifi = true;
                wifiDialog.dismiss();
                onShareClick();
            }
        });
        wifiDialog = builder.create();
        wifiDialog.show();
    }

    /**
     * Only closes a showing no-wifi dialog; it does not build a new one.
     */
    protected void getHostPort() {
        if (wifiDialog != null && wifiDialog.isShowing()) {
            wifiDialog.dismiss();
        }
    }

    /**
     * The retry button runs retryClickListener, so it refreshes both the play URL and the
     * presenter info, unlike the retry in onError, which only reloads the URL.
     */
    protected void showRetryState(int tipResId) {
        // tipResId is passed on as the retry message resource.
        mediaWidget.showRetryState(tipResId, retryClickListener);
    }

    /**
     * Does nothing while the activity is finishing or while a subscribe dialog is already showing.
     * The dialog displays the nick and avatar kept by showPresenterInfo, and its action asks the
     * presenter to follow.
     */
    private void showSubscribeDialog() {
        if (!isFinishing() && (subscribeDialog == null || !subscribeDialog.isShowing())) {
            mediaWidget.hideControls();
            // Cleared before the dialog appears; onPlaying reads this flag.
            subscribeDialogAllowed = false;
            SubscribeDialog.SubscribeDialogBuilder builder = new SubscribeDialog.SubscribeDialogBuilder(this);
            builder.setName(presenterNick).setAvatarUrl(presenterAvatar).setFocusable(true).setSubscribeAction(new Action() {
                @Override
                public void run() throws Exception {
                    playbackPresenter.followPresenter(pid, roomId);
                }
            });
            subscribeDialog = builder.create();
            subscribeDialog.show();
        }
    }

    @Override
    public void onBackClicked() {
        finish();
    }

    @Override
    public void onShareClicked() {
        showFreeWatchBuyDialog();
    }

    /**
     * Replaced on every onFullscreenClicked call; the onShow listener checks it for null before
     * use.
     */
    private LiveShareDialog lessonBuyDialog;

    /**
     * Builds a LiveShareDialog from the lesson fields read in readArguments. In landscape, extra
     * window handling keeps the full-screen flags in effect while it is shown.
     */
    @Override
    public void onFullscreenClicked() {
        lessonBuyDialog = new LiveShareDialog(this, pid, lessonId, seriesId, title, picUrl, nick, time, false, lessonIntro);
        mediaWidget.hideControls();
        boolean isLandScape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScape) {
            // Keep the dialog from stealing focus so the immersive mode survives while it is shown
            lessonBuyDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            lessonBuyDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullscreenFlags());
            // Once the dialog is on screen, clearing FLAG_NOT_FOCUSABLE and calling
            // updateViewLayout lets it take input again; without this the dialog would stay unable
            // to receive focus.
            lessonBuyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (lessonBuyDialog != null) {
                        lessonBuyDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                        windowManager.updateViewLayout(lessonBuyDialog.getWindow().getDecorView(),
                                lessonBuyDialog.getWindow().getAttributes());
                    }
                }
            });
            // Whenever the system bars reappear, meaning the fullscreen bit is cleared, the
            // full-screen flags are applied again to the dialog's window.
            lessonBuyDialog.getWindow().getDecorView()
                    .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                lessonBuyDialog.getWindow().getDecorView()
                                        .setSystemUiVisibility(DensityUtil.getFullscreenFlags());
                            }
                        }
                    });
        }
        lessonBuyDialog.showDialog();
    }

    /**
     * A locked state unfollows and an unlocked one follows. unfollowPresenter takes roomId first,
     * while followPresenter takes pid first, so keep each order as written.
     */
    @Override
    public void onLockStateChanged(boolean locked) {
        if (locked) {
            playbackPresenter.unfollowPresenter(roomId, pid);
        } else {
            playbackPresenter.followPresenter(pid, roomId);
        }
    }

    /**
     * Opens the line picker with the current list and the current line's title, or an empty title
     * when no line is chosen; a selection comes back through onLineSelected.
     */
    @Override
    public void onNextClicked() {
        mediaWidget.hideControls();
        BitrateDialogFragment.newInstance(lines, currentLine != null ? currentLine.title : "").show(getSupportFragmentManager(), "line_dialog");
    }

    /**
     * The tag "device_list_dialog" must match the lookup in onDevicesChanged, otherwise the list
     * is not refreshed.
     */
    @Override
    public void onPreviousClicked() {
        StatisticsEvent.PLAYBACK_TV_CLICK.report();
        mediaWidget.hideControls();
        new DevicesDialogFragment().show(getSupportFragmentManager(), "device_list_dialog");
    }

    /**
     * The loading bar is shown here only when the video view reports it is playable; onPlayBegin
     * and onPlaying hide it again.
     */
    @Override
    public void onFirstFrame() {
        if (videoView.isPlayable()) {
            loadingBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayBegin() {
        loadingBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears every loading, preparing and retry overlay. The controls are hidden unless the
     * casting tip popup is showing.
     */
    @Override
    public void onPlaying() {
        loadingBar.setVisibility(View.INVISIBLE);
        mediaWidget.hideLiveLoading();
        mediaWidget.hideLivePreparing();
        mediaWidget.hideRetryView();
        if (mediaWidget.isControlsShown() && (tipsPopup == null || !tipsPopup.isShowing())) {
            mediaWidget.hideControls();
        }
        if (!subscribed && subscribeDialogAllowed && !subscribeTipsShown) {
            subscribeTipsShown = true;
        }
        // Removing before posting keeps a single heartbeat chain when playback resumes several
        // times.
        handler.removeCallbacks(progressTicker);
        handler.post(progressTicker);
        startFreeWatch();
        playbackStats.start();
    }

    /**
     * The position is saved on pause and on stop so that onShareClick can replay from it.
     */
    @Override
    public void onPlayPaused() {
        loadingBar.setVisibility(View.INVISIBLE);
        savedPosition = videoView.getCurrentPosition();
        playbackStats.pause();
    }

    @Override
    public void onPlayStopped() {
        loadingBar.setVisibility(View.INVISIBLE);
        savedPosition = videoView.getCurrentPosition();
        playbackStats.pause();
    }

    /**
     * Unlike pause and stop, completion does not update savedPosition.
     */
    @Override
    public void onComplete() {
        loadingBar.setVisibility(View.INVISIBLE);
        playbackStats.pause();
    }

    /**
     * Retry here runs resetPlayback, which reloads only the play URL.
     */
    @Override
    public void onError() {
        mediaWidget.showRetryState(R.string.vod_error_tips, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPlayback();
            }
        });
        loadingBar.setVisibility(View.INVISIBLE);
        playbackStats.pause();
    }

    /**
     * Refreshes the device dialog only while one is attached under its tag.
     */
    @Override
    protected void onDevicesChanged() {
        super.onDevicesChanged();
        DevicesDialogFragment devicesDialogFragment = (DevicesDialogFragment) getSupportFragmentManager().findFragmentByTag("device_list_dialog");
        if (devicesDialogFragment != null) {
            devicesDialogFragment.refresh();
        }
    }

    @Override
    public void onLineClicked() {
    }

    /**
     * Seeded with an empty list, so combineLatest in onStart and new subscribers always get a
     * value at once.
     */
    private BehaviorSubject<ArrayList<LineModel>> lineSubject = BehaviorSubject.createDefault(new ArrayList<LineModel>());

    /**
     * HLS is preferred whenever lineHls is not empty; otherwise lineMp4 is passed to playUrl.
     */
    protected void playLine(LineModel line) {
        if (!TextUtils.isEmpty(line.lineHls)) {
            playUrl(line.lineHls);
        } else {
            playUrl(line.lineMp4);
        }
    }

    /**
     * Does nothing while a fragment tagged "dlna_fragment" exists, so repeated true values from
     * observeActive do not restart casting.
     */
    protected void startDlna(RendererDevice device) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        MulticastingFragment multicastingFragment = (MulticastingFragment) fragmentManager.findFragmentByTag("dlna_fragment");
        // Local playback stops and the controller is switched to the DLNA adapter before the
        // current line is sent, so the controls follow the renderer.
        if (multicastingFragment == null) {
            videoView.stop();
            dlnaPlayer = new DlnaPlayer();
            dlnaPlayer.start();
            mediaController.setMediaPlayer(dlnaPlayer);
            if (currentLine != null) {
                playLine(currentLine);
            }
            // The device details are optional; the report falls back to an empty name and
            // "unknown" model and manufacturer when any level is null.
            String name = "";
            String model = "unknown";
            String manufacturer = "unknown";
            if (device != null && device.getDevice() != null && device.getDevice().getDetails() != null) {
                name = device.getDevice().getDetails().getFriendlyName();
                if (device.getDevice().getDetails().getModelDetails() != null) {
                    model = device.getDevice().getDetails().getModelDetails().getModelDescription();
                }
                if (device.getDevice().getDetails().getManufacturerDetails() != null) {
                    manufacturer = device.getDevice().getDetails().getManufacturerDetails().getManufacturer();
                }
            }
            multicastingFragment = MulticastingFragment.newInstance(name);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.dlna_container, multicastingFragment, "dlna_fragment");
            // commitAllowingStateLoss avoids the exception that commit throws after the activity's
            // state has been saved, since this can run from a stream callback.
            transaction.commitAllowingStateLoss();
            StatisticsEvent.DLNA_CLICK.report("model", model, "manufacturer", manufacturer);
        }
    }

    /**
     * Kept after stopDlna, and replaced by a new instance on the next startDlna.
     */
    DlnaPlayer dlnaPlayer;

    /**
     * Gives control back to the local video view and removes the casting fragment; it is safe when
     * no DlnaPlayer or fragment exists.
     */
    protected void stopDlna() {
        if (dlnaPlayer != null) {
            dlnaPlayer.stop();
        }
        mediaController.setMediaPlayer(videoView);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag("dlna_fragment");
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        }

    }

    /**
     * The listener removes itself on its first callback, so the tip is shown once, after the decor
     * view has been laid out and can anchor a popup.
     */
    private void waitForLayoutAndShowTips() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                showTips();
            }
        });
    }

    /**
     * Cleared by the first touch in dispatchTouchEvent; onPlaying leaves the controls visible
     * while it is showing.
     */
    PopupWindow tipsPopup;

    /**
     * Skipped while the activity is finishing. The arrow image points downward in portrait and
     * upward in landscape, to match where the tip is placed.
     */
    private void showTips() {
        if (!isFinishing()) {
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            ImageView imageView = new ImageView(this);
            if (isPortrait) {
                imageView.setImageResource(R.drawable.multicast_tips_bottom);
            } else {
                imageView.setImageResource(R.drawable.multicast_tips_top);
            }

            int statusBarHeight = DensityUtil.getStatusBarHeight(this);
            int horizontalNavHeight = 0;
            // Added to the bottom offset in portrait and to the right offset in landscape; with a
            // 48 px bar, the portrait y offset is dip2px(52) + 48.
            if (DensityUtil.hasNavigationBar(this)) {
                horizontalNavHeight = DensityUtil.getNavigationBarHeight(this);
            }

            PopupWindow popupWindow = new PopupWindow(imageView, DensityUtil.dip2px(getContext(), 177), DensityUtil.dip2px(getContext(), 39), false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(false);
            // A transparent background together with outside touches lets the popup react to taps
            // outside it, and the non-focusable setting leaves input with the activity.
            popupWindow.setOutsideTouchable(true);

            if (isPortrait) {
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.BOTTOM, DensityUtil.dip2px(getContext(), 100), DensityUtil.dip2px(getContext(), 52) + horizontalNavHeight);
            } else {
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT | Gravity.TOP, DensityUtil.dip2px(getContext(), 97) + horizontalNavHeight, DensityUtil.dip2px(getContext(), 50) + statusBarHeight);
            }

            tipsPopup = popupWindow;
        }
    }

    /**
     * Any touch first dismisses the casting tip, then the event is delivered as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (tipsPopup != null) {
            tipsPopup.dismiss();
            tipsPopup = null;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives timer ticks for the top controller's position. It is also triggered directly by
     * observeProgress, which calls onTimeUp for every value at or above 300.
     */
    private final TickTimer.TickListener freeWatchListener = new TickTimer.TickListener() {
        @Override
        public void onProgress(int count) {
            if (topController != null) {
                topController.setPosition(count);
            }
        }

        // Stops local playback, closes any buy dialog, shows the join panel and marks the free
        // watch finished, which makes onShareClick do nothing.
        @Override
        public void onTimeUp() {
            if (videoView != null) {
                videoView.stop();
            }
            dismissBuyDialog();
            if (freeWatchJoinView != null) {
                freeWatchJoinView.setVisibility(View.VISIBLE);
            }
            freeWatchFinished = true;
        }
    };

    /**
     * Exists only for free-limited lessons; it fades in and out with the controls.
     */
    private View freeWatchPayView;

    /**
     * Hidden until onTimeUp makes it visible.
     */
    private View freeWatchJoinView;

    /**
     * Holds the current join dialog; showFreeWatchBuyDialog replaces it each time.
     */
    private JoinLessonDialog buyDialog;

    private boolean freeLimit;

    /**
     * Created on the first onPlaying of a free-limited lesson and reused after that; onDestroy
     * stops it.
     */
    private TickTimer freeWatchTimer;

    /**
     * Updated on stop, pause and playback stop; initViews seeds it from preferences and onDestroy
     * writes it back.
     */
    private long savedPosition;

    /**
     * Once set to true, nothing in this class sets it back to false.
     */
    private boolean freeWatchFinished;

    /**
     * Runs on every onPlaying, but only for free-limited lessons; it restarts the shared timer and
     * subscribes to progress and seek until DESTROY.
     */
    private void startFreeWatch() {
        if (freeLimit) {
            if (freeWatchTimer == null) {
                freeWatchTimer = new TickTimer(freeWatchListener);
            }
            freeWatchTimer.start();
            observeProgress();
            observeSeek();
        }
    }

    private void stopFreeWatch() {
        if (freeWatchTimer != null) {
            freeWatchTimer.stop();
        }
    }

    /**
     * Progress values are compared with 300 using the same units the controller emits.
     */
    private void observeProgress() {
        if (mediaController != null) {
            mediaController.getProgressSubject()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long t) throws Exception {
                            // Free watch ends after five minutes of playback
                            if (t >= 5 * 60) {
                                freeWatchListener.onTimeUp();
                            }
                        }
                    });
        }
    }

    /**
     * A seek target at or beyond the limit pauses local playback and asks the viewer to join; for
     * example 420 triggers the dialog, while 120 passes through.
     */
    private void observeSeek() {
        if (mediaController != null) {
            mediaController.getSeekSubject()
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long t) throws Exception {
                            if (t >= 5 * 60) {
                                if (videoView != null && videoView.isPlaying()) {
                                    videoView.pause();
                                }
                                showFreeWatchBuyDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Any showing dialog is replaced. The new one cannot be cancelled by back or an outside touch:
     * join finishes and posts IndexInfo, while cancel only dismisses and leaves a paused video
     * paused.
     */
    private void showFreeWatchBuyDialog() {
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
        buyDialog = new JoinLessonDialog(getContext());
        buyDialog.setCancelable(false);
        buyDialog.setCanceledOnTouchOutside(false);
        buyDialog.setDescription(getString(R.string.video_detail_living_free_join_text_3));
        buyDialog.setListener(new JoinLessonDialog.JoinListener() {
            @Override
            public void onJoin() {
                buyDialog.dismiss();
                finish();
                EventBus.post(new CoursePageModels.IndexInfo((int) lessonId));
                StatisticsEvent.PLAYBACK_FREE_WATCH_DIALOG_CLICK_BUY.report();
            }

            @Override
            public void onCancel() {
                buyDialog.dismiss();
            }
        });
        buyDialog.show();
    }

    /**
     * Called from onStop and onTimeUp, so no join dialog outlives a stop or the end of the free
     * watch.
     */
    public void dismissBuyDialog() {
        if (buyDialog != null && buyDialog.isShowing()) {
            buyDialog.dismiss();
        }
    }

    /**
     * The visibility changes straight away; the animation only fades the change in or out.
     */
    private void showFreeWatchOverlay() {
        if (freeWatchPayView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.free_watch_fade_in);
            freeWatchPayView.startAnimation(animation);
            freeWatchPayView.setVisibility(View.VISIBLE);
        }
    }

    private void hideFreeWatchOverlay() {
        if (freeWatchPayView != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.free_watch_fade_out);
            freeWatchPayView.startAnimation(animation);
            freeWatchPayView.setVisibility(View.GONE);
        }
    }

    /**
     * Adapts the DLNA session to the controller's PlayerControl interface, and is active only
     * between start() and stop().
     */
    class DlnaPlayer implements MediaController.PlayerControl {

        Disposable subscription;
        /**
         * Seeded with STATE_IDLE, so isPlaying and isPaused have a value before the first renderer
         * state arrives.
         */
        BehaviorSubject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_IDLE);
        boolean active = false;

        /**
         * Must run before stop(), which disposes the subscription created here. startDlna calls it
         * right after construction.
         */
        public void start() {
            subscription = VideoActivity.this.observeDlnaState().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer i) throws Exception {
                    // Translate the renderer state into the controller's player state
                    int state = STATE_IDLE;
                    switch (i) {
                        case DevicesActivity.STATE_LOADING:
                            state = STATE_STARTING;
                            break;
                        case DevicesActivity.STATE_PLAYING:
                            state = STATE_PLAYING;
                            break;
                        case DevicesActivity.STATE_PAUSED:
                            state = STATE_PAUSED;
                            break;
                        default:
                            break;
                    }
                    stateSubject.onNext(state);
                }
            });
        }

        /**
         * Disposes only the state mapping; the DLNA session itself is ended elsewhere.
         */
        public void stop() {
            subscription.dispose();
        }

        @Override
        public BehaviorSubject<Integer> getStateSubject() {
            return stateSubject;
        }

        /**
         * first(0) takes the current DLNA state once, or 0 if none is emitted. Paused resumes and
         * playing pauses; any other non-zero state replays the current line, and 0 does nothing.
         */
        @Override
        public void togglePlay() {
            VideoActivity.this.observeDlnaState().first(0).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer it) throws Exception {
                            if (it == DevicesActivity.STATE_PAUSED) {
                                VideoActivity.this.resume();
                            } else if (it == DevicesActivity.STATE_PLAYING) {
                                VideoActivity.this.pause();
                            } else {
                                if (it != 0) {
                                    if (currentLine != null) {
                                        playLine(currentLine);
                                    }
                                }
                            }
                        }
                    });

        }

        /**
         * Position and duration are returned as stored, but seekTo multiplies by 1,000, so
         * seekTo(90) requests 90,000.
         */
        @Override
        public long getDuration() {
            return trackDuration;
        }

        @Override
        public long getCurrentPosition() {
            return trackPosition;
        }

        @Override
        public void seekTo(long pos) {
            VideoActivity.this.seekTo(pos * 1_000);
        }

        /**
         * Compares the latest mapped value in stateSubject; before the first renderer state it
         * still holds the seeded idle value.
         */
        @Override
        public boolean isPlaying() {
            return stateSubject.getValue().intValue() == 3;
        }

        /**
         * Always reports 0, so the controller shows no buffered progress while casting.
         */
        @Override
        public int getBufferPercentage() {
            return 0;
        }

        @Override
        public boolean isPaused() {
            return stateSubject.getValue().intValue() == 4;
        }
    }


}
