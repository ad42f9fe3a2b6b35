/*
 * Central table of server endpoints: login and profile URLs, report, upload and websocket
 * addresses, and numeric codes for player problem reports. Debuggable builds point login and
 * websocket traffic at fixed IP addresses and reports at a test host, while release builds use
 * domain names. REPORT_HOST, WEBSOCKET_SERVER and UPLOAD_HOST check JVM system properties first,
 * so a property set before the class loads overrides the built-in host. All values are fixed once
 * the class is initialized.
 */
package tv.master.base;

import com.duowan.ark.ArkValue;

public class NetConstant {

    /*
     *  登录、退出、注册、编辑用户资料、查询个人信息
     */
    private static final String LOGIN_SERVER_IP = "203.0.113.10";
    /**
     * False in debuggable builds, which makes the login URLs and the default websocket address use
     * raw IPs instead of domains.
     */
    private static final boolean USE_DOMAIN_TO_LOGIN = !ArkValue.debuggable();
    public static final String MASTER_TV_LOGIN_SERVER_IP = USE_DOMAIN_TO_LOGIN ? "login.app.example" : LOGIN_SERVER_IP;
    public static final String LOGIN_SERVER_DOMAIN = "login.app.example";
    /**
     * Every login and profile URL is built from MASTER_TV_LOGIN_SERVER_IP, so it follows the debug
     * or release choice, while LOGIN_SERVER_DOMAIN always holds the domain.
     */
    public static final String LOGIN_URL = "https://" + MASTER_TV_LOGIN_SERVER_IP + "/auth/login";
    public static final String LOGOUT_URL = "https://" + MASTER_TV_LOGIN_SERVER_IP + "/auth/loginout";
    public static final String REGISTER_URL = "https://" + MASTER_TV_LOGIN_SERVER_IP + "/auth/register";
    public static final String EDIT_PROFILE_URL = "https://" + MASTER_TV_LOGIN_SERVER_IP + "/user/edit";
    public static final String QUERY_PROFILE_URL = "https://" + MASTER_TV_LOGIN_SERVER_IP + "/user/query";

    /*
     *  上报错误日志、上报、Obs申请、头像上传、websocket
     */
    public static final String REPORT_HOST = System.getProperty("tv.master.server", ArkValue.debuggable() ? "http://203.0.113.30:8100": "http://api.app.example");
    public static final String REPORT_ERROR_URL = REPORT_HOST + "/api/reporterror/report";
    public static final String REPORT_URL = REPORT_HOST + "/api/report/report";
    public static final String OBS_HELP_URL = ArkValue.debuggable() ? "http://test.m.app.example/app/applylive" : "http://m.app.example/app/applylive";
    public static final String UPLOAD_AVATAR = REPORT_HOST + "/upload/fileupload/saveimgformobile";
    public static final String WEBSOCKET_SERVER = System.getProperty("tv.master.tube", USE_DOMAIN_TO_LOGIN ? "wss://tube.app.example" : "wss://203.0.113.40:8443");


    /******************************log uploader***********************************/
    public static final int REPORT_TYPE_REFRESH = 0;
    public static final int REPORT_TYPE_LOADING = 1;
    public static final int REPORT_TYPE_SYNC = 2;
    public static final int REPORT_TYPE_NO_AUDIO = 3;
    public static final int REPORT_TYPE_NO_VIDIO = 4;
    public static final int REPORT_TYPE_F = 5;
    public static final int REPORT_TYPE_BLACK = 6;
    /**
     * Catch-all category for problems not covered by codes 0 through 6.
     */
    public static final int REPORT_TYPE_OTHER = 7;

    /**
     * Reads the same tv.master.server property as REPORT_HOST but falls back to its own address,
     * whatever the build type.
     */
    public static final String UPLOAD_HOST = System.getProperty("tv.master.server", "http://203.0.113.20");
    public static final String PLAYER_LOG_UPLOAD_URL = UPLOAD_HOST + "/api/app-log-upload/upload-player-log";
}
