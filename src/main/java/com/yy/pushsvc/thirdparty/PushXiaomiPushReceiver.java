/*
 * Receives callbacks from the Xiaomi push SDK and rebroadcasts them within the app on the action
 * built from the app key. Pass-through messages, arrived notifications and clicked notifications
 * share one path. Each parses the message content as JSON with "msgid" and "payload", then
 * broadcasts the payload bytes and MsgID. A PushBroadcastType extra tells the notification events
 * apart. A successful registration result carries the regid, which is handed out like a token.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.yy.pushsvc.PushConstants;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

import java.util.List;

import org.json.JSONObject;

public class PushXiaomiPushReceiver extends PushMessageReceiver
{
	@Override
	public final void onReceivePassThroughMessage(Context context, MiPushMessage message) 
	{
		try
		{
    		// A parse failure or a missing key throws JSONException; the catch logs it and nothing
    		// is broadcast.
    		JSONObject root = new JSONObject(message.getContent());
    		long msgId = root.getLong("msgid");
    		String bodyStr = root.getString("payload");
    		
    		Logger.getInstance().log("PushXiaomiPushReceiver.onReceivePassThroughMessage from json msgid="+msgId);
    		
    		Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext())));
            // Pass-through messages carry the body under "payload" and have no PushBroadcastType,
            // unlike the two notification callbacks below.
            intent.putExtra("payload", bodyStr.getBytes());
            intent.putExtra("MsgID", msgId);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushXiaomiPushReceiver.onReceivePassThroughMessage unmarshall failed: "+ExceptionUtil.getStackTraceString(e));
		}
	}

	@Override
	public final void onNotificationMessageArrived(Context context, MiPushMessage message) 
	{
		try
		{
    		JSONObject root = new JSONObject(message.getContent());
    		long msgId = root.getLong("msgid");
    		String bodyStr = root.getString("payload");
    		
    		Logger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageArrived from json msgid="+msgId);
    		
    		Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext())));
            // "NotificationArrived" marks delivery. The click handler sends
            // "ClickedNotificationMsgID" instead, with the same payload and MsgID extras.
            intent.putExtra("PushBroadcastType", "NotificationArrived");
            intent.putExtra("NotificationPayload", bodyStr.getBytes());
            intent.putExtra("MsgID", msgId);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageArrived unmarshall failed: "+ExceptionUtil.getStackTraceString(e));
		}
	}

	@Override
	public final void onNotificationMessageClicked(Context context, MiPushMessage message) 
	{
		try
		{
    		JSONObject root = new JSONObject(message.getContent());
    		long msgId = root.getLong("msgid");
    		String bodyStr = root.getString("payload");
    		
    		Logger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageClicked from json msgid="+msgId);
    		
    		Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext())));
            // Same broadcast type as the Huawei click handler, so receivers need not know which
            // channel the click came from.
            intent.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
            intent.putExtra("NotificationPayload", bodyStr.getBytes());
            intent.putExtra("MsgID", msgId);
            intent.setPackage(context.getApplicationContext().getPackageName());
            context.sendBroadcast(intent);
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushXiaomiPushReceiver.onNotificationMessageClicked unmarshall failed: "+ExceptionUtil.getStackTraceString(e));
		}
	}

	@Override
	public final void onReceiveRegisterResult(Context context, MiPushCommandMessage message) 
	{
		// Only the first command argument is used as the regid; a null or empty argument list
		// leaves cmdArg null.
		String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        
        // Other commands and non-zero result codes are ignored without logging.
        if("register".equals(command))
        {
            if (message.getResultCode() == 0L) 
            {
	        	Logger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid is "+cmdArg);
	        	
	        	// With a null regid nothing is sent. Otherwise it goes out three ways, in order:
	        	// as "token" with PushType XIAOMI on the app-key action, to
	        	// PushMgr.sendThirdPartyToken, and as "ThirdPartyToken" with TokenType on the
	        	// token-receiver action.
	        	if (!(cmdArg == null))
	        	{
	        		if(cmdArg.getBytes() == null)
	        		{
	        			Logger.getInstance().log("PushXiaomiPushReceiver.onReceiveRegisterResult regid.bytes is null");
	        		}
	        		
	        		String action = PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext()));
	        		Intent intent = new Intent(action);
            		// setPackage limits delivery to receivers in this app's own package.
            		intent.setPackage(context.getApplicationContext().getPackageName());
            		intent.putExtra("token", cmdArg.getBytes());
            		intent.putExtra("PushType", PushThirdPartyConstants.XIAOMI_TYPE);
            		context.sendBroadcast(intent);
            		PushMgr.getInstance().sendThirdPartyToken(cmdArg);
            		Intent intent2 = new Intent(PushConstants.getTokenReceiverAction());
            		intent2.setPackage(context.getApplicationContext().getPackageName());
            		intent2.putExtra("ThirdPartyToken", cmdArg.getBytes());
            		intent2.putExtra("TokenType", PushThirdPartyConstants.XIAOMI_TYPE);
            		context.sendBroadcast(intent2);
	        	}
            }
        }
	}
}
