/*
 * Runs an anchor's live push around one TXLivePusher that init configures. startPush asks the
 * server to begin a live, then pushes to the returned URL and starts two ten-second timers: a
 * bad-quality stats report and a server heartbeat. stopPush stops the local push and asks the
 * server to end the live. The flags beginPending, endLivePending, stopAfterBegin and
 * restartAfterEnd let a stop during a pending begin end that live once it answers, and let a start
 * during a pending end begin again afterwards. When custom processing is on, a per-frame texture
 * hook draws through a lazily built DualRenderer that adds overlay and painter bitmaps. Push
 * events, network status and incoming calls become EventBus posts, and setLiveInfo must be called
 * before startPush because beginLive reads liveInfo.
 */
package tv.master.presenter.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.Surface;

import com.logging.core.Logger;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.taf.jce.JceStruct;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.javatuples.Quartet;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.ResponseCodeException;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.gles.BitmapOverlayFilter;
import tv.master.jce.YaoGuo.AnchorYGHeartBeatReq;
import tv.master.jce.YaoGuo.BeginYGLiveReq;
import tv.master.jce.YaoGuo.BeginYGLiveRsp;
import tv.master.jce.YaoGuo.EndLessonReq;
import tv.master.jce.YaoGuo.EndYGLiveReq;
import tv.master.jce.YaoGuo.EndYGLiveRsp;
import tv.master.live.module.LiveStatsReporter;
import tv.master.live.render.DualRenderer;
import tv.master.painter.PainterView;
import tv.master.presenter.beauty.BeautyConfig;
import tv.master.presenter.data.LiveActions;
import tv.master.presenter.data.LongHolders;
import tv.master.presenter.utils.helper.AnchorLiveSettings;
import tv.master.presenter.utils.helper.LessonState;
import tv.master.presenter.utils.helper.LiveConstants;
import tv.master.utils.report.StatisticsEvent;

@SuppressLint("CheckResult")
public class LivePushPresenter implements ITXLivePushListener {

    /**
     * Lag thresholds for onNetStatus: a status counts as lag when fps is at or below 17 or the
     * drop size is at least 3.
     */
    public static final int FPS_LIMIT = 17;
    public static final int DROP_LIMIT = 3;

    private TXLivePusher pusher;
    private TXCloudVideoView previewView;
    /**
     * Starts true in portrait and false in landscape, flipped by switchCamera, and read by the
     * texture hook to set renderer visibility and by the mirroring calls.
     */
    private volatile boolean frontCamera;
    private boolean landscape;
    private LessonState liveInfo;

    private Activity activity;
    private DualRenderer beautyRenderer;
    /**
     * Rolling FPS sample state, written only by updateFps, which the texture hook calls once per
     * frame.
     */
    float fps;
    long frameCount;
    long elapsedMs;
    long nowMs;
    long lastFpsTimeMs;

    /**
     * Beauty levels handed to a new DualRenderer when it is built; after that, only whiten and
     * ruddy reach it again, through updateBeautyParams.
     */
    private float beautyLevel;
    private float whitenLevel;
    private float ruddyLevel;

    /**
     * True means no push is requested; init sets it to true, startPush clears it and stopPush sets
     * it again, and the two methods use it to ignore repeated calls.
     */
    private boolean stopped = false;
    /**
     * Definition choice 0, 1 or 2, as read by applyVideoQuality; init loads it from
     * AnchorLiveSettings.
     */
    private int videoQuality = 0;

    private final PhoneStateListener phoneStateListener = new CallStateListener();
    /**
     * 0 until the first lagging status after a push starts; that first lag only sets it to 1, and
     * lags after that are logged.
     */
    private int netStatusReported = 0;

    public LivePushPresenter(Activity activity, boolean isLandscape) {
        init(activity, isLandscape);
    }

