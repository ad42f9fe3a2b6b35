/*
 * Shows the front camera preview in a child TextureView and turns single preview frames into
 * Bitmaps on request. When the texture surface becomes available, openCamera opens the first
 * front-facing camera at exactly 1280x720 NV21, sets the display rotation and starts a buffered
 * preview, then notifies the ReadyListener. Each capture call allocates one frame buffer, files
 * its callback under that buffer in pendingCallbacks and queues the buffer with the camera.
 * onPreviewFrame then matches the returned buffer to its callback, converts it on a new thread and
 * delivers the Bitmap on the main thread. Orientation changes restart the preview with a
 * recomputed rotation, and a destroyed surface releases the camera.
 */
package tv.master.live.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tv.master.common.ToastUtils;
import tv.master.live.lesson.OrientationListener;
import tv.master.training.tf.YuvBitmapConverter;

public class CameraCaptureView extends FrameLayout implements
        Camera.PreviewCallback,
        TextureView.SurfaceTextureListener, OrientationListener.OrientationCallback {

    /**
     * Called from openCamera only after the preview has started successfully; failed opens never
     * call it.
     */
    public interface ReadyListener {
        void onReady();
    }

    /**
     * Switch for the capture functionality
     */
    private static final boolean ENABLED = true;

    /**
     * The desired camera preview width
     */
    private final int targetWidth = 1280;
    /**
     * The desired camera preview height
     */
    private final int targetHeight = 720;

    /**
     * Preview callback queue which contains all the callbacks that need to be called when the preview frame becomes
     * available. The frames become available when {@link Camera.PreviewCallback#onPreviewFrame(byte[], Camera)} is called.
     * A callback will be removed from the queue when its associated frame becomes available.
     */
    private final HashMap<byte[], Pair<CaptureCallback, Object>> pendingCallbacks = new HashMap<>(3);
    private OrientationListener orientationListener;
    private ReadyListener readyListener;

    /**
     * Holds only the most recent conversion subscription; each dispatchFrame overwrites it, so
     * onDetachedFromWindow disposes just that one.
     */
    private Disposable frameDisposable;
    private Camera camera;
    private Camera.Parameters cameraParameters;
    /**
     * Zero until openCamera reads the accepted preview size back; createBuffer depends on these,
     * which is why capture allocates only once a camera is open.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Used both for the on-screen preview and as the rotation given to the Bitmap converter, so
     * captured frames match what the user sees.
     */
    private int displayOrientation;
    private Camera.CameraInfo cameraInfo;

    /**
     * Negative values mean no preview is running; capture passes the current value to
     * onStatusChanged when there is no camera, and a failed conversion reports it too.
     */
    public final int STATUS_OPEN_FAILED = -1;
    public final int STATUS_NO_CAMERA = -2;
    public final int STATUS_STOPPED = -3;
    public final int STATUS_PREVIEWING = 1;

    /**
     * Starts at -100 so the first onOrientation call passes the inequality check unless it reports
     * -100 itself; it is updated only when the display rotation actually changes.
     */
    private int requestedOrientation = -100;
    public int status = STATUS_STOPPED;

    public CameraCaptureView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CameraCaptureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CameraCaptureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setReadyListener(ReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /**
     * The camera is opened only once this TextureView's surface exists; the orientation listener
     * is created here but stays inactive until startOrientationTracking is called.
     */
    private void initView() {
        TextureView textureView = new TextureView(getContext());
        textureView.setSurfaceTextureListener(this);
        addView(textureView);
        orientationListener = new OrientationListener(getContext());
        orientationListener.setCallback(this);
    }

    /**
     * 开始跟踪方向变化
     */
    public void startOrientationTracking() {
        // If the device cannot report orientation, the listener is never enabled and onOrientation
        // is never triggered.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * 停止跟踪方向变化
     */
    private void stopOrientationTracking() {
        orientationListener.disable();
    }

    /**
     * Capture the next preview frame as bitmap
     *
     * @param callback result callback
     */
    public void capture(CaptureCallback callback) {
        capture(callback, null);
    }

    /**
     * Capture the next preview frame as bitmap with the user supplied object for the callback
     *
     * @param callback result callback
     * @param object   object to return to {@link CaptureCallback#onFrameReady(Bitmap, Object)} with
     */
    public void capture(CaptureCallback callback, Object object) {
        if (ENABLED) {
            // With no open camera there is no preview size to size a buffer from, so the caller
            // gets the current status instead of a frame.
            if (camera == null) {
                callback.onStatusChanged(status);
            } else {
                byte[] callbackBuffer = createBuffer();
                // Arrays do not override equals or hashCode, so the map keys on buffer identity;
                // the lookup works because the camera hands back this same array in
                // onPreviewFrame.
                pendingCallbacks.put(callbackBuffer, Pair.create(callback, object));
                addCallbackBuffer(callbackBuffer);
            }
        }
    }

    /**
     * Remove the specified callback (if queued) from the queue
     *
     * @param callback remove all queued calls of the callback from queue
     */
    public void removeCallback(CaptureCallback callback) {
        if (ENABLED) {
            // Removing an entry leaves its buffer queued with the camera; when that frame arrives,
            // dispatchFrame finds no entry and drops it.
            if (callback != null && pendingCallbacks != null && !pendingCallbacks.isEmpty()) {
                Iterator<HashMap.Entry<byte[], Pair<CaptureCallback, Object>>> iterator = pendingCallbacks.entrySet().iterator();
                while (iterator.hasNext()) {
                    HashMap.Entry<byte[], Pair<CaptureCallback, Object>> entry = iterator.next();
                    Pair<CaptureCallback, Object> pair = entry.getValue();
                    if (pair.first.equals(callback)) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Clear callback queue
     */
    public void clearCallbacks() {
        if (ENABLED) {
            if (pendingCallbacks != null) {
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Allocate a buffer for one NV21 preview frame
     *
     * @return frame buffer
     */
    private byte[] createBuffer() {
        // NV21 uses 12 bits per pixel, so a 1280x720 preview needs 1280 * 720 * 12 / 8 = 1,382,400
        // bytes.
        return new byte[previewWidth * previewHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The screen is kept awake while the view is attached and released on detach.
        setKeepScreenOn(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setKeepScreenOn(false);
        if (frameDisposable != null && !frameDisposable.isDisposed()) {
            frameDisposable.dispose();
        }
        stopOrientationTracking();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (ENABLED) {
            // Open the camera
            if (camera == null) {
                // The camera null check keeps a second surface callback from opening the camera
                // twice.
                openCamera(surface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Ignored, Camera does all the work for us
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        releaseCamera();
        // Returning true lets the TextureView release the SurfaceTexture itself after the camera
        // has stopped using it.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        // Invoked every time there's a new Camera preview frame
    }

    private void openCamera(SurfaceTexture surface) {
        // A negative id means no front-facing camera exists, so status becomes STATUS_NO_CAMERA
        // and nothing is opened.
        final int cameraId = findFrontCameraId();
        if (cameraId < 0) {
            status = STATUS_NO_CAMERA;
            ToastUtils.showMessageShort("无法打开前置摄像头");
            return;
        }
        // Open the camera
        cameraInfo = new Camera.CameraInfo();
        try {
            // Any failure while opening becomes a RuntimeException with a user-facing message; the
            // outer catch shows that message as a toast.
            try {
                Camera.getCameraInfo(cameraId, cameraInfo);
                camera = Camera.open(cameraId);
            } catch (Exception e) {
                status = STATUS_OPEN_FAILED;
                throw new RuntimeException("打开摄像头失败，请确保允许示例应用访问摄像头的权限");
            }
            cameraParameters = camera.getParameters();
            cameraParameters.setPreviewFormat(ImageFormat.NV21);
            List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
            if (sizes == null) {
                status = STATUS_STOPPED;
                throw new RuntimeException("您的手机摄像头不支持" + targetHeight + "p的采集分辨率(-1001)");
            }
            boolean hasPreviewSize = false;
            for (Camera.Size size : sizes) {
                // Only an exact 1280x720 match is accepted; there is no fallback to the nearest
                // size.
                if (size.width == targetWidth && size.height == targetHeight) {
                    hasPreviewSize = true;
                    break;
                }
            }
            if (!hasPreviewSize) {
                throw new RuntimeException("您的手机摄像头不支持" + targetHeight + "p的采集分辨率(-1002)");
            }
            cameraParameters.setPreviewSize(targetWidth, targetHeight);
            // The size is read back from the parameters so that buffer sizing and conversion use
            // the configured values.
            previewWidth = cameraParameters.getPreviewSize().width;
            previewHeight = cameraParameters.getPreviewSize().height;


            // Fixed focus is set only when the camera reports it; otherwise the default focus mode
            // stays.
            if (cameraParameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
            }
            camera.setParameters(cameraParameters);
            // Set correct display's orientation
            displayOrientation = computeDisplayOrientation(true, cameraInfo.orientation);
            camera.setDisplayOrientation(displayOrientation);

            camera.setPreviewTexture(surface);
            // With buffered callbacks, frames go only into buffers queued through
            // addCallbackBuffer, so frames arrive only while captures are pending.
            camera.setPreviewCallbackWithBuffer(this);
            camera.startPreview();
            status = STATUS_PREVIEWING;
            if (readyListener != null) {
                readyListener.onReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A camera that opened but failed during setup is released so the next surface
            // callback can try again.
            if (camera != null) {
                camera.release();
                camera = null;
            }
            ToastUtils.showMessageShort(e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        status = STATUS_STOPPED;
    }

    private int findFrontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first front-facing camera in id order.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    private int computeDisplayOrientation(boolean adjustMirroring, int cameraOrientation) {
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int orientation = 0;
        // Rotations other than 90, 180 and 270 leave orientation at 0.
        switch (wm.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                orientation = 90;
                break;
            case Surface.ROTATION_180:
                orientation = 180;
                break;
            case Surface.ROTATION_270:
                orientation = 270;
                break;
        }
        // Mirrored example: display rotation 0 and camera orientation 270 give (720 - 270) % 360 =
        // 90; starting from 720 keeps the result non-negative even when both terms are 270.
        if (adjustMirroring) {
            // Compensate the mirror of the front camera
            return (720 - (orientation + cameraOrientation)) % 360;
        }
        // Unmirrored example: rotation 90 and camera orientation 90 give (360 - 90 + 90) % 360 =
        // 0.
        return (360 - orientation + cameraOrientation) % 360;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With no pending captures, the frame is ignored.
        if (!pendingCallbacks.isEmpty()) {
            dispatchFrame(data);
        }
    }

    private void addCallbackBuffer(byte[] bytes) {
        if (camera != null) {
            camera.addCallbackBuffer(bytes);
        }
    }

    /**
     * After the call of this method callbacks are removed from the callback queue and no longer can be canceled for
     * this frame.
     */
    private void dispatchFrame(byte[] bytes) {
        // Removing the entry first means a callback can no longer be cancelled once its frame has
        // arrived, and each buffer serves only one capture.
        Pair<CaptureCallback, Object> pair = pendingCallbacks.remove(bytes);
        if (pair != null) {
            final CaptureCallback callback = pair.first;
            final Object userData = pair.second;
            if (callback != null) {
                // Conversion runs on a fresh thread for each frame; the result and any error are
                // delivered on the main thread.
                frameDisposable = Observable.just(bytes)
                        .map(new Function<byte[], Bitmap>() {
                            @Override
                            public Bitmap apply(byte[] bytes) throws Exception {
                                YuvBitmapConverter converter = new YuvBitmapConverter();
                                return converter.toBitmap(bytes, previewWidth, previewHeight, 0, 0,
                                        previewWidth, previewHeight, true, displayOrientation);
                            }
                        })
                        .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Bitmap>() {
                            @Override
                            public void accept(Bitmap bitmap) throws Exception {
                                callback.onFrameReady(bitmap, userData);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A conversion error is reported as the current status rather than
                                // as a Bitmap.
                                callback.onStatusChanged(status);
                            }
                        });
            }
        }
    }

    @Override
    public void onOrientation(int newOrientation) {
        if (requestedOrientation != newOrientation && camera != null) {
            // The new value comes from the display rotation, not from newOrientation; if the
            // rotation is unchanged, nothing happens.
            int newDisplayOrientation = computeDisplayOrientation(true, cameraInfo.orientation);
            if (newDisplayOrientation != displayOrientation) {
                try {
                    requestedOrientation = newOrientation;
                    displayOrientation = newDisplayOrientation;
                    // The preview is stopped around the rotation change and then restarted.
                    camera.stopPreview();
                    camera.setDisplayOrientation(newDisplayOrientation);
                    camera.startPreview();
                } catch (Exception e) {
                    // If restarting fails, the camera is released, so later capture calls report
                    // status instead of queuing buffers.
                    if (camera != null) {
                        camera.release();
                        camera = null;
                    }
                    ToastUtils.showMessageShort("打开摄像头失败(-1003)");
                }
            }
        }
    }

    public interface CaptureCallback {
        void onStatusChanged(int status);

        void onFrameReady(Bitmap bitmap, Object data);
    }
}
