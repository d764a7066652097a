package com.belvodex.ipb.crm.domain;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the range lookup (rows with a low and a high value) a numeric property is shown by: the
 * value is presented as the range it falls in.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
@CanInvoke
public @interface RangeLookup {

    String value();
}
