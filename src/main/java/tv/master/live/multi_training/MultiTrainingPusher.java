/*
 * Manages this device's side of a multi-training video connection. listenForConnection subscribes
 * to websocket notices: a request notice stores the push and pull URLs and moves IDLE to WAITING,
 * after which startPush opens the camera and pushes to pushUrl. Pusher event 1002 while WAITING
 * tells the server pushing began and, on success, sets PUSHING; push errors, a failed begin call,
 * cancelPush or a finish notice return to IDLE and stop the pusher. Every actual state change
 * reaches both the listener and a BehaviorSubject.
 */
package tv.master.live.multi_training;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.WindowManager;

import com.logging.core.Logger;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.Result;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.BeginMultTrainingPushStreamReq;
import tv.master.jce.YaoGuo.CancelMultTrainingConnectionReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.MultTrainingConnectionFinishNotice;
import tv.master.jce.YaoGuo.MultTrainingConnectionRequestNotice;
import tv.master.presenter.beauty.BeautyConfig;
import tv.master.websocket.WebSocketFacade;

public class MultiTrainingPusher {

    public @interface PushState {}
    /**
     * IDLE is both the field's default and the subject's first value, so an early setState(IDLE)
     * emits nothing.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_PUSHING = 2;

    public interface PushListener {
        void onStateChanged(int state);
        void onPushSucceeded();
        void onPushFailed(String error);
    }

    private PushListener listener;
    private TXLivePusher pusher;
    @PushState
    private int state;
    private String pushUrl;
    private String pullUrl;
    /**
     * Sent with cancel requests; set by listenForConnection and reset to 0 by disconnect.
     */
    private int requestId;
    private long trainingId;
    /**
     * Last mute setting, kept even without a pusher; startPush overwrites it with its own
     * argument.
     */
    private boolean muted;

    /**
     * Websocket subscriptions of the latest listenForConnection call; replaced on each call and
     * disposed by disconnect.
     */
    private CompositeDisposable disposables;

    /**
     * Gives new subscribers the latest state, starting with IDLE; once destroy completes it, later
     * states no longer reach subscribers.
     */
    private final Subject<Integer> stateSubject = BehaviorSubject.createDefault(STATE_IDLE);

    public MultiTrainingPusher(long trainingId) {
        this.trainingId = trainingId;
    }

    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void resetState() {
        setState(STATE_IDLE);
    }

