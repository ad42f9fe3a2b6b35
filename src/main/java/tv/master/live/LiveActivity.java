/*
 * Runs the live room screen: it plays the room's stream and layers gifts, chat, link-mic calls,
 * guided training and multi-user training over the player. Intent extras give the room and
 * presenter ids, and a LiveRoomPresenter owns the room data; its room-state, lesson and
 * multi-training streams drive applyRoomState, startMultiTraining and the layout updates. Hosted
 * fragments call back through the many listener methods, which route to shared helpers such as
 * setFullscreen, handleLinkMicClick, showQuestionDialog and openLessonDetail. The fullscreen and
 * landscape fields, the link-mic focus flag and the MultTrainingManager state decide every layout
 * pass, and setFullscreen recomputes all layouts through applyOrientationLayout.
 */
package tv.master.live;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.EventBus;
import com.duowan.ark.property.Property2;
import com.duowan.ark.signal.Subscribe;
import com.logging.core.Logger;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.javatuples.Triplet;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.RxUtil;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.course.data.CoursePageModels;
import tv.master.dialog.DialogBuilder;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.dlna.model.RendererDevice;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingPresenterCommentNotice;
import tv.master.jce.YaoGuo.SenderInfo;
import tv.master.live.adapter.LiveRoomPagerAdapter;
import tv.master.live.asr.yaoguo.SpeechRecognitionDialog;
import tv.master.live.chat.LiveTabChatFragment;
import tv.master.live.dialog.CommonDialog;
import tv.master.live.dialog.GiftDialog;
import tv.master.live.dialog.GiftPanelDialog;
import tv.master.live.dialog.LandscapeChatFragment;
import tv.master.live.dialog.LinkMicController;
import tv.master.live.event.LiveSettingEvents;
import tv.master.live.freewatch.FreeWatchJoinFragment;
import tv.master.live.freewatch.FullscreenUILandscapeFragment;
import tv.master.live.freewatch.LiveBaseFragment;
import tv.master.live.freewatch.PortraitFullScreenFragment;
import tv.master.live.freewatch.SubPresenterFragment;
import tv.master.live.gift.GiftManager;
import tv.master.live.gift.big.BigGiftController;
import tv.master.live.gift.free.FreeGiftController;
import tv.master.live.gift.normal.GiftDisplayController;
import tv.master.live.lesson.LessonPurchaseHelper;
import tv.master.live.module.LessonRecommendManager;
import tv.master.live.module.LiveStatsReporter;
import tv.master.live.multi_training.JoinUserManager;
import tv.master.live.multi_training.multi_join.JoinSuccessDialog;
import tv.master.live.multi_training.multi_join.WaitingJoinDialog;
import tv.master.live.multi_training.multi_join.session.MultTrainingManager;
import tv.master.live.multi_training.multi_join.session.SessionProvider;
import tv.master.live.multi_training.multi_picture.MultiPictureView;
import tv.master.live.question.QuestionDialogFragment;
import tv.master.live.training.LivingTrainingInfo;
import tv.master.live.training.LivingTrainingPresenter;
import tv.master.live.training.LivingTrainingView;
import tv.master.presenter.gift.GiftPopup;
import tv.master.prefs.PrefsUtil;
import tv.master.ui.AutoAspectFrameLayout;
import tv.master.ui.CountdownCircleView;
import tv.master.ui.LifecycleImageLoader;
import tv.master.ui.YaoGuoButton;
import tv.master.user.UserNavigator;
import tv.master.user.share.LiveShareDialog;
import tv.master.user.share2.ShareHelper;
import tv.master.user.share2.ThirdLogin;
import tv.master.util.DensityUtil;
import tv.master.utils.PurchaseUtils;
import tv.master.utils.report.StatisticsEvent;
import tv.master.video.model.PlayTimer;
import tv.master.video.ui.DevicesDialogFragment;
import tv.master.websocket.WebSocketFacade;

/**
 * The player, link-mic and training callbacks land here. Fragment references are captured in
 * onAttachFragment, and subscriptions are bound to DESTROY or STOP lifecycle events, so each one
 * ends with the matching activity event.
 */
