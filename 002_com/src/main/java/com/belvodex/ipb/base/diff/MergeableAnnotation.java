package com.belvodex.ipb.base.diff;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A property that a merge takes over from the newer version; with mergeIfNull also when the newer value is null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface MergeableAnnotation {

    boolean mergeIfNull() default false;
}
