/*
 * Loads an image by handing the URL, headers and target path to a FileUploader and turning its
 * state changes into LoadCallback calls. Every callback is posted through a Handler created in the
 * constructor, so the callback runs on the Looper thread that built this object. On success the
 * JSON result must report status "success" with a non-empty path, and the bitmap is then decoded
 * from the path given to load at the size given to setSize. The callback must be set before state
 * changes arrive, or they are dropped.
 */
package tv.master.course.event;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import tv.master.upload.FileUploader;
import tv.master.upload.UploadListener;
import tv.master.util.BitmapUtil;
import tv.master.util.Logger;

public class ImageLoaderImpl implements ImageLoader {

    private LoadCallback callback;
    private UiHandler handler;
    private String cachePath;
    private int width;
    private int height;

    public ImageLoaderImpl() {
        // new Handler() with no arguments binds to the current thread's Looper, so the constructor
        // must run on a thread that has one, such as the main thread.
        handler = new UiHandler(this);
    }

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void load(String url, Map<String, String> headers, String path) {
        // Stored so the success handler can decode the file later; a second load before the first
        // succeeds replaces it.
        cachePath = path;
        FileUploader fileUploader = new FileUploader();
        fileUploader.setListener(downloadCallback);
        fileUploader.upload(url, headers, path);
    }

    private UploadListener downloadCallback = new UploadListener() {
        @Override
        public void onStateChanged(int state, long total, long written, final int code, final String result) {
            // Without a callback the event is dropped entirely, success and failure alike.
            if (callback == null) {
                Logger.failUnreachable();
                return;
            }

            switch (state) {
                // started
                case FileUploader.STATE_START:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart();
                        }
                    });
                    break;

                // finished; result is a JSON object with "status" and "path"
                case FileUploader.STATE_SUCCESS:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject obj = new JSONObject(result);
                                String status = obj.optString("status");
                                if (status.equals("success") && obj.has("path")) {
                                    String path = obj.getString("path");
                                    if (!TextUtils.isEmpty(path)) {
                                        // Decodes the local file passed to load, not the path from
                                        // the JSON, which is only handed back to the callback as
                                        // imgPath.
                                        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(cachePath, width, height);
                                        callback.onSuccess(code, path, new BitmapDrawable(bitmap));
                                    } else {
                                        callback.onError(code);
                                        Logger.failUnreachable();
                                    }

                                } else {
                                    callback.onError(code);
                                    Logger.failUnreachable();
                                }
                            } catch (Exception e) {
                                // Any exception thrown while parsing the JSON or decoding becomes
                                // a plain error carrying the uploader's code.
                                com.logging.core.Logger.error(e);
                                callback.onError(code);
                            }

                        }
                    });
                    break;

                // failed; code 2000 is reported as a network error
                case FileUploader.STATE_FAILURE:
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(code == 2000){
                                callback.onNetworkError();
                            }else {
                                callback.onError(code);
                            }
                        }
                    });
                    break;

                // State 101 is ignored, and no callback is posted for it.
                case 101:
                    break;

                default:
                    Logger.failUnreachable();
                    break;
            }
        }
    };

    private static class UiHandler extends Handler {
        private WeakReference<ImageLoaderImpl> owner;

        public UiHandler(ImageLoaderImpl imageLoader) {
            owner = new WeakReference<>(imageLoader);
        }
    }
}
