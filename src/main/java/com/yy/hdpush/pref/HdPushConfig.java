/*
 * Holds a statistics config made of an app key from the caller and a constant SDK version string;
 * instances are built only through getConfig.
 */
package com.yy.hdpush.pref;

import com.yy.hdpush.inner.AbstractConfig;

/** The push SDK's statistics config for an app key. */
public class HdPushConfig extends AbstractConfig {
    public static final String SDK_VER = "1.0.0";

    private final String appkey;

    private HdPushConfig(String appkey) {
        this.appkey = appkey;
    }

    /**
     * Returns a new object on each call; GeneralProxy keys its tools by app key, so calls made
     * with the same key still share one tool.
     */
    public static AbstractConfig getConfig(String appkey) {
        return new HdPushConfig(appkey);
    }

    @Override
    public String getAppkey() {
        return appkey;
    }

    @Override
    public String getSdkVer() {
        return SDK_VER;
    }
}
