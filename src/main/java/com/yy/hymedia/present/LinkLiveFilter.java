/*
 * Inserts a video-call link stage into a chain of media filters that runs on the GL thread owned
 * by a GlManager. init and deInit create and free the GL objects on that thread, posting to it
 * when called from elsewhere, and mInited gates all other work. While a link is active,
 * processMediaSample draws the incoming texture into an offscreen framebuffer, reads it back,
 * converts it to YUV for the link data callback, then draws the latest remote I420 frame, uploaded
 * by setRenderData, into a bottom corner of the same framebuffer. The sample then carries the
 * framebuffer's texture downstream; with no link it passes through unchanged, and off the GL
 * thread or before init it is not forwarded at all.
 */
package com.yy.hymedia.present;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Environment;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.gles.FullFrameRect;
import com.yy.hymedia.gles.GlUtil;
import com.yy.hymedia.gles.Texture2dProgram;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.glyy.OMXTexture;
import com.yy.hymedia.utils.ImageUtil;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public class LinkLiveFilter implements YYMediaFilter {
    /**
     * Next filter; processMediaSample hands each sample it handles to it, if set, after any link
     * drawing.
     */
    public YYMediaFilter mDownStream = null;
    public YYMediaFilter mUpStream = null;
    /**
     * Private copy of the config given to init; its encode size fixes the framebuffer texture, the
     * viewport and all three buffer sizes.
     */
    public VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();

    private Context mContext = null;
    private GlManager mGlManager = null;
    /**
     * Set only at the end of doGlInit and cleared by doDeinit's getAndSet, so a second init or
     * deinit in a row logs and returns.
     */
    private AtomicBoolean mInited = new AtomicBoolean(false);
    private OMXTexture mOmxTexture = null;
    private AtomicBoolean mFrameAvailable = new AtomicBoolean(false);
    private FullFrameRect mOffScreen = null;
    private FullFrameRect mOffScreenExt = null;
    private FullFrameRect mLinkScreen = null;
    /**
     * Written by startLink/stopLink from any thread and read once per frame on the GL thread.
     */
    private AtomicBoolean mStartLink = new AtomicBoolean(false);
    private boolean mHasFirstFrame = false;
    /**
     * Weak, so this filter does not keep the callback's owner alive; once cleared, frames are
     * simply not delivered.
     */
    private WeakReference<VideoLiveSession.ILinkVideoDataCallback> mLinkDataCB = null;
    /**
     * RGBA readback at encode size, 4 bytes per pixel; 720x1280 gives 3,686,400 bytes.
     */
    private ByteBuffer pixelBuf = null;
    /**
     * I420 result of the RGBA conversion, width*height*3/2 bytes; its backing array is what the
     * link callback receives.
     */
    private ByteBuffer mDataByteBuffer = null;
    private ByteBuffer mRenderBuffer = null;

    private final Object mSyncRenderObject = new Object();
    private long mRenderTime = 0;

    /**
     * Framebuffer whose colour attachment is mTextureId; -1 means not created.
     */
    private int mFrameBuffer = -1;
    private int mTextureId = -1;
    private int mLinkTextureId = -1;
    /**
     * Luminance textures for the remote Y, U and V planes; they survive deInit(false) and are
     * generated again only while still -1.
     */
    private int mYTex = -1;
    private int mUTex = -1;
    private int mVTex = -1;
    private int mSurfaceTextureId = -1;
    private float[] mMatrix = new float[16];
    /**
     * Size of the last uploaded remote frame; 0 means none since startLink, which hides the
     * overlay and makes the next upload allocate the textures.
     */
    private int mLinkWidth = 0;
    private int mLinkHeight = 0;
    private ByteBuffer mYData = null;
    private ByteBuffer mUData = null;
    private ByteBuffer mVData = null;
    /**
     * Data length the plane buffers were last sized for; any change reallocates them.
     */
    private int mYUVLen = 0;

    static final float mSrcTransform[] = new float[] {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    /**
     * Identity matrix passed as the texture transform when drawing the remote frame.
     */
    static final float mLinkTransform[] = new float[] {
            1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    //for debug
    private final String TEST_FILE = Environment.getExternalStorageDirectory().getPath() + "/link-data.yuv";
    private final boolean DEBUG_SAVE_YUV = false;
    private FileOutputStream mFos = null;

    public LinkLiveFilter(Context context, GlManager glmgr) {
        mContext = context;
        mGlManager = glmgr;
    }

    /**
     * GL objects must be made on the GL thread; from any other thread this only queues the work,
     * so it returns before they exist.
     */
    public void init(final VideoEntities.VideoConfig resultConfig, final boolean doInit) {
        if (mGlManager.checkSameThread()) {
            doGlInit(resultConfig, doInit);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doGlInit(resultConfig, doInit);
                }
            });
        }
    }

    /**
     * Resetting the remote size keeps the overlay hidden until a new remote frame arrives and
     * forces a full texture allocation for it.
     */
    public void startLink() {
        mStartLink.set(true);
        mHasFirstFrame = false;
        mLinkWidth = 0;
        mLinkHeight = 0;
    }

    public void stopLink() {
        mStartLink.set(false);
    }

    private void doGlInit(VideoEntities.VideoConfig vconfig, boolean doInit) {
        if (mInited.get()) {
            YMFLog.error(this, "[procedure] doGlInit, but filter is initialized state, just return");
            return;
        }
        mVideoConfig.assigne(vconfig);
        // Readback buffer must hold sample.mWidth x sample.mHeight RGBA pixels, so sample frames
        // are assumed no larger than the encode size.
        pixelBuf = ByteBuffer.allocateDirect(mVideoConfig.mEncodeWidth * mVideoConfig.mEncodeHeight * 4);
        pixelBuf.order(ByteOrder.nativeOrder());
        mDataByteBuffer = ByteBuffer.allocate(mVideoConfig.mEncodeWidth * mVideoConfig.mEncodeHeight * 3 / 2);
        mDataByteBuffer.order(ByteOrder.nativeOrder());
        mRenderBuffer = ByteBuffer.allocateDirect(mVideoConfig.mEncodeWidth * mVideoConfig.mEncodeHeight * 4);
        mRenderBuffer.order(ByteOrder.nativeOrder());

        // Target texture is attached to the framebuffer once here; both are unbound afterwards so
        // later drawing goes to the default framebuffer.
        mTextureId = GLUtil.genTexture(GLES20.GL_TEXTURE_2D, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
        int[] framebuffer = new int[1];
        GLES20.glGenFramebuffers(1, framebuffer, 0);
        mFrameBuffer = framebuffer[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureId, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // With doInit false only the framebuffer and its texture are made; programs and plane
        // textures from an earlier init stay in use.
        if (doInit) {
            mOffScreen = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            mOffScreenExt = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            mLinkScreen = new FullFrameRect(
                    new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));

            if (mYTex == -1) {
                mYTex = GLUtil.genTextureWithoutInit(GLES20.GL_TEXTURE_2D);
            }
            if (mUTex == -1) {
                mUTex = GLUtil.genTextureWithoutInit(GLES20.GL_TEXTURE_2D);
            }
            if (mVTex == -1) {
                mVTex = GLUtil.genTextureWithoutInit(GLES20.GL_TEXTURE_2D);
            }
            mLinkTextureId = GLUtil.genTextureWithoutInit(GLES20.GL_TEXTURE_2D);
            mSurfaceTextureId = GLUtil.genTextureWithoutInit(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        }

        // Set last so processMediaSample and setRenderData see the filter as ready only after
        // every object above exists.
        mInited.set(true);

        YMFLog.info(this, "doGlInit end");
    }

    public void deInit(final boolean doDeinit) {
        if (mGlManager.checkSameThread()) {
            doDeinit(doDeinit);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doDeinit(doDeinit);
                }
            });
        }
    }

    private void doDeinit(boolean doDeinit) {
        // getAndSet makes only the first of several deinit calls do any work.
        if (!mInited.getAndSet(false)) {
            YMFLog.error(this, "[procedure] doDeinit, but filter is unInitialized state, just return");
            return;
        }
        if (doDeinit) {
            // Greater-than-zero tests skip -1, the marker for an absent name; 0 is never a
            // generated name.
            if (mYTex > 0) {
                int[] textures = new int[]{mYTex};
                GLES20.glDeleteTextures(1, textures, 0);
                mYTex = -1;
            }
            if (mUTex > 0) {
                int[] textures = new int[]{mUTex};
                GLES20.glDeleteTextures(1, textures, 0);
                mUTex = -1;
            }
            if (mVTex > 0) {
                int[] textures = new int[]{mVTex};
                GLES20.glDeleteTextures(1, textures, 0);
                mVTex = -1;
            }
            if (mLinkTextureId > 0) {
                int[] textures = new int[] { mLinkTextureId };
                GLES20.glDeleteTextures(1, textures, 0);
                mLinkTextureId = -1;
            }
            if (mSurfaceTextureId > 0) {
                int[] textures = new int[] { mSurfaceTextureId };
                GLES20.glDeleteTextures(1, textures, 0);
                mSurfaceTextureId = -1;
            }
            if(mOmxTexture != null) {
                mOmxTexture.release();
                mOmxTexture = null;
            }

            if (mOffScreen != null) {
                mOffScreen.release(false);
                mOffScreen = null;
            }
            if (mOffScreenExt != null) {
                mOffScreenExt.release(false);
                mOffScreenExt = null;
            }
            if (mLinkScreen != null) {
                mLinkScreen.release(false);
                mLinkScreen = null;
            }
        }

        // Framebuffer and its texture are always freed, matching doGlInit, which always creates
        // them.
        if (mTextureId > 0) {
            int[] textures = new int[] { mTextureId };
            GLES20.glDeleteTextures(1, textures, 0);
            mTextureId = -1;
        }
        if (mFrameBuffer > 0) {
            int[] framebuffers = new int[]{mFrameBuffer};
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            mFrameBuffer = -1;
        }
        // Buffers are dropped; the next init reallocates them at its own encode size.
        pixelBuf = null;
        mDataByteBuffer = null;
        mRenderBuffer = null;
    }

    public void setLinkDataCB(VideoLiveSession.ILinkVideoDataCallback cb) {
        mLinkDataCB = new WeakReference<VideoLiveSession.ILinkVideoDataCallback>(cb);
    }

    private void setYUVData(final int dataLen, final int width, final int height,
                            final long rotate, final int videoFormat, final ByteBuffer data) {
        // For 640x480, Y is 307,200 bytes and U and V are 76,800 each, so V starts at offset
        // 384,000.
        int YLen = width * height;
        int UVLen = YLen / 4;
        // Reallocation is keyed on dataLen, not on width and height.
        if (mYUVLen != dataLen) {
            mYData = ByteBuffer.allocateDirect(YLen);
            mYData.order(ByteOrder.nativeOrder());
            mUData = ByteBuffer.allocateDirect(UVLen);
            mUData.order(ByteOrder.nativeOrder());
            mVData = ByteBuffer.allocateDirect(UVLen);
            mVData.order(ByteOrder.nativeOrder());
            mYUVLen = dataLen;
        }

        // Planes are copied assuming I420 order in data's backing array: all Y, then all U, then
        // all V.
        System.arraycopy(data.array(), 0, mYData.array(), 0, YLen);
        System.arraycopy(data.array(), YLen, mUData.array(), 0, UVLen);
        System.arraycopy(data.array(), YLen + UVLen, mVData.array(), 0, UVLen);
    }

    public void setRenderData(final int dataLen, final int width, final int height,
                              final long rotate, final int videoFormat, final ByteBuffer data) {
        // Frames arriving before init, or after deinit, are dropped.
        if(!mInited.get()) {
            return;
        }
        if (mGlManager.checkSameThread()) {
            setYUVData(dataLen, width, height, rotate, videoFormat, data);
            doSetLinkRenderData(width, height, rotate);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    // Posted task reads data only when it runs, so it copies whatever the buffer
                    // holds at that time.
                    setYUVData(dataLen, width, height, rotate, videoFormat, data);
                    doSetLinkRenderData(width, height, rotate);
                }
            });
        }
    }

    /**
     * Rewinding each plane makes the GL upload read from its start.
     */
    private void doSetLinkRenderData(int width, int height, long rotate) {
        ((Buffer) mYData).position(0);
        ((Buffer) mUData).position(0);
        ((Buffer) mVData).position(0);
        // New size allocates the textures with glTexImage2D; the same size only overwrites
        // contents with glTexSubImage2D.
        if (mLinkWidth != width || mLinkHeight != height) {
            mLinkWidth = width;
            mLinkHeight = height;
            // Y, U and V use texture units 0, 1 and 2.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYTex);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, mYData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mUTex);
            // Chroma planes are half width and half height, as I420 requires.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, mUData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVTex);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width / 2, height / 2, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, mVData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } else {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYTex);
            GLES20.glTexSubImage2D (
                    GLES20.GL_TEXTURE_2D,
                    0, 0, 0,
                    width,
                    height,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    mYData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GlUtil.checkGlError("Y Tex");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mUTex);
            GLES20.glTexSubImage2D (
                    GLES20.GL_TEXTURE_2D,
                    0, 0, 0,
                    width / 2,
                    height / 2,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    mUData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GlUtil.checkGlError("U Tex");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVTex);
            GLES20.glTexSubImage2D(
                    GLES20.GL_TEXTURE_2D,
                    0, 0, 0,
                    width / 2,
                    height / 2,
                    GLES20.GL_LUMINANCE,
                    GLES20.GL_UNSIGNED_BYTE,
                    mVData);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GlUtil.checkGlError("V Tex");
        }
    }

    @Override
    public boolean processMediaSample(YYMediaSample sample, Object upstream) {
        // Only on the GL thread with GL objects ready; otherwise the sample is neither drawn nor
        // forwarded.
        if(mGlManager.checkSameThread() && mInited.get()) {
            if (mStartLink.get()) {
                // Viewport covers the whole encode-sized target before the full-frame draw.
                GLES20.glViewport(0, 0, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer);
                // Attachment is set again each frame so the draw lands in mTextureId.
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mTextureId, 0);
                mOffScreen.drawFrame(sample.mTextureId, sample.mTransform, -1);
                ((Buffer) pixelBuf).clear();
                // Pixels are read before the overlay is drawn, so the callback gets only the local
                // frame.
                GLES20.glReadPixels(0, 0, sample.mWidth, sample.mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf);
                ImageUtil.RBGAtoYUV(pixelBuf.array(), sample.mWidth, sample.mHeight, mDataByteBuffer.array());
                if (null != mLinkDataCB && null != mLinkDataCB.get()) {
                    // Length and dimensions passed come from the encode size, not from the sample.
                    mLinkDataCB.get().onLinkData(mDataByteBuffer.array(),
                            mVideoConfig.mEncodeWidth * mVideoConfig.mEncodeHeight * 3 / 2,
                            mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
                }
                // Overlay is drawn only after at least one remote frame has been uploaded since
                // startLink.
                if (mLinkWidth != 0) {
                    // Overlay is 40% of encode height with the remote aspect ratio: encode
                    // 720x1280 and remote 360x640 give h 512 and w 288.
                    int h = (int) (mVideoConfig.mEncodeHeight * 0.4f);
                    float ratio = 1.0f * mLinkWidth / mLinkHeight;
                    int w = (int) (h * ratio);
                    // Mirrored front-camera output puts the overlay at the bottom left; otherwise
                    // at the bottom right.
                    boolean mirror = sample.mTransStrategy == 2 && mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
                    if (mirror) {
                        GLES20.glViewport(0, 0, w, h);
                        mLinkScreen.drawYUVFrame(mYTex, mUTex, mVTex, mLinkTransform);
                    } else {
                        // Left edge is encode width minus overlay width, 720-288 = 432 in the
                        // example above.
                        GLES20.glViewport(mVideoConfig.mEncodeWidth - w, 0, w, h);
                        mLinkScreen.drawYUVFrame(mYTex, mUTex, mVTex, mLinkTransform);
                    }
                }
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                // Downstream now reads the composed 2D texture in place of the original one.
                sample.mTextureId = mTextureId;
                sample.mTextureTaget = GLES20.GL_TEXTURE_2D;
            }

            if (null != mDownStream) {
                mDownStream.processMediaSample(sample, this);
            }
        }
        // Result is false on every path, whether or not the sample was forwarded.
        return false;
    }
}
