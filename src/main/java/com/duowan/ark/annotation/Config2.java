package com.duowan.ark.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标识当前字段可配置
 * 
 * <pre>
 *     @Tag2("val1")
 *     @Label("val1")
 *     @Config2(enabled=true, value="", type= String.class)
 *     public String field;
 * <pre/>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Config2
{
	/**
	 * Defaults to empty. Since enabled defaults to false, a field is configurable only with
	 * enabled=true.
	 */
	String value() default "";
	
	/**
	 * 标识是否可配置
	 */
	boolean enabled() default false;
	
	/**
	 * 当前字段的数据类型
	 */
	@SuppressWarnings("rawtypes")
	Class type() default void.class;
}
