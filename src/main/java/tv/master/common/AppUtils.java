package tv.master.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.MetaDataUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.List;

/**
 * 应用程序中用到的工具类
 */
public class AppUtils {
    /**
     * 判断屏幕方向是不是竖屏
     */
    public static boolean isPortrait(Context context) {
        // Only ORIENTATION_PORTRAIT counts, so landscape and ORIENTATION_UNDEFINED both give
        // false.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 获取本地软件版本号
     */
    public static int getVersionCode() {
        // Stays 0 when the lookup throws, so callers can't tell a failed lookup from a real
        // version code of 0; any exception is caught and logged under "VersionInfo".
        int versionCode = 0;
        try {
            PackageInfo packageInfo = BaseApp.app.getPackageManager().getPackageInfo(BaseApp.app.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.error("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName() {
        PackageManager pm = BaseApp.app.getPackageManager();
        // Unlike getVersionCode, a failed lookup gives the string "0", and only
        // NameNotFoundException is caught.
        String versionName = "";
        try {
            PackageInfo charApiPackageInfo = pm.getPackageInfo(BaseApp.app.getPackageName(), 0);
            versionName = charApiPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "0";
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 根据 packageName 和 启动名称 启动应用
     */
    public static void launchAppByComponent(Activity sc, String packetName, String mainActivity) {
        // Nothing checks that the component exists, so a wrong package or activity name makes
        // startActivity throw ActivityNotFoundException to the caller.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(packetName, mainActivity);
        intent.setComponent(cn);
        sc.startActivity(intent);
    }

    /**
     * 根据packagename 启动应用，如果应用已经安装
     */
    public static boolean launchInstalledApp(Activity sc, String packetName) {
        PackageInfo pi;
        try {
            // A package that isn't installed throws NameNotFoundException here, which is the only
            // way the method returns false.
            pi = sc.getPackageManager().getPackageInfo(packetName, 0);
            if (pi == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(pi.packageName);
        PackageManager pManager = sc.getPackageManager();
        // The query is limited to the package with setPackage, so only that app's MAIN/LAUNCHER
        // activities come back.
        List<ResolveInfo> apps = pManager.queryIntentActivities(resolveIntent, 0);
        Iterator<ResolveInfo> appIterator = apps.iterator();
        // Only the first resolved launcher activity is used; when none resolves nothing starts,
        // yet the method still returns true because the package exists.
        ResolveInfo ri = appIterator.hasNext() ? appIterator.next() : null;
        if (ri != null) {
            String mainActivity = ri.activityInfo.name;
            String packageName = ri.activityInfo.packageName;
            AppUtils.launchAppByComponent(sc, packageName, mainActivity);
        }
        return true;
    }


    private static String vendingPackage = "com.android.vending";
    private static String qqDownloaderPackage = "com.tencent.android.qqdownloader";
    private static String qihooPackage = "com.qihoo.appstore";
    private static String baiduPackage = "com.baidu.appsearch";
    private static String xiaomiPackage = "com.xiaomi.market";
    private static String wandoujiaPackage = "com.wandoujia.phoenix2";

    /**
     * Starts as vendingPackage and is the market that openDefaultMarket asks for.
     */
    private static String defaultMarketPackage = vendingPackage;

    /**
     * 根据packageName打开指定市场
     */
    public static void openMarketPage(final Activity sc, final String strPkg, String strMarketPkg) {
        try {
            if (!TextUtils.isEmpty(strPkg)) {
                Uri uri = Uri.parse("market://details?id=" + strPkg);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(strMarketPkg)) {
                    intent.setPackage(strMarketPkg);
                }
                // NEW_TASK lets the store start in its own task, apart from this app's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sc.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开默认的市场
     */
    public static void openDefaultMarket(final Activity sc, final String packageName) {
        openMarketPage(sc, packageName, defaultMarketPackage);
    }

    public static boolean isDebuggable(Context context) {
        try {
            // Tests the FLAG_DEBUGGABLE bit of this app's ApplicationInfo flags; any exception
            // gives false.
            return 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断微信是否可用
     */
    public static boolean isWeixinInstalled(final Context context) {
        boolean hasWxInstalled = false;
        String wxAppId = getWxAppId(context);
        // A missing or empty WX_APP_ID is reported through EventBus.reportError and yields false
        // without creating an API object.
        if (TextUtils.isEmpty(wxAppId)) {
            EventBus.reportError("wxAppId=%s, is not valid, check and be sure that wei xin appId is configured in meta-data", new Object[]{wxAppId});
        } else {
            // The client is created with a null app id, which is enough for the install check.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
            hasWxInstalled = wxapi.isWXAppInstalled();
        }
        return hasWxInstalled;
    }

    /**
     * 获取微信 AppId
     */
    public static String getWxAppId(final  Context context) {
        // Reads the WX_APP_ID meta-data entry, falling back to "" when it is absent.
        return MetaDataUtil.getString(context, "WX_APP_ID", "");
    }

    /**
     * 是否安装QQ客户端
     */
    public static boolean isQqInstalled(Context executiveObj) {
        // Walks every installed package looking for an exact name match; a null context or a null
        // package list gives false.
        if (executiveObj != null){
            PackageManager packageManager =executiveObj.getPackageManager();
            //获取手机内所有应用
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            if (packageInfoList != null) {
                for(int i=0;i<packageInfoList.size();i++){
                    PackageInfo pinfo = packageInfoList.get(i);
                    if (pinfo.packageName.equals("com.tencent.mobileqq")){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * 是否安装微博客户端
     */
    public static boolean isWeiboInstalled(Context executiveObj) {
        // Same full scan as isQqInstalled, only with a different fixed package name.
        if (executiveObj != null){
            PackageManager packageManager =executiveObj.getPackageManager();
            //获取手机内所有应用
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            if (packageInfoList != null){
                for(int i=0;i<packageInfoList.size();i++){
                    PackageInfo pinfo = packageInfoList.get(i);
                    if (pinfo.packageName.equals("com.sina.weibo")){
                        return true;
                    }
                }
            }
        }

        return false;
    }



    /**
     * 是否安装这个应用
     */
    public static boolean isPackageInstalled(Context context, String pkgName){
        // A null pkgName never equals a package name, so it gives false, as does a null context.
        if (context != null){
            PackageManager packageManager = context.getPackageManager();
            //获取手机内所有应用
            List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);
            if (packageInfoList != null) {
                for(int i=0;i<packageInfoList.size();i++){
                    PackageInfo pinfo = packageInfoList.get(i);
                    if (pinfo.packageName.equals(pkgName)){
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Nullable
    public static Activity findActivity(Context context) {
        // Activity is itself a ContextWrapper, so the check inside the loop catches it before its
        // base context is taken. The walk ends with null once it reaches a context that isn't a
        // ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

}
