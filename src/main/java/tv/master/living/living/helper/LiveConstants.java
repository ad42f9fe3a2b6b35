/*
 * Collects module-wide limits and the result codes the live flow reports, each code pairing a
 * number with a user-facing message.
 */
package tv.master.living.living.helper;

public class LiveConstants {
	/**
	 * These fields are static but not final, so any code can reassign them and every reader then
	 * sees the new value.
	 */
	public static String TAG = "LiveModule";
	public static int MAX_HEART_BEAT_ERROR_TIMES = 12;
	public static int COUNT_VIDEO_UPLINK_INFO_INTERVAL = 2000;
	public static int MAX_PROP_LIST = 200;
	public static int MAX_PROP_USER_LIST = 50;
	public static int MAX_RENCENT_LINKMIC_USER_LIST = 25;
	public static int MAX_LINKMIC_USER = 5;
	public static int MAX_LINKVIDEO_USER = 1;
	
	/**
	 * OK is 0 and every failure is negative; several failures share one message, so callers must
	 * compare getCode to tell them apart.
	 */
	public enum Code {
		OK(0,"正常"),
		ERR_JOIN_CHANNEL_FAIL(-1,"进频道失败,请重新开播"),//进频道失败
		ERR_ACTIVE_PRESENTER(-2,"获取主播身份失败,请重新开播"),//active失败
		ERR_SESS_MIC_MUTE(-3,"控麦失败,请重新开播"),//动态控麦失败
		ERR_BEGIN_LIVE(-4,"连接服务器失败,请重新开播"),
		ERR_UPDATE_CHANNEL(-5,"连接服务器失败,请重新开播"),
		ERR_PARAMS(-6,"连接服务器失败,请重新开播"),
		ERR_MEDIA_SDK(-7,"连接服务器失败,请重新开播"),
		ERR_START_LIVE_TIMEOUT(-8,"连接服务器失败,请重新开播"),
		ERR_NEED_KICK_OTHER(-9,"是否踢掉其他设备进频道?"),
		ERR_MIC_NOT_FIRST(-10,"直播间被使用中,请与OW联系"),
		ERR_MIC_DISABLE(-11,"直播间被使用中,请与OW联系"),
		ERR_MIC_JOIN_FAIL(-12,"直播间被使用中,请与OW联系");
		private int mCode;
		private String mMsg;
		private boolean mHasSvrCode;
		
		/**
		 * Each enum constant is one shared instance, so these setters and setMsg change what every
		 * later user of that constant sees until it is set again.
		 */
		public boolean isHasSvrCode() {
			return mHasSvrCode;
		}
		public void setHasSvrCode(boolean flag) {
			this.mHasSvrCode = flag;
		}
		public int getSvrRespCode() {
			return mSvrRespCode;
		}
		public void setSvrRespCode(int mResultCode) {
			this.mSvrRespCode = mResultCode;
		}
		private int mSvrRespCode;
		Code(int code,String msg){
			this.mCode = code;
			this.mMsg = msg;
			this.mHasSvrCode = false;
			this.mSvrRespCode = 0;
		}
		public int getCode() {
			return mCode;
		}
		public String getMsg() {
			return mMsg;
		}
		public void setMsg(String msg) {
			mMsg = msg;
		}
	}
}
