/*
 * Drives an audience member's request to join a live lesson's stream and, once the presenter and
 * the user both agree, pushes a generated video feed through TXLivePusher. Control runs from
 * requestLinkMic (apply, then a countdown and heartbeat while the presenter decides), through a
 * websocket decision message and a confirm countdown, to acceptLinkMic (server accept, then the
 * push loop). Progress is kept in AudienceLinkMicRepository's state, which decides what
 * cancelLinkMic tells the server. Every failure, timeout or end notice goes through cancelLinkMic.
 * release tears the manager down for good.
 */
package tv.master.live.linkmic;

import static tv.master.live.linkmic.AudienceLinkMicRepository.State.CANCEL;
import static tv.master.live.linkmic.AudienceLinkMicRepository.State.IDLE;
import static tv.master.live.linkmic.AudienceLinkMicRepository.State.LINKING;
import static tv.master.live.linkmic.AudienceLinkMicRepository.State.QUERY_LINK_MIC;
import static tv.master.live.linkmic.AudienceLinkMicRepository.State.WAITING_ACCEPT_LINK_MIC;
import static tv.master.live.linkmic.AudienceLinkMicRepository.State.WAITING_CONFIRM_LINK_MIC;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.logging.core.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.ark.app.BaseApp;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.biz.TvProperties;
import tv.master.jce.YaoGuo.AcceptJoinPusherReq;
import tv.master.jce.YaoGuo.AcceptJoinPusherRsp;
import tv.master.jce.YaoGuo.ApplyJoinPusherReq;
import tv.master.jce.YaoGuo.BeginJoinPushStreamReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.EndJoinPusherNotice;
import tv.master.jce.YaoGuo.EndJoinPusherReq;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp;
import tv.master.jce.YaoGuo.JoinPusherHeartbeatReq;
import tv.master.jce.YaoGuo.PresenterDealResult;
import tv.master.jce.YaoGuo.RefuseJoinPusherReq;
import tv.master.jce.YaoGuo.UserInfo;
import tv.master.ui.ImageConstants;
import tv.master.websocket.WebSocketFacade;

public final class AudienceLinkMicManager {
  /**
   * Defaults: 600 s (ten minutes) for the presenter to decide, 10 s for the user to confirm once
   * accepted.
   */
  private static final int DEFAULT_ACCEPT_TIMEOUT_SECONDS = 600;
  private static final int DEFAULT_CONFIRM_TIMEOUT_SECONDS = 10;
  private static final int PUSH_INTERVAL_MS = 50;
  private static final int VIDEO_WIDTH = 640;
  /**
   * Size of every pushed frame. The RGBA byte buffer is 640 * 368 * 4 = 942,080 bytes.
   */
  private static final int VIDEO_HEIGHT = 368;
  /**
   * After a failed heartbeat the next try waits 2 s; after a successful one the next request waits
   * 10 s.
   */
  private static final int DEFAULT_RETRY_DELAY_SECONDS = 2;
  private static final int HEARTBEAT_INTERVAL_SECONDS = 10;

  private int lessonId;
  private int acceptWaitSeconds = DEFAULT_ACCEPT_TIMEOUT_SECONDS;
  private int confirmWaitSeconds = DEFAULT_CONFIRM_TIMEOUT_SECONDS;
  private String avatarUrl;
  private String nickName;
  /**
   * Seconds of pushing, drawn into each frame and reported through onCountdownTick. It is reset by
   * startPushing.
   */
  private long elapsedSeconds;
  /**
   * Position in iconResIds of the next animation image; drawFrame and drawPlaceholderFrame both
   * advance it and wrap it to 0.
   */
  private int iconIndex = 0;

  private WeakReference<Context> contextRef;
  private LinkMicCallback callback;
  private AudienceLinkMicRepository repository;

  private Disposable switchDisposable;
  private Disposable applyDisposable;
  private Disposable acceptTimerDisposable;
  private Disposable dealResultDisposable;
  private Disposable confirmTimerDisposable;
  private Disposable acceptDisposable;
  private Disposable pushTimerDisposable;
  private Disposable endNoticeDisposable;
  private Disposable heartbeatDisposable;

