/*
 * On each run, logs the local wall-clock time next to the server time from TimeUtil, so the skew
 * between the two shows in the log.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;

public class PushPrintTimeTimerTask extends PushTimerTask {
	public static final long INTERVAL_MS = 60 * 1000L;

    public PushPrintTimeTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        Logger.getInstance().info("PushPrintTimeTimerTask.run, local wall time="
        +TimeUtil.formatTime(System.currentTimeMillis())
        +", local srv time="+TimeUtil.formatTime(TimeUtil.getServerTimeMillis()));
    }
}
