// Stand-in for the media SDK's decoder that renders straight to the window
// (com.yy.hymedia.audience.HwDecoderWithRenderBuiltInFilter). The decoder is a device and is not
// rebuilt: it keeps the window surface it is given and configures a decoder on it from config
// samples (BUFFER_FLAG_CODEC_CONFIG), then takes frames.
package com.yy.hymedia.audience;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

import com.yy.hymedia.YYMediaFilter;
import com.yy.hymedia.YYMediaSample;
import com.yy.hymedia.decode.H264DecRender;
import com.yy.hymedia.decode.H265DecRender;
import com.yy.hymedia.decode.HardDecRender;
import com.yy.hymedia.glyy.GlManager;
import com.yy.hymedia.videoview.IYYVIdeoSurfaceInfoListener;
import com.yy.hymedia.videoview.YYVideoSurfaceManager;

public class HwDecoderWithRenderBuiltInFilter implements YYMediaFilter {
    private final GlManager mGlManager;
    private Surface mSurface;
    private HardDecRender mDecoder;

    public HwDecoderWithRenderBuiltInFilter(GlManager glManager) {
        mGlManager = glManager;
    }

    @Override
    public synchronized boolean processMediaSample(YYMediaSample sample, Object upstream) {
        byte[] data = new byte[sample.mBufferSize];
        if (sample.mDataByteBuffer != null) {
            sample.mDataByteBuffer.get(data);
        }
        if (sample.mFrameFlag == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
            if (mSurface == null) {
                return false;
            }
            if (mDecoder != null) {
                mDecoder.release();
            }
            String mime = sample.mMediaFormat != null ? sample.mMediaFormat.getString(MediaFormat.KEY_MIME) : null;
            mDecoder = "video/hevc".equals(mime) ? new H265DecRender(mSurface, sample.mWidth, sample.mHeight)
                    : new H264DecRender(mSurface, sample.mWidth, sample.mHeight);
            mDecoder.PushFrame(data, 0, true);
            mDecoder.ConfigDone();
        } else if (mDecoder != null) {
            mDecoder.PushFrame(data, sample.mAndoridPtsNanos, false);
        }
        return false;
    }

    public synchronized void onSurfaceInfoEvent(int evtType, YYVideoSurfaceManager.SurfaceInfo surfaceInfo) {
        if (evtType == IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_AVAIBLE || evtType == IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_SIZE_CHANGED) {
            mSurface = surfaceInfo.mSurface;
        } else if (evtType == IYYVIdeoSurfaceInfoListener.EVENT_SURFACE_DESTROYED) {
            quit();
        }
    }

    public synchronized void quit() {
        if (mDecoder != null) {
            mDecoder.release();
            mDecoder = null;
        }
        mSurface = null;
    }
}
