/*
 * Reads frames back from the GPU as RGBA bytes and attaches them to the sample before passing it
 * downstream. Readback happens when the filter was built to output byte buffers or when the
 * screenshot flag is set; otherwise the sample is forwarded untouched. init builds, on the GL
 * thread, an encode-sized offscreen texture and framebuffer, a draw program, a pixel buffer, an
 * optional PBO reader and three flip matrices, and deInit frees these. Each frame is drawn into
 * the offscreen texture with a matrix chosen from the sample's transform strategy and the camera
 * facing. It is then read either through the PBO reader or with glReadPixels.
 */
package com.yy.hymedia.present;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.yy.hymedia.Constant;
import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.gles.FullFrameRect;
import com.yy.hymedia.gles.Texture2dProgram;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.gpuimage.adapter.GlPboReader;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenshotFilter implements YYMediaFilter {
    private static int dumpYUVCnt = 0;
    private GlManager mGlManager = null;
    VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();
    public YYMediaFilter mDownStream = null;
    private AtomicBoolean mInited = new AtomicBoolean(false);
    private AtomicBoolean mSceenShotFlag = new AtomicBoolean(false);
    private Bitmap mScreeanshot = null;
    /**
     * Direct buffer of encode width x height x 4 bytes in native order; for 1280x720 that is
     * 3,686,400 bytes. The PBO path replaces it with the reader's result.
     */
    private ByteBuffer pixelBuf = null;
    private FullFrameRect mOffScreen = null;
    private int mOffScreenFrameBuffer = -1;
    private int mOffScreenTextureId = -1;
    /**
     * When true, every frame is read back, not just those flagged for a screenshot.
     */
    private boolean mOutputByteBuffer = false;

    /**
     * Built in doGlInit for front camera with strategy 0: maps texture coordinate (s, t) to (1-s,
     * 1-t), so (0.25, 0.1) becomes (0.75, 0.9).
     */
    private float[] mTransformFore = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    /**
     * Front camera with strategy 2: a 180 degree turn about Z then a (-1, -1) shift, which also
     * maps (s, t) to (1-s, 1-t).
     */
    private float[] mTransformAfter = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    private Context mContext = null;
    private boolean mGlPboSupported = false;
    private GlPboReader mGlPboReader = null;

    /**
     * Every other case: a 180 degree turn about X then a (0, -1) shift, mapping (s, t) to (s,
     * 1-t), a vertical flip only.
     */
    private float[] mTransformOther = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    public ScreenshotFilter(Context context, GlManager glManager, boolean bOutputByteBuffer) {
        YMFLog.info(this, "ScreenshotFilter ctor!!");
        this.mContext = context;
        this.mGlManager = glManager;
        this.mOutputByteBuffer = bOutputByteBuffer;
    }

    @Override
    public boolean processMediaSample(YYMediaSample sample, Object upstream) {
        if (!mInited.get()) {
            YMFLog.error(this, "the filter is not initialized, just return");
            return false;
        }
        if (mOutputByteBuffer || mSceenShotFlag.get()) {
            // Viewport matches the encode-sized offscreen texture that receives the draw.
            GLES20.glViewport(0,0, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffScreenFrameBuffer);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mOffScreenTextureId, 0);
            float[] transform;
            if (sample.mTransStrategy == 0 && mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                transform = mTransformFore;
            } else if (sample.mTransStrategy == 2 && mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                transform = mTransformAfter;
            } else {
                transform = mTransformOther;
            }
            mOffScreen.drawFrame(sample.mTextureId, transform, -1);

            // A null PBO result means no pixels for this frame: the framebuffer is unbound and the
            // sample is not forwarded.
            if (mGlPboSupported && mGlPboReader != null) {
                pixelBuf = mGlPboReader.downloadGpuBufferWithPbo();
                if (pixelBuf == null) {
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    return false;
                }
            } else {
                // clear() resets the position so the read fills from the start. The read takes
                // sample width x height pixels, so the sample must not exceed the encode size the
                // buffer was allocated for.
                pixelBuf.clear();
                GLES20.glReadPixels(0, 0, sample.mWidth, sample.mHeight,
                        GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf);
            }
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            // On the glReadPixels path this buffer is refilled on the next frame, so downstream
            // consumers see it overwritten then.
            sample.mDataByteBuffer = pixelBuf;
            sample.mBufferSize = pixelBuf.remaining();
            sample.mBufferOffset = 0;
        }
        if (mDownStream != null) {
            mDownStream.processMediaSample(sample, this);
        }
        return false;
    }

    /**
     * Needs the GL thread with a current context; a second call while initialized only logs and
     * returns.
     */
    private void doGlInit(final VideoEntities.VideoConfig resultConfig) {
        if (mInited.get()) {
            YMFLog.error(this, "[procedure] doGlInit, but filter is initialized state, just return");
            return;
        }
        mVideoConfig.assigne(resultConfig);

        pixelBuf = ByteBuffer.allocateDirect(mVideoConfig.mEncodeWidth * mVideoConfig.mEncodeHeight * 4);
        pixelBuf.order(ByteOrder.nativeOrder());
        mOffScreenTextureId = GLUtil.genTexture(GLES20.GL_TEXTURE_2D, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);

        final int[] frameBuffers = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        mOffScreenFrameBuffer = frameBuffers[0];

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffScreenFrameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mOffScreenTextureId, 0);
        mOffScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        // The PBO reader is created only when supported, sized to the encode dimensions.
        mGlPboSupported = GlPboReader.isPboSupport(mContext);
        if (mGlPboSupported) {
            YMFLog.info(this, "ScreenshotFilter.doGlInit, use pbo");
            mGlPboReader = new GlPboReader(mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
        }

        // This copy is overwritten by the next rotateM, which reads from the identity matrix.
        float[] lsMutrix = new float[16];
        System.arraycopy(Constant.mtxIdentity, 0, lsMutrix, 0, Constant.mtxIdentity.length);
        // Rotate the sampling matrix.
        Matrix.rotateM(lsMutrix, 0, Constant.mtxIdentity, 0, 180.0f, 0.0f, 1.0f, 0.0f);
        // translateM multiplies on the right, so the shift applies before the rotation: s becomes
        // 1-s.
        Matrix.translateM(lsMutrix, 0, -1, 0, 0);

        float[] rhMutrix = new float[16];
        System.arraycopy(Constant.mtxIdentity, 0, rhMutrix, 0, Constant.mtxIdentity.length);
        Matrix.rotateM(rhMutrix, 0, Constant.mtxIdentity, 0, 180.0f, 1.0f, 0.0f, 0.0f);
        Matrix.translateM(rhMutrix, 0, 0, -1, 0);

        Matrix.multiplyMM(mTransformFore, 0, lsMutrix, 0, rhMutrix, 0);
        // Each of the three matrices is rebuilt from the identity, so repeated inits do not
        // compound rotations.
        Matrix.rotateM(mTransformAfter, 0, Constant.mtxIdentity, 0, 180.0f, 0.f, 0.f, 1.f);
        Matrix.translateM(mTransformAfter, 0, -1, -1, 0);
        Matrix.rotateM(mTransformOther, 0, Constant.mtxIdentity, 0, 180.0f, 1.f, 0.f, 0.f);
        Matrix.translateM(mTransformOther, 0, 0, -1, 0);
        // Set last because processMediaSample refuses to draw until this flag is true.
        mInited.set(true);
        YMFLog.info(this, "doGlInit end");
    }

    public void init(final VideoEntities.VideoConfig resultConfig) {
        if (mGlManager.checkSameThread()) {
            doGlInit(resultConfig);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doGlInit(resultConfig);
                }
            });
        }
    }

    /**
     * Keeps releasing even when the flag was already false; each object has its own null or
     * sentinel check, so a repeat call frees nothing twice.
     */
    private void doDeinit() {
        if (!mInited.getAndSet(false)) {
            YMFLog.error(this, "[procedure] doDeinit, but filter is unInitialized state, just return");
        }
        if (mOffScreenTextureId > 0) {
            final int textures[] = {mOffScreenTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mOffScreenTextureId = -1;
        }
        if (mOffScreenFrameBuffer > 0) {
            final int framebuffers[] = {mOffScreenFrameBuffer};
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            mOffScreenFrameBuffer = -1;
        }
        if (mOffScreen != null) {
            mOffScreen.release(false);
            mOffScreen = null;
        }
        if (pixelBuf != null) {
            pixelBuf.clear();
            pixelBuf = null;
        }
        if (mGlPboSupported && mGlPboReader != null) {
            mGlPboReader.deinitPBO();
        }
    }

    /**
     * Posted when called off the GL thread, so teardown may finish after this returns.
     */
    public void deInit() {
        if (mGlManager.checkSameThread()) {
            doDeinit();
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doDeinit();
                }
            });
        }
    }
}