    /**
     * Counts frames and recomputes fps once more than 1000 ms have passed since the last sample;
     * for example, 30 frames over 1500 ms gives 30 * 1000 / 1500 = 20 fps. lastFpsTimeMs starts at
     * 0, so the first sample divides by the whole epoch time and is near zero.
     */
    private void updateFps() {
        frameCount++;
        nowMs = System.currentTimeMillis();
        elapsedMs = nowMs - lastFpsTimeMs;
        if (elapsedMs > 1000) {
            fps = (float) (frameCount * 1000.0 / elapsedMs);
            lastFpsTimeMs = nowMs;
            frameCount = 0;
            Logger.info("FPS:" + fps);
        }
    }

    /**
     * Only unregisters the call-state listener that init registered and drops overlayBitmap;
     * stopping the push itself is done by stopPush.
     */
    public void release() {
        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        this.overlayBitmap = null;
    }

    private PainterView painterView;

    /**
     * Bound to the Looper of the thread that builds the presenter, which runs heartBeatRunnable.
     */
    Handler handler = new Handler();

    /**
     * Reports bad quality and reposts itself every 10 s. It is first posted in the begin-live
     * response and removed in stopPushing, separately from the server heartbeat timer.
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            LiveStatsReporter.getInstance().reportPresenterBadQuality();
            handler.postDelayed(this, 10 * 1000);
        }
    };

    public void setPainterView(PainterView painterView) {
        this.painterView = painterView;
    }

    /**
     * Has no effect while custom processing is off. Otherwise it sets notifyVisible, so the
     * texture hook installs the painter bitmap provider on every frame, and starts the painter
     * drawing.
     */
    public void showNotify() {
        if (customProcessEnabled) {
            notifyVisible = true;
            if (painterView != null) {
                painterView.startDrawing();
            }
        }
    }

    public void hideNotify() {
        notifyVisible = false;
    }

    /**
     * The renderer is not built here; the next texture callback builds it. While custom processing
     * is on, mirroring follows the camera, so the front camera is mirrored and the back camera is
     * not.
     */
    public void enableCustomProcess() {
        customProcessEnabled = true;
        if (pusher != null) {
            pusher.setMirror(frontCamera);
        }
    }

    public boolean isCustomProcessEnabled() {
        return customProcessEnabled;
    }

    public boolean isNotifyVisible() {
        return notifyVisible;
    }

    /**
     * The texture hook notices the cleared flag on its next frame, tears the renderer down and
     * calls hideNotify.
     */
    public void disableCustomProcess() {
        if (painterView != null) {
            painterView.reset();
        }
        customProcessEnabled = false;
        if (pusher != null) {
            pusher.setMirror(false);
        }
    }

    /**
     * Ignored while custom processing is off. The bitmap is kept in overlayBitmap so a renderer
     * built later by the texture hook picks it up, and the field is read once into a local so the
     * null check and the call use the same renderer.
     */
    public void setOverlayBitmap(Bitmap bitmap) {
        if (customProcessEnabled) {
            this.overlayBitmap = bitmap;
            DualRenderer renderer = beautyRenderer;
            if (renderer != null) {
                renderer.setSourceBitmap(bitmap);
            }
        }
    }

    /**
     * pusher is created in init, so this needs no null check; the view is kept in previewView.
     */
    public void startPreview(TXCloudVideoView previewView) {
        this.previewView = previewView;
        pusher.startCameraPreview(this.previewView);
    }

    public void stopPreview() {
        pusher.stopCameraPreview(true);
    }

