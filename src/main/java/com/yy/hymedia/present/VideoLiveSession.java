/*
 * Drives a camera live-video pipeline made of filters chained through mDownStream: capture, then
 * GPU preprocessing, then link-live, then preview, then screenshot, then either the hardware
 * surface H264 encoder or the X264 software encoder, then transmit upload. The constructor starts
 * a private looper thread. Most control calls block until that thread's Handler exists and then
 * post their work to it, so camera start, stop and switch, and filter init and deInit, run one at
 * a time in posting order. Surface events from YYVideoSurfaceManager toggle a preview-ready flag,
 * and capture is started only through startPreCapture, once filters are initialized and a preview
 * surface is ready. StopAndRelease tears the pipeline down and then ends the looper thread,
 * waiting for it to exit.
 */
package com.yy.hymedia.present;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.yy.hymedia.buffer.JVideoEncodedData;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.gpuimage.GPUImageFilter;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.IYYVIdeoSurfaceInfoListener;
import com.yy.hymedia.videoview.YYVideoSurfaceManager;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runnable is implemented so the session itself is the body of its worker thread (see run), and
 * the surface listener interface lets the surface manager report preview surface events.
 */
public class VideoLiveSession  implements IYYVIdeoSurfaceInfoListener, Runnable {

    /**
     * Held only through a WeakReference (see setVideoEncodeCB), so every callback site checks both
     * the reference and get() for null.
     */
    public interface IVideoEncodeCallback
    {
        /**
         * 视频开始编码回调
         */
        public void onLiveEncodeStart();
        /**
         * 视频停止编码回调
         */
        public void onLiveEncodeStop();
        /**
         * Surface创建回调
         */
        public void onSurfaceCreate();
        /**
         * 预览界面SurfaceView大小发生变化回调
         */
        public void onSurfaceChanged();
        /**
         * Surface销毁回调
         */
        public void onSurfaceDestroyed();
    }

    /**
     * 连麦视频数据回调
     */
    public interface ILinkVideoDataCallback {
        /**
         * 输出帧数据给应用层
         */
        void onLinkData(byte[] data, int dataLen, int width, int height);
    }


    static {
        // Runs once when the class is loaded, before any session exists; nativeClassInit needs the
        // library loaded first.
        System.loadLibrary("MediaFrameCodec");
        JVideoEncodedData.nativeClassInit();
    }

    public GlManager mGlManager;
    /**
     * Exactly one of the two encoder fields is non-null after construction: the software one when
     * the hardware encoder is unavailable or soft encoding is requested, otherwise the surface
     * one.
     */
    public H264SurfaceEncoderFilter mH264SurfaceEncoderFilter = null;
    public X264SoftEncoderFilter mH264SofterEncoderFitler = null;
    public CameraCaptureFilter mCaptureFilter;
    public PreviewFilter mPreviewFilter;
    public GPUPreprocessFilter mPreprocessFilter;
    public ScreenshotFilter mScreenshotFilter = null;
    public LinkLiveFilter mLinkLiveFilter = null;
    /**
     * The requested configuration, with preview width and height swapped by startCamera;
     * mResultConfig holds what the camera actually opened and is reused when capture restarts.
     */
    private VideoEntities.VideoConfig mCustomVideoConfig = new VideoEntities.VideoConfig();
    private VideoEntities.VideoConfig mResultConfig = new VideoEntities.VideoConfig();
    private VideoEntities.CodecItem.CodecId mCodecId = VideoEntities.CodecItem.CodecId.H264;
    VideoEntities.VideoInfo mVideoInfo = new VideoEntities.VideoInfo();

    /**
     * Key under which this session registers with YYVideoSurfaceManager, always with type 1.
     */
    private long mStreamId  = -1;
    private Thread mThread = null;
    private Handler mWorkHandler = null;
    /**
     * Set by the worker thread once mWorkHandler exists; checkAndWaitHandler waits on this
     * object's monitor.
     */
    private AtomicBoolean mWorkHandlerReady = new AtomicBoolean(false);
    /**
     * Becomes true only after the worker looper has returned; quit() waits on it.
     */
    private AtomicBoolean mQuitLock = new AtomicBoolean(false);
    /**
     * Both readiness flags are written only inside runnables posted to the worker thread, so their
     * updates are ordered with filter init and deInit.
     */
    private AtomicBoolean mPreviewReady = new AtomicBoolean(false);
    private AtomicBoolean mFilterReady = new AtomicBoolean(false);
    private boolean mSoftEncode = true;
    private Context mContext = null;
    /**
     * Handshake flag between the thread reporting surface destruction and the GL thread that
     * releases the surface.
     */
    private AtomicBoolean mSurfaceDestroyLock = new AtomicBoolean(false);
    public TransmitUploadFilter mTransmitUploadFilter;

