package com.belvodex.ipb.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Marks public API elements; {@link #mayExtend()} and {@link #mayInvoke()} tell whether the element
 * may be extended or invoked.
 * </p>
 * <p>
 * Note that the annotation does not add possibility to lock the entity usage. If you want to do this, use
 * {@link CanInvoke} for the entity.
 * </p>
 */
@Documented
@Target(value = { ElementType.PACKAGE, ElementType.TYPE, ElementType.METHOD })
@Retention(value = RetentionPolicy.RUNTIME)
@Deprecated
@CanInvoke
public @interface PublicAPI {

    // Both flags default to false, so a bare @PublicAPI permits neither extending nor invoking.
    boolean mayExtend() default false;

    // Runtime retention lets tools read these flags by reflection.
    boolean mayInvoke() default false;
}
