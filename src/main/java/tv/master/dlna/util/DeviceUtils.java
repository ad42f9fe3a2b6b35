/*
 * Both getters read the DisplayMetrics of the given context's resources anew on each call. Nothing
 * is cached, and the class cannot be instantiated.
 */
package tv.master.dlna.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size of this device, in pixels.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
