// Stand-in for the Huawei push receiver's event kinds (vendor SDK, not served by any registry).
package com.huawei.android.pushagent;

public final class PushReceiver {
    private PushReceiver() {
    }

    public enum Event {
        NOTIFICATION_OPENED
    }
}
