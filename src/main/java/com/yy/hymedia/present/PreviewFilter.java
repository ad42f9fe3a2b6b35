/*
 * Shows each incoming video frame on a preview window and then passes the frame down the filter
 * chain. The public entry points init, deInit, setCanDownStream, onSurfaceChanged and
 * onSurfaceDestroy run their work at once when called on the GL manager's thread. Otherwise they
 * post it there, so GL state is touched from that one thread. External-OES frames are first drawn
 * into an offscreen 2D texture through a framebuffer; that texture is then drawn to the window and
 * replaces the sample's texture for downstream filters. Other frames are drawn straight to the
 * window, and the viewport is recomputed when the frame or surface size changes.
 */
package com.yy.hymedia.present;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.yy.hymedia.Constant;
import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.gles.FullFrameRect;
import com.yy.hymedia.gles.Texture2dProgram;
import com.yy.hymedia.gles.WindowSurface;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.VideoSizeUtils;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.YYVideoSurfaceManager;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 *  预览drawer类
 */
public class PreviewFilter implements YYMediaFilter {

    /**
     * 2D texture attached as colour buffer of mOffScreenFrameBuffer; -1 means not allocated, and
     * teardown deletes it only when the id is positive.
     */
    private int mOffScreenTextureId = -1;
    /**
     * Program for drawing an external-OES texture into the offscreen framebuffer.
     */
    private FullFrameRect mOffScreen = null;
    private int mOffScreenFrameBuffer = -1;
    public VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();
    /**
     * Identity matrix, used when drawing the offscreen copy and when a non-OES sample carries no
     * transform.
     */
    static final float[] mSrcTransform = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};

    public YYMediaFilter mUpStream = null;
    public YYMediaFilter mDownStream = null;
    public GlManager mGlManager = null;
    public Context mContext = null;
    /**
     * Set at the end of doInit and cleared by doDeInit; processMediaSample draws nothing while it
     * is false.
     */
    private AtomicBoolean mInited = new AtomicBoolean(false);


    /**
     * Last surface passed to handleSurfaceChanged, kept so that doInit can build the window
     * surface when the surface arrived before init.
     */
    private YYVideoSurfaceManager.SurfaceInfo mSurfaceInfo = null;
    private Constant.ScaleMode mScaleMode = Constant.ScaleMode.ClipToBounds;
    /**
     * Filled from the first OES sample after init and reused for later frames; set back to null in
     * doDeInit so the next cycle copies again.
     */
    private float[] mPreviewTransform = null;
    private WindowSurface mPreviewWindowSurface = null;
    private FullFrameRect mPreviewScreen = null;
    /**
     * Holds frame size, surface size and the fitted viewport rectangle that both drawing paths
     * use.
     */
    private VideoEntities.VideoSizes mVideoSizes = new VideoEntities.VideoSizes();

    public PreviewFilter(Context _cx, GlManager _gl_manager) {
        this.mContext = _cx;
        this.mGlManager = _gl_manager;
    }

    /**
     * Needs the GL thread with a current context; a second call while initialized only logs and
     * returns.
     */
    private void doInit(final VideoEntities.VideoConfig vconfig) {
        if (mInited.get()) {
            YMFLog.info(this, "init: intialized state now, so return");
            return;
        }
        mVideoConfig.assigne(vconfig);
        YMFLog.info(this, "PreviewFitler.doInit begin");
        mPreviewScreen = new FullFrameRect(
                new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));

        // Sized from the preview config, not from the sample, so OES frames are always rendered at
        // preview size.
        mOffScreenTextureId = GLUtil.genTexture(GLES20.GL_TEXTURE_2D, mVideoConfig.mPreviewWidth, mVideoConfig.mPreviewHeight);
        final int frameBuffers[] = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffers, 0);
        mOffScreenFrameBuffer = frameBuffers[0];

        // Attaches the texture to the framebuffer so draws while it is bound land in the texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffScreenFrameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mOffScreenTextureId, 0);

        mOffScreen = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        // Covers the case where onSurfaceChanged ran before init: the window surface is created
        // now from the saved info.
        if (mSurfaceInfo != null) {
            handleSurfaceChanged(mSurfaceInfo.mSurface, mSurfaceInfo.mWidth, mSurfaceInfo.mHeight);
        }
        // Set only after every object exists, because processMediaSample uses this flag to decide
        // whether to draw.
        mInited.set(true);
        YMFLog.info(this, "PreviewFitler.doInit end");
    }

    /**
     * When called off the GL thread the work is posted, so this may return before initialization
     * has happened.
     */
    public void init(final VideoEntities.VideoConfig vconfig) {
        if (mGlManager.checkSameThread()) {
            doInit(vconfig);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doInit(vconfig);
                }
            });
        }
    }

    /**
     * Defaults to false; while false, frames are still previewed but not forwarded downstream.
     */
    private boolean mCanDownStream = false;

    public void setCanDownStream(final boolean downStream) {
        if (mGlManager.checkSameThread()) {
            mCanDownStream = downStream;
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    mCanDownStream = downStream;
                }
            });
        }
    }

    /**
     * getAndSet makes a repeat call a no-op; the window surface is released before the two draw
     * programs.
     */
    private void doDeInit() {
        if (!mInited.getAndSet(false)) {
            YMFLog.info(this, "deInit: no Initialied state now, so return");
            return;
        }
        if (mOffScreenTextureId > 0) {
            final int textures[] = {mOffScreenTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mOffScreenTextureId = -1;
        }
        if (mOffScreenFrameBuffer > 0) {
            final int[] framebuffers = {mOffScreenFrameBuffer};
            GLES20.glDeleteFramebuffers(1, framebuffers, 0);
            mOffScreenFrameBuffer = -1;
        }
        releasePreviewStaffs();
        if (mPreviewScreen != null) {
            mPreviewScreen.release(false);
            mPreviewScreen = null;
        }
        if (mOffScreen != null) {
            mOffScreen.release(false);
            mOffScreen = null;
        }
        // Clearing the cached matrix makes the next OES frame after re-init copy its own
        // transform.
        mPreviewTransform = null;
    }

    public void deInit() {
        if (mGlManager.checkSameThread()) {
            doDeInit();
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    doDeInit();
                }
            });
        }
    }

    /**
     * Allocates and copies only on the first call; later calls keep that first matrix unchanged.
     * If the first sample has no transform the new array is left as allocated.
     */
    private void updateTransform(YYMediaSample sample) {
        if (mPreviewTransform == null) {
            mPreviewTransform = new float[16];
            if (sample.mTransform != null) {
                System.arraycopy(sample.mTransform, 0, mPreviewTransform, 0, sample.mTransform.length);
            }
        }
    }


    @Override
    public boolean processMediaSample(YYMediaSample sample, Object upstream) {
        if (mInited.get()) {
            sample.addRef();
            // A change such as 640x360 to 1280x720 refits the viewport inside the current surface.
            if (sample.mWidth != mVideoSizes.mVideoWidth || sample.mHeight != mVideoSizes.mVideoHeight) {
                mVideoSizes.mVideoHeight = sample.mHeight;
                mVideoSizes.mVideoWidth = sample.mWidth;
                updateVideoPosition();
            }
            if (sample.mTextureTaget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
                // The viewport must cover the whole offscreen texture before drawing into it; the
                // window viewport is set separately below.
                GLES20.glViewport(0,0, mVideoConfig.mPreviewWidth, mVideoConfig.mPreviewHeight);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffScreenFrameBuffer);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, mOffScreenTextureId, 0);
                updateTransform(sample);
                mOffScreen.drawFrame(sample.mTextureId, mPreviewTransform, -1);
                // Unbinds so the following window draw goes to the default framebuffer.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                if (mPreviewWindowSurface != null) {
                    try {
                        // Any failure while drawing to the window releases the window surface, and
                        // later frames skip the preview until a new surface arrives.
                        mPreviewWindowSurface.makeCurrent();
                        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                        // Fitted rectangle inside the surface; the black clear above fills any
                        // area outside it.
                        GLES20.glViewport(mVideoSizes.mViewX, mVideoSizes.mViewY, mVideoSizes.mViewWidth, mVideoSizes.mViewHeight);
                        mPreviewScreen.drawFrame(mOffScreenTextureId, mSrcTransform, -1);
                        mPreviewWindowSurface.swapBuffers();
                    } catch (Throwable t) {
                        t.printStackTrace();
                        releasePreviewStaffs();
                    }
                }
                // Downstream filters receive the offscreen 2D copy instead of the OES texture.
                sample.mTextureId = mOffScreenTextureId;
                sample.mTextureTaget = GLES20.GL_TEXTURE_2D;
            } else if (mPreviewWindowSurface != null) {
                try {
                    mPreviewWindowSurface.makeCurrent();
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                    GLES20.glViewport(mVideoSizes.mViewX, mVideoSizes.mViewY, mVideoSizes.mViewWidth, mVideoSizes.mViewHeight);
                    if (sample.mTransform != null) {
                        mPreviewScreen.drawFrame(sample.mTextureId, sample.mTransform, -1);
                    } else {
                        mPreviewScreen.drawFrame(sample.mTextureId, mSrcTransform, -1);
                    }
                    mPreviewWindowSurface.swapBuffers();
                } catch (Throwable t) {
                    t.printStackTrace();
                    releasePreviewStaffs();
                }
            }
            // Forwarding needs both a downstream filter and the flag set through setCanDownStream.
            if (mDownStream != null && mCanDownStream) {
                mDownStream.processMediaSample(sample, this);
            }
            sample.decRef();
        }
        return false;
    }

    /**
     * Calls resetContext before releasing the window surface; does nothing when none exists and
     * keeps mSurfaceInfo.
     */
    private void releasePreviewStaffs() {
        if (mPreviewWindowSurface != null) {
            mGlManager.resetContext();
            mPreviewWindowSurface.release();
            mPreviewWindowSurface = null;
        }
    }

    /**
     * Fits the frame into the surface with mScaleMode, ClipToBounds by default, through
     * CalcFitSize, and stores the result as the viewport origin and size.
     */
    private void updateVideoPosition() {
        VideoSizeUtils.Size si = VideoSizeUtils.CalcFitSize(mVideoSizes.mVideoWidth, mVideoSizes.mVideoHeight,
                mVideoSizes.mVideoSurfaceWidth, mVideoSizes.mVideoSurfaceHeight, mScaleMode);
        mVideoSizes.mViewX = si.x;
        mVideoSizes.mViewY = si.y;
        mVideoSizes.mViewWidth = si.width;
        mVideoSizes.mViewHeight = si.height;
    }

    /**
     * mSurfaceInfo is stored before the window surface is built, so if construction throws, the
     * exception is printed and the preview stays off. A later doInit still retries with the saved
     * surface.
     */
    private void handleSurfaceChanged(Surface sf, int width, int height) {
        try {
            releasePreviewStaffs();
            mSurfaceInfo = new YYVideoSurfaceManager.SurfaceInfo(sf, width, height);
            mPreviewWindowSurface = new WindowSurface(mGlManager.getEglCore(), sf, false);
            mVideoSizes.mVideoSurfaceWidth = width;
            mVideoSizes.mVideoSurfaceHeight = height;
            updateVideoPosition();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onSurfaceChanged(final Surface sf, final int width, final int height) {
        // Same dispatch as init, comparing thread ids directly.
        if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
            handleSurfaceChanged(sf, width, height);
        } else {
            mGlManager.post(new Runnable() {
                @Override
                public void run() {
                    handleSurfaceChanged(sf, width, height);
                }
            });
        }
    }

    /**
     * Forgetting the surface info stops a later doInit from recreating a window on the destroyed
     * surface.
     */
    private void handleSurfaceDestroy(Surface sf) {
        releasePreviewStaffs();
        mSurfaceInfo = null;
    }

    public void onSurfaceDestroy(final Surface sf) {
        if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
            handleSurfaceDestroy(sf);
        } else {
          mGlManager.post(new Runnable() {
              @Override
              public void run() {
                  handleSurfaceDestroy(sf);
              }
          });
        }
    }
}
