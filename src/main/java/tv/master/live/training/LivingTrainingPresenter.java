/*
 * Drives the live-training prompt for one room and lesson. A training round arrives either from a
 * one-off status request or from websocket start notices; its pose config and action image are
 * downloaded first, then the view shows the round with a per-second countdown. The mode decides
 * where a round goes: in start mode it becomes displayState and is shown at once, in finish mode
 * it is parked in pendingState until promotePendingState moves it across. A finish notice, the
 * countdown reaching its end and abort each stop playback and clear both rounds. initialize
 * creates the notice subscriptions and destroy disposes them.
 */
package tv.master.live.training;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.logging.core.Logger;
import com.bumptech.glide.Glide;
import com.duowan.ark.app.BaseApp;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.basemvp.BasePresenter;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.FinishLivingTrainingNotice;
import tv.master.jce.YaoGuo.GetLivingTrainingStatusReq;
import tv.master.jce.YaoGuo.GetLivingTrainingStatusRsp;
import tv.master.jce.YaoGuo.StartLivingTrainingNotice;
import tv.master.prefs.PrefsUtil;
import tv.master.training.tf.TrainingCaptureActivity;
import tv.master.training.tf.TrainingCaptureActivityLand;
import tv.master.training.tf.TrainingCaptureActivityPort;
import tv.master.training.tf.bean.PoseConfig;
import tv.master.util.AesCipher;
import tv.master.util.GsonUtil;
import tv.master.util.OkHttpHolder;
import tv.master.utils.TrainingFiles;
import tv.master.websocket.WebSocketFacade;

public class LivingTrainingPresenter extends BasePresenter<LivingTrainingView> {

    /**
     * Set by initialize, cleared by destroy, and only read through isStarted.
     */
    private boolean started;
    private long courseId;
    private long roomId;
    private int lessonId;
    private String source;

    private final int modeStart = 1;
    private final int modeEnd = 2;
    /**
     * Starts at 0, which matches neither value above, so a round arriving before
     * promotePendingState or enterFinishMode is neither shown nor parked.
     */
    private int mode;

    /**
     * Round currently shown and counted down; promotePendingState replaces it with a copy, and the
     * other paths update it in place.
     */
    private LivingTrainingInfo displayState = new LivingTrainingInfo();
    /**
     * Round received in finish mode and held for promotePendingState; its clock starts when it is
     * stored, so time spent waiting comes off its remaining time.
     */
    private LivingTrainingInfo pendingState = new LivingTrainingInfo();
    /**
     * Rounds with 3000 ms or less left are not started, and their assets are not downloaded.
     */
    private final int minRemainingMillis = 3 * 1000;

    /**
     * Each of these is disposed before it is replaced, so at most one of each kind is live.
     */
    private Disposable startSubscription;
    private Disposable finishSubscription;
    private Disposable countdownSubscription;

    public LivingTrainingPresenter(long courseId, long roomId, int lessonId) {
        this.courseId = courseId;
        this.roomId = roomId;
        this.lessonId = lessonId;
    }

