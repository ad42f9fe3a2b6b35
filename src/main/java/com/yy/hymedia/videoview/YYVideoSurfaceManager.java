/*
 * Tracks Android surfaces per stream id, separately for actress-mode and audience-mode views, and
 * tells per-stream listeners when a surface becomes available, changes size or goes away. View
 * callbacks enter through the singleton, which routes by live mode to one of two inner managers;
 * an unknown mode is ignored. A surface created before its view has a stream id (id -1) is parked
 * in an orphan list, and bind() moves it into the id map once an id is known. Listeners are held
 * weakly, so a listener with no other reference stops receiving events.
 */
package com.yy.hymedia.videoview;

import android.view.Surface;

import com.yy.hymedia.utils.YMFLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class YYVideoSurfaceManager {
	/**
	 * Stream id of a view not yet linked to a stream; the inner manager tests the literal -1,
	 * which equals this value.
	 */
	public final static  long    INVALID_STREAMID = -1;
	/**
	 * Surface plus its last reported size; the sizes stay 0 until a size change arrives. Instances
	 * also serve as locks that order destroy against size and ready notifications.
	 */
	public static class SurfaceInfo {
		public Surface mSurface = null;
		public int	   mWidth = 0;
		public int     mHeight = 0;
		
		public SurfaceInfo(Surface sf, int width, int height) {
			mSurface = sf;
			mWidth = width;
			mHeight = height;
		}
	}
	
	
	private static Object mLock = new Object();
	private static YYVideoSurfaceManager s_instance = null;

	private SurfaceLiveModeManager mActressSurfaceManager = null;
	private SurfaceLiveModeManager mAudienceSurfaceManager = null;
	
	public static YYVideoSurfaceManager instance()
	{
		if (s_instance == null)
		{
			synchronized(mLock)
			{
				if (s_instance == null)
				{
					s_instance = new YYVideoSurfaceManager();
				}
			}
		}
		
		return s_instance;
	}
	
	/**
	 * Only drops the reference; the inner maps and registered listeners go with the old instance,
	 * and the next instance() call starts empty.
	 */
	public static void release() {
		if (s_instance != null) {
			synchronized(mLock) {
				if (s_instance != null) {
					s_instance = null;
				}
			}
		}
		
	}

	public YYVideoSurfaceManager() {
		mActressSurfaceManager = new SurfaceLiveModeManager(YYVideoSurfaceView.kView_Actress_Mode);
		mAudienceSurfaceManager = new SurfaceLiveModeManager(YYVideoSurfaceView.kView_Audience_Mode);
	}
	
	
	/**
	 * Returns null for any mode other than the two view modes, which makes every public method
	 * below do nothing for that mode.
	 */
	private SurfaceLiveModeManager getSurfaceManager(int liveMode) {
		if ( liveMode == YYVideoSurfaceView.kView_Actress_Mode)
			return mActressSurfaceManager;
		else if (liveMode == YYVideoSurfaceView.kView_Audience_Mode)
			return mAudienceSurfaceManager;
		else
			return null;
	}
	
	public void surfaceAvailable(long streamId, Surface surface, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.surfaceAvailable(streamId, surface);
		}
	}
	
	public void surfaceSizeChanged(long streamId, Surface surface, int width, int height, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.surfaceSizeChanged(streamId, surface, width, height);
		}
	}
	
	public void surfaceDestroyed(long streamId, Surface surface, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.surfaceDestroyed(streamId, surface);
		}
	}
	
	public void checkSurfaceReady(long streamId, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.checkSurfaceReady(streamId);
		}
	}

	public void bind(long streamId, Surface surface, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.bind(streamId, surface);
		}
	}
	
	public void unbind(long streamId, Surface surface, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.unbind(streamId, surface);
		}
	}
	
	public void addSurfaceInfoListener(long streamId, IYYVIdeoSurfaceInfoListener listener, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.addSurfaceInfoListener(streamId, listener);
		}

	}

	public void removeSurfaceInfoListener(long streamId, int liveMode) {
		SurfaceLiveModeManager  surfaceLiveModeManager = getSurfaceManager(liveMode);
		if (surfaceLiveModeManager != null) {
			surfaceLiveModeManager.removeSurfaceInfoListener(streamId);
		}

	}
	
	private static class SurfaceLiveModeManager {
		/**
		 * Surfaces with a known stream id, at most one per id; a later put replaces the earlier
		 * entry.
		 */
		private ConcurrentHashMap<Long, SurfaceInfo> mStreamId2SurfaceInfo = new ConcurrentHashMap<Long, SurfaceInfo>();
		/**
		 * One weakly held listener per stream id; adding again for the same id replaces it.
		 */
		private ConcurrentHashMap<Long, WeakReference<IYYVIdeoSurfaceInfoListener>> mStreadId2SurfaceListener = new ConcurrentHashMap<Long, WeakReference<IYYVIdeoSurfaceInfoListener>>();
		private SurfaceInfo mPreviewSurfceInfo = null;
		/**
		 * Surfaces reported with stream id -1 and waiting for bind(); access is guarded by
		 * synchronizing on the list itself.
		 */
		private ArrayList<SurfaceInfo>  mOrphaSurfaces = new ArrayList<SurfaceInfo>();
		
		public int mLiveMode = 0;
		
		private SurfaceLiveModeManager(int liveMode) {
			mLiveMode = liveMode;
			YMFLog.info(this, "SurfaceLiveModeManager constructor, liveMode=" + liveMode);
		}
		
		/**
		 * Both modes store the same way; in any other mode nothing is stored.
		 */
		public void addSurfaceInfo(long streamId, YYVideoSurfaceManager.SurfaceInfo sfInfo) {
			if (mLiveMode == YYVideoSurfaceView.kView_Actress_Mode) 
				mStreamId2SurfaceInfo.put(streamId, sfInfo);
			else if (mLiveMode == YYVideoSurfaceView.kView_Audience_Mode) {
				mStreamId2SurfaceInfo.put(streamId, sfInfo);
			}
		}
		
		public void removeSurfaceInfo(long streamId) {
			mStreamId2SurfaceInfo.remove(streamId);
		}
		
		public YYVideoSurfaceManager.SurfaceInfo getSurfaceInfo(long streamId) {
				return mStreamId2SurfaceInfo.get(streamId);
		}
		
		/**
		 * Example: a view with no stream id reports surface S with -1, so S is queued as an orphan
		 * and no event is sent; the same call with id 4 stores S under 4 and sends
		 * EVENT_SURFACE_AVAIBLE to stream 4's listener.
		 */
		public void surfaceAvailable(long streamId, Surface surface) {
				if (streamId == -1) {
					synchronized(mOrphaSurfaces) {
						mOrphaSurfaces.add(new SurfaceInfo(surface, 0, 0));
					}
				} else {
					 
					SurfaceInfo surfaceInfo = new YYVideoSurfaceManager.SurfaceInfo(surface, 0, 0);
					addSurfaceInfo(streamId, surfaceInfo);
					notifySurfaceEvent(streamId, IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE, surfaceInfo);
				}
		}
		
		public void surfaceSizeChanged(long streamId, Surface surface, int width, int height) {
			// For an orphan only the stored size is updated and no event is sent.
			if (streamId == -1) {
				synchronized(mOrphaSurfaces ) {
					Iterator<SurfaceInfo> it = mOrphaSurfaces.iterator();
					while (it.hasNext()) {
						SurfaceInfo surfaceInfo = it.next();
						if (surfaceInfo.mSurface.equals(surface)) {
							surfaceInfo.mWidth = width;
							surfaceInfo.mHeight = height;
							break;
						}
					}
				}
			} else {
				// The size is applied only when the surface stored for this id is the same one
				// passed in; otherwise the call is only logged.
				SurfaceInfo sfInfo = getSurfaceInfo(streamId);
				if (sfInfo == null) {
					YMFLog.info(this, "YYVideoSurfaceManager.surfaceSizeChanged, surface is not found in pool!!");
				} else if (!sfInfo.mSurface.equals(surface)) {
					YMFLog.info(this, "YYVideoSurfaceManager.surfaceSizeChanged, surface found but not same as surface");
				} else {
					sfInfo.mWidth = width;
					sfInfo.mHeight = height;
					// Notifying under the SurfaceInfo lock keeps this event from interleaving with
					// a destroy or ready check on the same entry.
					synchronized(sfInfo) {
						notifySurfaceEvent(streamId, IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_SIZE_CHANGED, sfInfo);
					}
				}
			}
		}
		
		public void surfaceDestroyed(long streamId, Surface surface) {
			if (streamId == -1) {
				synchronized(mOrphaSurfaces) {
					// Removes only the first orphan equal to this surface.
					for (int i = 0; i < mOrphaSurfaces.size(); ++ i) {
						YYVideoSurfaceManager.SurfaceInfo  sfInfo = mOrphaSurfaces.get(i);
						if (sfInfo.mSurface.equals(surface)) {
							mOrphaSurfaces.remove(i);
							break;
						}
					}
				}
			} else {
				SurfaceInfo surfaceInfo = this.getSurfaceInfo(streamId);
				if (surfaceInfo == null) {
					// An unknown id does nothing and sends no event.
					return;
				}
				synchronized (surfaceInfo) {
					// Removes the entry whatever surface was passed, and before the destroyed
					// event, so a checkSurfaceReady waiting on the same lock re-reads null and
					// sends nothing.
					removeSurfaceInfo(streamId);
					
					// event for notify the session the video view is destroyed.
					notifySurfaceEvent(streamId, IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_DESTROYED, surfaceInfo);
				}
			}
		} 
		
		/**
		 * Resends EVENT_SURFACE_AVAIBLE for a stored surface; the second lookup inside the lock
		 * skips an entry that a concurrent surfaceDestroyed has already removed.
		 */
		public void checkSurfaceReady(long streamId) {
			SurfaceInfo surfaceInfo = this.getSurfaceInfo(streamId);
			if (surfaceInfo != null) {
				synchronized (surfaceInfo) {
					surfaceInfo = this.getSurfaceInfo(streamId);
					if (surfaceInfo != null) {
						notifySurfaceEvent(streamId, IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE, surfaceInfo);
					}
				}
			}
		}
		
		/**
		 * Moves the orphan matching this surface into the id map and announces it; a surface
		 * missing from the orphan list is only logged.
		 */
		public void bind(long streamId, Surface surface) {
			YYVideoSurfaceManager.SurfaceInfo sfInfo = null;
			synchronized(mOrphaSurfaces) {
				for (int i = 0; i < mOrphaSurfaces.size(); ++ i) {
					YYVideoSurfaceManager.SurfaceInfo  tmpfInfo = mOrphaSurfaces.get(i);
					if (tmpfInfo.mSurface.equals(surface)) {
						sfInfo = tmpfInfo;
						mOrphaSurfaces.remove(i);
						break;
					}
				}
			}
			
			if (sfInfo == null) {
				YMFLog.info(this, "YYVideoSurfaceManager.bind fail, no correspond surface found in orphal array list");
			} else {
				mStreamId2SurfaceInfo.put(streamId, sfInfo);
				notifySurfaceEvent(streamId, IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE, sfInfo);
			}
		}
		
		public void unbind(long streamId, Surface surface) {
			
		}
		
		/**
		 * A null listener is ignored, leaving any existing registration in place.
		 */
		public void addSurfaceInfoListener(long streamId, IYYVIdeoSurfaceInfoListener listener) {
			if (listener != null) 
				mStreadId2SurfaceListener.put(streamId, new WeakReference<IYYVIdeoSurfaceInfoListener>(listener));
		}
		
		public void removeSurfaceInfoListener(long streamId) {
			mStreadId2SurfaceListener.remove(streamId);
		}
		
		/**
		 * Callbacks run synchronously on the caller's thread; with no listener, or one already
		 * collected, the event is dropped.
		 */
		public void notifySurfaceEvent(long streamId, int  evtType, SurfaceInfo  surfaceInfo) {
			WeakReference<IYYVIdeoSurfaceInfoListener> listenerWeakRef = mStreadId2SurfaceListener.get(streamId);
			if (listenerWeakRef != null) {
				IYYVIdeoSurfaceInfoListener listaner = listenerWeakRef.get();
				if (listaner != null) {
					listaner.onSurfaceInfoEvent(evtType, surfaceInfo);
				}
			}
		}
	}
}
