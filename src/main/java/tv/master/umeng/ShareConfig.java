/*
 * Registers share-platform credentials with the Umeng social SDK at startup, choosing the debug or
 * the release credential pair for each platform from the app's debuggable flag. init reads that
 * flag once and uses the same value for the Weixin, Sina Weibo and QQ Zone keys and for the SDK's
 * Config.DEBUG switch.
 */
package tv.master.umeng;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class ShareConfig {
    /**
     * Each platform has a debug and a release pair; init passes exactly one member of each pair to
     * PlatformConfig.
     */
    protected static String wxDebugAppId = "YOUR_WX_DEBUG_APP_ID";
    protected static String wxDebugAppSecret = "YOUR_WX_DEBUG_APP_SECRET";
    protected static String wxReleaseAppId = "YOUR_WX_RELEASE_APP_ID";
    protected static String wxReleaseAppSecret = "YOUR_WX_RELEASE_APP_SECRET";
    protected static String qqDebugAppId = "YOUR_QQ_DEBUG_APP_ID";
    protected static String qqDebugAppKey = "YOUR_QQ_DEBUG_APP_KEY";
    protected static String qqReleaseAppId = "YOUR_QQ_RELEASE_APP_ID";
    protected static String qqReleaseAppKey = "YOUR_QQ_RELEASE_APP_KEY";
    protected static String sinaDebugAppKey = "YOUR_SINA_DEBUG_APP_KEY";
    protected static String sinaDebugAppSecret = "YOUR_SINA_DEBUG_APP_SECRET";
    protected static String sinaReleaseAppKey = "YOUR_SINA_RELEASE_APP_KEY";
    protected static String sinaReleaseAppSecret = "YOUR_SINA_RELEASE_APP_SECRET";

    public static void init(Application application) {
        // debug builds use the debug platform keys
        boolean isDebuggable = isDebuggable(application);
        PlatformConfig.setWeixin(isDebuggable ? wxDebugAppId : wxReleaseAppId, isDebuggable ? wxDebugAppSecret : wxReleaseAppSecret);
        PlatformConfig.setSinaWeibo(isDebuggable ? sinaDebugAppKey : sinaReleaseAppKey, isDebuggable ? sinaDebugAppSecret : sinaReleaseAppSecret, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(isDebuggable ? qqDebugAppId : qqReleaseAppId, isDebuggable ? qqDebugAppKey : qqReleaseAppKey);
        // Runs after all three PlatformConfig calls, so the keys are already set when the share
        // API instance is obtained.
        UMShareAPI.get(application);
        Config.DEBUG = isDebuggable;
    }

    public static boolean isDebuggable(Context context) {
        // Starts false, so if reading ApplicationInfo throws, the result is false and init picks
        // the release keys.
        boolean debuggable = false;

        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            // FLAG_DEBUGGABLE is a single bit: flags 0x2 gives 0x2 & 0x2 = 2, so true; flags 0x0
            // gives 0, so false.
            debuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
        }
        return debuggable;
    }

}
