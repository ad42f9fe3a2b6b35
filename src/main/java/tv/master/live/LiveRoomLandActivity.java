/*
 * Hosts a live lesson room. It reads the room, presenter and lesson ids from the launching intent,
 * embeds a video fragment, and shows a two-tab pager with chat and presenter pages. It then joins
 * the room, chat and subscribe modules through startLive. Event-bus handlers marked @Subscribe
 * react to back, share, report, subscribe, countdown, chat-result and free-watch events. startLive
 * and endLive bracket the session: onCreate starts it, a refresh event starts it again, and
 * LiveEnded and onDestroy end it. onCreate depends on its order: the player stops before super,
 * extras are read before views are bound, and the subscription listener is added before startLive.
 */
package tv.master.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;

import com.duowan.ark.ArkBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.ActivityEvent;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.prefs.ReportDialogFragment;
import tv.master.common.ToastUtils;
import tv.master.common.SubscribeManager;
import tv.master.course.event.LessonEvents;
import tv.master.dialog.MessageDialog;
import tv.master.dlna.activity.DevicesActivity;
import tv.master.global.UserHelper;
import tv.master.global.subscribe.SubscribeEvents;
import tv.master.global.subscribe.SubscribeModule;
import tv.master.global.subscribe.SubscribeWidget;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.live.chat.ChatFragment;
import tv.master.live.chat.ChatModule;
import tv.master.live.chat.ChatEvents;
import tv.master.live.helper.LiveController;
import tv.master.live.event.FreeWatchEvents;
import tv.master.live.event.LiveCountDownEvents;
import tv.master.live.event.LiveEvents;
import tv.master.live.module.LiveRoomModule;
import tv.master.live.module.LiveService;
import tv.master.live.module.LiveSubscriptionManager;
import tv.master.live.module.TimedOutModule;
import tv.master.live.video.VideoFragment;
import tv.master.live.view.LiveRoomRelativeLayout;
import tv.master.live.view.PresenterFragment;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.dlna.model.RendererDevice;
import tv.master.user.login.LoginInterface;
import tv.master.user.share.LiveShareDialog;
import tv.master.user.share2.ThirdLogin;
import tv.master.user.share2.ShareHelper;
import tv.master.util.DensityUtil;
import tv.master.utils.ClickUtils;
import tv.master.utils.report.StatisticsEvent;

/**
 * Besides being the room screen, it serves as the push tracker's action, which finishes the
 * activity, and as its room check, which compares room ids. It also receives channel-join results
 * from LiveSubscriptionManager.
 */
