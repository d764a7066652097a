package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as an event, with an optional description and entity type.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@CanInvoke
public @interface Event {

    // Both attributes are optional; if omitted, each defaults to an empty string.
    String description() default "";

    String entityType() default "";
}
