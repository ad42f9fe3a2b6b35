/*
 * Method-level WUP call settings: servant name, function name and the key under which the request
 * struct is put into the packet.
 */
package tv.master.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * WUP 方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WupMethod {
    String servantName() default "yaoguoui";

    String functionName() default "";

    String requestParamName() default "tReq";
}
