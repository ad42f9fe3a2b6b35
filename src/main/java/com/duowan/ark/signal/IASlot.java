package com.duowan.ark.signal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识 SignalBus 的 slot 方法：mark 即 {@link Subscribe#tags()}，executorID 即 {@link Subscribe#executorId()}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface IASlot {
    String mark() default SignalBus.DEFAULT_TAG;

    int executorID() default SignalBus.ANY_EXECUTOR_ID;
}
