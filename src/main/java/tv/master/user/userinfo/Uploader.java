/*
 * Starts a file upload and reports start, failure, completion and the uploaded path to a callback.
 */
package tv.master.user.userinfo;

import java.util.Map;

public interface Uploader {
    interface UploadCallback {
        void onStart();

        void onFailure(int id);

        void onComplete();

        void onUploaded(int id, String path);
    }

    void upload(String url, Map<String, String> params, String uri);
}
