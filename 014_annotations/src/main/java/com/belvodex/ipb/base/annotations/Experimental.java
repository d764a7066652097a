/*
 * Attribute-free marker allowed on fields, methods, constructors, local variables, parameters and
 * types.
 */
package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The compiler discards it, so reflection and class-file tools never find it.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.TYPE })
@CanInvoke
public @interface Experimental {

}
