package com.belvodex.ipb.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type as one that can be invoked.
 */
@Documented
@Target(value = { ElementType.TYPE })
@Retention(value = RetentionPolicy.CLASS)
@CanInvoke
public @interface CanInvoke {

}
