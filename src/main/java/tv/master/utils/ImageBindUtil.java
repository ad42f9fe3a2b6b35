package tv.master.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows a picture in an ImageView through the image loader. The tags name the picture for the
 * caller (for example "live_liveId:42" for a live cover); the loader itself keys its caches by
 * url.
 */
public class ImageBindUtil {

    public static void displayImageWithTags(String[] tags, String url, ImageView view,
                                            DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, view, options, listener);
    }
}
