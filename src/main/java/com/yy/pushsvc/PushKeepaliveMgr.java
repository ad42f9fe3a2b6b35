/*
 * Drives a periodic wake-up through AlarmManager: a repeating RTC_WAKEUP alarm fires a broadcast
 * with PushConstants.getAlarmAction(), and a receiver registered on the service gets it and logs.
 * startKeepalive sets the alarm and registers the receiver. scheduleKeepalive replaces only the
 * alarm with a new period. stopKeepalive cancels the alarm and unregisters the receiver, so it
 * must come after a startKeepalive.
 */
package com.yy.pushsvc;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.util.Logger;

public class PushKeepaliveMgr {
    private PushService pushService = null;
    /**
     * In seconds: 270 gives a first fire 270000 ms from now and the same repeat period.
     */
    private static int KEEPALIVE_INTERVAL = 270;

    private BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.getInstance().log("PushKeepaliveMgr mAlarmReceiver.onReceive enter");
        }
    };

    public PushKeepaliveMgr(PushService pushService) {
        this.pushService = pushService;
    }

    public void startKeepalive() {
        // register timer
        Intent i = new Intent();
        i.setAction(PushConstants.getAlarmAction());
        // All three methods use the same action, request code 0 and FLAG_UPDATE_CURRENT, so they
        // match one PendingIntent; setting the alarm again replaces the earlier schedule, and
        // cancel removes it.
        PendingIntent sender = PendingIntent.getBroadcast(pushService, 0, i,
            PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) pushService.getSystemService(
            pushService.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + KEEPALIVE_INTERVAL * 1000, KEEPALIVE_INTERVAL * 1000,
            sender);

        pushService.registerReceiver(alarmReceiver, new IntentFilter(PushConstants.getAlarmAction()));
    }

    // the interval is in seconds
    public void scheduleKeepalive(int interval) {
        // register timer
        Intent i = new Intent();
        i.setAction(PushConstants.getAlarmAction());
        PendingIntent sender = PendingIntent.getBroadcast(pushService, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) pushService.getSystemService(pushService.ALARM_SERVICE);
        // interval * 1000 is int arithmetic, so intervals above 2147483 seconds overflow. Only the
        // alarm is set here; the receiver comes from startKeepalive.
        am.setRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + interval * 1000, interval * 1000,
                sender);
    }

    /**
     * The repeating alarm is cancelled and the receiver is removed. unregisterReceiver throws
     * IllegalArgumentException if the receiver is not registered.
     */
    public void stopKeepalive() {
        // cancel the repeating alarm
        Intent i = new Intent();
        i.setAction(PushConstants.getAlarmAction());
        PendingIntent sender = PendingIntent.getBroadcast(pushService, 0, i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) pushService.getSystemService(pushService.ALARM_SERVICE);
        am.cancel(sender);
        // unregister the alarm receiver
        pushService.unregisterReceiver(alarmReceiver);
    }

}
