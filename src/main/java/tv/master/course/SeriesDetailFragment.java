/*
 * Shows the detail screen for one course series. It reads a series id and options from its
 * arguments, asks a SeriesDetailPresenter to load the series in onStart, and draws the result when
 * the presenter calls back showSeriesDetail, showMessages or showLoadError. From the response it
 * picks one sub-lesson to feature and derives two codes that drive everything visible: viewState
 * (11 logged out, 12 owner, 13 free to join, 14 needs payment, 15 joined) and lessonState (101 to
 * 106 from the lesson's status, 999 for none). refreshUi switches on lessonState to pick a layout
 * method, and that method switches on viewState to set the bottom buttons and the play overlay;
 * the two click handlers switch on the same pair to open login, players, live rooms or a pay
 * dialog. EventBus subscribers for payment, login, sub-lesson selection and close events update
 * the shared fields and redraw, and a delayed timer shows a pending pay dialog.
 */
package tv.master.course;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.data.property.PropertyChangeEvent;
import com.duowan.ark.signal.Subscribe;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.course.data.CourseInfoModels;
import tv.master.course.data.CoursePageModels;
import tv.master.course.event.SeriesContract;
import tv.master.course.event.SeriesDetailPresenter;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.dlna.util.DeviceUtils;
import tv.master.global.ConfigModule;
import tv.master.global.TubeIdHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonMessage;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.main.mine.pay.PayApi;
import tv.master.prefs.BaseToolbarFragment;
import tv.master.prefs.MainThreadFragment;
import tv.master.ui.GlideImageLoader;
import tv.master.util.DensityUtil;
import tv.master.util.DurationFormatter;
import tv.master.utils.PurchaseUtils;
import tv.master.utils.report.StatisticsEvent;

/**
 * 课程系列详情页
 */
