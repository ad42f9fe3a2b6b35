/*
 * Decodes compressed video samples with a hardware decoder that renders into a
 * SurfaceTexture-backed external OES texture, then hands each decoded frame downstream as a
 * texture sample. A codec-config sample tears down any earlier decoder state and builds a fresh
 * texture, SurfaceTexture, Surface and decoder, H.265 when the format's MIME is video/hevc and
 * H.264 otherwise, feeding the config bytes before any data. Later samples are pushed with their
 * presentation time. Decoder and GL work goes through the GlManager's thread: entry points run
 * directly when already on it and otherwise post a Runnable. Each frame-available callback latches
 * the frame and emits a new sample with the texture id, stored size and transform matrix.
 */
package com.yy.hymedia.audience;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.decode.H264DecRender;
import com.yy.hymedia.decode.H265DecRender;
import com.yy.hymedia.decode.HardDecRender;
import com.yy.hymedia.glyy.GLUtil;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.StringUtils;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;

@SuppressLint("NewApi")
public class HwSurfaceDecoderFitler implements YYMediaFilter, SurfaceTexture.OnFrameAvailableListener {
	private HardDecRender	mDecoder = null;
	private SurfaceTexture mDecoderSurfaceTexture;
	private Surface mDecoderSurface;
	private int mDecoderTextureId = -1;
	private VideoEntities.VideoSizes mVideoSizes = new VideoEntities.VideoSizes();

	private GlManager mGlManager; 	
	private float[] mTransform = null;

	YYMediaFilter mDownStream = null;
	YYMediaFilter mUpStream = null;

	public HwSurfaceDecoderFitler(GlManager glMgr) {
		mGlManager = glMgr;

		initEGL();
	}

	/**
	 * Any exception here is caught and logged, so a bad sample is dropped rather than thrown back
	 * to the caller or out of a posted Runnable.
	 */
	private void doProcessMediaSample(YYMediaSample sample, Object upstream) {
		try {
			
			// flag 2: the sample carries the decoder configuration
			if (sample.mFrameFlag == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
				// Releasing first means a repeated config sample replaces the whole decoder chain
				// instead of leaving the previous decoder, surface and texture alive.
				releaseDecoderStaffs();

				mDecoderTextureId = GLUtil.genTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, sample.mWidth, sample.mHeight);

				mDecoderSurfaceTexture = new SurfaceTexture(mDecoderTextureId);
				// Sizing the buffer to the sample's width and height makes decoded frames fill the
				// texture at stream resolution.
				mDecoderSurfaceTexture.setDefaultBufferSize(sample.mWidth, sample.mHeight);
				mDecoderSurface = new Surface(mDecoderSurfaceTexture);
				// From here, every frame the decoder renders into mDecoderSurface triggers
				// onFrameAvailable on this object.
				mDecoderSurfaceTexture.setOnFrameAvailableListener(this);

				// These stored sizes, not the data samples' own fields, are what onFrameAvailable
				// stamps on outgoing frame samples.
				mVideoSizes.mVideoHeight = sample.mHeight;
				mVideoSizes.mVideoWidth = sample.mWidth;

				// Without a MediaFormat the texture and surfaces are built but no decoder is, so
				// later data samples only log that the decoder is null.
				if (sample.mMediaFormat != null) {
					YMFLog.info(this, "H264SurfaceDecoderFitler.doProcessMediaSample configure decoder begin");

					String mime = sample.mMediaFormat.getString(MediaFormat.KEY_MIME);
					if ("video/hevc".equals(mime)) {
						mDecoder = new H265DecRender(mDecoderSurface, sample.mWidth,
								sample.mHeight);
					} else {
						mDecoder = new H264DecRender(mDecoderSurface, sample.mWidth,
								sample.mHeight);
					}
					YMFLog.info(this, "H264SurfaceDecoderFitler.doProcessMediaSample created decoder");
					
					// Copies mBufferSize bytes from the buffer's current position and advances it;
					// if fewer bytes remain, get throws BufferUnderflowException, which the catch
					// below logs.
					byte[] data = new byte[sample.mBufferSize];
					sample.mDataByteBuffer.get(data);
					String tmpHex = StringUtils.bytesToHexString(data);
					YMFLog.info(this, "HwSurfaceDecoderFilter, configure data:"+tmpHex);
					// Config bytes go in with timestamp 0 and the config flag set, and ConfigDone
					// is called only after them.
					mDecoder.PushFrame(data, 0, true);
					

					mDecoder.ConfigDone();
					YMFLog.info(this, "H264SurfaceDecoderFitler.doProcessMediaSample configure decoder done");

					// The config sample itself is forwarded, so the downstream filter learns the
					// new width and height from it.
					if (mDownStream != null) {
						mDownStream.processMediaSample(sample, upstream);
					}
				}
			} else
			{
				if (mDecoder != null) {
					// Data samples are pushed with their Android timestamp in nanoseconds and the
					// config flag cleared.
					byte[] data = new byte[sample.mBufferSize];
					sample.mDataByteBuffer.get(data);
					if (mDecoder.PushFrame(data, sample.mAndoridPtsNanos, false) > 0) {
					}
				} else
				{
					YMFLog.info(this, "============decoder is null");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			String msg = e.toString();
			YMFLog.info(this, "msg=" + msg);
		}
	}


	/**
	 * addRef keeps the sample alive until the posted Runnable has processed it; the matching
	 * decRef follows processing on either path. The method returns false in every case.
	 */
	public boolean processMediaSample(final YYMediaSample sample, final Object upstream) {
		YMFLog.info(this, "processMediaSample begin");
		sample.addRef();
		if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
			doProcessMediaSample(sample, upstream);
			sample.decRef();
		} else {
			// run in the gl thread
			mGlManager.post(new Runnable() {
				public void run() {
					doProcessMediaSample(sample, upstream);
					sample.decRef();
				}
			});
		}

		YMFLog.info(this, "processMediaSample end");
		
		return false;
	}