  private ITXLivePushListener pushListener;
  private Bitmap avatarBitmap;
  private Rect avatarSrcRect;
  private RectF avatarDstRect;
  private Bitmap frameBitmap;
  private Canvas frameCanvas;
  private byte[] pixelBytes;
  private int[] pixels;
  /**
   * Animation images shown after the elapsed time. With a new drawn frame every 150 ms, six images
   * make one cycle of about 900 ms.
   */
  private int[] iconResIds = new int[]{
      R.drawable.ic_anim_audience_linkmic_1,
      R.drawable.ic_anim_audience_linkmic_2,
      R.drawable.ic_anim_audience_linkmic_3,
      R.drawable.ic_anim_audience_linkmic_4,
      R.drawable.ic_anim_audience_linkmic_5,
      R.drawable.ic_anim_audience_linkmic_6
  };
  /**
   * Set when acceptLinkMic is called and read in the push-start event to log how long it took
   * until pushing began.
   */
  long startTime;

  /**
   * Timestamps and differences in milliseconds used by the push loop to decide when to redraw
   * (every 150 ms) and when to count a second (every 1000 ms).
   */
  private long currentTick;
  private long lastSecondTick;
  private Paint paint;
  private long secondElapsed;
  private long lastFrameTick;
  private long frameElapsed;
  private long frameTick;
  private TXLivePusher pusher;

  /**
   * No-op fallback returned by getCallback, so every call site can invoke the callback without a
   * null check, including after release clears it.
   */
  private LinkMicCallback defaultCallback = new LinkMicCallback() {
    @Override public void onRequestResult(boolean success, String message) {
    }

    @Override public void onConfirmResult(boolean success, Throwable e) {
    }

    @Override public void onWaitTick(long seconds) {
    }

    @Override public void onDisconnectResult(boolean success, Throwable e) {
    }

    @Override public void onLinkTimeout(long seconds) {
    }

    @Override public void onRequestResultDetailed(boolean success, String accPullUrl, Throwable e) {
    }

    @Override public void onCloseResult(boolean success, @Nullable Throwable e) {
    }

    @Override public void onCountdownTick(long seconds) {
    }

    @Override public void onLinkStart() {
    }

    @Override public void onLinkEnd() {
    }
  };

  /**
   * Keeps only a weak reference to the context and snapshots the current user's avatar URL and
   * nickname for the drawn frames. It subscribes at once to switch messages for this lesson. That
   * subscription lives until release, not cancelLinkMic.
   */
  public AudienceLinkMicManager(final Context context, int lessonId) {
    this.lessonId = lessonId;
    contextRef = new WeakReference<>(context);
    repository = new AudienceLinkMicRepository();

    final UserInfo userInfo = TvProperties.USER_INFO.get();
    avatarUrl = userInfo.sAvatar;
    nickName = userInfo.sNick;

    switchDisposable = WebSocketFacade.observeMessages(GetJoinPusherSwitchRsp.class)
        .filter(new Predicate<GetJoinPusherSwitchRsp>() {
          @Override public boolean test(GetJoinPusherSwitchRsp rsp) throws Exception {
            return rsp.lessonId == AudienceLinkMicManager.this.lessonId;
          }
        })
        .subscribe(new Consumer<GetJoinPusherSwitchRsp>() {
          @Override public void accept(GetJoinPusherSwitchRsp rsp) throws Exception {
            // Type 1 counts as switched on. Any other type is reported as switched off and aborts
            // whatever stage the flow is in.
            final boolean success = rsp.type == 1;
            getCallback().onRequestResult(success, success ? "主播已开启连线，您可以申请与主播连线" : "主播已关闭连线");
            if (!success) {
              cancelLinkMic();
            }
          }
        });
  }

  /**
   * Read each time a countdown starts, so it must be set before requestLinkMic. A value of 0 makes
   * intervalRange emit nothing, so no tick and no timeout would fire.
   */
  public AudienceLinkMicManager setAcceptWaitSeconds(int acceptWaitSeconds) {
    this.acceptWaitSeconds = acceptWaitSeconds;
    return this;
  }

  public AudienceLinkMicManager setConfirmWaitSeconds(int confirmWaitSeconds) {
    this.confirmWaitSeconds = confirmWaitSeconds;
    return this;
  }

  public AudienceLinkMicManager setCallback(LinkMicCallback callback) {
    this.callback = callback;
    return this;
  }

  /**
   * Returns the registered callback, or the no-op default when none is set.
   */
  private LinkMicCallback getCallback() {
    return callback == null ? defaultCallback : callback;
  }

