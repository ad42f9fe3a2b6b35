/*
 * Keeps a registry of running ArkModule instances keyed by class, together with global application
 * state filled in by init. init should run first: it sets the Context fields, screen width and
 * debug flags, and registers a NetworkReceiver for connectivity changes. startModule starts the
 * declared dependencies first, creates the module through its no-arg constructor, stores it,
 * registers it on EventBus and calls onStart; stopModule undoes these steps. getModule starts a
 * missing module on demand. The registry methods are synchronized on the class, so the dependency
 * recursion re-enters the same lock.
 */
package com.duowan.ark;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.module.IAModule;
import com.duowan.ark.module.NetworkReceiver;
import com.duowan.ark.module.RequiresModules;
import com.duowan.ark.util.L;
import com.duowan.ark.util.MetaDataUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块注册表：按类启动、停止和查找 {@link ArkModule}，并保存全局的应用环境
 */
public class ArkModuleLocator {
    private static final String TAG = "ArkModuleLocator";

    public static Application app;
    public static Context appContext;
    public static Context context;
    public static int screenWidth;

    /**
     * 是否调试版本（manifest 的 debuggable）
     */
    public static boolean debug;
    public static boolean isDebug;
    public static boolean debuggable;

    /**
     * 是否连接测试环境
     */
    public static boolean isTestEnv;

    /**
     * Keyed by the exact class passed in; a module is present only between a successful
     * startModule and the matching stopModule.
     */
    private static final Map<Class<? extends ArkModule>, ArkModule> modules = new HashMap<>();

    public static void init(Application application) {
        BaseApp.init(application);
        app = application;
        appContext = context = application;
        screenWidth = application.getResources().getDisplayMetrics().widthPixels;
        // The debug flags follow the FLAG_DEBUGGABLE bit of the application info; setDebuggable
        // can override them later.
        setDebuggable((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 网络变化时更新 NetworkConstants 并发送 Event.NetworkStatusChanged
        application.registerReceiver(new NetworkReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void setDebuggable(boolean enabled) {
        // Keeps debug, isDebug and debuggable equal; the getters below read only debug.
        debug = isDebug = debuggable = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebuggable() {
        return debug;
    }

    public static boolean isDebugMode() {
        return debug;
    }

    public static boolean isDebugBuild() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean isTestEnv() {
        return isTestEnv;
    }

    public static String getChannel() {
        // Reads the UMENG_CHANNEL meta-data and falls back to "official"; it uses app, which init
        // sets.
        return MetaDataUtil.getString(app, "UMENG_CHANNEL", "official");
    }

    /**
     * 创建并启动模块；已启动则返回 false
     */
    public static synchronized boolean startModule(Class<? extends ArkModule> clz, Bundle arguments) {
        // A class that is already present is not restarted, and the arguments passed are ignored.
        if (modules.containsKey(clz)) {
            return false;
        }
        // Dependencies start before this module, each with an empty Bundle; a dependency that is
        // already running returns at the check above.
        for (Class<? extends ArkModule> dependency : dependencies(clz)) {
            startModule(dependency, new Bundle());
        }
        ArkModule module;
        try {
            // newInstance needs an accessible no-arg constructor; on failure the error is logged
            // and false is returned, while dependencies started above stay running.
            module = clz.newInstance();
        } catch (Exception e) {
            L.error(TAG, e, "create module %s fail", clz.getName());
            return false;
        }
        module.setArguments(arguments);
        // Stored before EventBus.register and onStart, so a getModule call made from onStart finds
        // this instance rather than starting another.
        modules.put(clz, module);
        EventBus.register(module);
        module.onStart();
        return true;
    }

    /**
     * {@link RequiresModules} 或 {@link IAModule} 声明的依赖模块
     */
    private static Class<? extends ArkModule>[] dependencies(Class<? extends ArkModule> clz) {
        // RequiresModules wins when present; IAModule.depend is read only without it, and a class
        // with neither annotation has no dependencies.
        RequiresModules requires = clz.getAnnotation(RequiresModules.class);
        if (requires != null) {
            return requires.modules();
        }
        IAModule module = clz.getAnnotation(IAModule.class);
        return module != null ? module.depend() : new Class[0];
    }

    public static synchronized boolean stopModule(Class<? extends ArkModule> clz) {
        ArkModule module = modules.remove(clz);
        if (module == null) {
            return false;
        }
        // The module has already left the registry here, so a getModule call for this class during
        // onStop starts a new instance.
        module.onStop();
        EventBus.unregister(module);
        return true;
    }

    /**
     * 查找模块，未启动的模块先启动
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends ArkModule> T getModule(Class<T> clz) {
        if (!modules.containsKey(clz)) {
            // If the start fails, nothing is stored and the lookup below returns null.
            startModule(clz, new Bundle());
        }
        return (T) modules.get(clz);
    }

    public static <T extends ArkModule> T get(Class<T> clz) {
        return getModule(clz);
    }

    public static <T extends ArkModule> T locate(Class<T> clz) {
        return getModule(clz);
    }
}
