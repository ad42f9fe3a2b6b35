/*
 * Builds every server address once at class load from fixed hosts, the test-environment switch and
 * optional system properties; each URL joins its host with a path.
 */
package tv.master.prefs;

import com.duowan.ark.ArkModuleLocator;

public class ServerUrls {
    /**
     * When the tv.master.server property is set, baseIp, apiHost and webHost all take its value,
     * so one property points all three at the same server.
     */
    public static final String baseIp = System.getProperty("tv.master.server", "http://203.0.113.10");

    public static final String uploadLogUrl = ServerUrls.baseIp + "/api/app-log-upload/upload-player-log";

    // 登录
    public static final String loginHost = "login.videoapp.example";
    /**
     * The pay URLs ignore both the property and the test switch.
     */
    public static final String payHost = "https://pay.videoapp.example";
    public static final String payInfoUrl = payHost + "/apppay/getPaymentInfo";
    public static final String postPayUrl = payHost + "/apppay/postPayMoney";
    public static final String payResultUrl = payHost + "/apppay/getPayResult";

    /**
     * Static fields initialize in textual order, so this must stay above tubeSocketUrl, which
     * reads it.
     */
    private static final boolean isRelease = !ArkModuleLocator.isTestEnv();
    public static final String apiHost = System.getProperty("tv.master.server", ArkModuleLocator.isTestEnv() ? "http://203.0.113.11:8100" : "http://api.videoapp.example");

    public static final String reportErrorUrl = apiHost + "/api/reporterror/report";
    public static final String reportUrl = apiHost + "/api/report/report";


    /**
     * Test builds use a plain HTTP web host, release builds HTTPS.
     */
    public static final String webHost = System.getProperty("tv.master.server", ArkModuleLocator.isTestEnv() ? "http://test.m.videoapp.example" : "https://m.videoapp.example");
    public static final String statUrl = webHost + "/app/stat/#";
    public static final String taskUrl = webHost + "/app/task";
    public static final String applyLiveUrl = webHost + "/app/applylive";

    public static final String uploadImageUrl = apiHost + "/upload/fileupload/saveimgformobile";

    public static final String uploadCoverUrl = apiHost + "/upload/fileupload/save-cover-pic";

    public static final String consumeDetailUrl = webHost + "/app/myConsumeDetailNew";


    /**
     * The socket host has its own property, tv.master.tube, independent of tv.master.server.
     */
    public static final String tubeSocketUrl = System.getProperty("tv.master.tube", isRelease ? "wss://tube.videoapp.example" : "wss://203.0.113.12:8443");
}
