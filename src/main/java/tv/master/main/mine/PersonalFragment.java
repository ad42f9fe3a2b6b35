/*
 * Shows a personal page whose layout depends on login state: a profile header, a strip of
 * subscribed rooms, wallet, download, lesson, record, invitation and task rows, and presenter
 * entries. initViews binds the views and makes this fragment their click listener.
 * updateLoginState then switches between the logged-in and logged-out view sets; lifecycle calls,
 * pull-to-refresh and Subscribe-annotated events all run it again. refreshAll requests presenter
 * info, wallet balance and real-name status, and their results set the income row and the
 * live-button label, with realNameRebound allowing one extra presenter reload. The download badge
 * comes from a local database count and is refreshed on resume and on download task callbacks.
 */
package tv.master.main.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.property.Property2;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.VersionUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.prefs.MainThreadFragment;
import tv.master.prefs.PrefsUtil;
import tv.master.prefs.ServerUrls;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.biz.TvProperties.LoginState;
import tv.master.common.SubscribeManager;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.download.DownloadManager;
import tv.master.global.ConfigModule;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ERealNameStatus;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListReq;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetRealNameStatusReq;
import tv.master.jce.YaoGuo.GetRealNameStatusRsp;
import tv.master.jce.YaoGuo.NewSubscribeInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.main.mine.personal.PersonalPageRefs;
import tv.master.main.mine.follow.FollowingActivity;
import tv.master.main.mine.pay.PayApi;
import tv.master.user.PresenterManager;
import tv.master.user.login.LoginInterface;
import tv.master.core.adapter.BaseListAdapter;
import tv.master.ui.GlideImageLoader;
import tv.master.ui.ViewBackgroundLoader;
import tv.master.utils.FeedbackHelper;
import tv.master.utils.report.StatisticsEvent;

public class PersonalFragment extends MainThreadFragment implements View.OnClickListener {
    private static final String TAG = "PersonalFragment";
    /**
     * updateLiveButton sets this entry and presenterDivider to GONE in both of its branches; a
     * click on it opens real-name certification.
     */
    private TextView presenterManagerView;
    private View presenterDivider;
    /**
     * user action layout
     */
    private LinearLayout userActionLayout;
    /**
     * follow list layout
     */
    private LinearLayout followContainer;
    private View downloadLayout;
    /**
     * Badge with the number of this user's rows in the downloading-info table; updateDownloadCount
     * hides it when the count is 0.
     */
    private TextView downloadingCountView;
    /**
     * Created in registerDownloadListener and removed from DownloadManager in onDestroy; it is
     * kept as a field so that the same instance can be removed.
     */
    private DownloadManager.TaskCallback downloadListener;
    private View personalRecordLayout;
    private View personalRecordDivider;
    private View lessonView;
    private View lessonDivider;
    private View evaluationView;

    /**
     * Set while a real-name status 4 has already re-entered loadPresenterInfo without a presenter result.
     */
    private boolean realNameRebound;

    /**
     * Horizontal strip of subscribed rooms; showSubscribeList gives it a new LinearLayoutManager
     * each time the logged-in views are shown.
     */
    private RecyclerView recyclerList;
    /**
     * One adapter is created per initViews call; loadSubscribedRooms replaces or clears its items.
     */
    private SubscribeAdapter subscribeAdapter;
    /**
     * Created lazily by showLessonTips and kept, so the tips dialog is built and shown at most
     * once per fragment instance.
     */
    private FullScreenDialog lessonTipsDialog;
    /**
     * layout show when login out
     */
    private View unloginContainer;

    /**
     * layout show when login in
     */
    private View loginContainer;
    /**
     * view represent avatar and  name
     */
    private View avatarAndNameView;

    /**
     * my wallet view
     */
    private View walletView;

    private View walletDivider;

    /**
     * setting view
     */
    private View settingsView;

    /**
     * about us view
     */
    private View aboutUsView;

    /**
     * feedback view
     */
    private View feedbackView;


    /**
     * invitation view
     */
    private View invitationView;

    private View invitationDivider;

    private View myTaskView;

    private View myTaskDivider;

    /**
     * avater view
     */
    private ImageView avatarView;
    /**
     * user name view
     */
    private TextView nameView;

    /**
     * user yaoguo id view
     */
    private TextView yaoguoIdView;

    /**
     * my follow
     */
    private TextView followTextView;

    /**
     * live list button
     */
    private TextView liveListView;

    /**
     * income
     */
    private TextView incomeView;