  public void requestLinkMic() {
    // Blocks a second apply while one is in flight. Once the apply succeeds the state moves on, so
    // a later call can apply again.
    if (repository.getState() == QUERY_LINK_MIC) return;

    repository.setState(QUERY_LINK_MIC);
    // Drops any previous apply response so only the newest request reports a result.
    disposeQuietly(applyDisposable);
    applyDisposable = ApiFactory.create(YaoGuoService.class)
        .applyJoinPusher(
            new ApplyJoinPusherReq(
                LoginHelper.buildUserId(),
                lessonId,
                1)
        )
        .compose(RxUtil.<Result<CommonRsp>>observable_io2main())
        .subscribe((new Consumer<Result<CommonRsp>>() {
          @Override public void accept(Result<CommonRsp> result) throws Exception {
            final CommonRsp data = result.getData();
            Logger.debug(data);
            // Only a zero return code counts as applied. That starts the wait for the presenter's
            // decision: the countdown, the one-shot decision listener, and the heartbeat.
            if (data.iRetCode == 0) {
              getCallback().onConfirmResult(true, null);
              startAcceptCountdown();
              monitorPresenterDeal();
              startHeartbeat();
            } else {
              // Both a non-zero code and a transport error return the state to IDLE, which reopens
              // requestLinkMic.
              getCallback().onConfirmResult(false, new Exception(data.sMsg));
              repository.setState(IDLE);
            }
          }
        }), new Consumer<Throwable>() {
          @Override public void accept(Throwable e) throws Exception {
            Logger.error(e);
            getCallback().onConfirmResult(false, e);
            repository.setState(IDLE);
          }
        });
  }