    private WeakReference<IVideoEncodeCallback> mVideoEncodeCB = null;
    /**
     * When true, surface created and destroyed events leave preview readiness alone, and
     * startPreCapture proceeds without a preview surface.
     */
    private boolean mEncodedAppBackground = false;
    private ILinkVideoDataCallback mLinkVideoCB = null;
    AtomicBoolean mReady = new AtomicBoolean(false);

    public void updateGuess(Bitmap pictBitmap){

        if(mPreprocessFilter != null){
            mPreprocessFilter.updateGuess(pictBitmap);
        }
    }

    /**
     * Appends the filter to the preprocessing stage; this is a no-op if that stage is absent.
     */
    public void setFilter(GPUImageFilter filter) {
        if(mPreprocessFilter != null) {
            mPreprocessFilter.addFilter(filter);
        }
    }

    public void setVideoEncodeCB(IVideoEncodeCallback cb){
        // Only a weak reference is kept, so a callback that the caller does not otherwise hold may
        // be collected, after which the events are silently skipped.
        mVideoEncodeCB = new WeakReference<IVideoEncodeCallback>(cb);
    }

    /**
     * 设置连麦视频数据回调
     * @param cb 回调函数，可以为Null
     */
    public void setLinkVideoCB(ILinkVideoDataCallback cb) {
        // Stored and forwarded right away on the caller's thread, not posted to the worker.
        mLinkVideoCB = cb;
        if(mLinkLiveFilter != null) {
            mLinkLiveFilter.setLinkDataCB(cb);
        }
    }

    /**
     * 推送连麦视频Buffer
     */
    public void setRenderData(int bufferSize, int width, int height, long rotate, int yuvType,
                              ByteBuffer buffer) {
        // Forwarded directly on the caller's thread, not through the worker handler.
        if(mLinkLiveFilter != null) {
            mLinkLiveFilter.setRenderData(bufferSize, width, height, rotate, yuvType, buffer);
        }
    }

    public void setVideoDataCB(TransmitUploadFilter.IVideoCallBack cb){
        // Registers on the upload filter, the last stage of the chain, where encoded output leaves
        // the pipeline.
        if(mTransmitUploadFilter!=null){
            mTransmitUploadFilter.setVideoDataCB(cb);
        }
    }

    public boolean SetBitrate( int bitrateInKbps ) {
        return true;
    }

