/*
 * Converts incoming video frames, either CPU-side RGBA buffers or GL textures read back from the
 * GPU, into YUV and feeds them at a fixed frame rate to a software x264 encoder on its own thread.
 * processMediaSample keeps only the newest converted frame in a lock-guarded slot. A Timer task
 * copies that slot into a pooled buffer and queues it on a bounded deque. The encoder thread
 * drains the deque, applies pending bitrate requests, and hands encoded output to a
 * TransmitUploadFilter downstream. init and deInit do their work on the GL thread, and teardown
 * waits for the encoder thread to start and then finish before destroying the encoder.
 */
package com.yy.hymedia.present;

import android.annotation.SuppressLint;
import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.YYMediaSampleAlloc;
import com.yy.hymedia.buffer.ByteBufferPool;
import com.yy.hymedia.buffer.JVideoEncodedData;
import com.yy.hymedia.encode.X264SoftEncoder;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.gpuimage.adapter.GlPboReader;
import com.yy.hymedia.utils.ImageUtil;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.StreamIDManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("NewApi")
public class X264SoftEncoderFilter implements  YYMediaFilter, Runnable {

	public  YYMediaFilter               mDownStream             = null;
	/**
	 * Capacity 6, matching the buffer pool size; when it is full, onEncodeFrame drops the frame
	 * and counts it instead of blocking the timer thread.
	 */
	private LinkedBlockingDeque<YYMediaSample> mSampleDeque    = new LinkedBlockingDeque<YYMediaSample>(6);
	private Thread                     mThread                 = null;
	/**
	 * Thread handshake: run sets mStartLock and later mQuitLock, each inside its own monitor with
	 * notifyAll, and quit waits on both; mExitFlag tells the encoder loop to stop.
	 */
	private AtomicBoolean              mStartLock              = new AtomicBoolean(false);
	private AtomicBoolean              mQuitLock               = new AtomicBoolean(false);
	private AtomicBoolean              mExitFlag               = new AtomicBoolean(false);
	private AtomicBoolean              mInited                 = new AtomicBoolean(false);
	/**
	 * Frames dropped because the pool had no buffer or the deque was full; the encoder thread logs
	 * and resets it every 60000 encoded frames.
	 */
	private AtomicInteger              mFrameLostPer6Thousand  = new AtomicInteger(0);
	VideoEntities.VideoConfig          mVideoConfig            = new VideoEntities.VideoConfig();
	private ByteBuffer                 pixelBuf		           = null;
    private GlManager                  mGlManager              = null;
	private int                        mReaderFrameBuffer      = -1;
	private long                       mCurrentStreamID        = StreamIDManager.geNext();
	private Timer                      mFpsTimer               = null;
	/**
	 * Single latest-frame slot, overwritten by every processMediaSample; the updated flag tells
	 * the timer whether a new frame has arrived since its last copy, so an unchanged frame is not
	 * queued twice.
	 */
	private YYMediaSample              mLastMediaSample        = null;
	private Object                     mLastMediaSampleLock    = new Object();
	private AtomicBoolean              mLastMediaSmapleUpdated = new AtomicBoolean(false);
	/**
	 * Applied versus requested bitrate; the encoder thread compares them on each loop pass, and a
	 * request of 0 means none has been made.
	 */
	private AtomicInteger              mCurBitRateInKbps       = new AtomicInteger(0);
	private AtomicInteger              mBitRateReqInKbps       = new AtomicInteger(0);
	private AtomicBoolean              mOnEncodedFrameTaskRunning  = new AtomicBoolean(false);
	private ByteBufferPool   		   mByteBufferPool         = null;
	private byte[]					   mConvertBuffer		   = null;
	private boolean				       mGlPboSupported		   = false;
	private GlPboReader				   mGlPboReader	 		   = null;
	private Context                    mContext                = null;
	private X264SoftEncoder            mEncoder                = null;


	public X264SoftEncoderFilter(Context context, GlManager glManager) {
		YMFLog.info(this, "[procedure] X264SoftEncoderFilter ctor!!");
		mContext = context;
		mGlManager = glManager;
	}

