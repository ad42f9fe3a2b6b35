/*
 * Declares an image loader that fetches a URL with headers into a local path, plus a callback for
 * its outcomes.
 */
package tv.master.course.event;

import android.graphics.drawable.Drawable;

import java.util.Map;

public interface ImageLoader {

    public interface LoadCallback {

        void onStart();

        void onError(int code);

        void onNetworkError();

        void onSuccess(int code, String imgPath, Drawable drawable);
    }

    void load(String url, Map<String, String> headers, String path);
}