    /**
     * Builds and wires every filter on the caller's thread. Filter init waits for startCamera,
     * which runs on the worker thread.
     */
    public VideoLiveSession(Context context ,long streamId,
                            boolean softEncode,float skinBuffing, float reddish, float whiteness,
                            float maxSkinVal, float blurRadius) {
        mContext = context;
        mStreamId = streamId;
        long beginMs = System.currentTimeMillis();
        mGlManager = new GlManager();
        // Started before the filters are built, so the Handler is usually ready by the time the
        // first control call reaches checkAndWaitHandler.
        mThread = new Thread(this, "VideoLiveSession");
        mThread.start();

        mSoftEncode = softEncode;
        YMFLog.info(this, "[procedure] VideoLiveSession begin"  + ", config:" + mCustomVideoConfig.toString());

        mCaptureFilter = new CameraCaptureFilter(context, mGlManager);
        mPreprocessFilter = new GPUPreprocessFilter(mGlManager, skinBuffing, reddish, whiteness, maxSkinVal, blurRadius);
        // Chooses the encoder path; the screenshot filter's boolean is true on the software path
        // and false on the hardware path.
        if(!H264SurfaceEncoderFilter.isAvaible() || softEncode) {
            mH264SofterEncoderFitler = new X264SoftEncoderFilter(context, mGlManager);
            mScreenshotFilter = new ScreenshotFilter(context, mGlManager, true);
        } else {
            mH264SurfaceEncoderFilter = new H264SurfaceEncoderFilter(mGlManager);
            mScreenshotFilter = new ScreenshotFilter(context, mGlManager, false);
        }

        mLinkLiveFilter = new LinkLiveFilter(context, mGlManager);
        mPreviewFilter = new PreviewFilter(context, mGlManager);
        mTransmitUploadFilter=new TransmitUploadFilter();

        // Wires the fixed front of the chain; frames flow capture, preprocess, link-live, preview,
        // screenshot.
        mCaptureFilter.mDownStream = mPreprocessFilter;
        mPreprocessFilter.mDownStream = mLinkLiveFilter;
        mLinkLiveFilter.mDownStream = mPreviewFilter;
        mPreviewFilter.mDownStream = mScreenshotFilter;

        // Repeats the same condition so the screenshot stage feeds whichever encoder was created,
        // and that encoder feeds the upload filter.
        if(!H264SurfaceEncoderFilter.isAvaible() || softEncode) {
            mScreenshotFilter.mDownStream = mH264SofterEncoderFitler;
            mH264SofterEncoderFitler.mDownStream = mTransmitUploadFilter;
        }else{
            mScreenshotFilter.mDownStream = mH264SurfaceEncoderFilter;
            mH264SurfaceEncoderFilter.mDownStream = mTransmitUploadFilter;

        }

        // The listener is registered before the readiness check, so this session is already
        // listening when surface readiness is checked.
        YYVideoSurfaceManager.instance().addSurfaceInfoListener(mStreamId, this, 1);
        YYVideoSurfaceManager.instance().checkSurfaceReady(mStreamId, 1);

        YMFLog.info(this, "[procedure] videoLiveSession end, cost=" + (System.currentTimeMillis() - beginMs));
    }

    public void startEncode(){
        if (mPreviewFilter!=null) {
            // Lets the preview stage pass frames downstream to the screenshot and encoder stages.
            mPreviewFilter.setCanDownStream(true);
        }
    }

    public void StopAndRelease()
    {
        YMFLog.info(this, "[procedure] VideoLiveSession StopAndRelease begin");
        // Unregistering first keeps new surface events from posting work to a thread that is about
        // to end.
        YYVideoSurfaceManager.instance().removeSurfaceInfoListener(mStreamId, 1);
        stopCamera();
        mCaptureFilter.quit();
        mGlManager.quit();
        // Blocks until the worker thread exits. The teardown posted by stopCamera was queued
        // earlier, so the Handler runs it before the quit runnable ends the loop.
        quit();
        YMFLog.info(this, "[procedure] VideoLiveSession StopAndRelease end");
    }

    public void setTransStrategy(int strategy) {
        // Kept in the requested config and applied to the capture filter immediately on the
        // caller's thread.
        mCustomVideoConfig.mTransStrategy = strategy;
        if(mCaptureFilter != null) {
            mCaptureFilter.setTransStrategy(strategy);
        }
    }

    public void startLink() {
        if(mLinkLiveFilter != null) {
            mLinkLiveFilter.startLink();
        }
    }

    public void stopLink() {
        if(mLinkLiveFilter != null) {
            mLinkLiveFilter.stopLink();
        }
    }

    public void startCamera(final VideoEntities.VideoConfig expectedConfig)
    {
        // The copy and swap below run on the caller's thread; camera opening and filter init run
        // later on the worker. For example, a requested 1280 by 720 preview becomes width 720 and
        // height 1280 before StartCamera sees it.
        checkAndWaitHandler();
        mCustomVideoConfig.assigne(expectedConfig);
        int tmp = mCustomVideoConfig.mPreviewWidth;
        mCustomVideoConfig.mPreviewWidth = mCustomVideoConfig.mPreviewHeight;
        mCustomVideoConfig.mPreviewHeight = tmp;
        post(new Runnable() {
            @Override
            public void run() {
                mCodecId = mCustomVideoConfig.mCodecId;
                mVideoInfo.videoStabilization = mCustomVideoConfig.videoStabilization;
                // Seeded with a copy of the request. If StartCamera returns false, no filter is
                // initialized and mFilterReady keeps its old value.
                VideoEntities.VideoConfig resultConfig = new VideoEntities.VideoConfig(mCustomVideoConfig);
                if (mCaptureFilter.StartCamera(mCustomVideoConfig, resultConfig)) {

                    mResultConfig.assigne(resultConfig);
                    // The callback is resolved from the weak reference now; null is passed if none
                    // is set or it was collected.
                    mCaptureFilter.init(resultConfig, mVideoEncodeCB != null ? mVideoEncodeCB.get() : null);
                    mPreviewFilter.init(resultConfig);
                    mLinkLiveFilter.init(resultConfig, true);
                    mPreprocessFilter.init(resultConfig);
                    mScreenshotFilter.init(resultConfig);
                    // Initializes only the encoder that was created, using the same condition as
                    // the constructor.
                    if(H264SurfaceEncoderFilter.isAvaible() && !mSoftEncode) {
                        mH264SurfaceEncoderFilter.init(resultConfig);
                    } else {
                        mH264SofterEncoderFitler.init(resultConfig);
                    }

                    // Must be set before startPreCapture, which checks it. Capture starts here
                    // only if a preview surface is already ready or the background flag is set.
                    mFilterReady.set(true);
                    startPreCapture();
                }

            }
        });
    }

