/*
 * Starts the module of the given class by forwarding to ArkLauncher.startModule and returns its
 * result.
 */
package com.duowan.ark;

import com.duowan.ark.module.ArkModule;

/**
 * 启动模块，同 {@link ArkLauncher#startModule(Class)}
 */
public class Ark {
    public static boolean startModule(Class<? extends ArkModule> clz) {
        return ArkLauncher.startModule(clz);
    }
}
