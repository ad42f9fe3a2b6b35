package tv.master.upload;

/**
 * Hears the states of a FileUploader: 100 started, 101 progress, 102 the server answered (msg is
 * its reply), 103 failed (code is the HTTP status, or -1 without an answer; msg tells why).
 */
public interface UploadListener {
    void onStateChanged(int state, long totalSize, long current, int code, String msg);
}
