// Stand-in for the Zhima (Sesame Credit) certification SDK (com.zmxy; not served by a registry). The
// identity service is not rebuilt: a certification never passes here. Each start reports, on the main
// thread, that it finished unpassed with ERROR_SERVICE_UNAVAILABLE.
package com.zmxy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class ZMCertification {

    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private static final ZMCertification INSTANCE = new ZMCertification();

    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantId, Bundle extParams) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ZMCertificationListener current = listener;
                if (current != null) {
                    current.onFinish(false, false, ERROR_SERVICE_UNAVAILABLE);
                }
            }
        });
    }
}
