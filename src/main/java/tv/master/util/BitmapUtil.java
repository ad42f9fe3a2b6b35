/*
 * Computes a decode sample size and resizes bitmaps for display. decodeSampledBitmap reads only
 * the image bounds and passes them to calculateInSampleSize to pick a downsampling factor. It then
 * decodes the pixels at that reduced size. scaleBitmap separately stretches an already loaded
 * bitmap to exact dimensions.
 */
package tv.master.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Bitmap相关工具类
 */

public class BitmapUtil {

    /**
     * 根据需求的宽和高以及图片实际的宽和高计算SampleSize
     *
     * @param options   图片实际的大小，包括宽和高
     * @param reqWidth  需求的宽
     * @param reqHeight 需求的高
     * @return 计算出来的SampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;

        final int height = options.outHeight;
        final int width = options.outWidth;

        // An image already within both the requested width and height keeps a sample size of 1, so
        // it is decoded at full resolution.
        if (height > reqHeight || width > reqWidth) {
            //计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            //选择宽和高中最小的比率作为inSampleSize的值
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            // Ratios 3 to 6 are snapped to 4 and a ratio of 7 to 8, while 1, 2 and 8 or more pass
            // through; e.g. 3000x4000 with 500x500 requested gives ratios 6 and 8, minimum 6,
            // result 4.
            if (inSampleSize >= 3) {
                if (inSampleSize < 6.5) {
                    //如果设置为5的话，不能被2整除
                    inSampleSize = 4;
                } else if (inSampleSize < 8) {
                    inSampleSize = 8;
                }
            }
        }

        return inSampleSize;
    }

    /**
     * 从文件中加载图片
     *
     * @param path      图片文件路径
     * @param reqWidth  要显示图片的ImageView的组件宽度
     * @param reqHeight 要显示图片的ImageView的组件高度
     * @return 处理后的图片
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight without allocating pixels, which is
        // all calculateInSampleSize reads.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        //计算图片的SampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset before the second decode, otherwise it would again fill only bounds and
        // return no Bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按固定大小放大或缩小bitmap
     *
     * @param bitmap    要缩放的Bitmap对象
     * @param newWidth  新的宽度
     * @param newHeight 新的高度
     * @return 缩放后的图片
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        //得到图片的宽，高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //注意这里用新的大小除以原始大小，算到的是缩放的比率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        //取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
    }

}
