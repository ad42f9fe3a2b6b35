/*
 * Delivers push-service results to the host app, either as status-bar notifications or as
 * broadcasts and service starts carrying tokens, custom messages and register or tag results. Each
 * app-bound intent uses the action from PushConstants.buildActionName(appId). Before every custom
 * message, sendCustomMsg re-enables any added receiver component that the package manager reports
 * as disabled, and records each such case with PushInfoCollector. Once enableSafeSend has been
 * called, custom messages go to RemoteService through startService, with a plain broadcast as the
 * fallback, instead of going out as an ordered broadcast.
 */
package com.yy.pushsvc;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public class Push2AppMsgSender {
    private PushService pushService = null;
    private NotificationManager notificationManager = null;
    /**
     * Used as the notify id and then incremented, so each showNotification call posts a separate
     * notification instead of replacing the previous one.
     */
    private int notificationId = 1;
    /**
     * Built once in the constructor and shared by every notification, so tapping any of them sends
     * the same broadcast action.
     */
    private PendingIntent pendingIntent = null;
    /**
     * False until enableSafeSend is called, and nothing in this class sets it back.
     */
    private boolean safeSendMode = false;
    /**
     * A TreeSet orders ComponentName by its compareTo, so adding the same component twice keeps
     * one entry; entries are never removed.
     */
    private Set<ComponentName> pendingComponents = new TreeSet<ComponentName>();

    public Push2AppMsgSender(PushService pushService) {
        this.pushService = pushService;
        this.notificationManager = (NotificationManager)this.pushService.getSystemService(Context.NOTIFICATION_SERVICE);
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this action and request code
        // 0, so creating a new sender disables taps on notifications posted by an older one.
        this.pendingIntent = PendingIntent.getBroadcast(this.pushService, 0, new Intent(PushConstants.getBroadcastAction()), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public void addComponents(ArrayList<ComponentName> componentNames) {
        // Null or empty lists leave the set unchanged.
        if (componentNames == null || componentNames.size() <= 0) {
            return;
        }

        pendingComponents.addAll(componentNames);
    }

    public void enableSafeSend() {
        this.safeSendMode = true;
    }

    /**
     * Both parts are UTF-8 text, as PushService encodes them. A null part shows as empty text.
     */
    public void showNotification(final byte[] header, final byte[] content) {
        try {
            String headerStr = header == null ? "" : new String(header, "UTF-8");
            String contentStr = content == null ? "" : new String(content, "UTF-8");
            Notification n = new Notification();
            n.tickerText = headerStr;
            n.icon = R.drawable.yy_bear_logo;
            n.defaults = Notification.DEFAULT_SOUND;
            n.setLatestEventInfo(this.pushService, headerStr, contentStr, this.pendingIntent);
            this.notificationManager.notify(this.notificationId, n);
            ++notificationId;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void sendToken(int appid, byte[] token) {
        // The token is broadcast only when AppUtil.isAppRunning reports the service's own package
        // as running; otherwise it is dropped and only logged.
        if (AppUtil.isAppRunning( pushService, pushService.getPackageName() )) {
            Logger.getInstance().log("Push2AppMsgSender.sendToken");
            String filterName = PushConstants.buildActionName(appid);
            Intent intent = new Intent(filterName);
            intent.putExtra("token", token);
            intent.putExtra("PushType", "yypush");
            this.pushService.sendBroadcast(intent);
        } else {
            Logger.getInstance().log("Push2AppMsgSender.sendToken app not running");
        }
    }

    public void sendCustomMsg(int appid, long uid, long msgID, byte[] payload) {
        String filterName = PushConstants.buildActionName(appid);
        Intent intent = new Intent(filterName);
        intent.putExtra("payload", payload);
        intent.putExtra("uid", uid);
        intent.putExtra("MsgID", msgID);

        // Receivers are re-enabled before sending so that a component disabled earlier can take
        // this message.
        enableDisabledReceivers();

        if (!safeSendMode) {
            Logger.getInstance().log("Push2AppMsgSender.sendCustomMsg sendOrderedBroadcast to " + filterName);
            // The ordered broadcast is limited to the application's package when that name is
            // known; with a null application context or package name it goes out unrestricted.
            if (this.pushService.getApplicationContext() != null && this.pushService.getApplicationContext().getPackageName() != null) {
                intent.setPackage(this.pushService.getApplicationContext().getPackageName());
            }

            this.pushService.sendOrderedBroadcast(intent, null);
        } else {
            try {
                Logger.getInstance().log("Push2AppMsgSender.sendCustomMsg send msg savely to " + filterName);
                // The PushMessageType extra tags the intent as a custom message, and the explicit
                // component makes startService target RemoteService in this package.
                intent.putExtra("PushMessageType", "PushCustomMessage");
                intent.setComponent(new ComponentName(this.pushService.getApplicationContext().getPackageName(), RemoteService.class.getName()));
                this.pushService.startService(intent);
            } catch (Exception e) {
                Logger.getInstance().log("Push2AppMsgSender.sendCustomMsg " +
                    "send msg savely to " + filterName +
                    " failed, used normal broadcast" );

                // Any exception from startService leads here: the component is cleared so the
                // action picks the receiver again, and setPackage keeps delivery inside this
                // package.
                intent.setComponent(null);
                intent.setPackage(this.pushService.getPackageName());
                this.pushService.sendBroadcast(intent);
            }
        }
    }

    /**
     * This method, sendUnregPushAppRes, sendSetTagRes and sendDelTagRes share one pattern: a plain
     * broadcast on the app's action with the result code under a key naming the operation, plus
     * the account for the register calls.
     */
    public void sendRegPushAppRes(int appId, String account, int res) {
        Logger.getInstance().log("Push2AppMsgSender.sendRegPushAppRes res=" + res);
        final String actionName = PushConstants.buildActionName(appId);
        final Intent intent = new Intent(actionName);
        intent.putExtra("RegPushAppRes", res);
        intent.putExtra("account", account);

        this.pushService.sendBroadcast(intent);
    }

    public void sendUnregPushAppRes(int appId, String account, int res) {
        Logger.getInstance().log("Push2AppMsgSender.sendUnregPushAppRes res=" + res);
        final String actionName = PushConstants.buildActionName(appId);
        final Intent intent = new Intent(actionName);
        intent.putExtra("UnregPushAppRes", res);
        intent.putExtra("account", account);

        this.pushService.sendBroadcast(intent);
    }

    public void sendSetTagRes(int appId, int res) {
        Logger.getInstance().log("Push2AppMsgSender.sendSetTagRes appid=" + appId + ", res=" + res);
        final String actionName = PushConstants.buildActionName(appId);
        final Intent intent = new Intent(actionName);
        intent.putExtra("SetTagRes", res);
        this.pushService.sendBroadcast(intent);
    }

    public void sendDelTagRes(int appId, int res) {
        Logger.getInstance().log("Push2AppMsgSender.sendDelTagRes appid=" + appId + ", res=" + res);
        final String actionName = PushConstants.buildActionName(appId);
        final Intent intent = new Intent(actionName);
        intent.putExtra("DelTagRes", res);
        this.pushService.sendBroadcast(intent);
    }

    /**
     * Returns 1 when the component is enabled or in its manifest default state, and 0 when it is
     * explicitly disabled, which is also counted by PushInfoCollector. It returns -1 for a null
     * argument or any other setting, such as COMPONENT_ENABLED_STATE_DISABLED_USER.
     */
    private int checkAppReceiverIsDisable(ComponentName component) {
        if (this.pushService == null || component == null) {
            Logger.getInstance().log("Push2AppMsgSender.checkAppReceiverIsDisable invalid");
            return -1;
        }

        int setting = this.pushService.getApplicationContext()
            .getPackageManager().getComponentEnabledSetting(component);
        if (setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
            || setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {

            return 1;
        } else if (setting == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            Logger.getInstance().log("Push2AppMsgSender.checkAppReceiverIsDisable "
                + component.toString() + " is disabled");

            PushInfoCollector.getInstance().onReceiverDisabled();
            return 0;
        } else {
            Logger.getInstance().log("Push2AppMsgSender.checkAppReceiverIsDisable setting unknown");
        }

        return -1;
    }

    /**
     * Only components in this application's own package are reset; any other is rejected and
     * logged. COMPONENT_ENABLED_STATE_DEFAULT returns the component to its manifest setting rather
     * than forcing it on, and DONT_KILL_APP keeps the running app alive through the change.
     */
    @SuppressLint("InlinedApi")
    private void tryEnableAppReceiver(ComponentName component) {
        try {
            if (component == null
                || pushService == null
                || !pushService.getApplicationContext().getPackageName().equals(component.getPackageName())) {

                Logger.getInstance().log("Push2AppMsgSender.tryEnableAppReceiver invalid");
                return;
            }

            pushService.getApplicationContext().getPackageManager().setComponentEnabledSetting(
                component, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Logger.getInstance().log("Push2AppMsgSender.tryEnableAppReceiver error: "
                + (e != null ? e.toString() : ""));
        }
    }

    /**
     * Walks every added component and resets only those that checkAppReceiverIsDisable reports as
     * 0; enabled, default and unknown states are left alone.
     */
    private void enableDisabledReceivers() {
        if (pendingComponents == null || pendingComponents.size() <= 0) {
            return;
        }

        for (ComponentName component : pendingComponents) {
            if (component != null) {
                if (checkAppReceiverIsDisable(component) == 0) {
                    tryEnableAppReceiver(component);
                }
            }
        }
    }
}
