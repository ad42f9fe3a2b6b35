package com.duowan.ark.signal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识 SignalBus 的 slot 方法，executor 即 {@link Subscribe#executorId()}
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SignalHandler {
    int executor() default SignalBus.ANY_EXECUTOR_ID;
}
