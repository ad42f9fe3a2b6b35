/*
 * Handles the push service's callbacks for payloads and tokens. A payload is decoded to text,
 * parsed into a Message and checked against MessageReceiverFilter. It is then either shown as a
 * system notification or passed to the app's custom handler, and its receipt is reported through
 * HdPushApi. A token is stored and reported through HdPushApi: a new token once, and an unchanged
 * one at most once per calendar day. Both callbacks catch and log any exception, so a bad payload
 * or token never propagates to the caller.
 */
package com.yy.hdpush.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.yy.hdpush.inner.util.DateUtil;
import com.yy.hdpush.inner.util.Util;
import com.yy.hdpush.inner.util.log.L;
import com.yy.hdpush.inner.util.log.PrstLog;
import com.yy.pushsvc.YYPushMsgBroadcastReceiver;

import java.util.Random;

/**
 * 主要用来接收消息和token
 */

public class MessageReceiver extends YYPushMsgBroadcastReceiver {
	// 接收服务器推送的通知消息
    @Override
    public void handlePayload(long id, byte[] data, Context context) {

		try{
            L.infoOn(this, "onPushMessageReceived, appkey ==>%s,msgId ==>%d", HdPushApi.instance().getAppkey(), id);
            PrstLog.log(this, "onPushMessageReceived, appkey ==>%s,msgId ==>%d", HdPushApi.instance().getAppkey(), id);
            // Uses the platform default charset to decode the payload bytes.
            String strMsg=new String(data);

            L.brief("onPushMessageReceived ==>%s", strMsg);

			Message msg=MessageParse.parse(strMsg);

            int type=msg.getType();
            // Push time is multiplied by 1000 before formatting, so it is in seconds; for example
            // 60 becomes 60000 ms.
            L.info(this, "type ==>%d,pushid ==>%s,pushTime ==>%s",type,msg.getPushid(),""+DateUtil.format(msg.getPushTime() * 1000L,"yyyy-MM-dd HH:mm:ss"));
            PrstLog.log(this, "type ==>%d,pushid ==>%s,pushTime ==>%s", type, msg.getPushid(), "" + DateUtil.format(msg.getPushTime()*1000L,"yyyy-MM-dd HH:mm:ss"));

            // A message the filter reports as already received returns here, before dispatch and
            // before the receipt report.
            if(MessageReceiverFilter.isReReceive(context,msg)){
                L.warn(this,"MessageReceiver more than 1 times. no notify",id);
                PrstLog.log(this, "MessageReceiver more than 1 times. no notify",id);
                return;
            }

            // Type 1 becomes a system notification and type 2 goes to the custom handler; any
            // other type is only logged.
            switch (type){
                case 1:
                    handlerMessageNofity(context,msg);
                    break;
                case 2:
                    handlerMessageCustom(context,msg);
                    break;
                default:
                    L.warn(this,"type=%d error. do nothing",type);
                    break;
            }
            // Runs after dispatch for every message that passed the duplicate filter, unknown
            // types included.
            HdPushApi.instance().reportPushReceive(msg.getPushid());
		}
		catch(Exception e){
            L.error(MessageReceiver.class, "onPushMessageReceived ==> Exception:%s", e);
		}
	}

