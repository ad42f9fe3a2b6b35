/*
 * Loads network images into ImageViews through Glide bound to the application context, so the
 * requests do not follow any Activity or Fragment lifecycle. Each public method picks placeholder
 * and error resources, a mode and a shape, then goes through displayImageFull or straight into
 * loadImage, which builds a single Glide request. MODE_ALT puts the shared blur from
 * ImageConstants ahead of any shape step.
 */
package tv.master.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.duowan.ark.app.BaseApp;

import java.util.ArrayList;
import java.util.List;

import tv.master.common.R;
import tv.master.util.StringUtil;

/**
 * 使用应用级Context加载网络图片
 */
public class GlideImageLoader implements ImageConstants {

    /**
     * 使用额外变换加载图片
     *
     * @param url  图片地址
     * @param placeHolder 占位图和失败图资源
     * @param view 图片控件
     */
    public static void displayRoundedImage(String url, int placeHolder, ImageView view) {
        // The same resource serves as both placeholder and error image; MODE_ALT adds the blur,
        // and shape 0 adds no shape step.
        displayImageFull(url, placeHolder, placeHolder, view, MODE_ALT, 0);
    }

    /*
     * 图片加载
     */
    public static void displayImage(String url, ImageView view) {
        displayImageFull(url, R.drawable.image_load_placeholder, R.drawable.image_load_error, view, MODE_DEFAULT, SHAPE_NONE);
    }

    public static void displayImageCropped(String url, ImageView view) {
        displayImageFull(url, R.drawable.image_load_placeholder, R.drawable.image_load_error, view, MODE_DEFAULT, SHAPE_ROUND);
    }

    public static void displayImageWithTransform(String url, ImageView view, int shape) {
        displayImageFull(url, R.drawable.image_load_placeholder, R.drawable.image_load_error, view, MODE_DEFAULT, shape);
    }

    public static void displayTransformedImage(String url, ImageView view, int mode, int transformType) {
        // Unlike displayImageFull, an empty URL leaves the view untouched and sets no placeholder
        // or error image.
        if (!StringUtil.isEmpty(url)) {
            loadImage(url, 0, 0, mode == MODE_ALT ? blurTransformationCache.get(BaseApp.app) : null, view, transformType);
        }
    }

    public static void displayImageFull(String url, int placeHolder, int loadFailed, ImageView view, int mode, int shapeType) {
        final Transformation<Bitmap> transformationCache = (mode == MODE_ALT ? blurTransformationCache.get(BaseApp.app) : null);
        // An empty URL never reaches Glide: the placeholder is shown directly, else the error
        // image, else the view keeps what it had.
        if (!StringUtil.isEmpty((CharSequence)url)) {
            loadImage(url, placeHolder, loadFailed, transformationCache, view, shapeType);
        } else {
            if (placeHolder != 0) {
                view.setImageResource(placeHolder);
            } else if (loadFailed != 0) {
                view.setImageResource(loadFailed);
            }
        }
    }

    private static void loadImage(String url, int placeHolder, int loadFailed, final Transformation<Bitmap> transformationCache, ImageView imageView, int shapeType) {
        DrawableTypeRequest<String> builder = Glide.with(BaseApp.app).load(url);
        if (placeHolder != 0) {
            builder.placeholder(placeHolder);
        }
        if (loadFailed != 0) {
            builder.error(loadFailed);
        }
        // MultiTransformation applies the list in order, so the blur runs before the crop or fit.
        List<Transformation<Bitmap>> cache = new ArrayList<>();
        if (transformationCache != null) {
            cache.add(transformationCache);
        }
        // SHAPE_ROUND adds a CenterCrop and SHAPE_OVAL a FitCenter; any other shape value adds
        // nothing.
        if (shapeType == SHAPE_ROUND) {
            cache.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop(BaseApp.app));
        } else if (shapeType == SHAPE_OVAL) {
            cache.add(new FitCenter(BaseApp.app));
        }
        // With an empty list no bitmap transformation is set on the request at all.
        if (!cache.isEmpty()) {
            builder.bitmapTransform(new MultiTransformation<Bitmap>(cache));
        }

        builder.crossFade();
        // ALL keeps both the downloaded source and the transformed result on disk.
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(imageView);
    }
}
