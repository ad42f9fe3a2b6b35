/*
 * Shows the signed-in broadcaster's lessons: the live one, upcoming ones and replays. Each row
 * action sends the user to the matching screen. LessonInfoPresenter loads the list and calls back
 * showLessonInfoList or showLoadError. Those build ListItem rows and pass them to a CourseAdapter,
 * which is created lazily together with a pull-to-refresh layout the first time there are rows to
 * show. Until then the page-state view shows loading, empty or network-error states, and once the
 * adapter exists, later failures leave the old rows visible. The list reloads on pull, on an OK
 * result for request code 1, after ending a lesson, and on every LessonConstants signal.
 */
package tv.master.course;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.taf.jce.JceStruct;
import com.trello.rxlifecycle2.android.ActivityEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.course.event.LessonConstants;
import tv.master.course.event.LessonInfoContract;
import tv.master.course.event.LessonInfoPresenter;
import tv.master.course.message.CancelEvent;
import tv.master.course.message.DeleteEvent;
import tv.master.course.message.LessonChangeEvent;
import tv.master.course.message.LessonDetailEvent;
import tv.master.course.message.ListItem;
import tv.master.course.ui.CourseAdapter;
import tv.master.course.ui.CourseEventListener;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.EndLessonReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.SeriesInfo;
import tv.master.ui.RelativeLayoutPageStateView;
import tv.master.user.PresenterManager;
import tv.master.user.share.LiveShareDialog;
import tv.master.utils.report.StatisticsEvent;

public class AnchorLessonListActivity extends BaseThemeActivity implements View.OnClickListener, CourseEventListener<LessonInfo>, LessonInfoContract.View2<ActivityEvent> {

    /**
     * Created in onCreate; init and loadLessonInfo run on every onStart, and destroy runs in
     * onDestroy.
     */
    private LessonInfoContract.Presenter presenter;

    /**
     * Null until displayItems first runs, so every refreshComplete call checks it first.
     */
    private PtrClassicFrameLayout refreshLayout;
    private RelativeLayoutPageStateView emptyStateView;
    /**
     * Its nullness also serves as the "nothing shown yet" test that decides whether loading, empty
     * and error states may replace the screen.
     */
    private CourseAdapter lessonAdapter;

