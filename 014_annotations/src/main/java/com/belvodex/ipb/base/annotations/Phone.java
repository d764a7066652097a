/*
 * Attribute-free marker for fields and methods, retained at runtime so reflective code can detect
 * it.
 */
package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.FIELD, ElementType.METHOD })
@CanInvoke
public @interface Phone {

}