public class LiveRoomLandActivity extends DevicesActivity implements VideoFragment.Callback,
        LiveSubscriptionManager.SubscribeListener, PushActivityTracker.Action, PushActivityTracker.RoomChecker {
    /**
     * Intent extra keys. readExtras turns a missing id into 0 and a missing free-limit flag into
     * false.
     */
    public static final String KEY_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String KEY_PRESENTER_UID = "EXTRA_PRESENTER_UID";
    public static final String KEY_LESSON_ID = "EXTRA_LESSON_ID";
    public static final String KEY_USER_COUNT = "EXTRA_USER_COUNT";
    public static final String KEY_FREE_LIMIT = "EXTRA_FREE_LIMIT";

    private View decorView;
    private LiveRoomRelativeLayout liveRoomRoot;
    private VideoFragment videoFragment;

    private TabLayout tabLayout;
    private TabLayout.Tab selectedTab;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    private SubscribeWidget subscribeWidget;
    private LiveShareDialog shareDialog;
    private LiveController liveController;

    /**
     * Filled once by readExtras and never changed afterwards; startLive, endLive and the listener
     * removal all rely on these same values.
     */
    private long roomId;
    private long presenterUid;
    private int lessonId;
    private boolean freeLimit;
    private View freeWatchView;

    /**
     * Overwritten in bindRoomViews from the application configuration before LiveController is
     * created, so this default only lasts until then.
     */
    private int orientation = Configuration.ORIENTATION_LANDSCAPE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The player comes from LiveService.getInstance() and is stopped before any of this room's
        // views or fragments exist.
        LiveService.getInstance().getPlayer().stop();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_room);

        // Extras must be read before bindRoomViews, which uses freeLimit to decide whether to inflate
        // the free-watch panel.
        readExtras(getIntent());
        bindRoomViews();

        // Set on the service before the controller, video fragment and chat fragment are created.
        LiveService.getInstance().setPresenterUid(presenterUid);

        liveController = new LiveController(this);
        liveController.setOrientation(orientation);

        // The lambda reads the videoFragment field when it runs, not now; the field is only
        // assigned in setupContent, so the listener must not fire before that call.
        liveController.setOnHideControlsListener(() -> videoFragment.getPlayerController().hideControls());

        setupContent();

        // Registered before startLive joins the channel, so a failed join reaches onSubscribeResult.
        // It is removed in onDestroy under the same lessonId.
        LiveSubscriptionManager.getInstance().addListener(lessonId, this);

        // Does nothing when lessonId is 0, although the listener above is still registered.
        startLive();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands every activity result to both the share and third-party login helpers; each one
        // gets the same request and result codes.
        ShareHelper.onActivityResult(this, requestCode, resultCode, data);
        ThirdLogin.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Share, controller and report dialogs are closed whenever the activity stops.
        dismissDialogs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown runs in this order: release the controller, leave the live modules, cancel the
        // timeout timer, release the share helper, then remove the listener under the same
        // lessonId it was added with.
        liveController.release();

        endLive();
        TimedOutModule.cancelTiming();
        ShareHelper.release(this);

        LiveSubscriptionManager.getInstance().removeListener(lessonId, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Kept in the field because onSubscribeChanged compares against it.
        orientation = newConfig.orientation;
        liveController.setOrientation(orientation);

        // Landscape passes true, which setWindowFlag treats as clearing FLAG_LAYOUT_INSET_DECOR;
        // portrait sets it. Any other orientation value leaves the flags alone.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, false);
        }

        // Open dialogs are closed on every configuration change, in either orientation.
        dismissDialogs();
    }

    @Override
    public void onBackPressed() {
        // A back press first closes the top overlay and then gives the chat fragment a chance; the
        // activity handles it only when neither of them consumes it.
        if (!isBackHandled()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    @Subscribe(thread = 1)
    public void onBackEvent(LiveEvents.BackEvent event) {
        // Bus-driven back goes through onBackPressed, so it follows the same overlay-then-chat
        // order as the hardware key.
        onBackPressed();
    }

    public void onPushStateChanged(boolean part) {
    }

    public void onPushResult(boolean part) {
    }

    @Subscribe(thread = 1)
    public void onReportEvent(LiveEvents.ReportEvent event) {
        // A user who is not logged in is sent to the login screen by checkLogin, and no report
        // dialog is opened.
        if (checkLogin()) {
            ActivityNavigator.showReportDialog(getSupportFragmentManager(), roomId, lessonId, 0);
        }
    }

    @Subscribe(thread = 1)
    public void onClearChatEvent(LiveCountDownEvents.ClearChatEvent event){
        // The countdown is shown on the root layout; later PresenterSwitchEvents update its value
        // and message.
        liveRoomRoot.showCountdown();
    }

    @Subscribe(thread = 1)
    public void onPresenterSwitch(LiveCountDownEvents.PresenterSwitchEvent event) {
        liveRoomRoot.updateCountdown(event.countdown, event.message);
    }

    @Subscribe(thread = 1)
    public void onFrameEvent(LiveCountDownEvents.FrameEvent event) {
    }

    @Subscribe(thread = 1)
    public void onFinishEvent(LiveCountDownEvents.FinishEvent event) {
        finish();
    }

    @Subscribe(thread = 1)
    public void onShareEvent(LiveEvents.ShareClick event) {
        // When lesson info has not loaded yet, the share click does nothing and no share statistic
        // is reported.
        LessonInfo lessonInfo = LiveRoomModule.getInstance().getLessonInfo();
        if (lessonInfo != null) {
            shareDialog = new LiveShareDialog(this, lessonInfo.lPid, lessonInfo.iLessonId, 0
                    , lessonInfo.sLessonName, lessonInfo.sLessonPicUrl, lessonInfo.sNick, lessonInfo.lLiveTime
                    , false, lessonInfo.sIntroduction);
            shareDialog.show();
            StatisticsEvent.LIVE_SHARE.report();
        }
    }

    @Subscribe(thread = 1)
    public void onSubscribeChanged(SubscribeEvents.SubscribeClickEvent event) {
        // In landscape the player controls are hidden before the login, confirm or success dialog
        // appears.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoFragment.getPlayerController().hideControls();
        }

        refreshSubscribeState();
    }

    /**
     * Acts as a toggle. A user who is not logged in goes to login; a subscribed user sees a cancel
     * confirmation; anyone else subscribes at once.
     */
    private void refreshSubscribeState() {
        if (UserHelper.isLoggedIn()) {
            if (SubscribeModule.getInstance().isSubscribed()) {
                showCancelSubscribeDialog();
            } else {
                subscribe();
            }
        } else {
            ActivityNavigator.openLogin(this);
        }
    }

    private void subscribe() {
        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed before the request
        // completes.
        SubscribeManager.subscribe(roomId, presenterUid)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(ret -> {
                    // A fast repeat click skips only the success dialog; the subscription request
                    // has already succeeded at this point.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // Both buttons dismiss the dialog. The positive one also opens the
                    // notification settings screen.
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
                    builder.setMessage(getContext().getString(R.string.subscribe_success))
                            .setNegativeText(getContext().getString(R.string.timed_out_cancel))
                            .setNegativeListener(v -> builder.getDialog().dismiss())
                            .setPositiveText(getContext().getString(R.string.personal_setting))
                            .setPositiveListener(v -> {
                                builder.getDialog().dismiss();
                                ActivityNavigator.openNewsPromptSetting(this);
                            });
                    builder.create().show();
                }, Throwable::printStackTrace);
    }

    private void showCancelSubscribeDialog() {
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(getContext());
        // The buttons are swapped here: positive is "no" and only dismisses, while negative is
        // "yes" and runs the unsubscribe.
        builder.setMessage(getContext().getString(R.string.subscribe_cancel))
                .setPositiveText(getContext().getString(R.string.btn_no))
                .setPositiveListener(v -> builder.getDialog().dismiss())
                .setNegativeText(getContext().getString(R.string.btn_yes))
                .setNegativeListener(v -> {
                    builder.getDialog().dismiss();
                    // The unsubscribe result is ignored and errors are only printed, so the follow
                    // widget is not changed here.
                    SubscribeManager.unsubscribe(roomId, presenterUid)
                            .subscribe(ret -> {
                            }, Throwable::printStackTrace);
                });
        // Reads orientation from the context's current configuration rather than from the
        // orientation field.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setImmersive(true);
        }
        builder.create().show();
    }

    @Subscribe(thread = 1)
    public void onLoginEvent(LoginInterface.LoginState event) {
        // Any login state change resets the follow widget to not-followed.
        subscribeWidget.updateFollowState(false);
    }

    @Subscribe(thread = 1)
    public void onRefreshLive(LiveEvents.RefreshEvent event) {
        // Runs the full startLive sequence again with the same ids.
        startLive();
    }

    @Subscribe(thread = 1)
    public void onChatSendResult(ChatEvents.SendResultEvent result) {
        // A null result and reason 1 show the same toast, and reasons 3 and 5 share a toast. A
        // null response, or a reason outside 1 to 6, shows nothing.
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

    @Subscribe(thread = 1)
    public void onLiveEnded(FreeWatchEvents.LiveEnded event) {
        // The modules are left first. The join panel is shown only if it was inflated, which needs
        // freeLimit and the stub to be present.
        endLive();
        if (freeWatchView != null) {
            freeWatchView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(thread = 1)
    public void onLessonJoinRequested(FreeWatchEvents.JoinLessonRequest event) {
        // The activity finishes and the JoinLessonEvent carrying lessonId is posted, for a screen
        // outside this one to act on.
        finish();
        notifyLessonJoin();
    }

    private void notifyLessonJoin() {
        ArkBus.post(new LessonEvents.JoinLessonEvent(lessonId));
    }

    private void readExtras(Intent intent) {
        // With a null intent every id stays 0 and freeLimit stays false.
        if (intent != null) {
            roomId = intent.getLongExtra(KEY_ROOM_ID, 0);
            presenterUid = intent.getLongExtra(KEY_PRESENTER_UID, 0);
            lessonId = intent.getIntExtra(KEY_LESSON_ID, 0);
            freeLimit = intent.getBooleanExtra(KEY_FREE_LIMIT, false);
        }
    }

    private void setupContent() {
        setupVideoFragment();
        setupTabs();
    }

    private void bindRoomViews() {
        // Paints the decor background and applies the system UI flags from DensityUtil before any
        // child view is looked up.
        decorView = getWindow().getDecorView();
        decorView.setBackgroundColor(getResources().getColor(R.color.color_f4f4f4));
        decorView.setSystemUiVisibility(DensityUtil.getSystemUiFlags());

        liveRoomRoot = findViewById(R.id.live_room_root);
        liveRoomRoot.setOnInterceptTouchListener(new LiveRoomRelativeLayout.OnInterceptTouchListener() {
            @Override
            public boolean onInterceptTouch(MotionEvent event) {
                // Before setupTabs creates the adapter, touches are never intercepted; after that,
                // the chat tab's fragment decides.
                return pagerAdapter != null && ((ChatFragment) pagerAdapter.getFragment(TabType.TabChat.ordinal())).onInterceptTouch(event);
            }
        });
        // Uses the application context's configuration, and does this before LiveController is
        // constructed in onCreate.
        orientation = BaseApp.context.getResources().getConfiguration().orientation;
        onOrientationChanged(orientation);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.live_room_view_pager);

        subscribeWidget = findViewById(R.id.llayout_subscribe);
        subscribeWidget.initViews();
        subscribeWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The widget click goes through the same login, cancel or subscribe routing as the
                // bus click event.
                refreshSubscribeState();
            }
        });

        // The free-watch panel is inflated only when freeLimit is true. Close finishes the
        // activity, and join also posts the join-lesson event.
        if (freeLimit) {
            ViewStub viewStub = findViewById(R.id.free_watch_join_lesson_layout_stub);
            if (viewStub != null) {
                freeWatchView = viewStub.inflate();
                freeWatchView.findViewById(R.id.btn_live_free_watch_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                freeWatchView.findViewById(R.id.btn_live_free_watch_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        notifyLessonJoin();
                    }
                });
            }
        }
    }

    private void setupVideoFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment gets the same ids and freeLimit as the activity; replace swaps out whatever
        // is already in flayout_video.
        videoFragment = VideoFragment.newInstance(lessonId, roomId, presenterUid, freeLimit);
        transaction.replace(R.id.flayout_video, videoFragment);
        transaction.commit();
    }

    public void onOrientationChanged(int orientation) {
    }

    private void setupTabs() {
        // The page listener bolds the newly selected tab and restores the previous tab's plain
        // title.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (selectedTab != null) {
                    updateTabTitle(selectedTab, false);
                }

                selectedTab = tabLayout.getTabAt(position);
                updateTabTitle(selectedTab, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // setupWithViewPager takes the tab titles from getPageTitle. Page 0 is bolded by hand
        // because onPageSelected is not called for the initial page.
        tabLayout.setupWithViewPager(viewPager);

        selectedTab = tabLayout.getTabAt(0);
        updateTabTitle(selectedTab, true);
    }

    // "on" clears the given window flags, otherwise they are set
    private void setWindowFlag(final int bits, boolean on) {
        // Changes the window's attribute object and writes it back through setAttributes so the
        // window applies the new flags.
        WindowManager.LayoutParams win = getWindow().getAttributes();
        if (on) {
            win.flags &= ~bits;
        } else {
            win.flags |= bits;
        }
        getWindow().setAttributes(win);
    }

    private void dismissDialogs() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            // Cleared so the next share click builds a new dialog from the current lesson info.
            shareDialog = null;
        }
        liveController.dismissDialogs();

        // Only a report dialog added to the support FragmentManager under the tag
        // "report_dialog" is found. The report dialog is also shown through getSupportFragmentManager.
        ReportDialogFragment dialog = (ReportDialogFragment) getSupportFragmentManager().findFragmentByTag("report_dialog");
        if (dialog != null && dialog.isAdded()) {
            // dismissAllowingStateLoss is used because this also runs from onStop, after state may
            // have been saved.
            dialog.dismissAllowingStateLoss();
        }
    }

    private void updateTabTitle(TabLayout.Tab tab, boolean selected) {
        if (selectedTab != null) {
            // The tab position is used as a TabType ordinal: 0 is chat and 1 is presenter.
            TabType type = TabType.values()[tab.getPosition()];
            String title = BaseApp.context.getString(type.getTitleResId());
            if (selected) {
                SpannableString sp = new SpannableString(title);
                StyleSpan sb = new StyleSpan(Typeface.BOLD);
                // A bold span from 0 to title.length() covers the whole title; EXCLUSIVE_EXCLUSIVE
                // keeps it from growing if text is inserted at either edge.
                sp.setSpan(sb, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(sp);
            } else {
                tab.setText(title);
            }
        }
    }

    private boolean isBackHandled() {
        boolean handled;
        // An open overlay on the root layout takes precedence over the chat fragment.
        if (liveRoomRoot.removeTopOverlay()) {
            handled = true;
        } else {
            ChatFragment chatFragment = (ChatFragment) pagerAdapter.getFragment(TabType.TabChat.ordinal());
            // The chat fragment is null until the pager instantiates it, and then back is not
            // handled here.
            handled = chatFragment != null && chatFragment.handleBackPressed();
        }
        return handled;
    }

    /**
     * Returns false and opens the login screen as a side effect when the user is not logged in.
     */
    public boolean checkLogin() {
        boolean result;

        if (UserHelper.isLoggedIn()) {
            result = true;
        } else {
            ActivityNavigator.openLogin(this);
            result = false;
        }

        return result;
    }

    @Subscribe(thread = 1)
    public void onLiveStateChanged(LiveRoomModule.LiveRoomEvents.LiveInfoLoadedEvent event) {
        // Forwarded only once the video fragment exists, which is after setupContent in onCreate.
        if (videoFragment != null) {
            videoFragment.onLiveChanged();
        }
    }

    private void startLive() {
        // A lessonId of 0, such as from a missing extra, skips every module; endLive still runs
        // without that check.
        if (lessonId != 0) {
            // The live channel is recorded first, then the room, chat and subscribe modules start;
            // the video fragment is told last, after the modules.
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
        // Leaves the channel and the three modules in the same order startLive entered them.
        LiveSubscriptionManager.getInstance().unsubscribeLive(presenterUid, roomId, lessonId);

        LiveRoomModule.getInstance().endLive(presenterUid, roomId, lessonId);
        ChatModule.getInstance().endLive(roomId, presenterUid);
        SubscribeModule.getInstance().endLive(roomId);
    }

    @Override
    public void perform() {
        // Called by the push tracker as its action; it simply closes the room.
        finish();
    }

    @Override
    public boolean isInRoom(long roomId) {
        // A roomId of 0, as from a missing extra, never matches.
        return this.roomId > 0 && this.roomId == roomId;
    }

    @Override
    public void onSubscribeResult(long presenterUid, long roomId, int lessonId, boolean joined) {
        // Only a failed join matching all three ids shows the fixed failure toast. A successful
        // join, or a result for another room, is ignored.
        if (this.presenterUid == presenterUid && this.roomId == roomId && this.lessonId == lessonId && !joined) {
            ToastUtils.showMessage("加入频道失败");
        }
    }

    @Override
    protected void onDeviceSelected(RendererDevice renderer) {
        // The parent handles the selection before the current device is read.
        super.onDeviceSelected(renderer);

        // Playback moves to the device once the parent has selected it.
        videoFragment.setCurrentDevice(getCurrentDevice());
    }

    /**
     * Declaration order fixes the pager positions, since ordinals are used as page indices by the
     * adapter, isBackHandled and updateTabTitle.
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
     * Stores the fragment each page actually attaches. FragmentPagerAdapter reuses a fragment
     * already in the manager under its tag and only calls getItem when none exists, so getItem's
     * return value is not always the live instance.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        Fragment[] fragments;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            // One slot per TabType, each null until instantiateItem runs for that position.
            fragments = new Fragment[TabType.values().length];
        }

        public Fragment getFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return TabType.values().length;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 builds a chat fragment with the room ids; any other position builds a
            // presenter fragment.
            return position == TabType.TabChat.ordinal() ? ChatFragment.newInstance(presenterUid, roomId, lessonId)
                    : new PresenterFragment();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            Object object = super.instantiateItem(container, position);
            // Records whichever fragment the superclass returned, whether it was reused or new, so
            // getFragment points at the attached one.
            fragments[position] = (Fragment) object;
            return object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the application context, looked up by the TabType at the same
            // position.
            TabType type = TabType.values()[position];
            return BaseApp.context.getString(type.getTitleResId());
        }
    }

    /**
     * Returns the lesson id read from the intent, which is 0 when the extra was missing.
     */
    public int getLessonId(){
        return lessonId;
    }
}
