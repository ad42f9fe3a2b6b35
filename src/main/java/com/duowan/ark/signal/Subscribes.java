/*
 * Turns whichever slot annotation a method carries into one Subscribe value for SignalBus
 * registration. of checks Subscribe first, then IASlot, SignalHandler and Subscriber, so the first
 * one found wins and a method with none yields null. Alias fields are folded in: a non-empty key,
 * else property, replaces tags, and executorId falls back to thread, then mode. create builds the
 * synthetic Subscribe, with the alias fields left at their defaults.
 */
package com.duowan.ark.signal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * 把 slot 方法上的各种注解（{@link Subscribe}、{@link IASlot}、{@link SignalHandler}、
 * {@link Subscriber}）统一成 {@link Subscribe}，供 SignalBus 注册使用。
 */
final class Subscribes {

    private Subscribes() {
    }

    static Subscribe of(Method method) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null) {
            // thread/mode 是 executorId 的别名，key/property 是 tags 的别名
            String alias = !subscribe.key().isEmpty() ? subscribe.key() : subscribe.property();
            // executorId wins when it is not ANY_EXECUTOR_ID; otherwise thread is used if set,
            // otherwise mode. Example: executorId ANY, thread ANY, mode 2 gives 2.
            int executor = subscribe.executorId() != SignalBus.ANY_EXECUTOR_ID ? subscribe.executorId()
                    : subscribe.thread() != SignalBus.ANY_EXECUTOR_ID ? subscribe.thread() : subscribe.mode();
            // When there is nothing to fold, the method's own annotation is returned unchanged.
            if (alias.isEmpty() && executor == subscribe.executorId()) {
                return subscribe;
            }
            // An alias replaces the whole tags array with a single tag, and key is preferred over
            // property.
            String[] tags = alias.isEmpty() ? subscribe.tags() : new String[]{alias};
            return create(tags, subscribe.type(), executor);
        }
        IASlot slot = method.getAnnotation(IASlot.class);
        if (slot != null) {
            // The older annotations carry no slot type, so they get SlotType.Invalid.
            return create(new String[]{slot.mark()}, SlotType.Invalid, slot.executorID());
        }
        SignalHandler handler = method.getAnnotation(SignalHandler.class);
        if (handler != null) {
            return create(new String[]{SignalBus.DEFAULT_TAG}, SlotType.Invalid, handler.executor());
        }
        Subscriber subscriber = method.getAnnotation(Subscriber.class);
        if (subscriber != null) {
            return create(new String[]{SignalBus.DEFAULT_TAG}, SlotType.Invalid, subscriber.executor());
        }
        return null;
    }

    /**
     * The returned value reports no aliases, so passing it through the folding rules again changes
     * nothing.
     */
    private static Subscribe create(final String[] tags, final SlotType type, final int executorId) {
        return new Subscribe() {
            @Override
            public String[] tags() {
                return tags;
            }

            @Override
            public SlotType type() {
                return type;
            }

            @Override
            public int executorId() {
                return executorId;
            }

            @Override
            public int thread() {
                return SignalBus.ANY_EXECUTOR_ID;
            }

            @Override
            public int mode() {
                return SignalBus.ANY_EXECUTOR_ID;
            }

            @Override
            public String key() {
                return "";
            }

            @Override
            public String property() {
                return "";
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return Subscribe.class;
            }
        };
    }
}
