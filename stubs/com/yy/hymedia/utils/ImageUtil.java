// Stand-in for the media SDK's pixel converter (com.yy.hymedia.utils.ImageUtil): RGBA to planar
// YUV 4:2:0 (I420, BT.601 video range), the layout the encoder buffers (width * height * 3 / 2) hold.
package com.yy.hymedia.utils;

public class ImageUtil {
    public static void RBGAtoYUV(byte[] rgba, int width, int height, byte[] yuv) {
        int frame = width * height;
        int uIndex = frame;
        int vIndex = frame + frame / 4;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int p = (j * width + i) * 4;
                int r = rgba[p] & 0xff;
                int g = rgba[p + 1] & 0xff;
                int b = rgba[p + 2] & 0xff;
                yuv[j * width + i] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    yuv[uIndex++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                    yuv[vIndex++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                }
            }
        }
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
