/*
 * Converts each pixel of the crop from NV21 to packed ARGB with integer fixed-point arithmetic and
 * builds a bitmap from the result. The mirror and rotation are applied through a Matrix only when
 * one is needed.
 */
package tv.master.training.tf;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a camera preview frame (NV21) into a bitmap: the crop (cropX, cropY, cropWidth,
 * cropHeight) of the frame, mirrored when asked (front camera) and turned by the display rotation
 * in degrees.
 */
public class YuvBitmapConverter {

    public Bitmap toBitmap(byte[] nv21, int frameWidth, int frameHeight, int cropX, int cropY,
                           int cropWidth, int cropHeight, boolean mirror, int rotation) {
        // NV21 holds a full Y plane plus one V/U byte pair for each 2x2 block, so a 640x480 frame
        // needs 460800 bytes.
        if (nv21 == null || nv21.length < frameWidth * frameHeight * 3 / 2) {
            throw new IllegalArgumentException("frame too small for " + frameWidth + "x" + frameHeight);
        }
        cropX = Math.max(0, cropX);
        cropY = Math.max(0, cropY);
        // The origin is only raised to 0, and the size is cut at the right and bottom edges.
        cropWidth = Math.min(cropWidth, frameWidth - cropX);
        cropHeight = Math.min(cropHeight, frameHeight - cropY);
        int[] argb = new int[cropWidth * cropHeight];
        int uvStart = frameWidth * frameHeight;
        for (int j = 0; j < cropHeight; j++) {
            int y = j + cropY;
            // Two Y rows share one chroma row: for y = 3, the row starts one frame width past
            // uvStart.
            int uvRow = uvStart + (y >> 1) * frameWidth;
            for (int i = 0; i < cropWidth; i++) {
                int x = i + cropX;
                int yy = Math.max(0, (nv21[y * frameWidth + x] & 0xff) - 16);
                // x rounded down to even picks the pair, with V first and then U; x = 5 reads
                // bytes 4 and 5 of the row.
                int uvIndex = uvRow + (x & ~1);
                int v = (nv21[uvIndex] & 0xff) - 128;
                int u = (nv21[uvIndex + 1] & 0xff) - 128;
                int y1192 = 1192 * yy;
                int r = clamp(y1192 + 1634 * v);
                int g = clamp(y1192 - 833 * v - 400 * u);
                int b = clamp(y1192 + 2066 * u);
                // Each channel is an 18-bit value with 10 fraction bits, capped by clamp; the
                // shifts move its top 8 bits into the red, green and blue bytes.
                argb[j * cropWidth + i] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        // A rotation of 0 or 360 without mirroring returns the bitmap unchanged, while -90 still
        // rotates.
        if (!mirror && rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            matrix.postScale(-1, 1);
        }
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, cropWidth, cropHeight, matrix, true);
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 262143 ? 262143 : value);
    }
}
