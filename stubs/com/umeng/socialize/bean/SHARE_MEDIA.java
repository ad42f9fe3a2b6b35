// Stand-in for the Umeng share SDK's platforms (share and sign-in service, not served by any
// registry), with the app package each one needs on the device.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    QZONE("com.tencent.mobileqq"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm"),
    WEIXIN_FAVORITE("com.tencent.mm"),
    SINA("com.sina.weibo"),
    FACEBOOK("com.facebook.katana"),
    GOOGLEPLUS("com.google.android.apps.plus"),
    TWITTER("com.twitter.android");

    /** The app that shares to this platform. */
    public final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }
}
