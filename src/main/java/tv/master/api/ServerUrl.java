/*
 * Class-level base URLs for a service; ApiFactory uses debugUrl only when non-empty in debug mode,
 * otherwise releaseUrl.
 */
package tv.master.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface ServerUrl {
    String releaseUrl() default "";

    String debugUrl() default "";
}
