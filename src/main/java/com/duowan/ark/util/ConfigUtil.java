/*
 * Reads a manifest meta-data value as text, or returns null when the key is absent.
 */
package com.duowan.ark.util;

import android.content.Context;

/**
 * 读取 meta-data，见 {@link MetaDataUtil}；没有时返回 null
 */
public class ConfigUtil {
    public static String getString(Context context, String key) {
        return MetaDataUtil.getString(context, key, null);
    }
}
