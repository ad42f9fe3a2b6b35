/*
 * Holds the shared string keys, action names and numeric type codes that the push service, its
 * receivers and client apps use to build and read Intents. Action names are built from one common
 * prefix plus an app key or service id, so a sender and a receiver only match when both call the
 * same builder with the same number. The class also keeps a few process-wide switches in static
 * fields: debug mode, service restart, service enabled and the push name. They default to off, on,
 * on and the default push name, and every caller in the process shares one value.
 */
package com.yy.pushsvc;

public class PushConstants {
	public static final String PUSH_CUSTOM_MESSAGE = "PushCustomMessage";
	
	public static final String INTENT_TYPE = "IntentType";
		
	public static final String PUSH_NOTIFICATION_REAL_INTENT = "PushNotificationRealIntent";
	public static final String PUSH_NOTIFICATION_CMD_TYPE = "PushNotificationCmdType";
	public static final String PUSH_NOTIFICATION_CMD_ONLY = "PushNotificationCmdOnly";
	public static final String PUSH_NOTIFICATION_CMD_START_ACTIVITY = "PushNotificationCmdStartActivity";
	public static final String PUSH_NOTIFICATION_CMD_START_APP = "PushNotificationCmdStartApp";
	public static final String PUSH_NOTIFICATION_CMD_OPEN_URL = "PushNotificationCmdOpenURL";
	
	public static final String PUSH_NOTIFICATION_ARG_TICKER = "PushNotificationArgTicker";
	public static final String PUSH_NOTIFICATION_ARG_TITLE = "PushNotificationArgTitle";
	public static final String PUSH_NOTIFICATION_ARG_TEXT = "PushNotificationArgText";
	public static final String PUSH_NOTIFICATION_ARG_URL = "PushNotificationArgURL";
	public static final String PUSH_NOTIFICATION_ARG_PKG_NAME = "PushNotificationArgPkgName";
	public static final String PUSH_NOTIFICATION_ARG_ACTIVITY = "PushNotificationArgActivity";
	public static final String PUSH_NOTIFICATION_ARG_PAYLOAD = "PushNotificationArgPayload";
	
	public static final String PUSH_NOTIFICATION_MSG_ID = "PushNotificationMsgID";
	public static final String PUSH_NOTIFICATION_EXTRA_INTENT = "PushNotificationExtraIntent";
	public static final String PUSH_NOTIFICATION_PUSHSVC_PKG_NAME = "PushNotificationPushSvcPkgName";
	
	public static final String PUSH_BROADCAST_TYPE = "PushBroadcastType";
	public static final String CLICKED_NOTIFICATION_MSG_ID = "ClickedNotificationMsgID";
	public static final String APP_MSG_RECEIVED = "AppMsgReceived";
	public static final String NOTIFICATION_ARRIVED = "NotificationArrived";
	
	/**
	 * These are the numeric codes returned by getThirdPartyPushTypeCode; a return of -1 there
	 * means the name was not recognised.
	 */
	public static final int PUSH_TYPE_YYPUSH = 0;
	public static final int PUSH_TYPE_XIAOMI = 1;
	public static final int PUSH_TYPE_HUAWEI = 2;
	
	public static final String PUSH_CMD_UPLOAD_LOG = "PushCmdUploadLog";
	public static final String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_SRV_CONFIG = "DBKeyUseThirdPartyPushFromSrvConfig";
	public static final String PUSH_CMD_UPLOAD_COLLECTION_INFO = "PushCmdUploadCollectionInfo";
	private static final String JNI_WATCHER_NAME = "JNIWatcher";
	
	/**
	 * Common prefix for every action made by buildActionName, getBroadcastAction and
	 * getAlarmAction. Unlike the other constants it is not final, but nothing in this class
	 * reassigns it.
	 */
	private static String ACTION_PREFIX = "com.yy.pushsrv.";
	/**
	 * Prefix for getPushServiceNameForId. For example, id 5 yields this prefix followed by 5.
	 */
	private static final String PUSH_SERVICE_CLASS_PREFIX = "com.yy.pushsrv.PushService.";
	public static final String DB_KEY_USE_THIRD_PARTY_PUSH_FROM_APP_CONFIG = "DBKeyUseThirdPartyPushFromAPPConfig";
	public static final String DB_KEY_THIRD_PARTY_PUSH_TYPE = "DBKeyThirdPartyPushType";
	public static final String DB_KEY_THIRD_PARTY_PUSH_TOKEN = "DBKeyThirdPartyPushToken";

	public static final String  PAYLOAD_EXTRA = "payload";

	public static final String  TOKEN_EXTRA = "token";
	
	public static final String  THIRD_PARTY_TOKEN = "ThirdPartyToken";
		
	public static final String TOKEN_TYPE = "TokenType";
	
	public static final String UID_EXTRA = "uid";
	
	public static final String ACCOUNT_EXTRA = "account";
	
	public static final String APP_ID = "AppID";

	public static final String APP_TICKET = "AppTicket";

	public static final String MSG_ID_EXTRA = "MsgID";
	
	public static final String PUSH_LOG_DIR_EXTRA = "PushLogDir";
	
