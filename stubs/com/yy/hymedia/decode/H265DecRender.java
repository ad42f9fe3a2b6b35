// Stand-in for the media SDK's H.265 hardware decoder (com.yy.hymedia.decode.H265DecRender).
package com.yy.hymedia.decode;

import android.view.Surface;

public class H265DecRender extends HardDecRender {
    public H265DecRender(Surface surface, int width, int height) {
        super(surface, width, height);
    }
}
