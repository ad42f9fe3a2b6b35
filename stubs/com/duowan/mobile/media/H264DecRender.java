// Stand-in for the video SDK's H.264 hardware decoder (com.duowan.mobile.media.H264DecRender).
package com.duowan.mobile.media;

import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.view.Surface;

public class H264DecRender extends HardDecRender {
    public H264DecRender(Surface surface, int width, int height) {
        super(surface, width, height);
    }

    /** Whether the platform has a decoder for this codec. */
    public static boolean IsAvailable() {
        return hasDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
    }

    static boolean hasDecoder(String mime) {
        MediaFormat format = MediaFormat.createVideoFormat(mime, 1280, 720);
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(format) != null;
    }
}
