/*
 * Loads the gift catalogue and makes sure its animation files are on disk. fetchGiftList requests
 * the list and saves it and its groups through GiftRepository. It then deletes stored files that
 * no listed gift uses, preloads icons with Glide and starts a DownloadTask for missing animation
 * files. Failed fetches and incomplete download passes are rescheduled through RetryHandler after
 * a one-second delay. A GiftDownloadEvent reports the outcome: 2 when every gift is complete, 3
 * when some gave up or no list was ever loaded.
 */
package tv.master.live.gift;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.NetworkUtil;
import com.logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import tv.master.jce.YaoGuo.GetGiftListReq;
import tv.master.jce.YaoGuo.GetGiftListRsp;
import tv.master.jce.YaoGuo.GiftItem;
import tv.master.live.event.gift.GiftDownloadEvent;
import tv.master.util.FileUtil;
import tv.master.util.OkHttpHolder;

public class GiftManager2 {

  /**
   * MSG_RETRY_FETCH and MSG_RETRY_DOWNLOAD are the two RetryHandler message kinds.
   */
  private static final int MSG_RETRY_FETCH = 0x0001;
  private static final int MSG_RETRY_DOWNLOAD = 0x0002;

  private static final int RETRY_DELAY_MS = 1000;
  /**
   * One limit serves both whole-list fetch attempts and per-gift download passes.
   */
  private static final int MAX_RETRIES = 5;
  /**
   * Connect timeout is short; read and write get the long timeout so large animation files can
   * finish.
   */
  private static final int SHORT_TIMEOUT_S = 3;
  private static final int LONG_TIMEOUT_S = 60;

  private RetryHandler retryHandler;
  private List<GiftEntry> giftEntries;
  private List<GiftItem> giftList;
  /**
   * Set in onPreExecute and cleared in onPostExecute, both on the main thread. While true, a
   * fetched list is ignored so giftEntries is not replaced under the running background loop.
   */
  private volatile boolean downloading;
  /**
   * Becomes true once a non-empty list is accepted; stop uses it to decide whether to report event
   * 3.
   */
  private boolean loaded;
  /**
   * Counts fetch failures since start; see RetryHandler for how it caps attempts.
   */
  private int fetchRetries;

  public GiftManager2() {
    giftEntries = new ArrayList<GiftEntry>();
    // RetryHandler uses Handler's no-argument constructor, so it binds to the looper of the thread
    // that builds this manager, and that thread must have one.
    retryHandler = new RetryHandler(this);
  }

  public void start() {
    Logger.debug((Object) "start");
    // Resetting here gives each start a fresh budget of fetch attempts.
    fetchRetries = 0;
    fetchGiftList();
  }

  public void stop() {
    if (!loaded) {
      // After a successful download, loaded is true, so this second event is skipped and stop only
      // cancels retries.
      EventBus.post(new GiftDownloadEvent(3));
    }
    retryHandler.removeMessages(MSG_RETRY_FETCH);
    retryHandler.removeMessages(MSG_RETRY_DOWNLOAD);
  }