    public void stopCamera()
    {
        checkAndWaitHandler();
        post(new Runnable() {
            @Override
            public void run() {
                mCaptureFilter.stopCamera();
                mCaptureFilter.deInit();
                mPreprocessFilter.deInit();
                mPreviewFilter.deInit();
                // true here and in startCamera's init; switchCamera passes false to the link
                // filter instead.
                mLinkLiveFilter.deInit(true);
                mScreenshotFilter.deInit();
                if(mH264SurfaceEncoderFilter != null) {
                    mH264SurfaceEncoderFilter.deInit();
                } else if (mH264SofterEncoderFitler != null){
                    mH264SofterEncoderFitler.deInit();
                }
                mFilterReady.set(false);
                if(mVideoEncodeCB != null && mVideoEncodeCB.get() != null) {
                    mVideoEncodeCB.get().onLiveEncodeStop();
                }
            }
        });
    }

    public void setBeautyOn( final boolean on )
    {
        checkAndWaitHandler();
        // Posted so the change is ordered with preprocess filter init and deInit on the worker
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                if(mPreprocessFilter != null) {
                    mPreprocessFilter.setBeautyOn(on);
                }
            }
        });
    }

    //切换摄像头
    public void switchCamera(){
        checkAndWaitHandler();
        // Flips the requested camera on the caller's thread, before the posted switch reads any
        // state.
        mCustomVideoConfig.switchCamera();
        post(new Runnable() {
            @Override
            public void run() {
                // Every filter is torn down first. If capture switchCamera then returns false,
                // they stay deInit-ed with mFilterReady false until a later start.
                mCaptureFilter.deInit();
                mPreprocessFilter.deInit();
                mPreviewFilter.deInit();
                mLinkLiveFilter.deInit(false);
                mScreenshotFilter.deInit();
                if(mH264SurfaceEncoderFilter != null) {
                    mH264SurfaceEncoderFilter.deInit();
                } else if (mH264SofterEncoderFitler != null){
                    mH264SofterEncoderFitler.deInit();
                }
                mFilterReady.set(false);
                // Starts empty and is filled by capture switchCamera, unlike startCamera, which
                // seeds it with the request.
                VideoEntities.VideoConfig resultConfig = new VideoEntities.VideoConfig();
                if (mCaptureFilter.switchCamera(resultConfig)){
                    mResultConfig.assigne(resultConfig);
                    mCaptureFilter.init(resultConfig,mVideoEncodeCB != null ? mVideoEncodeCB.get() : null);
                    mPreviewFilter.init(resultConfig);
                    mPreprocessFilter.init(resultConfig);
                    mLinkLiveFilter.init(resultConfig, false);
                    mScreenshotFilter.init(resultConfig);
                    if(H264SurfaceEncoderFilter.isAvaible() && !mSoftEncode) {
                        mH264SurfaceEncoderFilter.init(resultConfig);
                    } else {
                        mH264SofterEncoderFitler.init(resultConfig);
                    }

                    mFilterReady.set(true);
                    YMFLog.info(this, "[tracer] switch camera, before startPreCapture");
                    startPreCapture();
                    YMFLog.info(this, "[tracer] switch camera, after startPreCapture");
                }
            }
        });
    }

    private void quit() {
        // Double-checked: a call made after the thread has ended returns at once, without posting
        // or waiting.
        if(!mQuitLock.get()) {
            checkAndWaitHandler();
            synchronized (mQuitLock) {
                if(!mQuitLock.get()) {
                    // The quit must run inside the worker thread, because Looper.myLooper() there
                    // returns the worker's own looper.
                    mWorkHandler.post(new Runnable() {
                        @SuppressLint("NewApi")
                        @Override
                        public void run() {

                            Looper loop = Looper.myLooper();
                            if (loop != null) {
                                // quitSafely still delivers messages that are already due, then
                                // ends the loop; the lint suppression covers its API level.
                                loop.quitSafely();
                            }
                        }
                    });
                    try {
                        // Released when run() sets mQuitLock after Looper.loop returns.
                        mQuitLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void post(Runnable rn) {
        // Failures while posting are logged and not rethrown. Handler.post itself returns false,
        // without throwing, once the looper has quit.
        try {
            mWorkHandler.post(rn);
        } catch (Throwable t){
            YMFLog.error(this, "[exception] VideoLiveSession post exception: " + t.toString());
        }
    }

    //video session 控制capture的开始和停止
    //surface changed事件传递给Preview
    private void startPreCapture() {
        YMFLog.info(this, "[tracer] startPreCapture");
        // Returns unless filters are ready and either the preview is ready or the background flag
        // is set. For example, filters ready with no surface yet and no background flag returns
        // here, and the later surface-available event retries.
        if (!mFilterReady.get() || !(mPreviewReady.get() || mEncodedAppBackground)) {
            YMFLog.error(this, "[tracer] filterReady or previewReady is false!!, so return");
            return;
        }

        if(mH264SurfaceEncoderFilter != null ){
            // The surface encoder is re-initialized with the last result config on every start,
            // pairing with the deInit in stopPreCaptue.
            mH264SurfaceEncoderFilter.init(mResultConfig);
        }
        mCaptureFilter.startPreCapture();
    }

    private void stopPreCaptue() {
        YMFLog.error(this, "[tracer] stopPreCaptue");
        if(mH264SurfaceEncoderFilter != null ){
            // Does not clear mFilterReady, so the next surface-available event can restart capture
            // without reopening the camera.
            mH264SurfaceEncoderFilter.deInit();
        }
        mCaptureFilter.stopPreCapture();

    }

    @Override
    public void onSurfaceInfoEvent(int evtType, final YYVideoSurfaceManager.SurfaceInfo surfaceInfo) {
        YMFLog.info(this, "[tracer] onSurfaceInfoEvent.evtType:"+evtType);
        switch (evtType) {
            case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE: // surface created
                if(mEncodedAppBackground == false) {
                    checkAndWaitHandler();
                    // Posted so preview readiness is ordered after any filter init;
                    // startPreCapture then starts capture if the filters are ready.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mPreviewReady.set(true);
                            startPreCapture();
                        }
                    });
                }

                // The preview always receives the new surface, even when the background flag skips
                // the readiness change.
                mGlManager.post(new Runnable() {
                    @Override
                    public void run() {
                        mPreviewFilter.onSurfaceChanged(surfaceInfo.mSurface, surfaceInfo.mWidth, surfaceInfo.mHeight);
                    }
                });
                if(mVideoEncodeCB != null && mVideoEncodeCB.get() != null) {
                    mVideoEncodeCB.get().onSurfaceCreate();
                }

                break;
            case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_DESTROYED: // surface destroyed
                if(mEncodedAppBackground == false) {
                    checkAndWaitHandler();
                    // Capture stops on the worker thread, while the wait below blocks this caller
                    // until the GL thread has released the surface.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mPreviewReady.set(false);
                            stopPreCaptue();
                        }
                    });
                }
                // Reset before posting, so a true left over from an earlier destroy cannot skip
                // this wait.
                mSurfaceDestroyLock.set(false);
                mGlManager.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (mSurfaceDestroyLock) {
                            mPreviewFilter.onSurfaceDestroy(surfaceInfo.mSurface);
                            mSurfaceDestroyLock.set(true);
                            mSurfaceDestroyLock.notifyAll();
                        }
                    }
                });
                // Re-checked under the lock. If the GL thread already set the flag and notified,
                // the wait is skipped instead of waiting for a notify that has already happened.
                if(!mSurfaceDestroyLock.get()) {
                    synchronized (mSurfaceDestroyLock) {
                        if(!mSurfaceDestroyLock.get()) {
                            try {
                                YMFLog.info(this, "[thdsync] VideoLiveSession  mSurfaceDestroyLock wait begin");
                                mSurfaceDestroyLock.wait();
                                YMFLog.info(this, "[thdsync] VideoLiveSession  mSurfaceDestroyLock wait end");
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if(mVideoEncodeCB != null && mVideoEncodeCB.get() != null) {
                        mVideoEncodeCB.get().onSurfaceDestroyed();
                    }
                }

                break;
            case IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_SIZE_CHANGED: // surface changed
                // A size change only resizes the preview on the GL thread; capture and encoder
                // state are untouched.
                mGlManager.post(new Runnable() {
                    @Override
                    public void run() {
                        mPreviewFilter.onSurfaceChanged(surfaceInfo.mSurface, surfaceInfo.mWidth, surfaceInfo.mHeight);
                    }
                });
                if(mVideoEncodeCB != null && mVideoEncodeCB.get() != null) {
                    mVideoEncodeCB.get().onSurfaceChanged();
                }
                break;
            default:
                break;
        }
    }

    private void checkAndWaitHandler() {
        // Fast path without the lock once ready. The check is repeated under the lock so a
        // notifyAll sent between the two checks is not missed.
        if(!mWorkHandlerReady.get()) {
            synchronized (mWorkHandlerReady) {
                if(!mWorkHandlerReady.get()) {
                    try {
                        YMFLog.info(this, "[thdsync] VideoLiveSession mWorkHandlerReady begin");
                        mWorkHandlerReady.wait();
                        YMFLog.info(this, "[thdsync] VideoLiveSession mWorkHandlerReady end");
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    }

    @Override
    public void run() {
        YMFLog.info(this, "[procedure] VidoeLiveSession.thread start");
        // prepare must come before new Handler(), which binds the handler to this thread's looper.
        Looper.prepare();
        mWorkHandler = new Handler();
        synchronized (mWorkHandlerReady) {
            mWorkHandlerReady.set(true);
            mWorkHandlerReady.notifyAll();
        }
        try {
            // Blocks until quitSafely from quit() runs. An exception thrown by a posted runnable
            // also ends the loop and is logged here.
            Looper.loop();
        } catch (Throwable t){
            YMFLog.error(this, "[exception] Video live session work thread exit, exception:" + t.toString());
        }

        // Reached after a normal quit or an exception, so a caller waiting in quit() is always
        // woken.
        synchronized (mQuitLock) {
            mQuitLock.set(true);
            mQuitLock.notifyAll();
        }
        YMFLog.info(this, "[procedure] VidoeLiveSession.thread end");
    }


    public void adjuestBitRate(final int bitRate) {
        YMFLog.info(this, "[procedure] adjustBitRate " + bitRate);
        checkAndWaitHandler();

        // Routed on the worker thread to whichever encoder exists, using the same condition as
        // construction.
        post(new Runnable() {
            @Override
            public void run() {
                if(H264SurfaceEncoderFilter.isAvaible() && !mSoftEncode) {
                    mH264SurfaceEncoderFilter.adjustBitRate(bitRate);
                } else {
                    if(mH264SofterEncoderFitler != null) {
                        mH264SofterEncoderFitler.adjustBitRate(bitRate);
                    }
                }
            }
        });
    }

    public void setZoom(final int value) {
        checkAndWaitHandler();

        // Only setZoom is posted; the zoom getters below read the capture filter directly on the
        // caller's thread.
        post(new Runnable() {
            @Override
            public void run() {
                mCaptureFilter.setZoom(value);
            }
        });
    }

    public boolean isZoomSupported () {
        return mCaptureFilter.isZoomSupported();
    }

    public int getMaxZoom() {
        return mCaptureFilter.getMaxZoom();
    }

    public int getZoom() {
        return mCaptureFilter.getZoom();
    }

    public void setLightingOn(boolean isOn) {
        // Applied immediately on the caller's thread, not posted.
        if(mCaptureFilter != null) {
            mCaptureFilter.setLightingOn(isOn);
        }
    }
}
