/*
 * Process-wide atomic counter handing out stream ids 1, 2, 3 and onward.
 */
package com.yy.hymedia.videoview;

import java.util.concurrent.atomic.AtomicLong;

public class StreamIDManager {
	private static AtomicLong mStreamId = new AtomicLong(1);
	
	public static long geNext() {
		return mStreamId.getAndAdd(1);
	}

}
