/*
 * Fetches the gift list from YaoGuoService, saves it and its number groups to GiftRepository,
 * deletes gift-directory files that no current gift references, preloads icons with Glide, and
 * then downloads each gift's small, portrait and landscape animations in an AsyncTask. A
 * CacheHandler bound to the constructing thread's Looper drives both retry loops. A failed or
 * empty list load is retried after 1 s, for at most five loads. Unfinished downloads are retried
 * after 1 s until every gift is downloaded or has failed five passes. GiftDownloadEvent code 2 is
 * posted when all gifts download, and code 3 when the list never loads or some gifts exhaust their
 * retries.
 */
package tv.master.live.gift;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.duowan.ark.ArkBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtils;
import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.application.MasterTVApplication;
import tv.master.biz.LoginHelper;
import com.duowan.ark.util.FileUtils;
import tv.master.jce.YaoGuo.GetGiftListReq;
import tv.master.jce.YaoGuo.GetGiftListRsp;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.event.gift.GiftDownloadEvent;
import tv.master.util.OkHttpHolder;
import tv.master.util.PathUtils;

/**
 * Loads the gift list, then downloads each gift's animation files into the gift directory,
 * retrying on failure and posting a GiftDownloadEvent when it ends.
 */
public class GiftCacheService {
    private static final int MSG_RETRY_LOAD = 1;
    private static final int MSG_RETRY_DOWNLOAD = 2;
    /**
     * Created with the no-argument Handler constructor, so the service must be built on a thread
     * with a Looper, and every retry message runs on that thread.
     */
    private CacheHandler handler = new CacheHandler(this);

    /**
     * Holds the service only weakly so queued delayed messages do not keep it reachable; a message
     * arriving after the service is collected is dropped.
     */
    private static class CacheHandler extends Handler {
        private WeakReference<GiftCacheService> serviceRef;

        public CacheHandler(GiftCacheService service) {
            serviceRef = new WeakReference<GiftCacheService>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            GiftCacheService service = serviceRef.get();
            if (service == null) {
                return;
            }
            switch (msg.what) {
                case MSG_RETRY_LOAD:
                    // 无网络，自动重试
                    if (NetworkUtils.isNetworkAvailable(MasterTVApplication.getApp())) {
                        // retryCount grows only when the network is up; while offline the message
                        // just reposts itself every second without counting. Starting from
                        // start(), the first load fails, counts 1 to 4 each reload, and count 5
                        // calls stop(), so at most five loads run.
                        service.retryCount++;
                        if (service.retryCount < MAX_RETRY_COUNT) {
                            service.loadGiftList();
                        } else {
                            service.stop();
                        }
                    } else {
                        sendEmptyMessageDelayed(MSG_RETRY_LOAD, RETRY_DELAY_MS);
                    }
                    break;
                case MSG_RETRY_DOWNLOAD:
                    if (NetworkUtils.isNetworkAvailable(MasterTVApplication.getApp())) {
                        // No counter here: download retries end only through the per-gift
                        // failCount checks in onPostExecute.
                        service.startDownload();
                    } else {
                        sendEmptyMessageDelayed(MSG_RETRY_DOWNLOAD, RETRY_DELAY_MS);
                    }
                    break;
            }
        }
    }

    /**
     * Used both as the limit on list loads and as the limit on failed download passes per gift.
     */
    private static final int MAX_RETRY_COUNT = 5; // 最大重试次数
    private static final int RETRY_DELAY_MS = 1000; // 重试间隔
    private static final int DOWNLOAD_TIMEOUT_MS = 3000; // 下载超时时间, 单位毫秒
    private static final int READ_TIMEOUT_MS = 60000; // 读取超时时间, 单位毫秒

