/*
 * Shows one lesson's detail page as a single RecyclerView list built from the page info, tags,
 * recommendations and score passed in the fragment arguments. newInstance packs those values, and
 * onCreateView reads them back before building the adapter and filling the list. Event-bus
 * subscribers can later replace all the data, update the header score or mark the lesson paid. Row
 * clicks reach the fragment's handlers, which cover downloading, sharing, reporting, tag search,
 * questions and opening recommended lessons. A download by a user who is not the owner and has not
 * paid leads to either a buy prompt or a sign-up request; a successful sign-up marks the lesson
 * paid and opens download selection.
 */
package tv.master.course;

import android.annotation.SuppressLint;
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
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.ResponseCodeException;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.banner.BannerManager;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.prefs.MainThreadFragment;
import tv.master.core.adapter.DelegateManager;
import tv.master.course.adapter.DividerAdapter;
import tv.master.course.adapter.LessonIntroAdapter;
import tv.master.course.adapter.LessonItemAdapter;
import tv.master.course.adapter.LessonItemDelegate;
import tv.master.course.adapter.PresenterDetailAdapter;
import tv.master.course.adapter.TitleAdapter;
import tv.master.course.data.CoursePageModels;
import tv.master.course.message.CourseEditEvent;
import tv.master.course.message.IndexEvent;
import tv.master.course.message.LessonTagsEvent;
import tv.master.course.message.LiveEvent;
import tv.master.course.message.ListItem;
import tv.master.course.message.ReloadEvent;
import tv.master.course.message.StringEvent;
import tv.master.course.ui.ItemListener;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.ChildTag;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.ParentTag;
import tv.master.jce.YaoGuo.SignUpLessonReq;
import tv.master.live.question.QuestionDialogFragment;
import tv.master.live.question.QuestionPresenterDialog;
import tv.master.main.mine.pay.LessonPayDialog;
import tv.master.main.mine.pay.PayApi;
import tv.master.user.share.LiveShareDialog;
import tv.master.utils.report.StatisticsEvent;

/**
 * 课程简表界面
 */

public class CourseDetailFragment extends MainThreadFragment {

    /**
     * Public argument key. The same key is written in newInstance and read back in
     * readArguments.
     */
    public static final String SHOW_QUESTION_DIALOG_KEY = "Show_Question_Dialog";

    /**
     * Private bundle keys: newInstance writes each one and readArguments reads it back, so a key
     * renamed in one place must be renamed in the other.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_REC = "rec";
    private static final String KEY_SCORE = "score";
    private static final String KEY_ANCHOR = "anchor";

    private RecyclerView recyclerView;

    private CourseDetailAdapter adapter;
    /**
     * Backing list for the adapter. setItems keeps this same list object, so when refreshItems
     * clears and refills it, the adapter's contents change before it is notified.
     */
    private ArrayList<ListItem> items = new ArrayList<>();

    private GetLivePageInfoRsp pageInfo;
    private LessonInfo lesson;
    private ArrayList<ParentTag> tags;

    private Activity activity;
    /**
     * Header entry kept so onLessonScoreChanged can change its score in place; refreshItems always
     * adds it first, which is why that update redraws adapter position 0.
     */
    private LessonTagsEvent headerItem;

    private QuestionDialogFragment questionDialog;
    private QuestionPresenterDialog streamerQuestionDialog;
    private boolean showQuestionDialog;
    private GetRecommendLessonRsp recommendRsp;
    private float score;
    /**
     * Whether the download path is open: set from iPayFlag == 1 on each data load, and set true by
     * onLessonPaid or a successful sign-up.
     */
    private boolean isPaid = false;
    private boolean isAnchor;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used by the navigation helpers; onDestroy sets it back to null.
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be read first: refreshItems dereferences pageInfo, and the adapter
        // constructor reads isAnchor when it builds the lesson delegate.
        readArguments();
        View view = inflater.inflate(R.layout.fragment_series_detail, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);

