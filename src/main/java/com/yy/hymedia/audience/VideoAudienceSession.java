/*
 * Wires one stream's playback pipeline and shares one GlManager among its filters. With GPU
 * rendering samples go download, then hardware decoder, then surface renderer; otherwise download
 * feeds a decoder filter that renders itself. The session registers for surface events on its
 * stream id and forwards them to whichever render filter exists. stopAndRelease quits the filters,
 * then the GlManager, then unregisters.
 */
package com.yy.hymedia.audience;

import android.content.Context;

import com.yy.hymedia.IVideoAudienceSession;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.utils.VideoEntities;
import com.yy.hymedia.utils.YMFLog;
import com.yy.hymedia.videoview.IYYVIdeoSurfaceInfoListener;
import com.yy.hymedia.videoview.YYVideoSurfaceManager;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAudienceSession implements IVideoAudienceSession , IYYVIdeoSurfaceInfoListener {
	private VideoEntities.CodecItem.CodecId mCodecId = VideoEntities.CodecItem.CodecId.H264;
	private VideoEntities.VideoInfo mVideoInfo = new VideoEntities.VideoInfo();   // cur playing video info 
	private Context mContext = null;

	/**
	 * mReady starts false and is not changed within this class.
	 */
	private AtomicBoolean mReady = new AtomicBoolean(false);

	private long mStreamId = -1;  //the audience stream id

	HwSurfaceDecoderFitler mDecoderFitler = null;
	SurfaceRenderFilter mSurfaceRenderFilter = null;
	HwDecoderWithRenderBuiltInFilter mDecoder2WndSurfaceFilter = null;
	DownloadFilter   mDownloadFitler = null;
	
	/**
	 * Private and only set here, so the constructor in this class always takes the
	 * decoder-plus-renderer branch.
	 */
	private boolean mGpuRender = true;
	
	public GlManager mGlManager;
	
	public VideoAudienceSession(Context context, long streamId) {
		long startTime = System.currentTimeMillis();
		YMFLog.info(this, "VideoAudienceSession constructor begin");
		mContext = context;
		
		mGlManager = new GlManager();
		
		mDownloadFitler = new DownloadFilter(true);

		if (mGpuRender) {
			// Both filters get the same GlManager, so decoding, frame callbacks and drawing share
			// one GL thread and EGL core.
			mDecoderFitler = new HwSurfaceDecoderFitler(mGlManager);
			mSurfaceRenderFilter = new SurfaceRenderFilter(mGlManager);

			// download -> decoder -> surface render
			mDecoderFitler.mDownStream = mSurfaceRenderFilter;

			mDownloadFitler.mDownStream = mDecoderFitler;
		} else {
			mDecoder2WndSurfaceFilter = new HwDecoderWithRenderBuiltInFilter(mGlManager);
			
			mDownloadFitler.mDownStream = mDecoder2WndSurfaceFilter;
		}
		
		mStreamId = streamId;
		// The same listener tag 2 is used when removing the listener in stopAndRelease.
		YYVideoSurfaceManager.instance().addSurfaceInfoListener(mStreamId, this, 2);
		YYVideoSurfaceManager.instance().checkSurfaceReady(mStreamId, 2);

		YMFLog.info(this, "VideoAudienceSession constructor end, cost="+(System.currentTimeMillis() - startTime));
		
	}
	
	/**
	 * Holds a reference across the call so the sample stays valid while the download filter
	 * handles it.
	 */
	public void processMediaSample(YYMediaSample sample) {
		sample.addRef();
	  
		mDownloadFitler.processMediaSample(sample, VideoAudienceSession.this);
		sample.decRef();
	}

	@Override
	public boolean processMediaStream(int type, byte[] data) {
		return false;
	}
	
	/**
	 * Filter fields are nulled as each quits, so surface events that arrive afterwards are ignored
	 * by onSurfaceInfoEvent.
	 */
	public void stopAndRelease() {
		YMFLog.info(this, "VideoAudienceSession stop and release");
		if (mDecoderFitler != null) {
			mDecoderFitler.quit(false);
			mDecoderFitler = null;
		}

		if (mSurfaceRenderFilter != null) {
			mSurfaceRenderFilter.quit(false);
			mSurfaceRenderFilter = null;
		}
		
		if (mDecoder2WndSurfaceFilter != null) {
			mDecoder2WndSurfaceFilter.quit();
			mDecoder2WndSurfaceFilter = null;
		}

		if (mGlManager != null) {
			mGlManager.quit();
			mGlManager = null;
		}
		
		YYVideoSurfaceManager.instance().removeSurfaceInfoListener(mStreamId, 2);
	}

	@Override
	public void onSurfaceInfoEvent(int evtType, YYVideoSurfaceManager.SurfaceInfo surfaceInfo) {
		// Only one render path is built, and both fields become null after stopAndRelease, so each
		// is checked before forwarding.
		if (mSurfaceRenderFilter != null) {
			mSurfaceRenderFilter.onSurfaceInfoEvent(evtType, surfaceInfo);
		}
		if (mDecoder2WndSurfaceFilter != null) {
			mDecoder2WndSurfaceFilter.onSurfaceInfoEvent(evtType, surfaceInfo);
		}
	}

}
