// Stand-in for the Huawei push manager (vendor SDK, not served by any registry). There is no
// vendor push service here: it counts the token requests it is given (see tokenRequests()).
package com.huawei.android.pushagent.api;

import android.content.Context;

public final class PushManager {
    private static int tokenRequests;

    private PushManager() {
    }

    public static synchronized void requestToken(Context context) {
        tokenRequests++;
    }

    public static synchronized int tokenRequests() {
        return tokenRequests;
    }
}
