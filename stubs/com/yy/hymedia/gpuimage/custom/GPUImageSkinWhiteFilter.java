// Stand-in for the media SDK's whitening filter (com.yy.hymedia.gpuimage.custom.GPUImageSkinWhiteFilter):
// keeps its strength; the GL renderer is not rebuilt.
package com.yy.hymedia.gpuimage.custom;

import com.yy.hymedia.gpuimage.GPUImageFilter;

public class GPUImageSkinWhiteFilter extends GPUImageFilter {
    private final float mWhiteVal;

    public GPUImageSkinWhiteFilter(float whiteVal) {
        super("", "");
        mWhiteVal = whiteVal;
    }
}
