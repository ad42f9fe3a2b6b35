/*
 * Runs one live room screen. It reads the room id and presenter id from the launch intent or from
 * saved state, publishes them to TvProperties, and builds a player fragment above a pager of chat
 * and presenter tabs. While the activity is started it listens for connectivity. Each time the
 * connection comes up it requests room info and broadcasts JoinLiveRoom or JoinLiveRoomError
 * through ArkUtils. The @IASlot methods handle bus events for orientation, the share and report
 * dialogs, the timeout countdown and the subscribe widget. onStop and configuration changes
 * dismiss open dialogs, and onDestroy broadcasts ExitLiveRoom.
 */
package tv.master.module.room;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.signal.IASlot;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.common.base.BaseActivity;
import tv.master.jce.BeginLiveNotice;
import tv.master.jce.EndLiveNotice;
import tv.master.jce.GetLiveRoomInfoReq;
import tv.master.jce.GetLiveRoomInfoRsp;
import tv.master.module.room.player.MasterPlayerFragment;
import tv.master.module.room.player.MasterPlayerFrameLayout;
import tv.master.module.room.player.PlayerInterface;
import tv.master.module.room.player.dialog.ReportDialogFragment;
import tv.master.module.room.setting.TimedOutInterface;
import tv.master.module.room.subscribe.SubscribeInterface;
import tv.master.module.room.subscribe.SubscribeModule;
import tv.master.module.room.subscribe.SubscribeWidget;
import tv.master.module.room.tab.chat.TabChatFragment;
import tv.master.module.room.tab.presenter.TabPresenterFragment;
import tv.master.user.StartActivity;
import tv.master.user.login.LoginInterface;
import tv.master.user.share.ShareDialog;
import tv.master.user.share.ThirdUtil.LoginUtil;
import tv.master.user.share.ThirdUtil.ShareUtil;
import tv.master.utils.LandscapeReversal;
import tv.master.util.DensityUtil;
import tv.master.utils.network.ConnectionBuddy;
import tv.master.utils.network.ConnectivityChangeListener;
import tv.master.utils.network.ConnectivityEvent;
import tv.master.utils.network.ConnectivityState;
import tv.master.wup.MasterUI;

public class LiveRoomActivity extends BaseActivity {

    public static final String TAG = "LiveRoomActivity";

    /**
     * Room id and presenter uid are also the keys written by onSaveInstanceState, so
     * initLiveRoomData can read either source with the same names.
     */
    public static final String EXTRA_ROOM_ID = "EXTRA_ROOM_ID";
    public static final String EXTRA_PRESENTER_UID = "EXTRA_PRESENTER_UID";
    /**
     * Attendee count is only ever read from the launch intent, never from saved state.
     */
    public static final String EXTRA_ATTENDEE_COUNT_ID = "EXTRA_ATTENDEE_COUNT_ID";
    public static final String EXTRA_NICK_NAME = "EXTRA_NICK_NAME";

    /**
     * Stays 0 when the extra is absent; these two ids go into the room info request and every
     * join, retry and exit event.
     */
    private long mRoomId;
    private long mPresenterUid;

