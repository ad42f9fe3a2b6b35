package com.duowan.ark.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标识可变局字段
 * 
 * <pre>
 *     @Tag2("val1")
 *     public String field;
 * <pre/>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Tag2
{
	/**
	 * 字段值
	 */
	String value() default "";
}
