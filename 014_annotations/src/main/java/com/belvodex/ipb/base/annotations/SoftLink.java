package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation how and where the data row of given method is stored at DB
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
@CanInvoke
public @interface SoftLink {

    // Required, with no default; an array, so several link entries can be given.
    public String[] link();

}
