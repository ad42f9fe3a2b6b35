/*
 * Drives the download-management screen: it reads the logged-in user's in-progress and completed
 * download records from AppDatabase, hands them to the view, and deletes records and their local
 * files on request. Reads and deletions run inside RxJava observables, and the loads report back
 * to the view on the Android main thread through Consumers. loadDownloading and loadStorageUsage
 * run again after each deletion and whenever DownloadManager reports a finished task. initialize
 * registers a TaskCallback with the DownloadManager singleton and destroy removes it, so the two
 * must be paired. The downloadingTask field is shared: loading picks it, and the callback forwards
 * progress only for that task.
 */
package tv.master.download;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Set;

import tv.master.api.RxUtil;
import tv.master.application.MasterTVApplication;
import tv.master.data.AppDatabase;
import tv.master.data.dao.DownloadedChildInfoDao;
import tv.master.data.dao.DownloadedInfoDao;
import tv.master.data.dao.DownloadingInfoDao;
import tv.master.data.entity.CompletedDownload;
import tv.master.data.entity.DownloadTask;
import tv.master.data.entity.DownloadingInfo;
import tv.master.biz.LoginHelper;
import tv.master.util.FileUtil;

public final class DownloadManagePresenter extends DownloadContract.Presenter {

    /**
     * Callback registered by initialize; it stays null until then, and destroy checks for null
     * before unregistering.
     */
    private DownloadManager.TaskCallback taskListener = null;
    /**
     * Task whose byte progress is forwarded to the view; loadDownloading picks it on a background
     * thread and the DownloadManager callback reads it. It is never reset to null, so it keeps its
     * last value when a later load finds no records.
     */
    private DownloadingInfo downloadingTask;

    @Override
    public void initialize() {
        // Shows the loading state and starts listening; the loading state is hidden only when
        // loadDownloading finds at least one record.
        view.showLoading();
        registerTaskListener();
    }

    @Override
    public void destroy() {
        if (taskListener != null)
            DownloadManager.getInstance().removeTaskCallback(taskListener);
    }

    @Override
    public void toggleEditMode() {
        // Refreshes both the list and the storage bar; this class keeps no edit-mode state of its
        // own.
        loadDownloading();
        loadStorageUsage();
    }

