/*
 * Static globals read once at class initialization, plus forwarders to ArkModuleLocator for the
 * debug flag, the channel and module lookup.
 */
package com.duowan.ark;

import android.content.Context;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;

/**
 * 全局值，取自 {@link ArkModuleLocator}
 */
public class ArkValue {
    /**
     * Copied from BaseApp.gContext at class initialization; if that happens before BaseApp.init,
     * this stays null and gShortSide is 0.
     */
    public static Context gContext = BaseApp.gContext;

    /**
     * 屏幕短边的像素数
     */
    public static int gShortSide = gContext == null ? 0 : Math.min(gContext.getResources().getDisplayMetrics().widthPixels,
            gContext.getResources().getDisplayMetrics().heightPixels);

    /**
     * 是否快照（测试）版本
     */
    public static boolean gIsSnapshot = false;

    public static boolean debuggable() {
        return ArkModuleLocator.isDebuggable();
    }

    public static void setDebuggable(boolean debuggable) {
        ArkModuleLocator.setDebuggable(debuggable);
    }

    public static String channelName() {
        return ArkModuleLocator.getChannel();
    }

    public static <T extends ArkModule> T getModule(Class<T> clz) {
        return ArkModuleLocator.getModule(clz);
    }
}
