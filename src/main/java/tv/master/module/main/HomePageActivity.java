/*
 * Hosts the app's home screen: a bottom bar whose tabs come from TabHelper.TabEnum, and tab pages
 * in R.id.pages_container that are hidden, added or shown as the selection changes. A tab change
 * runs from the bar listener through showFragment, which hides every fragment in
 * mInitializedFragments and then adds or shows the chosen one in one transaction; the position is
 * also stored in HomepagePagerKeeper. The tip on the following tab is driven by mFollowTip, which
 * live-start notices set and opening that tab clears. The live button checks login, then network,
 * then the server's presenter record before opening live settings.
 */
package tv.master.module.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import tv.master.R;
import tv.master.activity.StartActivity;
import tv.master.application.MasterTVApplication;
import tv.master.base.NetConstant;
import tv.master.biz.MasterTv;
import tv.master.biz.TvProperties;
import tv.master.biz.WupHelper;
import tv.master.common.base.BaseActivity;
import tv.master.jce.BeginLiveNoticeForSubscriber;
import tv.master.jce.GetPresenterInfoReq;
import tv.master.jce.GetPresenterInfoRsp;
import tv.master.jce.PresenterBaseInfo;
import tv.master.module.main.tab.helper.HomepagePagerKeeper;
import tv.master.module.main.tab.helper.TabHelper;
import tv.master.module.main.tab.widget.CustomBar;
import tv.master.swipeback.PreferenceUtils;
import tv.master.udb.udb.UdbConstans;
import tv.master.upgrade.UpgradeUtil;
import tv.master.utils.NoticeUtil;
import tv.master.common.ToastUtils;
import tv.master.wup.MasterUI;

public class HomePageActivity extends BaseActivity {
    /**
     * 两次返回间隔时间
     */
    private final long KWaitTime = 2000;
    /**
     * 当前按下时间
     */
    private long mTouchTime = 0;

    private CustomBar mBottomBar;
    /**
     * True while the following tab should show its tip; isShowTip reads it, and both places that
     * set or clear it check it first so refreshShowTips is not repeated.
     */
    private boolean mFollowTip = false;
    /**
     * Fragments keyed by tab tag, either restored in onCreate or created in addOrShowFragment;
     * used to hide them and to avoid adding the same tab twice.
     */
    private Map<String, Fragment> mInitializedFragments = new HashMap<>();
    /**
     * Enum order is the bar order, so a bar position equals the enum ordinal.
     */
    private TabHelper.TabEnum[] mTabs = TabHelper.TabEnum.values();

    private int mCurrent = 0;

    /**
     * 上次自动刷新直播页时间
     */
    private long mLastDiscovery = 0;

    /**
     * 自动刷新直播页CD
     */
    private static final long COOLDOWN = 3 * 60 * 1000;// 3分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        mBottomBar = (CustomBar) findViewById(R.id.custom_bar);

        FragmentManager manager = getSupportFragmentManager();
        // After a recreation the FragmentManager already holds the pages under their tags;
        // recording them here lets hideAllFragment hide them instead of leaving several visible at
        // once.
        for (TabHelper.TabEnum tabEnum : TabHelper.TabEnum.values()) {
            Fragment fragment = manager.findFragmentByTag(tabEnum.getTag());
            if (null != fragment) {
                mInitializedFragments.put(tabEnum.getTag(), fragment);
            }
        }
        initBottomBar();
        // Index 0 is HomeTab, the first constant in mTabs.
        mBottomBar.selectItem(0);

        // Login is opened on each creation until this preference is true.
        boolean hasShownLogin = PreferenceUtils.getPrefBoolean(this, "master_tv_has_shown_login", false);
        if (!hasShownLogin) {
            StartActivity.goLogin(this);
        }

        UpgradeUtil.checkUpgrade();