    /**
     * Reset only by start(); loadGiftList leaves it alone, so direct reload calls share the same
     * budget.
     */
    private int retryCount;
    private List<GiftItem> giftList;
    /**
     * One entry per gift of the last accepted list, in list order; DownloadTask iterates it on a
     * background thread.
     */
    private List<GiftDownloadState> giftStates = new ArrayList<GiftDownloadState>();
    /**
     * Set once a non-empty list is accepted; while it is false, stop() posts event code 3.
     */
    private boolean giftsLoaded;
    /**
     * Written in onPreExecute and onPostExecute and read in the load callback; volatile so that
     * read sees the latest value.
     */
    private volatile boolean downloading;

    public void start() {
        Logger.info((Object) "start");
        retryCount = 0;
        loadGiftList();
    }

    /**
     * Only cancels queued retry messages; a request or DownloadTask already running still
     * completes and may schedule another retry. The download path sets giftsLoaded first, so it
     * posts its own event before calling stop.
     */
    public void stop() {
        if (!giftsLoaded) {
            ArkBus.post(new GiftDownloadEvent(3));
        }
        handler.removeMessages(MSG_RETRY_LOAD);
        handler.removeMessages(MSG_RETRY_DOWNLOAD);
    }

    public void loadGiftList() {
        // Clears queued retries first so a direct call and a pending retry message do not both
        // start a load.
        handler.removeMessages(MSG_RETRY_LOAD);
        handler.removeMessages(MSG_RETRY_DOWNLOAD);
        GetGiftListReq req = new GetGiftListReq();
        req.tId = LoginHelper.buildUserId();
        req.terminalType = 1;
        ApiFactory.create(YaoGuoService.class).getGiftList(req)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleGiftList((GetGiftListRsp) o);
                    }

