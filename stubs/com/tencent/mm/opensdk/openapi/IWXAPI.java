// Stand-in for the WeChat open SDK's API (sign-in and pay service, not served by any registry).
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean isWXAppInstalled();
}
