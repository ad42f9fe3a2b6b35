// Stand-in for the media SDK's size fitting helper (com.yy.hymedia.utils.VideoSizeUtils).
package com.yy.hymedia.utils;

import com.yy.hymedia.Constant;
import com.yy.hymedia.camera.CameraStaff;

public class VideoSizeUtils {

    public static class Size {
        public int x;
        public int y;
        public int width;
        public int height;

        public Size() {
        }

        public Size(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /** Encode size for a source: the camera's own fitting rule. */
    public static Size CalcFitSize(int srcW, int srcH, int expectedW, int expectedH) {
        return CameraStaff.CalcFitSize(srcW, srcH, expectedW, expectedH);
    }

    /**
     * Viewport for a video inside a surface, centred: AspectFit letterboxes, ClipToBounds fills and
     * crops (parts fall outside the surface). Without both sizes it is the whole surface.
     */
    public static Size CalcFitSize(int videoW, int videoH, int surfaceW, int surfaceH, Constant.ScaleMode mode) {
        if (videoW <= 0 || videoH <= 0 || surfaceW <= 0 || surfaceH <= 0) {
            return new Size(0, 0, surfaceW, surfaceH);
        }
        boolean videoWider = (long) videoW * surfaceH > (long) surfaceW * videoH;
        int w;
        int h;
        if (videoWider == (mode == Constant.ScaleMode.AspectFit)) {
            w = surfaceW;
            h = (int) ((long) surfaceW * videoH / videoW);
        } else {
            h = surfaceH;
            w = (int) ((long) surfaceH * videoW / videoH);
        }
        return new Size((surfaceW - w) / 2, (surfaceH - h) / 2, w, h);
    }
}
