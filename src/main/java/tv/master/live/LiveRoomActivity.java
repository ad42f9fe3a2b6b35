/*
 * Hosts a live lesson room. It reads room, presenter and lesson ids from the launching intent,
 * shows a VideoFragment above a two-tab pager of chat and presenter pages, and drives the shared
 * live modules through startLive and endLive. onCreate builds the views, fragments and three gift
 * overlays around the start of the live session, and onDestroy ends the session and releases each
 * helper and controller it created. The orientation field is the shared state most methods branch
 * on: it decides dialog styling, gift overlay visibility and free-gift margins. Bus events for
 * share, subscribe, report, chat results, countdowns and free-watch limits arrive in the
 * @Subscribe methods and become dialogs, toasts or navigation.
 */
package tv.master.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.prefs.ReportDialogFragment;
import tv.master.biz.TvProperties;
import tv.master.common.utils.LivingHelper;
import tv.master.common.ToastUtils;
import tv.master.common.SubscribeManager;
import tv.master.course.event.LessonEvents;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.global.UserHelper;
import tv.master.global.subscribe.SubscribeEvents;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.global.subscribe.SubscribeWidget;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.live.chat.ChatFragment;
import tv.master.live.chat.ChatModule;
import tv.master.live.chat.ChatEvents;
import tv.master.live.event.LiveCountDownEvents;
import tv.master.live.event.LiveEvents;
import tv.master.live.event.FreeWatchEvents;
import tv.master.live.gift.GiftManager;
import tv.master.live.gift.big.BigGiftController;
import tv.master.live.gift.free.FreeGiftController;
import tv.master.live.gift.normal.GiftDisplayController;
import tv.master.live.helper.LiveController;
import tv.master.live.module.LiveRoomModule;
import tv.master.live.module.LiveService;
import tv.master.live.module.LiveSubscriptionManager;
import tv.master.live.module.TimedOutModule;
import tv.master.live.video.VideoFragment;
import tv.master.live.view.LiveRoomRelativeLayout;
import tv.master.live.view.PresenterFragment;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.user.share.LiveShareDialog;
import tv.master.user.share2.ThirdLogin;
import tv.master.user.share2.ShareHelper;
import tv.master.user.login.LoginInterface;
import tv.master.dlna.model.RendererDevice;
import tv.master.util.DensityUtil;
import tv.master.utils.report.StatisticsEvent;
import tv.master.utils.ClickUtils;

/**
 * Gets fullscreen and overlay callbacks from VideoFragment, join results from
 * LiveSubscriptionManager, and finish and room-match calls from PushActivityTracker. Device
 * selection comes from the DevicesActivity base.
 */
