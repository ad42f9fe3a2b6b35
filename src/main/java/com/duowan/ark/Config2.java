package com.duowan.ark;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.MetaDataUtil;

/**
 * 登录服务（UDB）的业务 id 与签名 key，取自 AndroidManifest 的 meta-data，没有时为空串
 */
public class Config2 {
    /**
     * 业务 app id（meta-data "UDB_BIZ_APPID"）
     */
    public static final String timeout = meta("UDB_BIZ_APPID");

    /**
     * 请求签名 key（meta-data "UDB_SIGN_KEY"）
     */
    public static final String SIGN_KEY = meta("UDB_SIGN_KEY");

    private static String meta(String key) {
        return BaseApp.gContext == null ? "" : MetaDataUtil.getString(BaseApp.gContext, key, "");
    }
}
