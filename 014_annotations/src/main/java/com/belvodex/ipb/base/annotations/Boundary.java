package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation that identifies class as boundary class in the system.
 * Boundary classes mark points of potentially unmanaged entry.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
@CanInvoke
public @interface Boundary {

}
