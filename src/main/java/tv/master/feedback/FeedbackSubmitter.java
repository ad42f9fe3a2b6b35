/*
 * Base class that uploads a local log file plus extra fields to the endpoint given at construction
 * and reports the outcome to the subclass. submit delegates to doSubmit, which starts a
 * FileUploader and maps its success and failure states onto onSubmitResult.
 */
package tv.master.feedback;

import android.text.TextUtils;

import tv.master.upload.FileUploader;
import tv.master.upload.UploadListener;

import java.util.Map;

public abstract class FeedbackSubmitter {
    private String reportTag;
    private String endpoint;

    public FeedbackSubmitter(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setReportTag(String tag) {
        reportTag = tag;
    }

    public void submit(Map<String, String> extraInfo, String localLogPath) {
        doSubmit(extraInfo, localLogPath);
    }

    /**
     * Joins the throwable's message (empty when the throwable or its message is null) with the
     * status code; for example, a null error and 404 give " statusCode: 404".
     */
    private String buildErrorMessage(int statusCode, Throwable error) {
        String errorStatement = "";
        if (error != null) {
            errorStatement = error.getMessage();
        }

        if (errorStatement == null) {
            errorStatement = "";
        }

        errorStatement += (" statusCode: " + statusCode);
        return errorStatement;
    }

    protected void doSubmit(Map<String, String> extraInfo, String localLogPath) {
        FileUploader uploader = new FileUploader();
        uploader.setListener(new UploadListener() {
            @Override
            public void onStateChanged(int state, long totalSize, long current, int code, String msg) {
                // Only the success and failure states reach onSubmitResult, and any other state
                // reported to the listener is ignored; a null or empty msg is passed on as an
                // empty string.
                switch (state) {
                    case FileUploader.STATE_SUCCESS:
                        onSubmitResult(true, TextUtils.isEmpty(msg) ? "" : msg);
                        break;
                    case FileUploader.STATE_FAILURE:
                        onSubmitResult(false, TextUtils.isEmpty(msg) ? "" : msg);
                        break;
                }
            }
        });
        uploader.upload(endpoint, extraInfo, localLogPath);
    }

    protected abstract void onSubmitResult(boolean success, String errorStatement);
}
