// Stand-in for the media SDK's hardware encoder callback (com.yy.hymedia.encode.HardEncodeListner).
package com.yy.hymedia.encode;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface HardEncodeListner {
    void OnEncodedHeaderAvailable(ByteBuffer headBuffer, int offset, int headSize, String codeName);

    void OnEncodedHeaderAvailableSample(ByteBuffer headBuffer, MediaCodec.BufferInfo buffInfo, MediaFormat mediaFormat);

    void OnEncodedDataAvailableSample(ByteBuffer mediaBuffer, MediaCodec.BufferInfo buffInfo, long dtsTimeMs,
                                      long ptsTimeMs, MediaFormat mediaFormat);

    void OnEncodedDataAvailable(ByteBuffer mediaBuffer, int offset, int size, long dtsTimeMs, long ptsTimeMs);

    void OnPreviewTextureAvailable(SurfaceTexture previewTexture);
}
