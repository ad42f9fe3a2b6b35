/*
 * Runs the legacy Android Camera API on its own looper thread. Public calls only post numbered
 * messages, and CameraHandler dispatches them to the handle* methods on that thread, so mCamera
 * and mVideoConfig are changed only there. The constructor blocks until the thread has built its
 * Handler, and Quit blocks until the thread has released the camera and finished. Starting picks a
 * camera by facing, chooses a preview size close to the request, derives an encode size with
 * CalcFitSize, applies fps, focus and stabilization, and sets the display orientation, swapping
 * widths and heights for portrait. The result goes to a weakly held listener, and SetPreview then
 * binds a texture and starts frames.
 */
package com.yy.hymedia.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.WindowManager;

import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.VideoSizeUtils;
import com.yy.hymedia.utils.YMFLog;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("NewApi")
public class CameraStaff implements Runnable {

    private static final String TAG = "CameraStaff";

    // 1-开启摄像头，2-关闭视频, 3-前后摄像头切换，4-设置other params， 5-线程退出, 6-设置渲染画面， 7-设置放大, 8-关闭渲染画面, 9-闪光灯开关
    private static final int MSG_START_CAMERA = 1;
    private static final int MSG_STOP_CAMERA = 2;
    private static final int MSG_SWITCH_CAMERA = 3;
    private static final int MSG_SET_PARAMETER = 4;
    private static final int MSG_QUIT = 5;
    private static final int MSG_SET_PREVIEW = 6;
    private static final int MSG_SET_ZOOMIN = 7;
    private static final int MSG_STOP_PREVIEW = 8;
    private static final int MSG_LIGHTING_ON = 9;

    /**
     * Created inside run() on the camera thread; public methods use it only after mReady turns
     * true, so a call made before that point is dropped instead of failing on a null handler.
     */
    private CameraHandler   mHandler;
    private Thread          mThread;
    /**
     * Gates every public call: set true once the handler exists, and back to false when the loop
     * ends, so requests after Quit are ignored silently.
     */
    private AtomicBoolean   mReady = new AtomicBoolean(false);
    private Context         mContext;

    private Camera                          mCamera;
    /**
     * Held weakly so this object never keeps the listener alive; each callback re-reads it and is
     * skipped if it has been collected. Stays null until the first StartCamera.
     */
    private WeakReference<CameraListner>    mCameraListnerWeakRef;
    /**
     * Working config: overwritten from each start request via assigne, then filled with the chosen
     * preview size, encode size and orientation before it is handed to the listener.
     */
    private VideoEntities.VideoConfig              mVideoConfig = new VideoEntities.VideoConfig();
    /**
     * The requested size is kept apart from mVideoConfig because openCamera overwrites the preview
     * fields, and handleSwitchCamera needs the original request to reopen.
     */
    private int                             mExpectedVideoWidth;
    private int                             mExpectedVideoHeight;

    /**
     * The constructor waits on this until run() has created the handler.
     */
    private final Object                    mStartLock = new Object();
    private final Object                    mQuitLock = new Object();
    /**
     * Written under mQuitLock, so a Quit that takes the lock after the thread has already ended
     * sees true and does not wait for a notify that has passed.
     */
    private boolean                         mIsQuit = false;

    private boolean                         mIsSupportZoom = false;
    private int                             mMaxZoom = 0;
    /**
     * Atomic because getZoom reads it from caller threads while the camera thread writes it.
     */
    private final AtomicInteger             mZoom = new AtomicInteger(0);

    /**
     * Checking mReady inside the lock before waiting avoids missing a notifyAll that run() already
     * sent. If the wait is interrupted, mReady may still be false and every later call is dropped.
     */
    public   CameraStaff(Context cxt) {
        mContext = cxt;
        mThread = new Thread(this, TAG);
        mThread.start();

        synchronized (mStartLock) {
            if ( !mReady.get() ) {
                try {
                    mStartLock.wait();
                }
                catch (InterruptedException e) {
                    // maybe the CameraStaff started, just continue.
                    e.printStackTrace();
                }
            }
        }
    }

    public int  getZoom() {
        return mZoom.get();
    }