                    public void handleGiftList(GetGiftListRsp rsp) throws Exception {
                        // 加入靓号配置
                        if (rsp != null && rsp.getNumbers() != null && !rsp.getNumbers().isEmpty()) {
                            // Number groups are saved even when the gift list turns out empty and
                            // the load is rescheduled.
                            GiftRepository.saveGroupList(rsp.getNumbers());
                        }
                        if (rsp == null || rsp.getGiftList() == null || rsp.getGiftList().isEmpty()) {
                            // 网络问题也会走到这里，不应认为数据为空
                            handler.sendEmptyMessageDelayed(MSG_RETRY_LOAD, RETRY_DELAY_MS);
                            return;
                        }
                        // 表示正在下载礼物，不能修改giftList，否则会报错
                        if (downloading) {
                            // A result arriving mid-download is dropped and no retry is scheduled,
                            // so the current states and files stay as they are.
                            return;
                        }
                        giftsLoaded = true;
                        giftList = rsp.getGiftList();
                        // 清除过时的文件
                        cleanStaleFiles(giftList);
                        GiftRepository.saveGiftList(giftList);
                        // States are rebuilt from scratch, so every failCount returns to zero;
                        // files already on disk are skipped by their existence check, not by
                        // state.
                        giftStates.clear();
                        for (GiftItem item : rsp.getGiftList()) {
                            GiftDownloadState state = new GiftDownloadState(item);
                            giftStates.add(state);
                        }
                        // 预加载所有的图标
                        preloadIcons();
                        // 后台下载文件
                        startDownload();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    // Any error, including a network failure, schedules MSG_RETRY_LOAD and so
                    // counts toward the five-load limit.
                    public void handleError(Throwable e) throws Exception {
                        // 自动重试
                        handler.sendEmptyMessageDelayed(MSG_RETRY_LOAD, RETRY_DELAY_MS);
                    }
                });
    }

    /**
     * Only warms Glide's cache; gifts without an icon URL are skipped.
     */
    private void preloadIcons() {
        for (GiftDownloadState state : giftStates) {
            if (!TextUtils.isEmpty(state.giftItem.icon)) {
                Glide.with(BaseApp.appContext).load(state.giftItem.icon).preload();
            }
        }
    }

    private void startDownload() {
        // A new task is created for every call because an AsyncTask instance can be executed only
        // once.
        new DownloadTask().execute();
    }

    /**
     * Returns true only when the HTTP status is successful and the body was fully written to the
     * path GiftFiles derives from the URL; a failed status or any exception yields false.
     */
    private boolean downloadFile(String url) {
        try {
            Request request = new Request.Builder().url(url).build();
            Response response = createHttpClient().newCall(request).execute();
            Logger.info(response.isSuccessful());
            if (response.isSuccessful()) {
                return saveResponse(response.body(), GiftFiles.getGiftFilePath(url));
            }
        } catch (Exception e) {
            Logger.error(e);
            e.printStackTrace();
        }
        return false;
    }

    private OkHttpClient createHttpClient() {
        // newBuilder derives from the shared client, so this copy reuses its connection pool and
        // dispatcher while applying a 3 s connect timeout and 60 s read and write timeouts.
        return OkHttpHolder.getClient().newBuilder()
                .connectTimeout(DOWNLOAD_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Returns true for an empty giftStates, though accepted lists are never empty because empty
     * results are retried instead.
     */
    private boolean isAllDownloaded() {
        for (GiftDownloadState state : giftStates) {
            if (!state.downloaded) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when every gift is either downloaded or has failed at least MAX_RETRY_COUNT passes.
     * Example: gift A downloaded and gift B at failCount 5 gives true; with B at 4 it gives false
     * and another pass is scheduled.
     */
    private boolean isAllDownloadedOrExhausted() {
        for (GiftDownloadState state : giftStates) {
            if (!state.downloaded) {
                if (state.failCount < MAX_RETRY_COUNT) {
                    return false;
                }
            }
        }
        return true;
    }

    // 清除过时/未用到的文件
    private void cleanStaleFiles(List<GiftItem> giftList) {
        // A file is kept only if its absolute path equals GiftFiles.getGiftFilePath of one of the
        // item's three animation URLs. If getGiftFilePath returned paths in another form, every
        // file would be deleted.
        Observable.just(giftList).map(new Function<List<GiftItem>, Boolean>() {
            @Override
            public Boolean apply(List<GiftItem> list) throws Exception {
                File giftDir = GiftFiles.getGiftDir();
                if (giftDir.exists()) {
                    File[] fileList = giftDir.listFiles();
                    if (fileList != null && fileList.length > 0) {
                        ArrayList<File> staleFileList = new ArrayList<File>();
                        for (File file : fileList) {
                            String path = file.getAbsolutePath();
                            boolean found = false;
                            // Each file is compared against the three animation URLs of every
                            // gift, and a file matched by any gift is kept.
                            for (GiftItem item : list) {
                                if (!TextUtils.isEmpty(item.animationSmall)
                                        && GiftFiles.getGiftFilePath(item.animationSmall).equals(path)) {
                                    found = true;
                                    break;
                                } else if (!TextUtils.isEmpty(item.animationBigPortrait)
                                        && GiftFiles.getGiftFilePath(item.animationBigPortrait).equals(path)) {
                                    found = true;
                                    break;
                                } else if (!TextUtils.isEmpty(item.animationBigLandscape)
                                        && GiftFiles.getGiftFilePath(item.animationBigLandscape).equals(path)) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                staleFileList.add(file);
                            }
                        }
                        for (File file : staleFileList) {
                            FileUtils.removeDirOrFile(file);
                        }
                    }
                }
                // Always emits true, so the debug log records only that the scan ran, not whether
                // anything was deleted.
                return true;
            }
        }).compose(RxUtil.observable_io2main())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean success) throws Exception {
                        Logger.debug(success);
                    }
                });
    }

    /**
     * On any IO error it returns false and leaves no partial file. A failed create returns early,
     * and a read, write or close failure deletes the file so the next pass's existence check
     * downloads it again.
     */
    private boolean saveResponse(ResponseBody body, String path) {
        File file;
        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Logger.error(e);
            e.printStackTrace();
            return false;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            try {
                byte[] buf = new byte[4096];
                // contentLength is -1 when the server sends no length; this value and the byte
                // count are only logged, never compared.
                long fileSize = body.contentLength();
                long downloaded = 0;
                is = body.byteStream();
                // FileOutputStream truncates existing content, so a rerun overwrites the file
                // rather than appending to it.
                fos = new FileOutputStream(file);
                while (true) {
                    int read = is.read(buf);
                    if (read == -1) {
                        break;
                    }
                    fos.write(buf, 0, read);
                    downloaded += read;
                }
                fos.flush();
                Logger.debug((Object) ("download fileSize:" + fileSize + " downloaded:" + downloaded));
                return true;
            } catch (IOException e) {
                Logger.error(e);
                e.printStackTrace();
                file.delete();
                return false;
            } finally {
                // 关闭流失败时按下载失败处理
                if (is != null) {
                    // An IOException thrown by close here replaces the pending return true and
                    // reaches the outer handler, which deletes the file.
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
        } catch (IOException e) {
            Logger.error(e);
            e.printStackTrace();
            file.delete();
            return false;
        }
    }

    /**
     * Tracks one gift across passes; failCount counts the passes in which at least one of its
     * missing files failed.
     */
    private class GiftDownloadState {
        public GiftItem giftItem;
        public boolean downloaded;
        public int failCount;

        public GiftDownloadState(GiftItem item) {
            giftItem = item;
        }
    }

    private class DownloadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set before the background work starts, so a list load completing meanwhile leaves
            // giftStates untouched.
            downloading = true;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Files that already exist are skipped, so a gift whose URLs are all empty or already
            // on disk is marked downloaded without any request.
            for (GiftDownloadState state : giftStates) {
                boolean smallDownloaded = false;
                boolean success = true;
                String url = state.giftItem.animationSmall;
                if (!TextUtils.isEmpty(url)) {
                    if (!PathUtils.exists(GiftFiles.getGiftFilePath(url))) {
                        smallDownloaded = downloadFile(url);
                        success = smallDownloaded;
                    }
                }
                url = state.giftItem.animationBigPortrait;
                if (!TextUtils.isEmpty(url)) {
                    if (!PathUtils.exists(GiftFiles.getGiftFilePath(url))) {
                        // downloadFile sits before the && so each missing file is still attempted
                        // even after an earlier file of the same gift failed.
                        success = downloadFile(url) && success;
                    }
                }
                url = state.giftItem.animationBigLandscape;
                if (!TextUtils.isEmpty(url)) {
                    if (!PathUtils.exists(GiftFiles.getGiftFilePath(url))) {
                        success = downloadFile(url) && success;
                    }
                }
                state.downloaded = success;
                // 失败次数达到上限时，若小动画本轮已下载成功，则视为该礼物下载完成
                if (!success) {
                    state.failCount++;
                    if (state.failCount == MAX_RETRY_COUNT) {
                        // smallDownloaded is true only if the small file was fetched in this same
                        // pass, because later passes skip it once it exists. Example: small
                        // fetched in pass 1 and portrait failing every pass leaves the flag false
                        // at failCount 5, so the gift stays undownloaded and counts as exhausted.
                        if (smallDownloaded) {
                            state.downloaded = true;
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Cleared before the checks so a load arriving after this point may replace the lists.
            downloading = false;
            if (isAllDownloaded()) {
                ArkBus.post(new GiftDownloadEvent(2));
                stop();
            } else if (isAllDownloadedOrExhausted()) {
                ArkBus.post(new GiftDownloadEvent(3));
                stop();
            } else {
                // Some gifts are still under the fail limit; the whole list is walked again after
                // 1 s, skipping files already saved.
                handler.sendEmptyMessageDelayed(MSG_RETRY_DOWNLOAD, RETRY_DELAY_MS);
            }
        }
    }
}
