package com.yy.hdpush.inner;

/** What the push SDK's statistics are sent under: the app key and the SDK version. */
public abstract class AbstractConfig {
    public abstract String getAppkey();

    public abstract String getSdkVer();
}
