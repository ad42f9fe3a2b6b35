/*
 * Shows the detail page of a single lesson and sends each tap to the right next screen. onStart
 * asks the presenter to load the lesson, and the presenter answers through showLessonDetail. That
 * method stores the response, maps the server status to lessonState and works out roleMode for the
 * current user. It then redraws the header, the bottom buttons and a two-page pager of detail and
 * rating fragments. Taps on the join button, the play area and the rating button dispatch on the
 * pair (roleMode, lessonState) to login, sign-up, the pay dialog, a live room, the broadcaster
 * screen, or local or online playback. EventBus subscribers react to login, payment and refresh
 * events by recomputing the role or reloading, and a 500 ms timer shows a pay dialog that was
 * requested earlier.
 */
package tv.master.course;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.course.data.CourseInfoModels.IndexHolder;
import tv.master.course.data.CourseInfoModels.ItemInfo;
import tv.master.course.data.CoursePageModels.EmptyMarker;
import tv.master.course.data.CoursePageModels.IndexInfo;
import tv.master.course.data.CoursePageModels.LivePageData;
import tv.master.course.data.CoursePageModels.RangeInfo;
import tv.master.course.event.LessonEvents.JoinLessonEvent;
import tv.master.course.event.LessonDetailContract;
import tv.master.course.event.LessonDetailPresenter;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.dlna.util.DeviceUtils;
import tv.master.global.ConfigModule;
import tv.master.global.TubeIdHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonMessage;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.main.mine.pay.PayApi;
import tv.master.prefs.BaseToolbarFragment;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;
import tv.master.utils.PurchaseUtils;
import tv.master.utils.report.StatisticsEvent;

public class LessonDetailFragment extends BaseToolbarFragment implements View.OnClickListener, LessonDetailContract.View2<FragmentEvent> {
    /**
     * Argument keys read back by readArguments; newInstance writes all four of them.
     */
    public static final String ARG_LESSON_ID = "lessonId";
    public static final String ARG_BANNER_ID ="bannerId";
    public static final String ARG_SHOW_QUESTION_DIALOG = "show_question_dialog";
    public static final String ARG_SHOW_PAY_DIALOG = "show_pay_dialog";

    /** Lesson states derived from the server's iLessonStatus. */
    private static final class LessonState {
        /**
         * Internal state codes, kept apart from the raw iLessonStatus numbers (0, 1, 2, 4, 5, 6)
         * that updateLessonState maps into them. LessonPagerAdapter still tests the raw numbers,
         * so the two sets must not be compared with each other.
         */
        static final int LESSON_STATE_NOT_STARTED = 101;
        static final int LESSON_STATE_STARTING_SOON = 102;
        static final int LESSON_STATE_LIVING = 103;
        static final int LESSON_STATE_PAUSED = 104;
        static final int LESSON_STATE_MERGING = 105;
        static final int LESSON_STATE_RECORDED = 106;
    }

    /** Relation of the current user to the lesson. */
    private static final class RoleMode {
        /**
         * Role codes set by updateRoleMode. Neither these codes nor the LessonState codes include
         * 0, the default of roleMode and lessonState, so before the first successful load every
         * switch on them matches no case.
         */
        static final int ROLE_VISITOR = 11;
        static final int ROLE_SELF = 12;
        static final int ROLE_NOT_SIGNED = 13;
        static final int ROLE_UNPAID = 14;
        static final int ROLE_PAID = 15;
    }

    /**
     * Read from the arguments in onCreate and used for every presenter.loadLesson call. It is also
     * compared with the lesson ids carried by pay, sign-up, index and range events.
     */
    private int lessonId;
    /**
     * Null until the first response that passes checkResponse. showLoadingState and several click
     * paths use its null state to tell whether the page has content yet.
     */
    private GetLivePageInfoRsp liveInfo;
    private ArrayList<ParentTag> parentTags;
    private GetRecommendLessonRsp recommendLesson;
    /**
     * Set from iPayFlag == 1 on each load. It is also set to true locally after a matching payment
     * or sign-up, so the role can change before the reload returns.
     */
    private boolean paid = false;

    /**
     * Forwarded to the detail page when the pager creates it.
     */
    private boolean showQuestionDialog;
    /**
     * One-shot request from the launch arguments. showLessonDetail clears it and moves it into
     * pendingPayDialog the first time a loaded lesson turns out unpaid.
     */
    private boolean showPayDialog;
    /**
     * Consumed by scheduleDeferredPayDialog, which clears it and shows the dialog. It is set by
     * showLessonDetail and by onIndexChanged.
     */
    private boolean pendingPayDialog;


    private LessonDetailContract.Presenter presenter;

    /**
     * Holds one of the RoleMode codes. updateRoleMode recomputes it, and the click handlers, the
     * applyState methods and the pager adapter read it.
     */
    private int roleMode;
    private int lessonState;
    /**
     * Index of the selected pager page, kept up to date by PageChangeListener so that
     * updateBottomBar can choose which bottom views to show.
     */
    private int tabPosition;
    /**
     * Publisher id of the lesson (tInfo.lPid). It is compared with the logged-in user id to detect
     * the user's own lesson, and it is passed to the rating page.
     */
    private long anchorPid;

