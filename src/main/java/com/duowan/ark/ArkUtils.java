/*
 * Forwards event sending and receiver registration to EventBus, and provides error helpers whose
 * behaviour depends on the debug flag.
 */
package com.duowan.ark;

import com.duowan.ark.util.L;

/**
 * 事件与调试工具，事件经 {@link EventBus} 投递
 */
public class ArkUtils {
    private static final String TAG = "ArkUtils";

    public static void send(Object event) {
        EventBus.post(event);
    }

    public static void call(Object event) {
        EventBus.post(event);
    }

    public static void register(Object receiver) {
        EventBus.register(receiver);
    }

    public static void unregister(Object receiver) {
        EventBus.unregister(receiver);
    }

    /**
     * 调试版本直接抛出异常，正式版本只记录日志
     */
    public static void crashIfDebug(String format, Object... args) {
        crashIfDebug(null, format, args);
    }

    /**
     * The message is formatted first, so a bad format throws in any build; when
     * ArkModuleLocator.isDebug() is true it becomes a RuntimeException with t as its cause,
     * otherwise it is only logged and the caller continues.
     */
    public static void crashIfDebug(Throwable t, String format, Object... args) {
        String message = String.format(format, args);
        if (ArkModuleLocator.isDebug()) {
            throw new RuntimeException(message, t);
        }
        L.error(TAG, t, "%s", message);
    }

    public static void reportError(String format, Object... args) {
        L.error(TAG, format, args);
    }
}
