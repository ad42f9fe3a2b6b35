// Stand-in for the Geetest captcha SDK (captcha service, not rebuilt here). There is no captcha
// service on this machine: start() tells the listener, on the main thread, that the captcha
// could not run.
package com.geetest.sdk.Bind;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GT3GeetestUtilsBind {
    private final Handler main = new Handler(Looper.getMainLooper());

    public GT3GeetestUtilsBind(Context context) {
    }

    /** Opens the captcha for listener. */
    public void start(final GT3GeetestBindListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.gt3DialogOnError("no captcha service");
            }
        });
    }

    /** Closes the captcha after a passed check. */
    public void gt3TestFinish() {
        // nothing is shown
    }

    /** Closes the captcha after a failed check. */
    public void gt3TestClose() {
        // nothing is shown
    }

    /** Lays the captcha out again after a configuration change. */
    public void changeDialogLayout() {
        // nothing is shown
    }

    /** Drops the captcha and whatever it still has to report. */
    public void cancelUtils() {
        main.removeCallbacksAndMessages(null);
    }
}
