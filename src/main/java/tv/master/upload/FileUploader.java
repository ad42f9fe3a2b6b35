/*
 * Builds a multipart form from the fields and an optional file, posts it on a shared OkHttp client
 * without blocking, and reports each step through notifyState. notifyState hands every report to
 * the main thread. A missing file or an unparsable URL reports failure with code -1 and sends no
 * start. Otherwise STATE_START is followed by exactly one success or failure from the callback.
 * The listener is read at each report, so it has to be set before upload.
 */
package tv.master.upload;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a form to a server, with one file attached when a path is given, and tells the listener
 * on the main thread how it went (see UploadListener for the states).
 */
public class FileUploader {
    public static final int STATE_START = 100;
    public static final int STATE_SUCCESS = 102;
    public static final int STATE_FAILURE = 103;

    /**
     * One client for all uploaders, so their calls share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UploadListener listener;

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * @param params   form fields, may be null
     * @param filePath file sent as the "file" part, or null for a plain form
     */
    public void upload(String url, Map<String, String> params, String filePath) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field.
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        long fileSize = 0;
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // A folder or a missing path ends the upload here.
            if (!file.isFile()) {
                notifyState(STATE_FAILURE, 0, 0, -1, "no file " + filePath);
                return;
            }
            fileSize = file.length();
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        } else if (params == null || params.isEmpty()) {
            // With neither fields nor a file, an empty part is added, because
            // MultipartBody.Builder.build() throws when a body has no parts.
            body.addFormDataPart("", "");
        }
        final Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it can't parse, and
            // that is turned into a failure report.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            notifyState(STATE_FAILURE, 0, 0, -1, "bad url " + url);
            return;
        }
        // total is 0 for a plain form.
        final long total = fileSize;
        notifyState(STATE_START, total, 0, 0, "");
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage() can be null; String.valueOf turns it into the text "null".
                notifyState(STATE_FAILURE, total, 0, -1, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The reply is read in full on OkHttp's thread before it is handed to the main
                // thread.
                String reply = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    // current is set to total, so a progress display reaches 100%.
                    notifyState(STATE_SUCCESS, total, total, response.code(), reply);
                } else {
                    notifyState(STATE_FAILURE, total, 0, response.code(), reply);
                }
                response.close();
            }
        });
    }

    private void notifyState(final int state, final long total, final long current, final int code, final String msg) {
        // Captured once, so a listener set later does not receive this report; with none set, the
        // report is dropped.
        final UploadListener l = listener;
        if (l == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onStateChanged(state, total, current, code, msg);
            }
        });
    }
}
