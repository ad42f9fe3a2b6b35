// Stand-in for the media SDK's texture-to-H.264/H.265 hardware encoder
// (com.yy.hymedia.encode.TextureMovieEncoder). The encoder is a device and is not rebuilt: it
// reports the stream header (config flag 2) on start and one empty access unit per frame, with
// the frame's timestamps, to its listener.
package com.yy.hymedia.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.yy.hymedia.gles.EglCore;
import com.yy.hymedia.utils.VideoEntities;

import java.nio.ByteBuffer;

public class TextureMovieEncoder {
    private HardEncodeListner mListener;
    private MediaFormat mFormat;
    private int mBitRateKbps;

    public void handleStartRecording(EglCore eglCore, VideoEntities.VideoConfig config, HardEncodeListner listener,
                                     VideoEntities.CodecItem.CodecId codecId) {
        mListener = listener;
        String mime = codecId == VideoEntities.CodecItem.CodecId.H265 ? "video/hevc" : "video/avc";
        mFormat = MediaFormat.createVideoFormat(mime, config.mEncodeWidth, config.mEncodeHeight);
        mBitRateKbps = config.mBitRate;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 0, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        listener.OnEncodedHeaderAvailableSample(ByteBuffer.allocate(0), info, mFormat);
    }

    public void handleFrameAvailable(int textureId, float[] transform, long ptsNanos, long ptsMs) {
        if (mListener == null) {
            return;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.set(0, 0, ptsNanos / 1000, 0);
        mListener.OnEncodedDataAvailableSample(ByteBuffer.allocate(0), info, ptsMs, ptsMs, mFormat);
    }

    public void adjustBitRate(int bitRateKbps) {
        mBitRateKbps = bitRateKbps;
    }

    public void handleStopRecording() {
        mListener = null;
    }
}
