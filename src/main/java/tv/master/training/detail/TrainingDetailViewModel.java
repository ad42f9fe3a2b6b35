/*
 * Loads one training's detail together with similar recommendations, and manages fetching and
 * unpacking its media bundle. setTrainingId or reload fires a pair of zipped requests, whose
 * result is cached in trainingDetail and pushed through detailSubject. startDownload needs that
 * detail: if any referenced file is missing locally, it downloads the zip with FileDownloader into
 * the external cache. onDownloadFinished then syncs the training record and extracts the entries
 * into the training directory on the io scheduler; when nothing is missing, completion is reported
 * straight away. Progress goes out through a per-run BehaviorSubject, and pauseDownload or
 * cancelDownload end that subject and stop the task and any pending background work.
 */
package tv.master.training.detail;

import android.net.Uri;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okio.BufferedSink;
import okio.Okio;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListReq;
import tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListRsp;
import tv.master.jce.YaoGuo.GetTrainingDetailReq;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.Training;
import tv.master.jce.YaoGuo.TrainingAction;
import tv.master.training.TrainingDownloadSync;
import tv.master.utils.TrainingFiles;

public class TrainingDetailViewModel {
    /**
     * Mutable state for a whole run; the same instance is emitted on every update. completed marks
     * the zip as on disk or nothing to fetch, and finished marks the run done, including
     * extraction.
     */
    public static class Progress {
        public long soFar;
        public long total;
        public boolean completed;
        public boolean finished;
    }

    /**
     * Error sent to progress subscribers by pauseDownload, carrying the byte counts reached so
     * far.
     */
    public static class PauseError extends Throwable {
        long soFar;
        long total;

        public PauseError(long soFar, long total) {
            this.soFar = soFar;
            this.total = total;
        }
    }

    /**
     * Raised into the progress stream when a Wi-Fi-only start finds Wi-Fi inactive; available
     * reports whether any network is up, and the one place that builds it passes false for isWifi.
     */
    public static class MobileNetworkException extends RuntimeException {
        public boolean available;
        public boolean isWifi;

        public MobileNetworkException(boolean available, boolean isWifi) {
            this.available = available;
            this.isWifi = isWifi;
        }
    }


    private int trainingId;
    private GetTrainingDetailRsp trainingDetail;

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;