        // The adapter must exist before refreshItems, because refreshItems ends with
        // adapter.setItems.
        initRecyclerView();
        refreshItems(pageInfo, recommendRsp, score);

        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Opens the question dialog straight from the argument flag, without the login check that
        // onQuestionClick applies.
        if (showQuestionDialog) {
            showQuestionDialog();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    /**
     * Packs all page data into the arguments bundle so a recreated fragment gets the same values;
     * the responses and the tag list are stored as Serializable.
     */
    public static CourseDetailFragment newInstance(GetLivePageInfoRsp pageInfoRsp, ArrayList<ParentTag> tags, GetRecommendLessonRsp recommendLessonRsp,
        float score, boolean showQuestionDialog, boolean isAnchor) {

        CourseDetailFragment fragment = new CourseDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, pageInfoRsp);
        bundle.putSerializable(KEY_TAGS, tags);
        bundle.putSerializable(KEY_REC, recommendLessonRsp);
        bundle.putFloat(KEY_SCORE, score);
        bundle.putBoolean(SHOW_QUESTION_DIALOG_KEY, showQuestionDialog);
        bundle.putBoolean(KEY_ANCHOR, isAnchor);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        // Restores what newInstance wrote; iPayFlag equal to 1 marks the lesson as paid, and any
        // other value leaves isPaid false.
        showQuestionDialog = bundle.getBoolean(SHOW_QUESTION_DIALOG_KEY);
        pageInfo = (GetLivePageInfoRsp) bundle.getSerializable(KEY_DATA);
        tags = (ArrayList<ParentTag>) bundle.getSerializable(KEY_TAGS);
        recommendRsp = (GetRecommendLessonRsp) bundle.getSerializable(KEY_REC);
        isPaid = pageInfo.iPayFlag == 1;
        score = bundle.getFloat(KEY_SCORE);
        isAnchor = bundle.getBoolean(KEY_ANCHOR);
    }

    /**
     * Replaces all page data with a fresh load and rebuilds the whole list, using the load's
     * progress as the header score.
     */
    @Subscribe(executorId = 1)
    public void onLivePageInfoChanged(CoursePageModels.LivePageData pageData) {
        this.pageInfo = pageData.livePage;
        this.tags = pageData.tags;
        isPaid = pageInfo.iPayFlag == 1;
        refreshItems(pageInfo, pageData.recommend, pageData.progress);
    }

    @Subscribe(executorId = 1)
    public void onLessonScoreChanged(CoursePageModels.ScrollInfo scrollInfo) {
        // Applies only when the scroll info's position equals this lesson's id, so updates for
        // other lessons are ignored; it also returns before the header exists.
        if (pageInfo == null || pageInfo.tInfo == null || headerItem == null || pageInfo.tInfo.iLessonId != scrollInfo.position) {
            return;
        }

        // The header is always item 0, so only that row is redrawn with the new ratio.
        if (adapter != null && adapter.getItemCount() != 0) {
            headerItem.score = scrollInfo.ratio;
            adapter.notifyItemChanged(0);
        }
    }

    @Subscribe(executorId = 1)
    public void onLessonPaid(PayApi.IntBox lessonId) {
        // Marks the lesson paid only when the event carries this lesson's id; the list is not
        // rebuilt here.
        if (lesson != null && lesson.iLessonId == lessonId.value) {
            isPaid = true;
        }
    }


    /**
     * Rebuilds the list in a fixed order: header, ReloadEvent, introduction text, ReloadEvent,
     * presenter entry, ReloadEvent, then an optional recommendation block and a final ReloadEvent.
     * With three recommended lessons that is 6 + 1 title + 3 + 1 = 11 items; with none it is 7.
     */
    private void refreshItems(GetLivePageInfoRsp pageInfo, GetRecommendLessonRsp recommend, float score) {
        items.clear();

        // Keeps the lesson for the click handlers. The header reads tags from the field, so the
        // field must be updated before this call, as onLivePageInfoChanged does.
        lesson = pageInfo.tInfo;
        headerItem = new LessonTagsEvent(lesson, tags, score);
        items.add(headerItem);

        items.add(new ReloadEvent());

        items.add(new StringEvent(lesson.sIntroduction));

        items.add(new ReloadEvent());

        CourseEditEvent editEvent = new CourseEditEvent();
        editEvent.name = pageInfo.sPresenterBrief;
        editEvent.isFree = pageInfo.bSubscribeFlag;
        editEvent.status = pageInfo.iPayFlag;
        editEvent.title = pageInfo.sAvatar;
        editEvent.desc = pageInfo.sPresenterDetail;
        editEvent.cover = lesson.sNick;
        editEvent.startTime = lesson.lRoomId;
        editEvent.endTime = lesson.lPid;
        items.add(editEvent);

        items.add(new ReloadEvent());

        if (recommend != null && recommend.vInfo != null) {
            items.add(new IndexEvent(R.string.same_recommend_text));
            for (int i = 0, size = recommend.vInfo.size(); i < size; i++) {
                // The first recommended lesson is built with the extra true flag; the rest use the
                // one-argument constructor.
                if (i == 0) {
                    items.add(new LiveEvent(recommend.vInfo.get(i), true));
                } else {
                    items.add(new LiveEvent(recommend.vInfo.get(i)));
                }
            }
        }
        items.add(new ReloadEvent());

        adapter.setItems(items);
    }


    private void initRecyclerView() {
        adapter = new CourseDetailAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that content changes do not alter the view's own size, so it need not
        // lay out its parent again.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private boolean isLoggedIn() {
        return UserHelper.isLoggedIn();
    }

