package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.util.Logger;

/**
 * Receives what the app tells the push service (action PushConstants.getPushServiceNameForId):
 * a message it received, or a notification that was clicked; the service records it as the
 * message's state.
 */
public class PushServiceBroadcastReceiver extends BroadcastReceiver {
    private PushService pushService;

    public void setPushService(PushService pushService) {
        this.pushService = pushService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(PushConstants.PUSH_BROADCAST_TYPE);
        long msgID = intent.getLongExtra(PushConstants.MSG_ID_EXTRA, -1);
        Logger.getInstance().log("PushServiceBroadcastReceiver.onReceive type=" + type + ", msgID=" + msgID);
        if (pushService == null || type == null || msgID == -1) {
            return;
        }
        if (type.equals(PushConstants.APP_MSG_RECEIVED)) {
            pushService.markMsgReceived(msgID);
        } else if (type.equals(PushConstants.CLICKED_NOTIFICATION_MSG_ID)) {
            pushService.onClickNotification(msgID);
        }
    }
}
