/*
 * Hosts the app's bottom-tab home screen: four tab fragments share one container and are added
 * once, then shown or hidden on each switch, with each switch pushed into a one-slot replay
 * subject. onCreate wires the views, picks or restores a tab, and starts the startup work: the
 * upgrade check, the presenter prefetch, the schedule red-dot query, an evaluation check tied to
 * the practise tab, and either the first-run login or the handling of deep-link and notification
 * intents. Reactive subscriptions are bound to DESTROY so that late callbacks cannot touch a
 * destroyed activity. Bus subscribers react to live-end, course, login, holder and system-message
 * events by updating the title bar, the continue-watching strip, the scrolling notice and the
 * queued message dialogs.
 */
package tv.master.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;
import com.tencent.bugly.beta.Beta;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.subjects.Subject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.banner.BannerManager;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.FragmentUtils;
import tv.master.common.base.BaseRecords;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.base.BaseFragment;
import tv.master.common.ui.dialog.KickoutDialog;
import tv.master.course.courseManage.CourseCreateSubject;
import tv.master.course.event.LessonConstants;
import tv.master.download.DownloadManager;
import tv.master.model.Holder;
import tv.master.global.SysMessagesModule;
import tv.master.global.UserHelper;
import tv.master.global.view.SysMessageDialog;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.GetEvaluationStatusReq;
import tv.master.jce.YaoGuo.GetEvaluationStatusRsp;
import tv.master.jce.YaoGuo.GetLastLiveLessonReq;
import tv.master.jce.YaoGuo.GetLastLiveLessonRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.QueryHasNewLessonsReq;
import tv.master.jce.YaoGuo.QueryHasNewLessonsRsp;
import tv.master.jce.YaoGuo.SysMessage;
import tv.master.live.event.LiveEvents;
import tv.master.live.module.LessonRecommendManager;
import tv.master.main.dialog.LiveOverTipActivity;
import tv.master.main.discover.DiscoverFragment;
import tv.master.main.home.LiveHomePageFragment;
import tv.master.main.home.LoginStateHolder;
import tv.master.main.home.Refreshable;
import tv.master.main.home.widget.FirstCourseTipsPopup;
import tv.master.main.mine.PersonalFragment;
import tv.master.main.practise.CheckinStateHolder;
import tv.master.main.practise.PractiseFragment;
import tv.master.prefs.PrefsUtil;
import tv.master.push.Notifier;
import tv.master.push.offlinepush.NotifyBase;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.schedule.ScheduleActivity;
import tv.master.schedule.constants.ScheduleConfig;
import tv.master.user.login.LoginInterface;
import tv.master.utils.report.StatisticsEvent;
import tv.master.websocket.WebSocketFacade;

/**
 * 主页面activity
 */
public class HomePageActivity extends BaseThemeActivity implements View.OnClickListener {

    /**
     * Preference key for the evaluation prompt; when it is absent the read defaults to true, so
     * the prompt can open until something stores false.
     */
    public static final String FIRST_EVALUATION_KEY = "first_evaluation";

    /**
     * Maximum gap in milliseconds between two taps on the same view for onClick to treat them as a
     * double tap.
     */
    private static final int DOUBLE_CLICK_INTERVAL = 300;
    // fragment index
    private static final int TAB_LIVE = 1;
    /**
     * Tab ids are the values stored in currentTab, emitted on tabSubject and built into fragment
     * tags, so changing one breaks restoring fragments saved under the old tag.
     */
    private static final int TAB_PRACTISE = 2;
    private static final int TAB_DISCOVER = 3;
    private static final int TAB_MINE = 4;

    /**
     * Emits true when the person tab should be opened; it is completed in onDestroy.
     */
    private CourseCreateSubject courseManager;
    /**
     * Drives loadLastLiveLesson on every login-state emission and is completed in onDestroy.
     */
    private LoginStateHolder homeStateManager;

    /**
     * Cached presenter info; when it is null, openLastLiveLesson fetches it before opening the
     * live screen.
     */
    private PresenterBaseInfo presenterInfo;

    /**
     * -1 means no tab has been selected yet; switchTab only does work when the requested id
     * differs from this value.
     */
    private int currentTab = -1;

