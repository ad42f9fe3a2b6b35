package com.duowan.ark.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标识当前字段
 * 
 * <pre>
 *     @Label("val1")
 *     public String field;
 * <pre/>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Label
{
	/**
	 * 字段值
	 */
	String value() default "";
}
