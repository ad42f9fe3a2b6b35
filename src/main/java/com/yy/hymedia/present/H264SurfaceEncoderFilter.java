/*
 * Keeps the latest rendered frame's texture, timestamps and encode transform, and lets a
 * fixed-rate timer feed whatever frame is current into the hardware texture encoder. doInit starts
 * the encoder on the shared EGL context and schedules the timer. Each tick posts onEncodeFrame to
 * the GL handler, so encoding runs on the GL thread. Encoded headers and frames come back through
 * the HardEncodeListner callbacks, which wrap them in pooled samples and forward them downstream.
 * Each header starts a new stream ID, and later data samples carry it.
 */
package com.yy.hymedia.present;

import android.annotation.SuppressLint;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.Matrix;
import android.os.Build;
import android.util.Log;

import com.yy.hymedia.Constant;
import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.YYMediaSampleAlloc;
import com.yy.hymedia.encode.HardEncodeListner;
import com.yy.hymedia.encode.TextureMovieEncoder;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.DumpUtil;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.VideoSizeUtils;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.StreamIDManager;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("NewApi")
public class H264SurfaceEncoderFilter implements YYMediaFilter, HardEncodeListner {
    private GlManager mGlManager = null;
    private boolean mSizeDirty = true;
    private int mUpStreamWidth = 0;
    private int mUpStreamHeight = 0;
    public YYMediaFilter mDownStream = null;
    public YYMediaFilter mUpStream = null;
	private VideoEntities.VideoConfig mVideoConfig = new VideoEntities.VideoConfig();
    private TextureMovieEncoder mEncoder = null;
    /**
     * Written by processMediaSample and read by onEncodeFrame on each timer tick.
     */
    private long mCurrentFrameYYTimeStampMs = 0;
    /**
     * The timestamp of the last frame sent to the encoder, used to skip ticks that bring no new
     * frame.
     */
    private long mPreviousEncodeYYTimesTampMs = 0;
    private long mCurrentFrameAndroidTimeStampNinos = 0;
    private Timer mFpsTimer = null;
    /**
     * -1 until the first sample arrives. onEncodeFrame does nothing while either of these is -1.
     */
    private int mCurrentTextId = -1;
    private int mTextTarget = -1;
    /**
     * Null means it must be rebuilt from the next sample, as after deInit or a change of transform
     * strategy.
     */
    private float[] mEncodeTransform = null;
    private AtomicBoolean mInited = new AtomicBoolean(false);
    private int mLastStrategy = -1;
    private long mCurrentStreamID = -1;
    
