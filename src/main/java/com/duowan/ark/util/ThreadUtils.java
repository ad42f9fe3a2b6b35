/*
 * Posts runnables to the main thread, a single shared background thread, or the current thread's
 * looper. The background Handler and its HandlerThread are created on first use under the class
 * lock and kept for the life of the process. Background tasks therefore run one at a time, in
 * posting order.
 */
package com.duowan.ark.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程工具：主线程、后台线程和当前线程的异步执行
 */
public class ThreadUtils {

    private static Handler sOtherHandler;

    private static synchronized Handler otherHandler() {
        if (sOtherHandler == null) {
            HandlerThread thread = new HandlerThread("ark-other");
            thread.start();
            sOtherHandler = new Handler(thread.getLooper());
        }
        return sOtherHandler;
    }

    public static void runOnMainThread(Runnable runnable) {
        UiThreadHelper.runOnMainThread(runnable);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        UiThreadHelper.runOnMainThreadDelayed(runnable, delayMillis);
    }

    /**
     * 在后台线程（串行）执行
     */
    public static void runOnOtherThread(Runnable runnable) {
        otherHandler().post(runnable);
    }

    public static void runOnOtherThread(Runnable runnable, long delayMillis) {
        otherHandler().postDelayed(runnable, delayMillis);
    }

    /**
     * 在当前线程的消息队列中稍后执行；当前线程没有 Looper 时交给主线程
     */
    public static void runAsyncOnCurrentThread(Runnable runnable) {
        // Even on a looper thread the runnable is queued, so it runs after the current message
        // rather than inline.
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(runnable);
    }

    public static void runAsyncOnCurrentThread(Runnable runnable, long delayMillis) {
        Looper looper = Looper.myLooper();
        new Handler(looper != null ? looper : Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
