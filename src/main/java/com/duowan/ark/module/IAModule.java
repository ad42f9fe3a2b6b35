/*
 * Annotation on module classes that lists, in depend, the ArkModule classes they rely on; the list
 * is empty by default, and runtime retention keeps it readable by reflection.
 */
package com.duowan.ark.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 声明模块依赖的其它模块：{@link com.duowan.ark.ArkModuleLocator} 启动该模块前先启动它们
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IAModule {
    Class<? extends ArkModule>[] depend() default {};
}
