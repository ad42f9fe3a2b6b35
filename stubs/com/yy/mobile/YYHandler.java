// Stand-in for the media SDK's message handler base (outside code, not served by any registry):
// a plain Handler on the given Looper.
package com.yy.mobile;

import android.os.Handler;
import android.os.Looper;

public class YYHandler extends Handler {
    public YYHandler(Looper looper) {
        super(looper);
    }
}
