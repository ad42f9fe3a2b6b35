// Stand-in for the media SDK's x264 software encoder (com.yy.hymedia.encode.X264SoftEncoder).
// The encoder is not rebuilt: it takes frames and keeps its settings, and returns no encoded data.
package com.yy.hymedia.encode;

import com.yy.hymedia.buffer.JVideoEncodedData;
import com.yy.hymedia.utils.VideoEntities;

import java.nio.ByteBuffer;

public class X264SoftEncoder {
    private VideoEntities.VideoConfig mConfig;
    private int mBitRateKbps;

    public static X264SoftEncoder createEncoder() {
        return new X264SoftEncoder();
    }

    public static void destroyEncoder(X264SoftEncoder encoder) {
        if (encoder != null) {
            encoder.mConfig = null;
        }
    }

    public void initEncoder(VideoEntities.VideoConfig config) {
        mConfig = new VideoEntities.VideoConfig(config);
        mBitRateKbps = config.mBitRate;
    }

    public void adjustBitRate(int bitRateKbps) {
        mBitRateKbps = bitRateKbps;
    }

    public JVideoEncodedData[] encode(ByteBuffer yuv, long ptsMs) {
        return new JVideoEncodedData[0];
    }
}
