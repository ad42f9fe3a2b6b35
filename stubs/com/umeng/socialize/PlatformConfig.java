// Stand-in for the Umeng share SDK's platform keys (share service, not served by any registry):
// keeps the keys it is given.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public final class PlatformConfig {
    private static final Map<String, String[]> keys = new HashMap<>();

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        keys.put("weixin", new String[]{appId, appSecret});
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        keys.put("sina", new String[]{appKey, appSecret, redirectUrl});
    }

    public static synchronized void setSinaWeibo(String appKey, String appSecret) {
        keys.put("sina", new String[]{appKey, appSecret});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        keys.put("qq", new String[]{appId, appKey});
    }
}
