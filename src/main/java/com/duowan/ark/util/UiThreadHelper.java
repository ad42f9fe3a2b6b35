/*
 * Runs work on the main thread through the app's shared main-thread Handler, either inline when
 * the caller is already there or by posting it. The post, delayed and remove calls all use that
 * same Handler, so removeCallbacks can cancel anything queued by post, postDelayed or
 * runOnMainThreadDelayed.
 */
package com.duowan.ark.util;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.app.BaseApp;

/**
 * 主线程工具，基于主线程 Handler
 */
public class UiThreadHelper {

    private static Handler handler() {
        return BaseApp.gMainHandler;
    }

    public static boolean isMainThread() {
        // Compares the caller's Looper with the main Looper; a thread without a Looper gets null
        // and so counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：当前已是主线程则立即执行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            // Runs synchronously, so the work is done before this returns and nothing is queued
            // for removeCallbacks to cancel.
            runnable.run();
        } else {
            handler().post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    /**
     * 在后台线程执行
     */
    public static void runAsync(Runnable runnable) {
        BaseApp.runAsync(runnable);
    }
}
