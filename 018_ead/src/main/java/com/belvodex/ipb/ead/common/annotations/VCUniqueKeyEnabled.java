/*
 * Declares a marker annotation for types that carries no attributes and is kept at runtime so
 * reflection can detect it.
 */
package com.belvodex.ipb.ead.common.annotations;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@CanInvoke
public @interface VCUniqueKeyEnabled {
}
