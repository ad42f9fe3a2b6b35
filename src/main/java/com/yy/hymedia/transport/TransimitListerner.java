/*
 * Callback for reporting a newly arrived video stream with an error code.
 */
package com.yy.hymedia.transport;

public interface TransimitListerner {
	void onVideoStreamArrived(long errorCode, long streamId);
}