	public static final String REG_PUSH_APP_RES = "RegPushAppRes";

	public static final String UNREG_PUSH_APP_RES = "UnregPushAppRes";
	
	public static final String TEST_FLAG = "TestFlag";
	
	public static final String NOTIFICATION_PAYLOAD = "NotificationPayload";
	
	public static final String APP_KEY_EXTRA = "AppKey";
	
	public static final String APP_RECEIVER_LIST = "AppReceiverList";
	
	public static final String PUSH_TYPE_EXTRA = "PushType";
	
	public static final String SET_TAG_RES = "SetTagRes";
	
	public static final String DEL_TAG_RES = "DelTagRes";
	
	public static final String UNREG_THIRD_PARTY_PUSH = "UnregThirdPartyPush";
	
	public static final String STARTER_IDENTIFICATION = "StarterIdenfication";
	
	public static final String PUSH_MESSAGE_TYPE = "PushMessageType";
	/**
	 * Appends the app key in decimal, so key 1234 gives the prefix followed by 1234. RemoteService
	 * and YYPushMsgBroadcastReceiver both pass AppUtil.getAppKey here to address this app's own
	 * broadcasts.
	 */
	public static String buildActionName(int appKey) {
		return ACTION_PREFIX + appKey;
	}
	
	public static String getBroadcastAction() {
		return ACTION_PREFIX + "PUSH_MSG.BROADCAST_MSG";
	}
	
	public static String getAlarmAction() {
		return ACTION_PREFIX + "PUSH_ALARM";
	}
	
	public static  String getPushServiceNameForId(int id) {		
		return PUSH_SERVICE_CLASS_PREFIX + id;
	}
	
	public static String getWakeUpBroadcastAction() {
		return "com.yy.pushsvc.WakeUpBroadcast";
	}

	public static String getJniWatcherName() {
		return JNI_WATCHER_NAME;
	}

	/**
	 * Process-wide flag that stays false until setDebugMode changes it.
	 */
	private static boolean debugMode = false;
	
	public static void setDebugMode(boolean b) {
		debugMode = b;
	}
	
	public static boolean isDebugMode() {
		return debugMode;
	}

	public static String getYYPushServiceName() {
		return "YYPushService";
	}
	
	// 版本号 = VERSION_MAJOR * 1000000 + VERSION_MINOR * 1000 + VERSION_PATCH
	private static int VERSION_MAJOR = 213;
	private static int VERSION_MINOR = 0;
	private static int VERSION_PATCH = 82;

	/**
	 * Worked with the current fields: 0 * 1000 + 82 = 82, then 82 + 213 * 1000000 = 213000082.
	 * MINOR and PATCH must each stay below 1000 or they spill into the next field. A MAJOR of 2148
	 * or more overflows int.
	 */
	public static int getVersionCode() {
		int v = VERSION_MINOR;
		v = v * 1000 + VERSION_PATCH;
		v += VERSION_MAJOR * 1000 * 1000;
		return v;
	}
	
	public static String getLogDirName() {
		return "push_jni_log";
	}
	
	/**
	 * WakeUpHelper.updateServiceAutoStart copies this value into its own auto-start flag. Changing
	 * it later has no effect there until that method runs again.
	 */
	private static boolean serviceRestartEnabled = true;
	
	public static void setRestartEnabled(boolean b) {
		serviceRestartEnabled = b;
	}
	
	public static boolean isRestartEnabled() {
		return serviceRestartEnabled;
	}
	
	/**
	 * Default push name. It is the same string that getThirdPartyPushTypeCode maps to
	 * PUSH_TYPE_YYPUSH and that YYPushMsgBroadcastReceiver treats as not third-party.
	 */
	private static String thirdPartyPushName = "yypush";
	private static boolean serviceEnabled = true;
	
	public static void setThirdPartyPushName(String name) {
		thirdPartyPushName = name;
	}

	public static String getThirdPartyPushName() {
		return thirdPartyPushName;
	}
	
	//不同的第三方Push标识
	public static int getThirdPartyPushTypeCode(String thirdPartPushName) {
		// The name must match one of three strings exactly, including case. Anything else,
		// including null or a different letter case, leaves the result at -1.
		int nType = -1;
		if (null != thirdPartPushName) {
			if (thirdPartPushName.equals("Xiaomi")) {
				nType = PUSH_TYPE_XIAOMI;
			}  else if (thirdPartPushName.equals("yypush")) {
				nType = PUSH_TYPE_YYPUSH;
			} else if (thirdPartPushName.equals("HUAWEI")){
				nType = PUSH_TYPE_HUAWEI;
			}
		} 
		
		return nType;
	}
	
	public static void setServiceEnabled(boolean b) {
		serviceEnabled = b;
	}
	
	public static boolean isServiceEnabled() {
		return serviceEnabled;
	}

	/**
	 * Unlike the actions built above, these two are fixed strings that do not use the common
	 * prefix.
	 */
	public static String getTokenReceiverAction() {
		return "PushMgrTokenReceiverAction";
	}
	
	public static String getMsgFromServiceReceiverAction() {
		return "PushMgrGetMsgFromSvcReceiverAction";
	}
}
