/*
 * Timer task that, when run, sends an unbind result of -1 to the app for one app id and account
 * through the push-to-app sender. Both values have to be set through the setters first; with the
 * defaults (-1 and null) a run only logs.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.Logger;

public class PushAppUnbindTimerTask extends PushTimerTask {
	public static final long INTERVAL_MS = 60 * 1000L;

    private int appId = -1;
    private String account = null;

    public PushAppUnbindTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        Logger.getInstance().info("PushAppUnbindTimerTask.run appid="+appId+", account="+account);
        // Sends only when appId is positive and account is non-null.
        if (appId > 0 && account != null)
            pushSvc.getPush2AppSender().sendUnregPushAppRes(appId, account, -1);
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
