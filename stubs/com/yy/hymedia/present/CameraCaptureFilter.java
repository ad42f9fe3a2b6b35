// Stand-in for the media SDK's camera capture stage (com.yy.hymedia.present.CameraCaptureFilter):
// drives the tree's CameraStaff, hands its preview into an OES texture on the GL thread and sends
// each camera frame downstream as a texture sample. The GL renderer is not rebuilt.
package com.yy.hymedia.present;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.camera.CameraListner;
import com.yy.hymedia.camera.CameraStaff;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.VideoSizeUtils;
import com.yy.hymedia.utils.YMFLog;

public class CameraCaptureFilter implements CameraListner, SurfaceTexture.OnFrameAvailableListener {
    public YYMediaFilter mDownStream = null;

    private final GlManager mGlManager;
    private final CameraStaff mCameraStaff;
    private final VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();
    private VideoLiveSession.IVideoEncodeCallback mEncodeCallback;
    private SurfaceTexture mPreviewTexture;
    private int mPreviewTextureId = -1;

    public CameraCaptureFilter(Context context, GlManager glManager) {
        mGlManager = glManager;
        mCameraStaff = new CameraStaff(context);
    }

    /** Opens the camera for the expected config; result gets the preview and fitted encode size. */
    public boolean StartCamera(VideoEntities.VideoConfig expected, VideoEntities.VideoConfig result) {
        mCameraStaff.StartCamera(this, expected.mPreviewWidth, expected.mPreviewHeight, expected.mFrameRate,
                expected.mBitRate, expected.mCameraFacing, expected.videoStabilization);
        result.assigne(expected);
        VideoSizeUtils.Size si = VideoSizeUtils.CalcFitSize(expected.mPreviewWidth, expected.mPreviewHeight,
                expected.mEncodeWidth, expected.mEncodeHeight);
        result.mEncodeWidth = si.width;
        result.mEncodeHeight = si.height;
        return true;
    }

    public void init(VideoEntities.VideoConfig config, VideoLiveSession.IVideoEncodeCallback callback) {
        mVideoConfig.assigne(config);
        mEncodeCallback = callback;
    }

    public void setTransStrategy(int strategy) {
        mVideoConfig.mTransStrategy = strategy;
    }

    public void startPreCapture() {
        mGlManager.post(new Runnable() {
            @Override
            public void run() {
                if (mPreviewTexture == null) {
                    mPreviewTextureId = GLUtil.genTextureWithoutInit(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
                    mPreviewTexture = new SurfaceTexture(mPreviewTextureId);
                    mPreviewTexture.setOnFrameAvailableListener(CameraCaptureFilter.this);
                }
                mCameraStaff.SetPreview(mPreviewTexture);
                if (mEncodeCallback != null) {
                    mEncodeCallback.onLiveEncodeStart();
                }
            }
        });
    }

    public void stopPreCapture() {
        mCameraStaff.stopPreview();
    }

    public boolean switchCamera(VideoEntities.VideoConfig result) {
        mCameraStaff.SwitchCamera();
        mVideoConfig.switchCamera();
        result.assigne(mVideoConfig);
        return true;
    }

    public void stopCamera() {
        mCameraStaff.StopCamera();
    }

    public void deInit() {
        mGlManager.post(new Runnable() {
            @Override
            public void run() {
                if (mPreviewTexture != null) {
                    mPreviewTexture.release();
                    mPreviewTexture = null;
                    mPreviewTextureId = -1;
                }
            }
        });
    }

    public void quit() {
        mCameraStaff.Quit();
    }

    public void setZoom(int value) {
        mCameraStaff.setZoomIn(value);
    }

    public boolean isZoomSupported() {
        return mCameraStaff.isZoomSupported();
    }

    public int getMaxZoom() {
        return mCameraStaff.getMaxZoom();
    }

    public int getZoom() {
        return mCameraStaff.getZoom();
    }

    public void setLightingOn(boolean isOn) {
        mCameraStaff.setLightingOn(isOn);
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        mGlManager.post(new Runnable() {
            @Override
            public void run() {
                if (surfaceTexture != mPreviewTexture || mDownStream == null) {
                    return;
                }
                YYMediaSample sample = new YYMediaSample();
                sample.mTextureId = mPreviewTextureId;
                sample.mTextureTaget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                sample.mTextureCreatedThreadId = Thread.currentThread().getId();
                sample.mWidth = mVideoConfig.mPreviewWidth;
                sample.mHeight = mVideoConfig.mPreviewHeight;
                sample.mCameraFacing = mVideoConfig.mCameraFacing;
                sample.mTransStrategy = mVideoConfig.mTransStrategy;
                sample.mAndoridPtsNanos = surfaceTexture.getTimestamp();
                sample.mYYPtsMillions = System.currentTimeMillis();
                surfaceTexture.getTransformMatrix(sample.mTransform);
                mDownStream.processMediaSample(sample, CameraCaptureFilter.this);
            }
        });
    }

    @Override
    public void onCameraOpenFail(FailReason reason, String detail) {
        YMFLog.error(this, "camera open failed: " + reason + " " + detail);
    }

    @Override
    public void onCameraPreviewFail(FailReason reason, String detail) {
        YMFLog.error(this, "camera preview failed: " + reason + " " + detail);
    }

    @Override
    public void onCameraPreviewOk() {
    }

    @Override
    public void OnCameraVideoConfig(VideoEntities.VideoConfig config) {
        mVideoConfig.mPreviewWidth = config.mPreviewWidth;
        mVideoConfig.mPreviewHeight = config.mPreviewHeight;
        mVideoConfig.mOrientation = config.mOrientation;
    }
}
