package com.duowan.ark.signal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation is used to mark slot methods in SignalBus.
 * <p/>
 * Any method with exactly one parameter marked with this annotation will receive and handle
 * signals sent on the bus whose class is the parameter's type. Values set on the class annotation
 * serve as defaults for its methods.
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.FIELD})
public @interface Subscribe {
    /**
     * Mark your slot to receive signals sent with a specific tag using
     * {@link SignalBus#post(Object, SignalType, String, Object)}
     */
    String[] tags() default {SignalBus.DEFAULT_TAG};

    // Invalid means unset: the class annotation's type then applies, else Normal. Likewise an
    // executorId of -1, or a first tag equal to DEFAULT_TAG, defers to the class annotation.
    SlotType type() default SlotType.Invalid;

    /**
     * Mark your slot to have a specific executor
     */
    int executorId() default SignalBus.ANY_EXECUTOR_ID;

    /**
     * Same as executorId
     */
    int thread() default SignalBus.ANY_EXECUTOR_ID;

    /**
     * Same as executorId
     */
    int mode() default SignalBus.ANY_EXECUTOR_ID;

    /**
     * A single tag, same as tags
     */
    String key() default "";

    /**
     * A single tag, same as tags
     */
    String property() default "";

}
