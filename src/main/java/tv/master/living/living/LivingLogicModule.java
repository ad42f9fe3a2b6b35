/*
 * Drives one live broadcast. A start request rebuilds the camera, encoder, audio capture and
 * stream tube. A MulStartLiveTask then asks two services to start and waits for both success
 * events before it opens the stream and starts the duration timer. Stop requests and
 * server-connection failures send stop requests to both services, and StopLiveSuccess is posted
 * only when the end confirmation arrives, carrying the reason saved by stopLiving. Rate changes
 * tear down and rebuild capture through restart, which mRestart guards until the encoder reports
 * that it has started.
 */
package tv.master.living.living;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.util.L;
import com.yy.hymedia.audio.YYAudio;
import com.yy.hymedia.present.VideoLiveSession;
import com.yy.hymedia.utils.VideoEntities;

import java.util.concurrent.atomic.AtomicBoolean;

import dalritro.tv.yystreampusher.livetube.LivingManager;
import dalritro.tv.yystreampusher.livetube.LivingParams;
import dalritro.tv.yystreampusher.media.YYMediaCallback;

import tv.master.living.event.LivingRoomEvent;
import tv.master.living.live.LiveCallback;
import tv.master.living.live.LiveInterface;
import tv.master.living.living.helper.LiveConfig;
import tv.master.living.living.helper.LiveConstants;
import tv.master.living.living.task.BaseTask;
import tv.master.living.yypusher.yyPusherCallback;
import tv.master.living.yypusher.yyPusherInterface;
import tv.master.utils.EasyTimer;

public class LivingLogicModule extends ArkModule implements VideoLiveSession.IVideoEncodeCallback {

    private static final String TAG = LiveConstants.TAG + "Logic";

    protected LiveConfig mLiveConfig;

    /**
     * Set while a start is in flight and cleared on success or failure, so a later start or stop
     * only cancels a pending task.
     */
    private MulStartLiveTask mStartLiveTask;

    /**
     * Timer period in milliseconds, also the step added to mLiveTime on each tick.
     */
    private static final int LIVE_DURATION_COUNTER = 1 * 1000;

    private EasyTimer mLiveTimer = new EasyTimer();
    /**
     * Elapsed live time in milliseconds, reset when the timer starts and reported at stop.
     */
    private int mLiveTime = 0;

    //换码率需要重启推流
    private AtomicBoolean mRestart = new AtomicBoolean(false);


    /** 视频编码相关 */
    private VideoLiveSession mVLiveSession = null;
    /**
     * Created in init before prepareLive, which registers it for video and audio data; it is then
     * bound to the new LivingManager.
     */
    private AVTackleListener mAVListener = null;
    private YYAudio mAudioSession = new YYAudio();
    private long mHardcodeUploadStreamId = 0;
    private VideoEntities.VideoParameters mVideoParameters = new VideoEntities.VideoParameters();

    //推流
    protected LivingManager mLivingManager;

    /**
     * The reason saved by stopLiving; onEndLiveConfirm consumes it and resets it to empty.
     */
    private String mFaildReason = "";

    private void requestStartLiving() {
        ArkUtils.send(new LiveInterface.StartLive(mLiveConfig));
        ArkUtils.send(new yyPusherInterface.StartLive());
    }

    private void requestStopLiving() {
        ArkUtils.send(new LiveInterface.StopLive());
        ArkUtils.send(new yyPusherInterface.StopLive());
    }

    @IASlot(executorID = 2)
    public void onStartLiving(LivingLogicInterface.StartLiving arg) {
        // Config and stream id are stored before init, because init and prepareLive read them.
        mLiveConfig = arg.conf;
        mHardcodeUploadStreamId = arg.uploadStreamId;
        init();
        // Cancelling a pending task runs its endLive, which checks the config just stored, so stop
        // requests go out when that config has a positive live id.
        if (mStartLiveTask != null) {
            mStartLiveTask.cancle();
        }

        mStartLiveTask = new MulStartLiveTask() {
            @Override
            public void onSuccess() {
                // Capture and encoding begin only here, after both services have confirmed;
                // clearing the reference keeps a later stopLiving from cancelling a finished task.
                super.onSuccess();
                L.info(TAG, "startLive success");
                mStartLiveTask = null;
                openLiveStream();
                startLiveTimer();
                ArkUtils.send(new LivingLogicCallback.StartLiveSuccess());
            }

            @Override
            public void onFail(LiveConstants.Code code) {
                // super.onFail runs MulStartLiveTask's endLive, which sends stop requests to both
                // services when the live id is positive.
                super.onFail(code);
                L.info(TAG, "startLive fail %d,%s", code.getCode(), code.toString());
                mStartLiveTask = null;
                ArkUtils.send(new LivingLogicCallback.StartLiveFail(code));
            }
        };
        mStartLiveTask.excute();
    }

