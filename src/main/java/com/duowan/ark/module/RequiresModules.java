/*
 * Runtime-visible class annotation listing ArkModule classes; @Inherited makes subclasses of an
 * annotated class report it too.
 */
package com.duowan.ark.module;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface RequiresModules {
    /**
     * module classes
     */
    Class<? extends ArkModule>[] modules();
}
