/*
 * Posts an event by forwarding it unchanged to EventBus.post.
 */
package com.duowan.ark;

/**
 * 发送事件，同 {@link EventBus#post(Object)}
 */
public class ArkBus {
    public static void post(Object event) {
        EventBus.post(event);
    }
}
