package com.duowan.ark.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 指定字段名
 * 
 * <pre>
 *     @Name("alias1")
 *     public String name;
 * <pre/>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Name
{
	/**
	 * 字段名
	 */
	String value() default "";
}
