/*
 * Links this TextureView to a decoder that VideoDecoderCenter holds for one stream, and passes
 * surface state to it. The view itself does no decoding or scaling. The decoder is held only
 * through a WeakReference. Each change of surface, size, scale mode or orientation resends the
 * whole current state through notifySurfaceToDecoderStaff. That call does nothing until both a
 * surface and a live decoder exist, so whichever arrives second triggers the hand-off. When the
 * surface is destroyed or the stream is unlinked, the decoder is told to drop the surface and the
 * notifier.
 */
package com.duowan.mobile.mediaproxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.duowan.mobile.Constant;
import com.duowan.mobile.media.HardDecodeWay;
import com.duowan.mobile.media.VideoDecoderCenter;
import com.duowan.mobile.utils.YLog;

import java.lang.ref.WeakReference;

public class YTextureVideoView extends TextureView implements YSpVideoView, TextureView.SurfaceTextureListener, YLightweightVideoView {

	private long mUserGroupId;
	private long mStreamId;
	/**
	 * These sizes start at 64 and change only in onSurfaceTextureSizeChanged and
	 * onParentSizeChanged.
	 */
	private int mWidth = 64;
	private int mHeight = 64;
	private int mParentWidth = 64;
	private int mParentHeight = 64;
	private Surface mSurface;
	private Constant.ScaleMode mScaleMode = Constant.ScaleMode.AspectFit;
	private OrientationType mOrientationType = OrientationType.Normal;
	private int mRotateAngle = 0;
	private WeakReference<HardDecodeWay> mWeakHard;
	private PlayNotify mPlayNotify;
	/**
	 * Starts true; init sets it false once the notifier exists, and release sets it true again.
	 */
	boolean mIsReleased = true;

	public YTextureVideoView(Context context) {
		super(context);
		this.init();
	}

	public YTextureVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public YTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.init();
	}

	public YTextureVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.init();
	}

	private void notifySurfaceToDecoderStaff(boolean fromSurfaceChange) {
		if (mWeakHard == null || mSurface == null) return;
		HardDecodeWay hk = mWeakHard.get();
		if (hk == null) return;

		hk.SetPlayNotify(mPlayNotify);
		// The notifier is attached before the surface so the decoder can report play events for
		// it.
		hk.OnSurfaceChanged(this, mSurface, mWidth, mHeight, mParentWidth, mParentHeight,
				mRotateAngle, mOrientationType, mScaleMode);
	}
	
	private void notifySurfaceRedrawToDecoderStaff () {
		if(mWeakHard == null) return;
		
		HardDecodeWay hk = mWeakHard.get();
		if(hk == null) return;
		
		hk.OnSurfaceRedraw();
	}

	private void notifyDecoderStaffToReleaseSurface() {
		if(mWeakHard == null) return;
		HardDecodeWay hk = mWeakHard.get();
		if (hk == null) return;

		// The notifier is detached before the surface is handed back. OnSurfaceDestroyed is
		// skipped when there is no surface.
		hk.SetPlayNotify(null);
		if (mSurface != null)
			hk.OnSurfaceDestroyed(mSurface);
	}

	@Override
	public void HoldDecoderStaff() {
		// If VideoDecoderCenter has no decoder for the stream yet, mWeakHard keeps its earlier
		// value.
		HardDecodeWay hard = VideoDecoderCenter.getDecoderStaff(mStreamId);
		if (hard != null) {
			mWeakHard = new WeakReference<HardDecodeWay>(hard);
			notifySurfaceToDecoderStaff(false);
		}
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// The new surface is pushed to the decoder here if a staff is already held. Otherwise
		// it reaches it when the staff is held.
		mSurface = new Surface(surface);
		notifySurfaceToDecoderStaff(false);
		YLog.info(this, "fastVideo surfaceCreated streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		mWidth = width;
		mHeight = height;
		notifySurfaceToDecoderStaff(true);
		// After the new size is sent, the decoder is asked to redraw onto the resized surface.
		notifySurfaceRedrawToDecoderStaff();
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		YLog.info(this, "fastVideo surfaceDestroyed streamId = " + mStreamId + ", userGroupId = " + mUserGroupId);
		notifyDecoderStaffToReleaseSurface();
		// Released only after the decoder has been told to give it up.
		mSurface.release();
		mSurface = null;
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	@Override
	public ViewType getViewType(){
		return ViewType.TXHardView;
	}

	@Override
	public boolean setScaleMode(Constant.ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		notifySurfaceToDecoderStaff(false);
		return true;
	}

	@Override
	public Constant.ScaleMode getScaleMode() {
		return mScaleMode;
	}

	@Override
	public Bitmap getVideoScreenshot() {
		// Null when not linked or when the decoder has been collected.
		if (mWeakHard == null) return null;
		HardDecodeWay decode = mWeakHard.get();
		return (decode != null ? decode.GetScreenShot() : null);
	}

	@Override
	public void setPlayListner(com.duowan.mobile.mediaproxy.PlayNotify.PlayListner pl) {
		mPlayNotify.setPlayListner(pl);
	}

	@Override
	public void linkToStream(long userGroupId, long streamId) {
		YLog.info(this, "fastVideo linktostream streamId = " + streamId + ", userGroupId = " + userGroupId);
		mUserGroupId = userGroupId;
		mStreamId = streamId;
		if (mPlayNotify != null) {
			mPlayNotify.EndPlay(false); // 如果先前有流，先关闭，解绑
			mPlayNotify.setVideoIds(userGroupId, streamId);
		}
		// The view registers with VideoDecoderCenter before HoldDecoderStaff looks up the decoder.
		VideoDecoderCenter.Link(streamId, this);
		HoldDecoderStaff();
	}

	@Override
	public void unLinkFromStream(long userGroupId, long streamId) {
		// The surface is detached while the weak reference is still set. Clearing mWeakHard
		// afterwards makes later notifications do nothing.
		notifyDecoderStaffToReleaseSurface();
		VideoDecoderCenter.Unlink(streamId);
		if (mPlayNotify != null)
			mPlayNotify.EndPlay(true);
		mWeakHard = null;
		YLog.info(this, "fastVideo unlinktostream streamId = " + streamId + ", userGroupId = " + userGroupId);
	}

	@Override
	public void init() {
		try {
			setFocusable(true);
			// Transparent background.
			setBackgroundColor(0x00000000);
			mPlayNotify = new PlayNotify();
			mPlayNotify.Init();
			mIsReleased = false;
		} catch (Exception e) {
			YLog.error(this, "[call] failed to init notifier");
		}
	}

	@Override
	public void release() {
		try {
			mIsReleased = true;
			if(mPlayNotify != null) {
				mPlayNotify.Release();
				mPlayNotify = null;
			}
		} catch (Exception e) {
			if(null != e)
				YLog.error(this, e.getMessage());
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
		notifySurfaceToDecoderStaff(false);
	}

	@Override
	public void onParentSizeChanged(int w, int h) {
		mParentWidth = w;
		mParentHeight = h;
		notifySurfaceToDecoderStaff(false);
	}

	@Override
	public boolean isReleased() {
		return mIsReleased;
	}
}