    /**
     * 处理通知型消息
     */
    private void handlerMessageNofity(Context context,Message msg){
        android.app.Notification notification=null;
        // A registered builder replaces only the look of the notification; the two intents below
        // are still attached.
        if(HdPushApi.instance().getNotificationBuilder()==null){
            notification = getDefaultNotification(context, msg);
        }
        else{
            notification = HdPushApi.instance().getNotificationBuilder().getNotificationBuilder(context,msg).build();
        }
        // These assignments overwrite any delete or content intent that a custom builder set.
        notification.deleteIntent=getDeleteIntent(context,msg);
        notification.contentIntent=getContentIntent(context,msg);

        NotificationManager msgNotifyMgr=(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is random in 0 to 999, so two notifications rarely replace each other, though an
        // id collision makes the newer one replace the older.
        msgNotifyMgr.notify(new Random().nextInt(1000),notification);

    }

    /**
     * 处理自定义型消息
     */
    private void handlerMessageCustom(Context context, Message msg) {
        L.brief("自定义消息=%s",msg.getCustomMsg());
        if(HdPushApi.instance().getCustomMessageHandler()!=null){
            HdPushApi.instance().getCustomMessageHandler().handler(context,msg,msg.getCustomMsg());
        }
    }

    /**
     * Used only when no notification builder is registered; title and text come from the message's
     * notification part.
     */
    private android.app.Notification getDefaultNotification(Context _context, Message _msg){
        NotificationCompat.Builder builder=new NotificationCompat.Builder(_context);
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder);
        builder.setDefaults(android.app.Notification.DEFAULT_ALL);
        builder.setContentTitle(_msg.getNotification().getTitle());
        builder.setContentText(_msg.getNotification().getContent());
        builder.setAutoCancel(true);

        return builder.build();
    }

    private PendingIntent getContentIntent(Context _context,Message _msg){
        Intent intent = new Intent();
        // The action ends with the app key. The Message goes in as an extra, so it must be
        // Parcelable or Serializable.
        intent.setAction("com.yy.pushsrv.hdpush.contentintent." + HdPushApi.instance().getAppkey());
        intent.putExtra("msg",_msg);
        // A random request code keeps each PendingIntent separate; with FLAG_UPDATE_CURRENT, a
        // matching code would make two notifications share one intent and its latest extras.
        return PendingIntent.getBroadcast(_context,
                new Random().nextInt(100000000),
                intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getDeleteIntent(Context _context,Message _msg){
        Intent intent = new Intent();
        intent.setAction("com.yy.pushsrv.hdpush.deleteintent." + HdPushApi.instance().getAppkey());
        intent.putExtra("msg",_msg);
        return PendingIntent.getBroadcast(_context,
                new Random().nextInt(100000000),
                intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

	// 接收客户端的请求token和绑定的反馈
    @Override
    public void handleToken(String type, byte[] data, boolean isThirdPartyToken, Context context) {
		String packageName = null;
        try{
            packageName = Util.getPackageName(context);
            String token = new String(data);
            L.infoOn(MessageReceiver.class, packageName + ":onTokenReceived: " + "==> token:" + token);
            // An empty token is ignored: nothing is stored, reported or passed to the listener.
            if(null == token || token.length() == 0){
                return;
            }

            // The day is a yyyyMMdd string, so the comparison below allows one report per calendar
            // day.
            String currDate = DateUtil.format(System.currentTimeMillis(), "yyyyMMdd");

            String oldToken = DefaultPrefManager.getToken(context);
            // For an unchanged token, it is re-reported only when the stored report date differs
            // from today.
            if(token.equals(oldToken)){
                String reportDate = DefaultPrefManager.getTokenReportDate(context);
                if(!currDate.equals(reportDate)){
                    HdPushApi.instance().reportPushToken(token);
                    DefaultPrefManager.saveTokenReportDate(context,currDate);
                }
            }
            else{
                // A new token is saved, reported and date-stamped at once, and only then passed to
                // the app's token listener.
                L.info(this, packageName + ":onTokenReceived ==>new token:" + token);
                PrstLog.log(this, packageName + ":onTokenReceived ==>new token:" + token);
                DefaultPrefManager.saveToken(context, token);
                HdPushApi.instance().reportPushToken(token);
                DefaultPrefManager.saveTokenReportDate(context,currDate);

                if(HdPushApi.instance().getTokenListener()!=null){
                    HdPushApi.instance().getTokenListener().onTokenReceived(token,context);
                }
            }
        }
		catch (Exception e) {
            L.error(MessageReceiver.class, "onTokenReceived ==> Exception:%s", e);
		}
	}

    /**
     * Registration and unregistration results are only logged; their result codes are not
     * examined.
     */
    @Override
    public void handleRegPushAppRes(int resCode , String dstsvc , Context context){
        L.brief("onAppBindRes");
    }

    @Override
    public void handleUnregPushAppRes(int resCode , String dstsvc , Context context){
        L.brief("onAppUnbindRes");
    }
}
