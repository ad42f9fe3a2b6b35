/*
 * Process-wide flag and timestamp holder created on first use; enabled starts as true, and
 * lastTime stays -1 until setLastTime is called.
 */
package com.yy.pushsvc;

public class PushStatus {
    private static PushStatus instance = null;

    private boolean enabled = true;
    private long lastTime = -1;

    private PushStatus() {}

    public static PushStatus getInstance() {
        if (instance == null) {
            instance = new PushStatus();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public long getLastTime() {
        return lastTime;
    }
}
