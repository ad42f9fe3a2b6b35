/*
 * Shows a course series detail page as one vertical RecyclerView list. Arguments give the series
 * response, tags, recommendations, current lesson and progress, and buildItems turns them into an
 * ordered list of ListItem rows that SeriesAdapter passes to its registered delegates. Event-bus
 * subscribers replace the whole page data, update the header's progress in place, or mark the
 * series as paid. Row callbacks lead to download, purchase, share, report, tag search, questions
 * and recommended courses, and they share mutable state (currLesson, currLessonId, seriesRsp,
 * seriesInfo, headerItem, paid) with the event handlers.
 */
package tv.master.course;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.banner.BannerManager;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.DividerAdapter;
import tv.master.course.adapter.LessonIntroAdapter;
import tv.master.course.adapter.LiveItemAdapter;
import tv.master.course.adapter.NoSubLessonAdapter;
import tv.master.course.adapter.PresenterDetailAdapter;
import tv.master.course.adapter.SeriesItemDelegate;
import tv.master.course.adapter.SeriesLessonAdapter;
import tv.master.course.adapter.TitleAdapter;
import tv.master.course.data.CoursePageModels;
import tv.master.course.message.CourseEditEvent;
import tv.master.course.message.IndexEvent;
import tv.master.course.message.LessonSelection;
import tv.master.course.message.ListItem;
import tv.master.course.message.LiveStartEvent;
import tv.master.course.message.PositionEvent;
import tv.master.course.message.ReloadEvent;
import tv.master.course.message.SelectionEvent;
import tv.master.course.message.SeriesEvent;
import tv.master.course.message.StringEvent;
import tv.master.course.ui.ItemListener;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LiveInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.live.question.QuestionDialogFragment;
import tv.master.live.question.QuestionPresenterDialog;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.main.mine.pay.PayApi;
import tv.master.prefs.MainThreadFragment;
import tv.master.user.share.LiveShareDialog;
import tv.master.utils.report.StatisticsEvent;

/**
 * Hosts the series list. readArguments must run before setupRecycler, and setupRecycler before
 * buildItems, because buildItems hands its rows to the adapter.
 */
public class CourseSeriesFragment extends MainThreadFragment {



    /**
     * Public argument key; when its value is true, onViewCreated opens the question dialog as soon
     * as the view exists.
     */
    public static final String SHOW_QUESTION_DIALOG_KEY = "Show_Question_Dialog";

    private static final String KEY_DATA = "data";

    private static final String KEY_TAGS = "tags";
    private static final String KEY_REC = "rec";
    /**
     * Despite the name, this key stores the whole LessonInfo, not just its id.
     */
    private static final String KEY_CURR_ID = "curr_id";
    private static final String KEY_SCORE = "score";
    private static final String KEY_ANCHOR = "anchor";


    private RecyclerView recyclerView;

    private SeriesAdapter adapter;

    /**
     * Expected to be non-null once arguments are read, since readArguments dereferences it to
     * compute paid.
     */
    private GetSubLessonsBySeriesRsp seriesRsp;

    private ArrayList<ParentTag> tags;

    private GetRecommendLessonRsp recommendRsp;
    private SeriesInfo seriesInfo;

    /**
     * Initial progress for the header row; later ScrollInfo events write their ratio straight into
     * headerItem instead.
     */
    private float score;
    /**
     * Read before setupRecycler runs, because SeriesItemDelegate receives this value once, when
     * the adapter is built.
     */
    private boolean anchor;
    private LessonInfo currLesson;
    /**
     * -1 marks "no current lesson"; buildItems compares each sub-lesson id against this value.
     */
    private int currLessonId = -1;

    private boolean showQuestionDialog;
    /**
     * The same list instance is cleared and refilled by buildItems and passed to the adapter, so
     * the adapter shows whatever this list holds.
     */
    private ArrayList<ListItem> items = new ArrayList<>();

    /**
     * Always row 0 of the list; progress and lesson-selection changes mutate it and refresh only
     * position 0.
     */
    private SeriesEvent headerItem;

