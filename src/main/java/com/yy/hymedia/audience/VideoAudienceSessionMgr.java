/*
 * Keeps a process-wide registry of audience sessions keyed by stream id, behind a lazily created
 * singleton. A Context must be set before sessions can be made; the first non-null one is kept.
 * createSession returns the existing session or builds one under a lock, and destroySession stops
 * a session before removing it.
 */
package com.yy.hymedia.audience;

import android.content.Context;

import com.yy.hymedia.utils.YMFLog;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * manager of all VideoAudienceSession which used for audience receive and decode the video stream
 *
 */
public class VideoAudienceSessionMgr {

	private static VideoAudienceSessionMgr s_videoAudienceSessionMgr = null;
	private static Object  mLock = new Object();
	
	private AtomicReference<Context> mContextRef = new AtomicReference<Context>();
	/**
	 * stream Id -> VideoAudienceSession
	 */
	private ConcurrentHashMap<Long,VideoAudienceSession> mStreamId2Session = new ConcurrentHashMap<Long,VideoAudienceSession>();
	
	//Singleton
	public static VideoAudienceSessionMgr instance(){
		if( null == s_videoAudienceSessionMgr ){
			synchronized(mLock)
			{
				if (null == s_videoAudienceSessionMgr)
				{
					s_videoAudienceSessionMgr = new VideoAudienceSessionMgr();
				}
			}
		}
		return s_videoAudienceSessionMgr;
	}

	public static void release() {
	}
	
	//call it as soon as possible
	public void setContext(Context context) {
		// The first non-null context wins and later calls are ignored; a null argument leaves the
		// reference empty, so a later call can still set it.
		if (mContextRef.get() == null) {
			synchronized(mContextRef) {
				if (mContextRef.get() == null) {
					mContextRef.set(context);
				}
			}
		}
	}
	
	/**
	 * Returns null, and stores nothing, when no context has been set.
	 */
	public VideoAudienceSession createSession(long streamId) {
		VideoAudienceSession session = mStreamId2Session.get(streamId);

		if(null == session) { 
			synchronized(mStreamId2Session){
				// Checked again inside the lock so two callers racing on the same id build only
				// one session.
				session = mStreamId2Session.get(streamId);
				if (null == session) {
					if (mContextRef.get() == null) {
						YMFLog.info(this, "VideoAudienceSessionMgr.createSession error, context is null!!");
					} else {
						session = new VideoAudienceSession(mContextRef.get(), streamId);
						
						mStreamId2Session.put(streamId, session);
						
						YMFLog.info(this, "VideoAudienceSessionMgr.createSession , create VideoAudienceSession succeefully, streamId");
					}
				}
			}
		}
		
		return session;
	}

	/**
	 * stops and removes the session of the stream
	 */
	public void destroySession(long streamId) {
		// The session is stopped before removal, so get still returns it during teardown; an
		// unknown id does nothing.
		VideoAudienceSession session = mStreamId2Session.get(streamId);

		if (session != null) {
			synchronized(mStreamId2Session) {
				YMFLog.info(this, "VideoAudienceSessionMgr.destroySession , before session.onDestroyed!");
				session.stopAndRelease();
				YMFLog.info(this, "VideoAudienceSessionMgr.destroySession , after session.onDestroyed!");
				mStreamId2Session.remove(streamId);
			}
		}
	}
	
	/**
	 * Returns null for ids never created or already destroyed.
	 */
	public VideoAudienceSession get(long streamId) {
		return mStreamId2Session.get(streamId);
	}
	
	
}