    private View titleBar;
    private TextView practiseTab, livingTab, discoverTab, personTab;
    private TextView tabTitle;
    private View scheduleButton, favoriteButton;
    private View scheduleRedDot;
    /**
     * Latest red-dot result from the server; it is kept even while the schedule button is hidden
     * so that updateTabState can apply it on return to the schedule tab.
     */
    private boolean hasNewLessons;
    /**
     * Only the tab with this id shows the schedule button and red dot; as initialised, that is the
     * live tab.
     */
    private int scheduleTab = TAB_LIVE;

    private View continueLiveView;
    private TextView continueLessonName, continueButton;

    /**
     * Lesson behind the continue-watching strip; it is set only when a last-lesson lookup succeeds
     * with data.
     */
    private LessonInfo lastLesson;

    private TextView msgText;

    /**
     * Measured with elapsedRealtime, so wall-clock changes cannot break the two-second exit
     * window.
     */
    private long lastBackPressTime = 0;

    private Fragment currentFragment;

    /**
     * Id and wall-clock time of the previous tap; the initial time of 0 makes the first tap never
     * count as a double tap.
     */
    private Pair<Integer, Long> lastClick = new Pair<>(0, 0L);
    /**
     * Holds only the latest tab id and replays it, so checkEvaluation, which subscribes after the
     * first switchTab in onCreate, still sees the initial tab.
     */
    private Subject<Integer> tabSubject = ReplaySubject.createWithSize(1);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);

        titleBar = findViewById(R.id.layout_title_bar);
        msgText = (TextView) findViewById(R.id.tv_msg);

        practiseTab = (TextView) findViewById(R.id.bottom_practise);
        practiseTab.setOnClickListener(this);
        livingTab = (TextView) findViewById(R.id.bottom_living);
        livingTab.setOnClickListener(this);
        discoverTab = (TextView) findViewById(R.id.bottom_discover);
        discoverTab.setOnClickListener(this);
        personTab = (TextView) findViewById(R.id.bottom_person);
        personTab.setOnClickListener(this);

        tabTitle = (TextView)findViewById(R.id.txt_tab_title);
        scheduleRedDot = findViewById(R.id.img_schedule_red);
        scheduleButton = findViewById(R.id.btn_schedule);
        scheduleButton.setOnClickListener(this);

        favoriteButton = findViewById(R.id.btn_favorite);
        favoriteButton.setOnClickListener(this);

        // 继续观看
        continueLiveView = findViewById(R.id.continue_live);
        continueLessonName = (TextView)findViewById(R.id.cl_tv_lesson_name);
        continueButton = (TextView)findViewById(R.id.btn_continue);
        continueLiveView.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // Long-press hides the strip only in debug or test environments; returning true consumes
        // the press in every environment.
        continueLiveView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (ArkModuleLocator.isDebug || ArkModuleLocator.isTestEnv()) {
                    v.setVisibility(View.GONE);
                }
                return true;
            }
        });

        // 设置当前tab
        if (savedInstanceState == null) {
            // A fresh start always opens on the live tab; after a process kill, restoreFragments
            // reattaches the fragments the FragmentManager recreated instead of adding duplicates.
            switchTab(TAB_LIVE);
        } else {
            // 当app被系统kill之后, 获取恢复的fragment
            restoreFragments();
        }

        // Asks the upgrade SDK for an upgrade check at startup, passing false for both of its
        // flags.
        Beta.checkUpgrade(false, false);
        fetchPresenterInfo();
        // 获取小红点
        loadNewLessonsStatus();
        // On first run, the login screen opens one second after onCreate and scheme or
        // notification extras in the launch intent are not handled; otherwise the intent is
        // processed right away.
        if (!PrefsUtil.getBoolean(this, "master_tv_has_shown_login", false)) {
            Observable.timer(1000, TimeUnit.MILLISECONDS).compose(RxUtil.<Long>observable_io2main())
                    .compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long integer) throws Exception {
                            // 页面加载完成之后检测login
                            ActivityNavigator.openLogin(HomePageActivity.this);
                        }
                    });
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                handleSchemeIntent(intent);
                handleNotifyIntent(intent);
            }
        }
        // 评价
        checkEvaluation();
        // 课程创建流程
        courseManager = new CourseCreateSubject();
        // A true emission clicks the person tab through onClick, so the switch also reports the
        // tab-click statistic.
        courseManager.observe().compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean && personTab != null) {
                   personTab.performClick();
                }
            }
        });
        // 全局订阅登录状态
        homeStateManager = new LoginStateHolder();
        // Every login-state emission, whatever its value, reloads the last live lesson;
        // loadLastLiveLesson itself checks whether a user is logged in.
        homeStateManager.observeLoginState().compose(this.<Boolean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                loadLastLiveLesson();
            }
        });
        // lessonRecommendManager
        startLiveModuleDelayed();
    }

    private void startLiveModuleDelayed() {
        // Runs the recommendation request five seconds after startup on the main thread; binding
        // to DESTROY cancels the timer if the activity goes first.
        Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).compose(HomePageActivity.this.<Long>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        LessonRecommendManager.getInstance().requestRecommend();
                    }
                });
    }

    /**
     * Formats only the current time of day, not the date, in the default locale's time style with
     * the zone set to UTC.
     */
    public static String currentUtcTime() {
        DateFormat df = java.text.DateFormat.getTimeInstance();
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(new Date());
    }

    private void checkEvaluation() {
        // Waits until the practise tab is emitted, sends one evaluation-status request, and takes
        // only its first response through firstElement, so the check runs once per activity.
        tabSubject.filter(new Predicate<Integer>() {
            @Override
            public boolean test(Integer integer) throws Exception {
                return integer == TAB_PRACTISE;
            }
        }).flatMap(new Function<Integer, ObservableSource<GetEvaluationStatusRsp>>() {
            @Override
            public ObservableSource<GetEvaluationStatusRsp> apply(Integer integer) throws Exception {
                return ApiFactory.create(YaoGuoService.class)
                        .getEvaluationStatus(new GetEvaluationStatusReq(LoginHelper.buildUserId()))
                        .compose(RxUtil.<GetEvaluationStatusRsp>observable_io2main());
            }
        }).firstElement().compose(this.<GetEvaluationStatusRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetEvaluationStatusRsp>() {
                    @Override
                    public void accept(GetEvaluationStatusRsp rsp) throws Exception {
                        // The holder is updated on success and set to false on failure, so it ends
                        // with a value either way; the evaluation screen opens only when the
                        // server says not evaluated and the preference still allows it.
                        CheckinStateHolder.updateEvaluation(rsp.getEvaluated());
                        if (!rsp.getEvaluated()) {
                            if (PrefsUtil.getBoolean(HomePageActivity.this, FIRST_EVALUATION_KEY, true)) {
                                ActivityNavigator.openEvaluation(HomePageActivity.this, 1);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        CheckinStateHolder.updateEvaluation(false);
                    }
                });
    }

    private void showFirstCourseTips() {
        if (PrefsUtil.getBoolean(HomePageActivity.this, "first_course_tips", true)) {
            // Waits for a layout pass so that personTab has a position the popup can anchor to,
            // then removes itself so the popup is shown once.
            personTab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    FirstCourseTipsPopup popup = new FirstCourseTipsPopup(HomePageActivity.this, personTab);
                    popup.showAtLocation((View) findViewById(R.id.layout_root), Gravity.TOP, 0, 0);
                    popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // save the tips
                            PrefsUtil.putBoolean(HomePageActivity.this, "first_course_tips", false);
                        }
                    });

                    // removeOnGlobalLayoutListener exists from API 16; older devices use the
                    // earlier name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        personTab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        personTab.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    @Subscribe(mode = 1)
    public void onLiveOver(LiveEvents.ShareEvent event) {
        // A live-end event opens a tip screen that carries the localized live-end message as its
        // "message" extra.
        startActivity(new Intent(this, LiveOverTipActivity.class)
                .putExtra("message", getString(R.string.live_end)));
    }

    @Override
    public void onBackPressed() {
        // 先关闭可能打开着的fragment
        if (!FragmentUtils.handleBackPressed(getSupportFragmentManager())) {
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - lastBackPressTime >= 2000) {
                Toast.makeText(this, getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Completing the subject ends the evaluation chain if it is still waiting for the practise
        // tab.
        tabSubject.onComplete();
        // Process-wide singletons are torn down when this activity is destroyed: the download
        // manager is released, the websocket is closed and UserHelper.exitApp is called.
        DownloadManager.getInstance().release();
        // 关闭websocket
        WebSocketFacade.disconnect();
        UserHelper.exitApp();
        if (courseManager != null) {
            courseManager.complete();
        }
        if (homeStateManager != null) {
            homeStateManager.completeLoginState();
        }
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        // A new intent delivered to a live instance goes through the same scheme and notification
        // handling as the launch intent.
        super.onNewIntent(intent);
        handleSchemeIntent(intent);
        handleNotifyIntent(intent);
    }

    private void switchTab(int itemId) {
        // Re-selecting the current tab skips the transaction and emits nothing, but tab styling is
        // still refreshed.
        if (currentTab != itemId) {
            final FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The tag is built the same way in every path, so a fragment recreated by the system
            // is found here and reused, not added a second time.
            String tag = fragmentTag(R.id.fragment_container, itemId);
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                fragment = createFragment(itemId);
            }
            if (currentFragment != null) {
                // Hiding keeps the previous tab's fragment and view state alive, so switching back
                // restores it without recreating it.
                ft.hide(currentFragment);
            }
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.fragment_container, fragment, tag);
            }
            // commitAllowingStateLoss lets a switch made after onSaveInstanceState, such as one
            // from a bus event, go through instead of throwing.
            ft.commitAllowingStateLoss();
            currentTab = itemId;
            currentFragment = fragment;
            tabSubject.onNext(currentTab);
        }
        updateTabState(currentTab);
    }

    private void restoreFragments() {
        // After a restore the live tab is always selected, whatever tab was showing before; each
        // fragment found is then shown or hidden against this value.
        currentTab = TAB_LIVE;
        FragmentManager fm = getSupportFragmentManager();
        PractiseFragment practiseF = (PractiseFragment)fm.findFragmentByTag(fragmentTag(R.id.fragment_container, TAB_PRACTISE));
        LiveHomePageFragment liveF = (LiveHomePageFragment)fm.findFragmentByTag(fragmentTag(R.id.fragment_container, TAB_LIVE));
        PersonalFragment meF = (PersonalFragment)fm.findFragmentByTag(fragmentTag(R.id.fragment_container, TAB_MINE));
        DiscoverFragment discoverF = (DiscoverFragment)fm.findFragmentByTag(fragmentTag(R.id.fragment_container, TAB_DISCOVER));

        if (practiseF == null && liveF == null && meF == null) {
            // currentTab is reset to -1 first, because switchTab ignores a request for the tab
            // that is already current and would otherwise add nothing.
            currentTab = -1;
            switchTab(TAB_LIVE);
        } else {
            if (practiseF != null) {
                showOrHideFragment(TAB_PRACTISE, practiseF, fm);
            }
            if (liveF != null) {
                showOrHideFragment(TAB_LIVE, liveF, fm);
            }
            if (meF != null) {
                showOrHideFragment(TAB_MINE, meF, fm);
            }
            if (discoverF != null) {
                showOrHideFragment(TAB_DISCOVER, discoverF, fm);
            }
        }
        updateTabState(currentTab);
    }

    /**
     * Commits one transaction per fragment: the fragment matching currentTab becomes
     * currentFragment and is shown or added, and any other is hidden.
     */
    private void showOrHideFragment(int fragmentIndex, Fragment fragment,
                                    FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab == fragmentIndex) {
            currentFragment = fragment;
            if (fragment.isAdded()) {
                ft.show(fragment);
            } else {
                ft.add(R.id.fragment_container, fragment, fragmentTag
                        (R.id.fragment_container, fragmentIndex));
            }
        } else {
            ft.hide(fragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Applies all tab-dependent chrome for one index; for -1, every tab is deselected and the
     * title bar keeps its current state because the switch has no case for it.
     */
    private void updateTabState(int index) {
        practiseTab.setSelected(index == TAB_PRACTISE);
        livingTab.setSelected(index == TAB_LIVE);
        discoverTab.setSelected(index == TAB_DISCOVER);
        personTab.setSelected(index == TAB_MINE);
        if (index == scheduleTab) {
            scheduleButton.setVisibility(View.VISIBLE);
            scheduleRedDot.setVisibility(hasNewLessons ? View.VISIBLE : View.GONE);
        } else {
            // INVISIBLE keeps the button's space in the title bar, while the red dot uses GONE.
            scheduleButton.setVisibility(View.INVISIBLE);
            scheduleRedDot.setVisibility(View.GONE);
        }

        if (index == TAB_DISCOVER) {
            favoriteButton.setVisibility(View.VISIBLE);
        } else {
            favoriteButton.setVisibility(View.GONE);
        }

        switch (index) {
            case TAB_LIVE:
                // The live tab has no title bar; the other three show it with their own title
                // string.
                titleBar.setVisibility(View.GONE);
                break;
            case TAB_PRACTISE:
                titleBar.setVisibility(View.VISIBLE);
                tabTitle.setText(R.string.practise_title);
                break;
            case TAB_DISCOVER:
                titleBar.setVisibility(View.VISIBLE);
                tabTitle.setText(R.string.tab_name_discover);
                break;
            case TAB_MINE:
                titleBar.setVisibility(View.VISIBLE);
                tabTitle.setText(R.string.tab_name_personal);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isSwipeBackEnable() {
        return false;
    }

    /**
     * Counts as a double tap only when the same view id is tapped within DOUBLE_CLICK_INTERVAL:
     * taps on the live tab at 1000 ms and 1250 ms are 250 ms apart, which is within 300, so the
     * second tap refreshes.
     */
    private boolean isDoubleClick(Pair<Integer, Long> lastTag, View view) {
        return lastTag.first.equals(view.getId()) && System.currentTimeMillis() - lastTag.second <= DOUBLE_CLICK_INTERVAL;
    }

    @Override
    public void onClick(View v) {
        // The previous tap is kept before lastClick is overwritten, because the double-tap test
        // compares against it.
        Pair<Integer, Long> lastTag = lastClick;
        lastClick = new Pair<>(v.getId(), System.currentTimeMillis());

        if (v == livingTab) {
            if (isDoubleClick(lastTag, livingTab)) {
                // A double tap refreshes whatever fragment is current if it implements
                // Refreshable; a single tap switches to live and reports the click.
                if (currentFragment != null && currentFragment instanceof Refreshable) {
                    ((Refreshable) currentFragment).refresh();
                }
            } else {
                switchTab(TAB_LIVE);
                StatisticsEvent.CLICK_TAG_LIVE.report();
            }
        } else if (v == discoverTab) {
            switchTab(TAB_DISCOVER);
            StatisticsEvent.CLICK_TAG_DISCOVERY2.report();
        } else if (v == personTab) {
            switchTab(TAB_MINE);
            StatisticsEvent.CLICK_TAG_ME.report();
        } else if (v == practiseTab) {
            switchTab(TAB_PRACTISE);
            StatisticsEvent.CLICK_TAG_TRAINING.report();
        } else if (v == scheduleButton) {
            startActivity(new Intent(HomePageActivity.this, ScheduleActivity.class));
            // Clearing the flag as well as hiding the dot stops updateTabState from showing it
            // again before the next server query.
            hasNewLessons = false;
            scheduleRedDot.setVisibility(View.GONE);
            StatisticsEvent.CLICK_SCHEDULE.report();
        } else if (v.equals(favoriteButton)) {
            StatisticsEvent.DISCOVERY_FAVORITE_CLICK.report();
            // Favorites need a logged-in user; otherwise the tap opens login.
            if (!UserHelper.isLoggedIn()) {
                ActivityNavigator.openLogin(HomePageActivity.this);
            } else {
                ActivityNavigator.openDiscoveryFavorite(this);
            }
        } else if (v == continueLiveView) {
            // Both the strip and its button open the lesson only after a last-lesson lookup has
            // stored one.
            if (lastLesson != null) {
                openLastLiveLesson();
            }
        } else if (v == continueButton) {
            if (lastLesson != null) {
                openLastLiveLesson();
            }
        }
    }


    /**
     * 重寫BaseThemeActivity的方法
     */
    @Override
    protected void finishOnKickOut(BaseRecords.TimedRecord kickOutRecord) {
        // A dialog is shown only for a record whose timestamp is greater than 1, and it gets the
        // record's timestamp and type.
        if (null != kickOutRecord && kickOutRecord.timestamp > 1) {
            KickoutDialog kickoutDialog = new KickoutDialog(this, kickOutRecord.timestamp, kickOutRecord.type);
            if (!kickoutDialog.isShowing()) {
                kickoutDialog.show();
            }
        }
    }

    @Override
    protected boolean ensureNetwork() {
        // Network availability is checked with the application context, not this activity.
        return NetworkUtil.isNetworkAvailable(MasterTVApplication.app);
    }

    /**
     * Returns -1 until a tab has been selected.
     */
    public int getCurrentTab() {
        return currentTab;
    }

    private void handleSchemeIntent(Intent intent) {
        String scheme = intent.getScheme();
        try {
            if (!TextUtils.isEmpty(scheme) && scheme.equals("")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String discoveryId = bundle.getString("discoveryid");
                    if (!TextUtils.isEmpty(discoveryId)) {
                        String title = bundle.getString("title");
                        String type = bundle.getString("type");
                        String url = bundle.getString("url");
                        int typeInt = Integer.parseInt(type);
                        if ((typeInt == 1 || typeInt == 3) && !TextUtils.isEmpty(url)
                                && (url.startsWith("http://") || url.startsWith("https://"))) {
                            ActivityNavigator.openDiscoveryDetail(HomePageActivity.this, "", title, url);
                            StatisticsEvent.DISCOVERY_ITEM_CLICK.report();
                            return;
                        }
                    }
                }
            }
        }catch (Exception e){

        }

        // Each extra defaults to -1 when absent; lessonId and personalId accept 0, while seriesId
        // and trainingId must be positive.
        int lessonId = intent.getIntExtra("yaoguo_scheme_lessonid", -1);
        int seriesId = intent.getIntExtra("yaoguo_scheme_seriesid", -1);
        long personalId = intent.getLongExtra("yaoguo_scheme_personalid", -1);
        int trainingId = intent.getIntExtra("trainingid", -1);

        Logger.info("checkIntent Intent value, lessonId: %d, seriesId: %d, personalId: %d, trainingId: %d", lessonId, seriesId, personalId, trainingId);
        // One target is opened, in this order: series, lesson, personal page, training; for
        // example seriesId 7 with lessonId 3 opens the course at that lesson, while seriesId -1
        // with lessonId 3 opens the course by lesson.
        if (seriesId > 0) {
            // 系列优先
            if (lessonId > -1) {
                ActivityNavigator.openCourse(getContext(), seriesId, lessonId);
            } else {
                ActivityNavigator.openCourseBySeries(getContext(), seriesId);
            }
        } else if (lessonId > -1) {
            ActivityNavigator.openCourseByLesson(getContext(), lessonId);
        } else if (personalId > -1) {
            ActivityNavigator.openPersonalPage(getContext(), personalId);
        } else if (trainingId > 0) {
            ActivityNavigator.openTrainingDetail(getContext(), trainingId);
        }
    }

    private void handleNotifyIntent(Intent intent) {
        if (intent != null) {
            // An intent without a notification id yields -1, which is passed to the switch below.
            int notifyId = intent.getIntExtra("EXTRA_NOTIFY_ID", -1);
            switch (notifyId) {
                case Notifier.ID_LESSON_BEGIN:
                    NotifyBase.BeginLessonNotify dataBegin = (NotifyBase.BeginLessonNotify)intent.getSerializableExtra("EXTRA_NOTIFY_DATA");
                    // A lesson-begin notification opens the course only for a non-presenter and a
                    // positive lesson id.
                    if (dataBegin != null && !dataBegin.isPersenter && dataBegin.lessonid > 0) {
                        ActivityNavigator.openCourseByLesson(getContext(), dataBegin.lessonid);
                    }
                    break;
                case Notifier.ID_LESSON_REFUND:
                    NotifyBase.LessonRefundNotify dataRefund = (NotifyBase.LessonRefundNotify)intent.getSerializableExtra("EXTRA_NOTIFY_DATA");
                    if (dataRefund != null) {
                        // A refund notification shows its message in a simple dialog, and only
                        // when the message is not empty.
                        if (!TextUtils.isEmpty(dataRefund.msg)) {
                            PushActivityTracker.showSimpleDialog(this, dataRefund.msg);
                        }
                    }
                    break;
                case Notifier.ID_BANNER:
                    Banner data = (Banner)intent.getSerializableExtra("EXTRA_NOTIFY_DATA");
                    if (data != null) {
                        BannerManager.getInstance().openBanner(this, data);
                        // The banner is marked as shown after it is opened; location 1 and
                        // location 2 each report a different click statistic, and any other value
                        // reports nothing.
                        SysMessagesModule.setShowedSysMessageById(data.bannerId);
                        int location = intent.getIntExtra("EXTRA_NOTIFY_LOCATION", -1);
                        if (location == 1) {
                            StatisticsEvent.MOTIFICATIONS_MESSAGE_CLICK.report();
                        } else if (location == 2) {
                            StatisticsEvent.SEVICE_MESSAGE_CLICK.report();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 获取fragment
     */
    private Fragment createFragment(int id) {
        // Maps a tab id to a new fragment; an id outside the four tabs returns null.
        BaseFragment fragment = null;
        if (id == TAB_PRACTISE) {
            fragment = new PractiseFragment();
        } else if (id == TAB_LIVE) {
            fragment = new LiveHomePageFragment();
        } else if (id == TAB_DISCOVER) {
            fragment = new DiscoverFragment();
        } else if (id == TAB_MINE) {
            fragment = new PersonalFragment();
        }
        return fragment;
    }

    /**
     * 获取Fragment tag
     */
    private String fragmentTag(int viewId, long id) {
        // Tab 2 in a container with id 100 gives "android:home:switcher:100:2".
        return "android:home:switcher:" + viewId + ":" + id;
    }

    /**
     * 预先获取presenterInfo
     */
    public void fetchPresenterInfo(){
        // Sent from onCreate so the presenter info is usually cached before the continue-watching
        // strip is tapped; a failure leaves the cache null, which makes openLastLiveLesson fetch
        // again.
        ApiFactory.create(YaoGuoService.class)
                .getPresenterInfo(new GetPresenterInfoReq(LoginHelper.buildUserId(), LoginHelper.buildUserId().getLUid()))
                .compose(RxUtil.<GetPresenterInfoRsp>observable_io2main())
                .compose(this.<GetPresenterInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetPresenterInfoRsp>() {
                    @Override
                    public void accept(GetPresenterInfoRsp rsp) throws Exception {
                        presenterInfo = rsp.getTPresenterBaseInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        presenterInfo = null;
                    }
                });
    }

    /**
     * 获取小红点
     */
    public void loadNewLessonsStatus() {
        // The last query time is stored as a string; the default "0" means no earlier query, and
        // in that case no request is sent and the dot keeps its state.
        long lastTime = Long.valueOf(PrefsUtil.getString(BaseApp.app, ScheduleConfig.LAST_QUERY_TIME_KEY, "0"));
        if (lastTime != 0) {
            ApiFactory.create(YaoGuoService.class).queryHasNewLessons(
                    new QueryHasNewLessonsReq(LoginHelper.buildUserId(), lastTime)
            ).compose(RxUtil.<QueryHasNewLessonsRsp>observable_io2main())
                    .compose(this.<QueryHasNewLessonsRsp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<QueryHasNewLessonsRsp>() {
                            @Override
                            public void accept(QueryHasNewLessonsRsp rsp) throws Exception {
                                hasNewLessons = rsp.hasNewLessons;
                                // The dot is updated right away only while the schedule tab is
                                // showing; on other tabs the stored flag is applied by
                                // updateTabState on return.
                                if (currentTab == scheduleTab) {
                                    scheduleRedDot.setVisibility(hasNewLessons ? View.VISIBLE : View.GONE);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                Logger.error(e);
                            }
                        });
        }
    }

    @Subscribe(mode = 1)
    public void onCourseEvent(LessonConstants event) {
        // 延迟获取小红点
        UiThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNewLessonsStatus();
            }
        }, 2000);
    }

    /**
     * 最后一节课
     */
    private void loadLastLiveLesson() {
        // Logged-out users never see the strip, and no request is sent.
        if (!UserHelper.isLoggedIn()) {
            continueLiveView.setVisibility(View.GONE);
        } else {
            GetLastLiveLessonReq getLastLiveLessonReq = new GetLastLiveLessonReq();
            getLastLiveLessonReq.setTId(LoginHelper.buildUserId());
            getLastLiveLessonReq.setLPid(UserHelper.getUserId());

            ApiFactory.create(YaoGuoService.class).getLastLiveLesson(getLastLiveLessonReq)
                    .compose(RxUtil.<Result<GetLastLiveLessonRsp>>observable_io2main())
                    .compose(HomePageActivity.this.<Result<GetLastLiveLessonRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<Result<GetLastLiveLessonRsp>>() {
                        @Override
                        public void accept(Result<GetLastLiveLessonRsp> result) throws Exception {
                            // A non-zero result code, a missing payload or an error all hide the
                            // strip; only a successful lookup with lesson info shows it and stores
                            // lastLesson.
                            if (result.getCode() != 0) {
                                continueLiveView.setVisibility(View.GONE);
                                return;
                            }
                            GetLastLiveLessonRsp rsp = result.getData();
                            if (rsp != null && rsp.getTInfo() != null) {
                                continueLiveView.setVisibility(View.VISIBLE);
                                lastLesson = rsp.getTInfo();
                                continueLessonName.setText(lastLesson.getSLessonName());
                            } else {
                                continueLiveView.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            Logger.error(e);
                            continueLiveView.setVisibility(View.GONE);
                        }
                    });
        }
    }

    public void openLastLiveLesson() {
        if (presenterInfo != null) {
            // A screen type of 1 is passed to the live screen as true.
            ActivityNavigator.openLivingScreen(HomePageActivity.this, lastLesson.getIScreenType() == 1, lastLesson.getILessonId());
        } else {
            ApiFactory.create(YaoGuoService.class).getPresenterInfo(
                    new GetPresenterInfoReq(LoginHelper.buildUserId(), LoginHelper.buildUserId().getLUid()))
                    .compose(RxUtil.<GetPresenterInfoRsp>observable_io2main())
                    .compose(HomePageActivity.this.<GetPresenterInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Consumer<GetPresenterInfoRsp>() {
                        @Override
                        public void accept(GetPresenterInfoRsp rsp) throws Exception {
                            // When the presenter info has to be fetched, the live screen opens
                            // only if the response contains it; on an error only a log entry is
                            // written.
                            Logger.info(rsp);
                            presenterInfo = rsp.getTPresenterBaseInfo();
                            if (presenterInfo != null) {
                                ActivityNavigator.openLivingScreen(HomePageActivity.this, lastLesson.getIScreenType() == 1, lastLesson.getILessonId());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            Logger.error(e);
                        }
                    });
        }
    }

    @Subscribe(mode = 1)
    public void onLoginChanged(LoginInterface.LogoutFlag event) {
        // A logout event hides the continue-watching strip; the null check covers an event that
        // arrives before onCreate has found the view.
        if (continueLiveView != null) {
            continueLiveView.setVisibility(View.GONE);
        }
    }

    @Subscribe(key = "SysMsgNotification", mode = 1)
    public void onSysMessageNotification(ValueChange<ArrayList<SysMessage>> change) {
        if (change == null || change.newValue == null) {
            return;
        }
        // Each message that SysMessagesModule reports as showable becomes a banner notification,
        // passing 1 as its last argument.
        for (SysMessage message : change.newValue) {
            if (SysMessagesModule.isShowByMessage(message)) {
                Notifier.showBannerNotification(message.bannerData, message.title, 1);
            }
        }
    }

    @Subscribe(key = "SysMsgScroll", mode = 1)
    public void onSysMessageScrolled(ValueChange<ArrayList<SysMessage>> change) {
        if (change != null && change.newValue != null && msgText != null) {
            // Non-empty contents are joined, each followed by four spaces: "A", "" and "B" give "A
            // B    "; if nothing remains the notice view is hidden.
            String text = "";
            for (SysMessage message : change.newValue) {
                if (message != null && !TextUtils.isEmpty(message.content)) {
                    text = text + message.content + "    ";
                }
            }
            if (!TextUtils.isEmpty(text)) {
                msgText.setText(text);
                msgText.setVisibility(View.VISIBLE);
            } else {
                msgText.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(key = "SysMsgDialog", mode = 2)
    public void onSysMessageDialog(ValueChange<LinkedBlockingQueue<SysMessage>> change) {
        // The queue in the event only decides whether to go on; the dialogs are taken from the
        // shared queue in TvProperties by showNextSysDialog.
        if (change == null || change .newValue == null || change.newValue.size() == 0) {
            return;
        }
        // Waits 500 ms on the main thread, bound to DESTROY, before showing the first dialog.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.<Long>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                showNextSysDialog();

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Logger.error(throwable);

            }
        });
    }

    /**
     * Polls the shared queue until a dialog reports it was shown or the queue is empty; cancelling
     * a shown dialog calls this again, so messages appear one at a time: with [m1, m2], if m1
     * fails to show then m2 is tried, and cancelling m2 then empties the queue.
     */
    private void showNextSysDialog() {
        boolean success = false;
        do {
            SysMessage message = TvProperties.SYS_MSG_DIALOG_QUEUE.get().poll();
            if (message == null) {
                success = true;
            } else {
                SysMessageDialog dialog = new SysMessageDialog(this, message);
                dialog.setCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        showNextSysDialog();
                    }
                });
                success = dialog.showDialog();
            }
        } while (!success);
    }

    /**
     * 回到直播tab
     */
    @Subscribe(mode = 1)
    public void onHolderChanged(Holder event) {
        // A Holder event brings the user back to the live tab unless it is already showing.
        if (currentTab != TAB_LIVE) {
            switchTab(TAB_LIVE);
        }
    }

    public @interface Marker {
    }
}