  public void fetchGiftList() {
    // Clearing pending retries first keeps a single retry cycle alive when fetch is called from
    // start and from RetryHandler.
    retryHandler.removeMessages(MSG_RETRY_FETCH);
    retryHandler.removeMessages(MSG_RETRY_DOWNLOAD);
    GetGiftListReq reqIdr = new GetGiftListReq();
    reqIdr.tId = LoginHelper.buildUserId();
    reqIdr.terminalType = 1;

    ApiFactory.create(YaoGuoService.class).getGiftList(reqIdr)
        .compose(RxUtil.observable_io2main())
        .subscribe(new Consumer<GetGiftListRsp>() {
          @Override
          public void accept(GetGiftListRsp getGiftListRsp) throws Exception {
            // Groups are saved independently; a missing group list neither blocks the gift list
            // nor triggers a retry.
            if (getGiftListRsp == null
                || getGiftListRsp.getNumbers() == null || getGiftListRsp.getNumbers().isEmpty()) {
            } else {
              GiftRepository.saveGroupList(getGiftListRsp.getNumbers());
            }

            if (getGiftListRsp == null
                || getGiftListRsp.getGiftList() == null || getGiftListRsp.getGiftList().isEmpty()) {
              // An empty or absent gift list is retried exactly like a network error.
              retryHandler.sendEmptyMessageDelayed(MSG_RETRY_FETCH, RETRY_DELAY_MS);
            } else {
              if (!downloading) {
                loaded = true;
                giftList = getGiftListRsp.getGiftList();
                pruneStaleFiles(giftList);
                GiftRepository.saveGiftList(giftList);
                giftEntries.clear();
                // Rebuilding the entries resets every gift's retryCount and downloaded flag for
                // the new list.
                for (GiftItem gift : getGiftListRsp.getGiftList()) {
                  GiftEntry ge = new GiftEntry(gift);
                  giftEntries.add(ge);
                }
                // Icon preloading and file pruning are fired off without waiting, while the
                // download task starts immediately.
                preloadImages();
                startDownloadTask();
              }
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            retryHandler.sendEmptyMessageDelayed(MSG_RETRY_FETCH, RETRY_DELAY_MS);
          }
        });
  }

  /**
   * Icons go to Glide's cache only; their success or failure does not affect downloaded or the
   * events.
   */
  private void preloadImages(){
    for (GiftEntry ge : giftEntries){
      if (!TextUtils.isEmpty(ge.gift.icon)){
        Glide.with(BaseApp.app).load(ge.gift.icon).preload();
      }
    }
  }

  private void startDownloadTask() {
    new DownloadTask().execute();
  }

  /**
   * Returns true only for a successful HTTP status whose body was fully written; exceptions and
   * error codes both yield false.
   */
  private boolean downloadFile(String url) {
    try {
      Request req = new Request.Builder().url(url).build();
      Response resp = createHttpClient().newCall(req).execute();
      Logger.debug(resp.isSuccessful());
      if (resp.isSuccessful()) {
        return writeResponseToFile(resp.body(), GiftFiles.getGiftFilePath(url));
      }
    } catch (Exception e) {
      Logger.error(e);
      e.printStackTrace();
    }
    return false;
  }

  private OkHttpClient createHttpClient() {
    // A builder derived from the shared client keeps its connection pool and dispatcher and only
    // changes the timeouts.
    return OkHttpHolder.getClient().newBuilder()
        .connectTimeout(SHORT_TIMEOUT_S, TimeUnit.SECONDS)
        .readTimeout(LONG_TIMEOUT_S, TimeUnit.SECONDS)
        .writeTimeout(LONG_TIMEOUT_S, TimeUnit.SECONDS)
        .build();
  }

  /**
   * True for an empty entry list as well.
   */
  private boolean allGiftsDownloaded() {
    for (GiftEntry ge : giftEntries) {
      if (!ge.downloaded) {
        return false;
      }
    }
    return true;
  }

  /**
   * An entry counts as finished when it is downloaded or has used up MAX_RETRIES passes; true only
   * when every entry is finished.
   */
  private boolean allGiftsReadyOrExhausted() {
    for (GiftEntry ge : giftEntries) {
      if (ge.downloaded || ge.retryCount >= MAX_RETRIES) {
        continue;
      }
      return false;
    }
    return true;
  }

  /**
   * Deletes every file in the gift directory whose path matches none of the three animation URLs
   * of any listed gift. Files from earlier lists are removed, while files still in use are kept.
   */
  private void pruneStaleFiles(List<GiftItem> giftList) {
    Observable.just(giftList).map(new Function<List<GiftItem>, Boolean>() {
      @Override
      public Boolean apply(List<GiftItem> giftItems) throws Exception {
        File giftDir = GiftFiles.getGiftDir();
        // No directory means nothing to prune; the result is true either way and is only logged.
        if (!FileUtil.exists(giftDir)) {
          return true;
        }
        File[] files = giftDir.listFiles();
        if (files != null && files.length > 0) {
          ArrayList<File> needDeleteTasks = new ArrayList<File>();
          for (File storeFile : files) {
            String storeFilePath = storeFile.getAbsolutePath();
            boolean shouldKeep = false;
            for (GiftItem giftItem : giftItems) {
              // The break leaves the gift loop as soon as any URL of any gift claims this file.
              if (!TextUtils.isEmpty(giftItem.animationSmall)) {
                if (GiftFiles.getGiftFilePath(giftItem.animationSmall)
                    .equals(storeFilePath)) {
                  shouldKeep = true;
                  break;
                }
              }
              if (!TextUtils.isEmpty(giftItem.animationBigPortrait)) {
                if (GiftFiles.getGiftFilePath(giftItem.animationBigPortrait)
                    .equals(storeFilePath)) {
                  shouldKeep = true;
                  break;
                }
              }
              if (!TextUtils.isEmpty(giftItem.animationBigLandscape)) {
                if (GiftFiles.getGiftFilePath(giftItem.animationBigLandscape)
                    .equals(storeFilePath)) {
                  shouldKeep = true;
                  break;
                }
              }
            }

            if (!shouldKeep) {
              needDeleteTasks.add(storeFile);
            }
          }
          for (File file : needDeleteTasks) {
            FileUtil.deleteFile(file);
          }
        }
        return true;
      }
    }).compose(RxUtil.observable_io2main())
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(
              Boolean needFiles) throws Exception {
            Logger.info(needFiles);
          }
        });
  }

  private boolean writeResponseToFile(ResponseBody body, String fileName) {
    File filePhoto;
    try {
      filePhoto = new File(fileName);
      // FileOutputStream truncates an existing file, so a leftover file is overwritten from the
      // start.
      if (!filePhoto.exists()) filePhoto.createNewFile();
    } catch (IOException e) {
      Logger.error(e);
      e.printStackTrace();
      return false;
    }
    InputStream inputStream = null;
    OutputStream outputStream = null;
    try {
      try {
        byte[] fileReader = new byte[4096];
        // The length is only logged; contentLength is -1 when the server does not send it, and
        // completeness is never checked against it.
        long fileSize = body.contentLength();
        long fileSizeDownloaded = 0;
        inputStream = body.byteStream();
        outputStream = new FileOutputStream(filePhoto);

        while (true) {
          int read = inputStream.read(fileReader);
          if (read == -1) {
            break;
          }
          outputStream.write(fileReader, 0, read);
          fileSizeDownloaded += read;
        }
        outputStream.flush();
        Logger.info((Object) ("download fileSize:" + fileSize + " downloaded:" + fileSizeDownloaded));
        return true;
      } catch (IOException e) {
        Logger.error(e);
        e.printStackTrace();
        // Removing the partial file matters because DownloadTask skips any URL whose file already
        // exists.
        filePhoto.delete();
        return false;
      } finally {
        if (inputStream != null) {
          inputStream.close();
        }
        if (outputStream != null) {
          outputStream.close();
        }
      }
    } catch (IOException e) {
      // Failures while closing the streams land here, so the method returns false even if all
      // bytes were written.
      Logger.error(e);
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Runs one download pass over all entries. doInBackground works off the main thread, and the pre
   * and post hooks run on it.
   */
  private class DownloadTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      downloading = true;
    }

    @Override
    protected Void doInBackground(Void... voids) {
      // Every entry is visited on each pass, but a URL whose file already exists is not fetched
      // again, so later passes only download what is still missing.
      for (GiftEntry ge : giftEntries) {
        boolean allSuccess = true;
        boolean partialSuccess = false;
        // partialSuccess becomes true only when the small animation is downloaded in this same
        // pass; an already present file leaves it false.
        String animationSmall = ge.gift.animationSmall;
        if (!TextUtils.isEmpty(animationSmall)) {
          String path = GiftFiles.getGiftFilePath(animationSmall);
          if (!FileUtil.existsAtPath(path)) {
            boolean res = downloadFile(animationSmall);
            allSuccess = res;
            partialSuccess = res;
          }
        }
        String animationBigPortrait = ge.gift.animationBigPortrait;
        if (!TextUtils.isEmpty(animationBigPortrait)) {
          String path = GiftFiles.getGiftFilePath(animationBigPortrait);
          if (!FileUtil.existsAtPath(path)) {
            boolean res = downloadFile(animationBigPortrait);
            allSuccess = allSuccess && res;
          }
        }
        String animationBigLandscape = ge.gift.animationBigLandscape;
        if (!TextUtils.isEmpty(animationBigLandscape)) {
          String path = GiftFiles.getGiftFilePath(animationBigLandscape);
          if (!FileUtil.existsAtPath(path)) {
            boolean res = downloadFile(animationBigLandscape);
            allSuccess = allSuccess && res;
          }
        }
        // Empty URLs count as success, so a gift with no animations is marked downloaded straight
        // away.
        ge.downloaded = allSuccess;
        if (!ge.downloaded) {
          ge.retryCount++;
          // 重试次数用尽时，只要小动画下载成功就视为可用
          if (ge.retryCount == MAX_RETRIES) {
            // The equality test means this fallback applies only on the fifth failed pass. For
            // example, if the small file downloads but the portrait one fails on that pass, the
            // entry is marked downloaded.
            ge.downloaded = partialSuccess;
          }
        }
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // onPostExecute runs on the main thread, so clearing the flag here orders it with fetch
      // callbacks.
      downloading = false;
      // Event 2 means every entry is complete, event 3 means some entries ran out of retries; in
      // both cases stop cancels pending retries.
      if (allGiftsDownloaded()) {
        EventBus.post(new GiftDownloadEvent(2));
        GiftManager2.this.stop();
      } else if (allGiftsReadyOrExhausted()) {
        EventBus.post(new GiftDownloadEvent(3));
        GiftManager2.this.stop();
      } else {
        // Otherwise another full pass starts after the delay, with retry counts carried over.
        retryHandler.sendEmptyMessageDelayed(MSG_RETRY_DOWNLOAD, RETRY_DELAY_MS);
      }
    }
  }

  /**
   * Per-gift download state, rebuilt whenever a new list is accepted.
   */
  private class GiftEntry {
    public int retryCount;
    public boolean downloaded;
    public GiftItem gift;

    public GiftEntry(GiftItem gift) {
      this.gift = gift;
    }
  }

  private static class RetryHandler extends Handler {
    /**
     * A weak reference lets delayed retry messages stay queued without keeping the manager alive;
     * once it is collected, messages are ignored.
     */
    private WeakReference<GiftManager2> activityRef;

    public RetryHandler(GiftManager2 activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      GiftManager2 activity = activityRef.get();
      if (activity != null) {
        switch (msg.what) {
          case MSG_RETRY_FETCH:
            // While offline, the message is re-posted without counting an attempt.
            if (NetworkUtil.isNetworkAvailable(MasterTVApplication.getApp())) {
              activity.fetchRetries++;
              // With the counter starting at 0, the initial fetch plus four retries run; the fifth
              // failure brings the count to 5 and calls stop.
              if (activity.fetchRetries < MAX_RETRIES) {
                activity.fetchGiftList();
              } else {
                activity.stop();
              }
            } else {
              sendEmptyMessageDelayed(MSG_RETRY_FETCH, RETRY_DELAY_MS);
            }
            break;
          case MSG_RETRY_DOWNLOAD:
            if (NetworkUtil.isNetworkAvailable(MasterTVApplication.getApp())) {
              // Download retries have no counter here; they end only when onPostExecute finds
              // every entry finished or stop removes the message.
              activity.startDownloadTask();
            } else {
              sendEmptyMessageDelayed(MSG_RETRY_DOWNLOAD, RETRY_DELAY_MS);
            }
            break;
          default:
            break;
        }
      }
    }
  }
}
