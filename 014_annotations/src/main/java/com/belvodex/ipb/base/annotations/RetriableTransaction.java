package com.belvodex.ipb.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose transaction may be retried up to {@link #retries()} times.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface RetriableTransaction {

    // Used when the attribute is left out; the type doc treats it as the maximum.
    int retries() default 10;

}