    private View createCourseButton;
    private TextView tryLivingButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_anchor_lesson_list);

        emptyStateView = (RelativeLayoutPageStateView) findViewById(R.id.rlayout_content);

        createCourseButton = findViewById(R.id.create_course);
        createCourseButton.setOnClickListener(this);

        tryLivingButton = (TextView) findViewById(R.id.try_living);
        tryLivingButton.setOnClickListener(this);
        presenter = new LessonInfoPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // init runs on each start, not only the first, so every return to the activity also
        // reloads the list when the network is up.
        presenter.init();
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (lessonAdapter == null) { // 不为空时显示旧内容
                emptyStateView.showLoading(null);
            }
            presenter.loadLessonInfo();
        } else {
            if (lessonAdapter == null) { // 不为空时显示旧内容
                emptyStateView.showNetworkError(null);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only request code 1 with RESULT_OK reloads the list; other codes and cancelled
            // results are ignored.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadLessonInfo();
                }
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == createCourseButton) {
            createLesson();

        } else if (v == tryLivingButton) {
            // A throwaway lesson with id 0 and game id 5, the value this class treats as a trial
            // broadcast and filters out of both lists below.
            LessonInfo try2Info = new LessonInfo();
            try2Info.iLessonId = 0;
            try2Info.sLessonName = UserHelper.getNick() + getString(R.string.alla_lesson_try_living2);
            try2Info.iGameId = 5;
            try2Info.iScreenType = 1;
            ActivityNavigator.openLivingSetting(this, try2Info);

            // 进入试播间
            StatisticsEvent.MY_BROADCAST_TRY.report();
        }
    }

    @Override
    public void render(LessonInfoContract.Presenter controller) {

    }

    @Override
    public void showLessonInfoList(GetLessonInfoListRsp lst) {
        // Loading and empty states are cleared and the pull header closed before any branch, so
        // every outcome of a response ends the spinners.
        emptyStateView.hideLoading();
        emptyStateView.hideEmptyView();
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }

        // A null response shows the empty state only when nothing has been displayed yet;
        // otherwise the previous rows stay.
        if (lst == null) {
            if (lessonAdapter == null) {
                emptyStateView.showEmpty(RelativeLayoutPageStateView.StateConfig
                        .newBuilder()
                        .setIcon(R.drawable.icon_live_type_default2)
                        .setText(BaseApp.app.getResources().getString(R.string.alla_empty_list))
                        .build());
            }
            return;
        }
        ArrayList<LessonInfo> advanceLst = lst.vAdvanceLessons;
        ArrayList<LessonInfo> replayList = lst.vReplayLessons;

        // This early exit applies only before the first display; with an adapter present it falls
        // through, so a live lesson can still produce a row.
        if ((advanceLst == null || advanceLst.size() == 0)
                && (replayList == null || replayList.size() == 0)&& lessonAdapter == null) {
            emptyStateView.showEmpty(RelativeLayoutPageStateView.StateConfig
                    .newBuilder()
                    .setIcon(R.drawable.icon_live_type_default2)
                    .setText(BaseApp.app.getResources().getString(R.string.alla_empty_list))
                    .build());
            return;
        }
        ArrayList<ListItem> items = new ArrayList<>();
        // The live lesson, when its id is positive, is always the first row, and it uses the same
        // DeleteEvent type 9 as an ordinary upcoming lesson.
        if (lst.tLivingLesson != null && lst.tLivingLesson.iLessonId > 0) {
            DeleteEvent d = new DeleteEvent();
            d.type = 9;
            d.lesson = lst.tLivingLesson;
            items.add(d);
        }

        if (advanceLst != null && advanceLst.size() > 0) {
            for (LessonInfo lessinfo : advanceLst) {     // 预告中的试播不显示
                if(lessinfo.iGameId==5){
                    continue;
                }
                // A series main lesson (series id above 0 and sub index 0) gets a
                // LessonChangeEvent row; single lessons and sub lessons get DeleteEvent type 9.
                if (lessinfo.iSeriesID > 0 && lessinfo.iSubLessonIndex == 0) {
                    LessonChangeEvent event = new LessonChangeEvent(lessinfo);
                    items.add(event);

                } else {
                    DeleteEvent d = new DeleteEvent();
                    d.type = 9;
                    d.lesson = lessinfo;
                    items.add(d);
                }
            }
        }

        if (replayList != null && replayList.size() > 0) {
            // The replay section appears only if at least one replay is not a trial: a replay list
            // made up only of game id 5 entries adds neither the header nor any rows.
            boolean flagOttherReplay = false;
            for(LessonInfo lessonInfo:replayList){  // 含有非试播的回放
                if(lessonInfo.iGameId!=5){
                    flagOttherReplay = true;
                    break;
                }
            }
            if(flagOttherReplay){ // 含有非试播的回放
                // CancelEvent type 11 is the header row placed before the replay rows.
                CancelEvent e = new CancelEvent();
                e.type = 11;
                items.add(e);
                for (LessonInfo lessinfo : replayList) {
                    if(lessinfo.iGameId==5)   // 回放中去掉试播回放
                        continue;
                    LessonDetailEvent d = new LessonDetailEvent();
                    d.lesson = lessinfo;
                    items.add(d);
                }
            }
        }
        // Rows can still be empty after filtering, for example when every upcoming lesson is a
        // trial and there are no replays.
        if (items.isEmpty()) {
            emptyStateView.showEmpty(RelativeLayoutPageStateView.StateConfig
                    .newBuilder()
                    .setIcon(R.drawable.icon_live_type_default2)
                    .setText(BaseApp.app.getResources().getString(R.string.alla_empty_list))
                    .build());
        } else {
            displayItems(items);
        }

    }

    @Override
    public void showLoadError(int state) {
        // The error path also closes the pull header, and it shows the network error only when no
        // list has been displayed yet.
        if (refreshLayout != null) {
            refreshLayout.refreshComplete();
        }
        emptyStateView.hideLoading();
        if (lessonAdapter == null) { // 不为空时显示旧内容
            emptyStateView.showNetworkError(null);
        }
    }

    @Override
    public void onEmpty(LessonInfo info, int position) {
        // Series main lessons are not opened here; they go through onUpdate.
        if (info.iSeriesID == 0 || info.iSubLessonIndex != 0) {
            // 单个课程
            ActivityNavigator.openCourseByLesson(this, info.iLessonId);

        }
    }

    @Override
    public void onUpdate(LessonInfo info, int position) {
        // Opens the series page by series id.
        ActivityNavigator.openCourseBySeries(this, info.iSeriesID);

    }

    @Override
    public void onRecycle(LessonInfo lesson, int position) {
        if (lesson != null) {
            // lLiveTime is in seconds and is scaled to milliseconds; for example, 1000 s becomes
            // 1,000,000 ms. Editing is refused once the current time reaches that value.
            long time = lesson.lLiveTime * 1000L;       // 秒
            if (System.currentTimeMillis() >= time) { // 开始直播后，不再能编辑课程
                ToastUtils.showResource(R.string.lesson_state_edit_disable);
                return;
            }
            // Any positive series id, including a series main lesson, goes to the sub-lesson
            // editor; only series id 0 uses the single-lesson editor.
            if (lesson.iSeriesID > 0) { // 子课程
                ActivityNavigator.openLessonSubEdit(this, lesson);
            } else { // 主课程
                ActivityNavigator.openLessonEdit(this, lesson);
            }
        }
    }

    @Override
    public void onLongClick(LessonInfo info, int postion) {
        // The living screen opens first; then status 4 reports a start event and status 1 or 5 a
        // continue event, each split by single versus series lesson, while other statuses report
        // nothing.
        ActivityNavigator.openLivingScreen(this, info.getIScreenType() == 1, info.getILessonId());
        if (info.iLessonStatus == 4) {  // 开始
            if (info.iSeriesID == 0) {
                StatisticsEvent.MY_BROADCAST_SINGLELESSON_START.report();
            } else {
                StatisticsEvent.MY_BROADCAST_SERIESLESSON_START.report();
            }
        } else if (info.iLessonStatus == 1 || info.iLessonStatus == 5) { // 继续
            if (info.iSeriesID == 0) {
                StatisticsEvent.MY_BROADCAST_SINGLELESSON_CONTINUE.report();
            } else {
                StatisticsEvent.MY_BROADCAST_SERIESLESSON_CONTINUE.report();
            }
        }
    }

    @Override
    public void onClick(LessonInfo info, int postion) {
        if (info != null) {
            // Copies the lesson's series id, cover and tags into a new SeriesInfo so the
            // sub-lesson creation screen starts from the parent series.
            SeriesInfo series = new SeriesInfo();
            series.iSeriesID = info.iSeriesID;
            series.sCoverUrl = info.sLessonPicUrl;
            series.vTagIds = info.tagIds;
            ActivityNavigator.openLessonSubCreate(this, series);
        }
    }

    @Override
    public void onDetach(LessonInfo info, int position) {
        if (info != null) {
            // Opens a share dialog built from the lesson's ids, name, cover, nick, live time and
            // introduction.
            LiveShareDialog shareDialog = new LiveShareDialog(this, info.lPid, info.iLessonId, info.iSeriesID, info.sLessonName, info.sLessonPicUrl, info.sNick, info.lLiveTime, false, info.sIntroduction);
            shareDialog.show();
        }
    }

    @Override
    public void onBind(LessonInfo info, int position) {
        // Status 6 only shows the merging message; every other status goes through playLesson.
        if (6 == info.iLessonStatus) {
            ToastUtils.showResource(R.string.video_detail_merging);
        } else {
            playLesson(info);
        }
    }

    @Override
    public void onAttach(final LessonInfo info, final int position) {
        final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        // The positive button is labelled cancel and only dismisses; the negative button, labelled
        // confirm, dismisses and ends the lesson. Outside touches and back do not close the
        // dialog.
        builder.setLayout(R.layout.dialog_layout_new).setTitle("提示").setMessage(getString(R.string.end_lesson_confirm_dialog)).setCanceledOnTouchOutside(false).setCancelable(false).setPositiveText(getString(R.string.cancel))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.getDialog().dismiss();
                    }
                }).setNegativeText(getString(R.string.sure)).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.getDialog().dismiss();
                endLesson(info);
            }
        }).create().show();
    }

    private void endLesson(LessonInfo info) {
        // The request runs on an IO thread with results delivered on the main thread, and it is
        // bound to DESTROY so no callback reaches a destroyed activity; any delivered result
        // triggers a reload, and a failure shows its message in a toast.
        ApiFactory.create(YaoGuoService.class).endLesson(new EndLessonReq(LoginHelper.buildUserId(), info.getILessonId())).compose(RxUtil.observable_io2main())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Result<JceStruct>>() {
            @Override
            public void accept(Result<JceStruct> rsp) throws Exception {
                presenter.loadLessonInfo();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showMessageShort("结束课程失败，请联系客服\n" + throwable.getMessage());
            }
        });
    }

    private void playLesson(LessonInfo info) {
        // A downloaded copy is preferred. A single lesson is matched by lesson id and the current
        // user; a series lesson is matched by series id, sub-lesson index and the current user.
        if (info.getISeriesID() == 0) {
            CompletedDownload completedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder().where(DownloadedInfoDao.Properties.IsSingle.eq(true),
                    DownloadedInfoDao.Properties.LessonId.eq(info.getILessonId()),
                    DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();
            if (completedInfo != null) {
                // The local path is read from the stored entry; it is played only if it exists as
                // a regular file, otherwise control falls through to the online player.
                File videoFile = new File(completedInfo.getLessonName());
                if (videoFile.exists() & videoFile.isFile()) {
                    ToastUtils.showMessageShort("正在播放本地课程");
                    ActivityNavigator.openLocalDownloadLesson(getContext(), completedInfo);
                    return;
                }
            }
        } else {
            DownloadTask downloadTask = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder().where(DownloadedChildInfoDao.Properties.SeriesId.eq(info.getISeriesID()),
                    DownloadedChildInfoDao.Properties.SubLessonIndex.eq(info.getISubLessonIndex()),
                    DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();
            if (downloadTask != null) {
                File videoFile = new File(downloadTask.getUserName());
                if (videoFile.exists() & videoFile.isFile()) {
                    ToastUtils.showMessageShort("正在播放本地课程");
                    ActivityNavigator.openLocalLesson(getContext(), downloadTask);
                    return;
                }
            }
        }
        // Reached when no downloaded entry matches or its file is missing.
        ActivityNavigator.openVideoPlayer(this, info, false);
    }

    @Subscribe(executorId = 1)
    public void addDisposable(LessonConstants lessonStatus) {
        presenter.loadLessonInfo();
    }

    private void displayItems(ArrayList<ListItem> items) {
        // The refresh layout, recycler and adapter are built only once and added full-size inside
        // the page-state view; later calls only replace the adapter's rows.
        if (refreshLayout == null) {
            refreshLayout = (PtrClassicFrameLayout) LayoutInflater.from(this).inflate(R.layout.common_recyclerview, null);
            final RecyclerView recyclerView = (RecyclerView) refreshLayout.findViewById(R.id.recycler_list);
            refreshLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {

                    presenter.loadLessonInfo();
                }

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts only when the recycler is scrolled to its top.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
                }
            });

            lessonAdapter = new CourseAdapter(this, this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(lessonAdapter);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            emptyStateView.addView(refreshLayout, params);
        }

        lessonAdapter.setItems(items);
    }

    private void createLesson() {
        // The presenter status must be valid and its base info present; then status 1 opens lesson
        // creation, status 4 or 5 shows the account status tip with its frozen expiry time, and
        // any other status does nothing.
        if (!PresenterManager.getInstance().hasValidPresenterStatus()) {
            ToastUtils.showMessageShort("错误: 没有主播权限");
            return;
        }
        PresenterBaseInfo baseInfo = PresenterManager.getInstance().getPresenterBaseInfo();
        if (baseInfo == null) {
            // 异常情况了
            ToastUtils.showMessageShort("错误: 主播信息异常");
            return;
        }

        if (baseInfo.getIStatus() == 1) {
            ActivityNavigator.openCreateCourse(this, false);
        } else if (baseInfo.getIStatus() == 4 || baseInfo.getIStatus() == 5) {
            String message = UserHelper.getAccountStatusTip(baseInfo.getIStatus(), baseInfo.getLFrozenExpiredTime());
            final MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
            builder.setMessage(message)
                    .setNegativeText(BaseApp.app.getString(R.string.la_btn_sure))
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.getDialog().dismiss();
                        }
                    });
            builder.create().show();
        }
    }
}