    @IASlot(executorID = 2)
    public void onStopLiving(LivingLogicInterface.StopLiving arg) {
        stopLiving("");
    }

    /**
     * The timer stops first so no more time events are sent; then capture is released, a pending
     * start task is cancelled and both services are asked to stop.
     */
    private void stopLiving(String msg) {
        mLiveTimer.stop();
        mFaildReason = msg;
        closeLiveStream();
        if (mStartLiveTask != null) {
            mStartLiveTask.cancle();
        }
        requestStopLiving();
    }

    @IASlot(executorID = 1)
    public void onEndLiveConfirm(LiveCallback.EndLiveConfirm arg) {
        // hasViewed and newFans are sent as 0, and attendee comes from the confirmation; the saved
        // reason is cleared so the next session starts with none.
        ArkUtils.send(new LivingLogicCallback.StopLiveSuccess(mFaildReason, mLiveTime, 0, 0, arg.iTopAttendee));
        mFaildReason = "";
    }

    @IASlot(executorID = 1)
    public void onRtmpStreamResInfo(YYMediaCallback.RtmpStreamResInfo info) {
        if (mLivingManager != null) {
            mLivingManager.onRtmpStreamResInfo(info.info);
        }
    }

    @IASlot(executorID = 1)
    public void onMediaSDKACK(YYMediaCallback.MediaSDKACK ack) {
        L.info(TAG, "onMediaSDKACK..." + ack.mSuccess);
        if (mLivingManager != null) {
            // A failed acknowledgement ends the session with a reason that shows up in
            // StopLiveSuccess; success posts PushStreamSuccess.
            if (!ack.mSuccess) {
                stopLiving("连接服务器失败,请重新开播");
            } else {
                ArkUtils.send(new LivingLogicCallback.PushStreamSuccess());
            }
        }
    }

    public void init() {
        // Releases the previous video session and stops the old tube, so a repeated start begins
        // from a fresh pipeline.
        if (mVLiveSession != null) {
            mVLiveSession.StopAndRelease();
            mVLiveSession = null;
        }
        stopTube();
        mAVListener = new AVTackleListener();
        prepareLive();

        /* 创建流媒体控制对象 */
        mLivingManager = new LivingManager();
        mLivingManager.setLivingParams(mLiveConfig.getLivingParams());

        // The listener is bound only after the manager exists, although prepareLive has already
        // registered it as the data callback.
        mAVListener.setLivingManager(mLivingManager);
    }

    private void prepareLive() {
        mVideoParameters.width = mLiveConfig.getLivingParams().getVideoWidth();
        mVideoParameters.height = mLiveConfig.getLivingParams().getVideoHeight();
        // Converts bits per second to Kbps with integer division: 1,500,000 gives 1500, and 999
        // gives 0.
        mVideoParameters.bitRateInKbps = mLiveConfig.getLivingParams().getVideoBitrate() / 1000;
        mVideoParameters.frameRate = mLiveConfig.getLivingParams().getVideoFrameRate();
        // FACING_BACK maps to 0 and any other camera type to 1.
        mVideoParameters.cameraFacing = mLiveConfig.getCamaraType() == LivingParams.CameraType.FACING_BACK ? 0 : 1;
        mVideoParameters.videoStabilization = true;
        mVideoParameters.saveVideoToFile = false;
        mVideoParameters.codecId = VideoEntities.CodecItem.CodecId.H264;
        mVideoParameters.enableHardware = mLiveConfig.getLivingParams().isEnableHardware();
        mVideoParameters.transStrategy = mLiveConfig.getLivingParams().getTransStrategy();

        // The third argument is the inverse of the hardware flag; the remaining ones come straight
        // from the living params.
        mVLiveSession = new VideoLiveSession(BaseApp.gContext,
                mHardcodeUploadStreamId,
                !mVideoParameters.enableHardware,
                mLiveConfig.getLivingParams().getIntensity(),
                mLiveConfig.getLivingParams().getSkinCb(),
                mLiveConfig.getLivingParams().getSkinCr(),
                mLiveConfig.getLivingParams().getMaxSkinVal(),
                mLiveConfig.getLivingParams().getWhiteVal());


        // The camera starts here, at init and on restart, but encoding waits for openLiveStream.
        mVLiveSession.startCamera(new VideoEntities.VideoConfig(mVideoParameters));
        mVLiveSession.setVideoDataCB(mAVListener);
        mVLiveSession.setVideoEncodeCB(this);
        if (mAudioSession != null) {
            mAudioSession.setAudioCB(mAVListener);
        }
    }

