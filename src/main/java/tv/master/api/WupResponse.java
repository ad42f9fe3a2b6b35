/*
 * Method-level setting naming the key under which the response struct is read from a WUP packet.
 */
package tv.master.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * WUP response 方法
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface WupResponse {
    String responseParamName() default "tRsp";

}
