/*
 * Callback with event codes for a surface becoming available, changing size or being destroyed,
 * passing its current info.
 */
package com.yy.hymedia.videoview;

public interface IYYVIdeoSurfaceInfoListener {
	final static public int    EVENT_SURFACE_AVAIBLE = 1;
	final static public int    EVENT_SURFACE_SIZE_CHANGED = 2;
	final static public int    EVENT_SURFACE_DESTROYED = 3;

	void onSurfaceInfoEvent(int evtType, YYVideoSurfaceManager.SurfaceInfo  surfaceInfo);
}
