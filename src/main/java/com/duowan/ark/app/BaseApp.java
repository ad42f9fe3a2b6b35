/*
 * Application base class that holds process-wide statics: the Application, three Context aliases
 * of it, a main-thread Handler, the ActivityStack and a background executor. onCreate calls init
 * and then registers the ActivityStack, so activities created afterwards are tracked.
 */
package com.duowan.ark.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.util.HandlerPoolExecutor;

import java.util.concurrent.Executor;

/**
 * 应用基类：保存全局的 Application、主线程 Handler 和 Activity 栈
 */
public class BaseApp extends Application {

    /**
     * 当前 Application。子类可以在 onCreate 之前先赋值
     */
    public static Application app;

    /**
     * 全局 Context，均为 Application 本身
     */
    public static Context gContext;
    public static Context appContext;
    public static Context context;

    public static AppConfig config;

    public static final Handler gMainHandler = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = gMainHandler;

    public static final ActivityStack activityStack = new ActivityStack();

    private static final Executor asyncExecutor = new HandlerPoolExecutor();

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
        registerActivityLifecycleCallbacks(activityStack);
    }

    public static void init(Application application) {
        // app is set only once, but the three Context fields are overwritten on every call, so
        // they can end up pointing at a different object than app.
        if (app == null) {
            app = application;
        }
        gContext = appContext = context = application;
    }

    public static void post(Runnable runnable) {
        // Always queued on the main looper, even when called from the main thread, so the runnable
        // runs later and not inline.
        gMainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        gMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        gMainHandler.removeCallbacks(runnable);
    }

    /**
     * 在后台线程执行
     */
    public static void runAsync(Runnable runnable) {
        asyncExecutor.execute(runnable);
    }
}
