// Stand-in for the Xiaomi push client (vendor SDK, not served by any registry). There is no
// vendor push service here: the client keeps each call it is given in memory (see calls()).
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MiPushClient {
    private static final List<String> calls = new ArrayList<>();

    private MiPushClient() {
    }

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        calls.add("registerPush " + appId + " " + appKey);
    }

    public static synchronized void unregisterPush(Context context) {
        calls.add("unregisterPush");
    }

    public static synchronized void resumePush(Context context, String category) {
        calls.add("resumePush " + category);
    }

    /** The calls made so far, oldest first, e.g. "registerPush id key". */
    public static synchronized List<String> calls() {
        return new ArrayList<>(calls);
    }
}
