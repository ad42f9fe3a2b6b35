/*
 * Returns the absolute path of the primary external storage directory.
 */
package com.duowan.ark.util;

import android.os.Environment;

/**
 * 存储路径
 */
public class StorageUtils {
    public static String getDefaultStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