        findViewById(R.id.iv_home_buttom_living).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: a logged-out user goes to login, no network only shows a toast,
                // and only then is the server asked in checkLivePermission.
                if (TvProperties.loginState.get() != TvProperties.LoginState.LoggedIn) {
                    ToastUtils.showMessage("开播前请先登录");
                    StartActivity.goLogin(HomePageActivity.this);
                } else {
                    if (!ArkProperties.networkAvailable.get()) {
                        ToastUtils.showMessage("当前网络不可用，请确认网络后开启直播");
                    } else {
                        checkLivePermission();
                    }
                }
            }
        });
    }

    private void initBottomBar() {
        mBottomBar.setOnTabChangeListener(new CustomBar.OnTabChangeListener() {
            @Override
            public void onTabSelected(View v, int position, int oldPos) {
                // Reselecting the current tab does nothing, so no transaction is built for it.
                if (oldPos == position) {
                    return;
                }

                showFragment(position);

                // Kept in step with the bar so HomepagePagerKeeper.isCurrentFocusedPosition can
                // compare against this position.
                HomepagePagerKeeper.getInstance().setCurrentTabPosition(position);

                // 处理直播发现自动刷新
                refresh(position);

                // 直播提醒处理
                if (mFollowTip && position == TabHelper.TabEnum.FollowingTab.ordinal()) {
                    mFollowTip = false;
                    mBottomBar.refreshShowTips();
                }
            }

            @Override
            public void onTabClickedAfterSelected(int position) {

            }

            @Override
            public boolean isShowTip(int position) {
                // Called by the bar for each position; only the following tab can show a tip.
                return position == TabHelper.TabEnum.FollowingTab.ordinal() && mFollowTip;
            }
        });
        mBottomBar.init(getBarItems());
    }

    private List<CustomBar.Item> getBarItems() {
        ArrayList<CustomBar.Item> list = new ArrayList<CustomBar.Item>();
        for (TabHelper.TabEnum tab : mTabs) {
            list.add(getBarItem(tab));
        }
        return list;
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms gives 10000 - 0 >= 2000, so the toast shows and
        // mTouchTime becomes 10000; a press at 11500 gives 1500 < 2000 and leaves the app, while
        // one at 12500 shows the toast again.
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - mTouchTime >= KWaitTime) {
            //让Toast的显示时间和等待时间相同
            Toast.makeText(HomePageActivity.this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
            mTouchTime = currentTime;
        } else {
            //关闭整个应用
            MasterTv.leaveApp();
        }
    }

    private CustomBar.Item getBarItem(TabHelper.TabEnum tab) {
        return new CustomBar.Item(tab.getTitleResId(), tab.getIconResId());
    }

    /**
     * Builds one transaction: hide every known page, then add or show only the page at position,
     * then commit.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        for (int index = 0; index < mTabs.length; index++) {
            TabHelper.TabEnum tabEnum = mTabs[index];
            String tag = tabEnum.getTag();
            Fragment f = findFragmentByTag(tag);
            if (index == position) {
                addOrShowFragment(transaction, tabEnum, tag, f);
                break;
            }
        }
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved,
        // though that switch is then not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment(FragmentTransaction transaction) {
        for (TabHelper.TabEnum tabEnum : mTabs) {
            String tag = tabEnum.getTag();
            // Uses the map rather than the FragmentManager, so a page added by a transaction that
            // has not run yet is still hidden.
            Fragment f = mInitializedFragments.get(tag);
            hideFragment(transaction, f);
        }
    }

    private void hideFragment(@NotNull FragmentTransaction ft, Fragment f) {
        if (f != null) {
            ft.hide(f);
            // Hidden pages get a false user-visible hint, matching the true hint given when a page
            // is shown.
            f.setUserVisibleHint(false);
        }
    }

    private Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Creates a tab's page the first time it is chosen and shows it on later choices; for
     * FollowingTab it returns at once, so the transaction only hides.
     */
    private void addOrShowFragment(@NotNull FragmentTransaction ft, TabHelper.TabEnum tab, String tag, Fragment f) {
        // 关注页不在这里添加或显示
        if (tab == TabHelper.TabEnum.FollowingTab) {
            return;
        }

        if (f == null) {
            L.debug("HomeFragment", "f==null maybe will be inited with tag:[%s]", tag);
            // Commits run later, so the FragmentManager may not yet know a page created by an
            // earlier switch; the map entry stops that page being instantiated and added a second
            // time.
            if (mInitializedFragments.get(tag) != null) {
                L.debug("HomeFragment", "f==null but has inited with tag:[%s]  return", tag);
                return;
            }
            // Created by class name through Fragment.instantiate, so each page class needs a
            // public no-argument constructor.
            f = Fragment.instantiate(this, tab.getFragmentClass().getName());
            mInitializedFragments.put(tag, f);
            ft.add(R.id.pages_container, f, tag);
        } else {
            f.setUserVisibleHint(true);
            ft.show(f);
            ((TabHelper.TabEnum.TabSelectedInterface) f).onTabSelected();
        }
    }

    private void refresh(int position) {
        long curTimestamp = System.currentTimeMillis();
        // Moves mLastDiscovery at most once per COOLDOWN: with a COOLDOWN of 180000 ms and
        // mLastDiscovery at 0, a time of 100000 gives -80000 > 0, false, while 200000 gives 20000
        // > 0 and stores 200000.
        if (curTimestamp - COOLDOWN > mLastDiscovery) {
            mLastDiscovery = curTimestamp;
        }

        mCurrent = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static class SetTabItemEvent {
        /**
         * Tab position handed to mBottomBar.selectItem.
         */
        public int item;

        public SetTabItemEvent(int i) {
            item = i;
        }
    }

    // Events
    @IASlot(executorID = 1)
    public void setTabItem(SetTabItemEvent event) {
        mBottomBar.selectItem(event.item);
    }

    @IASlot(executorID = 1)
    public void onBeginLiveNoticeForSubscriber(BeginLiveNoticeForSubscriber notice) {
        // Sets the tip only when notices are on, the following tab is not selected and no tip is
        // pending; the bar's child at the enum ordinal is taken to be that tab's view, matching
        // the order in which getBarItems adds items.
        if (NoticeUtil.isNoticeOpened() && !mBottomBar.getChildAt(TabHelper.TabEnum.FollowingTab.ordinal()).isSelected() && !mFollowTip) {
            mFollowTip = true;
            mBottomBar.refreshShowTips();
        }
    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    @IASlot(executorID = 1)
    public void showUpgradeDialog(final UpgradeUtil.ShowUpgradeDialogEvent event) {
        UpgradeUtil.showUpgradeDialog(this, event.getAppUpInfoRsp);
    }

    @Override
    protected boolean checkoutNetWork() {
        return NetworkUtil.isNetworkAvailable(MasterTVApplication.gContext);
    }

    /**
     * 检查播主是否有权限开播
     */
    public void checkLivePermission() {
        // Asks the server for the presenter record of the logged-in user.
        MasterUI.GetPresenterInfo presenterInfo = new MasterUI.GetPresenterInfo(new GetPresenterInfoReq(WupHelper.getUserId(), WupHelper.getUserId().getLUid())) {
            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                ToastUtils.showMessage("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(int code, GetPresenterInfoRsp response, boolean fromCache) {
                super.onResponse(code, response, fromCache);
                if (response != null) {
                    L.debug("GetPresenterInfo -- " + response.toString());
                    PresenterBaseInfo presenterBaseInfo = response.getTPresenterBaseInfo();
                    if (presenterBaseInfo != null) {
                        TvProperties.presenterInfo.set(presenterBaseInfo);
                    }
                    // Opens the live application page unless a record exists, its presenter id
                    // equals the user's uid and its status is 1.
                    if (presenterBaseInfo == null || presenterBaseInfo.getLPid() != WupHelper.getUserId().lUid || presenterBaseInfo.getIStatus() != 1) {
                        tv.master.user.StartActivity.openWebWithCookie(HomePageActivity.this, "开播申请", NetConstant.OBS_HELP_URL);
                    } else {
                        String bizid = UdbConstans.T_YYThirdLoginBizAppid;
                        String token = MasterTv.getLoginBizToken(bizid);
                        // Example: a matching record with status 1 but no stored login token for
                        // this biz id only shows the re-login toast.
                        if (TextUtils.isEmpty(token)) {
                            ToastUtils.showMessage("开播参数异常，请重新登陆");
                        } else {
                            StartActivity.goLivingSettingActivity(HomePageActivity.this);
                        }
                    }
                } else {
                    tv.master.user.StartActivity.openWebWithCookie(HomePageActivity.this, "开播申请", NetConstant.OBS_HELP_URL);
                }
            }
        };
        presenterInfo.execute();
    }
}