    /**
     * The listener is replaced on every call, even if the thread is not ready, but the request
     * itself is only posted when it is ready.
     */
    public void StartCamera(CameraListner callback, int expectedWidth, int expectedHeight, int frameRate, int bitrate, int cameraFacing, boolean videoStabilization) {
        if ( mReady.get() ) {
            mCameraListnerWeakRef  = new WeakReference<CameraListner>(callback);
            VideoEntities.VideoConfig videoConfig = new VideoEntities.VideoConfig();
            videoConfig.mCameraFacing = cameraFacing;
            videoConfig.mBitRate = bitrate;
            videoConfig.mFrameRate = frameRate;
            videoConfig.videoStabilization = videoStabilization;
            videoConfig.mPreviewWidth = expectedWidth;
            videoConfig.mPreviewHeight = expectedHeight;
            // arg1 and arg2 carry the expected size separately from the config copy;
            // handleStartCamera stores them before openCamera replaces the preview fields.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_START_CAMERA, expectedWidth, expectedHeight,  videoConfig));
        }
    }

    public void  StopCamera() {
        if ( mReady.get() ) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_CAMERA));
        }
    }

    /**
     * Unlike StopCamera, this keeps the camera open, so a later SetPreview can restart frames
     * without reopening it.
     */
    public void  stopPreview() {
        if ( mReady.get() ){
            mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_PREVIEW));
        }
    }

    public void  SwitchCamera() {
        if ( mReady.get() ) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SWITCH_CAMERA));
        }
    }

    public void  SetPreview(SurfaceTexture  previewView) {
        if ( mReady.get() ) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_PREVIEW, previewView));
        }
    }

    /**
     * The int is boxed into msg.obj and unboxed again in CameraHandler.
     */
    public void  setZoomIn(int  value) {
        if ( mReady.get() ) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ZOOMIN, value));
        }
    }

    /**
     * Both values describe the camera opened most recently; before any open they keep their
     * initial false and 0.
     */
    public boolean   isZoomSupported() {
        return mIsSupportZoom;
    }

    public int  getMaxZoom() {
        return mMaxZoom;
    }

    /**
     * Blocks the caller until run() has finished its finally block. This must not be called on the
     * camera thread itself, since the wait would stall the loop that has to process MSG_QUIT.
     */
    public void Quit() {
        if ( mReady.get() ) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
            synchronized (mQuitLock) {
                if ( !mIsQuit ) {
                    try {
                        mQuitLock.wait();
                    }
                    catch (InterruptedException e) {
                        // do nothing, maybe, the thread is quiting...
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public void setLightingOn(boolean isOn) {
        if (mReady.get())
            mHandler.sendMessage(mHandler.obtainMessage(MSG_LIGHTING_ON, Boolean.valueOf(isOn)));
    }

    @Override
    public void run() {
            try {
                // The looper must exist before the Handler is built, so that the handler binds to
                // this thread's queue.
                Looper.prepare();
                mHandler = new CameraHandler(this);
                // Set before notifying, so the constructor's re-check after waking sees true.
                mReady.set(true);
                synchronized (mStartLock) {
                    try {
                        mStartLock.notifyAll();
                   }
                   catch (Exception e) {
                       e.printStackTrace();
                   }
                }

                // Blocks here handling messages until MSG_QUIT calls quitSafely.
                Looper.loop();
                mReady.set(false);
            }
            catch (Throwable e){
                YMFLog.error(this, "[exception] Camera Staff thread exception:" + e.toString());
                e.printStackTrace();
            }
            finally {
                // Runs after a normal quit and after an exception alike, so an open camera is
                // always released before Quit is woken.
                if (mCamera != null) {
                    hanldeStopCamera();
                }
                synchronized (mQuitLock) {
                    try {
                        mIsQuit = true;
                        mQuitLock.notifyAll();
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            YMFLog.info(this, "[procedure] Camera stafff thread start");
    }

    /**
     * On success the listener gets the final mVideoConfig; if no camera has the requested facing,
     * or if openCamera throws, it gets onCameraOpenFail instead.
     */
    private  void  handleStartCamera(VideoEntities.VideoConfig  videoConfig, int  expectedVideoWidth, int expectedVideoHeight) {
        mExpectedVideoWidth = expectedVideoWidth;
        mExpectedVideoHeight = expectedVideoHeight;
        mVideoConfig.assigne(videoConfig);

        // When no camera matches the facing, the failure is reported with reason NO_FRONT_CAMERA
        // and openCamera is not attempted.
        if (!checkCameraFacing(videoConfig.mCameraFacing)) {
            CameraListner  cameraListner = mCameraListnerWeakRef.get();
            if (cameraListner != null)
                cameraListner.onCameraOpenFail(CameraListner.FailReason.NO_FRONT_CAMERA, "handleStartCamera");
        }
        else {
            int openCamRes = openCamera();
            CameraListner cameraListner = mCameraListnerWeakRef.get();
            if (cameraListner != null) {
                // openCamera returns -1 only after catching an exception; by then it has already
                // released any half-opened camera.
                if (openCamRes < 0) {
                    cameraListner.onCameraOpenFail(CameraListner.FailReason.UNKNOWN, "openCamera exception");
                }
                else {
                    cameraListner.OnCameraVideoConfig(mVideoConfig);
                }
            }
        }
    }

    /**
     * Needs a camera opened by a start message processed earlier. Any exception, including the one
     * raised when mCamera is null, is reported through onCameraPreviewFail and does not stop the
     * thread.
     */
    private  void  handleSetPreview(SurfaceTexture  surfaceTexture) {
        try {
            mCamera.setPreviewTexture(surfaceTexture);
            mCamera.startPreview();
            long threadId = Thread.currentThread().getId();
            YMFLog.info(this, "[tracer] handleSetPreview");
            CameraListner cameraListner = mCameraListnerWeakRef.get();
            if (cameraListner != null) {
                cameraListner.onCameraPreviewOk();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // The weak reference is re-checked here because this path is also reached when
            // SetPreview arrives before any StartCamera.
            CameraListner cameraListner = mCameraListnerWeakRef != null ? mCameraListnerWeakRef.get() : null;
            if (cameraListner != null) {
                cameraListner.onCameraPreviewFail(CameraListner.FailReason.UNKNOWN, "handleSetPreview exception");
            }
            YMFLog.error(this, "[exception] handleSetPreview exception: " + e.toString());
        }
    }

    /**
     * Does nothing when no camera is open, so repeated stop messages and the call from run()'s
     * finally are harmless. Clearing the preview callback first stops frame delivery before
     * release.
     */
    private  void  hanldeStopCamera( ) {
        YMFLog.info(this, "[tracer] hanldeStopCamera");
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Stops frames but keeps mCamera open, so zoom, flash and a new SetPreview still work on it.
     */
    private void handleStopPreview() {
        YMFLog.info(this, "[tracer] handleStopPreview");
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
    }

    /**
     * Closes the current camera, flips the facing stored in mVideoConfig, and reopens it with the
     * stored request size. The new camera has no preview texture, so SetPreview must be sent
     * again.
     */
    private  void  handleSwitchCamera() {
        YMFLog.info(this, "[tracer] handleSwitchCamera");
        hanldeStopCamera();
        // Any facing that is not back becomes back; for example, front (1) becomes back (0), and
        // back (0) becomes front (1).
        if ( mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            mVideoConfig.mCameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        else {
            mVideoConfig.mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        }
        handleStartCamera(mVideoConfig, mExpectedVideoWidth, mExpectedVideoHeight);
    }

    /**
     * Rejects values above the camera's maximum zoom. mZoom changes only after setParameters
     * succeeds, so it never reports a zoom that the camera refused.
     */
    private void handleSetZoomIn(int  value) {
        YMFLog.info(this, "[tracer] handleSetZoomIn begin value: " + value);
        if (mCamera != null) {
            try {
                Camera.Parameters   param = mCamera.getParameters();
                if (!param.isZoomSupported()) {
                    YMFLog.error(this, "[exception] handleSetZoomIn fail: camera not support zoom ");
                    return;
                }
                int max = param.getMaxZoom();
                if (value > max) {
                    YMFLog.error(this, "[exception] handleSetZoomIn fail: value is bigger than max. max: " + max);
                    return;
                }
                param.setZoom(value);
                mCamera.setParameters(param);
                mZoom.set(value);
            }
            catch (Throwable e) {
                YMFLog.error(this, "[exception] handleSetZoomIn exception: " + e.toString());
                return;
            }
            YMFLog.info(this, "[tracer] handleSetZoomIn success value: " + value);
        }
    }

    /**
     * Torch mode keeps the flash lit continuously rather than firing it once per shot.
     */
    private void handleCameraLightingOn(boolean isOn) {
        if (mCamera == null) {
            YMFLog.error(this, "handleCameraLightingOn mCamera == null");
            return;
        }

        // An exception here is logged and the command is dropped; the thread keeps running.
        try {
        // Fresh parameters are read each time so that the flash change does not undo settings
        // applied earlier.
        Camera.Parameters params = mCamera.getParameters();
        if (isOn)
            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        else
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

        mCamera.setParameters(params);
        }
        catch (Exception e) {
            YMFLog.error(this, "[exception] handleCameraLightingOn exception: " + e.toString());
        }
    }

    /**
     * Returns 0 on success and -1 on any exception; mVideoConfig must already hold the request,
     * since the facing and expected size are read from it.
     */
    private int  openCamera() {
        int result = 0;
        try {
            YMFLog.info(this, "[tracer] openCaemra, videoConfig-" + mVideoConfig.toString());
            // The facing value is the fallback id: if no camera reports that facing, the facing
            // constant itself, back 0 or front 1, is passed to Camera.open.
            int cameraId = mVideoConfig.mCameraFacing;
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, camInfo);
                if (camInfo.facing == mVideoConfig.mCameraFacing) {
                    cameraId = i;
                    break;
                }
            }
            mCamera = Camera.open(cameraId);
            final Camera.Parameters cameraParams = mCamera.getParameters();

            mIsSupportZoom = cameraParams.isZoomSupported();
            if ( mIsSupportZoom ) {
                mMaxZoom = cameraParams.getMaxZoom();
            }

            // 选择摄像头分辨率
            final Camera.Size preferredSize = selectPreferredSize(cameraParams, mExpectedVideoWidth, mExpectedVideoHeight);
            mVideoConfig.mPreviewHeight = preferredSize.height;
            mVideoConfig.mPreviewWidth = preferredSize.width;

            // The encode size is computed from the landscape preview size, before any orientation
            // swap is applied.
            VideoSizeUtils.Size si = CalcFitSize(mVideoConfig.mPreviewWidth, mVideoConfig.mPreviewHeight, mExpectedVideoWidth, mExpectedVideoHeight);
            mVideoConfig.mEncodeWidth = si.width;
            mVideoConfig.mEncodeHeight = si.height;

            cameraParams.setPreviewSize(preferredSize.width, preferredSize.height);
            // 选择帧率
            int[] maxRange = getMaxFrameRateRange(cameraParams);
            if (maxRange != null)
                cameraParams.setPreviewFpsRange(maxRange[0], maxRange[1]);
            cameraParams.setPreviewFormat(ImageFormat.NV21);

            // 聚焦

            if ( cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) )
                cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);

            // 视频防抖
            if (mVideoConfig.videoStabilization && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                if (cameraParams.isVideoStabilizationSupported())
                    cameraParams.setVideoStabilization(true);
            }

            // Every choice above is applied in a single setParameters call; if the camera rejects
            // it, the catch releases the camera.
            mCamera.setParameters(cameraParams);
            setCameraDisplayOrientation(mVideoConfig.mCameraFacing, mCamera);
            // This must follow setCameraDisplayOrientation, because the swap depends on the
            // mOrientation it stores.
            fixConfigWithOrientaion();

            // The camera's current zoom is read back, so getZoom starts from the real value rather
            // than from a stale one.
            mZoom.set(mCamera.getParameters().getZoom());
            YMFLog.info(this, "[tracer] open camera, config: " + mVideoConfig.toString());
        }
        catch (Exception e) {
            e.printStackTrace();
            // Releases a camera that was opened before a later step threw, so a retry can open it
            // again.
            if ( mCamera != null ) {
                mCamera.release();
                mCamera = null;
            }
            YMFLog.error(this, "[exception] open camera exception:" + e.toString());
            result = -1;
        }

        return result;
    }

    /**
     * Combines the sensor mount angle with the screen rotation. For example, a back sensor at 90
     * on a display at rotation 0 gives (90 - 0 + 360) % 360 = 90. A front sensor at 270 gives (270
     * + 0) % 360 = 270, then (360 - 270) % 360 = 90, which accounts for the mirrored front
     * preview.
     */
    private  void  setCameraDisplayOrientation(int cameraType, Camera camera) {
        int orientation = 0;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraType) {
                orientation = info.orientation;
                break;
            }
        }
        // Reads the rotation through the Context given to the constructor, so the result follows
        // the current screen rotation at open time.
        WindowManager windowsMrg = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowsMrg.getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (cameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (orientation + degrees) % 360;
            result = (360 - result) % 360;
        }
        else {
            result = (orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        mVideoConfig.mOrientation = result;
    }

    /**
     * At 90 or 270 degrees the frames are shown in portrait, so preview and encode sizes are
     * swapped. For example, a preview of 1280x720 at 90 becomes 720x1280.
     */
    private void fixConfigWithOrientaion() {
        if ( mVideoConfig.mOrientation == 90 || mVideoConfig.mOrientation == 270 ) {
            YMFLog.info(this, "[tracer] fixConfigWithOrientaion orientatoion is 0 or 180, ecchange width with height");
            int  tmp = mVideoConfig.mEncodeWidth;
            mVideoConfig.mEncodeWidth = mVideoConfig.mEncodeHeight;
            mVideoConfig.mEncodeHeight = tmp;
            tmp = mVideoConfig.mPreviewWidth;
            mVideoConfig.mPreviewWidth = mVideoConfig.mPreviewHeight;
            mVideoConfig.mPreviewHeight = tmp;
        }
    }


    /**
     * Prefers the aspect ratio first, then the size. For an expected 1280x720 (ratio 1.778) and
     * candidates 1920x1080, 1280x720 and 640x480, the first wins on ratio with a score of 9040.
     * The second has the same ratio and scores 10000, so it replaces the first. 640x480 differs in
     * ratio by 0.444, so it is not taken.
     */
    private static Camera.Size selectPreferredSize(final Camera.Parameters params, final int width, final int height) {
        List<Camera.Size> cameraSizeList = params.getSupportedPreviewSizes();
        YMFLog.info(TAG, "[tracer] StartCamera selectPreferSize, expect witdh:" + width + " height:" + height);
        for (Camera.Size  camSize : cameraSizeList) {
            YMFLog.info(TAG, "[tracer] StartCamera selectPreferSize, camera supprt witdh:" + camSize.width + " height:" + camSize.height);
        }
        Camera.Size result = null;
        double  rateGap = 10;
        // The ratio gap starts at 10, so the first candidate with a gap under 10 is taken through
        // the else branch.
        int  sizeGap = -10000;
        double rate = 1.0 * width / height;
        for (Camera.Size previewSize : cameraSizeList) {
            double tmpRate = 1.0 * previewSize.width / previewSize.height;
            int tmpGap = (previewSize.width - width) + (previewSize.height - height);
            // A candidate whose width and height together are at least the request scores 10000
            // minus the excess, and a smaller one keeps its negative deficit. Larger-or-equal
            // sizes therefore outrank smaller ones, and the closer size wins within each group.
            tmpGap = tmpGap >= 0 ? 10000 - tmpGap : tmpGap;

            // Candidates whose ratio gap is within 0.1 of the best so far compete on size score;
            // otherwise a candidate wins only with a strictly smaller ratio gap.
            if (Math.abs(rateGap - Math.abs(rate - tmpRate)) < 0.1) {
                if (tmpGap > sizeGap) {
                    sizeGap = tmpGap;
                    rateGap = Math.abs(rate - tmpRate);
                    result = previewSize;
                }
            } else {
                if (rateGap > Math.abs(rate - tmpRate)) {
                    sizeGap = tmpGap;
                    rateGap = Math.abs(rate - tmpRate);
                    result = previewSize;
                }
            }
        }
        YMFLog.info(TAG, "[tracer] Camera result size, width:" + result.width + " height:" + result.height);
        return result;
    }

    /**
     * Picks the range with the highest maximum and breaks ties by the higher minimum. For example,
     * [30000,30000] beats [15000,30000]. Returns null when the list is empty.
     */
    private static int[] getMaxFrameRateRange(final Camera.Parameters params) {
        List<int[]> listFpsRange = params.getSupportedPreviewFpsRange();
        int[] maxRange = null;
        int minIndex = 0;
        int maxIndex = 1;
        for (int[] range : listFpsRange) {
            if (maxRange == null) {
                maxRange = range;
            } else if (range[maxIndex] > maxRange[maxIndex]) {
                maxRange = range;
            } else if (range[maxIndex] == maxRange[maxIndex]) {
                if (range[minIndex] > maxRange[minIndex]) {
                    maxRange = range;
                }
            }
        }
        return maxRange;
    }

    /**
     * True as soon as any camera reports the given facing, so the result does not depend on camera
     * order.
     */
    private static boolean  checkCameraFacing(int cameraFacing) {
        int  cameraCount = Camera.getNumberOfCameras();
        Camera.CameraInfo  camInfo = new Camera.CameraInfo();
        for (int  i = 0; i < cameraCount; ++i) {
            Camera.getCameraInfo(i, camInfo);
            if (cameraFacing == camInfo.facing)
                return true;
        }
        return false;
    }


    /**
     * If the request fits inside the source, it is used unchanged and is not aligned. Otherwise
     * the largest area with the requested aspect inside the source is taken and rounded down to
     * multiples of 16. For example, source 640x480 with a request of 1280x720 has ratio 1.333 <
     * 1.778, so the width is 640 and the height is 640*720/1280 = 360, which becomes 352. Any
     * non-positive input returns the new Size as created.
     */
    public static VideoSizeUtils.Size  CalcFitSize(int srcW, int srcH, int expectedW, int expectedH) {
        VideoSizeUtils.Size res = new VideoSizeUtils.Size();
        if (srcH <= 0 || srcW <= 0 || expectedH <= 0 || expectedW <= 0) {
            return res;
        }
        if (expectedW <= srcW && expectedH <= srcH) { // 申请的分辨率不大于采集到的分辨率时，直接采用申请的分辨率做编码
            res.width = expectedW;
            res.height = expectedH;
        } else {
            double realRate = srcW * 1.0 / srcH;
            double nRate = expectedW * 1.0 / expectedH;
            if (realRate > nRate) { // 采集的分辨率比较宽
                res.height = srcH;
                res.width = srcH * expectedW / expectedH;
            } else { // 采集的分辨率比较高
                res.width = srcW;
                res.height = srcW * expectedH / expectedW;
            }
            // Clearing the low four bits rounds down to a multiple of 16; for example, 360 becomes
            // 352 and 720 stays 720.
            final int ALIGHT_MASK = 0xfffffff0;
            res.width = res.width & ALIGHT_MASK;
            res.height = res.height & ALIGHT_MASK;
        }
        return res;
    }

    /**
     * Static with a weak reference so pending messages do not keep CameraStaff alive; once it has
     * been collected, every message except quit is ignored.
     */
    @SuppressLint("NewApi")
    private static class CameraHandler extends Handler {

        private WeakReference<CameraStaff>  mWeakWay;

        public CameraHandler(CameraStaff way) {
            mWeakWay = new WeakReference<CameraStaff>(way);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            // Quit is handled without the outer object, and quitSafely lets messages already
            // queued, such as an earlier stop, run before the loop exits.
            if ( MSG_QUIT == what ) {
                Looper looper = Looper.myLooper();
                if ( looper != null ) {
                    looper.quitSafely();
                }
            }
            else {
                CameraStaff way = mWeakWay.get();
                if ( way != null ) {
                    switch (what) {
                        case MSG_START_CAMERA:
                            way.handleStartCamera((VideoEntities.VideoConfig)msg.obj, msg.arg1, msg.arg2);
                            break;
                        case MSG_STOP_CAMERA:
                            way.hanldeStopCamera();
                            break;
                        case MSG_SWITCH_CAMERA:
                            way.handleSwitchCamera();
                            break;
                        case MSG_SET_PREVIEW:
                            way.handleSetPreview((SurfaceTexture)msg.obj);
                            break;
                        case MSG_SET_ZOOMIN:
                            way.handleSetZoomIn(  (Integer)msg.obj );
                            break;
                        case MSG_STOP_PREVIEW:
                            way.handleStopPreview();
                            break;
                        case MSG_LIGHTING_ON:
                            way.handleCameraLightingOn(((Boolean) msg.obj).booleanValue());
                            break;
                    }
                }
            }
        }

    }







}