  /**
   * Counts down acceptWaitSeconds while the presenter decides; running out cancels the whole flow.
   * The early return stops a restart if the state is already WAITING_ACCEPT_LINK_MIC.
   */
  @SuppressLint("CheckResult")
  private void startAcceptCountdown() {
    if (repository.getState() == WAITING_ACCEPT_LINK_MIC) return;

    repository.setState(WAITING_ACCEPT_LINK_MIC);
    disposeQuietly(acceptTimerDisposable);
    // Emits 1..n, the first one immediately and then once a second, so the reported remainder runs
    // n-1 down to 0. With n = 600 the ticks report 599 … 0 and the last arrives about 599 s after
    // the start.
    acceptTimerDisposable = Observable.intervalRange(1, acceptWaitSeconds, 0, 1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override public void accept(Long elapsedSeconds) throws Exception {
            final long left = acceptWaitSeconds - elapsedSeconds;
            getCallback().onWaitTick(left);
            // At zero, cancelLinkMic runs while the state is still WAITING_ACCEPT_LINK_MIC, so it
            // sends the apply request with flag 0.
            if (left == 0) {
              cancelLinkMic();
            }
          }
        });
  }

  /**
   * Waits for the presenter's decision over the websocket without filtering by lesson, and handles
   * only the first message because the handler disposes its own subscription. Either way the
   * accept countdown and the heartbeat stop. The decision is passed to onDisconnectResult.
   */
  @SuppressLint("CheckResult")
  private void monitorPresenterDeal() {
    disposeQuietly(dealResultDisposable);
    dealResultDisposable = WebSocketFacade.observeMessages(PresenterDealResult.class)
        .subscribe(new Consumer<PresenterDealResult>() {
          @Override public void accept(PresenterDealResult result) throws Exception {
            final boolean success = result.accepted == 1;

            disposeQuietly(acceptTimerDisposable);
            disposeQuietly(heartbeatDisposable);
            getCallback().onDisconnectResult(success, null);

            if (success) {
              // On acceptance the user gets confirmWaitSeconds to call acceptLinkMic.
              startConfirmCountdown();
            } else {
              // On refusal the state goes straight to CANCEL, without calling cancelLinkMic. The
              // apply request with flag 0 is sent here directly and its result is only logged.
              repository.setState(CANCEL);
              ApiFactory.create(YaoGuoService.class)
                  .applyJoinPusher(new ApplyJoinPusherReq(LoginHelper.buildUserId(), lessonId, 0))
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new Consumer<Result<CommonRsp>>() {
                    @Override public void accept(Result<CommonRsp> result) throws Exception {
                      Logger.debug(result);
                    }
                  }, new Consumer<Throwable>() {
                    @Override public void accept(Throwable e) throws Exception {
                      Logger.error(e);
                    }
                  });
            }

            disposeQuietly(dealResultDisposable);
          }
        });
  }

  /**
   * Second countdown, for the user to confirm. Ticks go to onLinkTimeout and the same n-1 … 0
   * arithmetic applies: with the default 10 the ticks report 9 … 0.
   */
  @SuppressLint("CheckResult")
  private void startConfirmCountdown() {
    if (repository.getState() == WAITING_CONFIRM_LINK_MIC) return;

    repository.setState(WAITING_CONFIRM_LINK_MIC);
    disposeQuietly(confirmTimerDisposable);
    confirmTimerDisposable = Observable.intervalRange(1, confirmWaitSeconds, 0, 1, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override public void accept(Long elapsedSeconds) throws Exception {
            final long left = confirmWaitSeconds - elapsedSeconds;
            getCallback().onLinkTimeout(left);
            // When it expires, the state is still WAITING_CONFIRM_LINK_MIC, so cancelLinkMic sends
            // refuseJoinPusher.
            if (left == 0) {
              cancelLinkMic();
            }
          }
        });
  }

  /**
   * Confirms the join with the server. It has no state guard, so the caller should invoke it only
   * after acceptance, inside the confirm window. Both outcomes stop the confirm countdown. On
   * failure the state is left as it was and nothing is torn down.
   */
  public void acceptLinkMic() {
    startTime = System.currentTimeMillis();
    disposeQuietly(acceptDisposable);
    Logger.debug(LoginHelper.buildUserId());
    acceptDisposable = ApiFactory.create(YaoGuoService.class)
        .acceptJoinPusher(new AcceptJoinPusherReq(LoginHelper.buildUserId(), lessonId))
        .compose(RxUtil.<AcceptJoinPusherRsp>observable_io2main())
        .subscribe(new Consumer<AcceptJoinPusherRsp>() {
          @Override public void accept(AcceptJoinPusherRsp rsp) throws Exception {
            Logger.debug(rsp);
            disposeQuietly(confirmTimerDisposable);
            // Reports the pull URL, starts listening for the server's end notice, and then starts
            // pushing to the returned push URL.
            getCallback().onRequestResultDetailed(true, rsp.accPullUrl, null);
            monitorStopLinkMic();
            startPushing(rsp.pushUrl);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable e) throws Exception {
            disposeQuietly(confirmTimerDisposable);
            e.printStackTrace();
            getCallback().onRequestResultDetailed(false, null, e);
          }
        });
  }

  /**
   * 开启推流
   */
  private void startPushing(String pushUrl) {
    final long startTime = System.currentTimeMillis();
    // Resetting every tick to 0 makes the first loop tick see a huge difference, so it draws at
    // once and also counts a second at once: elapsedSeconds becomes 1 on the first tick.
    elapsedSeconds = 0;
    lastSecondTick = 0;
    currentTick = 0;
    frameTick = currentTick;
    lastFrameTick = frameTick;
    iconIndex = 0;

    // Always builds a fresh pusher, so a pusher and listener from an earlier session are detached
    // and stopped first.
    destroyPusher();
    createPusher();

    pusher.startPusher(pushUrl);

    disposeQuietly(pushTimerDisposable);
    // Observable.interval runs off the main thread. Drawing and sending both happen here, so the
    // blocking avatar load in loadAvatar never runs on the UI thread. The last drawn frame is
    // resent on every tick, about 20 times a second.
    pushTimerDisposable = Observable.interval(PUSH_INTERVAL_MS, TimeUnit.MILLISECONDS)
        .subscribe(new Consumer<Long>() {
          @Override public void accept(Long tick) throws Exception {
            // Outside the lock: Glide starts the blocking load on the main thread, which may be
            // waiting for this lock in destroyPusher.
            loadAvatar();
            // Shares the lock with the synchronized destroyPusher. A tick that runs after
            // destroyPusher finds pusher null and sends nothing.
            synchronized (AudienceLinkMicManager.this) {
              if (pusher == null) return;
              currentTick = System.currentTimeMillis();
              secondElapsed = currentTick - lastSecondTick;

              frameTick = currentTick;
              frameElapsed = frameTick - lastFrameTick;

              // A new picture is drawn at most every 150 ms (next animation image). The 50 ms
              // ticks in between resend the same bytes.
              if (frameElapsed >= 150) {
                lastFrameTick = frameTick;
                drawFrame();
                iconIndex++;
                if (iconIndex == iconResIds.length) {
                  iconIndex = 0;
                }
              }

              // Once a second: count up, post the value to the main thread for the callback, and
              // redraw so the timer text is current even without an animation step.
              if (secondElapsed >= 1000) {
                lastSecondTick = currentTick;
                elapsedSeconds++;
                AndroidSchedulers.mainThread().scheduleDirect(elapsedTick);

                drawFrame();
              }

              // Sends the shared pixel buffer filled by drawFrame, with the SDK's format code and
              // the fixed frame size. A non-zero return is only logged and the loop keeps going.
              int ret = pusher.sendCustomVideoData(pixelBytes, 5, VIDEO_WIDTH, VIDEO_HEIGHT);
              if (ret != 0) {
                Logger.debug("sendCustomVideoData result: %d", ret);
              }
            }
          }
        }, new Consumer<Throwable>() {
          // An exception anywhere in a tick ends the interval stream, so the link is reported as
          // failed and cancelled.
          @Override public void accept(Throwable e) throws Exception {
            e.printStackTrace();
            getCallback().onCloseResult(false, e);
            cancelLinkMic();
          }
        });
  }

  /**
   * Receives pusher events. Each failure event is reported as a failed onCloseResult with its
   * message and cancels the link. The start event is the only place the state becomes LINKING.
   */
  private class LinkMicPushListener implements ITXLivePushListener {

    /**
     * Start true and are cleared only by the camera and microphone failure events.
     */
    private boolean cameraOk = true;
    private boolean micOk = true;

    public boolean isCameraOk() {
      return cameraOk;
    }

    public boolean isMicOk() {
      return micOk;
    }

    @Override
    public void onPushEvent(int evtId, Bundle bundle) {
      Logger.debug(evtId + "," + bundle.toString());
      switch (evtId) {
        case -1301://打开摄像头失败
          cameraOk = false;
          Logger.debug("推流失败：打开摄像头失败");
          getCallback().onCloseResult(false, new Exception("打开摄像头失败"));
          cancelLinkMic();
          break;
        case -1302: //打开麦克风失败
          micOk = false;
          Logger.debug("推流失败：打开麦克风失败");
          getCallback().onCloseResult(false, new Exception("打开麦克风失败"));
          cancelLinkMic();
          break;
        case -1303://视频编码失败
          getCallback().onCloseResult(false, new Exception("视频编码失败"));
          cancelLinkMic();
          break;
        case -1304://音频编码失败
          getCallback().onCloseResult(false, new Exception("音频编码失败"));
          cancelLinkMic();
          break;
        case -1305://不支持的视频分辨率
          getCallback().onCloseResult(false, new Exception("不支持的视频分辨率"));
          cancelLinkMic();
          break;
        case -1306://不支持的音频采样率
          getCallback().onCloseResult(false, new Exception("不支持的音频采样率"));
          cancelLinkMic();
          break;
        case -1307://网络断开
          Logger.debug("推流失败：网络断开");
          getCallback().onCloseResult(false, new Exception("网络断开"));
          cancelLinkMic();
          break;
        case 1002://开始推流
          Logger.debug("推流成功:" + (System.currentTimeMillis() - startTime));
          // From here on cancelLinkMic sends endJoinPusher, because it checks for LINKING.
          repository.setState(LINKING);
          getCallback().onCloseResult(true, null);

          // Tells the server the stream has started. If that call fails, the link is cancelled
          // even though pushing had begun.
          ApiFactory.create(YaoGuoService.class)
              .beginJoinPushStream(new BeginJoinPushStreamReq(LoginHelper.buildUserId(), lessonId))
              .compose(RxUtil.<Result<CommonRsp>>observable_io2main())
              .subscribe(new Consumer<Result<CommonRsp>>() {
                @Override public void accept(Result<CommonRsp> result) throws Exception {
                  Logger.debug(result);
                }
              }, new Consumer<Throwable>() {
                @Override public void accept(Throwable e) throws Exception {
                  e.printStackTrace();
                  Logger.error(e);
                  getCallback().onDisconnectResult(false, e);
                  cancelLinkMic();
                }
              });
          break;
        default:
          break;
      }
    }

    @Override
    public void onNetStatus(Bundle bundle) {
      Logger.debug("Audience onNetStatus %s", bundle.toString());
    }
  }

  /**
   * 监听结束连麦
   */
  private void monitorStopLinkMic() {
    // Listens for the server ending this user's link. Only notices whose uid and lesson both match
    // are handled. They report onLinkEnd and then run the common teardown.
    disposeQuietly(endNoticeDisposable);

    endNoticeDisposable = WebSocketFacade.observeMessages(EndJoinPusherNotice.class)
        .filter(new Predicate<EndJoinPusherNotice>() {
          @Override public boolean test(EndJoinPusherNotice notice) throws Exception {
            Logger.debug("monitorStopLinkMic filter: %s", notice.toString());
            return notice.uid == LoginHelper.getUid() && notice.lessonId == lessonId;
          }
        })
        .subscribe(new Consumer<EndJoinPusherNotice>() {
          @Override public void accept(EndJoinPusherNotice notice) throws Exception {
            Logger.debug("monitorStopLinkMic: %s", notice.toString());
            getCallback().onLinkEnd();
            cancelLinkMic();
          }
        });
  }

  /**
   * Fetches the avatar once per manager: after the first success or fallback, avatarBitmap stays
   * set and every later tick returns immediately. The Glide get() call blocks, which is why this
   * runs on the interval thread.
   */
  private void loadAvatar() {
    final WeakReference<Context> ref = contextRef;
    final Context context = ref == null ? null : ref.get();
    if (context == null || avatarBitmap != null) return;

    try {
      avatarBitmap = Glide.with(context)
          .load(avatarUrl)
          .asBitmap()
          .transform(ImageConstants.blurTransformationCache.get(BaseApp.app))
          .diskCacheStrategy(DiskCacheStrategy.SOURCE)
          .into(175, 175)
          .get();
    } catch (Exception e) {
      e.printStackTrace();
      // Any load failure falls back to the bundled default avatar, so drawFrame always has a
      // bitmap to draw once this has run.
      avatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_personal_unlogin);
    }
    avatarSrcRect = new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
    // Destination box is 243-68 = 175 wide and 271.5-96.5 = 175 high, matching the 175x175 size
    // requested from Glide.
    avatarDstRect = new RectF(68, 96.5f, 243, 271.5f);
  }

  /**
   * Renders one frame into frameBitmap: white background, avatar on the left, nickname and elapsed
   * time starting at x = 282, and the current animation image. It then converts the frame into
   * pixelBytes for sendCustomVideoData. It is called only inside the push loop's lock.
   */
  private void drawFrame() {
    final Context context = contextRef.get();
    if (context == null) return;

    // Buffers are allocated lazily, once, and reused. drawPlaceholderFrame shares them, and
    // release drops them.
    if (pixelBytes == null) {
      pixelBytes = new byte[VIDEO_WIDTH * VIDEO_HEIGHT * 4];
    }
    if (pixels == null) {
      pixels = new int[VIDEO_WIDTH * VIDEO_HEIGHT];
    }
    if (frameBitmap == null) {
      frameBitmap = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
    }
    if (frameCanvas == null) {
      frameCanvas = new Canvas(frameBitmap);
    }
    if (paint == null) {
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    final long startTime = System.currentTimeMillis();

    frameCanvas.drawColor(Color.WHITE);
    frameCanvas.drawBitmap(avatarBitmap, avatarSrcRect, avatarDstRect, paint);

    paint.setColor(Color.parseColor("#333333"));
    paint.setTextSize(70);
    // The nickname gets at most 315 px at text size 70, so it ends by x = 597 inside the 640 px
    // frame.
    frameCanvas.drawText(ellipsize(paint, nickName, 315), 282, 180, paint);

    final String elapsedText = formatDuration(elapsedSeconds);
    paint.setColor(Color.parseColor("#333333"));
    paint.setTextSize(53);
    frameCanvas.drawText(elapsedText, 282, 246, paint);

    // The icon sits 21 px after the measured time text. For example, if "00:05" measures 130 px
    // the icon spans x = 433 to 523, and y = 194 to 255.
    final float iconX = 282 + paint.measureText(elapsedText) + 21;
    // The icon image is decoded for every drawn frame and recycled right after drawing.
    Bitmap iconBitmap = BitmapFactory.decodeResource(contextRef.get().getResources(), iconResIds[iconIndex]);
    Rect src = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
    RectF dest = new RectF(iconX, 194, iconX + 90, 255);
    frameCanvas.drawBitmap(iconBitmap, src, dest, paint);
    iconBitmap.recycle();

    // copy the frame into the RGBA byte buffer sent to the pusher
    frameBitmap.getPixels(pixels, 0, VIDEO_WIDTH, 0, 0, VIDEO_WIDTH, VIDEO_HEIGHT);
    // getPixels yields packed ARGB ints. Pixel i goes to bytes i*4 … i*4+3 in red, green, blue,
    // alpha order; pixel 1, for example, fills bytes 4 to 7.
    for (int i = 0, len = pixels.length; i < len; i++) {
      final int p = pixels[i];
      pixelBytes[i * 4] = (byte) Color.red(p);
      pixelBytes[i * 4 + 1] = (byte) Color.green(p);
      pixelBytes[i * 4 + 2] = (byte) Color.blue(p);
      pixelBytes[i * 4 + 3] = (byte) Color.alpha(p);
    }
    Logger.debug("time:" + (System.currentTimeMillis() - startTime));
  }

  /**
   * Posted to the main thread once per counted second. It reads elapsedSeconds when it runs, not
   * when it was posted.
   */
  private Runnable elapsedTick = new Runnable() {
    @Override public void run() {
      getCallback().onCountdownTick(elapsedSeconds);
    }
  };

  /**
   * Reserves room for "..." first. So text that fits the full width but not width minus the
   * ellipsis is still cut. breakText returns how many leading characters fit in the reduced width;
   * if that is the whole string it is returned unchanged, otherwise that prefix plus "...".
   */
  private String ellipsize(Paint paint, String src, float width) {
    final String more = "...";

    final float maxWidth = width - paint.measureText(more);

    final float[] caches = new float[1];
    final int pos = paint.breakText(src, true, maxWidth, caches);
    if (src.length() == pos) {
      return src;
    } else {
      return src.substring(0, pos) + more;
    }
  }

  /**
   * Uses mm:ss below one hour and hh:mm:ss from 60 minutes on. For example 59 gives "00:59" and
   * 3725 gives 62 minutes, so "01:02:05".
   */
  private String formatDuration(long elapsedSeconds) {
    final StringBuilder sb = new StringBuilder();
    final int seconds = (int) (elapsedSeconds % 60);
    final int minutes = (int) (elapsedSeconds / 60);

    if (minutes >= 60) {
      final int hours = minutes / 60;
      final int mins = minutes % 60;
      sb.append(padTwoDigits(hours)).append(":");
      sb.append(padTwoDigits(mins)).append(":");
    } else {
      sb.append(padTwoDigits(minutes)).append(":");
    }

    sb.append(padTwoDigits(seconds));

    return sb.toString();
  }

  private boolean isChineseText(String text) {
    final Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
    return p.matcher(text).matches();
  }

  /**
   * Adds a leading zero only below 10: 5 gives "05", 42 stays "42", and 100 stays "100".
   */
  private String padTwoDigits(int n) {
    return (n >= 10) ? String.valueOf(n) : "0" + n;
  }

  /**
   * Draws a sample frame onto the given canvas using the default avatar, a fixed nickname and
   * "00:00". It reuses the same buffers and icon position as the push loop, so each call also
   * advances the animation image.
   */
  void drawPlaceholderFrame(Canvas surfaceCanvas) {
    if (pixelBytes == null) {
      pixelBytes = new byte[VIDEO_WIDTH * VIDEO_HEIGHT * 4];
    }
    if (pixels == null) {
      pixels = new int[VIDEO_WIDTH * VIDEO_HEIGHT];
    }
    if (frameBitmap == null) {
      frameBitmap = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
    }
    if (frameCanvas == null) {
      frameCanvas = new Canvas(frameBitmap);
    }
    if (paint == null) {
      paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    frameCanvas.drawColor(Color.WHITE);
    final Bitmap avatarBitmap = BitmapFactory.decodeResource(contextRef.get().getResources(), R.drawable.icon_personal_unlogin);
    final Rect src = new Rect(0, 0, avatarBitmap.getWidth(), avatarBitmap.getHeight());
    final RectF dest = new RectF(68, 96.5f, 243, 271.5f);
    frameCanvas.drawBitmap(avatarBitmap, src, dest, paint);

    paint.setColor(Color.parseColor("#333333"));
    paint.setTextSize(70);
    final String nickName = "哎哟我曹按时打";
    frameCanvas.drawText(ellipsize(paint, nickName, 315), 282, 180, paint);

    paint.setColor(Color.parseColor("#333333"));
    paint.setTextSize(53);
    final String elapsedText = "00:00";
    frameCanvas.drawText(elapsedText, 282, 246, paint);

    final float iconX = 282 + paint.measureText(elapsedText) + 21;
    final Bitmap iconBitmap = BitmapFactory.decodeResource(contextRef.get().getResources(), iconResIds[iconIndex]);
    final Rect src2 = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());
    final RectF dest2 = new RectF(iconX, 194, iconX + 90, 255);
    frameCanvas.drawBitmap(iconBitmap, src2, dest2, paint);
    surfaceCanvas.drawBitmap(frameBitmap, 0, 0, paint);

    iconIndex++;
    if (iconIndex >= iconResIds.length) {
      iconIndex = 0;
    }
  }

  /**
   * 后台发心跳包
   */
  private void startHeartbeat() {
    // Keeps a heartbeat going while the presenter decides. It is stopped when the decision arrives
    // or by cancelLinkMic.
    disposeQuietly(heartbeatDisposable);

    heartbeatDisposable = ApiFactory.create(YaoGuoService.class)
        .joinPusherHeartbeat(new JoinPusherHeartbeatReq(LoginHelper.buildUserId(), lessonId))
        .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
          @Override public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
            return throwableObservable.delay(DEFAULT_RETRY_DELAY_SECONDS, TimeUnit.SECONDS);
          }
        })
        .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
          @Override public ObservableSource<?> apply(Observable<Object> completions) throws Exception {
            return completions.delay(HEARTBEAT_INTERVAL_SECONDS, TimeUnit.SECONDS);
          }
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .subscribe(new Consumer<Result<CommonRsp>>() {
          @Override public void accept(Result<CommonRsp> result) throws Exception {
            Logger.debug(result);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable t) throws Exception {
            t.printStackTrace();
          }
        });
  }

  /**
   * 释放相关资源
   */
  @SuppressLint("CheckResult")
  public void cancelLinkMic() {
    // Common teardown for timeouts, failures, end notices and user cancels. It disposes every flow
    // subscription except the switch listener, so the manager stays usable for a new
    // requestLinkMic.
    disposeQuietly(applyDisposable);
    disposeQuietly(acceptTimerDisposable);
    disposeQuietly(dealResultDisposable);
    disposeQuietly(confirmTimerDisposable);
    disposeQuietly(acceptDisposable);
    disposeQuietly(endNoticeDisposable);
    disposeQuietly(pushTimerDisposable);
    disposeQuietly(heartbeatDisposable);

    //正在连线
    if (repository.getState() == LINKING) {
      ApiFactory.create(YaoGuoService.class)
          .endJoinPusher(new EndJoinPusherReq(LoginHelper.buildUserId(), lessonId, LoginHelper.getUid()))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(new Consumer<Result<CommonRsp>>() {
            @Override public void accept(Result<CommonRsp> result) throws Exception {
              Logger.debug(result);
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable e) throws Exception {
              Logger.error(e);
            }
          });
    }

    if (repository.getState() == WAITING_ACCEPT_LINK_MIC) {
      ApiFactory.create(YaoGuoService.class)
          .applyJoinPusher(new ApplyJoinPusherReq(LoginHelper.buildUserId(), lessonId, 0))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(new Consumer<Result<CommonRsp>>() {
            @Override public void accept(Result<CommonRsp> result) throws Exception {
              Logger.debug(result);
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable e) throws Exception {
              Logger.error(e);
            }
          });
    }

    if (repository.getState() == WAITING_CONFIRM_LINK_MIC) {
      ApiFactory.create(YaoGuoService.class)
          .refuseJoinPusher(new RefuseJoinPusherReq(LoginHelper.buildUserId(), lessonId))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .subscribe(new Consumer<CommonRsp>() {
            @Override public void accept(CommonRsp rsp) throws Exception {
              Logger.debug(rsp);
            }
          }, new Consumer<Throwable>() {
            @Override public void accept(Throwable e) throws Exception {
              Logger.error(e);
            }
          });
    }
    // A second call now finds CANCEL and sends no further server request. It still calls the
    // callback and destroyPusher, which does nothing once the pusher is null.
    repository.setState(CANCEL);
    getCallback().onLinkStart();
    destroyPusher();
  }

  /**
   * Final shutdown: it also stops the switch listener and clears the context, so the manager must
   * not be reused afterwards.
   */
  public void release() {
    disposeQuietly(switchDisposable);
    cancelLinkMic();

    // Later callback invocations go to the no-op defaultCallback.
    callback = null;
    if (contextRef != null) {
      contextRef.clear();
      contextRef = null;
    }

    if (frameBitmap != null && !frameBitmap.isRecycled()) {
      frameBitmap.recycle();
      frameBitmap = null;
    }
    frameCanvas = null;
    pixelBytes = null;
    pixels = null;
  }

  /**
   * Null-safe dispose that skips subscriptions that are already disposed, so teardown code can
   * call it on any field in any order.
   */
  private static void disposeQuietly(Disposable disposable) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
    }
  }

  /**
   * Creates the pusher only when none exists. Callers run destroyPusher first so every push
   * session starts with a fresh instance and a fresh listener.
   */
  private void createPusher() {
    if (pusher == null) {
      pusher = new TXLivePusher(contextRef.get());
      pusher.setVideoQuality(5, true, false);

      TXLivePushConfig config = pusher.getConfig();
      // SDK mode and resolution codes are passed as they stand. The bitrate may range from 350 to
      // 800 and starts at the maximum.
      config.setCustomModeType(2);
      config.setVideoResolution(3);
      config.setMinVideoBitrate(350);
      config.setMaxVideoBitrate(800);
      config.setVideoBitrate(800);
      pusher.setConfig(config);

      pushListener = new LinkMicPushListener();
      pusher.setPushListener(pushListener);
    }
  }

  /**
   * Synchronized with the push loop's lock so that stopping never interleaves with a tick.
   * Clearing the field makes pending ticks return and lets createPusher build anew.
   */
  private synchronized void destroyPusher() {
    if (pusher != null) {
      pusher.setPushListener(null);
      pusher.stopPusher();

      pusher = null;
      pushListener = null;
    }
  }
}
