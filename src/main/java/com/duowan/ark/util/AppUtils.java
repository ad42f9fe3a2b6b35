/*
 * Small app helpers: soft checks that log instead of throwing, reflective method lookup up the
 * class chain, reading a text asset as UTF-8, and finding the current process name. Failures are
 * logged through L and reported as null rather than thrown.
 */
package com.duowan.ark.util;

import android.app.ActivityManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

/**
 * 应用工具：断言、反射查找方法、读取 assets、进程名
 */
public class AppUtils {
    private static final String TAG = "AppUtils";

    /**
     * 条件不成立时记录错误及调用栈，不中断调用者
     */
    public static void check(boolean condition) {
        if (!condition) {
            // Logging a fresh exception puts the caller's stack trace in the log, and execution
            // continues.
            L.error(TAG, new IllegalStateException("check failed"));
        }
    }

    public static void checkSuccess(boolean success) {
        check(success);
    }

    public static void assertTrue(boolean condition) {
        check(condition);
    }

    public static void setEnabled(boolean enabled) {
        check(enabled);
    }

    /**
     * 在 target 的类及其父类中查找方法（含非 public），找不到返回 null
     */
    public static Method findMethod(Object target, String methodName, Class<?>... parameterTypes) {
        // Walks from the runtime class up to Object, so the most derived declaration wins. The
        // method is returned as found, without changing its accessibility.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredMethod(methodName, parameterTypes);
            } catch (NoSuchMethodException e) {
                // 继续在父类中查找
            }
        }
        L.error(TAG, "method %s not found in %s", methodName, target.getClass().getName());
        return null;
    }

    /**
     * 读取 assets 中的文本文件，失败返回 null
     */
    public static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            L.warn(TAG, "read asset %s fail: %s", fileName, e);
            return null;
        }
    }

    /**
     * 当前进程名，查不到时返回包名
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            // Matches this process's pid against the list of running app processes.
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // This fallback is used when the service or the process list is missing, or when no entry
        // matches.
        return context.getPackageName();
    }
}