public class LiveRoomActivity extends DevicesActivity implements VideoFragment.Listener,
        LiveSubscriptionManager.SubscribeListener,
        PushActivityTracker.Action, PushActivityTracker.RoomChecker {
    /**
     * Keys for the launching intent's extras. readIntentExtras reads the room, presenter, lesson
     * and free-limit values, defaulting to 0 or false when one is absent.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String EXTRA_PRESENTER_UID = "EXTRA_PRESENTER_UID";
    public static final String EXTRA_LESSON_ID = "EXTRA_LESSON_ID";
    public static final String EXTRA_USER_COUNT = "EXTRA_USER_COUNT";
    public static final String EXTRA_FREE_LIMIT = "EXTRA_FREE_LIMIT";

    /**
     * Last known Configuration orientation. initViews sets it from the application configuration
     * and onConfigurationChanged replaces it. Every landscape or portrait branch in this class
     * reads this field.
     */
    private int orientation;
    private View decorView;
    private LiveRoomRelativeLayout liveRoomLayout;
    private VideoFragment videoFragment;
    private TabLayout tabLayout;
    /**
     * Tab currently shown with the selected title style, tracked so onPageSelected can give the
     * previous tab its plain title back.
     */
    private TabLayout.Tab selectedTab;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private SubscribeWidget subscribeWidget;
    private LivingHelper livingHelper;
    private LiveShareDialog lessonDialog;
    /**
     * Receives each new orientation and forwards hide-controls requests to the player. It also
     * owns dialogs that dismissDialogs closes, and onDestroy releases it.
     */
    private LiveController orientationHelper;

    /**
     * Free-watch prompt, inflated from a ViewStub only when freeLimit is set. It stays null
     * otherwise, so each use checks for null.
     */
    private View freeWatchLayout;

    //gift
    private LinearLayout normalGiftLayout;
    private GiftDisplayController normalGiftController;

    private FrameLayout freeGiftLayout;
    private FreeGiftController freeGiftController;

    private FrameLayout bigGiftLayout;
    private BigGiftController bigGiftController;

    /**
     * Room, presenter and lesson identity of this screen, set from the intent before any module
     * call. They are passed to the live modules, the gift controllers and the pager fragments.
     */
    private long roomId;
    private long presenterUid;
    private int lessonId;
    private boolean freeLimit;

    /**
     * Despite its name, holds the navigation bar height when the device has one on KitKat or
     * later, and 0 otherwise. The free-gift margin methods subtract it from or add it to the right
     * margin.
     */
    private int statusBarHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any playback still running in the shared player is stopped before this room sets up its
        // own video.
        LiveService.getInstance().getPlayer().stop();
        super.onCreate(savedInstanceState);

        // 不锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_live_room);
        // Each new room starts with gift overlays shown, whatever value an earlier room left in
        // this shared property.
        TvProperties.GIFT_HIDDEN.set(false);

        // Extras are read first because initViews needs freeLimit to decide whether to inflate the
        // free-watch stub, and every later step uses the ids.
        readIntentExtras(getIntent());
        initViews();
        initLivingHelper();

        LiveService.getInstance().setPresenterUid(presenterUid);

        // Created after initViews so it gets the orientation read there. Its hide-controls
        // callback reaches videoFragment, which initFragments sets right below.
        orientationHelper = new LiveController(this);
        orientationHelper.setOrientation(orientation);
        orientationHelper.setOnHideControlsListener(() -> videoFragment.getPlayerController().hideControls());

        initFragments();
        // Registered under lessonId before startLive so the outcome of
        // LiveSubscriptionManager.setLive reaches onSubscribeResult. onDestroy removes it with the
        // same key.
        LiveSubscriptionManager.getInstance().addListener(lessonId, this);
        startLive();
        initNormalGift();
        initFreeGift();
        initBigGift();

        // Keeps the normal and big gift layouts in step with the global hide flag on the main
        // thread until destroy. The free gift layout is not touched here.
        TvProperties.GIFT_HIDDEN.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(hidden -> {
                    setNormalGiftVisible(!hidden);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to both the share helper and the third-party login helper.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
        ThirdLogin.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 监听直播开始、结束回调
        LiveRoomModule.getInstance().livingSubject()
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe(living -> {
                    if (living) {
                        livingHelper.onLivingStart();
                    } else {
                        livingHelper.onLivingStop();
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
        dismissDialogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown mirrors onCreate. The live session ends, helpers are released, and the
        // subscription listener is removed under the same lessonId key. Each gift controller is
        // released once and then nulled, so later null checks skip it.
        orientationHelper.release();
        endLive();

        livingHelper.release();
        TimedOutModule.cancelTiming();

        ShareHelper.release(this);

        LiveSubscriptionManager.getInstance().removeListener(lessonId, this);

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
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Stored before anything else, because refreshOverlayVisibility and the dialog handling
        // below branch on this field.
        this.orientation = newConfig.orientation;
        orientationHelper.setOrientation(orientation);

        // Per setWindowFlag, passing true clears FLAG_LAYOUT_INSET_DECOR. So landscape lays out
        // without the flag and portrait sets it again. Other orientation values leave it
        // unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, false);
        }

        // Dialogs styled for the old orientation are closed rather than laid out again.
        dismissDialogs();

        // Gift
        if (normalGiftController != null) {
            normalGiftController.onConfigurationChanged(newConfig);
        }

        if (freeGiftController != null) {
            freeGiftController.onConfigurationChanged(newConfig);
        }

        if (bigGiftController != null) {
            bigGiftController.onConfigurationChanged(newConfig);
        }

        // Portrait also recomputes overlay visibility from the current tab, while landscape only
        // moves the free gift layout.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitMargins();
            refreshOverlayVisibility(!TvProperties.GIFT_HIDDEN.get());
        } else {
            applyLandscapeMargins();
        }
    }

    @Override
    public void onBackPressed() {
        // handleBackPress returns true when it consumed the press. The activity only handles back
        // itself when no overlay, chat state or landscape mode claimed it.
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    /**
     * Lets other components request a back press through the event bus, following the same path as
     * the hardware key.
     */
    @Subscribe(executorId = 1)
    public void onBackRequested(LiveEvents.BackEvent event) {
        onBackPressed();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        // Entering fullscreen hides the system bars and forces landscape, then shows the normal,
        // big and free gift layouts unless GIFT_HIDDEN is set. Leaving restores the bars and
        // forces portrait, and onConfigurationChanged then updates the layouts.
        if (fullScreen) {
            decorView.setSystemUiVisibility(DensityUtil.getFullscreenFlags());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setNormalGiftVisible(!TvProperties.GIFT_HIDDEN.get());
            setFreeGiftVisible(!TvProperties.GIFT_HIDDEN.get());
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void refreshOverlayVisibility(boolean visible) {
        // Landscape only toggles the free gift layout, showing it when the caller asks and gifts
        // are not hidden. Portrait ignores the argument: gifts show on the chat page at position 0
        // unless hidden, and are hidden on any other page.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (visible && !TvProperties.GIFT_HIDDEN.get()) {
                freeGiftLayout.setVisibility(View.VISIBLE);
            } else {
                freeGiftLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            if (viewPager.getCurrentItem() == 0) {
                setNormalGiftVisible(!TvProperties.GIFT_HIDDEN.get());
                setFreeGiftVisible(!TvProperties.GIFT_HIDDEN.get());
            } else {
                setNormalGiftVisible(false);
                setFreeGiftVisible(false);
            }
        }
    }

    @Subscribe(executorId = 1)
    public void onEnterFragment(LiveEvents.ReportEvent event) {
        // The report dialog opens only for a signed-in user; otherwise checkLogin has already
        // opened the login screen.
        if (checkLogin()) {
            ActivityNavigator.showReportDialog(getSupportFragmentManager(), roomId, lessonId, 0);
        }
    }

    @Subscribe(executorId = 1)
    public void onChatCleared(LiveCountDownEvents.ClearChatEvent event) {
        liveRoomLayout.showCountdown();
    }

    @Subscribe(executorId = 1)
    public void onPresenterSwitched(LiveCountDownEvents.PresenterSwitchEvent event) {
        // Shows the countdown value and message carried by the event on the room layout.
        liveRoomLayout.updateCountdown(event.countdown.longValue(), event.message);
    }

    @Subscribe(executorId = 1)
    public void onFrame(LiveCountDownEvents.FrameEvent event) {

    }

    @Subscribe(executorId = 1)
    public void onFinishRequested(LiveCountDownEvents.FinishEvent event) {
        finish();
    }

    @Subscribe(executorId = 1)
    public void onShareLesson(LiveEvents.ShareClick event) {
        // Nothing happens until LiveRoomModule has lesson info. The dialog is kept in lessonDialog
        // so dismissDialogs can close it.
        LessonInfo lessonInfo = LiveRoomModule.getInstance().getLessonInfo();
        if (lessonInfo != null) {
            lessonDialog = new LiveShareDialog(this, lessonInfo.lPid, lessonInfo.iLessonId, 0L, lessonInfo.sLessonName,
                    lessonInfo.sLessonPicUrl, lessonInfo.sNick, lessonInfo.lLiveTime, false, lessonInfo.sIntroduction);
            // In landscape the dialog must keep the fullscreen look. Its window is made not
            // focusable while it is being shown and gets fullscreen flags on its decor view, and
            // focus is given back only once it is on screen.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                videoFragment.getPlayerController().hideControls();
                lessonDialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                lessonDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullscreenFlags());
                lessonDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Once the dialog is shown, focus is restored so its buttons respond.
                        // updateViewLayout pushes the changed flags to the already attached
                        // window.
                        lessonDialog.getWindow().clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        wm.updateViewLayout(lessonDialog.getWindow().getDecorView(), lessonDialog.getWindow().getAttributes());
                    }
                });
                lessonDialog.getWindow().getDecorView()
                        .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                            @Override
                            public void onSystemUiVisibilityChange(int visibility) {
                                // If the system bars come back and the fullscreen bit is cleared,
                                // the fullscreen flags are applied to the dialog again.
                                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                                    lessonDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getFullscreenFlags());
                                }
                            }
                        });
            }
            lessonDialog.show();
            StatisticsEvent.LIVE_SHARE.report();
        }
    }

    @Subscribe(executorId = 1)
    public void onSubscribeChanged(SubscribeEvents.SubscribeClickEvent event) {
        // In landscape the player controls are hidden before the subscribe flow starts, as in the
        // share handler.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoFragment.getPlayerController().hideControls();
        }
        toggleSubscription();
    }

    private void toggleSubscription() {
        // Three outcomes: a signed-out user is sent to login, a subscribed user is asked to
        // confirm unsubscribing, and anyone else subscribes at once.
        if (UserHelper.isLoggedIn()) {
            if (SubscribeModule.getInstance().isSubscribed()) {
                showUnsubscribeDialog();
            } else {
                subscribe();
            }
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    private void subscribe() {
        // Bound to DESTROY, so the success dialog is never built for a destroyed activity. A fast
        // repeated click, judged by ClickUtils.isFastClick when the result arrives, skips the
        // dialog but not the subscription. Errors are only printed.
        SubscribeManager.subscribe(roomId, presenterUid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(result -> {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // On the success dialog, the negative button just closes it. The positive
                    // button closes it and opens the screen from
                    // ActivityNavigator.openNewsPromptSetting.
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
                    builder.setMessage(getContext().getString(R.string.subscribe_success))
                            .setNegativeText(getContext().getString(R.string.timed_out_cancel))
                            .setNegativeListener(view -> {
                                builder.getDialog().dismiss();
                            })
                            .setPositiveText(getContext().getString(R.string.personal_setting))
                            .setPositiveListener(view -> {
                                builder.getDialog().dismiss();
                                ActivityNavigator.openNewsPromptSetting(this);
                            });
                    builder.create().show();
                }, Throwable::printStackTrace);
    }

    private void showUnsubscribeDialog() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
        // Button roles are the reverse of their labels. The positive button carries the "no" text
        // and only closes the dialog. The negative "yes" button closes it and sends the
        // unsubscribe request.
        builder.setMessage(getContext().getString(R.string.subscribe_cancel))
                .setPositiveText(getContext().getString(R.string.btn_no))
                .setPositiveListener(view -> builder.getDialog().dismiss())
                .setNegativeText(getContext().getString(R.string.btn_yes))
                .setNegativeListener(view -> {
                    builder.getDialog().dismiss();
                    SubscribeManager.unsubscribe(roomId, presenterUid).subscribe(result -> {

                    }, Throwable::printStackTrace);
                });
        // Reads the current resource configuration rather than the orientation field. A landscape
        // dialog is made immersive so it keeps the fullscreen look.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setImmersive(true);
        }
        builder.create().show();
    }

    @Subscribe(executorId = 1)
    public void onLogin(LoginInterface.LoginState event) {
        // Whenever a login state event arrives, the subscribe widget's follow state is reset to
        // false.
        subscribeWidget.updateFollowState(false);
    }

    @Subscribe(executorId = 1)
    public void onRefreshRequested(LiveEvents.RefreshEvent event) {
        // Restarts the live session with the same ids. As in onCreate, nothing starts when
        // lessonId is 0.
        startLive();
    }

    @Subscribe(executorId = 1)
    public void onChatMessage(ChatEvents.SendResultEvent result) {
        // A null result shows the first failure toast, and a result without a response shows
        // nothing. Reason codes 1 to 6 map to toasts 1, 2, 3, 4, 3 and 6, so code 5 reuses the
        // third message. Any other code shows nothing.
        if (result == null) {
            ToastUtils.showResource(R.string.send_message_exception_toast_1);
        } else {
            if (result.getResponse() != null) {
                if (result.getResponse().reason == 1) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_1);
                } else if (result.getResponse().reason == 2) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_2);
                } else if (result.getResponse().reason == 3) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_3);
                } else if (result.getResponse().reason == 4) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_4);
                } else if (result.getResponse().reason == 5) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_3);
                } else if (result.getResponse().reason == 6) {
                    ToastUtils.showResource(R.string.send_message_exception_toast_6);
                }
            }
        }
    }

    @Subscribe(executorId = 1)
    public void onLiveEnded(FreeWatchEvents.LiveEnded event) {
        // The session is ended before the prompt appears. The prompt exists only in free-limit
        // rooms, so other rooms just stop.
        endLive();
        if (freeWatchLayout != null) {
            freeWatchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(executorId = 1)
    public void onLeaveLive(FreeWatchEvents.JoinLessonRequest event) {
        // Closes the room, then posts JoinLessonEvent with this lessonId for lesson code that
        // listens for it.
        finish();
        postCourseEvent();
    }

    private void postCourseEvent() {
        ArkUtils.send(new LessonEvents.JoinLessonEvent(lessonId));
    }

    /**
     * 读取上个Activity的集合
     */
    private void readIntentExtras(Intent intent) {
        // Missing extras keep their defaults of 0 for the ids and false for freeLimit. A null
        // intent leaves the fields at the same values.
        if (intent != null) {
            roomId = intent.getLongExtra(EXTRA_ROOM_ID, 0);
            presenterUid = intent.getLongExtra(EXTRA_PRESENTER_UID, 0);
            lessonId = intent.getIntExtra(EXTRA_LESSON_ID, 0);
            freeLimit = intent.getBooleanExtra(EXTRA_FREE_LIMIT, false);
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // The video fragment is created before the pager, and both take the ids from
        // readIntentExtras.
        initVideoFragment();
        initViewPager();
    }

    private void initViews() {
        decorView = getWindow().getDecorView();
        decorView.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));

        liveRoomLayout = (LiveRoomRelativeLayout) findViewById(R.id.live_room_root);
        // Touch interception on the root is handed to the chat page, so the chat fragment can
        // claim gestures over the whole room. Until the pager adapter exists, nothing is
        // intercepted.
        liveRoomLayout.setOnInterceptTouchListener(new LiveRoomRelativeLayout.OnInterceptTouchListener() {

            @Override
            public boolean onInterceptTouch(MotionEvent event) {
                if (pagerAdapter != null) {
                    return ((ChatFragment) pagerAdapter.getFragment(TabType.TabChat.ordinal())).onInterceptTouch(event);
                } else {
                    return false;
                }
            }
        });
        // Initial orientation comes from the application context's configuration.
        orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        onOrientation(orientation);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.live_room_view_pager);
        subscribeWidget = (SubscribeWidget) findViewById(R.id.llayout_subscribe);
        subscribeWidget.initViews();
        // Tapping the widget runs the same subscribe flow as the subscribe event, but without
        // hiding player controls first.
        subscribeWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSubscription();
            }
        });

        // The prompt is made VISIBLE in onLiveEnded. Its close button finishes the room. Its join
        // button finishes the room and posts the lesson event, matching onLeaveLive.
        if (freeLimit) {
            ViewStub stub = (ViewStub) findViewById(R.id.free_watch_join_lesson_layout_stub);
            if (stub != null) {
                freeWatchLayout = stub.inflate();

                freeWatchLayout.findViewById(R.id.btn_live_free_watch_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                freeWatchLayout.findViewById(R.id.btn_live_free_watch_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        postCourseEvent();
                    }
                });
            }
        }

        // Gift
        normalGiftLayout = (LinearLayout) findViewById(R.id.layout_normal_gift);
        freeGiftLayout = (FrameLayout) findViewById(R.id.layout_free_gift);
        bigGiftLayout = (FrameLayout) findViewById(R.id.layout_big_gift);

        // The navigation bar height is read only on KitKat or later and only when DensityUtil
        // reports a navigation bar; otherwise it stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DensityUtil.hasNavigationBar(this)) {
            statusBarHeight = DensityUtil.getNavigationBarHeight(this);
        }
    }

    private void initVideoFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever sits in the video container. commit is asynchronous, so the field is
        // set at once while the fragment is attached later.
        videoFragment = VideoFragment.newInstance(lessonId, roomId, presenterUid, freeLimit);
        transaction.replace(R.id.flayout_video, videoFragment);
        transaction.commit();
    }

    public void onOrientation(int orientation) {

    }

    private void initViewPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous tab gets its plain title back before the new one is styled. Gift
                // layouts follow the page: the chat page at position 0 shows them unless
                // GIFT_HIDDEN is set, and any other page hides them.
                if (selectedTab != null) {
                    updateTabTitle(selectedTab, false);
                }
                selectedTab = tabLayout.getTabAt(position);
                updateTabTitle(selectedTab, true);

                if (position == 0) {
                    setNormalGiftVisible(!TvProperties.GIFT_HIDDEN.get());
                    setFreeGiftVisible(!TvProperties.GIFT_HIDDEN.get());
                } else {
                    setNormalGiftVisible(false);
                    setFreeGiftVisible(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager builds one tab per adapter page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager does not call onPageSelected for the initial page, so tab 0 is styled here by
        // hand.
        selectedTab = tabLayout.getTabAt(0);
        updateTabTitle(selectedTab, true);
    }

    // on == true clears the flag, on == false sets it
    private void setWindowFlag(final int bits, boolean on) {
        // Edits a copy of the window's current attributes; the change takes effect only through
        // setAttributes below.
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        if (on) {
            winParams.flags &= ~bits;
        } else {
            winParams.flags |= bits;
        }
        getWindow().setAttributes(winParams);
    }

    private void dismissDialogs() {
        // The share dialog reference is cleared only when the dialog was showing.
        if (lessonDialog != null && lessonDialog.isShowing()) {
            lessonDialog.dismiss();
            lessonDialog = null;
        }

        orientationHelper.dismissDialogs();

        // The report dialog is found by its tag. dismissAllowingStateLoss is used because this
        // also runs from onStop, after state may already be saved, where a plain dismiss would
        // throw.
        ReportDialogFragment fragment = (ReportDialogFragment) getSupportFragmentManager().findFragmentByTag("report_dialog");
        if (fragment != null && fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }

    private void initLivingHelper() {
        livingHelper = new LivingHelper(this);
    }

    /**
     * Order matters: each constant's ordinal is its pager position and tab index, so TabChat is
     * page 0. TabPagerAdapter, updateTabTitle and the chat lookups all index by ordinal.
     */
    protected enum TabType {
        TabChat(R.string.live_room_tab_title_chat, ChatFragment.class),
        TabPresenter(R.string.live_room_tab_title_presenter, PresenterFragment.class);

        private int titleResId;
        private Class tabClass;

        TabType(int titleResId, Class tabClass) {
            this.titleResId = titleResId;
            this.tabClass = tabClass;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public Class getFragmentClass() {
            return tabClass;
        }
    }

    /**
     * The title text is the same in both branches; a selected tab just gets it wrapped in a
     * SpannableString. Nothing happens while selectedTab is null.
     */
    private void updateTabTitle(TabLayout.Tab tab, boolean spannable) {
        if (selectedTab != null) {
            TabType type = TabType.values()[tab.getPosition()];
            String title = BaseApp.gContext.getString(type.getTitleResId());
            if (spannable) {
                SpannableString spannableString = new SpannableString(title);
                tab.setText(spannableString);
            } else {
                tab.setText(title);
            }
        }
    }

    private boolean handleBackPress() {
        // Back is consumed in this order: close the room layout's top overlay, let the chat page
        // handle it, then leave landscape for portrait. Only when none of these applies does the
        // caller handle back normally.
        if (liveRoomLayout.removeTopOverlay()) {
            return true;
        } else {
            // getFragment returns null until the chat page has been instantiated, hence the null
            // check.
            ChatFragment chatFragment = (ChatFragment) pagerAdapter.getFragment(TabType.TabChat.ordinal());
            if (chatFragment != null && chatFragment.handleBackPressed()) {
                return true;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean checkLogin() {
        if (!UserHelper.isLoggedIn()) {
            ActivityNavigator.openLogin(this);
            return false;
        } else {
            return true;
        }
    }

    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Holds the fragment FragmentPagerAdapter actually attached at each position, which can be
         * a restored instance rather than a fresh getItem result. Entries stay null until
         * instantiateItem runs for that position.
         */
        Fragment[] fragments = new Fragment[TabType.values().length];

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getFragment(int idx) {
            return fragments[idx];
        }

        @Override
        public int getCount() {
            return TabType.values().length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
            // the position, so restored pages skip these constructors.
            if (position == TabType.TabChat.ordinal()) {
                return ChatFragment.newInstance(presenterUid, roomId, lessonId);
            } else {
                return new PresenterFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Records whatever super returns, whether restored or new, so getFragment reaches the
            // attached instance.
            Object object = super.instantiateItem(container, position);
            fragments[position] = (Fragment) object;
            return object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            TabType type = TabType.values()[position];
            return BaseApp.gContext.getString(type.getTitleResId());
        }
    }

    @Subscribe(executorId = 1)
    public void onLiveChanged(LiveRoomModule.LiveRoomEvents.LiveInfoLoadedEvent event) {
        // Newly loaded live info first returns the screen to portrait, then notifies the video
        // fragment.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (videoFragment != null) {
            videoFragment.onLiveChanged();
        }
    }

    private void startLive() {
        // A lessonId of 0, the default for a missing extra, skips every start call. The
        // subscription manager is told first, and its outcome reaches onSubscribeResult through
        // the listener added in onCreate.
        if (lessonId != 0) {
            LiveSubscriptionManager.getInstance().setLive(presenterUid, roomId, lessonId);
            LiveRoomModule.getInstance().startLive(presenterUid, roomId, lessonId, freeLimit);
            ChatModule.getInstance().startLive(roomId, lessonId, presenterUid);
            SubscribeModule.getInstance().startLive(roomId, presenterUid);

            if (videoFragment != null) {
                videoFragment.onLiveStarted();
            }
        }
    }

    private void endLive() {
        // Unlike startLive, this has no lessonId check. onLiveEnded and onDestroy each call it.
        LiveSubscriptionManager.getInstance().unsubscribeLive(presenterUid, roomId, lessonId);
        LiveRoomModule.getInstance().endLive(presenterUid, roomId, lessonId);
        ChatModule.getInstance().endLive(roomId, presenterUid);
        SubscribeModule.getInstance().endLive(roomId);
    }

    @Override
    public void perform() {
        finish();
    }

    @Override
    public boolean isInRoom(long roomId) {
        // A roomId of 0 or below never matches.
        return this.roomId > 0 && this.roomId == roomId;
    }

    @Override
    public void onSubscribeResult(long presenterUid, long roomId, int lessonId, boolean joined) {
        // Listeners are keyed only by lessonId, so the room and presenter are also compared.
        // Only a failed join shows a toast.
        if (this.presenterUid == presenterUid && this.roomId == roomId
                && this.lessonId == lessonId && !joined) {
            ToastUtils.showMessage("加入频道失败");
        }
    }

    private void initNormalGift() {
        // Each gift controller takes the room id; the normal gift controller is set up with two
        // slots.
        normalGiftController = new GiftDisplayController(normalGiftLayout, roomId);
        normalGiftController.initSlots(2);
    }

    private void initFreeGift() {
        freeGiftController = new FreeGiftController(freeGiftLayout, roomId);
        freeGiftController.setCallback(new FreeGiftController.GainCallback() {
            @Override
            public void onGainSucceeded(GainFreeGiftRsp gainFreeGiftRsp) {
                // Only a non-null response with retCode 0 counts. A gift GiftManager already knows
                // has its balance updated with the gained count, while an unknown id forces a full
                // gift list reload. The long gift id is narrowed to int for both calls.
                if (gainFreeGiftRsp == null || gainFreeGiftRsp.retCode != 0) {
                    return;
                }
                GiftManager giftManager = GiftManager.getInstance();
                if (giftManager.getGiftItemById((int) gainFreeGiftRsp.giftId) != null) {
                    giftManager.updateGiftBalance((int) gainFreeGiftRsp.giftId, gainFreeGiftRsp.gainedCount);
                } else {
                    giftManager.forceUpdateGiftList();
                }
            }

            @Override
            public void onGainFailed() {

            }
        });
        // Places the free gift layout for the starting orientation; later rotations redo this in
        // onConfigurationChanged.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitMargins();
        } else {
            applyLandscapeMargins();
        }
    }

    private void initBigGift() {
        bigGiftController = new BigGiftController(bigGiftLayout, roomId);
        // The big gift controller is limited to three at a time.
        bigGiftController.setMaxConcurrent(3);
    }

    private void applyPortraitMargins() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) freeGiftLayout.getLayoutParams();
        // Takes the navigation bar height off the right margin, clamped at 0. For example, a 40 px
        // margin with a 96 px bar gives -56, which becomes 0.
        int rightMargin = lp.rightMargin;
        rightMargin -= statusBarHeight;
        if (rightMargin < 0) {
            rightMargin = 0;
        }
        lp.rightMargin = rightMargin;

        // Puts the top 30 dp below mid-screen: a 1920 px tall screen at density 3 gives 960 + 90 =
        // 1050.
        lp.topMargin = DensityUtil.getScreenHeight((Context) this) / 2 + DensityUtil.dp2px(this, 30.0F);
    }

    private void applyLandscapeMargins() {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) freeGiftLayout.getLayoutParams();
        int rightMargin = lp.rightMargin;
        // Adds the navigation bar height back to the right margin, with no clamp.
        rightMargin += statusBarHeight;
        lp.rightMargin = rightMargin;

        // Centres a 70 dp band vertically: a 1080 px tall screen at density 3 gives (1080 - 210) /
        // 2 = 435.
        lp.topMargin = (DensityUtil.getScreenHeight((Context) this) - DensityUtil.dp2px(this, 70.0F)) / 2;
    }

    /**
     * The normal and big gift layouts always share visibility. Hiding uses INVISIBLE, so both keep
     * their space in the layout.
     */
    public void setNormalGiftVisible(boolean visible) {
        if (normalGiftLayout != null) {
            normalGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        if (bigGiftLayout != null) {
            bigGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The free gift layout is switched separately because landscape refreshOverlayVisibility
     * handles it on its own.
     */
    public void setFreeGiftVisible(boolean visible) {
        if (freeGiftLayout != null) {
            freeGiftLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected void onDeviceSelected(RendererDevice renderer) {
        super.onDeviceSelected(renderer);
        // videoFragment is created in onCreate, so it is already set when a device is selected.
        videoFragment.setCurrentDevice(getCurrentDevice());
    }

    public int getLessonId() {
        return lessonId;
    }
}