    @Override
    void removeChildren(int localChannelID, long rowId) {
        // Runs synchronously on the calling thread and returns every child record of series rowId
        // for the current user, ordered by SubLessonIndex ascending so the lessons appear in
        // order.
        List<DownloadTask> downloadedChildInfos = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                .where(DownloadedChildInfoDao.Properties.SeriesId.eq(rowId),
                        DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                .orderAsc(DownloadedChildInfoDao.Properties.SubLessonIndex)
                .build().list();
        view.showChildren(localChannelID, rowId, downloadedChildInfos);
    }

    @Override
    void deleteItems(final Set<DownloadItem> items) {
        // The message is shown before any work starts. On success, edit mode is reset and both
        // views reload; on error, the stack trace is only printed and nothing reloads.
        view.showMessage("删除中");
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                // Record and file removal happen inside the subscription, so they run on whatever
                // thread RxUtil.observable_io2main subscribes on, not on the caller.
                deleteTasksFromStore(items);
                // A single true value marks completion; the consumer ignores the value itself.
                e.onNext(true);
                e.onComplete();
            }
        }).compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) throws Exception {
                        view.onEditModeChanged();
                        loadDownloading();
                        loadStorageUsage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    void loadData() {
        // Removes every download record and file of the current user, then follows the same
        // message and reload sequence as deleteItems.
        view.showMessage("删除中");
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {
                deleteAllDownloads();
                e.onNext(true);
                e.onComplete();
            }
        })
                .compose(RxUtil.observable_io2main()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                view.onEditModeChanged();
                loadDownloading();
                loadStorageUsage();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Rows are deleted first and files after. A completed record's file at getLessonName is
     * removed only when isFinished is true, while each child's file at getUserName is always
     * attempted. Both queries filter by the current user's LUid, so other users' downloads stay.
     */
    private void deleteAllDownloads() {
        List<CompletedDownload> completedInfos = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                .where(DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().list();
        AppDatabase.getDao().getDownloadedInfoDao().deleteInTx(completedInfos);
        for (CompletedDownload completedInfo : completedInfos) {
            if (completedInfo.isFinished())
                deleteFile(completedInfo.getLessonName());
        }
        List<DownloadTask> downloadedChildInfos = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                .where(DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build().list();
        AppDatabase.getDao().getDownloadedChildInfoDao().deleteInTx(downloadedChildInfos);
        for (DownloadTask downloadTask : downloadedChildInfos) {
            deleteFile(downloadTask.getUserName());
        }
    }

    /**
     * Null or empty paths are skipped, and directories and missing files are left alone. The
     * boolean result of delete is ignored, so a failed delete goes unnoticed.
     */
    private void deleteFile(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                file.delete();
            }
        }
    }

    /**
     * Each item is handled by its type, and types other than the three cases are ignored. Every
     * query also filters by the current user's LUid, and unique() returns null when nothing
     * matches, which skips that item.
     */
    private void deleteTasksFromStore(Set<DownloadItem> items) {
        for (DownloadItem downloadItem : items) {
            switch (downloadItem.getType()) {
                case DownloadItem.TYPE_COMPLETED: {
                    // A completed item is matched by LessonId equal to getFinishedAt; the record
                    // is deleted first, then its file at getLessonName.
                    CompletedDownload completedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                            .where(DownloadedInfoDao.Properties.LessonId.eq(downloadItem.getFinishedAt()),
                                    DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                            .build().unique();
                    if (completedInfo != null) {
                        AppDatabase.getDao().getDownloadedInfoDao().delete(completedInfo);

                        File file = new File(completedInfo.getLessonName());
                        if (file.exists() && file.isFile()) {
                            file.delete();
                        }
                    }
                }
                break;
                case DownloadItem.TYPE_DOWNLOADING: {
                    // A downloading item is matched by SeriesId equal to getElapsed. After the
                    // record is deleted, its child rows are looked up by SeriesId equal to the
                    // parent's getEndTime, then deleted in one transaction together with their
                    // files.
                    CompletedDownload completedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                            .where(DownloadedInfoDao.Properties.SeriesId.eq(downloadItem.getElapsed()),
                                    DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                            .build().unique();
                    if (completedInfo != null) {
                        AppDatabase.getDao().getDownloadedInfoDao().delete(completedInfo);
                        List<DownloadTask> downloadedChildInfos = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder()
                                .where(DownloadedChildInfoDao.Properties.SeriesId.eq(completedInfo.getEndTime()),
                                        DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                                .build().list();
                        if (downloadedChildInfos != null && downloadedChildInfos.size() > 0) {
                            AppDatabase.getDao().getDownloadedChildInfoDao().deleteInTx(downloadedChildInfos);
                            for (DownloadTask child : downloadedChildInfos) {
                                File file = new File(child.getUserName());
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
                break;
                case DownloadItem.TYPE_CHILD: {
                    // A child item finds its parent by SeriesId equal to getRowId; when no parent
                    // exists, the child row itself is not deleted either.
                    CompletedDownload completedInfo = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                            .where(DownloadedInfoDao.Properties.SeriesId.eq(downloadItem.getRowId()),
                                    DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                            .build().unique();
                    if (completedInfo != null) {

                        // The parent's status works as a remaining count. At 1 or less the parent
                        // is deleted; otherwise status drops by one and the child's offset is
                        // subtracted from completeTime. For example, status 3, completeTime 500
                        // and offset 200 become status 2 and completeTime 300.
                        if (completedInfo.getStatus() <= 1) {
                            AppDatabase.getDao().getDownloadedInfoDao().delete(completedInfo);
                        } else {
                            completedInfo.setStatus(completedInfo.getStatus() - 1);
                            completedInfo.setCompleteTime(completedInfo.getCompleteTime() - downloadItem.getOffset());
                            AppDatabase.getDao().getDownloadedInfoDao().update(completedInfo);
                        }

                        // The child row is identified by series rowId plus a SubLessonIndex equal
                        // to the item's getStatus.
                        DownloadTask item = AppDatabase.getDao().getDownloadedChildInfoDao().queryBuilder().where(
                                DownloadedChildInfoDao.Properties.SeriesId.eq(downloadItem.getRowId()),
                                DownloadedChildInfoDao.Properties.SubLessonIndex.eq(downloadItem.getStatus()),
                                DownloadedChildInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                                .build().unique();
                        if (item != null) {
                            AppDatabase.getDao().getDownloadedChildInfoDao().delete(item);
                            File file = new File(item.getUserName());
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Zips two one-shot queries, so exactly one pair of lists reaches the view. The subscription
     * is bound to the view's DESTROY event, and errors are swallowed.
     */
    private void loadDownloading() {
        Observable.zip(Observable.create(new ObservableOnSubscribe<List<DownloadingInfo>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<DownloadingInfo>> e) throws Exception {
                        // The DAO session is cleared and restoreTasks is called before the query,
                        // so the list is read after both have run.
                        AppDatabase.getDao().clearSession();
                        DownloadManager.getInstance().restoreTasks();
                        // Sorted by oldest CreateDate first, so the fallback at index 0 is the
                        // earliest task.
                        List<DownloadingInfo> downloadingInfos =
                                AppDatabase.getDao().getDownloadingInfoDao().queryBuilder()
                                        .where(DownloadingInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                                        .orderAsc(DownloadingInfoDao.Properties.CreateDate)
                                        .build().list();
                        if (downloadingInfos != null && downloadingInfos.size() > 0) {
                            // With several tasks, the first one in STATUS_DOWNLOADING wins, and
                            // the fallback to index 0 applies only while the field is still null.
                            // For example, with a null field, statuses [other, downloading,
                            // downloading] pick the second entry.
                            if (downloadingInfos.size() != 1) {
                                // prefer the task with status 1, otherwise fall back to the first one
                                for (DownloadingInfo downloadingInfo : downloadingInfos) {
                                    if (downloadingInfo.getStatus() == DownloadManager.STATUS_DOWNLOADING) {
                                        downloadingTask = downloadingInfo;
                                        break;
                                    }
                                }
                                if (downloadingTask == null)
                                    downloadingTask = downloadingInfos.get(0);
                            } else {
                                downloadingTask = downloadingInfos.get(0);
                            }
                        }
                        e.onNext(downloadingInfos);
                        e.onComplete();
                    }
                }),
                Observable.create(new ObservableOnSubscribe<List<CompletedDownload>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CompletedDownload>> e) throws Exception {
                        // All of the user's completed records, in no set order.
                        List<CompletedDownload> completedInfos = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                                .where(DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid())).build()
                                .list();
                        e.onNext(completedInfos);
                        e.onComplete();
                    }
                }),
                new BiFunction<List<DownloadingInfo>, List<CompletedDownload>, Pair<List<DownloadingInfo>, List<CompletedDownload>>>() {
                    @Override
                    public Pair<List<DownloadingInfo>, List<CompletedDownload>> apply(
                            List<DownloadingInfo> downloadingInfos, List<CompletedDownload> completedInfos)
                            throws Exception {
                        return new Pair<>(downloadingInfos, completedInfos);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Pair<List<DownloadingInfo>, List<CompletedDownload>>>() {
                    @Override
                    public void accept(Pair<List<DownloadingInfo>, List<CompletedDownload>> result) throws Exception {
                        // The empty message is shown only when both lists are null or empty;
                        // hideLoading is not called on that path.
                        if ((result.first == null || result.first.size() == 0)
                                && (result.second == null || result.second.size() == 0)) {
                            view.showError("暂无下载内容");
                        } else {
                            view.showItems(result.first, result.second);
                            view.hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Shows the size of completed downloads against the free space in the app's files directory.
     */
    private void loadStorageUsage() {
        // Observable.just evaluates getAvailableSize right away, on the calling thread, when the
        // chain is built; only the database query runs on the computation scheduler.
        Observable.zip(Observable.just(FileUtil.getAvailableSize(MasterTVApplication.getApp().getFilesDir())),
                Observable.create(new ObservableOnSubscribe<List<CompletedDownload>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<CompletedDownload>> e) throws Exception {
                        List<CompletedDownload> completedInfos = AppDatabase.getDao().getDownloadedInfoDao().queryBuilder()
                                .where(DownloadedInfoDao.Properties.UserId.eq(LoginHelper.buildUserId().getLUid()))
                                .build().list();
                        e.onNext(completedInfos);
                        e.onComplete();
                    }
                }),
                new BiFunction<Long, List<CompletedDownload>, Pair<Long, Long>>() {
                    @Override
                    public Pair<Long, Long> apply(Long total, List<CompletedDownload> completedInfos)
                            throws Exception {
                        // Sums getCompleteTime across all records as the used amount; an empty
                        // list gives 0.
                        long availableUsedSize = 0;
                        for (CompletedDownload item : completedInfos) {
                            availableUsedSize += item.getCompleteTime();
                        }
                        return new Pair<>(total, availableUsedSize);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Pair<Long, Long>>() {
                    @Override
                    public void accept(Pair<Long, Long> result) throws Exception {
                        long total = result.first;
                        long used = result.second;
                        DecimalFormat df = new DecimalFormat("0.0");
                        String usedDesc = df.format(FileUtil.toGigabytes(used)) + "G";
                        String totalDesc = df.format(FileUtil.toGigabytes(total)) + "G";
                        // The fraction is used over used plus free space, so 2 GB used and 6 GB
                        // free give 0.25; when both are 0, the float division yields NaN. The
                        // labels use one decimal place, such as 2.0G.
                        view.showProgress(usedDesc, totalDesc, used / (float) (used + total));
                    }
                });
    }

    /**
     * Only the completed and progress statuses are handled; all others are ignored.
     */
    private void registerTaskListener() {
        taskListener = new DownloadManager.TaskCallback() {
            @Override
            public void onTaskChanged(BaseDownloadTask baseDownloadTask) {
                switch (baseDownloadTask.getStatus()) {
                    case FileDownloadStatus.completed:
                        // A finished task changes both the lists and the storage figures, so both
                        // reload, and the reload also picks downloadingTask again.
                        loadDownloading();
                        loadStorageUsage();
                        break;
                    case FileDownloadStatus.progress:
                        int taskId = baseDownloadTask.getId();
                        // Progress from any task other than downloadingTask is dropped.
                        if (downloadingTask != null && downloadingTask.getTaskId() == taskId) {

                            // Uses the int-sized byte counters. percent is a fraction from 0 to 1,
                            // and becomes Infinity or NaN when max is 0.
                            int progress = baseDownloadTask.getSmallFileSoFarBytes();
                            int max = baseDownloadTask.getSmallFileTotalBytes();
                            int taskCount = DownloadManager.getInstance().getTotalCount();

                            float percent = 1.0f * progress / max;
                            view.updateTask(downloadingTask, progress, max, percent, taskCount);
                        }
                        break;
                }
            }
        };
        DownloadManager.getInstance().addTaskCallback(taskListener);
    }
}