	/**
	 * True on API level 18 (Jelly Bean MR2) and above.
	 */
	public static boolean isAvaible() {
	    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2);
    }

    public H264SurfaceEncoderFilter(GlManager glMgr) {
        mGlManager = glMgr;
        mEncoder = new TextureMovieEncoder();

        YMFLog.info(this, "H264SurfaceEncoderFilter.constructor, vconfig-");
    }

	private void doInit(final VideoEntities.VideoConfig vConfig) {
		if (mInited.get()) {
            YMFLog.info(this, "[procedure] init already, so return");
            return;
        }

        YMFLog.info(this, "[procedure] H264SurfaceEncoderFilter.doInit begin");
		mVideoConfig.assigne(vConfig);

        // The requested encode size is replaced by the size CalcFitSize derives from the preview
        // and requested dimensions, and the encoder is started with that fitted size.
        VideoSizeUtils.Size si = VideoSizeUtils.CalcFitSize(mVideoConfig.mPreviewWidth, mVideoConfig.mPreviewHeight,
                mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
        mVideoConfig.mEncodeWidth = si.width;
        mVideoConfig.mEncodeHeight = si.height;
        
        mEncoder.handleStartRecording(mGlManager.getEglCore(), mVideoConfig, this, mVideoConfig.mCodecId);
        
        // timer
        mFpsTimer = new Timer();
        // The period is 1000 / frame rate in whole milliseconds; at 15 fps that is 66 ms. A rate
        // of 0 throws on division, and a rate above 1000 gives a period of 0, which Timer rejects.
        mFpsTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				mGlManager.getHandler().post(new Runnable() {

					@Override
					public void run() {
						onEncodeFrame();
					}

				});
			}

        }, 0, 1000 / mVideoConfig.mFrameRate);
        
        // Set only after the timer starts; ticks that land earlier are dropped by the mInited
        // check in onEncodeFrame.
        mInited.set(true);
        
        YMFLog.info(this, "[procedure] H264SurfaceEncoderFilter.doInit end");
    }

    public void init(final VideoEntities.VideoConfig vConfig) {
        if (mGlManager.checkSameThread()) {
            doInit(vConfig);
        } else {
			mGlManager.post(new Runnable() {

				@Override
				public void run() {
					doInit(vConfig);
				}
			});
        }
    }
    
    /**
     * Runs inline on the GL thread, otherwise posted to it. getAndSet makes the teardown happen
     * once. Ticks already posted before the cancel see mInited false and return.
     */
    public void deInit() {
        YMFLog.info(this, "[procedure] deInit begin");
        if (mGlManager.checkSameThread()) {
    		if (!mInited.getAndSet(false)) {
                YMFLog.info(this, "[procedure] deInit: no initialized state, so return");
                return;
            }

            YMFLog.info(this, "[procedure] dodeInit begin");
    		mFpsTimer.cancel();
    		
            mEncoder.handleStopRecording();
            mEncodeTransform = null;
            YMFLog.info(this, "[procedure] dodeInit end");
        } else {
        	mGlManager.post(new Runnable() {

		        @Override
		        public void run() {
		    		if (!mInited.getAndSet(false)) {
		                YMFLog.info(this, "[procedure] deInit: no initialized state, so return");
		                return;
		            }

		            YMFLog.info(this, "[procedure] dodeInit begin");
		    		mFpsTimer.cancel();
		    		
		            mEncoder.handleStopRecording();
		            mEncodeTransform = null;
		            YMFLog.info(this, "[procedure] dodeInit end");
		        }
		    	
		    });
        }
	}

    @Override
    public boolean processMediaSample(YYMediaSample yymediaSample, Object upStream) {
        if (!mInited.get()) {
            return false;
        }

        // 由于可能会跨线程调用，所以进行了引用计数限制
        yymediaSample.addRef();

        // Only records the frame. Encoding happens later, when the timer tick runs onEncodeFrame.
        mCurrentTextId = yymediaSample.mTextureId;
        mTextTarget = yymediaSample.mTextureTaget;
        mCurrentFrameYYTimeStampMs = yymediaSample.mYYPtsMillions;
        mCurrentFrameAndroidTimeStampNinos = yymediaSample.mAndoridPtsNanos;
        // A change of strategy invalidates the cached transform so it is rebuilt below.
        if (mLastStrategy != yymediaSample.mTransStrategy) {
            mLastStrategy = yymediaSample.mTransStrategy;
            mEncodeTransform = null;
        }
        if (mEncodeTransform == null) {
            mEncodeTransform = new float[16];
            if (yymediaSample.mTransform != null) {
            	YMFLog.info(this, "H264SurfaceEncoderFilter.processMediaSample, sample.transform:" + DumpUtil.toString(yymediaSample.mTransform));

                System.arraycopy(yymediaSample.mTransform, 0, mEncodeTransform, 0, yymediaSample.mTransform.length);
            } else {
                System.arraycopy(Constant.mtxIdentity, 0, mEncodeTransform, 0, Constant.mtxIdentity.length);
            }
            // Only strategy 0 with the front camera is mirrored here: the rotation and translation
            // map texture x to 1 - x.
            if (yymediaSample.mTransStrategy == 0) {
                if (yymediaSample.mCameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    // front camera
	                Matrix.rotateM(mEncodeTransform, 0, Constant.mtxIdentity, 0, 180, 0, 1.0f, 0);
	                Matrix.translateM(mEncodeTransform, 0, -1, 0, 0);
                }
            }
            
            YMFLog.info(this, "[procedure] H264SurfaceEncoderFilter.processMediaSample, mTransform:" + DumpUtil.toString(mEncodeTransform));
        }
        
        yymediaSample.decRef();

        return false;
    }

    /**
     * Encodes the most recent frame at the timer's pace. When the source is slower than the timer,
     * ticks with an unchanged timestamp are skipped, so the same frame is not encoded twice.
     */
    private void onEncodeFrame() {
        // 过滤掉重复编码
        if (mPreviousEncodeYYTimesTampMs == mCurrentFrameYYTimeStampMs
                || mCurrentTextId == -1
                || mTextTarget == -1
                || !mInited.get()
                || null == mEncodeTransform) {
            return;
        }

        mPreviousEncodeYYTimesTampMs = mCurrentFrameYYTimeStampMs;
        // mTextTarget is only checked above. The encoder receives the texture, transform and both
        // timestamps.
        mEncoder.handleFrameAvailable(mCurrentTextId, mEncodeTransform, mCurrentFrameAndroidTimeStampNinos, mCurrentFrameYYTimeStampMs);
    }

    @Override
    public void OnEncodedHeaderAvailable(ByteBuffer headBuffer, int offset,
                                         int headSize, String codeName) {
        Log.i("mediasd", "H264Surface encoder filter. OnEncodedHeaderAvailable");
    }

    @Override
    public void OnEncodedHeaderAvailableSample(ByteBuffer headBuffer, MediaCodec.BufferInfo buffInfo, MediaFormat mediaFormat) {
        YMFLog.info(this, "H264SurfaceEndoerFilter.onEncodeHeadAvailable");
        YYMediaSample yymediaSample = YYMediaSampleAlloc.instance().alloc();
        yymediaSample.mMediaFormat = mediaFormat;
        yymediaSample.mFrameFlag = buffInfo.flags;
        yymediaSample.mWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        yymediaSample.mHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        yymediaSample.mDataByteBuffer = headBuffer;
        yymediaSample.mBufferOffset = buffInfo.offset;
        yymediaSample.mBufferSize = buffInfo.size;
        mCurrentStreamID = StreamIDManager.geNext();
        yymediaSample.mStreamId = mCurrentStreamID;
        if (mDownStream != null) {
            mDownStream.processMediaSample(yymediaSample, this);
        }
        yymediaSample.decRef();
    }
    
    @Override
    public void OnEncodedDataAvailableSample(ByteBuffer mediaBuffer, MediaCodec.BufferInfo buffInfo, long dtsTimeMs,
                                             long ptsTimeMs, MediaFormat mediaFormat) {
        YMFLog.debug(this, "H264SurfaceEndoerFilter.OnEncodeDataAvailableSample");
        YYMediaSample yymediaSample = YYMediaSampleAlloc.instance().alloc();
        yymediaSample.mDtsMillions = dtsTimeMs;
        yymediaSample.mYYPtsMillions = ptsTimeMs;
        yymediaSample.mMediaFormat = mediaFormat;
        yymediaSample.mWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        yymediaSample.mHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        yymediaSample.mDataByteBuffer = mediaBuffer;
        yymediaSample.mBufferOffset = buffInfo.offset;
        yymediaSample.mBufferSize = buffInfo.size; 
        yymediaSample.mFrameFlag = buffInfo.flags;
        yymediaSample.mStreamId = mCurrentStreamID;
        if (mDownStream != null) {
            mDownStream.processMediaSample(yymediaSample, this);
        }
        yymediaSample.decRef();
    }
    
    @Override
    public void OnEncodedDataAvailable(ByteBuffer mediaBuffer, int offset, int size, long dtsTimeMs, long ptsTimeMs) {
    }

    @Override
    public void OnPreviewTextureAvailable(SurfaceTexture previewTexture) {
    }

	/**
	 * Applied on the GL thread, and ignored if the filter is not initialized when the work runs.
	 */
	public void adjustBitRate(final int bitRateInKbps) {
        YMFLog.info(this, "[tracer] adjust bitrate: " + bitRateInKbps);
        if (mGlManager.checkSameThread()) {
        	if (mInited.get()) {
        		mEncoder.adjustBitRate(bitRateInKbps);
        	}
        } else {
			mGlManager.post(new Runnable() {

				@Override
				public void run() {
		        	if (mInited.get()) {
		        		mEncoder.adjustBitRate(bitRateInKbps);
		        	}
				}
			});
        }
	}
}
