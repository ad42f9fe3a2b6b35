/*
 * Sends the device network state, as its enum ordinal, to the server through the message sender
 * whenever it changes, and resends it every 60th run while it stays the same.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.SingleIntRequest;
import com.yy.pushsvc.util.NetUtil;

/**
 * 网络状态的定时任务
 */
public class PushNetStateTimerTask extends PushTimerTask {
	public static final long INTERVAL_MS = 60 * 1000L;
	
    /**
     * Starts at -1, which no ordinal matches, so the first run always sends.
     */
    private int lastNetState = -1;
    private int unchangedCount = 0;

    public PushNetStateTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        int netState = NetUtil.getNetworkState(pushSvc.getApplicationContext()).ordinal();
        ++unchangedCount;
        // The counter is reset only when a message is sent. Example: with 60-second runs and a
        // steady network, the state is resent about once an hour.
        if (netState != lastNetState || unchangedCount == 60){ 
            SingleIntRequest req = new SingleIntRequest();
            req.value = netState;
            pushSvc.getMessageSender().send(req);
            unchangedCount = 0;
        }
        lastNetState = netState;
    }
}
