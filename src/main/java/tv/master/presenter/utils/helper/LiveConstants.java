/*
 * Defines the live-session error codes, an unchecked exception that carries one, and a set of
 * numeric settings. Code pairs a numeric value with a user-facing message and can also record a
 * server response code. YaoGuoException takes its message from the Code when it is built.
 */
package tv.master.presenter.utils.helper;

public class LiveConstants {
    /**
     * It is unchecked, so callers need not declare it; getCode returns the Code so callers can
     * branch on it.
     */
    public static class YaoGuoException extends RuntimeException {
        Code code;

        public YaoGuoException(Code code) {
            // The message is copied now, so a later setMsg on the Code does not change this
            // exception's message.
            super(code.getMsg());
            this.code = code;
        }
        public Code getCode() {
            return code;
        }
    }
    /**
     * The groups follow the inline comments: 0 is normal, -1 to -12 are server start-up codes,
     * -100 is audio and -1301 to -1307 are client codes. The last three carry positive values.
     * Several constants share one message, so compare constants, not their text.
     */
    public enum Code {
        /* 通用错误码 */
        OK(0, "正常"),

        /* 服务器启动直播错误码 */
        ERR_JOIN_CHANNEL_FAIL(-1, "进频道失败,请重新开播"),
        ERR_ACTIVE_PRESENTER(-2, "获取主播身份失败,请重新开播"),
        ERR_SESS_MIC_MUTE(-3, "控麦失败,请重新开播"),
        ERR_BEGIN_LIVE(-4, "连接服务器失败,请重新开播"),
        ERR_UPDATE_CHANNEL(-5, "连接服务器失败,请重新开播"),
        ERR_PARAMS(-6, "连接服务器失败,请重新开播"),
        ERR_MEDIA_SDK(-7, "连接服务器失败,请重新开播"),
        ERR_START_LIVE_TIMEOUT(-8, "连接服务器失败,请重新开播"),
        ERR_NEED_KICK_OTHER(-9, "是否踢掉其他设备进频道?"),
        ERR_MIC_NOT_FIRST(-10, "直播间被使用中,请与OW联系"),
        ERR_MIC_DISABLE(-11, "直播间被使用中,请与OW联系"),
        ERR_MIC_JOIN_FAIL(-12, "直播间被使用中,请与OW联系"),

        /* 音频错误码 */
        ERR_YY_AUDIO_INIT(-100, "音频模块初始化失败,请尝试重启app"),
        /* 客户端错误码 */
        ERR_OPEN_CAMERA_FAIL(-1301, "摄像头获取失败, 点击重试授权获取摄像头"),
        ERR_OPEN_MIC_FAIL(-1302, "麦克风获取失败, 点击重试授权获取麦克风"),
        ERR_VIDEO_ENCODE_FAIL(-1303, "视频编码失败"),
        ERR_AUDIO_ENCODE_FAIL(-1304, "音频编码失败"),
        ERR_UNSUPPORTED_RESOLUTION(-1305, "不支持的视频分辨率"),
        ERR_UNSUPPORTED_SAMPLERATE(-1306, "不支持的音频采样率"),
        ERR_NET_DISCONNECT(-1307, "网络连接断开，请检查网络"),

        ERR_ACCOUNT_FROZEN(127, "该账号已被封停"),
        ERR_BEGIN_LIVE_TOO_EARLY(143, "当前时间离直播预告时间过早"),
        ERR_BEGIN_LIVE_DUE_TO_HAS_PENDING_LESSONS(145, "当前还有其它尚未结束的课程，请到我的课程页面结束");

        private int mCode;
        private String mMsg;
        //是否有服务器返回码
        private boolean mHasSvrCode = false;
        //服务器返回码
        private int mSvrRespCode = 0;

        public boolean isHasSvrCode() {
            return mHasSvrCode;
        }

        public void setHasSvrCode(boolean hasSvrCode) {
            mHasSvrCode = hasSvrCode;
        }

        public int getSvrRespCode() {
            return mSvrRespCode;
        }

        public void setSvrRespCode(int svrRespCode) {
            mSvrRespCode = svrRespCode;
        }

        Code(int code, String msg) {
            mCode = code;
            mMsg = msg;
            mHasSvrCode = false;
            mSvrRespCode = 0;
        }

        public void setCode(int code) {
            mCode = code;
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

    /**
     * These are public static and not final, so any code can reassign them at runtime.
     */
    public static int MAX_RETRY = 15;
    public static int TIMEOUT_MS = 2000;
    public static int MAX_ITEMS = 200;
    public static int MIN_ITEMS = 50;
    public static int STEP = 25;
    public static int INTERVAL = 5;

    public static int FLAG = 1;
}
