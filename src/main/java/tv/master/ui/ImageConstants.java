/*
 * Holds the mode and shape codes that the image loaders share. It also holds two shared Glide
 * transformations: a blur from a provider, used whenever the mode is MODE_ALT, and one app-wide
 * transformation that cuts a bitmap to a circle. Classes implementing this interface use the
 * constants and the blur provider without qualification.
 */
package tv.master.ui;

import android.content.Context;

import tv.master.util.LazyProvider;

/**
 * 定义一些加载图片的常量
 */
public interface ImageConstants {
    /**
     * 不额外处理
     */
    int MODE_DEFAULT = 0;
    /**
     * 额外处理
     */
    int MODE_ALT     = 1;
    /**
     * 不做任何形状变化
     */
    int SHAPE_NONE   = 0;

    /**
     * 圆角矩形,指定圆角角度
     */
    int SHAPE_ROUND = 1;

    /**
     * 圆形
     */
    int SHAPE_CIRCLE = 2;

    /**
     * 椭圆,使用GLIDE进行不规则裁剪
     */
    int SHAPE_OVAL = 3;

    /**
     * create is the factory LazyProvider calls with the context given to get; every loader in
     * these files passes the application context.
     */
    LazyProvider<jp.wasabeef.glide.transformations.BlurTransformation, Context> blurTransformationCache = new LazyProvider<jp.wasabeef.glide.transformations.BlurTransformation, Context>() {
        @Override
        protected jp.wasabeef.glide.transformations.BlurTransformation create(Context input) {
            return new jp.wasabeef.glide.transformations.BlurTransformation(input);
        }
    };

    /**
     * 头像: the avatar cropped to a circle, one instance for the app.
     */
    class AvatarTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        /**
         * A single instance per process, built from the application context so it holds no
         * Activity.
         */
        private static AvatarTransform instance;

        private AvatarTransform(Context context) {
            super(context);
        }

        /**
         * Synchronized so two threads asking at once cannot both build an instance.
         */
        public static synchronized AvatarTransform getInstance(Context context) {
            if (instance == null) {
                instance = new AvatarTransform(context.getApplicationContext());
            }
            return instance;
        }

        @Override
        protected android.graphics.Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                                                    android.graphics.Bitmap toTransform, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side, so a 200 x 100 bitmap gives size 100 and
            // radius 50.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            android.graphics.Bitmap result = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            // The shader is anchored at the bitmap's top-left corner, so for a 200 x 100 source
            // the circle at (50, 50) shows the leftmost 100 columns.
            paint.setShader(new android.graphics.BitmapShader(toTransform, android.graphics.Shader.TileMode.CLAMP,
                    android.graphics.Shader.TileMode.CLAMP));
            float r = size / 2f;
            new android.graphics.Canvas(result).drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this string in the cache key for transformed results, so it must stay
            // unique and unchanged.
            return "tv.master.ui.ImageConstants.AvatarTransform";
        }
    }
}
