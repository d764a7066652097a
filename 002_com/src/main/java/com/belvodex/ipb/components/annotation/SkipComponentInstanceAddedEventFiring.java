/*
 * Marks a type with a marker annotation that has no elements and is kept at runtime, so only its
 * presence can be detected by reflection.
 */
package com.belvodex.ipb.components.annotation;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@CanInvoke
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SkipComponentInstanceAddedEventFiring {
}