    private ImageView backButton;
    private ViewPager viewPager;
    private TextView joinButton;
    private TextView editButton;
    private ImageView liveEntry;
    private ImageView playBackground;
    private TextView stateText;
    private TabLayout tabLayout;
    private ImageView previewImage;
    /**
     * Stays -1 unless the caller passed a banner id. It is given to the presenter and to every pay
     * dialog.
     */
    private int bannerId = -1;


    private LessonPagerAdapter pagerAdapter;
    private CoordinatorLayout coordinatorLayout;
    private TextView titleView;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TextView messageView;

    private View bottomLine;
    private View bottomLineCut;
    private View editDivider;
    private View ratingButton;

    /**
     * Ratio handed over by the presenter together with the lesson and passed on to the detail
     * page.
     */
    private float headerRatio;
    private Activity activity;

    /**
     * Set when the broadcaster screen is opened. The next onStart clears it and delays the reload
     * by one second instead of loading at once.
     */
    private boolean pendingReload = false;

    /**
     * Stores all four values in the fragment arguments, so they come back through readArguments
     * after the system recreates the fragment.
     */
    public static LessonDetailFragment newInstance(int lessonId, int bannerId, boolean showQuestionDialog, boolean showPayDialog) {
        LessonDetailFragment f = new LessonDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LESSON_ID, lessonId);
        args.putInt(ARG_BANNER_ID, bannerId);
        args.putBoolean(ARG_SHOW_QUESTION_DIALOG, showQuestionDialog);
        args.putBoolean(ARG_SHOW_PAY_DIALOG, showPayDialog);
        
