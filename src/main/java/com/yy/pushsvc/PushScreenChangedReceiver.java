package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.util.Logger;

/**
 * Screen on and off while the push service runs. The ping interval follows the screen
 * (PushPingMgr asks the PowerManager), so this only records the change in the push log.
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    private PushService pushService;

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    public void setPushService(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.getInstance().log("PushScreenChangedReceiver.onReceive " + intent.getAction()
                + ", state=" + (pushService == null || pushService.getState() == null ? null : pushService.getState().getName()));
    }
}
