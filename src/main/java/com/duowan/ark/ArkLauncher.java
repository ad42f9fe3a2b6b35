/*
 * Offers static entry points that pass an Android Application and module start and stop requests
 * on to ArkModuleLocator. Before each start or stop, it logs the module's simple class name.
 */
package com.duowan.ark;

import android.app.Application;
import android.os.Bundle;

import com.duowan.ark.module.ArkModule;
import com.duowan.ark.util.Logger;

public class ArkLauncher {

    public static void init(Application application) {
        ArkModuleLocator.init(application);
    }

    /**
     * Starts the module with an empty Bundle of arguments.
     */
    public static boolean startModule(Class<? extends ArkModule> clz) {
        return startModule(clz, new Bundle());
    }

    public static boolean startModule(Class<? extends ArkModule> clz, Bundle arguments) {
        Logger.info(ArkLauncher.class, "start module: %s", clz.getSimpleName());
        return ArkModuleLocator.startModule(clz, arguments);
    }

    public static boolean stopModule(Class<? extends ArkModule> clz) {
        Logger.info(ArkLauncher.class, "stop module: %s", clz.getSimpleName());
        return ArkModuleLocator.stopModule(clz);
    }
}