        // Setting the id immediately starts a new detail request.
        requestDetail();
    }

    private static final int MAX_SIMILAR_COUNT = 3;
    /**
     * Replays the latest (detail, recommendations) pair to new subscribers; request failures are
     * only logged, so it never carries an error.
     */
    private io.reactivex.subjects.BehaviorSubject<Pair<GetTrainingDetailRsp, ArrayList<Training>>> detailSubject = io.reactivex.subjects.BehaviorSubject.create();
    /**
     * Handle for the current background step, either the completion of the cached path or the
     * unzip. It is written from doOnSubscribe and read on the io thread during extraction.
     */
    private volatile Disposable disposable;

    private io.reactivex.subjects.BehaviorSubject<Progress> progressSubject;
    private BaseDownloadTask downloadTask;
    private Progress progress;
    /**
     * A task id of 0 means there is no transfer to pause; pause and cancel reset it along with
     * progressSubject.
     */
    private int downloadTaskId;

    public void reload() {
        requestDetail();
    }

    public io.reactivex.subjects.BehaviorSubject<Pair<GetTrainingDetailRsp, ArrayList<Training>>> getDetailSubject() {
        return detailSubject;
    }

    public void requestDetail() {
        // zip waits for both responses and emits one pair. The recommendation result is mapped to
        // its list, and any error, including a null list that RxJava 2 rejects from map, becomes
        // an empty list, so only a failed detail request drops the result.
        Observable.zip(ApiFactory.create(YaoGuoService.class).getTrainingDetail(new GetTrainingDetailReq(LoginHelper.buildUserId(), trainingId)),
                ApiFactory.create(YaoGuoService.class).getSimilarRecommendTrainingList(new GetSimilarRecommendTrainingListReq(LoginHelper.buildUserId(), trainingId, MAX_SIMILAR_COUNT))
                        .map(new Function<GetSimilarRecommendTrainingListRsp, ArrayList<Training>>() {
                            @Override
                            public ArrayList<Training> apply(GetSimilarRecommendTrainingListRsp getSimilarRecommendTrainingListRsp) throws Exception {
                                return getSimilarRecommendTrainingListRsp.getTrainings();
                            }
                        })
                        .onErrorReturnItem(new ArrayList<Training>()),
                 new BiFunction<GetTrainingDetailRsp, ArrayList<Training>, Pair<GetTrainingDetailRsp, ArrayList<Training>>>(){
                            @Override
                            public Pair<GetTrainingDetailRsp, ArrayList<Training>> apply(GetTrainingDetailRsp getTrainingDetailRsp, ArrayList<Training> trainings) throws Exception {
                                return Pair.create(getTrainingDetailRsp, trainings);
                            }
                        }
        )
                .compose(RxUtil.<Pair<GetTrainingDetailRsp, ArrayList<Training>>>observable_io2main())
                .subscribe(new Consumer<Pair<GetTrainingDetailRsp, ArrayList<Training>>>() {
                               @Override
                               public void accept(Pair<GetTrainingDetailRsp, ArrayList<Training>> getTrainingDetailRspArrayListPair) throws Exception {
                                   onSuccess(getTrainingDetailRspArrayListPair);
                               }

                               // The cached detail is what startDownload and isAllResourcesCached
                               // read. Each call subscribes anew and is not tracked, so
                               // overlapping calls each deliver their own result.
                               public void onSuccess(Pair<GetTrainingDetailRsp, ArrayList<Training>> pair) throws Exception {
                                   trainingDetail = pair.first;
                                   detailSubject.onNext(pair);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                onError(throwable);
                            }

                            // A failed request leaves both trainingDetail and detailSubject
                            // unchanged.
                            public void onError(Throwable throwable) throws Exception {
                                Logger.e(throwable);
                            }
                        });
    }

    /**
     * An empty URL, or one that maps to no file, counts as ready, so only a known local path that
     * is absent forces a download.
     */
    private boolean isFileReady(String url) {
        if (!TextUtils.isEmpty(url)) {
            File file = TrainingFiles.getTrainingFileFromUrl(url);
            if (file != null) {
                return file.exists();
            }
        }
        return true;
    }

    /**
     * False without a detail; otherwise the start video, the end video and each action's
     * thumbnail, name audio and video must all pass isFileReady.
     */
    private boolean isAllResourcesCached() {
        if (trainingDetail == null) return false;
        if (!isFileReady(trainingDetail.getStartVideoUrl())) {
            return false;
        }
        if (!isFileReady(trainingDetail.getEndVideoUrl())) {
            return false;
        }
        for (TrainingAction action : trainingDetail.getTrainingActions()) {
            if(!isFileReady(action.getThumbnailUrl())) return false;
            if(!isFileReady(action.getNameAudioUrl())) return false;
            if(!isFileReady(action.getVideoUrl())) return false;
        }
        return true;
    }

    /**
     * Idle means no run, or a run ended by an error, including a pause. A run that completed
     * normally keeps its subject, so this returns false afterwards.
     */
    public boolean isIdle() {
        return progressSubject == null || progressSubject.hasThrowable();
    }

    /**
     * Stops the transfer, ends the stream with a PauseError holding the counts from progress, and
     * drops the subject so that isDownloading reports no active run. Disposing stops extraction
     * between entries, and callbacks that still hold the old subject see it terminated and ignore
     * late events.
     */
    public void pauseDownload() {
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
            downloadTaskId = 0;
        }
        if (progressSubject != null && !progressSubject.hasComplete() && !progressSubject.hasThrowable()) {
            progressSubject.onError(new PauseError(progress.soFar, progress.total));
            progressSubject = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Returns the run's subject; being a BehaviorSubject, it still delivers to a caller who
     * subscribes after return an error raised before then, or the latest state.
     */
    public Observable<Progress> startDownload(boolean wifiOnly) {
        if (trainingDetail == null) {
            return Observable.error(new RuntimeException("no training detail"));
        }
        // Any previous run is completed and its task paused before the new subject replaces it.
        cancelDownload();
        final io.reactivex.subjects.BehaviorSubject<Progress> subject = this.progressSubject = io.reactivex.subjects.BehaviorSubject.create();
        final Progress state = this.progress = new Progress();
        state.soFar = 0;
        // State starts at 0 of 1 bytes, neither completed nor finished.
        state.total = 1;
        state.completed = false;
        state.finished = false;
        if (!isAllResourcesCached()) {

            String zipUrl = trainingDetail.getZipUrl();
            if (TextUtils.isEmpty(zipUrl)) {
                subject.onError(new RuntimeException("zip url is empty"));
                return subject;
            }
            if (wifiOnly && !NetworkUtil.isWifiActive(BaseApp.app)) {
                subject.onError(new MobileNetworkException(NetworkUtil.isNetworkAvailable(BaseApp.app), false));
                return subject;
            }
            // The zip keeps its URL file name; a path ending in /pack.zip is saved as pack.zip in
            // the external cache dir.
            final String fileName = Uri.parse(zipUrl).getLastPathSegment();
            downloadTask = FileDownloader.getImpl()
                    .create(zipUrl)
                    .setPath(new File(BaseApp.app.getExternalCacheDir(), fileName).getAbsolutePath());
            downloadTask.setListener(new FileDownloadLargeFileListener() {
                @Override
                protected void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {
                    // The subject is captured locally, so once pause or cancel has terminated it,
                    // late callbacks for this task stop here.
                    if (subject.hasComplete() || subject.hasThrowable()) {
                        return;
                    }
                    state.soFar = soFarBytes;
                    state.total = totalBytes;
                    subject.onNext(state);
                }

                @Override
                protected void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    if (subject.hasComplete() || subject.hasThrowable()) {
                        return;
                    }
                    state.soFar = task.getLargeFileSoFarBytes();
                    state.total = task.getLargeFileTotalBytes();
                    state.completed = true;
                    subject.onNext(state);
                    // completed is emitted first; finished stays false until extraction ends.
                    onDownloadFinished(task, subject, state);
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    if (subject.hasComplete() || subject.hasThrowable()) {
                        return;
                    }
                    subject.onError(e);
                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });
            // start returns the id that pause and cancel use later; a nonzero value marks an
            // active transfer.
            downloadTaskId = downloadTask.start();
        } else {
            // With nothing to fetch, subscribers first see completed without finished, the same
            // sequence as the download path.
            state.soFar = 1;
            state.total = 1;
            state.completed = true;
            state.finished = false;
            subject.onNext(state);
            // everything is cached already; report completion asynchronously on the main thread
            disposable = Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {

                }
            }).subscribeOn(Schedulers
                    .io()).observeOn(AndroidSchedulers
                    .mainThread()).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    // Skipped if the run was paused or cancelled before this main-thread callback
                    // ran.
                    if (subject.hasComplete() || subject.hasThrowable()) {
                        return;
                    }
                    state.soFar = 1;
                    state.total = 1;
                    state.completed = true;
                    state.finished = true;
                    subject.onNext(state);
                    subject.onComplete();
                }
            });
        }

        return subject;
    }

    /**
     * Same teardown as pauseDownload, but subscribers see onComplete instead of an error, and
     * finished is never set.
     */
    public void cancelDownload() {
        if (downloadTaskId != 0) {
            FileDownloader.getImpl().pause(downloadTaskId);
            downloadTaskId = 0;
        }
        if (progressSubject != null && !progressSubject.hasComplete() && !progressSubject.hasThrowable()) {
            progressSubject.onComplete();
            progressSubject = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * A missing handle counts as disposed.
     */
    private static boolean isDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    /**
     * True from startDownload until the run's subject terminates; the cached path stays in this
     * state until its main-thread callback runs.
     */
    public boolean isDownloading() {
        return progressSubject != null && !progressSubject.hasComplete() && !progressSubject.hasThrowable();
    }

    /**
     * Runs after the zip lands: on io it syncs the training record and extracts the zip, then
     * deletes it; on the main thread it marks the run finished and completes the subject. The
     * disposable field is replaced here, so pause and cancel now stop this work.
     */
    public void onDownloadFinished(BaseDownloadTask task, final io.reactivex.subjects.BehaviorSubject<Progress> subject, final Progress state) {
        final String path = task.getTargetFilePath();
        disposable = Single.just(path)
                .observeOn(Schedulers
                        .io())
                .doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        unzip(s);
                    }

                    public void unzip(String s) throws Exception {
                        // A failed record sync is printed and ignored, so extraction still runs;
                        // failures from unzipFile go to the error consumer instead.
                        try {
                            TrainingDownloadSync.updateTraining(trainingDetail);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        unzipFile(s);
                    }
                })
                .doOnEvent(new BiConsumer<String, Throwable>() {
                    @Override
                    public void accept(String s, Throwable throwable) throws Exception {
                        // the downloaded zip is removed unless the work was cancelled
                        if (!isDisposed(disposable)) {
                            // If the delete fails, the file is scheduled for removal when the VM
                            // exits.
                            try {
                                File file = new File(path);
                                if (!file.delete()) {
                                    file.deleteOnExit();
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers
                        .mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // set before the io work is scheduled, so unzip sees the live work
                        disposable = d;
                    }
                })
                .subscribe(new Consumer<String>() {
                          @Override
                          public void accept(String s) throws Exception {
                              complete(s);
                          }

                          public void complete(String s) throws Exception {
                              state.finished = true;
                              // A pause or cancel that has already ended the subject wins, so no
                              // late completion is sent.
                              if (!subject.hasComplete() && !subject.hasThrowable()) {
                                  subject.onNext(state);
                                  subject.onComplete();
                              }
                          }
                      },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                fail(throwable);
                            }

                            public void fail(Throwable e) throws Exception {
                                if (!subject.hasComplete() && !subject.hasThrowable()) {
                                    subject.onError(e);
                                }
                            }
                        });
    }

    /**
     * Extracts each file entry into the training directory, checking before every entry whether
     * the run was disposed and returning quietly if so. Files already present are skipped, so when
     * two folders hold the same name the first entry wins. Each entry is written to name.tmp and
     * then renamed, so the final name appears only for a fully written file; this matters because
     * both isFileReady and this loop treat an existing file as done.
     */
    private void unzipFile(String path) throws Exception {
        File parentFile = TrainingFiles.getTrainingDir();
        ZipInputStream stream = new ZipInputStream(new FileInputStream(path));
        try {
            ZipEntry entry;
            while ((entry = stream.getNextEntry()) != null) {
                if (isDisposed(disposable)) return;

                // entries are flattened into the training dir by their file name
                String[] nameSplits = entry.getName().split("/");
                // For example, the entry pack/actions/a1.mp4 becomes a1.mp4.
                String fileName = nameSplits[nameSplits.length - 1];
                File unzipFile = new File(parentFile, fileName);
                if (!entry.isDirectory() && !unzipFile.exists()) {
                    File tmpFile = new File(parentFile, fileName + ".tmp");
                    BufferedSink bufferedSink = Okio.buffer(Okio.sink(tmpFile));
                    // Reading a ZipInputStream stops at the end of the current entry, so writeAll
                    // copies only this entry.
                    bufferedSink.writeAll(Okio.source(stream));
                    bufferedSink.close();
                    if (!tmpFile.renameTo(unzipFile)) {
                        // A failed rename aborts extraction and reaches subscribers as an error.
                        throw new java.io.IOException("rename failed: " + fileName);
                    }
                }
                stream.closeEntry();
            }
        } finally {

            stream.close();

        }
    }
}