    /**
     * Flips frontCamera before telling the pusher, so renderer visibility and mirroring already
     * use the new camera; each switch reports which camera is now in use.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
        DualRenderer renderer = beautyRenderer;
        if (customProcessEnabled && renderer != null) {
            renderer.setVisible(frontCamera);
        }
        pusher.switchCamera();
        if (customProcessEnabled) {
            pusher.setMirror(frontCamera);
        }
        if (frontCamera) {
            StatisticsEvent.LIVE_CAMERA_1.report();
        } else {
            StatisticsEvent.LIVE_CAMERA_2.report();
        }
    }

    public void onCaptureStateChanged(int status) {
    }

    private static final int HEART_BEAT_INTERVAL_MS = 10 * 1000;
    private Disposable timerDisposable;

    /**
     * Leaves timerDisposable null, so calling this twice, or with no timer running, does nothing.
     */
    private void disposeTimer() {
        // cancel timer if exists
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Fills the request from liveInfo, including the live id stored by the begin-live response. A
     * nonzero result code or a failure is only logged and does not affect the push.
     */
    private void sendHeartBeat() {
        Logger.info("onHeartBeat...");
        AnchorYGHeartBeatReq req = new AnchorYGHeartBeatReq();
        req.setTId(LoginHelper.buildUserId());
        req.setLRoomId(liveInfo.getRoomId());
        req.setLLiveId(liveInfo.getLiveId());
        req.setILessonId(liveInfo.getLessonId());
        ApiFactory.create(YaoGuoService.class)
                .anchorYGHeartBeat(req)
                .subscribe(new Consumer<Result<JceStruct>>() {
                    @Override
                    public void accept(Result<JceStruct> JceStructResult) throws Exception {
                        onHeartBeatResponse(JceStructResult);
                    }

                    public void onHeartBeatResponse(Result<JceStruct> result) throws Exception {
                        if (result.getCode() != 0) {
                            Logger.info("onHeartBeat error.Code=" + result.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onHeartBeatError(throwable);
                    }

                    public void onHeartBeatError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });
    }

    /**
     * Disposes any earlier timer first, so repeated begins keep a single heartbeat.
     * Observable.interval fires its first tick after 10 s and then every 10 s on RxJava's
     * computation scheduler.
     */
    private void startHeartBeat() {
        disposeTimer();
        timerDisposable = Observable.interval(HEART_BEAT_INTERVAL_MS, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onTick((Long) o);
            }

            public void onTick(Long tick) throws Exception {
                sendHeartBeat();
            }
        });
    }

    /**
     * Builds the begin request with live type 1, trial flag 1 only when the game id equals
     * TrialLiveUtil.TRIAL_GAME_ID, and screen type 1 for landscape. A nonzero server code is
     * turned into an exception inside map, so it goes through retryWhen with
     * RxUtil.retryWithDelay(3, 1000) like a transport error before reaching the error consumer.
     */
    private void beginLive() {
        Logger.info("startPushImpl");
        BeginYGLiveReq req = new BeginYGLiveReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(liveInfo.getLessonId());
        req.setLRoomId(liveInfo.getRoomId());
        req.setILiveType(1);
        req.setITrialLive(TrialLiveUtil.isTrialGame(liveInfo.getGameId()) ? 1 : 0);
        req.setIMainCdnLine(0);
        req.iTrialScreenType = landscape ? 1 : 0;
        ApiFactory.create(YaoGuoService.class)
                .beginYGLive(req)
                .compose(RxUtil.<BeginYGLiveRsp>observable_io2main())
                .map(new Function<BeginYGLiveRsp, BeginYGLiveRsp>() {
                    @Override
                    public BeginYGLiveRsp apply(BeginYGLiveRsp beginYGLiveRsp) throws Exception {
                        return checkBeginLiveRsp(beginYGLiveRsp);
                    }

                    public BeginYGLiveRsp checkBeginLiveRsp(BeginYGLiveRsp rsp) throws Exception {
                        if (rsp.getIRspCode() != 0) {
                            // Carries the server code and failure notice inside the exception, and
                            // onBeginLiveError posts them as a CodeResult.
                            LiveConstants.Code error = LiveConstants.Code.ERR_BEGIN_LIVE;
                            error.setCode(rsp.getIRspCode());
                            error.setMsg(rsp.getSFailedNotice());
                            throw new LiveConstants.YaoGuoException(error);
                        }
                        return rsp;
                    }
                })
                .retryWhen(RxUtil.retryWithDelay(3, 1 * 1000))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        onSubscribe(disposable);
                    }

                    public void onSubscribe(Disposable disposable) throws Exception {
                        beginPending = true;
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        beginPending = false;
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        beginPending = false;
                    }
                })
                .subscribe(new Consumer<BeginYGLiveRsp>() {
                    @Override
                    public void accept(BeginYGLiveRsp beginYGLiveRsp) throws Exception {
                        onBeginLiveRsp(beginYGLiveRsp);
                    }

                    public void onBeginLiveRsp(BeginYGLiveRsp rsp) throws Exception {
                        Logger.info("beginLive response: %d %d", rsp.getIRspCode(), rsp.getLLiveId());
                        // stopPush set stopAfterBegin while this begin was pending, so the live
                        // that was just opened is ended at once with its new id and nothing is
                        // pushed; sendEndLive clears the flag.
                        if (stopAfterBegin) {
                            sendEndLive(rsp.getLLiveId());
                        } else {
                            // 开播成功，进行推流
                            final String pushUrl = rsp.sUpStreamUrl + rsp.sStreamName;
                            liveInfo.setPushUrl(pushUrl);
                            liveInfo.setLiveId(rsp.getLLiveId());
                            // For the trial game, the server assigns the lesson id, and it is
                            // stored so heartbeat and end requests use it.
                            if (liveInfo.getLessonInfo().iGameId == TrialLiveUtil.TRIAL_GAME_ID) {
                                liveInfo.setLessonId(rsp.iLessonId);
                            }
                            Logger.info("startPushImpl: %s", liveInfo.getPushUrl());
                            // The bad-quality runnable first fires after 10 s, the server
                            // heartbeat starts, and BooleanCount(true) is posted; stopPushing
                            // posts the matching false.
                            pusher.startPusher(liveInfo.getPushUrl());
                            pusher.setMicVolume(1);
                            // start heart beat
                            handler.postDelayed(heartBeatRunnable, 10 * 1000);
                            startHeartBeat();
                            EventBus.post(new LongHolders.BooleanCount(true));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onBeginLiveError(throwable);
                    }

                    // stopAfterBegin is cleared because no live was opened that would need ending.
                    // Errors are mapped in order: a YaoGuoException posts its own code; a
                    // ResponseCodeException with code 145 posts the pending-lessons code; any
                    // other response code posts itself with a prefixed message; everything else
                    // posts the network-disconnect code.
                    public void onBeginLiveError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        stopAfterBegin = false;
                        if (throwable instanceof LiveConstants.YaoGuoException) {
                            LiveConstants.Code code = ((LiveConstants.YaoGuoException) throwable).getCode();
                            EventBus.post(new LiveActions.CodeResult(code));
                        } else if (throwable instanceof ResponseCodeException) {
                            ResponseCodeException resultException = (ResponseCodeException) throwable;
                            if (resultException.getCode() == 145) {
                                // 主播还有未完成的课程，开播不成功
                                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_BEGIN_LIVE_DUE_TO_HAS_PENDING_LESSONS));
                            } else {
                                EventBus.post(new LiveActions.CodeResult(resultException.getCode(), "开播失败：" + resultException.getMessage()));
                            }
                        } else {
                            EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_NET_DISCONNECT));
                        }
                    }
                });
    }

    /**
     * Tears down local state only: the pusher, the server heartbeat and the bad-quality runnable.
     * It resets netStatusReported so the next push arms lag logging afresh; the server end call is
     * left to the caller.
     */
    private void stopPushing() {
        Logger.info("stopPushImpl");
        pusher.stopPusher();
        disposeTimer();
        netStatusReported = 0;
        handler.removeCallbacks(heartBeatRunnable);
        EventBus.post(new LongHolders.BooleanCount(false));
    }

    /**
     * restartAfterEnd is set by startPush when an end call is still in flight; the end response
     * then calls beginLive.
     */
    private boolean beginPending = false;
    private boolean restartAfterEnd = false;

    /**
     * Acts only when the pusher is idle and stopped is true; otherwise it just logs. It begins at
     * once unless an end call is pending, in which case the end response starts the begin. In both
     * cases stopped is cleared so a second call is ignored.
     */
    public void startPush() {
        Logger.info("startPush....");
        if (pusher.isPushing()) {
            Logger.info("resumePush isPushing so do not...");
        } else if (!stopped) {
            Logger.warn("current isPushing");
        } else {
            if  (!endLivePending){
                beginLive();
            } else {
                Logger.warn("endLive is pending wait until endLive completed");
                restartAfterEnd = true;
            }
            stopped = false;
            netStatusReported = 0;
        }
    }

    /**
     * endLivePending is true only while sendEndLive's request is in flight. stopAfterBegin is set
     * by stopPush during a pending begin and consumed by the begin response.
     */
    private boolean endLivePending = false;
    private boolean stopAfterBegin = false;

    /**
     * Does nothing while already stopped. Local pushing stops at once. If beginLive is still
     * pending, the server end call is deferred until its response arrives, which then ends that
     * live. A begin waiting for an end response is cancelled.
     */
    public void stopPush() {
        Logger.info("stopPush...");
        if (stopped) {
            Logger.warn("isStopPush is true");
        } else {
            stopped = true;
            restartAfterEnd = false;
            stopPushing();

            if (!beginPending) {
                endLive();
            } else {
                Logger.warn("beginLive isPending wait until beginLive completed");
                stopAfterBegin = true;
            }
            Logger.info("stopPush....");
        }
    }

    /**
     * Does nothing when setLiveInfo was never called; otherwise it ends the live id currently
     * stored in liveInfo.
     */
    private void endLive() {
        if (liveInfo != null) {
            sendEndLive(liveInfo.getLiveId());
        }
    }

    /**
     * Clears stopAfterBegin first, whichever path called it. On success, a start requested while
     * this call was pending (restartAfterEnd) triggers beginLive; on error, the consumer only
     * logs.
     */
    private void sendEndLive(long liveId) {
        stopAfterBegin = false;
        EndYGLiveReq req = new EndYGLiveReq();
        req.setTId(LoginHelper.buildUserId());
        req.setILessonId(liveInfo.getLessonId());
        req.setLRoomId(liveInfo.getRoomId());
        req.setLLiveId(liveId);
        req.setIReason(0);
        ApiFactory.create(YaoGuoService.class)
                .endYGLive(req)
                .compose(RxUtil.<EndYGLiveRsp>observable_io2main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        onSubscribe(disposable);
                    }

                    public void onSubscribe(Disposable disposable) throws Exception {
                        endLivePending = true;
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        endLivePending = false;
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        endLivePending = false;
                    }
                })
                .subscribe(new Consumer<EndYGLiveRsp>() {
                    @Override
                    public void accept(EndYGLiveRsp endYGLiveRsp) throws Exception {
                        onEndLiveRsp(endYGLiveRsp);
                    }

                    public void onEndLiveRsp(EndYGLiveRsp endYGLiveRsp) throws Exception {
                        if (restartAfterEnd) {
                            restartAfterEnd = false;
                            beginLive();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onEndLiveError(throwable);
                    }

                    public void onEndLiveError(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                    }
                });

    }

    /**
     * Sets stopped so the first startPush goes through. It builds the pusher config with front
     * camera in portrait, two audio channels, an asset watermark placed differently for each
     * orientation, and the stored beauty and filter settings. It then registers the push, texture
     * and call-state listeners, which release later unregisters. applyVideoQuality runs last
     * because it needs the configured pusher.
     */
    private void init(Activity activity, boolean isLandscape) {
        this.activity = activity;
        frontCamera = !isLandscape;
        landscape = isLandscape;
        videoQuality = AnchorLiveSettings.getInstance().getDefinition();

        stopped = true;
        beginPending = false;
        stopAfterBegin = false;
        TXLivePushConfig defaultConfig = new TXLivePushConfig();
        defaultConfig.setPauseFlag(3);
        defaultConfig.setFrontCamera(frontCamera);
        defaultConfig.setAudioChannels(2);

        Bitmap watermark = null;
        try {
            watermark = BitmapFactory.decodeStream(activity.getAssets().open("ic_watermark.png"));
        } catch (IOException e) {
        }
        // If the asset cannot be opened or decoded, watermark stays null and the push runs without
        // one.
        if (watermark != null) {
            if (!isLandscape) {
                defaultConfig.setWatermark(watermark, 0.722f, .02f, .250f);
            } else {
                defaultConfig.setWatermark(watermark, 0.841f, .05f, .140f);
            }
        }

        //获取美颜参数
        Quartet<Integer, Integer, Integer, Integer> levels = BeautyConfig.getInstance().getLevels(this.activity);
        // The config takes values 1 to 3 of the quartet, while setBeautyFilter below passes all
        // four values, 0 to 3, to the pusher.
        defaultConfig.setBeautyFilter(levels.getValue1(), levels.getValue2(), levels.getValue3());
        pusher = new TXLivePusher(this.activity);
        pusher.setConfig(defaultConfig);
        setBeautyFilter(levels);
        setFilterById(BeautyConfig.getInstance().getFilterRes(this.activity));
        pusher.setPushListener(this);
        pusher.setVideoProcessListener(videoProcessListener);

        TelephonyManager tm = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        //设置屏幕的旋转角度
        pusher.getConfig().setHomeOrientation(getHomeOrientation());

        applyVideoQuality();
    }

    /**
     * Maps the display rotation to the pusher's home orientation: 90 gives 0, 270 gives 2, and 0
     * or 180 keep 1.
     */
    private int getHomeOrientation() {
        int homeOrientation = 1;

        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                homeOrientation = 0;
                break;
            case Surface.ROTATION_270:
                homeOrientation = 2;
                break;
            default:
                //竖屏时使用默认值即可
                break;
        }
        return homeOrientation;
    }

    /**
     * Uses the lesson id from liveInfo. The caller's transformer is applied after the main-thread
     * switch, and the caller's consumers receive the result.
     */
    public void endLesson(ObservableTransformer<? super Result<JceStruct>, ? extends Result<JceStruct>> transformer, Consumer<? super Result<JceStruct>> onSuccess, Consumer<? super Throwable> onError) {
        ApiFactory.create(YaoGuoService.class)
                .endLesson(new EndLessonReq(LoginHelper.buildUserId(), liveInfo.getLessonId()))
                .compose(RxUtil.<Result<JceStruct>>observable_io2main())
                .compose(transformer)
                .subscribe(onSuccess, onError);
    }

    /**
     * While a push is running, the new value is only stored; it takes effect at the next
     * applyVideoQuality, from refreshVideoQuality or an idle setVideoQuality.
     */
    public void setVideoQuality(int quality) {
        videoQuality = quality;
        if (!pusher.isPushing()) {
            applyVideoQuality();
        }
    }

    /**
     * Maps the stored choice to a pusher quality: 2 gives 1, 1 gives 2, 0 gives 3, and any other
     * value gives 2 without a report. For example, a choice of 1 with the adjust-bitrate setting
     * at 1 becomes setVideoQuality(2, true, false).
     */
    private void applyVideoQuality() {
        int quality;
        if (videoQuality == 2) {
            StatisticsEvent.LIVE_LOWQUALITY.report();
            quality = 1;
        } else if (videoQuality == 1) {
            StatisticsEvent.LIVE_HIGHQUALITY.report();
            quality = 2;
        } else if (videoQuality == 0){
            quality  = 3;
            StatisticsEvent.LIVE_SUPERQUALITY.report();
        } else {
            quality  = 2;
        }
        int stream = AnchorLiveSettings.getInstance().getAdjustBitrate() == 1 ? 1 : 0;
        pusher.setVideoQuality(quality, stream == 1, false);
    }

    /**
     * Applies quality 4 with adjustment on directly and leaves videoQuality unchanged, so
     * refreshVideoQuality restores the stored choice.
     */
    public void resetVideoQuality() {
        if (pusher != null) {
            pusher.setVideoQuality(4, true, false);
        }
    }

    public void refreshVideoQuality() {
        applyVideoQuality();
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public void setLiveInfo(LessonState lessonInfo) {
        this.liveInfo = lessonInfo;
    }

    /**
     * Logs every event, forwards it raw in debug builds and counts it for stats. Only the listed
     * codes cause a further post. Code 1002 posts an EmptyMarker before the same visibility-off
     * post as 1001, 1007 and 1008, and 1101 posts visibility on.
     */
    @Override
    public void onPushEvent(int e, Bundle bundle) {
        String msg = bundle.toString();
        Logger.info(msg);
        if (ArkModuleLocator.debug) {
            EventBus.post(new LiveActions.IndexedBundle(e, bundle));
        }
        LiveStatsReporter.getInstance().countPresenterEvent(e);
        switch (e) {
            // 视频相关
            case -1301:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_OPEN_CAMERA_FAIL));
                break;
            // 音频相关
            case -1302:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_OPEN_MIC_FAIL));
                break;
            // 视频编码器相关
            case -1303:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_VIDEO_ENCODE_FAIL));
                break;
            // 音频编码器相关
            case -1304:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_AUDIO_ENCODE_FAIL));
                break;
            // 网络相关
            case -1307:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_NET_DISCONNECT));
                break;
            case -1305:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_UNSUPPORTED_RESOLUTION));
                break;
            case -1306:
                EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_UNSUPPORTED_SAMPLERATE));
                break;
            case 1102:
                EventBus.post(new LiveActions.TextPayload("正在重新连接服务器..."));
                break;
            case 1001:
            case 1002:
            case 1007:
            case 1008:
                if (e == 1002) {
                    EventBus.post(new LiveActions.EmptyMarker());
                }
                EventBus.post(new LiveActions.VisibilityFlag(false));
                break;
            case 1101:
                EventBus.post(new LiveActions.VisibilityFlag(true));
                break;
            default:
                break;
        }
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so a status without VIDEO_FPS counts as lag. For
     * example, fps 15 and drop 0 right after a push starts only arms netStatusReported, and the
     * next lag is logged. The whole bundle is always forwarded.
     */
    @Override
    public void onNetStatus(Bundle bundle) {
        int fps = bundle.getInt("VIDEO_FPS");
        int drop = bundle.getInt("DROP_SIZE");
        if (fps <= FPS_LIMIT || drop >= DROP_LIMIT) {
            if (netStatusReported > 0) {
                LiveStatsReporter.getInstance().logPresenterLagEvent(fps, drop);
            }
            netStatusReported = 1;
        }
        EventBus.post(new LiveActions.BundleHolder(bundle));
    }

    /**
     * Safe to call before the pusher exists.
     */
    public boolean isPushing() {
        return pusher != null && pusher.isPushing();
    }

    /**
     * Written by the public methods and read by the texture hook on each frame.
     */
    private volatile boolean notifyVisible = false;
    private volatile boolean customProcessEnabled = false;
    private Bitmap overlayBitmap = null;

    /**
     * Sends only whiten and ruddy. beautyLevel reaches the renderer only when it is built, and
     * only setRuddyLevel calls this method.
     */
    private void updateBeautyParams() {
        DualRenderer renderer = beautyRenderer;
        if (renderer != null) {
            renderer.setOffset(whitenLevel, ruddyLevel);
        }
    }

    /**
     * Runs once per frame. With custom processing on, it builds the renderer on first use and
     * returns the renderer's output texture. With it off, it tears down any existing renderer
     * once, clears overlayBitmap and returns the input texture unchanged.
     */
    private final TXLivePusher.VideoCustomProcessListener videoProcessListener =
            new TXLivePusher.VideoCustomProcessListener() {
                @Override
                public int onTextureCustomProcess(int texture, int width, int height) {
                    if (LivePushPresenter.this.customProcessEnabled) {
                        // The new renderer takes the current levels, hides itself for the back
                        // camera, asks the painter view for its notify bitmap, and picks up any
                        // overlayBitmap stored before it existed.
                        if (beautyRenderer == null) {
                            beautyRenderer = new DualRenderer(beautyLevel, whitenLevel, ruddyLevel);
                            beautyRenderer.setVisible(frontCamera);
                            updateBeautyParams();
                            beautyRenderer.setEffectListener(new BitmapOverlayFilter.OverlayBitmapProvider() {
                                @Override
                                public Bitmap getBitmap() {
                                    if (painterView != null) {
                                        return painterView.getNotifyBitmap();
                                    }
                                    return null;
                                }
                            });
                            if (overlayBitmap != null) {
                                beautyRenderer.setSourceBitmap(overlayBitmap);
                            }

                            BitmapFactory.Options options = new BitmapFactory.Options();
                            //降采样以减少内存占用
                            options.inSampleSize = 4;
                            Bitmap bg = BitmapFactory.decodeResource(activity.getResources(), landscape ? R.drawable.ic_reviews_bg_landspace : R.drawable.ic_reviews_bg_portrait, options);
                            if (bg != null) {
                                // The decoded background is recycled straight after being handed
                                // to the renderer.
                                beautyRenderer.setOverlay(bg, 1f);
                                bg.recycle();
                            }
                        }

                        // 状态可能会改变
                        if (notifyVisible) {
                            beautyRenderer.setEffectListener(new BitmapOverlayFilter.OverlayBitmapProvider() {
                                @Override
                                public Bitmap getBitmap() {
                                    if (painterView != null) {
                                        return painterView.getNotifyBitmap();
                                    }
                                    return null;
                                }
                            });
                        }
                        updateFps();
                        // draw to texture
                        texture = beautyRenderer.draw(texture, width, height);
                    } else {
                        // Teardown happens on the first frame after custom processing is turned
                        // off. hideNotify clears notifyVisible, so a later enable starts with the
                        // notify hidden.
                        if (beautyRenderer != null) {
                            beautyRenderer.applyEffect();
                            beautyRenderer.setEffectListener(null);
                            beautyRenderer.release();
                            beautyRenderer = null;
                            hideNotify();
                        }
                        overlayBitmap = null;
                        updateFps();
                    }
                    return texture;
                }

                @Override
                public void onDetectFacePoints(float[] floats) {

                }

                @Override
                public void onTextureDestoryed() {
                    if (beautyRenderer != null) {
                        beautyRenderer.release();
                        beautyRenderer = null;
                    }
                    overlayBitmap = null;
                }
            };

    /**
     * Passes the four quartet values in order as the pusher's beauty arguments.
     */
    public void setBeautyFilter(Quartet<Integer, Integer, Integer, Integer> levels) {
        pusher.setBeautyFilter(levels.getValue0(), levels.getValue1(), levels.getValue2(), levels.getValue3());
    }

    public void setFilterById(int resId) {
        pusher.setFilter(getFilter(activity.getResources(), resId));
    }

    /**
     * Opens the raw resource only to fill TypedValue with its density, then decodes at that
     * density as the target. Returns null when the resource id is not found.
     */
    private static Bitmap getFilter(Resources res, int resId) {
        Bitmap bmp = null;
        TypedValue value = new TypedValue();
        try {
            res.openRawResource(resId, value);
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inTargetDensity = value.density;
            bmp = BitmapFactory.decodeResource(res, resId, opts);
        } catch (Resources.NotFoundException e) {
        }
        return bmp;
    }

    /**
     * Stored only; it reaches a renderer only when one is built next.
     */
    public void setBeautyLevel(float beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    /**
     * Stored only; it is sent on the next setRuddyLevel or renderer build.
     */
    public void setWhitenLevel(float whitenLevel) {
        this.whitenLevel = whitenLevel;
    }

    /**
     * Also pushes the current whiten level, through updateBeautyParams.
     */
    public void setRuddyLevel(float ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
        updateBeautyParams();
    }

    /**
     * Static, so it holds no presenter reference. A ringing call posts the network-disconnect
     * code, and every other call state is ignored.
     */
    static class CallStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: {
                    EventBus.post(new LiveActions.CodeResult(LiveConstants.Code.ERR_NET_DISCONNECT));
                }

                break;
                default:
                    break;
            }
        }
    }
}