    public void listenForConnection(int requestId) {
        this.requestId = requestId;
        // Resets to IDLE locally without the cancel request that cancelPush would send.
        setState(STATE_IDLE);
        // Dropping the earlier subscriptions keeps repeated calls from handling each notice twice.
        if(disposables != null){
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        {
            Disposable disposable = WebSocketFacade.observeMessages(MultTrainingConnectionRequestNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MultTrainingConnectionRequestNotice>() {
                        @Override
                        public void accept(MultTrainingConnectionRequestNotice notice) throws Exception {
                            Logger.info("MultTrainingConnectionRequestNotice %s %s", notice.pushUrl, notice.pullUrl);
                            // Each request notice overwrites the URLs; startPush reads pushUrl, so
                            // it has to run after this notice to have a target.
                            pushUrl = notice.pushUrl;
                            pullUrl = notice.pullUrl;
                            setState(STATE_WAITING);
                        }
                    });
            disposables.add(disposable);
        }
        {
            Disposable disposable = WebSocketFacade.observeMessages(MultTrainingConnectionFinishNotice.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MultTrainingConnectionFinishNotice>() {
                        @Override
                        public void accept(MultTrainingConnectionFinishNotice multTrainingConnectionFinishNotice) throws Exception {
                            Logger.info("MultTrainingConnectionFinishNotice");
                            // Going straight to IDLE means no cancel request is sent back for a
                            // finish the server announced.
                            setState(STATE_IDLE);
                            if(pusher != null){
                                pusher.stopPusher();
                            }
                        }
                    });
            disposables.add(disposable);
        }
    }

    public void disconnect(){
        if(disposables != null){
            disposables.dispose();
        }
        cancelPush();
        // cancelPush does nothing once a finish notice or a failed begin set IDLE, so the
        // preview is stopped here as well.
        if(pusher != null){
            pusher.stopCameraPreview(true);
        }
        // Cleared only after cancelPush so its cancel request still carries the old id.
        requestId = 0;
    }

    public void destroy() {
        disconnect();
        // After completion the subject ignores further states, so destroy should be the last call
        // on this object.
        stateSubject.onComplete();
    }

    private int getOrientation(Context context) {
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int orientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
        // Maps display rotation to the pusher's home orientation: 90 gives HOME_RIGHT, 270
        // HOME_LEFT, and 0, 180 or anything else HOME_DOWN.
        switch (mWindowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_RIGHT;
                break;
            case Surface.ROTATION_180:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
            case Surface.ROTATION_270:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_LEFT;
                break;
            case Surface.ROTATION_0:
                orientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
                break;
            default:
                break;
        }
        return orientation;
    }

    public void startPush(final Context context, TXCloudVideoView videoView, boolean mute) {
        Logger.info("startPush %s", pushUrl);
        // The previous pusher's stream and preview are stopped before a new instance replaces it.
        if(pusher != null){
            pusher.stopPusher();
            pusher.stopCameraPreview(true);
        }
        pusher = new TXLivePusher(context);

        pusher.setVideoQuality(5, true, false);
        TXLivePushConfig config = pusher.getConfig();
        // 竖屏
        config.setVideoResolution(TXLiveConstants.VIDEO_RESOLUTION_TYPE_360_640);
        // Integer arithmetic: 550 * 7 / 11 = 3850 / 11 = 350, so the minimum bitrate is 350
        // against a target and maximum of 800.
        config.setMinVideoBitrate(550 * 7 / 11);

        // 设置视频最大码率
        config.setMaxVideoBitrate(800);
        int video_bitrate = 800;

        // 设置视频编码码率
        config.setVideoBitrate(video_bitrate);

        config.setHomeOrientation(getOrientation(context));
        pusher.setConfig(config);


        //美颜 滤镜的设置
        BeautyConfig beautyConfig = BeautyConfig.getInstance();
        pusher.setBeautyFilter(
                beautyConfig.getStyle(context),
                beautyConfig.getBeautyLevel(context),
                beautyConfig.getWhiteningLevel(context),
                beautyConfig.getRuddyLevel(context)
        );

        pusher.setPushListener(new ITXLivePushListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onPushEvent(int i, Bundle bundle) {
                Logger.info("onPushEvent %d", i);
                switch (i) {
                    // Each negative event code reports its message through notifyError, which
                    // cancels the connection before telling the listener.
                    case -1307:
                        Logger.info("推流失败：网络断开");
                        notifyError("网络断开");
                        break;
                    case -1306:
                        notifyError("不支持的音频采样率");
                        break;
                    case -1305:
                        notifyError("不支持的视频分辨率");
                        break;
                    case -1304:
                        notifyError("音频编码失败");
                        break;
                    case -1303:
                        notifyError("视频编码失败");
                        break;
                    case -1302:
                        Logger.info("推流失败：打开麦克风失败");
                        notifyError("打开麦克风失败");
                        break;
                    case -1301:
                        Logger.info("推流失败：打开摄像头失败");
                        notifyError("打开摄像头失败");
                        break;
                    case 1002:
                        // Event 1002 starts the server call only while WAITING; in IDLE or PUSHING
                        // it is ignored.
                        if(state == STATE_WAITING){
                            Logger.info("startPusher begin");
                            //推流动作
                            ApiFactory.create(YaoGuoService.class)
                                    .beginMultTrainingPushStream(new BeginMultTrainingPushStreamReq(LoginHelper.buildUserId(), trainingId))
                                    .doOnNext(new Consumer<Result<CommonRsp>>() {
                                        @Override
                                        public void accept(Result<CommonRsp> commonRspResult) throws Exception {
                                            // A non-zero return code becomes an exception so it
                                            // reaches the error handler below carrying the
                                            // server's message.
                                            if(commonRspResult.getData().getIRetCode() != 0){
                                                throw new RuntimeException(commonRspResult.getData().getSMsg());
                                            }
                                        }
                                    })
                                    .compose(RxUtil.<Result<CommonRsp>>observable_io2main())
                                    .subscribe(new Consumer<Result<CommonRsp>>() {
                                        @Override
                                        public void accept(Result<CommonRsp> commonRspResult) throws Exception {
                                            Logger.info("beginMultTrainingPushStream succeed");
                                            setState(STATE_PUSHING);
                                            if(listener != null){
                                                listener.onPushSucceeded();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Logger.info("beginMultTrainingPushStream failed");
                                            // State is set to IDLE directly here, so no cancel
                                            // request follows a failed begin call.
                                            pusher.stopPusher();
                                            setState(STATE_IDLE);
                                            if(listener != null){
                                                listener.onPushFailed(throwable.getMessage());
                                            }
                                        }
                                    });
                        }
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });

        //打开本地预览，传入预览的view
        pusher.setMute(muted = mute);
        pusher.startCameraPreview(videoView);

        //启动推流
        pusher.startPusher(pushUrl);
    }

    public void setMuted(boolean muted){
        this.muted = muted;
        if(pusher != null){
            pusher.setMute(muted);
         }
    }

    public boolean isMuted() {
        return muted;
    }

    @PushState
    public int getState() {
        return state;
    }

    public Subject<Integer> getStateObservable() {
        return stateSubject;
    }

    private void setState(@PushState int state) {
        // Unchanged states aren't re-emitted, so repeated IDLE resets stay silent.
        if (this.state != state) {
            this.state = state;
            stateSubject.onNext(this.state);
            if(listener != null){
                listener.onStateChanged(this.state);
            }
        }
    }

    private void notifyError(String error){
        // For a non-idle connection, the listener sees onStateChanged(IDLE) before onPushFailed.
        cancelPush();

        if(listener != null){
            listener.onPushFailed(error);
        }
    }

    public void cancelPush(){
        // Only a non-idle connection is cancelled; IDLE is set first, so a second call, or an
        // error event arriving meanwhile, finds IDLE and does nothing.
        if(state != STATE_IDLE){
            setState(STATE_IDLE);
            ApiFactory.create(YaoGuoService.class)
                    .cancelMultTrainingConnection(new CancelMultTrainingConnectionReq(LoginHelper.buildUserId(), trainingId, requestId))
                    .compose(RxUtil.<Result<CommonRsp>>observable_io2main())
                    .subscribe(new Consumer<Result<CommonRsp>>() {
                @Override
                public void accept(Result<CommonRsp> commonRspResult) throws Exception {
                    if(commonRspResult.getData().getIRetCode() != 0){
                        Logger.error(commonRspResult.getData().getSMsg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Logger.error(throwable);
                }
            });
            // Stops both the stream and the camera preview; with no pusher yet only the server is
            // told.
            if(pusher != null){
                Logger.info("stopPusher");
                pusher.stopPusher();
                pusher.stopCameraPreview(true);
            }
        }
    }

}
