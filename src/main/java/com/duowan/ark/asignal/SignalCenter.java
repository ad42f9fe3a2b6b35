/*
 * Forwards receiver registration and removal to EventBus, which connects or disconnects the
 * receiver's slot methods, the same as com.duowan.ark.SignalCenter.
 */
package com.duowan.ark.asignal;

import com.duowan.ark.EventBus;

/**
 * 注册事件接收者，同 {@link EventBus#register(Object)}
 */
public class SignalCenter {
    public static void register(Object receiver) {
        EventBus.register(receiver);
    }

    public static void unregister(Object receiver) {
        EventBus.unregister(receiver);
    }
}