    /**
     * Cached from onCreate to onDestroy; most navigation calls use this field instead of calling
     * getActivity() each time.
     */
    private Activity activity;


    private boolean paid = false;// 是否已付费


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * All values travel in the arguments Bundle, with the object values stored as Serializable, so
     * they can be restored with the fragment.
     */
    public static CourseSeriesFragment newInstance(GetSubLessonsBySeriesRsp purchaseRsp, ArrayList<ParentTag> tags,
                                                   GetRecommendLessonRsp recommendRsp,
                                                   LessonInfo currLesson,
                                                   float score, boolean showQuestionDialog, boolean isAnchor) {
        CourseSeriesFragment fragment = new CourseSeriesFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, purchaseRsp);
        args.putSerializable(KEY_TAGS, tags);
        args.putSerializable(KEY_REC, recommendRsp);
        args.putSerializable(KEY_CURR_ID, currLesson);
        args.putFloat(KEY_SCORE, score);
        args.putBoolean(KEY_ANCHOR, isAnchor);
        args.putBoolean(SHOW_QUESTION_DIALOG_KEY, showQuestionDialog);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every onCreateView, so each time the view is recreated, the state returns to the
     * values in the arguments.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        showQuestionDialog = bundle.getBoolean(SHOW_QUESTION_DIALOG_KEY);
        currLesson = (LessonInfo) bundle.getSerializable(KEY_CURR_ID);
        // Derives the id from the lesson so both fields stay consistent; a null lesson gives -1.
        currLessonId = currLesson == null ? -1 : currLesson.iLessonId;
        seriesRsp = (GetSubLessonsBySeriesRsp) bundle.getSerializable(KEY_DATA);
        tags = (ArrayList<ParentTag>) bundle.getSerializable(KEY_TAGS);
        recommendRsp = (GetRecommendLessonRsp) bundle.getSerializable(KEY_REC);
        score = bundle.getFloat(KEY_SCORE);
        anchor = bundle.getBoolean(KEY_ANCHOR);
        // 设置是否已购买
        paid = seriesRsp.iPayFlag == 1;
    }

    // 需要重新刷新数据
    @Subscribe(executorId = 1)
    public void onDetailEvent(CoursePageModels.SeriesPageData pageData) {
        // Replaces the series, tags and current lesson, then rebuilds every row. Recommendations
        // and progress come from the event, and the recommendRsp field is left unchanged.
        currLesson = pageData.lesson;
        currLessonId = currLesson == null ? -1 : currLesson.iLessonId;
        seriesRsp = pageData.seriesPage;
        tags = pageData.tags;
        paid = seriesRsp.iPayFlag == 1;
        buildItems(seriesRsp, pageData.recommend, pageData.progress);
    }

    @Subscribe(executorId = 1)
    public void onProgressEvent(CoursePageModels.ScrollInfo event) {
        // Drops the event until a series and the header row exist.
        if (seriesRsp == null || seriesRsp.tSeriesInfo == null || headerItem == null) {
            return;
        }
        // Applies only to this series: event.position is compared with the series id, and an empty
        // adapter is skipped.
        if (seriesRsp.tSeriesInfo.iSeriesID != event.position || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        headerItem.score = event.ratio;
        // Position 0 is safe to refresh alone because buildItems always adds the header first.
        adapter.notifyItemChanged(0);
    }

    // 已申请

    @Subscribe(executorId = 1)
    public void onPurchasedEvent(PayApi.IntBox id) {
        // seriesInfo is set only by buildItems, so purchase events that arrive before the first
        // build are ignored.
        if (seriesInfo == null) {
            return;
        }
        if (id.value != seriesInfo.iSeriesID) {
            return;
        }
        // Only the flag changes and the list is not rebuilt; the next download click goes straight
        // to the download selector.
        paid = true;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read first because setupRecycler needs anchor and buildItems needs the
        // series data.
        readArguments();
        View contentView = inflater.inflate(R.layout.fragment_series_detail, container, false);

        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        setupRecycler();
        // The adapter now exists, so the rows can be set.
        buildItems(seriesRsp, recommendRsp, score);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Waits until the view is created, because the audience branch shows a fragment through
        // the child fragment manager.
        if (showQuestionDialog) {
            showQuestionDialog();
        }
    }

    /**
     * Row order: SeriesEvent header, then a lesson selection or PositionEvent, the introduction,
     * the presenter CourseEditEvent, and, if present, the recommendation title with its items. A
     * ReloadEvent row goes after each section.
     */
    private void buildItems(GetSubLessonsBySeriesRsp rsp, GetRecommendLessonRsp recommended, float progress) {

        // Clearing reuses the list the adapter already points to, so old rows never mix with new
        // ones.
        items.clear();
        seriesInfo = rsp.tSeriesInfo;
        headerItem = new SeriesEvent(seriesInfo, tags, rsp.vSubLesson, currLesson, progress);
        items.add(headerItem);

        items.add(new ReloadEvent());

        ArrayList<LessonSelection> selections = new ArrayList<>();

        // selectedIndex stays 0 when nothing matches, and the last match wins. Example: ids
        // [5,7,9] with currLessonId 7 give index 1 and flags [false,true,false].
        int selectedIndex = 0;
        int size = rsp.vSubLesson.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                selectedIndex = rsp.vSubLesson.get(i).iLessonId == currLessonId ? i : selectedIndex;
                selections.add(new LessonSelection(rsp.vSubLesson.get(i), rsp.vSubLesson.get(i).iLessonId == currLessonId));
            }
            items.add(new SelectionEvent(seriesInfo.iTotSubLesson, seriesInfo.iFinishedCount, selectedIndex, selections));
        } else {
            // With no sub-lessons, the row also learns whether the series belongs to the logged-in
            // user, by comparing the owner pid with the user id.
            boolean isMine = seriesInfo == null ? false : seriesInfo.lPid == UserHelper.getUserId();
            items.add(new PositionEvent(seriesInfo.iTotSubLesson, seriesInfo.iFinishedCount, isMine));
        }

        items.add(new ReloadEvent());

        items.add(new StringEvent(seriesInfo.sIntroduction));


        items.add(new ReloadEvent());

        // Packs the presenter brief, detail and avatar plus the subscribe and pay flags from rsp,
        // and the nick, room id and pid from seriesInfo, into one row. Each value is assigned to
        // the event field shown.
        CourseEditEvent editEvent = new CourseEditEvent();
        editEvent.name = rsp.sPresenterBrief;
        editEvent.isFree = rsp.bSubscribeFlag;
        editEvent.status = rsp.iPayFlag;
        editEvent.title = rsp.sAvatar;
        editEvent.desc = rsp.sPresenterDetail;
        editEvent.cover = seriesInfo.sNick;
        editEvent.startTime = seriesInfo.lRoomId;
        editEvent.endTime = seriesInfo.lPid;
        items.add(editEvent);

        items.add(new ReloadEvent());

        // The recommendation section needs both the response and its list. An empty list still
        // adds the title row, and only the first item is built with the extra true flag.
        if (recommended != null) {
            if (recommended.vInfo != null) {
                items.add(new IndexEvent(R.string.same_recommend_text));
                int s = recommended.vInfo.size();
                for (int i = 0; i < s; i++) {
                    if (i == 0) {
                        items.add(new LiveStartEvent(recommended.vInfo.get(i), true));
                    } else {
                        items.add(new LiveStartEvent(recommended.vInfo.get(i)));
                    }
                }
            }
        }
        items.add(new ReloadEvent());


        // Passes the shared list and triggers a full refresh; no per-row diffing is done.
        adapter.setItems(items);
    }

    /**
     * Builds the adapter before attaching it, so the SeriesItemDelegate captures the anchor value
     * already read.
     */
    private void setupRecycler() {
        adapter = new SeriesAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    private boolean isLoggedIn() {
        return UserHelper.isLoggedIn();
    }

    /**
     * Opens the search page filtered by the clicked child tag, using the cached activity.
     */
    private void openChildTag(ChildTag tag) {
        ActivityNavigator.openSearchChild(activity, tag);
    }


    /**
     * Does nothing without an attached activity or a current lesson; a logged-out user is sent to
     * login instead.
     */
    private void onQuestionClick() {
        if (getActivity() == null || currLesson == null) {
            return;
        }
        if (!isLoggedIn()) {
            ActivityNavigator.openLogin(activity);
        } else {
            showQuestionDialog();
        }
    }

    private QuestionDialogFragment questionFragment;
    private QuestionPresenterDialog questionDialog;

    /**
     * Chooses by who is viewing. The lesson owner gets the presenter dialog. Other users get the
     * audience fragment unless the lesson status is 6 or 2, in which case nothing is shown.
     */
    private void showQuestionDialog() {
        if (currLesson != null) {
            // The lesson counts as the viewer's own when its pid equals the logged-in user id.
            if (currLesson.lPid == UserHelper.getUserId()) {
                // 主播查看频道内的问答
                if (questionDialog == null) {
                    // The dialog is created once and reused, so the lesson id is set again on
                    // every show below.
                    questionDialog = new QuestionPresenterDialog(getContext(), false, currLesson.iLessonId, false);
                }
                // Needed because selecting another sub-lesson changes currLesson while the cached
                // dialog keeps its first id.
                questionDialog.setLessonId(currLesson.iLessonId);
                questionDialog.show();
                StatisticsEvent.LESSON_DETAIL_STREAMER_QUESTION_CLICK.report();
            } else if (currLesson.iLessonStatus != 6 && currLesson.iLessonStatus != 2) {
                // 用户查看自己的问题，状态 6 和 2 不可提问
                questionFragment = (QuestionDialogFragment) getChildFragmentManager().findFragmentByTag("QuestionAudience");
                // Looking the fragment up by tag reuses an instance still attached to the child
                // manager, so a second copy is not added.
                if (questionFragment == null) {
                    questionFragment = QuestionDialogFragment.newInstance(currLesson.iLessonId, 1);
                }
                questionFragment.setLessonId(currLesson.iLessonId);
                questionFragment.setInitialTab(1);
                // Shows with state loss allowed, so a call after state saving does not throw.
                questionFragment.showAllowingStateLoss(getChildFragmentManager(), "QuestionAudience");
                StatisticsEvent.LESSON_DETAIL_USER_QUESTION_CLICK.report();
            }

        }
    }

    /**
     * Needs both a login and a loaded series; the report targets the series' room id and series
     * id.
     */
    private void showReportDialog() {
        if (isLoggedIn()) {
            FragmentActivity activity = getActivity();
            if (activity != null && seriesInfo != null) {
                ActivityNavigator.showReportDialog(activity.getSupportFragmentManager(), seriesInfo.lRoomId, seriesInfo.iSeriesID, 1);
            }
        } else {
            ActivityNavigator.openLogin(activity);
        }
    }


    /**
     * Public entry point; when no lesson is current, the time is 0 and currLessonId passes -1.
     */
    public void shareSeries() {
        if (seriesInfo == null) {
            return;
        }
        long time = 0;
        if (currLesson != null) {
            time = currLesson.lLiveTime;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            new LiveShareDialog(activity, seriesInfo.lPid, currLessonId, seriesInfo.iSeriesID, seriesInfo.sSeriesName, seriesInfo.sCoverUrl, seriesInfo.sNick, time, false, seriesInfo.sIntroduction).show();

        }
    }

    /**
     * Logged-out users go to login, and the series owner opens downloads directly. Other users
     * need the paid flag. Example: unpaid with iDiscountItemCount 30 shows the buy dialog, while
     * with 0 it calls purchaseSeries first.
     */
    private void onDownloadClick() {
        if (!isLoggedIn()) {
            ActivityNavigator.openLogin(getActivity());
        } else if (seriesInfo != null && seriesInfo.lPid == UserHelper.getUserId()) {// 主播自己
            ActivityNavigator.openDownloadSelectSeries(activity, seriesRsp);
            StatisticsEvent.LESSON_DETAIL_DOWNLOAD.report();
        } else {
            if (!paid) {// 未买的时候
                if (seriesRsp.tSeriesInfo.iDiscountItemCount > 0) {// 非免费的提示需要购买
                    showBuyDialog();
                } else {// 免费不限制
                    purchaseSeries();
                }
            } else {// 已购买的直接进入下载
                // 跳转下载界面
                ActivityNavigator.openDownloadSelectSeries(getContext(), seriesRsp);
                StatisticsEvent.LESSON_DETAIL_DOWNLOAD.report();
            }
        }
    }

    /**
     * Returns silently when there is no network or no series info, so a download click then has no
     * visible effect.
     */
    private void purchaseSeries() {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            return;
        }
        if (seriesRsp == null || seriesRsp.tSeriesInfo == null) {
            return;
        }

        PurchaseSeriesReq req = new PurchaseSeriesReq();
        req.tId = LoginHelper.buildUserId();
        req.iPayType = 3;
        req.iSeriesID = seriesRsp.tSeriesInfo.iSeriesID;
        req.iTerminalType = 1;

        ApiFactory.create(YaoGuoService.class)
                .purchaseSeries(req)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<PurchaseSeriesRsp>() {
                               @Override
                               public void accept(PurchaseSeriesRsp rsp) throws Exception {
                                   Logger.info(rsp);
                                   // isAdded is checked before getActivity() because the response
                                   // can arrive after the fragment is detached.
                                   if (isAdded()) {
                                       if (BannerManager.isFromBanner(getActivity().getIntent())) {
                                           StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(BannerManager.getBannerId(getActivity().getIntent())));
                                       }
                                   }

                                   // Sets the flag locally before broadcasting, so the download
                                   // selector opens at once.
                                   paid = true;
                                   ActivityNavigator.openDownloadSelectSeries(activity, seriesRsp);

                                   // Broadcasts the series id so every onPurchasedEvent listener,
                                   // this fragment included, marks the series as paid.
                                   EventBus.send(new PayApi.IntBox(seriesRsp.tSeriesInfo.iSeriesID));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                Logger.error(t);
                                // Appends the server code to the toast when the error carries one,
                                // and "-1" otherwise.
                                if (t instanceof ResponseCodeException) {
                                    ResponseCodeException exception = (ResponseCodeException) t;
                                    ToastUtils.showMessage(BaseApp.app.getResources().getString(R.string.caa_course_network_error) + "_" + exception.getCode());
                                } else {
                                    ToastUtils.showMessage(BaseApp.app.getResources().getString(R.string.caa_course_network_error) + "_-1");
                                }
                            }
                        });

    }

    /**
     * The positive button, labelled cancel, only dismisses. The negative button, labelled buy now,
     * opens payment and then dismisses. Outside touches and back do not close the dialog.
     */
    private void showBuyDialog() {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(activity);
        builder.setMessage(BaseApp.app.getResources().getString(R.string.caa_course_download_pay_dialog_text))
                .setPositiveText(BaseApp.app.getResources().getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.getDialog().dismiss();
                    }
                })
                .setNegativeText(BaseApp.app.getResources().getString(R.string.caa_course_now_buy))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyNow();
                        builder.getDialog().dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);
        builder.create().show();
    }

    /**
     * Builds a LessonInfo for the payment dialog from the series price, name, sales and id fields.
     * Status and live time come from the first sub-lesson when one exists; otherwise they keep
     * their defaults.
     */
    private void buyNow() {
        LessonInfo info = new LessonInfo();
        info.iDiscountItemCount = seriesRsp.tSeriesInfo.iDiscountItemCount;
        info.iOriginalItemCount = seriesRsp.tSeriesInfo.iOriginalItemCount;
        info.sSeriesName = seriesRsp.tSeriesInfo.sSeriesName;
        info.iSaleNumber = seriesRsp.tSeriesInfo.iSaleNumber;
        if (seriesRsp.vSubLesson != null && seriesRsp.vSubLesson.size() > 0) {
            LessonInfo infoTemp = seriesRsp.vSubLesson.get(0);
            info.iLessonStatus = infoTemp.iLessonStatus;
            info.lLiveTime = infoTemp.lLiveTime;
        }
        info.iSeriesID = seriesRsp.tSeriesInfo.iSeriesID;
        new LessonPayDialog(activity, info).show();
    }


    /**
     * Delegates pick the view type and bind each row; the adapter only holds the list and forwards
     * calls to them.
     */
    private class SeriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private DelegateManager<ArrayList<ListItem>> delegates;

        private ArrayList<ListItem> items;

        public SeriesAdapter(Activity activity) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            delegates = new DelegateManager<>();
            delegates.addDelegate(new TitleAdapter(inflater));
            // Event codes are mapped in the callback below; anchor is captured here once, so later
            // changes do not reach this delegate.
            delegates.addDelegate(new SeriesItemDelegate(inflater, anchor, new ItemListener<ChildTag>() {
                @Override
                public void onItemClick(ChildTag tag, int event) {
                    // 1 下载, 2 分享, 3 举报, 4 标签, 5 提问
                    if (event == 1) {
                        onDownloadClick();
                    } else if (event == 2) {
                        shareSeries();
                    } else if (event == 3) {
                        showReportDialog();
                    } else if (event == 4) {
                        openChildTag(tag);
                    } else if (event == 5){
                        onQuestionClick();
                    }
                }
            }));
            delegates.addDelegate(new SeriesLessonAdapter(inflater, new ItemListener<LessonSelection>() {
                @Override
                public void onItemClick(LessonSelection item, int position) {
                    // Broadcasts the selection first, then makes the lesson current and refreshes
                    // the header row so it shows the new lesson.
                    EventBus.send(new CoursePageModels.SelectionInfo(item, position));
                    currLesson = item.lesson;
                    currLessonId = currLesson == null ? -1 : currLesson.iLessonId;
                    headerItem.lesson = currLesson;
                    notifyItemChanged(0);
                }
            }));
            delegates.addDelegate(new LiveItemAdapter(inflater, new ItemListener<LiveInfo>() {
                @Override
                public void onItemClick(LiveInfo item, int event) {
                    if (item == null || item.tLessonInfo == null) {
                        return;
                    }
                    // A positive series id opens the course by series and lesson; otherwise it
                    // opens by lesson alone.
                    if (item.tLessonInfo.iSeriesID > 0) {
                        ActivityNavigator.openCourse(activity, item.tLessonInfo.iSeriesID, item.tLessonInfo.iLessonId);
                    } else {
                        ActivityNavigator.openCourseByLesson(activity, item.tLessonInfo.iLessonId);
                    }
                    StatisticsEvent.LESSON_DETAIL_RECOMMEND.report();
                }
            }));
            delegates.addDelegate(new LessonIntroAdapter(inflater));
            delegates.addDelegate(new PresenterDetailAdapter(inflater));
            delegates.addDelegate(new DividerAdapter(inflater));
            // Uses a raw listener; the click opens sub-lesson creation for this series whenever
            // series info is loaded.
            delegates.addDelegate(new NoSubLessonAdapter(inflater, new ItemListener() {
                @Override
                public void onItemClick(Object event, int position) {
                    if (seriesRsp != null && seriesRsp.tSeriesInfo != null) {
                        ActivityNavigator.openLessonSubCreate(activity, seriesRsp.tSeriesInfo);
                    }
                }
            }));
        }

        @Override
        public int getItemViewType(int position) {
            // The delegate decides the type from the item at that position in the shared list.
            return delegates.getItemViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegates.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegates.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // Forwards to the base implementation, so payload updates rebind the whole row through
            // the two-argument overload.
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            // Returns 0 before setItems has been called, when the list is still null.
            return items == null ? 0 : items.size();
        }

        public void setItems(ArrayList<ListItem> items) {
            // Stores the caller's list by reference, so the caller's later changes appear after
            // the next notify.
            this.items = items;
            notifyDataSetChanged();
        }
    }

}
