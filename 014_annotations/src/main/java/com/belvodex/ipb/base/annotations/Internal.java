package com.belvodex.ipb.base.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks API as internal and should not be used outside its context
 */
@Documented
@Target({ ElementType.TYPE })
@Retention(value = RetentionPolicy.RUNTIME)
@CanInvoke
public @interface Internal {

}