public class SeriesDetailFragment extends BaseToolbarFragment implements View.OnClickListener
        , SeriesContract.SeriesView<FragmentEvent>{

    /**
     * Bundle key for the series whose sub-lessons the presenter loads; readArguments reads it
     * back, and refresh, purchase and pay events are compared against the stored id.
     */
    public static final String ARG_SERIES_ID = "seriesId";

    /**
     * Bundle key for a preferred sub-lesson; a value above zero makes selectCurrentLesson pick
     * that lesson by id instead of ranking lessons by status.
     */
    public static final String ARG_SUB_LESSON_ID = "sub_lesson_id";

    /**
     * Bundle key for a banner id that is handed to the presenter and to every LessonPayDialog;
     * readArguments falls back to -1 when the key is absent.
     */
    public static final String ARG_BANNER_ID = "bannerId";

    /**
     * Bundle key whose flag is passed unchanged to the detail tab's CourseSeriesFragment when the
     * pager builds it.
     */
    public static final String ARG_SHOW_QUESTION_DIALOG = "show_question_dialog";
    /**
     * Bundle key asking for the pay dialog once the first valid response shows the series is
     * unpaid.
     */
    public static final String ARG_SHOW_PAY_DIALOG = "show_pay_dialog";

    //PAGE INFO -- bind by ID
    private int seriesId;
    /**
     * Zero means no preference. selectCurrentLesson overwrites it with the chosen lesson's id and
     * onSubLessonSelected overwrites it on a user choice, so it tracks currentLesson for later
     * reloads and PurchaseUtils checks.
     */
    private int subLessonId = 0; //指定课的subLessonId
    /**
     * Matches the -1 fallback in readArguments; passed to the presenter and to each pay dialog.
     */
    private int bannerId = -1;

    //DATA
    private GetSubLessonsBySeriesRsp seriesRsp; //seriesId查询到的系列课数据
    /**
     * Kept so the edit screen and the detail tab receive the tags that came with the response.
     */
    private ArrayList<ParentTag> parentTags; //课程类型
    private GetRecommendLessonRsp recommendRsp;
    /**
     * Rating delivered with the response; forwarded to the detail tab and carried in the
     * SeriesPageData and ScrollInfo events.
     */
    private float rating;
    /**
     * Null when no sub-lesson matched, which updateLessonState maps to 999; handlers that open
     * lessons check it for null first.
     */
    private LessonInfo currentLesson; //从seriesRsp中选出要展示的那堂课
    /**
     * Compared with UserHelper.getUserId in isOwner and passed to RatingListFragment.
     */
    private long seriesPid; //系列课主播的pid

    //PAGE STATE -- Variables
    private boolean isPaid = false; //是否已购
    /**
     * Owner layouts show the create button and its divider only while this is true.
     */
    private boolean hasMoreSubLessons = false; //是否有更多的子课
    /**
     * Passed to CourseSeriesFragment when the detail tab is first built.
     */
    private boolean showQuestionDialog;
    /**
     * Consumed once in showSeriesDetail, which clears it and sets pendingPayDialog instead.
     */
    private boolean showPayDialog;
    /**
     * Read only by schedulePayDialog's timer, which clears it before showing, so each time it is
     * set yields at most one dialog.
     */
    private boolean pendingPayDialog; //待弹出的"显示支付框"
    /**
     * One of 11 to 15, set by updateViewState. It stays 0 until a valid response arrives, and 0
     * matches no case in the click or layout switches, so those do nothing until then.
     */
    private int viewState;
    /**
     * One of 101 to 106 or 999, set by updateLessonState from currentLesson's status; refreshUi
     * and both click handlers switch on it.
     */
    private int lessonState;

    /**
     * Set by openLessonPlayer; the next onStart clears it and reloads after a one-second delay
     * instead of at once.
     */
    private boolean returnFromLive = false;

    //CLASS
    private Activity activity;
    /**
     * Created in onViewCreated, so it is null before the view exists; onDestroy checks for that.
     */
    private SeriesContract.SeriesPresenter presenter;

    //VIEWS
    // Toolbar 和 Bottom Buttons
    private TextView btnJoin;
    private TextView btnEdit;
    private TextView btnCreate;
    private View dividerEdit;
    private View dividerCreate;
    private View lineBottom;
    private View lineBottomRating;
    private View lineBottomCut;
    // Header
    private ImageView imgPreview;
    private TextView tvSubLessonName; //子课名称
    private TextView tvMsg; //Message from Server
    // PlayButton
    private ImageView imgPlayBg;
    private ImageView lessonLiveView;
    private TextView tvLessonState;
    //Pager
    private ViewPager viewPager;
    /**
     * Created lazily by setupPager on the first refreshUi, then attached to viewPager only once,
     * in showSeriesDetail.
     */
    private SeriesPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    //tollbar back icon
    private ImageView btnBack;
    //toolbar collapsingtoolbarlayout
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * Index of the selected tab, 0 for detail and 1 for ratings; PageChangeListener updates it and
     * updateButtonsVisibility reads it.
     */
    private int pageIndex;

    //METHOD
    public static SeriesDetailFragment newInstance(int seriesId, int subLessonId,final int bannerId,
                                                   boolean showQuestionDialog, boolean showPayDialog){
        // Packs every option into the arguments under the ARG_ keys so readArguments can restore
        // them even after the system recreates the fragment.
        SeriesDetailFragment fragment = new SeriesDetailFragment();
        //argument data
        Bundle args = new Bundle();
        args.putInt(ARG_SERIES_ID, seriesId);
        args.putInt(ARG_SUB_LESSON_ID, subLessonId);
        args.putInt(ARG_BANNER_ID, bannerId);
        args.putBoolean(ARG_SHOW_QUESTION_DIALOG, showQuestionDialog);
        args.putBoolean(ARG_SHOW_PAY_DIALOG, showPayDialog);

        fragment.setArguments(args);
        return fragment;
    }
    private void readArguments() {
        // Assumes the arguments were set through newInstance; absent keys give 0 or false, except
        // bannerId, which falls back to -1.
        Bundle args = getArguments();
        seriesId = args.getInt(ARG_SERIES_ID);
        bannerId = args.getInt(ARG_BANNER_ID, -1);
        subLessonId = args.getInt(ARG_SUB_LESSON_ID);
        showQuestionDialog = args.getBoolean(ARG_SHOW_QUESTION_DIALOG);
        showPayDialog = args.getBoolean(ARG_SHOW_PAY_DIALOG);

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for navigation, dialogs and the screen width used in adjustTabMargins.
        activity = getActivity();

        // Arguments are read here so seriesId and bannerId are set before onViewCreated hands
        // bannerId to the presenter.
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_series, container, false);
    }

    /**
     * init bind listeners.
     *
     * @param view               view.
     * @param savedInstanceState instance.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first: adjustTabMargins and setClickListeners dereference the fields
        // that bindViews fills.
        bindViews();
        adjustTabMargins();

        setClickListeners();

        // The presenter is built here rather than in onCreate; onStart, which follows view
        // creation, calls init and loadSeries on it.
        presenter = new SeriesDetailPresenter(this);
        presenter.setBannerId(bannerId);
        // Shows the loading overlay only while no response is held, as the showLoadingState
        // override requires.
        showLoadingState();
    }

    private void adjustTabMargins() {
        // Reserves 16dp on each side of four slots. At a density of 3, 16dp is 48px, so 48 * 2 * 4
        // = 384px.
        int tabsViewWidth = DensityUtil.dpToPx(getContext(), 16.0F) * 2 * 4;
        // Splits the remaining width into quarters: on a 1080px screen, (1080 - 384) / 4 = 174px
        // goes on both the left and the right of each tab.
        int leftMargin = (DeviceUtils.getScreenWidth(activity) - tabsViewWidth)/4;
        // Loops over the tabs present at call time; if there are none yet, nothing changes.
        for(int i=0; i< tabLayout.getTabCount(); i++) {
            // Reaches each tab's view through the TabLayout's first child, which the cast assumes
            // to be the ViewGroup holding the tab views.
            View tabContainer = ((ViewGroup)tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)tabContainer.getLayoutParams();
            marginLayoutParams.setMargins(leftMargin, 0, leftMargin, 0);
            // requestLayout makes the new margins apply on the next layout pass.
            tabContainer.requestLayout();
        }
    }
    /**
     * bind views.
     */
    private void bindViews() {
        btnJoin = (TextView) findView(R.id.btn_canyu);
        btnEdit = (TextView) findView(R.id.btn_edit);
        btnCreate = (TextView) findView(R.id.btn_create);
        dividerEdit = findView(R.id.divider_edit);
        dividerCreate = findView(R.id.divider_create);
        lineBottom = findView(R.id.line_bottom);
        lineBottomCut = findView(R.id.line_bottom_cut);
        lineBottomRating = findView(R.id.line_bottom_rating);

        tabLayout = (TabLayout) findView(R.id.tab_layout);

        lessonLiveView = (ImageView) findView(R.id.ll_lesson_live);
        tvLessonState = (TextView) findView(R.id.tv_lesson_state);
        imgPlayBg = (ImageView) findView(R.id.img_play_bg);

        collapsingToolbar = (CollapsingToolbarLayout) findView(R.id.collapsing_toolbar_layout);
        tvMsg = (TextView) findView(R.id.tv_msg);
        btnBack = (ImageView) findView(R.id.btn_back);
        imgPreview = (ImageView) findView(R.id.img_preview);
        tvSubLessonName = (TextView) findView(R.id.tv_sub_lesson_name);
        viewPager = (ViewPager) findView(R.id.viewpager);
    }

    private void setupPager() {
        // refreshUi calls this on every redraw; the null check makes the setup run once, so
        // listeners are not added twice.
        if (pagerAdapter == null) {
            pagerAdapter = new SeriesPagerAdapter(getChildFragmentManager());
            // Tabs are linked before the adapter exists; showSeriesDetail attaches the adapter
            // later, once the data that getItem reads is stored.
            tabLayout.setupWithViewPager(viewPager);
            // An extra listener so that selecting a tab also moves the pager.
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            // Keeps pageIndex in step with the visible page so the bottom bar matches the tab.
            viewPager.addOnPageChangeListener(new PageChangeListener());
        }
    }

    /**
     * set click listeners.
     */
    private void setClickListeners() {
        // Every view registered here goes to onClick, which tells them apart by identity.
        btnJoin.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        lessonLiveView.setOnClickListener(this);
        lineBottomRating.setOnClickListener(this);
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateLayout();

        // Shows a pay dialog flagged while the fragment was in the background, half a second after
        // it returns.
        schedulePayDialog();

        // Posts the host activity with this series id on each resume.
        EventBus.post(new BaseActivity.ContextHolder(activity, seriesId));
    }

    @Override
    public void onStart() {
        super.onStart();

        // init runs on every start, before the load.
        presenter.init();

        // A fragment that already holds data keeps its content visible while it reloads.
        if (seriesRsp == null) {
            showLoadingState();
        }
        if (returnFromLive) {
            returnFromLive = false;
            // The one-second timer is bound to STOP, so leaving again before it fires cancels the
            // delayed load.
            Observable.timer(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindUntilEvent(FragmentEvent.STOP)).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long tick) throws Exception {
                    presenter.loadSeries(seriesId);
                }
            });
        }else {
            presenter.loadSeries(seriesId); //详情页源数据
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is null if the view was never created.
            presenter.destroy();
        }
    }

    //LESSON PRESENTER HOOK
    @Override
    public void render(SeriesContract.SeriesPresenter presenter) {

    }

    /**
     * 展示Series首屏
     * @param rsp
     */
    @Override
    public void showSeriesDetail(GetSubLessonsBySeriesRsp rsp, ArrayList<ParentTag> parentTags,
                                 GetRecommendLessonRsp recommendRsp, float rating) {
        // A response missing its series info or sub-lesson list shows the empty state and leaves
        // any earlier stored data unchanged.
        if (!validateRsp(rsp)) {
            showEmptyState();
            return;
        }
        //store rsp
        this.seriesRsp = rsp;
        this.parentTags = parentTags;
        this.recommendRsp = recommendRsp;
        // Only a pay flag of exactly 1 counts as paid.
        this.isPaid = rsp.iPayFlag == 1;
        this.seriesPid = rsp.tSeriesInfo.lPid;

        //generate new data
        this.hasMoreSubLessons = rsp.tSeriesInfo.iTotSubLesson > rsp.vSubLesson.size(); //有更多的子课列表
        this.rating = rating;

        //LayoutChanges
        showContentPage();
        selectCurrentLesson(rsp); //选中要展示的一堂课
        updateLessonState();
        updateViewState();
        loadCover(); //封面图处理
        refreshUi();
        updateLayout();

        //setup Fragments
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(pagerAdapter);
            // The adapter's two pages now have tabs, so the margins are applied again.
            adjustTabMargins();
        }

        //事件发布
        EventBus.post(new CoursePageModels.SeriesPageData(seriesRsp, parentTags, recommendRsp, currentLesson, rating));
        EventBus.post(new CoursePageModels.ScrollInfo(rating, rsp.tSeriesInfo.iSeriesID));

        //只初始化一次
        if (!isPaid && showPayDialog) {
            showPayDialog = false;
            pendingPayDialog = true;
            schedulePayDialog();
        }
    }

    /**
     * 展示课程消息
     * @param messages
     */
    @Override
    public void showMessages(ArrayList<LessonMessage> messages) {
        // A null or empty list hides the message text.
        if (messages == null || messages.size() == 0) {
            tvMsg.setVisibility(View.GONE);
            return;
        }

        StringBuilder text = new StringBuilder();
        for (LessonMessage msg : messages) {
            // Null entries and blank contents are skipped.
            if (msg == null || TextUtils.isEmpty(msg.content)) continue;

            // Entries are joined with four spaces, including a trailing run: ["a", null, "b"]
            // gives "a    b    ".
            text.append(msg.content).append("    ");
        }

        // If every entry was skipped the text is empty and the view is hidden.
        if (!TextUtils.isEmpty(text.toString())) {
            tvMsg.setText(text.toString());
            tvMsg.setVisibility(View.VISIBLE);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 封面图
     */
    private void loadCover() {
        if (seriesRsp != null && seriesRsp.tSeriesInfo != null) {
            // Uses the series cover, not that of the chosen sub-lesson.
            GlideImageLoader.displayImageCropped(seriesRsp.tSeriesInfo.sCoverUrl, imgPreview);
        }
    }

    /**
     * 选出当前需要展示的一课
     * @param rsp
     */
    private void selectCurrentLesson(GetSubLessonsBySeriesRsp rsp) {
        // With a requested id, the first lesson with that id wins; if none matches, currentLesson
        // keeps its previous value, which is null on the first response.
        if (subLessonId > 0) {
            for (LessonInfo l : rsp.vSubLesson) {
                if (l.iLessonId == subLessonId) {
                    currentLesson = l;
                    break;
                }
            }
        } else {
            LessonInfo firstWaiting = null; //预约（状态0）
            LessonInfo firstPause = null; //状态4
            LessonInfo firstLiving = null; //直播中（状态1）
            LessonInfo firstMerging = null; //状态5
            LessonInfo firstRecord = null; //回放（状态2）
            LessonInfo firstCancel = null; //状态6
            // Statuses 0, 2 and 6 keep the first match in list order, while 4, 1 and 5 keep the
            // last match, since they are assigned without a null check.
            for (LessonInfo l : rsp.vSubLesson) {
                if (l.iLessonStatus == 0) { //开播前
                    if (firstWaiting == null) {
                        firstWaiting = l;
                    }
                } else if (l.iLessonStatus == 4) {
                    firstPause = l;
                } else if (l.iLessonStatus == 1) {//直播
                    firstLiving = l;
                } else if (l.iLessonStatus == 5) {
                    firstMerging = l;
                } else if (l.iLessonStatus == 2) { //回放
                    if (firstRecord == null) {
                        firstRecord = l;
                    }
                } else if (l.iLessonStatus == 6) {
                    if (firstCancel == null) {
                        firstCancel = l;
                    }
                }
            }

            // Later assignments override earlier ones, so priority runs from lowest to highest: 6,
            // 2, 0, 4, 5, then 1. For statuses [2, 0, 2, 1] the status 1 lesson is chosen; for [6,
            // 2] the status 2 lesson.
            currentLesson = firstCancel;

            if (firstRecord != null) {
                currentLesson = firstRecord;
            }

            if(firstWaiting != null) {
                currentLesson = firstWaiting;
            }
            if (firstPause != null) {
                currentLesson = firstPause;
            }
            if (firstMerging != null) {
                currentLesson = firstMerging;
            }
            if (firstLiving != null) { //最优先 直播中
                currentLesson = firstLiving;
            }
            // Writing the id back makes later reloads take the first branch and pick the same
            // lesson, and gives PurchaseUtils the id of the lesson shown.
            if (currentLesson != null) {
                subLessonId = currentLesson.iLessonId;
            }

        }
    }

    /**
     * Rejects a null response and one missing either part that showSeriesDetail reads, logging
     * which check failed.
     */
    private boolean validateRsp(GetSubLessonsBySeriesRsp rsp) {
        boolean result = false;
        if (rsp == null) {
            Logger.error("rsp is null");
        } else if (rsp.tSeriesInfo == null) {
            Logger.error("tSeriesInfo is null");
        } else if (rsp.vSubLesson == null) {
            Logger.error("vSubLesson is null");
        } else {
            result = true;
        }
        return result;
    }

    private boolean checkPaid() {
        return isPaid;
    }

    private boolean isLoggedIn() {
        return UserHelper.isLoggedIn();
    }

    private boolean isOwner() {
        // Requires login, so a logged-out user id is never compared with the series owner.
        return isLoggedIn() && UserHelper.getUserId() == seriesPid;
    }

    @Override
    public void onClick(View v) {
        // Back closes the host activity.
        if(v == btnBack) {
            if(activity != null) {
                activity.finish();
            }
        } else if(v == lessonLiveView) {
            onLessonButtonClick();
            // Statistics are reported after the action, from the lessonState already in place.
            if(lessonState == 103
                    ||lessonState == 102
                    ||lessonState == 104) {
                StatisticsEvent.LESSON_DETAIL_LIVE.report();
            } else if(lessonState == 106) {
                StatisticsEvent.LESSON_DETAIL_REPLAY.report();
            }

        }else if(v == btnJoin) {
            onBottomButtonClick();

        } else if(v == btnEdit) {
            // Edit needs the stored response for both the series and its tags.
            if(seriesRsp != null) {
                ActivityNavigator.openSelectEditItem(activity, seriesRsp, parentTags);
                StatisticsEvent.LESSON_DETAIL_EDIT_SERIESLESSON.report();
            }

        }else if(v == btnCreate) {
            if(seriesRsp != null && seriesRsp.tSeriesInfo != null) {
                // Opens sub-lesson creation with the series info.
                ActivityNavigator.openLessonSubCreate(activity, seriesRsp.tSeriesInfo);
            }

        } else if(v == lineBottomRating) {
            // Rating requires login first, then the joined state 15; owners (12) and free-to-join
            // viewers (13) only get the toast.
            if(!UserHelper.isLoggedIn()) {
                ActivityNavigator.openLogin(activity);
                return;
            }
            if(viewState != 15) { //只有参与课程后，才能评价
                ToastUtils.showMessage("参与课程后可以评价哦~");
                return;
            }
            if (seriesRsp != null && seriesRsp.tSeriesInfo != null) {
                // Posts the series name and cover as an ItemInfo whose first value is 0.
                EventBus.post(new CourseInfoModels.ItemInfo(0,
                        seriesId, seriesRsp.tSeriesInfo.sSeriesName, seriesRsp.tSeriesInfo.sCoverUrl));
                StatisticsEvent.LESSON_DETAIL_RATING.report();
            }
        }

    }

    /**
     * 当前系列匹配时，刷新当前页面
     * @param countInfo
     */
    @Subscribe(executorId = 1)
    public void onLessonRefreshSignal(CoursePageModels.CountInfo countInfo) {
        // The event's count field carries a series id; only a match reloads this page.
        if (countInfo.count == seriesId) {
            presenter.loadSeries(seriesId);
        }
    }

    private boolean isStartingSoon(long startTime) {
        // A start time counts as soon when it is at most 120 (2 * 60) ahead of ConfigModule's
        // server time; past start times give negatives and also qualify. With a start of 1000 and
        // a server time of 900, 100 <= 120 gives true.
        return (startTime - ConfigModule.getInstance().getServerTime() <= 2 * 60);
    }

    private void onBottomButtonClick() {
        // For viewState 0, before any valid response, no case matches and the click does nothing.
        switch (viewState) {
            case 11: //未登录
                ActivityNavigator.openLogin(this.activity);
                break;
            case 12: //拥有者
                // && binds tighter than ||, so 102 and 104 always open the player while 101 does
                // so only when isStartingSoon holds; currentLesson is non-null here because
                // lessonState 101 is only set from a lesson.
                if (lessonState == 102
                        || lessonState == 104
                        || lessonState == 101 && isStartingSoon(currentLesson.getLLiveTime())) {
                    openLessonPlayer();
                } else if (lessonState == 106) {
                    playLesson(false);
                } else if (lessonState == 103) {
                    openLiveRoom(false);
                } else {
                    // An owner's 101 lesson outside the start window, a 105 state or a 999 state
                    // reaches this log.
                    Logger.error("mLessonState:" + lessonState);
                }
                break;
            case 13:
                // After the purchase request, control falls through to case 15, so the viewer goes
                // on to the lesson at once.
                presenter.purchaseSeries(seriesRsp); //直接支付视频课
                // 以下同已参与
            case 15:
                if (lessonState == 102
                        || lessonState == 103
                        || lessonState == 104) {
                    openLiveRoom(false);
                } else if (lessonState == 106) {
                    playLesson(false);
                } else {
                    Logger.error("mLessonState:" + lessonState);
                }
                break;
            case 14:
                // Needs-payment viewers get the pay dialog whatever the lesson state.
                showPayDialog();
                break;
        }
    }

    private void onLessonButtonClick() {
        // Play overlay clicks; they differ from onBottomButtonClick for the owner, where 101 never
        // opens the player, and for 14, where a replay or an allowed live lesson opens free.
        switch (viewState) {
            case 11: //未登录
                ActivityNavigator.openLogin(this.activity);
                break;
            case 12: //拥有者
                if (lessonState == 102
                        || lessonState == 104) {
                    openLessonPlayer();
                } else if (lessonState == 106) {
                    playLesson(false);
                } else if (lessonState == 103) {
                    openLiveRoom(false);
                } else {
                    Logger.error("mLessonState:" + lessonState);
                }
                break;
            case 13:
                presenter.purchaseSeries(seriesRsp); //直接支付视频课
                // Same follow-up as the joined state, written out instead of falling through.
                if (lessonState == 102
                        || lessonState == 103
                        || lessonState == 104) {
                    openLiveRoom(false);
                } else if (lessonState == 106) {
                    playLesson(false);
                } else {
                    Logger.error("mLessonState:" + lessonState);
                }
                break;
            // For a series that needs payment, a replay opens in free mode. A live lesson opens
            // free only when PurchaseUtils.isPurchased allows it. Every other state shows the pay
            // dialog.
            case 14: //需付费
                if (lessonState == 106) {
                    playLesson(true);
                }else if(lessonState == 103) {
                    // PurchaseUtils is asked about subLessonId, which selectCurrentLesson and
                    // onSubLessonSelected keep equal to currentLesson's id.
                    if (PurchaseUtils.isPurchased(subLessonId, true)) {//直播免费
                        openLiveRoom(true);
                    } else {//需要付费
                        showPayDialog();
                    }
                } else {
                    showPayDialog();
                }
                break;
            case 15: //已参与
                if (lessonState == 102
                        || lessonState == 103
                        || lessonState == 104) {
                    openLiveRoom(false);
                } else if (lessonState == 106) {
                    playLesson(false);
                } else {
                    Logger.error("mLessonState:" + lessonState);
                }
                break;
        }
    }

    /**
     * 支付 dialog
     */
    private void showPayDialog() {
        // Builds a LessonInfo from the series price counts, name, sale number and id, plus the
        // first sub-lesson's status and live time, for the pay dialog. It reads
        // seriesRsp.tSeriesInfo without checks, so callers must reach it only after a validated
        // response is stored.
        LessonInfo lessonInfo = new LessonInfo();
        lessonInfo.iDiscountItemCount = seriesRsp.tSeriesInfo.iDiscountItemCount;
        lessonInfo.iOriginalItemCount = seriesRsp.tSeriesInfo.iOriginalItemCount;
        lessonInfo.sSeriesName = seriesRsp.tSeriesInfo.sSeriesName;
        lessonInfo.iSaleNumber = seriesRsp.tSeriesInfo.iSaleNumber;
        // With no sub-lessons, status and live time keep LessonInfo's defaults.
        if (seriesRsp.vSubLesson != null
                && seriesRsp.vSubLesson.size() > 0) {
            LessonInfo subLessonInfo = seriesRsp.vSubLesson.get(0);
            lessonInfo.iLessonStatus = subLessonInfo.iLessonStatus;
            lessonInfo.lLiveTime = subLessonInfo.lLiveTime;
        }
        lessonInfo.iSeriesID = seriesRsp.tSeriesInfo.iSeriesID;
        LessonPayDialog payDialog = new LessonPayDialog(activity, lessonInfo);
        // Gives the dialog the banner id from the arguments, the same one the presenter got.
        payDialog.setBannerId(bannerId);
        payDialog.show();
    }

    private void schedulePayDialog() {
        // Waits 500 ms, then on the main thread shows the dialog only if one is pending; binding
        // to DESTROY lets the timer outlive pause and stop.
        Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long tick) throws Exception {
                        if (pendingPayDialog) {
                            // Clearing the flag before showing means two timers firing for one
                            // flag open only one dialog.
                            pendingPayDialog = false;
                            showPayDialog();
                        }
                    }
                });
    }

    /**
     * 回放小节点击
     * @param free
     */
    private void playLesson(boolean free) {
        if(currentLesson != null) {
            // A series id of 0 marks a standalone lesson, looked up among single downloads by
            // lesson id; otherwise the series download is matched by series id and sub-lesson
            // index. Both queries are limited to the logged-in user's id.
            if (currentLesson.iSeriesID == 0) {
                CompletedDownload completedDownload = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                        .where(DownloadedInfoDao.Properties.IsSingle.eq(true), DownloadedInfoDao.Properties.LessonId.eq(currentLesson.iLessonId),
                                DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                        .build().unique();
                if(completedDownload != null) {
                    // The stored path comes from getLessonName; the file must still exist and be a
                    // regular file, otherwise the online player opens.
                    File videoFile = new File(completedDownload.getLessonName());
                    if(videoFile.exists() && videoFile.isFile()) {
                        ActivityNavigator.openLocalDownloadLesson(getContext(), completedDownload);
                        ToastUtils.showMessageShort("正在播放本地课程");
                        // Returning here skips the IndexHolder event that online playback posts.
                        return;
                    }
                }
                ActivityNavigator.openVideoPlayer(activity, currentLesson, free);
                EventBus.post(new CourseInfoModels.IndexHolder(seriesId));
            } else {
                // unique gives null when no row matches, which falls through to the online player.
                DownloadTask download = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                        .where(DownloadedChildInfoDao.Properties.SeriesId.eq(currentLesson.iSeriesID),
                                DownloadedChildInfoDao.Properties.SubLessonIndex.eq(currentLesson.iSubLessonIndex),
                                DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                        .build().unique();
                if (download != null) {
                    // For series downloads the path comes from getUserName.
                    File videoFile = new File(download.getUserName());
                    if (videoFile.exists() && videoFile.isFile()) {
                        ActivityNavigator.openLocalLesson(getContext(), download);
                        ToastUtils.showMessageShort("正在播放本地课程");
                        return;
                    }
                }
                ActivityNavigator.openVideoPlayer(activity, currentLesson, free);
                EventBus.post(new CourseInfoModels.IndexHolder(seriesId));
            }
        }
    }

    /**
     * 直播小节点击
     * @param free
     */
    private void openLiveRoom(boolean free) {
        if(currentLesson != null) {
            // Screen type 0 takes the presenter route. The two navigator calls take the pid and
            // room id in opposite order, and only the second takes the sale number.
            if (currentLesson.iScreenType == 0) {
                ActivityNavigator.openLiveRoomByPresenter(activity, currentLesson.iLessonId, currentLesson.lPid, currentLesson.lRoomId, free);
            } else {
                ActivityNavigator.openLiveRoom(activity, currentLesson.iLessonId, currentLesson.lRoomId, currentLesson.lPid, currentLesson.iSaleNumber, free);
            }
            // Posted only when a lesson was there to open.
            EventBus.post(new CourseInfoModels.IndexHolder(seriesId));
            StatisticsEvent.LESSON_DETAIL_WATCHLIVE.report();
        }

    }

    private void openLessonPlayer() {
        if(currentLesson != null) {
            // Set before navigating so the next onStart delays its reload by one second.
            returnFromLive = true;
            // Passes whether the screen type is 1, along with the lesson id.
            ActivityNavigator.openLivingScreen(activity, currentLesson.getIScreenType() == 1,
                    currentLesson.getILessonId());
        }

    }

    //Interface method
    @Override
    public void showLoadError(int code) {
        // 133 and 131 show the empty state with a message; every other code shows the network
        // error state, from which onRetry reloads.
        if(code == 133) { //已删除
            showEmptyWithText(getResources().getString(R.string.video_detail_delete));
        } else if (code == 131) { //找不到课程
            showEmptyWithText("找不到系列课信息，看看别的精彩内容吧");
        } else {
            showNetErrorState();
        }
    }

    @Override
    public void onPurchaseSuccess(int code) {
        // The code carries a series id; a match marks the series paid and redraws without
        // reloading, unlike onPaySuccessSignal.
        if(code == seriesId) {
            this.isPaid = true;
            updateViewState();
            refreshUi();
        }
    }

    /**
     * 错误码138时，提示课程未更新
     * @param code
     */
    @Override
    public void onPurchaseError(int code) {
        // Only code 138 changes the page: the join button becomes a grey notice and the play
        // overlay is hidden. Other codes are ignored.
        if(code == 138) {
            btnJoin.setVisibility(View.VISIBLE);
            // The layout methods set the join button's background and text again on the next
            // redraw.
            btnJoin.setBackgroundColor(Color.parseColor("#F8F8F8"));

            btnJoin.setText(R.string.lessons_noupdate);

            lessonLiveView.setVisibility(View.GONE);
            tvLessonState.setVisibility(View.GONE);
            imgPlayBg.setVisibility(View.GONE);
        }
    }

    private void updateLayout() {
    }

    /**
     * 支付成功后刷新
     * @param box
     */
    @Subscribe(executorId = 1)
    public void onPaySuccessSignal(PayApi.IntBox box) {
        // Besides redrawing at once, it reloads so that the stored response, including iPayFlag,
        // matches the paid state.
        if(box.value == seriesId) {
            isPaid = true;
            updateViewState();
            refreshUi();
            presenter.loadSeries(seriesId); //刷新rsp信息
        }
    }

    /**
     * 切换要展示的子课
     * @param selected
     */
    @Subscribe(executorId = 1)
    public void onSubLessonSelected(CoursePageModels.SelectionInfo selected) {
        // Only selection is null-checked; its lesson is dereferenced directly. viewState is kept,
        // and only the lesson state, title and layout change.
        if (selected != null && selected.selection != null) {
            currentLesson = selected.selection.lesson;
            subLessonId = selected.selection.lesson.iLessonId;
            updateLessonState();
            refreshUi();
            updateLayout();
            StatisticsEvent.LESSON_DETAIL_SERIESLESSON.report();
        }
    }

    /**
     * 更新登录状态
     */
    @Subscribe(tags = "loginState", executorId = 1)
    public void onLoginStateChanged(PropertyChangeEvent<TvProperties.LoginState> event) {
        // Only a change to LoggedIn recomputes viewState; nothing is redrawn here, so the buttons
        // change at the next refreshUi call.
        if(event.newValue == TvProperties.LoginState.LoggedIn) {
            updateViewState();
        }
    }

    /**
     * 当前课匹配时，标记待弹出支付框
     * @param info
     */
    @Subscribe(executorId = 1)
    public void onPayFlagUpdated(CoursePageModels.IndexInfo info) {
        // The dialog is not shown here; the next schedulePayDialog, run from onResume or from a
        // first response asking for payment, shows it.
        if (info != null && currentLesson != null && info.index == currentLesson.iLessonId) {
            pendingPayDialog = true;
        }
    }

    /**
     * 系列或课程匹配当前课时，关闭页面
     * @param rangeInfo
     */
    @Subscribe(executorId = 1)
    public void onSeriesClosed(CoursePageModels.RangeInfo rangeInfo) {
        if (rangeInfo != null && currentLesson != null) {
            // start carries a series id and end a lesson id; the local seriesId hides the field of
            // the same name.
            int seriesId = rangeInfo.start;
            int lessonId = rangeInfo.end;
            // The page closes if either id matches the current lesson and stays open only when
            // both differ.
            if (seriesId != currentLesson.iSeriesID
                    && lessonId != currentLesson.iLessonId) {
                return;
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

    }

    private void updateViewState() {
        // Without a stored response, viewState keeps its last value.
        if(seriesRsp == null || seriesRsp.tSeriesInfo == null) return;
        // Checks run in priority order: an owner is 12 even when paid, and a paid user is 15 even
        // when a price is set. A logged-in, unpaid non-owner with iDiscountItemCount 0 gets 13.
        if(!isLoggedIn()) { //未登录
            viewState = 11;
        } else if (isOwner()) { //拥有者
            viewState = 12;
        } else if (checkPaid()) { //已参与（已付费）
            viewState = 15;
        } else if (seriesRsp.tSeriesInfo.iDiscountItemCount > 0) {//需付费
            viewState = 14;
        } else {//可以直接参与
            viewState = 13;
        }
    }

    private void updateLessonState() {
        if( seriesRsp == null
                || seriesRsp.tSeriesInfo == null) return;
        if(currentLesson == null) {
            // 999 sends refreshUi to applyNoLessonLayout.
            lessonState = 999;
        } else if(currentLesson.iLessonStatus == 0) { //开播前
            lessonState = 101;
        } else if(currentLesson.iLessonStatus == 1) { //直播中
            lessonState = 103;
        } else if(currentLesson.iLessonStatus == 4) { //准备中
            lessonState = 102;
        } else if (currentLesson.iLessonStatus == 5) { //暂停
            lessonState = 104;
        } else if (currentLesson.iLessonStatus == 6) { //转储中
            lessonState = 105;
        } else if (currentLesson.iLessonStatus == 2) { //回放
            lessonState = 106;
        } else {
            // Unknown statuses throw only in debug builds; otherwise lessonState keeps its
            // previous value.
            if (ArkModuleLocator.isDebug()) {
                throw new RuntimeException("state:" + currentLesson.iLessonStatus);
            }
        }
    }

    private void refreshUi() {
        //标题
        if(currentLesson != null) {
            // The title joins the formatted sub-lesson index with the lesson name; without a
            // lesson the previous title stays.
            String name = String.format(getResources().getString(R.string.sub_name_count_format),
                    DurationFormatter.format(currentLesson.iSubLessonIndex), currentLesson.sLessonName);
            collapsingToolbar.setTitle(name);
        }

        //PlayButton
        switch (lessonState) {
            // Each layout method first sets the bottom bar for the current tab, then branches on
            // viewState for buttons and overlay.
            case 101:
                applyNotStartedLayout();
                break;
            case 102:
                applyStartingSoonLayout();
                break;
            case 103:
                applyLivingLayout();
                break;
            case 104:
                applyPausedLayout();
                break;
            case 105:
                applyMergingLayout();
                break;
            case 106:
                applyRecordLayout();
                break;
            case 999:
                applyNoLessonLayout();
                break;
            // Reached while lessonState is still its initial 0, for example when a purchase
            // callback redraws before any response.
            default:
                Logger.error("mLessonState:"+ lessonState);
                break;
        }

        // Creating the adapter here means it exists by the time showSeriesDetail attaches it.
        setupPager();

    }

    /**
     * 无课时
     */
    private void applyNoLessonLayout() {
        // Without a lesson, the play overlay is hidden for every viewState and only the bottom
        // buttons differ.
        updateButtonsVisibility();

        // Shown by default; the owner case hides it again, leaving only edit and create.
        btnJoin.setVisibility(View.VISIBLE);
        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.GONE);
                imgPlayBg.setVisibility(View.GONE);
                tvLessonState.setVisibility(View.GONE);
                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                btnCreate.setVisibility(View.VISIBLE);
                dividerCreate.setVisibility(View.VISIBLE);

                btnJoin.setVisibility(View.GONE);

                lessonLiveView.setVisibility(View.GONE);
                imgPlayBg.setVisibility(View.GONE);
                tvLessonState.setVisibility(View.GONE);
                break;
            case 13:
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.GONE);
                imgPlayBg.setVisibility(View.GONE);
                tvLessonState.setVisibility(View.GONE);
                break;
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.color.white);
                btnJoin.setText(R.string.video_detail_joined);

                lessonLiveView.setVisibility(View.GONE);
                imgPlayBg.setVisibility(View.GONE);
                tvLessonState.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 未开课
     */
    private void applyNotStartedLayout() {
        // Every case shows a status label on its text background; only an owner inside the
        // isStartingSoon window also gets the play icon and the start button.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11: //操作底部
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                //图片
                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                tvLessonState.setVisibility(View.VISIBLE);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_joined_top);

                break;
            case 12:
                // currentLesson is non-null here because lessonState 101 is derived from it.
                if (isStartingSoon(currentLesson.getLLiveTime())) { //即将直播
                    btnEdit.setVisibility(View.VISIBLE);
                    dividerEdit.setVisibility(View.VISIBLE);
                    // Create appears only when the server holds more sub-lessons than it returned.
                    if (hasMoreSubLessons) {
                        btnCreate.setVisibility(View.VISIBLE);
                        dividerCreate.setVisibility(View.VISIBLE);
                    } else {
                        btnCreate.setVisibility(View.GONE);
                        dividerCreate.setVisibility(View.GONE);
                    }
                    btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                    btnJoin.setText(R.string.video_detail_start_presenter);

                    //图片
                    lessonLiveView.setVisibility(View.VISIBLE);
                    tvLessonState.setBackgroundResource(R.color.transparent);
                    imgPlayBg.setVisibility(View.VISIBLE);
                    tvLessonState.setVisibility(View.VISIBLE);
                    tvLessonState.setText(R.string.video_detail_start_presenter);

                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                    dividerEdit.setVisibility(View.VISIBLE);
                    if (hasMoreSubLessons) {
                        btnCreate.setVisibility(View.VISIBLE);
                        dividerCreate.setVisibility(View.VISIBLE);
                    } else {
                        btnCreate.setVisibility(View.GONE);
                        dividerCreate.setVisibility(View.GONE);
                    }

                    //底部
                    btnJoin.setBackgroundResource(R.color.white);
                    btnJoin.setText(R.string.video_detail_joined_top);
                    //图片
                    lessonLiveView.setVisibility(View.GONE);
                    tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                    imgPlayBg.setVisibility(View.VISIBLE);
                    tvLessonState.setVisibility(View.VISIBLE);
                    tvLessonState.setText(R.string.video_detail_joined_top);
                }

                break;
            case 13:
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                //图片
                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_joined_top);

                break;
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.color.white);
                btnJoin.setText(R.string.video_detail_joined);

                //图片
                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_joined_top);


                break;
        }

    }

    /**
     * 准备中
     */
    private void applyStartingSoonLayout() {
        // The play icon shows for every viewState; owners get the start text, joined and
        // free-to-join viewers the live text, and the rest the purchase text.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_preparing);

                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                if (hasMoreSubLessons) {
                    btnCreate.setVisibility(View.VISIBLE);
                    dividerCreate.setVisibility(View.VISIBLE);
                } else {
                    btnCreate.setVisibility(View.GONE);
                    dividerCreate.setVisibility(View.GONE);
                }

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_start_presenter);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_start_presenter);

                break;
            case 13:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_living);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_preparing);

                break;
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_preparing);

                break;
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_living);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_living);

                break;
        }

    }

    /**
     * 直播中
     */
    private void applyLivingLayout() {
        // The play icon shows for every viewState; 13 and 15 share the live text, while 14 shows
        // the free-live label, matching onLessonButtonClick opening a live lesson free when
        // PurchaseUtils allows.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_living);

                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                if (hasMoreSubLessons) {
                    btnCreate.setVisibility(View.VISIBLE);
                    dividerCreate.setVisibility(View.VISIBLE);
                } else {
                    btnCreate.setVisibility(View.GONE);
                    dividerCreate.setVisibility(View.GONE);
                }

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_living);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_living);

                break;
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                if (lessonState == 103) {
                    tvLessonState.setText(R.string.video_detail_living_free);
                } else {
                    tvLessonState.setText(R.string.video_detail_living);
                }

                break;
            case 13:
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_living);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_living);

                break;
        }
    }

    /**
     * 暂停
     */
    private void applyPausedLayout() {
        // Owners get the continue text on both button and overlay; everyone else sees the pause
        // label on the overlay.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_pause);

                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                if (hasMoreSubLessons) {
                    btnCreate.setVisibility(View.VISIBLE);
                    dividerCreate.setVisibility(View.VISIBLE);
                } else {
                    btnCreate.setVisibility(View.GONE);
                    dividerCreate.setVisibility(View.GONE);
                }

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_continue_presenter);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_continue_presenter);

                break;
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_pause);
                break;
            case 13:
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_living);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_pause);

                break;
        }
    }

    /**
     * 转储中
     */
    private void applyMergingLayout() {
        // The play icon is hidden for every viewState and the merging label sits on the text
        // background; owners and joined viewers get the merging text on a white join button.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_merging_top);

                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                if (hasMoreSubLessons) {
                    btnCreate.setVisibility(View.VISIBLE);
                    dividerCreate.setVisibility(View.VISIBLE);
                } else {
                    btnCreate.setVisibility(View.GONE);
                    dividerCreate.setVisibility(View.GONE);
                }

                btnJoin.setBackgroundResource(R.color.white);
                btnJoin.setText(R.string.video_detail_merging);

                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_merging_top);

                break;
            case 13:
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_merging_top);

                break;
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.color.white);
                btnJoin.setText(R.string.video_detail_merging);

                lessonLiveView.setVisibility(View.GONE);
                tvLessonState.setBackgroundResource(R.drawable.shape_lesson_state_text_bg);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_merging_top);
                break;
        }
    }

    /**
     * 回放
     */
    private void applyRecordLayout() {
        // The play icon shows for every viewState; viewers who must pay see the free-replay label,
        // matching playLesson(true) in onLessonButtonClick.
        updateButtonsVisibility();

        btnJoin.setVisibility(View.VISIBLE);

        switch (viewState) {
            case 11:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_record);

                break;
            case 12:
                btnEdit.setVisibility(View.VISIBLE);
                dividerEdit.setVisibility(View.VISIBLE);
                if (hasMoreSubLessons) {
                    btnCreate.setVisibility(View.VISIBLE);
                    dividerCreate.setVisibility(View.VISIBLE);
                } else {
                    btnCreate.setVisibility(View.GONE);
                    dividerCreate.setVisibility(View.GONE);
                }

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_record);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_record);

                break;
            case 14:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.lessons_unpay);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                if (lessonState == 106) {
                    tvLessonState.setText(R.string.video_detail_record_free);
                } else {
                    tvLessonState.setText(R.string.video_detail_record);
                }

                break;
            case 13:
            case 15:
                btnEdit.setVisibility(View.GONE);
                dividerEdit.setVisibility(View.GONE);
                btnCreate.setVisibility(View.GONE);
                dividerCreate.setVisibility(View.GONE);

                btnJoin.setBackgroundResource(R.drawable.selector_start_living_btn_bg);
                btnJoin.setText(R.string.video_detail_record);

                lessonLiveView.setVisibility(View.VISIBLE);
                tvLessonState.setBackgroundResource(R.color.transparent);
                imgPlayBg.setVisibility(View.VISIBLE);
                tvLessonState.setVisibility(View.VISIBLE);
                tvLessonState.setText(R.string.video_detail_record);

                break;
        }

    }

    /**
     * 按当前页签更新底部按钮
     */
    private void updateButtonsVisibility() {
        // The detail tab always shows the main bottom bar and hides the rating bar.
        if(pageIndex == 0) {
            lineBottomRating.setVisibility(View.GONE);
            lineBottom.setVisibility(View.VISIBLE);
            lineBottomCut.setVisibility(View.VISIBLE);
        } else {
            // On the rating tab, the rating bar shows only when a response is held and the series
            // owner differs from TubeIdHelper's user id.
            if(seriesRsp != null && seriesRsp.getTSeriesInfo().getLPid() != TubeIdHelper.getUserId()){
                    lineBottomRating.setVisibility(View.VISIBLE);
                    lineBottomCut.setVisibility(View.VISIBLE);
            }else{
                lineBottomRating.setVisibility(View.GONE);
                lineBottomCut.setVisibility(View.GONE);
            }
            // The main bottom bar is hidden on the rating tab in every case.
            lineBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies the two tabs, built from this fragment's fields when each page is first requested.
     */
    private class SeriesPagerAdapter extends FragmentPagerAdapter {

        private SeriesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when a page's fragment does not exist yet, so each
         * tab gets the values current at that moment.
         */
        @Override
        public Fragment getItem(int position) {
            MainThreadFragment fragment = null;
            if(position == 0) {
                // The last argument tells the tab whether the viewer is the owner.
                fragment = CourseSeriesFragment.newInstance(seriesRsp, parentTags, recommendRsp, currentLesson, rating, showQuestionDialog, viewState == 12);
            }else {
                boolean isVideoRecord = false;
                // Defaults to false when there are no sub-lessons.
                if(seriesRsp != null && seriesRsp.vSubLesson != null && seriesRsp.vSubLesson.size() > 0) {
                    LessonInfo lessonInfo = seriesRsp.vSubLesson.get(0);
                    // Marks old recordings: the first sub-lesson must have been created before a
                    // fixed epoch-millisecond cutoff and have status 6 or 2; a status 2 lesson
                    // created after the cutoff gives false.
                    isVideoRecord = lessonInfo.lCreateTime < 1521043200000L; //创建时间早于该时间点
                    isVideoRecord = isVideoRecord && (lessonInfo.iLessonStatus == 6 || lessonInfo.iLessonStatus == 2 );
                }
                fragment = RatingListFragment.newInstance(0, seriesId, seriesPid, isVideoRecord, viewState == 12);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Always two pages, index 0 for detail and index 1 for ratings, matching getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Position 0 gets the detail title and any other position the rating title.
            return position == 0 ? getResources().getString(R.string.detail_text) :
                    getResources().getString(R.string.rating_text);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // The new index updates the bottom bar at once.
            pageIndex = arg0;
            updateButtonsVisibility();
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    @Override
    protected void showLoadingState() {
        // Only an empty page gets the loading overlay, so reloads keep showing existing content.
        if(seriesRsp == null) {
            super.showLoadingState();
        }
    }
    @Override
    public void onRetry() {
        // Shows loading only if nothing is displayed yet, then asks for the series again.
        showLoadingState();
        presenter.loadSeries(seriesId);
    }
}