    /** 打开直播流 */
    public void openLiveStream() {
        L.info(TAG, "[Self Encode] openLiveStream...");
        // The tube starts before the listener begins transferring and before encoding and audio
        // capture start.
        startTube();
        if (mAVListener != null) {
            mAVListener.startTrans();
        }

        if (mVLiveSession != null) {
            mVLiveSession.startEncode();
        }

        if (mAudioSession != null) {
            // Audio is initialised on every open and uninitialised on every close, so the pair
            // stays balanced across restarts.
            mAudioSession.initAudio(BaseApp.gContext);
            mAudioSession.startCapture();
        }

        // Beauty is applied after encoding starts, from the config's current flag.
        setBeauty(mLiveConfig.isBeautyOn());
    }

    /** 停止直播流 */
    public void closeLiveStream() {
        L.info(TAG, "[Self Encode] stopLiveStream...");
        // Releasing nulls the session, so later beauty, flashlight and camera calls do nothing
        // until prepareLive builds a new one.
        if (mVLiveSession != null) {
            mVLiveSession.StopAndRelease();
            mVLiveSession = null;
        }

        if (mAudioSession != null) {
            mAudioSession.stopCapture();
            mAudioSession.unInitAudio();
        }

        if (mAVListener != null) {
            mAVListener.stopTrans();
        }
        stopTube();
    }

    /** 启动推流 */
    private void startTube() {
        L.info(TAG, "[Self Encode] startTube... " );
        if (mLivingManager != null) {
            mLivingManager.startTube();
        }
    }

    /** 停止推流 */
    private void stopTube() {
        L.info(TAG, "[Self Encode] stopTube...");
        if (mLivingManager != null) {
            mLivingManager.stopTube();
        }
    }

    /** 设置美颜 */
    public void setBeauty(boolean on) {
        L.info(TAG, "[Self Encode] setBeauty " + on);
        if (mVLiveSession != null) {
            mVLiveSession.setBeautyOn(on);
        }
    }

    /** 重启推流 */
    public void restart() {
        L.info(TAG, String.format("[Self Encode] restart process id:%d," + " mRestart=%s", android.os.Process.myPid(), mRestart.get() ? "true" : "false"));
        // Only the first call before the encoder restarts does any work: two ChangeRate events
        // before onLiveEncodeStart cause one rebuild, and prepareLive re-reads mLiveConfig.
        if (!mRestart.get()) {
            mRestart.set(true);
            closeLiveStream();
            prepareLive();
            openLiveStream();
            // Reapplies the config's flashlight flag to the newly built session.
            if (mVLiveSession != null) {
                mVLiveSession.setLightingOn(mLiveConfig.isFlashlightOn());
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchCamera(LivingLogicInterface.SwitchCamera arg) {
        if (mVLiveSession != null) {
            mVLiveSession.switchCamera();
            // Beauty is reapplied from the config after each camera switch.
            mVLiveSession.setBeautyOn(mLiveConfig.isBeautyOn());
        }
    }

    @IASlot(executorID = 3)
    public void onChangeRate(LivingLogicInterface.ChangeRate arg) {
        restart();

        ArkUtils.send(new LiveInterface.ChangeRate());
    }

    @IASlot
    public void onBeautyFace(LivingLogicInterface.SwitchBeauty arg) {
        setBeauty(arg.isBeautyOn());
        ArkUtils.send(new LivingLogicCallback.BeautyFaceChange(arg.isBeautyOn()));
    }

    @IASlot
    public void onSwitchFlashlight(LivingLogicInterface.SwitchFlashlight arg) {
        if (mVLiveSession != null) {
            mVLiveSession.setLightingOn(arg.isFlashlightOn());
        }

        ArkUtils.send(new LivingLogicCallback.FlashLightChange(arg.isFlashlightOn()));
    }

    @Override
    public void onLiveEncodeStart() {
        // Clears the restart guard once the encoder has started, which allows the next restart.
        if (mRestart.get()) {
            mRestart.set(false);
        }
    }

    @Override
    public void onLiveEncodeStop() {

    }

    @Override
    public void onSurfaceCreate() {

    }

    @Override
    public void onSurfaceChanged() {

    }

    @Override
    public void onSurfaceDestroyed() {

    }

    private void startLiveTimer() {
        // The first tick reports 0 and then adds 1000, so the reports run 0, 1000, 2000 ms and so
        // on.
        mLiveTime = 0;
        mLiveTimer.resetAndStart(LIVE_DURATION_COUNTER, new Runnable() {
            @Override
            public void run() {
                // The send and the increment run together inside runAsync; stopLiving stops this
                // timer first.
                BaseApp.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        ArkUtils.send(new LivingRoomEvent.LivingTime(mLiveTime));
                        mLiveTime += LIVE_DURATION_COUNTER;
                    }
                });
            }
        });
    }