	// release the decoder resources
	private void releaseDecoderStaffs() {
		// Teardown order runs from the decoder to its output Surface, then the SurfaceTexture,
		// then the GL texture, so each object is released before the one it writes into.
		mGlManager.resetContext();

		if (mDecoder != null) {
			mDecoder.release();
			mDecoder = null;
		}

		if (mDecoderSurface != null) {
			mDecoderSurface.release();
			mDecoderSurface = null;
		}

		if (mDecoderSurfaceTexture != null) {
			mDecoderSurfaceTexture.release();
			mDecoderSurfaceTexture = null;
		}
		
		// The -1 sentinel marks no texture, and the > 0 test also skips id 0.
		if (mDecoderTextureId > 0) {
			int textures[] = {mDecoderTextureId};
			GLES20.glDeleteTextures(1, textures, 0);
			mDecoderTextureId = -1;
		}
	}

	private void _initEGL() {
	}

	public void initEGL() {
		if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
			_initEGL();
		} else {
			mGlManager.post(new Runnable() {
				public void run() {
					_initEGL();
				}
			});
		}
	}

	private void _deInitEGL() {
		releaseDecoderStaffs();
	}

	public void deInitEGL() {
		if (Thread.currentThread().getId() == mGlManager.getThreadId()) {
			_deInitEGL();
		} else {
			mGlManager.post(new Runnable() {
				public void run() {
					_deInitEGL();
				}
			});
		}
	}

	/**
	 * clearQueue is not used; when called off the GL thread, the release is only posted and may
	 * finish after quit returns.
	 */
	public void quit(boolean clearQueue) {
		deInitEGL();
	}

	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		YMFLog.info(this, "H264SurfaceEndoerFilter.OnEncodeDataAvailableSample");
		// Frames from a SurfaceTexture that has since been released or replaced are ignored.
		if (surfaceTexture == null || surfaceTexture != mDecoderSurfaceTexture) {
			return;
		}
		// Latching the newest frame before reading the transform matrix makes the matrix describe
		// that frame.
		mDecoderSurfaceTexture.updateTexImage();
	
		if (mDownStream != null) {
			YYMediaSample sample = new YYMediaSample();
			sample.mTextureId = mDecoderTextureId;
			sample.mWidth = mVideoSizes.mVideoWidth;
			sample.mHeight = mVideoSizes.mVideoHeight;
			// Records the thread that ran this callback as the thread owning the texture.
			sample.mTextureCreatedThreadId = Thread.currentThread().getId();
			mDecoderSurfaceTexture.getTransformMatrix(sample.mTransform);
			if (mDownStream != null) {
				mDownStream.processMediaSample(sample, this);
			}
		}
	}
}
