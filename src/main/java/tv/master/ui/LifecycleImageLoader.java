/*
 * Loads network images through a Glide RequestManager tied to whatever Activity, Fragment or
 * Context the caller passes, so the loads follow that owner's lifecycle and can be paused and
 * resumed together. Public methods choose placeholders, mode and shape, and pass through loadImage
 * or straight to loadImageInternal. loadImageInternal resolves the owner with getRequestManager
 * and getContext, falls back to the application when either does not resolve, and builds a single
 * request. Unlike GlideImageLoader, it caches images on disk only in their transformed form.
 */
package tv.master.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
 * 跟随Activity或Fragment的生命周期加载网络图片
 */
public class LifecycleImageLoader implements ImageConstants {

    /**
     * 暂停图片加载
     */
    public static void pauseLoading(Object context) {
        // An owner of no recognised type yields null, so pausing then does nothing.
        RequestManager requestManager = getRequestManager(context);
        if (requestManager != null) {
            requestManager.pauseRequests();
        }
    }

    /**
     * 恢复图片加载
     */
    public static void resumeLoading(Object context) {
        // Resumes only the owner's own manager; an unrecognised owner makes this a no-op.
        RequestManager requestManager = getRequestManager(context);
        if (requestManager != null) {
            requestManager.resumeRequests();
        }
    }

    /**
     * 使用额外变换加载图片
     *
     * @param url  图片地址
     * @param placeHolder 占位图和失败图资源
     * @param view 图片控件
     */
    public static void displayImageWithSize(Object context, String url, int placeHolder, ImageView view) {
        // The single resource is both placeholder and error image; MODE_ALT adds the blur, and no
        // shape step follows.
        loadImage(context, url, placeHolder, placeHolder, view, MODE_ALT, SHAPE_NONE);
    }

    /*
     * 图片加载
     */
    public static void displayImage(Object context, String url, ImageView view) {
        loadImage(context, url, R.drawable.image_load_placeholder, R.drawable.image_load_error, view, MODE_DEFAULT, SHAPE_NONE);
    }

    public static void displayImageRounded(Object context, String url, ImageView view) {
        loadImage(context, url, R.drawable.image_load_placeholder, R.drawable.image_load_error, view, MODE_DEFAULT, SHAPE_ROUND);
    }

    public static void displayTransformedImage(Object context, String url, ImageView view, int mode, int transformType) {
        // An empty URL returns at once without touching the view or setting any placeholder.
        if (!StringUtil.isEmpty((CharSequence) url)) {
            loadImageInternal(context, url, 0, 0, mode == MODE_ALT ? blurTransformationCache.get(BaseApp.app) : null, view, transformType);
        }
    }

    private static void loadImage(Object context, String url, int placeHolder, int loadFailed, ImageView view, int mode, int shapeType) {
        Transformation<Bitmap> transformationCache = (mode == MODE_ALT ? blurTransformationCache.get(BaseApp.app)
                : null);
        // An empty URL shows the placeholder, else the error image, else leaves the view
        // unchanged.
        if (!StringUtil.isEmpty((CharSequence) url)) {
            loadImageInternal(context, url, placeHolder, loadFailed, transformationCache, view, shapeType);
        } else {
            if (placeHolder != 0) {
                view.setImageResource(placeHolder);
            } else if (loadFailed != 0) {
                view.setImageResource(loadFailed);
            }
        }
    }

    @Nullable
    private static RequestManager getRequestManager(Object contextLike) {
        RequestManager requestManager = null;
        // FragmentActivity is tested before Activity, and both before Context, because each is a
        // subclass of the later type; reordering them would send these owners to a broader
        // Glide.with overload.
        if (contextLike instanceof FragmentActivity) {
            requestManager = Glide.with((FragmentActivity) contextLike);
        } else if (contextLike instanceof Activity) {
            requestManager = Glide.with((Activity) contextLike);
        } else if (contextLike instanceof Fragment) {
            requestManager = Glide.with((Fragment) contextLike);
        } else if (contextLike instanceof android.support.v4.app.Fragment) {
            requestManager = Glide.with((android.support.v4.app.Fragment) contextLike);
        } else if (contextLike instanceof Context) {
            requestManager = Glide.with((Context) contextLike);
        }
        return requestManager;
    }

    @Nullable
    private static Context getContext(Object contextLike) {
        Context context = null;
        if (contextLike instanceof FragmentActivity) {
            context = (FragmentActivity) contextLike;
        } else if (contextLike instanceof Activity) {
            context = (Activity) contextLike;
        } else if (contextLike instanceof Fragment) {
            // getActivity returns null for a Fragment that is not attached, and the fallback below
            // replaces that null with the application.
            context = ((Fragment) contextLike).getActivity();
        } else if (contextLike instanceof android.support.v4.app.Fragment) {
            context = ((android.support.v4.app.Fragment) contextLike).getActivity();
        } else if (contextLike instanceof Context) {
            context = (Context) contextLike;
        }
        // Null here covers detached fragments and unrecognised objects, so callers always get a
        // usable Context.
        if (context == null) {
            context = BaseApp.app;
        }
        return context;
    }

    private static void loadImageInternal(Object contextLike, String url, int placeHolder, int loadFailed, final Transformation<Bitmap> transformationCache, ImageView imageView, int shapeType) {
        Context context = getContext(contextLike);
        // Resolved separately from the context so the request follows the owner's lifecycle while
        // CenterCrop and FitCenter still receive a Context.
        RequestManager requestManager = getRequestManager(contextLike);
        // Unrecognised owners fall back to the application's manager, so their loads are not
        // paused with any screen.
        if (requestManager == null) {
            requestManager = Glide.with(BaseApp.app);
        }
        DrawableTypeRequest<String> builder = requestManager.load(url);

        if (placeHolder != 0) {
            builder.placeholder(placeHolder);
        }
        if (loadFailed != 0) {
            builder.error(loadFailed);
        }
        // The blur goes first, then the crop or fit, in the order MultiTransformation applies
        // them.
        List<Transformation<Bitmap>> cache = new ArrayList<>();
        if (transformationCache != null) {
            cache.add(transformationCache);
        }
        // SHAPE_ROUND adds CenterCrop and SHAPE_OVAL adds FitCenter; other values add no shape
        // step.
        if (shapeType == SHAPE_ROUND) {
            cache.add(new com.bumptech.glide.load.resource.bitmap.CenterCrop(context));
        } else if (shapeType == SHAPE_OVAL) {
            cache.add(new FitCenter(context));
        }
        if (!cache.isEmpty()) {
            builder.bitmapTransform(new MultiTransformation<Bitmap>(cache));
        }

        builder.crossFade();
        // RESULT stores only the transformed image, so a different transformation of the same URL
        // cannot reuse a source cached on disk.
        builder.diskCacheStrategy(DiskCacheStrategy.RESULT);
        builder.into(imageView);
    }
}
