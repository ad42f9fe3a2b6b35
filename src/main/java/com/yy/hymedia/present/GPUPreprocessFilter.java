/*
 * Renders each incoming camera texture through a chain of GPU image filters into an offscreen 2D
 * texture at the encode size, points the sample at that texture and passes it downstream. init
 * must come first: doInit creates the offscreen framebuffer, its texture and both filter managers,
 * and until it sets mInited, processMediaSample returns at once. Each public entry point runs its
 * work directly when called on the GL manager's thread and otherwise posts it there. The crop
 * coordinates are computed from the first processed sample and cached until deInit clears them.
 */
package com.yy.hymedia.present;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.yy.hymedia.Constant;
import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.gpuimage.GPUImageFilter;
import com.yy.hymedia.gpuimage.custom.GPUImageBeautyFilter;
import com.yy.hymedia.gpuimage.custom.GPUImageFiltersManager;
import com.yy.hymedia.gpuimage.custom.GPUImageSkinWhiteFilter;
import com.yy.hymedia.gpuimage.custom.GuessGPUImageFilterManager;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GPUPreprocessFilter implements YYMediaFilter {
	private GlManager mGlManager;
	public YYMediaFilter mDownStream = null;
	public YYMediaFilter mUpStream = null;
	public VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();
	private AtomicBoolean mInited = new AtomicBoolean(false);
	private GPUImageFiltersManager mGPUImageFiltersManager;
	/**
	 * -1 means not yet created; doDeInit deletes the framebuffer only when this is above 0.
	 */
	private int mOffScreenFrameBuffer = -1;
	private int mOffScreenTextureId = -1;
	private GPUImageFilter mExtFilter = null;
	/**
	 * True only while an external filter is installed; it makes processMediaSample mark samples
	 * with transform strategy 1.
	 */
	private boolean mEncodeNeedFlip = false;
	private FloatBuffer mPreviewPos;
	/**
	 * Null means the crop must be recomputed from the next sample; doDeInit resets it to null.
	 */
	private float[] mPreviewTransform;
	private boolean mBeautyOn = false;
	private float mIntensity;
	private float mSkinCb;
	private float mSkinCr;
	private float mMaxSkinVal;
	private float mWhiteVal;
	private GuessGPUImageFilterManager mGuessGPUImageFilterManager = null;

	public GPUPreprocessFilter(GlManager glManager, float intensity, float skinCb, float skinCr, float maxSkinVal, float whiteVal) {
		mGlManager = glManager;
		mIntensity = intensity;
		mSkinCb = skinCb;
		mSkinCr = skinCr;
		mMaxSkinVal = maxSkinVal;
		mWhiteVal = whiteVal;
		YMFLog.info(this, "Beauty param: intensity:%f, skinCb:%f, skinCr:%f, maxSkinVal:%f, whiteVal:%f",
				intensity, skinCb, skinCr, maxSkinVal, whiteVal);
	}

	@Override
	public boolean processMediaSample(YYMediaSample sample, Object upStream) {
		if (!mInited.get()) {
            return false;
        }

        // Paired with the decRef at the end, so the sample stays referenced while downstream
        // filters use it.
        sample.addRef();
        updateTransform(sample);
        GLES20.glViewport(0, 0, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
        // Draws through the current filter chain into the offscreen framebuffer, using the
        // manager's cube vertices and the cached cropped texture coordinates, so the output is
        // already cropped to the encode aspect ratio.
        mGPUImageFiltersManager.onDraw(sample.mTextureId, mOffScreenFrameBuffer, mGPUImageFiltersManager.GetCubeBuffer(), mPreviewPos);
		// unbind
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // From here on, downstream sees the filtered offscreen texture, not the source texture.
        sample.mTextureId = mOffScreenTextureId;
		sample.mTextureTaget = GLES20.GL_TEXTURE_2D;
		sample.mWidth = mVideoConfig.mEncodeWidth;
		sample.mHeight = mVideoConfig.mEncodeHeight;
		if (mEncodeNeedFlip) {
			sample.mTransStrategy = 1;
		}

		// The crop is already in the pixels, so the transform starts as identity. For strategy 2
		// with the front camera, rotating 180 degrees about Y and then translating by -1 maps
		// texture x to -(x - 1) = 1 - x, a horizontal mirror.
		System.arraycopy(Constant.mtxIdentity, 0, sample.mTransform, 0, sample.mTransform.length);
		if (sample.mTransStrategy == 2) {
			if (mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				Matrix.rotateM(sample.mTransform, 0, Constant.mtxIdentity, 0, 180, 0, 1.0f, 0);
			    Matrix.translateM(sample.mTransform, 0, -1, 0, 0);
			}
		}

		// The guess overlay is drawn only after updateGuess has supplied a bitmap, and its output
		// texture replaces the sample's.
		if (mGuessGPUImageFilterManager != null && mGuessGPUImageFilterManager.getBitmap() != null) {
			int textureId = mGuessGPUImageFilterManager.onDraw(sample.mTextureId);
			sample.mTextureId = textureId;
		}

		if (mDownStream != null) {
			mDownStream.processMediaSample(sample, this);
		}

		sample.decRef();

		return false;
	}

	/**
	 * Runs on the GL thread and does nothing when already initialized, so repeated init calls keep
	 * the existing GL objects.
	 */
	private void doInit() {
		if (mInited.get()) {
            YMFLog.info(this, "init: intialized state now, so return");
            return;
        }
		
		// The texture has the encode size, which matches the viewport set in processMediaSample.
		mOffScreenTextureId = GLUtil.genTexture(GLES20.GL_TEXTURE_2D, mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
		int frameBuffer[] = new int[1];
		GLES20.glGenFramebuffers(1, frameBuffer, 0);
		mOffScreenFrameBuffer = frameBuffer[0];

		// attach the texture to the off screen fbo
		GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mOffScreenFrameBuffer);
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
				GLES20.GL_TEXTURE_2D, mOffScreenTextureId, 0);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
		// unbind
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        mGPUImageFiltersManager = new GPUImageFiltersManager();
        mGPUImageFiltersManager.Init();
        mGPUImageFiltersManager.onOutputSizeChanged(mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);

        mGuessGPUImageFilterManager = new GuessGPUImageFilterManager();
        mGuessGPUImageFilterManager.Init(mVideoConfig.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? true : false);
        mGuessGPUImageFilterManager.onOutputSizeChanged(mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);

        mInited.set(true);
}

	/**
	 * The config is copied on the caller's thread before any posting, so the deferred doInit reads
	 * the new values.
	 */
	public void init(final VideoEntities.VideoConfig vconfig) {
		mVideoConfig.assigne(vconfig);
		if (mGlManager.checkSameThread()) {
			doInit();
		} else {
			mGlManager.post(new Runnable() {

				@Override
				public void run() {
					doInit();
				}
			});
		}
	}

	/**
	 * Passing null removes the external filter and restores the beauty chain, or an empty chain
	 * when beauty is off.
	 */
	public void addFilter(GPUImageFilter extFilter) {
		mExtFilter = extFilter;
		if (mGlManager.checkSameThread()) {
			doAddFilter();
		} else {
			mGlManager.post(new Runnable() {

				@Override
				public void run() {
					doAddFilter();
				}
			});
		}
	}

	/**
	 * Runs on the GL thread, so its setGPUImageFilters call applies the list immediately instead
	 * of posting it.
	 */
	private void doAddFilter() {
		if (mExtFilter == null) {
			mGPUImageFiltersManager.ClearGPUFiltersList();
			if (mBeautyOn) {
				GPUImageBeautyFilter beautyFilter = new GPUImageBeautyFilter();
				beautyFilter.setSkinCb(mSkinCb);
				beautyFilter.setSkinCr(mSkinCr);
				beautyFilter.setMaxSkinVal(mMaxSkinVal);
				beautyFilter.setIntensity(mIntensity);
				List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
				filters.add(beautyFilter);
				// The skin-whitening pass is appended only for a positive whitening value, so it
				// runs after the beauty filter.
				if (mWhiteVal > 0) {
				    filters.add(new GPUImageSkinWhiteFilter(mWhiteVal));
                }

				setGPUImageFilters(filters);
			}
			
			mEncodeNeedFlip = false;
		} else {
			List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
			filters.add(mExtFilter);
			mGPUImageFiltersManager.SetGPUFiltersList(filters);
			mEncodeNeedFlip = true;
		}

	}

	public void updateGuess(final Bitmap bitmap) {
		if (mGlManager.checkSameThread()) {
			doUpdateGuess(bitmap);
		} else {
			mGlManager.post(new Runnable() {

				@Override
				public void run() {
					doUpdateGuess(bitmap);
				}
			});
		}
	}

	private void doUpdateGuess(Bitmap bitmap) {
		if (mGuessGPUImageFilterManager != null) {
			mGuessGPUImageFilterManager.setBitmap(bitmap);
		}
	}

	/**
	 * getAndSet lets only the first call after an init tear down. Later calls just log.
	 */
	private void doDeInit() {
		if (!mInited.getAndSet(false)) {
            YMFLog.info(this, "deInit: no Initialied state now, so return");
            return;
        }

		mGPUImageFiltersManager.Destroy();
		if (mOffScreenFrameBuffer > 0) {
			int[] frameBufferToDelete = new int[1];
			frameBufferToDelete[0] = mOffScreenFrameBuffer;
			GLES20.glDeleteFramebuffers(1, frameBufferToDelete, 0);
			mOffScreenFrameBuffer = -1;
		}
        if (mGuessGPUImageFilterManager != null) {
			mGuessGPUImageFilterManager.Destroy();
			mGuessGPUImageFilterManager = null;
        }
		// Clearing these makes the next init recompute the crop, and lets a later
		// setBeautyOn(true) rebuild the beauty chain.
		mPreviewTransform = null;
		mBeautyOn = false;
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
	 * Multiplies the 2D point (x, y, 0, 1) by a column-major 4x4 matrix and keeps x and y. For
	 * example, with tr[12] = 0.25 and an otherwise identity matrix, (0, 0) becomes (0.25, 0).
	 */
	private void XYTransform(float[] out, int ioff, float[] in, int ioff2, float[] tr) {
		out[ioff] = tr[0] * in[ioff2] + tr[4] * in[ioff2 + 1] + tr[12];		
		out[ioff + 1] = tr[1] * in[ioff2] + tr[5] * in[ioff2 + 1] + tr[13];		
		// w will be 1, not calculated now
	}
	
    /**
     * Transforms four (x, y) pairs. The input is rewound after the bulk read so the manager's
     * shared buffer can still be read from the start.
     */
    private FloatBuffer positionTransform(FloatBuffer in, float[] tr) {
    	float[] out = new float[8];  
    	float[] tmp = new float[8];  
    	    	
    	in.get(tmp);
    	in.position(0);
    	for (int i = 0; i < out.length; i += 2) {
    		XYTransform(out, i, tmp, i, tr);
    	}
    	// 32 bytes hold the 8 transformed floats, in the native byte order GL expects.
    	FloatBuffer in2 = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
    	in2.put(out).position(0);
    	return in2;
    }

    /**
     * Centre-crops the preview to the encode aspect ratio. For a 640x480 preview (1.333) and
     * 640x360 encode (1.778), the ratio is 0.75; translate by 0.125 and scale y by 0.75 maps y
     * from 0..1 to 0.125..0.875.
     */
    private void updateTransform(YYMediaSample yymediaSample) {
    	//per cam-preview-encode pipelinetransfrom 
    	if (mPreviewTransform == null) {
    		mPreviewTransform = new float[16];
    		System.arraycopy(yymediaSample.mTransform, 0, mPreviewTransform, 0, yymediaSample.mTransform.length);

    		float previewAspectRatio = mVideoConfig.mPreviewWidth * 1.0f / mVideoConfig.mPreviewHeight;
    		float encodeAspectRatio = mVideoConfig.mEncodeWidth * 1.0f / mVideoConfig.mEncodeHeight;
    		
    		if (encodeAspectRatio > previewAspectRatio) {
    			// scale y
    			float scaleRatio = previewAspectRatio / encodeAspectRatio;
    			Matrix.translateM(mPreviewTransform, 0, 0, (1 - scaleRatio) / 2, 0);
    			Matrix.scaleM(mPreviewTransform, 0, 1, scaleRatio, 1);
    		} else {
    			float scaleRatio = encodeAspectRatio / previewAspectRatio;
    			Matrix.translateM(mPreviewTransform, 0, (1 - scaleRatio) / 2, 0, 0);
    			Matrix.scaleM(mPreviewTransform, 0, scaleRatio, 1, 1);
    		}

    		// Depends on mGPUImageFiltersManager, so this must only run after doInit.
    		// processMediaSample ensures that through mInited.
    		mPreviewPos = positionTransform(mGPUImageFiltersManager.GetTextureBuffer(), mPreviewTransform);
    	}
    }

    public void setGPUImageFilters(final List<GPUImageFilter> filters) {
		if (mGlManager.checkSameThread()) {
			mGPUImageFiltersManager.SetGPUFiltersList(filters);
		} else {
			mGlManager.post(new Runnable() {
				@Override
				public void run() {
					mGPUImageFiltersManager.SetGPUFiltersList(filters);
				}
			});
		}
	}

    public void clearGPUImageFilters() {
		if (mGlManager.checkSameThread()) {
			mGPUImageFiltersManager.ClearGPUFiltersList();
		} else {
			mGlManager.post(new Runnable() {
				@Override
				public void run() {
					mGPUImageFiltersManager.ClearGPUFiltersList();
				}
			});
		}
	}

    /**
     * Acts only on a change. mBeautyOn flips at once, even when the filter change itself is posted
     * to the GL thread.
     */
    public void setBeautyOn(boolean on) {
        if (mBeautyOn != on) {
            if (on) {
                GPUImageBeautyFilter beautyFilter = new GPUImageBeautyFilter();
                beautyFilter.setSkinCb(mSkinCb);
                beautyFilter.setSkinCr(mSkinCr);
                beautyFilter.setMaxSkinVal(mMaxSkinVal);
                beautyFilter.setIntensity(mIntensity);
                List<GPUImageFilter> filters = new LinkedList<GPUImageFilter>();
                filters.add(beautyFilter);
                if(mWhiteVal > 0){
                    filters.add(new GPUImageSkinWhiteFilter(mWhiteVal));
                }
                
                setGPUImageFilters(filters);
            } else {
                clearGPUImageFilters();
            }
            mBeautyOn = on;
        }
    }
}