    /**
     * Sends a logged-out user to login instead of opening the dialog; does nothing while detached
     * or before a lesson is loaded.
     */
    private void onQuestionClick() {
        if (getActivity() != null && lesson != null) {
            if (!isLoggedIn()) {
                ActivityNavigator.openLogin(activity);
            } else {
                showQuestionDialog();
            }
        }
    }

    private void showQuestionDialog() {
        if (lesson == null) {
            return;
        }
        // The lesson's owner gets the presenter dialog, created once and reused on later clicks.
        // Everyone else gets the audience dialog unless iLessonStatus is 6 or 2, in which case
        // nothing is shown or reported.
        if (lesson.lPid == UserHelper.getUserId()) {
            if (streamerQuestionDialog == null) {
                streamerQuestionDialog = new QuestionPresenterDialog(getContext(), false,
                    lesson.iLessonId, false);
            }
            streamerQuestionDialog.show();
            StatisticsEvent.LESSON_DETAIL_STREAMER_QUESTION_CLICK.report();
        } else if (lesson.iLessonStatus != 6
            && lesson.iLessonStatus != 2) {
            if (questionDialog != null) {
                // The isAdded check and the tag lookup keep the same dialog from being added twice
                // while it is showing; showAllowingStateLoss lets it show even after state was
                // saved.
                if (!questionDialog.isAdded() && getChildFragmentManager().findFragmentByTag("QuestionAudience") == null) {
                    questionDialog.setInitialTab(1);
                    questionDialog.showAllowingStateLoss(getChildFragmentManager(), "QuestionAudience");
                }
            } else {
                // Built once for this lesson id and reused; tab 1 is selected each time it is
                // shown.
                questionDialog = QuestionDialogFragment.newInstance(lesson.iLessonId, 1);
                questionDialog.setInitialTab(1);
                questionDialog.showAllowingStateLoss(getChildFragmentManager(), "QuestionAudience");
            }
            StatisticsEvent.LESSON_DETAIL_USER_QUESTION_CLICK.report();
        }
    }

    private void openTag(ChildTag tag) {
        ActivityNavigator.openSearchChild(activity, tag);
    }

    /**
     * Requires login. The report is keyed by the lesson's room id and series id, with the literal
     * 1 as the last argument.
     */
    private void showReportDialog() {
        if (isLoggedIn()) {
            FragmentActivity activity = getActivity();
            if (activity != null && lesson != null) {
                ActivityNavigator.showReportDialog(
                    activity.getSupportFragmentManager(),
                    lesson.lRoomId,
                    lesson.iSeriesID,
                    1
                );
            }
        } else {
            ActivityNavigator.openLogin(activity);
        }
    }