    /**
     * show login button
     */
    private TextView loginButton;

    /**
     * count of wallet
     */
    private TextView walletCountView;
    /**
     * refresh layout
     */
    private PtrClassicFrameLayout refreshFrame;
    /**-
     * scrollview
     */
    private ScrollView contentScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: updateLoginState, updateDownloadCount and the download
        // callback all use view fields it assigns, and would hit null fields otherwise.
        initViews(view);
        updateLoginState();
        updateDownloadCount();
        registerDownloadListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume repeats the full refresh, so returning from login, wallet or certification
        // screens requests presenter info, wallet balance and real-name status again.
        refreshAll();
        // Shows the balance currently held in the property; concatenating with an empty string
        // gives its decimal text, e.g. 1200 becomes "1200". onWalletBalanceSignal rewrites this
        // text from the same property.
        SpannableString ss = new SpannableString(TvProperties.USER_WALLET_BALANCE.getValue() + "");
        walletCountView.setText(ss);
        // Recounts after refreshAll so the badge covers downloads that changed while the fragment
        // was paused.
        updateDownloadCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onViewCreated ran, when no callback
        // was registered.
        if (downloadListener != null) {
            DownloadManager.getInstance().removeTaskCallback(downloadListener);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the stored views, so each branch needs the field
        // assigned in initViews; a view with no matching branch does nothing.
        if (v == liveListView) {
            PresenterBaseInfo mPresenterBaseInfo = PresenterManager.getInstance().getPresenterBaseInfo();
            // This is the same presenter test used in loadPresenterInfo and updateLiveButton. The info
            // must belong to the current uid and have status 1, 4 or 5. Anything else, including
            // no info, takes the application path. Keep the three copies identical.
            if (mPresenterBaseInfo != null && mPresenterBaseInfo.getLPid() == LoginHelper.buildUserId().lUid
                    && (mPresenterBaseInfo.getIStatus() == 1 || mPresenterBaseInfo.getIStatus() == 4
                    || mPresenterBaseInfo.getIStatus() == 5)) {
                //主播课程列表
                ActivityNavigator.openAnchorLessonList(getActivity());
            } else {
                // For a non-presenter the ConfigModule flag picks the route: real-name
                // certification when isMinePagerRealNameVerify is true, otherwise the application
                // web page; a missing module also leads to the web page.
                ConfigModule module = ArkModuleLocator.getModule(ConfigModule.class);
                if (module != null && module.isMinePagerRealNameVerify()) {
                    ActivityNavigator.openRealNameCertification(getActivity());
                } else {
                    //开播申请
                    ActivityNavigator.openWebPageWithCookie(getActivity(), "开播申请", ServerUrls.applyLiveUrl);
                }
            }
            // Reported on both the presenter path and the non-presenter path.
            StatisticsEvent.MY_BROADCAST.report();

        } else if (v == presenterManagerView) {
            //主播管理
            ActivityNavigator.openRealNameCertification(getActivity());


        } else if (v == followTextView) { //我关注

            // A logged-out user is sent to login instead of the following list.
            if (UserHelper.isLoggedIn()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), FollowingActivity.class);
                startActivity(intent);
                StatisticsEvent.MY_FOCUS.report();
            } else {
                ActivityNavigator.openLogin(getActivity());
            }

        } else if (v == loginButton) { // 点击登录
            LoginState loginState = TvProperties.LOGIN_STATE.getValue();
            // Only NoLogin opens login; during Logining, or when already LoggedIn, the click has
            // no effect.
            switch (loginState) {
                case NoLogin:
                    ActivityNavigator.openLogin(getActivity());
                    break;
            }
        }

        // 设置
        else if (v == settingsView) {
            ActivityNavigator.openSettings(getActivity());
            StatisticsEvent.MY_SETTING.report();
        }

        //关于我们
        else if (v == aboutUsView) {
            ActivityNavigator.openAbout(getActivity());
            StatisticsEvent.MY_ABOUTUS.report();
        }
        // 反馈
        else if (v == feedbackView) {
            FeedbackHelper.openFeedback();
            StatisticsEvent.MY_FEEDBACK.report();
        }

        // 邀请码
        else if (v == invitationView) {
            ActivityNavigator.openInvitationInput(getActivity());
        }

        // 头像区域
        else if (v == avatarAndNameView) {
            if (UserHelper.isLoggedIn()) {
                //打开个人主页
                if (TvProperties.USER_INFO.getValue() != null) {
                    ActivityNavigator.openPersonalPageWithExtras(
                            getActivity(),
                            LoginHelper.buildUserId().lUid,
                            TvProperties.USER_INFO.getValue().sNick,
                            TvProperties.USER_INFO.getValue().sAvatar);
                } else {
                    ActivityNavigator.openPersonalPage(getActivity(),
                            LoginHelper.buildUserId().lUid);

                }
            } else {
                // performClick re-enters onClick through the loginButton branch, so login opens
                // only in the NoLogin state.
                loginButton.performClick();
            }
            // Reported whether the personal page or the login path was taken.
            StatisticsEvent.MY_INFO.report();
        }

        // 钱包
        else if (v == walletView) { //我的钱包
            ActivityNavigator.openWallet(getContext());
            StatisticsEvent.MY_ACCOUNT.report();
        }
        //主播收益
        else if (v == incomeView) {
            startActivity(new Intent(getActivity(), IncomeActivity.class));
            StatisticsEvent.MY_EARN.report();
        }
        //下载管理
        else if (v == downloadLayout) {
            ActivityNavigator.openDownloadManager(getContext());
            StatisticsEvent.MY_DOWNLOAD.report();
        }
        // 观看记录
        else if (v == personalRecordLayout) {
            ActivityNavigator.openPersonalRecord(getContext());
            StatisticsEvent.MY_RECORD.report();
        }
        // 点评中心
        else if (v == evaluationView) {
            ActivityNavigator.openEvaluation(getContext(), 0);
        }
        // 我的课程
        else if (v == lessonView) {
            ActivityNavigator.openLessonListByType(getContext(), 2);
            StatisticsEvent.TRAINING_MY_LESSON_MORE_CLICK.report();
        }
        // 我的任务
        else if (v == myTaskView) {
            // The title comes from the app resources through BaseApp.app; the task URL then opens
            // as a web page without the cookie variant used for the apply page.
            String titleName = BaseApp.app.getResources().getString(R.string.personal_my_task);
            ActivityNavigator.openWebPage(getContext(), titleName, ServerUrls.taskUrl);
        }
    }

    /**
     * Looks up every view once and wires this fragment as the click listener. Visibility set here
     * from the login state is provisional, because onViewCreated calls updateLoginState right
     * after.
     */
    private void initViews(View view) {

        loginButton = (TextView) view.findViewById(R.id.login_button);
        loginButton.setOnClickListener(this);

        loginContainer = view.findViewById(R.id.login_container);
        unloginContainer = view.findViewById(R.id.unlogin_container);
        avatarView = (ImageView) view.findViewById(R.id.avatar);
        nameView = (TextView) view.findViewById(R.id.name);
        yaoguoIdView = (TextView) view.findViewById(R.id.follow);

        userActionLayout = (LinearLayout) view.findViewById(R.id.llayout_container_useraction);
        liveListView = (TextView) view.findViewById(R.id.user_livelist);
        liveListView.setOnClickListener(this);

        presenterManagerView = (TextView) view.findViewById(R.id.presenter_manager);
        presenterDivider = view.findViewById(R.id.divider_presenter_manager);

        followContainer = (LinearLayout) view.findViewById(R.id.llayout_container_follow);
        followTextView = (TextView) view.findViewById(R.id.text_personal_follow);
        followTextView.setOnClickListener(this);
        recyclerList = (RecyclerView) view.findViewById(R.id.recycler_list);

        settingsView = view.findViewById(R.id.settings);
        settingsView.setOnClickListener(this);
        aboutUsView = view.findViewById(R.id.about_us);
        aboutUsView.setOnClickListener(this);
        feedbackView = view.findViewById(R.id.feedback);
        feedbackView.setOnClickListener(this);
        invitationDivider = view.findViewById(R.id.invitation_divider);
        invitationView = view.findViewById(R.id.invitation);
        invitationView.setOnClickListener(this);
        myTaskDivider = view.findViewById(R.id.divider_my_task);
        myTaskView = view.findViewById(R.id.tv_my_task);
        myTaskView.setOnClickListener(this);

        avatarAndNameView = view.findViewById(R.id.avatar_and_name);
        avatarAndNameView.setOnClickListener(this);
        incomeView = (TextView) view.findViewById(R.id.user_income);
        incomeView.setOnClickListener(this);
        refreshFrame = (PtrClassicFrameLayout) view.findViewById(R.id.pull_to_refresh_frame);
        contentScrollView = (ScrollView) view.findViewById(R.id.personal_content_ll);
        // initRefresh uses refreshFrame, assigned just above; contentScrollView is read only when
        // a pull is checked.
        initRefresh();
        walletCountView = (TextView) view.findViewById(R.id.user_wallet_count);
        walletView = view.findViewById(R.id.user_wallet);
        walletDivider = view.findViewById(R.id.divider_user_wallet);
        walletView.setOnClickListener(this);
        // Wallet, download and lesson rows start visible only for a logged-in user;
        // showLoggedInViews and showLoggedOutViews set them again later.
        walletView.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        walletDivider.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        downloadLayout = view.findViewById(R.id.layout_download);
        downloadLayout.setOnClickListener(this);
        downloadLayout.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        downloadingCountView = (TextView) view.findViewById(R.id.tv_downloading_count);

        personalRecordDivider = view.findViewById(R.id.divider_personal_record);
        personalRecordLayout = view.findViewById(R.id.personal_record);
        personalRecordLayout.setOnClickListener(this);

        lessonView = view.findViewById(R.id.tv_lesson);
        lessonDivider = view.findViewById(R.id.divider_lesson);
        lessonView.setOnClickListener(this);
        lessonView.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        lessonDivider.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);

        evaluationView = view.findViewById(R.id.tv_title_evaluation);
        evaluationView.setOnClickListener(this);
        // The record row needs both the ConfigModule getIsShowRecord flag and a logged-in user;
        // with no module it stays hidden.
        ConfigModule module = ArkModuleLocator.getModule(ConfigModule.class);
        if (module != null && module.getIsShowRecord()) {
            personalRecordLayout.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
            personalRecordDivider.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
        } else {
            personalRecordLayout.setVisibility(View.GONE);
            personalRecordDivider.setVisibility(View.GONE);
        }
        // Invitation, task and live-button state are computed here once and again on every
        // login-state change.
        updateInvitationVisibility();
        updateMyTaskVisibility();
        updateLiveButton();

        // The adapter is attached without a layout manager; showSubscribeList supplies one when
        // the logged-in views are shown.
        subscribeAdapter = new SubscribeAdapter();
        recyclerList.setAdapter(subscribeAdapter);
    }

    private void initRefresh() {
        refreshFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull first asks for fresh user info over the EventBus with argument 0, then
                // reloads this page's data.
                EventBus.send(new LoginInterface.RefreshUserInfo(0));
                // refreshAll ends with refreshComplete, so the header closes as soon as the
                // requests are started, not when they return.
                refreshAll();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is disabled entirely while logged out.
                if (!UserHelper.isLoggedIn())
                    return false;
                // pull state is decided by the scroll view, not by the given content
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, contentScrollView, header);
            }
        });
    }

    /**
     * Login-state views are redrawn first, so loadPresenterInfo and the real-name request act on the
     * current layout.
     */
    private void refreshAll() {
        updateLoginState();
        loadPresenterInfo();
        PayApi.queryWallet();
        // Runs alongside loadPresenterInfo, which can call fetchRealNameStatus again when its
        // presenter response arrives, so two real-name requests can be in flight at once.
        fetchRealNameStatus(false);
        refreshFrame.refreshComplete();
    }

    private void updateLoginState() {

        // Logining is handled like NoLogin, so the logged-out layout stays until login completes.
        LoginState state = TvProperties.LOGIN_STATE.getValue();
        switch (state) {
            case Logining:
            case NoLogin:
                showLoggedOutViews();
                break;
            case LoggedIn:
                showLoggedInViews();
                // The cached user info is applied right after the views become visible;
                // updateUserInfo requests a refresh if that info is missing or belongs to another
                // uid.
                updateUserInfo(TvProperties.USER_INFO.getValue());
                break;
        }
    }

    /**
     * Counts this user's rows with a COUNT query instead of loading them, then narrows the long to
     * int. Example: three rows for the uid show "3", and zero hides the badge. When logged out
     * nothing changes, and the logged-out layout already hides the download row.
     */
    private void updateDownloadCount() {
        if (UserHelper.isLoggedIn()) {
            AppDatabase.getDao().prepare();
            int uncompletedCount = (int) AppDatabase.getDao().getDownloadingInfoDao().queryBuilder().where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                    .buildCount()
                    .count();
            if (uncompletedCount == 0) {
                downloadingCountView.setText(String.valueOf(0));
                downloadingCountView.setVisibility(View.GONE);

            } else {
                downloadingCountView.setText(String.valueOf(uncompletedCount));
                downloadingCountView.setVisibility(View.VISIBLE);
            }
        }

    }

    private void registerDownloadListener() {
        downloadListener = new DownloadManager.TaskCallback() {
            @Override
            public void onTaskChanged(com.liulishuo.filedownloader.BaseDownloadTask task) {
                // Only task statuses -3 and 1 trigger a recount; every other status is ignored, so
                // the database is not queried on each callback.
                switch (task.getStatus()) {
                    case -3:
                    case 1:
                        updateDownloadCount();
                        break;
                }
            }
        };
        DownloadManager.getInstance().addTaskCallback(downloadListener);
    }

    private void updateUserInfo(UserInfo userInfo) {
        if (!UserHelper.isLoggedIn())
            return;
        // Missing or stale info is not drawn, for example an object left from a previous account
        // whose uid differs from UserHelper.getUserId(). Instead a refresh is requested, and the
        // shown name, avatar and ID stay as they were until a later update.
        if (userInfo == null || userInfo.getLUid() != UserHelper.getUserId()) {
            EventBus.send(new LoginInterface.RefreshUserInfo(0));
            return;
        }
        // An empty or null nick is shown as an empty string.
        String userNick = "";
        if (!TextUtils.isEmpty(userInfo.sNick)) {
            userNick = userInfo.sNick;
        }
        nameView.setText(userNick);

        // With no avatar URL the logged-out icon is shown; otherwise the URL is loaded rounded,
        // and the same icon is passed to displayRoundedImage.
        if (TextUtils.isEmpty(userInfo.sAvatar)) {
            //设为未登录头像
            avatarView.setImageResource(R.drawable.icon_personal_unlogin);
        } else {
            GlideImageLoader.displayRoundedImage(userInfo.sAvatar, R.drawable.icon_personal_unlogin, avatarView);
        }

        String yaoguoIdTemplate = getResources().getString(R.string.yaoguo_hao);
        // The ID is read from TvProperties.USER_INFO, not from the userInfo argument.
        yaoguoIdView.setText(String.format(yaoguoIdTemplate, TvProperties.USER_INFO.getValue().lYgId));
    }

    /**
     * Ignores the event payload and redraws from the current USER_INFO property value.
     */
    @Subscribe(executorId = 1, tags = "userInfo")
    public void onUserInfoChanged(ValueChange<TvProperties.LoginState> event) {
        updateUserInfo(TvProperties.USER_INFO.getValue());
    }

    @Subscribe(executorId = 1, tags = "loginState")
    public void onLoginStateSignal(ValueChange<TvProperties.LoginState> change) {
        if (change.oldValue == TvProperties.LoginState.NoLogin && change.newValue == TvProperties.LoginState.LoggedIn) {
        }
        updateLoginState();
    }

    @Subscribe(executorId = 1)
    public void onUserSignal(LoginInterface.UserInfoEvent event) {
        if (event != null) {
            updateUserInfo(event.userInfo);
        }
    }

    /**
     * The record row is turned on only when the config flag allows it; otherwise it keeps its
     * earlier visibility. showSubscribeList also reloads the rooms, so each logged-in refresh
     * sends a new room-list request.
     */
    private void showLoggedInViews() {
        loginContainer.setVisibility(View.VISIBLE);
        userActionLayout.setVisibility(View.VISIBLE);
        walletView.setVisibility(View.VISIBLE);
        walletDivider.setVisibility(View.VISIBLE);
        lessonView.setVisibility(View.VISIBLE);
        lessonDivider.setVisibility(View.VISIBLE);
        ConfigModule module = ArkModuleLocator.getModule(ConfigModule.class);
        if (module != null && module.getIsShowRecord()) {
            personalRecordLayout.setVisibility(View.VISIBLE);
            personalRecordDivider.setVisibility(View.VISIBLE);
        }
        downloadLayout.setVisibility(View.VISIBLE);
        unloginContainer.setVisibility(View.GONE);
        updateInvitationVisibility();
        updateMyTaskVisibility();
        showSubscribeList();
        updateLiveButton();
    }


    /**
     * Resets the avatar to the logged-out icon and hides every user-only row, including the follow
     * strip; the subscribe adapter keeps its items.
     */
    private void showLoggedOutViews() {
        ViewBackgroundLoader.displayImage(R.drawable.icon_personal_unlogin, avatarView, 1);
        unloginContainer.setVisibility(View.VISIBLE);
        userActionLayout.setVisibility(View.GONE);
        followContainer.setVisibility(View.GONE);
        loginContainer.setVisibility(View.GONE);
        walletView.setVisibility(View.GONE);
        walletDivider.setVisibility(View.GONE);
        lessonView.setVisibility(View.GONE);
        lessonDivider.setVisibility(View.GONE);
        downloadLayout.setVisibility(View.GONE);
        personalRecordLayout.setVisibility(View.GONE);
        personalRecordDivider.setVisibility(View.GONE);
        updateInvitationVisibility();
        updateMyTaskVisibility();
        updateLiveButton();
    }

    public void loadPresenterInfo() {
        // When logged out no request is made: the income row is hidden and the live button is
        // relabelled from the cached presenter info.
        if (!UserHelper.isLoggedIn()) {
            findView(R.id.user_income).setVisibility(View.GONE);
            updateLiveButton();

        } else {
            // The request starts before the subscription. The subscriber skips the first value the
            // subject emits to it and reacts only to the next one, after which take(1) ends the
            // subscription.
            PresenterManager.getInstance().requestPresenterInfo();
            PresenterManager.getInstance().getInfoSubject()
                    .skip(1)
                    .take(1)
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object property2) throws Exception {
                            handlePresenterInfo((Property2<GetPresenterInfoRsp>) property2);
                        }

                        public void handlePresenterInfo(Property2<GetPresenterInfoRsp> rsp) throws Exception {
                            // A null response is handled as "no presenter": income hidden, button
                            // relabelled and real-name status requested.
                            if (rsp.getValue() == null) {
                                updateLiveButton();
                                findView(R.id.user_income).setVisibility(View.GONE);
                                fetchRealNameStatus(false);
                            } else {
                                PresenterBaseInfo mPresenterBaseInfo = rsp.getValue().getTPresenterBaseInfo();
                                // For a qualifying presenter, realNameRebound is cleared so that a
                                // later real-name pass can reload presenter info again.
                                if (mPresenterBaseInfo != null && mPresenterBaseInfo.getLPid() == LoginHelper.buildUserId().lUid
                                        && (mPresenterBaseInfo.getIStatus() == 1 || mPresenterBaseInfo.getIStatus() == 4
                                        || mPresenterBaseInfo.getIStatus() == 5)) {
                                    realNameRebound = false;
                                    findView(R.id.user_income).setVisibility(View.VISIBLE);
                                    updateLiveButton();
                                } else {
                                    // Not a qualifying presenter: if the real-name request below
                                    // reports _RNS_PASSED while realNameRebound is false,
                                    // loadPresenterInfo runs once more.
                                    findView(R.id.user_income).setVisibility(View.GONE);
                                    updateLiveButton();
                                    //是否通过实名认证，显示入口
                                    fetchRealNameStatus(false);
                                }
                            }
                        }

                    });

        }
    }

    @SuppressLint("CheckResult")
    private void fetchRealNameStatus(boolean flag) {

        GetRealNameStatusReq req = new GetRealNameStatusReq();

        req.setWupData(LoginHelper.getWupData());
        req.setVersion(VersionUtil.getVersionName(ArkModuleLocator.appContext));
        req.setTId(LoginHelper.buildUserId());
        req.setSchema(LoginHelper.getAppName());
        req.setForceUdb(false);
        // Bound until DESTROY_VIEW, so a result or error that arrives after the view is destroyed
        // is dropped and never reaches findView.
        ApiFactory.create(YaoGuoService.class)
                .getRealNameStatus(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new io.reactivex.functions.Consumer() {
                               @Override
                               public void accept(Object getRealNameStatusRsp) throws Exception {
                                   handleRealNameStatus((GetRealNameStatusRsp) getRealNameStatusRsp);
                               }

                               public void handleRealNameStatus(GetRealNameStatusRsp rsp) {
                                   if (rsp.getStatus() == ERealNameStatus._RNS_PASSED && !realNameRebound) {
                                       // Status 4 re-enters loadPresenterInfo once, which asks PresenterManager
                                       // for presenter info again. Any other status, and any
                                       // error, hides the income row and resets the live button
                                       // label.
                                       realNameRebound = true;
                                       loadPresenterInfo();
                                       return;
                                   }
                                   realNameRebound = false;
                                   findView(R.id.user_income).setVisibility(View.GONE);
                                   updateLiveButton();
                               }
                           }

                        , new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    // Errors are logged and then handled like a status other than passed.
                    void handleError(Throwable error) {
                        com.logging.core.Logger.error(error);
                        findView(R.id.user_income).setVisibility(View.GONE);
                        updateLiveButton();
                    }
                }

                );
    }

    /**
     * Shows the follow strip and installs a new horizontal LinearLayoutManager on every call
     * before requesting rooms.
     */
    private void showSubscribeList() {
        followContainer.setVisibility(View.VISIBLE);
        recyclerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        loadSubscribedRooms();
    }

    @SuppressLint("CheckResult")
    private void loadSubscribedRooms() {
        // Only the first page is requested, so at most 10 rooms are shown.
        GetMySubscribeRoomListReq req = new GetMySubscribeRoomListReq();
        req.tId = LoginHelper.buildUserId();
        req.iPageIdx = 0;
        req.iPageSize = 10;
        ApiFactory.create(YaoGuoService.class)
                .getMySubscribeRoomList(req)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object mySubscribeRoomListRsp) throws Exception {
                        handleSubscribeRooms((GetMySubscribeRoomListRsp) mySubscribeRoomListRsp);
                    }

                    void handleSubscribeRooms(GetMySubscribeRoomListRsp rsp) {
                        // A non-empty list replaces the adapter items, while a null or empty one
                        // clears them. FOLLOW_BROADCASTERS is set for any non-null list, including
                        // an empty one, so a null list leaves its previous value.
                        if (rsp != null) {
                            ArrayList<NewSubscribeInfo> subscribeInfos = rsp.vInfo;
                            if (subscribeInfos != null && subscribeInfos.size() > 0) {
                                subscribeAdapter.setItems(subscribeInfos);
                            } else { //无数据
                                subscribeAdapter.clearItems();
                            }
                            if (subscribeInfos != null) {
                                TvProperties.FOLLOW_BROADCASTERS.set(subscribeInfos);
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {
                        handleError((Throwable) throwable);
                    }

                    void handleError(Throwable error) {
                        // Failures are only logged; the adapter keeps its previous items.
                        com.logging.core.Logger.error(error);
                    }
                });
    }


    @Subscribe(executorId = 1)
    public void onLoginStatusRefresh(LoginInterface.LoginComplete event) {
        if (event != null) {
            updateLoginState();
        }
    }

    /**
     * Any PersonalPageRefs.Placeholder event reloads presenter info; the event's contents are not
     * read.
     */
    @Subscribe(executorId = 1)
    public void onPresenterSignal(PersonalPageRefs.Placeholder event) {
        loadPresenterInfo();
    }

    @Subscribe(executorId = 1)
    public void onLogoutSignal(LoginInterface.LogoutFlag event) {
        if (event != null) {
            updateLoginState();
        }
    }


    @Subscribe(executorId = 1)
    public void onProfileSignal(LoginInterface.Token event) {
        if (event != null && avatarView != null) {
            updateUserInfo(TvProperties.USER_INFO.getValue());
        }
    }

    @Subscribe(executorId = 1)
    public void onLoginRequiredSignal(LoginInterface.LogoutFlag event) {
        // A flag of false opens login; true leaves navigation alone.
        if (event != null && !event.flag) {
            ActivityNavigator.openLogin(getActivity());
        }
    }

    @Subscribe(executorId = 1)
    public void onSubscribeEvent(SubscribeManager.SubscribeEvent event) {
        if (UserHelper.isLoggedIn()) {
            loadSubscribedRooms();
        }
    }

    @Subscribe(executorId = 1, tags = "userWalletBalanceSlot")
    public void onWalletBalanceSignal(ValueChange<Long> event) {
        // Reads the property instead of the event's new value and writes its decimal text, e.g.
        // 350 becomes "350".
        SpannableString ss = new SpannableString(TvProperties.USER_WALLET_BALANCE.getValue().longValue() + "");
        walletCountView.setText(ss);
    }

    /**
     * Needs LOGIN_STATE LoggedIn and the getIsShowBeautiful flag, and inside that branch
     * UserHelper.isLoggedIn as well. Every other case, including a missing module, hides the
     * invitation row and its divider.
     */
    private void updateInvitationVisibility() {
        LoginState loginState = TvProperties.LOGIN_STATE.getValue();
        if (loginState == LoginState.LoggedIn) {
            ConfigModule module = ArkModuleLocator.getModule(ConfigModule.class);

            if (module != null && module.getIsShowBeautiful()) {
                invitationView.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
                invitationDivider.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
                return;
            }
        }
        invitationView.setVisibility(View.GONE);
        invitationDivider.setVisibility(View.GONE);
    }

    /**
     * Same rule as updateInvitationVisibility, with getIsShowMyTask controlling the task row and
     * its divider.
     */
    private void updateMyTaskVisibility() {
        LoginState loginState = TvProperties.LOGIN_STATE.getValue();
        if (loginState == LoginState.LoggedIn) {
            ConfigModule module = ArkModuleLocator.getModule(ConfigModule.class);

            if (module != null && module.getIsShowMyTask()) {
                myTaskView.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
                myTaskDivider.setVisibility(UserHelper.isLoggedIn() ? View.VISIBLE : View.GONE);
                return;
            }
        }
        myTaskView.setVisibility(View.GONE);
        myTaskDivider.setVisibility(View.GONE);
    }


    /**
     * Applies the inverse of the presenter test in onClick: a failed test gives the apply label,
     * and a qualifying presenter gives the lesson-list label.
     */
    private void updateLiveButton() {
        PresenterBaseInfo mPresenterBaseInfo = PresenterManager.getInstance().getPresenterBaseInfo();
        if (mPresenterBaseInfo == null || mPresenterBaseInfo.getLPid() != LoginHelper.buildUserId().lUid
                || (mPresenterBaseInfo.getIStatus() != 1 && mPresenterBaseInfo.getIStatus() != 4
                && mPresenterBaseInfo.getIStatus() != 5)) {
            liveListView.setText(R.string.personal_iwantlive);
            presenterManagerView.setVisibility(View.GONE);
            presenterDivider.setVisibility(View.GONE);

        } else {
            liveListView.setText(R.string.personal_livelist);
            presenterManagerView.setVisibility(View.GONE);
            presenterDivider.setVisibility(View.GONE);
        }

    }

    /**
     * Acts only when logged in and visible at call time. It waits for the next global layout and
     * removes the listener so it fires once. The tips appear only while the my_less_tips
     * preference is false, and the preference is set first so later layouts skip them.
     */
    private void showLessonTipsOnLayout() {
        if (UserHelper.isLoggedIn() && isUserVisible()) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    if (!PrefsUtil.getBoolean(getContext(), "my_less_tips", false)) {
                        PrefsUtil.putBoolean(getContext(), "my_less_tips", true);
                        showLessonTips();
                    }
                }
            });
        }
    }

    /**
     * Builds the dialog and shows it below lessonView on the first call only; later calls do
     * nothing while the field is set.
     */
    private void showLessonTips() {
        if (lessonTipsDialog == null) {
            lessonTipsDialog = new FullScreenDialog(getContext());
            lessonTipsDialog.showBelow(lessonView);
        }
    }


    /**
     * Holds the avatar, live tag and title views of one subscribed-room item.
     */
    static class SubscribeViewHolder extends RecyclerView.ViewHolder {
        public ImageView anchorIcon;
        public TextView liveTagView;
        public TextView titleView;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            anchorIcon = (ImageView) itemView.findViewById(R.id.img_anchor_icon);
            liveTagView = (TextView) itemView.findViewById(R.id.text_live_tag);
            titleView = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    /**
     * 每次都会创建新的
     */
    class SubscribeAdapter extends BaseListAdapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only ever creates SubscribeViewHolder.
            bindItem((SubscribeViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createItemViewHolder(parent, viewType);
        }

        public SubscribeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the inflater attaches no layout params from the
            // RecyclerView to the item root.
            return new SubscribeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_setting_following_item, null));
        }

        public void bindItem(SubscribeViewHolder holder, int position) {
            // Items are cast to NewSubscribeInfo, matching the list passed to setItems in
            // loadSubscribedRooms.
            NewSubscribeInfo info = (NewSubscribeInfo) getItem(position);
            holder.titleView.setText(info.sNick);
            // A new listener is set on each bind and captures this position's info, so a recycled
            // holder opens the page of the room it currently shows.
            holder.anchorIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    ActivityNavigator.openPersonalPageWithExtras(getActivity(), info.getLPid(), info.sNick, info.sAvatar);

                }
            });

            GlideImageLoader.displayRoundedImage(info.sAvatar, R.drawable.icon_personal_unlogin, holder.anchorIcon);
            // iIsLiving 0 hides the live tag and 1 shows it; any other value leaves whatever
            // visibility the recycled holder had before.
            if (info.iIsLiving == 0) {
                holder.liveTagView.setVisibility(View.GONE);
            } else if (info.iIsLiving == 1) {
                holder.liveTagView.setVisibility(View.VISIBLE);
            }
        }


    }
}
