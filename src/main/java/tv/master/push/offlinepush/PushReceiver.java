/*
 * Push-service broadcast receiver that stores the app's own push token and forwards bind results
 * and message payloads to the rest of the app as EventBus events from PushEvents.
 */
package tv.master.push.offlinepush;

import android.content.Context;

import com.logging.core.Logger;
import com.duowan.ark.EventBus;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;

import tv.master.biz.TvProperties;

/**
 * 推送消息接收者
 */
public class PushReceiver extends YYPushMsgBroadcastReceiver {

    @Override
    public void handleToken(String type, byte[] token, boolean isThirdPartyToken, Context context) {
        Logger.info("onTokenReceived type="+type+" ,isThirdPartyToken="+isThirdPartyToken);
        // Only a token from the push service's own channel is saved; a third-party token is only
        // logged.
        if (!isThirdPartyToken) {
            TvProperties.YY_PUSH_TOKEN.set(token);
        }
        Logger.info("onTokenReceived type="+type+" ,isThirdPartyToken="+isThirdPartyToken);
    }

    @Override
    public void handlePayload(long pushSeqId, byte[] data, Context context) {
        Logger.info("onPushMessageReceived msgid="+pushSeqId);
        if (data == null) {
            Logger.error("onPushMessageReceived msgBody is null");
            return;
        }
        // Decodes the payload with the platform default charset; the body is posted unparsed,
        // together with its sequence id.
        String body = new String(data);
        EventBus.post(new PushEvents.MessageReceived(pushSeqId, body));
    }

    @Override
    public void handleNotificationArrived(long PushSequenceID, byte[] appData, Context context) {

    }

    @Override
    public void handleNotificationClicked(long PushSequenceID, byte[] appData, Context context) {

    }

    @Override
    public void handleSetTagRes(int resCode, Context context) {

    }

    @Override
    public void handleDelTagRes(int resCode, Context context) {

    }

    @Override
    public void handleUnregPushAppRes(int resCode, String groupID, Context context) {
        Logger.info("onAppUnbindRes resCode="+resCode);
    }

    @Override
    public void handleRegPushAppRes(int resCode, String groupID, Context context) {
        Logger.info("onAppBindRes resCode="+resCode);
        // Result code 200 counts as success; the group id travels in the event's message field.
        EventBus.post(new PushEvents.BindResult(resCode==200, groupID));
    }
}