        f.setArguments(args);
        return f;
    }

    /**
     * bannerId falls back to -1 and lessonId to 0 when absent. This runs in onCreate, so both
     * values are set before onViewCreated hands bannerId to the presenter.
     */
    private void readArguments() {
        Bundle args = getArguments();
        bannerId = args.getInt(ARG_BANNER_ID, -1);
        lessonId = args.getInt(ARG_LESSON_ID);
        showQuestionDialog = args.getBoolean(ARG_SHOW_QUESTION_DIALOG);
        showPayDialog = args.getBoolean(ARG_SHOW_PAY_DIALOG);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        readArguments();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_lesson, container, false);
    }
    /**
     * Views are looked up before the tab margins and click listeners touch them. The presenter is
     * created here, so onStart, which follows onViewCreated, can call presenter.init on it.
     */
    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        adjustTabMargins();
        bindClickListeners();
        presenter = new LessonDetailPresenter(this);
        presenter.setBannerId(bannerId);
        showLoadingState();

    }
    /**
     * Gives every tab the same left and right margin: the screen width minus eight times 16dp,
     * divided by four. On a 1080 px screen at 3x density, 16dp is 48 px, so (1080 - 384) / 4 = 174
     * px on each side. Child 0 of the TabLayout is the strip that holds the tab views.
     * showLessonDetail calls this again after attaching the adapter, so tabs built from the
     * adapter's titles get the margins too.
     */
    private void adjustTabMargins() {
        int spaceLength = 4;
        int toolbarPadding = 8 * DensityUtil.dp2px(getContext(), 16f);
        int horizontalMargin = (DeviceUtils.getScreenWidth(activity) - toolbarPadding) / spaceLength;

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)tab.getLayoutParams();
            layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            tab.requestLayout();
        }
    }
    /**
     * Looks up each view once. Every view field stays null until this runs in onViewCreated, so
     * nothing that touches views may run before then.
     */
    private void bindViews() {
        joinButton = (TextView) findView(R.id.btn_canyu);
        editButton = (TextView) findView(R.id.btn_edit);
        editDivider = findView(R.id.divider_edit);
        bottomLine = findView(R.id.line_bottom);
        bottomLineCut = findView(R.id.line_bottom_cut);
        ratingButton = findView(R.id.line_bottom_rating);
        tabLayout = (TabLayout) findView(R.id.tab_layout);
        liveEntry = (ImageView) findView(R.id.ll_lesson_live);
        playBackground = (ImageView) findView(R.id.img_play_bg);
        stateText = (TextView) findView(R.id.tv_lesson_state);
        titleView = (TextView) findView(R.id.tv_title);
        toolbar = (Toolbar) findView(R.id.toolbar);
        coordinatorLayout = (CoordinatorLayout) findView(R.id.coordinator_layout);
        appBarLayout = (AppBarLayout) findView(R.id.app_bar_layout);
        messageView = (TextView) findView(R.id.tv_msg);
        backButton = (ImageView) findView(R.id.btn_back);
        previewImage = (ImageView) findView(R.id.img_preview);
        viewPager = (ViewPager) findView(R.id.viewpager);

        // Fades the toolbar title in as the app bar scrolls up, checked before each frame. The
        // scrollable height is the preview image height minus the toolbar height. The title stays
        // hidden for the first two thirds and then ramps linearly to full. With a height of 600,
        // alpha is 0 below 400 px, (500 - 400) / 600 * 3 = 0.5 at 500 px, and 1 from 600 px on.
        // The two-thirds mark uses integer division, and returning true lets the frame draw.
        coordinatorLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                float verticalOffser = Math.abs(appBarLayout.getTop());
                int contentHeight = previewImage.getHeight() - toolbar.getHeight();
                if (contentHeight <= 0) {
                    titleView.setAlpha(0);
                } else if (verticalOffser < contentHeight / 3 * 2) {
                    titleView.setAlpha(0);
                } else if (verticalOffser < contentHeight) {
                    float alpha = (verticalOffser - contentHeight / 3 * 2) / contentHeight * 3;
                    titleView.setAlpha(alpha);
                } else {
                    titleView.setAlpha(1);
                }
                return true;
            }
        });
    }
    /**
     * Keeps tabPosition in step with the pager and redraws the bottom bar, which shows the rating
     * button only away from the first page.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            tabPosition = position;
            updateBottomBar();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Does its work only once, because later calls find pagerAdapter already set. It builds the
     * adapter and wires the tabs and the pager to each other. Attaching the adapter is left to
     * showLessonDetail, which relies on this having already run through updateButtons.
     */
    private void setupViewPager() {
        if (pagerAdapter == null) {
            pagerAdapter = new LessonPagerAdapter(getChildFragmentManager());
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.addOnTabSelectedListener( new TabLayout.ViewPagerOnTabSelectedListener(viewPager)
            );
            PageChangeListener pageListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(pageListener);
        }
    }

    /**
     * All five tappable views share onClick, which tells them apart by identity.
     */
    private void bindClickListeners() {
        joinButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        liveEntry.setOnClickListener(this);
        ratingButton.setOnClickListener(this);
    }


    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    /**
     * Schedules the deferred pay dialog on every resume, so a request stored while the page was
     * away (for example through onIndexChanged) shows shortly after returning. It also posts the
     * activity and the lesson id on the EventBus.
     */
    @Override public void onResume() {
        super.onResume();
        refreshLessonTabs();
        scheduleDeferredPayDialog();
        EventBus.post(new BaseActivity.ContextHolder(activity, lessonId));
    }

    /**
     * Reloads the lesson on every start, so the page refreshes after returning from any screen
     * opened here. The loading view appears only before the first data arrives.
     */
    @Override public void onStart() {
        super.onStart();
        presenter.init();
        if (liveInfo == null) {
            showLoadingState();
        }
        if (pendingReload) {
            pendingReload = false;
            // The one-second timer is bound to STOP, so if the fragment stops before it fires, the
            // timer is dropped and no load happens.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.STOP))
            .subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    presenter.loadLesson(lessonId);
                }
            });
        } else {
            presenter.loadLesson(lessonId);
        }
    }

    @Override public void onStop() {
        super.onStop();
        presenter.resume();
    }

    /**
     * presenter is still null if onViewCreated never ran, hence the check.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
    /**
     * Entry point for loaded data. An invalid response shows the empty state. A lesson whose
     * series id is above 0 opens the course screen for that series at this lesson and closes this
     * page. Otherwise the fields are stored, and then state, role, header and buttons are
     * recomputed in that order. The order matters because updateButtons reads both lessonState and
     * roleMode and creates pagerAdapter.
     */
    @Override public void showLessonDetail(GetLivePageInfoRsp rsp, ArrayList<ParentTag> parentTags, GetRecommendLessonRsp lesson, float ratio) {
        if (!checkResponse(rsp)) {
            showEmptyState();
            return;
        }
        showContentPage();
        liveInfo = rsp;
        if (liveInfo.getTInfo().getISeriesID() > 0) {
            ActivityNavigator.openCourse(activity, liveInfo.getTInfo().getISeriesID(), lessonId);
            if (activity != null) {
                activity.finish();
            }
        } else {
            this.parentTags = parentTags;
            this.recommendLesson = lesson;
            paid = rsp.iPayFlag == 1;
            anchorPid = rsp.tInfo.lPid;
            headerRatio = ratio;
            updateLessonState();
            updateRoleMode();
            bindHeader();
            updateButtons();
            refreshLessonTabs();
            // FragmentPagerAdapter builds each page once from the fields current at that moment.
            // So the first load attaches the adapter, and later loads post a LivePageData with the
            // new data on the EventBus instead.
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(pagerAdapter);
                adjustTabMargins();
            } else {
                EventBus.post(new LivePageData(liveInfo, parentTags, lesson, headerRatio));
            }
            // Turns the launch request into a pending dialog only when the loaded lesson is
            // unpaid. A paid lesson leaves the request in place for a later load.
            if (!paid && showPayDialog) {
                showPayDialog = false;
                pendingPayDialog = true;
                scheduleDeferredPayDialog();
            }
        }
    }

    /**
     * Joins the non-null, non-empty message texts into one line, each followed by four spaces; for
     * the contents "a", "", "b" the text is "a    b    ". The view is hidden when the list is null
     * or empty, or when it holds no usable text.
     */
    @Override public void showLessonMessages(ArrayList<LessonMessage> lessonMessages) {
        if (lessonMessages == null || lessonMessages.size() == 0) {
            messageView.setVisibility(View.GONE);
            return;
        }
        StringBuilder msgList = new StringBuilder();
        for (LessonMessage msg: lessonMessages) {
            if (msg == null || TextUtils.isEmpty(msg.content)) {
                continue;
            }
            msgList.append(msg.content).append("    ");
        }
        if (!TextUtils.isEmpty(msgList.toString())) {
            messageView.setText(msgList.toString());
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the lesson picture, cropped, into the header image and sets the text of the collapsing
     * title.
     */
    private void bindHeader() {
        if (liveInfo == null || liveInfo.tInfo == null) {
            return;
        }
        GlideImageLoader.displayImageCropped(liveInfo.tInfo.sLessonPicUrl, previewImage);
        titleView.setText(liveInfo.tInfo.sLessonName);
    }

    /**
     * A response counts as valid only when both it and its tInfo are non-null. Every later access
     * to liveInfo.tInfo in showLessonDetail rests on this check.
     */
    private boolean checkResponse(GetLivePageInfoRsp rsp) {
        if (rsp == null) {
            Logger.e("rsp is null");
            return false;
        } else if (rsp.tInfo == null) {
            Logger.e("tInfo is null");
            return false;
        }
        return true;
    }

    private boolean isPaid() {
        return paid;
    }
    private boolean isLoggedIn() {
        return UserHelper.isLoggedIn();
    }
    /**
     * True only when the user is logged in and the user id equals the publisher id taken from the
     * last response.
     */
    private boolean isSelfLesson() {
        return isLoggedIn() && UserHelper.getUserId() == anchorPid;
    }
    /**
     * The play area reports a live or replay statistic after handling the tap, chosen by
     * lessonState. The not-started and merging states report nothing.
     */
    @Override public void onClick(View v) {
        if (v == backButton) {
            if (activity != null) {
                activity.finish();
            }
        } else if (v == liveEntry) {
            handleWatchClick();
            if (lessonState == LessonState.LESSON_STATE_LIVING ||
                    lessonState == LessonState.LESSON_STATE_STARTING_SOON ||
                    lessonState == LessonState.LESSON_STATE_PAUSED) {
                StatisticsEvent.LESSON_DETAIL_LIVE.report();
            } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                StatisticsEvent.LESSON_DETAIL_REPLAY.report();
            }
        } else if (v == joinButton) {
            handleJoinClick();
        } else if (v == editButton) {
            // lLiveTime is multiplied by 1000 to compare with System.currentTimeMillis, so it is
            // held in seconds. Editing is allowed only before the start time; from then on a toast
            // is shown instead.
            if (liveInfo != null && liveInfo.tInfo != null) {
                long lessonTime = liveInfo.tInfo.lLiveTime * 1000;
                long currentTime = System.currentTimeMillis();

                if (currentTime >= lessonTime) {
                    ToastUtils.showResource(R.string.lesson_state_edit_disable);
                } else {
                    ActivityNavigator.openLessonEdit(activity, liveInfo.tInfo);
                    StatisticsEvent.LESSON_DETAIL_EDIT_SINGLELESSON.report();
                }
            }
        } else if (v == ratingButton) {
            // Rating needs a login and the paid role. Every other role, including the lesson's own
            // publisher, gets the toast. The ItemInfo event carries the lesson id, 0, the lesson
            // name and the picture.
            if (!UserHelper.isLoggedIn()) {
                ActivityNavigator.openLogin(activity);
            } else if (roleMode != RoleMode.ROLE_PAID) {
                ToastUtils.showMessage("参与课程后可以评价哦~");
            } else if (liveInfo != null && liveInfo.tInfo != null) {
                EventBus.post(new ItemInfo(lessonId, 0, liveInfo.tInfo.sLessonName, liveInfo.tInfo.sLessonPicUrl));
                StatisticsEvent.LESSON_DETAIL_RATING.report();
            }
        }
    }

    /**
     * Only recomputes roleMode. The buttons keep their look until the next call to updateButtons,
     * and a change to any state other than logged in is ignored here.
     */
    @Subscribe(property = "loginState", thread = 1)
    public void onLoginStateChanged(ValueChange<TvProperties.LoginState> change) {
        if (change.newValue == TvProperties.LoginState.LoggedIn) {
            updateRoleMode();
        }
    }
    /**
     * Every join event reloads this page's lesson, whatever lesson the event is about.
     */
    @Subscribe(thread = 1)
    public void onLessonReload(JoinLessonEvent event) {
        presenter.loadLesson(lessonId);
    }
    /**
     * Acts only when the paid id matches this lesson. The role and buttons switch to paid at once,
     * and the reload then brings the server's view of the lesson.
     */
    @Subscribe(thread = 1)
    public void onPayCompleted(PayApi.IntBox intValue) {
        if (intValue.value == lessonId) {
            paid = true;
            updateRoleMode();
            updateButtons();
            presenter.loadLesson(lessonId);
        }
    }

    @Subscribe(thread = 1)
    public void onCourseRefresh(EmptyMarker event) {
        presenter.loadLesson(lessonId);
    }

    /**
     * Marks a pay dialog as pending for this lesson. It is shown by the next
     * scheduleDeferredPayDialog, which runs in onResume and when an unpaid lesson loads with the
     * launch flag set.
     */
    @Subscribe(thread = 1)
    public void onIndexChanged(IndexInfo info) {
        if (info != null && info.index == lessonId) {
            pendingPayDialog = true;
        }
    }

    /**
     * Closes the hosting activity when the range event ends at this lesson.
     */
    @Subscribe(thread = 1)
    public void onRangeEnded(RangeInfo range) {
        if (range != null && range.end == lessonId) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * True when the live time minus the server time is at most 120, which also holds for any start
     * time already passed. With a live time of 1000 and a server time of 900 the gap is 100, so it
     * returns true; at a server time of 800 the gap is 200, so it returns false.
     */
    private boolean isStartingSoon(long liveTime) {
        return liveTime - ConfigModule.getInstance().getServerTime() <= 120;
    }

    /**
     * Picks the join-button action by role, then by lesson state. Visitors go to login and unpaid
     * users to the pay dialog. The publisher opens the broadcaster screen when the lesson is
     * starting soon, paused, or not started but inside the isStartingSoon window. A recorded
     * lesson plays, and a living one opens the live room.
     */
    private void handleJoinClick() {
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                ActivityNavigator.openLogin(activity);
                break;
            case RoleMode.ROLE_SELF: {
                if (lessonState == LessonState.LESSON_STATE_STARTING_SOON ||
                        lessonState == LessonState.LESSON_STATE_PAUSED ||
                        lessonState == LessonState.LESSON_STATE_NOT_STARTED && isStartingSoon(liveInfo.getTInfo().getLLiveTime())) {
                    openLessonRoom();
                } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    playLesson(false);
                } else if (lessonState == LessonState.LESSON_STATE_LIVING) {
                    openLiveRoom(false);
                } else {
                    Logger.e("mLessonState:" + lessonState);
                }
            }
            break;
            case RoleMode.ROLE_NOT_SIGNED:
                // The sign-up request carries tInfo.iLessonId, and its result comes back through
                // showSignUpSuccess or showSignUpError.
                if (liveInfo != null && liveInfo.tInfo != null) {
                    presenter.signUpLesson(liveInfo.tInfo.iLessonId);
                }
            case RoleMode.ROLE_PAID: {
                if (lessonState == LessonState.LESSON_STATE_LIVING
                        || lessonState == LessonState.LESSON_STATE_PAUSED
                        || lessonState == LessonState.LESSON_STATE_STARTING_SOON) {
                    openLiveRoom(false);
                } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    playLesson(false);
                } else {
                    Logger.e("mLessonState:" + lessonState);
                }
            }
            break;
            case RoleMode.ROLE_UNPAID:
                showPayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the play-area action by role. Unlike the join button, the publisher's branch has no
     * case for the not-started state and only logs it. A not-signed user triggers sign-up and, in
     * the same tap, enters the live room or plays the recording without waiting for the sign-up
     * result.
     */
    private void handleWatchClick() {
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                ActivityNavigator.openLogin(activity);
                break;
            case RoleMode.ROLE_SELF:
                if (lessonState == LessonState.LESSON_STATE_STARTING_SOON || lessonState == LessonState.LESSON_STATE_PAUSED) {
                    openLessonRoom();
                } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    playLesson(false);
                } else if (lessonState == LessonState.LESSON_STATE_LIVING) {
                    openLiveRoom(false);
                } else {
                    Logger.e("mLessonState:" + lessonState);
                }
                break;
            case RoleMode.ROLE_NOT_SIGNED:
                if (liveInfo != null && liveInfo.tInfo != null) {
                    presenter.signUpLesson(liveInfo.tInfo.iLessonId);
                    if (lessonState == LessonState.LESSON_STATE_LIVING ||
                            lessonState == LessonState.LESSON_STATE_STARTING_SOON ||
                            lessonState == LessonState.LESSON_STATE_PAUSED) {
                        openLiveRoom(false);
                    } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                        playLesson(false);
                    } else {
                        Logger.e("mLessonState:" + lessonState);
                    }
                }
                break;
            case RoleMode.ROLE_PAID:
                if (lessonState == LessonState.LESSON_STATE_LIVING ||
                        lessonState == LessonState.LESSON_STATE_STARTING_SOON ||
                        lessonState == LessonState.LESSON_STATE_PAUSED) {
                    openLiveRoom(false);
                } else if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    playLesson(false);
                } else {
                    Logger.e("mLessonState:" + lessonState);
                }
                break;
            case RoleMode.ROLE_UNPAID:
                // An unpaid user may play a recorded lesson as a recommendation, or enter a live
                // lesson as a preview if PurchaseUtils reports it as purchased. Every other
                // state opens the pay dialog.
                if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    playLesson(true);
                } else if (lessonState == LessonState.LESSON_STATE_LIVING) {
                    if (PurchaseUtils.isPurchased(lessonId, true)) {
                        openLiveRoom(true);
                    } else {
                        showPayDialog();
                    }
                } else {
                    showPayDialog();
                }
                break;
            default:
                break;

        }
    }

    /**
     * Expects liveInfo to be loaded, because it reads liveInfo.tInfo without a check. The dialog
     * also carries bannerId.
     */
    private void showPayDialog() {
        LessonPayDialog dialog = new LessonPayDialog(activity, liveInfo.tInfo);
        dialog.setBannerId(bannerId);
        dialog.show();
    }

    /**
     * Waits 500 ms, then on the main thread shows the dialog only if pendingPayDialog is still
     * set. The flag is cleared first, so a second timer already scheduled finds it false and shows
     * nothing. The timer is bound to DESTROY, not STOP.
     */
    private void scheduleDeferredPayDialog() {
        Observable.timer(500, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (pendingPayDialog) {
                    pendingPayDialog = false;
                    showPayDialog();
                }
            }
        });
    }

    /**
     * Prefers a finished download owned by the current uid and otherwise falls back to the online
     * player. Single lessons (series id 0) look up the download by lesson id; series lessons look
     * it up by series id and sub-lesson index. Only the first row is checked, and it is used only
     * if its stored path names an existing regular file. isRecommend reaches the player unchanged.
     */
    private void playLesson(boolean isRecommend) {
        if (liveInfo == null || liveInfo.tInfo == null) {
            return;
        }

        LessonInfo tInfo = liveInfo.tInfo;
        if (tInfo.iSeriesID == 0) {
            List<CompletedDownload> completedFiles = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                    .where(DownloadedInfoDao.Properties.IsSingle.eq(true), DownloadedInfoDao.Properties.LessonId.eq(tInfo.iLessonId), DownloadedInfoDao.Properties.UserId.eq(LoginHelper.getUid()))
                    .build().list();
            if (completedFiles != null && completedFiles.size() > 0) {
                CompletedDownload completedFile = completedFiles.get(0);
                // The lessonName field of the download record serves as the file path.
                File file = new File(completedFile.getLessonName());
                if (file.exists() && file.isFile()) {
                    ActivityNavigator.openLocalDownloadLesson(getContext(), completedFile);
                    ToastUtils.showMessageShort("正在播放本地课程");
                    return;
                }
            }
            ActivityNavigator.openVideoPlayer(activity, liveInfo.tInfo, isRecommend);
            // The played lesson id is posted only for online playback, because the local branch
            // returns before this point.
            EventBus.post(new IndexHolder(lessonId));
        } else {
            List<DownloadTask> courseFiles = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder().where(
                    DownloadedChildInfoDao.Properties.SeriesId.eq(tInfo.iSeriesID),
                    DownloadedChildInfoDao.Properties.SubLessonIndex.eq(tInfo.iSubLessonIndex),
                    DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.getUid())
            ).build().list();

            if (courseFiles != null && courseFiles.size() > 0) {
                DownloadTask downloadTask = courseFiles.get(0);
                // For series downloads the file path comes from the record's userName field.
                File file = new File(downloadTask.getUserName());
                if (file.exists() && file.isFile()) {
                    ActivityNavigator.openLocalLesson(getContext(), downloadTask);
                    ToastUtils.showMessageShort("正在播放本地课程");
                    return;
                }
            }
            ActivityNavigator.openVideoPlayer(activity, liveInfo.tInfo, isRecommend);
            EventBus.post(new IndexHolder(lessonId));
        }
    }

    /**
     * Screen type 0 goes through openLiveRoomByPresenter, and any other value through
     * openLiveRoom. The two calls take the publisher id and the room id in opposite order, and
     * only the second takes the sale count, so keep each argument order when editing them.
     */
    private void openLiveRoom(boolean preview) {
        if (liveInfo != null && liveInfo.tInfo != null) {
            if (liveInfo.tInfo.iScreenType == 0) {
                ActivityNavigator.openLiveRoomByPresenter(activity, liveInfo.tInfo.iLessonId, liveInfo.tInfo.lPid, liveInfo.tInfo.lRoomId, preview);
            } else {
                ActivityNavigator.openLiveRoom(activity, liveInfo.tInfo.iLessonId, liveInfo.tInfo.lRoomId, liveInfo.tInfo.lPid, liveInfo.tInfo.iSaleNumber, preview);
            }

            EventBus.post(new IndexHolder(liveInfo.tInfo.iLessonId));
            StatisticsEvent.LESSON_DETAIL_WATCHLIVE.report();
        }
    }

    /**
     * Sets pendingReload before leaving, so the onStart on return reloads after a one-second
     * delay. The boolean passed on is true only for screen type 1.
     */
    private void openLessonRoom() {
        if (liveInfo != null && liveInfo.tInfo != null) {
            pendingReload = true;
            ActivityNavigator.openLivingScreen(activity, liveInfo.tInfo.getIScreenType() == 1, liveInfo.tInfo.getILessonId());
        }
    }

    @Override public void render(LessonDetailContract.Presenter presenter) {

    }

    /**
     * Code 123 shows the empty state with the video_detail_delete text. Any other code shows the
     * network error state, from which onRetry reloads.
     */
    @Override public void showLoadError(int code) {
        if (code == 123) {
            showEmptyWithText(getResources().getString(R.string.video_detail_delete));
        } else {
            showNetErrorState();
        }
    }

    /**
     * The parameter shadows the field, hence the qualified comparison. A match marks the lesson
     * paid, so updateRoleMode yields the paid role unless the user is the publisher.
     */
    @Override
    public void showSignUpSuccess(int lessonId) {
        if (lessonId == LessonDetailFragment.this.lessonId) {
            paid = true;
            updateRoleMode();
            updateButtons();
        }
    }

    /**
     * Only error 138 changes the page. The join button stays visible with a light grey background
     * and the lessons_noupdate text, while the play icon, the state text and the play background
     * are hidden.
     */
    @Override
    public void showSignUpError(int error) {
        if (error == 138) {
            joinButton.setVisibility(View.VISIBLE);
            joinButton.setBackgroundColor(Color.parseColor("#F8F8F8"));
            joinButton.setText(R.string.lessons_noupdate);
            liveEntry.setVisibility(View.GONE);
            stateText.setVisibility(View.GONE);
            playBackground.setVisibility(View.GONE);
        }
    }

    private void refreshLessonTabs() {

    }

    /**
     * Precedence runs visitor, then publisher, then paid, then tInfo.iDiscountItemCount: a count
     * above 0 means unpaid, and anything else means not signed. For example, a logged-in viewer
     * who has not paid gets the unpaid role with a count of 3 and the not-signed role with a count
     * of 0.
     */
    private void updateRoleMode() {
        if (liveInfo == null || liveInfo.tInfo == null) {
            return;
        }
        if (!isLoggedIn()) {
            roleMode = RoleMode.ROLE_VISITOR;
        } else if (isSelfLesson()) {
            roleMode = RoleMode.ROLE_SELF;
        }  else if (isPaid()) {
            roleMode = RoleMode.ROLE_PAID;
        } else if (liveInfo.tInfo.iDiscountItemCount > 0) {
            roleMode = RoleMode.ROLE_UNPAID;
        } else {
            roleMode = RoleMode.ROLE_NOT_SIGNED;
        }
    }

    /**
     * Maps raw status 0, 1, 4, 5, 6 and 2 to not started, living, starting soon, paused, merging
     * and recorded. Any other value throws in a debuggable build. In other builds lessonState
     * keeps its previous value, which before the first load is 0 and so matches no case in
     * updateButtons.
     */
    private void updateLessonState() {
        if (liveInfo == null || liveInfo.tInfo == null) {
            return;
        }
        if (liveInfo.tInfo.iLessonStatus == 0) {
            lessonState = LessonState.LESSON_STATE_NOT_STARTED;
        } else if (liveInfo.tInfo.iLessonStatus == 1) {
            lessonState = LessonState.LESSON_STATE_LIVING;
        } else if (liveInfo.tInfo.iLessonStatus == 4) {
            lessonState = LessonState.LESSON_STATE_STARTING_SOON;
        } else if (liveInfo.tInfo.iLessonStatus == 5) {
            lessonState = LessonState.LESSON_STATE_PAUSED;
        } else if (liveInfo.tInfo.iLessonStatus == 6) {
            lessonState = LessonState.LESSON_STATE_MERGING;
        } else if (liveInfo.tInfo.iLessonStatus == 2) {
            lessonState = LessonState.LESSON_STATE_RECORDED;
        } else if (ArkModuleLocator.isDebuggable()) {
            throw new RuntimeException("state:" + liveInfo.tInfo.iLessonStatus);
        }
    }

    /**
     * Applies the look for the current state and role, then makes sure the pager adapter exists.
     * It is called from showLessonDetail after both values are computed, and from the pay and
     * sign-up callbacks after the role changes.
     */
    private void updateButtons() {
        switch (lessonState) {
            case LessonState.LESSON_STATE_NOT_STARTED:
                applyStateNotStarted();
                break;
            case LessonState.LESSON_STATE_STARTING_SOON:
                applyStateStartingSoon();
                break;
            case LessonState.LESSON_STATE_LIVING:
                applyStateLiving();
                break;
            case LessonState.LESSON_STATE_PAUSED:
                applyStatePaused();
                break;
            case LessonState.LESSON_STATE_MERGING:
                applyStateMerging();
                break;
            case LessonState.LESSON_STATE_RECORDED:
                applyStateRecorded();
                break;
            default:
                Logger.e("mLessonState:" + lessonState);
                break;
        }
        setupViewPager();
    }

    /**
     * Each applyState method starts the same way: bottom bar, visible join button, then one branch
     * per role. A role of 0 matches no branch and leaves those views as they were. In the
     * not-started state the play icon is hidden except for the publisher inside the start window.
     */
    private void applyStateNotStarted() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                stateText.setVisibility(View.VISIBLE);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_joined_top);
                break;
            case RoleMode.ROLE_SELF:
                // The publisher sees the edit button and divider only outside the isStartingSoon
                // window. Inside the window, the join button offers to start broadcasting and the
                // play icon appears.
                boolean canStart = isStartingSoon(liveInfo.getTInfo().getLLiveTime());

                if (canStart) {
                    editButton.setVisibility(View.GONE);
                    editDivider.setVisibility(View.GONE);
                    joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                    joinButton.setText(R.string.video_detail_start_presenter);
                    liveEntry.setVisibility(View.VISIBLE);
                    stateText.setBackgroundResource(R.color.transparent);
                    playBackground.setVisibility(View.VISIBLE);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.video_detail_start_presenter);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                    editDivider.setVisibility(View.VISIBLE);
                    joinButton.setBackgroundResource(R.color.white);
                    joinButton.setText(R.string.video_detail_joined_top);
                    liveEntry.setVisibility(View.GONE);
                    stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                    playBackground.setVisibility(View.VISIBLE);
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.video_detail_joined_top);
                }
                break;
            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_joined_top);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_joined_top);
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.color.white);
                joinButton.setText(R.string.video_detail_joined);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_joined_top);
                break;

        }
    }
    /**
     * Starting soon shows the play icon for every role. The publisher is offered to start
     * broadcasting, while every other role sees the preparing text.
     */
    private void applyStateStartingSoon() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_preparing);
                break;
            case RoleMode.ROLE_SELF:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_start_presenter);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_start_presenter);
                break;
            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_preparing);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_preparing);
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_living);
                break;

        }
    }
    /**
     * In the living state the play icon is shown for every role. Visitors and unpaid users keep
     * the lessons_unpay text on the join button, and unpaid users see the free-live state text.
     */
    private void applyStateLiving() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_living);
                break;
            case RoleMode.ROLE_SELF:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);

                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_living);
                break;

            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_living);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                if (lessonState == LessonState.LESSON_STATE_LIVING) {
                    stateText.setText(R.string.video_detail_living_free);
                } else {
                    stateText.setText(R.string.video_detail_living);
                }
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_living);
                break;

        }
    }
    /**
     * Paused shows the pause text to every role except the publisher, who is offered to continue
     * broadcasting.
     */
    private void applyStatePaused() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_pause);
                break;
            case RoleMode.ROLE_SELF:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_continue_presenter);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_continue_presenter);
                break;

            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_pause);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_pause);
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_living);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_pause);
                break;

        }
    }
    /**
     * While merging, the play icon is hidden for every role. The publisher, not-signed and paid
     * roles get a white join button with the merging text, while visitors and unpaid users keep
     * the unpay text.
     */
    private void applyStateMerging() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_merging_top);
                break;
            case RoleMode.ROLE_SELF:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.color.white);
                joinButton.setText(R.string.video_detail_merging);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_merging_top);
                break;
            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.color.white);
                joinButton.setText(R.string.video_detail_merging);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_merging_top);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_merging_top);
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.color.white);
                joinButton.setText(R.string.video_detail_merging);
                liveEntry.setVisibility(View.GONE);
                stateText.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_merging_top);
                break;

        }
    }
    /**
     * Recorded lessons show the play icon for every role. Unpaid users see the free-recording
     * state text, and visitors keep the unpay text on the join button.
     */
    private void applyStateRecorded() {
        updateBottomBar();
        joinButton.setVisibility(View.VISIBLE);
        switch (roleMode) {
            case RoleMode.ROLE_VISITOR:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_record);
                break;
            case RoleMode.ROLE_SELF:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_record);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_record);
                break;
            case RoleMode.ROLE_NOT_SIGNED:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_record);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_record);
                break;
            case RoleMode.ROLE_UNPAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.lessons_unpay);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                if (lessonState == LessonState.LESSON_STATE_RECORDED) {
                    stateText.setText(R.string.video_detail_record_free);
                } else {
                    stateText.setText(R.string.video_detail_record);
                }
                break;
            case RoleMode.ROLE_PAID:
                editButton.setVisibility(View.GONE);
                editDivider.setVisibility(View.GONE);
                joinButton.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                joinButton.setText(R.string.video_detail_record);
                liveEntry.setVisibility(View.VISIBLE);
                stateText.setBackgroundResource(R.color.transparent);
                playBackground.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.video_detail_record);
                break;

        }
    }
    /**
     * Asks for the loading view again, which only appears while no lesson has loaded, and repeats
     * the load.
     */
    @Override public void onRetry() {
        showLoadingState();
        presenter.loadLesson(lessonId);
    }

    /**
     * Shows the base loading view only before the first valid lesson, so later reloads do not
     * cover content already shown.
     */
    @Override protected void showLoadingState() {
        if (liveInfo == null) {
            super.showLoadingState();
        }
    }

    /**
     * 更新底部选项
     */
    private void updateBottomBar() {
        // Page 0 shows both divider lines and hides the rating button. On another page, the rating
        // button and bottomLineCut show when a lesson is loaded and its publisher differs from the
        // id given by TubeIdHelper; otherwise all three are hidden.
        if (tabPosition == 0) {
            ratingButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.VISIBLE);
            bottomLineCut.setVisibility(View.VISIBLE);
        } else if (liveInfo != null && liveInfo.getTInfo().getLPid() != TubeIdHelper.getUserId()) {
            ratingButton.setVisibility(View.VISIBLE);
            bottomLineCut.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.GONE);
        } else {
            ratingButton.setVisibility(View.GONE);
            bottomLineCut.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * Two fixed pages: the detail page and the rating list. FragmentPagerAdapter creates each page
     * lazily from the fields current at that time, so a page holds the values of the load that
     * created it.
     */
    private class LessonPagerAdapter extends FragmentPagerAdapter {
        private LessonPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                // Takes a snapshot of the current load for the detail page. The last flag is true
                // when the viewer is the publisher, and showQuestionDialog comes from the launch
                // arguments.
                return CourseDetailFragment.newInstance(liveInfo, parentTags, recommendLesson, headerRatio, showQuestionDialog, roleMode == RoleMode.ROLE_SELF);
            }

            // Rating is allowed only when lCreateTime is below the fixed cutoff and the raw status
            // is merging or recorded.
            boolean allowRating = false;
            if (liveInfo != null && liveInfo.tInfo != null) {
                // raw iLessonStatus: 6 = merging, 2 = recorded
                allowRating = (liveInfo.tInfo.lCreateTime < 1521043200000L) && (liveInfo.tInfo.iLessonStatus == 6 || liveInfo.tInfo.iLessonStatus == 2);
            }
            return RatingListFragment.newInstance(lessonId, 0, anchorPid, allowRating, roleMode == RoleMode.ROLE_SELF);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // TabLayout reads these titles from the adapter through setupWithViewPager.
            return position == 0 ? getResources().getString(R.string.detail_text) : getResources().getString(R.string.rating_text);
        }
    }
}