    public long getCourseId() {
        return courseId;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getLessonId() {
        return lessonId;
    }

    /**
     * Sends the status query, then subscribes to notices; the two paths run independently, so a
     * status reply that arrives later can overwrite a round already set by a notice.
     */
    @Override
    public void initialize() {
        started = true;
        requestStatus();
        subscribeNotices();
    }

    /**
     * Calls the view without a null check, so a view must still be attached. Both rounds are left
     * as they are.
     */
    @Override
    public void destroy() {
        started = false;
        view.stopPlayback();
        disposeQuietly(countdownSubscription);
        disposeQuietly(startSubscription);
        disposeQuietly(finishSubscription);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * 设置来源页面
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Switches to start mode and, if a parked round has more than 3000 ms left, copies it into
     * displayState, clears pendingState and shows it with a countdown of the whole seconds left.
     * Example: 20000 ms parked 4500 ms ago leaves 15500 ms, so the countdown runs for 15. A parked
     * round with 3000 ms or less left, or a failed copy, clears both rounds. Without a view the
     * copy and clear still happen, but nothing is shown or counted down.
     */
    public void promotePendingState() {
        mode = modeStart;
        if (pendingState.livingTrainingId > 0 && !pendingState.isFinished()) {
            long elapsedMillis = pendingState.getElapsedMillis();
            long remainingMillis = pendingState.remainingTime - elapsedMillis;
            if (remainingMillis > minRemainingMillis) {
                try {
                    displayState = pendingState.copyState();
                    pendingState.reset();
                    if (view != null) {
                        view.finishOnKickOut(displayState);
                        startCountdown(remainingMillis / 1000);
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    resetStates();
                }
            } else {
                resetStates();
            }
        }
    }

    /**
     * From here on, new rounds are parked rather than shown; the running countdown stops, but
     * displayState is kept.
     */
    public void enterFinishMode() {
        mode = modeEnd;
        if (view != null) {
            view.stopPlayback();
        }
        disposeQuietly(countdownSubscription);
    }

    /**
     * Stops playback and the countdown, then launches capture for the shown round. Nothing is
     * launched until a pose config has loaded. Orientation 2 in the config's guide picks the
     * landscape activity, and any other value or a missing guide picks portrait. The cast means
     * the view must be an Android Context.
     */
    public void openCaptureActivity() {
        if (view != null) {
            view.stopPlayback();
        }
        disposeQuietly(countdownSubscription);
        if (currentAction != null) {
            boolean isLand = (currentAction.guide != null && currentAction.guide.orientation == 2);
            TrainingCaptureActivity.start((Context) view, isLand ? TrainingCaptureActivityLand.class : TrainingCaptureActivityPort.class, this.displayState.livingTrainingId, this.displayState.actionKey, source);
        }
    }

    /**
     * Same stop as enterFinishMode, but it also clears both rounds and leaves the mode unchanged.
     */
    public void abort() {
        if (view != null) {
            view.stopPlayback();
        }
        disposeQuietly(countdownSubscription);
        resetStates();
    }

    @SuppressLint("CheckResult")
    private void requestStatus() {
        ApiFactory.create(YaoGuoService.class)
                  .getLivingTrainingStatus(new GetLivingTrainingStatusReq(LoginHelper.buildUserId(), courseId, roomId, lessonId))
                  .map(new Function<GetLivingTrainingStatusRsp, Pair<GetLivingTrainingStatusRsp, PoseConfig>>() {
                      @Override
                      public Pair<GetLivingTrainingStatusRsp, PoseConfig> apply(GetLivingTrainingStatusRsp rsp) throws Exception {
                          Pair<GetLivingTrainingStatusRsp, PoseConfig> result;
                          // Only an active round (status 1) with more than 3000 ms left gets its
                          // assets fetched; anything else maps to a pair of nulls, which the
                          // consumer ignores.
                          if (rsp.status == 1 && rsp.remainingTime > minRemainingMillis) {
                              PoseConfig action = loadActionFile(rsp.actionKey, rsp.actionJsonUrl);
                              // get blocks until Glide has loaded the bitmap at its original size,
                              // so this step must not run on the main thread.
                              Bitmap bitmap = Glide.with(BaseApp.app).load(rsp.actionImgUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                              // The image is saved as the actionKey plus .png in the actions
                              // directory; actionFile rejects names that resolve outside it.
                              File imgFile = actionFile(String.format("%s.png", rsp.actionKey));
                              FileOutputStream outputStream = new FileOutputStream(imgFile);
                              // PNG is lossless, so the quality argument 0 has no effect.
                              bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                              outputStream.flush();
                              result = Pair.create(rsp, action);
                          } else {
                              result = Pair.<GetLivingTrainingStatusRsp, PoseConfig>create(null, null);
                          }
                          return result;
                      }
                  })
                  .compose(RxUtil.<Pair<GetLivingTrainingStatusRsp, PoseConfig>>observable_io2main())
                  .subscribe(
                          new Consumer<Pair<GetLivingTrainingStatusRsp, PoseConfig>>() {
                              @Override
                              public void accept(Pair<GetLivingTrainingStatusRsp, PoseConfig> rspPoseConfigPair) throws Exception {
                                  GetLivingTrainingStatusRsp rsp = rspPoseConfigPair.first;
                                  if (rsp != null) {
                                      // Replaced for every non-null reply, even while the mode
                                      // lets neither branch below run.
                                      currentAction = rspPoseConfigPair.second;
                                      if (rsp.status == 1 && rsp.remainingTime > minRemainingMillis) {
                                          // Example: a remainingTime of 12500 ms gives a countdown
                                          // of 12.
                                          if (mode == modeStart) {
                                              displayState.updateFrom(rsp);
                                              if (view != null) {
                                                  view.finishOnKickOut(displayState);
                                                  startCountdown(rsp.remainingTime / 1000);
                                              }
                                          }
                                          else if (mode == modeEnd) {
                                              // The reply is repackaged as a start notice so it
                                              // takes the same parking path as a websocket notice.
                                              StartLivingTrainingNotice notice = new StartLivingTrainingNotice();
                                              notice.livingTrainingId = rsp.livingTrainingId;
                                              notice.actionKey = rsp.actionKey;
                                              notice.actionName = rsp.actionName;
                                              notice.actionJsonUrl = rsp.actionJsonUrl;
                                              notice.actionImgUrl = rsp.actionImgUrl;
                                              notice.remainingTime = rsp.remainingTime;
                                              applyPendingNotice(notice);
                                          }
                                      }
                                  }
                              }
                          },
                          new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) throws Exception {
                                  Logger.error(throwable);
                              }
                          }
                  );
    }

    private void subscribeNotices() {
        // Drops earlier notice subscriptions, so repeated initialize calls do not stack duplicate
        // handlers.
        disposeQuietly(startSubscription);
        disposeQuietly(finishSubscription);
        // 订阅开始上课通知
        startSubscription = WebSocketFacade
                .observeMessages(StartLivingTrainingNotice.class)
                .filter(new Predicate<StartLivingTrainingNotice>() {
                    @Override
                    public boolean test(StartLivingTrainingNotice notice) throws Exception {
                        // Only the room and lesson are compared; courseId plays no part.
                        return notice.roomId == roomId && notice.lessonId == lessonId;
                    }
                })
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<StartLivingTrainingNotice, Pair<StartLivingTrainingNotice, PoseConfig>>() {
                    @Override
                    public Pair<StartLivingTrainingNotice, PoseConfig> apply(StartLivingTrainingNotice notice) throws Exception {
                        Pair<StartLivingTrainingNotice, PoseConfig> pair;
                        // Same 3000 ms cut-off as the status path; a download failure maps to a
                        // pair of nulls so one bad notice does not end the notice stream.
                        if (notice.remainingTime > minRemainingMillis) {
                            try {
                                PoseConfig action = loadActionFile(notice.actionKey, notice.actionJsonUrl);
                                Bitmap bitmap = Glide.with(BaseApp.app).load(notice.actionImgUrl).asBitmap().into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                                File imgFile = actionFile(String.format("%s.png", notice.actionKey));
                                FileOutputStream outputStream = new FileOutputStream(imgFile);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
                                outputStream.flush();
                                pair = Pair.create(notice, action);
                            } catch (Exception e) {
                                pair = Pair.<StartLivingTrainingNotice, PoseConfig>create(null, null);
                            }
                        } else {
                            pair = Pair.<StartLivingTrainingNotice, PoseConfig>create(null, null);
                        }
                        return pair;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<StartLivingTrainingNotice, PoseConfig>>() {
                    @Override
                    public void accept(Pair<StartLivingTrainingNotice, PoseConfig> noticeStringPair) throws Exception {
                        StartLivingTrainingNotice notice = noticeStringPair.first;
                        if (notice != null) {
                            currentAction = noticeStringPair.second;
                            // In start mode a new notice replaces the shown round: playback stops,
                            // then the new round is shown with a fresh countdown. With no view
                            // attached, the notice is dropped and displayState stays unchanged.
                            if (mode == modeStart) {
                                if (view != null) {
                                    view.stopPlayback();
                                    displayState.updateFrom(notice);
                                    view.finishOnKickOut(displayState);
                                    startCountdown(notice.remainingTime / 1000);
                                }
                            }
                            else if (mode == modeEnd) {
                                // In finish mode the notice only overwrites the parked round.
                                applyPendingNotice(notice);
                            }
                        }
                    }
                });

        // 订阅结束上课通知
        finishSubscription = WebSocketFacade
                .observeMessages(FinishLivingTrainingNotice.class)
                .filter(new Predicate<FinishLivingTrainingNotice>() {
                    @Override
                    public boolean test(FinishLivingTrainingNotice notice) throws Exception {
                        return notice.roomId == roomId && notice.lessonId == lessonId;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FinishLivingTrainingNotice>() {
                    // A finish notice ends the round in either mode: playback stops, the countdown
                    // is cancelled and both rounds are cleared.
                    @Override
                    public void accept(FinishLivingTrainingNotice notice) throws Exception {
                        if (view != null) {
                            view.stopPlayback();
                        }
                        disposeQuietly(countdownSubscription);
                        resetStates();
                    }
                });
    }

    /**
     * Emits 1 up to seconds, the first at once and then one per second, and clears the round on
     * the tick equal to seconds. Example: seconds 3 emits 1 at 0 s, 2 at 1 s and 3 at 2 s, so the
     * round ends 2 s after the start. Any earlier countdown is disposed first, so only one runs at
     * a time.
     */
    private void startCountdown(long seconds) {
        disposeQuietly(countdownSubscription);
        countdownSubscription = Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(new Consumer<Long>() {
                                     @Override
                                     public void accept(Long aLong) throws Exception {
                                         if (seconds - aLong <= 0) {
                                             if (view != null) {
                                                 view.stopPlayback();
                                             }
                                             resetStates();
                                         }
                                     }
                                 });
    }

    /**
     * Overwrites any round already parked, so only the latest is kept; setRemainingTime restarts
     * its clock.
     */
    private void applyPendingNotice(StartLivingTrainingNotice notice) {
        pendingState.livingTrainingId = notice.livingTrainingId;
        pendingState.actionKey = notice.actionKey;
        pendingState.actionName = notice.actionName;
        pendingState.actionJsonUrl = notice.actionJsonUrl;
        pendingState.actionImgUrl = notice.actionImgUrl;
        pendingState.setRemainingTime(notice.remainingTime);
    }

    /**
     * Clears both rounds; currentAction and mode are left as they are.
     */
    private void resetStates() {
        displayState.reset();
        pendingState.reset();
    }

    /**
     * Null-safe, and repeated calls do nothing.
     */
    private void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Pose config of the latest round whose download succeeded; openCaptureActivity reads it to
     * pick the orientation and stays inert while it is null.
     */
    private PoseConfig currentAction;
    /**
     * Preference key per action, e.g. actionKey squat gives pose_squat; the value is the name of
     * the cached file.
     */
    private static final String POSE_KEY_FORMAT = "pose_%s";

    /**
     * The cached JSON is reused when the stored file name equals the URL's last path segment and
     * the file exists. Otherwise the old cached file is deleted. The new file is then downloaded,
     * decompressed, Base64-decoded and AES-decrypted, saved as plain JSON and recorded under the
     * preference key. Example: a URL ending in v2.json with v1.json stored deletes v1.json and
     * caches v2.json.
     */
    private PoseConfig loadActionFile(String actionKey, String url) throws Exception {
        PoseConfig action;
        String oldKey = PrefsUtil.getString(BaseApp.app, String.format(POSE_KEY_FORMAT, actionKey), "");
        String newKey = Uri.parse(url)
                           .getLastPathSegment();
        Logger.info("old %s ---> new %s", oldKey, newKey);
        // A matching name whose file has gone missing falls through to a fresh download.
        if (TextUtils.equals(newKey, oldKey)) {
            File file = actionFile(newKey);
            if (file.exists()) {
                JsonReader jsonReader = new JsonReader(new InputStreamReader(new FileInputStream(file)));
                return GsonUtil.getGson()
                               .fromJson(jsonReader, PoseConfig.class);
            }
        }
        if (!TextUtils.isEmpty(oldKey)) {
            try {
                File file = actionFile(oldKey);
                if (file.exists()) {
                    file.delete();
                }
            } catch (IOException e) {
                Logger.error(e);
            }
        }
        // execute is synchronous and blocks the calling thread.
        Response response = OkHttpHolder.getClient()
                                  .newCall(new Request.Builder().url(url)
                                               .get()
                                               .header("accept-encoding", "gzip")
                                               .build())
                                  .execute();
        // Because accept-encoding is set by hand, OkHttp leaves the body compressed, so it is
        // unwrapped here; a missing or other encoding is read as it is.
        String contentEncoding = response.header("content-encoding");
        InputStream inputStream = response.body()
                                          .byteStream();
        if (TextUtils.equals(contentEncoding, "gzip")) {
            inputStream = new GZIPInputStream(inputStream);
        }
        else if (TextUtils.equals(contentEncoding, "deflate")) {
            inputStream = new InflaterInputStream(inputStream);
        }
        String content = IOUtils.toString(inputStream, Charset.forName("UTF-8"));

        AesCipher cipher = new AesCipher(BaseApp.app.getString(R.string.aes_key)
                                                    .getBytes());
        // The body is Base64 text of the ciphertext, decrypted over its full length.
        byte[] dataRequired = Base64.decode(content, Base64.DEFAULT);
        byte[] result = cipher.decrypt(dataRequired, dataRequired.length);
        action = GsonUtil.getGson()
                         .fromJson(new String(result), PoseConfig.class);

        // The cache holds the decrypted config re-serialised, so a cache hit needs no decryption.
        File file = actionFile(newKey);
        JsonWriter writer = new JsonWriter(new OutputStreamWriter(new FileOutputStream(file)));
        GsonUtil.getGson()
                .toJson(action, PoseConfig.class, writer);
        writer.flush();
        writer.close();

        // Recorded only after the file is written, so an exception above leaves the previous name
        // stored.
        PrefsUtil.putString(BaseApp.app, String.format(POSE_KEY_FORMAT, actionKey), newKey);
        return action;
    }

    /**
     * Throws IOException when the canonical path falls outside the actions directory, e.g. a name
     * starting with ../; the trailing separator also rejects sibling directories whose names share
     * the prefix.
     */
    private static File actionFile(String name) throws IOException {
        File dir = new File(String.valueOf(TrainingFiles.getActionsDir()));
        File file = new File(dir, name);
        if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid action file name: " + name);
        }
        return file;
    }

}
