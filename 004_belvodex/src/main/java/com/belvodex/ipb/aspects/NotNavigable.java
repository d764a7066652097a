package com.belvodex.ipb.aspects;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a property that change tracking does not follow: its collection is returned unwrapped and its elements
 * are not attached to the owner's hierarchies.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
public @interface NotNavigable {
}
