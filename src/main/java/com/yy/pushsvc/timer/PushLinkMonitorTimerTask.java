/*
 * On each run, asks the service to send a start packet if the device has a network and the service
 * is not in ConnectedState; otherwise the run does nothing.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;

public class PushLinkMonitorTimerTask extends PushTimerTask {

    public PushLinkMonitorTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        if (NetUtil.isNetworkAvailable(pushSvc) && !(pushSvc.getState() instanceof ConnectedState)) {
            Logger.getInstance().info("PushLinkMonitorTimerTask.run try reconnect");
            pushSvc.sendStartPacket();
        }
    }
}
