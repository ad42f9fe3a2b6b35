/*
 * Probes real internet access when the service is not in ConnectedState but the device reports an
 * available network, and posts the result back to the service as event 204. The probe runs on a
 * newly started thread, so run2 returns without waiting for it. The suggested interval is 30
 * minutes.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;

public class PushCheckNetAccessTimerTask extends PushTimerTask {
	public static final long INTERVAL_MS = 30 * 60 * 1000L;
	
    public PushCheckNetAccessTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(final PushService pushSvc) {
        Logger.getInstance().info("PushCheckNetAccessTimerTask.run, current state="
        +pushSvc.getState().getName()
        +", net="+NetUtil.isNetworkAvailable(pushSvc));
        // Both conditions are required: a connected service, or a device without any network,
        // skips the probe.
        if (!(pushSvc.getState() instanceof ConnectedState)
                && NetUtil.isNetworkAvailable(pushSvc)) {
            // Each qualifying run starts its own thread, and that thread ends after a single
            // probe.
            final Runnable checkTask = new Runnable() {
                
                @Override
                public void run() {
                    Logger.getInstance().info("PushCheckNetAccessTimerTask.run thread run, ping internet start");
                    try {
                        NetUtil.ENetworkAccess access = NetUtil.getNetworkAccess(pushSvc.getApplicationContext());
                        // 204: network access result
                        pushSvc.sendEvent(204, access);
                        Logger.getInstance().info("PushCheckNetAccessTimerTask.run thread run, ping internet end, getAccessToCurrentNetwork=" + access.toString());
                    } catch (Exception e) {
                        Logger.getInstance().info("PushCheckNetAccessTimerTask.run thread run, getAccessToCurrentNetwork has error: " + ExceptionUtil.getStackTraceString(e));
                    }
                }
            };
            
            new Thread(checkTask).start();
        }
    }
}
