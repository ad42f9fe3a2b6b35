/*
 * Forwards the debug check and module lookup to ArkModuleLocator; getService starts a module that
 * is not yet running.
 */
package com.duowan.ark;

import com.duowan.ark.module.ArkModule;

/**
 * 调试开关与模块查找，同 {@link ArkModuleLocator}
 */
public class ArkCore {
    public static boolean isDebug() {
        return ArkModuleLocator.isDebug();
    }

    public static <T extends ArkModule> T getService(Class<T> clz) {
        return ArkModuleLocator.getModule(clz);
    }
}
