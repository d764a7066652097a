package com.belvodex.docgen.api.transformations;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates transform component, to generate on demand - not persisted
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@CanInvoke
public @interface OnDemandTransform {

}
