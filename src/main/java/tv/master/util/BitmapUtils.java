package tv.master.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap decoding, cropping, scaling, rotating and blurring.
 */
public class BitmapUtils {

    public static Bitmap decodeStream(InputStream in) {
        return BitmapFactory.decodeStream(in);
    }

    public static Bitmap crop(Bitmap source, int x, int y, int width, int height) {
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    /**
     * Scales to width x height; with recycle the source is recycled once a new bitmap was made.
     */
    public static Bitmap scale(Bitmap source, int width, int height, boolean recycle) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (recycle && scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    public static Bitmap rotate(Bitmap source, int degrees, float px, float py) {
        return rotate(source, degrees, px, py, false);
    }

    /**
     * Rotates by degrees about (px, py); with recycle the source is recycled once a new bitmap was
     * made.
     */
    public static Bitmap rotate(Bitmap source, int degrees, float px, float py, boolean recycle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, px, py);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (recycle && rotated != source) {
            source.recycle();
        }
        return rotated;
    }

    /**
     * The rotation (0, 90, 180 or 270) that the image file's EXIF orientation asks for; 0 when it
     * can't be read.
     */
    public static int getRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Scales the source by scale, then box-blurs it with the given radius. With canReuseInBitmap
     * a mutable source of unchanged size is blurred in place; otherwise a new bitmap is returned.
     */
    public static Bitmap blur(Context context, Bitmap source, float scale, int radius, boolean canReuseInBitmap) {
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap bitmap = (w != source.getWidth() || h != source.getHeight()) ? Bitmap.createScaledBitmap(source, w, h, true) : source;
        if (!bitmap.isMutable() || (bitmap == source && !canReuseInBitmap)) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (radius < 1) {
            return bitmap;
        }
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        boxBlur(pix, w, h, radius, 1, w);
        boxBlur(pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction: lines of len
     * pixels step apart, lines lineStep apart.
     */
    private static void boxBlur(int[] pix, int len, int lines, int radius, int step, int lineStep) {
        int[] out = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int c = pix[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[i] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
            for (int i = 0; i < len; i++) {
                pix[base + i * step] = out[i];
            }
        }
    }
}
