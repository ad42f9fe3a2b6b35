/*
 * Shows a toast from any thread by posting its creation to the main thread; the overloads default
 * the duration to short and resolve string resources.
 */
package com.duowan.ark.ui;

import android.widget.Toast;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.UiThreadHelper;

/**
 * 在主线程显示 Toast，可从任意线程调用
 */
public class ArkToast {

    public static void show(final CharSequence text, final int duration) {
        UiThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApp.gContext, text, duration).show();
            }
        });
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource string is looked up on the calling thread, before the post.
     */
    public static void show(int resId, int duration) {
        show(BaseApp.gContext.getString(resId), duration);
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void showRes(int resId) {
        show(resId);
    }
}
