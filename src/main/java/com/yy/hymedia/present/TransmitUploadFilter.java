/*
 * Copies each encoded sample's bytes onto the Java heap, then hands the sample to a weakly held
 * callback. A second entry point passes arrays of soft-encoded frames to the same callback.
 */
package com.yy.hymedia.present;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.buffer.JVideoEncodedData;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TransmitUploadFilter implements YYMediaFilter {
    private byte[] mSPSData = null;
    private byte[] mPPSData = null;
    private byte[] mSPSPPSData = null;
    private boolean mHeadConfig = false;
    /**
     * Weak reference, so this filter does not keep the listener alive; once it is collected,
     * frames are dropped silently.
     */
    private WeakReference<IVideoCallBack> mVideoCallBack = null;

    public interface IVideoCallBack {
        void onVideoEncodedData(YYMediaSample sample);

        void onVideoSoftEncodedData(JVideoEncodedData[] videoList);
    }

    public TransmitUploadFilter() {
    }

    public void setVideoDataCB(IVideoCallBack ivcb) {
        mVideoCallBack = new WeakReference<IVideoCallBack>(ivcb);
    }

    @Override
    public boolean processMediaSample(YYMediaSample sample, Object upstream) {
        sample.addRef();
        // Copies mBufferSize bytes from the current position of the incoming buffer, advancing
        // that position. The sample is then pointed at a heap copy in native order.
        byte[] b = new byte[sample.mBufferSize];
        sample.mDataByteBuffer.get(b);
        sample.mDataByteBuffer = ByteBuffer.wrap(b).order(ByteOrder.nativeOrder());

        if (mVideoCallBack != null && mVideoCallBack.get() != null) {
            mVideoCallBack.get().onVideoEncodedData(sample);
        }
        sample.decRef();
        return false;
    }

    /**
     * Passes the array straight to the callback when one is still reachable.
     */
    public void processVideoList(JVideoEncodedData[] jVideos, Object upstream, long streamID, int width, int height) {
        if (mVideoCallBack != null && mVideoCallBack.get() != null) {
            mVideoCallBack.get().onVideoSoftEncodedData(jVideos);
        }
    }
}
