package com.duowan.ark.app;

import android.os.Looper;

/**
 * 运行环境信息
 */
public class AppEnv {
    /**
     * 主线程 id
     */
    public static long mainThreadId = Looper.getMainLooper().getThread().getId();
}
