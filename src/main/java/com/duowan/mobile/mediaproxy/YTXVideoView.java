/*
 * Plays a hardware-decoded video stream on this view's own surface and sizes the view to fit the
 * picture. The surface callbacks create and destroy the Surface and set mIsSurfaceOK. InitDecoder
 * refuses to run until that flag is set, and when the surface comes back after a stream type was
 * already chosen, the decoder is rebuilt from the stored type and size. PushFrame hands frames to
 * the decoder and sends a draw notification for positive timestamps. Any change of picture size,
 * surface size, scale mode or orientation ends in adjustScale, which posts a rotation and X/Y
 * scale computation to the view's thread.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.duowan.mobile.Constant;
import com.duowan.mobile.media.H264DecRender;
import com.duowan.mobile.media.H265DecRender;
import com.duowan.mobile.media.HardDecRender;
import com.duowan.mobile.utils.YLog;
import com.medialib.video.MediaVideoImp;

import java.util.concurrent.atomic.AtomicBoolean;

public class YTXVideoView extends TextureView implements YSpVideoView,  TextureView.SurfaceTextureListener{
	/**
	 * -1 means no stream type chosen yet, so onSurfaceTextureAvailable does not build a decoder.
	 * In InitDecoder, 1 selects H.265 and any other value selects H.264.
	 */
	int mStreamType = -1;
	HardDecRender mHardDecoder;
	/**
	 * Set when the surface is created and cleared when it is destroyed. IsSurfaceReady reads it
	 * without taking the lock.
	 */
	AtomicBoolean mIsSurfaceOK = new AtomicBoolean(false);
	int mPicWidth = 0;
	int mPicHeight = 0;
	int mSurfaceWidth = 0;
	int mSurfaceHeight = 0;
	Surface mSurface = null;
	Constant.ScaleMode mScaleMode = Constant.ScaleMode.AspectFit;
	OrientationType mOrientationType = OrientationType.Normal;
	int mRotateAngle = 0;
	PlayNotify mPlayNotify;
	
	public YTXVideoView(Context context) {
		super(context);
		init();
	}
	
    public YTXVideoView (Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YTXVideoView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    public int ReInitDecoder () {
    	return InitDecoder(mStreamType, mPicWidth, mPicHeight);
    }
    
    
	/**
	 * Returns -1 and changes nothing if there is no surface. A new stream type releases the old
	 * decoder so that one of the other codec is built. The same type keeps the decoder and only
	 * resets it onto the current surface and size. The size is stored before adjustScale so the
	 * new aspect ratio is used.
	 */
	public synchronized int InitDecoder(int streamType, int width, int height) {
		if(mIsSurfaceOK.get() != true) {
			YLog.error(this, "[call] surface is not OK");
			return -1;
		}
		if(streamType != mStreamType) {
			ReleaseDecoder();
		}
		mStreamType = streamType;
		if(mHardDecoder == null) {
			if(mStreamType == 1) {
				mHardDecoder = new H265DecRender(mSurface, width, height);
			} else {
				mHardDecoder = new H264DecRender(mSurface, width, height);
			}		
		} else {
			mHardDecoder.reset(mSurface, width, height);
		}
		mPicHeight = height;
		mPicWidth = width;
		adjustScale();
		return 0;
	}
	
	public boolean IsSurfaceReady() {
		return mIsSurfaceOK.get();
	}
	
	/**
	 * With no decoder this reports that configuration is needed.
	 */
	public boolean IsNeedConfig() {
		return mHardDecoder != null ? mHardDecoder.IsNeedConfig() : true;
	}
	
	public void ConfigDone() {
		if(mHardDecoder != null) {
			mHardDecoder.ConfigDone();
		}
	}
	
	/**
	 * Returns -1 with no decoder, otherwise the decoder's timestamp. Only a positive timestamp
	 * fires DrawNotify.
	 */
	public synchronized long PushFrame(byte[] bf, long pts, boolean isSpsPps) {
		if(mHardDecoder == null) {
			return -1;
		}
		long ts =  mHardDecoder.PushFrame(mSurface, bf, pts, isSpsPps);
		if(ts > 0) {
			mPlayNotify.DrawNotify();
		}
		return ts;
	}
	
	public synchronized int ReleaseDecoder() {
		if(mHardDecoder != null) {
			mHardDecoder.release();
			mHardDecoder = null;
		}
		return 0;
	}
	
	/**
	 * 0 maps to H.264 and 1 to H.265; any other value returns false.
	 */
	public static boolean IsDecoderAvailable(int streamType) {
		if(streamType == 0) {
			return H264DecRender.IsAvailable();
		} else if(streamType == 1) {
			return H265DecRender.IsAvailable();
		}
		return false;
	}
	
	@Override
	public ViewType getViewType() {
		return ViewType.TXView;
	}

	@Override
	public boolean setScaleMode(Constant.ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		adjustScale();
		return true;
	}

	@Override
	public Constant.ScaleMode getScaleMode() {
		return mScaleMode;
	}

	@Override
	public Bitmap getVideoScreenshot() {
		// Captures the view at the decoded picture size, not at the view's size.
		return this.getBitmap(mPicWidth, mPicHeight);
	}

	@Override
	public void setPlayListner(com.duowan.mobile.mediaproxy.PlayNotify.PlayListner pl) {
		mPlayNotify.setPlayListner(pl);
	}

	@Override
	public void linkToStream(long userGroupId, long streamId) {
		// Each 64-bit id is logged as its high and low 32-bit halves, so 0x0000000500000007 prints
		// as 5 7.
		YLog.info(this, "[call] YTXVideoView.linkToStream groupId %d %d, streamId %d %d", userGroupId >>32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL);
		mPlayNotify.EndPlay(false); // 如果先前有流，先关闭，解绑
		nLinkToStream(userGroupId, streamId);		
		mPlayNotify.setVideoIds(userGroupId, streamId);
	}
	
	private native int nLinkToStream(long userGroupId, long streamId); 
	private native int nUnLinkFromStream(long userGroupId, long streamId);


	@Override
	public void unLinkFromStream(long userGroupId, long streamId) {
		YLog.info(this, "[call] YTXVideoView.unLinkFromStream groupId %d %d, streamId %d %d", userGroupId >>32, userGroupId & 0xffffffffL, streamId >> 32, streamId & 0xffffffffL);
		nUnLinkFromStream(userGroupId, streamId);
		if(mPlayNotify != null)
			mPlayNotify.EndPlay(true);
		// The decoder is dropped but the surface is kept, so a later InitDecoder can render onto
		// it again.
		ReleaseDecoder();		
	}

	private boolean mIsReleased = false;

	
	public static native int LoadTest();

	@Override
	public void release() {
		// When the native library is not loaded, release only logs.
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YTXVideoView.release");
		} else {
			YLog.info(this, "[call] YTXVideoView.release");
			try {
				mIsReleased = true;
				ReleaseDecoder();
				if(mPlayNotify != null) {
					mPlayNotify.Release();
					mPlayNotify = null;
				}
			} catch (Exception e) {
				if(null != e)
					YLog.error(this, e.getMessage());
			}
		}
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void setOrientation(OrientationType orientationType, int rotateAngle,
			boolean adjustImmediately) {
		mOrientationType = orientationType;
		mRotateAngle = rotateAngle;
		// If false, the new orientation takes effect on the next adjustScale call.
		if(adjustImmediately == true)
			adjustScale();
	}

	@Override
	public void onParentSizeChanged(int w, int h) {
	}

	@Override
	public boolean isReleased() {
		return true;
	}

	@Override
	public synchronized void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		mSurfaceHeight = height;
		mSurfaceWidth = width;
		mSurface = new Surface(surface);
		mIsSurfaceOK.set(true);
		// The decoder has to be rebuilt here because onSurfaceTextureDestroyed released it.
		if(mStreamType != -1) {
			ReInitDecoder();
		}
		adjustScale();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		mSurfaceHeight = height;
		mSurfaceWidth = width;
		adjustScale();
	}

	@Override
	public synchronized boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Clearing the flag first makes later InitDecoder calls fail. The decoder is released
		// before Surface.release so it lets go of its target first.
		mIsSurfaceOK.set(false);
		ReleaseDecoder();
		mSurface.release();
		mSurface = null;
		// Returning true tells TextureView that the SurfaceTexture may be released.
		return true;
	}


	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}
	
	@Override
	public void init() {
		// Without the native library, neither the surface listener nor mPlayNotify is set up.
		if(!MediaVideoImp.isLibraryLoaded()) {
			YLog.error(this, "[call] LoadLibarary failed, YTXVideoView.init");
		} else {
			setSurfaceTextureListener(this);
			setFocusable(true);
			try {
				mPlayNotify = new PlayNotify();
				mPlayNotify.Init();
				mIsReleased = false;
			} catch (Exception e) {
				YLog.error(this, "[call] failed to init notifier");
			}
			YLog.info(this, "[call] YTXVideoView.init");
		}
	}
	
	void adjustScale() {
		// The Runnable runs later on the UI thread and reads the fields at that time, so several
		// quick calls each compute from the latest values.
		this.post(new Runnable() {
			@Override
			public void run() {
				// Skipped until both the picture size and the surface size are known, which also
				// avoids dividing by zero below.
				if (mPicHeight > 0 && mPicWidth > 0 && mSurfaceWidth > 0
						&& mSurfaceHeight > 0) {
					/*
					 * the app invoke orientation method to change image rotation angle
					 */
					YLog.info(this, "adjustScale: orientationType = " + mOrientationType
							+ ", scaleMode = " + mScaleMode
							+ ", picHeight = %d, picWidth = %d, surfaceHeight = %d, surfaceWidth = %d", 
							mPicHeight, mPicWidth, mSurfaceHeight, mSurfaceWidth);

					// For example, a 1280x720 picture gives 1.778.
					double picRate = 1.0 * mPicWidth / mPicHeight;
					double surfRate = 0.0;
					// Attention !!!
					// scaleX act on image width by multiplying, so enlarge width need x > 1.0, reduce need x < 1.0;
					// translationX act on image left pos by adding, so right shift need x > 0, left shift need x < 0;
					float scaleX = 1.0f;
					float scaleY = 1.0f;
					float afterScaleXRate = 1.0f;
					float afterScaleYRate = 1.0f;

					/*
					 * calculate view scale according to surface size and picture size
					 */
					if (mOrientationType == OrientationType.Force
						|| (mOrientationType == OrientationType.Auto
							&& (mPicWidth < mPicHeight) != (mSurfaceWidth < mSurfaceHeight))) {
						/*
						 * rotation is forced, or the picture's orientation differs from the
						 * surface's: invoke view.setRotation(mRotateAngle) to change
						 * the view's rotation
						 */
						if ((mRotateAngle == 0) || (mRotateAngle == 180)) {
							afterScaleXRate = 1.0f;
							afterScaleYRate = 1.0f;
							surfRate = 1.0 * mSurfaceWidth / mSurfaceHeight;
						} else {
							/*
							 * the picture aspect ration be enlarge or shorten before (after) have scale method
							 * or be scaleType == CENTER_CROP or CENTER_INSIDE then will affect the image screen.
							 */
							afterScaleXRate = 1.0f * mSurfaceHeight / mSurfaceWidth;
							// At 90 or 270 degrees the view's axes swap on screen, so the surface
							// ratio is inverted and the scales are pre-multiplied to fit the
							// rotated view inside the unrotated bounds. For example, a 1080x1920
							// surface gives afterScaleXRate 1.778, afterScaleYRate 0.5625 and
							// surfRate 1.778.
							afterScaleYRate = 1.0f * mSurfaceWidth / mSurfaceHeight;
							surfRate = 1.0 * mSurfaceHeight / mSurfaceWidth;
						}
						setRotation(mRotateAngle);
					} else {
						setRotation(0);
						surfRate = 1.0 * mSurfaceWidth / mSurfaceHeight;
					}
					
					/*
					 * adjust SurfaceViewScale according to ScaleMode
					 */
					if (mScaleMode == Constant.ScaleMode.AspectFit) {// CENTER_INSIDE
						// For example, a 1280x720 picture (1.778) on an unrotated 720x1280 surface
						// (0.5625) gives scaleY = 0.5625/1.778 ≈ 0.316 and scaleX = 1. The picture
						// fills the width with bars above and below.
						if (picRate > surfRate) {
							scaleX = 1.0f;
							scaleY = (float) (surfRate / picRate);
						} else {
							scaleY = 1.0f;
							scaleX = (float) (picRate / surfRate);
						}
					} else if (mScaleMode == Constant.ScaleMode.ClipToBounds) { // CENTER_CROP
						// With the same numbers, scaleX = 1.778/0.5625 ≈ 3.16 and scaleY = 1, so
						// the picture fills the height and its sides are cropped. Any other mode
						// leaves both scales at 1.
						if (picRate > surfRate) {
							scaleY = 1.0f;
							scaleX = (float) (picRate / surfRate);
						} else {
							scaleX = 1.0f;
							scaleY = (float) (surfRate / picRate);
						}
					}
					// The rotation factors apply whatever the scale mode.
					scaleX *= afterScaleXRate;
					scaleY *= afterScaleYRate;
					
					setScaleX(scaleX);
					setScaleY(scaleY);
				}
			}
		});
	}
}
