package com.belvodex.ipb.ead.common.annotations;

import com.belvodex.ipb.base.annotations.CanInvoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation is used to mark field that should be used as a part of unique key
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@CanInvoke
public @interface UniqueKey {
}
