/*
 * Relays FileUploader state changes to an UploadCallback and posts each outcome through a Handler,
 * so the callback runs on the thread that created this helper. setCallback must be called before
 * upload. With no callback set, each state change only logs an unreachable-state failure. Every
 * upload call makes a new FileUploader that shares the one listener, so overlapping uploads report
 * through the same callback.
 */
package tv.master.user.userinfo;

import android.os.Handler;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

import tv.master.upload.FileUploader;
import tv.master.upload.UploadListener;
import tv.master.util.Logger;

public class UploadHelper implements Uploader {
    private UploadCallback listener;
    private UploadHandler handler;

    private static class UploadHandler extends Handler {
        private WeakReference<UploadHelper> presenterRef;

        public UploadHandler(UploadHelper p) {
            presenterRef = new WeakReference<>(p);
        }
    }

    private UploadListener callbackAdapter = new UploadListener() {
        @Override
        public void onStateChanged(int state, long totalSize, long uploadSize, final int code, String msg) {
            if (listener == null) {
                Logger.failUnreachable();
            } else {
                // State 101 is ignored, and any state not listed logs an unreachable-state
                // failure.
                switch (state) {
                    case 101:
                        break;
                    case FileUploader.STATE_FAILURE:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // 2000 signals a completed upload
                                if (code == 2000) {
                                    listener.onComplete();
                                } else {
                                    listener.onFailure(code);
                                }
                            }
                        });
                        break;
                    case FileUploader.STATE_START:
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onStart();
                            }
                        });
                        break;
                    case FileUploader.STATE_SUCCESS:
                        // msg must be JSON with status "success" and a non-empty path. For
                        // example, {"status":"success","path":"a/b.jpg"} posts onUploaded(code,
                        // "a/b.jpg"). A missing status reads as "" through optString. Any other
                        // well-formed reply reports nothing, and only a parse error posts
                        // onFailure.
                        try {
                            JSONObject json = new JSONObject(msg);
                            if (json.optString("status").equals("success") && json.has("path")) {
                                final String path = json.getString("path");
                                if (!TextUtils.isEmpty(path)) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onUploaded(code, path);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailure(code);
                                }
                            });
                        }
                        break;
                    default:
                        Logger.failUnreachable();
                        break;
                }
            }
        }
    };

    public UploadHelper() {
        // Handler's no-argument constructor binds to the constructing thread's Looper and throws
        // on a thread that has none.
        handler = new UploadHandler(this);
    }

    public void setCallback(UploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void upload(String url, Map<String, String> params, String innerUrl) {
        FileUploader uploader = new FileUploader();
        // Each call builds its own uploader, and all of them share callbackAdapter.
        uploader.setListener(callbackAdapter);
        uploader.upload(url, params, innerUrl);
    }
}
