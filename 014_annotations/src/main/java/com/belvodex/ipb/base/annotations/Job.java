/*
 * Attribute-free marker for types only, dropped by the compiler so runtime reflection cannot
 * detect it.
 */
package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.SOURCE)
@CanInvoke
public @interface Job {
}
