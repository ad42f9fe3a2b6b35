/*
 * Shows the lessons of either one lesson or one lesson series as a list where the user picks which
 * ones to download, and lets finished ones be played from local files. onCreate reads one of two
 * Intent extras and builds DownloadItem rows. Each row's state (none, downloading, downloaded)
 * comes from database lookups, and the same list is handed to DownloadItemAdapter. A tap goes from
 * ItemViewHolder through itemListener to either startDownload, which fetches play URLs and hands a
 * task to DownloadManager, or local playback. A DownloadManager callback flips rows to downloaded
 * as tasks complete. The footer shows free storage and the user's downloaded lesson count,
 * recomputed on every resume.
 */
package tv.master.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.util.NetworkUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import tv.master.common.base.BaseThemeActivity;
import tv.master.common.ToastUtils;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.dialog.LoadingDialog;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetVideoPlayUrlReq;
import tv.master.jce.YaoGuo.GetVideoPlayUrlRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.util.DateUtil2;
import tv.master.util.DurationFormatter;
import tv.master.util.FileUtil;

public class DownloadSelectActivity extends tv.master.common.base.BaseThemeActivity {

    /**
     * Intent extra carrying a GetLivePageInfoRsp; it is checked first, so it wins when both extras
     * are present.
     */
    public static final String SINGLE_LESSON_KEY = "singleLesson";
    /**
     * Intent extra carrying a GetSubLessonsBySeriesRsp; it is read only when the single-lesson
     * extra is absent.
     */
    public static final String SERIES_LESSON_KEY = "seriesLesson";

    @BindView(R.id.rv_download_select)
    public RecyclerView recyclerView;

    /**
     * 底部已下载
     */
    @BindView(R.id.ll_downloaded_btn)
    public View layout_downloaded_btn;

    /**
     * 底部已下载节数
     */
    @BindView(R.id.tv_download_select_downloaded_count)
    public TextView tv_downloadedCount;

    /**
     * 底部剩余存储数据
     */
    @BindView(R.id.tv_download_select_downloaded_freespace)
    public TextView tv_freeSpace;


    /**
     * Row models for the list. The adapter holds this same list instance, so state changed through
     * the adapter is visible here. It stays null when no lessons were loaded.
     */
    private List<DownloadItem> lessonItems;
    private final List<DownloadItem> cachedItems = new ArrayList<>();
    private DownloadItemAdapter adapter;
    private LoadingDialog loadingDialog;
    private MessageDialog confirmDialog;
    /**
     * Set only by loadSeriesLessons and passed to addSeriesChildLesson; it stays null on the
     * single-lesson screen.
     */
    private String seriesCoverUrl = null;//专辑封面Url
    /**
     * Kept so that onDestroy can remove the exact instance that registerDownloadListener added to
     * the singleton manager.
     */
    private DownloadManager.TaskCallback downloadManagerListener;