    private View mDecorView;
    /**
     * Last known configuration orientation, set in initView and onConfigurationChanged; the share,
     * subscribe and back key logic branch on it being landscape.
     */
    private int orientation;
    private TabLayout mTabLayout;
    /**
     * The tab whose title is currently bold; onPageSelected unbolds it before replacing it.
     */
    private TabLayout.Tab mSelectedTab;
    private ViewPager mFragmentViewPager;
    private LiveRoomRelativeLayout mRootView;
    private LandscapeReversal mLandscapeReversal;
    private MasterPlayerFragment mPlayerFragment;
    private MasterPlayerFrameLayout flayoutVideo;
    private ShareDialog shareDialog;
    private SubscribeWidget widgetSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_room_module);
        // A fresh launch reads the intent extras, and a recreated activity reads the bundle from
        // onSaveInstanceState, so the ids survive recreation.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            initLiveRoomData(intent.getExtras());
        } else {
            initLiveRoomData(savedInstanceState);
        }

        // initView must run first because initSubscribeLayout uses widgetSubscribe, and
        // initLandscapeReversal creates the object that later slots and onDestroy rely on.
        initView();
        initSubscribeLayout();
        initLandscapeReversal();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to both the login and the share helper.
        LoginUtil.onActivityResult(this, requestCode, resultCode, data);
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister call in onStop, so room info is only requested while the
        // activity is started.
        ConnectionBuddy.getInstance().registerForConnectivityEvents(this, new ConnectivityChangeListener() {
            @Override
            public void onConnectionChange(ConnectivityEvent event) {
                // Only the CONNECTED state sends a request, and each reconnect sends a new one, so
                // JoinLiveRoom can be broadcast more than once per visit.
                if (ConnectivityState.CONNECTED == event.getState()) {
                    new MasterUI.GetLiveRoomInfo(new GetLiveRoomInfoReq(WupHelper.getUserId(), mRoomId, mPresenterUid)) {
                        @Override
                        public void onResponse(int code, GetLiveRoomInfoRsp response, boolean fromCache) {
                            super.onResponse(code, response, fromCache);
                            // A null response or missing room info counts as a failed join.
                            if (response == null || response.getTRoomInfo() == null) {
                                ArkUtils.send(new LiveRoomInterface.JoinLiveRoomError());
                                return;
                            }

                            long roomId = response.getTRoomInfo().getLRoomId();
                            long pid = response.getTRoomInfo().getLPid();
                            // The join is refused only when both ids are zero. For example, roomId
                            // 0 with pid 5 still joins.
                            if (!(roomId == 0 && pid == 0)) {
                                // The activity's own ids are stored, not the ones in the response;
                                // only the attendee count is taken from the response.
                                TvProperties.roomId.set(mRoomId);
                                TvProperties.presenterId.set(mPresenterUid);
                                TvProperties.attendeeCount.set((long) response.getTRoomInfo().getIAttendeeCount());

                                ArkUtils.send(new LiveRoomInterface.JoinLiveRoom(mRoomId, mPresenterUid));
                            } else {
                                ArkUtils.send(new LiveRoomInterface.JoinLiveRoomError());
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {
                            super.onError(error);
                            // Network errors end the same way as an empty room, with
                            // JoinLiveRoomError.
                            ArkUtils.send(new LiveRoomInterface.JoinLiveRoomError());
                        }
                    }.execute();
                }
            }

            @Override
            public void onConnectionTypeChange(ConnectivityEvent event) {
            }
        }, true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ConnectionBuddy.getInstance().unregisterFromConnectivityEvents(this);
        // Dismisses the share and report dialogs once the activity is no longer visible.
        resetAction();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the ids held since onCreate, so listeners know which room was left.
        ArkUtils.send(new LiveRoomInterface.ExitLiveRoom(mRoomId, mPresenterUid));
        mLandscapeReversal.release();
        LoginUtil.onDestroy(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The attendee count is not saved; after recreation initLiveRoomData reads it again from
        // getIntent.
        outState.putLong(EXTRA_ROOM_ID, mRoomId);
        outState.putLong(EXTRA_PRESENTER_UID, mPresenterUid);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏
            // setWindowFlag with true clears this bit and with false sets it, so landscape removes
            // the flag and portrait adds it.
            setWindowFlag(65536, true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setWindowFlag(65536, false);
        }
        // Dialogs laid out for the previous orientation are closed.
        resetAction();
    }

    @Override
    public void onBackPressed() {
        // checkBackKeyDown consumes the press when it closes an overlay or leaves landscape;
        // otherwise the default back handling runs.
        if (!checkBackKeyDown()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    public boolean useImmersionMode() {
        return false;
    }

    @IASlot(mark = "isLiving")
    public void onIsLivingStateChange(PropertySet<Boolean> set) {
        // Only switches the sensor on; switching it off happens in onEndLiveNotice.
        if (set.newValue && !mLandscapeReversal.isSensorEnabled()) {
            mLandscapeReversal.enableSensor();
        }
    }

    @IASlot(executorID = 1)
    public void onBeginLiveNotice(BeginLiveNotice event) {

    }

    @IASlot(executorID = 1)
    public void onEndLiveNotice(EndLiveNotice event) {
        // Orientation no longer follows the device once the live show ends.
        mLandscapeReversal.disableSensor();
    }

    @IASlot(executorID = 1)
    public void onGetLiveRoomInitInfo(LiveRoomInterface.LiveRoomIsLive arg){
        if (!arg.isLive){
            // The index is the enum ordinal, so this only works while the pager order matches
            // TabType declaration order.
            mFragmentViewPager.setCurrentItem(TabType.TabChat.ordinal());
        }
    }

    @IASlot(executorID = 1)
    public void onReturnBtnClick(PlayerInterface.ReturnBtnClick arg) {
        // Goes through onBackPressed so the player's return button follows the same overlay and
        // landscape rules as the back key.
        onBackPressed();
    }

    @IASlot(executorID = 1)
    public void onExitLiveRoomClick(PlayerInterface.ExitLiveRoomClick arg) {
        finish();
    }

    @IASlot(executorID = 1)
    public void onFullSceneClick(PlayerInterface.FullSceneClick arg) {
        if (arg.isFullScene) {
            // Full scene hides the system bars with immersive flags and forces landscape; leaving
            // it shows the bars and forces portrait.
            mDecorView.setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @IASlot(executorID = 1)
    public void reportLiveRoom(PlayerInterface.ReportLiveRoom arg) {
        // Login is checked first, so a logged-out user is sent to login and isLive is never
        // queried.
        if (checkoutLogin() && mPlayerFragment.isLive()) {
            ReportDialogFragment reportDialogFragment = new ReportDialogFragment();
            // The tag lets resetAction find this dialog through the same framework fragment
            // manager.
            reportDialogFragment.show(getFragmentManager(), "report_dialog");
        }
    }

    @IASlot(executorID = 1)
    public void onTimedOutAlert(TimedOutInterface.TimedOutAlert arg) {
        // The first alert adds the countdown view; later ticks only update its text.
        mRootView.addCountdownView();
    }

    @IASlot(executorID = 1)
    public void onTimedOutCountDown(TimedOutInterface.TimedOutCountDown arg) {
        // Passes both the numeric remaining time and its display string through to the root view.
        mRootView.setCountdownText(arg.timeLong, arg.timeString);

    }

    @IASlot(executorID = 1)
    public void onTimedOutCanceled(TimedOutInterface.TimedOutCanceled arg) {

    }

    @IASlot(executorID = 1)
    public void onTimedOutTimesUp(TimedOutInterface.TimedOutTimesUp arg) {
        // When the timer expires the room is closed outright.
        finish();
    }

    private boolean dialogIsShown = false;

    @IASlot(executorID = 1)
    public void onShareBtnClick(PlayerInterface.ShareBtnClick click) {
        // Without live info and its base info the click does nothing.
        if (TvProperties.liveInfo.get() != null && TvProperties.liveInfo.get().getTLiveBaseInfo() != null) {
            shareDialog = new ShareDialog(this, TvProperties.liveInfo.get().getTLiveBaseInfo().getLRoomId(),
                    TvProperties.liveInfo.get().getTLiveBaseInfo().getSRoomName(), TvProperties.liveInfo.get().tLiveBaseInfo.getSVideoCaptureUrl2());

            // In landscape the dialog is set up so it keeps the immersive full screen.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mPlayerFragment.hideBar();
                // The window is made not focusable before showing so that showing it keeps the
                // immersive state. The onShow listener then clears the flag and re-lays out the
                // window so the dialog can take input.
                shareDialog.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                shareDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                // 分享对话框显示的监听
                shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        shareDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                        wm.updateViewLayout(shareDialog.getWindow().getDecorView(), shareDialog.getWindow().getAttributes());
                    }
                });
                // 系统UI显示的监听
                shareDialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // 注意，要判断差异，否则容易无限循环
                        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                            shareDialog.getWindow().getDecorView().setSystemUiVisibility(DensityUtil.getImmersiveUiFlags());
                    }
                });
            }
            shareDialog.showDialog();
        }
    }

    @IASlot(executorID = 1)
    public void onSubscribe(SubscribeInterface.SubscribeEvent event) {
        // A bus request to subscribe takes the same path as tapping the widget.
        widgetSubscribe.onClick(this);
    }

    @IASlot(executorID = 1)
    public void onSubscribeStateChanged(SubscribeInterface.SubscribeStateChangedEvent event) {
        widgetSubscribe.updateSubscribeState(event.mSubscribed);
        // The player's own subscribe control is only updated while in landscape.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mPlayerFragment.setSubscribeState(event.mSubscribed);
        }
        if (event.mSubscribed) {
            // Called only when the new state is subscribed, not on unsubscribe.
            widgetSubscribe.subscribeSuccess();
        }
    }

    @IASlot(executorID = 1)
    public void onSubscribeCountChanged(SubscribeInterface.SubscribeCountChangedEvent event) {
        widgetSubscribe.updateSubscribeCount(event.mSubscribeCount);
    }


    @IASlot(executorID = 1)
    public void onLogoutSuccessed(LoginInterface.LogoutSuccessEvent event) {
        // Logging out resets the widget to unsubscribed without a server round trip.
        widgetSubscribe.updateSubscribeState(false);
    }

    @IASlot(executorID = 1)
    public void onRetryJoinRoom(PlayerInterface.RetryJoinRoomClick event) {
        // Retrying rebroadcasts the join with the current ids and does not request room info
        // again.
        ArkUtils.send(new LiveRoomInterface.JoinLiveRoom(mRoomId, mPresenterUid));
    }

    private void initLiveRoomData(Bundle extras) {
        // If the bundle is null, the ids stay 0 and the properties are left untouched.
        if (extras != null) {
            mRoomId = extras.getLong(EXTRA_ROOM_ID, 0);
            mPresenterUid = extras.getLong(EXTRA_PRESENTER_UID, 0);
            TvProperties.roomId.set(mRoomId);
            TvProperties.presenterId.set(mPresenterUid);
            // The count always comes from the launch intent, even when extras is the saved bundle.
            TvProperties.attendeeCount.set(getIntent().getLongExtra(EXTRA_ATTENDEE_COUNT_ID, 0));
        }
    }


    private void initView() {
        mDecorView = getWindow().getDecorView();
        mRootView = (LiveRoomRelativeLayout) findViewById(R.id.live_room_root);
        // Touch interception is delegated to the chat fragment at page 0; instantiateItem returns
        // the fragment already attached to the pager or creates one.
        mRootView.setOnInterceptTouchListener(new LiveRoomRelativeLayout.OnInterceptTouchListener() {
            @Override
            public boolean onInterceptTouch(MotionEvent ev) {
                TabChatFragment fragment = (TabChatFragment) mFragmentViewPager.getAdapter().instantiateItem(mFragmentViewPager, 0);
                return fragment.bottomPanelShown(ev);
            }
        });

        flayoutVideo = (MasterPlayerFrameLayout) findViewById(R.id.flayout_video);
        initPlayFragment();
        // Initial orientation is read from the application context's configuration.
        orientation = BaseApp.gContext.getResources().getConfiguration().orientation;
        setLayoutParams(orientation);

        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mFragmentViewPager = (ViewPager) findViewById(R.id.live_room_view_pager);

        widgetSubscribe = (SubscribeWidget) findViewById(R.id.llayout_subscribe);
        widgetSubscribe.init();
        widgetSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                widgetSubscribe.onClick(LiveRoomActivity.this);
            }
        });
        // Runs last because it needs both mTabLayout and mFragmentViewPager.
        initTagLayout();
    }

    private void initPlayFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        mPlayerFragment = new MasterPlayerFragment();
        // replace swaps out any player fragment restored into the container for a fresh one.
        ft.replace(R.id.flayout_video, mPlayerFragment);
        ft.commit();
    }

    public void setLayoutParams(int _orientation) {
        if (_orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Swipe-back is turned on only in portrait; any other orientation value leaves it
            // unchanged.
            setSwipeBackEnable(false);
        } else if (_orientation == Configuration.ORIENTATION_PORTRAIT) {
            setSwipeBackEnable(true);
        }
    }

    private void initTagLayout() {
        mFragmentViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // One page per TabType constant, so two pages.
                return TabType.values().length;
            }

            @Override
            public Fragment getItem(int position) {
                TabType tabtype = TabType.values()[position];
                // Pages are created by class name from the enum, so adding a TabType adds a page.
                return Fragment.instantiate(LiveRoomActivity.this, tabtype.getFragmentClass().getName());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                TabType tabtype = TabType.values()[position];
                return BaseApp.gContext.getString(tabtype.getTitleResId());
            }
        });

        mFragmentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mSelectedTab != null) {
                    setTabItemSelected(mSelectedTab, false);
                }

                mSelectedTab = mTabLayout.getTabAt(position);
                setTabItemSelected(mSelectedTab, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tabs are built from getPageTitle. Page 0 is shown without a selection callback, so it is
        // bolded by hand on the next lines.
        mTabLayout.setupWithViewPager(mFragmentViewPager);
        mSelectedTab = mTabLayout.getTabAt(0);
        setTabItemSelected(mSelectedTab, true);
    }

    private void setWindowFlag(int flag, boolean enable) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (enable) {
            // The meaning is inverted: enable clears the bit and disable sets it.
            attrs.flags &= ~flag;
        } else {
            attrs.flags |= flag;
        }
        getWindow().setAttributes(attrs);
    }

    private void resetAction() {

        // The reference is dropped only when the dialog was showing; a hidden dialog is kept.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        ReportDialogFragment reportDialogFragment = (ReportDialogFragment) getFragmentManager().findFragmentByTag("report_dialog");
        if (reportDialogFragment != null && reportDialogFragment.isAdded()) {
            // Allows state loss because this can run from onStop after the state has been saved.
            reportDialogFragment.dismissAllowingStateLoss();
        }
    }

    private void initSubscribeLayout() {
        SubscribeModule module = ArkValue.getModule(SubscribeModule.class);
        // If the module is absent, the widget keeps the state set by init.
        if (module != null) {
            widgetSubscribe.setSubscribeState(module);
        }
    }

    private void initLandscapeReversal() {
        mLandscapeReversal = new LandscapeReversal(this);
        // The sensor starts from the current isLiving value; later changes arrive through
        // onIsLivingStateChange and onEndLiveNotice.
        if (!TvProperties.isLiving.get()) {
            mLandscapeReversal.disableSensor();
        } else {
            mLandscapeReversal.enableSensor();
        }
    }

    private void setTabItemSelected(TabLayout.Tab tab, boolean select) {
        if (mSelectedTab != null) {
            // The tab position indexes TabType, so tabs must map one to one onto the enum
            // constants.
            TabType tabtype = TabType.values()[tab.getPosition()];
            String str = BaseApp.gContext.getString(tabtype.getTitleResId());

            if (select) {
                SpannableString spanString = new SpannableString(str);
                StyleSpan span = new StyleSpan(android.graphics.Typeface.BOLD);
                // Bolds the whole title; deselecting restores the plain string.
                spanString.setSpan(span, 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spanString);
            } else {
                tab.setText(str);
            }
        }
    }

    private boolean checkBackKeyDown() {
        boolean check = false;
        // Checks run in order: root child views, then the chat bottom panel, then landscape back
        // to portrait. In portrait with nothing open it returns false and the activity finishes.
        if (mRootView.removeChildView()) {//子视图已被移除
            check = true;
        } else {
            TabChatFragment fragment = (TabChatFragment) mFragmentViewPager.getAdapter().instantiateItem(mFragmentViewPager, 0);
            if (fragment.backPressed()) {//底部弹出的界面已被隐藏
                check = true;
            } else {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    check = true;
                }
            }
        }
        return check;
    }

    /**
     * Returns true when logged in. Otherwise it opens the login screen and returns false so the
     * caller stops.
     */
    public boolean checkoutLogin() {
        if (MasterTv.isLogined()) {
            return true;
        } else {
            StartActivity.goLogin(this);
            return false;
        }
    }

    /**
     * Declaration order sets page order and indices; TabChat must stay first because page 0 is
     * cast to TabChatFragment.
     */
    protected enum TabType {
        TabChat(R.string.live_room_tab_title_chat, TabChatFragment.class),
        TabPresenter(R.string.live_room_tab_title_presenter, TabPresenterFragment.class);

        private int titleResId;
        private Class tabClass;

        TabType(int trid, Class tabClass) {
            this.titleResId = trid;
            this.tabClass = tabClass;
        }

        public int getTitleResId() {
            return this.titleResId;
        }

        public Class getFragmentClass() {
            return this.tabClass;
        }
    }

}
