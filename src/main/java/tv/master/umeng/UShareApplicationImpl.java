/*
 * Registers WeChat, Sina Weibo and QQ Zone credentials with the Umeng share SDK. It picks each
 * platform's debug or release id/key pair by whether the installed app is flagged debuggable.
 * initUshare asks isApkDebugable once and uses that one answer both for the credentials and for
 * Config.DEBUG, then gets the UMShareAPI instance.
 */
package tv.master.umeng;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

/**
 * 友盟分享sdk初始化
 */
public class UShareApplicationImpl {
    /**
     * Protected and non-final, so code in this package or a subclass can reassign these pairs
     * before initUshare reads them; each platform has one pair for debug builds and one for
     * release builds.
     */
    protected static String weixin_appid_debug = "YOUR_WEIXIN_APPID_DEBUG";
    protected static String weixin_appkey_debug = "YOUR_WEIXIN_APPKEY_DEBUG";
    protected static String weixin_appid_release = "YOUR_WEIXIN_APPID_RELEASE";
    protected static String weixin_appkey_release = "YOUR_WEIXIN_APPKEY_RELEASE";
    protected static String qq_appid_debug = "YOUR_QQ_APPID_DEBUG";
    protected static String qq_appkey_debug = "YOUR_QQ_APPKEY_DEBUG";
    protected static String qq_appid_release = "YOUR_QQ_APPID_RELEASE";
    protected static String qq_appkey_release = "YOUR_QQ_APPKEY_RELEASE";
    protected static String sina_appid_debug = "YOUR_SINA_APPID_DEBUG";
    protected static String sina_appkey_debug = "YOUR_SINA_APPKEY_DEBUG";
    protected static String sina_appid_release = "YOUR_SINA_APPID_RELEASE";
    protected static String sina_appkey_release = "YOUR_SINA_APPKEY_RELEASE";

    /**
     * The id and key of each platform are chosen with the same flag, so a debug id is never paired
     * with a release key.
     */
    public static void initUshare(Application application){
        boolean isDebug = isApkDebugable(application);
        PlatformConfig.setWeixin(isDebug ? weixin_appid_debug : weixin_appid_release,
                isDebug ? weixin_appkey_debug : weixin_appkey_release);
        PlatformConfig.setSinaWeibo(isDebug ? sina_appid_debug : sina_appid_release,
                isDebug ? sina_appkey_debug : sina_appkey_release);
        PlatformConfig.setQQZone(isDebug ? qq_appid_debug : qq_appid_release,
                isDebug ? qq_appkey_debug : qq_appkey_release);
        UMShareAPI.get(application);
        Config.DEBUG = isDebug;
    }

    /**
     * Reads FLAG_DEBUGGABLE from the ApplicationInfo. Any exception from the lookup is swallowed
     * and reported as not debuggable, so initUshare then uses the release credentials.
     */
    public static boolean isApkDebugable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }
}
