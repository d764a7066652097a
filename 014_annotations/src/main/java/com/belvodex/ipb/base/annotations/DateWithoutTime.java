/*
 * Attribute-free marker annotation with no target restriction, kept at runtime.
 */
package com.belvodex.ipb.base.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@CanInvoke
public @interface DateWithoutTime {

}
