/*
 * Runs every second and sends a ping event (type 2) to the service whenever the ping interval has
 * passed since the last ping. Both times are read from TimeUtil's server time.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

/**
 * 保持连接的定时器
 */
public class PushLinkKeepAliveTimerTask extends PushTimerTask {
    public static final long INTERVAL_MS = 1000L;

    /**
     * Set to the creation time in the constructor, so the first ping comes one full interval after
     * creation rather than on the first tick.
     */
    public long lastPingTime = 0;

    public PushLinkKeepAliveTimerTask(long period, boolean repeat) {
        super(period, repeat);
        lastPingTime = TimeUtil.getServerTimeMillis();
    }

    @Override
    public void run2(PushService pushSvc) {
        long currentTime = TimeUtil.getServerTimeMillis();
        // Defaults to 30 s unless PushPingMgr reports a positive interval. Example: with interval
        // 0 and creation at t=1,000,000, the first ping is sent at the first tick where t >=
        // 1,030,000.
        long expectedPiInterval = 30000L;
        if (PushPingMgr.getInstance().getPingInterval() > 0) {
        	expectedPiInterval = PushPingMgr.getInstance().getPingInterval();
        }
        if (currentTime - lastPingTime >= expectedPiInterval) {
            Logger.getInstance().info("PushLinkKeepAliveTimerTask.run will send ping, currentTime=" + currentTime + ", mLastPingTime=" + lastPingTime
                    + ", ping interval=" + PushPingMgr.getInstance().getPingInterval());
            // 2: ping
            pushSvc.sendEvent(2, (Object) null);
            // Stores the actual send time instead of lastPingTime plus the interval, so each ping
            // can slip by up to one tick.
            lastPingTime = currentTime;
        }
    }
}
