package tv.master.banner;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The banner target types (Banner.targetType) that an activity opens, once it is added to
 * {@link BannerManager}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityMeta {
    int[] value();
}
