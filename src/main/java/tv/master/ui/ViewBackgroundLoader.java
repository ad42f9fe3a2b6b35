/*
 * Loads drawable resources through Glide on the application context, either into an ImageView or
 * as the background of any View. Both public methods pass no placeholder or error resource to
 * their internal builders. The ImageView path may add the shared blur. The background path uses no
 * transformation, writes nothing to disk, and delivers the drawable through a SimpleTarget
 * callback.
 */
package tv.master.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.duowan.ark.app.BaseApp;

/**
 * 加载资源图片到ImageView或作为View的背景
 */
public class ViewBackgroundLoader implements ImageConstants {

    /**
     * 根据id加载资源文件
     * @param resourceId id
     * @param imageView 图片控件
     * @param mode 为MODE_ALT时使用额外变换
     */
    public static void displayImage(@DrawableRes int resourceId, ImageView imageView, int mode) {
        // MODE_ALT adds the blur from ImageConstants; any other mode shows the resource unchanged.
        displayImageInternal(resourceId, 0, 0,
                mode == MODE_ALT ? blurTransformationCache.get(BaseApp.app) : null, imageView);
    }

    public static void setBackgroundImage(@DrawableRes int resourceId, View coverView) {
        setBackgroundImageInternal(resourceId, 0, 0, null, coverView);
    }

    private static void displayImageInternal(@DrawableRes int resId, @DrawableRes int placeHolder, @DrawableRes int loadFailedId, final Transformation<Bitmap> transformationCache, ImageView imageView) {
        DrawableTypeRequest<Integer> builder = Glide.with(BaseApp.app).load(resId);
        if (placeHolder != 0) {
            builder.placeholder(placeHolder);
        }
        if (loadFailedId != 0) {
            builder.error(loadFailedId);
        }
        // Only this one transformation can apply here, with no shape step, and the disk cache
        // setting is left at Glide's default.
        if (transformationCache != null) {
            builder.bitmapTransform(transformationCache);
        }

        builder.into(imageView);
    }

    private static void setBackgroundImageInternal(@DrawableRes int resId, @DrawableRes int placeHolder, @DrawableRes int loadFailedId, final Transformation<Bitmap> transformationCache, final View coverView) {
        DrawableTypeRequest<Integer> builder = Glide.with(BaseApp.app).load(resId);
        if (placeHolder != 0) {
            builder.placeholder(placeHolder);
        }
        if (loadFailedId != 0) {
            builder.error(loadFailedId);
        }
        if (transformationCache != null) {
            builder.bitmapTransform(transformationCache);
        }

        // NONE writes nothing to disk, so each load decodes the resource again unless a copy is
        // held in memory.
        builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        // A plain View cannot be a Glide ImageView target, so this callback sets the background
        // itself.
        builder.into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                // An OutOfMemoryError while setting the background is printed and swallowed, which
                // leaves the previous background in place.
                try {
                    ViewCompat.setBackground(coverView, resource);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Only a non-null error drawable replaces the background; without one, a failed
                // load leaves the view as it was.
                if (errorDrawable != null) {
                    ViewCompat.setBackground(coverView, errorDrawable);
                }
            }
        });
    }
}
