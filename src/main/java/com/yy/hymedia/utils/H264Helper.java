/*
 * Holder type for H.264 SPS width, height and frame rate, plus package-private parse entry points
 * returning an int.
 */
package com.yy.hymedia.utils;

import java.nio.ByteBuffer;

public class H264Helper {

	public static class H264Sps {
		int mWidth;
		int mHeight;
		int mNFps;
	}

	static int ParseSpsPpsData(byte[] pSpsPpsData, int nLen,
			ByteBuffer SpsPpsData) {
		return 0;
	}

	static int ParseH264Sps(byte[] sps_ppsData, H264Sps spsOut) {
		return 0;
	}
}