@SuppressLint("CheckResult")
public class LiveActivity extends DevicesActivity implements
        LivePlayerControlFragment.LivePlayerCallback, LivePlayerFragment.PlaybackListener, LandscapeChatFragment.Listener,
        LiveTabChatFragment.Listener, FreeWatchJoinFragment.ActionListener, FullscreenUILandscapeFragment.Listener,
        PortraitFullScreenFragment.RoomCallback, SubPresenterFragment.CloseListener, LiveChatPanelProvider,
        LivePlayerProvider, LivingTrainingView, LessonRecommendManager.RecommendHandler, SessionProvider {

    /**
     * Intent extra keys read in onCreate; a missing id reads as 0 and a missing question flag as
     * false.
     */
    public static final String EXTRA_ROOM_ID_KEY = "EXTRA_ROOM_ID";
    public static final String EXTRA_PRESENTER_UID_KEY = "EXTRA_PRESENTER_UID";
    public static final String EXTRA_SHOW_QUESTION_DIALOG_KEY = "EXTRA_SHOW_QUESTION_DIALOG";

    /**
     * Static handle to the presenter of the live room currently open; set in onCreate and cleared
     * in onDestroy.
     */
    public static LiveRoomProvider currentInstance;

    /**
     * Tag under which showFullscreenUi adds the fullscreen overlay; getFullscreenFragment and
     * removeFullscreenFragment look it up by this tag.
     */
    private static final String FULLSCREEN_UI_FRAGMENT_TAG = "FULLSCREEN_UI_FRAGMENT_TAG";
    private static final String DLNA_DEVICE_LIST_FRAGMENT_TAG = "DLNA_DEVICE_LIST_FRAGMENT_TAG";
    private static final String DLNA_FRAGMENT_TAG = "DLNA_FRAGMENT_TAG";

    @BindView(R.id.live_root)
    RelativeLayout mLiveRoot;
    @BindView(R.id.player_container)
    AutoAspectFrameLayout mPlayerContainer;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.live_room_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.layout_free_gift)
    FrameLayout layout_freeGift;
    @BindView(R.id.layout_normal_gift)
    LinearLayout layout_normalGift;
    @BindView(R.id.layout_big_gift)
    FrameLayout layout_bigGift;

    @BindView(R.id.layout_link_mic_sub_presenter)
    View mLinkMicConnectView;
    @BindView(R.id.training_next_stage_countdown_layout)
    View mNextStageCountdownLayout;
    @BindView(R.id.training_next_stage_countdown)
    CountdownCircleView mNextStageCountdownView;
    @BindView(R.id.training_next_stage_desc_text)
    View mNextStageCountdownDescView;
    @BindView(R.id.btn_training_focus_on_live)
    View mBtnFocusOnLive;

    @BindView(R.id.btn_training_focus)
    View mBtnFocusOnTraining;

    @BindView(R.id.layout_multi_training_avatar_container)
    View layout_multiTrainingAvatarContainer;

    @BindView(R.id.layout_multi_training_participant_container)
    MultiPictureView layout_multiTrainingPartContainer;

    @BindView(R.id.layout_multi_training_avatar)
    LinearLayout layout_multiTrainingAvatarList;
    @BindView(R.id.tv_btn_multi_training_join)
    TextView tv_multiTrainingJoin;
    @BindView(R.id.tv_multi_training_count)
    TextView tv_multiTrainingCount;
    @BindView(R.id.btn_multi_training_more)
    YaoGuoButton btn_multiTrainingMore;


    private long roomId;
    private long presenterUid;
    private boolean showQuestionDialog;

    /**
     * Room presenter created in onCreate before the layout is inflated and released in onDestroy;
     * most room data (lesson info, room type, play state) is read from it.
     */
    private LiveRoomPresenter lessonController;
    private LivePlayerFragment livePlayerFragment;
    private LiveTabChatFragment chatFragment;
    private SubPresenterFragment subPresenterFragment;
    private LivePlayerControlFragment playerControlFragment;

    private GiftDisplayController normalGiftController;
    private FreeGiftController freeGiftController;
    private BigGiftController bigGiftController;

    private LinkMicController linkMicController;
    /**
     * Set on the first successful link-mic result so the lesson-paused notice goes to a fragment
     * once per controller callback chain.
     */
    private boolean linkMicConnected;
    /**
     * Marks that a link-mic stream was played, so the link-mic onStart callback schedules the
     * 5-second replay of the default line only after a real connection.
     */
    private boolean linkMicStartedOnce;
    private Disposable focusTimerDisposable;
    private SpeechRecognitionDialog asrController;
    private QuestionDialogFragment questionDialogFragment;
    PopupWindow liveTipPopup;
    private GiftPopup liveMorePopup;
    private LiveRoomPagerAdapter pagerAdapter;

    /**
     * Starts true so startMultiTraining leaves audio muted until onResume has run at least once.
     */
    private boolean inBackground = true;
    /**
     * Y position of the focus button's bottom edge within mLiveRoot, computed in the video
     * container's layout listener; free-gift and training overlays in portrait fullscreen are
     * placed below it.
     */
    private int focusButtonBottomOffset;
    /**
     * Navigation bar height when the device has one, used to push landscape overlays clear of the
     * bar; stays 0 otherwise.
     */
    private int giftOffsetTop = 0;

    private PlayTimer dlnaPusher;
    /**
     * Both flags feed every layout decision; fullscreen is written only by setFullscreen,
     * landscape by setFullscreen and onConfigurationChanged.
     */
    private boolean fullscreen;
    private boolean landscape;


    /**
     * Shared retry action handed to the error tips of both player overlays; it asks the player
     * fragment to reload the lesson state.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            if (livePlayerFragment != null) {
                livePlayerFragment.refreshLessonState();
            }
        }
    };
    /**
     * Listener for the trial PlayTimer: progress goes to whichever overlay is shown, and time-up
     * ends trial playback.
     */
    private PlayTimer.PlayTimerListener dlnaCallback = new PlayTimer.PlayTimerListener() {
        @Override
        public void onProgress(int seconds) {
            // In fullscreen the seconds go to the fullscreen overlay, otherwise to the normal
            // player controls; a missing fragment drops the update.
            if (fullscreen) {
                LiveBaseFragment freeWatchFragment = getFullscreenFragment();
                if (freeWatchFragment != null) {
                    freeWatchFragment.setPlayState(seconds);
                }
            } else {
                if (playerControlFragment != null) {
                    playerControlFragment.showFreeWatchTime(seconds);
                }
            }
        }

        @Override
        public void onTimeUp() {
            // Trial time ran out: playback pauses and multi training stops before the layout drops
            // out of fullscreen, then the pay fragment is shown in either layout.
            if (livePlayerFragment != null) {
                livePlayerFragment.pausePlayback();
            }
            if (MultTrainingManager.getInstance().isActive()) {
                MultTrainingManager.getInstance().stop();
            }
            if (fullscreen) {
                setFullscreen(false);
            } else {
                if (playerControlFragment != null) {
                    playerControlFragment.updateFreeWatchVisibility(false);
                }
            }

            showFreeWatchPayFragment();
        }
    };


    private final int maxAvatarCount = 5;
    /**
     * Converted to pixels once at construction with the application context; every avatar uses
     * these two sizes.
     */
    private final int avatarSize = DensityUtil.dip2px(MasterTVApplication.getApp(), 26);
    private final int avatarSpacing = DensityUtil.dip2px(MasterTVApplication.getApp(), 3);
    /**
     * Filled by runAfterAvatarLayout on the first measured layout; avatarColumnCount stays 0 until
     * then, which is how that method knows to wait.
     */
    private int avatarListWidth;
    private int avatarColumnCount;
    private int avatarLeftOffset;

    private LivingTrainingPresenter trainingController;
    private Dialog practiseStartDialog;
    private Dialog quitTrainingDialog;

    private GlobalRecommendLesson recommendedLesson;
    private JoinSuccessDialog multiTrainingDialog;
    private Disposable countdownDisposable;
    private final CompositeDisposable multiTrainingDisposables = new CompositeDisposable();
    /**
     * True while the next-stage countdown runs; it suppresses the join button and keeps the
     * countdown view visible across layout passes.
     */
    private boolean nextStageCountdownActive;
    private WaitingJoinDialog multiTrainingCountdownDialog;
    /**
     * Trial flag: true while room state is 0 and the lesson is not purchased. It enables the join
     * prompts, blocks casting, and lets onStop release the trial timer.
     */
    private boolean skipResumeSync;
    private Dialog joinTrainingDialog;
    private LiveShareDialog userJoinDialog;

    /**
     * The two subjects start at false so combineLatest in onCreate has values for them before the
     * first fullscreen or focus change.
     */
    private boolean linkMicFullscreenFocus = false;
    private BehaviorSubject<Boolean> fullscreenSubject = BehaviorSubject.createDefault(false);
    private BehaviorSubject<Boolean> linkMicFocusSubject = BehaviorSubject.createDefault(false);


    /**
     * === Activity 声明周期方法
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Load timing starts before any setup so the report covers presenter creation and layout
        // inflation.
        LiveStatsReporter.getInstance().startLoadTiming();
        Intent intent = getIntent();
        roomId = intent.getLongExtra(EXTRA_ROOM_ID_KEY, 0);
        presenterUid = intent.getLongExtra(EXTRA_PRESENTER_UID_KEY, 0);
        showQuestionDialog = intent.getBooleanExtra(EXTRA_SHOW_QUESTION_DIALOG_KEY, false);
        // The presenter is created and started before super.onCreate and setContentView, so
        // fragments created there that call getChatPanel or getLessonController get a non-null
        // presenter.
        currentInstance = lessonController = new LiveRoomPresenter(presenterUid, roomId);
        lessonController.start();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Views must be bound before initQuestionIntent and setupViews, which both touch bound
        // fields.
        ButterKnife.bind(this);
        initQuestionIntent();
        setupViews();
        // True whenever multi training is in any state other than NONE; it is the third input of
        // the focus-button logic below.
        Observable<Boolean> loginWatch = getModel().getStateSubject().map(new Function<Integer, Boolean>() {
            @Override
            public Boolean apply(Integer state) throws Exception {
                return state != MultTrainingManager.STATE_NONE;
            }
        });
        // combineLatest emits only after all three sources have a value; the two subjects emit
        // false at once, so the first emission waits for the multi-training state stream.
        Observable.combineLatest(fullscreenSubject, linkMicFocusSubject, loginWatch, new Function3<Boolean, Boolean, Boolean, Triplet<Boolean, Boolean, Boolean>>() {
            @Override
            public Triplet<Boolean, Boolean, Boolean> apply(Boolean t1, Boolean t2, Boolean t3) throws Exception {
                return Triplet.with(t1, t2, t3);
            }
        }).compose(this.<Triplet<Boolean, Boolean, Boolean>>bindToLifecycle()).subscribe(new Consumer<Triplet<Boolean, Boolean, Boolean>>() {
            @Override
            public void accept(Triplet<Boolean, Boolean, Boolean> pair) throws Exception {
                // The focus-on-live button shows only in fullscreen with training active and the
                // focus on training; in every other case it hides and closes the tip popup
                // anchored to it.
                if (pair.getValue0() && pair.getValue2() && !pair.getValue1()) {
                    mBtnFocusOnLive.setVisibility(View.VISIBLE);
                } else {
                    mBtnFocusOnLive.setVisibility(View.GONE);
                    if (liveTipPopup != null && liveTipPopup.isShowing()) {
                        liveTipPopup.dismiss();
                    }
                }

                // The focus-on-training button is the counterpart: fullscreen, training active and
                // focus already on the link-mic side.
                if (pair.getValue0() && pair.getValue2() && pair.getValue1()) {
                    mBtnFocusOnTraining.setVisibility(View.VISIBLE);
                } else {
                    mBtnFocusOnTraining.setVisibility(View.GONE);
                }
            }
        });
        // Lesson updates count as new only when the lesson id changes or the value switches
        // between null and non-null. Example: ids 12 then 12 is dropped, 12 then 15 passes, null
        // then null is dropped.
        lessonController.getLessonInfoSubject().distinctUntilChanged(new BiPredicate<Property2<LessonInfo>, Property2<LessonInfo>>() {
            @Override
            public boolean test(Property2<LessonInfo> first, Property2<LessonInfo> second) throws Exception {
                return (first.getValue() == null && second.getValue() == null)
                        || (first.getValue() != null && second.getValue() != null && first.getValue().getILessonId() == second.getValue().getILessonId());
            }
        }).compose(this.<Property2<LessonInfo>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Property2<LessonInfo>>() {
            @Override
            public void accept(Property2<LessonInfo> lessonInfoProperty) throws Exception {
                LessonInfo lessionInfo = lessonInfoProperty.getValue();
                if (lessionInfo == null) {
                    stopMultiTraining();
                } else {
                    // Changing lesson first stops any session for the previous lesson, then starts
                    // multi training for the new lesson id.
                    stopMultiTraining();
                    startMultiTraining(lessionInfo.getILessonId());
                }
            }
        });
        // Active here excludes both NONE and FINISH, unlike isMultiTrainingActive, which counts
        // FINISH as active.
        MultTrainingManager.getInstance().getStateSubject()
                .map(new Function<Integer, Boolean>() {
                    @Override
                    public Boolean apply(Integer type) throws Exception {
                        return type != MultTrainingManager.STATE_NONE && type != MultTrainingManager.STATE_FINISH;
                    }
                })
                .distinctUntilChanged()
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isActiv) throws Exception {
                        if (isActiv) {
                            // The host invitation dialog appears only for buyers; trial viewers
                            // get no prompt when a session starts.
                            if (lessonController.isLessonPurchased()) {
                                showTrainingHostDialog();
                            }
                        } else {
                            // Session ended or never started: every training dialog closes and any
                            // next-stage countdown is cancelled and hidden.
                            if (joinTrainingDialog != null && joinTrainingDialog.isShowing()) {
                                joinTrainingDialog.dismiss();
                            }
                            if (multiTrainingCountdownDialog != null && multiTrainingCountdownDialog.isShowing()) {
                                multiTrainingCountdownDialog.dismiss();
                            }
                            if (multiTrainingDialog != null && multiTrainingDialog.isShowing()) {
                                multiTrainingDialog.dismiss();
                            }
                            nextStageCountdownActive = false;
                            disposeQuietly(countdownDisposable);
                            setNextStageCountdownVisible(false);
                        }
                    }
                });
        mBtnFocusOnTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLinkMicFullscreenFocus(false);
            }
        });

        // Presenter comment notices with op 1 trigger the one-time fullscreen tip; other op values
        // are ignored.
        WebSocketFacade.observeMessages(MultTrainingPresenterCommentNotice.class).compose(this.<MultTrainingPresenterCommentNotice>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<MultTrainingPresenterCommentNotice>() {
            @Override
            public void accept(MultTrainingPresenterCommentNotice notice) throws Exception {
                if (notice.op == 1) {
                    showTrainingFullscreenTips();
                }
            }
        });

    }

    @Override
    public TXLivePlayer getPlayer() {
        // Builds a fresh player on each call with 10 reconnect attempts at an interval of 5,
        // render rotation 0 and render mode 1; callers own the returned player.
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        mPlayConfig.setConnectRetryInterval(5);
        mPlayConfig.setConnectRetryCount(10);
        TXLivePlayer player = new TXLivePlayer(this);
        player.setRenderRotation(0);
        player.setRenderMode(1);
        player.setConfig(mPlayConfig);
        return player;
    }

    private void initQuestionIntent() {
        // Gift animations are switched back on for every room opened, regardless of the earlier
        // choice.
        TvProperties.HIDE_GIFT_ANIMATION.setValue(false);
        LiveStatsReporter.getInstance().setLiveId(presenterUid);
        if (showQuestionDialog) {
            // The first room-state emission is skipped and only the next one is used, so the
            // question dialog opens on a state change rather than the current value; state 2
            // suppresses it.
            lessonController.getRoomStateSubject().skip(1).take(1).observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer state) throws Exception {
                            if (state != 2) {
                                showQuestionDialog(1, "input");
                            }
                        }
                    });
        }
    }

    private void setupViews() {
        // Navigation bar height is taken only on KitKat and later and only when a bar exists;
        // giftOffsetTop stays 0 otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DensityUtil.hasNavigationBar(this)) {
            giftOffsetTop = DensityUtil.getNavigationBarHeight(this);
        }
        setupGiftControllers();
        hideLinkMicConnectView();
        setupPager();
        setupLayoutTransition();

        setMultiTrainingAvatarVisible(false);
        // Observed on the main thread because the value drives view visibility; true hides the
        // normal and big gift layers.
        TvProperties.HIDE_GIFT_ANIMATION.observeValues()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean hideAnim) {
                        setGiftVisible(!hideAnim);
                    }
                });
        mBtnFocusOnLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLinkMicFullscreenFocus(true);
            }
        });
        // setupViews expects livePlayerFragment to have been stored by onAttachFragment while the
        // layout was inflated. Each layout change of the video container re-places the
        // focus-on-live button relative to the player.
        livePlayerFragment.getVideoContainer().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final Rect target = new Rect(0, 0, right - left, bottom - top);
                mLiveRoot.offsetDescendantRectToMyCoords(v, target);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBtnFocusOnLive.getLayoutParams();
                // The button's right edge is placed 48dp (2 x 24dp) right of the video container's
                // left edge. Example at density 3: root width 1080, container left 540 gives
                // rightMargin 1080 - 540 - 144 = 396, so the right edge sits at 684.
                lp.rightMargin = mLiveRoot.getWidth() - target.left - DensityUtil.dip2px(LiveActivity.this, 24) * 2;
                View layoutView = livePlayerFragment.getLayoutContainer();
                target.set(0, 0, layoutView.getWidth(), layoutView.getHeight());
                mLiveRoot.offsetDescendantRectToMyCoords(layoutView, target);
                // The button's bottom sits 48dp below the top of the player's layout container.
                // Example: root height 2200, container top 300 gives bottomMargin 2200 - 300 - 144
                // = 1756.
                lp.bottomMargin = mLiveRoot.getHeight() - target.top;
                lp.bottomMargin -= DensityUtil.dip2px(LiveActivity.this, 24) * 2;
                // Converts the bottom margin back into a y position: 2200 - 1756 = 444, the value
                // later used to stack overlays below the button.
                focusButtonBottomOffset = mLiveRoot.getHeight() - lp.bottomMargin;
                mBtnFocusOnLive.setLayoutParams(lp);
                // The new offset is pushed to the overlays that depend on it: the portrait
                // free-gift layout in link-mic focus, or the below-player layout plus training
                // controls in fullscreen training.
                if (linkMicFullscreenFocus) {
                    layoutFreeGiftPortraitFullscreen();
                } else if (fullscreen && MultTrainingManager.getInstance().isActive()) {
                    layoutFreeGiftBelowPlayer();
                    updateTrainingLayouts(fullscreen, landscape);
                }
            }
        });
    }


    private void setupPager() {
        // The adapter builds the tabs and pages and exposes the chat fragment used by many
        // callbacks below.
        pagerAdapter = new LiveRoomPagerAdapter(getSupportFragmentManager(), this, mViewPager, mTabLayout);
        pagerAdapter.setPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Gifts and free gifts belong to the first tab only; the normal gift layer there
                // still respects the hide-animation setting.
                if (position == 0) {
                    setGiftVisible(!TvProperties.HIDE_GIFT_ANIMATION.getValue());
                    setFreeGiftVisible(true);
                } else {
                    setGiftVisible(false);
                    setFreeGiftVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a touch down, the chat fragment may consume the event to close its emoji panel; the
        // event then reaches no other view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (pagerAdapter != null && pagerAdapter.getChatFragment() != null && pagerAdapter.getChatFragment().handleEmojiPanelTouch(event)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragment references are captured as fragments attach, including those from layout
        // inflation and from the synchronous commits in this class, so fields like
        // subPresenterFragment are ready right after commitNow.
        if (fragment instanceof LivePlayerFragment) {
            livePlayerFragment = (LivePlayerFragment) fragment;
        } else if (fragment instanceof SubPresenterFragment) {
            subPresenterFragment = (SubPresenterFragment) fragment;
        } else if (fragment instanceof LivePlayerControlFragment) {
            playerControlFragment = (LivePlayerControlFragment) fragment;
        } else if (fragment instanceof LiveTabChatFragment) {
            chatFragment = (LiveTabChatFragment) fragment;
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void setupLayoutTransition() {
        // Avatar list animation: leaving avatars shrink and fade over 500ms, then the remaining
        // ones slide into place.
        LayoutTransition lt = new LayoutTransition();
        PropertyValuesHolder hide1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0);
        PropertyValuesHolder hide2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0);
        PropertyValuesHolder hide3 = PropertyValuesHolder.ofFloat("alpha", 1f, 0);
        // The null target makes this a template; LayoutTransition clones it for each animated
        // child.
        ObjectAnimator disappearAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, hide1, hide2, hide3).setDuration(500);
        lt.setAnimator(LayoutTransition.DISAPPEARING, disappearAnim);
        lt.setDuration(LayoutTransition.DISAPPEARING, 500);

        // The 0-to-1 int values are placeholders; LayoutTransition fills in each child's real
        // start and end bounds for change animations.
        PropertyValuesHolder left = PropertyValuesHolder.ofInt("left", 0, 1);
        PropertyValuesHolder top = PropertyValuesHolder.ofInt("top", 0, 1);
        PropertyValuesHolder right = PropertyValuesHolder.ofInt("right", 0, 1);
        PropertyValuesHolder bottom = PropertyValuesHolder.ofInt("bottom", 0, 1);
        PropertyValuesHolder scrollX = PropertyValuesHolder.ofInt("scrollX", 0, 1);
        PropertyValuesHolder scrollY = PropertyValuesHolder.ofInt("scrollY", 0, 1);
        ObjectAnimator changeAnim = ObjectAnimator.ofPropertyValuesHolder((Object) null, left, top, right, bottom, scrollX, scrollY).setDuration(500);
        // The 500ms delay makes siblings move only after the disappearing avatar has finished
        // fading.
        changeAnim.setStartDelay(500);
        lt.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, changeAnim);
        lt.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 500);

        lt.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                // 新头像加入后，移除超出可显示列数的头像
                if (layout_multiTrainingAvatarList != null && transitionType == LayoutTransition.APPEARING) {
                    // addAvatar inserts at index 0, so trimming from the end drops the oldest
                    // avatars. Example: with 10 columns, the 11th appearing avatar causes the last
                    // child to be removed.
                    try {
                        while (layout_multiTrainingAvatarList.getChildCount() > avatarColumnCount) {
                            layout_multiTrainingAvatarList.removeViewAt(layout_multiTrainingAvatarList.getChildCount() - 1);
                        }
                    } catch (Exception e) {
                        Logger.e(e);
                    }
                }
            }
        });
        layout_multiTrainingAvatarList.setLayoutTransition(lt);
    }

    private void setMultiTrainingAvatarVisible(boolean visible) {
        // Showing the list puts up the placeholder text first, then starts the session's avatar
        // feed once the column count is known from layout.
        if (visible) {
            layout_multiTrainingAvatarContainer.setVisibility(View.VISIBLE);
            showAvatarPlaceholder();
            runAfterAvatarLayout(new Runnable() {
                @Override
                public void run() {
                    // The session is told how many avatars fit, so it can limit what it reports to
                    // that count.
                    MultTrainingManager.getInstance().getTrainingSession().start(avatarColumnCount);
                }
            });
        } else {
            layout_multiTrainingAvatarContainer.setVisibility(View.GONE);
            layout_multiTrainingAvatarList.removeAllViews();
        }
        // The count label resets on every toggle; observeCount in startMultiTraining writes the
        // live number later.
        tv_multiTrainingCount.setText("(0)");
    }

    private void showAvatarPlaceholder() {
        // The placeholder replaces all avatars; addAvatar removes it again when it is the sole
        // child.
        layout_multiTrainingAvatarList.removeAllViews();

        TextView textView = new TextView(this);
        textView.setText("快点加入训练模式和老师互动吧!");
        textView.setTextColor(Color.parseColor("#e1e1e1"));
        textView.setTextSize(14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = DensityUtil.dip2px(LiveActivity.this, 3);
        textView.setLayoutParams(lp);
        layout_multiTrainingAvatarList.addView(textView);
    }

    private void runAfterAvatarLayout(final Runnable action) {
        // A column count of 0 means the list has not been measured, so the work is posted to run
        // after the next layout pass; later calls run the action at once.
        if (avatarColumnCount == 0) {
            layout_multiTrainingAvatarList.post(new Runnable() {
                @Override
                public void run() {
                    // Columns and extra margin come from the inner width. Example: width 1000px at
                    // density 3 gives item width 78 + 2 x 9 = 96px, 1000 / 96 = 10 columns,
                    // remainder 40, and 40 / 10 / 2 = 2px extra on each side.
                    avatarListWidth = layout_multiTrainingAvatarList.getWidth() - layout_multiTrainingAvatarList.getPaddingLeft() - layout_multiTrainingAvatarList.getPaddingRight();
                    int itemWidth = avatarSize + avatarSpacing * 2;

                    avatarColumnCount = avatarListWidth / itemWidth;
                    avatarLeftOffset = avatarListWidth % itemWidth / avatarColumnCount / 2;

                    if (action != null) {
                        action.run();
                    }
                }
            });
        } else {
            if (action != null) {
                action.run();
            }
        }
    }

    private void addAvatar(JoinUserManager.JoinUser user) {
        // A lone TextView child is the placeholder and is removed before the first avatar goes in.
        if (layout_multiTrainingAvatarList.getChildCount() == 1) {
            View view = layout_multiTrainingAvatarList.getChildAt(0);
            if (view instanceof TextView) {
                layout_multiTrainingAvatarList.removeView(view);
            }
        }
        // Index 0 puts the newest avatar first; the layout transition trims the overflow at the
        // end.
        layout_multiTrainingAvatarList.addView(createAvatarView(user), 0);
    }

    private ImageView createAvatarView(JoinUserManager.JoinUser user) {
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(avatarSize, avatarSize);
        // Each side gets the base spacing plus the leftover share, so the avatars spread over the
        // full width.
        lp.leftMargin = lp.rightMargin = avatarSpacing + avatarLeftOffset;
        lp.gravity = Gravity.CENTER_VERTICAL;
        imageView.setLayoutParams(lp);
        // The user is stored on the view so removeAvatar can find the matching view later.
        imageView.setTag(R.id.mulit_training_user, user);
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            imageView.setImageResource(R.drawable.user_avatar_normal);
        } else {
            LifecycleImageLoader.displayImageWithSize(this, user.getAvatarUrl(), R.drawable.user_avatar_normal, imageView);
        }
        return imageView;
    }

    private void removeAvatar(final JoinUserManager.JoinUser user) {
        int childCount = layout_multiTrainingAvatarList.getChildCount();
        if (childCount > 0) {
            View view = null;
            // The loop resets view to null after each non-matching child, so after the loop view
            // is non-null only when the user was found.
            for (int i = 0; i < childCount; i++) {
                view = layout_multiTrainingAvatarList.getChildAt(i);
                JoinUserManager.JoinUser userHolder = (JoinUserManager.JoinUser) view.getTag(R.id.mulit_training_user);
                if (userHolder.equals(user)) {
                    break;
                }
                view = null;
            }

            if (view != null) {
                layout_multiTrainingAvatarList.removeView(view);
            }
        }

        JoinUserManager userManager = MultTrainingManager.getInstance().getTrainingSession();
        List<JoinUserManager.JoinUser> users = userManager != null ? userManager.getJoinUsers() : new ArrayList<JoinUserManager.JoinUser>();
        // With no joined users left the placeholder text comes back; a missing session counts as
        // empty.
        if (users.size() == 0) {
            showAvatarPlaceholder();
        }
    }

    private void applyRoomState(int state) {
        // State 0 starts the room's interactive features; any other state tears them down and
        // releases the training controller.
        if (state == 0) {
            stopTrainingFlow();
            boolean handledExisting = false;
            LessonInfo info = lessonController.getLessonInfo();
            // An existing controller is kept when room, course id, lesson id and started flag all
            // match, so a restart after onStop resumes it instead of building a new one.
            if (trainingController != null && info != null) {
                if (trainingController.getRoomId() == roomId
                        && trainingController.getCourseId() == presenterUid
                        && trainingController.getLessonId() == info.iLessonId
                        && trainingController.isStarted()) {
                    trainingController.promotePendingState();
                    handledExisting = true;
                }
            }
            if (!handledExisting) {
                // Otherwise a new training controller is created with the room type and the lesson
                // name, or null when lesson info is missing.
                startTrainingAndShowQuestion(lessonController.getRoomType(), info != null ? info.getSLessonName() : null);
            }
            // The link-mic controller is rebuilt on each state-0 pass, since onStop and
            // stopTrainingFlow release it.
            initLinkMicController();
            // Purchased lessons clear the trial flag; unpurchased ones set it and check whether
            // the trial timer or the pay fragment applies.
            if (lessonController.isLessonPurchased()) {
                skipResumeSync = false;
            } else {
                skipResumeSync = true;
                startDlnaIfNeeded();
            }
            updateFragmentsSubtitleState();
        } else {
            // Leaving state 0 also releases the training controller, which applyRoomState's
            // state-0 path keeps.
            stopTrainingFlow();
            releaseTrainingController();
        }
    }

    private void stopTrainingFlow() {
        // Shared teardown: link mic, focus timer, trial flag, trial timer and pay fragment, with
        // the fragments told the join state is off.
        releaseLinkMicController();
        disposeQuietly(focusTimerDisposable);
        skipResumeSync = false;
        updateFragmentsSubtitleState();
        releaseDlnaPusher();
        removeFreeWatchPayFragment();
    }

    private void startDlnaIfNeeded() {
        // Runs only when the play state is 0 and the room type is positive; the purchase check
        // runs on an IO thread and the result returns on the main thread.
        if (lessonController.getPlayState() == 0 && lessonController.getRoomType() > 0) {
            Observable.just(lessonController.getRoomType())
                    .map(new Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer lessonId) throws Exception {
                            // The room type is passed to the purchase check as the lesson id.
                            return PurchaseUtils.isPurchased(lessonId, true);
                        }
                    }).compose(RxUtil.<Boolean>observable_io2main())
                    .compose(this.<Boolean>bindUntilEvent(ActivityEvent.STOP))
                    .subscribe(new Consumer<Boolean>() {
                        // Bound to STOP, so a check still pending when the screen leaves is
                        // dropped; purchased starts the timer, otherwise the pay fragment is
                        // shown.
                        @Override
                        public void accept(Boolean purchased) throws Exception {
                            if (purchased) {
                                startDlnaPush();
                            } else {
                                showFreeWatchPayFragment();
                            }
                        }
                    });
        }
    }

    private void startDlnaPush() {
        // Any earlier timer is released first so only one timer reports to dlnaCallback.
        releaseDlnaPusher();
        dlnaPusher = new PlayTimer(dlnaCallback);
        // The timer is started with the room type, the logged-in user id, the presenter and room
        // ids and a fixed value of 103, then resumed at once.
        dlnaPusher.start(lessonController.getRoomType(), LoginHelper.buildUserId().getLUid(), presenterUid, roomId, 103);
        dlnaPusher.resume();
    }

    private void releaseDlnaPusher() {
        if (dlnaPusher != null) {
            dlnaPusher.release();
            dlnaPusher = null;
        }
    }

    private void updateFragmentsSubtitleState() {
        // The join flag goes to whichever UI is showing: the fullscreen overlay, or the chat tab
        // plus the player controls' free-watch label.
        if (fullscreen) {
            LiveBaseFragment fullScreenFragment = getFullscreenFragment();
            if (fullScreenFragment != null) {
                fullScreenFragment.setJoinEnabled(skipResumeSync);
            }
        } else {
            if (pagerAdapter != null && pagerAdapter.getChatFragment() != null) {
                pagerAdapter.getChatFragment().setJoinEnabled(skipResumeSync);
            }
            if (playerControlFragment != null) {
                playerControlFragment.updateFreeWatchVisibility(skipResumeSync);
            }
        }
    }

    private void showFreeWatchPayFragment() {
        // Skipped while finishing; commitNow puts the fragment in place before this method
        // returns, replacing any earlier copy in the container.
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.free_watch_join_lesson_layout, new FreeWatchJoinFragment(), "free_watch_pay_fragment_tag");
            ft.commitNowAllowingStateLoss();
        }
    }

    private void removeFreeWatchPayFragment() {
        // Looks the fragment up by the tag used in showFreeWatchPayFragment; nothing happens when
        // it is absent.
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag("free_watch_pay_fragment_tag");
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                ft.commitNowAllowingStateLoss();
            }
        }
    }

    private void openLessonDetail() {
        // Without lesson info nothing happens; otherwise the course page range is broadcast, this
        // screen finishes and the course page opens.
        LessonInfo lesson = lessonController.getLessonInfo();
        if (lesson != null) {
            EventBus.send(new CoursePageModels.RangeInfo(lesson.iSeriesID, lesson.iLessonId));
            finish();

            ActivityNavigator.openCourseWithDialogs(this, lesson.iSeriesID, lesson.iLessonId, false, false, true);
        }
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // Only the landscape overlay shows play state; the portrait fullscreen overlay is skipped.
        FullscreenUILandscapeFragment fullScreenFragment = getFullscreenFragmentOrNull();
        if (fullScreenFragment != null) {
            fullScreenFragment.updatePlayState(playing);
        }
    }

    /**
     * === Gift them
     */
    private void setupGiftControllers() {
        // Two normal gift slots and up to three concurrent big-gift animations per room.
        normalGiftController = new GiftDisplayController(layout_normalGift, roomId);
        normalGiftController.initSlots(2);
        bigGiftController = new BigGiftController(layout_bigGift, roomId);
        bigGiftController.setMaxConcurrent(3);
        freeGiftController = new FreeGiftController(layout_freeGift, roomId);
        freeGiftController.setCallback(new FreeGiftController.GainCallback() {
            @Override
            public void onGainSucceeded(GainFreeGiftRsp response) {
                // A successful claim (retCode 0) adds to the local balance when the gift is known;
                // an unknown gift id forces a full gift list reload instead.
                if (response != null && response.retCode == 0) {
                    GiftManager manager = GiftManager.getInstance();
                    if (manager.getGiftItemById((int) response.giftId) != null) {
                        manager.updateGiftBalance((int) response.giftId, response.gainedCount);
                    } else {
                        manager.forceUpdateGiftList();
                    }
                }
            }

            @Override
            public void onGainFailed() {
            }
        });
        // Initial layout uses the current fullscreen and landscape fields, both false at this
        // point in onCreate.
        updateGiftLayouts(fullscreen, landscape);
    }

    private void updateGiftLayouts(boolean fullscreen, boolean landscape) {
        // Four layouts: portrait, landscape fullscreen, portrait fullscreen with training (free
        // gifts below the player), and portrait fullscreen without training (free gifts centred).
        if (!fullscreen) {
            layoutFreeGiftPortrait();
            layoutNormalGiftPortrait();
        } else {
            if (landscape) {
                layoutFreeGiftLandscape();
                layoutNormalGiftLandscape();
            } else {
                if (MultTrainingManager.getInstance().isActive()) {
                    layoutFreeGiftBelowPlayer();
                } else {
                    layoutFreeGiftPortraitFullscreen();
                }
                layoutNormalGiftPortraitFullscreen();
            }
        }

        if (freeGiftController != null) {
            // The doubled look follows the activity's fullscreen field, not the parameter passed
            // in.
            freeGiftController.setDoubled(this.fullscreen);
        }
    }

    private void layoutFreeGiftPortrait() {
        RelativeLayout.LayoutParams freeLP = (RelativeLayout.LayoutParams) layout_freeGift.getLayoutParams();
        // A rule value of 0 clears that rule, so earlier fullscreen or landscape rules do not
        // linger.
        freeLP.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        freeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        freeLP.rightMargin = DensityUtil.dip2px(this, 10);
        // The free-gift layer starts just below mid-screen. Example: screen height 2000px at
        // density 3 gives 1000 + 90 = 1090px.
        freeLP.topMargin = DensityUtil.getScreenHeight((Context) this) / 2 + DensityUtil.dip2px(this, 30);
        freeLP.addRule(RelativeLayout.ABOVE, 0);
        freeLP.bottomMargin = DensityUtil.dip2px(this, 0);
    }

    private void layoutNormalGiftPortrait() {
        RelativeLayout.LayoutParams normalLP = (RelativeLayout.LayoutParams) layout_normalGift.getLayoutParams();
        normalLP.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        // Normal gifts sit 41dp below the training avatar strip in the portrait layout.
        normalLP.addRule(RelativeLayout.BELOW, R.id.layout_multi_training_avatar_container);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        normalLP.topMargin = DensityUtil.dip2px(this, 41);
        normalLP.bottomMargin = 0;
        layout_normalGift.setLayoutParams(normalLP);
    }

    private void layoutFreeGiftPortraitFullscreen() {
        RelativeLayout.LayoutParams freeLP = (RelativeLayout.LayoutParams) layout_freeGift.getLayoutParams();
        freeLP.rightMargin = DensityUtil.dip2px(this, 10);
        freeLP.topMargin = 0;
        // Vertically centred with no top margin, replacing any earlier top-aligned placement.
        freeLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        freeLP.addRule(RelativeLayout.ABOVE, 0);
        freeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        freeLP.bottomMargin = DensityUtil.dip2px(this, 0);
        layout_freeGift.setLayoutParams(freeLP);
    }

    private void layoutFreeGiftBelowPlayer() {
        RelativeLayout.LayoutParams freeLP = (RelativeLayout.LayoutParams) layout_freeGift.getLayoutParams();
        freeLP.rightMargin = DensityUtil.dip2px(this, 10);
        // Aligned to the top, 16dp below the focus button's bottom edge computed in setupViews.
        freeLP.topMargin = focusButtonBottomOffset + DensityUtil.dip2px(this, 16);
        freeLP.bottomMargin = 0;
        freeLP.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        freeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        freeLP.addRule(RelativeLayout.ABOVE, 0);
        layout_freeGift.setLayoutParams(freeLP);
    }

    private void layoutNormalGiftPortraitFullscreen() {
        RelativeLayout.LayoutParams normalLP = (RelativeLayout.LayoutParams) layout_normalGift.getLayoutParams();
        normalLP.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        normalLP.addRule(RelativeLayout.BELOW, 0);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        normalLP.topMargin = 0;
        // Pinned 269dp above the bottom of the room in portrait fullscreen.
        normalLP.bottomMargin = DensityUtil.dip2px(this, 269);
        layout_normalGift.setLayoutParams(normalLP);
    }

    private void layoutFreeGiftLandscape() {
        RelativeLayout.LayoutParams freeLP = (RelativeLayout.LayoutParams) layout_freeGift.getLayoutParams();
        // In landscape the navigation bar sits on the right, so its height is added to the right
        // margin.
        freeLP.rightMargin = DensityUtil.dip2px(this, 10) + giftOffsetTop;
        freeLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        freeLP.addRule(RelativeLayout.ABOVE, 0);
        freeLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        freeLP.bottomMargin = 0;
        // Example: screen height 1080px at density 3 gives (1080 - 210) / 3 = 290px.
        freeLP.topMargin = (DensityUtil.getScreenHeight((Context) this) - DensityUtil.dip2px(this, 70)) / 3;
        layout_freeGift.setLayoutParams(freeLP);
    }

    private void layoutNormalGiftLandscape() {
        RelativeLayout.LayoutParams normalLP = (RelativeLayout.LayoutParams) layout_normalGift.getLayoutParams();
        normalLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        normalLP.addRule(RelativeLayout.BELOW, 0);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        normalLP.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
        normalLP.topMargin = 0;
        normalLP.bottomMargin = 0;
        layout_normalGift.setLayoutParams(normalLP);
    }

    public void setGiftVisible(boolean visible) {
        if (layout_normalGift != null) {
            // INVISIBLE keeps the layers' space, so hiding gifts does not shift other views.
            layout_normalGift.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (layout_bigGift != null) {
            layout_bigGift.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        // The free-gift layer follows this flag only in portrait fullscreen; elsewhere
        // setFreeGiftVisible controls it.
        if (fullscreen && !landscape) {
            if (layout_freeGift != null) {
                layout_freeGift.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    public void setFreeGiftVisible(boolean visible) {
        if (layout_freeGift != null) {
            layout_freeGift.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setMultiTrainingJoinVisible(boolean visible) {
        if (tv_multiTrainingJoin != null) {
            // A show request is ignored while the countdown runs, in link-mic focus, outside
            // fullscreen or without an active session; hide requests always apply.
            if (visible && (nextStageCountdownActive || linkMicFullscreenFocus || !fullscreen || !MultTrainingManager.getInstance().isActive())) {
                return;
            }
            tv_multiTrainingJoin.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setNextStageCountdownVisible(boolean visible) {
        // Hiding always applies; showing needs fullscreen without link-mic focus.
        if (!visible || (!linkMicFullscreenFocus && fullscreen)) {
            if (mNextStageCountdownView != null) {
                mNextStageCountdownView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            if (mNextStageCountdownDescView != null) {
                mNextStageCountdownDescView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * === Activity 生命周期方法
     */
    private boolean skipQuitTraining = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Multi training is muted in the background unless the screen is only covered by the
        // join-training screen opened through leaveTrainingAndSwitchFullscreen.
        inBackground = true;
        if (!skipQuitTraining) {
            MultTrainingManager.getInstance().setMuted(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (livePlayerFragment != null) {
            // The player re-applies its layout on each resume, since fullscreen or training
            // layouts may have changed meanwhile.
            livePlayerFragment.updateLayout();
        }
        inBackground = false;
        // Clearing the flag here means the skip applies to one pause only.
        skipQuitTraining = false;
        MultTrainingManager.getInstance().setMuted(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The room state is re-subscribed on every start and released at STOP. Returning to the
        // screen therefore runs applyRoomState again for the current state.
        lessonController.getRoomStateSubject().observeOn(AndroidSchedulers.mainThread()).compose(this.<Integer>bindUntilEvent(ActivityEvent.STOP)).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer state) throws Exception {
                // States 1 and 2 close the cast device picker before the room state is applied.
                if (state == 2 || state == 1) {
                    dismissDlnaDeviceList();
                }
                // applyRoomState runs before fullscreen is left for state 2, so teardown happens with
                // the old layout.
                applyRoomState(state);
                if (state == 2 && fullscreen) {
                    setFullscreen(false);
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every layout pass after this uses the actual orientation reported by the system.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (normalGiftController != null) {
            normalGiftController.onConfigurationChanged(newConfig);
        }
        if (freeGiftController != null) {
            freeGiftController.onConfigurationChanged(newConfig);
        }
        if (bigGiftController != null) {
            bigGiftController.onConfigurationChanged(newConfig);
        }
        // Landscape uses the non-portrait fullscreen style; portrait keeps fullscreen as given.
        // The connected view is then moved, which has an effect only while it is visible.
        if (landscape) {
            if (linkMicController != null) {
                linkMicController.setStyle(false, true);
            }
            moveLinkMicViewLandscape();
        } else {
            if (linkMicController != null) {
                linkMicController.setStyle(true, fullscreen);
            }
            moveLinkMicViewPortrait();
        }
        // Open link-mic dialogs and prompts are closed after the style change.
        if (linkMicController != null) {
            linkMicController.dismissLinkMicDialog();
            linkMicController.dismissLinkMicPrompt();
        }
        // Uses the fresh landscape value, unlike setFullscreen, which passes the lesson's screen
        // type.
        applyOrientationLayout(fullscreen, landscape);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both third-party login and sharing get a chance to handle the result.
        ThirdLogin.onActivityResult(this, requestCode, resultCode, data);
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The link-mic controller is dropped on every stop; onStart rebuilds it through
        // applyRoomState when the state is 0.
        releaseLinkMicController();
        if (trainingController != null) {
            // The training controller is kept but switched to finish mode, so applyRoomState can
            // find and resume it on return.
            trainingController.enterFinishMode();
        }
        // The trial timer is released only in trial mode. onStart starts it again through
        // applyRoomState.
        if (skipResumeSync) {
            releaseDlnaPusher();
        }
        // With a session running, the countdown is cancelled and the join button requested again,
        // so the user can rejoin after returning.
        if (MultTrainingManager.getInstance().isActive()) {
            nextStageCountdownActive = false;
            disposeQuietly(countdownDisposable);
            if (multiTrainingDialog != null && multiTrainingDialog.isShowing()) {
                multiTrainingDialog.dismiss();
            }
            setMultiTrainingJoinVisible(true);
            setNextStageCountdownVisible(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so no other code keeps reaching the released presenter through the static
        // handle.
        currentInstance = null;
        lessonController.release();
        if (normalGiftController != null) {
            normalGiftController.destroy();
            normalGiftController = null;
        }
        if (freeGiftController != null) {
            freeGiftController.release();
            freeGiftController = null;
        }
        if (bigGiftController != null) {
            bigGiftController.release();
            bigGiftController = null;
        }
        releaseLinkMicController();
        disposeQuietly(focusTimerDisposable);
        disposeQuietly(countdownDisposable);
        // The training controller is released only when started, so one not yet started is kept
        // here as well.
        releaseTrainingController();
        // Stopping multi training also tells the chat and fullscreen fragments the lesson ended.
        stopMultiTraining();
    }

    @Override
    public void onBackPressed() {
        LiveBaseFragment fullscreenFragment = getFullscreenFragment();
        // Back is consumed while the fullscreen overlay reports DLNA support, and while the chat
        // emoji panel is showing.
        if (fullscreenFragment != null && fullscreenFragment.isDlnaSupported()) {
            return;
        }
        if (pagerAdapter != null) {
            if (pagerAdapter.getChatFragment().isEmojiPanelShowing()) {
                return;
            }
        }
        // In fullscreen, back first leaves fullscreen; only the next press closes the room.
        if (fullscreen) {
            setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setFullscreen(boolean value) {
        LessonInfo info = lessonController.getLessonInfo();
        // A lesson with iScreenType 1 uses the landscape overlay and orientation; a missing lesson
        // counts as portrait.
        boolean landscapeLesson = info != null ? info.iScreenType == 1 : false;

        // The field is set before any helper runs, since those helpers read fullscreen directly.
        fullscreen = value;
        if (value) {
            // Fullscreen turns off aspect fitting so the player can fill the whole room.
            mPlayerContainer.setAutoAspect(AutoAspectFrameLayout.Mode.NONE);
            // the player takes the whole room, over the tab strip and pager
            mPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            showFullscreenUi(landscapeLesson);
            hideLivePlayerControl();
            updatePartContainer(isMultiTrainingActive());
        } else {
            // Leaving fullscreen hides the training pictures first, then restores the 16:9 player
            // and the control overlay.
            updatePartContainer(false);
            mPlayerContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mPlayerContainer.setAutoAspect(AutoAspectFrameLayout.Mode.HEIGHT);
            mPlayerContainer.setAspectRatio(1.7777778F);
            removeFullscreenFragment();
            showLivePlayerControl();
            // Gifts come back only on the first tab; the normal gift layers also stay hidden while
            // gift animation is off.
            if (!TvProperties.HIDE_GIFT_ANIMATION.getValue()) {
                setGiftVisible(mViewPager.getCurrentItem() == 0);
            }
            setFreeGiftVisible(mViewPager.getCurrentItem() == 0);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }

        // Requested orientation and the landscape field follow the lesson type only in fullscreen;
        // otherwise portrait is forced.
        if (landscapeLesson && value) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            landscape = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            landscape = false;
        }

        // Re-applies the same orientation request as the branch above.
        setRequestedOrientationFor(value, landscapeLesson);
        applyOrientationLayout(value, landscapeLesson);
        // Published last, so the focus-button subscription in onCreate sees the new mode after all
        // layouts are updated.
        fullscreenSubject.onNext(fullscreen);
    }

    protected void applyOrientationLayout(boolean fullscreen, boolean landscape) {
        // Training controls first, then player sizing, then gifts; the gift placement below the
        // player reads focusButtonBottomOffset, which the player's layout listener refreshes.
        updateTrainingLayouts(fullscreen, landscape);
        updatePlayerLayout(fullscreen);
        updateGiftLayouts(fullscreen, landscape);
    }

    private void setRequestedOrientationFor(boolean fullscreen, boolean landscape) {
        // Sensor landscape only for a landscape lesson in fullscreen; every other combination is
        // portrait.
        if (landscape && fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void showFullscreenUi(boolean landscape) {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            LiveBaseFragment fragment;
            // The overlay type follows the lesson's screen type and replaces any overlay already
            // in the container.
            if (landscape) {
                fragment = FullscreenUILandscapeFragment.newInstance();
            } else {
                fragment = PortraitFullScreenFragment.newInstance();
            }
            ft.replace(R.id.fullscreen_ui_container, fragment, FULLSCREEN_UI_FRAGMENT_TAG);
            // commitNow makes the fragment live at once, so the calls below can reach it.
            ft.commitNowAllowingStateLoss();
            if (landscape) {
                ((FullscreenUILandscapeFragment) fragment).updatePlayState(livePlayerFragment.isPlaying());
            }
            // State shown on the player controls carries over to the new overlay: the retry action
            // for error tips and the current cast device.
            LivePlayerControlFragment playerControl = getLivePlayerControlFragment();
            if (playerControl != null) {
                if (playerControl.isErrorTipsShowing()) {
                    fragment.runWhenReady(focusRunnable);
                }
                if (playerControl.isDlnaShowing()) {
                    fragment.showDlnaFragment(getCurrentDevice());
                }
            }
        }
    }

    private void removeFullscreenFragment() {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentByTag(FULLSCREEN_UI_FRAGMENT_TAG);
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                // Unlike the add path this commit is asynchronous, so the old overlay can still be
                // found by tag until the transaction runs.
                ft.commitAllowingStateLoss();
            }
        }
    }

    private void showLivePlayerControl() {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            LivePlayerControlFragment fragment = (LivePlayerControlFragment) fm.findFragmentById(R.id.fragment_live_player_control);
            FragmentTransaction ft = fm.beginTransaction();
            ft.show(fragment);
            ft.commitNowAllowingStateLoss();
            // After the control fragment is shown again, its controls are toggled.
            fragment.toggleControls();
        }
    }

    private void hideLivePlayerControl() {
        if (!isFinishing()) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(fm.findFragmentById(R.id.fragment_live_player_control));
            ft.commitNowAllowingStateLoss();
        }
    }

    private LiveBaseFragment getFullscreenFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Returns whichever overlay is present, landscape or portrait, or null.
        return fm == null ? null : (LiveBaseFragment) fm.findFragmentByTag(FULLSCREEN_UI_FRAGMENT_TAG);
    }

    private FullscreenUILandscapeFragment getFullscreenFragmentOrNull() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return null;
        }
        Fragment fragment = fm.findFragmentByTag(FULLSCREEN_UI_FRAGMENT_TAG);
        // Yields null for the portrait overlay, so callers using it act only in landscape.
        return fragment instanceof FullscreenUILandscapeFragment ? (FullscreenUILandscapeFragment) fragment : null;
    }

    @Override
    public void onCollapseRequested() {
        // 退出全屏
        setFullscreen(false);
    }

    @Override
    public void onBuyRequested() {
        // 进入课程
        openLessonDetail();
    }

    @Override
    public void onShareRequested() {
        // 分享
        onShareClick();
    }

    @Override
    public void onMulticastRequested() {
        // dlna
        if (skipResumeSync) {
            // Casting is refused with a toast while in trial mode.
            ToastUtils.showMessage("免费试看, 不能投屏");
        } else {
            showDlnaDeviceList();
        }
    }

    private void showSubPresenterFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            // The new fragment gets the current link-mic event source so its close action reports
            // the same source.
            SubPresenterFragment fragment = new SubPresenterFragment();
            if (linkMicController != null) {
                fragment.setEventSource(linkMicController.getEventSource());
            }
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.layout_link_mic_sub_presenter, fragment, "sub_presenter_fragment");
            // commitNow attaches the fragment at once, which lets onAttachFragment set
            // subPresenterFragment before onConnected uses it.
            ft.commitNowAllowingStateLoss();
        }
    }

    private void removeSubPresenterFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm != null) {
            Fragment fragment = fm.findFragmentByTag("sub_presenter_fragment");
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                // Removal is asynchronous, so the view may briefly keep the fragment.
                ft.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onLinkMicRequested() {
        // 连线按钮
        if (canOperate()) {
            // Event source "3" marks the portrait fullscreen entry; "2" is the landscape overlay
            // and "1" the chat tab, as in onLinkMic and onShowPraise.
            boolean canLinkMic = handleLinkMicClick(true, true);
            if (canLinkMic) {
                StatisticsEvent.LIVE_ONLINE_SHOW_WINDOW.report("event_source", "3");
            } else {
                StatisticsEvent.LIVE_ONLINE_NOT_SHOW_WINDOW.report("event_source", "3");
            }
            if (linkMicController != null) {
                linkMicController.setEventSource("3");
            }
        }
    }

    @Override
    public void onAnnounceRequested() {
        // 推荐课程 // 竖屏
        if (recommendedLesson != null) {
            // The room closes before the recommended lesson opens, and only when a recommendation
            // has been received.
            finish();
            StatisticsEvent.LIVE_TOP_LETTERAD_CLICK.report();
            LessonPurchaseHelper.openRecommendedLesson(LiveActivity.this, recommendedLesson);
        }
    }

    @Override
    public void onVoiceChatRequested() {
        // 语音，竖屏
        startVoiceRecognition(false, "3");
    }

    @Override
    public void onQuestionRequested() {
        // 竖屏
        if (canOperate()) {
            showQuestionDialog(0, "portrait");
        }
    }

    @Override
    public void sendMessage(String msg) {
        sendChatMessage(msg);
    }

    @Override
    public void onReturn() {
        // 退出全屏，横屏
        setFullscreen(false);
    }

    @Override
    public void onShare() {
        // 分享，横屏
        onShareClick();
    }

    @Override
    public void onMulticast() {
        // dlna，横屏
        if (skipResumeSync) {
            ToastUtils.showMessage("免费试看, 不能投屏");
        } else {
            showDlnaDeviceList();
        }
    }

    @Override
    public void onRefresh() {
        // Replays the default stream line from the landscape refresh control.
        livePlayerFragment.playDefaultLine();
    }

    @Override
    public void onGift() {
        // 送礼，横屏
        if (!isFinishing()) {
            // Landscape uses the gift panel with the room id; the chat tab's onGiftClicked uses a
            // different dialog keyed by presenter and channel ids.
            GiftPanelDialog.newInstance(lessonController.getRoomType(), roomId, presenterUid)
                    .show(getSupportFragmentManager(), "present_gift_landscape_fragment");
        }
    }

    @Override
    public void onLinkMic() {
        if (canOperate()) {
            // 连线，横屏
            boolean canLinkMic = handleLinkMicClick(false, true);
            if (canLinkMic) {
                StatisticsEvent.LIVE_ONLINE_SHOW_WINDOW.report("event_source", "2");
            } else {
                StatisticsEvent.LIVE_ONLINE_NOT_SHOW_WINDOW.report("event_source", "2");
            }
            if (linkMicController != null) {
                linkMicController.setEventSource("2");
            }
        }
    }

    @Override
    public void onQuestion() {
        // 横屏
        if (canOperate()) {
            showQuestionDialog(0, "land");
        }
    }

    @Override
    public void onSpeech() {
        // 语音，横屏
        startVoiceRecognition(true, "2");
    }

    @Override
    public void setGiftButtonState(ImageView moreView, boolean style) {
        // 横屏
        showMorePopup(moreView, style);
    }

    @Override
    public boolean isPlaying() {
        // 横屏
        livePlayerFragment.togglePlayback();
        return livePlayerFragment.isPlaying();
    }

    @Override
    public void onAnnounceClick() {
        // 推荐课程，横屏
        onAnnounceRequested();
    }

    @Override
    public void onFreeWatchEnded() {
        // 课程详情，横屏
        openLessonDetail();
    }

    @Override
    public void onUiVisibilityChanged(boolean visible) {
        // Overlay controls and free gifts show and hide together.
        setFreeGiftVisible(visible);
    }

    @Override
    public void sendBarrage(String msg) {
        sendChatMessage(msg);
    }

    private void startVoiceRecognition(boolean fullscreenWs, String eventSource) {
        // The existing dialog is reused only when its fullscreen mode matches; otherwise its
        // engine stops and a new dialog is built with send, dismiss and source set.
        if (asrController == null || fullscreenWs != asrController.isFullScreen()) {
            if (asrController != null) {
                asrController.stopEngine();
                asrController = null;
            }
            asrController = new SpeechRecognitionDialog(this, fullscreenWs);
            asrController.setSendListener(new SpeechRecognitionDialog.SendListener() {
                @Override
                public void onSend(String msg) {
                    sendChatMessage(msg);
                }
            });
            // Dismissal stops the engine and clears the reference, so the next call builds a fresh
            // dialog.
            asrController.setDismissListener(new SpeechRecognitionDialog.DismissListener() {
                @Override
                public void onDismiss(SpeechRecognitionDialog dialog) {
                    if (asrController != null) {
                        asrController.stopEngine();
                        asrController = null;
                    }
                }
            });
            asrController.setSource(eventSource);
        }
        // Each call toggles the dialog and reports one voice event with its source.
        asrController.toggle();
        StatisticsEvent.LIVE_VOICE_TEXT.report("event_source", eventSource);
    }

    @Override
    public void onShowQuestion() {
        // 提问
        if (canOperate()) {
            showQuestionDialog(0, "chat_tab");
        }
    }

    @Override
    public void onShowPraise() {
        // 竖屏，连线
        if (canOperate()) {
            boolean canLinkMic = handleLinkMicClick(true, false);
            if (canLinkMic) {
                StatisticsEvent.LIVE_ONLINE_SHOW_WINDOW.report("event_source", "1");
            } else {
                StatisticsEvent.LIVE_ONLINE_NOT_SHOW_WINDOW.report("event_source", "1");
            }
            if (linkMicController != null) {
                linkMicController.setEventSource("1");
            }
        }
    }

    @Override
    public void onGiftClicked() {
        // 竖屏，送礼
        if (!isFinishing()) {
            GiftDialog.newInstance(lessonController.getRoomType(), lessonController.getPresenterId(), lessonController.getChannelId(), false)
                    .show(getSupportFragmentManager(), "present_gift_chat_fragment");
        }
    }

    @Override
    public void onShowRank() {
        // 竖屏，语音
        startVoiceRecognition(false, "1");
    }

    @Override
    public void onAnnounceClicked() {
        // 推荐课程
        onAnnounceRequested();
    }

    @Override
    public void onPanelStateChanged(boolean linkMicConnected, boolean linkMicInit) {
        // Free gifts show only when link mic is neither connected nor initialising.
        if (!linkMicConnected && !linkMicInit) {
            setFreeGiftVisible(true);
        } else {
            setFreeGiftVisible(false);
        }
    }

    @Override
    public void onShowGift() {
        // 课程详情
        openLessonDetail();
    }

    @Override
    public void onTextSend(String msg) {
        sendChatMessage(msg);
    }

    @Override
    public void onCloseClick() {
        // terminate link mic
        showEndLinkMicDialog();
    }

    @Override
    public void onSpeechClick() {
        // start asr
        startVoiceRecognition(true, "2");
    }

    @Override
    public void onSend(String msg) {
        sendChatMessage(msg);
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    public void onBuyClicked() {
        openLessonDetail();
    }

    @Override
    public void onFreeWatchBuy() {
        openLessonDetail();
    }

    private LivePlayerControlFragment getLivePlayerControlFragment() {
        // Null while finishing, so callers skip the controls during teardown.
        return isFinishing() ? null : (LivePlayerControlFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_live_player_control);
    }

    @Override
    public void onCastDeviceChanged(RendererDevice device) {
        // Cast changes are mirrored to both the fullscreen overlay and the player controls,
        // whichever exist.
        LiveBaseFragment fullscreenFragment = getFullscreenFragment();
        if (fullscreenFragment != null) {
            fullscreenFragment.showDlnaFragment(device);
        }

        LivePlayerControlFragment controlFragment = getLivePlayerControlFragment();
        if (controlFragment != null) {
            controlFragment.showDlnaFragment(device);
        }
    }

    @Override
    public void onCastDisconnected() {
        LiveBaseFragment fullscreenFragment = getFullscreenFragment();
        if (fullscreenFragment != null) {
            fullscreenFragment.hideDlnaFragment();
        }

        LivePlayerControlFragment controlFragment = getLivePlayerControlFragment();
        if (controlFragment != null) {
            controlFragment.hideDlnaFragment();
        }
    }

    @Override
    public void onPlaybackReset() {
        LiveBaseFragment fullscreenFragment = getFullscreenFragment();
        if (fullscreenFragment != null) {
            fullscreenFragment.runWhenReady(focusRunnable);
        }

        LivePlayerControlFragment controlFragment = getLivePlayerControlFragment();
        if (controlFragment != null) {
            controlFragment.showErrorTips(focusRunnable);
        }
    }

    @Override
    public void onPlaybackReady() {
        LiveBaseFragment fullscreenFragment = getFullscreenFragment();
        if (fullscreenFragment != null) {
            fullscreenFragment.resetState();
        }

        LivePlayerControlFragment controlFragment = getLivePlayerControlFragment();
        if (controlFragment != null) {
            controlFragment.hideErrorTips();
        }
    }

    @Override
    public LiveRoomProvider getChatPanel() {
        // The chat panel source is the room presenter itself.
        return getLessonController();
    }

    public boolean onTouchHook(MotionEvent event) {
        return false;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isLandscape() {
        return landscape;
    }

    /***********************************************************************************
     * Multi training
     ***********************************************************************************/

    @OnClick(R.id.btn_multi_training_more)
    public void clickWatchMoreMultiTraining() {
        // During DOING or REST the button opens the fullscreen view; in any other state it tries
        // to join.
        int state = MultTrainingManager.getInstance().getState();
        if (state == MultTrainingManager.STATE_DOING || state == MultTrainingManager.STATE_REST) {
            setFullscreen(true);
        } else {
            joinMultiTraining();
            StatisticsEvent.LIVE_TRANSITION_JOIN_TOGETHER_CLICK.report();
        }
    }

    @OnClick(R.id.tv_btn_multi_training_join)
    public void clickJoinMultiTraining() {
        joinMultiTraining();
        StatisticsEvent.LIVE_FULL_SCREEN_JOIN_TOGETHER_BUTTON_CLICK.report();
    }

    private void joinMultiTraining() {
        // Trial viewers cannot join; a toast explains and nothing else happens.
        if (!lessonController.isLessonPurchased()) {
            ToastUtils.showMessageShort("试看模式下无法参与多人同屏练习");
            return;
        }
        if (canOperate()) {
            // Any earlier waiting dialog is closed first so only one exists.
            if (multiTrainingCountdownDialog != null && multiTrainingCountdownDialog.isShowing()) {
                multiTrainingCountdownDialog.dismiss();
            }
            final MultTrainingManager manager = MultTrainingManager.getInstance();
            int state = manager.getState();
            // In WAIT a waiting dialog shows the detection countdown, hidden until the first tick
            // arrives.
            if (state == MultTrainingManager.STATE_WAIT) {
                multiTrainingCountdownDialog = new WaitingJoinDialog(this);
                multiTrainingCountdownDialog.show();
                multiTrainingCountdownDialog.getCountDownText().setVisibility(View.GONE);
                // takeUntil also emits the item that ends it. Example: 4500ms shows 4 seconds, and
                // 800ms shows 0 seconds and then completes, which starts waitTrainingEnd.
                manager.getDetectCountdownSubject().takeUntil(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer countdown) throws Exception {
                        return manager.getState() == MultTrainingManager.STATE_FINISH
                                || manager.getState() == MultTrainingManager.STATE_NONE
                                || countdown < 1000;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .compose(LiveActivity.this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                waitTrainingEnd();
                            }
                        })
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer countdownTimeRemaining) throws Exception {
                                multiTrainingCountdownDialog.getCountDownText().setVisibility(View.VISIBLE);
                                multiTrainingCountdownDialog.getCountDownText()
                                        .setText((countdownTimeRemaining / 1000) + "秒");
                            }
                        });
            } else if (state == MultTrainingManager.STATE_DETECT || state == MultTrainingManager.STATE_PAUSE) {
                // DETECT and PAUSE switch to the join screen and fullscreen at once.
                leaveTrainingAndSwitchFullscreen();
            } else if (state == MultTrainingManager.STATE_DOING || state == MultTrainingManager.STATE_REST) {
                // On the last action nobody can join; a toast says the training is about to end.
                if (manager.getActionIndex() == manager.getActions().size() - 1) {
                    ToastUtils.showMessageShort("训练即将结束");
                    return;
                }
                // More than 10 seconds left: wait until 10 seconds remain, at least 1 second.
                // Example: 25000ms gives a 15000ms countdown, 10500ms gives 1000ms, 9000ms joins
                // at once.
                int countdownDur = manager.getActionRemaining();
                // 距下一阶段超过 10 秒时先倒计时，剩余至少 1 秒
                if (countdownDur > 10000) {
                    setMultiTrainingJoinVisible(false);
                    setNextStageCountdownVisible(true);
                    nextStageCountdownActive = true;
                    // Remainders between 10 and 11 seconds get the 1-second minimum instead of a
                    // shorter wait.
                    if (countdownDur - 10000 >= 1000) {
                        startNextStageCountdown(countdownDur - 10000);
                    } else {
                        startNextStageCountdown(1000);
                    }
                } else {
                    leaveTrainingAndSwitchFullscreen();
                }
            } else if (state == MultTrainingManager.STATE_FINISH || state == MultTrainingManager.STATE_NONE) {
                ToastUtils.showMessageShort("训练已结束！");
            }
        }
    }

    private void startNextStageCountdown(final long durationMs) {
        // The circle starts full at the countdown length.
        mNextStageCountdownView.setMaxTimeMs(durationMs);
        mNextStageCountdownView.setCurrTimeMs(durationMs);
        // Emits 0 to durationMs - 1, one value per millisecond, then completes; each tick is
        // handled on the main thread.
        countdownDisposable = Observable.intervalRange(0, durationMs, 0, 1, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .compose(LiveActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the countdown state clears before the join view changes,
                        // since setMultiTrainingJoinVisible ignores show requests while it is set.
                        nextStageCountdownActive = false;
                        setMultiTrainingJoinVisible(true);
                        setNextStageCountdownVisible(false);
                        if (multiTrainingDialog != null && multiTrainingDialog.isShowing()) {
                            multiTrainingDialog.dismiss();
                        }
                        leaveTrainingAndSwitchFullscreen();
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long revertTimeMs) throws Exception {
                        // Remaining time is the duration minus the ticks so far. Example: 15000ms
                        // after 4000 ticks shows 11000.
                        mNextStageCountdownView.setCurrTimeMs(durationMs - revertTimeMs);
                    }
                });
    }

    private void waitTrainingEnd() {
        // Waits for the first state past WAIT that is not NONE; bound to STOP, so leaving the
        // screen drops the wait.
        MultTrainingManager.getInstance().getStateSubject()
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer state) throws Exception {
                        return state != MultTrainingManager.STATE_WAIT
                                && state != MultTrainingManager.STATE_NONE;
                    }
                })
                .firstElement().compose(this.<Integer>bindUntilEvent(ActivityEvent.STOP))
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer state) throws Exception {
                        // The waiting dialog closes before the switch to the join screen and
                        // fullscreen.
                        multiTrainingCountdownDialog.dismiss();
                        leaveTrainingAndSwitchFullscreen();
                    }
                });
    }

    private void leaveTrainingAndSwitchFullscreen() {
        // Set before opening the join screen so the onPause it causes keeps audio unmuted.
        skipQuitTraining = true;
        ActivityNavigator.openJoinMultiTraining(this);
        if (!fullscreen) {
            setFullscreen(true);
        }
    }

    public void showTrainingHostDialog() {
        // An earlier invitation is closed so only one shows.
        if (joinTrainingDialog != null && joinTrainingDialog.isShowing()) {
            joinTrainingDialog.dismiss();
        }
        final CommonDialog.CommonDialogBuilder dialog = new CommonDialog.CommonDialogBuilder(this);
        dialog.setTitle("").setMessage("老师已开启多人训练模式\n是否立即参与训练")
                .setSubMessage("（参与训练后您的训练画面可能会被用于点评）")
                .setPositiveText("立即参与").setNegativeText("暂不参与")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.getDialog().dismiss();
                        // Accepting runs the join flow, then goes fullscreen during DOING or REST
                        // if the join flow did not already.
                        joinMultiTraining();
                        if (!fullscreen) {
                            if (MultTrainingManager.getInstance().getState() == MultTrainingManager.STATE_DOING
                                    || MultTrainingManager.getInstance().getState() == MultTrainingManager.STATE_REST) {
                                setFullscreen(true);
                            }
                        }
                        StatisticsEvent.LIVE_WINDOW_BY_HOST_CLICK.report("item", "ok");
                    }
                })
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.getDialog().cancel();
                        StatisticsEvent.LIVE_WINDOW_BY_HOST_CLICK.report("item", "no");
                    }
                });
        // Kept in a field so the session-ended handler in onCreate can dismiss it.
        joinTrainingDialog = dialog.create();
        joinTrainingDialog.show();
    }

    private void updateTrainingLayouts(boolean fullscreen, boolean landscapeLesson) {
        // Join button and countdown are managed only in fullscreen with a session in any state but
        // NONE; otherwise both hide.
        boolean isMultiTrainingActive = isMultiTrainingActive();
        if (fullscreen && isMultiTrainingActive) {
            if (nextStageCountdownActive) {
                setNextStageCountdownVisible(true);
                setMultiTrainingJoinVisible(false);
            } else {
                setNextStageCountdownVisible(false);
                setMultiTrainingJoinVisible(true);
            }

            // 加入同屏
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tv_multiTrainingJoin.getLayoutParams();
            // Landscape places both controls 96dp from the top; portrait adds the focus button's
            // offset so they sit below the player.
            if (landscapeLesson) {
                lp.topMargin = DensityUtil.dip2px(this, 96);
                lp.rightMargin = DensityUtil.dip2px(this, 15);
            } else {
                lp.topMargin = focusButtonBottomOffset + DensityUtil.dip2px(this, 96);
                lp.rightMargin = DensityUtil.dip2px(this, 15);
            }
            tv_multiTrainingJoin.setLayoutParams(lp);

            // 同屏倒计时
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mNextStageCountdownLayout.getLayoutParams();
            if (landscapeLesson) {
                lp2.topMargin = DensityUtil.dip2px(this, 96);
                lp2.rightMargin = DensityUtil.dip2px(this, 15);
            } else {
                lp2.topMargin = focusButtonBottomOffset + DensityUtil.dip2px(this, 96);
                lp2.rightMargin = DensityUtil.dip2px(this, 15);
            }
            mNextStageCountdownLayout.setLayoutParams(lp2);
        } else {
            // setNextStageCountdownVisible(false) always applies, so the countdown hides outside
            // fullscreen.
            setMultiTrainingJoinVisible(false);
            setNextStageCountdownVisible(false);
        }
    }

    public void setLinkMicFullscreenFocus(boolean focusOnLinkMic) {
        // No work is done when the value is unchanged.
        if (linkMicFullscreenFocus != focusOnLinkMic) {
            linkMicFullscreenFocus = focusOnLinkMic;
            // The subject update refreshes the focus buttons through the combineLatest
            // subscription in onCreate.
            linkMicFocusSubject.onNext(linkMicFullscreenFocus);
            updatePlayerLayout(fullscreen);
            if (focusOnLinkMic) {
                setMultiTrainingJoinVisible(false);
            } else {
                if (MultTrainingManager.getInstance().isActive()) {
                    setMultiTrainingJoinVisible(true);
                }
            }
        }
    }

    private void updateFocusTrainingMargin(boolean landscape) {
        // Focus-on-training button margins: 16dp from the right, 56dp (portrait) or 60dp
        // (landscape) from the top.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mBtnFocusOnTraining.getLayoutParams();
        if (landscape) {
            lp.rightMargin = DensityUtil.dip2px(this, 16);
            lp.topMargin = DensityUtil.dip2px(this, 60);
        } else {
            lp.rightMargin = DensityUtil.dip2px(this, 16);
            lp.topMargin = DensityUtil.dip2px(this, 56);
        }
        mBtnFocusOnTraining.setLayoutParams(lp);
    }

    private void updatePlayerLayout(boolean fullscreen) {
        boolean multiTrainingActive = isMultiTrainingActive();
        View fragment = findViewById(R.id.fragment_live_player);
        LinearLayout.LayoutParams fragmentlp = (LinearLayout.LayoutParams) fragment.getLayoutParams();
        View playerParent = findViewById(R.id.layout_player_parent);
        // Participant pictures show only in fullscreen training without link-mic focus.
        if (multiTrainingActive && fullscreen && !linkMicFullscreenFocus) {
            layout_multiTrainingPartContainer.showPictures(false);
        } else {
            layout_multiTrainingPartContainer.hidePictures();
        }

        if (linkMicFullscreenFocus) {
            updateFocusTrainingMargin(false);
        }

        // In link-mic focus with training active the player fills its parent with no padding.
        if (multiTrainingActive && linkMicFullscreenFocus) {
            fragmentlp.weight = 0;
            fragmentlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fragmentlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.setLayoutParams(fragmentlp);
            playerParent.setPadding(0, 0, 0, 0);
            livePlayerFragment.updateLayout();
        } else {
            // In fullscreen training the player is 16:9 at half the root width, with pictures, a
            // 51dp top padding and spare height shared out. Example at density 3: width 1080 gives
            // 960 tall; root 2200 and pictures 600 leave 2200 - (600 + 153 + 960) = 487.
            if (fullscreen && multiTrainingActive) {
                int totalHeight = mLiveRoot.getMeasuredHeight();
                int playerHeight = mLiveRoot.getMeasuredWidth() / 2 * 16 / 9;
                int partHeight = layout_multiTrainingPartContainer.getLayoutHeight(false);
                int maxTopPadding = DensityUtil.dip2px(this, 51);
                int bottomSpacing = DensityUtil.dip2px(this, 16);
                int remain = totalHeight - (partHeight + maxTopPadding + playerHeight);
                // When the spare is at most 16dp, it all becomes the pictures' bottom margin.
                // Example: remain 30 gives bottom margin 30 and top padding 153.
                if (remain >= 0) {
                    if (remain <= bottomSpacing) {
                        playerParent.setPadding(0, maxTopPadding, 0, 0);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout_multiTrainingPartContainer.getLayoutParams();
                        lp.bottomMargin = remain;
                        layout_multiTrainingPartContainer.setLayoutParams(lp);
                    } else {
                        // Larger spares keep a 16dp bottom margin and split the rest above and
                        // below the player. Example: remain 487 gives (487 - 48) / 2 = 219, so
                        // padding is 372 top and 219 bottom.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout_multiTrainingPartContainer.getLayoutParams();
                        lp.bottomMargin = bottomSpacing;
                        layout_multiTrainingPartContainer.setLayoutParams(lp);
                        int topPadding = (remain - bottomSpacing) / 2;
                        playerParent.setPadding(0, maxTopPadding + topPadding, 0, topPadding);
                    }
                    fragmentlp.weight = 0;
                    fragmentlp.height = playerHeight;
                } else {
                    // Not enough height: the player takes its weight share under the 51dp top
                    // padding.
                    playerParent.setPadding(0, maxTopPadding, 0, 0);
                    fragmentlp.weight = 1;
                    fragmentlp.height = 0;
                }
            } else {
                // Outside fullscreen training the player takes its weight share with no padding.
                fragmentlp.weight = 1;
                fragmentlp.height = 0;
                playerParent.setPadding(0, 0, 0, 0);
            }
            fragment.setLayoutParams(fragmentlp);
            livePlayerFragment.updateLayout();
        }
    }

    private void updatePartContainer(Boolean isShow) {
        if (isShow) {
            if (fullscreen) {
                LessonInfo lesson = lessonController.getLessonInfo();
                // Landscape lessons (iScreenType 1) show the pictures in short mode; pictures show
                // only in fullscreen.
                boolean shortMode = lesson != null && lesson.iScreenType == 1;
                layout_multiTrainingPartContainer.showPictures(shortMode);
            }
        } else {
            layout_multiTrainingPartContainer.hidePictures();
        }
    }

    public LiveRoomPresenter getLessonController() {
        return lessonController;
    }

    private void hideLinkMicConnectView() {
        mLinkMicConnectView.setVisibility(View.GONE);
    }

    private void initLinkMicController() {
        // Any earlier controller is released first so only one is live.
        releaseLinkMicController();
        linkMicController = new LinkMicController(this);
        linkMicController.setFragmentManager(getSupportFragmentManager());
        linkMicController.startLinkMic(lessonController.getRoomType());
        linkMicController.setCallback(new LinkMicController.LinkMicCallback() {
            @Override
            public void onResult(boolean success, String message) {
                // Each result enables or disables the lesson repository, which handleLinkMicClick
                // reads to decide whether link mic is open.
                if (lessonController.getLessonRepository() != null) {
                    lessonController.getLessonRepository().setEnabled(success);
                }
                // The first success tells the visible UI, fullscreen overlay or chat tab, that the
                // lesson is paused.
                if (success && !linkMicConnected) {
                    linkMicConnected = true;
                    if (fullscreen) {
                        LiveBaseFragment fragment = getFullscreenFragment();
                        if (fragment != null) {
                            fragment.onLessonPaused();
                        }
                    } else {
                        if (pagerAdapter != null && pagerAdapter.getChatFragment() != null) {
                            pagerAdapter.getChatFragment().onLessonPaused();
                        }
                    }
                }
                // Non-empty messages are posted into the room chat as a notice with sender uid -1.
                if (!TextUtils.isEmpty(message)) {
                    MessageNotice notice = new MessageNotice();
                    notice.tUserInfo = new SenderInfo();
                    notice.tUserInfo.lUid = -1;
                    notice.sContent = message;
                    getLessonController().handleMessageNotice(notice);
                }
            }


            @Override
            public void onConnected(String playUrl) {
                // A connection swaps the player to the link-mic stream and shows the connected
                // view, placed for the current orientation.
                if (livePlayerFragment != null) {
                    linkMicStartedOnce = true;
                    livePlayerFragment.pausePlayback();
                    livePlayerFragment.setPlayUrl(playUrl);
                    mLinkMicConnectView.setVisibility(View.VISIBLE);
                    if (landscape) {
                        moveLinkMicViewLandscape();
                    } else {
                        moveLinkMicViewPortrait();
                    }

                    // The fragment exists once the synchronous commit returns; it then gets the
                    // user's avatar and nickname.
                    showSubPresenterFragment();
                    if (subPresenterFragment != null) {
                        subPresenterFragment.setPresenterInfo(TvProperties.USER_INFO.getValue().getSAvatar(),
                                TvProperties.USER_INFO.getValue().getSNick());
                    }
                }
            }

            @Override
            public void onCountdown(long timeleft) {
                if (subPresenterFragment != null) {
                    // Time left from the controller is shown as the elapsed-time value, truncated
                    // to int.
                    subPresenterFragment.setElapsedTime((int) timeleft);
                }
            }

            @Override
            public void onStart() {
                // The link-mic onStart callback tears down the connected UI and goes back to the
                // room's own stream.
                removeSubPresenterFragment();
                mLinkMicConnectView.setVisibility(View.GONE);
                if (livePlayerFragment != null) {
                    livePlayerFragment.clearPlayUrl();
                }
                // Only after a real connection is the player restarted on the default line, 5
                // seconds later.
                if (linkMicStartedOnce) {
                    linkMicStartedOnce = false;
                    scheduleFocusTimer();
                }
            }
        });
    }

    private void releaseLinkMicController() {
        if (linkMicController != null) {
            // Pausing before dropping the reference stops the controller's work.
            linkMicController.pauseLinkMic();
            linkMicController = null;
        }
    }

    public boolean handleLinkMicClick(boolean portrait, boolean fullscreenStyle) {
        boolean canLinkMic = false;
        // Play states 1 and 2 refuse link mic with a toast.
        if (lessonController.getPlayState() != 2 && lessonController.getPlayState() != 1) {
            // A disabled repository shows the closed message and asks the controller to apply for
            // a pusher again; errors are only logged.
            if (lessonController.getLessonRepository() != null && lessonController.getLessonRepository().getEnabled()) {
                // Already connected shows a toast and returns false.
                if (linkMicController != null && linkMicController.isConnected()) {
                    ToastUtils.showMessageShort("已连线");
                } else {
                    if (linkMicController != null) {
                        linkMicController.dismissLinkMicDialog();
                        linkMicController.dismissLinkMicPrompt();
                        // Old dialogs close before the style for the caller's layout and the
                        // presenter avatar are set.
                        linkMicController.setStyle(portrait, fullscreenStyle);
                        if (lessonController.getPresenterInfo() != null) {
                            linkMicController.setAnchorAvatar(lessonController.getPresenterInfo().sAvatar);
                        }
                        linkMicController.showLinkMicDialog();
                    }
                    // True whenever this branch runs, even without a controller; callers use it
                    // only to pick the statistics event.
                    canLinkMic = true;
                }
            } else {
                ToastUtils.showResource(R.string.mobilelive_line_close);
                if (linkMicController != null) {
                    // The request may be null, in which case nothing is sent.
                    Observable refreshRequest = linkMicController.applyJoinPusher(lessonController.getRoomType());
                    if (refreshRequest != null) {
                        refreshRequest.compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                Logger.e(e);
                            }
                        });
                    }
                }
            }
        } else {
            ToastUtils.showMessageShort("主播还没有开播，暂时无法发起连线");
        }
        return canLinkMic;
    }

    private void showEndLinkMicDialog() {
        final MessageDialog.MessageDialogBuilder messageDialog = new MessageDialog.MessageDialogBuilder(getContext());
        // The negative button ends the call and reports its event source; the positive button only
        // closes the dialog.
        messageDialog.setMessage("您要结束当前连线吗？")
                .setNegativeText("结束")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (linkMicController != null) {
                            StatisticsEvent.LIVE_ONLINE_CLOSE_CONFIRM.report("event_source", linkMicController.getEventSource());
                            linkMicController.cancelLinkMic();
                        }
                        messageDialog.getDialog().dismiss();
                    }
                }).setPositiveText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageDialog.getDialog().dismiss();
                    }
                });
        messageDialog.create().show();
    }

    private void moveLinkMicViewPortrait() {
        // Placement is skipped while the connected view is hidden; onConnected calls this again
        // after showing it.
        if (mLinkMicConnectView.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLinkMicConnectView.getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dip2px(LiveActivity.this, 76);
                lp.rightMargin = DensityUtil.dip2px(LiveActivity.this, 16);
                mLinkMicConnectView.setLayoutParams(lp);
            }
        }
    }

    private void moveLinkMicViewLandscape() {
        if (mLinkMicConnectView.getVisibility() == View.VISIBLE) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mLinkMicConnectView.getLayoutParams();
            if (lp != null) {
                lp.bottomMargin = DensityUtil.dip2px(LiveActivity.this, 56);
                // With a navigation bar the right margin clears it plus 6dp; without one a plain
                // 16dp is used.
                if (giftOffsetTop > 0) {
                    lp.rightMargin = giftOffsetTop + DensityUtil.dip2px(LiveActivity.this, 6);
                } else {
                    lp.rightMargin = DensityUtil.dip2px(LiveActivity.this, 16);
                }
                mLinkMicConnectView.setLayoutParams(lp);
            }
        }
    }

    private void scheduleFocusTimer() {
        disposeQuietly(focusTimerDisposable);
        // Replaces any pending timer; after 5 seconds the player pauses and restarts the default
        // line on the main thread.
        focusTimerDisposable = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long ms) throws Exception {
                        if (livePlayerFragment != null) {
                            livePlayerFragment.pausePlayback();
                            livePlayerFragment.playDefaultLine();
                        }
                    }
                });
    }

    private void disposeQuietly(Disposable disposable) {
        // Safe on null or already disposed values, so callers need no checks.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void startTrainingAndShowQuestion(int lessonId, String lessonName) {
        // Order: release the old controller, attach this view, initialize, promote the pending
        // state, then set the source.
        releaseTrainingController();
        trainingController = new LivingTrainingPresenter(presenterUid, roomId, lessonId);
        trainingController.attachView(this);
        trainingController.initialize();
        trainingController.promotePendingState();
        trainingController.setSource(lessonName);
    }

    private void releaseTrainingController() {
        if (trainingController != null) {
            // Destroys and clears only a started controller.
            if (trainingController.isStarted()) {
                trainingController.destroy();
                trainingController = null;
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void finishOnKickOut(LivingTrainingInfo info) {
        // Only buyers get the practice dialog, and only with lesson info loaded; an earlier dialog
        // is closed first.
        if (lessonController.getLessonInfo() != null && lessonController.isLessonPurchased()) {
            if (practiseStartDialog != null && practiseStartDialog.isShowing()) {
                practiseStartDialog.dismiss();
            }

            View view = LayoutInflater.from(this).inflate(R.layout.dialog_practise_start, null);
            // Width is the screen width minus 45dp on each side, capped at 270dp. Example at
            // density 3: 1080 - 270 = 810 against 810 gives 810px.
            practiseStartDialog = new DialogBuilder(this)
                    .setContentView(view)
                    .setDimBackground(true)
                    .setDimAmount(0.5f)
                    .setGravity(Gravity.CENTER)
                    .setWidth(Math.min((DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 45) * 2), DensityUtil.dip2px(this, 270)))
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setNoTitle(true)
                    .setNoFrame(true)
                    .create();

            final ImageView cover = (ImageView) view.findViewById(R.id.img_cover);
            LifecycleImageLoader.displayImageRounded(this, info.coverUrl, cover);

            String prefix = "主播发起";
            // The highlight starts after the prefix and runs to the end of the text, covering the
            // action name and the suffix.
            int start = prefix.length();

            String actionName = prefix + info.actionName + "练习";
            int end = actionName.length();

            SpannableString actionText = new SpannableString(actionName);
            actionText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6F00")), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            TextView textView = (TextView) view.findViewById(R.id.text_desc);
            textView.setText(actionText);

            view.findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canOperate()) {
                        // Without an active link mic, capture opens at once; during a call the
                        // user is asked to end it first.
                        if (linkMicController == null || !linkMicController.isConnected()) {
                            if (trainingController != null) {
                                trainingController.openCaptureActivity();
                            }
                        } else {
                            practiseStartDialog.dismiss();
                            showQuitTrainingDialog();
                        }
                        // Source is "1" outside fullscreen, "2" for landscape fullscreen and "3"
                        // for portrait fullscreen.
                        if (fullscreen) {
                            if (landscape) {
                                StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN.report("event_source", "2");
                            } else {
                                StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN.report("event_source", "3");
                            }
                        } else {
                            StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN.report("event_source", "1");
                        }
                    }
                }
            });

            view.findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining aborts the training when a controller exists; the dialog itself is
                    // not dismissed here.
                    if (trainingController != null) {
                        trainingController.abort();
                    }
                    if (fullscreen) {
                        if (landscape) {
                            StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN_GIVEUP.report("event_source", "2");
                        } else {
                            StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN_GIVEUP.report("event_source", "3");
                        }
                    } else {
                        StatisticsEvent.LIVE_BONE_TRAINING_USER_JOIN_GIVEUP.report("event_source", "1");
                    }
                }
            });

            practiseStartDialog.show();
        }
    }

    @Override
    public void stopPlayback() {
        // Both training dialogs close when playback stops.
        if (practiseStartDialog != null && practiseStartDialog.isShowing()) {
            practiseStartDialog.dismiss();
        }
        if (quitTrainingDialog != null && quitTrainingDialog.isShowing()) {
            quitTrainingDialog.dismiss();
        }
    }

    private void showQuitTrainingDialog() {
        final MessageDialog.MessageDialogBuilder messageDialog = new MessageDialog.MessageDialogBuilder(getContext());
        messageDialog.setMessage(getString(R.string.mobilelive_line_join_training))
                .setNegativeText("退出")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageDialog.getDialog().dismiss();
                        // Leaving ends any live call, then opens capture.
                        if (linkMicController != null && linkMicController.isConnected()) {
                            linkMicController.cancelLinkMic();
                        }
                        if (trainingController != null) {
                            trainingController.openCaptureActivity();
                        }
                    }
                }).setPositiveText("取消")
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messageDialog.getDialog().dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);
        quitTrainingDialog = messageDialog.create();
        quitTrainingDialog.show();
    }

    /***********************************************************************************
     * 课程信息邀请好友分享
     ***********************************************************************************/
    @Override
    public void onShareClick() {
        // Sharing needs lesson info; without it a toast is shown.
        LessonInfo info = lessonController.getLessonInfo();
        if (info == null) {
            ToastUtils.showMessageShort("当前没有正在直播的课程");
            return;
        }

        // The dialog is rebuilt on every share with the current landscape flag.
        userJoinDialog = new LiveShareDialog(LiveActivity.this, info.lPid, info.iLessonId, info.iSeriesID,
                info.sLessonName, info.sLessonPicUrl, info.sNick, info.lLiveTime, landscape, info.sIntroduction);
        if (landscape) {
            // 显示前先不可获取焦点，避免弹窗打开时退出沉浸式状态
            userJoinDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            userJoinDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveFlags());
            // Once shown, the dialog becomes focusable again and its window layout is updated to
            // apply that.
            userJoinDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (userJoinDialog != null) {
                        userJoinDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        windowManager.updateViewLayout(userJoinDialog.getWindow().getDecorView(), userJoinDialog.getWindow().getAttributes());
                    }
                }
            });
            // Whenever the fullscreen flag drops, immersive mode is set again on the dialog.
            userJoinDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                userJoinDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveFlags());
                            }
                        }
                    }
            );
        }
        // Each share toggles the dialog and reports one share event.
        userJoinDialog.toggle();
        StatisticsEvent.LIVE_SHARE.report();
    }

    /***********************************************************************************
     * 更多弹窗
     ***********************************************************************************/
    @Override
    public PopupWindow showGiftPopup(View clickView, boolean hasChatPremission) {
        // A new popup is built each time; it replaces the one stored for showMorePopup.
        liveMorePopup = new GiftPopup(getContext(), hasChatPremission);
        liveMorePopup.showAtAnchor(clickView);
        return liveMorePopup;
    }

    /***********************************************************************************
     * 设备连接区域
     ***********************************************************************************/
    @Override
    protected void onDevicesChanged() {
        super.onDevicesChanged();

        // An open cast device picker refreshes its list when devices change.
        if (!isFinishing()) {
            DevicesDialogFragment dialog = (DevicesDialogFragment)
                    getSupportFragmentManager().findFragmentByTag(DLNA_DEVICE_LIST_FRAGMENT_TAG);
            if (dialog != null) {
                dialog.refresh();
            }
        }
    }


    private void showDlnaDeviceList() {
        if (!isFinishing()) {
            StatisticsEvent.LIVE_TV_CLICK.report();
            // Each tap opens a new picker and reports one event.
            new DevicesDialogFragment().show(getSupportFragmentManager(), DLNA_DEVICE_LIST_FRAGMENT_TAG);
        }
    }

    private void dismissDlnaDeviceList() {
        // dismissAllowingStateLoss lets the picker close even after state is saved.
        if (!isFinishing()) {
            DevicesDialogFragment dialog = (DevicesDialogFragment)
                    getSupportFragmentManager().findFragmentByTag(DLNA_DEVICE_LIST_FRAGMENT_TAG);
            if (dialog != null) {
                dialog.dismissAllowingStateLoss();
            }
        }
    }

    private void showQuestionDialog(int tab, String from) {
        if (!isFinishing()) {
            // An existing dialog under the tag is reused; a new one gets the dismiss listener that
            // re-enables barrage.
            questionDialogFragment = (QuestionDialogFragment) getSupportFragmentManager().findFragmentByTag("QuestionAudience");
            if (questionDialogFragment == null) {
                questionDialogFragment = QuestionDialogFragment.newInstance(lessonController.getRoomType());
                questionDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        lessonController.getBarrageController().setForbidden(false);
                    }
                });
            }
            questionDialogFragment.setInitialTab(tab);
            if (!questionDialogFragment.isAdded()) {
                questionDialogFragment.showAllowingStateLoss(getSupportFragmentManager(), "QuestionAudience");
            }
            // Barrage stays forbidden while the question dialog is up, until its dismiss listener
            // runs.
            lessonController.getBarrageController().setForbidden(true);

            //直播问题的入口
            StatisticsEvent.LIVE_QUESTION_ENTRANCE.report("from", from);
        }
    }


    private void showMorePopup(final ImageView anchor, boolean style) {
        // The popup is built once, with the style and anchor of the first call; later calls toggle
        // it at the new anchor.
        if (liveMorePopup == null) {
            liveMorePopup = new GiftPopup(getContext(), style);
            liveMorePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    anchor.setSelected(false);
                    final FullscreenUILandscapeFragment fragment = getFullscreenFragmentOrNull();
                    if (fragment != null) {
                        fragment.showControls();
                    }
                }
            });
        }
        // The anchor is marked selected; the dismiss listener clears it and shows the landscape
        // controls again.
        liveMorePopup.toggleAt(anchor);
        anchor.setSelected(true);
    }


    /***********************************************************************************
     * 其它
     ***********************************************************************************/
    @Override
    public void onRecommend(GlobalRecommendLesson lesson, Bitmap lessonICon) {
        // A recommendation whose id matches the room type is ignored; others are stored and shown
        // in the visible UI.
        if (lesson.lessonId != lessonController.getRoomType()) {
            recommendedLesson = lesson;
            if (fullscreen) {
                LiveBaseFragment fragment = getFullscreenFragment();
                if (fragment != null) {
                    fragment.bindRecommendedLesson(lesson);
                }
            } else {
                if (pagerAdapter != null) {
                    pagerAdapter.getChatFragment().bindRecommendedLesson(lesson);
                }
            }
        }
    }

    /***********************************************************************************
     * 直播举报
     ***********************************************************************************/
    @Subscribe(executorId = 1)
    public void onLiveReportEvent(LiveSettingEvents.ReportEvent event) {

        // Handled on executor 1; skipped while finishing, and users not logged in go to login
        // instead.
        if (isFinishing()) {
            return;
        }
        if (UserHelper.isLoggedIn()) {
            ActivityNavigator.showReportDialog(getSupportFragmentManager(), roomId, lessonController.getRoomType(), 0);
            StatisticsEvent.LIVE_REPORT.report();
        } else {
            UserNavigator.startLogin((Context) LiveActivity.this);
        }
    }

    private void sendChatMessage(String msg) {
        if (canOperate()) {
            // The message text is passed to the presenter's setCurrentUrl.
            lessonController.setCurrentUrl(msg);
        }
    }

    private boolean canOperate() {
        return true;
    }

    private void showTrainingFullscreenTips() {
        // Shown once per install, only while the focus-on-live button is visible; the flag is
        // saved before the popup appears.
        if (!PrefsUtil.getBoolean(this, "show_training_fullscreen_tips", false) && mBtnFocusOnLive.getVisibility() == View.VISIBLE) {
            PrefsUtil.putBoolean(this, "show_training_fullscreen_tips", true);
            PopupWindow window = new PopupWindow(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.training_fullscreen_tips);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setContentView(imageView);
            window.setWidth(DensityUtil.dip2px(this, 153));
            window.setHeight(DensityUtil.dip2px(this, 36));
            window.setFocusable(false);
            window.setOutsideTouchable(true);
            // Offsets are measured from the window's right and bottom edges: the popup's right
            // edge meets the button's left and its bottom meets the button's bottom.
            window.showAtLocation(mLiveRoot, Gravity.RIGHT | Gravity.BOTTOM, mLiveRoot.getWidth() - mBtnFocusOnLive.getLeft(),
                    mLiveRoot.getHeight() - mBtnFocusOnLive.getBottom());
            liveTipPopup = window;
        }
    }

    private void startMultiTraining(int lessonId) {
        if (!isFinishing()) {
            // Starting unmuted only in the foreground keeps audio off when the lesson changes
            // while paused.
            MultTrainingManager.getInstance().start(roomId, lessonId, false);
            if (!inBackground) {
                MultTrainingManager.getInstance().setMuted(false);
            }
            // Subscriptions from an earlier session are cleared before new ones are added.
            multiTrainingDisposables.clear();
            // Active here means any state but NONE; changes toggle avatars, layouts and pictures.
            multiTrainingDisposables.add(MultTrainingManager.getInstance().getStateSubject()
                    .map(new Function<Integer, Boolean>() {
                        @Override
                        public Boolean apply(Integer state) throws Exception {
                            return state != MultTrainingManager.STATE_NONE;
                        }
                    })
                    .distinctUntilChanged()
                    .compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean active) throws Exception {
                            if (active) {
                                onTrainingStateChanged(true);
                                updatePartContainer(true);
                            } else {
                                onTrainingStateChanged(false);
                                updatePartContainer(false);
                            }
                        }
                    }));
            // Each change carries a join flag and a user: true adds an avatar, false removes one.
            multiTrainingDisposables.add(MultTrainingManager.getInstance().getTrainingSession().getChangeSubject()
                    .compose(this.<Triplet<Boolean, Integer, JoinUserManager.JoinUser>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Triplet<Boolean, Integer, JoinUserManager.JoinUser>>() {
                        @Override
                        public void accept(Triplet<Boolean, Integer, JoinUserManager.JoinUser> change) throws Exception {
                            if (change.getValue0()) {
                                addAvatar(change.getValue2());
                            } else {
                                removeAvatar(change.getValue2());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            Logger.e(e);
                        }
                    }));
            // The count label follows the session's participant count.
            multiTrainingDisposables.add(MultTrainingManager.getInstance().getTrainingSession().observeCount()
                    .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer count) throws Exception {
                            tv_multiTrainingCount.setText("(" + count + ")");
                        }
                    }));
            // Outside DOING and REST the more button invites joining; during them it shows all
            // participants.
            multiTrainingDisposables.add(MultTrainingManager.getInstance().getStateSubject()
                    .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer state) throws Exception {
                            if (state != MultTrainingManager.STATE_DOING && state != MultTrainingManager.STATE_REST) {
                                btn_multiTrainingMore.setText("加入训练");
                            } else {
                                btn_multiTrainingMore.setText("查看全部");
                            }
                        }
                    }));
            // Both the chat tab and, in fullscreen, the overlay are told the lesson started.
            if (chatFragment != null) {
                chatFragment.onLessonStarted();
            }
            if (fullscreen) {
                LiveBaseFragment fragment = getFullscreenFragment();
                if (fragment != null) {
                    fragment.onLessonStarted();
                }
            }
        }
    }

    private void stopMultiTraining() {
        // Stopping also tells the chat and fullscreen fragments the lesson ended.
        MultTrainingManager.getInstance().stop();
        if (chatFragment != null) {
            chatFragment.onLessonEnded();
        }
        if (fullscreen) {
            LiveBaseFragment fragment = getFullscreenFragment();
            if (fragment != null) {
                fragment.onLessonEnded();
            }
        }
    }

    private boolean isMultiTrainingActive() {
        // Any state but NONE counts, FINISH included.
        return getModel().getState() != MultTrainingManager.STATE_NONE;
    }

    public void onTrainingStateChanged(boolean active) {
        Logger.log((Object) ("onTrainingStateChanged:" + active));
        // The avatar strip shows or hides with the session; losing the session also drops link-mic
        // focus.
        setMultiTrainingAvatarVisible(active);
        if (!active) {
            setLinkMicFullscreenFocus(false);
        }
        updateTrainingLayouts(fullscreen, landscape);
        updatePlayerLayout(fullscreen);
        updateGiftLayouts(fullscreen, landscape);
    }

    public boolean isLandscapeLesson() {
        LessonInfo lesson = getLessonController().getLessonInfo();
        return lesson != null && lesson.iScreenType == 1;
    }

    public boolean isLinkMicFullscreenFocus() {
        return linkMicFullscreenFocus;
    }

    @Override
    public MultTrainingManager getModel() {
        // Session data comes from the shared MultTrainingManager singleton.
        return MultTrainingManager.getInstance();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
