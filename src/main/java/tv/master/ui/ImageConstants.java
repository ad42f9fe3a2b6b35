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
     * Every caller in these loaders passes BaseApp.app, so the instance is built from the
     * application context.
     */
    LazyProvider<jp.wasabeef.glide.transformations.BlurTransformation, Context> blurTransformationCache = new LazyProvider<jp.wasabeef.glide.transformations.BlurTransformation, Context>() {
        @Override
        protected jp.wasabeef.glide.transformations.BlurTransformation create(Context input) {
            return new jp.wasabeef.glide.transformations.BlurTransformation(input);
        }
    };
}
