/*
 * Queues, runs and stores video downloads for the signed-in user on top of FileDownloader. Each
 * lesson has a DownloadingInfo row whose status drives scheduling: 1 means downloading, 2 paused
 * and 3 waiting. addSingleLesson or addSeriesChildLesson adds a row, and startTask either starts
 * it or, once MAX_RUNNING_NUM rows are downloading, marks it waiting. Library callbacks update
 * rows and notify TaskCallbacks. SerialFinishCallback moves a completed download into the
 * downloaded tables and posts a message to a background HandlerThread, which starts one waiting
 * row. startTask, pauseTask, resumeAll, pauseAll and the finish callback all lock
 * mSerialFinishCallback, and mIsPause decides what StateListeners hear.
 */
package tv.master.download;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.Subscribe;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.lang.ref.WeakReference;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.dialog.MessageDialog;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetVideoPlayUrlReq;
import tv.master.jce.YaoGuo.GetVideoPlayUrlRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.network.ConnectivityType;
import tv.master.network.ConnectivityTypeParser;
import tv.master.util.LazyProvider;

/**
 * There is one instance, created on the first getInstance call; the constructor starts the handler
 * thread and subscribes to activity and EventBus events.
 */
public final class DownloadManager {

    /**
     * The limit is checked against the number of database rows with STATUS_DOWNLOADING for the
     * current user, as counted by getDownloadingCount, not against the library's own task list.
     */
    private final static int MAX_RUNNING_NUM = 3;//同时最大下载数
    /**
     * Every listener callback for every task is forwarded to each registered callback, in the
     * order they were added, by dispatchTaskChanged.
     */
    private final List<DownloadManager.TaskCallback> mTaskCallbacks = new ArrayList<>();
    /**
     * Each listener gets onRunning or onPaused, chosen from mIsPause, whenever
     * notifyStateListeners runs.
     */
    private final List<DownloadManager.StateListener> mListeners = new ArrayList<>();
    /**
     * Appended to the app's files directory in init to form the default save root, so every path
     * made by getDefaultSaveFilePath lies under it.
     */
    private static final String VIDEO_DIR = "/video";
    /**
     * Minimum gap in milliseconds between progress callbacks, set on each task started by
     * startTask and resumeAll.
     */
    private static final int INTERVAL = 1000;
    /**
     * Passed only to setMinIntervalUpdateSpeed on each task, not to any retry setting.
     */
    private static final int RETRY_INTERVAL = 2000;
    /**
     * Passed to setAutoRetryTimes, so the library does not retry by itself and a failure reaches
     * error() and handleError.
     */
    private static final int RETRY_TIME = 0;
    /**
     * The only message the serial loop handles; pauseTask and pauseAll remove any that are still
     * queued.
     */
    private static final int MSG_SERIAL_LOOP = 1;
    private static final LazyProvider<DownloadManager, Void> INST = new LazyProvider<DownloadManager, Void>() {
        @Override
        protected DownloadManager create(Void args) {
            return new DownloadManager();
        }
    };

    /**
     * Starts true, so nothing counts as running until startTask or resumeAll clears it. It is
     * volatile because the handler thread reads it while other threads write it.
     */
    private volatile boolean mIsPause = true;
    /**
     * The dialog is kept so that a newer network error dialog dismisses and replaces the one still
     * showing.
     */
    private MessageDialog mNetworkErrorDialog;
    private MessageDialog mMobileDialog;
    /**
     * Updated only while at least one row is downloading, because onNetworkAvailable returns early
     * otherwise.
     */
    private boolean mIsNetworkAvailable;
    /**
     * Starts null, so the first type event only records the type and cannot trigger the
     * WIFI-to-mobile pause.
     */
    private ConnectivityType.Type mNetworkType;
    /**
     * Weak so that a finished activity can be collected; dialogs are built only while get() still
     * returns it.
     */
    private volatile WeakReference<Activity> mCurrentActivity;

