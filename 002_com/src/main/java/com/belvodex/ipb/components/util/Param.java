/*
 * Runtime-retained marker for a method parameter; Params.toString shows its value in place of the
 * parameter type's simple name when listing a signature.
 */
package com.belvodex.ipb.components.util;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.PARAMETER)
@CanInvoke
public @interface Param {

    /**
     * Parameter name
     */
    String value();

}