    /**
     * Dispatches row taps by state. Undownloaded rows start a download, after a Wi-Fi warning on
     * other networks. Downloaded rows open the local file. Rows in STATE_DOWNLOADING match no
     * case, so the tap does nothing.
     */
    private final DownloadItemListener itemListener = new DownloadItemListener() {
        @Override
        public void onDownloadClick(int position, DownloadItem item) {

            switch (item.state) {
                case DownloadItem.STATE_NONE:
                    // Off Wi-Fi the download runs only if the user confirms; the dialog's positive
                    // button calls startDownload with the same position and item.
                    if (!NetworkUtil.isWifiConnected(getContext())) {
                        DownloadSelectActivity.this.showWifiWarning(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startDownload(position, item);
                            }
                        });
                    } else {
                        startDownload(position, item);
                    }

                    break;
                case DownloadItem.STATE_DOWNLOADED:
                    //点击跳转至视频播放
                    LessonInfo lessonInfo = item.lessonInfo;
                    // An iSeriesID of 0 marks a standalone lesson, whose completed record is
                    // looked up by lesson id for the current user.
                    if (lessonInfo.iSeriesID == 0) {
                        //单节课

                        CompletedDownload completedDownload = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder().where(DownloadedInfoDao.Properties.IsSingle.eq(true),
                                DownloadedInfoDao.Properties.LessonId.eq(lessonInfo.iLessonId),
                                DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

                        // unique() gives null when no row matches, and that case gets the same
                        // toast as a missing file.
                        if (completedDownload != null) {

                            // The completed record's getLessonName value is used as the local file
                            // path. Playback starts only if that path is an existing regular file,
                            // so a deleted file leads to the re-download toast.
                            File file = new File(completedDownload.getLessonName());
                            if (file.exists() && file.isFile()) {
                                ActivityNavigator.openLocalDownloadLesson(getContext(), completedDownload);
                                tv.master.common.ToastUtils.showMessageShort("正在播放本地课程");
                            } else {
                                tv.master.common.ToastUtils.showMessageShort("文件不存在，请重新下载！");
                            }
                        } else {
                            tv.master.common.ToastUtils.showMessageShort("文件不存在，请重新下载！");
                        }

                    } else {
                        //专辑的某一节

                        DownloadTask downloadTask = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder().where(DownloadedChildInfoDao.Properties.SeriesId.eq(lessonInfo.iSeriesID),
                                DownloadedChildInfoDao.Properties.SubLessonIndex.eq(lessonInfo.iSubLessonIndex)).build().unique();

                        if (downloadTask != null) {
                            // For a series child the record is matched by series id and sub-lesson
                            // index. Its getUserName value serves as the file path and goes
                            // through the same exists-and-is-file check.
                            File file = new File(downloadTask.getUserName());

                            if (file.exists() && file.isFile()) {
                                ActivityNavigator.openLocalLesson(getContext(), downloadTask);
                                tv.master.common.ToastUtils.showMessageShort("正在播放本地课程");
                            } else {
                                tv.master.common.ToastUtils.showMessageShort("文件不存在，请重新下载！");
                            }
                        } else {
                            tv.master.common.ToastUtils.showMessageShort("文件不存在，请重新下载！");
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Order matters: the lessons must be loaded before initRecyclerView hands lessonItems to the
     * adapter. When neither extra is present, finish() is called but the rest of onCreate still
     * runs with lessonItems null, which the adapter renders as zero rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_lesson_select);
        ButterKnife.bind(this);

        // 解析数据
        Intent intent = getIntent();
        Serializable single;
        if ((single = intent.getSerializableExtra(SINGLE_LESSON_KEY)) != null) {
            loadSingleLesson((GetLivePageInfoRsp) single);
        } else {
            Serializable series;
            if ((series = intent.getSerializableExtra(SERIES_LESSON_KEY)) != null) {
                loadSeriesLessons((GetSubLessonsBySeriesRsp) series);
            } else {
                finish();
            }
        }

        setmTitle("选择下载的期数");
        initRecyclerView();
        // Registered after initRecyclerView because onTaskChanged calls into adapter.
        registerDownloadListener();
    }

    /**
     * Both footer values are recomputed on every resume, so coming back from the download manager
     * screen shows current numbers.
     */
    @Override
    protected void onResume() {
        super.onResume();

        refreshFreeSpace();
        refreshDownloadedCount();
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing both dialogs here keeps them from outliving the activity window.
        hideLoading();
        dismissConfirmDialog();

        // The manager is a singleton, so without removal it would keep calling onTaskChanged on
        // this destroyed activity.
        if (downloadManagerListener != null) {
            DownloadManager.getInstance().removeTaskCallback(downloadManagerListener);
        }
    }

    /**
     * Opens the download manager screen; the click is wired by the generated view binding.
     */
    @OnClick(R.id.ll_downloaded_btn)
    public void clickBottomBtn() {
        ActivityNavigator.openDownloadManager(this);
    }

    /**
     * The callback acts only on completed tasks whose tag is a DownloadingInfo. It then marks the
     * first row with the same lesson id as downloaded.
     */
    private void registerDownloadListener() {
        downloadManagerListener = new DownloadManager.TaskCallback() {
            @Override
            public void onTaskChanged(com.liulishuo.filedownloader.BaseDownloadTask task) {
                // -3: 下载完成
                if (lessonItems == null || lessonItems.size() == 0 || task.getStatus() != com.liulishuo.filedownloader.model.FileDownloadStatus.completed) {
                    return;
                }
                // The instanceof check also rejects a null tag, so the explicit null test only
                // short-circuits it.
                if (task.getTag() == null || !(task.getTag() instanceof DownloadingInfo)) {
                    return;
                }
                DownloadingInfo downloadingInfo = (DownloadingInfo) task.getTag();
                // Matching uses the lesson id alone: a completed task with lesson id 42 marks the
                // first row whose iLessonId is 42, and the loop stops there.
                for (int i = 0; i < lessonItems.size(); i++) {
                    if (lessonItems.get(i).lessonInfo.iLessonId == downloadingInfo.getLessonId()) {
                        adapter.markDownloaded(i);
                        break;
                    }
                }
            }
        };

        DownloadManager.getInstance().addTaskCallback(downloadManagerListener);
    }

    /**
     * setItems stores the lessonItems reference itself. That is why later markDownloading and
     * markDownloaded calls change the same DownloadItem objects the activity holds.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DownloadItemAdapter(this, itemListener);
        recyclerView.setAdapter(adapter);

        adapter.setItems(lessonItems);
    }

    /**
     * Zips the free space of the app's files directory with the current user's completed download
     * records, then shows only the free space in the footer label.
     */
    private void refreshFreeSpace() {
        // Observable.just evaluates getAvailableSize at once on the calling thread. Only the
        // database query inside create runs on the computation scheduler chosen by subscribeOn.
        Observable.zip(Observable.just(FileUtil.getAvailableSize(MasterTVApplication.getApp().getFilesDir())), Observable.create(new ObservableOnSubscribe<List<CompletedDownload>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CompletedDownload>> e) throws Exception {
                List<CompletedDownload> datas = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder().where(DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().list();
                e.onNext(datas);
                e.onComplete();
            }
        }), new BiFunction<Long, List<CompletedDownload>, Pair<Long, Long>>() {
            @Override
            public Pair<Long, Long> apply(Long size, List<CompletedDownload> completedDownloads) throws Exception {

                // Sums getFileSize over all completed records into the pair's second value; for
                // records of 100 and 250 bytes it is 350.
                long dataSize = 0;
                for (CompletedDownload completedDownload : completedDownloads) {
                    long totalSize = completedDownload.getFileSize();
                    dataSize += totalSize;
                }

                return new Pair<>(size, dataSize);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<Pair<Long, Long>>() {
            @Override
            public void accept(Pair<Long, Long> datas) throws Exception {

                long freeSize = datas.first;
                long dataSize = datas.second;

                // The label uses one decimal place: if toGigabytes returns 12.34, the text becomes
                // 剩余12.3G可用.
                DecimalFormat f = new DecimalFormat("0.0");
                String totalSpace = f.format(FileUtil.toGigabytes(freeSize)) + "G";

                String freeTag = "剩余" + totalSpace + "可用";

                tv_freeSpace.setText(freeTag);
            }
        });
    }

    /**
     * Counts lessons, not records. A standalone record adds one and a series record adds its child
     * count, so one standalone lesson plus a series with 3 children shows 4. The query runs
     * synchronously on the calling thread.
     */
    private void refreshDownloadedCount() {
        List<CompletedDownload> downloads = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                .where(DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().list();

        int downloadedCount = 0;
        for (CompletedDownload completedDownload : downloads) {
            if (completedDownload.isSingle()) {
                downloadedCount++;
            } else {
                downloadedCount += completedDownload.getChildCount();
            }
        }

        tv_downloadedCount.setText(String.valueOf(downloadedCount));
    }

    /**
     * 单节课
     *
     * @param lessonInfo
     */
    public void loadSingleLesson(GetLivePageInfoRsp lessonInfo) {
        cachedItems.clear();
        // The lesson in the response may be standalone or part of a series, which decides the
        // queries below; the result is always a one-row list.
        LessonInfo tInfo = lessonInfo.getTInfo();

        boolean isSingle = (tInfo.iSeriesID == 0);

        lessonItems = new ArrayList<>();
        DownloadItem item = new DownloadItem();
        item.lessonInfo = tInfo;
        //先加载正在下载的数据
        DownloadingInfo downloadingInfo;
        // Standalone lessons match by lesson id. Series lessons also need series id and sub-lesson
        // index, and both lookups are scoped to the current user.
        if (isSingle) {
            //单节课
            downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                    .where(DownloadingInfoDao.Properties.IsSingle.eq(true), DownloadingInfoDao.Properties.LessonId.eq(tInfo.iLessonId),
                            DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

        } else {
            //专辑的某一节
            downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                    .where(DownloadingInfoDao.Properties.IsSingle.eq(false), DownloadingInfoDao.Properties.SeriesId.eq(tInfo.iSeriesID),
                            DownloadingInfoDao.Properties.SubLessonIndex.eq(tInfo.iSubLessonIndex),
                            DownloadingInfoDao.Properties.LessonId.eq(tInfo.iLessonId), DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

        }

        // An in-progress record takes priority: the row shows downloading with the recorded
        // length. Completed records are checked only when no in-progress record exists.
        if (downloadingInfo != null) {
            item.sizeBytes = downloadingInfo.getLength();
            item.state = DownloadItem.STATE_DOWNLOADING;
        } else {

            // For a series lesson this query matches a series-level completed record by series id
            // rather than by lesson. The row therefore shows downloaded when such a series record
            // exists.
            CompletedDownload completedDownload = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                    .where(DownloadedInfoDao.Properties.IsSingle.eq(isSingle), isSingle ? DownloadedInfoDao.Properties.LessonId.eq(tInfo.iLessonId) :
                                    DownloadedInfoDao.Properties.SeriesId.eq(tInfo.iSeriesID),
                            DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

            if (completedDownload != null) {
                item.sizeBytes = completedDownload.getTotalSize();
                item.state = DownloadItem.STATE_DOWNLOADED;

            } else {
                // A size of 0 makes bindItem leave the length label blank.
                item.sizeBytes = 0;
                item.state = DownloadItem.STATE_NONE;
            }
        }

        lessonItems.add(item);
    }

    /**
     * 系列课
     *
     * @param rsp
     */
    public void loadSeriesLessons(GetSubLessonsBySeriesRsp rsp) {
        cachedItems.clear();
        seriesCoverUrl = rsp.getTSeriesInfo().getSCoverUrl();

        List<LessonInfo> vSubLesson = rsp.getVSubLesson();
        // With a null lesson list, lessonItems keeps its previous value, which is null on the
        // first load and gives an empty screen.
        if (vSubLesson != null) {
            lessonItems = new ArrayList<>();
            for (LessonInfo info : vSubLesson) {
                boolean isSingle = (info.iSeriesID == 0);
                //先加载正在下载的数据
                DownloadItem item = new DownloadItem();
                item.lessonInfo = info;

                DownloadingInfo downloadingInfo;
                if (isSingle) {
                    //单节课
                    downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                            .where(DownloadingInfoDao.Properties.IsSingle.eq(true), DownloadingInfoDao.Properties.LessonId.eq(info.iLessonId),
                                    DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

                } else {
                    //专辑的某一节
                    downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                            .where(DownloadingInfoDao.Properties.IsSingle.eq(false), DownloadingInfoDao.Properties.SeriesId.eq(info.iSeriesID),
                                    DownloadingInfoDao.Properties.LessonId.eq(info.iLessonId),
                                    DownloadingInfoDao.Properties.SubLessonIndex.eq(info.iSubLessonIndex),
                                    DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();
                }

                // Same priority as in loadSingleLesson: an in-progress record first, then a
                // completed one.
                if (downloadingInfo != null) {
                    item.sizeBytes = downloadingInfo.getLength();
                    item.state = DownloadItem.STATE_DOWNLOADING;
                } else {
                    if (isSingle) {
                        //单节课已下载
                        CompletedDownload completedDownload = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                                .where(DownloadedInfoDao.Properties.IsSingle.eq(true), DownloadedInfoDao.Properties.LessonId.eq(info.iLessonId),
                                        DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().unique();

                        if (completedDownload != null) {

                            item.sizeBytes = completedDownload.getTotalSize();
                            item.state = DownloadItem.STATE_DOWNLOADED;
                        } else {
                            item.sizeBytes = 0;
                            item.state = DownloadItem.STATE_NONE;
                        }
                    } else {

                        // Series children are looked up in the child-record table by series id,
                        // sub-lesson index and lesson id; a match marks the row downloaded.
                        DownloadTask task = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                                .where(DownloadedChildInfoDao.Properties.SeriesId.eq(info.iSeriesID), DownloadedChildInfoDao.Properties.SubLessonIndex.eq(info.iSubLessonIndex),
                                        DownloadedChildInfoDao.Properties.LessonId.eq(info.iLessonId)).build().unique();

                        if (task != null) {
                            item.sizeBytes = task.getSeriesId();
                            item.state = DownloadItem.STATE_DOWNLOADED;
                        } else {
                            item.sizeBytes = 0;
                            item.state = DownloadItem.STATE_NONE;
                        }

                    }
                }

                lessonItems.add(item);
            }
        }
    }

    /**
     * Asks the server for the lesson's play URLs, then hands a task to DownloadManager and marks
     * the row downloading. The loading dialog shown here is hidden on every exit: empty URLs,
     * success and error.
     */
    private void startDownload(final int position, final DownloadItem item) {
        showLoading();
        final LessonInfo lessonInfo = item.lessonInfo;
        GetVideoPlayUrlReq playUrlReq = new GetVideoPlayUrlReq();
        playUrlReq.lPid = lessonInfo.lPid;
        playUrlReq.lRoomId = lessonInfo.lRoomId;
        // The lesson id is sent as the course id of the request.
        playUrlReq.lCourseId = lessonInfo.iLessonId;
        // The user id is attached only when logged in; otherwise tId keeps whatever the request
        // was constructed with.
        if (UserHelper.isLoggedIn()) {
            playUrlReq.tId = LoginHelper.buildUserId();
        }
        ApiFactory.create(YaoGuoService.class)
                .queryVideoPlayUrl(playUrlReq)
                .compose(RxUtil.observable_io2main())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetVideoPlayUrlRsp>() {
                               @Override
                               public void accept(GetVideoPlayUrlRsp getVideoPlayUrlRsp) {
                                   com.logging.core.Logger.info(getVideoPlayUrlRsp);
                                   Log.i("DownloadSelectDialog", getVideoPlayUrlRsp.toString());

                                   // The download goes ahead when at least one of the smooth or
                                   // original URLs is non-empty; if both are empty it ends with an
                                   // error toast.
                                   if (TextUtils.isEmpty(getVideoPlayUrlRsp.getSSmoothFileUrl()) && TextUtils.isEmpty(getVideoPlayUrlRsp.getSOriginalFileUrl())) {

                                       hideLoading();
                                       tv.master.common.ToastUtils.showMessageShort("获取下载链接异常！");
                                   } else {

                                       DownloadingInfo downloadingInfo;
                                       // Standalone lessons and series children go through
                                       // different manager methods, and only the series path
                                       // receives seriesCoverUrl.
                                       if (lessonInfo.iSeriesID == 0) {
                                           downloadingInfo = DownloadManager.getInstance().addSingleLesson(lessonInfo, getVideoPlayUrlRsp);
                                       } else {
                                           downloadingInfo = DownloadManager.getInstance().addSeriesChildLesson(lessonInfo, seriesCoverUrl, getVideoPlayUrlRsp);
                                       }

                                       // The task is started only when the manager
                                       // returned a record. The row below is marked downloading
                                       // either way.
                                       if (downloadingInfo != null) {

                                           DownloadManager.getInstance().startTask(downloadingInfo);
                                       }

                                       //标设为下载中
                                       adapter.markDownloading(position);
                                       // Recomputes the footer count from the database after the
                                       // manager call.
                                       refreshDownloadedCount();
                                       hideLoading();
                                   }
                               }
                           }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Network or server failures land here: the error is logged, the
                                // loading dialog closed and a retry toast shown, and the row keeps
                                // its state.
                                com.logging.core.Logger.error(throwable);
                                hideLoading();
                                tv.master.common.ToastUtils.showMessageShort("下载异常，请重试！");
                            }
                        }
                );
    }

    /**
     * 显示wifi下载提示框
     *
     * @param onContinue
     */
    private void showWifiWarning(View.OnClickListener onContinue) {
        // Builds a new dialog on each call and stores it in confirmDialog, replacing any earlier
        // reference.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this);
        builder.setMessage("当前非WiFi环境，下载课程会产生流量费用，是否继续下载？")
                .setNegativeText("取消")
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissConfirmDialog();
                    }
                })
                .setPositiveText("继续下载")
                .setPositiveListener(new ConfirmClickListener(onContinue))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        confirmDialog = builder.create();
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();


        }
    }

    /**
     * 关闭对话框
     */
    private void dismissConfirmDialog() {
        // Null-safe, so onDestroy can call it even when no warning was ever shown.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    private void showLoading() {
        // Created lazily and reused. The isShowing check keeps a second tap from showing it twice
        // while a request is running.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        // Null-safe for the case where no download was ever started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Wraps the continuation so that the confirm dialog closes after it. The continuation runs
     * first, so startDownload shows the loading dialog before the confirm dialog is dismissed.
     */
    private final class ConfirmClickListener implements View.OnClickListener {

        private View.OnClickListener impl;

        private ConfirmClickListener(View.OnClickListener impl) {
            this.impl = impl;
        }

        @Override
        public void onClick(View v) {
            if (impl != null) {
                impl.onClick(v);
            }
            dismissConfirmDialog();
        }
    }

    /**
     * Mutable row model shared between the activity and the adapter. state picks the status icon,
     * and sizeBytes picks the length label.
     */
    static class DownloadItem {

        public static final int STATE_NONE = 0;//未下载
        public static final int STATE_DOWNLOADING = 1;//下载中
        public static final int STATE_DOWNLOADED = 2;//下载完

        public LessonInfo lessonInfo;
        public int state = STATE_NONE;
        public long sizeBytes;
    }

    /**
     * Implemented by itemListener and called only for rows whose view tag holds a DownloadItem,
     * that is, downloadable rows.
     */
    interface DownloadItemListener {

        void onDownloadClick(int position, DownloadItem item);
    }

    /**
     * Renders DownloadItem rows from the list given to setItems, which may be null.
     */
    private static final class DownloadItemAdapter extends RecyclerView.Adapter {

        private LayoutInflater inflater;
        private List<DownloadItem> items;
        private DownloadItemListener listener;

        public DownloadItemAdapter(Context context, DownloadItemListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.listener = listener;
        }

        public void setItems(List<DownloadItem> items) {

            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Changes the row's state in place and rebinds only that row through notifyItemChanged.
         */
        public void markDownloading(final int position) {

            DownloadItem item = items.get(position);
            item.state = DownloadItem.STATE_DOWNLOADING;
            items.set(position, item);

            notifyItemChanged(position);
        }

        /**
         * Called from the DownloadManager callback when a matching task completes; rebinds only
         * that row.
         */
        public void markDownloaded(final int position) {

            DownloadItem item = items.get(position);
            item.state = DownloadItem.STATE_DOWNLOADED;
            items.set(position, item);

            notifyItemChanged(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

            return new ItemViewHolder(inflater.inflate(R.layout.item_download_select, parent, false), listener);
        }

        /**
         * Rebinds a possibly recycled holder. Title, status icon, size label and tag are set in
         * every branch, so nothing stale from an earlier row remains.
         */
        public void bindItem(ItemViewHolder holder, int position) {

            DownloadItem item = items.get(position);
            LessonInfo lessonInfo = item.lessonInfo;
            boolean isSingle = lessonInfo.iSeriesID == 0;
            if (isSingle) {
                holder.titleView.setText(lessonInfo.sLessonName);
            } else {
                // Series lessons show 第, the index formatted by DurationFormatter.formatIndex, 期,
                // a space, then the lesson name.
                StringBuilder builder = new StringBuilder();
                builder.append("第")
                        .append(DurationFormatter.formatIndex(lessonInfo.iSubLessonIndex))
                        .append("期")
                        .append(" ")
                        .append(lessonInfo.sLessonName);
                holder.titleView.setText(builder.toString());
            }

            switch (item.state) {
                case DownloadItem.STATE_NONE:
                    holder.statusView.setVisibility(View.GONE);
                    break;
                case DownloadItem.STATE_DOWNLOADING:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.drawable.ic_item_download_select_downloading);
                    break;
                case DownloadItem.STATE_DOWNLOADED:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.drawable.ic_item_download_select_finish);
                    break;
            }

            // A size of 0 stands for unknown and leaves the label blank.
            if (item.sizeBytes == 0) {
                holder.lengthView.setText("");
            } else {
                holder.lengthView.setText(FileUtil.formatSize(item.sizeBytes));
            }

            // The view tag acts as the downloadable flag: it holds the item for downloadable
            // lessons and null otherwise. ItemViewHolder turns a null tag into a not-available
            // toast.
            if (isDownloadable(lessonInfo.iLessonStatus)) {
                //可下载
                holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.color_333333));
                holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.color_666666));

                holder.itemView.setTag(item);
            } else {
                holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.color_adaeae));
                holder.titleView.setTextColor(ContextCompat.getColor(holder.titleView.getContext(), R.color.color_adaeae));

                holder.itemView.setTag(null);
            }

        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Only status 2 counts as downloadable; 1 and every other value return false.
         */
        private boolean isDownloadable(int status) {
            if (1 == status) {
                return false;
            }
            return 2 == status;
        }
    }

    /**
     * Holds the row views and installs one click listener per holder. The listener reads the tag
     * at click time, so it sees the item bound most recently.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView lengthView;
        public ImageView statusView;

        public ItemViewHolder(View itemView, final DownloadItemListener listener) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            lengthView = (TextView) itemView.findViewById(R.id.tv_length);
            statusView = (ImageView) itemView.findViewById(R.id.iv_status);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's current position, which startDownload
                    // later passes to markDownloading.
                    if (listener != null) {
                        Object tag = v.getTag();
                        if (tag != null) {
                            // 该条目可下载
                            listener.onDownloadClick(getLayoutPosition(), (DownloadItem) tag);
                        } else {
                            // 该条目不可下载
                            ToastUtils.showMessageShort("该课程暂不提供下载");
                        }
                    }
                }
            });
        }
    }
}