	/**
	 * Must run on the GL thread because it creates a framebuffer. The timer period is 1000 /
	 * mFrameRate in integer milliseconds, e.g. 25 fps gives 40 ms and 30 fps gives 33 ms, so
	 * mFrameRate must be between 1 and 1000.
	 */
	private void doGlInit(final VideoEntities.VideoConfig vconfig) {
		if (!mInited.get()) {
			YMFLog.info(this, "[procedure] doGlInit begin");
			int buffers[] = new int[1];
			GLES20.glGenFramebuffers(1, buffers, 0);
			mReaderFrameBuffer = buffers[0];
			mVideoConfig.assigne(vconfig);
			mCurBitRateInKbps.set(vconfig.mBitRate);
			// RGBA readback needs 4 bytes per pixel, e.g. 640x360 gives 921600 bytes.
			pixelBuf = ByteBuffer.allocateDirect(mVideoConfig.mEncodeWidth *  mVideoConfig.mEncodeHeight * 4);
			pixelBuf.order( ByteOrder.nativeOrder() );
			mLastMediaSample = YYMediaSampleAlloc.instance().alloc();
			// YUV 4:2:0 takes 1.5 bytes per pixel, e.g. 640x360 gives 345600 bytes.
			mByteBufferPool  = new ByteBufferPool(6,  mVideoConfig.mEncodeWidth *  mVideoConfig.mEncodeHeight * 3 / 2);
			mLastMediaSample.mDataByteBuffer = ByteBuffer.allocate(mVideoConfig.mEncodeWidth *  mVideoConfig.mEncodeHeight * 3 / 2);
			mLastMediaSample.mDataByteBuffer.order( ByteOrder.nativeOrder() );
			mLastMediaSmapleUpdated.set(false);

			mGlPboSupported = GlPboReader.isPboSupport(mContext);
			if (mGlPboSupported) {
				mGlPboReader    = new GlPboReader(mVideoConfig.mEncodeWidth, mVideoConfig.mEncodeHeight);
			}
			mConvertBuffer  = new byte[mVideoConfig.mEncodeWidth *  mVideoConfig.mEncodeHeight * 4];

			// The encoder must exist before the thread starts, since run calls it.
			mEncoder = X264SoftEncoder.createEncoder();
			mEncoder.initEncoder(vconfig);

			mThread = new Thread(this, "X264SoftEncoder");
			mThread.start();


			mFpsTimer = new Timer();
			mFpsTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					onEncodeFrame();
				}
			}, 0, 1000 / vconfig.mFrameRate);
			YMFLog.info(this, "[procedure] doGlInit end");

			// Set last so processMediaSample and the timer ignore frames until every resource
			// above exists.
			mInited.set(true);
		}
	}

	/**
	 * Off the GL thread the work is posted, so this returns before initialization has happened.
	 */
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
	 * Clears mInited first so new frames and timer ticks are ignored, cancels the timer, then
	 * waits up to 50 ms for a running timer task to signal before the pool is released. quit then
	 * blocks until the encoder thread has exited.
	 */
	private void doDeinit() {
		if (mInited.get()) {
			mInited.set(false);
			YMFLog.info(this, "[procedure] doDeinit begin");
			if (mReaderFrameBuffer > 0) {
				int buffers[] = { mReaderFrameBuffer };
				GLES20.glDeleteFramebuffers(1, buffers, 0);
				mReaderFrameBuffer = -1;
			}

			mFpsTimer.cancel();

			if (mOnEncodedFrameTaskRunning.get()) {
				synchronized(mOnEncodedFrameTaskRunning) {
					if (mOnEncodedFrameTaskRunning.get()) { // need check it again
						// means the onEncodeFrame is working, so we cannot destroy the mByteBufferPool.
						try {
							mOnEncodedFrameTaskRunning.wait(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}

			if (mGlPboSupported && mGlPboReader != null) {
				mGlPboReader.deinitPBO();
			}

			quit();

			mByteBufferPool = null;
			if (mLastMediaSample != null) {
				mLastMediaSample.decRef();
				mLastMediaSample = null;
			}
			mLastMediaSmapleUpdated.set(false);
			YMFLog.info(this, "[procedure] doDeinit end");
		}
	}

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

	/**
	 * Waits first for the thread to start, then for it to finish its loop and free queued samples,
	 * so the encoder is destroyed only after its last encode call. Each flag is checked again
	 * inside its monitor; because run sets it inside the same monitor, the notify cannot be
	 * missed. The flags are reset at the end so a later init can start a fresh thread.
	 */
	private void quit() {
		mExitFlag.set(true);
		if (!mStartLock.get()) {
			synchronized (mStartLock) {
				if (!mStartLock.get()) {
					try {
						YMFLog.info(this, "[thdsync] wait start lock");
						mStartLock.wait();
						YMFLog.info(this, "[thdsync] finish wait start lock");
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (!mQuitLock.get()) {
			synchronized (mQuitLock) {
				if (!mQuitLock.get()) {
					try {
						YMFLog.info(this, "[thdsync] wait quit lock");
						mQuitLock.wait();
						YMFLog.info(this, "[thdsync] finish wait quit lock");
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		X264SoftEncoder.destroyEncoder(mEncoder);
		mEncoder = null;
		pixelBuf = null;
		mExitFlag.set(false);
		mStartLock.set(false);
		mQuitLock.set(false);
	}

    /**
     * Returns true once the frame is converted into the latest-frame slot, false if the filter is
     * not initialized, is exiting, or the PBO has no pixels yet. A reference on the sample is held
     * for the duration of the call.
     */
    @Override
    public boolean processMediaSample(final YYMediaSample sample, final Object upstream) {
		boolean result = false;
		if (!mExitFlag.get() && mInited.get()) {
			sample.addRef();

			if (sample.mDataByteBuffer != null) {
				ByteBuffer rgbData = sample.mDataByteBuffer;
				((Buffer)mLastMediaSample.mDataByteBuffer).clear();
				synchronized (mLastMediaSampleLock) {
					// Heap buffers are converted straight from their backing array; other buffers
					// are first copied into mConvertBuffer, which is sized for RGBA at the encode
					// size.
					if (rgbData.hasArray()) {
						ImageUtil.RBGAtoYUV(rgbData.array(), sample.mWidth, sample.mHeight, mLastMediaSample.mDataByteBuffer.array());
					} else {
						rgbData.get(mConvertBuffer);
						ImageUtil.RBGAtoYUV(mConvertBuffer, sample.mWidth, sample.mHeight,
								mLastMediaSample.mDataByteBuffer.array());
					}
					mLastMediaSample.mAndoridPtsNanos = sample.mAndoridPtsNanos;
					mLastMediaSample.mYYPtsMillions   = sample.mYYPtsMillions;
					mLastMediaSmapleUpdated.set(true);
				}
			} else {
				// Only non-OES textures are read back, by attaching them to the reader
				// framebuffer; external OES textures skip the readback and convert whatever
				// pixelBuf holds.
				if (sample.mTextureTaget != GLES11Ext.GL_TEXTURE_EXTERNAL_OES){
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mReaderFrameBuffer);

					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sample.mTextureId);

					GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, sample.mTextureId, 0);

					if (mGlPboSupported && mGlPboReader != null) {
						pixelBuf = mGlPboReader.downloadGpuBufferWithPbo();
						if (pixelBuf == null) { // no pixel data available from the PBO yet
							// This early return skips the unbinding and decRef of the normal path,
							// so both are done here.
							GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
							GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
							sample.decRef();
							return result;
						}
					} else {
						pixelBuf.clear();
						GLES20.glReadPixels(0, 0, sample.mWidth, sample.mHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuf);
					}
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
					GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
				}

				((Buffer)mLastMediaSample.mDataByteBuffer).clear();
				synchronized (mLastMediaSampleLock) {
					ImageUtil.RBGAtoYUV(pixelBuf.array(), sample.mWidth, sample.mHeight, mLastMediaSample.mDataByteBuffer.array());
					mLastMediaSample.mAndoridPtsNanos = sample.mAndoridPtsNanos;
					mLastMediaSample.mYYPtsMillions   = sample.mYYPtsMillions;
					mLastMediaSmapleUpdated.set(true);
				}
			}

			sample.decRef();
			result = true;
		}
        return result;
    }

	/**
	 * Runs on the Timer thread. The copy and the clearing of the updated flag happen under the
	 * slot lock, so a frame written concurrently is either fully copied or left for the next tick.
	 * The copy length is the pooled buffer's remaining size, the YUV frame size.
	 */
	private void onEncodeFrame() {
		mOnEncodedFrameTaskRunning.set(true);
		if (mInited.get() && !mExitFlag.get() && mLastMediaSample != null && mLastMediaSmapleUpdated.get()) {
			YYMediaSample sample = null;
			ByteBuffer    buf    = null;

			buf = mByteBufferPool.newByteBuffer();
			if (buf == null) {
				mFrameLostPer6Thousand.addAndGet(1);
			} else {
				sample = YYMediaSampleAlloc.instance().alloc();

				synchronized (mLastMediaSampleLock) {

					System.arraycopy(mLastMediaSample.mDataByteBuffer.array(), 0, buf.array(), 0, buf.remaining());
					mLastMediaSmapleUpdated.set(false);
					sample.mAndoridPtsNanos = mLastMediaSample.mAndoridPtsNanos;
					sample.mYYPtsMillions   = mLastMediaSample.mYYPtsMillions;
				}

				sample.mDataByteBuffer = buf;
				sample.mBufferOffset = 0;
				sample.mWidth  = mVideoConfig.mEncodeWidth;
				sample.mHeight = mVideoConfig.mEncodeHeight;
				((Buffer)sample.mDataByteBuffer).position(0);
				// When the deque is full, the buffer goes back to the pool and the sample's
				// reference is dropped, so nothing is leaked.
				if (mSampleDeque.remainingCapacity() > 0) {
					mSampleDeque.offer(sample);
				} else {
					mFrameLostPer6Thousand.addAndGet(1);
					mByteBufferPool.freeByteBuffer(sample.mDataByteBuffer);
					sample.decRef();
				}

				// Once deinit has started, this wakes the doDeinit thread waiting on this monitor.
				if (!mInited.get()) {
					synchronized (mOnEncodedFrameTaskRunning) {
						mOnEncodedFrameTaskRunning.set(false);
						mOnEncodedFrameTaskRunning.notifyAll();
					}
				} else {
					mOnEncodedFrameTaskRunning.set(false);
				}
			}
		}
	}

	/**
	 * Encoder thread loop. It signals startup, then encodes queued samples until mExitFlag is set.
	 * On exit it frees whatever is still queued and signals quit.
	 */
	@Override
	public void run() {
		synchronized(mStartLock) {
			mStartLock.set(true);
			mStartLock.notifyAll();
		}
		YMFLog.info(this, "[procedure] software encode thread start");
		long frameSum = 0;
		while(!mExitFlag.get()) {
			YYMediaSample sample = null;
			try {
				int bitRateReq = mBitRateReqInKbps.get();
				if (bitRateReq != mCurBitRateInKbps.get() && bitRateReq != 0) {
					YMFLog.info(this, "[tracer] adjustBitRate, target bitRate: " + bitRateReq + " current bitRate: " + mCurBitRateInKbps.get());
					mEncoder.adjustBitRate(bitRateReq);
					mCurBitRateInKbps.set(bitRateReq);
				}

				// The 50 ms timeout makes the loop recheck mExitFlag and the bitrate request even
				// when no frames arrive.
				sample = mSampleDeque.poll(50, TimeUnit.MILLISECONDS);
				if (sample == null) continue;

				frameSum ++;
				if (frameSum % 60000 == 0) {
					int loss = mFrameLostPer6Thousand.getAndSet(0);
					YMFLog.info(this, "[tracer] Durnning 6000 frame encoding, frameLoss=" + loss);
				}

				JVideoEncodedData[] outputVideoArray = mEncoder.encode(sample.mDataByteBuffer, sample.mYYPtsMillions);
				// Encoded output is forwarded only to a TransmitUploadFilter downstream; otherwise
				// it is dropped.
				if (outputVideoArray != null && mDownStream != null && mDownStream instanceof TransmitUploadFilter) {
					((TransmitUploadFilter) mDownStream).processVideoList(outputVideoArray, this,
						mCurrentStreamID, sample.mWidth, sample.mHeight);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				YMFLog.error(this, "[exception] thread.run exception: "+e.toString());
			}

            // Every dequeued sample returns its buffer to the pool and drops its reference,
            // whether encoding finished or was interrupted.
            if (sample != null) {
				mByteBufferPool.freeByteBuffer(sample.mDataByteBuffer);
				sample.decRef();
            }
		}

		//free all sample in the sample deque
		Iterator<YYMediaSample> itor = mSampleDeque.iterator();
		while(itor.hasNext()) {
			YYMediaSample s = itor.next();
			mByteBufferPool.freeByteBuffer(s.mDataByteBuffer);
			s.decRef();
		}
		mSampleDeque.clear();


		// Signalled only after the queue is emptied, so quit destroys the encoder once no samples
		// still refer to it.
		synchronized(mQuitLock) {
			mQuitLock.set(true);
			mQuitLock.notifyAll();
		}
		YMFLog.info(this, "[procedure] software encode thread end");
	}


    /**
     * Only records the request; the encoder thread applies it on its next loop pass, so this can
     * be called from any thread.
     */
    public void adjustBitRate(int bitRateInKbps)  {
        if (mBitRateReqInKbps.get() == bitRateInKbps) {
            YMFLog.info(this, "[tracer] adjustBitRate, original bitrate is " + bitRateInKbps + " already");
        } else {
            YMFLog.info(this, "[tracer] adjustBitRate, target bitRate: " + bitRateInKbps);
            mBitRateReqInKbps.set(bitRateInKbps);
        }
    }
}
