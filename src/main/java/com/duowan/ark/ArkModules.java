/*
 * Looks up a module through ArkModuleLocator.getModule, which starts the module first if it is not
 * running.
 */
package com.duowan.ark;

import com.duowan.ark.module.ArkModule;

/**
 * 查找模块，同 {@link ArkModuleLocator#getModule(Class)}
 */
public class ArkModules {
    public static <T extends ArkModule> T getModule(Class<T> clz) {
        return ArkModuleLocator.getModule(clz);
    }
}