    /**
     * Both failure handlers share one counter, so it limits the retries of both services together.
     */
    private static final int MAX_RETRY_COUNT = 3;
    /**
     * Start task that succeeds only when both the LiveCallback and the yyPusherCallback success
     * events have arrived, in either order, and fails on timeout or once its retries run out.
     */
    public class MulStartLiveTask extends BaseTask {

        private boolean mLiveSuccess = false;
        private boolean mYYPushSuccess = false;
        private int mRetryStartCount = 0;

        @Override
        public void excute() {
            // If both starts have not succeeded within 15 s, the task fails with
            // ERR_START_LIVE_TIMEOUT.
            BaseApp.gMainHandler.postDelayed(mTimeoutRunner, 15 * 1000);
            requestStartLiving();
        }

        @Override
        protected void finish() {
            super.finish();
            // Removes the pending timeout so it cannot mark a finished task as failed.
            BaseApp.gMainHandler.removeCallbacks(mTimeoutRunner);
        }

        @Override
        public void onFail(LiveConstants.Code code) {
            // On failure, stop requests go to both services when the config already has a positive
            // live id.
            endLive();
        }

        @Override
        public void cancle() {
            endLive();
            super.cancle();
        }

        protected void endLive() {
            // With no config, or a live id of 0 or less, there is nothing to stop, so no requests
            // are sent.
            if (mLiveConfig != null && mLiveConfig.getLiveId() > 0) {
                L.info(TAG, "startLive task endLive");
                requestStopLiving();
            }
        }

        private Runnable mTimeoutRunner = new Runnable() {

            @Override
            public void run() {
                markFail(LiveConstants.Code.ERR_START_LIVE_TIMEOUT);
            }
        };

        @IASlot(executorID = 1)
        public void onLiveStartSuccess(LiveCallback.StartLiveSuccess arg) {
            L.info(TAG, "onLiveSuccess");
            mLiveSuccess = true;
            // Finishes only if the pusher side already succeeded; otherwise that side's own
            // success event finishes the task.
            if (mYYPushSuccess) {
                markFinish();
            }
        }

        @IASlot(executorID = 1)
        public void onLiveStartSuccess(yyPusherCallback.StartLiveSuccess arg) {
            L.info(TAG, "onYYPushSuccess");
            mYYPushSuccess = true;
            if (mLiveSuccess) {
                markFinish();
            }
        }

        @SuppressWarnings("unused")
        @IASlot(executorID = 1)
        public void onLiveStartFailed(LiveCallback.StartLiveFail arg) {
            L.info(TAG, "onLiveFailed, mRetryStartCount=" + mRetryStartCount);
            // The counter runs from 0 to 3: the first three failures of either kind retry, and the
            // fourth marks ERR_BEGIN_LIVE. Only the failed service is asked again.
            if (mRetryStartCount < MAX_RETRY_COUNT) {
                ++mRetryStartCount;
                ArkUtils.send(new LiveInterface.StartLive(mLiveConfig));
            } else {
                markFail(LiveConstants.Code.ERR_BEGIN_LIVE);
            }
        }

        @SuppressWarnings("unused")
        @IASlot(executorID = 1)
        public void onLiveStartFailed(yyPusherCallback.StartLiveFail arg) {
            L.info(TAG, "onYYPushFailed, mRetryStartCount=" + mRetryStartCount);

            if (mRetryStartCount < MAX_RETRY_COUNT) {
                ++mRetryStartCount;
                ArkUtils.send(new yyPusherInterface.StartLive());
            } else {
                markFail(LiveConstants.Code.ERR_BEGIN_LIVE);
            }
        }

    }
}
