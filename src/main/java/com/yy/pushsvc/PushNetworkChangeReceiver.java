package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.util.NetUtil;

/**
 * Tells the push service of each connectivity change (event 203 with whether a network is up),
 * and answers whether the network is up and whether HTTP tasks (log uploads) may run: on Wi-Fi.
 */
public class PushNetworkChangeReceiver extends BroadcastReceiver {
    private final PushService pushService;

    public PushNetworkChangeReceiver(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        pushService.sendEvent(203, Boolean.valueOf(isNetworkConnected()));
    }

    public boolean isNetworkConnected() {
        return NetUtil.isNetworkAvailable(pushService);
    }

    public boolean canProcessHttpTasks() {
        return NetUtil.getNetworkState(pushService) == NetUtil.ENetworkState.WIFI;
    }
}
