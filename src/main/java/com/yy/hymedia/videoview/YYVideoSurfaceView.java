/*
 * SurfaceView that reports its surface lifecycle to the surface manager under its stream id and
 * live mode. Actress-mode views take an id from a class-wide counter at construction. Other views
 * start at INVALID_STREAMID, so their surface is parked as an orphan until link2Stream assigns an
 * id. Scale mode and orientation are only stored here.
 */
package com.yy.hymedia.videoview;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yy.hymedia.Constant;
import com.yy.hymedia.utils.YMFLog;

import java.util.concurrent.atomic.AtomicLong;

public class YYVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
	
	public final static int   kView_Actress_Mode = 1;  //  the view is used for actress present view
	public final static int   kView_Audience_Mode = 2;
	
	/**
	 * Separate from StreamIDManager's counter; both start at 1, so the two can hand out the same
	 * numbers.
	 */
	private static AtomicLong s_ActressStreamId = new AtomicLong(1);
	
	private long mStreamId = YYVideoSurfaceManager.INVALID_STREAMID;
	private Surface	mSurface = null;

	private Constant.ScaleMode mScaleMode = Constant.ScaleMode.AspectFit;
	private Constant.OrientationType mOrientation = Constant.OrientationType.Normal;
	private int mRotateAngle = 0;
	private int             mViewLiveMode;
	
	public YYVideoSurfaceView(Context context, int mode) {
		super(context);
		mViewLiveMode = mode;
		if (mViewLiveMode == kView_Actress_Mode)
			mStreamId = s_ActressStreamId.getAndAdd(1);
		
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurface = holder.getSurface();
		YYVideoSurfaceManager.instance().surfaceAvailable(mStreamId, mSurface, mViewLiveMode);
		YMFLog.info(this, "YYVideoSurface surfaceAvailable, streamid=" + mStreamId);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		YMFLog.info(this, "YYVideoSurface surfaceChanged, streamid=" + mStreamId);
		mSurface = holder.getSurface();
		YYVideoSurfaceManager.instance().surfaceSizeChanged(mStreamId, mSurface, width, height, mViewLiveMode);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurface = holder.getSurface();
		YYVideoSurfaceManager.instance().surfaceDestroyed(mStreamId, mSurface, mViewLiveMode);
		YMFLog.info(this, "YYVideoSurface surfaceDestroyed, streamid=" + mStreamId);
		// Cleared so that a link2Stream call after destruction only records the id.
		mSurface = null;
	}
	
	/**
	 * Example: an audience view with surface S linked to 9 binds the orphan S to 9; linking it
	 * again to 12 removes S under 9, adds it under 12 and replays the current frame size. With no
	 * surface yet only the id changes, and surfaceCreated later reports under the new id.
	 */
	public void link2Stream(long streamId, long userGroupId) {
		YMFLog.info(this, "YYVideoSurface link to stream, streamId=" + streamId);
		long oldStreamId = mStreamId;
		mStreamId = streamId;

		if (mSurface != null) {
			YMFLog.info(this, "YYVideoSurface link to stream, surface is not null");
			if (oldStreamId == YYVideoSurfaceManager.INVALID_STREAMID) {
				YYVideoSurfaceManager.instance().bind(mStreamId, mSurface, mViewLiveMode);
			} else {
				// The surface is held under the old id, so move it to the new id.
				YYVideoSurfaceManager.instance().surfaceDestroyed(oldStreamId, mSurface, mViewLiveMode);
				YYVideoSurfaceManager.instance().surfaceAvailable(mStreamId, mSurface, mViewLiveMode);
				YYVideoSurfaceManager.instance().surfaceSizeChanged(mStreamId, mSurface,
						getHolder().getSurfaceFrame().width(), getHolder().getSurfaceFrame().height(), mViewLiveMode);
			}
		} else {
			YMFLog.info(this, "YYVideoSurface link to stream, surface is null!!!");
		}
	}

	public void setOrientation(Constant.OrientationType orientationType, int rotateAngle) {
		mOrientation = orientationType;
		mRotateAngle = rotateAngle;
	}

	public boolean  setScaleMode(Constant.ScaleMode scaleMode) {
		mScaleMode = scaleMode;
		return true;
	}
	
	public Constant.ScaleMode getScaleMode() {
		return mScaleMode;
	}

	public long   getStreamID() {
		return mStreamId;
	}
}
