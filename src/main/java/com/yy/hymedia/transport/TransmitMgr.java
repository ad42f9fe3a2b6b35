/*
 * Lazily created singleton that owns one background thread with an Android looper and moves
 * uploaded media samples onto it. The constructor starts the thread and blocks until run() has
 * made the Handler, so uploadVideoStream can post at once. Each upload copies the sample into a
 * pooled sample. On the looper thread it then creates an audience session when the stream id
 * differs from the last one seen, and notifies the listener, or else looks up the existing
 * session, and hands the copy to it. release() quits the looper and joins the thread before
 * clearing the instance.
 */
package com.yy.hymedia.transport;

import android.os.Handler;
import android.os.Looper;

import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.YYMediaSampleAlloc;
import com.yy.hymedia.audience.VideoAudienceSession;
import com.yy.hymedia.audience.VideoAudienceSessionMgr;
import com.yy.hymedia.present.VideoLiveSession;
import com.yy.hymedia.utils.YMFLog;

import java.util.concurrent.atomic.AtomicReference;

public class TransmitMgr implements Runnable {
	private static TransmitMgr s_transmit = null;

	AtomicReference<VideoLiveSession> mActressPoint = new AtomicReference<VideoLiveSession>(
			null);

	private Thread mThread = null;
	private Handler mHandler = null;
	TransimitListerner mListerner = null;

	/**
	 * Last stream id seen by the posted tasks, which all run on the looper thread; it starts at 0,
	 * so the first upload with a non-zero id creates a session.
	 */
	private long m_curStreamId = 0;

	private TransmitMgr() {
		mThread = new Thread(this);
		mThread.start();
		// Wait for the thread's handler, so a sample uploaded at once has somewhere to go.
		synchronized (this) {
			while (mHandler == null) {
				try {
					wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static TransmitMgr Instances() {
		if (s_transmit == null) {
			s_transmit = new TransmitMgr();
		}
		return s_transmit;
	}

	public static void release() {
		if (s_transmit != null) {
			s_transmit.mHandler.getLooper().quit();
			try {
				s_transmit.mThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			s_transmit = null;
		}
	}

	public void setTransptListerner(TransimitListerner listerner) {
		mListerner = listerner;
	}

	public void setVideoLiveSession(VideoLiveSession actressPoint) {
		mActressPoint.set(actressPoint);
	}

	public void stopVideoStreadm(long streamId) {
		VideoAudienceSessionMgr.instance().destroySession(streamId);
	}

	public void uploadVideoStream(YYMediaSample mediaSample, final long streamID) {
		mediaSample.addRef();
		final YYMediaSample sample = YYMediaSampleAlloc.instance().alloc();
		sample.assigne(mediaSample);
		mediaSample.decRef();

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				VideoAudienceSession vSession = null;
				// Example: uploads for ids 5, 5, 7 create a session for 5, reuse it, then create
				// one for 7; going back to 5 afterwards calls createSession again.
				if (streamID != m_curStreamId) {
					m_curStreamId = streamID;
					YMFLog.info(this, "uploadVideoStream, m_curStreamId="
							+ m_curStreamId + " sample.streamid=" + streamID);
					vSession = VideoAudienceSessionMgr.instance()
							.createSession(m_curStreamId);
					if (mListerner != null) {
						YMFLog.info(this,
								"notify the listener the video stream is arrived sucess, streamid="
										+ streamID);
						mListerner.onVideoStreamArrived(0, m_curStreamId);
					} else {
						YMFLog.info(
								this,
								"notify the listener the video stream is arrived fail as listener is null,  streamid="
										+ streamID);
					}
				} else {
					vSession = VideoAudienceSessionMgr
							.instance().get(m_curStreamId);
				}
				
				if (vSession != null) {
					vSession.processMediaSample(sample);
				}
				// Releases the pooled copy after the session has processed it; this runs whether
				// or not a session was found.
				sample.decRef();
			}
		});
	}

	@Override
	public void run() {
		try {
			Looper.prepare();
			synchronized (this) {
				mHandler = new Handler();
				notifyAll();
			}
			Looper.loop();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
