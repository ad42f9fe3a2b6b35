/*
 * Sends an event by forwarding it unchanged to EventBus.post.
 */
package com.duowan.ark;

/**
 * 发送事件，同 {@link EventBus#post(Object)}
 */
public class EventSender {
    public static void send(Object event) {
        EventBus.post(event);
    }
}
