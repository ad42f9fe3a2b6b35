// Stand-in for the video SDK's H.265 hardware decoder (com.duowan.mobile.media.H265DecRender).
package com.duowan.mobile.media;

import android.media.MediaFormat;
import android.view.Surface;

public class H265DecRender extends HardDecRender {
    public H265DecRender(Surface surface, int width, int height) {
        super(surface, width, height);
    }

    public static boolean IsAvailable() {
        return H264DecRender.hasDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }
}
