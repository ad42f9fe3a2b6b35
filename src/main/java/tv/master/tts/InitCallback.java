package tv.master.tts;

import android.support.annotation.Nullable;

/**
 * Outcome of starting the speech engine, with a message or with an error code.
 */
public interface InitCallback {

    void onResult(boolean success, @Nullable String error);

    void onResult(boolean success, int errorCode);
}
