// Stand-in for the media SDK's H.264 hardware decoder (com.yy.hymedia.decode.H264DecRender).
package com.yy.hymedia.decode;

import android.view.Surface;

public class H264DecRender extends HardDecRender {
    public H264DecRender(Surface surface, int width, int height) {
        super(surface, width, height);
    }
}