    /**
     * Installs FileIdGenerator as the library's id source, so task ids depend on stored rows. It
     * also sets the default save root and binds the download service.
     */
    public static void init(Application application) {
        FileDownloader.setupOnApplicationOnCreate(application)
                .idGenerator(new FileIdGenerator())
                .commit();
        FileDownloadUtils.setDefaultSaveRootPath(application.getFilesDir().getAbsolutePath() + VIDEO_DIR);
        try {
            // The empty Runnable binds the service with no follow-up work; a failure to bind is
            // only printed.
            FileDownloader.getImpl().bindService(new Runnable() {
                @Override
                public void run() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = true;
    }

    public static DownloadManager getInstance() {
        return INST.get(null);
    }

    /**
     * Field initializers run before this body, so mHandlerThread, mDownloadListener and
     * mActivityCallbacks already exist. The thread must be started before getLooper can hand the
     * Handler a looper.
     */
    private DownloadManager() {
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), new SerialLoopHandler());
        // The callback reaches the manager through a WeakReference; over() does nothing once the
        // reference is cleared.
        mSerialFinishCallback = new SerialFinishCallback(new WeakReference<>(this));

        registerActivityCallbacks();
        registerSignal();
    }

    /**
     * Ignored while no row is downloading. On a loss of network with a live activity, any old
     * dialog is replaced and all downloads pause. With no activity, only a toast is shown and
     * pauseAll is not called.
     */
    @Subscribe(tags = "networkAvailable", executorId = 1)
    public void onNetworkAvailable(ValueChange<Boolean> value) {
        if (getDownloadingCount() == 0) {
            return;
        }
        mIsNetworkAvailable = value.newValue;
        if (!mIsNetworkAvailable) {
            if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                try {
                    if (mNetworkErrorDialog != null) {
                        mNetworkErrorDialog.dismiss();
                        mNetworkErrorDialog = null;
                    }
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(mCurrentActivity.get());
                    builder.setMessage("\u7f51\u7edc\u5f02\u5e38\uff0c\u5df2\u6682\u505c\u4e0b\u8f7d")
                            .setNegativeText("\u597d\u7684")
                            .setNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Dismisses whichever dialog the field holds when the button
                                    // is clicked, which is the one built just below.
                                    mNetworkErrorDialog.dismiss();
                                }
                            }).setCanceledOnTouchOutside(false)
                            .setCancelable(false);
                    mNetworkErrorDialog = builder.create();
                    if (!mNetworkErrorDialog.isShowing()) {
                        mNetworkErrorDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mNetworkErrorDialog = null;
                    ToastUtils.showMessageShort("\u7f51\u7edc\u5f02\u5e38\uff0c\u5df2\u6682\u505c\u4e0b\u8f7d");
                }
                // Runs whether the dialog appeared or the toast fallback was used, but only when
                // an activity was available.
                pauseAll();
            } else {
                Log.i("DownloadManager", "onConnectionChange - mCurrentActivity is null!");
                ToastUtils.showMessageShort("\u7f51\u7edc\u5f02\u5e38\uff0c\u5df2\u6682\u505c\u4e0b\u8f7d");
            }
        }
    }

    /**
     * Pauses all downloads when the network switches from WIFI to mobile data.
     */
    @Subscribe(tags = "networkType", executorId = 1)
    public void onNetworkTypeChanged(ValueChange<String> value) {
        // While nothing is downloading the new type is not recorded either, so mNetworkType keeps
        // the last type seen during a download.
        if (getDownloadingCount() == 0) {
            return;
        }
        ConnectivityType.Type type = ConnectivityTypeParser.parse(value.newValue);
        // Only a change from WIFI to MOBILE pauses. Any other change, such as MOBILE to WIFI, just
        // records the type below.
        if (type == ConnectivityType.Type.MOBILE &&
                mNetworkType == ConnectivityType.Type.WIFI) {
            // Pausing comes before the dialog, so downloads stop even if the dialog cannot be
            // shown.
            pauseAll();
            if (mCurrentActivity != null && mCurrentActivity.get() != null) {
                try {
                    if (mMobileDialog != null) {
                        mMobileDialog.dismiss();
                        mMobileDialog = null;
                    }
                    MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(mCurrentActivity.get());
                    builder.setMessage("\u5f53\u524d\u4e3a\u975eWIFI\u73af\u5883\uff0c\u4e0b\u8f7d\u5df2\u6682\u505c")
                            .setPositiveText("\u597d\u7684")
                            .setPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMobileDialog.dismiss();
                                }
                            })
                            .setNegativeText("\u7ee7\u7eed\u4e0b\u8f7d")
                            .setNegativeListener(new View.OnClickListener() {
                                // pauseAll above has just set mIsPause, so resumeAll passes its
                                // guard and restarts up to MAX_RUNNING_NUM rows.
                                @Override
                                public void onClick(View v) {
                                    resumeAll();
                                    mMobileDialog.dismiss();
                                }
                            })
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false);
                    mMobileDialog = builder.create();
                    if (!mMobileDialog.isShowing()) {
                        mMobileDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mMobileDialog = null;
                    ToastUtils.showMessageShort("\u5f53\u524d\u4e3a\u975eWIFI\u73af\u5883\uff0c\u4e0b\u8f7d\u5df2\u6682\u505c");
                }
            } else {
                Log.i("DownloadManager", "onConnectionTypeChange - mCurrentActivity is null!");
                // Returns before the type is recorded, so mNetworkType stays WIFI and the next
                // MOBILE event pauses again.
                return;
            }
        }
        // Stores the type for the next comparison. It is reached for every type change while
        // downloads run, except the no-activity case above.
        mNetworkType = type;
    }

    private void registerSignal() {
        // EventBus then delivers the @Subscribe methods above for the networkAvailable and
        // networkType tags.
        EventBus.register(this);
    }

    private void registerActivityCallbacks() {
        // Lets the manager track the last resumed activity, which the dialogs use as their host.
        BaseApp.app.registerActivityLifecycleCallbacks(mActivityCallbacks);
    }

    /**
     * The tag of each task is the DownloadingInfo set in startTask or resumeAll. updateStatus and
     * updateProgress skip a null tag.
     */
    private final FileDownloadLargeFileListener mDownloadListener = new FileDownloadLargeFileListener() {

        @Override
        protected void pending(BaseDownloadTask task,
                         long soFarBytes,
                         long totalBytes) {
            com.logging.core.Logger.info((Object) ("pending:" + task.getId()));
            dispatchTaskChanged(task);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            com.logging.core.Logger.info((Object) ("started:" + task.getId() + "," + task.getLargeFileSoFarBytes()));
            final int taskId = task.getId();
            // Stores the library task id in the row along with the downloading status.
            updateStatus((DownloadingInfo) task.getTag(), taskId, STATUS_DOWNLOADING);
            dispatchTaskChanged(task);
        }

        @Override
        protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            com.logging.core.Logger.info((Object) ("progress:" + task.getId() + "," + soFarBytes + "," + totalBytes));
            // Only the first progress callback on a row whose stored total is 0 writes the total;
            // later ones leave the row alone.
            updateProgress((DownloadingInfo) task.getTag(), totalBytes);
            dispatchTaskChanged(task);
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            com.logging.core.Logger.info((Object) ("completed:" + task.getId()));
            // The row is not touched here; SerialFinishCallback.over moves it to the downloaded
            // tables.
            dispatchTaskChanged(task);
        }

        @Override
        protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {
            com.logging.core.Logger.info((Object) ("paused:" + task.getId()));
            // pauseTask returns early if the row is already paused, for example after a user
            // pause. Otherwise it recomputes mIsPause and tells the listeners.
            pauseTask((DownloadingInfo) task.getTag());
            final int taskId = task.getId();
            updateStatus((DownloadingInfo) task.getTag(), taskId, STATUS_PAUSED);
            dispatchTaskChanged(task);
        }

        @Override
        protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
            super.retry(task, ex, retryingTimes, soFarBytes);
            com.logging.core.Logger.info((Object) ("retry:" + task.getId() + ",retryingTimes:" + retryingTimes));
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            com.logging.core.Logger.error("error:" + task.getId() + " , " + e.getMessage());
            e.printStackTrace();
            // Marks the row paused, updating mIsPause and the listeners, before handleError
            // decides whether to refetch the url or show the error dialog.
            pauseTask((DownloadingInfo) task.getTag());
            updateStatus((DownloadingInfo) task.getTag(), task.getId(), STATUS_PAUSED);
            dispatchTaskChanged(task);
            handleError((DownloadingInfo) task.getTag(), task.getId(), e);
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            com.logging.core.Logger.info((Object) ("warn:" + task.getId()));
            dispatchTaskChanged(task);
        }
    };
    final private Application.ActivityLifecycleCallbacks mActivityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("DownloadManager", "onActivityResume:" + activity.getComponentName());
            // Replaced on every resume and never cleared on pause or destroy; only garbage
            // collection empties the reference.
            mCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    /**
     * True from the first task started until pauseAll runs, or until pauseTask finds every row of
     * the user paused.
     */
    public boolean isRunning() {
        return !mIsPause;
    }

    /**
     * Each stored row of the current user gets the status that mapDownloaderStatus gives for
     * FileDownloader.getImpl().getStatus(taskId, filePath). A failure for one row is logged and that row keeps its old
     * status. All rows are saved in one batch.
     */
    public void restoreTasks() {
        List<DownloadingInfo> downloadingInfos = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                .build()
                .list();
        if (downloadingInfos != null && downloadingInfos.size() > 0) {
            for (DownloadingInfo info : downloadingInfos) {
                try {
                    // A row whose lookup throws keeps its stored status; the loop goes on with the
                    // next row.
                    int status = FileDownloader.getImpl().getStatus(info.getTaskId(), info.getFilePath());
                    info.setStatus(mapDownloaderStatus(status));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            AppDatabase.getDao().getDownloadingInfoDao().updateInTx(downloadingInfos);
        }
    }

    /**
     * Also writes the library task id, so a row started under a new id keeps it in step. A null
     * row is skipped.
     */
    private void updateStatus(DownloadingInfo info, int taskId, int status) {
        if (info != null) {
            info.setTaskId(taskId);
            Log.i("DownloadManager", "updateStatusToInfo:" + info);
            info.setStatus(status);
            AppDatabase.getDao().getDownloadingInfoDao().update(info);
        }
    }

    /**
     * The total is written once; later calls see a nonzero total and do nothing.
     */
    private void updateProgress(DownloadingInfo info, long totalSize) {
        if (info != null && info.getTotalSize() == 0) {
            info.setTotalSize(totalSize);
            AppDatabase.getDao().getDownloadingInfoDao().update(info);
        }
    }

    /**
     * Looks the row up by task id and user when the task has no tag. A single lesson gets one
     * CompletedDownload per lesson and user. A series lesson gets a DownloadTask child, and the
     * series gets a parent CompletedDownload whose status counts children and whose completeTime
     * sums their totals. The downloading row is always deleted afterwards.
     */
    private synchronized void moveToDownloaded(DownloadingInfo info, int taskId) {
        if (info == null) {
            info = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                    .where(DownloadingInfoDao.Properties.TaskId.eq(taskId),
                            DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                    .build()
                    .unique();
        }
        // isSingle picks between the single-lesson record and the series parent plus child
        // records.
        if (info.isSingle()) {

            CompletedDownload downloadedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                    .where(DownloadedInfoDao.Properties.LessonId.eq(info.getLessonId()),
                            DownloadedInfoDao.Properties.UserId.eq(info.getUserId()))
                    .build()
                    .unique();
            // An existing record for the lesson is left as it is, so completing the same lesson
            // again only deletes the downloading row.
            if (downloadedInfo == null) {
                downloadedInfo = new CompletedDownload();
                downloadedInfo.setFileSize(info.getUserId());
                downloadedInfo.setFinished(true);
                downloadedInfo.setStartTime(info.getLessonId());
                downloadedInfo.setFileName(info.getName());
                downloadedInfo.setPid(info.getPid());
                downloadedInfo.setRoomId(info.getRoomId());
                downloadedInfo.setPaused(info.isLandScape());
                downloadedInfo.setLastModified(info.getLiveTime());
                downloadedInfo.setUrl(info.getPlayerName());
                downloadedInfo.setFilePath(info.getLessonIntro());
                downloadedInfo.setStatus(1);
                downloadedInfo.setCompleteTime(info.getTotalSize());
                downloadedInfo.setCourseCover(info.getCoverUrl());
                downloadedInfo.setTotalSize(info.getLength());
                downloadedInfo.setVideoUrl(info.getUrl());
                downloadedInfo.setCoverUrl(info.getFileName());
                downloadedInfo.setSavePath(info.getFilePath());
                downloadedInfo.setCreateDate(new Date());
                downloadedInfo.setTotalSize(info.getLength());
                AppDatabase.getDao().getDownloadedInfoDao().insert(downloadedInfo);
            }

        } else {
            DownloadTask downloadedChildInfo = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                    .where(DownloadedChildInfoDao.Properties.LessonId.eq(info.getLessonId()),
                            DownloadedChildInfoDao.Properties.SeriesId.eq(info.getSeriesId()),
                            DownloadedChildInfoDao.Properties.SubLessonIndex.eq(info.getIndex()),
                            DownloadedChildInfoDao.Properties.UserId.eq(info.getUserId()))
                    .build()
                    .unique();

            CompletedDownload parentDownloadedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                    .where(DownloadedInfoDao.Properties.SeriesId.eq(info.getSeriesId()),
                            DownloadedInfoDao.Properties.IsSingle.eq(false), DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                    .build()
                    .unique();
            // A new parent starts with status 1 and completeTime equal to this child's total,
            // counting the child inserted below.
            if (parentDownloadedInfo == null) {
                parentDownloadedInfo = new CompletedDownload();
                parentDownloadedInfo.setFileSize(info.getUserId());
                parentDownloadedInfo.setFinished(false);
                parentDownloadedInfo.setEndTime(info.getSeriesId());//共用字段endTime存储seriesId
                parentDownloadedInfo.setFileName(info.getSeriesName());//共用字段filename存储seriesName
                parentDownloadedInfo.setStatus(1);
                parentDownloadedInfo.setCompleteTime(info.getTotalSize());
                parentDownloadedInfo.setCourseCover(info.getRemark());
                parentDownloadedInfo.setCreateDate(new Date());
                parentDownloadedInfo.setTotalSize(info.getLength());
                AppDatabase.getDao().getDownloadedInfoDao().insert(parentDownloadedInfo);
            } else {
                // Only a child not yet stored adds to the parent. For example, status 2 with
                // completeTime 300 and a child total of 100 becomes 3 and 400.
                if (downloadedChildInfo == null) {
                    parentDownloadedInfo.setStatus(parentDownloadedInfo.getStatus() + 1);
                    parentDownloadedInfo.setCompleteTime(parentDownloadedInfo.getCompleteTime() + info.getTotalSize());
                    AppDatabase.getDao().getDownloadedInfoDao().update(parentDownloadedInfo);
                }
            }
            if (downloadedChildInfo == null) {
                downloadedChildInfo = new DownloadTask();
                downloadedChildInfo.setProgress(info.getUserId());
                downloadedChildInfo.setDownloadedBytes(info.getSeriesId());
                downloadedChildInfo.setTotalBytes(info.getLessonId());
                downloadedChildInfo.setEndTime(info.getPid());
                downloadedChildInfo.setStartTime(info.getRoomId());
                downloadedChildInfo.setPaused(info.isLandScape());
                downloadedChildInfo.setSpeed(info.getLiveTime());
                downloadedChildInfo.setUrl(info.getPlayerName());
                downloadedChildInfo.setFilePath(info.getLessonIntro());
                downloadedChildInfo.setStatus(info.getIndex());
                downloadedChildInfo.setCoverUrl(info.getSeriesName());
                downloadedChildInfo.setFileName(info.getName());
                downloadedChildInfo.setLessonName(info.getUrl());
                downloadedChildInfo.setLessonId(info.getTotalSize());
                downloadedChildInfo.setSeriesId(info.getLength());
                downloadedChildInfo.setLessonCover(info.getCoverUrl());
                downloadedChildInfo.setTitle(info.getFileName());
                downloadedChildInfo.setUserName(info.getFilePath());
                downloadedChildInfo.setSeriesId(info.getLength());
                downloadedChildInfo.setCreateDate(new Date());
                AppDatabase.getDao().getDownloadedChildInfoDao().insert(downloadedChildInfo);
            }
        }
        // Runs in every branch, so the row leaves the downloading table even when no new record
        // was inserted.
        AppDatabase.getDao().getDownloadingInfoDao().delete(info);
    }

    /**
     * The new url is saved as it comes from pickPlayUrl, even if empty.
     */
    private void updatePlayUrl(DownloadingInfo info, GetVideoPlayUrlRsp rsp) {
        String url = pickPlayUrl(rsp);
        info.setUrl(url);
        AppDatabase.getDao().getDownloadingInfoDao().update(info);
    }

    /**
     * An HTTP 403 with a known row refetches the play url and restarts the task, with no dialog.
     * Any other failure shows the network error dialog and schedules the next waiting row, but
     * only when an activity is available.
     */
    private void handleError(final DownloadingInfo info, final int taskId, Throwable cause) {
        if (cause instanceof FileDownloadHttpException) {
            FileDownloadHttpException exception = (FileDownloadHttpException) cause;

            switch (exception.getCode()) {
                case 403:
                    // the play url has expired: fetch a new one and restart the task
                    if (info != null) {
                        // The request is built from the row's pid, room id and lesson id; the user
                        // id is added only when logged in.
                        GetVideoPlayUrlReq request = new GetVideoPlayUrlReq();
                        request.lPid = info.getPid();
                        request.lRoomId = info.getRoomId();
                        request.lCourseId = info.getLessonId();
                        if (UserHelper.isLoggedIn()) {
                            request.tId = LoginHelper.buildUserId();
                        }
                        final YaoGuoService api = ApiFactory.create(YaoGuoService.class);
                        // The request is delayed by 1000 ms and runs on the RxJava io scheduler.
                        api.queryVideoPlayUrl(request)
                                .delay(1000L, TimeUnit.MILLISECONDS)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(new io.reactivex.functions.Consumer<GetVideoPlayUrlRsp>() {
                                    @Override
                                    public void accept(GetVideoPlayUrlRsp rsp) throws Exception {
                                        com.logging.core.Logger.info(rsp);
                                        updatePlayUrl(info, rsp);
                                        // error() has already marked the row paused, so startTask
                                        // does not skip it as downloading; it starts or waits
                                        // under the usual limit.
                                        startTask(info);
                                    }
                                }, new io.reactivex.functions.Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable error) throws Exception {
                                        // On failure only a log entry is written; the row stays
                                        // paused until something starts it again.
                                        com.logging.core.Logger.error(error);
                                    }
                                });
                    }
                    return;
                default:
                    break;
            }
        } else if (cause instanceof SocketException) {

        }
        if (mCurrentActivity != null && mCurrentActivity.get() != null) {
            try {
                if (mNetworkErrorDialog != null) {
                    mNetworkErrorDialog.dismiss();
                    mNetworkErrorDialog = null;
                }
                MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(mCurrentActivity.get());
                builder.setMessage("\u7f51\u7edc\u5f02\u5e38\uff0c\u5df2\u6682\u505c\u4e0b\u8f7d")
                        .setNegativeText("\u597d\u7684")
                        .setNegativeListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mNetworkErrorDialog.dismiss();
                            }
                        }).setCanceledOnTouchOutside(false)
                        .setCancelable(false);
                mNetworkErrorDialog = builder.create();
                if (!mNetworkErrorDialog.isShowing()) {
                    mNetworkErrorDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mNetworkErrorDialog = null;
                ToastUtils.showMessageShort("\u7f51\u7edc\u5f02\u5e38\uff0c\u5df2\u6682\u505c\u4e0b\u8f7d");
            }
            // Lets a waiting row take the slot freed by the failed task; this is skipped when no
            // activity is available.
            scheduleNext();
        } else {
            Log.i("DownloadManager", "handleException - mCurrentActivity is null!");
        }
    }


    /**
     * The list accepts duplicates: a callback added twice is called twice, and each remove call
     * drops one copy.
     */
    public void addTaskCallback(DownloadManager.TaskCallback callback) {
        mTaskCallbacks.add(callback);
    }

    public void removeTaskCallback(DownloadManager.TaskCallback callback) {
        mTaskCallbacks.remove(callback);
    }

    /**
     * As with task callbacks, duplicates are kept, and each listener is told of every state
     * change.
     */
    public void addStateListener(DownloadManager.StateListener callback) {
        mListeners.add(callback);
    }

    public void removeStateListener(DownloadManager.StateListener callback) {
        mListeners.remove(callback);
    }


    /**
     * Counts stored rows of the current user with STATUS_DOWNLOADING; this database count is what
     * both startTask and resumeAll compare with MAX_RUNNING_NUM.
     */
    private int getDownloadingCount() {
        return (int) AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()),
                        DownloadingInfoDao.Properties.Status.eq(STATUS_DOWNLOADING))
                .buildCount()
                .count();
    }

    /**
     * Returns the existing row if this lesson is already stored for the user, whatever its status.
     * Otherwise builds a waiting row from the lesson and response, or returns null when
     * pickPlayUrl yields an empty url. Nothing is started here.
     */
    public DownloadingInfo addSingleLesson(LessonInfo info, GetVideoPlayUrlRsp rsp) {
        DownloadingInfo downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                .where(DownloadingInfoDao.Properties.IsSingle.eq(true),
                        DownloadingInfoDao.Properties.LessonId.eq(info.iLessonId),
                        DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                .build()
                .unique();
        if (downloadingInfo == null) {
            String url = pickPlayUrl(rsp);
            if (TextUtils.isEmpty(url)) {
                downloadingInfo = null;
            } else {
                downloadingInfo = new DownloadingInfo();
                downloadingInfo.setUserId(LoginHelper.buildUserId().getLUid());
                downloadingInfo.setSingle(true);
                downloadingInfo.setLessonId(info.iLessonId);
                downloadingInfo.setPid(info.lPid);
                downloadingInfo.setRoomId(info.lRoomId);
                downloadingInfo.setLandScape(info.iScreenType == 1);//1为横屏
                downloadingInfo.setLiveTime(info.lLiveTime);
                downloadingInfo.setPlayerName(info.sNick);
                downloadingInfo.setLessonIntro(info.sIntroduction);
                downloadingInfo.setName(info.sLessonName);
                downloadingInfo.setCoverUrl(info.sLessonPicUrl);
                downloadingInfo.setUrl(url);
                downloadingInfo.setPaused(true);
                // The file path and file name both come from the url, so the file lies under the
                // root set in init.
                downloadingInfo.setFilePath(FileDownloadUtils.getDefaultSaveFilePath(downloadingInfo.getUrl()));
                downloadingInfo.setFileName(FileDownloadUtils.generateFileName(downloadingInfo.getUrl()));
                downloadingInfo.setCreateDate(new Date());
                downloadingInfo.setLength(rsp.getIDuration());

                // Matches what FileIdGenerator.generateId returns for this row's path and url once
                // the row is stored, so the library and the row agree on the task id.
                downloadingInfo.setTaskId(FileIdGenerator.generateId(downloadingInfo.getLessonId(), downloadingInfo.getUserId(), downloadingInfo.getFilePath()));
                // Stored as waiting (3), so the serial loop can pick it up; resumeAll also starts
                // it.
                downloadingInfo.setStatus(3);
                AppDatabase.getDao().getDownloadingInfoDao().insertOrReplace(downloadingInfo);
                Log.i("DownloadManager", "addSingleLesson:" + downloadingInfo.getTaskId());
            }
        }
        return downloadingInfo;
    }

    /**
     * Same as addSingleLesson, but the row is keyed by series, lesson, sub-lesson index and user.
     * seriesRem is kept as the remark, which later becomes the cover of the series parent record.
     */
    public DownloadingInfo addSeriesChildLesson(LessonInfo info, String seriesRem, GetVideoPlayUrlRsp rsp) {
        DownloadingInfo downloadingInfo = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                .where(DownloadingInfoDao.Properties.IsSingle.eq(false),
                        DownloadingInfoDao.Properties.SeriesId.eq(info.iSeriesID),
                        DownloadingInfoDao.Properties.LessonId.eq(info.iLessonId),
                        DownloadingInfoDao.Properties.SubLessonIndex.eq(info.iSubLessonIndex),
                        DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                .build()
                .unique();
        if (downloadingInfo == null) {
            String url = pickPlayUrl(rsp);
            if (TextUtils.isEmpty(url)) {
                downloadingInfo = null;
            } else {
                downloadingInfo = new DownloadingInfo();
                downloadingInfo.setUserId(LoginHelper.buildUserId().getLUid());
                downloadingInfo.setSingle(false);
                downloadingInfo.setSeriesId(info.iSeriesID);
                downloadingInfo.setLessonId(info.iLessonId);
                downloadingInfo.setPid(info.lPid);
                downloadingInfo.setRoomId(info.lRoomId);
                downloadingInfo.setLandScape(info.iScreenType == 1);//1为横屏
                downloadingInfo.setLiveTime(info.lLiveTime);
                downloadingInfo.setPlayerName(info.sNick);
                downloadingInfo.setLessonIntro(info.sIntroduction);
                downloadingInfo.setName(info.sLessonName);
                downloadingInfo.setSeriesName(info.sSeriesName);
                downloadingInfo.setIndex(info.iSubLessonIndex);
                downloadingInfo.setCoverUrl(info.sLessonPicUrl);
                downloadingInfo.setRemark(seriesRem);
                downloadingInfo.setUrl(url);
                downloadingInfo.setPaused(true);
                downloadingInfo.setFilePath(FileDownloadUtils.getDefaultSaveFilePath(downloadingInfo.getUrl()));
                downloadingInfo.setFileName(FileDownloadUtils.generateFileName(downloadingInfo.getUrl()));
                downloadingInfo.setCreateDate(new Date());
                downloadingInfo.setLength(rsp.getIDuration());

                downloadingInfo.setTaskId(FileIdGenerator.generateId(downloadingInfo.getLessonId(), downloadingInfo.getUserId(), downloadingInfo.getFilePath()));
                downloadingInfo.setStatus(3);
                AppDatabase.getDao().getDownloadingInfoDao().insertOrReplace(downloadingInfo);
                Log.i("DownloadManager", "addSeriesChildLesson:" + downloadingInfo.getTaskId());
            }
        }

        return downloadingInfo;
    }


    /**
     * Under the shared lock, a row already downloading is returned unchanged. At the limit the row
     * is saved as waiting (3). Otherwise a library task is created and started, the row is saved
     * as downloading and listeners hear onRunning. For example, with 3 downloading, a new row
     * waits until a finish triggers the serial loop.
     */
    public DownloadingInfo startTask(DownloadingInfo downloadingInfo) {
        synchronized (mSerialFinishCallback) {
            if (downloadingInfo.getStatus() == STATUS_DOWNLOADING) {
                Log.i("testDownloadLesson - " + downloadingInfo.getTaskId(), "STATUS_DOWNLOADING");
            } else {
                // Counted before this row changes, so a paused or waiting row being started is not
                // part of the count.
                int downloadingCount = getDownloadingCount();
                if (downloadingCount >= MAX_RUNNING_NUM) {
                    Log.i("testDownloadLesson - " + downloadingInfo.getTaskId(), "STATUS_DOWNLOADING - count" + downloadingCount);
                    if (downloadingInfo.getStatus() == 3) {
                        Log.i("testDownloadLesson - " + downloadingInfo.getTaskId(), "STATUS_WAITING");
                    } else {
                        Log.i("testDownloadLesson - " + downloadingInfo.getTaskId(), "change STATUS_WAITING");
                        downloadingInfo.setStatus(3);
                        AppDatabase.getDao().getDownloadingInfoDao().update(downloadingInfo);
                    }
                } else {
                    Log.i("testDownloadLesson - " + downloadingInfo.getTaskId(), "getAndIncrement:" + downloadingCount);
                    // setPath with false marks the path as a file, so FileIdGenerator takes its
                    // non-directory branch.
                    BaseDownloadTask task = FileDownloader.getImpl()
                            .create(downloadingInfo.getUrl())
                            .setPath(downloadingInfo.getFilePath(), false)
                            .setListener(mDownloadListener)
                            .addFinishListener(mSerialFinishCallback)
                            .setCallbackProgressMinInterval(INTERVAL)
                            .setMinIntervalUpdateSpeed(RETRY_INTERVAL)
                            .setAutoRetryTimes(RETRY_TIME);
                    // The tag is how every listener callback and the finish callback find the row.
                    task.setTag(downloadingInfo);
                    task.start();
                    downloadingInfo.setStatus(STATUS_DOWNLOADING);
                    AppDatabase.getDao().getDownloadingInfoDao().update(downloadingInfo);
                    mIsPause = false;
                    notifyStateListeners();
                }
            }
            return downloadingInfo;
        }
    }

    /**
     * Does nothing if the row is already paused. Otherwise it drops any queued serial-loop
     * message, pauses the library task and saves the row. mIsPause becomes true only when every
     * row of the user is paused. For example, with 3 rows of which 2 are now paused, the manager
     * still counts as running.
     */
    public DownloadingInfo pauseTask(DownloadingInfo downloadingInfo) {
        synchronized (mSerialFinishCallback) {
            if (downloadingInfo.getStatus() != STATUS_PAUSED) {
                mHandler.removeMessages(MSG_SERIAL_LOOP);
                FileDownloader.getImpl().pause(downloadingInfo.getTaskId());
                downloadingInfo.setStatus(STATUS_PAUSED);
                AppDatabase.getDao().getDownloadingInfoDao().update(downloadingInfo);
                // Clears the DAO session cache so later queries load rows fresh from the database.
                AppDatabase.getDao().clearSession();
                long pauseCount = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                        .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()),
                                DownloadingInfoDao.Properties.Status.eq(STATUS_PAUSED))
                        .buildCount()
                        .count();
                long all = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                        .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                        .buildCount()
                        .count();
                // Waiting (3) and downloading rows both keep pauseCount below all, so mIsPause
                // stays false while either exists.
                if (pauseCount == all) {
                    mIsPause = true;
                }
                notifyStateListeners();
            }
            return downloadingInfo;
        }
    }

    /**
     * Runs only while paused. Rows of the current user not marked STATUS_DOWNLOADING, oldest
     * first, start in turn until MAX_RUNNING_NUM are downloading, and the rest become 3 and wait.
     * For example, with 1 downloading and 4 listed, 2 start and 2 wait. All rows are saved in one
     * batch.
     */
    public void resumeAll() {
        synchronized (mSerialFinishCallback) {
            if (mIsPause) {
                mIsPause = false;
                // Clears cached entities so the list below reflects the statuses just written.
                AppDatabase.getDao().clearSession();
                List<DownloadingInfo> downloadingInfos = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                        .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()),
                                DownloadingInfoDao.Properties.Status.notEq(STATUS_DOWNLOADING))
                        .orderAsc(DownloadingInfoDao.Properties.CreateDate)
                        .build()
                        .list();
                // Taken once before the loop; the loop counts up from it instead of querying
                // again.
                int downloadingCount = getDownloadingCount();
                if (downloadingInfos != null && downloadingInfos.size() > 0) {
                    for (DownloadingInfo info : downloadingInfos) {
                        if (downloadingCount < MAX_RUNNING_NUM) {
                            info.setStatus(STATUS_DOWNLOADING);
                            BaseDownloadTask task = FileDownloader.getImpl()
                                    .create(info.getUrl())
                                    .setPath(info.getFilePath(), false)
                                    .setListener(mDownloadListener)
                                    .addFinishListener(mSerialFinishCallback)
                                    .setCallbackProgressMinInterval(INTERVAL)
                                    .setMinIntervalUpdateSpeed(RETRY_INTERVAL)
                                    .setAutoRetryTimes(RETRY_TIME);
                            task.setTag(info);
                            task.start();
                            // Counts the task just started, so later rows in the list switch to
                            // waiting once the limit is reached.
                            downloadingCount++;
                        } else {
                            info.setStatus(3);
                        }
                    }
                    AppDatabase.getDao().getDownloadingInfoDao().updateInTx(downloadingInfos);
                    notifyStateListeners();
                }
            }
        }
    }

    /**
     * Only acts while running. It sets mIsPause first so the serial loop stops starting rows,
     * drops queued loop messages and pauses every library task. Every stored row of the user,
     * waiting ones included, is then saved as paused in one batch.
     */
    public void pauseAll() {
        synchronized (mSerialFinishCallback) {
            if (!mIsPause) {
                mIsPause = true;
                mHandler.removeMessages(MSG_SERIAL_LOOP);
                FileDownloader.getImpl().pauseAll();
                List<DownloadingInfo> downloadingInfos = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                        .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                        .build()
                        .list();
                if (downloadingInfos != null && downloadingInfos.size() > 0) {
                    for (DownloadingInfo info : downloadingInfos) {
                        info.setStatus(STATUS_PAUSED);
                    }
                }
                AppDatabase.getDao().getDownloadingInfoDao().updateInTx(downloadingInfos);
                notifyStateListeners();
            }
        }
    }
    /**
     * Pauses everything, stops the handler thread, dismisses both dialogs and unsubscribes from
     * EventBus and activity events. Later scheduleNext calls have no running loop to handle them.
     */
    public void release() {
        pauseAll();
        mHandler.removeMessages(MSG_SERIAL_LOOP);
        mHandlerThread.interrupt();
        mHandlerThread.quit();
        try {
            if (mMobileDialog != null) {
                mMobileDialog.dismiss();
            }
            if (mNetworkErrorDialog != null) {
                mNetworkErrorDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The dialog fields are cleared even if a dismiss throws.
            mMobileDialog = null;
            mNetworkErrorDialog = null;
        }
        EventBus.unregister(this);
        BaseApp.app.unregisterActivityLifecycleCallbacks(mActivityCallbacks);
    }

    /**
     * Pauses and drops queued loop messages but keeps the thread and the subscriptions, so
     * resumeAll can restart later.
     */
    public void suspend() {
        pauseAll();
        mHandler.removeMessages(MSG_SERIAL_LOOP);
    }

    /**
     * Asks the library for the bytes so far under the given task id; no database row is read.
     */
    public long getDownloadedBytes(int taskId) {
        return FileDownloader.getImpl().getSoFar(taskId);
    }

    /**
     * Counts every row in the downloading table with no user filter, unlike the other queries
     * here.
     */
    public int getTotalCount() {
        return (int) AppDatabase.getDao().getDownloadingInfoDao().count();
    }

    /**
     * Runs on whatever thread the library uses for the callback, calling each callback in the
     * order added.
     */
    private void dispatchTaskChanged(BaseDownloadTask task) {
        if (mTaskCallbacks != null && mTaskCallbacks.size() > 0) {
            for (TaskCallback callback : mTaskCallbacks) {
                callback.onTaskChanged(task);
            }
        }
    }

    /**
     * Every listener gets the same call, chosen from mIsPause at the moment of notifying.
     */
    private void notifyStateListeners() {
        if (mListeners != null && mListeners.size() > 0) {
            for (StateListener listener : mListeners) {
                if (!mIsPause) {
                    listener.onRunning();
                } else {
                    listener.onPaused();
                }
            }
        }
    }

    private static class FileIdGenerator implements com.liulishuo.filedownloader.util.FileDownloadHelper.IdGenerator {
        @Override
        public int transOldId(int id, String url, String path, boolean isDir) {
            // The old id is ignored; the id is computed again from url, path and isDir.
            return generateId(url, path, isDir);
        }

        @Override
        public int generateId(String url, String path, boolean isDir) {
            DownloadingInfo info = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                    .where(DownloadingInfoDao.Properties.FilePath.eq(path), DownloadingInfoDao.Properties.Url.eq(url))
                    .limit(1)
                    .build()
                    .unique();
            if (info != null) {
                Log.i("DownloadManager", "generateId:" + info);
            } else {
                Log.i("DownloadManager", "generateId: info = null");
            }
            if (info != null) {
                return isDir ?
                        FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%sp%s@dir", info.getLessonId(), info.getUserId(), path)).hashCode() :
                        FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%sp%s", info.getLessonId(), info.getUserId(), path)).hashCode();
            } else {
                return isDir ?
                        FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s@dir", url, path)).hashCode() :
                        FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%s", url, path)).hashCode();
            }
        }

        /**
         * Gives the id a row would get for the given path, using its lesson id and user id.
         */
        public static int generateIdForInfo(DownloadingInfo info, String path) {
            return FileIdGenerator.generateId(info.getLessonId(), info.getUserId(), path);
        }

        /**
         * Uses the same pattern and arguments as the non-directory branch of generateId(String, String,
         * boolean) when a row is found. So the task id stored by addSingleLesson and
         * addSeriesChildLesson equals the id generateId(...) yields once the row is stored with that path
         * and url.
         */
        public static int generateId(long lessonId, long userId, String path) {
            return FileDownloadUtils.md5(FileDownloadUtils.formatString("%sp%sp%s", lessonId, userId, path)).hashCode();
        }
    }

    /**
     * Receives the raw library task on every listener callback, including pending, progress,
     * paused, error and warn.
     */
    public static interface TaskCallback {
        void onTaskChanged(BaseDownloadTask task);
    }

    /**
     * Told whether the manager as a whole is running or paused.
     */
    public static interface StateListener {
        void onRunning();

        void onPaused();
    }

    /**
     * Shared by every task as its finish listener, and used as the lock for the scheduling
     * methods.
     */
    private static class SerialFinishCallback implements BaseDownloadTask.FinishListener {
        private final WeakReference<DownloadManager> manager;

        SerialFinishCallback(WeakReference<DownloadManager> manager) {
            this.manager = manager;
        }


        /**
         * Synchronized on this callback, the same monitor that startTask, pauseTask, resumeAll and
         * pauseAll hold, so a finishing task cannot interleave with them. The row moves to the
         * downloaded tables only when the task has completed and task.getLargeFileSoFarBytes() equals
         * task.getLargeFileTotalBytes() with both
         * nonzero. The nonzero checks exclude the case where both are 0. Every finish, moved or
         * not, schedules one serial-loop pass.
         */
        @Override
        public synchronized void over(BaseDownloadTask task) {
            Log.i("DownloadManager", "SerialFinishCallback - " + task.getId() + " , " + task.getStatus());
            // Removing the listener keeps a reused task from calling this again on a later finish.
            task.removeFinishListener(this);
            if (manager != null) {
                DownloadManager dm = manager.get();
                if (dm != null) {
                    // The four checks together mean a completed task with a nonzero size whose
                    // received bytes equal its total.
                    if (task.getStatus() == FileDownloadStatus.completed
                            && task.getLargeFileSoFarBytes() == task.getLargeFileTotalBytes()
                            && task.getLargeFileSoFarBytes() != 0
                            && task.getLargeFileTotalBytes() != 0) {
                        dm.moveToDownloaded((DownloadingInfo) task.getTag(), task.getId());
                    }
                    Log.i("DownloadManager", "SerialFinishCallback sendNext");
                    dm.scheduleNext();
                }
            }
        }
    }

    /**
     * Runs on mHandlerThread. Each MSG_SERIAL_LOOP message passes one waiting row of the user to
     * startTask, which may start it or leave it waiting. The query has no ordering, so which
     * waiting row is picked is not defined. Paused state skips the work.
     */
    private class SerialLoopHandler implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERIAL_LOOP: {
                    if (!mIsPause) {
                        Log.i("DownloadManager", "SerialLoop - start");
                        // Clears the session so the status query sees the rows that the other
                        // threads have saved.
                        AppDatabase.getDao().clearSession();
                        DownloadingInfo info = AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                                .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()),
                                        DownloadingInfoDao.Properties.Status.eq(3))
                                .limit(1)
                                .build()
                                .unique();
                        if (info != null) {
                            startTask(info);
                        }
                    }
                }
                break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }

    /**
     * Falls back to the smooth file url when the original is null or empty, since
     * TextUtils.isEmpty treats null as empty. The result can still be empty, and both add methods
     * then return null.
     */
    public static String pickPlayUrl(GetVideoPlayUrlRsp rsp) {
        String url = rsp.getSOriginalFileUrl();
        // if the original file url is empty, fetch the smooth file url instead
        url = TextUtils.isEmpty(url) ? rsp.getSSmoothFileUrl() : url;
        return url;
    }

    /**
     * Paused and error map to paused, and connected, progress and started to downloading. Anything
     * else maps to 3, the waiting status that startTask and the serial loop use.
     */
    public static int mapDownloaderStatus(int status) {
        // Used by restoreTasks to turn the library's status for a stored task into a row status.
        switch (status) {
            case FileDownloadStatus.paused:
            case FileDownloadStatus.error:
                return DownloadManager.STATUS_PAUSED;
            case FileDownloadStatus.connected:
            case FileDownloadStatus.progress:
            case FileDownloadStatus.started:
                return DownloadManager.STATUS_DOWNLOADING;
            default:
                return 3;
        }
    }

    /**
     * Posts one loop message to the handler thread. Each finish and each handled error adds one,
     * so one waiting row can start for each.
     */
    private void scheduleNext() {
        mHandler.sendEmptyMessage(MSG_SERIAL_LOOP);
    }

    /*
        the keys
     */
    public static final String KEY_FIRST_DOWNLOAD = "is_first_download";
    public static final String KEY_DOWNLOAD_QUALITY = "download_quality";

    /**
     * The download task is downloading
     */
    public static final int STATUS_DOWNLOADING = 1;

    /**
     * The download task is paused
     */
    public static final int STATUS_PAUSED = 2;


    /**
     * Started in the constructor before the Handler is built on its looper; release quits it.
     */
    private final HandlerThread mHandlerThread = new HandlerThread("DownloadManager");
    /**
     * Bound to mHandlerThread's looper, so serial-loop work never runs on the caller's thread.
     */
    private final Handler mHandler;
    /**
     * Also the lock that startTask, pauseTask, resumeAll and pauseAll take, and that over() takes
     * as a synchronized method.
     */
    private final SerialFinishCallback mSerialFinishCallback;
}
