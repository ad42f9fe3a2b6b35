package com.yy.hdpush.inner;

import android.content.Context;

import com.yy.hiidostatis.api.HiidoSDK;

/**
 * Sends the push SDK's statistics reports: each goes to the statistics SDK as custom content
 * under its act, with the SDK version of its config. The caller has put the app key in.
 */
public class GeneralStatisTool {
    private final AbstractConfig config;

    GeneralStatisTool(AbstractConfig config) {
        this.config = config;
    }

    public void reportCustom(Context context, String act, BaseStatisContent content,
                             boolean addCircleInfo, boolean addConcreteInfo, boolean isSync) {
        content.put("sdkver", config.getSdkVer());
        if (addConcreteInfo) {
            content.put("pkg", context.getPackageName());
        }
        HiidoSDK.instance().reportCustomContent(0, act, content.toString());
    }
}
