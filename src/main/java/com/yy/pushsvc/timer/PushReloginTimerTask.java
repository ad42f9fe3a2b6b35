/*
 * Relogin watchdog that reschedules itself as a new one-shot PushReloginTimerTask through the
 * timer worker. Without a network it waits 5 minutes; when connected it waits 30 minutes;
 * otherwise it sends a start packet and waits 15 minutes. The no-network and connecting branches
 * add a new task only if the worker holds no other task of this kind, which keeps copies from
 * stacking up.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;

public class PushReloginTimerTask extends PushTimerTask {
    public PushReloginTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        if (!NetUtil.isNetworkAvailable(pushSvc)) {
            Logger.getInstance().info("PushReloginTimerTask.run network unavailable");
            if (pushSvc.getTimerWorker().hasOtherTaskOfSameKind(this)) {
                Logger.getInstance().info("PushReloginTimerTask.run network unavailable has same task");
            } else {
                Logger.getInstance().info("PushReloginTimerTask.run network unavailable insert new task");
                pushSvc.getTimerWorker().addTaskInTask(new PushReloginTimerTask(300000L, false));
            }
        } else if (pushSvc.getState() instanceof ConnectedState) {
            Logger.getInstance().info("PushReloginTimerTask.run link is connected");
            // This branch adds the 30-minute follow-up without checking for an existing task of
            // the same kind.
            pushSvc.getTimerWorker().addTaskInTask(new PushReloginTimerTask(1800000L, false));
        } else {
            Logger.getInstance().info("PushReloginTimerTask.run link try to connect");
            // The start packet is sent on every such run, even if another relogin task is already
            // queued.
            pushSvc.sendStartPacket();
            if (pushSvc.getTimerWorker().hasOtherTaskOfSameKind(this)) {
                Logger.getInstance().info("PushReloginTimerTask.run link try to connect has same task");
            } else {
                Logger.getInstance().info("PushReloginTimerTask.run link try to connect insert new task");
                pushSvc.getTimerWorker().addTaskInTask(new PushReloginTimerTask(900000L, false));
            }
        }
    }
}
