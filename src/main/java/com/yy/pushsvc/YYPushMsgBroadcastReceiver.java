/*
 * Base broadcast receiver that client apps subclass. onReceive inspects the extras of each
 * incoming Intent and calls the matching empty handle* hook, which subclasses override. Logging is
 * set up first on every delivery. Several extras can arrive together, and each one present is
 * handled in turn: payload, token, register result, unregister result, set-tag and delete-tag
 * results, then the broadcast type for clicked or arrived notifications. Receiving a payload also
 * sends an acknowledgement broadcast and reports to PushMgr, and an intent matching none of these
 * is logged as invalid.
 */
package com.yy.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * 该类是PushSDK的消息广播接收类
 * 
 * 使用PushSDK的应用需要继承该类并实现相关function
 * 在收到各个不同类型消息之后，PushSDK会调用这个类中的相关处理函数，注意处理函数都是运行在UI线程中
 */
public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "YYPushMsgBroadcastReceiver";

	@Override
	public final void onReceive(Context context, Intent intent){
		// 每次收到广播时先初始化日志
		PushLogger.getInstance().init(context.getApplicationContext());
		// initLog does work only while Logger is not yet initialised, so repeated deliveries cost
		// a single check.
		this.initLog(context.getApplicationContext());
		
		// Each branch that recognises an extra sets this flag. If it is still false at the end,
		// the intent is logged as invalid.
		boolean recived = false;
		// 收到消息，交给应用去处理
		if (intent.hasExtra(PushConstants.PAYLOAD_EXTRA)){
			Logger.getInstance().log(TAG + ".onReceive intent contens payload.");
			recived = true;
			
			// The acknowledgement goes out before the app's handler runs. If the extra is missing,
			// the message id is 0.
			this.sendAppMsgReceived(context, intent.getLongExtra(PushConstants.MSG_ID_EXTRA, 0));
			
			this.handlePayload(intent.getLongExtra(PushConstants.MSG_ID_EXTRA, 0), 
					intent.getByteArrayExtra(PushConstants.PAYLOAD_EXTRA),
					context);
			
			Logger.getInstance().log(TAG + ".onReceive intent app finish handling");
		}

		// 处理获得token回调
		if (intent.hasExtra(PushConstants.TOKEN_EXTRA)){
			recived = true;
			
			// The token is passed to PushConfig.setToken before the null check. An invalid token
			// or push type then returns early, skipping the result, tag and notification-type
			// checks that follow.
			byte[] token = intent.getByteArrayExtra(PushConstants.TOKEN_EXTRA);			
			PushConfig.getInstance().setToken(token);
			String pushType = intent.getStringExtra(PushConstants.PUSH_TYPE_EXTRA);		

			if (token == null || pushType == null) {
				Logger.getInstance().log(TAG + ".onReceive invalid token or push type");
				return;
			}
			Logger.getInstance().log(TAG + ".onReceive intent contains token.");
			boolean isThridParty = false;
			// Any push type other than the default name counts as third-party; for example, a type
			// of "other" gives isThirdPartyPush true.
			if (!pushType.equals("yypush")) {
				isThridParty = true;
			}
			this.handleToken(pushType, token, isThridParty, context);
		}

		// 处理注册应用包结果的回调
		if (intent.hasExtra(PushConstants.REG_PUSH_APP_RES)) {
			recived = true;			
			Logger.getInstance().log(TAG + ".onReceive intent contains reg push app res.");			
			// -1 stands for a missing result value, here and in the unregister, set-tag and
			// delete-tag branches below.
			int res = intent.getIntExtra(PushConstants.REG_PUSH_APP_RES, -1);
			String accountString = intent.getStringExtra(PushConstants.ACCOUNT_EXTRA);
			this.handleRegPushAppRes(res, accountString, context);
		}

		// 处理去注册应用包的回调
		if (intent.hasExtra(PushConstants.UNREG_PUSH_APP_RES)) {
			recived = true;			
			Logger.getInstance().log(TAG + ".onReceive intent contains unreg push app res.");
			int res = intent.getIntExtra(PushConstants.UNREG_PUSH_APP_RES, -1);
			String accountString = intent.getStringExtra(PushConstants.ACCOUNT_EXTRA);			
			this.handleUnregPushAppRes(res, accountString, context);	
		}

		// 处理设置推送标签回调
		if (intent.hasExtra(PushConstants.SET_TAG_RES)) {
			recived = true;
			Logger.getInstance().log(TAG + ".onReceive intent contains set tag res.");
			int res = intent.getIntExtra(PushConstants.SET_TAG_RES, -1);
			this.handleSetTagRes(res, context);
		}

		// 处理删除推送标签回掉
		if (intent.hasExtra(PushConstants.DEL_TAG_RES)) {
			recived = true;
			Logger.getInstance().log(TAG + ".onReceive intent contains del tag res.");
			int res = intent.getIntExtra(PushConstants.DEL_TAG_RES, -1);
			this.handleDelTagRes(res, context);
		}
		
		// RemoteService sends clicked and arrived notifications with this type, the message id and
		// an optional payload. Any other type value is ignored here and leaves recived unchanged.
		if (intent.getStringExtra(PushConstants.PUSH_BROADCAST_TYPE) != null) {
			String strType = intent.getStringExtra(PushConstants.PUSH_BROADCAST_TYPE);
			if (strType.equals(PushConstants.CLICKED_NOTIFICATION_MSG_ID)) {
				
				long nID = intent.getLongExtra(PushConstants.MSG_ID_EXTRA, -1);
				byte[] payload = intent.getByteArrayExtra(PushConstants.NOTIFICATION_PAYLOAD);
				recived = true;
				Logger.getInstance().log(TAG + ".onReceive notification is clicked=" + nID);
				
				this.handleNotificationClicked(nID, payload, context);
			}
			else if (strType.equals(PushConstants.NOTIFICATION_ARRIVED)) {
				
				long nID = intent.getLongExtra(PushConstants.MSG_ID_EXTRA, -1);
				byte[] payload = intent.getByteArrayExtra(PushConstants.NOTIFICATION_PAYLOAD);
				
				recived = true;
				
				Logger.getInstance().log(TAG + ".onReceive notification is arrived=" + nID);
				
				this.handleNotificationArrived(nID, payload, context);
			}			
		}
		
		if (!recived){
			String actionText = null;
			if (intent != null) {
				actionText = intent.getAction();
			}
			else {
				actionText = "null";
			}
			
			Logger.getInstance().log(TAG + ".onReceive received invalid msg, intent action=" + actionText);
		}
	}
	
	/**
	 * Sends an APP_MSG_RECEIVED broadcast within this package and then reports the id to PushMgr.
	 * It uses the action from getPushServiceNameForId with the app key, not the buildActionName
	 * action that RemoteService uses.
	 */
	private final void sendAppMsgReceived(Context context, long msgID) {
		Intent intent = new Intent();
		intent.setPackage(context.getApplicationContext().getPackageName());
		intent.putExtra(PushConstants.PUSH_BROADCAST_TYPE, PushConstants.APP_MSG_RECEIVED);
		intent.putExtra(PushConstants.MSG_ID_EXTRA, msgID);
		
		intent.setAction(PushConstants.getPushServiceNameForId(AppUtil.getAppKey(context.getApplicationContext())));		
		
		context.getApplicationContext().sendBroadcast(intent);	
		PushMgr.getInstance().onMsgReceived(msgID);
	}
	
	// 日志未初始化时，从日志路径文件读取标识并初始化日志
	private final void initLog(Context context) {
		// Reads the first line of the file named by PushLogger.getLogPathFile as the logger
		// identifier, then initialises Logger with the context. If that file is missing, Logger is
		// not initialised here, so a later delivery repeats the check. Any exception, such as a
		// read error, is swallowed.
		boolean initialized = Logger.getInstance().isInitialized();

		try {
			if (!initialized) {
				String strLogPath = PushLogger.getInstance().getLogPathFile();
				Log.i(TAG, TAG + ".initLog log path=" + strLogPath);
				File file = new File(strLogPath);

				if (!file.exists()){
					Log.i(TAG, TAG + ".initLog log file not exist");
				} else {	
					BufferedReader readbuffer = new BufferedReader(new FileReader(file));
					String stridentifer = readbuffer.readLine();

					// An empty file gives a null first line, which leaves the identifier unset
					// while Logger is still initialised.
					if (stridentifer != null) {
						Logger.getInstance().setIdentifier(stridentifer);
					}	
					 // 直接传递Context初始化日志
					Logger.getInstance().init(context);
				}
			}
		}
		catch (Exception ex) {

		}
	}
	
	/**
	 * 收到push服务token的回调函数，用户类继承该类需要实现此方法
	 * @param pushType push服务类型
	 * @param token 收到的token
	 * @param isThirdPartyPush 是否为第三方Push
	 * @param context 上下文context
	 */
	public void handleToken(String pushType, byte[] token, boolean isThirdPartyPush, Context context) {}

	/**
	 * 收到透传消息的回调函数，用户类继承该类需要实现此方法
	 * @param uid 消息ID
	 * @param payload 透传消息的内容
	 * @param context 上下文context
	 */
	public void handlePayload(long uid, byte[]payload, Context context) {}
	
	/**
	 * 注册推送应用结果的回调函数，用户类继承该类需要实现此方法
	 * @param res 结果
	 * @param account 帐号
	 * @param context 上下文context
	 */
	public void handleRegPushAppRes(int res, String account, Context context){}
	
	/**
	 * 去注册推送应用结果的回调函数，用户类继承该类需要实现此方法
	 * @param res 结果
	 * @param account 帐号
	 * @param context 上下文context
	 */
	public void handleUnregPushAppRes(int res, String account, Context context){}
	
	/**
	 * 通知到达的回调函数，用户类继承该类需要实现此方法
	 * @param msgID 消息ID
	 * @param payload 消息内容
	 * @param context 上下文context
	 */
	public void handleNotificationArrived(long msgID, byte[] payload, Context context){}
	
	/**
	 * 点击通知栏消息的回调函数，用户类继承该类需要实现此方法
	 * @param msgID 消息ID
	 * @param payload 透传消息的内容
	 * @param context 上下文Context
	 */
	public void handleNotificationClicked(long msgID, byte[] payload, Context context){}
	
	/**
	 * 设置推送标签结果回调接口
	 * @param res 设置结果
	 * @param context 上下文Context
	 */
	public void handleSetTagRes(int res, Context context){}
	
	/**
	 * 删除推送标签结果回调接口
	 * @param res 删除结果
	 * @param context 上下文Context
	 */
	public void handleDelTagRes(int res, Context context){}
}
