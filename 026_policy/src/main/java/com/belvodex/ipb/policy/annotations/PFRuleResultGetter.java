/*
 * Method-only annotation kept at runtime, so reflection can read the class given in
 * resultHolderType from an annotated method.
 */
package com.belvodex.ipb.policy.annotations;

import com.belvodex.ipb.base.annotations.Internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Internal
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface PFRuleResultGetter {

	Class resultHolderType();
}