    /**
     * Public, so a host can trigger sharing; does nothing until a lesson is loaded or while
     * detached.
     */
    public void shareLesson() {
        if (lesson != null) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                new LiveShareDialog(
                        activity,
                        lesson.lPid,
                        lesson.iLessonId,
                        0,
                        lesson.sLessonName,
                        lesson.sLessonPicUrl,
                        lesson.sNick,
                        lesson.lLiveTime,
                        false,
                        lesson.sIntroduction
                ).show();
                StatisticsEvent.LESSON_DETAIL_SHARE.report();
            }
        }
    }

    /**
     * Login is checked first. The lesson's owner and paid users go straight to download selection.
     * Otherwise a lesson with iDiscountItemCount > 0 shows the buy prompt, and one with 0 goes
     * through signUpLesson, which opens download selection on success.
     */
    private void onDownloadClick() {
        if (!isLoggedIn()) {
            ActivityNavigator.openLogin(getActivity());
            return;
        }


        if (lesson != null && lesson.lPid == UserHelper.getUserId()) {
            ActivityNavigator.openDownloadSelectSingle(
                    activity,
                    pageInfo);
            StatisticsEvent.LESSON_DETAIL_DOWNLOAD.report();
        } else {
            if (!isPaid) {
                if (pageInfo.tInfo.iDiscountItemCount > 0) {
                    showPayDialog();
                } else {
                    signUpLesson();
                }
            } else {
                ActivityNavigator.openDownloadSelectSingle(
                        activity,
                        pageInfo);
                StatisticsEvent.LESSON_DETAIL_DOWNLOAD.report();
            }
        }
    }


    /**
     * Does nothing without a lesson or without network. The subscription ends at DESTROY_VIEW, so
     * neither callback runs once the view is gone.
     */
    @SuppressLint("CheckResult")
    private void signUpLesson() {
        if (lesson != null && NetworkUtil.isNetworkAvailable(activity)) {
            final SignUpLessonReq req = new SignUpLessonReq();
            req.tId = LoginHelper.buildUserId();
            req.iLessonId = lesson.iLessonId;
            req.setITerminalType(1);

            ApiFactory.create(YaoGuoService.class)
                    .signUpLesson(req)
                    .compose(RxUtil.observable_io2main())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new Consumer<Result<JceStruct>>() {
                        @Override
                        public void accept(Result<JceStruct> rsp) throws Exception {
                            Logger.info(rsp);
                            // Success is code 0; a null result or any other code shows the
                            // network-error toast with the suffix _-2.
                            if (rsp != null && rsp.getCode() == 0) {
                                // isAdded guards the getActivity calls that read the launching
                                // intent for the banner report.
                                boolean valid = isAdded();
                                if (valid && BannerManager.isFromBanner(getActivity().getIntent())) {
                                    StatisticsEvent.JOIN_LESSON_FROM_BANNER.report("bannerId", String.valueOf(BannerManager.getBannerId(getActivity().getIntent())));
                                }
                                // Marks the lesson paid locally, opens download selection and
                                // posts the lesson id as a PayApi.IntBox, the event type that
                                // onLessonPaid handles.
                                isPaid = true;
                                ActivityNavigator.openDownloadSelectSingle(activity, pageInfo);
                                EventBus.post(new PayApi.IntBox(lesson.iLessonId));
                            } else {
                                ToastUtils.showMessage(getResources().getString(R.string.caa_course_network_error) + "_-2");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Logger.error(throwable);
                            // The error toast carries a suffix: the server code for a
                            // ResponseCodeException, otherwise _-1.
                            if (throwable instanceof ResponseCodeException) {
                                ResponseCodeException responseException = (ResponseCodeException) throwable;
                                ToastUtils.showMessage(getResources().getString(R.string.caa_course_network_error) + "_" + responseException.getCode());
                            } else {
                                ToastUtils.showMessage(getResources().getString(R.string.caa_course_network_error) + "_-1");
                            }
                        }
                    });
        }
    }

    /**
     * Modal prompt: it is not cancelable and ignores outside taps, so it closes only through its
     * buttons. The positive button is labelled cancel and only dismisses; the negative button is
     * labelled buy and opens the pay dialog before dismissing.
     */
    private void showPayDialog() {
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
                        buyLesson();
                        builder.getDialog().dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false);

        builder.create().show();
    }

    private void buyLesson() {
        // Opens payment for the current lesson; this method does not change isPaid itself.
        new LessonPayDialog(activity, pageInfo.tInfo).show();
    }

    /**
     * Routes each ListItem to one of the registered delegates through DelegateManager, which picks
     * the view type and creates and binds the holders.
     */
    private class CourseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private DelegateManager<ArrayList<ListItem>> delegateManager;
        private ArrayList<ListItem> items;

        public CourseDetailAdapter(final Activity activity) {
            final LayoutInflater inflater = LayoutInflater.from(activity);
            delegateManager = new DelegateManager<>();

            delegateManager.addDelegate(new TitleAdapter(inflater));
            // Here position is an action code, not a row index: 1 download, 2 share, 3 report, 4
            // open the tag's search page, 5 questions; other codes are ignored.
            delegateManager.addDelegate(new LessonItemDelegate(inflater, isAnchor, new ItemListener<ChildTag>() {
                @Override
                public void onItemClick(ChildTag tag, int position) {
                    if (position == 1) {
                        onDownloadClick();
                    } else if (position == 2) {

                        shareLesson();

                    } else if (position == 3) {

                        showReportDialog();

                    } else if (position == 4) {
                        openTag(tag);
                    } else if (position == 5) {

                        onQuestionClick();

                    }
                }
            }));
            delegateManager.addDelegate(new LessonItemAdapter(inflater, new ItemListener<LessonInfo>() {
                @Override
                public void onItemClick(LessonInfo lesson, int position) {
                    if (lesson != null) {
                        // A positive series id opens the lesson inside its series; otherwise the
                        // lesson is opened on its own.
                        if (lesson.iSeriesID > 0) {
                            ActivityNavigator.openCourse(activity, lesson.iSeriesID, lesson.iLessonId);
                        } else {
                            ActivityNavigator.openCourseByLesson(activity, lesson.iLessonId);
                        }
                        StatisticsEvent.LESSON_DETAIL_RECOMMEND.report();
                    }
                }
            }));

            delegateManager.addDelegate(new LessonIntroAdapter(inflater));
            delegateManager.addDelegate(new PresenterDetailAdapter(inflater));
            delegateManager.addDelegate(new DividerAdapter(inflater));
        }

        @Override
        public int getItemViewType(int position) {
            return delegateManager.isForViewType(items, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return delegateManager.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            delegateManager.onBindViewHolder(items, position, holder);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            // The base implementation ignores payloads and calls the two-argument bind, so a
            // partial update rebinds the whole row.
            super.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            // Zero before the first setItems.
            return items == null ? 0 : items.size();
        }

        /**
         * Keeps the caller's list, not a copy, then redraws every row.
         */
        public void setItems(ArrayList<ListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
