/*
 * An Android service that the push side starts with Intents carrying one of three kinds of
 * request; it never allows binding. A click request, which has a real intent attached, broadcasts
 * the clicked message id and payload to this app's action, then launches the attached intent if
 * its target activity is exported. A command request checks its extras, hands them to
 * PushNotificationSender to post a notification, then broadcasts that the notification arrived. A
 * custom message request is rebroadcast unchanged to this app's receivers. The sender is created
 * in onCreate and shared by every start.
 */
package com.yy.pushsvc;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.IBinder;

import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;

// push远程服务，负责显示通知并转发通知相关广播
public class RemoteService extends Service {
	/**
	 * Created in onCreate from the application context; every command branch calls it.
	 */
	private PushNotificationSender pushManager = null;

	@Override
	public final void onCreate() {
		super.onCreate();	
		pushManager = new PushNotificationSender(this.getApplicationContext());
	}

	@Override
	public final int onStartCommand(Intent intent, int start_id, int start_id2)
	{
		Logger.getInstance().log("Notification test remote service onStartCommand");
		// The three branches are checked in this order and only one runs, so an intent carrying
		// both a real intent and a command type is treated only as a click.
		if (intent != null && intent.hasExtra(PushConstants.PUSH_NOTIFICATION_REAL_INTENT)) {
			Logger.getInstance().log("Notification test remote service onStartCommand has real intent");
			// if the case which real intent exists, return to our activity
			long msgID = 0;
			Intent iExtraIntent = (Intent)intent.getParcelableExtra(PushConstants.PUSH_NOTIFICATION_EXTRA_INTENT);
			if (iExtraIntent != null) {
				// -1 means the id is missing. With no message id, neither the click broadcast nor
				// the real intent is sent.
				msgID = iExtraIntent.getLongExtra(PushConstants.PUSH_NOTIFICATION_MSG_ID, -1);
				if (msgID != -1) {				
					Intent i = new Intent();
					// Scoping the broadcast to this package and to the app-key action, with type
					// CLICKED_NOTIFICATION_MSG_ID, matches what
					// YYPushMsgBroadcastReceiver.onReceive routes to handleNotificationClicked.
					i.setPackage(this.getApplicationContext().getPackageName());
					i.putExtra(PushConstants.PUSH_BROADCAST_TYPE, PushConstants.CLICKED_NOTIFICATION_MSG_ID);
					i.putExtra(PushConstants.MSG_ID_EXTRA, msgID);	
					i.setAction(PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));		 
					byte[] payload = intent.getByteArrayExtra(PushConstants.NOTIFICATION_PAYLOAD);
					if (payload != null) {
						i.putExtra(PushConstants.NOTIFICATION_PAYLOAD, payload);
					}
					this.sendBroadcast(i);			

					int iAppKey = iExtraIntent.getIntExtra(PushConstants.APP_KEY_EXTRA, -1);
					String packageName = iExtraIntent.getStringExtra(PushConstants.PUSH_NOTIFICATION_PUSHSVC_PKG_NAME);			
										
					// 使用extra中的intent启动相关Activity，而不是通过extra中的包名等动态启动
					Intent iterRealIntent = (Intent)intent.getParcelableExtra(PushConstants.PUSH_NOTIFICATION_REAL_INTENT);
					if (iterRealIntent != null) {
						// Clearing the URI read and write grant flags keeps the started activity
						// from getting URI permissions through an intent that arrived as an extra.
						iterRealIntent.setFlags(iterRealIntent.getFlags()
								& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
						// Only an activity that resolves and is marked exported is started.
						// Otherwise the click is logged and dropped, though the click broadcast
						// has already gone out.
						if (isExportedActivity(iterRealIntent)) {
							this.startActivity(iterRealIntent);
						} else {
							Logger.getInstance().log("RemoteService.onStartCommand real intent target not exported");
						}
					}
				}
			}
		}
		else if (intent!=null && intent.hasExtra(PushConstants.PUSH_NOTIFICATION_CMD_TYPE)) {
			String type = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_CMD_TYPE);		
			// The extra intent is read once here, and every command branch below requires it to be
			// non-null.
			Intent iterExtraIntent = (Intent)intent.getParcelableExtra(PushConstants.PUSH_NOTIFICATION_EXTRA_INTENT);
			Logger.getInstance().log("Notification test remote service onStartCommand has intent ntfType=" + type + ", intent="  + intent.toString());		
			// An unrecognised command type matches no branch and goes straight to stopSelf.
			if (type.equals(PushConstants.PUSH_NOTIFICATION_CMD_ONLY)) {	
				long msgID = 0;
				String ticker = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TICKER);	
				String title = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TITLE);
				String text = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TEXT);
				// The id defaults to -1 when absent, and that value is still passed on in the
				// arrived broadcast.
				msgID = intent.getLongExtra(PushConstants.PUSH_NOTIFICATION_MSG_ID, -1);
				byte[] payload = intent.getByteArrayExtra(PushConstants.PUSH_NOTIFICATION_ARG_PAYLOAD);
				
				// Ticker and payload may be null, but title, text and the extra intent are
				// required. A failed check only logs, so no notification is posted and no arrived
				// broadcast is sent.
				if (ExceptionUtil.isEmpty(title)  || ExceptionUtil.isEmpty(text) || 
					iterExtraIntent == null) {
					Logger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_ONLY");
				}
				else {
					pushManager.sendNotificationOnly(ticker, title, text, payload, iterExtraIntent);
					sendNotificationArrivedBroadcast(msgID, payload);
				}		
			}
			else if (type.equals(PushConstants.PUSH_NOTIFICATION_CMD_START_ACTIVITY)) {	
				long msgID = 0;
				String ticker = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TICKER);	
				String title = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TITLE);
				String text = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TEXT);
				String activity = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_ACTIVITY);
				String packageName = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_PKG_NAME);
				byte[] payload = intent.getByteArrayExtra(PushConstants.PUSH_NOTIFICATION_ARG_PAYLOAD);
				msgID = intent.getLongExtra(PushConstants.PUSH_NOTIFICATION_MSG_ID, -1);
				
				// This command additionally needs the target package and activity names.
				if (ExceptionUtil.isEmpty(title)  || ExceptionUtil.isEmpty(text) || 
					ExceptionUtil.isEmpty(activity) || ExceptionUtil.isEmpty(packageName) ||
					iterExtraIntent == null) {
					Logger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_ACTIVITY");
				}
				else {
					pushManager.sendComponentNotification(ticker, title, text, packageName, activity, payload, iterExtraIntent);
					sendNotificationArrivedBroadcast(msgID, payload);
				}		
			}
			else if (type.equals(PushConstants.PUSH_NOTIFICATION_CMD_START_APP)) {	
				Logger.getInstance().log("Notification test remote service onStartCommand to start app");
				long msgID = 0;
				String ticker = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TICKER);	
				String title = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TITLE);
				String text = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TEXT);
				String packageName = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_PKG_NAME);
				byte[] payload = intent.getByteArrayExtra(PushConstants.PUSH_NOTIFICATION_ARG_PAYLOAD);
				msgID = intent.getLongExtra(PushConstants.PUSH_NOTIFICATION_MSG_ID, -1);
				
				// Needs a package name but no activity name.
				if (ExceptionUtil.isEmpty(title)  || ExceptionUtil.isEmpty(text) || 
					ExceptionUtil.isEmpty(packageName) ||	iterExtraIntent == null) {
					Logger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_START_APP");
				}
				else {
					pushManager.sendLaunchNotification(ticker, title, text, packageName, payload, iterExtraIntent);
					sendNotificationArrivedBroadcast(msgID, payload);
				}		
			}
			else if (type.equals(PushConstants.PUSH_NOTIFICATION_CMD_OPEN_URL)) {	
				long msgID = 0;
				String ticker = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TICKER);	
				String title = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TITLE);
				String text = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_TEXT);
				String urlString = intent.getStringExtra(PushConstants.PUSH_NOTIFICATION_ARG_URL);
				msgID = intent.getLongExtra(PushConstants.PUSH_NOTIFICATION_MSG_ID, -1);
				byte[] payload = intent.getByteArrayExtra(PushConstants.PUSH_NOTIFICATION_ARG_PAYLOAD);
				
				// Needs a non-empty URL in addition to title and text.
				if (ExceptionUtil.isEmpty(title)  || ExceptionUtil.isEmpty(text) || 
					ExceptionUtil.isEmpty(urlString) ||	iterExtraIntent == null) {
					Logger.getInstance().log("RemoteService.onStartCommand arg invalid PUSH_NOTIFICAION_CMD_OPEN_URL");
				}
				else {
					pushManager.sendUrlNotification(urlString, ticker, title, text, payload, iterExtraIntent);
					sendNotificationArrivedBroadcast(msgID, payload);
				}		
			}
			// Stops the service after any command, valid or not. The click branch above does not
			// stop the service.
			this.stopSelf();
		}
		else if (intent!=null && intent.hasExtra(PushConstants.PUSH_MESSAGE_TYPE)) {
			String type = intent.getStringExtra(PushConstants.PUSH_MESSAGE_TYPE);		
			Logger.getInstance().log("RemoteService.onStartCommand has intent msgType=" + type + ", intent="  + intent.toString());		

			// Only PUSH_CUSTOM_MESSAGE is acted on. Any other or missing type just stops the
			// service.
			if (type != null) {
				if (type.equals(PushConstants.PUSH_CUSTOM_MESSAGE)) {
					// only broadcast the message, to this app's receivers
					sendCustomMessageBroadcast(intent);
				}				
			}	
			this.stopSelf();
		}
		// With START_NOT_STICKY the service is not recreated after its process is killed until the
		// next explicit start, since each request lives only in its Intent.
		return START_NOT_STICKY;
	}

	@Override
	public final IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * resolveActivityInfo returns null when no activity matches the intent, and that case counts
	 * as not exported.
	 */
	private boolean isExportedActivity(Intent target) {
		ActivityInfo info = target.resolveActivityInfo(this.getPackageManager(), 0);
		return info != null && info.exported;
	}

	/**
	 * Uses the same action and package scoping as the click broadcast, but with type
	 * NOTIFICATION_ARRIVED. When there is no payload, the payload extra is left out rather than
	 * set to null.
	 */
	private final void sendNotificationArrivedBroadcast(long msgID, byte[] payload) {
		Intent intent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));		 
		intent.setPackage(this.getApplicationContext().getPackageName());
		intent.putExtra(PushConstants.PUSH_BROADCAST_TYPE, PushConstants.NOTIFICATION_ARRIVED);
		intent.putExtra(PushConstants.MSG_ID_EXTRA, msgID);
		if (payload != null) {
			intent.putExtra(PushConstants.NOTIFICATION_PAYLOAD, payload);
		}
		this.getApplicationContext().sendBroadcast(intent);
	}

	/**
	 * Copies every extra of the incoming intent, including PUSH_MESSAGE_TYPE, onto a new intent
	 * addressed to this app's action and package. The receiving side therefore reads the same keys
	 * the service was started with.
	 */
	private final void sendCustomMessageBroadcast(Intent intent) {
		Logger.getInstance().log("RemoteService.sendBroadcastToMyReceiver pkg name=" + this.getPackageName() + ", action=" + 
				PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));
		Intent itDisp = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));		
		itDisp.putExtras(intent);
		itDisp.setPackage(this.getApplicationContext().getPackageName());
		this.getApplicationContext().sendBroadcast(itDisp);		
	}
}
