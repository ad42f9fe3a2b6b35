/*
 * Receives callbacks from the Huawei push SDK and rebroadcasts them inside the app on an action
 * built from the app key. setPackage keeps each broadcast within the app's own package. Tokens
 * also go to PushMgr and to a separate token-receiver action. Message bodies are JSON objects read
 * for "msgid" and "payload". Each callback catches and logs its exceptions instead of passing them
 * back to the SDK.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.yy.pushsvc.PushConstants;
import com.yy.pushsvc.PushMgr;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

import org.json.JSONObject;

public class PushHuaweiPushReceiver extends PushEventReceiver
{
	@Override 
	public final void onToken(Context context, String token, Bundle extras)
	{
		try
		{
			// A null token is only logged; nothing is broadcast.
			if(token == null)
        	{
				Logger.getInstance().log("PushHuaweiPushReceiver.onToken token is null");
        	}
        	else
        	{
        		if(token.getBytes() == null)
        		{
        			Logger.getInstance().log("PushHuaweiPushReceiver.onToken token.bytes is null");
        		}
        		else
        		{
        			Logger.getInstance().log("PushHuaweiPushReceiver.onToken token is "+token);
        		}
        		
        		// The token goes out three ways, in this order: as "token" bytes with PushType
        		// HUAWEI on the app-key action, to PushMgr.sendThirdPartyToken, and as
        		// "ThirdPartyToken" with TokenType on the token-receiver action.
        		String action = PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext()));
        		Intent intent = new Intent(action);
        		intent.setPackage(context.getApplicationContext().getPackageName());
        		intent.putExtra("token", token.getBytes());
        		intent.putExtra("PushType", PushThirdPartyConstants.HUAWEI_TYPE);
        		context.sendBroadcast(intent);
        		PushMgr.getInstance().sendThirdPartyToken(token);
        		Intent intent2 = new Intent(PushConstants.getTokenReceiverAction());
        		intent2.setPackage(context.getApplicationContext().getPackageName());
        		intent2.putExtra("ThirdPartyToken", token.getBytes());
        		intent2.putExtra("TokenType", PushThirdPartyConstants.HUAWEI_TYPE);
        		context.sendBroadcast(intent2);
        	}
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushHuaweiPushReceiver.onToken error: "+ExceptionUtil.getStackTraceString(e));
		}
	}
	
	@Override
	public final boolean onPushMsg(Context context, byte[] msg, Bundle bundle) 
	{
		try
		{
			if(msg != null)
			{
				// The bytes are decoded with the platform default charset. A missing "msgid" or
				// "payload" key throws JSONException, which the catch below logs, and nothing is
				// broadcast.
				String nsp_msg = new String(msg);
				JSONObject root = new JSONObject(nsp_msg);
	    		long msgId = root.getLong("msgid");
	    		String bodyStr = root.getString("payload");
	    		
				Logger.getInstance().log("PushHuaweiPushReceiver.onPushMsg from json msgid="+msgId);
				
				Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext())));
				intent.putExtra("payload", bodyStr.getBytes());
				intent.putExtra("MsgID", msgId);
				intent.setPackage(context.getApplicationContext().getPackageName());
	            context.sendBroadcast(intent);
			}
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushHuaweiPushReceiver.onPushMsg error: "+ExceptionUtil.getStackTraceString(e));
		}
		
		return false;
	}
	
	@Override
	public final void onEvent(Context context, PushReceiver.Event event, Bundle extras) 
	{
		try
		{
			// Only notification clicks are handled; any other event is logged and ignored.
			if(event.equals(PushReceiver.Event.NOTIFICATION_OPENED)) 
			{
				String pushMsg = extras.getString("pushMsg");
				// The pushMsg extra may come wrapped as a one-element array; for example
				// [{"msgid":7,"payload":"p"}] becomes {"msgid":7,"payload":"p"} before parsing. A
				// null extras or pushMsg throws, and the catch logs it.
				String str = stripBrackets(pushMsg);
	    		JSONObject root = new JSONObject(str);
	    		long msgId = root.getLong("msgid");
	    		String bodyStr = root.getString("payload");
	    		
				Logger.getInstance().log("PushHuaweiPushReceiver.onEvent notification is clicked, msgID="+msgId);
				
				Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(context.getApplicationContext())));
	            // Uses the same "ClickedNotificationMsgID" type as the Xiaomi click handler, so
	            // receivers handle clicks from both channels alike.
	            intent.putExtra("PushBroadcastType", "ClickedNotificationMsgID");
	            intent.putExtra("NotificationPayload", bodyStr.getBytes());
	            intent.putExtra("MsgID", msgId);
	            intent.setPackage(context.getApplicationContext().getPackageName());
	            context.sendBroadcast(intent);
			}
			else
			{
				Logger.getInstance().log("PushHuaweiPushReceiver.onEvent notification is clicked, invalid event="+event);
			}
		}
		catch(Exception e)
		{
			Logger.getInstance().log("PushHuaweiPushReceiver.onEvent error: "+ExceptionUtil.getStackTraceString(e));
		}
	}
    
    //	jsonArray 由开头的[和结尾的]组成
	private final boolean isJsonArray(String src)
	{
    	if(src != null && src.startsWith("[") && src.endsWith("]"))
    		return true;
    	else
    		return false;
    }
    
    /**
     * Drops the first and last character only when both brackets are present; otherwise it returns
     * a copy of the input. For "[]" the result is empty, which JSONObject rejects.
     */
    private final String stripBrackets(String jsonArray)
    {
    	return (isJsonArray(jsonArray) ? new String(jsonArray.substring(1, jsonArray.length()-1)) : new String(jsonArray));
    }
}
